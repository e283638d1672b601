package com.ixratro.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The app's one SQLite database. It holds the synced content and the favourites, which live only
 * here. All callers share one connection, also from the sync threads; Android serializes their
 * transactions on it.
 */
public class DatabaseHelper {

	private static final String DB_NAME = "californiavip.sqlite";
	/**
	 * The constructor replaces this with the real folder. The literal holds only until a helper is
	 * made.
	 */
	public static String DB_PATH = "/data/data/com.ixratro.californiavip/databases/";
	public static SQLiteDatabase _database;

	private final Context context;

	public DatabaseHelper(Context context) {
		this.context = context;
		// The trailing slash lets DB_PATH + DB_NAME form the file path.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Runs at every start: creates the database on a fresh install and keeps an existing one, then
	 * opens it.
	 */
	public void Load() throws IOException {
		// This is the same lock as the static synchronized openDataBase. No caller can open a
		// connection in the middle of the reload.
		synchronized (DatabaseHelper.class) {
			if (_database != null && _database.isOpen())
				_database.close();
			_database = null;
			createDataBase();
			openDataBase();
		}
	}

	// Creates every table of the schema, empty, unless the database is already there.
	public void createDataBase() throws IOException {
		// An existing file is never touched, so changes to schema.sql reach only fresh installs.
		if (context.getDatabasePath(DB_NAME).exists())
			return;
		InputStream schema = context.getAssets().open("schema.sql");
		// Statements are split on ';', so schema.sql must not contain a ';' inside a statement.
		Scanner statements = new Scanner(schema, "UTF-8").useDelimiter(";");
		SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		while (statements.hasNext()) {
			String sql = statements.next().trim();
			// Blank pieces, such as the one after the last ';', are skipped.
			if (sql.length() > 0)
				db.execSQL(sql);
		}
		db.close();
		schema.close();
	}

	// Returns the shared connection, opening it if needed.
	public static synchronized SQLiteDatabase openDataBase() {
		if (_database == null || !_database.isOpen())
			_database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		return _database;
	}

	/**
	 * Runs a query and returns its rows, each with its columns in SELECT order, or null when there
	 * are no rows. A SQL NULL gives a null value; whole numbers stay whole.
	 */
	public static DictionaryEntry[][] get(String sql) {
		Cursor cursor = openDataBase().rawQuery(sql, null);
		try {
			// Zero rows give null, not an empty array.
			if (cursor.getCount() == 0)
				return null;
			// The array is rows by columns, and each entry keeps its column name.
			DictionaryEntry[][] data = new DictionaryEntry[cursor.getCount()][cursor.getColumnCount()];
			for (int row = 0; cursor.moveToNext(); row++) {
				for (int col = 0; col < cursor.getColumnCount(); col++) {
					DictionaryEntry entry = new DictionaryEntry();
					entry.key = cursor.getColumnName(col);
					switch (cursor.getType(col)) {
					// NULL leaves the entry's value null.
					case Cursor.FIELD_TYPE_NULL:
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						// INTEGER comes back as Long and FLOAT as Double. Anything else is read as
						// a String.
						entry.value = cursor.getLong(col);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						entry.value = cursor.getDouble(col);
						break;
					default:
						entry.value = cursor.getString(col);
					}
					data[row][col] = entry;
				}
			}
			return data;
		} finally {
			// The cursor is closed on every path, the null return included.
			cursor.close();
		}
	}
}

package com.ixratro.californiavip;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.RestoService;

/**
 * The host's part, for the tests and the start command: the stand-in web service, the launcher
 * run until the tabs open, and the app's static state put back before each run.
 */
public class AppHost {

	/**
	 * Set on the first reset and kept for every later test, so the port, and with it the system
	 * property, never changes.
	 */
	private static RestoService server;
	/**
	 * Filled on the first restartApp only; every later restart puts back these same values.
	 */
	private static Map<Field, Object> initialStatics;

	// The stand-in of this run; the app's one service setting points at it.
	public static RestoService server() {
		return server;
	}

	/**
	 * A new install against the stand-in's own data: the stand-in starts afresh, on the port
	 * the app's setting already points at, and so does the app.
	 */
	public static void reset() throws Exception {
		// The last test's screens end their work and lay out now, while the app's data is still theirs.
		for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end && Thread.getAllStackTraces().entrySet().stream()
				.anyMatch(e -> e.getKey() != Thread.currentThread() && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().startsWith("com.ixratro")));)
			Thread.sleep(20);
		// Main-thread messages due within the next second also run here. The wait above gives up
		// after 3 seconds even if another thread is still in app code.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		if (server == null) {
			// Port 0 takes any free port on the first run. The property is set only here, so later
			// runs must come back on the same port.
			server = RestoService.start(0);
			System.setProperty("restoservice.url", server.serviceUrl());
		} else {
			// Stopped first so the port is free to bind again.
			server.stop();
			server = RestoService.start(Integer.parseInt(server.serviceUrl().replaceAll(".*:(\\d+)/.*", "$1")));
		}
		restartApp();
	}

	/**
	 * A new process for the app: one class loader serves every test, so the app's static fields
	 * are put back to the values they had before the first run.
	 */
	public static void restartApp() throws Exception {
		// Class.forName with true runs each class's static initializer, so the recorded values are
		// those after it ran. A class that fails to load or initialize throws and ends the reset.
		if (initialStatics == null) {
			initialStatics = new HashMap<Field, Object>();
			Path classes = Paths.get("target/classes");
			try (Stream<Path> files = Files.walk(classes)) {
				for (Object file : files.filter(p -> p.toString().endsWith(".class")).toArray()) {
					// A path such as "com/ixratro/X$Y.class" gives the binary name
					// "com.ixratro.X$Y".
					String name = classes.relativize((Path) file).toString().replace('/', '.').replace(".class", "");
					for (Field field : Class.forName(name, true, AppHost.class.getClassLoader()).getDeclaredFields()) {
						// Final fields are left out; they cannot be set back.
						if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
							field.setAccessible(true);
							initialStatics.put(field, field.get(null));
						}
					}
				}
			}
		}
		for (Map.Entry<Field, Object> entry : initialStatics.entrySet()) {
			Object value = entry.getValue();
			// Only a Vector gets a fresh empty instance. Any other object goes back as the same
			// reference, with the contents the last run left in it.
			entry.getKey().set(null, value instanceof Vector ? new Vector<Object>() : value);
		}
	}

	// Runs the launcher until it opens the tabs.
	public static TabActivityDemo start() throws Exception {
		SplashScreen splash = launch();
		// waitFor gives null after 20 seconds if no activity was started.
		Intent tabs = waitFor(() -> shadowOf(splash).getNextStartedActivity());
		if (tabs == null)
			fail("the launcher did not open the tabs");
		return Robolectric.buildActivity(TabActivityDemo.class, tabs).setup().get();
	}

	public static SplashScreen launch() {
		return Robolectric.buildActivity(SplashScreen.class).setup().get();
	}

	// A user who has answered the login prompt before, so Home opens on its home screen.
	public static void returningUser() {
		// Mode 0 is MODE_PRIVATE. commit writes at once, so the value is stored before start()
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences(com.ixratro.common.AppConstants.Appname, 0)
				.edit().putString(com.ixratro.common.AppConstants.APP_STATUS, "true").commit();
	}

	// Turns the phone's mobile and wifi networks on or off.
	public static void setOnline(boolean online) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		// Both types get the same state, so a check of either network gives the same answer.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(null, type, 0, true, state));
	}

	/**
	 * Lets the main thread run what the app's worker threads hand it, until the condition gives
	 * a value other than null or false.
	 */
	public static <T> T waitFor(Callable<T> condition) throws Exception {
		// Gives up after 20 seconds and returns null instead of failing, so callers must check the
		// result. An exception from the condition ends the wait.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = condition.call();
			// A Boolean false counts as not yet, so a boolean condition returns TRUE or null.
			if (value != null && !Boolean.FALSE.equals(value))
				return value;
			Thread.sleep(20);
		}
		return null;
	}

	// Taps a tab (0 Home, 1 Menu, 2 Offers, 3 Find Us) and returns the screen on top of it.
	public static Activity tab(int index) {
		TabActivityDemo.tabWidget.getChildAt(index).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Kept in tab order 0 to 3; any other index throws.
		AnimatedActivity[] groups = { HomeGroupActivity.homeStack, MenuGroupActivity.menuStack,
				OffersGroupActivity.offersStack, FindUsGroupActivity.findUsStack };
		return top(groups[index]);
	}

	// Taps a view and lets the main thread run what follows.
	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Taps the row or button that shows the text.
	public static void clickText(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		if (view == null)
			fail("\"" + text + "\" is not on the screen");
		// Climbs to the nearest ancestor that has a click listener; if none has one, the root view
		// is clicked.
		while (!view.hasOnClickListeners() && view.getParent() instanceof View)
			view = (View) view.getParent();
		click(view);
	}

	private static View find(View view, String text) {
		// Hidden views and everything under them are skipped. The search is depth-first, so the
		// first match in child order wins.
		if (view.getVisibility() != View.VISIBLE)
			return null;
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	// Waits for the app's latest alert, leaving its "SYNCING..." progress dialogs aside.
	public static AlertDialog alert() throws Exception {
		return waitFor(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// ProgressDialog is an AlertDialog too, so it is treated as no alert yet. The result
			// is null if only a progress dialog shows for 20 seconds.
			return dialog instanceof ProgressDialog ? null : dialog;
		});
	}

	// The screen on top of a tab's stack.
	public static Activity top(AnimatedActivity group) {
		return group.getLocalActivityManager().getCurrentActivity();
	}

	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	// The texts shown under a view.
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		// Empty texts are left out; the rest come in depth-first order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}

	// Draws the activity's window into a PNG file.
	public static File screenshot(Activity activity, File file) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// The window must already be laid out; a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}

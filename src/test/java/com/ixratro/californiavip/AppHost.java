package com.ixratro.californiavip;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import org.robolectric.Robolectric;

import stubs.RestoService;

/**
 * The host's part, for the tests and the start command: the stand-in web service, the launcher
 * run until the tabs open, and the app's static state put back before each run.
 */
public class AppHost {

	private static RestoService server;
	private static Map<Field, Object> initialStatics;

	// Starts the stand-in once and points the app's one service setting at it.
	public static RestoService server() throws Exception {
		if (server == null) {
			server = RestoService.start(0);
			System.setProperty("restoservice.url", server.serviceUrl());
		}
		return server;
	}

	/**
	 * One class loader serves every test, so the app's static fields are put back to the values
	 * they had before the first run.
	 */
	public static void resetApp() throws Exception {
		server();
		if (initialStatics == null) {
			initialStatics = new HashMap<Field, Object>();
			Path classes = Paths.get("target/classes");
			try (Stream<Path> files = Files.walk(classes)) {
				for (Object file : files.filter(p -> p.toString().endsWith(".class")).toArray()) {
					String name = classes.relativize((Path) file).toString().replace('/', '.').replace(".class", "");
					for (Field field : Class.forName(name, true, AppHost.class.getClassLoader()).getDeclaredFields()) {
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
			entry.getKey().set(null, value instanceof Vector ? new Vector<Object>() : value);
		}
	}

	// Runs the launcher until it opens the tabs.
	public static TabActivityDemo start() throws Exception {
		SplashScreen splash = launch();
		Intent tabs = waitFor(() -> shadowOf(splash).getNextStartedActivity());
		if (tabs == null)
			fail("the launcher did not open the tabs");
		return Robolectric.buildActivity(TabActivityDemo.class, tabs).setup().get();
	}

	public static SplashScreen launch() {
		return Robolectric.buildActivity(SplashScreen.class).setup().get();
	}

	/**
	 * Lets the main thread run what the app's worker threads hand it, until the condition gives
	 * a value other than null or false.
	 */
	public static <T> T waitFor(Callable<T> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = condition.call();
			if (value != null && !Boolean.FALSE.equals(value))
				return value;
			Thread.sleep(20);
		}
		return null;
	}

	// The screen on top of a tab's stack.
	public static Activity top(AnimatedActivity group) {
		return group.getLocalActivityManager().getCurrentActivity();
	}

	// The texts shown under a view.
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE)
			return texts;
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
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}

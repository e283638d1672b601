package com.ixratro.californiavip;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: the stand-in web service, then the launcher in Robolectric until the first
 * sync has opened the tabs; it writes a picture of the screen and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		AppHost.reset();
		TabActivityDemo tabs = AppHost.start();
		// The images come on worker threads.
		long end = System.currentTimeMillis() + 1500;
		// Given a clock test, waitFor runs for 1500 ms of wall time before the picture is taken.
		AppHost.waitFor(() -> System.currentTimeMillis() > end);
		// The path is relative to the working directory.
		File png = AppHost.screenshot(tabs, new File("target/start.png"));
		System.out.println("Screen: " + png.getAbsolutePath());
		for (String text : AppHost.texts(tabs))
			System.out.println(text);
	}
}

package com.ixratro.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads remote images off the UI thread and puts them on a view. Each screen keeps its own
 * manager, which remembers the images it fetched until it is cleared.
 */
public class DrawableManager {

	/**
	 * Failed fetches are stored as null too. A bad URL is not tried again until clear().
	 */
	private final Map<String, Drawable> drawableMap = new HashMap<String, Drawable>();
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public DrawableManager(Context context) {
		this.context = context;
	}

	/**
	 * Returns the image at urlString, scaled to width x height when both are given, or null when
	 * it can't be fetched or decoded.
	 */
	public Drawable fetchDrawable(String urlString, int width, int height) {
		// The lock covers only the map, never the download. Two threads may fetch the same URL at
		// once, and the last one to finish is kept.
		synchronized (drawableMap) {
			if (drawableMap.containsKey(urlString))
				return drawableMap.get(urlString);
		}
		Drawable drawable = null;
		try {
			// This blocks on the network, so it must run off the UI thread, as fetchOnThread does.
			InputStream is = new URL(urlString).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			if (bitmap != null) {
				// If either size is 0 or less, the image keeps its own size.
				if (width > 0 && height > 0)
					bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				drawable = new BitmapDrawable(context.getResources(), bitmap);
			}
		} catch (Exception e) {
			drawable = null;
		}
		synchronized (drawableMap) {
			drawableMap.put(urlString, drawable);
		}
		return drawable;
	}

	/**
	 * Sets the image as the ImageView's content.
	 */
	public void fetchDrawableOnThread(String urlString, ImageView imageView, int width, int height) {
		fetchOnThread(urlString, imageView, null, false, width, height);
	}

	// Used for full-screen pictures in the galleries and the previews.
	public void fetchDrawableOnThreadTuch(String urlString, ImageView imageView, int width, int height) {
		fetchOnThread(urlString, imageView, null, false, width, height);
	}

	// Paints the image as the view's background.
	public void fetchDrawableOnThreadView(String urlString, View view, int width, int height) {
		fetchOnThread(urlString, view, null, true, width, height);
	}

	// The spinner is hidden once the image is there, or at once when there is nothing to fetch.
	public void fetchDrawableOnThreadWithProg(String urlString, ImageView imageView,
			ProgressBar progressBar, int width, int height) {
		// A null or empty address fetches nothing.
		if (urlString == null || urlString.length() == 0) {
			progressBar.setVisibility(View.GONE);
			return;
		}
		fetchOnThread(urlString, imageView, progressBar, false, width, height);
	}

	/**
	 * When isBackground is false, view must be an ImageView.
	 */
	private void fetchOnThread(final String urlString, final View view,
			final ProgressBar progressBar, final boolean isBackground, final int width,
			final int height) {
		new Thread() {
			@Override
			public void run() {
				final Drawable drawable = fetchDrawable(urlString, width, height);
				// The view is touched only on the main thread, through the main-looper handler.
				handler.post(new Runnable() {
					public void run() {
						if (progressBar != null)
							progressBar.setVisibility(View.GONE);
						// A failed fetch leaves the view's current image in place.
						if (drawable == null)
							return;
						if (isBackground)
							view.setBackgroundDrawable(drawable);
						else
							((ImageView) view).setImageDrawable(drawable);
					}
				});
			}
		}.start();
	}

	/**
	 * Forgetting failures as well means the next request for those URLs tries again.
	 */
	public void clear() {
		synchronized (drawableMap) {
			drawableMap.clear();
		}
	}
}

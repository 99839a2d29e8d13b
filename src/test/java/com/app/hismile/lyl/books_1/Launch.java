/*
 * Drives MySurfaceView under Robolectric with no real screen. start builds the activity and calls
 * surfaceCreated, tap sends a press and a release, and render draws one frame into a 480x854
 * bitmap through myDraw. The test writes frame_00 before any tap, then one numbered frame after
 * each tap in the taps property.
 */
package com.app.hismile.lyl.books_1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, and does the host's part: the surface callback
 * and the taps. Each frame is drawn by MySurfaceView itself and written as a PNG under target/.
 * Run: mvn test -Dtest=Launch -Dtaps="400,400;80,400"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h854dp")
public class Launch {

	static MySurfaceView start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The first child of the content frame is the view that onCreate set.
		MySurfaceView view = (MySurfaceView) content.getChildAt(0);
		view.surfaceCreated(view.getHolder());
		return view;
	}

	static void tap(MySurfaceView view, float x, float y) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		// DOWN then UP at one point, as a quick tap; the view acts on the UP.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
	}

	static Bitmap render(MySurfaceView view) {
		Bitmap frame = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
		// myDraw is synchronized, so this frame cannot interleave with one drawn by the view's own
		// thread.
		view.myDraw(new Canvas(frame));
		return frame;
	}

	@Test
	public void run() throws Exception {
		MySurfaceView view = start();
		String[] taps = System.getProperty("taps", "").split(";");
		// Runs taps.length + 1 times, and pass 0 writes the untapped frame. With "400,400;80,400"
		// it writes frames 00, 01 and 02. An empty property splits to one blank entry, which is
		// skipped, so only frame 00 is written.
		for (int i = 0; i <= taps.length; i++) {
			if (i > 0) {
				if (taps[i - 1].trim().isEmpty()) continue;
				String[] xy = taps[i - 1].split(",");
				tap(view, Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
			}
			File file = new File("target", String.format("frame_%02d.png", i)).getAbsoluteFile();
			try (FileOutputStream out = new FileOutputStream(file)) {
				render(view).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(file);
		}
		// Clears flag so the drawing thread started by surfaceCreated stops.
		view.surfaceDestroyed(view.getHolder());
	}
}

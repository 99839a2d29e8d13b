/*
 * Tests hit-testing, buttons and the loading dots from common/. Each is drawn onto a 480x854
 * bitmap and its pixels are checked against the source images. JUnit builds a new instance for
 * each test, so each test gets its own blank frame and canvas.
 */
package com.app.hismile.lyl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import com.app.hismile.lyl.books_1.SolutionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import your.app.hismile.lyl.dogbook.R;

/**
 * The rules of the widgets and helpers in common/, drawn with the app's own images.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	SurfaceView view = new SurfaceView(RuntimeEnvironment.getApplication());
	Bitmap frame = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(frame);
	Paint paint = new Paint();

	Bitmap image(int id) {
		return BitmapFactory.decodeResource(view.getResources(), id);
	}

	@Test
	public void touchCheckHitsInsideAndMissesTheBorder() {
		// Points on the border at 10 or 110 miss, and only points strictly inside, such as (11,
		// 109), hit.
		assertFalse(Common.touchCheck(10, 10, 110, 110, 10, 50));
		assertFalse(Common.touchCheck(10, 10, 110, 110, 110, 50));
		assertFalse(Common.touchCheck(10, 10, 110, 110, 50, 110));
		assertTrue(Common.touchCheck(10, 10, 110, 110, 11, 109));

		Bitmap dot = image(R.drawable.dot); // 12 x 12
		// The 12-pixel dot at (20, 20) spans 20 to 32. (20, 25) is on its left edge and (25, 32)
		// on its bottom edge, so both miss.
		assertFalse(Common.touchCheck(20, 20, dot, 20, 25));
		assertFalse(Common.touchCheck(20, 20, dot, 25, 32));
		assertTrue(Common.touchCheck(20, 20, dot, 31, 31));
	}

	@Test
	public void twoImageButtonsDrawTheirStateAndCentreTheText() {
		// A 24 x 24 normal image, a 148 x 148 selected one, and the 12 x 12 dot as text.
		GameButton button = new GameButton(view, R.drawable.correct, R.drawable.solution_1, R.drawable.dot);
		button.draw(canvas, paint);
		assertEquals(image(R.drawable.correct).getPixel(0, 0), frame.getPixel(2, 2));
		// 74 is half of 148, the middle of the selected image.
		assertEquals(image(R.drawable.dot).getPixel(0, 0), frame.getPixel(74, 74));
		button.setPress(true);
		button.draw(canvas, paint);
		assertEquals(image(R.drawable.solution_1).getPixel(0, 0), frame.getPixel(2, 2));

		// Scaled by 2, a button at (10, 10) covers 20 to 68.
		GameButton2 scaled = new GameButton2(image(R.drawable.error), image(R.drawable.correct));
		scaled.setButtonX(10);
		scaled.setButtonY(10);
		frame.eraseColor(0);
		scaled.draw(canvas, paint, 2, 2);
		// (66, 66) is inside that span and (70, 70) lies past it, still the erased colour 0.
		assertEquals(image(R.drawable.error).getPixel(0, 0), frame.getPixel(66, 66));
		assertEquals(0, frame.getPixel(70, 70));
	}

	@Test
	public void singleImageButtonsFadeWhenPressedAndRecycleWhatTheyReplace() {
		SolutionButton solution = new SolutionButton(view, R.drawable.solution_2, 0, 0, 1);
		solution.draw(canvas, paint);
		// >>> 24 takes the alpha byte without its sign: 255 when released and 50 when pressed.
		assertEquals(255, frame.getPixel(2, 2) >>> 24);
		frame.eraseColor(0);
		solution.setPress(true);
		solution.draw(canvas, paint);
		assertEquals(50, frame.getPixel(2, 2) >>> 24);

		GameButton5 button = new GameButton5(view, R.drawable.solution_3, 0, 0, 1);
		Bitmap old = button.getImageNormal();
		button.replaceImg(image(R.drawable.solution_4));
		// replaceImg recycles the image it replaces and keeps the new one usable.
		assertTrue(old.isRecycled());
		assertFalse(button.getImageNormal().isRecycled());
	}

	@Test
	public void showLoadingDrawsADotMoreEachPhase() {
		// scaleD is a shared static, so it is fixed here rather than left to whatever ran before.
		GameConfig.scaleD = 1;
		int[] dotsX = {300, 320, 341}; // 480 * 534 / 854 and so on, at y 533
		for (int countTime = 5; countTime < 50; countTime += 10) {
			frame.eraseColor(0);
			Common.showLoading(canvas, paint, view, countTime);
			int dots = 0;
			for (int x : dotsX) {
				// Samples 6 pixels into each 12-pixel dot, which puts y at 533 + 6 = 539.
				if (frame.getPixel(x + 6, 539) != 0) {
					dots++;
				}
			}
			// countTime 5, 15, 25, 35 and 45 give 0, 1, 2, 3 and then 0 dots, as the count wraps
			// every 40.
			assertEquals((countTime / 10) % 4, dots);
		}
	}
}

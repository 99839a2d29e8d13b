/*
 * Checks book paging, quiz answers and scoring through real taps on the launched view. Results are
 * read from rendered pixels, the sound pool's record and QuestionPage fields. Before each test the
 * shared statics are reset and a fresh activity is started. A screen point is compared with the
 * top-left colour of a drawable, so a match means that image is drawn there.
 */
package com.app.hismile.lyl.books_1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.hismile.lyl.common.GameConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import your.app.hismile.lyl.dogbook.R;

/**
 * The book and the quiz as the launcher activity starts them, on a 480x854 screen at density 1:
 * the quiz page is drawn 50 pixels down and stretched by 804 / 800.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h854dp")
public class MySurfaceViewTest {

	/**
	 * Pixel positions on the 480x854 frame. ANSWER_X has a blank slot 0, so an answer index of 1
	 * to 3 picks its own x.
	 */
	static final int ANSWER_Y = 770, QUESTION_Y = 400;
	static final int[] ANSWER_X = {0, 86, 241, 395};

	MySurfaceView view;

	@Before
	public void start() {
		// These statics outlive an activity, as they would in one process.
		PageFactory.currentPage = 1;
		GameConfig.gameState = 0;
		view = Launch.start();
	}

	int colourOf(int id) {
		return BitmapFactory.decodeResource(view.getResources(), id).getPixel(0, 0);
	}

	int shown(int x, int y) {
		return Launch.render(view).getPixel(x, y);
	}

	void assertPage(int page, int id) {
		assertEquals(page, PageFactory.currentPage);
		// The point (240, 450) lies below the top strip, inside the page image.
		assertEquals(colourOf(id), shown(240, 450));
	}

	@Test
	public void startsOnTheFirstPage() {
		assertPage(1, R.drawable.dog_1);
	}

	@Test
	public void tapsPageForwardAndBackWithinTheBook() {
		// A left tap on the first page leaves the book there.
		Launch.tap(view, 80, 400);
		assertPage(1, R.drawable.dog_1);
		Launch.tap(view, 400, 400);
		Launch.tap(view, 400, 400);
		assertPage(3, R.drawable.dog_3);
		Launch.tap(view, 80, 400);
		assertPage(2, R.drawable.dog_2);
		Launch.tap(view, 300, 20); // the top strip turns no page
		assertPage(2, R.drawable.dog_2);

		// From page 2, thirty forward taps would pass 29, so the book stops at its last page.
		for (int i = 0; i < 30; i++) {
			Launch.tap(view, 400, 400);
		}
		assertPage(29, R.drawable.dog_29);
		assertEquals(colourOf(R.drawable.dog_29), view.pageFactory.getCurrentPage().getPixel(0, 0));
	}

	/** Taps the right answer, or the first wrong one, and tells which button it tapped. */
	int answer(boolean right) {
		int index = view.questionPage.rightIndex;
		if (!right) {
			// Any button other than rightIndex is wrong: button 1, or button 2 when 1 is the right
			// one.
			index = index == 1 ? 2 : 1;
		}
		Launch.tap(view, ANSWER_X[index], ANSWER_Y);
		return index;
	}

	@Test
	public void answersAreMarkedSoundedAndBackLeavesTheQuiz() {
		// The point (410, 25) falls on the Quiz button in the top strip.
		Launch.tap(view, 410, 25);
		assertEquals(1, GameConfig.gameState);
		assertEquals(PageFactory.DOG_Q, PageFactory.currentCategory);

		Bitmap frame = Launch.render(view);
		int question = frame.getPixel(240, QUESTION_Y);
		int[] answers = new int[4];
		for (int i = 1; i <= 3; i++) {
			answers[i] = frame.getPixel(ANSWER_X[i], ANSWER_Y);
		}
		int rightIndex = view.questionPage.rightIndex;
		// Only the right answer's button has the question's colour, and the three buttons all
		// differ.
		assertEquals(question, answers[rightIndex]);
		assertNotEquals(answers[1], answers[2]);
		assertNotEquals(answers[2], answers[3]);
		assertNotEquals(answers[1], answers[3]);

		answer(true);
		assertTrue(shadowOf(view.soundPool).wasResourcePlayed(R.raw.answer_right));
		assertFalse(shadowOf(view.soundPool).wasResourcePlayed(R.raw.answer_error));
		answer(false);
		assertTrue(shadowOf(view.soundPool).wasResourcePlayed(R.raw.answer_error));
		// 1 marks the right answer, 2 the wrong one, and 0 the third question, not yet answered.
		assertArrayEquals(new int[] {1, 2, 0}, Arrays.copyOf(view.questionPage.results, 3));
		// The result row: slots of 24 at x 10, 40, 70 on the row at y 66.
		assertEquals(colourOf(R.drawable.correct), shown(22, 128));
		// The y of 128 is the slot centre 66 + 12 = 78, stretched by 804/800 to about 78.4 and
		// moved down 50. The x values 52 and 82 are the centres of the next two slots.
		assertEquals(colourOf(R.drawable.error), shown(52, 128));
		assertEquals(colourOf(R.drawable.noanswer), shown(82, 128));

		// The point (50, 80) leaves the quiz; the book category comes back and the page is kept.
		Launch.tap(view, 50, 80);
		assertEquals(0, GameConfig.gameState);
		assertEquals(PageFactory.DOG_L, PageFactory.currentCategory);
		assertPage(1, R.drawable.dog_1);
	}

	@Test
	public void aRoundEndsOnItsScoreAndTheNextRoundStartsFresh() {
		// Turns to page 2 first, to show that the book keeps its page across a quiz.
		Launch.tap(view, 400, 400);
		Launch.tap(view, 410, 25);
		Set<String> asked = new HashSet<String>();
		for (int i = 0; i < 29; i++) {
			// Each of the 29 questions in a round is asked exactly once.
			assertTrue(asked.add(PageFactory.currentQuestion));
			answer(i % 3 != 0); // 19 right of 29: 65
		}
		assertTrue(view.questionPage.ifshowscore);
		assertEquals(19, (int) view.questionPage.correctCount);
		assertEquals(colourOf(R.drawable.morethan60), shown(236, 351));

		Launch.tap(view, 50, 80);
		assertPage(2, R.drawable.dog_2);

		Launch.tap(view, 410, 25);
		// A new round clears the score screen, the question count and every result.
		assertFalse(view.questionPage.ifshowscore);
		assertEquals(0, (int) view.questionPage.questionCount);
		assertArrayEquals(new int[29], view.questionPage.results);
		for (int i = 0; i < 29; i++) {
			answer(false);
		}
		assertEquals(0, (int) view.questionPage.correctCount);
		assertEquals(colourOf(R.drawable.less60), shown(236, 351));
	}
}

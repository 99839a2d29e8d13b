/*
 * Draws either the book or the quiz from a background thread about every 50 ms, and sends touches
 * to whichever one is active. surfaceCreated records the screen size and density in GameConfig,
 * builds the book and quiz objects once, and starts the thread; surfaceDestroyed clears flag so
 * the loop ends. myDraw and onTouchEvent are both synchronized on the view, so a page swap or a
 * state change never lands partway through a frame. GameConfig.gameState and PageFactory's static
 * page and category are the state both paths read and change.
 */
package com.app.hismile.lyl.books_1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.app.hismile.lyl.common.Common;
import com.app.hismile.lyl.common.GameButton2;
import com.app.hismile.lyl.common.GameConfig;

import java.util.HashMap;

import your.app.hismile.lyl.dogbook.R;

/**
 * The app's one view: runs the drawing loop and sends drawing and touches to the book while
 * GameConfig.gameState is 0, to the QuestionPage otherwise.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	SurfaceHolder holder;
	Thread thread;
	/**
	 * The UI-thread callbacks write this and the drawing thread reads it; volatile makes the
	 * change to false visible, so the loop stops.
	 */
	volatile boolean flag;
	Paint paint = new Paint();

	SoundPool soundPool;
	HashMap<String, Integer> soundID = new HashMap<String, Integer>();

	PageFactory pageFactory;
	QuestionPage questionPage;
	// 书的当前页图片
	Bitmap page;
	GameButton2 quizBt;

	public MySurfaceView(Context context) {
		super(context);
		holder = getHolder();
		holder.addCallback(this);

		// Plays at most two sounds at once. The two loaded IDs are kept under the names that
		// playSound looks up, and any other name gives null, which fails when unboxed.
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		soundID.put("answer_right", soundPool.load(context, R.raw.answer_right, 1));
		soundID.put("answer_error", soundPool.load(context, R.raw.answer_error, 1));
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		GameConfig.screenW = getWidth();
		GameConfig.screenH = getHeight();
		GameConfig.scaleD = getResources().getDisplayMetrics().density;

		// These objects are built only on the first surfaceCreated. When the surface is recreated,
		// the same page and quiz state carry on and only a new thread starts.
		if (pageFactory == null) {
			pageFactory = new PageFactory(this);
			questionPage = new QuestionPage(this);
			page = pageFactory.getCurrentPage();
			quizBt = new GameButton2(this, R.drawable.quiz_normal, R.drawable.quiz_pressed,
					questionPage.getRelativeX(350), questionPage.getRelativeY(1));
		}

		flag = true;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		flag = false;
	}

	@Override
	public void run() {
		while (flag) {
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				myDraw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			// The quiz logic runs on every pass, even while the book is showing and even when no
			// canvas could be locked.
			questionPage.logic();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				flag = false;
			}
		}
	}

	// 绘制一帧:看书或答题
	public synchronized void myDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		if (GameConfig.gameState == 0) {
			// 顶部一条留给页码和Quiz按钮,下面画当前页
			GameConfig.translateY = questionPage.getRelativeY(50);
			// The page bitmap is stretched into the band below the top strip, whatever its own
			// size.
			canvas.drawBitmap(page, null, new Rect(0, (int) GameConfig.translateY,
					GameConfig.screenW, GameConfig.screenH), paint);

			paint.setColor(Color.WHITE);
			paint.setTextSize(questionPage.getRelativeY(30));
			canvas.drawText(PageFactory.currentPage + "/" + pageFactory.getPageTotal(),
					questionPage.getRelativeX(10), questionPage.getRelativeY(36), paint);
			quizBt.draw(canvas, paint);
		} else {
			questionPage.draw(canvas, paint);
		}
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		if (GameConfig.gameState != 0) {
			questionPage.onTouchEvent(event);
			if (GameConfig.gameState == 0) { // 返回看书
				// Once the quiz has set gameState back to 0, the category switches back to the
				// book.
				PageFactory.currentCategory = PageFactory.DOG_L;
			}
			return true;
		}

		int pointX = (int) event.getX();
		int pointY = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			quizBt.setPress(quizBt.pressCheck(pointX, pointY));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			quizBt.setPress(false);
			// Acts on release, and only if the finger is still over the button.
			if (quizBt.pressCheck(pointX, pointY)) { // 开始答题
				PageFactory.currentCategory = PageFactory.DOG_Q;
				questionPage.questionRestart();
				questionPage.setCurrentPage();
				questionPage.setSolution();
				// Set last, after the quiz is prepared; because this method is synchronized, no
				// frame sees the quiz half set up.
				GameConfig.gameState = 1;
			} else if (pointY > GameConfig.translateY) { // 右半翻下一页,左半翻上一页
				Bitmap old = page;
				// On a 480-wide screen the split is at 240, so a tap at x 400 turns forward and
				// one at x 80 turns back.
				page = pointX > GameConfig.screenW / 2 ? pageFactory.getNextPage() : pageFactory.getPrePage();
				// The old bitmap is recycled only after page points at the new one.
				Common.bitmapRecycle(old);
			}
		}
		// Returning true on ACTION_DOWN keeps the later MOVE and UP events of the gesture coming
		// to this view.
		return true;
	}

	public void playSound(String name) {
		soundPool.play(soundID.get(name), 1, 1, 0, 0, 1);
	}
}

/*
 * Runs a picture quiz screen that draws a question image, three answer buttons and a grid of
 * per-question result marks, and switches to a score panel once the question pool is empty.
 * Touches are mapped from screen coordinates to unscaled layout coordinates. A release over an
 * answer button is recorded as right or wrong, then setCurrentPage draws the next question and
 * setSolution shuffles the right answer and two wrong ones onto the buttons. A PageFactory built
 * in init supplies every question and answer bitmap. Shared GameConfig fields carry the scale and
 * offset that draw writes and onTouchEvent reads.
 */
package com.app.hismile.lyl.books_1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.app.hismile.lyl.common.Common;
import com.app.hismile.lyl.common.GameButton2;
import com.app.hismile.lyl.common.GameConfig;

import java.util.Random;

import your.app.hismile.lyl.dogbook.R;

public class QuestionPage {
	
	
	
	public Bitmap backGround,backGround2;
	public Bitmap currentPage,currentPageTemp;
	
	GameButton2 backBt;
	SolutionButton solutionBt1;
	SolutionButton solutionBt2;
	SolutionButton solutionBt3;
	
	public Bitmap correct,error,noanswer,morethan60,less60;
	public Bitmap resultBottom;
	public Paint textPaint;
	
	public boolean ifshowscore = false;
	
	public int rightIndex = 0;//正确答案的index,与solutionbt index一致，1，2，3
	/**
	 * Floats, so the score division in draw keeps its fraction; questionCount also indexes results
	 * after each answer.
	 */
	public float questionCount = 0,correctCount = 0;
	/**
	 * One slot per question in answer order: 0 is unanswered, 1 is right and 2 is wrong, as draw
	 * reads them.
	 */
	public int[] results = new int[29];//保存答题对错信息
	
	MySurfaceView mySurfaceView;
	PageFactory pageFactory;
	
	//答题结果图标的布局，每行15个
	public static final int resultbeginX = 10;
	public static final int resultbeginY = 66;
	public static final int resultintervalX = 30;
	public static final int resultintervalY = 30;
	
	public QuestionPage(MySurfaceView mySurfaceView_) {
		mySurfaceView = mySurfaceView_;
		init();
	}
	
	public void draw(Canvas canvas, Paint paint) {
		
		
		// The page is drawn 50 layout units down, and onTouchEvent subtracts the same offset from
		// touch Y, so the two must agree.
		GameConfig.translateY = getRelativeY(50);

		// Stretches the background to the screen width and to the height left below the offset;
		// touches are divided by these same factors.
		GameConfig.scaleW = (float)GameConfig.screenW / backGround.getWidth();
		GameConfig.scaleH = (GameConfig.screenH - GameConfig.translateY) / backGround.getHeight();
		
		GameConfig.scaleTopX = GameConfig.scaleW; 
		
		canvas.save();
		canvas.scale(GameConfig.scaleTopX, GameConfig.scaleTopY);
		canvas.restore();
		
		//draw page
		canvas.save();
		canvas.translate(0, GameConfig.translateY);
		canvas.scale(GameConfig.scaleW, GameConfig.scaleH);
		
		canvas.drawBitmap(backGround, 0, 0, paint);
		
		// Marks wrap at 15 per row: i = 17 gives column 2 and row 1, so x = 10 + 2*30 = 70 and y =
		// 66 + 30 = 96 before scaling.
		for(int i = 0 ; i < results.length; i++) {
			if(results[i] == 0) {
				canvas.drawBitmap(noanswer, getRelativeX(resultbeginX + (i % 15) * resultintervalX), 
						getRelativeY(resultbeginY + (i / 15) * resultintervalY), paint);    //未答
			}else if(results[i] == 1) {
				canvas.drawBitmap(correct, getRelativeX(resultbeginX + (i % 15) * resultintervalX), 
						getRelativeY(resultbeginY + (i / 15) * resultintervalY), paint);
			}else if(results[i] == 2) {
				canvas.drawBitmap(error, getRelativeX(resultbeginX + (i % 15) * resultintervalX), 
						getRelativeY(resultbeginY + (i / 15) * resultintervalY), paint);
			}
		}
		
		backBt.draw(canvas, paint);
		
		if(ifshowscore) {
			paint.setTextSize(backGround.getWidth() / 10);
			
			
			canvas.drawBitmap(resultBottom
					, getRelativeX(30 - 4), getRelativeY(122), textPaint);
			
			textPaint.setColor(Color.RED);
			textPaint.setTextSize(resultBottom.getWidth() / 10);
			// The percentage is truncated to an int: 20 right out of 29 gives 68.96, shown as 68.
			canvas.drawText((int) (correctCount * 100 / questionCount) + "分", getRelativeX(220), getRelativeY(180), textPaint);
			
			// The unrounded percentage decides the message, so 59.9 counts as below 60.
			if(correctCount * 100 / questionCount >= 60) {
				canvas.drawBitmap(morethan60
						, getRelativeX(120 - 4), getRelativeY(236), paint);
				canvas.drawText("恭喜!成绩还不错哦!", getRelativeX(60 - 4), getRelativeY(238), textPaint);
			}else {
				canvas.drawBitmap(less60
						, getRelativeX(120 - 4), getRelativeY(236), paint);
				canvas.drawText("再学习一遍吧,加油!", getRelativeX(60 - 4), getRelativeY(238), textPaint);
			}
			
		}else{
			// Without the score panel, the question frame, the question image and the three answer
			// buttons are drawn instead.
			canvas.drawBitmap(backGround2
					, getRelativeX(44 + 4), getRelativeY(158 - 4), paint);
			canvas.drawBitmap(currentPage
					, getRelativeX(40 - 7), getRelativeY(131 - 7), paint);
			solutionBt1.draw(canvas, paint);
			solutionBt2.draw(canvas, paint);
			solutionBt3.draw(canvas, paint);
		}
		
		canvas.restore();
						
	}
	
	public void logic() {
		
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		// Touch Y has the draw offset removed, and both axes are then divided by the draw scales,
		// which gives the same unscaled coordinates the buttons were laid out in.
		int pointX = (int) event.getX(); // dianjicoor on map
		int pointY = (int) event.getY() - (int) GameConfig.translateY;
		
		if(ifshowscore) {
			if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
				if(backBt.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					backBt.setPress(true);
				}else {
					backBt.setPress(false);
				}
			}else if(event.getAction() == MotionEvent.ACTION_UP) {
				backBt.setPress(false);
				if(backBt.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					GameConfig.gameState = 0;
				}
			}
		}else {
			// Down and move only update pressed highlighting, so dragging off a button
			// unhighlights it; answers are taken on release.
			if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
				if(solutionBt1.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					solutionBt1.setPress(true);
				}else {
					solutionBt1.setPress(false);
				}
				
				if(solutionBt2.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					solutionBt2.setPress(true);
				}else {
					solutionBt2.setPress(false);
				}
				
				if(solutionBt3.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					solutionBt3.setPress(true);
				}else {
					solutionBt3.setPress(false);
				}
				
				if(backBt.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					backBt.setPress(true);
				}else {
					backBt.setPress(false);
				}
				
			}else if(event.getAction() == MotionEvent.ACTION_UP) {
				
				// All highlights clear on release before the hit test, so no button stays pressed
				// whichever one was hit.
				solutionBt1.setPress(false);
				solutionBt2.setPress(false);
				solutionBt3.setPress(false);
				backBt.setPress(false);
				
				if(solutionBt1.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					// Counting first makes questionCount - 1 the zero-based slot for this answer,
					// so the first answer fills results[0].
					questionCount++;
					if(solutionBt1.getIndex() == rightIndex) { //选对
						mySurfaceView.playSound("answer_right");
						results[(int)questionCount - 1] = 1;
						correctCount++;
					}else {
						mySurfaceView.playSound("answer_error");
						results[(int)questionCount - 1] = 2;
					}
					
					// setCurrentPage must run before setSolution because it draws the next
					// question and sets the factory's current question, which the answer images
					// come from. Once the pool is empty, it turns on the score panel and
					// setSolution does nothing.
					setCurrentPage();
					setSolution();
				}
				
				if(solutionBt2.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					questionCount++;
					if(solutionBt2.getIndex() == rightIndex) { //选对
						mySurfaceView.playSound("answer_right");
						results[(int)questionCount - 1] = 1;
						correctCount++;
					}else {
						mySurfaceView.playSound("answer_error");
						results[(int)questionCount - 1] = 2;
					}
					
					setCurrentPage();
					setSolution();
				}
				
				if(solutionBt3.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					questionCount++;
					if(solutionBt3.getIndex() == rightIndex) { //选对
						mySurfaceView.playSound("answer_right");
						results[(int)questionCount - 1] = 1;
						correctCount++;
					}else {
						mySurfaceView.playSound("answer_error");
						results[(int)questionCount - 1] = 2;
					}
					
					setCurrentPage();
					setSolution();
				}
				
				if(backBt.pressCheck(pointX / GameConfig.scaleW, //map coor
						pointY / GameConfig.scaleH)) {
					GameConfig.gameState = 0;
				}
				
			}
		}
		
		return true;
	}

	
	public void init() {
		// Building a new factory here also resets the shared current category to the page list.
		pageFactory = new PageFactory(mySurfaceView);
		
		backGround = BitmapFactory.decodeResource(mySurfaceView.getResources(), R.drawable.pagebg);
		backGround2 = BitmapFactory.decodeResource(mySurfaceView.getResources(), R.drawable.questionbottom);
		
		backBt = new GameButton2(mySurfaceView, R.drawable.back_normal, R.drawable.back_pressed, 
				getRelativeX(10), getRelativeY(10));
		// Buttons carry indices 1 to 3, which are compared with rightIndex; their x positions of
		// 12, 167 and 321 sit 155 and 154 units apart.
		solutionBt1 = new SolutionButton(mySurfaceView, R.drawable.solution_1, getRelativeX(12)
				, getRelativeY(643), 1);
		solutionBt2 = new SolutionButton(mySurfaceView, R.drawable.solution_2, getRelativeX(12 +  155)
				, getRelativeY(643), 2);
		solutionBt3 = new SolutionButton(mySurfaceView, R.drawable.solution_3, getRelativeX(12 + 155 + 154)
				, getRelativeY(643), 3);
		
		error = BitmapFactory.decodeResource(mySurfaceView.getResources(), R.drawable.error);
		correct = BitmapFactory.decodeResource(mySurfaceView.getResources(), R.drawable.correct);
		noanswer = BitmapFactory.decodeResource(mySurfaceView.getResources(), R.drawable.noanswer);
		textPaint = new Paint();
		
		resultBottom = BitmapFactory.decodeResource(mySurfaceView.getResources(), R.drawable.resultbottom);
		less60 = BitmapFactory.decodeResource(mySurfaceView.getResources(), R.drawable.less60);
		morethan60 = BitmapFactory.decodeResource(mySurfaceView.getResources(), R.drawable.morethan60);
	}
	
	
	public int getRelativeX(int x) {
		// Truncates after scaling: with a scaleD of 1.5, 155 becomes 232.
		return (int)(GameConfig.scaleD * x);
	}
	
	public int getRelativeY(int y) {
		return (int)(GameConfig.scaleD * y);
	}
	
	public void setCurrentPage() {
		
		// The previous image is kept so it can be shown again if no question is left, or recycled
		// once a new one replaces it.
		if(currentPage != null) {
			currentPageTemp = currentPage;
		}
		currentPage = pageFactory.getAQuestion();
		
		
		// Restoring the last image keeps draw from receiving null.
		if(currentPage == null){//答题完毕
			currentPage = currentPageTemp;
			ifshowscore = true;
			
		}else {
			if(currentPageTemp != null) {
				Common.bitmapRecycle(currentPageTemp);
			}
		}
	}
	
	/**
	 * Resets the scores and refills the pool but draws nothing; setCurrentPage and then
	 * setSolution must follow to show the first question.
	 */
	public void questionRestart() {
		ifshowscore = false;
		questionCount = 0;
		correctCount = 0;
		for(int i = 0; i < results.length; i++) {
			results[i] = 0;
		}
		pageFactory.initQuestionLib();
	}
	
	public void setSolution() {
		if(!ifshowscore) {
			Random r = new Random();
			
			// Index 0, 1 or 2 chooses which button gets the right answer; the other two take the
			// wrong answers in order.
			int index = r.nextInt(3) % 3;
			
			Bitmap solutionRight = pageFactory.getSolutionRight();
			Bitmap[] solutionError = pageFactory.getSolutionError();
			
			if(index == 0) {
				// rightIndex takes the chosen button's own index; for example, case 1 puts the
				// right image on button 2 and sets rightIndex to 2.
				rightIndex = solutionBt1.getIndex();
				
				solutionBt1.replaceImg(solutionRight);
				solutionBt2.replaceImg(solutionError[0]);
				solutionBt3.replaceImg(solutionError[1]);
			}else if(index == 1) {
				rightIndex = solutionBt2.getIndex();
				
				solutionBt1.replaceImg(solutionError[0]);
				solutionBt2.replaceImg(solutionRight);
				solutionBt3.replaceImg(solutionError[1]);
			}else if(index == 2) {
				rightIndex = solutionBt3.getIndex();
				
				solutionBt1.replaceImg(solutionError[0]);
				solutionBt2.replaceImg(solutionError[1]);
				solutionBt3.replaceImg(solutionRight);
			}
		}
	}
}

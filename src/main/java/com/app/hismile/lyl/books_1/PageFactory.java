/*
 * Maps page and quiz image names to drawable resource IDs and decodes them into bitmaps on demand,
 * using the view's resources. The constructor fills three name-to-ID maps, registers two named
 * categories (each an ordered array of image names) and selects the page category. Page browsing
 * moves the static one-based currentPage through the current category's array. The quiz side
 * copies that array into a pool, draws questions from it without repeats and stores the drawn name
 * in the static currentQuestion, which the right and wrong answer lookups then read. Every getter
 * decodes a new bitmap on each call.
 */
package com.app.hismile.lyl.books_1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import your.app.hismile.lyl.dogbook.R;

/**
 * 管理加载所有的资源；
 * @en
 * Manage and load all resources;
 *
 */
public class PageFactory {	
	MySurfaceView mySurfaceView;
	
	HashMap<String, Bitmap> pageHM = new HashMap<String, Bitmap>();
	/**
	 * Keyed by the names in dogL; each value is the drawable ID decoded for that page.
	 */
	HashMap<String, Integer> pageID = new HashMap<String, Integer>();
	/**
	 * Keyed by the question names in dogQ; getAQuestion looks up the drawn question's image here.
	 */
	HashMap<String, Integer> pageQuestionID = new HashMap<String, Integer>();
	/**
	 * Maps each question name to its answer image; the same keys let getSolutionError use other
	 * questions' solutions as wrong answers.
	 */
	HashMap<String, Integer> solutionsHM = new HashMap<String, Integer>();
	
	HashMap<String, String[]> category_pagenames = new HashMap<String, String[]>(); //one to many n,存放每个category包含的page名称e.g. dogLanguage:[dog1_1.png,dog1_2.png...]
	
	/**
	 * Pool of names not yet drawn in the current round; getAQuestion removes each name it returns,
	 * so the pool shrinks by one per draw and is refilled only by initQuestionLib.
	 */
	ArrayList<String> questionLibArr = new ArrayList<String>(); //题库
	
	/**
	 * One-based position in the current category's array, static so it is shared by every
	 * instance; array access always uses currentPage - 1.
	 */
	public static int currentPage = 1;
	public static String currentCategory;
	/**
	 * Name of the question last returned by getAQuestion; it starts empty, so it matches no name
	 * in the arrays.
	 */
	public static String currentQuestion = "";
	
	public static final String DOG_L = "dogLanguage";
	String[] dogL = new String[]{"dog1_1.png","dog1_2.png","dog1_3.png",
								"dog1_4.png","dog1_5.png","dog1_6.png",
								"dog1_7.png","dog1_8.png","dog1_9.png",
								"dog1_10.png","dog1_11.png","dog1_12.png",
								"dog1_13.png","dog1_14.png","dog1_15.png",
								"dog1_16.png","dog1_17.png","dog1_18.png",
								"dog1_19.png","dog1_20.png","dog1_21.png",
								"dog1_22.png","dog1_23.png","dog1_24.png",
								"dog1_25.png","dog1_26.png","dog1_27.png",
								"dog1_28.png","dog1_29.png"};
	
	public static final String DOG_Q = "dogQuestion";
	String[] dogQ = new String[]{"question_1.png","question_2.png","question_3.png",
			"question_4.png","question_5.png","question_6.png",
			"question_7.png","question_8.png","question_9.png",
			"question_10.png","question_11.png","question_12.png",
			"question_13.png","question_14.png","question_15.png",
			"question_16.png","question_17.png","question_18.png",
			"question_19.png","question_20.png","question_21.png",
			"question_22.png","question_23.png","question_24.png",
			"question_25.png","question_26.png","question_27.png",
			"question_28.png","question_29.png"};
	
	
	/**
	 * The three maps are filled before any getter runs, because each getter unboxes an ID from a
	 * map lookup and a missing key would fail there.
	 */
	public PageFactory(MySurfaceView mySurfaceView_) {
		mySurfaceView = mySurfaceView_;
		//get图片资源ID；
		initPageID();
		
		initSolution();
		
		initQuestionImageId();
		
		category_pagenames.put(DOG_L, dogL);
		
		category_pagenames.put(DOG_Q, dogQ);
		
		// Selects the page list as the current category; because the field is static, this resets
		// the category for every user of the class each time a factory is built.
		currentCategory = DOG_L;
		
	}
	
	//获取下一页资源；
	public Bitmap getNextPage() {
		// Advances only while the next number stays within the array length, so the last page
		// stays put: with 29 pages, 29 remains 29 and index 28 is decoded again.
		currentPage = currentPage + 1 <= category_pagenames.get(currentCategory).length ? currentPage + 1 : currentPage;
		return BitmapFactory.decodeResource(mySurfaceView.getResources(), 
				pageID.get(category_pagenames.get(currentCategory)[currentPage - 1]));
	}
	
	//获取前一页资源；
	public Bitmap getPrePage() {
		// Steps back only while the result stays above zero, so page 1 stays 1 and index 0 is
		// decoded.
		currentPage = currentPage - 1 > 0 ? currentPage - 1 : currentPage;
		return BitmapFactory.decodeResource(mySurfaceView.getResources(), 
				pageID.get(category_pagenames.get(currentCategory)[currentPage - 1]));
	}
	
	//获取当前页资源
	public Bitmap getCurrentPage() {
		// Page numbers up to the page count index directly. When currentPage exceeds the count,
		// the first page is returned.
		if(currentPage <= category_pagenames.get(currentCategory).length) {
			return BitmapFactory.decodeResource(mySurfaceView.getResources(), 
					pageID.get(category_pagenames.get(currentCategory)[currentPage - 1]));
		}
		return BitmapFactory.decodeResource(mySurfaceView.getResources(), 
				pageID.get(category_pagenames.get(currentCategory)[0]));
	}
	
	//获取当前category的page总数
	public int getPageTotal() {
		// Reads the length of the current category's array, so the total follows any change to
		// currentCategory.
		return category_pagenames.get(currentCategory).length;
	}
	
	//初始化resouce ID;
	public void initPageID() {
		pageID.put("dog1_1.png", R.drawable.dog_1);
		pageID.put("dog1_2.png", R.drawable.dog_2);
		pageID.put("dog1_3.png", R.drawable.dog_3);
		pageID.put("dog1_4.png", R.drawable.dog_4);
		pageID.put("dog1_5.png", R.drawable.dog_5);
		pageID.put("dog1_6.png", R.drawable.dog_6);
		pageID.put("dog1_7.png", R.drawable.dog_7);
		pageID.put("dog1_8.png", R.drawable.dog_8);
		pageID.put("dog1_9.png", R.drawable.dog_9);
		pageID.put("dog1_10.png", R.drawable.dog_10);
		pageID.put("dog1_11.png", R.drawable.dog_11);
		pageID.put("dog1_12.png", R.drawable.dog_12);
		pageID.put("dog1_13.png", R.drawable.dog_13);
		pageID.put("dog1_14.png", R.drawable.dog_14);
		pageID.put("dog1_15.png", R.drawable.dog_15);
		pageID.put("dog1_16.png", R.drawable.dog_16);
		pageID.put("dog1_17.png", R.drawable.dog_17);
		pageID.put("dog1_18.png", R.drawable.dog_18);
		pageID.put("dog1_19.png", R.drawable.dog_19);
		pageID.put("dog1_20.png", R.drawable.dog_20);
		pageID.put("dog1_21.png", R.drawable.dog_21);
		pageID.put("dog1_22.png", R.drawable.dog_22);
		pageID.put("dog1_23.png", R.drawable.dog_23);
		pageID.put("dog1_24.png", R.drawable.dog_24);
		pageID.put("dog1_25.png", R.drawable.dog_25);
		pageID.put("dog1_26.png", R.drawable.dog_26);
		pageID.put("dog1_27.png", R.drawable.dog_27);
		pageID.put("dog1_28.png", R.drawable.dog_28);
		pageID.put("dog1_29.png", R.drawable.dog_29);
	}
	
	//初始化求解答的ID;
	public void initSolution() {
		solutionsHM.put("question_1.png", R.drawable.solution_1);
		solutionsHM.put("question_2.png", R.drawable.solution_2);
		solutionsHM.put("question_3.png", R.drawable.solution_3);
		solutionsHM.put("question_4.png", R.drawable.solution_4);
		solutionsHM.put("question_5.png", R.drawable.solution_5);
		solutionsHM.put("question_6.png", R.drawable.solution_6);
		solutionsHM.put("question_7.png", R.drawable.solution_7);
		solutionsHM.put("question_8.png", R.drawable.solution_8);
		solutionsHM.put("question_9.png", R.drawable.solution_9);
		solutionsHM.put("question_10.png", R.drawable.solution_10);
		solutionsHM.put("question_11.png", R.drawable.solution_11);
		solutionsHM.put("question_12.png", R.drawable.solution_12);
		solutionsHM.put("question_13.png", R.drawable.solution_13);
		solutionsHM.put("question_14.png", R.drawable.solution_14);
		solutionsHM.put("question_15.png", R.drawable.solution_15);
		solutionsHM.put("question_16.png", R.drawable.solution_16);
		solutionsHM.put("question_17.png", R.drawable.solution_17);
		solutionsHM.put("question_18.png", R.drawable.solution_18);
		solutionsHM.put("question_19.png", R.drawable.solution_19);
		solutionsHM.put("question_20.png", R.drawable.solution_20);
		solutionsHM.put("question_21.png", R.drawable.solution_21);
		solutionsHM.put("question_22.png", R.drawable.solution_22);
		solutionsHM.put("question_23.png", R.drawable.solution_23);
		solutionsHM.put("question_24.png", R.drawable.solution_24);
		solutionsHM.put("question_25.png", R.drawable.solution_25);
		solutionsHM.put("question_26.png", R.drawable.solution_26);
		solutionsHM.put("question_27.png", R.drawable.solution_27);
		solutionsHM.put("question_28.png", R.drawable.solution_28);
		solutionsHM.put("question_29.png", R.drawable.solution_29);
	}
	
	//初始化questionimage id;
	public void initQuestionImageId() {
		pageQuestionID.put("question_1.png", R.drawable.question_1);
		pageQuestionID.put("question_2.png", R.drawable.question_2);
		pageQuestionID.put("question_3.png", R.drawable.question_3);
		pageQuestionID.put("question_4.png", R.drawable.question_4);
		pageQuestionID.put("question_5.png", R.drawable.question_5);
		pageQuestionID.put("question_6.png", R.drawable.question_6);
		pageQuestionID.put("question_7.png", R.drawable.question_7);
		pageQuestionID.put("question_8.png", R.drawable.question_8);
		pageQuestionID.put("question_9.png", R.drawable.question_9);
		pageQuestionID.put("question_10.png", R.drawable.question_10);
		pageQuestionID.put("question_11.png", R.drawable.question_11);
		pageQuestionID.put("question_12.png", R.drawable.question_12);
		pageQuestionID.put("question_13.png", R.drawable.question_13);
		pageQuestionID.put("question_14.png", R.drawable.question_14);
		pageQuestionID.put("question_15.png", R.drawable.question_15);
		pageQuestionID.put("question_16.png", R.drawable.question_16);
		pageQuestionID.put("question_17.png", R.drawable.question_17);
		pageQuestionID.put("question_18.png", R.drawable.question_18);
		pageQuestionID.put("question_19.png", R.drawable.question_19);
		pageQuestionID.put("question_20.png", R.drawable.question_20);
		pageQuestionID.put("question_21.png", R.drawable.question_21);
		pageQuestionID.put("question_22.png", R.drawable.question_22);
		pageQuestionID.put("question_23.png", R.drawable.question_23);
		pageQuestionID.put("question_24.png", R.drawable.question_24);
		pageQuestionID.put("question_25.png", R.drawable.question_25);
		pageQuestionID.put("question_26.png", R.drawable.question_26);
		pageQuestionID.put("question_27.png", R.drawable.question_27);
		pageQuestionID.put("question_28.png", R.drawable.question_28);
		pageQuestionID.put("question_29.png", R.drawable.question_29);
	}
	
	//初始化题库
	public void initQuestionLib() {
		// Clearing first makes the pool hold exactly one copy of each name for a new round, with
		// no leftovers from an unfinished one.
		questionLibArr.clear();
		// Copies the names of whatever category is selected when this is called.
		for(int i = 0 ; i < category_pagenames.get(currentCategory).length; i++) {
			questionLibArr.add(category_pagenames.get(currentCategory)[i]);
		}
	}
	
	//从题库中抽取一道题；
	public Bitmap getAQuestion() {
		Bitmap ret = null;
		// An empty pool yields null, which callers use as the signal that every question has been
		// asked.
		if(questionLibArr.size() > 0) {
			Random r = new Random();
			// nextInt(size) gives 0 to size - 1, so with 5 names left the index lies in 0..4.
			int index = r.nextInt(questionLibArr.size());
			
			currentQuestion = questionLibArr.get(index); //get当前的题目
			// Removing the drawn name prevents repeats within a round; after as many draws as the
			// array had names, the pool is empty.
			questionLibArr.remove(index);
			ret = BitmapFactory.decodeResource(mySurfaceView.getResources(), 
					pageQuestionID.get(currentQuestion));
		}
		return ret;
	}
	
	//获得当前题目的正确答案的图片
	public Bitmap getSolutionRight() {
		// Reads currentQuestion, so this must follow getAQuestion.
		return BitmapFactory.decodeResource(mySurfaceView.getResources(), 
				solutionsHM.get(currentQuestion));
	}
	
	//获得当前题目的两个错误答案的图片
	public Bitmap[] getSolutionError() {
		Random r = new Random();
		
		// nextInt throws IllegalArgumentException when its bound is not positive, and the rerolls
		// below need at least three pages to find two distinct wrong answers.
		int index = r.nextInt(category_pagenames.get(currentCategory).length);
		
		// Rerolls while the picked name is the current question. The names compare by identity,
		// which matches because currentQuestion comes from the pool, and the pool was copied from
		// this same array.
		while(category_pagenames.get(currentCategory)[index] == currentQuestion) {
			index = r.nextInt(category_pagenames.get(currentCategory).length);
		}
		
    	  Bitmap b0 = BitmapFactory.decodeResource(mySurfaceView.getResources(), 
    			  solutionsHM.get(category_pagenames.get(currentCategory)[index]));
    	  
    	  
    	  int index2 = r.nextInt(category_pagenames.get(currentCategory).length);
			
    	  // The second pick must differ from the first pick and from the current question, so the
    	  // two wrong answers are distinct; with 29 names, each reroll succeeds with a chance of
    	  // 27 in 29.
    	  while(index2 == index || category_pagenames.get(currentCategory)[index2] == currentQuestion) {
    		  index2 = r.nextInt(category_pagenames.get(currentCategory).length);
		  }
    	  
    	  Bitmap b1 = BitmapFactory.decodeResource(mySurfaceView.getResources(), 
    			  solutionsHM.get(category_pagenames.get(currentCategory)[index2]));
		
		// Returned in pick order; setSolution places element 0 before element 1 on the buttons.
		Bitmap[] b = new Bitmap[]{b0,b1};
		
		return b;
	}

}

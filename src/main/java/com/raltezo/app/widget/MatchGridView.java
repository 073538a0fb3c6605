/*
 * GridView that is measured to show all its rows, so it can sit inside a scrolling parent without
 * its own scrolling.
 */
package com.raltezo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MatchGridView extends GridView {
	public MatchGridView(Context context) { 
		super(context);
		} 

	public MatchGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	  public MatchGridView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }
	  
		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			        // The AT_MOST limit uses Integer.MAX_VALUE >> 2 because a measure spec keeps
			        // its mode in the top two bits.
			        super.onMeasure(widthMeasureSpec, 
			        MeasureSpec. makeMeasureSpec(Integer.MAX_VALUE >> 2,
			        MeasureSpec.AT_MOST)); 
		    }
}

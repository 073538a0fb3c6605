/*
 * Holds public references to the image and text views of one match item, for direct assignment.
 */
package com.raltezo.app.bean;

import android.widget.ImageView;
import android.widget.TextView;

public class Match {
	public ImageView header_iv;
	public TextView level_tv;
	public TextView userName_tv;
	public TextView totalPrice_tv;
	public TextView matchPrice_tv;
	public TextView collect_tv;
	public ImageView match_iv;
}

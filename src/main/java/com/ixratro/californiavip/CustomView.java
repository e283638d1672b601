/*
 * An AbsoluteLayout subclass holding a title, a bitmap and preset position numbers as fields; its
 * constructor only passes the context on.
 */
package com.ixratro.californiavip;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.AbsoluteLayout;

public class CustomView extends AbsoluteLayout {

	private int left=0;
	private int top=0;
	private int right=60;
	private int bottom=20;
	public String titleName ="new point";
	public Bitmap bitmap;
	public int y = 22;
	
	public CustomView(Context context) {
		super(context);		
	}
	
}

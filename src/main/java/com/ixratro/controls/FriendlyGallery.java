package com.ixratro.controls;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Gallery that decides per gesture whether to page sideways or to scroll the current item
 * vertically.
 */
public class FriendlyGallery extends Gallery {

    // The constructors reset spacing, fading edges and alpha of the gallery.
    public FriendlyGallery(Context context){
                super(context);
                
                super.setSpacing(0);
                super.setFadingEdgeLength(0);
                super.setAnimationCacheEnabled(true);
                super.setUnselectedAlpha(100);
    }
    public FriendlyGallery(Context context, AttributeSet attrs){
                super(context, attrs);
                
                super.setSpacing(0);
                super.setFadingEdgeLength(0);
                super.setAnimationCacheEnabled(true);
                super.setUnselectedAlpha(100);
    }

    private int childWidth;

    // The ScrollView inside the gallery view will be set only when it is current. 
    // It may be null in which case we can't scroll anyway.
    FriendlyGallery anotherGallery;
    /**
     * Replaced on each intercepted touch by the selected item's scroll view, so it can be null.
     */
    FriendlyScrollView currScrollView=null;
    HorizontalScrollView hsv;
    boolean isSrollChanged;
    /**
     * Set once the first significant move has fixed the gesture direction, and cleared on each
     * press.
     */
    public boolean isFired=false;
    
//  offset x and offset y of the press event 
    
    int movX;
    int movY;
    int offsetX;
    int offsetY;
    int selectedPosition;
    
    
    /**
     * Records the press origin, fixes the direction on the first move past its threshold, and
     * reports the position after release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX=(int)event.getRawX();
        int eventY=(int)event.getRawY();
        if(event.getAction()==MotionEvent.ACTION_DOWN)
        {
            isFired = false;
            isHorizontalScroll = false;
            offsetX=(int)event.getRawX();
            offsetY=(int)event.getRawY();
            selectedPosition=getSelectedItemPosition();
           isSrollChanged = false;
        }
        else if(event.getAction()==MotionEvent.ACTION_MOVE)
        {
                     // Raw screen coordinates keep the delta steady while the gallery itself moves
                     // under the finger.
                     movX=eventX-offsetX;
                    movY=eventY-offsetY;
                    // the first significant movement decides the gesture direction
                    if((movX>2 || movX<-2) && !isFired){
                    	isFired = true;
                    	isHorizontalScroll=true;
                    }
                    if((movY>5 || movY<-5) && !isFired){
                    	isFired =true;
                    	isHorizontalScroll=false;
                    }
                    // Only the first upward move past 5 pixels resamples the position, reduced
                    // modulo 5, e.g. 12 becomes 2.
                    if(!isSrollChanged && movY<-5){
                    	selectedPosition=getSelectedItemPosition();
                    	selectedPosition=selectedPosition%5;
                    	isSrollChanged = true;
                    }
                    else if(!isSrollChanged && movY>5){
                    	selectedPosition=getSelectedItemPosition();
                    	isSrollChanged = true;
                    }
        }
        else if(event.getAction()==MotionEvent.ACTION_UP)
        {
        	// report the selected position once the gallery has settled
        	new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						selectedPosition=getSelectedItemPosition();
						if(viewChangeListener!=null)
							viewChangeListener.selectedViewPosition(selectedPosition);
					}
				}, 200);
        }
        // The gallery's own handling always runs, whatever direction was chosen.
        return super.onTouchEvent(event);
    }
    private FoodItemChangeListener viewChangeListener;
   
    public void setListener(FoodItemChangeListener viewChangeListener){
    	this.viewChangeListener = viewChangeListener;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

            // The selected item is either the scroll view itself or a layout whose second child is
            // cast to one; another child type there throws ClassCastException.
            View v = this.getCurrScrollView();

            if (v instanceof FriendlyScrollView){
                    currScrollView = (FriendlyScrollView)v;
            }
            else if(v instanceof LinearLayout)
            {
                    currScrollView = (FriendlyScrollView) ((LinearLayout)v).getChildAt(1);
            }
            
            return super.onInterceptTouchEvent(ev);
    }

    boolean isHorizontalScroll=false;

    public void setScrollView(HorizontalScrollView sView_AfterAndAll_Collection) {
            hsv=sView_AfterAndAll_Collection;
    }

    /**
     * Always consumes the scroll; vertical deltas move only the current item's scroll view, and
     * are dropped when it is null.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                    float distanceY) {

            // For a horizontal gesture the gallery scrolls itself. Otherwise the
            // scrolling is passed on to the ScrollView of the current item.
            if(isHorizontalScroll)
            {
                    super.onScroll(e1, e2, distanceX, distanceY);
            }

            else if (currScrollView != null) {
            	currScrollView.scrollBy(0, (int)distanceY);
            }
            return true;

    }
    
   

    /**
     * Flinging is disabled; the event is always consumed.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY) {

    // Returning true without calling super stops fling momentum from paging the gallery.
    return true;

    }

    /**
     * 
     * @return the selected view of the gallery. Can return null if there is
     * no adapter or the first visible position equals the item count.
     */
    private View getCurrScrollView() {
            
            int pos = getFirstVisiblePosition();
            // Returns null with no adapter, or when the first visible position equals the item
            // count.
            if (getAdapter() == null || pos == getAdapter().getCount())
                    return null;
            View v =  getSelectedView();
            return v;
    }

    
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            
    }
	public void setFriendlyGallery(FriendlyGallery galleryNextRacesView) {
		anotherGallery=galleryNextRacesView;
	}
	public void setFriendlyScrollView(FriendlyScrollView currScrollView1) {
		currScrollView = currScrollView1;
	}
	
	
	
}

package com.belletra.jsbc.view2d.selectcar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of pages of which one fills the view. A swipe longer than the threshold (pixels) moves
 * one page; any move to another page tells the listener.
 */
public class CarPager extends ViewGroup {

	private final int swipeThreshold;
	private int page;
	private float downX;
	private OnIndexChangeListener listener;

	public CarPager(Context context, AttributeSet attrs, int swipeThreshold, int startPage) {
		super(context, attrs);
		this.swipeThreshold = swipeThreshold;
		this.page = startPage;
	}

	public void setOnIndexChangeListener(OnIndexChangeListener listener) {
		this.listener = listener;
	}

	public void scrollToPage(int page) {
		boolean changed = page != this.page;
		this.page = page;
		scrollTo(page * getWidth(), 0);
		if (changed && listener != null) {
			listener.onIndexChanged(page);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		scrollTo(page * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// A tap goes to the car; a drag past the threshold becomes a swipe of the pager.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		}
		return event.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(event.getX() - downX) > swipeThreshold;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			int next = page;
			if (dx < -swipeThreshold && page < getChildCount() - 1) {
				next = page + 1;
			} else if (dx > swipeThreshold && page > 0) {
				next = page - 1;
			}
			scrollToPage(next);
			break;
		}
		return true;
	}
}

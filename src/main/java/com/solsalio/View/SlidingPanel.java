/*
 * A LinearLayout with a handle view and a content view that slides, driven by touch, click and
 * gesture listeners that share its fields. The listeners set state to ABOUT_TO_ANIMATE, TRACKING
 * or FLYING and post settleRunnable. dispatchDraw shifts drawing to match. resetAndRefresh ends a
 * move by updating the handle image and notifying the state listener. Directions 0 and 1 slide
 * vertically and the others horizontally; 0 and 2 slide toward negative offsets.
 */
package com.solsalio.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.solsalio.Controller.ExchangeDataService;
import com.solsalio.View.res.DrawableIds;

import java.util.ArrayList;

class SlidingPanel extends LinearLayout {
	GestureDetector gestureDetector;
	PanelGestureListener gestureListener;
	View.OnTouchListener touchListener;
	/**
	 * Slide distances in pixels, refreshed from the content view's size on every layout.
	 */
	int slideWidth;
	int slideHeight;
	public int closedIndex;
	public int openedIndex;
	public boolean isStatic;
	public boolean isOpen;
	public boolean isLocked;
	public boolean isBusy;
	public int lastState;
	public Drawable openedDrawable;
	public Drawable closedDrawable;
	public View contentView;
	public View arrowView;
	public View handleView;
	int orientation;
	int direction;
	int duration;
	PanelState state;
	float translateY;
	float translateX;
	Interpolator interpolator;
	TranslateAnimation slideAnimation;
	boolean isTracking;
	float flingVelocity;
	public Context context;
	public ArrayList items;
	private PanelStateListener stateListener;
    ExchangeDataService dataService;
	Runnable settleRunnable;
	Animation.AnimationListener animationListener;

	public SlidingPanel(Context context, int direction, boolean isStatic,
			ExchangeDataService dataService) {
        super(context);
		isBusy = false;
		closedIndex = -1;
		openedIndex = -1;
		this.isStatic = false;
		this.isLocked = false;
		touchListener = new PanelTouchListener(this);
		settleRunnable = new SettleRunnable(this);
		items = new ArrayList();
		animationListener = new PanelAnimationListener(this);
		// Context must be set before setDirection, which passes this.context to the drawable
		// lookups. isStatic is set first so that static panels skip loading handle images.
		this.context = context;
		this.isStatic = isStatic;
		duration = 1000;
		setDirection(direction, context);
		isTracking = false;
		state = PanelState.READY;
		gestureListener = new PanelGestureListener(this);
		gestureDetector = new GestureDetector(gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
        this.dataService = dataService;
	}

	/**
	 * Limits f to the range j to k; e.g. clamp(-350, -300, 0) gives -300.
	 */
	final float clamp(float f, int j, int k) {
		return Math.min(Math.max(f, j), k);
	}

	final void resetAndRefresh() {
		// Static panels keep their handle background; others show the opened or closed image
		// matching isOpen.
		if (!isStatic) {
			if (isOpen && openedDrawable != null) {
				handleView.setBackgroundDrawable(openedDrawable);
			} else if (!isOpen && closedDrawable != null) {
				handleView.setBackgroundDrawable(closedDrawable);
			}
		}
		isBusy = false;
		notifyListener();
	}

	public void setDirection(int direction, Context context) {
		this.direction = direction;
		// 方向 0、1 为竖直排列，其余为水平排列
		orientation = this.direction == 0 || this.direction == 1 ? 1 : 0;
		setOrientation(orientation);
		if (!isStatic) {
			if (this.direction == 1) {
				closedDrawable = context.getResources().getDrawable(
						DrawableIds.getAltHandleClosed(this.context));
				openedDrawable = context.getResources().getDrawable(
						DrawableIds.getAltHandleOpened(this.context));
			} else {
				closedDrawable = context.getResources().getDrawable(
						DrawableIds.getHandleClosed(this.context));
				openedDrawable = context.getResources().getDrawable(
						DrawableIds.getHandleOpened(this.context));
			}
		}
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void setStateListener(PanelStateListener panelstatelistener) {
		stateListener = panelstatelistener;
	}

	/**
	 * The flag is stored inverted, so in the animated path isOpen holds the state being left, as
	 * the click and gesture listeners set it. setOpen(true, true) marks the panel closed, shows
	 * the content when showMode is 0, and posts the settle step.
	 */
	public void setOpen(boolean isOpen, boolean animate) {
		this.isOpen = !isOpen;
		if (animate) {
			state = PanelState.ABOUT_TO_ANIMATE;
			if (!this.isOpen) {
                if (dataService.getConfig().showMode == 0)
                {
                    contentView.setVisibility(View.VISIBLE);
                }
			}
			post(settleRunnable);
		} else {
			int i;
			if (isOpen) {
				i = android.view.View.VISIBLE;
			} else {
				i = android.view.View.GONE;
			}
			contentView.setVisibility(i);
			resetAndRefresh();
		}
	}

	public boolean isContentVisible() {
		return contentView.getVisibility() == View.VISIBLE;
	}

	public void hideHint() {
		if (arrowView != null) {
			arrowView.setVisibility(View.GONE);
		}
	}

	public void showHint() {
		if (arrowView != null) {
			arrowView.setVisibility(View.VISIBLE);
			// Fades the arrow in over 300 ms, once, and makes it clickable.
			AlphaAnimation alphaanimation = new AlphaAnimation(0.0F, 1.0F);
			alphaanimation.setDuration(300L);
			alphaanimation.setRepeatCount(0);
			arrowView.setAnimation(alphaanimation);
			alphaanimation.startNow();

			arrowView.setOnClickListener(new HintClickListener(this));
		}
	}

	/**
	 * Non-static panels take drags on the handle and report shown with a null view; static panels
	 * take clicks and pass the handle to onPanelShown.
	 */
	public void notifyListener() {
		if (!isStatic) {
			handleView.setOnTouchListener(touchListener);
			if (stateListener != null) {
				if (isContentVisible()) {
					stateListener.onPanelShown(this, null);
				} else {
					stateListener.onPanelHidden(this);
				}
			}
		} else {
			if (isContentVisible()) {
				if (stateListener != null) {
					stateListener.onPanelShown(this, handleView);
				}
			} else if (stateListener != null) {
				stateListener.onPanelHidden(this);
			}
			handleView.setOnClickListener(new PanelClickListener(this));
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Before an opening animation, content that is not open is drawn at its collapsed offset.
		// E.g. with slideHeight 300, direction 0 translates by -300 and direction 1 by +300.
		if (state == PanelState.ABOUT_TO_ANIMATE && !isOpen) {
			// 打开动画开始前，先把内容移到收起的位置
			int i = orientation != 1 ? slideWidth : slideHeight;
			int k;
			// The loop body runs at most once, acting as an if that skips a zero shift.
			for (k = direction != 2 && direction != 0 ? i : -i; k != 0;) {
				if (orientation == 1) {
					canvas.translate(0.0F, k);
				} else {
					canvas.translate(k, 0.0F);
				}
				break;
			}
		}
		// While dragging or flinging, draws at the offsets set by the gesture listener.
		if (state == PanelState.TRACKING || state == PanelState.FLYING) {
			canvas.translate(translateX, translateY);
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Requires handleView and contentView to be set; they are re-added so that their order
		// matches the slide direction.
		removeView(handleView);
		removeView(contentView);

		if (direction == 0 || direction == 2) {
			addView(contentView);
			addView(handleView);
		} else {
			addView(handleView);
			addView(contentView);
		}
		if (openedDrawable != null) {
			handleView.setBackgroundDrawable(openedDrawable);
		}
		// Content that is not visible becomes GONE, so it takes no room in the layout.
		if (!isContentVisible())
			contentView.setVisibility(View.GONE);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		slideWidth = contentView.getWidth();
		slideHeight = contentView.getHeight();
	}
}

/*
 * Draggable, tap-selectable, resizable image tile inflated from a layout and kept near its
 * parent's edges pRight and pBottom. A quick tap toggles a selection border with scale and delete
 * buttons; a drag moves the view by offsets, and pulling it a third of the image past an edge
 * shows a holder overlay and marks it for deletion. On release a marked tile is hidden, otherwise
 * it is nudged back inside. The scale button resizes through layout params, clamped to between a
 * quarter and double the size seen at the first touch. childLeft and childTop record the settled
 * position that MatchBoardLayout restores on later layout passes.
 */
package com.raltezo.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltezo.app.R;

public class MatchBoardImageView extends RelativeLayout {

	private ImageView matchBoardImageView;
	private ImageView matchBoardRotateButton;
	private ImageView matchBoardScaleButton;
	private ImageView matchBoardImageViewHolder;
	private ImageView matchBoardDeleteButton;
	/**
	 * Right and bottom limits of the allowed area; only the three-argument constructor sets them,
	 * otherwise both are 0.
	 */
	private int pRight;
	private int pBottom;
	/**
	 * Set by the delete button or by dragging too far off an edge; a set flag hides the tile on
	 * release.
	 */
	boolean isDelete = false;
	private boolean isFristTouch = true;
	private int lastX = 0;
	private int lastY = 0;
	private int childLeft = 0;
	private int childTop = 0;
	float ratio = 0;
	private long actionDownTime = 0;
	private boolean isSelectedState = false;
	/**
	 * Size at the first touch, the base for the scale clamps; the aspect ratio snaps back to it
	 * when a clamp applies.
	 */
	int initialViewWidth;
	int initialViewHeight;
	/**
	 * Raw screen point of the scale-button press, and the view size at that moment, from which
	 * each move computes the ratio.
	 */
	float scaleX;
	float scaleY;
	int scaleWidth;
	int scaleHeight;
	private int goodId;

	public MatchBoardImageView(Context context, int pRight, int pBottom) {
		super(context);
		this.pRight = pRight;
		this.pBottom = pBottom;
		init(context);
	}

	public MatchBoardImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MatchBoardImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);

	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(
				R.layout.view_match_board_image_view, this, true);
		matchBoardImageView = (ImageView) findViewById(R.id.id_small_img);
		matchBoardRotateButton = (ImageView) findViewById(R.id.id_icon_rotate);
		matchBoardScaleButton = (ImageView) findViewById(R.id.id_icon_scale);
		matchBoardImageViewHolder = (ImageView) findViewById(R.id.id_small_img_holder);
		matchBoardDeleteButton = (ImageView) findViewById(R.id.id_icon_delete);

		matchBoardDeleteButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				isDelete = true;
				setVisibility(GONE);
			}
		});

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// touch down x
			lastX = x;
			// touch down y
			lastY = y;
			// Puts this tile last among its siblings, which MatchBoardLayout treats as the one
			// that keeps its selection.
			bringToFront();
			if (isFristTouch) {
				initialViewWidth = this.getWidth();
				initialViewHeight = this.getHeight();
				isFristTouch = false;
			}
			actionDownTime = System.currentTimeMillis();
			break;

		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release within 200 ms of the down counts as a tap and toggles selection;
			// deselecting rechecks the edges, which may leave the border shown.
			if (System.currentTimeMillis() - actionDownTime < 200) {
				if (isSelectedState == false) {
					matchBoardImageView
							.setBackgroundResource(R.drawable.view_selected_border);
					matchBoardScaleButton.setVisibility(View.VISIBLE);
					matchBoardDeleteButton.setVisibility(View.VISIBLE);
					isSelectedState = true;
				} else {
					matchBoardImageView.setBackgroundColor(Color.TRANSPARENT);
					matchBoardScaleButton.setVisibility(View.INVISIBLE);
					matchBoardDeleteButton.setVisibility(View.GONE);
					isSelectedState = false;
					checkViewedges();
				}
			}
			if (isDelete == false) {
				// Pulls the tile back just inside the 10 px slack: left at -30 gives -30 + 10 =
				// -20, so it shifts right by 20 to left -10. The top snaps to 0 and right and
				// bottom to 10 past pRight and pBottom.
				if (getLeft() + 10 <= 0) {
					this.offsetLeftAndRight(-(getLeft() + 10));
				}
				if (getRight() - 10 >= pRight) {
					this.offsetLeftAndRight(-(getRight() - 10 - pRight));
				}
				if (getTop() <= 0) {
					this.offsetTopAndBottom(-(getTop()));
				}
				if (getBottom() - 10 >= pBottom) {
					this.offsetTopAndBottom(-(getBottom() - 10 - pBottom));
				}
			} else {
				setVisibility(GONE);
			}
			// The settled position is stored because offsets are lost on the next layout pass,
			// which uses these values.
			childLeft = getLeft();
			childTop = getTop();
			break;

		case MotionEvent.ACTION_MOVE:
			matchBoardImageView.setBackgroundColor(Color.TRANSPARENT);
			matchBoardScaleButton.setVisibility(View.INVISIBLE);
			matchBoardDeleteButton.setVisibility(View.GONE);
			isSelectedState = false;
			// lastX and lastY are not updated on moves: getX is relative to this view, which moves
			// with the finger, so the delta is measured from the same local point each time.
			int dx = x - lastX;
			int dy = y - lastY;

			offsetLeftAndRight(dx);
			offsetTopAndBottom(dy);

			checkViewedges();

			// Tolerance is a third of the image on each side: with a 300 px image, left at -90
			// stays, while -100 shows the holder and marks the tile for deletion.
			if (getLeft() > -(matchBoardImageView.getWidth() / 3)
					&& getTop() > -(matchBoardImageView.getHeight() / 3)
					&& (getRight() - pRight) < (matchBoardImageView.getWidth() / 3)
					&& (getBottom() - pBottom) < (matchBoardImageView.getHeight() / 3)) {
				matchBoardImageViewHolder.setVisibility(GONE);
				isDelete = false;
			} else {
				childLeft = getLeft();
				childTop = getTop();
				matchBoardImageViewHolder.setVisibility(VISIBLE);
				matchBoardImageViewHolder.bringToFront();
				isDelete = true;
			}
			break;
		}
		if (matchBoardScaleButton.isInTouchMode()) {
			// Reinstalled on every touch event. It reacts only to touches on the scale button
			// itself.
			matchBoardScaleButton.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					float x = event.getRawX();
					float y = event.getRawY();
					int newWidth = 0, newHeight = 0;
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						scaleX = x;
						scaleY = y;
						scaleWidth = getWidth();
						scaleHeight = getHeight();
						break;
					case MotionEvent.ACTION_MOVE:
						// The ratio comes from the smaller of the two drag deltas: scaleWidth 200
						// with x +50 and y +80 gives (50 + 200) / 200 = 1.25.
						if ((x - scaleX) <= (y - scaleY)) {
							ratio = (float) (x - scaleX + scaleWidth)
									/ (float) scaleWidth;
						} else {
							ratio = (float) (y - scaleY + scaleHeight)
									/ (float) scaleHeight;
						}
						newWidth = (int) (scaleWidth * ratio);
						newHeight = (int) (scaleHeight * ratio);

						// Clamps on the longer initial side; a clamped size is taken wholly from
						// the initial dimensions.
						if (initialViewWidth > initialViewHeight) {
							if (newWidth < (initialViewWidth / 4)) {
								newWidth = initialViewWidth / 4;
								newHeight = initialViewHeight / 4;
							} else if (newWidth > (initialViewWidth * 2)) {
								newWidth = initialViewWidth * 2;
								newHeight = initialViewHeight * 2;
							}
						} else {
							if (newHeight < (initialViewHeight / 4)) {
								newHeight = initialViewHeight / 4;
								newWidth = initialViewWidth / 4;
							} else if (newHeight > (initialViewHeight * 2)) {
								newHeight = initialViewHeight * 2;
								newWidth = initialViewWidth * 2;
							}
						}

						Log.d("Event", ratio
								+ "ratio: ");
						// Writing the layout params requests a new layout at the new size.
						ViewGroup.LayoutParams params = getLayoutParams();
						params.width = (int) newWidth;
						params.height = (int) newHeight;
						setLayoutParams(params);
						break;
					case MotionEvent.ACTION_UP:
						break;
					}
					return true;
				}
			});
		}
		
		return true;
	}

	/**
	 * Shows the border and records the position when any edge is out of bounds (the left edge has
	 * 10 px slack); otherwise clears the border.
	 */
	private void checkViewedges() {
		if (!(getLeft()+ 10 > 0 && getTop() > 0 && getRight()+ 10 < pRight && getBottom() < pBottom)) {
			childLeft = getLeft();
			childTop = getTop();
			matchBoardImageView
					.setBackgroundResource(R.drawable.view_selected_border);
		} else {
			matchBoardImageView.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	public ImageView getMatchBoardImageView() {
		return matchBoardImageView;
	}

	/**
	 * Clears only the selection visuals; isSelectedState is left unchanged, so callers reset it
	 * themselves.
	 */
	public void cleanImageBackgroud() {
		matchBoardImageView.setBackgroundColor(Color.TRANSPARENT);
		matchBoardScaleButton.setVisibility(View.INVISIBLE);
		matchBoardDeleteButton.setVisibility(View.GONE);
	}

	public int getChildLeft() {
		return childLeft;
	}

	public int getChildTop() {
		return childTop;
	}

	public void setChildLeft(int childLeft) {
		this.childLeft = childLeft;
	}

	public void setChildTop(int childTop) {
		this.childTop = childTop;
	}

	public boolean isDelete() {
		return isDelete;
	}

	public int getGoodId() {
		return goodId;
	}

	public void setGoodId(int goodId) {
		this.goodId = goodId;
	}

	public boolean isSelectedState() {
		return isSelectedState;
	}

	public void setIsSelectedState(boolean isSelectedState) {
		this.isSelectedState = isSelectedState;
	}
}

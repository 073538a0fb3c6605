/*
 * Turns a ViewPager into an endlessly looping, self-advancing banner with dot indicators.
 * setBannerAdapter builds one dot per real page, wraps the caller's adapter in CustomPagerAdapter
 * (which reports Integer.MAX_VALUE pages and maps each position back by modulo), jumps to a start
 * page and posts the first advance. The listener installed by initData reports every selected page
 * to ImageHandler and recolours the dots; a drag start pauses the advances and returning to idle
 * reposts one after 3000 ms. ImageHandler keeps the current virtual page and a weak reference to
 * the view, and each advance schedules the next. setViewPagerScrollSpeed can swap in
 * FixedSpeedScroller through reflection.
 */
package com.raltezo.app.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.raltezo.app.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Use adapter to drive Viewpager
 * and add indicator images to the given LinearLayout
 * @a initData initialize current data status
 * @a setBannerAdapter setAdapter and add indicator images
 * @a initIndicator add indicator images
 * @a addOnPageChangeListener listen when current page changing , setImageState
 */
public class LoopViewpager extends ViewPager {

	/**
	 * Wrapper built by setBannerAdapter; it is what the pager actually holds.
	 */
	private CustomPagerAdapter mAdapter;
	/**
	 * Created in initData and shared by the page listener and by ImageHandler itself, which
	 * reposts to it.
	 */
	ImageHandler mImageHandler;
	/**
	 * One dot per real page, filled by initIndicator; its length is the modulus used to pick the
	 * red dot, so setBannerAdapter must run before any page is selected.
	 */
	ImageView[] indicatorImages;

	public LoopViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData();
	}

	public LoopViewpager(Context context) {
		super(context);
		initData();
	}

	private void initData() {
		// The overriding addOnPageChangeListener registers this class's own listener when given
		// null, so passing null here installs that listener. Any other listener is registered
		// as passed.
		addOnPageChangeListener(null);
		mImageHandler = new ImageHandler(new WeakReference<LoopViewpager>(this));
	}

	public void setBannerAdapter(PagerAdapter adapter, LinearLayout indicator) {
		// Dots are built before the adapter is set because setCurrentItem below can fire
		// onPageSelected, which reads indicatorImages.
		initIndicator(indicator, adapter.getCount());
		mAdapter = new CustomPagerAdapter(this, adapter);
		super.setAdapter(mAdapter);
		// Starts far from zero so the user can also swipe backwards; count*1000 is a multiple of
		// count, so it is real page 0, matching the red first dot. With 5 pages it starts at 5000,
		// and 5000 % 5 = 0.
		this.setCurrentItem(adapter.getCount() * 1000);
		// Message 1 is MSG_UPDATE_IMAGE, so the first automatic advance comes 4000 ms after setup.
		mImageHandler.sendEmptyMessageDelayed(1, 4000);

	}
	/**
	 * 利用反射创建ViewPagerScroller使其间接代理ViewPager的原生Scroller
	 * 同时传入自定义时间
	 */
	public void setViewPagerScrollSpeed() {
		try {
			// ViewPager keeps its scroller in the private field mScroller; replacing it makes
			// every page scroll take FixedSpeedScroller's 1800 ms. If the lookup or set throws,
			// the trace is printed and the existing scroller stays.
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			FixedSpeedScroller mScroller = new FixedSpeedScroller(this,getContext());
			mField.set(this, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	 /**
	  *获得原始Scroller对象的方法，反射获得
	  */
	public Scroller getOriginalScroller(){
		// Stays null, and is returned as null, when the reflective read fails.
		Scroller mScroller = null;
		try {
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			mScroller = (Scroller) mField.get(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mScroller;
	}

	@Override
	public void addOnPageChangeListener(OnPageChangeListener listener) {
		if (listener != null) {
			super.addOnPageChangeListener(listener);
			return;
		}

		super.addOnPageChangeListener(new OnPageChangeListener() {
			// 当前页改变时调用
			@Override
			public void onPageSelected(int position) {
				// 记录当前的页号，避免播放的时候页面显示不正确
				mImageHandler.sendMessage(Message.obtain(mImageHandler,
						ImageHandler.MSG_PAGE_CHANGED, position, 0));
				// Maps the virtual position back to a dot: position 5003 with 5 dots lights dot 3.
				final int selectItem = position % indicatorImages.length;
				setIndicatorImageState(selectItem);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// State 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING; settling (2) is
				// ignored. The stop message pauses by making the handler drop the pending advance,
				// and idle schedules a new one 3000 ms later.
				switch (state) {
				case 0:
					mImageHandler.sendEmptyMessageDelayed(
							ImageHandler.MSG_UPDATE_IMAGE, 3000);
					break;
				case 1:
					mImageHandler.sendEmptyMessage(ImageHandler.MSG_STOP_TIMER);
					break;
				}
			}
		});
	}

	/**
	 * init indicator images and show indicator
	 * 
	 * @param indicator
	 * @param size
	 */
	private void initIndicator(LinearLayout indicator, int size) {
		indicatorImages = new ImageView[size];
		for (int i = 0; i < size; i++) {
			indicatorImages[i] = new ImageView(this.getContext());
			// Sizes and margins are raw pixels.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
			params.setMargins(7, 10, 7, 10);
			indicatorImages[i].setLayoutParams(params);
			if (i == 0) {
				indicatorImages[i]
						.setBackgroundResource(R.drawable.shape_red_dot);
			} else {
				indicatorImages[i]
						.setBackgroundResource(R.drawable.shape_gray_dot);
			}
			indicator.addView(indicatorImages[i]);
		}

	}

	/**
	 * Greys every dot, then reds the one at selectItems, which must be between 0 and the dot count
	 * minus one.
	 */
	final void setIndicatorImageState(int selectItems) {
		for (int i = 0; i < indicatorImages.length; i++) {
			indicatorImages[i].setBackgroundResource(R.drawable.shape_gray_dot);
		}
		indicatorImages[selectItems]
				.setBackgroundResource(R.drawable.shape_red_dot);
	}

	/**
	 * Exposes an unbounded page count over the wrapped adapter and forwards its data-change
	 * notifications, so the pager refreshes when the real data changes.
	 */
	class CustomPagerAdapter extends PagerAdapter {

		private PagerAdapter adapter;
		final LoopViewpager loopViewpager;

		public CustomPagerAdapter(LoopViewpager loopViewpager,
				PagerAdapter adapter) {
			this.loopViewpager = loopViewpager;
			this.adapter = adapter;
			this.adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetChanged();
				}
			});
		}

		// show infinity
		@Override
		public int getCount() {
			// Integer.MAX_VALUE virtual pages make the banner effectively endless in both
			// directions from its middle start.
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Page objects come from the wrapped adapter, so it is the one that can match them to
			// views.
			return adapter.isViewFromObject(view, object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Virtual to real position, e.g. 5003 % 5 = 2003 * 5 remainder 3, so real page 3.
			int p = position % adapter.getCount();
			return adapter.instantiateItem(container, p);
		}

		/**
		 * Does nothing; the wrapped adapter's destroyItem is never called from here.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

	}

	// Scroller that always scrolls with a fixed duration
	public class FixedSpeedScroller extends Scroller { 
		final LoopViewpager loopViewpager;
	    /**
	     * Duration in milliseconds used for every scroll, whatever the caller asks for.
	     */
	    private int mDuration = 1800; 
	    public FixedSpeedScroller(LoopViewpager loopViewpager,Context context) { 
	        super(context); 
	        this.loopViewpager = loopViewpager;
	    } 
	    public FixedSpeedScroller(LoopViewpager loopViewpager,Context context, Interpolator interpolator) { 
	        super(context, interpolator); 
	        this.loopViewpager = loopViewpager;
	    } 
	    
	    public FixedSpeedScroller(LoopViewpager loopViewpager,Context context, Interpolator interpolator,
	        boolean flywheel) { 
	        super(context, interpolator, flywheel); 
	        this.loopViewpager = loopViewpager;
	    } 
	    @Override 
	    public void startScroll(int startX, int startY, int dx, int dy,int duration) { 
	        // The requested duration is discarded in favour of mDuration.
	        super.startScroll(startX, startY, dx, dy, mDuration);
	    } 
	    @Override 
	    public void startScroll(int startX, int startY, int dx, int dy) { 
	        super.startScroll(startX, startY, dx, dy, mDuration); 
	    } 
	}
	
	/**
	 * Runs the banner timer on the view's thread: MSG_UPDATE_IMAGE advances one page and
	 * reschedules itself every MSG_DELAY ms, MSG_RESUME_TIMER restarts that cycle, and
	 * MSG_PAGE_CHANGED resynchronises the page index after manual swipes.
	 */
	static class ImageHandler extends Handler {

		// 请求更新显示的View。
		protected static final int MSG_UPDATE_IMAGE = 1;
		// 请求暂停轮播。
		protected static final int MSG_STOP_TIMER = 2;
		// 请求恢复轮播。
		protected static final int MSG_RESUME_TIMER = 3;
		// 记录最新的页号，当用户手动滑动时需要记录新页号，否则会使页面显示错误。
		protected static final int MSG_PAGE_CHANGED = 4;

		// 轮播间隔时间
		protected static final long MSG_DELAY = 3000;

		// 使用弱引用避免Handler泄露
		private WeakReference<LoopViewpager> weakReference;
		/**
		 * Virtual page index; it starts at 0 but is overwritten by the MSG_PAGE_CHANGED sent for
		 * the start page, e.g. 5000.
		 */
		private int mCurPageIndex;

		protected ImageHandler(WeakReference<LoopViewpager> wk) {
			this.mCurPageIndex = 0;
			weakReference = wk;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			LoopViewpager mBannerViewPager = weakReference.get();
			if (mBannerViewPager == null) {
				// view already released
				return;
			}
			// Every message except a page change first drops pending advances; this is what makes
			// MSG_STOP_TIMER pause, and it collapses the advance scheduled here with the one
			// posted on idle, so they do not stack.
			if (msg.what != MSG_PAGE_CHANGED
					&& mBannerViewPager.mImageHandler.hasMessages(1)) {
				mBannerViewPager.mImageHandler.removeMessages(1);
			}
			switch (msg.what) {
			case MSG_UPDATE_IMAGE:
				// Advances from the synced index, e.g. 5000 to 5001, with a smooth scroll, then
				// queues the next advance.
				mCurPageIndex++;
				mBannerViewPager.setCurrentItem(mCurPageIndex, true);
				mBannerViewPager.mImageHandler
						.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,
								MSG_DELAY);
				break;
			case MSG_STOP_TIMER:
				break;
			case MSG_RESUME_TIMER:
				mBannerViewPager.mImageHandler.sendEmptyMessageDelayed(
						MSG_UPDATE_IMAGE, MSG_DELAY);
				break;
			case MSG_PAGE_CHANGED:
				mCurPageIndex = msg.arg1;
				break;
			default:
				break;
			}

		}

	}
}

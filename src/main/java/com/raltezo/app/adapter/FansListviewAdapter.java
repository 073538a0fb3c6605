/*
 * Shows a list of fan entries, each row binding a Fans item's name, level, remark, place,
 * profession and counts, with a state button that follows or unfollows that person. A tap on the
 * row opens PersonalHomePageActivity for the fan's id. A tap on the button starts a background
 * thread that calls ApiUserRequest, and the result comes back as a Message to the handler, which
 * rewrites the item's state text and rebinds the list. Header images go through one shared
 * AsyncTaskLoadImages11 with URL and view lists that getView appends to.
 */
package com.raltezo.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.CustomerFan;
import com.raltezo.app.R;
import com.raltezo.app.bean.Fans;
import com.raltezo.app.common.AsyncTaskLoadImages11;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class FansListviewAdapter extends BaseAdapter {
	/**
	 * Shared across calls; getView overwrites it with the holder of the row being bound.
	 */
	private Holder holder = null;
	private LayoutInflater listContainer;
	private Context context;
	private List<Fans> fensdata;
	private MobileJsonEntity<CustomerFan> addAttentEntity;
	/** Here begin setup for loadImages **/
	/** The object loadMoreImages asyncTasks for loading images **/
	private AsyncTaskLoadImages11 loadMoreImages;
	/** The Urls of images **/
	private List<String> mImageUrls;
	/** ImageViews **/
	private List<ImageView> mImageViews;
	public FansListviewAdapter(Context context, List<Fans> fensdata) {
		this.context = context;
		listContainer = LayoutInflater.from(context);
		this.fensdata = fensdata;
		// One loader serves all rows; on each bind it is handed the accumulated URL and view
		// lists.
		loadMoreImages = new AsyncTaskLoadImages11(context);
		mImageViews = new ArrayList<ImageView>();
		mImageUrls = new ArrayList<String>();
	}

	@Override
	public int getCount() {
		return fensdata.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Child views are inflated and looked up only for new rows; recycled rows carry their
		// Holder as a tag.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.frame_my_attent_fens_listview_item, null);
			holder = new Holder();
			holder.header_icon = (ImageView) convertView.findViewById(R.id.my_fens_header_icon_iv);
			holder.name_tv = (TextView) convertView.findViewById(R.id.my_fens_name_tv);
			holder.level_tv = (TextView) convertView.findViewById(R.id.my_fens_level_tv);
			holder.state_bt = (Button) convertView.findViewById(R.id.my_fens_state_bt);
			holder.remark_tv = (TextView) convertView.findViewById(R.id.my_fens_remark_tv);
			holder.place_tv = (TextView) convertView.findViewById(R.id.my_fens_place_tv);
			holder.profession_tv = (TextView) convertView.findViewById(R.id.my_fens_profession_tv);
			holder.attent_num_tv = (TextView) convertView.findViewById(R.id.my_fens_attent_num_tv);
			holder.fens_num_tv = (TextView) convertView.findViewById(R.id.my_fens_fens_num_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Fans fans = fensdata.get(position);
		/**here loading images**/
		mImageViews.add(holder.header_icon);
		mImageUrls.add(fans.getImagePath());
		loadMoreImages.loadImages(mImageUrls, mImageViews, false);
		
		holder.name_tv.setText(fans.getName());
		holder.level_tv.setText(fans.getLevelName());
		holder.state_bt.setOnClickListener(mOnClickListener);
		// The button is disabled when the state text ends with the mutual-follow string, so a
		// mutual follower's state is not changed from this row.
		holder.state_bt.setClickable(!fans.getState().endsWith(context.getString(R.string.fens_together)));
		holder.state_bt.setText(fans.getState());
		// The item rides on the button's tag so the click listener and the request threads can
		// find it.
		holder.state_bt.setTag(fans);
		holder.remark_tv.setText(fans.getRemark());
		holder.place_tv.setText(fans.getPlace());
		holder.profession_tv.setText(fans.getProfession());
		holder.attent_num_tv.setText(String.valueOf(fans.getAttent_num()));
		holder.fens_num_tv.setText(String.valueOf(fans.getFens_num()));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id is read from the list at click time, using the position captured when
				// this row was bound.
				int fansId = fensdata.get(position).getId();
				Intent in =new Intent(context,PersonalHomePageActivity.class);
				// The id is passed as a decimal string under the customerId extra.
				in.putExtra("customerId", new StringBuilder(String.valueOf(fansId)).toString());
				context.startActivity(in);
			}
		});
		return convertView;
	}
	
	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Fans fans = (Fans) v.getTag();
			// isMyFens selects the request: true sends a follow and false sends a cancel; the flag
			// itself is not changed here, only the state text after the reply.
			if(fans.isMyFens()){
				addAttent(v,String.valueOf(fans.getId()));
			}else{
				cancelAttent(v,String.valueOf(fans.getId()));
			}
		}
	};
	/**
	 * Message codes: 1 means the follow succeeded and the item's state becomes the mutual-follow
	 * text. 2 means failure and shows a toast. 3 means the cancel succeeded and the state becomes
	 * the follow text. For codes 1 and 3, obj is the Fans item the button held when clicked; the
	 * rows are bound again from the states.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg.what==1){
				((Fans)msg.obj).setState(context.getString(R.string.fens_together));
				notifyDataSetChanged();
			}else if(msg.what==2){
				Toast.makeText(context, R.string.operate_fail, Toast.LENGTH_SHORT).show();
			}else if(msg.what==3){
				((Fans)msg.obj).setState(context.getString(R.string.add_attent));
				notifyDataSetChanged();
			}
		}
	};
	/**
	 * 关注
	 * @param customerId
	 */
	public  void addAttent(final View v,final String customerId){
		// The item is taken from the tag on the UI thread before the thread starts, so the reply
		// updates the item that was clicked even if the row is rebound meanwhile.
		final Fans fans = (Fans) v.getTag();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					addAttentEntity = ApiUserRequest.addAttent(customerId);
					System.out.println("fhfhf+++++++"+String.valueOf(addAttentEntity));
					// A null entity and a non-success reply both lead to code 2; so does an
					// exception from the request.
					if (addAttentEntity !=null && addAttentEntity.isSuccess()) {
						Message msg = new Message();
						msg.what = 1;
						msg.obj = fans;
						handler.sendMessage(msg);
					}else{
						handler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}
		}).start();
	}
	/**
	 * Holds the last cancel reply; written from the worker thread.
	 */
	MobileJsonEntity<CustomerFan> cancelAttentEntity;
	/**
	 * 取消关注
	 * @param customerId
	 */
	private void cancelAttent(final View v,final String customerId){
		// Same flow as addAttent, but success posts code 3, so the state text goes back to the
		// follow text.
		final Fans fans = (Fans) v.getTag();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					cancelAttentEntity = ApiUserRequest.cancelAttent(customerId);
					if(cancelAttentEntity !=null && cancelAttentEntity.isSuccess()){
						Message msg = new Message();
						msg.what = 3;
						msg.obj = fans;
						handler.sendMessage(msg);
					}else{
						handler.sendEmptyMessage(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}
			}
		}).start();
	}
	/**
	 * Caches one row's child views so recycled rows skip findViewById.
	 */
	public class Holder {
		ImageView header_icon;
		TextView name_tv;
		TextView level_tv;
		Button state_bt;
		TextView remark_tv;
		TextView place_tv;
		TextView profession_tv;
		TextView attent_num_tv;
		TextView fens_num_tv;
	}
}

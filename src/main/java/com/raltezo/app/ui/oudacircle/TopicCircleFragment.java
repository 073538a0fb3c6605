/*
 * Lists the communities of one topic type, loaded a page of mPageSize at a time by an AsyncTask,
 * with more pages fetched as the list scrolls to its end. The name and type travel in the fragment
 * arguments, so a recreated instance gets them back. The add-topic button routes the user by login
 * and certification state. mHasRequestedMore is set when a scroll fetch starts and cleared only
 * when a non-empty page arrives.
 */
package com.raltezo.app.ui.oudacircle;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiCommunityRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.community.Community;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.ui.my.ApplyCertifyActivity;
import com.raltezo.app.ui.myda.MatchBoardActivity;
import com.raltezo.app.ui.oudacircle.adapter.CircleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 欧搭圈-话题圈
 */
public class TopicCircleFragment extends LazyFragment implements  AbsListView.OnScrollListener {

	private static final String TAG = TopicCircleFragment.class.getName();
	private ListView mListView;
	private List<Community> mCommunities;
	private CircleAdapter mAdapter;
	private boolean mHasRequestedMore;
	private AppContext mAppContext;
	private ImageView addTopic;
	private String mName;
	private String mType;
	/**
	 * The framework re-creates the fragment through this constructor; onCreateViewLazy then takes
	 * the name and type from the arguments.
	 */
	public TopicCircleFragment() {
	}

	/**
	 * Copies the name and type into the arguments so that they survive recreation through the
	 * empty constructor.
	 */
	public TopicCircleFragment(String Name,String type) {
		super();
		
		mName = Name;
		mType = type;
		Bundle arguments = new Bundle();
		arguments.putString("name", Name);
		arguments.putString("type", type);
		setArguments(arguments);
	}

	private static final int CODE_NEWCOMMU = 1;//开启新建话题界面的requestcode
	
	private int mPageSize = 10;
	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.frame_oudacircle_topic_circle);
		mName = getArguments().getString("name");
		mType = getArguments().getString("type");
		
		mAppContext  = (AppContext) getActivity().getApplication();

		RadioButton rb = (RadioButton) findViewById(R.id.oudacircle_title_rb);
		
		rb.setText(mName);
		mListView = (ListView) findViewById(R.id.oudacircle_topic_circle_content_list_view);
		addTopic = (ImageView) findViewById(R.id.add_topic_imageview);
		addTopic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!mAppContext.isLogin()){
					Intent in=new Intent(mAppContext,LoginActivity.class);
					startActivity(in);
				}else{
					if(mAppContext.getLoginInfo()!=null)
					switch (mAppContext.getLoginInfo().getIsDaPei()) {
					case 0:
						InitPopupWindow();
						break;
					case 1:
						Intent intent= new Intent(getActivity(), NewCommunity.class);
						startActivityForResult(intent,CODE_NEWCOMMU);
						break;
					case 2:
						Toast.makeText(getActivity(), "认证不通过...", Toast.LENGTH_SHORT).show();
						break;
					case 3:
						Toast.makeText(getActivity(), "认证中...", Toast.LENGTH_SHORT).show();
						break;
					case 4:
						Toast.makeText(getActivity(), "撤销资格...", Toast.LENGTH_SHORT).show();
						break;
					}
				}
			}
		});
		mCommunities = new ArrayList<Community>();

		mAdapter = new CircleAdapter(getActivity(), mCommunities);
		// The empty view is added to the list's parent because setEmptyView only toggles
		// visibility; tapping it asks for page 1 again.
		View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_tip, null);
		emptyView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				fetchData(1);
			}
		});
		((ViewGroup) mListView.getParent()).addView(emptyView);
		mListView.setEmptyView(emptyView);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(topicCircleOnItemClickListener);
		mListView.setOnScrollListener(this);
		initgotoMatch();
	}
	
	
	public void InitPopupWindow() {
		// The custom layout is put into the window after show().
		final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
		dialog.show();
		dialog.getWindow().setContentView(R.layout.popupwindow_certify);
		dialog.getWindow().findViewById(R.id.dialog_describe_scen_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent toD=new Intent(mAppContext,ApplyCertifyActivity.class);
				TopicCircleFragment.this.startActivity(toD);
				dialog.dismiss();
			}
		});
	
	}
	
	AdapterView.OnItemClickListener topicCircleOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case CODE_NEWCOMMU:
			if(resultCode == getActivity().RESULT_OK){
				Log.i(TAG, "新建话题成功回来，刷新界面");
				// The list is cleared before page 1 is fetched again, so the new topic is not
				// added on top of the old items.
				// Marked as pending first, so the scroll callback on the emptied list asks for no
				// page 1 too.
				mHasRequestedMore = true;
				mCommunities.clear();
				mAdapter.notifyDataSetChanged();
				fetchData(1);
			}else
				break;
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (mHasRequestedMore) {
			return;
		}
		int lastInScreen = firstVisibleItem + visibleItemCount;
		// The fetch starts when the last visible row reaches the end of the list.
		if (lastInScreen >= totalItemCount) {
			mHasRequestedMore = true;
			// Rounds the loaded count up to whole pages, then asks for the next one. For example,
			// 20 items give 2 and then page 3, and an empty list gives 0 and then page 1.
			int pageIndex = totalItemCount % mPageSize == 0 ? totalItemCount / mPageSize : totalItemCount / mPageSize + 1;
			pageIndex++;
			Log.d(TAG, "pageIndex:" + pageIndex);
			fetchData(pageIndex);
		}
	}

	private void fetchData(final int pageIndex) {
		new AsyncTask<String, Void, MobileJsonEntity<Community>>() {

			@Override
			protected MobileJsonEntity<Community> doInBackground(
					String... params) {
				try {
					// The arguments are the page index, page size and type, all as strings.
					return ApiCommunityRequest.getAllByPageAndType(params[0], mPageSize +"", params[1]);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A failed request yields null, which onPostExecute treats like an empty page.
				return null;
			}

			@Override
			protected void onPostExecute(MobileJsonEntity<Community> result) {
				// After a null or empty page the flag stays set, so scrolling asks for nothing
				// more. fetchData is then reached only through the empty view's tap or the return
				// from topic creation.
				if (result != null && result.getResource() != null
						&& result.getResource().size() > 0) {
					Log.i(TAG, result.toString());
					// A page whose number differs from the one asked for is not appended, but the
					// flag is still cleared.
					if (result.getCurrentPage() == pageIndex) {
						mCommunities.addAll(result.getResource());
						mAdapter.notifyDataSetChanged();
					}
					mHasRequestedMore = false;
				}
			}

		}.execute(pageIndex +"", mType);
	}
	
	public void initgotoMatch(){
		ImageView goto_match = (ImageView) findViewById(R.id.oudacircle_goto_match);
		goto_match.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),MatchBoardActivity.class);
				startActivity(intent);
			}
		});
	}
}

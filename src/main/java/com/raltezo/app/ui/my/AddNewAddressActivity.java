/*
 * Collects a new delivery address and submits it to the server. The area field opens a full-screen
 * popup list that walks down the area tree one level per network request. Each fetched level is
 * appended to areaEntityCache, each tapped item's id to areaIdsList, and its name to areaText.
 * When a tapped area has no children, the joined names are copied into the form. Network calls run
 * on plain background threads and report back through handler by message code, and all UI and
 * cache changes after a response happen there. Saving checks required fields and the phone pattern
 * before posting.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.Area;
import com.dorvonia.ouda.android.model.user.DeliveryAddress;
import com.raltezo.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddNewAddressActivity extends Activity {

	private TextView title;
	private TextView save;

	private EditText receiver_et;
	private EditText telephone_et;
	private EditText postalCode_et;
	private TextView provinceCityArea_tv;
	private EditText street_et;
	private EditText detailPlace_et;

	private String receiver;
	private String telephone;
	private String postalCode;
	private String provinceCityArea;
	private String street;
	private String detailPlace;

	private PopupWindow popupWindow;
	private LayoutInflater inflater;
	private TextView text_tv;
	private ListView area_lv;
	private SimpleAdapter adapter;
	private TextView back_tv;

	/**
	 * Last getArea response, written on the worker thread and read by handler when message 2 or 5
	 * arrives.
	 */
	private MobileJsonEntity<Area> areaEntity;
	/**
	 * Index i holds the area list shown at depth i, so its size normally equals nextLevel.
	 */
	private List<MobileJsonEntity<Area>> areaEntityCache;
	private List<HashMap<String, String>> areaList;// 区域list
	
	/**
	 * Equals curIndex while a request for the next level is pending; item taps and the back step
	 * test that equality to ignore input until the response arrives.
	 */
	private int nextLevel = 0;// 设置下次访问网络的等级
	
	/**
	 * One id per level stepped into, in order, so addNewAddress can read province, city and
	 * district by position 0, 1 and 2.
	 */
	private List<String> areaIdsList;// 获取的区域ID列表
	
	/**
	 * Depth whose list is on screen and the index into areaEntityCache; 0 is the top level.
	 */
	private int curIndex;
	/**
	 * Chosen names joined by "—"; the back step trims it at the last separator.
	 */
	private String areaText = null;// 获取区域的显示内容

	private String provinceId;
	private String cityId;
	private String districtId;
	
	private MobileJsonEntity<DeliveryAddress> addressEntity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_add_new_address);
		title = (TextView) findViewById(R.id.frame_title);
		save = (TextView) findViewById(R.id.frame_text);
		title.setText(R.string.add_new_address);
		save.setText(R.string.save);
		// Set before any click can reach InitPopupWindow, which inflates the popup layout with it.
		inflater = LayoutInflater.from(AddNewAddressActivity.this);
		initView();
	}

	public void initView() {
		// The shared lists are created before the listeners are attached. The area field and the
		// save button share one listener class that dispatches on view id.
		areaEntityCache = new ArrayList<MobileJsonEntity<Area>>();
		areaList = new ArrayList<HashMap<String, String>>();
		areaIdsList = new ArrayList<String>();
		
		receiver_et = (EditText) findViewById(R.id.new_address_receiver_et);
		telephone_et = (EditText) findViewById(R.id.new_address_telephone_et);
		postalCode_et = (EditText) findViewById(R.id.new_address_postal_code_et);
		street_et = (EditText)findViewById(R.id.new_address_street_et);
		detailPlace_et = (EditText) findViewById(R.id.new_address_detail_place_et);
		provinceCityArea_tv = (TextView) findViewById(R.id.my_mange_receive_address_province_city_area_tv);
		provinceCityArea_tv.setOnClickListener(new mOnClickListener());
		save.setOnClickListener(new mOnClickListener());
	}

	/** 网络数据加载 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		// Runs on the main thread. Message 1 means the address was saved, 2 means the next area
		// level loaded, 3 means the tapped area has no children, 4 means the save failed, and 5
		// means the area request failed.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				Toast.makeText(AddNewAddressActivity.this, R.string.add_new_address_success, Toast.LENGTH_SHORT).show();
				AddNewAddressActivity.this.finish();//关闭该页面，返回前一个Activity页面
			} else if (msg.what == 2) {
				// Caches the level just loaded at index nextLevel, then moves nextLevel past
				// curIndex so taps are accepted again. For example, with curIndex 1 the cache
				// grows to two entries and nextLevel becomes 2.
				areaEntityCache.add(areaEntity);
				nextLevel++;
				addAreaDatas();
			} else if (msg.what == 3) {
				// The last tapped area has no children, so the path in the popup header becomes
				// the field text. areaIdsList is kept for addNewAddress while the picker lists are
				// emptied.
				areaText = text_tv.getText().toString();
				provinceCityArea_tv.setText(areaText);
				provinceCityArea_tv.setTag(areaEntityCache);
				areaEntityCache.clear();
				areaList.clear();
				adapter.notifyDataSetChanged();
				popupWindow.dismiss();
			} else if (msg.what == 4) {
				Toast.makeText(AddNewAddressActivity.this, R.string.operate_fail, Toast.LENGTH_SHORT).show();
			} else if (msg.what == 5) {
				Toast.makeText(AddNewAddressActivity.this, R.string.operate_fail, Toast.LENGTH_SHORT).show();
				// Only a failure while stepping below the top level is unwound. A failed top-level
				// request leaves the popup open with an empty list.
				if (curIndex > 0 && nextLevel == curIndex) {
					// Gives the failed level a cache entry so the back step can drop it and return
					// to the level on screen.
					areaEntityCache.add(areaEntity);
					nextLevel++;
					// With nextLevel now curIndex + 1, the back handler's guard passes, and it
					// removes the entry just added plus the last id and name.
					back_tv.performClick();
				}
			}
		}
	};

	/**
	 * 加载行政区域列表
	 */
	public void addAreaDatas() {
		// Rebuilds the shared areaList from the cached level at curIndex, then notifies the
		// adapter. An exception, such as curIndex beyond the cache, is printed and leaves areaList
		// cleared.
		try {
			areaList.clear();
			// 加载数据
			for (int i = 0; i < areaEntityCache.get(curIndex).getResource()
					.size(); i++) {
				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put(
						"text",
						areaEntityCache.get(curIndex).getResource().get(i)
								.getAreaName());
				areaList.add(hashMap);
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化弹出窗
	 */
	public void InitPopupWindow() {
		// 获取PopupWindow实例
		View view = inflater.inflate(R.layout.frame_my_area_list, null);
		// A new focusable full-screen popup is built each time the picker opens. The detail-place
		// field only supplies the window it is centered over.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation((View) AddNewAddressActivity.this.findViewById(R.id.new_address_detail_place_et), Gravity.CENTER, 0, 0);

		text_tv = (TextView) view.findViewById(R.id.my_area_list_text_tv);
		area_lv = (ListView) view.findViewById(R.id.my_area_list_area_lv);
		back_tv = (TextView) view.findViewById(R.id.my_area_list_back_tv);
		back_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 当curIndex为0时，只回退一次；当curIndex>1时，大于一次
				if (curIndex > 0 && nextLevel == curIndex) {
					// The next level is still loading and has no cache entry yet.
					return;
				}
				// Stepping back drops the current level's cache entry and the id and name that led
				// to it, then shows the parent level. At depth 0 the same button closes the popup.
				// Example: curIndex 2 with areaText "A—B" becomes curIndex 1 with "A", listing A's
				// children.
				if (curIndex > 0) {
					// 删除缓存数据
					areaEntityCache.remove(curIndex);
					areaIdsList.remove(areaIdsList.size() - 1);
					curIndex--;
					int index = areaText.lastIndexOf("—");
					if (index > 0) {
						areaText = areaText.substring(0, index);
					} else {
						areaText = "";
					}
					// 设置区域显示
					text_tv.setText(areaText);
					// 显示上级区域列表
					addAreaDatas();
					if (curIndex == 0) {
						back_tv.setText(R.string.exit);
					}
					// One past the shown level, so taps are accepted again and the next load lands
					// at index curIndex + 1.
					nextLevel = curIndex + 1;
				} else {
					popupWindow.dismiss();
				}
			}
		});

		// 点击列表进入下级列表
		adapter = new SimpleAdapter(AddNewAddressActivity.this, areaList,
				R.layout.listview_item_for_area, new String[] { "text" },
				new int[] { R.id.listview_item_for_area_text_tv });
		// The adapter wraps areaList itself, so other code only mutates that list and calls
		// notifyDataSetChanged.
		area_lv.setAdapter(adapter);
		area_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps are ignored while a level is loading. A tap records the item's id and name,
				// then sets curIndex to nextLevel, which makes the two equal until the child level
				// arrives.
				if (nextLevel != curIndex) {
					// 参数Id
					String pId = String
							.valueOf(areaEntityCache.get(curIndex).getResource()
									.get(position).getId());
					back_tv.setText(R.string.back_up);
					// The first pick starts the path; deeper picks append with "—", the separator
					// the back step splits on.
					if (curIndex == 0) {
						areaText = areaEntityCache.get(curIndex).getResource()
								.get(position).getAreaName();
					} else {
						areaText += "—"
								+ areaEntityCache.get(curIndex).getResource()
										.get(position).getAreaName();
					}
					areaIdsList.add(pId);
					// 设定区域显示
					text_tv.setText(areaText);
					// 当前等级加1
					curIndex = nextLevel;
					// 获取下级列表数据
					getArea(pId);
				}
			}
		});
	}

	public void addNewAddress(){
		// Reads the form on the main thread into fields that the postDatas worker then sends.
		// Street is optional, and district is null when the path stops at the city; any other
		// empty field or a missing city id shows the required-field tip.
		receiver = receiver_et.getText().toString();
		telephone = telephone_et.getText().toString();
		postalCode = postalCode_et.getText().toString();
		provinceCityArea = provinceCityArea_tv.getText().toString();
		try {
			// Province and city must both be picked. With fewer ids, the required-field tip is
			// shown below.
			provinceId = areaIdsList.size() > 0 ? areaIdsList.get(0) : null;
			cityId = areaIdsList.size() > 1 ? areaIdsList.get(1) : null;
			if(areaIdsList.size()<3){
				districtId =null;
			}else{
				districtId = areaIdsList.get(2);
			}
			street = street_et.getText().toString();
			detailPlace = detailPlace_et.getText().toString();
			if(receiver.equals("")||telephone.equals("")||postalCode.equals("")||provinceCityArea.equals("")||detailPlace.equals("")||cityId==null){
				Toast.makeText(this, R.string.null_data_tip, Toast.LENGTH_SHORT).show();
			}else{
				// Only a number that passes isMobileNO reaches the network call.
				if(!isMobileNO(telephone)){
					Toast.makeText(this, R.string.telephone_error, Toast.LENGTH_SHORT).show();
				}else{			
					postDatas();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 提交新增的收件地址
	 */
	public void postDatas() {
		// The request runs off the main thread. The worker only sends message 1 or 4, leaving the
		// toast and finishing to handler.
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					addressEntity = ApiUserRequest.addDeliveryAddress(receiver, provinceId, cityId, districtId, street, telephone, null, null, postalCode, detailPlace);
					System.out.println("--------"+String.valueOf(addressEntity));
					if (addressEntity != null&addressEntity.isSuccess()) {
						handler.sendEmptyMessage(1);
					} else {
						handler.sendEmptyMessage(4);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "add address error---" + e);
					handler.sendEmptyMessage(4);
				}
			}
		}.start();
	}

	/** 检验手机号 */
	public boolean isMobileNO(String mobiles) {
		// Matches eleven digits: a three-digit prefix such as 13x, 14x, 15x other than 154, 17x or
		// 18x, followed by eight digits.
		Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	/**
	 * 请求行政区域
	 */
	public void getArea(final String pId) {
		// Fetches the children of pId on a worker thread ("0" is passed for the top level).
		// Success with entries sends 2, success with none sends 3, and any other outcome sends 5.
		new Thread(new Runnable() {

			public void run() {
				try {
					areaEntity = ApiUserRequest.getArea(pId);
					System.out.println("-------"+String.valueOf(areaEntity));
					if (areaEntity != null&areaEntity.isSuccess()) {
						if (areaEntity.getResource().size() > 0) {
							handler.sendEmptyMessage(2);
						} else {
							handler.sendEmptyMessage(3);
						}
					} else {
						handler.sendEmptyMessage(5);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(5);
				}
			}
		}).start();
	}
	
	/** 隐藏键盘 */
	public void hideSoftInputView() {
		InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
		// The keyboard is hidden only when the window's soft input mode is not already hidden and
		// some view holds focus, because the window token comes from the focused view.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/*返回*/
	public void back(View v){
		finish();
	}
		
	public class mOnClickListener implements View.OnClickListener{

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.my_mange_receive_address_province_city_area_tv:
				// Opening the picker resets both depth counters and clears the cached levels, list
				// rows and chosen ids, so each pick starts from the top level.
				curIndex = 0;
				nextLevel = 0;
				areaEntityCache.clear();
				areaList.clear();
				areaIdsList.clear();
				hideSoftInputView();
				InitPopupWindow();
				getArea("0");
				break;
			case R.id.frame_text:
				addNewAddress();
				break;
			default:
				break;
			}
		}
		
	}
}

/*
 * Finds the profile views once in onCreateView and fills them from AppContext's login state in
 * showUser on every onResume. One click handler serves every id in ENTRY_IDS. While logged out,
 * each of them opens LoginActivity. While logged in, a switch on the view id picks the target
 * activity, and the five order entries share ordersIntent. The follow and fan counts reach
 * AttentAndFansActivity as the text already on screen.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.User;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.myda.MyDaActivity;

/**
 * “我”：显示登录用户的头像、名字、等级、积分、签名、关注数和粉丝数，
 * 并打开该用户的资料、订单、购物车、欧搭圈、我的搭、收货地址、关注和粉丝、设置与认证界面。
 * 未登录时提示先登录，点击任一入口都打开登录界面。
 */
public class MyFragment extends Fragment implements View.OnClickListener {

	private AppContext appContext;
	private ImageView header_iv;
	private TextView name_tv;
	private TextView level_tv;
	private TextView integrate_tv;
	private TextView signature_tv;
	private TextView attentNum_tv;
	private TextView fensNum_tv;
	private Button applyCertify_bt;

	/**
	 * Every id here gets this fragment as its click listener, so an id absent from frame_my makes
	 * findViewById return null and onCreateView throw. An id added here also needs a case in
	 * onClick, or the default case ignores it.
	 */
	private static final int[] ENTRY_IDS = { R.id.my_header_icon_iv, R.id.my_name_tv,
			R.id.my_setting_iv, R.id.my_apply_certify_bt, R.id.my_attend_ll, R.id.my_fens_ll,
			R.id.my_my_order_ll, R.id.my_wait_pay_ll, R.id.my_wait_send_ll,
			R.id.my_wait_receive_ll, R.id.my_return_exchange_ll,
			R.id.my_my_shopping_cart_linearLayout, R.id.my_my_ouda_cricle_ll,
			R.id.my_my_ll, R.id.my_receive_place_ll };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frame_my, container, false);
		// The Application must be an AppContext, since this cast and the later getLoginInfo call
		// depend on it.
		appContext = (AppContext) getActivity().getApplication();
		header_iv = (ImageView) view.findViewById(R.id.my_header_icon_iv);
		name_tv = (TextView) view.findViewById(R.id.my_name_tv);
		level_tv = (TextView) view.findViewById(R.id.my_level_tv);
		integrate_tv = (TextView) view.findViewById(R.id.my_integrate_tv);
		signature_tv = (TextView) view.findViewById(R.id.my_signature_tv);
		attentNum_tv = (TextView) view.findViewById(R.id.my_attent_num_tv);
		fensNum_tv = (TextView) view.findViewById(R.id.my_fens_num_tv);
		applyCertify_bt = (Button) view.findViewById(R.id.my_apply_certify_bt);
		for (int id : ENTRY_IDS) {
			view.findViewById(id).setOnClickListener(this);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 登录或退出后回到这里时刷新
		showUser();
	}

	private void showUser() {
		// Logged out: clears each text, shows zero counts and a plain colour as the avatar, and
		// hides the certify button, so no earlier user's details stay on screen.
		if (!AppContext.isLogin()) {
			header_iv.setImageResource(R.color.main_line);
			name_tv.setText(R.string.please_login_first);
			level_tv.setText("");
			integrate_tv.setText("");
			signature_tv.setText("");
			attentNum_tv.setText("0");
			fensNum_tv.setText("0");
			applyCertify_bt.setVisibility(View.GONE);
			return;
		}
		User user = appContext.getLoginInfo();
		name_tv.setText(user.getCustomerName());
		level_tv.setText(user.getCustomerLevel() == null ? "" : user.getCustomerLevel());
		// Puts the integral label and a space first, so 120 points reads as that label followed by
		// 120.
		integrate_tv.setText(getString(R.string.integral) + " " + user.getIntegration());
		signature_tv.setText(user.getSignature() == null ? "" : user.getSignature());
		attentNum_tv.setText(String.valueOf(user.getGuanzhu()));
		fensNum_tv.setText(String.valueOf(user.getFansNumber()));
		// 还不是搭配师的用户可以申请认证
		applyCertify_bt.setVisibility(user.getIsDaPei() == 1 ? View.GONE : View.VISIBLE);
		// With no header path, the avatar keeps whatever it showed before, such as the logged-out
		// colour.
		if (user.getHeaderPath() != null) {
			ImageLoader.getInstance().displayImage(
					"http://image2.app.example/" + user.getHeaderPath(), header_iv);
		}
	}

	@Override
	public void onClick(View v) {
		// While logged out, every entry, including the settings icon, opens LoginActivity instead
		// of its own screen.
		if (!AppContext.isLogin()) {
			startActivity(new Intent(getActivity(), LoginActivity.class));
			return;
		}
		Intent intent = null;
		switch (v.getId()) {
		case R.id.my_header_icon_iv:
		case R.id.my_name_tv:
			intent = new Intent(getActivity(), UserInformationActivity.class);
			break;
		case R.id.my_setting_iv:
			intent = new Intent(getActivity(), SettingActivity.class);
			break;
		case R.id.my_apply_certify_bt:
			intent = new Intent(getActivity(), ApplyCertifyActivity.class);
			break;
		case R.id.my_attend_ll:
		case R.id.my_fens_ll:
			intent = new Intent(getActivity(), AttentAndFansActivity.class);
			// Passes the counts as the text showUser last set, not as freshly fetched numbers.
			intent.putExtra("attent", attentNum_tv.getText().toString());
			intent.putExtra("fens", fensNum_tv.getText().toString());
			break;
		case R.id.my_my_order_ll:
			intent = ordersIntent(0);
			break;
		case R.id.my_wait_pay_ll:
			intent = ordersIntent(1);
			break;
		case R.id.my_wait_send_ll:
			intent = ordersIntent(2);
			break;
		case R.id.my_wait_receive_ll:
			intent = ordersIntent(3);
			break;
		case R.id.my_return_exchange_ll:
			intent = ordersIntent(4);
			break;
		case R.id.my_my_shopping_cart_linearLayout:
			intent = new Intent(getActivity(), ShoppingCartActivity.class);
			break;
		case R.id.my_my_ouda_cricle_ll:
			intent = new Intent(getActivity(), MyCircleActivity.class);
			// customerId is sent as a String built from the numeric login uid.
			intent.putExtra("customerId", String.valueOf(AppContext.getLoginUid()));
			break;
		case R.id.my_my_ll:
			intent = new Intent(getActivity(), MyDaActivity.class);
			break;
		case R.id.my_receive_place_ll:
			intent = new Intent(getActivity(), AddressListActivity.class);
			break;
		default:
			break;
		}
		// intent is null here only for an id that reached the default case.
		if (intent != null) {
			startActivity(intent);
		}
	}

	/**
	 * 订单界面按"pos"选中它的第几个选项卡：0全部、1待付款、2待发货、3待收货、4退换货
	 */
	private Intent ordersIntent(int pos) {
		Intent intent = new Intent(getActivity(), MyOrdersActivity.class);
		intent.putExtra("pos", pos);
		return intent;
	}
}

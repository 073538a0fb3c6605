/*
 * Signs up a fresh user in start, then opens ConfirmInformationActivity for goods 1 in goods-SKU
 * mode and waits for both the one-row goods list and the figure title. The test picks an SKU and
 * raises its quantity, then confirms and answers the MyFigureActivity request with height 165.
 * That must finish the activity and leave a single cart row for SKU 104 with quantity 2 and group
 * id 0.
 */
package com.raltezo.app.ui.main.fragment;

import static com.raltezo.app.testsupport.TestSupport.signUpAndLogIn;
import static com.raltezo.app.testsupport.TestSupport.startServer;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.order.ShoppingCarsBean;
import com.dorvonia.ouda.android.model.sku.SKUDetailBean;
import com.raltezo.app.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** A goods' SKU chosen by colour and size and confirmed against the user's figure, then in the cart. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmInformationActivityTest {

	private StubServer server;

	@Before
	public void start() throws Exception {
		server = startServer();
		signUpAndLogIn(server, "13800000049", "secret49");
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Goods 1 confirmed against the figure: its SKUs by colour and size, one chosen, the figure
	 * checked on MyFigureActivity, then the goods is in the cart.
	 */
	@Test
	public void sizesConfirmedAgainstTheFigure() throws Exception {
		// Only the name is set on the bean; the id goes separately as the goodsID extra, here the
		// String "1" rather than the int the detail screens take.
		SKUDetailBean bean = new SKUDetailBean();
		bean.setName("白色衬衫");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmInformationActivity.class);
		intent.putExtra("isGoodsSku", true);
		intent.putExtra("SKUDetailBean", bean);
		intent.putExtra("goodsID", "1");
		final ConfirmInformationActivity confirm = Robolectric.buildActivity(ConfirmInformationActivity.class, intent).setup().get();
		final ListView list = (ListView) confirm.findViewById(R.id.listView);
		final TextView figure = (TextView) confirm.findViewById(R.id.titleText);
		// Both conditions are needed because the goods list and the figure text fill separately;
		// the figure text must begin with 身高165.
		waitUntil("the goods and the figure", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1
				&& figure.getText().toString().startsWith("身高165"));

		// The row is built straight from the adapter, because the ListView is never laid out here
		// and has no child views.
		View row = list.getAdapter().getView(0, null, list);
		ViewGroup skus = (ViewGroup) row.findViewById(R.id.confirm_info_item_sizes);
		assertEquals(6, skus.getChildCount()); // 白色/蓝色 x S/M/L
		assertEquals("蓝色 M", ((Button) skus.getChildAt(4)).getText().toString());
		skus.getChildAt(4).performClick();
		// Binds position 0 again into the same view after the SKU click, and the plus button is
		// taken from that bound view.
		row = list.getAdapter().getView(0, row, list);
		row.findViewById(R.id.confirm_info_item_plus).performClick();

		confirm.findViewById(R.id.confirm_bt).performClick();
		// Confirm must start MyFigureActivity for a result, which the shadow records.
		Intent check = shadowOf(confirm).getNextStartedActivityForResult().intent;
		assertEquals(MyFigureActivity.class.getName(), check.getComponent().getClassName());
		// Answers RESULT_OK with 165 under the key "0", the same height the figure title shows,
		// which lets the add go through.
		shadowOf(confirm).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("0", 165));
		waitUntil("added to the cart", () -> confirm.isFinishing());

		List<ShoppingCarsBean> cart = ApiClothesGroupRequest.getShoppingCart("1").getResource();
		assertEquals(1, cart.size());
		assertEquals(104, cart.get(0).getShoppingList().get(0).getGoodsSKUId()); // goods 1, blue, M
		assertEquals(2, cart.get(0).getShoppingList().get(0).getNum());
		// Group id 0, unlike the group-1 row that adding from a match's detail produces.
		assertTrue(cart.get(0).getGroupId() == 0);
	}
}

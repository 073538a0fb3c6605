/*
 * Thin static wrappers that turn each screen's request for outfit, goods, cart, order,
 * after-sales, payment-signing and recommendation data into a single HTTP call. Every method
 * follows one path: it puts its arguments into a string-to-string map under the server's parameter
 * names, sends that map by GET or POST through the shared client field, and hands the response
 * text to the client's Json2MobileEntity together with an empty object of the expected model type.
 * All calls share one client, which the static initializer sets when the class loads, so no setup
 * call is needed before use. Most methods declare throws Exception and pass failures to the
 * caller; getPushCustomerFigure instead catches them and returns null.
 */
package com.dorvonia.ouda.android.api.getdata;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.Express;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.clothes.ClothesGroup;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupCollect;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.dorvonia.ouda.android.model.order.CustomerOrder;
import com.dorvonia.ouda.android.model.order.ListOrderInfo;
import com.dorvonia.ouda.android.model.order.ShoppingCars;
import com.dorvonia.ouda.android.model.order.ShoppingCarsBean;
import com.dorvonia.ouda.android.model.order.service.BackDetail;
import com.dorvonia.ouda.android.model.order.service.CustomerOrderService;
import com.dorvonia.ouda.android.model.order.service.OrderInfo;
import com.dorvonia.ouda.android.model.order.service.ReturnReason;
import com.dorvonia.ouda.android.model.push.GoodsSKUInfo;
import com.dorvonia.ouda.android.model.user.Customer;
import com.dorvonia.ouda.android.model.user.CustomerAttentionGoods;

import java.util.HashMap;
import java.util.Map;

public class ApiClothesGroupRequest {
	/**
	 * Shared by every method in the class. It is null here and filled by the static block below,
	 * which runs once on class load before any static method can execute.
	 */
	static OudaHttpRequestClient client = null;

	static {
		// The singleton from getSingle, so these wrappers and any other users of that accessor
		// send requests through the same client object.
		client = OudaHttpRequestClient.getSingle();
	}

	// 加载搭配专区详情
	public static MobileJsonEntity<ClothesGroup> getDetail(String clothesGroupId)
			throws Exception {
		// Map keys are the exact parameter names the endpoint reads. Renaming a key here changes
		// what the server receives, whatever the Java parameter is called.
		Map<String, String> map = new HashMap<String, String>();
		map.put("clothesGroupId", clothesGroupId);
		String jsonString = client.RequestGet(
				"http://api.shop.example/collocation/getDetail", map);
		// The new ClothesGroup passed with the JSON fixes which model type the returned entity is
		// declared to carry; the object itself starts with empty fields.
		MobileJsonEntity<ClothesGroup> entity = client.Json2MobileEntity(
				jsonString, new ClothesGroup());
		return entity;

	}

	// 获取搭配最多的用户信息
	public static MobileJsonEntity<Customer> getTheMaxCollocationCustomerInformation()
			throws Exception {
		// Uses the URL-only overload of RequestGet, since this query sends no parameters.
		String jsonString = client.RequestGet("http://api.shop.example/collocation/getTheMaxCollocationCustomerInformation");
		MobileJsonEntity<Customer> entity = client.Json2MobileEntity(
				jsonString, new Customer());
		return entity;

	}

	// 获取指定用户搭配图片
	public static MobileJsonEntity<ClothesGroupPicture> getTheHotClothesGroupPicturesByCustomerId(
			String page, String customerId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", page);
		map.put("customerId", customerId);
		// Both page and customerId are sent exactly as given, with no parsing or range check on
		// this side, so the caller decides the page numbering.
		String jsonString = client
				.RequestGet(
						"http://api.shop.example/collocation/getTheHotClothesGroupPicturesByCustomerId",
						map);
		MobileJsonEntity<ClothesGroupPicture> entity = client
				.Json2MobileEntity(jsonString, new ClothesGroupPicture());
		return entity;

	}

	// 收藏指定搭配图片
	public static MobileJsonEntity<ClothesGroupCollect> collect(
			String clothesGroupId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("clothesGroupId", clothesGroupId);
		// Collecting is sent as a GET, whereas unCollect below uses POST for the reverse action.
		String jsonString = client.RequestGet(
				"http://api.shop.example/collocation/collect", map);
		MobileJsonEntity<ClothesGroupCollect> entity = client
				.Json2MobileEntity(jsonString, new ClothesGroupCollect());
		return entity;
	}

	// 取消收藏指定搭配图片
	public static MobileJsonEntity<ClothesGroupCollect> unCollect(
			String clothesGroupId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("clothesGroupId", clothesGroupId);
		String jsonString = client.RequestPost(
				"http://api.shop.example/collocation/uncollect", map);
		MobileJsonEntity<ClothesGroupCollect> entity = client
				.Json2MobileEntity(jsonString, new ClothesGroupCollect());
		return entity;
	}

	// 上传搭配图片
	public static MobileJsonEntity<ClothesGroup> saveCollocation(String title,
			String comment, String pretend, String labels, String file,
			String fileName) throws Exception {
		// The picture goes out as the string value of the file key, next to its fileName, in the
		// same flat map as the text fields; no multipart encoding is done here.
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", title);
		map.put("comment", comment);
		map.put("pretend", pretend);
		map.put("labels", labels);
		map.put("file",file);
		map.put("fileName",fileName);
		String jsonString = client.RequestPost(
				"http://api.shop.example/collocation/saveCollocation", map);
		MobileJsonEntity<ClothesGroup> entity = client.Json2MobileEntity(
				jsonString, new ClothesGroup());
		return entity;
	}

	// 每日搭配
	public static MobileJsonEntity<ClothesGroupPicture> getEveryDayCollocationByAll(
			String page) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", page);
		String jsonString = client.RequestGet(
				"http://api.shop.example/collocation/getEveryDayCollocation", map);
		MobileJsonEntity<ClothesGroupPicture> entity = client
				.Json2MobileEntity(jsonString, new ClothesGroupPicture());
		return entity;
	}

	// 每日搭配-指定用户
	public static MobileJsonEntity<ClothesGroupPicture> getEveryDayCollocationByCustomerId(
			String page) throws Exception {
		// Only the page is sent. This method passes no customer id, so which customer's outfits
		// come back is settled outside this code.
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", page);
		String jsonString = client.RequestGet(
				"http://api.shop.example/collocation/getEveryDayCollocationByCustomerId",
				map);
		MobileJsonEntity<ClothesGroupPicture> entity = client
				.Json2MobileEntity(jsonString, new ClothesGroupPicture());
		return entity;
	}

	// 获取商品搭配
	public static MobileJsonEntity<ClothesGroupPicture> getMoreClothesGroupForGoodsByPage(
			String goodsID, String page) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// The key is spelled goodsID here, while getAlternativeGoods and replaceGoods send their
		// goods id under goodsId; each key must match its own endpoint.
		map.put("goodsID", goodsID);
		map.put("page", page);
		String jsonString = client.RequestPost(
				"http://api.shop.example/goods/getMoreClothesGroupForGoodsByPage",
				map);
		MobileJsonEntity<ClothesGroupPicture> entity = client
				.Json2MobileEntity(jsonString, new ClothesGroupPicture());
		return entity;
	}

	// 获取某种商品
	public static MobileJsonEntity<Goods> getGoodsByTypeAndPage(String type,
			String page) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		map.put("page", page);
		String jsonString = client
				.RequestPost(
						"http://api.shop.example/goods/getGoodsByTypeAndPage",
						map);
		MobileJsonEntity<Goods> entity = client.Json2MobileEntity(
				jsonString, new Goods());
		return entity;
	}

	// 替换商品
	public static MobileJsonEntity<Goods> getAlternativeGoods(String goodsID,
			String page) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// The Java parameter is goodsID, but the value goes out under the key goodsId.
		map.put("goodsId", goodsID);
		map.put("page", page);
		String jsonString = client
				.RequestPost(
						"http://api.shop.example/goods/getAlternativeGoods",
						map);
		MobileJsonEntity<Goods> entity = client.Json2MobileEntity(
				jsonString, new Goods());
		return entity;
	}

	// 加入购物车
	public static MobileJsonEntity<ShoppingCars> addToShoppingCart(
			String goodsInfo) throws Exception {
		HashMap<String, String> map = new HashMap<String, String>();
		// goodsInfo is one preformatted string built by the caller and forwarded unchanged;
		// upOrder and sureOrder send a string under the same key.
		map.put("goodsInfo", goodsInfo);
		String jsonString = client.RequestPost("http://api.shop.example/shoppingCar/add", map);
		MobileJsonEntity<ShoppingCars> entity = client.Json2MobileEntity(
				jsonString, new ShoppingCars());
		return entity;
	}

	// 删除搭配的所有商品
	public static MobileJsonEntity<BaseEntity01> deleteShoppingCartMatch(
			String matcherId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// Removes a whole matched set in one call, whereas deleteShoppingCartGoods below adds
		// goodsId to drop a single item from that set.
		map.put("matcherId", matcherId);
		String jsonString = client.RequestPost(
				"http://api.shop.example/shoppingCar/deleteMatcherOfCars", map);
		MobileJsonEntity<BaseEntity01> entity = client.Json2MobileEntity(
				jsonString, new BaseEntity01());
		return entity;
	}

	// 删除搭配中的指定商品
	public static MobileJsonEntity<BaseEntity01> deleteShoppingCartGoods(
			String matcherId, String goodsId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("matcherId", matcherId);
		map.put("goodsId", goodsId);
		String jsonString = client.RequestPost(
				"http://api.shop.example/shoppingCar/deleteGoodsOfMatcherInCars", map);
		// The delete, cancel, integral and delivery calls all read their reply into BaseEntity01
		// rather than a dedicated model.
		MobileJsonEntity<BaseEntity01> entity = client.Json2MobileEntity(
				jsonString, new BaseEntity01());
		return entity;
	}

	// 购物车列表
	public static MobileJsonEntity<ShoppingCarsBean> getShoppingCart(
			String pageIndex) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// Paging here uses the key pageIndex, not the page or currentPage keys that other list
		// calls send.
		map.put("pageIndex", pageIndex);
		String jsonString = client.RequestPost("http://api.shop.example/shoppingCar/load",
				map);
		MobileJsonEntity<ShoppingCarsBean> entity = client.Json2MobileEntity(
				jsonString, new ShoppingCarsBean());
		return entity;
	}

	// 提交订单
	public static MobileJsonEntity<CustomerOrder> upOrder(String goodsInfo)
			throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goodsInfo", goodsInfo);
		// upOrder posts goodsInfo to order/submit, while sureOrder below sends the same key to
		// order/immediatelyBuy; both return a CustomerOrder entity.
		String jsonString = client.RequestPost("http://api.shop.example/order/submit",
				map);
		MobileJsonEntity<CustomerOrder> entity = client.Json2MobileEntity(
				jsonString, new CustomerOrder());
		return entity;
	}

	// 取消订单
	public static MobileJsonEntity<BaseEntity01> cancelOrder(String orderNo)
			throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderNo", orderNo);
		String jsonString = client.RequestPost(
				"http://api.shop.example/order/cancelOrder", map);
		MobileJsonEntity<BaseEntity01> entity = client.Json2MobileEntity(
				jsonString, new BaseEntity01());
		return entity;
	}

	// 使用积分
	public static MobileJsonEntity<BaseEntity01> payUseIntegral(
			String orderNo, String consumeIntegral, String fullPaidByIntegral)
			throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// All three values are strings, so the point total and the full-payment flag reach the
		// server in whatever text form the caller formats them.
		map.put("orderNo", orderNo);
		map.put("consumeIntegral", consumeIntegral);
		map.put("fullPaidByIntegral", fullPaidByIntegral);
		String jsonString = client.RequestPost(
				"http://api.shop.example/order/saveConsumeIntegral", map);
		MobileJsonEntity<BaseEntity01> entity = client.Json2MobileEntity(
				jsonString, new BaseEntity01());
		return entity;
	}

	// 立即购买
	public static MobileJsonEntity<CustomerOrder> sureOrder(String goodsInfo)
			throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goodsInfo", goodsInfo);
		String jsonString = client.RequestPost(
				"http://api.shop.example/order/immediatelyBuy", map);
		MobileJsonEntity<CustomerOrder> entity = client.Json2MobileEntity(
				jsonString, new CustomerOrder());
		return entity;
	}

	// 获取当前用户所有订单
	public static MobileJsonEntity<ListOrderInfo> getOrders(String currentPage,
			String status) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// status is sent as given alongside currentPage; the mapping of status values to order
		// sets is not made in this code.
		map.put("currentPage", currentPage);
		map.put("status", status);
		String jsonString = client.RequestPost(
				"http://api.shop.example/order/getcustomerorder", map);
		MobileJsonEntity<ListOrderInfo> entity = client.Json2MobileEntity(
				jsonString, new ListOrderInfo());
		return entity;
	}

	// 根据订单编号获取指定订单
	public static MobileJsonEntity<OrderInfo> getOrderInfo(String custOrderId)
			throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("custOrderId", custOrderId);
		String jsonString = client.RequestPost(
				"http://api.shop.example/order/getorderbyid", map);
		MobileJsonEntity<OrderInfo> entity = client.Json2MobileEntity(
				jsonString, new OrderInfo());
		return entity;
	}

	// 确认收货
	public static MobileJsonEntity<CustomerOrder> sureReceive(String custOrderId)
			throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("custOrderId", custOrderId);
		// Receipt confirmation posts only the order id to the uporderstatus endpoint; no target
		// status is sent from here.
		String jsonString = client.RequestPost(
				"http://api.shop.example/order/uporderstatus", map);
		MobileJsonEntity<CustomerOrder> entity = client.Json2MobileEntity(
				jsonString, new CustomerOrder());
		return entity;
	}

	// 退换列表
	public static MobileJsonEntity<BackDetail> getReturnGoodsList()
			throws Exception {
		// A URL-only POST, so the list is requested with no arguments from this method.
		String jsonString = client
				.RequestPost("http://api.shop.example/order/service/backList");
		MobileJsonEntity<BackDetail> entity = client.Json2MobileEntity(
				jsonString, new BackDetail());
		return entity;
	}

	// 退换原因
	public static MobileJsonEntity<ReturnReason> getReturnGoodsReasons()
			throws Exception {
		String jsonString = client
				.RequestPost("http://api.shop.example/order/service/getReasons");
		MobileJsonEntity<ReturnReason> entity = client.Json2MobileEntity(
				jsonString, new ReturnReason());
		return entity;
	}

	// EMS公司
	public static MobileJsonEntity<Express> getEMSCompany() throws Exception {
		// Fetches the express companies in one unpaged call with no parameters.
		String jsonString = client.RequestPost("http://api.shop.example/basedata/express/getAll");
		MobileJsonEntity<Express> entity = client.Json2MobileEntity(jsonString,
				new Express());
		return entity;
	}

	// 提交EMS信息
	public static MobileJsonEntity<CustomerOrderService> saveEMSInfo(
			String custOrderServiceId, String expressId, String expressNo,
			String message) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// All four fields go out together in one POST, and message is passed as-is.
		map.put("custOrderServiceId", custOrderServiceId);
		map.put("expressId", expressId);
		map.put("expressNo", expressNo);
		map.put("message", message);
		String jsonString = client.RequestPost(
				"http://api.shop.example/order/service/submitExpress", map);
		MobileJsonEntity<CustomerOrderService> entity = client
				.Json2MobileEntity(jsonString, new CustomerOrderService());
		return entity;
	}

	// 退换货详细信息
	public static MobileJsonEntity<BackDetail> returnGoodsDetails(
			String customerOrderServiceId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("customerOrderServiceId", customerOrderServiceId);
		String jsonString = client.RequestPost(
				"http://api.shop.example/order/service/backInfo", map);
		MobileJsonEntity<BackDetail> entity = client.Json2MobileEntity(
				jsonString, new BackDetail());
		return entity;
	}

	// 获取签名
	public static String getOrderSign(String partner, String seller_id,
			String out_trade_no, String subject, String body,
			String total_fee, String notify_url, String service,
			String payment_type, String _input_charset, String it_b_pay)
			throws Exception {
		// Each of the eleven payment fields is copied under its own name. A HashMap does not keep
		// insertion order, so nothing in this method fixes the order of the parameters.
		Map<String, String> map = new HashMap<String, String>();
		map.put("partner", partner);
		map.put("seller_id", seller_id);
		map.put("out_trade_no", out_trade_no);
		map.put("subject", subject);
		map.put("body", body);
		map.put("total_fee", total_fee);
		map.put("notify_url", notify_url);
		map.put("service", service);
		map.put("payment_type", payment_type);
		map.put("_input_charset", _input_charset);
		map.put("it_b_pay", it_b_pay);
		// Unlike every other method here, the raw response text is returned as the signature
		// without going through Json2MobileEntity.
		String sign = client
				.RequestPost("http://api.shop.example/order/pay/ordersign", map);
		return sign;
	}

	// 得到物流信息
	public static MobileJsonEntity<BaseEntity01> deliveryInfo(
			String expressCompany, String expressNumber) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// The tracking lookup posts to the user path rather than the order path, with the company
		// and number sent as given.
		map.put("expressCompany", expressCompany);
		map.put("expressNumber", expressNumber);
		String jsonString = client.RequestPost(
				"http://api.shop.example/user/searchExpress", map);
		MobileJsonEntity<BaseEntity01> entity = client.Json2MobileEntity(
				jsonString, new BaseEntity01());
		return entity;
	}
	
	// 得到某种类型商品
	public static MobileJsonEntity<Goods> getGoods(String page,
			String type) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", page);
		map.put("type", type);
		// Same endpoint and keys as getGoodsByTypeAndPage, with the arguments taken in page, type
		// order instead.
		String jsonString = client.RequestPost("http://api.shop.example/goods/getGoodsByTypeAndPage", map);
		MobileJsonEntity<Goods> entity = client.Json2MobileEntity(
				jsonString, new Goods());
		return entity;
	}
	
	/*
	 * 关注单品
	 * Post(/goods/focusOn) new CustomerAttentionGoods()
	 */
	public static MobileJsonEntity<CustomerAttentionGoods> collectSKU(String goodsId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goodsId", goodsId);
		// Following and unfollowing a single goods item both post goodsId and read the reply as
		// CustomerAttentionGoods.
		String jsonString = client.RequestPost("http://api.shop.example/goods/focusOn", map);
		MobileJsonEntity<CustomerAttentionGoods> entity = client.Json2MobileEntity(
				jsonString, new CustomerAttentionGoods());
		return entity;
	}
	/*
	 * 取消关注单品
	 * Post(/goods/uncollect) new CustomerAttentionGoods()
	 */
	public static MobileJsonEntity<CustomerAttentionGoods> unCollectSKU(String goodsId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goodsId", goodsId);
		String jsonString = client.RequestPost("http://api.shop.example/goods/uncollect", map);
		MobileJsonEntity<CustomerAttentionGoods> entity = client.Json2MobileEntity(
				jsonString, new CustomerAttentionGoods());
		return entity;
	}
	
	// 替换商品
	public static MobileJsonEntity<Goods> replaceGoods(String goodsId,
			String page) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goodsId", goodsId);
		map.put("page", page);
		// Same endpoint and keys as getAlternativeGoods, but this call sends a GET rather than a
		// POST.
		String jsonString = client
				.RequestGet(
						"http://api.shop.example/goods/getAlternativeGoods",
						map);
		MobileJsonEntity<Goods> entity = client.Json2MobileEntity(
				jsonString, new Goods());
		return entity;
	}
	
	/**
	 * 用户画像
	 * 
	 * @param goods
	 * @return GoodsSKUInfo
	 */
	public static MobileJsonEntity<GoodsSKUInfo> getPushCustomerFigure(Goods[] goods) {
		try {
			// If goods is null or empty, the map stays empty and the request still goes out with
			// no goodsId.
			Map<String,String> map = new HashMap<String,String>();
			if (goods!=null&&goods.length>0) {
				StringBuffer goodStringBuffer = new StringBuffer();
				int tempId;
				// Appends each id followed by a comma, so ids 12 and 7 build "12,7,". A null
				// element makes getId throw, and the catch below turns that into a null result.
				for (int i = 0; i < goods.length; i++) {
					tempId = goods[i].getId();
					goodStringBuffer.append(tempId + ",");
				}
				// The last comma is always the trailing one, so cutting at it turns "12,7," into
				// "12,7". Its index is above zero whenever at least one id was written, because
				// each id adds at least one character before its comma.
				if (goodStringBuffer.lastIndexOf(",") > 0) {
					String goodsStr = goodStringBuffer.substring(0, goodStringBuffer.lastIndexOf(","));
					
					map.put("goodsId", goodsStr);
					System.out.println(goodsStr);
				}
			}
			
				// Sent as a GET, with the joined id list in the goodsId parameter when one was
				// built.
				String jsonString = client.RequestGet("http://api.shop.example/order/pushCustomerFigure",map);
			System.out.print(jsonString);
				return client.Json2MobileEntity(jsonString, new GoodsSKUInfo());
			
		} catch (Exception e) {
			
			// Any failure in building, sending or converting is printed and answered with null, so
			// callers must check the result for null instead of catching an exception.
			try {
					e.printStackTrace();
				return null;
			} catch (Exception e2) {
				e.printStackTrace();
			}
		}
		// Only reached after the inner catch, since both the normal path and the outer catch
		// return before it.
		return null;
}
}

/*
 * Wraps fixed server endpoints behind static methods. Each method puts its arguments into a string
 * map and sends it with a POST or GET through one shared OudaHttpRequestClient. It then passes the
 * JSON reply and an empty instance of the wanted model type to that client's Json2MobileEntity,
 * which returns a typed MobileJsonEntity. The methods keep no state of their own, and any
 * exception from the request or the parsing reaches the caller unchanged.
 */
package com.dorvonia.ouda.android.api.getdata;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.HomePageAdvertising;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.dorvonia.ouda.android.model.user.Customer;

import java.util.HashMap;
import java.util.Map;

public class ApiHomeRequest {
	/**
	 * Shared by every method and created once when the class loads, so no setup call is needed
	 * before the first request.
	 */
	static OudaHttpRequestClient client = null;

	static {
		client = new OudaHttpRequestClient();
	}
	
	/**
	 * 获取所有套装
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public static MobileJsonEntity<ClothesGroupPicture> loadAllByType(String type, String page) throws Exception {
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("type", type);
		dataMap.put("page", page);
		String jsonData = client.RequestPost("http://api.shop.example/collocation/getAllByType2", dataMap);
		// The empty ClothesGroupPicture only tells the parser which model type to build the
		// entity's contents from. The same pattern is used with Goods, Customer and
		// HomePageAdvertising below.
		final MobileJsonEntity<ClothesGroupPicture> evalData = client.Json2MobileEntity(jsonData, new ClothesGroupPicture());
		return evalData;
	}
	
	/**
	 * 获取热门套装
	 * @return
	 * @throws Exception
	 */
	public static MobileJsonEntity<ClothesGroupPicture> loadHotByPage(String page) throws Exception {
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("page", page);
		String jsonData = client.RequestPost("http://api.shop.example/collocation/getTheHotCollocation", dataMap);
		final MobileJsonEntity<ClothesGroupPicture> evalData = client.Json2MobileEntity(jsonData, new ClothesGroupPicture());
		return evalData;
	}
	
	/**
	 * 首页广告数据
	 * @param pageType
	 * @return
	 * @throws Exception
	 */
	public static MobileJsonEntity<HomePageAdvertising> getHomeAdvertises(String pageType) throws Exception {
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("pageType", pageType);
		String jsonData = client.RequestPost("http://api.shop.example/system/advertise", dataMap);
		final MobileJsonEntity<HomePageAdvertising> entity = client.Json2MobileEntity(jsonData, new HomePageAdvertising());
		return entity;
	}
	
	/**
	 * 所有单品
	 * @return
	 * @throws Exception
	 */
	public static MobileJsonEntity<Goods> getAllGoods(String page) throws Exception {
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("page", page);
		// The goods and customer lookups use RequestGet, while the collocation and advertising
		// calls above use RequestPost.
		String jsonData = client.RequestGet("http://api.shop.example/goods/getAllGoods", dataMap);
		final MobileJsonEntity<Goods> entity = client.Json2MobileEntity(jsonData, new Goods());
		return entity;
	}
	
	/**
	 * 获取得分最高的可搭师客户信息信息
	 */
	public static MobileJsonEntity<Customer> OudaStart() throws Exception{
		// This request carries no parameters, so it uses the RequestGet overload that takes only
		// the URL.
		String jsonData = client.RequestGet("http://api.shop.example/collocation/getTheMaxCollocationCustomerInformation");
		MobileJsonEntity<Customer> entity = client.Json2MobileEntity(jsonData, new Customer());
		return entity;
	}
	
	/**
	 * 获取单品详情
	 * @param goodsID
	 * @return
	 * @throws Exception
	 */
	public static MobileJsonEntity<Goods> getSingleGoodsDetail(String goodsID) throws Exception {
		final Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("goodsID", goodsID);
		final String jsonData = client.RequestGet("http://api.shop.example/goods/getDetailByGoodsId", dataMap);
		final MobileJsonEntity<Goods> evalData = client.Json2MobileEntity(jsonData, new Goods());
		return evalData;
	}

}

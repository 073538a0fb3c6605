/*
 * Three paged fetches share one OudaHttpRequestClient, captured once when the class loads. Each
 * method builds a form map with the page number, posts it to its endpoint with RequestPost and
 * converts the reply with Json2MobileEntity, passing a new model instance as the second argument.
 * Any exception is printed and the method returns null, so callers must check for null.
 */
package com.dorvonia.ouda.android.api.getdata.woda;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;

import java.util.HashMap;
import java.util.Map;

public class ApiClothesGroupRequest {

	/**
	 * Set by the static block below before any method can run, so the methods use it without a
	 * null check.
	 */
	static OudaHttpRequestClient client = null;
	
	static{
		client = OudaHttpRequestClient.getSingle();
	}
	/**
	 * 分页获取衣橱搭配
	 * @param page 页码
	 * */
	public static MobileJsonEntity<ClothesGroupPicture> getClothesGroupCollect(String page){
		MobileJsonEntity<ClothesGroupPicture> result = null;
		Map<String,String> req = new HashMap<String,String>();
		req.put("page", page);
		try {
			String jsonStr = client.RequestPost("http://api.shop.example/collocation/getClothesGroupCollectByPage", req);
			// The cast is unchecked: the element type comes from the ClothesGroupPicture passed
			// in.
			result = (MobileJsonEntity<ClothesGroupPicture>) client.Json2MobileEntity(jsonStr, new ClothesGroupPicture());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 获取我创建的衣物搭配
	 * @param page 页码
	 * */
	public static MobileJsonEntity<ClothesGroupPicture> getMyClothesGroupByPage(String page){
		MobileJsonEntity<ClothesGroupPicture> result = null;
		Map<String, String> req = new HashMap<String, String>();
		req.put("page" , page);
		try {
			String jsonStr = client.RequestPost("http://api.shop.example/collocation/getMyClothesGroupByPage", req);
			result = (MobileJsonEntity<ClothesGroupPicture>)client.Json2MobileEntity(jsonStr, new ClothesGroupPicture());
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * 获取最受欢迎的商品
	 * @param page 页码
	 */
	public static MobileJsonEntity<Goods> getLovingGoods(int page){
		MobileJsonEntity<Goods> result = null;
		Map<String, String> req = new HashMap<String, String>();
		req.put("page", page+"");
		req.put("type", "-1");
		try {
			String jsonStr = client.RequestPost("http://api.shop.example/goods/getLovingGoodsByPageAndType", req);
			// Same unchecked cast as above, here relying on the Goods instance passed in.
			result = (MobileJsonEntity<Goods>)client.Json2MobileEntity(jsonStr, new Goods());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}

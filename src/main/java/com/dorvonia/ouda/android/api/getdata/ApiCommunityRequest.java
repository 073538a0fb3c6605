/*
 * Static wrappers for community room calls: fetching a token, listing, updating and deleting
 * rooms, adding and removing users, listing room pictures, and loading member and first-page data.
 * Each builds a string map of parameters, sends it by GET or POST through the shared singleton
 * client set in the static block on class load, and converts the reply with Json2MobileEntity.
 * Methods that declare throws Exception pass failures to the caller; getAllByPageAndType,
 * getCustomerInfoForCommunity and getCommunityFirstPage instead print the exception and return
 * null.
 */
package com.dorvonia.ouda.android.api.getdata;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.community.Community;
import com.dorvonia.ouda.android.model.community.CommunityPic;
import com.dorvonia.ouda.android.model.community.Token;
import com.dorvonia.ouda.android.model.user.Customer;

import java.util.HashMap;
import java.util.Map;

public class ApiCommunityRequest {
	/**
	 * Shared by all methods and assigned once by the static block when the class loads.
	 */
	static OudaHttpRequestClient client = null;

	static {
		client = OudaHttpRequestClient.getSingle();
	}

	public static MobileJsonEntity<Token> getToken(String userName,
			String userId) throws Exception {
		// The userId argument is sent under the key customerId, not userId.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userName", userName);
		map.put("customerId", userId);
		String jsonString = client.RequestGet("http://api.shop.example/community/getToken",map);
		MobileJsonEntity<Token> token = client.Json2MobileEntity(jsonString, new Token());
		return token;

	}
	/**
	 * 分页获取所有的房间
	 * @param currentPage 当前页
	 * @param pageSize	每页的行数
	 * @return	Community
	 * @throws Exception
	 */
	public static MobileJsonEntity<Community> getAllByPage(String currentPage, String pageSize) throws Exception {
		// currentPage and pageSize are forwarded as strings without checks, so page numbering and
		// size limits are not enforced in this code.
		Map<String,String> paras = new HashMap<String, String>();
		paras.put("currentPage", currentPage);
		paras.put("pageSize",pageSize);
		String jsonString = client.RequestGet("http://api.shop.example/community/getAllByPage",paras);
		MobileJsonEntity<Community> en = client.Json2MobileEntity(jsonString,new Community());
		return en;
	}
	/**
	 * 根据分类获取所有的房间
	 * @param currentPage 当前页
	 * @param pageSize	每页的行数
	 * @param type	房间分类
	 * @return Community
	 */
	public static MobileJsonEntity<Community> getAllByPageAndType(String currentPage, String pageSize,String type) {
		// Starts as null and stays null if anything in the try block throws, which is then what
		// the caller receives.
		MobileJsonEntity<Community> en= null;
		try{
			Map<String, String> paras = new HashMap<String, String>();
			paras.put("currentPage", currentPage);
			paras.put("type", type);
			paras.put("pageSize", pageSize);
			// Unlike getAllByPage, this listing is posted rather than requested with GET.
			String jsonStr = client.RequestPost("http://api.shop.example/community/getAllByPageAndType",paras);
			en = client.Json2MobileEntity(jsonStr, new Community());
		}catch(Exception e){
			e.printStackTrace();
		}
		return en;
	}
	/**
	 * 获取用户的房间
	 * @param customerId
	 * @param pageSize
	 * @param currentPage
	 * @return Community
	 * @throws Exception
	 */
	public static MobileJsonEntity<Community> getByUser(String customerId,String pageSize,String currentPage) throws Exception {
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("customerId", customerId);
		paras.put("currentPage",currentPage);
		paras.put("pageSize",pageSize);
		String jsonString = client.RequestGet("http://api.shop.example/community/getByUser",paras);
		MobileJsonEntity<Community> en = client.Json2MobileEntity(jsonString,new Community());
		return en;
	}
	/**
	 * 更新房间时使用
	 * @param id
	 * @param name
	 * @param remark
	 * @param notice
	 * @return	Community
	 * @throws Exception
	 */
	public static MobileJsonEntity<Community> update(String id,String name,String remark,String notice) throws Exception {
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("id", id);
		paras.put("name", name);
		paras.put("remark", remark);
		paras.put("notice",notice);
		String jsonString = client.RequestPost("http://api.shop.example/community/update",paras);
		MobileJsonEntity<Community> en = client.Json2MobileEntity(jsonString,new Community());
		return en;
	}
	public static MobileJsonEntity deleteUsers(String communityId,String customerIds) throws Exception {
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("communityId", communityId);
		paras.put("customerIds", customerIds);
		String jsonString = client.RequestPost("http://api.shop.example/community/deleteUsers",paras);
		// null is passed instead of a model instance and the raw MobileJsonEntity type is
		// returned, so callers get no typed payload from this call and from delete, addUser and
		// deleteUser.
		MobileJsonEntity en = client.Json2MobileEntity(jsonString,null);
		return en;
	}

	public static MobileJsonEntity delete(String communityId) throws Exception {
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("communityId", communityId);
		String jsonString = client.RequestPost("http://api.shop.example/community/delete",paras);
		MobileJsonEntity en = client.Json2MobileEntity(jsonString,null);
		return en;
	}
	

	public static MobileJsonEntity addUser(String communityId) throws Exception{
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("communityId", communityId);
		// Only the room id is sent, so the request from this method names no user to add.
		String jsonString = client.RequestPost("http://api.shop.example/community/addUser",paras);
		MobileJsonEntity en = client.Json2MobileEntity(jsonString,null);
		return en;
	}
	
	public static MobileJsonEntity deleteUser(String communityId) throws Exception {
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("communityId", communityId);
		String jsonString = client.RequestPost("http://api.shop.example/community/deleteUser",paras);
		MobileJsonEntity en = client.Json2MobileEntity(jsonString,null);
		return en;
	}
	
	public static MobileJsonEntity<CommunityPic> getPics(String communityId,String pagesize,String pageno) throws Exception {
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("communityId", communityId);
		// The paging keys here are lower-case pagesize and pageno, unlike the pageSize and
		// currentPage used by the room listings.
		paras.put("pagesize", pagesize);
		paras.put("pageno", pageno);
		String jsonString = client.RequestGet("http://api.shop.example/community/pic/get",paras);
		MobileJsonEntity<CommunityPic> en = client.Json2MobileEntity(jsonString,new CommunityPic());
		return en;
	}
	/**
	 * 根据用户的id获取用户信息
	 * @param customerId
	 * @return CustomerInfo
	 */
	public static MobileJsonEntity<Customer.CustomerInfo> getCustomerInfoForCommunity(String customerId) {
		MobileJsonEntity<Customer.CustomerInfo> en = null;
		try{
			// Initial capacity of one, sized for the single parameter.
			Map<String,String> paras = new HashMap<String, String>(1);
			paras.put("customerId", customerId);
			String jsonString = client.RequestPost("http://api.shop.example/user/getCustomerInfoForCommunity", paras);
			en = client.Json2MobileEntity(jsonString, new Customer.CustomerInfo());
		}catch(Exception e){
			e.printStackTrace();
		}
		return en;
	}
	/**
	 * 获取首页中的各种专区的房间信息
	 * @return 房间信息
	 */
	public static MobileJsonEntity<Community.CommunityFirstPage> getCommunityFirstPage() {
		MobileJsonEntity<Community.CommunityFirstPage> en = null;
		try{
			// A URL-only POST, and the reply is printed to standard output before conversion.
			String jsonStr = client.RequestPost("http://api.shop.example/community/getCommunityFirstPageByType");
			System.out.println(jsonStr);
			en = client.Json2MobileEntity(jsonStr, new Community.CommunityFirstPage());
		}catch(Exception e){
			e.printStackTrace();
		}
		return en;
	}
}

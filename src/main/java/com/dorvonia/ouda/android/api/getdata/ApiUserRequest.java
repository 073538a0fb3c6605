/*
 * Exposes the account, address, follow, body-figure and points endpoints of the shop backend as
 * static calls that share one OudaHttpRequestClient. Each method follows the same path: it puts
 * its arguments into a string-keyed HashMap (or sends none), calls RequestGet or RequestPost with
 * a fixed endpoint URL, and passes the raw response text to Json2MobileEntity together with a
 * fresh model instance, or null, to get a typed MobileJsonEntity. No method keeps state between
 * calls. Steps of one flow, such as getValCode, next and regist, therefore each send only their
 * own parameters. Any exception from the client propagates to the caller unchanged.
 */
package com.dorvonia.ouda.android.api.getdata;

import android.util.Base64;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.basedata.Area;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.dorvonia.ouda.android.model.integrations.UserIntegration;
import com.dorvonia.ouda.android.model.user.Customer;
import com.dorvonia.ouda.android.model.user.CustomerFan;
import com.dorvonia.ouda.android.model.user.CustomerFigure;
import com.dorvonia.ouda.android.model.user.DeliveryAddress;
import com.dorvonia.ouda.android.model.user.FigureTip;
import com.dorvonia.ouda.android.model.user.RegistUser;
import com.dorvonia.ouda.android.model.user.ReleaseInfo;
import com.dorvonia.ouda.android.model.user.User;
import com.dorvonia.ouda.android.model.user.UserApplication;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state: every member is static, so callers use the class name directly and
 * never construct it.
 */
public class ApiUserRequest {

	/**
	 * Every method reads this field at call time, so whatever client it holds then serves the
	 * request.
	 */
	static OudaHttpRequestClient client = null;

	static {
		// Runs once when the class is loaded, before any method here can run, so the methods find
		// the field already set.
		client = OudaHttpRequestClient.getSingle();
	}

	public static MobileJsonEntity<ReleaseInfo> getVersion() throws Exception {

		// Uses the one-argument overload of RequestPost, so the request carries no parameter map.
		String jsonString = client.RequestPost("http://api.shop.example/system/release/getnew");

		// The empty ReleaseInfo passed here selects the model type for the returned entity. Each
		// later method passes its own model type in the same way.
		MobileJsonEntity<ReleaseInfo> entity = client.Json2MobileEntity(jsonString, new ReleaseInfo());

		return entity;
	}

	public static MobileJsonEntity<RegistUser> getValCode(String cellPhone) throws Exception {

		Map<String, String> map = new HashMap<String, String>();
		map.put("cellPhone", cellPhone);

		// The phone number is sent as a GET parameter under the key "cellPhone".
		String jsonString = client.RequestGet("http://api.shop.example/user/telValidate", map);
		// Passes null instead of a model instance, unlike most methods here, so the result is
		// typed only by the declared RegistUser generic.
		MobileJsonEntity<RegistUser> entity = client.Json2MobileEntity(jsonString, null);

		return entity;
	}

	public static MobileJsonEntity<RegistUser> next(String cellPhone, String validateCode) throws Exception {

		Map<String, String> map = new HashMap<String, String>();
		map.put("cellPhone", cellPhone);
		// Both the phone number and the code the user received are sent in one request.
		map.put("validateCode", validateCode);

		String jsonString = client.RequestGet("http://api.shop.example/user/next", map);
		// Unlike getValCode, this step passes a RegistUser instance for parsing.
		MobileJsonEntity<RegistUser> entity = client.Json2MobileEntity(jsonString, new RegistUser());
		return entity;

	}
	

	public static MobileJsonEntity<RegistUser> regist(String password) throws Exception {

		Map<String, String> map = new HashMap<String, String>();
		// Only the password is sent. Nothing from the earlier phone and code steps travels with
		// this request.
		map.put("password", password);

		String jsonString = client.RequestGet("http://api.shop.example/user/regist", map);
		MobileJsonEntity<RegistUser> entity = client.Json2MobileEntity(jsonString, new RegistUser());
		return entity;
	}

	public static MobileJsonEntity<User> userInfo() throws Exception {
		// Takes no arguments, so the user it describes is not chosen by anything this method
		// sends.
		String jsonString = client.RequestPost("http://api.shop.example/user/getUserInfo");
		MobileJsonEntity<User> entity = client.Json2MobileEntity(jsonString, new User());
		return entity;
	}

	// 注销账户
	public static MobileJsonEntity<BaseEntity01> logout() throws Exception {
		// Sent as GET with no parameters; the result is parsed as the generic BaseEntity01 rather
		// than a user model.
		String jsonString = client.RequestGet("http://api.shop.example/user/logout");
		MobileJsonEntity<BaseEntity01> entity = client.Json2MobileEntity(jsonString, new BaseEntity01());
		return entity;
	}

	public static MobileJsonEntity<RegistUser> correct(String oldPassword) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// Only the current password is sent here; updatePwd below sends the new one in a separate
		// call.
		map.put("oldPassword", oldPassword);
		String jsonString = client.RequestGet("http://api.shop.example/user/correct", map);
		MobileJsonEntity<RegistUser> entity = client.Json2MobileEntity(jsonString, new RegistUser());
		return entity;
	}

	public static MobileJsonEntity<RegistUser> updatePwd(String password) throws Exception, URISyntaxException {
		Map<String, String> map = new HashMap<String, String>();
		map.put("password", password);
		// The extra URISyntaxException in the throws clause changes nothing for callers, since it
		// is a subclass of Exception, which is already declared.
		String jsonString = client.RequestGet("http://api.shop.example/user/updatePwd", map);
		MobileJsonEntity<RegistUser> entity = client.Json2MobileEntity(jsonString, new RegistUser());
		return entity;

	}

	public static MobileJsonEntity<RegistUser> getValCodeForForget(String cellPhone) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("cellPhone", cellPhone);
		// The forgotten-password flow mirrors registration but uses POST and the forget/ paths.
		// Like getValCode, it passes null for the model.
		String jsonString = client.RequestPost("http://api.shop.example/user/forget/telValidate", map);
		MobileJsonEntity<RegistUser> entity = client.Json2MobileEntity(jsonString, null);
		return entity;
	}

	public static MobileJsonEntity<RegistUser> nextForForget(String cellPhone, String validateCode) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("cellPhone", cellPhone);
		map.put("validateCode", validateCode);
		// Sends the same two keys as next, to the forget/next endpoint.
		String jsonString = client.RequestPost("http://api.shop.example/user/forget/next", map);
		MobileJsonEntity<RegistUser> entity = client.Json2MobileEntity(jsonString, new RegistUser());
		return entity;
	}

	public static MobileJsonEntity<RegistUser> resetPwd(String password) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("password", password);

		// Completes the forgotten-password flow by posting only the new password to forget/finish.
		String jsonString = client.RequestPost("http://api.shop.example/user/forget/finish", map);
		MobileJsonEntity<RegistUser> entity = client.Json2MobileEntity(jsonString, new RegistUser());
		return entity;

	}

	public static MobileJsonEntity<DeliveryAddress> removeAddress(String id) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		// Removal returns a DeliveryAddress-typed entity, the same template the other address
		// calls use.
		String jsonString = client.RequestPost("http://api.shop.example/user/deliveryAddress/remove", map);
		MobileJsonEntity<DeliveryAddress> entity = client.Json2MobileEntity(jsonString, new DeliveryAddress());
		return entity;

	}

	public static MobileJsonEntity<DeliveryAddress> getAllAddress() throws Exception {
		// Passes a single DeliveryAddress template, the same one used by the single-address calls.
		String jsonString = client.RequestPost("http://api.shop.example/user/deliveryAddress/getAll");
		MobileJsonEntity<DeliveryAddress> entity = client.Json2MobileEntity(jsonString, new DeliveryAddress());
		return entity;
	}

	public static MobileJsonEntity<DeliveryAddress> getAddress(String id) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		// The address id is posted under the lowercase key "id".
		String jsonString = client.RequestPost("http://api.shop.example/user/deliveryAddress/get", map);
		MobileJsonEntity<DeliveryAddress> entity = client.Json2MobileEntity(jsonString, new DeliveryAddress());
		return entity;
	}

	// 提交资料，申请成为博主
	public static MobileJsonEntity<UserApplication> applyCustomer(byte[] myPhoto, byte[] myIdCardPIc1, byte[] myIdCardPIc2) throws Exception {

		Map<String, String> map = new HashMap<String, String>();
		// NO_WRAP keeps each encoded image on one line with no line breaks. Every 3 input bytes
		// become 4 characters, so a 3-byte array encodes to 4 characters and a 4-byte array to 8
		// with padding.
		map.put("myPhoto", Base64.encodeToString(myPhoto, Base64.NO_WRAP));
		map.put("myIdCardPIc1", Base64.encodeToString(myIdCardPIc1, Base64.NO_WRAP));
		map.put("myIdCardPIc2", Base64.encodeToString(myIdCardPIc2, Base64.NO_WRAP));
		// All three encoded images are sent as parameters of a single GET request.
		String jsonString = client.RequestGet("http://api.shop.example/user/apply", map);
		MobileJsonEntity<UserApplication> entity = client.Json2MobileEntity(jsonString, new UserApplication());
		return entity;
	}

	public static MobileJsonEntity<Area> getArea(String pId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("pId", pId);
		// The pId argument is sent under the key "pId" to the getByParent endpoint, and each
		// answer is parsed as Area.
		String jsonString = client.RequestPost("http://api.shop.example/basedata/area/getByParent", map);
		MobileJsonEntity<Area> entity = client.Json2MobileEntity(jsonString, new Area());
		return entity;
	}

	public static MobileJsonEntity<DeliveryAddress> addDeliveryAddress(String receiver, String provinceId, String cityId, String districtId, String address, String cellphone, String telphone, String postalcode, String email, String addressAlias) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("receiver", receiver);
		map.put("provinceId", provinceId);
		map.put("cityId", cityId);
		map.put("districtId", districtId);
		map.put("address", address);
		map.put("cellphone", cellphone);
		map.put("telphone", telphone);
		// The postal code is sent under "postalcode". upDeliveryAddress has no such parameter, so
		// an update never sends one.
		map.put("postalcode", postalcode);
		map.put("email", email);
		map.put("addressAlias", addressAlias);
		// All ten arguments go into one POST body. HashMap accepts null values, so this method
		// never drops an argument.
		String jsonString = client.RequestPost("http://api.shop.example/user/deliveryAddress/add", map);
		MobileJsonEntity<DeliveryAddress> entity = client.Json2MobileEntity(jsonString, new DeliveryAddress());
		return entity;
	}

	// 更新收货人地址
	public static MobileJsonEntity<DeliveryAddress> upDeliveryAddress(String Id, String receiver, String ProvinceId, String CityId, String DistrictId, String address, String cellphone, String telphone, String email, String addressAlias, String CustomerId, String isDel) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// The keys are sent exactly as written, so "Id", "ProvinceId", "CityId", "DistrictId" and
		// "CustomerId" keep their capitals here. addDeliveryAddress sends the same fields in
		// lowercase.
		map.put("Id", Id);
		map.put("receiver", receiver);
		map.put("ProvinceId", ProvinceId);
		map.put("CityId", CityId);
		map.put("DistrictId", DistrictId);
		map.put("address", address);
		map.put("cellphone", cellphone);
		map.put("telphone", telphone);
		map.put("email", email);
		map.put("addressAlias", addressAlias);
		map.put("CustomerId", CustomerId);
		// isDel travels as a string like every other value, so the caller chooses its textual
		// form.
		map.put("isDel", isDel);
		String jsonString = client.RequestPost("http://api.shop.example/user/deliveryAddress/update", map);
		MobileJsonEntity<DeliveryAddress> entity = client.Json2MobileEntity(jsonString, new DeliveryAddress());
		return entity;
	}

	// 从收货人列表中设为默认地址
	public static MobileJsonEntity<DeliveryAddress> setDefaultAddress(String id) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		// Only the address id is sent; the call takes no customer id.
		String jsonString = client.RequestPost("http://api.shop.example/user/deliveryAddress/setDefault", map);
		MobileJsonEntity<DeliveryAddress> entity = client.Json2MobileEntity(jsonString, new DeliveryAddress());
		return entity;
	}

	// 获取默认的收货人地址
	public static MobileJsonEntity<DeliveryAddress> getDefaultAddress() throws Exception {
		// Like getAllAddress, this posts with no parameters.
		String jsonString = client.RequestPost("http://api.shop.example/user/deliveryAddress/getDefault");
		MobileJsonEntity<DeliveryAddress> entity = client.Json2MobileEntity(jsonString, new DeliveryAddress());
		return entity;
	}

	/**
	 * 添加关注
	 */
	public static MobileJsonEntity<CustomerFan> addAttent(String customerId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("customerId", customerId);
		// Following is sent as a GET to fans/save with the target's customerId.
		String jsonString = client.RequestGet("http://api.shop.example/fans/save", map);
		MobileJsonEntity<CustomerFan> entity = client.Json2MobileEntity(jsonString, new CustomerFan());
		return entity;
	}

	/**
	 * 取消关注
	 */
	public static MobileJsonEntity<CustomerFan> cancelAttent(String customerId) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("customerId", customerId);
		String jsonString = client.RequestGet("http://api.shop.example/fans/cancel", map);
		// Writes the raw response to standard output before parsing, so the text is visible even
		// if parsing then throws.
		System.out.println("cancel fan result:" + jsonString);

		MobileJsonEntity<CustomerFan> entity = client.Json2MobileEntity(jsonString, new CustomerFan());
		return entity;
	}

	/**
	 * 我的关注
	 */
	public static MobileJsonEntity<Customer> getAttents(String page) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		// The page is passed as a string and forwarded unchanged, so this method does no numeric
		// checking.
		map.put("page", page);
		String jsonString = client.RequestGet("http://api.shop.example/fans/getFocusOnByPage", map);
		MobileJsonEntity<Customer> entity = client.Json2MobileEntity(jsonString, new Customer());
		return entity;
	}

	/**
	 * 获取粉丝列表
	 */
	public static MobileJsonEntity<Customer> getFens(String page) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", page);
		// Same request shape as getAttents, sent to getFansByPage and parsed as Customer.
		String jsonString = client.RequestGet("http://api.shop.example/fans/getFansByPage", map);
		MobileJsonEntity<Customer> entity = client.Json2MobileEntity(jsonString, new Customer());
		return entity;
	}

	/**
	 * 获取身材提示
	 */
	public static MobileJsonEntity<FigureTip> getFigureSetTip() throws Exception {
		// Fetched by GET from an order/ path, although the result is parsed as FigureTip.
		String jsonString = client.RequestGet("http://api.shop.example/order/pushUserFigure");
		MobileJsonEntity<FigureTip> entity = client.Json2MobileEntity(jsonString, new FigureTip());
		return entity;
	}

	/**
	 * 获取身材
	 */
	public static MobileJsonEntity<CustomerFigure> getFigure() throws Exception {
		// Posts with no parameters and parses the answer as CustomerFigure, the same model
		// saveFigure returns.
		String jsonString = client.RequestPost("http://api.shop.example/user/customerFigure/get");
		MobileJsonEntity<CustomerFigure> entity = client.Json2MobileEntity(jsonString, new CustomerFigure());
		return entity;
	}

	/**
	 * 设置身材
	 */
	public static MobileJsonEntity<CustomerFigure> saveFigure(String height, String chestCircumference, String waistline, String hips, String shoulder, String shoeSize) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("height", height);
		map.put("chestCircumference", chestCircumference);
		map.put("waistline", waistline);
		map.put("hips", hips);
		// The shoulder argument is sent under the key "jianWei", not "shoulder". Renaming the key
		// would change what the request contains.
		map.put("jianWei", shoulder);
		map.put("shoeSize", shoeSize);
		// All six measurements go as strings in one POST, so units and number formats are whatever
		// the caller supplies.
		String jsonString = client.RequestPost("http://api.shop.example/user/customerFigure/save", map);
		MobileJsonEntity<CustomerFigure> entity = client.Json2MobileEntity(jsonString, new CustomerFigure());
		return entity;
	}

	/**
	 * 获取积分
	 */
	public static MobileJsonEntity<UserIntegration> getIntegration() throws Exception {
		// Posts with no parameters and parses the answer as UserIntegration.
		String jsonString = client.RequestPost("http://api.shop.example/integration/getUserIntegration");
		MobileJsonEntity<UserIntegration> entity = client.Json2MobileEntity(jsonString, new UserIntegration());
		return entity;
	}

	/**
	 * 根据客户Id获取客户信息
	 */
	public static MobileJsonEntity<Customer> getCustomerInfo(String customerId) throws Exception {
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("customerId", customerId);
		// Same shape as the other keyed calls; the map is named paras but serves the same role as
		// map elsewhere.
		String jsonString = client.RequestPost("http://api.shop.example/user/getCustomerInfo", paras);
		MobileJsonEntity<Customer> entity = client.Json2MobileEntity(jsonString, new Customer());
		return entity;
	}

	public static MobileJsonEntity<ClothesGroupPicture> getHotClothesGroupByCustomerId(String customerId) throws Exception {
		Map<String, String> paras = new HashMap<String, String>();
		paras.put("customerId", customerId);
		// The customerId is posted to a collocation/ path, and the answer is parsed as
		// ClothesGroupPicture.
		String jsonString = client.RequestPost("http://api.shop.example/collocation/getTheHotClothesGroupByCustomerId", paras);
		MobileJsonEntity<ClothesGroupPicture> entity = client.Json2MobileEntity(jsonString, new ClothesGroupPicture());
		return entity;
	}

}

/*
 * Holds the server endpoint addresses as string constants, each formed by appending a path to
 * SERVER, which is read once from the ouda.server system property, with a default, when the class
 * initializes. Because SERVER is not a compile-time constant, none of these strings is inlined
 * into callers. They are computed in declaration order during class initialization, so the
 * property must be set before the class is first used if the constants are to reflect it. onServer
 * reads the same property again on every call and swaps the scheme and host of a URL, so requests
 * built from these constants follow the property even if it changes later.
 */
package com.dorvonia.ouda.android.api.core;

import java.util.regex.Matcher;

/***
 * 服务器接口调用url
 *
 */
public class OudaHttpRequestUrl {	

	//服务器基础接口地址
    public static final String SERVER =System.getProperty("ouda.server", "http://api.styleshop.example");	
	
	/**
	 * Login sends a GET here with loginName and password in the query. The path is appended to
	 * SERVER's text as it stands, so a trailing slash in the property gives a doubled slash before
	 * every path in this class.
	 */
	public static final String LOGIN_URL = SERVER+"/user/login";//普通登录
	public static final String REGISTER_URL = SERVER+"/user/regist";//注册
	/**
	 * ThirdLogin posts here with sourceId and openId appended as a query string and no body.
	 */
	public static final String THIRD_LOGIN_URL = SERVER+"/user/third";//第三方登录
	public static final String LOGOUT_URL = SERVER+"/user/logout";
	
	public static final String HOME_PAGE_URL= SERVER+"/collocation/getAllByType2";//获取搭配的首页
	public static final String HOME_ADVERTISES_URL = SERVER+"/system/advertise";	//获取首页的轮播广告
	public static final String HOME_HOTSPOT_URL = SERVER+"/collocation/getTheHotCollocation";	//获取首页的热点
	
	/**
	 * These three constants share the /user/forget prefix and differ only in the last segment:
	 * telValidate, next and finish.
	 */
	public static final String FORGET_PWD_URL = SERVER+"/user/forget/telValidate";//忘记密码
	public static final String FORGET_PWD_NEXT_URL = SERVER+"/user/forget/next";
	public static final String RESET_PWD_URL = SERVER+"/user/forget/finish";
	
	public static final String USER_INFO_URL = SERVER+"/user/getUserInfo";	//根据用户id获取用户信息
	public static final String VERIFYCODE_URL = SERVER+"/user/telValidate";//提交手机号获取验证码
	/**
	 * Same path as CLOTHESGROUP_ALL_DAILYDA_URL, so both names reach one endpoint.
	 */
	public static final String  DAILYDA_URL = SERVER+"/collocation/getEveryDayCollocation";//获取今日改变
	/**
	 * Same path as CLOTHESGROUP_THEMAX_URL, so both names reach one endpoint.
	 */
	public static final String  OUDASTART_URL = SERVER+"/collocation/getTheMaxCollocationCustomerInformation";//获取每日之星
	
	public static final String UPORDER_URL = SERVER+"/order/submit";  //提交购物车商品到服务器 
	/**
	 * Same /order/submit path as UPORDER_URL.
	 */
	public static final String MY_ORDER = SERVER+"/order/submit";
	/**
	 * A separate path from BUY_IMMEDIATELY, which ends in immediatelyBuyJson instead of
	 * immediatelyBuy.
	 */
	public static final String  SUREORDER_URL = SERVER+"/order/immediatelyBuy";//提交订单
	/**
	 * Differs from GET_ALL_ADDRESS_URL and GET_DEFAULT_ADDRESS_URL only in the last segment, get
	 * against getAll and getDefault.
	 */
	public static final String  GETADDRESS_URL = SERVER+"/user/deliveryAddress/get";//获取用户的收货地址
	public static final String VERSION_URL= SERVER+"/system/release/getnew";				//获取最新版本信息
	public static final String ORDERS_URL= SERVER+"/order/getcustomerorder";		//获取用户的所有订单
	public static final String CANCEL_URL= SERVER+"/order/cancelOrder";		//取消订单
	public static final String SINGLEDETAIL_URL= SERVER+"/goods/getDetailByGoodsId";//通过商品id获取该商品的信息
	public static final String CLOTHESGROUP_DETAILS_URL= SERVER+"/collocation/getDetail";//获取搭配的详细信息
	public static final String CLOTHESGROUP_THEHOT_URL= SERVER+"/collocation/getTheHotClothesGroupPicturesByCustomerId";//获取odaer热拍搭配
	
	/**
	 * SAVE_FIGURE_URL resolves to this same /user/customerFigure/save path.
	 */
	public static final String BODYSETTING_URL= SERVER+"/user/customerFigure/save";									//用户体型设置
	public static final String UER_INFO= SERVER+"/user/userEdit";								//用户信息修改
	public static final String GET_ORDER_URL= SERVER+"/order/getorderbyid";			//获取一条订单的详细信息
	public static final String GET_CUSTOMER_INFO= SERVER+"/user/getCustomerInfo";		//获取搭配师信息
	public static final String GET_CUSTOMERINFO_FOR_COMMUNITY= SERVER+"/user/getCustomerInfoForCommunity";		//获取搭配师信息(社区)
	public static final String PAY_USE_INTEGRAL_URL= SERVER+"/order/saveConsumeIntegral";									//支付时调用该接口将使用的积分和余额的金额传给服务器
	
	public static final String ADD_TO_SHOPPING_CART= SERVER+"/shoppingCar/add";
	public static final String GET_SHOPPONG_CART_URL= SERVER+"/shoppingCar/load";
	public static final String COMMUNITY_GETTOKEN= SERVER+"/community/getToken";
	
	/**
	 * The matching undo constant below uses /goods/uncollect, not a path built from focusOn.
	 */
	public static final String GOODS_FOCUSON_URL= SERVER+"/goods/focusOn";
	public static final String GOODS_UNFOCUSON_URL= SERVER+"/goods/uncollect";
	public static final String GOODS_ALTERNATIVE_URL= SERVER+"/goods/getAlternativeGoods";
	public static final String DELETEGOODS_URL= SERVER+"/shoppingCar/deleteGoodsOfMatcherInCars";
	public static final String DELETEMATCH_URL= SERVER+"/shoppingCar/deleteMatcherOfCars";
	
	public static final String NOTIFY_URL= SERVER+"/order/ailpayinfo";                   //支付宝支付通知接口
	public static final String NEXT_URL= SERVER+"/user/next";
	public static final String APPLY_URL= SERVER+"/user/apply";	
	/**
	 * The delivery-address constants from here down to SET_DEFAULT_ADDRESS_URL all share the
	 * /user/deliveryAddress prefix and differ only in the last segment.
	 */
	public static final String GET_ALL_ADDRESS_URL= SERVER+"/user/deliveryAddress/getAll";								//获取所有收货地址信息(输入用户id)
	public static final String GET_DEFAULT_ADDRESS_URL= SERVER+"/user/deliveryAddress/getDefault";						//获取默认收货地址
	public static final String ADD_DELIVERYADDRESS_URL= SERVER+"/user/deliveryAddress/add";								//保存收货地址信息
	public static final String UP_DELIVERYADDRESS_URL= SERVER+"/user/deliveryAddress/update";							//更新收货地址信息
	public static final String REMOVE_ADDRESS_URL= SERVER+"/user/deliveryAddress/remove";								//删除收货地址信息
	public static final String SET_DEFAULT_ADDRESS_URL= SERVER+"/user/deliveryAddress/setDefault";					//设置默认收货地址
	public static final String FENS_URL= SERVER+"/fans/getFansByPage";																						//获取粉丝信息
	public static final String ATTENT_URL= SERVER+"/fans/getFocusOnByPage";																				//获取我关注的信息
	public static final String GET_INTEGRATION= SERVER+"/integration/getUserIntegration";												//获取用户积分和余额信息
	public static final String ADDRESS_URL= SERVER+"/basedata/area/getByParent";															//根据上级编码获取行政区信息
	public static final String FIGURE_URL= SERVER+"/user/customerFigure/get";																	//获取用户体型数据
	public static final String REPLY_SAVE_URL= SERVER+"/reply/saveReply";																		//保存评论/回复
	public static final String REPLY_PRIVATELETTER_SAVE_URL= SERVER+"/reply/savePrivateLetter";										//保存私信
	public static final String GET_EMS_COMPANY_URL= SERVER+"/basedata/express/getAll";														//获取所有快递公司
	/**
	 * Collect and uncollect here sit under /collocation, apart from the goods pair under /goods.
	 */
	public static final String CLOTHESGROUP_COLLECT_URL= SERVER+"/collocation/collect";																							//用户收藏搭配
	public static final String CLOTHESGROUP_UNCOLLECT_URL= SERVER+"/collocation/uncollect";																							//用户取消收藏搭配
	public static final String CLOTHESGROUP_SINGLE_DAILYDA_URL= SERVER+"/collocation/getEveryDayCollocationByCustomerId";										//获取每个搭配一个的每日搭配
	public static final String CLOTHESGROUP_ALL_DAILYDA_URL= SERVER+"/collocation/getEveryDayCollocation";										//获取每个搭配多个的每日搭配
	public static final String CLOTHESGROUP_SAVE_DAILYDA_URL= SERVER+"/collocation/saveCollocation";										//提交dailyDa
	public static final String GET_COMMUNITYFIRSTPAGE= SERVER+"/community/getCommunityFirstPageByType";										//获取社区首页信息
	public static final String WODA_GET_MY_CLOTHESGROUP= SERVER+"/collocation/getMyClothesGroupByPage";//我的odaer搭配
	public static final String WODA_GET_CLOTHESGROUPCOLLECT= SERVER+"/collocation/getClothesGroupCollectByPage";//我的搭配收藏
	/**
	 * The return-goods constants share the /order/service prefix, which EMS_INFO_URL also uses.
	 */
	public static final String RETURN_GOODS_URL= SERVER+"/order/service/startBack";//申请退货
	public static final String RETURN_GOODS_DETAILS_URL= SERVER+"/order/service/backInfo";//退货详情
	public static final String RETURN_GOODS_REASONS_URL= SERVER+"/order/service/getReasons";//获取退货理由
	public static final String RETURN_GOODS_LIST_URL= SERVER+"/order/service/backList";//获取订单的退货单信息
	public static final String DELIVERY_INFO= SERVER+"/user/searchExpress";//获取快递信息
	/**
	 * Its comment matches the one on UPDATE_PWD_URL, but the paths differ (/user/correct against
	 * /user/updatePwd), so the two reach separate endpoints.
	 */
	public static final String PASSWORDRIGHT_URL= SERVER+"/user/correct";//修改密码
	public static final String WODA_GET_LOVINGGOODS= SERVER+"/goods/getLovingGoodsByPageAndType";//我喜欢的商品
	public static final String EMS_INFO_URL= SERVER+"/order/service/submitExpress";
	public static final String CLOTHESGROUP_THEMAX_URL = SERVER+"/collocation/getTheMaxCollocationCustomerInformation";//获取搭配达人
	public static final String CLOTHESGROUP_GOODS_URL = SERVER+"/goods/getMoreClothesGroupForGoodsByPage";	
	public static final String BUY_IMMEDIATELY = SERVER+"/order/immediatelyBuyJson";
	public static final String GOODS_GET_URL = SERVER+"/goods/getGoodsByTypeAndPage";
	public static final String NEWGOODS_URL = SERVER+"/goods/getNewGoodsByTypeAndPage";
	public static final String NEWAllGOODS_URL = SERVER+"/goods/getAllGoods";
	/**
	 * Adding and cancelling a follow both sit under /fans, alongside FENS_URL and ATTENT_URL.
	 */
	public static final String ADD_ATTENT_URL= SERVER+"/fans/save";//加关注
	public static final String CANCEL_ATTENT_URL= SERVER+"/fans/cancel";//取消关注
	public static final String SAVE_FIGURE_URL= SERVER+"/user/customerFigure/save";//保存体型数据
	public static final String UPDATE_PWD_URL= SERVER+"/user/updatePwd";//修改密码
	public static final String ORDER_SIGN_URL= SERVER+"/order/pay/ordersign";//支付签名
	public static final String GET_HOT_CLOTHESGROUP_BY_CUSTOMERID= SERVER+"/collocation/getTheHotClothesGroupByCustomerId";//根据用户id获取用户的hot搭配
	public static final String GET_PUSH_CUSTOMER_FIGURE= SERVER+"/order/pushCustomerFigure";//推送通用体型
	public static final String FIGURE_TIP_URL= SERVER+"/order/pushUserFigure";
	public static final String SURE_ORDER_URL= SERVER+"/order/uporderstatus";//更改订单状态
	
	//社区接口url
	public static final String COMMUNITY_ADD = SERVER+"/community/add2";
	/**
	 * Every community constant from here on uses the /community prefix.
	 */
	public static final String COMMUNITY_ADDUSER = SERVER+"/community/addUser";
	public static final String COMMUNITY_DELETE =SERVER+"/community/delete";
	public static final String COMMUNITY_DELETEUSER =SERVER+"/community/deleteUser";
	public static final String COMMUNITY_DELETEUSERS =SERVER+"/community/deleteUsers";
	public static final String COMMUNITY_GETALLBYPAGE =SERVER+"/community/getAllByPage";
	public static final String COMMUNITY_GETBYUSER =SERVER+"/community/getByUser";
	public static final String COMMUNITY_UPDTE =SERVER+"/community/update";
	public static final String COMMUNITY_GETALLBYPAGEANDTYPE =SERVER+"/community/getAllByPageAndType";
	public static final String COMMUNITY_PICSEND =SERVER+"/community/pic/send";
	public static final String COMMUNITY_PICSGET =SERVER+"/community/pic/get";	
	/**
	 * A separate path from COMMUNITY_PICSEND, since it ends in send2 rather than send.
	 */
	public static final String POST_PICTURE= SERVER+"/community/pic/send2";//提交图文
	public static final String POST_VOICE= SERVER+"/community/vc/send2";//提交语音

	//请求发出前把地址的协议和主机换成ouda.server所设的服务器（代码中写出的各个接口主机都是这一台服务器）
	public static String onServer(String url) {
		return url.replaceFirst("^https?://[^/]+", Matcher.quoteReplacement(System.getProperty("ouda.server", SERVER)));
	}
}

/*
 * Holds the full request addresses of the Volley endpoints as string constants, each built by
 * joining the base SERVER with a fixed path. SERVER is read once from the ouda.server system
 * property when the class is initialized, and every other constant is computed from it in that
 * same step. The property must therefore be set before any code first touches ApiUrls; setting it
 * later changes nothing. Every path starts with a slash, so the base should have no trailing
 * slash: a base B gives shopListUrl as B followed by /choice/shop/list.
 */
package com.dorvonia.ouda.android.api.config;

/**
 * Volley接口（JsonRequest）的地址。服务器基础地址与OudaHttpRequestUrl为同一设置：
 * 系统属性ouda.server，未设置时为写定的地址
 */
public class ApiUrls {

	//服务器基础接口地址
	public static final String SERVER = System.getProperty("ouda.server", "http://api.styleshop.example");

	// 精选：店铺与主题
	public static final String shopListUrl = SERVER + "/choice/shop/list";//精选店铺列表
	public static final String bannerUrl = SERVER + "/system/banner";//轮播图（pagetype区分页面）
	public static final String shopDetailUrl = SERVER + "/choice/shop/detail";//店铺（主题）详情
	public static final String shopStatusUrl = SERVER + "/choice/shop/status";//当前用户在店铺的预约状态
	public static final String shopServiceUrl = SERVER + "/choice/shop/service";//店铺的服务项目
	public static final String appointmentUrl = SERVER + "/choice/shop/appointment";//预约到店
	public static final String CHOICE_CITY = SERVER + "/choice/city/list";//城市列表

	// 推荐店铺
	public static final String SHOP_CHOICE_RECOMMEND = SERVER + "/choice/recommend/submit";//提交推荐的店铺
	public static final String SHOP_CHOICE_RECOMMEND_INFO = SERVER + "/choice/recommend/info";//推荐店铺的选项
	public static final String SHOP_CHOICE_RECOMMEND_LIST = SERVER + "/choice/recommend/list";//推荐的店铺列表
	public static final String SHOP_CHOICE_RECOMMEND_DETAIL = SERVER + "/choice/recommend/detail";//推荐店铺详情
	/**
	 * Likes on recommended shops go to this choice path, while likes on circle videos go to
	 * VIDEO_THUMBS.
	 */
	public static final String SHOP_CHOICE_RECOMMEND_THUMB = SERVER + "/choice/recommend/thumb";//给推荐的店铺点赞

	// 首页与单品
	public static final String pageListUrl = SERVER + "/collocation/page/list";//搭配方式的分页列表
	public static final String SKU_LIST_URL = SERVER + "/goods/sku/list";//新品单品列表
	public static final String GOODS_INFO_URL = SERVER + "/goods/info";//按id取单品信息
	public static final String GOODS_DETAIL_URL = SERVER + "/goods/sku/detail";//单品详情（尺码、颜色）

	// 我的：订单、退款、发货、欧币、资料
	public static final String MY_ORDERS_URL = SERVER + "/order/my/list";//我的订单
	public static final String APPLY_REFUND_URL = SERVER + "/order/refund/apply";//申请退款
	public static final String DELIVERY_INFO = SERVER + "/order/delivery/info";//退货寄回的信息
	public static final String DELIVERY_SUBMIT = SERVER + "/order/delivery/submit";//填写退货物流
	public static final String COIN_RECORDS_URL = SERVER + "/user/coin/records";//欧币明细
	public static final String USER_INFO_UPDATE = SERVER + "/user/info/update";//修改昵称、签名

	// 店铺管理与预约
	public static final String SHOP_RESERVATION_LIST = SERVER + "/shop/reservation/list";//我的预约
	public static final String SHOP_RESERVATION_MANAGE_LIST = SERVER + "/shop/reservation/manage";//店铺的预约管理
	public static final String SHOP_THEMES_URL = SERVER + "/shop/theme/list";//店铺的主题
	/**
	 * Image upload has its own endpoint, separate from THEME_SUBJECT_UPLOAD, which puts the theme
	 * on sale.
	 */
	public static final String UPLOAD_THEME_IMAGE_URL = SERVER + "/shop/theme/image/upload";//上传主题图片
	public static final String THEME_SUBJECT_DETAIL = SERVER + "/shop/theme/subject/detail";//主题详情
	public static final String THEME_SUBJECT_UPLOAD = SERVER + "/shop/theme/subject/upload";//上架主题
	public static final String UPDATE_COMMODITY_URL = SERVER + "/shop/commodity/update";//修改商品

	// 我的搭
	public static final String LABELS_URL = SERVER + "/collocation/label/list";//推荐标签
	public static final String THEMES_URL = SERVER + "/collocation/theme/list";//投稿主题

	// 欧搭圈
	public static final String COLLOCATION_CUSTOM_LIST = SERVER + "/circle/custom/list";//搭配定制列表
	public static final String SUBJECT_DETAIL = SERVER + "/circle/custom/subject";//定制专题的更多作品
	public static final String VIDEO_THUMBS = SERVER + "/circle/video/thumbs";//视频点赞
	/**
	 * Play counting is split by section. This path counts custom collocation videos, while
	 * ADD_NUM_URL counts designer original videos, so a caller must pick the one that matches the
	 * list its item came from.
	 */
	public static final String DESIGNER_ADD_NUM = SERVER + "/circle/custom/addNum";//视频播放计数（搭配定制）
	public static final String DESIGNERS_ORIGINAL_LIST = SERVER + "/circle/designer/list";//设计师原创列表
	public static final String WANT_URL = SERVER + "/circle/designer/want";//想买
	public static final String ADD_NUM_URL = SERVER + "/circle/designer/addNum";//视频播放计数（设计师原创）
}

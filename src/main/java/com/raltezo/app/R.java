package com.raltezo.app;

public final class R {

	public static final class anim {
		public static final int in_from_left = 0x7f040000;
		public static final int in_from_right = 0x7f040001;
		public static final int out_from_left = 0x7f040002;
		public static final int out_from_right = 0x7f040003;
		public static final int receiver_voice_node_playing = 0x7f040004;
		public static final int sender_voice_node_playing = 0x7f040005;
		public static final int slide_in = 0x7f040006;
		public static final int slide_out = 0x7f040007;
	}

	public static final class array {
		public static final int genders = 0x7f0c0002;
		public static final int rc_emoji_code = 0x7f0c0001;
		public static final int rc_emoji_res = 0x7f0c0000;
		public static final int secnes = 0x7f0c0003;
	}

	public static final class attr {
		/** 上下左右都有圆角
		 */
		public static final int RCCornerRadius = 0x7f010001;
		/** 默认图像资源ID
		 */
		public static final int RCDefDrawable = 0x7f010003;
		/** 图像形状为矩形时，短边最小长度
		 */
		public static final int RCMinShortSideSize = 0x7f010000;
		/** 显示形状
		 */
		public static final int RCShape = 0x7f010002;
		/** Whether the flow should leave border items on the sides
		 */
		public static final int RCSideBuffer = 0x7f010005;
		/** Color of active page
		 */
		public static final int RCActiveColor = 0x7f010006;
		/**  介于0到1之间的浮点数，代表选中图形相对于未选中时的缩放比例
		 */
		public static final int RCActiveType = 0x7f01000d;
		/** Whether the indicatarot should be centered
		 */
		public static final int RCCentered = 0x7f01000a;
		/** 是否淡出
		 */
		public static final int RCFadeOut = 0x7f01000b;
		/** Color of inactive pages
		 */
		public static final int RCInactiveColor = 0x7f010007;
		/**  介于0到1之间的浮点数，代表未选中图形相对于选中时的缩放比例
		 */
		public static final int RCInactiveType = 0x7f01000c;
		/** Radius of active page
		 */
		public static final int RCRadius = 0x7f010008;
		/** Whether snap should be active, default false
		 */
		public static final int RCSnap = 0x7f01000e;
		/** Spacing between page centers
		 */
		public static final int RCSpacing = 0x7f010009;
		/** widget style
		 */
		public static final int RCStyle = 0x7f010004;
		/** 边框颜色
		 */
		public static final int border_color = 0x7f010010;
		/** 边框是否覆盖在内容之上
		 */
		public static final int border_overlay = 0x7f010011;
		/** 边框宽度
		 */
		public static final int border_width = 0x7f01000f;
		public static final int column_count = 0x7f010012;
		public static final int column_count_landscape = 0x7f010014;
		public static final int column_count_portrait = 0x7f010013;
		/** 标签距左边框位置
		 */
		public static final int grid_paddingLeft = 0x7f010016;
		/** 标签距右边框位置
		 */
		public static final int grid_paddingRight = 0x7f010017;
		/** 标签距上边框位置
		 */
		public static final int grid_paddingTop = 0x7f010018;
		/** 标签距下边框位置
		 */
		public static final int grid_paddingBottom = 0x7f010019;
		public static final int item_margin = 0x7f010015;
		/** 指示块颜色
		 */
		public static final int indicatorColor = 0x7f01001a;
		/** 自动适应文本长度
		 */
		public static final int shouldExpand = 0x7f01001b;
		/** 背景颜色
		 */
		public static final int tabBackground = 0x7f01001c;
		/** TabBar是否处理click事件
		 */
		public static final int tabBackgroundTextViewId = 0x7f01001d;
		/** 做多可添加多少个标签
		 */
		public static final int max_labels = 0x7f01001e;
		/** 是否显示删除图标
		 */
		public static final int show_cross = 0x7f01001f;
		/** 删除图标
		 */
		public static final int icon_cross = 0x7f010020;
		/** 标签文字颜色
		 */
		public static final int text_color = 0x7f010021;
		/** 标签文字大小
		 */
		public static final int text_size = 0x7f010022;
		/** 标签背景色
		 */
		public static final int background_color = 0x7f010023;
		/** 标签是否可点击
		 */
		public static final int label_clickable = 0x7f010024;
	}

	public static final class bool {
		public static final int rc_is_show_warning_notification = 0x7f0a0000;
	}

	public static final class color {
		public static final int background_color = 0x7f07001b;
		public static final int background_tab_pressed = 0x7f07001f;
		public static final int border = 0x7f07001a;
		public static final int color_black = 0x7f070016;
		public static final int color_gray = 0x7f070018;
		public static final int color_white = 0x7f070017;
		public static final int default_background_label = 0x7f070020;
		public static final int frame_button_text_light = 0x7f070022;
		/** 按钮字体的颜色
		 */
		public static final int frame_button_text_nor = 0x7f070011;
		/** 按钮字体的颜色（选中颜色）
		 */
		public static final int frame_button_text_select = 0x7f070012;
		public static final int gray = 0x7f070021;
		public static final int possible_result_points = 0x7f07001e;
		public static final int rc_conversation_top_bg = 0x7f070008;
		/** 草稿字体颜色 .
		 */
		public static final int rc_draft_color = 0x7f07000f;
		public static final int rc_input_bg = 0x7f07000a;
		public static final int rc_message_user_name = 0x7f070006;
		public static final int rc_normal_bg = 0x7f070005;
		public static final int rc_notice_normal = 0x7f07000d;
		/** 提示字体颜色 .
		 */
		public static final int rc_notice_text = 0x7f07000e;
		/** 背景颜色 .
		 */
		public static final int rc_notice_warning = 0x7f07000c;
		public static final int rc_notification_bg = 0x7f070007;
		public static final int rc_plugins_bg = 0x7f070009;
		public static final int rc_text_color_primary = 0x7f070001;
		public static final int rc_text_color_primary_inverse = 0x7f070004;
		public static final int rc_text_color_secondary = 0x7f070002;
		public static final int rc_text_color_tertiary = 0x7f070003;
		public static final int rc_text_voice = 0x7f07000b;
		/** 语音字体颜色
		 */
		public static final int rc_voice_color = 0x7f070010;
		public static final int result_view = 0x7f07001c;
		/** 二维码界面使用，标题文字高亮色。
		 */
		public static final int tae_sdk_login_qr_colors_highlight = 0x7f070000;
		public static final int text_color_over = 0x7f070015;
		public static final int transparent = 0x7f070019;
		/**************************ZXing Color Begin***********************************/
		public static final int viewfinder_mask = 0x7f07001d;
		public static final int weight_bar_buttondown = 0x7f070013;
		public static final int weight_bar_buttonup = 0x7f070014;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f0b0003;
		public static final int activity_vertical_margin = 0x7f0b0004;
		/** 选择尺码最上面header的高
		 */
		public static final int header_height = 0x7f0b0007;
		/** 尺码选择图层的高
		 */
		public static final int imageview_height = 0x7f0b0006;
		/** 选择尺码最上面header的最小高
		 */
		public static final int min_header_height = 0x7f0b0008;
		/** 删除图标的大小
		 */
		public static final int icon_cross = 0x7f0b0009;
		/** 标签文字大小
		 */
		public static final int label_title_size = 0x7f0b000a;
		/** 标签距离
		 */
		public static final int padding_label_view = 0x7f0b000b;
		public static final int margin_between_labels = 0x7f0b000c;
		public static final int padding_icon_cross = 0x7f0b000d;
		public static final int rc_conversation_item_data_size = 0x7f0b0001;
		public static final int rc_conversation_item_name_size = 0x7f0b0000;
		public static final int rc_message_send_status_image_size = 0x7f0b0002;
		public static final int tab_height = 0x7f0b0005;
	}

	public static final class drawable {
		public static final int add = 0x7f020000;
		public static final int add_picture = 0x7f020001;
		public static final int alipay_btn_nor = 0x7f020002;
		public static final int apply_had = 0x7f020003;
		public static final int apply_not = 0x7f020004;
		public static final int attent_button_nor = 0x7f020005;
		public static final int attent_button_over = 0x7f020006;
		public static final int back = 0x7f020007;
		public static final int best_seller = 0x7f020008;
		/** 文本框边框
		 */
		public static final int border = 0x7f020009;
		public static final int border01 = 0x7f02000a;
		/** Button的边框
		 */
		public static final int border_blue = 0x7f02000b;
		public static final int border_gray = 0x7f02000c;
		public static final int button_bg = 0x7f02000d;
		public static final int button_nor = 0x7f02000e;
		public static final int button_nor02 = 0x7f02000f;
		public static final int button_over = 0x7f020010;
		public static final int button_over02 = 0x7f020011;
		/** Button表底
		 */
		public static final int button_selector01 = 0x7f020012;
		public static final int buy_nor = 0x7f020013;
		public static final int buy_over = 0x7f020014;
		public static final int camera02 = 0x7f020015;
		public static final int chat_add_picture_bg = 0x7f020016;
		public static final int chat_amp1 = 0x7f020017;
		public static final int chat_amp2 = 0x7f020018;
		public static final int chat_amp3 = 0x7f020019;
		public static final int chat_amp4 = 0x7f02001a;
		public static final int chat_amp5 = 0x7f02001b;
		public static final int chat_amp6 = 0x7f02001c;
		public static final int chat_amp7 = 0x7f02001d;
		public static final int chat_confirm_dialog_load = 0x7f02001e;
		public static final int chat_custom_loading = 0x7f02001f;
		public static final int chat_face_bg = 0x7f020020;
		public static final int chat_image = 0x7f020021;
		public static final int chat_picture_bg = 0x7f020022;
		public static final int chat_rcd_cancel_bg = 0x7f020023;
		public static final int chat_rcd_cancel_icon = 0x7f020024;
		public static final int chat_voice_bg = 0x7f020025;
		public static final int chat_voice_rcd_hint = 0x7f020026;
		public static final int chat_voice_rcd_hint_bg = 0x7f020027;
		public static final int chat_voice_to_short = 0x7f020028;
		public static final int chatfrom_bg = 0x7f020029;
		public static final int chatfrom_bg_normal = 0x7f02002a;
		public static final int chatfrom_bg_pressed = 0x7f02002b;
		public static final int chatfrom_voice_bg_normal = 0x7f02002c;
		public static final int chatfrom_voice_playing_f1 = 0x7f02002d;
		public static final int chatfrom_voice_playing_f2 = 0x7f02002e;
		public static final int chatfrom_voice_playing_f3 = 0x7f02002f;
		public static final int chatto_bg = 0x7f020030;
		public static final int chatto_bg_normal = 0x7f020031;
		public static final int chatto_bg_pressed = 0x7f020032;
		public static final int chatto_voice_bg = 0x7f020033;
		public static final int chatto_voice_bg_normal = 0x7f020034;
		public static final int chatto_voice_bg_over = 0x7f020035;
		public static final int chatto_voice_playing_f1 = 0x7f020036;
		public static final int chatto_voice_playing_f2 = 0x7f020037;
		public static final int chatto_voice_playing_f3 = 0x7f020038;
		public static final int circle_body_img = 0x7f020039;
		public static final int circle_toptic_empty = 0x7f02003a;
		public static final int circles_askformatch_picdelete_btn_normal = 0x7f02003b;
		public static final int circles_homepage_askformatch_btn_normal = 0x7f02003c;
		public static final int circles_homepage_collection_btn_normal = 0x7f02003d;
		public static final int circles_posttopic_camera_btn_normal = 0x7f02003e;
		public static final int circles_topic_audio1_btn_selected = 0x7f02003f;
		public static final int circles_topic_audio2_btn_selected = 0x7f020040;
		public static final int circles_topic_audio3_btn_normal = 0x7f020041;
		public static final int collection_btn_nor = 0x7f020042;
		public static final int collection_btn_sel = 0x7f020043;
		public static final int color_cursor = 0x7f020044;
		public static final int com_taobao_tae_sdk_root_cer = 0x7f020045;
		public static final int com_taobao_tae_sdk_simple_toast_bg = 0x7f020046;
		public static final int com_taobao_tae_sdk_web_view_title_bar_back = 0x7f020047;
		public static final int com_taobao_tae_sdk_web_view_title_bar_close = 0x7f020048;
		public static final int complete_nor = 0x7f020049;
		public static final int complete_over = 0x7f02004a;
		/** 圆角
		 */
		public static final int corners = 0x7f02004b;
		public static final int cross = 0x7f02004c;
		public static final int default_img = 0x7f02004d;
		public static final int delete = 0x7f02004e;
		public static final int delete_btn_nor = 0x7f02004f;
		public static final int details_tag_img = 0x7f020050;
		public static final int dir_choose = 0x7f020051;
		public static final int dot = 0x7f020052;
		public static final int dot02 = 0x7f020053;
		public static final int down = 0x7f020054;
		public static final int down_select = 0x7f020055;
		/** 文本框边框
		 */
		public static final int edit_text_bg = 0x7f020056;
		public static final int edittext01_bg = 0x7f020057;
		public static final int edittext_bg = 0x7f020058;
		public static final int edittext_login_bg = 0x7f020059;
		public static final int face = 0x7f02005a;
		public static final int fens_together = 0x7f02005b;
		public static final int figure = 0x7f02005c;
		public static final int figure_set_tip_bg = 0x7f02005d;
		public static final int follow_btn_normal = 0x7f02005e;
		public static final int followed_btn_normal = 0x7f02005f;
		public static final int goto_match = 0x7f020060;
		public static final int header_icon = 0x7f020061;
		public static final int header_icon11 = 0x7f020062;
		public static final int heart = 0x7f020063;
		public static final int heart_nor = 0x7f020064;
		public static final int heart_over = 0x7f020065;
		public static final int human = 0x7f020066;
		public static final int human_a = 0x7f020067;
		public static final int human_h = 0x7f020068;
		public static final int human_o = 0x7f020069;
		public static final int human_t = 0x7f02006a;
		public static final int human_x = 0x7f02006b;
		public static final int ic_empty = 0x7f02006c;
		public static final int ic_launcher = 0x7f02006d;
		public static final int ic_pulltorefresh_arrow = 0x7f02006e;
		public static final int ic_pulltorefresh_arrow_up = 0x7f02006f;
		public static final int ic_sku_empty = 0x7f020070;
		public static final int ic_voice = 0x7f020071;
		public static final int ic_voice_chat_nor = 0x7f020072;
		public static final int ic_x = 0x7f020073;
		public static final int image = 0x7f020074;
		public static final int indicator = 0x7f020075;
		public static final int indicator01 = 0x7f020076;
		public static final int indicator01_light = 0x7f020077;
		/** 选中圆
		 */
		public static final int indicator_focused = 0x7f020078;
		public static final int input_security_code_bg = 0x7f020079;
		public static final int ischecked = 0x7f02007a;
		public static final int iv_navagation_scroll_left = 0x7f02007b;
		public static final int iv_navagation_scroll_right = 0x7f02007c;
		public static final int key = 0x7f02007d;
		public static final int launch_nor = 0x7f02007e;
		public static final int launch_over = 0x7f02007f;
		public static final int level01 = 0x7f020080;
		public static final int level02 = 0x7f020081;
		public static final int level03 = 0x7f020082;
		public static final int level04 = 0x7f020083;
		public static final int level05 = 0x7f020084;
		public static final int level06 = 0x7f020085;
		/** 分割线
		 */
		public static final int line = 0x7f020086;
		public static final int line_gray = 0x7f020087;
		public static final int loading = 0x7f020088;
		public static final int loading_circles_topic_audio = 0x7f020089;
		public static final int lock = 0x7f02008a;
		public static final int login_password = 0x7f02008b;
		public static final int login_phone = 0x7f02008c;
		public static final int login_qq = 0x7f02008d;
		public static final int login_taobao = 0x7f02008e;
		public static final int login_weibo = 0x7f02008f;
		public static final int login_weixin = 0x7f020090;
		public static final int logo = 0x7f020091;
		public static final int love_btn_nor = 0x7f020092;
		public static final int love_btn_over = 0x7f020093;
		public static final int main = 0x7f020094;
		public static final int main_footer_bg = 0x7f020095;
		public static final int main_header_bg = 0x7f020096;
		public static final int message = 0x7f020097;
		public static final int model00 = 0x7f020098;
		public static final int model01 = 0x7f020099;
		public static final int model02 = 0x7f02009a;
		public static final int model03 = 0x7f02009b;
		public static final int model04 = 0x7f02009c;
		public static final int model05 = 0x7f02009d;
		public static final int model06 = 0x7f02009e;
		public static final int model07 = 0x7f02009f;
		public static final int model08 = 0x7f0200a0;
		public static final int model09 = 0x7f0200a1;
		public static final int model10 = 0x7f0200a2;
		public static final int model11 = 0x7f0200a3;
		public static final int model12 = 0x7f0200a4;
		public static final int most_fruitful = 0x7f0200a5;
		public static final int most_popular = 0x7f0200a6;
		public static final int msp_demo_title = 0x7f0200a7;
		public static final int msp_demo_title_bg = 0x7f0200a8;
		public static final int my_bg01 = 0x7f0200a9;
		public static final int my_order_button_nor = 0x7f0200aa;
		public static final int my_order_button_over = 0x7f0200ab;
		public static final int new_sku_on = 0x7f0200ac;
		public static final int no_data = 0x7f0200ad;
		public static final int not_checked = 0x7f0200ae;
		public static final int ouda = 0x7f0200af;
		public static final int ouda_board_backgroud_btn_normal = 0x7f0200b0;
		public static final int ouda_board_backgroud_btn_selected = 0x7f0200b1;
		public static final int ouda_board_clothes_btn_normal = 0x7f0200b2;
		public static final int ouda_star = 0x7f0200b3;
		public static final int pack_down = 0x7f0200b4;
		public static final int pack_up = 0x7f0200b5;
		public static final int photo = 0x7f0200b6;
		public static final int photo01 = 0x7f0200b7;
		/** 图片
		 */
		public static final int picture = 0x7f0200b8;
		public static final int picture_unselected = 0x7f0200b9;
		public static final int pictures_no_white = 0x7f0200ba;
		public static final int pictures_selected = 0x7f0200bb;
		public static final int play_record = 0x7f0200bc;
		public static final int popup_bg = 0x7f0200bd;
		public static final int position = 0x7f0200be;
		public static final int postcircle_btn_normal = 0x7f0200bf;
		public static final int profile_scanning_btn_normal = 0x7f0200c0;
		public static final int progressbar_color = 0x7f0200c1;
		public static final int publish = 0x7f0200c2;
		public static final int publish_direct = 0x7f0200c3;
		public static final int radiobutton_select_scene_bg = 0x7f0200c4;
		public static final int rc_add_people = 0x7f0200c5;
		public static final int rc_an_voice_receive = 0x7f0200c6;
		public static final int rc_an_voice_sent = 0x7f0200c7;
		public static final int rc_bar_back = 0x7f0200c8;
		public static final int rc_bar_logo = 0x7f0200c9;
		public static final int rc_bar_more = 0x7f0200ca;
		public static final int rc_bg_albums_spinner = 0x7f0200cb;
		public static final int rc_bg_editinput = 0x7f0200cc;
		public static final int rc_bg_item = 0x7f0200cd;
		public static final int rc_bg_menu = 0x7f0200ce;
		public static final int rc_bg_text_hover = 0x7f0200cf;
		public static final int rc_bg_text_normal = 0x7f0200d0;
		public static final int rc_bg_voice_popup = 0x7f0200d1;
		public static final int rc_btn_answer_selector = 0x7f0200d2;
		public static final int rc_btn_finish_selector = 0x7f0200d3;
		public static final int rc_btn_hands_free_selector = 0x7f0200d4;
		public static final int rc_btn_input = 0x7f0200d5;
		public static final int rc_btn_over_selector = 0x7f0200d6;
		public static final int rc_btn_pub_service_enter_hover = 0x7f0200d7;
		public static final int rc_btn_pub_service_enter_normal = 0x7f0200d8;
		public static final int rc_btn_pub_service_follow_hover = 0x7f0200d9;
		public static final int rc_btn_pub_service_follow_normal = 0x7f0200da;
		public static final int rc_btn_public_service_enter_selector = 0x7f0200db;
		public static final int rc_btn_public_service_unfollow_selector = 0x7f0200dc;
		public static final int rc_btn_refuse_selector = 0x7f0200dd;
		public static final int rc_btn_send = 0x7f0200de;
		public static final int rc_btn_send_hover = 0x7f0200df;
		public static final int rc_btn_send_normal = 0x7f0200e0;
		public static final int rc_btn_sound_off_selector = 0x7f0200e1;
		public static final int rc_btn_voice = 0x7f0200e2;
		public static final int rc_btn_voice_hover = 0x7f0200e3;
		public static final int rc_btn_voice_normal = 0x7f0200e4;
		public static final int rc_call_answer = 0x7f0200e5;
		public static final int rc_call_answer_down = 0x7f0200e6;
		public static final int rc_call_over = 0x7f0200e7;
		public static final int rc_call_over_down = 0x7f0200e8;
		public static final int rc_call_refuse = 0x7f0200e9;
		public static final int rc_call_refuse_down = 0x7f0200ea;
		public static final int rc_checkbox_normal = 0x7f0200eb;
		public static final int rc_checkbox_pressed = 0x7f0200ec;
		public static final int rc_conversation_list_msg_send_failure = 0x7f0200ed;
		public static final int rc_conversation_list_msg_sending = 0x7f0200ee;
		public static final int rc_conversation_newmsg = 0x7f0200ef;
		public static final int rc_default_discussion_portrait = 0x7f0200f0;
		public static final int rc_default_group_portrait = 0x7f0200f1;
		public static final int rc_default_portrait = 0x7f0200f2;
		public static final int rc_ed_pub_service_search_hover = 0x7f0200f3;
		public static final int rc_ed_pub_service_search_normal = 0x7f0200f4;
		public static final int rc_ed_public_service_search_selector = 0x7f0200f5;
		public static final int rc_group_default_portrait = 0x7f0200f6;
		public static final int rc_hands_free = 0x7f0200f7;
		public static final int rc_hands_free_disable = 0x7f0200f8;
		public static final int rc_hands_free_down = 0x7f0200f9;
		public static final int rc_ic_albums_checked = 0x7f0200fa;
		public static final int rc_ic_albums_normal = 0x7f0200fb;
		public static final int rc_ic_bubble_left = 0x7f0200fc;
		public static final int rc_ic_bubble_no_left = 0x7f0200fd;
		public static final int rc_ic_bubble_no_right = 0x7f0200fe;
		public static final int rc_ic_bubble_right = 0x7f0200ff;
		public static final int rc_ic_bubble_white = 0x7f020100;
		public static final int rc_ic_camera = 0x7f020101;
		public static final int rc_ic_def_coversation_portrait = 0x7f020102;
		public static final int rc_ic_def_msg_portrait = 0x7f020103;
		public static final int rc_ic_def_rich_content = 0x7f020104;
		public static final int rc_ic_delete = 0x7f020105;
		public static final int rc_ic_emoji_block = 0x7f020106;
		public static final int rc_ic_extend = 0x7f020107;
		public static final int rc_ic_extend_normal = 0x7f020108;
		public static final int rc_ic_extend_selected = 0x7f020109;
		public static final int rc_ic_keyboard = 0x7f02010a;
		public static final int rc_ic_keyboard_normal = 0x7f02010b;
		public static final int rc_ic_keyboard_selected = 0x7f02010c;
		public static final int rc_ic_location = 0x7f02010d;
		public static final int rc_ic_location_item_default = 0x7f02010e;
		public static final int rc_ic_menu_keyboard = 0x7f02010f;
		public static final int rc_ic_message_block = 0x7f020110;
		public static final int rc_ic_notice_loading = 0x7f020111;
		public static final int rc_ic_notice_point = 0x7f020112;
		public static final int rc_ic_notice_wraning = 0x7f020113;
		public static final int rc_ic_phone = 0x7f020114;
		public static final int rc_ic_picture = 0x7f020115;
		public static final int rc_ic_portrait_voip = 0x7f020116;
		public static final int rc_ic_setting_friends_add = 0x7f020117;
		public static final int rc_ic_setting_friends_delete = 0x7f020118;
		public static final int rc_ic_smiley = 0x7f020119;
		public static final int rc_ic_smiley_normal = 0x7f02011a;
		public static final int rc_ic_smiley_selected = 0x7f02011b;
		public static final int rc_ic_text = 0x7f02011c;
		public static final int rc_ic_trangle = 0x7f02011d;
		public static final int rc_ic_voice = 0x7f02011e;
		public static final int rc_ic_voice_normal = 0x7f02011f;
		public static final int rc_ic_voice_receive = 0x7f020120;
		public static final int rc_ic_voice_receive_play1 = 0x7f020121;
		public static final int rc_ic_voice_receive_play2 = 0x7f020122;
		public static final int rc_ic_voice_receive_play3 = 0x7f020123;
		public static final int rc_ic_voice_selected = 0x7f020124;
		public static final int rc_ic_voice_sent = 0x7f020125;
		public static final int rc_ic_voice_sent_play1 = 0x7f020126;
		public static final int rc_ic_voice_sent_play2 = 0x7f020127;
		public static final int rc_ic_voice_sent_play3 = 0x7f020128;
		public static final int rc_ic_volume_1 = 0x7f020129;
		public static final int rc_ic_volume_2 = 0x7f02012a;
		public static final int rc_ic_volume_3 = 0x7f02012b;
		public static final int rc_ic_volume_4 = 0x7f02012c;
		public static final int rc_ic_volume_5 = 0x7f02012d;
		public static final int rc_ic_volume_6 = 0x7f02012e;
		public static final int rc_ic_volume_7 = 0x7f02012f;
		public static final int rc_ic_volume_8 = 0x7f020130;
		public static final int rc_ic_volume_cancel = 0x7f020131;
		public static final int rc_ic_volume_wraning = 0x7f020132;
		public static final int rc_ic_warning = 0x7f020133;
		public static final int rc_img_camera = 0x7f020134;
		public static final int rc_item_list_selector = 0x7f020135;
		public static final int rc_item_top_list_selector = 0x7f020136;
		public static final int rc_mebmer_delete = 0x7f020137;
		public static final int rc_photo_checkbox = 0x7f020138;
		public static final int rc_precheckbox_normal = 0x7f020139;
		public static final int rc_precheckbox_pressed = 0x7f02013a;
		public static final int rc_preview_checkbox = 0x7f02013b;
		public static final int rc_public_service_menu_bg = 0x7f02013c;
		public static final int rc_radio_button_off = 0x7f02013d;
		public static final int rc_radio_button_on = 0x7f02013e;
		public static final int rc_receive_voice_one = 0x7f02013f;
		public static final int rc_receive_voice_three = 0x7f020140;
		public static final int rc_receive_voice_two = 0x7f020141;
		public static final int rc_send_voice_one = 0x7f020142;
		public static final int rc_send_voice_three = 0x7f020143;
		public static final int rc_send_voice_two = 0x7f020144;
		public static final int rc_sound_off = 0x7f020145;
		public static final int rc_sound_off_disable = 0x7f020146;
		public static final int rc_sound_off_down = 0x7f020147;
		/** 选中开关
		 */
		public static final int rc_switch_btn = 0x7f020148;
		/** 未读消息数目 .
		 */
		public static final int rc_unread_count_bg = 0x7f020149;
		public static final int rc_unread_message_count = 0x7f02014a;
		public static final int rc_voice_icon_left = 0x7f02014b;
		public static final int rc_voice_icon_right = 0x7f02014c;
		/** 未读语音消息提示
		 */
		public static final int rc_voice_unread = 0x7f02014d;
		public static final int rc_voide_message_unread = 0x7f02014e;
		/** 语音音量
		 */
		public static final int rc_volume_four = 0x7f02014f;
		public static final int rc_volume_one = 0x7f020150;
		public static final int rc_volume_three = 0x7f020151;
		public static final int rc_volume_two = 0x7f020152;
		public static final int rc_volume_zero = 0x7f020153;
		public static final int replace = 0x7f020154;
		public static final int ruler = 0x7f020155;
		public static final int seek = 0x7f020156;
		public static final int seek_bkg = 0x7f020157;
		public static final int seek_thumb = 0x7f020158;
		public static final int seekbar_horizontal = 0x7f020159;
		public static final int select_scene_nor = 0x7f02015a;
		public static final int select_scene_over = 0x7f02015b;
		public static final int select_size_nor = 0x7f02015c;
		public static final int select_size_over = 0x7f02015d;
		public static final int selected_area_bg = 0x7f02015e;
		public static final int selected_btn01_nor = 0x7f02015f;
		public static final int selected_btn01_over = 0x7f020160;
		public static final int selected_btn02_nor = 0x7f020161;
		public static final int selected_btn02_over = 0x7f020162;
		public static final int selected_btn_nor = 0x7f020163;
		public static final int selected_btn_over = 0x7f020164;
		public static final int setting_bg = 0x7f020165;
		public static final int shape_corner = 0x7f020166;
		public static final int share = 0x7f020167;
		public static final int share_qzone = 0x7f020168;
		public static final int share_weibo = 0x7f020169;
		public static final int share_weixin = 0x7f02016a;
		public static final int size_select_nor = 0x7f02016b;
		public static final int size_select_over = 0x7f02016c;
		public static final int sku01 = 0x7f02016d;
		public static final int spread = 0x7f02016e;
		public static final int spread01 = 0x7f02016f;
		public static final int star_enthusiasm = 0x7f020170;
		public static final int star_popular = 0x7f020171;
		public static final int start01 = 0x7f020172;
		public static final int start02 = 0x7f020173;
		public static final int start03 = 0x7f020174;
		public static final int start04 = 0x7f020175;
		public static final int sure_bg = 0x7f020176;
		public static final int tae_sdk_login_qr_title_corner = 0x7f020177;
		public static final int tag_bg = 0x7f020178;
		public static final int tag_bg_2 = 0x7f020179;
		public static final int tag_bg_4 = 0x7f02017a;
		public static final int take_part_in = 0x7f02017b;
		/** 文本框
		 */
		public static final int textfield_default = 0x7f02017c;
		public static final int textfield_disabled = 0x7f02017d;
		public static final int textfield_focused01 = 0x7f02017e;
		public static final int textfield_focused02 = 0x7f02017f;
		public static final int tip_num_bg = 0x7f020180;
		public static final int toggle_off = 0x7f020181;
		public static final int toggle_on = 0x7f020182;
		public static final int u1f004 = 0x7f020183;
		public static final int u1f30f = 0x7f020184;
		public static final int u1f319 = 0x7f020185;
		public static final int u1f332 = 0x7f020186;
		public static final int u1f339 = 0x7f020187;
		public static final int u1f33b = 0x7f020188;
		public static final int u1f349 = 0x7f020189;
		public static final int u1f356 = 0x7f02018a;
		public static final int u1f35a = 0x7f02018b;
		public static final int u1f366 = 0x7f02018c;
		public static final int u1f36b = 0x7f02018d;
		public static final int u1f377 = 0x7f02018e;
		public static final int u1f37b = 0x7f02018f;
		public static final int u1f381 = 0x7f020190;
		public static final int u1f382 = 0x7f020191;
		public static final int u1f384 = 0x7f020192;
		public static final int u1f389 = 0x7f020193;
		public static final int u1f393 = 0x7f020194;
		public static final int u1f3a4 = 0x7f020195;
		public static final int u1f3b2 = 0x7f020196;
		public static final int u1f3b5 = 0x7f020197;
		public static final int u1f3c0 = 0x7f020198;
		public static final int u1f3c2 = 0x7f020199;
		public static final int u1f3e1 = 0x7f02019a;
		public static final int u1f434 = 0x7f02019b;
		public static final int u1f436 = 0x7f02019c;
		public static final int u1f437 = 0x7f02019d;
		public static final int u1f44a = 0x7f02019e;
		public static final int u1f44c = 0x7f02019f;
		public static final int u1f44d = 0x7f0201a0;
		public static final int u1f44e = 0x7f0201a1;
		public static final int u1f44f = 0x7f0201a2;
		public static final int u1f451 = 0x7f0201a3;
		public static final int u1f46a = 0x7f0201a4;
		public static final int u1f46b = 0x7f0201a5;
		public static final int u1f47b = 0x7f0201a6;
		public static final int u1f47c = 0x7f0201a7;
		public static final int u1f47d = 0x7f0201a8;
		public static final int u1f47f = 0x7f0201a9;
		public static final int u1f484 = 0x7f0201aa;
		public static final int u1f48a = 0x7f0201ab;
		public static final int u1f48b = 0x7f0201ac;
		public static final int u1f48d = 0x7f0201ad;
		public static final int u1f494 = 0x7f0201ae;
		public static final int u1f4a1 = 0x7f0201af;
		public static final int u1f4a2 = 0x7f0201b0;
		public static final int u1f4a3 = 0x7f0201b1;
		public static final int u1f4a4 = 0x7f0201b2;
		public static final int u1f4a9 = 0x7f0201b3;
		public static final int u1f4aa = 0x7f0201b4;
		public static final int u1f4b0 = 0x7f0201b5;
		public static final int u1f4da = 0x7f0201b6;
		public static final int u1f4de = 0x7f0201b7;
		public static final int u1f4e2 = 0x7f0201b8;
		public static final int u1f525 = 0x7f0201b9;
		public static final int u1f52b = 0x7f0201ba;
		public static final int u1f556 = 0x7f0201bb;
		public static final int u1f600 = 0x7f0201bc;
		public static final int u1f601 = 0x7f0201bd;
		public static final int u1f602 = 0x7f0201be;
		public static final int u1f603 = 0x7f0201bf;
		public static final int u1f605 = 0x7f0201c0;
		public static final int u1f606 = 0x7f0201c1;
		public static final int u1f607 = 0x7f0201c2;
		public static final int u1f608 = 0x7f0201c3;
		public static final int u1f609 = 0x7f0201c4;
		public static final int u1f60a = 0x7f0201c5;
		public static final int u1f60b = 0x7f0201c6;
		public static final int u1f60c = 0x7f0201c7;
		public static final int u1f60d = 0x7f0201c8;
		public static final int u1f60e = 0x7f0201c9;
		public static final int u1f60f = 0x7f0201ca;
		public static final int u1f611 = 0x7f0201cb;
		public static final int u1f612 = 0x7f0201cc;
		public static final int u1f613 = 0x7f0201cd;
		public static final int u1f614 = 0x7f0201ce;
		public static final int u1f615 = 0x7f0201cf;
		public static final int u1f616 = 0x7f0201d0;
		public static final int u1f618 = 0x7f0201d1;
		public static final int u1f61a = 0x7f0201d2;
		public static final int u1f61c = 0x7f0201d3;
		public static final int u1f61d = 0x7f0201d4;
		public static final int u1f61e = 0x7f0201d5;
		public static final int u1f61f = 0x7f0201d6;
		public static final int u1f621 = 0x7f0201d7;
		public static final int u1f622 = 0x7f0201d8;
		public static final int u1f623 = 0x7f0201d9;
		public static final int u1f624 = 0x7f0201da;
		public static final int u1f628 = 0x7f0201db;
		public static final int u1f629 = 0x7f0201dc;
		public static final int u1f62a = 0x7f0201dd;
		public static final int u1f62b = 0x7f0201de;
		public static final int u1f62c = 0x7f0201df;
		public static final int u1f62d = 0x7f0201e0;
		public static final int u1f62e = 0x7f0201e1;
		public static final int u1f62f = 0x7f0201e2;
		public static final int u1f630 = 0x7f0201e3;
		public static final int u1f631 = 0x7f0201e4;
		public static final int u1f632 = 0x7f0201e5;
		public static final int u1f633 = 0x7f0201e6;
		public static final int u1f634 = 0x7f0201e7;
		public static final int u1f635 = 0x7f0201e8;
		public static final int u1f636 = 0x7f0201e9;
		public static final int u1f637 = 0x7f0201ea;
		public static final int u1f648 = 0x7f0201eb;
		public static final int u1f649 = 0x7f0201ec;
		public static final int u1f64a = 0x7f0201ed;
		public static final int u1f64f = 0x7f0201ee;
		public static final int u1f680 = 0x7f0201ef;
		public static final int u1f6ab = 0x7f0201f0;
		public static final int u1f6b2 = 0x7f0201f1;
		public static final int u1f6bf = 0x7f0201f2;
		public static final int u23f0 = 0x7f0201f3;
		public static final int u23f3 = 0x7f0201f4;
		public static final int u2600 = 0x7f0201f5;
		public static final int u2601 = 0x7f0201f6;
		public static final int u2614 = 0x7f0201f7;
		public static final int u2615 = 0x7f0201f8;
		public static final int u261d = 0x7f0201f9;
		public static final int u263a = 0x7f0201fa;
		public static final int u26a1 = 0x7f0201fb;
		public static final int u26bd = 0x7f0201fc;
		public static final int u26c4 = 0x7f0201fd;
		public static final int u26c5 = 0x7f0201fe;
		public static final int u270a = 0x7f0201ff;
		public static final int u270b = 0x7f020200;
		public static final int u270c = 0x7f020201;
		public static final int u270f = 0x7f020202;
		public static final int u2744 = 0x7f020203;
		public static final int u2b50 = 0x7f020204;
		public static final int up = 0x7f020205;
		public static final int voice01 = 0x7f020206;
		public static final int weidadengji = 0x7f020207;
		public static final int wheel_bg = 0x7f020208;
		public static final int wheel_val = 0x7f020209;
		public static final int widget_add_shopping_bg = 0x7f02020a;
		public static final int widget_add_shopping_bg_n = 0x7f02020b;
		public static final int widget_add_shopping_bg_p = 0x7f02020c;
		/** 底部按钮点击背景
		 */
		public static final int widget_bar_main = 0x7f02020d;
		public static final int widget_bar_main_nor = 0x7f02020e;
		public static final int widget_bar_main_over = 0x7f02020f;
		public static final int widget_bar_my = 0x7f020210;
		public static final int widget_bar_my_nor = 0x7f020211;
		public static final int widget_bar_my_over = 0x7f020212;
		public static final int widget_bar_myda = 0x7f020213;
		public static final int widget_bar_myda_nor = 0x7f020214;
		public static final int widget_bar_myda_over = 0x7f020215;
		public static final int widget_bar_oudacircle = 0x7f020216;
		public static final int widget_bar_oudacircle_nor = 0x7f020217;
		public static final int widget_bar_oudacircle_over = 0x7f020218;
		public static final int widget_bar_size_set_bg = 0x7f020219;
		public static final int widget_button_bg = 0x7f02021a;
		public static final int widget_button_buy_bg = 0x7f02021b;
		public static final int widget_checkbox_bg = 0x7f02021c;
		public static final int widget_checkbox_bg_01 = 0x7f02021d;
		public static final int widget_checkbox_bg_02 = 0x7f02021e;
		public static final int widget_collect_bg = 0x7f02021f;
		public static final int widget_collect_bg_n = 0x7f020220;
		public static final int widget_collect_bg_p = 0x7f020221;
		public static final int widget_collection_bg = 0x7f020222;
		public static final int widget_complete_button_bg = 0x7f020223;
		public static final int widget_radiobutton_love_bg = 0x7f020224;
		public static final int widget_radiobutton_modelboard_bg = 0x7f020225;
		public static final int widget_radiobutton_up_down_bg = 0x7f020226;
		public static final int widget_selected_btn_bg = 0x7f020227;
		public static final int widget_togglebutton_bg = 0x7f020228;
		public static final int wode_daifahuo = 0x7f020229;
		public static final int wode_daifukuan = 0x7f02022a;
		public static final int wode_daishouhuo = 0x7f02022b;
		public static final int wode_jibie = 0x7f02022c;
		public static final int wode_suoyoujiaoyi = 0x7f02022d;
		public static final int wode_tuihuo = 0x7f02022e;
		public static final int xinhuati_photocamera = 0x7f02022f;
		public static final int yw_1222 = 0x7f020230;
		public static final int zoom = 0x7f020231;
	}

	public static final class id {
		public static final int C = 0x7f0d0045;
		public static final int CE = 0x7f0d0046;
		public static final int CES = 0x7f0d0047;
		public static final int CS = 0x7f0d0048;
		public static final int CSE = 0x7f0d0049;
		public static final int EC = 0x7f0d004a;
		public static final int ECS = 0x7f0d004b;
		public static final int RCFill = 0x7f0d004e;
		public static final int RCStroke = 0x7f0d004f;
		public static final int SC = 0x7f0d004c;
		public static final int SCE = 0x7f0d004d;
		public static final int about_version_code = 0x7f0d003e;
		public static final int account = 0x7f0d02c7;
		public static final int action_settings = 0x7f0d030c;
		public static final int add_topic_imageview = 0x7f0d00b8;
		public static final int addfence = 0x7f0d0253;
		public static final int alipay_price_tv = 0x7f0d0060;
		public static final int alipay_product_body_tv = 0x7f0d005e;
		public static final int alipay_product_price_tv = 0x7f0d005f;
		public static final int alipay_product_subject_tv = 0x7f0d005d;
		public static final int answer_id = 0x7f0d02b6;
		public static final int apply_Certify_e_mail_et = 0x7f0d0153;
		public static final int apply_Certify_introduct_myself_et = 0x7f0d0154;
		public static final int apply_Certify_match_name_et = 0x7f0d0150;
		public static final int apply_Certify_place_name_et = 0x7f0d0152;
		public static final int apply_Certify_profession_name_et = 0x7f0d0151;
		public static final int apply_certify_ID_card_front_iv = 0x7f0d0155;
		public static final int apply_certify_ID_card_other_iv = 0x7f0d0156;
		public static final int apply_certify_bt = 0x7f0d0158;
		public static final int apply_certify_match_whole_body_photo_iv = 0x7f0d0157;
		public static final int auto_focus = 0x7f0d0030;
		public static final int btn_cancel = 0x7f0d02ad;
		public static final int btn_isOK = 0x7f0d02af;
		public static final int button1 = 0x7f0d0056;
		public static final int button2 = 0x7f0d0057;
		public static final int button3 = 0x7f0d0058;
		public static final int call_finish = 0x7f0d02b7;
		public static final int calling_state = 0x7f0d02bb;
		public static final int capture_sfv_preview = 0x7f0d0052;
		public static final int capture_viewfinder = 0x7f0d0053;
		public static final int chat_add_other_bt = 0x7f0d0069;
		public static final int chat_add_other_container_ll = 0x7f0d006b;
		public static final int chat_add_other_first_item_ll = 0x7f0d006c;
		public static final int chat_date_time_tv = 0x7f0d0070;
		public static final int chat_face_bt = 0x7f0d0066;
		public static final int chat_face_container_ll = 0x7f0d006a;
		public static final int chat_face_gv = 0x7f0d006f;
		public static final int chat_face_indicator = 0x7f0d006e;
		public static final int chat_face_viewpager = 0x7f0d006d;
		public static final int chat_footer_ll = 0x7f0d0065;
		public static final int chat_input_et = 0x7f0d0067;
		public static final int chat_list_lv = 0x7f0d00ba;
		public static final int chat_record_status_tip_view_ll = 0x7f0d00bb;
		public static final int chat_receiver_container_ll = 0x7f0d0071;
		public static final int chat_receiver_icon_iv = 0x7f0d0072;
		public static final int chat_receiver_image_iv = 0x7f0d0074;
		public static final int chat_receiver_message_tv = 0x7f0d0075;
		public static final int chat_receiver_name_tv = 0x7f0d0073;
		public static final int chat_record_bt = 0x7f0d0064;
		public static final int chat_send_bt = 0x7f0d0068;
		public static final int chat_sender_container_rl = 0x7f0d0076;
		public static final int chat_sender_icon_iv = 0x7f0d0077;
		public static final int chat_sender_image_iv = 0x7f0d0079;
		public static final int chat_sender_message_tv = 0x7f0d007a;
		public static final int chat_sender_name_tv = 0x7f0d0078;
		public static final int chat_voice_bt = 0x7f0d0063;
		public static final int check = 0x7f0d0062;
		public static final int circle = 0x7f0d0043;
		public static final int circle_content_item_btn_voice = 0x7f0d01f1;
		public static final int circle_content_item_cv_head = 0x7f0d01ee;
		public static final int circle_content_item_iv_pic = 0x7f0d01ed;
		public static final int circle_content_item_tv_introduce = 0x7f0d01f3;
		public static final int circle_content_item_tv_level = 0x7f0d01f0;
		public static final int circle_content_item_tv_name = 0x7f0d01ef;
		public static final int circle_content_item_tv_voice_long = 0x7f0d01f2;
		public static final int collection_match_item_collect_price = 0x7f0d008a;
		public static final int collection_match_item_collect_price1 = 0x7f0d008b;
		public static final int collection_match_item_collect_tv = 0x7f0d0089;
		public static final int collection_match_item_header_iamge_iv = 0x7f0d0086;
		public static final int collection_match_item_image_iv = 0x7f0d0085;
		public static final int collection_match_item_user_level_tv = 0x7f0d0088;
		public static final int collection_match_item_username_tv = 0x7f0d0087;
		public static final int com_taobao_tae_sdk_progress_dialog_body = 0x7f0d008c;
		public static final int com_taobao_tae_sdk_progress_dialog_message = 0x7f0d008d;
		public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f0d008e;
		public static final int com_taobao_tae_sdk_web_view_title_bar_back_button = 0x7f0d008f;
		public static final int com_taobao_tae_sdk_web_view_title_bar_close_button = 0x7f0d0091;
		public static final int com_taobao_tae_sdk_web_view_title_bar_title = 0x7f0d0090;
		public static final int community_list_view = 0x7f0d00b5;
		public static final int community_type_child_layout = 0x7f0d0096;
		public static final int community_type_child_text = 0x7f0d0092;
		public static final int community_type_children_image = 0x7f0d0093;
		public static final int community_type_children_ll = 0x7f0d0094;
		public static final int community_type_children_name_tv = 0x7f0d0095;
		public static final int community_type_group_item_community_iv = 0x7f0d0097;
		public static final int community_type_group_item_community_tv = 0x7f0d0098;
		public static final int community_type_list = 0x7f0d00b9;
		public static final int community_type_select_ll = 0x7f0d02a6;
		public static final int community_viewpager = 0x7f0d0054;
		public static final int container = 0x7f0d02b3;
		/** 聊天列表
		 */
		public static final int conversation = 0x7f0d0099;
		public static final int conversationlist = 0x7f0d009a;
		public static final int current_token_info = 0x7f0d005a;
		public static final int da_everyday_firstColumn = 0x7f0d0109;
		public static final int da_everyday_secondColumn = 0x7f0d010a;
		public static final int date_picker = 0x7f0d02a7;
		public static final int de_content = 0x7f0d009b;
		public static final int decode = 0x7f0d0031;
		public static final int decode_failed = 0x7f0d0032;
		public static final int decode_succeeded = 0x7f0d0033;
		public static final int description = 0x7f0d02ca;
		public static final int dialog_describe_scen_ok = 0x7f0d00a7;
		public static final int encode_failed = 0x7f0d0034;
		public static final int encode_succeeded = 0x7f0d0035;
		public static final int enter = 0x7f0d02cb;
		public static final int figure_linearlayout2 = 0x7f0d00c8;
		public static final int figure_set_linearlayout02 = 0x7f0d00c7;
		public static final int figure_set_save_bt = 0x7f0d00cb;
		public static final int figure_set_set_ll = 0x7f0d00c6;
		public static final int figure_set_tip_chest_size_tv = 0x7f0d00ad;
		public static final int figure_set_tip_content_ll = 0x7f0d00aa;
		public static final int figure_set_tip_description_tv = 0x7f0d00b2;
		public static final int figure_set_tip_feet_size_tv = 0x7f0d00b0;
		public static final int figure_set_tip_figurename_tv = 0x7f0d00b1;
		public static final int figure_set_tip_height_size_tv = 0x7f0d00ab;
		public static final int figure_set_tip_hipline_size_tv = 0x7f0d00af;
		public static final int figure_set_tip_ll = 0x7f0d00a8;
		public static final int figure_set_tip_shoulder_size_tv = 0x7f0d00ac;
		public static final int figure_set_tip_show_iv = 0x7f0d00a9;
		public static final int figure_set_tip_waistline_size_tv = 0x7f0d00ae;
		public static final int follow = 0x7f0d02cc;
		public static final int frame_has_share_title = 0x7f0d00bc;
		public static final int frame_sku_item_iv = 0x7f0d0231;
		public static final int frame_sku_item_name_tv = 0x7f0d0232;
		public static final int frame_sku_item_num_tv = 0x7f0d0235;
		public static final int frame_sku_item_price_tv = 0x7f0d0233;
		public static final int frame_sku_item_size_tv = 0x7f0d0234;
		/** 状态文本
		 */
		public static final int frame_text = 0x7f0d0051;
		/** 用于配置界面标题样式
		 */
		public static final int frame_title = 0x7f0d0050;
		public static final int func = 0x7f0d02c9;
		public static final int gridview = 0x7f0d003c;
		public static final int hands_off_id = 0x7f0d02be;
		public static final int home_viewpager = 0x7f0d024d;
		public static final int hotspot_new_sku_on = 0x7f0d00d1;
		public static final int hotspot_ouda_star = 0x7f0d00d0;
		public static final int id_area = 0x7f0d01de;
		public static final int id_bottom_ly = 0x7f0d009e;
		public static final int id_choose_dir = 0x7f0d009f;
		public static final int id_city = 0x7f0d01dd;
		public static final int id_dir_item_count = 0x7f0d00a6;
		public static final int id_dir_item_image = 0x7f0d00a4;
		public static final int id_dir_item_name = 0x7f0d00a5;
		public static final int id_gridView = 0x7f0d009c;
		public static final int id_item_image = 0x7f0d00a1;
		public static final int id_item_select = 0x7f0d00a2;
		public static final int id_list_dir = 0x7f0d00a3;
		public static final int id_province = 0x7f0d01dc;
		public static final int id_total_count = 0x7f0d00a0;
		public static final int imageView1 = 0x7f0d007d;
		public static final int indicator = 0x7f0d02fb;
		public static final int introduction = 0x7f0d02d5;
		public static final int ivCross = 0x7f0d0250;
		public static final int iv_nav_left = 0x7f0d0279;
		public static final int iv_nav_right = 0x7f0d027a;
		public static final int label_content = 0x7f0d0055;
		public static final int launch_product_query = 0x7f0d0036;
		public static final int linearLayout1 = 0x7f0d027c;
		public static final int linearLayout2 = 0x7f0d0280;
		public static final int listview_item_for_area_text_tv = 0x7f0d0251;
		public static final int llLabel = 0x7f0d024e;
		public static final int ll_title_bar = 0x7f0d0305;
		public static final int login_forget_password_cellphone_et = 0x7f0d025f;
		public static final int login_forget_password_count_down_tv = 0x7f0d0270;
		public static final int login_forget_password_count_down_verify_tv = 0x7f0d0262;
		public static final int login_forget_password_get_verify_bt = 0x7f0d0261;
		public static final int login_forget_password_next_bt = 0x7f0d0263;
		public static final int login_forget_password_password_again_bt = 0x7f0d026e;
		public static final int login_forget_password_password_et = 0x7f0d026d;
		public static final int login_forget_password_submit_bt = 0x7f0d026f;
		public static final int login_forget_password_tv = 0x7f0d025a;
		public static final int login_forget_password_valcode_et = 0x7f0d0260;
		public static final int login_header = 0x7f0d0255;
		public static final int login_login_bt = 0x7f0d0258;
		public static final int login_password_et = 0x7f0d0257;
		public static final int login_phone_num_et = 0x7f0d0256;
		public static final int login_qq = 0x7f0d025d;
		public static final int login_register_finish_count_down_tv = 0x7f0d0269;
		public static final int login_register_tv = 0x7f0d0259;
		public static final int login_taobao = 0x7f0d025b;
		public static final int login_weibo = 0x7f0d025e;
		public static final int login_weixin = 0x7f0d025c;
		public static final int logout_button = 0x7f0d005b;
		public static final int mHsv = 0x7f0d0276;
		public static final int main_appointment = 0x7f0d01eb;
		/** 进入详情的按钮
		 */
		public static final int main_appointment_goto_match_iv = 0x7f0d00c0;
		/** 填充线的容器
		 */
		public static final int main_appointment_main_ll = 0x7f0d00be;
		public static final int main_appointment_match_ll = 0x7f0d00bf;
		public static final int main_appointment_scrollview = 0x7f0d00bd;
		public static final int main_dinner_party_main_ll = 0x7f0d00c2;
		public static final int main_dinner_party_match_linearlayout = 0x7f0d00c3;
		public static final int main_dinner_party_scrollview = 0x7f0d00c1;
		public static final int main_figure_set_figure_iv = 0x7f0d00c5;
		public static final int main_figure_set_figure_seekbar_ll = 0x7f0d00c9;
		public static final int main_figure_set_figure_size_num_ll = 0x7f0d00ca;
		/** 导航按钮
		 */
		public static final int main_footbar_main = 0x7f0d0273;
		public static final int main_footbar_my = 0x7f0d0275;
		public static final int main_footbar_oudaCircle = 0x7f0d0274;
		public static final int main_header = 0x7f0d01e9;
		public static final int main_header_tab = 0x7f0d0277;
		public static final int main_holiday = 0x7f0d01ea;
		public static final int main_holiday_main_ll = 0x7f0d00cd;
		public static final int main_holiday_match_linearlayout = 0x7f0d00ce;
		public static final int main_holiday_scrollview = 0x7f0d00cc;
		/** 进入详情的按钮
		 */
		public static final int main_hotspot_goto_match_iv = 0x7f0d00d4;
		public static final int main_hotspot_main_ll = 0x7f0d00d2;
		public static final int main_hotspot_match_linearlayout = 0x7f0d00d3;
		public static final int main_hotspot_scrollview = 0x7f0d00cf;
		public static final int main_iv_indicator = 0x7f0d0278;
		public static final int main_linearlayout_footer = 0x7f0d0272;
		public static final int main_match_details_other_match_ll = 0x7f0d0290;
		public static final int main_match_details_scrollview = 0x7f0d027b;
		public static final int main_match_item_collect_tv = 0x7f0d0297;
		public static final int main_match_item_header_iamge_iv = 0x7f0d0293;
		public static final int main_match_item_image_iv = 0x7f0d0296;
		public static final int main_match_item_level_tv = 0x7f0d0295;
		public static final int main_match_item_username_tv = 0x7f0d0294;
		public static final int main_new_sku_on_header_ll = 0x7f0d00dd;
		public static final int main_ouda_star_attent_tv = 0x7f0d00e9;
		public static final int main_ouda_star_item_attent_bt = 0x7f0d00e6;
		public static final int main_ouda_star_level_tv = 0x7f0d00e5;
		public static final int main_ouda_star_linearlayout = 0x7f0d00e1;
		public static final int main_ouda_star_match_ll = 0x7f0d00eb;
		public static final int main_ouda_star_starname_tv = 0x7f0d00e4;
		public static final int main_pull_refresh_view = 0x7f0d0246;
		/** 进入详情的按钮
		 */
		public static final int main_shopping_goto_match_iv = 0x7f0d00fb;
		public static final int main_shopping_main_ll = 0x7f0d00f9;
		public static final int main_shopping_match_linearlayout = 0x7f0d00fa;
		public static final int main_shopping_scrollview = 0x7f0d00f8;
		public static final int main_sku_detail_scrollview = 0x7f0d02e9;
		public static final int main_sku_details_image_list_ll = 0x7f0d02ed;
		public static final int main_sku_details_match_linearlayout = 0x7f0d02f2;
		public static final int main_viewpager = 0x7f0d0271;
		public static final int main_worksplace_main_ll = 0x7f0d00fd;
		public static final int main_worksplace_match_ll = 0x7f0d00fe;
		public static final int main_worksplace_scrollview = 0x7f0d00fc;
		public static final int mask_layout = 0x7f0d02bf;
		public static final int match_detail_replace_goods_ll = 0x7f0d02a2;
		public static final int match_detail_sku_item_cb = 0x7f0d02a0;
		public static final int match_details_add_to_shopping_cart_rb = 0x7f0d027e;
		public static final int match_details_buy_bt = 0x7f0d0288;
		public static final int match_details_collect_rb = 0x7f0d027f;
		public static final int match_details_creattime_tv = 0x7f0d0281;
		public static final int match_details_customer_attent_bt = 0x7f0d028b;
		public static final int match_details_customer_attent_tv = 0x7f0d028d;
		public static final int match_details_customer_fens_tv = 0x7f0d028e;
		public static final int match_details_customer_header_iv = 0x7f0d028c;
		public static final int match_details_customer_level_tv = 0x7f0d028a;
		public static final int match_details_customer_name_tv = 0x7f0d0289;
		public static final int match_details_figure_set = 0x7f0d0282;
		public static final int match_details_imageview_iv = 0x7f0d027d;
		public static final int match_details_label_ll = 0x7f0d0283;
		public static final int match_details_match_price_tv = 0x7f0d0285;
		public static final int match_details_remark_tv = 0x7f0d0284;
		public static final int match_details_sku_count_tv = 0x7f0d0286;
		public static final int match_details_sku_item_hs = 0x7f0d02a1;
		public static final int match_details_sku_items_ll = 0x7f0d028f;
		public static final int match_details_total_price_tv = 0x7f0d0287;
		public static final int match_item_header_ll = 0x7f0d0292;
		public static final int match_item_ll = 0x7f0d0291;
		public static final int match_item_match_price_tv = 0x7f0d0298;
		public static final int match_item_total_price_tv = 0x7f0d0299;
		public static final int match_list = 0x7f0d010c;
		public static final int match_list_linearLayout = 0x7f0d0108;
		public static final int match_list_no_data_ll = 0x7f0d0106;
		public static final int match_list_scrollview = 0x7f0d0107;
		public static final int match_sku_item_brand_name_tv = 0x7f0d029c;
		public static final int match_sku_item_goods_name_tv = 0x7f0d029b;
		public static final int match_sku_item_iv = 0x7f0d029a;
		public static final int match_sku_item_price_tv = 0x7f0d029d;
		public static final int match_sku_item_replace_iv = 0x7f0d029f;
		public static final int match_sku_item_size_tv = 0x7f0d029e;
		public static final int my_about_ouda_phone_ll = 0x7f0d012a;
		public static final int my_about_ouda_phone_tv = 0x7f0d012b;
		public static final int my_about_ouda_version_tv = 0x7f0d0129;
		public static final int my_address_list_address_tv = 0x7f0d0135;
		public static final int my_address_list_delete_bt = 0x7f0d0137;
		public static final int my_address_list_ll = 0x7f0d0132;
		public static final int my_address_list_name_tv = 0x7f0d0133;
		public static final int my_address_list_phone_tv = 0x7f0d0134;
		public static final int my_address_list_select_rb = 0x7f0d0136;
		public static final int my_all_trade_ll = 0x7f0d011b;
		public static final int my_apply_certify_bt = 0x7f0d0110;
		public static final int my_area_list_area_lv = 0x7f0d013a;
		public static final int my_area_list_back_tv = 0x7f0d0138;
		public static final int my_area_list_text_tv = 0x7f0d0139;
		public static final int my_attend_ll = 0x7f0d0116;
		public static final int my_attent_drop_down_iv = 0x7f0d013d;
		public static final int my_attent_drop_down_ll = 0x7f0d013b;
		public static final int my_attent_fens_attent_num_tv = 0x7f0d013c;
		public static final int my_attent_fens_fens_num_tv = 0x7f0d0140;
		public static final int my_attent_listview = 0x7f0d013e;
		public static final int my_attent_num_tv = 0x7f0d0117;
		public static final int my_change_password_again_et = 0x7f0d014e;
		public static final int my_change_password_new_et = 0x7f0d014d;
		public static final int my_change_password_old_et = 0x7f0d014c;
		public static final int my_change_password_sure_bt = 0x7f0d014f;
		public static final int my_circle_list_view = 0x7f0d0059;
		public static final int my_daFriends_drop_down_rb = 0x7f0d015b;
		public static final int my_daFriends_message_listview = 0x7f0d015c;
		public static final int my_fens_attent_num_tv = 0x7f0d014a;
		public static final int my_fens_drop_down_iv = 0x7f0d0141;
		public static final int my_fens_drop_down_ll = 0x7f0d013f;
		public static final int my_fens_fens_num_tv = 0x7f0d014b;
		public static final int my_fens_header_icon_iv = 0x7f0d0143;
		public static final int my_fens_level_tv = 0x7f0d0146;
		public static final int my_fens_listview = 0x7f0d0142;
		public static final int my_fens_ll = 0x7f0d0118;
		public static final int my_fens_name_tv = 0x7f0d0144;
		public static final int my_fens_num_tv = 0x7f0d0119;
		public static final int my_fens_place_tv = 0x7f0d0148;
		public static final int my_fens_profession_tv = 0x7f0d0149;
		public static final int my_fens_remark_tv = 0x7f0d0147;
		public static final int my_fens_state_bt = 0x7f0d0145;
		public static final int my_goto_match_iv = 0x7f0d0128;
		public static final int my_header_icon_iv = 0x7f0d0111;
		public static final int my_integrate_tv = 0x7f0d0115;
		public static final int my_level_tv = 0x7f0d0113;
		public static final int my_mange_receive_address_province_city_area_tv = 0x7f0d012f;
		public static final int my_message_come_from_name_tv = 0x7f0d0162;
		public static final int my_message_come_from_tv = 0x7f0d0163;
		public static final int my_message_content_tv = 0x7f0d0161;
		public static final int my_message_date_tv = 0x7f0d015f;
		public static final int my_message_fens_name_tv = 0x7f0d015e;
		public static final int my_message_header_icon_iv = 0x7f0d015d;
		public static final int my_message_time_tv = 0x7f0d0160;
		public static final int my_my_ll = 0x7f0d0124;
		public static final int my_my_message_linearlayout = 0x7f0d0126;
		public static final int my_my_order_ll = 0x7f0d011a;
		public static final int my_my_ouda_cricle_ll = 0x7f0d0123;
		public static final int my_my_shopping_cart_linearLayout = 0x7f0d0122;
		public static final int my_name_tv = 0x7f0d0112;
		public static final int my_new_sku_on_tip_ll = 0x7f0d00d5;
		public static final int my_order_detail_delivery_info_ll = 0x7f0d0165;
		public static final int my_order_details_address_tv = 0x7f0d0168;
		public static final int my_order_details_bill_content_tv = 0x7f0d016b;
		public static final int my_order_details_bill_header_tv = 0x7f0d016a;
		public static final int my_order_details_bill_type_tv = 0x7f0d0169;
		public static final int my_order_details_cancel_order_bt = 0x7f0d0177;
		public static final int my_order_details_get_integral_tv = 0x7f0d016e;
		public static final int my_order_details_header_iv = 0x7f0d0170;
		public static final int my_order_details_match_iv = 0x7f0d016f;
		public static final int my_order_details_name_tv = 0x7f0d0171;
		public static final int my_order_details_operate_bt = 0x7f0d0178;
		public static final int my_order_details_orderno_tv = 0x7f0d0176;
		public static final int my_order_details_paid_amount_tv = 0x7f0d016c;
		public static final int my_order_details_pay_info_ll = 0x7f0d0175;
		public static final int my_order_details_phone_tv = 0x7f0d0167;
		public static final int my_order_details_price_tv = 0x7f0d0173;
		public static final int my_order_details_receiver_tv = 0x7f0d0166;
		public static final int my_order_details_remark_tv = 0x7f0d0172;
		public static final int my_order_details_sku_ll = 0x7f0d0174;
		public static final int my_order_details_status_tv = 0x7f0d0164;
		public static final int my_order_details_use_integral_tv = 0x7f0d016d;
		public static final int my_order_ems_info_delivery_sp = 0x7f0d017c;
		public static final int my_order_ems_info_expressno_et = 0x7f0d017d;
		public static final int my_order_ems_info_message_et = 0x7f0d017e;
		public static final int my_order_ems_info_submit_bt = 0x7f0d017f;
		public static final int my_order_header_tab_ll = 0x7f0d0180;
		public static final int my_order_item_check_logistics_bt = 0x7f0d0188;
		public static final int my_order_item_integral_tv = 0x7f0d0187;
		public static final int my_order_item_ll = 0x7f0d0181;
		public static final int my_order_item_match_iv = 0x7f0d0182;
		public static final int my_order_item_match_price_tv = 0x7f0d0186;
		public static final int my_order_item_name_tv = 0x7f0d0183;
		public static final int my_order_item_operate_bt = 0x7f0d0189;
		public static final int my_order_item_status_tv = 0x7f0d0185;
		public static final int my_order_item_total_price_tv = 0x7f0d0184;
		public static final int my_order_list_ll = 0x7f0d017b;
		public static final int my_order_return_goods_exit_bt = 0x7f0d018e;
		public static final int my_order_return_goods_message_tv = 0x7f0d018b;
		public static final int my_order_return_goods_picture01_iv = 0x7f0d018c;
		public static final int my_order_return_goods_picture02_iv = 0x7f0d018d;
		public static final int my_order_return_goods_sp = 0x7f0d018a;
		public static final int my_order_sl = 0x7f0d017a;
		public static final int my_order_sure_order__bt = 0x7f0d019a;
		public static final int my_order_sure_order_bill_1_rb = 0x7f0d019b;
		public static final int my_order_sure_order_bill_2_rb = 0x7f0d019c;
		public static final int my_order_sure_order_bill_bill_header_et = 0x7f0d019d;
		public static final int my_order_sure_order_bill_content_ll = 0x7f0d0197;
		public static final int my_order_sure_order_bill_header_ll = 0x7f0d0196;
		public static final int my_order_sure_order_bill_ll = 0x7f0d0194;
		public static final int my_order_sure_order_bill_select_type_ll = 0x7f0d019e;
		public static final int my_order_sure_order_bill_sure_bt = 0x7f0d019f;
		public static final int my_order_sure_order_bill_type_ll = 0x7f0d0195;
		public static final int my_order_sure_order_get_integral_tv = 0x7f0d0199;
		public static final int my_order_sure_order_header_ll = 0x7f0d018f;
		public static final int my_order_sure_order_item_header_iv = 0x7f0d01a2;
		public static final int my_order_sure_order_item_match_iv = 0x7f0d01a1;
		public static final int my_order_sure_order_item_match_ll = 0x7f0d01a0;
		public static final int my_order_sure_order_item_match_price_tv = 0x7f0d01a5;
		public static final int my_order_sure_order_item_name_tv = 0x7f0d01a3;
		public static final int my_order_sure_order_item_num_tv = 0x7f0d01a7;
		public static final int my_order_sure_order_item_remark_tv = 0x7f0d01a4;
		public static final int my_order_sure_order_item_sku_ll = 0x7f0d01a8;
		public static final int my_order_sure_order_item_total_price_tv = 0x7f0d01a6;
		public static final int my_order_sure_order_need_pay_tv = 0x7f0d0198;
		public static final int my_order_sure_order_other_address_ll = 0x7f0d0190;
		public static final int my_order_sure_order_phone_tv = 0x7f0d0192;
		public static final int my_order_sure_order_reciver_address_tv = 0x7f0d0193;
		public static final int my_order_sure_order_reciver_tv = 0x7f0d0191;
		public static final int my_order_tip_ll = 0x7f0d0179;
		public static final int my_receive_place_ll = 0x7f0d0125;
		public static final int my_return_exchange_ll = 0x7f0d0121;
		public static final int my_return_goods_details_address_tv = 0x7f0d01ac;
		public static final int my_return_goods_details_header_iv = 0x7f0d01ae;
		public static final int my_return_goods_details_match_iv = 0x7f0d01ad;
		public static final int my_return_goods_details_name_tv = 0x7f0d01af;
		public static final int my_return_goods_details_operate_bt = 0x7f0d01b5;
		public static final int my_return_goods_details_pay_info_ll = 0x7f0d01b3;
		public static final int my_return_goods_details_phone_tv = 0x7f0d01ab;
		public static final int my_return_goods_details_price_tv = 0x7f0d01b1;
		public static final int my_return_goods_details_receiver_tv = 0x7f0d01aa;
		public static final int my_return_goods_details_remark_tv = 0x7f0d01b0;
		public static final int my_return_goods_details_returngoodsno_tv = 0x7f0d01b4;
		public static final int my_return_goods_details_sku_ll = 0x7f0d01b2;
		public static final int my_return_goods_details_status_tv = 0x7f0d01a9;
		public static final int my_scan_iv = 0x7f0d010f;
		public static final int my_select_address_item_address_tv = 0x7f0d01b9;
		public static final int my_select_address_item_delete_bt = 0x7f0d01bb;
		public static final int my_select_address_item_name_tv = 0x7f0d01b7;
		public static final int my_select_address_item_phone_tv = 0x7f0d01b8;
		public static final int my_select_address_item_select_rb = 0x7f0d01ba;
		public static final int my_select_address_list_ll = 0x7f0d01b6;
		public static final int my_setting_about_ouda_ll = 0x7f0d01bf;
		public static final int my_setting_agreement_ll = 0x7f0d01c0;
		public static final int my_setting_change_password_ll = 0x7f0d01bd;
		public static final int my_setting_inform_da_friend_inform_tb = 0x7f0d01c4;
		public static final int my_setting_inform_ll = 0x7f0d01bc;
		public static final int my_setting_inform_not_disturb_mode_tb = 0x7f0d01c2;
		public static final int my_setting_inform_other_ll = 0x7f0d01c3;
		public static final int my_setting_inform_system_inform_tb = 0x7f0d01c5;
		public static final int my_setting_inform_topic_chat_tb = 0x7f0d01c6;
		public static final int my_setting_iv = 0x7f0d010e;
		public static final int my_setting_logout_bt = 0x7f0d01c1;
		public static final int my_setting_update_version_ll = 0x7f0d01be;
		public static final int my_shopping_cart_add_order_bt = 0x7f0d01cc;
		public static final int my_shopping_cart_item_delete_bt = 0x7f0d01ce;
		public static final int my_shopping_cart_item_header_iv = 0x7f0d01d0;
		public static final int my_shopping_cart_item_ll = 0x7f0d01cd;
		public static final int my_shopping_cart_item_match_iv = 0x7f0d01cf;
		public static final int my_shopping_cart_item_matchprice_tv = 0x7f0d01d4;
		public static final int my_shopping_cart_item_name_tv = 0x7f0d01d1;
		public static final int my_shopping_cart_item_remark_tv = 0x7f0d01d3;
		public static final int my_shopping_cart_item_totalprice_tv = 0x7f0d01d5;
		public static final int my_shopping_cart_ll = 0x7f0d01c8;
		public static final int my_shopping_cart_match_cb = 0x7f0d01d2;
		public static final int my_shopping_cart_matchprice_tv = 0x7f0d01cb;
		public static final int my_shopping_cart_rl = 0x7f0d01c7;
		public static final int my_shopping_cart_sku_items_ll = 0x7f0d01d6;
		public static final int my_shopping_cart_skunum_tv = 0x7f0d01c9;
		public static final int my_shopping_cart_totalprice_tv = 0x7f0d01ca;
		public static final int my_signature_tv = 0x7f0d0114;
		public static final int my_system_drop_down_rb = 0x7f0d0159;
		public static final int my_system_message_listview = 0x7f0d015a;
		public static final int my_unreadnum_tv = 0x7f0d0127;
		public static final int my_user_information_header_iv = 0x7f0d01d7;
		public static final int my_user_information_name_et = 0x7f0d01d8;
		public static final int my_user_information_save_bt = 0x7f0d01db;
		public static final int my_user_information_sex_sp = 0x7f0d01d9;
		public static final int my_user_information_sign_et = 0x7f0d01da;
		public static final int my_wait_pay_ll = 0x7f0d011c;
		public static final int my_wait_pay_tip_bt = 0x7f0d011d;
		public static final int my_wait_receive_ll = 0x7f0d011f;
		public static final int my_wait_receive_tip_bt = 0x7f0d0120;
		public static final int my_wait_send_ll = 0x7f0d011e;
		public static final int myda_add_describe_comment = 0x7f0d01e2;
		public static final int myda_add_describe_label_ll = 0x7f0d01e5;
		public static final int myda_add_describe_label_tv = 0x7f0d01e6;
		public static final int myda_add_describe_place = 0x7f0d01e3;
		public static final int myda_add_describe_pretend = 0x7f0d01e4;
		public static final int myda_add_describe_tittle = 0x7f0d01e1;
		public static final int myda_goto_modleboard_iv = 0x7f0d0101;
		public static final int myda_header_linearlayout = 0x7f0d01e8;
		public static final int myda_header_tab = 0x7f0d023f;
		public static final int myda_match_addview = 0x7f0d00ff;
		public static final int myda_model_linearLayout = 0x7f0d0100;
		public static final int myda_modelboard_bt = 0x7f0d0103;
		public static final int myda_modelboard_model_linearlayout = 0x7f0d0105;
		public static final int myda_modelboard_scrollview = 0x7f0d0104;
		public static final int myda_public_linearlayout = 0x7f0d01e0;
		public static final int myda_scene_select = 0x7f0d01e7;
		public static final int myda_scene_select_ll = 0x7f0d02ac;
		public static final int myda_scene_select_textview = 0x7f0d02ab;
		public static final int myda_sku_store_frame_content = 0x7f0d0240;
		public static final int myda_sku_store_ll = 0x7f0d0242;
		public static final int myda_sku_store_sv = 0x7f0d0241;
		public static final int myda_textview = 0x7f0d0102;
		public static final int myda_viewpager = 0x7f0d01df;
		public static final int name = 0x7f0d02c6;
		public static final int navig_tab = 0x7f0d0220;
		public static final int new_address_detail_place_et = 0x7f0d0131;
		public static final int new_address_postal_code_et = 0x7f0d012e;
		public static final int new_address_receiver_et = 0x7f0d012c;
		public static final int new_address_street_et = 0x7f0d0130;
		public static final int new_address_telephone_et = 0x7f0d012d;
		public static final int new_sku_on_firstColumn = 0x7f0d00d9;
		public static final int new_sku_on_goto_match_iv = 0x7f0d00dc;
		public static final int new_sku_on_list_ll = 0x7f0d00d8;
		public static final int new_sku_on_rl = 0x7f0d00d6;
		public static final int new_sku_on_scrollview = 0x7f0d00d7;
		public static final int new_sku_on_secondColumn = 0x7f0d00da;
		public static final int new_sku_on_thirdColumn = 0x7f0d00db;
		public static final int ouda_star_date_tv = 0x7f0d00df;
		public static final int ouda_star_fens_tv = 0x7f0d00ea;
		public static final int ouda_star_header_icon_iv = 0x7f0d00e2;
		public static final int ouda_star_ll = 0x7f0d00e0;
		public static final int ouda_star_place_tv = 0x7f0d00e7;
		public static final int ouda_star_profession_tv = 0x7f0d00e8;
		public static final int ouda_star_text_tv = 0x7f0d00de;
		public static final int oudacircle_goto_match = 0x7f0d010b;
		public static final int oudacircle_header_ll = 0x7f0d00b7;
		public static final int oudacircle_header_rl = 0x7f0d00b6;
		public static final int oudacircle_invite_match_iv = 0x7f0d01f6;
		public static final int oudacircle_invite_match_request_photos_iv = 0x7f0d01f5;
		public static final int oudacircle_invite_match_select_scene_rb = 0x7f0d01f4;
		public static final int oudacircle_launch_bt = 0x7f0d020f;
		public static final int oudacircle_new_commu2_20p_tv = 0x7f0d0204;
		public static final int oudacircle_new_commu2_20time_tv = 0x7f0d0200;
		public static final int oudacircle_new_commu2_40p_tv = 0x7f0d0205;
		public static final int oudacircle_new_commu2_40time_tv = 0x7f0d0201;
		public static final int oudacircle_new_commu2_5p_tv = 0x7f0d0203;
		public static final int oudacircle_new_commu2_60time_tv = 0x7f0d0202;
		public static final int oudacircle_new_commu2_category1_tv = 0x7f0d0206;
		public static final int oudacircle_new_commu2_category2_tv = 0x7f0d0207;
		public static final int oudacircle_new_commu2_category3_tv = 0x7f0d0208;
		public static final int oudacircle_new_commu2_involvement1_tv = 0x7f0d0209;
		public static final int oudacircle_new_commu2_involvement2_tv = 0x7f0d020a;
		public static final int oudacircle_new_commu2_time_tv = 0x7f0d01ff;
		public static final int oudacircle_new_commu_introduction_et = 0x7f0d01f9;
		public static final int oudacircle_new_commu_iv = 0x7f0d01f8;
		public static final int oudacircle_new_commu_voice2_iv = 0x7f0d01fd;
		public static final int oudacircle_new_commu_voice_iv = 0x7f0d01fc;
		public static final int oudacircle_new_commu_voice_ll = 0x7f0d01fa;
		public static final int oudacircle_new_commu_voice_tv = 0x7f0d01fb;
		public static final int oudacircle_new_topic_header_ll = 0x7f0d01f7;
		public static final int oudacircle_new_topic_introduction_et = 0x7f0d020d;
		public static final int oudacircle_new_topic_iv = 0x7f0d020b;
		public static final int oudacircle_new_topic_record_status_tip_view_ll = 0x7f0d01fe;
		public static final int oudacircle_new_topic_title_et = 0x7f0d020c;
		public static final int oudacircle_photoswall_goto_chat_bt = 0x7f0d0215;
		public static final int oudacircle_photoswall_header_rl = 0x7f0d0210;
		public static final int oudacircle_photoswall_icon_iv = 0x7f0d0213;
		public static final int oudacircle_photoswall_ll1 = 0x7f0d0212;
		public static final int oudacircle_photoswall_play_record_bt = 0x7f0d0211;
		public static final int oudacircle_photoswall_pw_item_ll = 0x7f0d0216;
		public static final int oudacircle_photoswall_pw_ll = 0x7f0d0214;
		public static final int oudacircle_record_bt = 0x7f0d020e;
		public static final int oudacircle_title_rb = 0x7f0d0217;
		public static final int oudacircle_topic_circle_content_list_view = 0x7f0d0218;
		public static final int oudacircle_viewpager = 0x7f0d01ec;
		public static final int pay = 0x7f0d0061;
		public static final int pay_alipay_bt = 0x7f0d02aa;
		public static final int persional_homepage_fans = 0x7f0d021e;
		public static final int persional_homepage_follow = 0x7f0d021b;
		public static final int persional_homepage_follower = 0x7f0d021d;
		public static final int persional_homepage_group = 0x7f0d00b4;
		public static final int persional_homepage_header = 0x7f0d021c;
		public static final int persional_homepage_remark = 0x7f0d021f;
		public static final int person_match_item_collect_rb = 0x7f0d02a3;
		public static final int person_match_item_collect_tv = 0x7f0d02a4;
		public static final int personal_home_header = 0x7f0d021a;
		public static final int personal_homepage_item_path = 0x7f0d0222;
		public static final int personal_homepage_item_total_collect = 0x7f0d0224;
		public static final int personal_homepage_item_total_group = 0x7f0d0223;
		public static final int personal_homepage_view_pager = 0x7f0d0219;
		public static final int pop_community_type_iv = 0x7f0d02a5;
		public static final int portrait = 0x7f0d02c5;
		public static final int pull_to_load_image = 0x7f0d02e3;
		public static final int pull_to_load_progress = 0x7f0d02e2;
		public static final int pull_to_load_text = 0x7f0d02e4;
		public static final int pull_to_refresh_header = 0x7f0d02e1;
		public static final int pull_to_refresh_image = 0x7f0d02e6;
		public static final int pull_to_refresh_progress = 0x7f0d02e5;
		public static final int pull_to_refresh_text = 0x7f0d02e7;
		public static final int pull_to_refresh_updated_at = 0x7f0d02e8;
		public static final int quit = 0x7f0d0037;
		public static final int rc_actionbar = 0x7f0d000a;
		public static final int rc_back = 0x7f0d0009;
		public static final int rc_btn_cancel = 0x7f0d002a;
		public static final int rc_btn_ok = 0x7f0d002b;
		public static final int rc_chebox_pictrue = 0x7f0d02b1;
		public static final int rc_checkbox = 0x7f0d0029;
		public static final int rc_content = 0x7f0d0005;
		public static final int rc_conversation_content = 0x7f0d001f;
		public static final int rc_conversation_msg_block = 0x7f0d0021;
		public static final int rc_conversation_time = 0x7f0d0020;
		public static final int rc_conversation_title = 0x7f0d001e;
		public static final int rc_ext = 0x7f0d02e0;
		public static final int rc_flow = 0x7f0d02d7;
		public static final int rc_fragment = 0x7f0d002e;
		public static final int rc_frame = 0x7f0d002f;
		public static final int rc_icon = 0x7f0d0000;
		public static final int rc_img = 0x7f0d0004;
		public static final int rc_indicator = 0x7f0d02d8;
		public static final int rc_input = 0x7f0d02c1;
		public static final int rc_input_custom_menu = 0x7f0d02de;
		public static final int rc_input_extension = 0x7f0d0028;
		public static final int rc_input_main = 0x7f0d0027;
		public static final int rc_input_menu = 0x7f0d02dc;
		public static final int rc_input_switch = 0x7f0d0026;
		public static final int rc_item0 = 0x7f0d000f;
		public static final int rc_item1 = 0x7f0d0010;
		public static final int rc_item2 = 0x7f0d0011;
		public static final int rc_item3 = 0x7f0d0012;
		public static final int rc_item4 = 0x7f0d0013;
		public static final int rc_item5 = 0x7f0d0014;
		public static final int rc_item6 = 0x7f0d0015;
		public static final int rc_item7 = 0x7f0d0016;
		public static final int rc_item8 = 0x7f0d0017;
		public static final int rc_item9 = 0x7f0d0018;
		public static final int rc_item_conversation = 0x7f0d0024;
		public static final int rc_layout = 0x7f0d0006;
		public static final int rc_left = 0x7f0d0019;
		public static final int rc_list = 0x7f0d0001;
		public static final int rc_logo = 0x7f0d000b;
		public static final int rc_menu_item_text = 0x7f0d02d3;
		public static final int rc_menu_line = 0x7f0d02d4;
		public static final int rc_menu_switch = 0x7f0d02da;
		public static final int rc_message_send_failed = 0x7f0d0025;
		public static final int rc_msg = 0x7f0d0003;
		public static final int rc_new = 0x7f0d000d;
		public static final int rc_new_message_count = 0x7f0d02c3;
		public static final int rc_new_message_number = 0x7f0d02c4;
		public static final int rc_pager = 0x7f0d002c;
		public static final int rc_plugins = 0x7f0d02df;
		public static final int rc_portrait = 0x7f0d001c;
		public static final int rc_portrait_right = 0x7f0d001d;
		public static final int rc_progress = 0x7f0d0007;
		public static final int rc_right = 0x7f0d001a;
		/** 搜索公共服务的输入框+搜索按钮 .
		 */
		public static final int rc_search_btn = 0x7f0d02cf;
		public static final int rc_search_ed = 0x7f0d02ce;
		/** 发送公共服务搜索的列表
		 */
		public static final int rc_search_list = 0x7f0d02d0;
		public static final int rc_send = 0x7f0d002d;
		public static final int rc_sent_status = 0x7f0d02d2;
		/** 该layout是放置设置菜单 .
		 */
		public static final int rc_setting_item = 0x7f0d02d1;
		public static final int rc_switcher = 0x7f0d02d9;
		public static final int rc_switcher1 = 0x7f0d02db;
		public static final int rc_switcher2 = 0x7f0d02dd;
		public static final int rc_time = 0x7f0d001b;
		public static final int rc_title = 0x7f0d000c;
		/** 放置左右两个主要的包含ICon的布局 .
		 */
		public static final int rc_title_layout = 0x7f0d000e;
		public static final int rc_txt = 0x7f0d0002;
		/** 公共服务界面的聊天列表+未读信息数 .
		 */
		public static final int rc_unread_message = 0x7f0d0022;
		public static final int rc_unread_message_count = 0x7f0d02c2;
		public static final int rc_unread_message_right = 0x7f0d0023;
		public static final int rc_voice_unread = 0x7f0d02d6;
		public static final int rc_voip_called_layout = 0x7f0d02b4;
		public static final int rc_warning = 0x7f0d0008;
		public static final int rc_webview = 0x7f0d02b2;
		public static final int refuse_id = 0x7f0d02b5;
		public static final int register_count_down_verify_tv = 0x7f0d0267;
		public static final int register_get_verify_code_bt = 0x7f0d0266;
		public static final int register_input_new_password_et = 0x7f0d026a;
		public static final int register_input_password_again_et = 0x7f0d026b;
		public static final int register_input_password_next_bt = 0x7f0d026c;
		public static final int register_next_bt = 0x7f0d0268;
		public static final int register_phone_num_et = 0x7f0d0264;
		public static final int register_verify_code_et = 0x7f0d0265;
		public static final int rel_group_intro = 0x7f0d02c8;
		public static final int removefence = 0x7f0d0254;
		public static final int restart_preview = 0x7f0d0038;
		public static final int return_scan_result = 0x7f0d0039;
		public static final int scroll_view = 0x7f0d010d;
		public static final int scrollview = 0x7f0d00b3;
		public static final int search_book_contents_failed = 0x7f0d003a;
		public static final int search_book_contents_succeeded = 0x7f0d003b;
		public static final int select_size_back_iv = 0x7f0d0226;
		public static final int select_size_figure_iv = 0x7f0d0228;
		public static final int select_size_header_ll = 0x7f0d0225;
		public static final int select_size_item_add_bt = 0x7f0d022e;
		public static final int select_size_item_del_bt = 0x7f0d022c;
		public static final int select_size_item_ll = 0x7f0d0229;
		public static final int select_size_item_num_tv = 0x7f0d022d;
		public static final int select_size_item_size1_ll = 0x7f0d022f;
		public static final int select_size_item_size2_ll = 0x7f0d0230;
		public static final int select_size_item_sku_iv = 0x7f0d022b;
		public static final int select_size_ll = 0x7f0d0227;
		public static final int select_size_sure_bt = 0x7f0d022a;
		public static final int settlement_alipay_cb = 0x7f0d00f6;
		public static final int settlement_alipay_ll = 0x7f0d00f5;
		public static final int settlement_all_integral_pay_bt = 0x7f0d00f2;
		public static final int settlement_goods_describe_tv = 0x7f0d00ee;
		public static final int settlement_goods_name_tv = 0x7f0d00ed;
		public static final int settlement_goods_price_tv = 0x7f0d00ef;
		public static final int settlement_header_ll = 0x7f0d00ec;
		public static final int settlement_input_integral_et = 0x7f0d00f1;
		public static final int settlement_integral_tv = 0x7f0d00f0;
		public static final int settlement_need_to_pay_tv = 0x7f0d00f4;
		public static final int settlement_pay_bt = 0x7f0d00f7;
		public static final int settlement_popupwindowBack_tv = 0x7f0d02a9;
		public static final int settlement_tocash_tv = 0x7f0d00f3;
		public static final int show_pictrue = 0x7f0d02ae;
		public static final int shownumber = 0x7f0d02b0;
		public static final int sku_detail_brand_name_tv = 0x7f0d02ef;
		public static final int sku_detail_describe_tv = 0x7f0d02ee;
		public static final int sku_detail_value_tv = 0x7f0d02f0;
		public static final int sku_details_goto_match_iv = 0x7f0d02f3;
		public static final int sku_details_heart_iv = 0x7f0d02eb;
		public static final int sku_details_label_view = 0x7f0d02f1;
		public static final int sku_details_picture_num_tv = 0x7f0d02ec;
		public static final int sku_details_sku_picture_iv = 0x7f0d02ea;
		public static final int sku_image_iv = 0x7f0d02f5;
		public static final int sku_item03_picture_iv = 0x7f0d02f9;
		public static final int sku_item_iv = 0x7f0d02f8;
		public static final int sku_item_ll = 0x7f0d02f4;
		public static final int sku_item_love_iv = 0x7f0d024c;
		public static final int sku_item_price_tv = 0x7f0d02f7;
		public static final int sku_item_title_tv = 0x7f0d02f6;
		public static final int sku_select_item_add_bt = 0x7f0d023e;
		public static final int sku_select_item_del_bt = 0x7f0d023c;
		public static final int sku_select_item_delete_bt = 0x7f0d0236;
		public static final int sku_select_item_iv = 0x7f0d0237;
		public static final int sku_select_item_label_bt = 0x7f0d0238;
		public static final int sku_select_item_num_tv = 0x7f0d023d;
		public static final int sku_select_item_price_tv = 0x7f0d023a;
		public static final int sku_select_item_select_cb = 0x7f0d0239;
		public static final int sku_select_item_size_tv = 0x7f0d023b;
		public static final int sku_store_selected_civ = 0x7f0d0244;
		public static final int sku_store_selected_iv = 0x7f0d0243;
		public static final int skustore_grid_root = 0x7f0d0245;
		public static final int skustore_sku_image_cb = 0x7f0d0247;
		public static final int skustore_sku_image_iv = 0x7f0d0248;
		public static final int skustore_sku_item_price_tv = 0x7f0d024b;
		public static final int skustore_sku_item_title_ll = 0x7f0d0249;
		public static final int skustore_sku_item_title_tv = 0x7f0d024a;
		public static final int sound_off_container_id = 0x7f0d02c0;
		public static final int sound_off_id = 0x7f0d02bd;
		public static final int split = 0x7f0d003f;
		public static final int square = 0x7f0d0044;
		public static final int start_rating_iv = 0x7f0d00e3;
		public static final int start_viewpager = 0x7f0d02fd;
		public static final int tab_textview = 0x7f0d0221;
		public static final int tae_sdk_login_qr_button_password = 0x7f0d0303;
		public static final int tae_sdk_login_qr_button_scan = 0x7f0d0302;
		public static final int tae_sdk_login_qr_side_bar = 0x7f0d0301;
		public static final int tae_sdk_login_qr_text_taobao = 0x7f0d02ff;
		public static final int tae_sdk_login_qr_title_bar = 0x7f0d02fe;
		public static final int tae_sdk_login_qr_web_view = 0x7f0d0304;
		public static final int tae_sdk_qr_login_button_close = 0x7f0d0300;
		public static final int tag_0 = 0x7f0d0040;
		public static final int tag_1 = 0x7f0d0041;
		public static final int tag_2 = 0x7f0d0042;
		public static final int textView1 = 0x7f0d0252;
		public static final int time_picker = 0x7f0d02a8;
		public static final int tip_textView = 0x7f0d00c4;
		public static final int title_bar_center = 0x7f0d0307;
		public static final int title_bar_left = 0x7f0d0306;
		public static final int title_bar_rigth = 0x7f0d0308;
		public static final int title_layout = 0x7f0d009d;
		public static final int tvLabel = 0x7f0d024f;
		public static final int tweet_pub_progressBar1 = 0x7f0d0083;
		public static final int tweet_pub_voice_rcd_hint_anim = 0x7f0d007e;
		public static final int tweet_pub_voice_rcd_hint_anim_area = 0x7f0d007c;
		public static final int tweet_pub_voice_rcd_hint_cancel_area = 0x7f0d007f;
		public static final int tweet_pub_voice_rcd_hint_cancel_icon = 0x7f0d0080;
		public static final int tweet_pub_voice_rcd_hint_cancel_text = 0x7f0d0081;
		public static final int tweet_pub_voice_rcd_hint_loading = 0x7f0d0082;
		public static final int tweet_pub_voice_rcd_hint_rcding = 0x7f0d007b;
		public static final int tweet_pub_voice_rcd_hint_tooshort = 0x7f0d0084;
		public static final int unfollow = 0x7f0d02cd;
		public static final int update_progress = 0x7f0d0309;
		public static final int update_progress_text = 0x7f0d030a;
		public static final int user_name = 0x7f0d02ba;
		public static final int user_photo = 0x7f0d02b9;
		public static final int user_photo_container = 0x7f0d02b8;
		public static final int view_pager = 0x7f0d02fa;
		public static final int viewpager_image = 0x7f0d02fc;
		public static final int vioce_control_container = 0x7f0d02bc;
		public static final int volume_animation = 0x7f0d030b;
		public static final int web_wv = 0x7f0d005c;
		public static final int webview = 0x7f0d003d;
	}

	public static final class integer {
		public static final int rc_chatroom_first_pull_message_count = 0x7f090000;
	}

	public static final class layout {
		public static final int activity_agreement = 0x7f030000;
		public static final int activity_capture = 0x7f030001;
		public static final int activity_community = 0x7f030002;
		public static final int activity_label = 0x7f030003;
		public static final int activity_main = 0x7f030004;
		public static final int activity_my_circle = 0x7f030005;
		public static final int activity_open_api_logout = 0x7f030006;
		public static final int activity_web = 0x7f030007;
		public static final int alipay = 0x7f030008;
		public static final int chat = 0x7f030009;
		public static final int chat_add_other_container = 0x7f03000a;
		public static final int chat_add_other_item = 0x7f03000b;
		public static final int chat_face_container = 0x7f03000c;
		public static final int chat_face_gridview = 0x7f03000d;
		public static final int chat_lv_item = 0x7f03000e;
		public static final int chat_voice_rcd_hint_view = 0x7f03000f;
		public static final int collection_match_item = 0x7f030010;
		public static final int com_taobao_tae_sdk_progress_dialog = 0x7f030011;
		public static final int com_taobao_tae_sdk_web_view_activity = 0x7f030012;
		public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f030013;
		public static final int community_type_children_item = 0x7f030014;
		public static final int community_type_group_item = 0x7f030015;
		public static final int community_type_group_item_community = 0x7f030016;
		public static final int conversation = 0x7f030017;
		public static final int conversationlist = 0x7f030018;
		public static final int de_activity = 0x7f030019;
		public static final int de_ph_choosepic = 0x7f03001a;
		public static final int de_ph_grid_item = 0x7f03001b;
		public static final int de_ph_list_dir = 0x7f03001c;
		public static final int de_ph_list_dir_item = 0x7f03001d;
		public static final int dialog_describe_scene = 0x7f03001e;
		public static final int figure_set_tip = 0x7f03001f;
		public static final int fragment_clothes_group_scroll_view = 0x7f030020;
		public static final int fragment_community_list_view = 0x7f030021;
		public static final int fragment_community_type_list_view = 0x7f030022;
		public static final int frame_chat = 0x7f030023;
		public static final int frame_has_share_header = 0x7f030024;
		public static final int frame_header = 0x7f030025;
		public static final int frame_main_appointment = 0x7f030026;
		public static final int frame_main_dinner_party = 0x7f030027;
		public static final int frame_main_figure_set = 0x7f030028;
		public static final int frame_main_holiday = 0x7f030029;
		public static final int frame_main_hotspot = 0x7f03002a;
		public static final int frame_main_new_sku_on = 0x7f03002b;
		public static final int frame_main_new_sku_on_header = 0x7f03002c;
		public static final int frame_main_ouda_star = 0x7f03002d;
		public static final int frame_main_ouda_star_item = 0x7f03002e;
		public static final int frame_main_settlement = 0x7f03002f;
		public static final int frame_main_shopping = 0x7f030030;
		public static final int frame_main_worksplace = 0x7f030031;
		public static final int frame_match_board = 0x7f030032;
		public static final int frame_match_list = 0x7f030033;
		public static final int frame_match_list2 = 0x7f030034;
		public static final int frame_my = 0x7f030035;
		public static final int frame_my_about_ouda = 0x7f030036;
		public static final int frame_my_add_new_address = 0x7f030037;
		public static final int frame_my_address_list = 0x7f030038;
		public static final int frame_my_address_list_item = 0x7f030039;
		public static final int frame_my_area_list = 0x7f03003a;
		public static final int frame_my_attent_fens = 0x7f03003b;
		public static final int frame_my_attent_fens_listview_item = 0x7f03003c;
		public static final int frame_my_change_password = 0x7f03003d;
		public static final int frame_my_delivery_info = 0x7f03003e;
		public static final int frame_my_match_certify = 0x7f03003f;
		public static final int frame_my_my_message = 0x7f030040;
		public static final int frame_my_my_message_listview_item = 0x7f030041;
		public static final int frame_my_my_order_detail = 0x7f030042;
		public static final int frame_my_order = 0x7f030043;
		public static final int frame_my_order_ems_info = 0x7f030044;
		public static final int frame_my_order_header_tab = 0x7f030045;
		public static final int frame_my_order_item = 0x7f030046;
		public static final int frame_my_order_return_goods = 0x7f030047;
		public static final int frame_my_order_return_goods_item = 0x7f030048;
		public static final int frame_my_order_sure_order = 0x7f030049;
		public static final int frame_my_order_sure_order_bill = 0x7f03004a;
		public static final int frame_my_order_sure_order_item = 0x7f03004b;
		public static final int frame_my_return_goods_details = 0x7f03004c;
		public static final int frame_my_select_address = 0x7f03004d;
		public static final int frame_my_select_address_item = 0x7f03004e;
		public static final int frame_my_setting = 0x7f03004f;
		public static final int frame_my_setting_inform = 0x7f030050;
		public static final int frame_my_shopping_cart = 0x7f030051;
		public static final int frame_my_shopping_cart_item = 0x7f030052;
		public static final int frame_my_user_information = 0x7f030053;
		public static final int frame_my_wheel = 0x7f030054;
		public static final int frame_myda = 0x7f030055;
		public static final int frame_myda_add_describe_scene = 0x7f030056;
		public static final int frame_myda_header = 0x7f030057;
		public static final int frame_myda_share_pulish = 0x7f030058;
		public static final int frame_ouda_circle_tab = 0x7f030059;
		public static final int frame_oudacircle = 0x7f03005a;
		public static final int frame_oudacircle_content_item = 0x7f03005b;
		public static final int frame_oudacircle_header = 0x7f03005c;
		public static final int frame_oudacircle_invite_match = 0x7f03005d;
		public static final int frame_oudacircle_new_community = 0x7f03005e;
		public static final int frame_oudacircle_new_community2 = 0x7f03005f;
		public static final int frame_oudacircle_new_topic = 0x7f030060;
		public static final int frame_oudacircle_photoswall = 0x7f030061;
		public static final int frame_oudacircle_photoswall_item = 0x7f030062;
		public static final int frame_oudacircle_topic_circle = 0x7f030063;
		public static final int frame_personal_homepage = 0x7f030064;
		public static final int frame_personal_homepage_item = 0x7f030065;
		public static final int frame_save_photo = 0x7f030066;
		public static final int frame_select_size = 0x7f030067;
		public static final int frame_select_size_item = 0x7f030068;
		public static final int frame_share = 0x7f030069;
		public static final int frame_sku_item = 0x7f03006a;
		public static final int frame_sku_select_item = 0x7f03006b;
		public static final int frame_sku_store = 0x7f03006c;
		public static final int frame_sku_store_selected_item = 0x7f03006d;
		public static final int frame_skustore_grid = 0x7f03006e;
		public static final int frame_skustore_grid_item = 0x7f03006f;
		public static final int frame_spinner_item = 0x7f030070;
		public static final int header_placeholder = 0x7f030071;
		public static final int home = 0x7f030072;
		public static final int label_view = 0x7f030073;
		public static final int listview_item_for_area = 0x7f030074;
		public static final int location = 0x7f030075;
		public static final int login = 0x7f030076;
		public static final int login_forget_password = 0x7f030077;
		public static final int login_register = 0x7f030078;
		public static final int login_register_finish = 0x7f030079;
		public static final int login_register_set_password = 0x7f03007a;
		public static final int login_reset_password = 0x7f03007b;
		public static final int login_reset_password_finish = 0x7f03007c;
		public static final int main = 0x7f03007d;
		public static final int main_footer = 0x7f03007e;
		public static final int main_header_tab = 0x7f03007f;
		public static final int main_tab_item = 0x7f030080;
		public static final int match_details = 0x7f030081;
		public static final int match_details02 = 0x7f030082;
		public static final int match_details03 = 0x7f030083;
		public static final int match_item = 0x7f030084;
		public static final int match_item2 = 0x7f030085;
		public static final int match_sku_item = 0x7f030086;
		public static final int my_match_item = 0x7f030087;
		public static final int my_progressbar = 0x7f030088;
		public static final int new_sku_grounding = 0x7f030089;
		public static final int no_data_tip = 0x7f03008a;
		public static final int no_data_tip2 = 0x7f03008b;
		public static final int person_match_item = 0x7f03008c;
		public static final int popupwindow_certify = 0x7f03008d;
		public static final int popupwindow_community_type = 0x7f03008e;
		public static final int popupwindow_date_time_dialog = 0x7f03008f;
		public static final int popupwindow_pay_way = 0x7f030090;
		public static final int popupwindow_scene_select = 0x7f030091;
		public static final int popupwindow_scene_select01 = 0x7f030092;
		/** 图库选择
		 */
		public static final int rc_ac_albums = 0x7f030093;
		public static final int rc_ac_camera = 0x7f030094;
		public static final int rc_ac_preview = 0x7f030095;
		/** 选择图片列表
		 */
		public static final int rc_ac_selected_pictrue = 0x7f030096;
		public static final int rc_ac_webview = 0x7f030097;
		public static final int rc_activity = 0x7f030098;
		/** 通话界面
		 */
		public static final int rc_calledside_layout = 0x7f030099;
		public static final int rc_callside_layout = 0x7f03009a;
		public static final int rc_fr_conversation = 0x7f03009b;
		public static final int rc_fr_conversation_member_list = 0x7f03009c;
		public static final int rc_fr_conversationlist = 0x7f03009d;
		public static final int rc_fr_dialog_alter = 0x7f03009e;
		public static final int rc_fr_messageinput = 0x7f03009f;
		public static final int rc_fr_messagelist = 0x7f0300a0;
		public static final int rc_fr_photo = 0x7f0300a1;
		public static final int rc_fr_photo2 = 0x7f0300a2;
		public static final int rc_fr_public_service_inf = 0x7f0300a3;
		public static final int rc_fr_public_service_search = 0x7f0300a4;
		public static final int rc_fr_public_service_sub_list = 0x7f0300a5;
		public static final int rc_fr_test = 0x7f0300a6;
		public static final int rc_fragment_base_setting = 0x7f0300a7;
		public static final int rc_item_albums = 0x7f0300a8;
		public static final int rc_item_app_service_conversation = 0x7f0300a9;
		public static final int rc_item_base_conversation = 0x7f0300aa;
		public static final int rc_item_conversation = 0x7f0300ab;
		public static final int rc_item_conversation_member = 0x7f0300ac;
		public static final int rc_item_discussion_conversation = 0x7f0300ad;
		public static final int rc_item_discussion_notification_message = 0x7f0300ae;
		public static final int rc_item_group_conversation = 0x7f0300af;
		public static final int rc_item_image_message = 0x7f0300b0;
		public static final int rc_item_information_notification_message = 0x7f0300b1;
		public static final int rc_item_location_message = 0x7f0300b2;
		public static final int rc_item_message = 0x7f0300b3;
		public static final int rc_item_preview_fragment = 0x7f0300b4;
		public static final int rc_item_progress = 0x7f0300b5;
		public static final int rc_item_public_service_conversation = 0x7f0300b6;
		public static final int rc_item_public_service_input_menu = 0x7f0300b7;
		public static final int rc_item_public_service_input_menu_item = 0x7f0300b8;
		public static final int rc_item_public_service_input_menus = 0x7f0300b9;
		public static final int rc_item_public_service_list = 0x7f0300ba;
		public static final int rc_item_public_service_message = 0x7f0300bb;
		public static final int rc_item_public_service_multi_rich_content_message = 0x7f0300bc;
		public static final int rc_item_public_service_rich_content_message = 0x7f0300bd;
		public static final int rc_item_public_service_search = 0x7f0300be;
		public static final int rc_item_rich_content_message = 0x7f0300bf;
		public static final int rc_item_system_conversation = 0x7f0300c0;
		public static final int rc_item_text_message = 0x7f0300c1;
		public static final int rc_item_voice_message = 0x7f0300c2;
		public static final int rc_ui_voice_cover = 0x7f0300c3;
		public static final int rc_wi_block = 0x7f0300c4;
		public static final int rc_wi_block_popup = 0x7f0300c5;
		public static final int rc_wi_emoji_grid = 0x7f0300c6;
		public static final int rc_wi_emoji_txt = 0x7f0300c7;
		public static final int rc_wi_ext_pager = 0x7f0300c8;
		public static final int rc_wi_input = 0x7f0300c9;
		public static final int rc_wi_notice = 0x7f0300ca;
		public static final int rc_wi_notification_loading = 0x7f0300cb;
		public static final int rc_wi_plugins = 0x7f0300cc;
		public static final int rc_wi_text_btn = 0x7f0300cd;
		public static final int rc_wi_txt_provider = 0x7f0300ce;
		public static final int rc_wi_vo_popup = 0x7f0300cf;
		public static final int rc_wi_vo_provider = 0x7f0300d0;
		public static final int refresh_footer = 0x7f0300d1;
		public static final int refresh_header = 0x7f0300d2;
		public static final int sku_details = 0x7f0300d3;
		public static final int sku_item = 0x7f0300d4;
		public static final int sku_item02 = 0x7f0300d5;
		public static final int sku_item03 = 0x7f0300d6;
		public static final int slide_viewpager = 0x7f0300d7;
		public static final int slide_viewpager_item = 0x7f0300d8;
		public static final int sliding_tab_view = 0x7f0300d9;
		public static final int start = 0x7f0300da;
		/** 二维码主界面布局文件。
		 */
		public static final int tae_sdk_login_qr_activity_layout = 0x7f0300db;
		public static final int title_bar = 0x7f0300dc;
		public static final int update_progress = 0x7f0300dd;
		public static final int weixin = 0x7f0300de;
	}

	public static final class menu {
		public static final int main = 0x7f0e0000;
	}

	/**************************
	 * 声音资源
	 ******************************************************************************************************************/
	public static final class raw {
		public static final int beep = 0x7f050000;
		/**
		 * 音效
		 */
		public static final int newdatatoast = 0x7f050001;
		public static final int notificationsound = 0x7f050002;
	}

	/**
	 * 字符串
	 */
	public static final class string {
		public static final int ID_card_front = 0x7f0601e0;
		public static final int ID_card_other = 0x7f0601e1;
		public static final int RMB = 0x7f06016e;
		public static final int about_ouda = 0x7f0600e7;
		public static final int about_ouda_copyright = 0x7f0600ec;
		public static final int about_ouda_copyright_t = 0x7f0600f1;
		public static final int about_ouda_service_phone = 0x7f0600ed;
		public static final int about_ouda_service_phone_t = 0x7f0600f2;
		public static final int about_ouda_text = 0x7f0600e8;
		public static final int about_ouda_version = 0x7f0600e9;
		public static final int about_ouda_version_t = 0x7f0600ee;
		public static final int about_ouda_web = 0x7f0600ea;
		public static final int about_ouda_web_t = 0x7f0600ef;
		public static final int about_ouda_weixin = 0x7f0600eb;
		public static final int about_ouda_weixin_t = 0x7f0600f0;
		public static final int accessories = 0x7f0601bb;
		public static final int action_settings = 0x7f06010d;
		public static final int add = 0x7f060201;
		public static final int add_attent = 0x7f060188;
		public static final int add_describe_scene = 0x7f0601bd;
		public static final int add_new_address = 0x7f060295;
		public static final int add_new_address_success = 0x7f0602a0;
		public static final int add_other = 0x7f0601ae;
		public static final int add_picture = 0x7f0601ad;
		public static final int add_shopping_cart_success = 0x7f0602dd;
		public static final int add_success = 0x7f0602db;
		public static final int add_tab = 0x7f0601c4;
		public static final int address_list = 0x7f0602a1;
		public static final int agreement_content1 = 0x7f0600f5;
		public static final int agreement_content10 = 0x7f060106;
		public static final int agreement_content10_sub = 0x7f060107;
		public static final int agreement_content11 = 0x7f060108;
		public static final int agreement_content11_sub = 0x7f060109;
		public static final int agreement_content12 = 0x7f06010a;
		public static final int agreement_content12_sub = 0x7f06010b;
		public static final int agreement_content1_sub = 0x7f0600f6;
		public static final int agreement_content2 = 0x7f0600f7;
		public static final int agreement_content2_sub = 0x7f0600f8;
		public static final int agreement_content3 = 0x7f0600f9;
		public static final int agreement_content3_sub = 0x7f0600fa;
		public static final int agreement_content4 = 0x7f0600fb;
		public static final int agreement_content4_sub = 0x7f0600fc;
		public static final int agreement_content5 = 0x7f0600fd;
		public static final int agreement_content6 = 0x7f0600fe;
		public static final int agreement_content6_sub = 0x7f0600ff;
		public static final int agreement_content7 = 0x7f060100;
		public static final int agreement_content7_sub = 0x7f060101;
		public static final int agreement_content8 = 0x7f060102;
		public static final int agreement_content8_sub = 0x7f060103;
		public static final int agreement_content9 = 0x7f060104;
		public static final int agreement_content9_sub = 0x7f060105;
		public static final int agreement_content_title = 0x7f0600f4;
		public static final int agreement_user_regist_agreement = 0x7f0600f3;
		public static final int alipay = 0x7f06024e;
		public static final int alipay_pay = 0x7f060186;
		public static final int alipay_tip = 0x7f06024f;
		public static final int alisdk_message_10000_action = 0x7f060054;
		public static final int alisdk_message_10000_message = 0x7f060053;
		public static final int alisdk_message_10000_name = 0x7f060052;
		public static final int alisdk_message_10000_type = 0x7f060055;
		public static final int alisdk_message_10002_action = 0x7f060012;
		public static final int alisdk_message_10002_message = 0x7f060011;
		public static final int alisdk_message_10002_name = 0x7f060010;
		public static final int alisdk_message_10002_type = 0x7f060013;
		public static final int alisdk_message_10003_action = 0x7f060058;
		public static final int alisdk_message_10003_message = 0x7f060057;
		public static final int alisdk_message_10003_name = 0x7f060056;
		public static final int alisdk_message_10003_type = 0x7f060059;
		public static final int alisdk_message_10004_action = 0x7f06005c;
		public static final int alisdk_message_10004_message = 0x7f06005b;
		public static final int alisdk_message_10004_name = 0x7f06005a;
		public static final int alisdk_message_10004_type = 0x7f06005d;
		public static final int alisdk_message_10005_action = 0x7f06006c;
		public static final int alisdk_message_10005_message = 0x7f06006b;
		public static final int alisdk_message_10005_name = 0x7f06006a;
		public static final int alisdk_message_10005_type = 0x7f06006d;
		public static final int alisdk_message_10010_action = 0x7f06000a;
		public static final int alisdk_message_10010_message = 0x7f060009;
		public static final int alisdk_message_10010_name = 0x7f060008;
		public static final int alisdk_message_10010_type = 0x7f06000b;
		public static final int alisdk_message_10011_action = 0x7f060070;
		public static final int alisdk_message_10011_message = 0x7f06006f;
		public static final int alisdk_message_10011_name = 0x7f06006e;
		public static final int alisdk_message_10011_type = 0x7f060071;
		public static final int alisdk_message_10012_action = 0x7f06001a;
		public static final int alisdk_message_10012_message = 0x7f060019;
		public static final int alisdk_message_10012_name = 0x7f060018;
		public static final int alisdk_message_10012_type = 0x7f06001b;
		public static final int alisdk_message_10014_action = 0x7f060036;
		public static final int alisdk_message_10014_message = 0x7f060035;
		public static final int alisdk_message_10014_name = 0x7f060034;
		public static final int alisdk_message_10014_type = 0x7f060037;
		public static final int alisdk_message_10015_action = 0x7f06003a;
		public static final int alisdk_message_10015_message = 0x7f060039;
		public static final int alisdk_message_10015_name = 0x7f060038;
		public static final int alisdk_message_10015_type = 0x7f06003b;
		public static final int alisdk_message_10016_action = 0x7f060050;
		public static final int alisdk_message_10016_message = 0x7f06004f;
		public static final int alisdk_message_10016_type = 0x7f060051;
		public static final int alisdk_message_10022_action = 0x7f060016;
		public static final int alisdk_message_10022_message = 0x7f060015;
		public static final int alisdk_message_10022_name = 0x7f060014;
		public static final int alisdk_message_10022_type = 0x7f060017;
		public static final int alisdk_message_100_action = 0x7f06000e;
		public static final int alisdk_message_100_message = 0x7f06000d;
		public static final int alisdk_message_100_name = 0x7f06000c;
		public static final int alisdk_message_100_type = 0x7f06000f;
		public static final int alisdk_message_101_action = 0x7f060068;
		public static final int alisdk_message_101_message = 0x7f060067;
		public static final int alisdk_message_101_name = 0x7f060066;
		public static final int alisdk_message_101_type = 0x7f060069;
		public static final int alisdk_message_12_action = 0x7f06001e;
		public static final int alisdk_message_12_message = 0x7f06001d;
		public static final int alisdk_message_12_name = 0x7f06001c;
		public static final int alisdk_message_12_type = 0x7f06001f;
		public static final int alisdk_message_13_action = 0x7f060022;
		public static final int alisdk_message_13_message = 0x7f060021;
		public static final int alisdk_message_13_name = 0x7f060020;
		public static final int alisdk_message_13_type = 0x7f060023;
		public static final int alisdk_message_14_action = 0x7f060026;
		public static final int alisdk_message_14_message = 0x7f060025;
		public static final int alisdk_message_14_name = 0x7f060024;
		public static final int alisdk_message_14_type = 0x7f060027;
		public static final int alisdk_message_15_action = 0x7f06002a;
		public static final int alisdk_message_15_message = 0x7f060029;
		public static final int alisdk_message_15_name = 0x7f060028;
		public static final int alisdk_message_15_type = 0x7f06002b;
		public static final int alisdk_message_16_action = 0x7f06002e;
		public static final int alisdk_message_16_message = 0x7f06002d;
		public static final int alisdk_message_16_name = 0x7f06002c;
		public static final int alisdk_message_16_type = 0x7f06002f;
		public static final int alisdk_message_17_action = 0x7f060032;
		public static final int alisdk_message_17_message = 0x7f060031;
		public static final int alisdk_message_17_name = 0x7f060030;
		public static final int alisdk_message_17_type = 0x7f060033;
		public static final int alisdk_message_1_action = 0x7f060002;
		public static final int alisdk_message_1_message = 0x7f060001;
		public static final int alisdk_message_1_name = 0x7f060000;
		public static final int alisdk_message_1_type = 0x7f060003;
		public static final int alisdk_message_2_action = 0x7f060006;
		public static final int alisdk_message_2_message = 0x7f060005;
		public static final int alisdk_message_2_name = 0x7f060004;
		public static final int alisdk_message_2_type = 0x7f060007;
		public static final int alisdk_message_651_action = 0x7f06003e;
		public static final int alisdk_message_651_message = 0x7f06003d;
		public static final int alisdk_message_651_name = 0x7f06003c;
		public static final int alisdk_message_651_type = 0x7f06003f;
		public static final int alisdk_message_701_action = 0x7f060041;
		public static final int alisdk_message_701_message = 0x7f060040;
		public static final int alisdk_message_701_type = 0x7f060042;
		public static final int alisdk_message_702_action = 0x7f060044;
		public static final int alisdk_message_702_message = 0x7f060043;
		public static final int alisdk_message_702_type = 0x7f060045;
		public static final int alisdk_message_703_action = 0x7f060047;
		public static final int alisdk_message_703_message = 0x7f060046;
		public static final int alisdk_message_703_type = 0x7f060048;
		public static final int alisdk_message_704_action = 0x7f06004a;
		public static final int alisdk_message_704_message = 0x7f060049;
		public static final int alisdk_message_704_type = 0x7f06004b;
		public static final int alisdk_message_705_action = 0x7f06004d;
		public static final int alisdk_message_705_message = 0x7f06004c;
		public static final int alisdk_message_705_type = 0x7f06004e;
		public static final int alisdk_message_951_action = 0x7f060060;
		public static final int alisdk_message_951_message = 0x7f06005f;
		public static final int alisdk_message_951_name = 0x7f06005e;
		public static final int alisdk_message_951_type = 0x7f060061;
		public static final int alisdk_message_952_action = 0x7f060064;
		public static final int alisdk_message_952_message = 0x7f060063;
		public static final int alisdk_message_952_name = 0x7f060062;
		public static final int alisdk_message_952_type = 0x7f060065;
		public static final int all_integral = 0x7f060177;
		public static final int all_integral_pay = 0x7f06024b;
		public static final int all_integral_size = 0x7f060178;
		public static final int all_trade = 0x7f0601d0;
		public static final int amount = 0x7f06017d;
		public static final int amount_size = 0x7f06017e;
		public static final int app_name = 0x7f0600e6;
		public static final int apply_certify_tip = 0x7f0601e3;
		public static final int apply_certify_tip1 = 0x7f0601e4;
		public static final int apply_cretify = 0x7f0601d5;
		public static final int appointment = 0x7f060117;
		public static final int arrange = 0x7f0601e7;
		public static final int attent = 0x7f06012b;
		public static final int attent02 = 0x7f060145;
		public static final int attent_name01 = 0x7f0601ca;
		public static final int attent_num = 0x7f060146;
		public static final int attent_num01 = 0x7f0601cb;
		public static final int back = 0x7f060199;
		public static final int back_exit_tips = 0x7f0602d0;
		public static final int back_up = 0x7f0602e0;
		public static final int bank_card_pay = 0x7f060187;
		public static final int bill_content = 0x7f060223;
		public static final int bill_content01 = 0x7f060224;
		public static final int bill_content02 = 0x7f060225;
		public static final int bill_header_t = 0x7f06020e;
		public static final int bill_info_t = 0x7f06020c;
		public static final int bill_serive_type = 0x7f06020f;
		public static final int bill_t = 0x7f06020d;
		public static final int bill_type01 = 0x7f060221;
		public static final int bill_type02 = 0x7f060222;
		public static final int border_bottom = 0x7f0602ea;
		public static final int border_top = 0x7f0602e9;
		public static final int brand = 0x7f060123;
		public static final int brand_name = 0x7f060124;
		public static final int buy = 0x7f060143;
		public static final int buy_num = 0x7f06013a;
		public static final int buy_tip = 0x7f06013b;
		public static final int can_replace_cash = 0x7f06017b;
		public static final int can_replace_cash_size = 0x7f06017c;
		public static final int cancel = 0x7f06010f;
		public static final int cancel_attend = 0x7f060268;
		public static final int cancel_order = 0x7f0601f9;
		public static final int cancel_order_success = 0x7f060207;
		public static final int cellphone_name = 0x7f060172;
		public static final int certify_success = 0x7f0601e5;
		public static final int change_header = 0x7f060256;
		public static final int change_password = 0x7f060273;
		public static final int change_password_tip = 0x7f0602c2;
		public static final int change_password_tip1 = 0x7f0602c3;
		public static final int change_password_tip2 = 0x7f0602c4;
		public static final int change_password_tip3 = 0x7f0602c5;
		public static final int chat = 0x7f06019f;
		public static final int chat_chatfooter_cancel_rcd = 0x7f0601aa;
		public static final int chat_chatfooter_cancel_rcd_release = 0x7f0601ab;
		public static final int chat_chatfooter_too_short = 0x7f0601ac;
		public static final int check_logistics = 0x7f0601ee;
		public static final int chest = 0x7f060159;
		public static final int chest_size = 0x7f06015a;
		public static final int clear_cache = 0x7f060274;
		public static final int cm = 0x7f060165;
		public static final int collect_success = 0x7f0602d6;
		public static final int collect_t = 0x7f06011f;
		public static final int com_taobao_tae_sdk_alert_message = 0x7f060076;
		public static final int com_taobao_tae_sdk_authorize_title = 0x7f060079;
		public static final int com_taobao_tae_sdk_back_message = 0x7f060072;
		public static final int com_taobao_tae_sdk_close_message = 0x7f060073;
		public static final int com_taobao_tae_sdk_loading_progress_message = 0x7f060074;
		public static final int com_taobao_tae_sdk_login_progress_message = 0x7f060078;
		public static final int com_taobao_tae_sdk_logout_fail_message = 0x7f06007f;
		public static final int com_taobao_tae_sdk_network_not_available_message = 0x7f060077;
		public static final int com_taobao_tae_sdk_qr_login_title_bar_text = 0x7f06007e;
		public static final int com_taobao_tae_sdk_system_exception = 0x7f060075;
		public static final int come_from = 0x7f060270;
		public static final int come_get_integral = 0x7f060176;
		public static final int connect_error = 0x7f0602dc;
		public static final int contain_freight = 0x7f06017f;
		public static final int contain_freight_size = 0x7f060180;
		public static final int content02 = 0x7f0601c0;
		public static final int content03 = 0x7f06025f;
		public static final int cool = 0x7f060133;
		public static final int create_time_t = 0x7f060212;
		public static final int da_everyday = 0x7f060191;
		public static final int da_friend_inform = 0x7f060279;
		public static final int da_friend_message = 0x7f06026d;
		public static final int datas_not_null_tip = 0x7f0602d8;
		public static final int date = 0x7f060127;
		public static final int date01 = 0x7f06014f;
		public static final int date11 = 0x7f0601a9;
		public static final int date_time = 0x7f06019e;
		public static final int deal_time = 0x7f060215;
		public static final int del = 0x7f060202;
		public static final int delivery = 0x7f06023f;
		public static final int delivery_company = 0x7f060244;
		public static final int delivery_info = 0x7f060243;
		public static final int delivery_null = 0x7f060247;
		public static final int delivery_num = 0x7f060240;
		public static final int delivery_num11 = 0x7f060241;
		public static final int delivery_order_num = 0x7f060245;
		public static final int describe_content = 0x7f0601a6;
		public static final int detail_place = 0x7f06029b;
		public static final int dinner_party = 0x7f06011a;
		public static final int dress = 0x7f0601b9;
		public static final int e_mail = 0x7f0601dc;
		public static final int edit = 0x7f060260;
		public static final int edit_person_information = 0x7f060255;
		public static final int effective_integral = 0x7f060249;
		public static final int errcode_cancel = 0x7f0602cd;
		public static final int errcode_deny = 0x7f0602ce;
		public static final int errcode_success = 0x7f0602cc;
		public static final int errcode_unknown = 0x7f0602cf;
		public static final int exchange_cash = 0x7f06024c;
		public static final int exit = 0x7f0602df;
		public static final int exit_goods_cause = 0x7f06022b;
		public static final int exit_goods_explain = 0x7f06022c;
		public static final int exit_goods_submit = 0x7f060238;
		public static final int exit_goods_up_evidence = 0x7f06022d;
		public static final int feet = 0x7f060161;
		public static final int feet_size = 0x7f060162;
		public static final int fens = 0x7f060129;
		public static final int fens01 = 0x7f06014b;
		public static final int fens_name02 = 0x7f0601cc;
		public static final int fens_num = 0x7f06012a;
		public static final int fens_num01 = 0x7f06014c;
		public static final int fens_num02 = 0x7f0601cd;
		public static final int fens_together = 0x7f060267;
		public static final int figure_change = 0x7f060163;
		public static final int figure_save = 0x7f060164;
		public static final int figure_tip = 0x7f060167;
		public static final int figure_tip01 = 0x7f060168;
		public static final int figure_tip02 = 0x7f060169;
		public static final int figure_tip03 = 0x7f06016a;
		public static final int finish = 0x7f0602b4;
		public static final int forget_password = 0x7f0602b1;
		public static final int forget_password_tip1 = 0x7f0602b5;
		public static final int forget_password_tip2 = 0x7f0602b6;
		public static final int forget_password_tip3 = 0x7f0602b8;
		public static final int forget_password_tip4 = 0x7f0602b9;
		public static final int forget_password_tip5 = 0x7f0602ba;
		public static final int forget_password_tip6 = 0x7f0602bc;
		public static final int forget_password_tip7 = 0x7f0602bd;
		public static final int gender = 0x7f060258;
		public static final int get_data_fail = 0x7f06018d;
		public static final int get_integral = 0x7f06013c;
		public static final int get_integral_size = 0x7f06013d;
		public static final int get_verify = 0x7f0602b7;
		public static final int goods_describe = 0x7f060253;
		public static final int goods_info = 0x7f060242;
		public static final int goods_name = 0x7f060252;
		public static final int goods_price = 0x7f060254;
		public static final int goto_Certify = 0x7f06019a;
		public static final int goto_chat = 0x7f06019c;
		public static final int had_attent = 0x7f060189;
		public static final int had_get_integral = 0x7f0601fc;
		public static final int had_logout = 0x7f0602d2;
		public static final int has_not_any_datas = 0x7f06018f;
		public static final int header_not_null = 0x7f06025c;
		public static final int height = 0x7f060157;
		public static final int height_size = 0x7f060158;
		public static final int hello_world = 0x7f06010c;
		public static final int her_matches = 0x7f0601a2;
		public static final int hipline = 0x7f06015d;
		public static final int hipline_size = 0x7f06015e;
		public static final int holiday = 0x7f060115;
		public static final int hotspot = 0x7f060118;
		public static final int human_set_tip_text = 0x7f060151;
		public static final int i_am_coordinator = 0x7f06011d;
		public static final int id_photo = 0x7f0601de;
		public static final int identifiy_0 = 0x7f060290;
		public static final int identifiy_1 = 0x7f060291;
		public static final int identifiy_2 = 0x7f060292;
		public static final int identifiy_3 = 0x7f060293;
		public static final int identifiy_4 = 0x7f060294;
		public static final int image_url = 0x7f0602eb;
		public static final int img_from_album = 0x7f0602c7;
		public static final int img_from_camera = 0x7f0602c6;
		public static final int input_exchange_integral = 0x7f06024a;
		public static final int input_password = 0x7f06027e;
		public static final int input_password_again = 0x7f06027f;
		public static final int input_phone_num = 0x7f06027d;
		public static final int input_phone_num01 = 0x7f060280;
		public static final int input_security_code = 0x7f060281;
		public static final int integral = 0x7f0601fe;
		public static final int integral_name = 0x7f0601c8;
		public static final int integral_num = 0x7f0601c9;
		public static final int integral_tip = 0x7f060250;
		public static final int intergral_use = 0x7f060190;
		public static final int introduct_myself = 0x7f0601dd;
		public static final int invite = 0x7f0601a4;
		public static final int invite_match = 0x7f0601a0;
		public static final int item = 0x7f0601ea;
		public static final int kmnk = 0x7f06012f;
		public static final int launch = 0x7f060197;
		public static final int level = 0x7f060137;
		public static final int level_name = 0x7f060136;
		public static final int level_name01 = 0x7f060149;
		public static final int level_num01 = 0x7f06014a;
		public static final int login = 0x7f0602a7;
		public static final int login_error = 0x7f0602ac;
		public static final int login_fail = 0x7f0602ab;
		public static final int login_success = 0x7f0602aa;
		public static final int login_title = 0x7f06027c;
		public static final int logistics_info_t = 0x7f060209;
		public static final int logistics_tracking = 0x7f06023e;
		public static final int logout = 0x7f0602d1;
		public static final int look_delivery = 0x7f06023d;
		public static final int love_SKU = 0x7f0601b4;
		public static final int love_sku01 = 0x7f0601bc;
		public static final int lower_clothing = 0x7f0601b8;
		public static final int lv0 = 0x7f06028a;
		public static final int lv1 = 0x7f06028b;
		public static final int lv2 = 0x7f06028c;
		public static final int lv3 = 0x7f06028d;
		public static final int lv4 = 0x7f06028e;
		public static final int lv5 = 0x7f06028f;
		public static final int ma = 0x7f060166;
		public static final int main = 0x7f060110;
		public static final int match_board = 0x7f0601b5;
		public static final int match_certify = 0x7f0601d8;
		public static final int match_colection = 0x7f0601b2;
		public static final int match_detail = 0x7f060122;
		public static final int match_everyday = 0x7f060120;
		public static final int match_for_you = 0x7f0601a5;
		public static final int match_info = 0x7f06012c;
		public static final int match_name = 0x7f0601c7;
		public static final int match_name01 = 0x7f0601d9;
		public static final int match_price = 0x7f060140;
		public static final int match_whole_body_photo = 0x7f0601e2;
		public static final int message_inform = 0x7f060272;
		public static final int my = 0x7f060113;
		public static final int my11 = 0x7f0601d6;
		public static final int my_attented = 0x7f060261;
		public static final int my_da = 0x7f060112;
		public static final int my_fens = 0x7f060262;
		public static final int my_information = 0x7f0601cf;
		public static final int my_match_gallery = 0x7f0601b3;
		public static final int my_message = 0x7f06026b;
		public static final int my_order = 0x7f0601e6;
		public static final int my_ouda_cricle = 0x7f0601d7;
		public static final int my_shopping_cart = 0x7f0601ce;
		public static final int name = 0x7f060266;
		public static final int need_pay = 0x7f060181;
		public static final int need_pay_size = 0x7f060182;
		public static final int need_to_pay = 0x7f06024d;
		public static final int need_to_return_goods = 0x7f0601f1;
		public static final int network_is_not_connect = 0x7f0602ad;
		public static final int new_add = 0x7f0602a2;
		public static final int new_sku_add = 0x7f06011c;
		public static final int new_topic = 0x7f06019d;
		public static final int new_user_register = 0x7f0602a8;
		public static final int next = 0x7f0601be;
		public static final int nickname = 0x7f060257;
		public static final int no_address = 0x7f06023c;
		public static final int no_data = 0x7f06018e;
		public static final int not_disturb_mode = 0x7f060278;
		public static final int not_select_pay_way = 0x7f060251;
		public static final int null_data_tip = 0x7f06029f;
		public static final int num0 = 0x7f060269;
		public static final int num00 = 0x7f06026a;
		public static final int num200 = 0x7f0601ec;
		public static final int num30 = 0x7f060264;
		public static final int num40 = 0x7f060265;
		public static final int num_01 = 0x7f060200;
		public static final int num_x = 0x7f0601ff;
		public static final int operate_fail = 0x7f0602de;
		public static final int order_arranging = 0x7f0601f3;
		public static final int order_deal_close = 0x7f0601f5;
		public static final int order_detail = 0x7f060217;
		public static final int order_exiting_good = 0x7f0601f6;
		public static final int order_exiting_success = 0x7f0601f7;
		public static final int order_had_send = 0x7f0601f4;
		public static final int order_not_pay = 0x7f0601f2;
		public static final int order_num_t = 0x7f060210;
		public static final int order_status_t = 0x7f060208;
		public static final int order_text01 = 0x7f060218;
		public static final int order_text02 = 0x7f060219;
		public static final int order_text03 = 0x7f06021a;
		public static final int order_text04 = 0x7f06021b;
		public static final int order_text06 = 0x7f06021c;
		public static final int order_text07 = 0x7f06021d;
		public static final int order_text08 = 0x7f06021e;
		public static final int order_text10 = 0x7f06021f;
		public static final int order_text11 = 0x7f060220;
		public static final int original_price = 0x7f0601e9;
		public static final int other_match = 0x7f060142;
		public static final int ouda_circle = 0x7f060111;
		public static final int ouda_star = 0x7f06011b;
		public static final int ouda_star01 = 0x7f060144;
		public static final int oudacircle_title = 0x7f060193;
		public static final int pantskirt = 0x7f06016b;
		public static final int pay = 0x7f060183;
		public static final int pay11 = 0x7f0601fa;
		public static final int pay_for_good = 0x7f0601f0;
		public static final int pay_info_t = 0x7f060211;
		public static final int pay_order = 0x7f060248;
		public static final int pay_success = 0x7f060184;
		public static final int pay_time_t = 0x7f060213;
		public static final int personality_sign = 0x7f060259;
		public static final int phone_num = 0x7f060174;
		public static final int picture_not_null = 0x7f06022e;
		public static final int picture_not_null_tip = 0x7f0602d9;
		public static final int place = 0x7f060131;
		public static final int place01 = 0x7f06014d;
		public static final int place_name = 0x7f0601db;
		public static final int please_edit_bill = 0x7f060216;
		public static final int please_login_first = 0x7f0601b1;
		public static final int press_to_say = 0x7f0601af;
		public static final int pretend = 0x7f0601c1;
		public static final int price = 0x7f06016f;
		public static final int price_name = 0x7f06016d;
		public static final int primary_level = 0x7f060148;
		public static final int private_chat = 0x7f0601a1;
		public static final int profession = 0x7f06014e;
		public static final int profession_name = 0x7f0601da;
		public static final int prompt_gender = 0x7f06025a;
		public static final int province_city_area = 0x7f060298;
		public static final int publish = 0x7f0601c2;
		public static final int pull_to_refresh_footer_pull_label = 0x7f0602e7;
		public static final int pull_to_refresh_footer_refreshing_label = 0x7f0602e8;
		public static final int pull_to_refresh_footer_release_label = 0x7f0602e6;
		public static final int pull_to_refresh_pull_label = 0x7f0602e3;
		public static final int pull_to_refresh_refreshing_label = 0x7f0602e5;
		public static final int pull_to_refresh_release_label = 0x7f0602e4;
		public static final int rc_called_accept = 0x7f0600de;
		public static final int rc_called_is_calling = 0x7f0600da;
		public static final int rc_called_not_accept = 0x7f0600dd;
		public static final int rc_called_on_hook = 0x7f0600d9;
		public static final int rc_conversation_List_operation_failure = 0x7f06009a;
		public static final int rc_conversation_list_app_public_service = 0x7f060093;
		public static final int rc_conversation_list_default_discussion_name = 0x7f06009b;
		public static final int rc_conversation_list_dialog_cancel_top = 0x7f060096;
		public static final int rc_conversation_list_dialog_remove = 0x7f060097;
		public static final int rc_conversation_list_dialog_set_top = 0x7f060095;
		public static final int rc_conversation_list_empty_prompt = 0x7f06009c;
		public static final int rc_conversation_list_my_chatroom = 0x7f060090;
		public static final int rc_conversation_list_my_customer_service = 0x7f060091;
		public static final int rc_conversation_list_my_discussion = 0x7f06008f;
		public static final int rc_conversation_list_my_group = 0x7f06008e;
		public static final int rc_conversation_list_my_private_conversation = 0x7f06008d;
		public static final int rc_conversation_list_not_connected = 0x7f06009d;
		public static final int rc_conversation_list_popup_cancel_top = 0x7f060099;
		public static final int rc_conversation_list_popup_set_top = 0x7f060098;
		public static final int rc_conversation_list_public_service = 0x7f060094;
		public static final int rc_conversation_list_system_conversation = 0x7f060092;
		public static final int rc_dialog_cancel = 0x7f0600b1;
		public static final int rc_dialog_item_message_copy = 0x7f0600a4;
		public static final int rc_dialog_item_message_delete = 0x7f0600a3;
		public static final int rc_dialog_ok = 0x7f0600b2;
		public static final int rc_discussion_nt_msg_for_add = 0x7f060086;
		public static final int rc_discussion_nt_msg_for_added = 0x7f060085;
		public static final int rc_discussion_nt_msg_for_exit = 0x7f060087;
		public static final int rc_discussion_nt_msg_for_is_open_invite_close = 0x7f06008c;
		public static final int rc_discussion_nt_msg_for_is_open_invite_open = 0x7f06008b;
		public static final int rc_discussion_nt_msg_for_removed = 0x7f060088;
		public static final int rc_discussion_nt_msg_for_rename = 0x7f060084;
		public static final int rc_discussion_nt_msg_for_who_removed = 0x7f060089;
		public static final int rc_discussion_nt_msg_for_you = 0x7f06008a;
		public static final int rc_exit_calling = 0x7f0600db;
		public static final int rc_file_not_exist = 0x7f0600d5;
		public static final int rc_info_forbidden_to_talk = 0x7f0600d1;
		public static final int rc_info_not_in_chatroom = 0x7f0600cf;
		public static final int rc_info_not_in_discussion = 0x7f0600cd;
		public static final int rc_info_not_in_group = 0x7f0600ce;
		public static final int rc_input_send = 0x7f0600b3;
		public static final int rc_input_voice = 0x7f0600a6;
		public static final int rc_message_content_draft = 0x7f0600a2;
		public static final int rc_message_content_image = 0x7f06009e;
		public static final int rc_message_content_location = 0x7f0600a1;
		public static final int rc_message_content_rich_text = 0x7f0600a0;
		public static final int rc_message_content_voice = 0x7f06009f;
		public static final int rc_message_unknown = 0x7f0600cc;
		public static final int rc_message_unread_count = 0x7f0600a5;
		public static final int rc_name = 0x7f060080;
		public static final int rc_network_error = 0x7f0600d7;
		public static final int rc_network_exception = 0x7f0600d8;
		public static final int rc_network_is_busy = 0x7f0600d6;
		public static final int rc_notice_connecting = 0x7f0600c3;
		public static final int rc_notice_create_discussion = 0x7f0600c4;
		public static final int rc_notice_create_discussion_fail = 0x7f0600c5;
		public static final int rc_notice_data_is_loading = 0x7f0600c8;
		public static final int rc_notice_disconnect = 0x7f0600c1;
		public static final int rc_notice_download_fail = 0x7f0600ca;
		public static final int rc_notice_enter_chatroom = 0x7f0600c6;
		public static final int rc_notice_input_conversation_error = 0x7f0600c7;
		public static final int rc_notice_load_data_fail = 0x7f0600c9;
		public static final int rc_notice_network_unavailable = 0x7f0600c0;
		public static final int rc_notice_select_one_picture_at_last = 0x7f0600cb;
		public static final int rc_notice_tick = 0x7f0600c2;
		public static final int rc_notification_contact = 0x7f0600e4;
		public static final int rc_notification_msg = 0x7f0600e3;
		public static final int rc_notification_send = 0x7f0600e2;
		public static final int rc_notification_ticker_text = 0x7f0600e5;
		public static final int rc_plugins_camera = 0x7f0600b6;
		public static final int rc_plugins_image = 0x7f0600b5;
		public static final int rc_plugins_location = 0x7f0600b4;
		public static final int rc_plugins_voip = 0x7f0600df;
		public static final int rc_pub_service_info_account = 0x7f0600bf;
		public static final int rc_pub_service_info_description = 0x7f0600bb;
		public static final int rc_pub_service_info_enter = 0x7f0600bc;
		public static final int rc_pub_service_info_follow = 0x7f0600bd;
		public static final int rc_pub_service_info_unfollow = 0x7f0600be;
		public static final int rc_read_all = 0x7f0600e0;
		public static final int rc_rejected_by_blacklist_prompt = 0x7f0600d0;
		public static final int rc_send_format = 0x7f0600d2;
		public static final int rc_setting_clear_msg_fail = 0x7f0600aa;
		public static final int rc_setting_clear_msg_name = 0x7f0600a9;
		public static final int rc_setting_clear_msg_prompt = 0x7f0600a8;
		public static final int rc_setting_clear_msg_success = 0x7f0600ab;
		public static final int rc_setting_conversation_notify = 0x7f0600ae;
		public static final int rc_setting_conversation_notify_fail = 0x7f0600af;
		public static final int rc_setting_get_conversation_notify_fail = 0x7f0600b0;
		public static final int rc_setting_name = 0x7f0600a7;
		public static final int rc_setting_set_top = 0x7f0600ac;
		public static final int rc_setting_set_top_fail = 0x7f0600ad;
		public static final int rc_voice_cancel = 0x7f0600b8;
		public static final int rc_voice_dialog_cancel_send = 0x7f060082;
		public static final int rc_voice_dialog_swipe = 0x7f060081;
		public static final int rc_voice_dialog_time_short = 0x7f060083;
		public static final int rc_voice_failure = 0x7f0600ba;
		public static final int rc_voice_rec = 0x7f0600b7;
		public static final int rc_voice_short = 0x7f0600b9;
		public static final int rc_voip_cpu_error = 0x7f0600e1;
		public static final int rc_waiting = 0x7f0600d4;
		public static final int rc_yes = 0x7f0600dc;
		public static final int rc_yesterday_format = 0x7f0600d3;
		public static final int real_pay = 0x7f0601e8;
		public static final int real_pay_num = 0x7f0601eb;
		public static final int real_skin = 0x7f060139;
		public static final int receive_address_t = 0x7f06020b;
		public static final int receive_people = 0x7f060171;
		public static final int receive_people1 = 0x7f060296;
		public static final int receive_people_name = 0x7f060173;
		public static final int receive_place = 0x7f060170;
		public static final int receiver = 0x7f060246;
		public static final int receiver_t = 0x7f06020a;
		public static final int record_time = 0x7f06019b;
		public static final int regist_finish = 0x7f0602c1;
		public static final int remind_send_good = 0x7f0601ed;
		public static final int replace = 0x7f06012e;
		public static final int reset_password = 0x7f0602b3;
		public static final int return_exchange = 0x7f0601d4;
		public static final int return_goods = 0x7f060229;
		public static final int return_goods_checking = 0x7f060231;
		public static final int return_goods_details = 0x7f060230;
		public static final int return_goods_fail = 0x7f06022f;
		public static final int return_goods_num = 0x7f060236;
		public static final int return_goods_pass = 0x7f060232;
		public static final int return_goods_status = 0x7f060235;
		public static final int return_goods_success = 0x7f060233;
		public static final int return_goods_sure_time = 0x7f060237;
		public static final int return_money = 0x7f060228;
		public static final int right_bracket = 0x7f060263;
		public static final int save = 0x7f06029e;
		public static final int save_fail = 0x7f06018c;
		public static final int save_success = 0x7f06018b;
		public static final int scan = 0x7f0602ec;
		public static final int scan_text = 0x7f0602ed;
		public static final int select_address = 0x7f0602a5;
		public static final int select_null = 0x7f060206;
		public static final int select_receiver_address = 0x7f060226;
		public static final int select_scene = 0x7f0601a3;
		public static final int select_to_share = 0x7f0602c9;
		public static final int sell_off = 0x7f0601a7;
		public static final int sell_off_num = 0x7f0601a8;
		public static final int send = 0x7f0601b0;
		public static final int send_good_time_t = 0x7f060214;
		public static final int set_default_address = 0x7f0602a3;
		public static final int set_default_address_first = 0x7f0602a4;
		public static final int set_inform = 0x7f060277;
		public static final int set_password = 0x7f0602be;
		public static final int set_password_tip = 0x7f0602bf;
		public static final int set_password_tip1 = 0x7f0602c0;
		public static final int set_receiver_address = 0x7f060227;
		public static final int set_v_line = 0x7f06025b;
		public static final int setting = 0x7f060271;
		public static final int settlement = 0x7f06016c;
		public static final int share = 0x7f060114;
		public static final int share_publish = 0x7f0601c5;
		public static final int share_to = 0x7f0601c6;
		public static final int share_to_friends = 0x7f0602ca;
		public static final int share_to_friends_circle = 0x7f0602cb;
		public static final int shoes = 0x7f0601ba;
		public static final int shopping = 0x7f060119;
		public static final int shopping_cart = 0x7f06025d;
		public static final int shoulder = 0x7f06015f;
		public static final int shoulder_size = 0x7f060160;
		public static final int size = 0x7f06012d;
		public static final int sizeL = 0x7f060154;
		public static final int sizeM = 0x7f060153;
		public static final int sizeS = 0x7f060152;
		public static final int sizeXL = 0x7f060155;
		public static final int sizeXLL = 0x7f060156;
		public static final int sku_detail = 0x7f060130;
		public static final int sku_hot_match = 0x7f060128;
		public static final int sku_store = 0x7f0601b6;
		public static final int sort = 0x7f060138;
		public static final int star_name = 0x7f060147;
		public static final int star_num = 0x7f06011e;
		public static final int start_return_goods = 0x7f06022a;
		public static final int street = 0x7f06029a;
		public static final int stylist_name = 0x7f060135;
		public static final int submit = 0x7f0602bb;
		public static final int submit_fail = 0x7f06023b;
		public static final int submit_success = 0x7f06023a;
		public static final int success_add = 0x7f06018a;
		public static final int sure = 0x7f06010e;
		public static final int sure_add = 0x7f060205;
		public static final int sure_info = 0x7f060204;
		public static final int sure_order = 0x7f0601f8;
		public static final int sure_receive_good = 0x7f0601ef;
		public static final int sure_success = 0x7f060239;
		public static final int system_inform = 0x7f06027a;
		public static final int system_message = 0x7f06026c;
		public static final int tab_content01 = 0x7f0601c3;
		public static final int tae_sdk_login_qr_icon_close = 0x7f06007b;
		public static final int tae_sdk_login_qr_icon_taobao = 0x7f06007a;
		public static final int tae_sdk_qr_login_icon_password = 0x7f06007d;
		public static final int tae_sdk_qr_login_icon_scan = 0x7f06007c;
		public static final int tag = 0x7f060132;
		public static final int telephone = 0x7f060297;
		public static final int telephone_error = 0x7f060286;
		public static final int text = 0x7f060283;
		public static final int text01 = 0x7f060194;
		public static final int text02 = 0x7f060198;
		public static final int text08 = 0x7f060203;
		public static final int this_time_can_use_integral = 0x7f060179;
		public static final int this_time_can_use_integral_size = 0x7f06017a;
		public static final int time = 0x7f06026f;
		public static final int tip01 = 0x7f060282;
		public static final int tip02 = 0x7f060284;
		public static final int tip03 = 0x7f060285;
		public static final int tip05 = 0x7f060288;
		public static final int tip06 = 0x7f06029c;
		public static final int tip07 = 0x7f06029d;
		public static final int tip08 = 0x7f060289;
		public static final int title = 0x7f060134;
		public static final int title01 = 0x7f060195;
		public static final int title02 = 0x7f0601bf;
		public static final int title03 = 0x7f06025e;
		public static final int today = 0x7f06026e;
		public static final int top_clothing = 0x7f0601b7;
		public static final int topic_chat = 0x7f06027b;
		public static final int topic_circle = 0x7f060192;
		public static final int topic_introduct = 0x7f060196;
		public static final int topic_match = 0x7f060121;
		public static final int total_price = 0x7f06013e;
		public static final int true_icon = 0x7f0601df;
		public static final int ui_insert_image = 0x7f0602c8;
		public static final int uncollect_success = 0x7f0602d7;
		public static final int up_order = 0x7f0601fb;
		public static final int use_integral = 0x7f060175;
		public static final int use_integral11 = 0x7f0601fd;
		public static final int use_third_login = 0x7f0602a9;
		public static final int user_agreement = 0x7f060276;
		public static final int user_login = 0x7f0602a6;
		public static final int user_not_exist = 0x7f060287;
		public static final int v_line_set = 0x7f060150;
		public static final int value = 0x7f060125;
		public static final int value00 = 0x7f0602e1;
		public static final int value0 = 0x7f0602e2;
		public static final int value02 = 0x7f06013f;
		public static final int value03 = 0x7f060141;
		public static final int valuehh = 0x7f060126;
		public static final int verify_phone = 0x7f0602b2;
		public static final int version_update = 0x7f060275;
		public static final int voice_not_null_tip = 0x7f0602da;
		public static final int waistline = 0x7f06015b;
		public static final int waistline_size = 0x7f06015c;
		public static final int wait_pay = 0x7f0601d1;
		public static final int wait_receive = 0x7f0601d3;
		public static final int wait_send = 0x7f0601d2;
		public static final int weibosdk_demo_toast_auth_canceled = 0x7f0602b0;
		public static final int weibosdk_demo_toast_auth_failed = 0x7f0602af;
		public static final int weibosdk_demo_toast_auth_success = 0x7f0602ae;
		public static final int weibosdk_share_canceled = 0x7f0602d5;
		public static final int weibosdk_share_failed = 0x7f0602d4;
		public static final int weibosdk_share_success = 0x7f0602d3;
		public static final int weixin_pay = 0x7f060185;
		public static final int workplace = 0x7f060116;
		public static final int write_delivery = 0x7f060234;
		public static final int zip_code = 0x7f060299;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f08000f;
		public static final int AppTheme = 0x7f080010;
		public static final int CrossImageView = 0x7f080036;
		public static final int FeelyouWindowAnimTheme = 0x7f080011;
		public static final int Label = 0x7f080037;
		public static final int LabelTextView = 0x7f080035;
		public static final int MyDialog = 0x7f080031;
		public static final int MyDialogStyle = 0x7f080030;
		public static final int RCTheme = 0x7f080003;
		public static final int RCTheme_Message_RichContent_TextView = 0x7f08000e;
		public static final int RCTheme_Message_TextView = 0x7f08000c;
		public static final int RCTheme_Message_Username_TextView = 0x7f08000d;
		public static final int RCTheme_Notification = 0x7f08000b;
		public static final int RCTheme_TextView = 0x7f080004;
		public static final int RCTheme_TextView_Large = 0x7f080006;
		public static final int RCTheme_TextView_Large_Inverse = 0x7f080008;
		public static final int RCTheme_TextView_Medium = 0x7f080007;
		public static final int RCTheme_TextView_New = 0x7f080009;
		public static final int RCTheme_TextView_Small = 0x7f080005;
		public static final int RcDialog = 0x7f08000a;
		public static final int Widget_SeekBar_Normal = 0x7f080032;
		public static final int anim_popup_dir = 0x7f080034;
		public static final int chat_largeCustomProgressBar = 0x7f080033;
		public static final int custom_checkbox = 0x7f080001;
		public static final int figure_set_button = 0x7f08001b;
		public static final int figure_set_linearlayout = 0x7f08001c;
		public static final int figure_set_textview = 0x7f08001d;
		public static final int footbar = 0x7f080012;
		public static final int frame_main_image = 0x7f080016;
		public static final int frame_main_text = 0x7f080017;
		public static final int main_footbar_radio = 0x7f080013;
		public static final int main_header_radio = 0x7f080014;
		public static final int match_info_item_layout = 0x7f080019;
		public static final int message_textview = 0x7f08002c;
		public static final int my_edittext = 0x7f08002e;
		public static final int my_linearlayout = 0x7f080020;
		public static final int my_textview = 0x7f08002d;
		public static final int my_textview01 = 0x7f08001e;
		public static final int my_textview02 = 0x7f08001f;
		public static final int preview_checkbox = 0x7f080002;
		public static final int select_size_button = 0x7f08002f;
		public static final int sku_item02_layout = 0x7f08001a;
		public static final int sku_layout = 0x7f080018;
		public static final int tab_button = 0x7f080015;
		public static final int tab_button_15sp = 0x7f08002a;
		public static final int tae_sdk_login_qr_activity_style = 0x7f080000;
		public static final int textview_10sp = 0x7f080022;
		public static final int textview_15sp = 0x7f080021;
		public static final int textview_15sp_gray = 0x7f08002b;
		public static final int textview_15sp_weight = 0x7f080026;
		public static final int textview_15sp_white = 0x7f080025;
		public static final int textview_17sp = 0x7f080023;
		public static final int textview_17sp_weight = 0x7f080027;
		public static final int textview_17sp_white = 0x7f080024;
		public static final int textview_white_15sp_height_weight = 0x7f080028;
		public static final int textview_white_17sp_match = 0x7f080029;
	}

	/**
	 * 属性
	 */
	public static final class styleable {
		/**
		 * Attributes that can be used with a AsyncImageView. <p>Includes the following attributes:</p>
		 * <table> <colgroup> <col width="25%" /> <col width="75%" /> </colgroup> <tr><th>Attribute</th><th>Description</th></tr>
		 * 
		 * <tr><td><code>{@link #AsyncImageView_RCCornerRadius com.raltezo.app:RCCornerRadius}</code></td><td>上下左右都有圆角</td></tr>
		 * <tr><td><code>{@link #AsyncImageView_RCDefDrawable com.raltezo.app:RCDefDrawable}</code></td><td>默认图像资源ID</td></tr>
		 * <tr><td><code>{@link #AsyncImageView_RCMinShortSideSize com.raltezo.app:RCMinShortSideSize}</code></td><td>图像形状为矩形时，短边最小长度</td></tr>
		 * <tr><td><code>{@link #AsyncImageView_RCShape com.raltezo.app:RCShape}</code></td><td>显示形状</td></tr>
		 * </table>
		 * 
		 * @see #AsyncImageView_RCCornerRadius
		 * @see #AsyncImageView_RCDefDrawable
		 * @see #AsyncImageView_RCMinShortSideSize
		 * @see #AsyncImageView_RCShape
		 */
		public static final int[] AsyncImageView = { 0x7f010000, 0x7f010001,
				0x7f010002, 0x7f010003 };
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#RCCornerRadius}</code> attribute's value can be found in the
		 * {@link #AsyncImageView} array.
		 * 
		 * @attr description 上下左右都有圆角
		 */
		public static final int AsyncImageView_RCCornerRadius = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCDefDrawable}
		 * attribute's value can be found in the {@link #AsyncImageView}
		 * array.
		 *
		 * @attr description 默认图像资源ID
		 */
		public static final int AsyncImageView_RCDefDrawable = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCMinShortSideSize}
		 * attribute's value can be found in the {@link #AsyncImageView}
		 * array.
		 *
		 * @attr description 图像形状为矩形时，短边最小长度
		 */
		public static final int AsyncImageView_RCMinShortSideSize = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCShape}
		 * attribute's value can be found in the {@link #AsyncImageView}
		 * array.
		 *
		 * @attr description 显示形状
		 */
		public static final int AsyncImageView_RCShape = 2;
		/**
		 * Attributes that can be used with a CircleImageView. <p>Includes the following attributes:</p>
		 * <table> <colgroup> <col width="25%" /> <col width="75%" /> </colgroup> <tr><th>Attribute</th><th>Description</th></tr>
		 * 
		 * <tr><td><code>{@link #CircleImageView_border_color com.raltezo.app:border_color}</code></td><td>边框颜色</td></tr>
		 * <tr><td><code>{@link #CircleImageView_border_overlay com.raltezo.app:border_overlay}</code></td><td>边框是否覆盖在内容之上</td></tr>
		 * <tr><td><code>{@link #CircleImageView_border_width com.raltezo.app:border_width}</code></td><td>边框宽度</td></tr>
		 * </table>
		 * 
		 * @see #CircleImageView_border_color
		 * @see #CircleImageView_border_overlay
		 * @see #CircleImageView_border_width
		 */
		public static final int[] CircleImageView = { 0x7f01000f, 0x7f010010,
				0x7f010011 };
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#border_color}</code> attribute's value can be found in the
		 * {@link #CircleImageView} array.
		 * 
		 * @attr description 边框颜色
		 */
		public static final int CircleImageView_border_color = 1;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#border_overlay}</code> attribute's value can be found in the
		 * {@link #CircleImageView} array.
		 * 
		 * @attr description 边框是否覆盖在内容之上
		 */
		public static final int CircleImageView_border_overlay = 2;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#border_width}</code> attribute's value can be found in the
		 * {@link #CircleImageView} array.
		 * 
		 * @attr description 边框宽度
		 */
		public static final int CircleImageView_border_width = 0;
		/**
		 * Attributes that can be used with a InputView. <p>Includes the following attributes:</p>
		 * <table> <colgroup> <col width="25%" /> <col width="75%" /> </colgroup> <tr><th>Attribute</th><th>Description</th></tr>
		 * 
		 * <tr><td><code>{@link #InputView_RCStyle com.raltezo.app:RCStyle}</code></td><td>widget style</td></tr>
		 * </table>
		 * 
		 * @see #InputView_RCStyle
		 */
		public static final int[] InputView = { 0x7f010004 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCStyle}
		 * attribute's value can be found in the {@link #InputView}
		 * array.
		 *
		 * @attr description widget style
		 */
		public static final int InputView_RCStyle = 0;
		/**
		 * Attributes that can be used with a LabelsView. <p>Includes the following attributes:</p>
		 * <table> <colgroup> <col width="25%" /> <col width="75%" /> </colgroup> <tr><th>Attribute</th><th>Description</th></tr>
		 * 
		 * <tr><td><code>{@link #LabelsView_background_color com.raltezo.app:background_color}</code></td><td>标签背景色</td></tr>
		 * <tr><td><code>{@link #LabelsView_icon_cross com.raltezo.app:icon_cross}</code></td><td>删除图标</td></tr>
		 * <tr><td><code>{@link #LabelsView_label_clickable com.raltezo.app:label_clickable}</code></td><td>标签是否可点击</td></tr>
		 * <tr><td><code>{@link #LabelsView_max_labels com.raltezo.app:max_labels}</code></td><td>做多可添加多少个标签</td></tr>
		 * <tr><td><code>{@link #LabelsView_show_cross com.raltezo.app:show_cross}</code></td><td>是否显示删除图标</td></tr>
		 * <tr><td><code>{@link #LabelsView_text_color com.raltezo.app:text_color}</code></td><td>标签文字颜色</td></tr>
		 * <tr><td><code>{@link #LabelsView_text_size com.raltezo.app:text_size}</code></td><td>标签文字大小</td></tr>
		 * </table>
		 * 
		 * @see #LabelsView_background_color
		 * @see #LabelsView_icon_cross
		 * @see #LabelsView_label_clickable
		 * @see #LabelsView_max_labels
		 * @see #LabelsView_show_cross
		 * @see #LabelsView_text_color
		 * @see #LabelsView_text_size
		 */
		public static final int[] LabelsView = { 0x7f01001e, 0x7f01001f,
				0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024 };
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#background_color}</code> attribute's value can be found in the
		 * {@link #LabelsView} array.
		 * 
		 * @attr description 标签背景色
		 */
		public static final int LabelsView_background_color = 5;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#icon_cross}</code> attribute's value can be found in the
		 * {@link #LabelsView} array.
		 * 
		 * @attr description 删除图标
		 */
		public static final int LabelsView_icon_cross = 2;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#label_clickable}</code> attribute's value can be found in the
		 * {@link #LabelsView} array.
		 * 
		 * @attr description 标签是否可点击
		 */
		public static final int LabelsView_label_clickable = 6;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#max_labels}</code> attribute's value can be found in the
		 * {@link #LabelsView} array.
		 * 
		 * @attr description 做多可添加多少个标签
		 */
		public static final int LabelsView_max_labels = 0;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#show_cross}</code> attribute's value can be found in the
		 * {@link #LabelsView} array.
		 * 
		 * @attr description 是否显示删除图标
		 */
		public static final int LabelsView_show_cross = 1;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#text_color}</code> attribute's value can be found in the
		 * {@link #LabelsView} array.
		 * 
		 * @attr description 标签文字颜色
		 */
		public static final int LabelsView_text_color = 3;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#text_size}</code> attribute's value can be found in the
		 * {@link #LabelsView} array.
		 * 
		 * @attr description 标签文字大小
		 */
		public static final int LabelsView_text_size = 4;
		/**
		 * Attributes that can be used with a RCCircleFlowIndicator. <p>Includes the following attributes:</p>
		 * <table> <colgroup> <col width="25%" /> <col width="75%" /> </colgroup> <tr><th>Attribute</th><th>Description</th></tr>
		 * 
		 * <tr><td><code>{@link #RCCircleFlowIndicator_RCActiveColor com.raltezo.app:RCActiveColor}</code></td><td>Color of active page</td></tr>
		 * <tr><td><code>{@link #RCCircleFlowIndicator_RCActiveType com.raltezo.app:RCActiveType}</code></td><td> 介于0到1之间的浮点数，代表选中图形相对于未选中时的缩放比例</td></tr>
		 * <tr><td><code>{@link #RCCircleFlowIndicator_RCCentered com.raltezo.app:RCCentered}</code></td><td>Whether the indicatarot should be centered
		 * </td></tr> <tr><td><code>{@link #RCCircleFlowIndicator_RCFadeOut com.raltezo.app:RCFadeOut}</code></td><td> 是否淡出</td></tr>
		 * <tr><td><code>{@link #RCCircleFlowIndicator_RCInactiveColor com.raltezo.app:RCInactiveColor}</code></td><td>Color of inactive pages</td></tr>
		 * <tr><td><code>{@link #RCCircleFlowIndicator_RCInactiveType com.raltezo.app:RCInactiveType}</code></td><td> 介于0到1之间的浮点数，代表未选中图形相对于选中时的缩放比例</td></tr>
		 * <tr><td><code>{@link #RCCircleFlowIndicator_RCRadius com.raltezo.app:RCRadius}</code></td><td>Radius of active page</td></tr>
		 * <tr><td><code>{@link #RCCircleFlowIndicator_RCSnap com.raltezo.app:RCSnap}</code></td><td>Whether snap should be active, default false</td></tr> <tr><td><code>{@link #RCCircleFlowIndicator_RCSpacing com.raltezo.app:RCSpacing}</code></td><td>Spacing between page centers</td>
		 * </tr>
		 * </table>
		 * 
		 * @see #RCCircleFlowIndicator_RCActiveColor
		 * @see #RCCircleFlowIndicator_RCActiveType
		 * @see #RCCircleFlowIndicator_RCCentered
		 * @see #RCCircleFlowIndicator_RCFadeOut
		 * @see #RCCircleFlowIndicator_RCInactiveColor
		 * @see #RCCircleFlowIndicator_RCInactiveType
		 * @see #RCCircleFlowIndicator_RCRadius
		 * @see #RCCircleFlowIndicator_RCSnap
		 * @see #RCCircleFlowIndicator_RCSpacing
		 */
		public static final int[] RCCircleFlowIndicator = { 0x7f010006,
				0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
				0x7f01000c, 0x7f01000d, 0x7f01000e };
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCActiveColor}
		 * attribute's value can be found in the {@link #RCCircleFlowIndicator}
		 * array.
		 *
		 * @attr description Color of active page
		 */
		public static final int RCCircleFlowIndicator_RCActiveColor = 0;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCActiveType}
		 * attribute's value can be found in the {@link #RCCircleFlowIndicator}
		 * array.
		 *
		 * @attr description 介于0到1之间的浮点数，代表选中图形相对于未选中时的缩放比例
		 */
		public static final int RCCircleFlowIndicator_RCActiveType = 7;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCCentered}
		 * attribute's value can be found in the {@link #RCCircleFlowIndicator}
		 * array.
		 *
		 * @attr description Whether the indicatarot should be centered
		 */
		public static final int RCCircleFlowIndicator_RCCentered = 4;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCFadeOut}
		 * attribute's value can be found in the {@link #RCCircleFlowIndicator}
		 * array.
		 *

		 */
		public static final int RCCircleFlowIndicator_RCFadeOut = 5;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCInactiveColor}
		 * attribute's value can be found in the {@link #RCCircleFlowIndicator}
		 * array.
		 *
		 * @attr description Color of inactive pages
		 */
		public static final int RCCircleFlowIndicator_RCInactiveColor = 1;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCInactiveType}
		 * attribute's value can be found in the {@link #RCCircleFlowIndicator}
		 * array.
		 *
		 * @attr description 介于0到1之间的浮点数，代表未选中图形相对于选中时的缩放比例
		 */
		public static final int RCCircleFlowIndicator_RCInactiveType = 6;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCRadius}
		 * attribute's value can be found in the {@link #RCCircleFlowIndicator}
		 * array.
		 *
		 * @attr description Radius of active page
		 */
		public static final int RCCircleFlowIndicator_RCRadius = 2;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCSnap}
		 * attribute's value can be found in the {@link #RCCircleFlowIndicator}
		 * array.
		 *
		 * @attr description Whether snap should be active, default false
		 */
		public static final int RCCircleFlowIndicator_RCSnap = 8;
		/**
		 * <p>This symbol is the offset where the
		 * {@link com.raltezo.app.R.attr#RCSpacing}
		 * attribute's value can be found in the {@link #RCCircleFlowIndicator}
		 * array.
		 *
		 * @attr description Spacing between page centers
		 */
		public static final int RCCircleFlowIndicator_RCSpacing = 3;
		/**
		 * Attributes that can be used with a RCViewFlow. <p>Includes the following attributes:</p>
		 * <table> <colgroup> <col width="25%" /> <col width="75%" /> </colgroup> <tr><th>Attribute</th><th>Description</th></tr>
		 * 
		 * <tr><td><code>{@link #RCViewFlow_RCSideBuffer com.raltezo.app:RCSideBuffer}</code></td><td> Whether the flow should leave border items on the sides
		 * </td></tr>
		 * </table>
		 * 
		 * @see #RCViewFlow_RCSideBuffer
		 */
		public static final int[] RCViewFlow = { 0x7f010005 };
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#RCSideBuffer}</code> attribute's value can be found in the
		 * {@link #RCViewFlow} array.
		 * 
		 * @attr description Whether the flow should leave border items on the sides
		 */
		public static final int RCViewFlow_RCSideBuffer = 0;
		/**
		 * Attributes that can be used with a SlidingTabLayout. <p>Includes the following attributes:</p>
		 * <table> <colgroup> <col width="25%" /> <col width="75%" /> </colgroup> <tr><th>Attribute</th><th>Description</th></tr>
		 * 
		 * <tr><td><code>{@link #SlidingTabLayout_indicatorColor com.raltezo.app:indicatorColor}</code></td><td>指示块颜色</td></tr>
		 * <tr><td><code>{@link #SlidingTabLayout_shouldExpand com.raltezo.app:shouldExpand}</code></td><td>自动适应文本长度</td></tr>
		 * <tr><td><code>{@link #SlidingTabLayout_tabBackground com.raltezo.app:tabBackground}</code></td><td> 背景颜色</td></tr>
		 * <tr><td><code>{@link #SlidingTabLayout_tabBackgroundTextViewId com.raltezo.app:tabBackgroundTextViewId}</code></td><td>TabBar是否处理click事件</td>
		 * </tr>
		 * </table>
		 * 
		 * @see #SlidingTabLayout_indicatorColor
		 * @see #SlidingTabLayout_shouldExpand
		 * @see #SlidingTabLayout_tabBackground
		 * @see #SlidingTabLayout_tabBackgroundTextViewId
		 */
		public static final int[] SlidingTabLayout = { 0x7f01001a, 0x7f01001b,
				0x7f01001c, 0x7f01001d };
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#indicatorColor}</code> attribute's value can be found in the
		 * {@link #SlidingTabLayout} array.
		 * 
		 * @attr description 指示块颜色
		 */
		public static final int SlidingTabLayout_indicatorColor = 0;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#shouldExpand}</code> attribute's value can be found in the
		 * {@link #SlidingTabLayout} array.
		 * 
		 * @attr description 自动适应文本长度
		 */
		public static final int SlidingTabLayout_shouldExpand = 1;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#tabBackground}</code> attribute's value can be found in the
		 * {@link #SlidingTabLayout} array.
		 * 
		 * @attr description 背景颜色
		 */
		public static final int SlidingTabLayout_tabBackground = 2;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#tabBackgroundTextViewId}</code> attribute's value can be found in the
		 * {@link #SlidingTabLayout} array.
		 * 
		 * @attr description TabBar是否处理click事件
		 */
		public static final int SlidingTabLayout_tabBackgroundTextViewId = 3;
		/**
		 * Attributes that can be used with a StaggeredGridView. <p>Includes the following attributes:</p>
		 * <table> <colgroup> <col width="25%" /> <col width="75%" /> </colgroup> <tr><th>Attribute</th><th>Description</th></tr>
		 * 
		 * <tr><td><code>{@link #StaggeredGridView_column_count com.raltezo.app:column_count}</code></td><td></td></tr>
		 * <tr><td><code>{@link #StaggeredGridView_column_count_landscape com.raltezo.app:column_count_landscape}</code></td><td></td></tr>
		 * <tr><td><code>{@link #StaggeredGridView_column_count_portrait com.raltezo.app:column_count_portrait}</code></td><td></td></tr>
		 * <tr><td><code>{@link #StaggeredGridView_grid_paddingBottom com.raltezo.app:grid_paddingBottom}</code></td><td></td></tr>
		 * <tr><td><code>{@link #StaggeredGridView_grid_paddingLeft com.raltezo.app:grid_paddingLeft}</code></td><td>标签距左边框位置</td></tr>
		 * <tr><td><code>{@link #StaggeredGridView_grid_paddingRight com.raltezo.app:grid_paddingRight}</code></td><td>标签距右边框位置</td></tr>
		 * <tr><td><code>{@link #StaggeredGridView_grid_paddingTop com.raltezo.app:grid_paddingTop}</code></td><td>标签距上边框位置</td></tr>
		 * <tr><td><code>{@link #StaggeredGridView_item_margin com.raltezo.app:item_margin}</code></td><td></td></tr>
		 * </table>
		 * 
		 * @see #StaggeredGridView_column_count
		 * @see #StaggeredGridView_column_count_landscape
		 * @see #StaggeredGridView_column_count_portrait
		 * @see #StaggeredGridView_grid_paddingBottom
		 * @see #StaggeredGridView_grid_paddingLeft
		 * @see #StaggeredGridView_grid_paddingRight
		 * @see #StaggeredGridView_grid_paddingTop
		 * @see #StaggeredGridView_item_margin
		 */
		public static final int[] StaggeredGridView = { 0x7f010012, 0x7f010013,
				0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
				0x7f010019 };
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#column_count}</code> attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 */
		public static final int StaggeredGridView_column_count = 0;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#column_count_landscape}</code> attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 */
		public static final int StaggeredGridView_column_count_landscape = 2;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#column_count_portrait}</code> attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 */
		public static final int StaggeredGridView_column_count_portrait = 1;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#grid_paddingBottom}</code> attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 */
		public static final int StaggeredGridView_grid_paddingBottom = 7;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#grid_paddingLeft}</code> attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 * @attr description 标签距左边框位置
		 */
		public static final int StaggeredGridView_grid_paddingLeft = 4;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#grid_paddingRight}</code> attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 * @attr description 标签距右边框位置
		 */
		public static final int StaggeredGridView_grid_paddingRight = 5;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#grid_paddingTop}</code> attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 * @attr description 标签距上边框位置
		 */
		public static final int StaggeredGridView_grid_paddingTop = 6;
		/**
		 * <p>This symbol is the offset where the <code>{@link com.raltezo.app.R.attr#item_margin}</code> attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 */
		public static final int StaggeredGridView_item_margin = 3;
	};
}

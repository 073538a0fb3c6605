/*
 * Binds each family-B path to a handler through StubServer.b. A handler reads parameters with r.s
 * and r.i, calls r.user() where a login is needed (otherwise a Fail with status 1), reads or
 * changes rows in the shared Store, and returns a value or a StubServer.page; a thrown Fail
 * becomes the failure answer. Thumbs, wants and shop collects are kept as Store relation keys, and
 * comments are kept in Store.comments under the parameter name plus id that target() builds, which
 * the shop, subject and designer views count again. A reservation starts at status 1 and handle
 * changes it once, and delivery info and submit need a return row made by refund apply.
 */
package stub.server;

import static stub.server.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Page;
import stub.server.StubServer.Req;

/**
 * Part of the stand-in for the app's API server: family B, the Volley calls (JsonRequest POST of a
 * JSON body; "params" and top-level keys are both read). The answer is
 * {"status":1,"msg":"","data":X,"response":X}, status 0 with msg on failure; a paged list X is
 * {"result":[..],"currentPage","totalCount","pageSize"}, or under the list key the screen reads.
 * Paths: those of com.dorvonia.ouda.android.api.config.ApiUrls; the comment windows' lists and adds
 * (no ApiUrls constant) at /circle/comment/list and /circle/comment/add, and the shop's handling of a
 * reservation (ReservationAdapter) at /shop/reservation/handle. The body's top-level
 * customerId (RequestManager's base object) names the user, as Volley carries no cookie.
 */
class RoutesB {

	static void register(StubServer s) {
		Store d = s.store;

		// ---- choice: shops, recommendations, reservations ----
		s.b("/choice/shop/list", r -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject x : d.rows("shops", x -> r.i("cityId", 0) == 0 || x.getIntValue("cityId") == r.i("cityId", 0))) out.add(shop(d, r, x));
			return StubServer.page(r, out);
		});
		s.b("/system/banner", r -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (Object o : d.cat.getJSONArray("banners"))
				if (((JSONObject) o).getString("pageType").equals(r.s("pagetype"))) for (Object p : ((JSONObject) o).getJSONArray("pictures")) out.add(obj("imgUrl", p, "launchType", 0));
			return StubServer.page(r, out);
		});
		s.b("/choice/city/list", r -> StubServer.page(r, d.cat.getJSONArray("cities")));
		s.b("/choice/recommend/info", r -> obj("reasons", d.cat.get("shopReasons"), "cities", d.cat.get("cities")));
		s.b("/choice/recommend/submit", r -> {
			JSONObject u = r.user();
			if (r.s("name").trim().isEmpty()) throw new Fail("请填写店名");
			JSONObject x = d.add("reshops", obj("customerId", u.get("id"), "shopName", r.s("name"), "contact", r.s("contact"), "reason", r.s("reason"), "address", r.s("address"),
					"longitude", r.s("longitude"), "latitude", r.s("latitude"), "createTimeStr", now(0), "images", new JSONArray(new ArrayList<Object>(r.files.values()))));
			return reshop(d, r, x);
		});
		s.b("/choice/recommend/list", r -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject x : RoutesA.newest(d.rows("reshops", x -> true))) out.add(reshop(d, r, x));
			return StubServer.page(r, out);
		});
		s.b("/choice/recommend/detail", r -> reshop(d, r, d.need("reshops", r.i("reshopId", 0), "推荐")));
		s.b("/choice/recommend/thumb", r -> {
			JSONObject x = d.need("reshops", r.i("shopId", 0), "推荐");
			int me = r.user().getIntValue("id");
			d.toggle("thumb", me, "reshop" + x.get("id"), !d.has("thumb", me, "reshop" + x.get("id")));
			return reshop(d, r, x);
		});
		s.b("/choice/shop/detail", r -> shop(d, r, d.need("shops", r.i("shopId", 0), "店铺")));
		s.b("/choice/shop/service", r -> obj("servicesList", d.need("shops", r.i("shopId", 0), "店铺").get("services")));
		s.b("/choice/shop/status", r -> {
			int me = r.user().getIntValue("id");
			JSONObject last = null;
			for (JSONObject x : d.rows("reservations", x -> x.getIntValue("customerId") == me && x.getIntValue("shopId") == r.i("shopId", 0) && x.getIntValue("status") == 1)) last = x;
			return obj("shopId", r.i("shopId", 0), "isCollect", d.has("collectShop", me, r.i("shopId", 0)) ? 1 : 0, "isAppointment", last == null ? 0 : 1, "appointment", last);
		});
		s.b("/choice/shop/appointment", r -> {
			JSONObject u = r.user(), shop = d.need("shops", r.i("shopId", 0), "店铺");
			if (r.s("appointmentTime").isEmpty()) throw new Fail("请选择预约时间");
			return d.add("reservations", obj("customerId", u.get("id"), "customerName", u.get("customerName"), "shopId", shop.get("id"), "name", shop.get("shopName"),
					"appointmentTime", r.s("appointmentTime"), "status", 1, "servicesList", shop.get("services")));
		});
		s.b("/shop/reservation/list", r -> { int me = r.user().getIntValue("id"); return StubServer.page(r, RoutesA.newest(d.rows("reservations", x -> x.getIntValue("customerId") == me))); });
		s.b("/shop/reservation/manage", r -> { r.user(); return StubServer.page(r, d.rows("reservations", x -> x.getIntValue("status") == r.i("status", 1))); });
		// the shop marks a booked reservation arrived (2) or cancelled (0)
		s.b("/shop/reservation/handle", r -> {
			r.user();
			JSONObject x = d.need("reservations", r.i("reservationId", 0), "预约");
			if (x.getIntValue("status") != 1) throw new Fail("该预约已处理");
			x.put("status", r.i("status", 2));
			return x;
		});

		// ---- shop manager: themes and commodities ----
		s.b("/shop/theme/list", r -> { r.user(); return StubServer.page(r, d.rows("themes", x -> true)); });
		// the uploaded picture makes a new theme of the shop, not yet on the shelf
		s.b("/shop/theme/image/upload", r -> {
			r.user();
			String path = r.files.isEmpty() ? d.upload(r.s("imagePath").isEmpty() ? "theme" : r.s("imagePath")) : r.files.values().iterator().next();
			d.add("themes", obj("name", "", "picture", path, "price", 0.0, "description", "", "status", 0));
			return obj("path", path);
		});
		s.b("/shop/theme/subject/detail", r -> d.need("themes", r.i("subjectId", 0), "主题"));
		s.b("/shop/theme/subject/upload", r -> {
			r.user();
			JSONObject t = d.need("themes", r.i("subjectId", 0), "主题");
			if (!r.files.isEmpty()) t.put("picture", r.files.values().iterator().next());
			t.put("status", 1);
			return t;
		});
		s.b("/shop/commodity/update", r -> {
			r.user();
			JSONObject t = d.need("themes", r.i("subjectId", 0), "主题");
			if (!r.s("price").isEmpty()) t.put("price", Double.parseDouble(r.s("price")));
			if (r.p.containsKey("description")) t.put("description", r.s("description"));
			if (!r.files.isEmpty()) t.put("picture", r.files.values().iterator().next());
			return t;
		});

		// ---- home, goods ----
		s.b("/collocation/page/list", r -> StubServer.page(r, d.pictures(d.rows("groups", g -> r.s("type").isEmpty() || g.getString("type").equals(r.s("type"))), true)));
		s.b("/goods/sku/list", r -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject g : d.rows("goods", g -> g.getString("type").equals(r.s("type")) && (r.i("index", -1) <= 0 || g.getIntValue("id") > r.i("index", -1)))) {
				JSONObject sku = d.skus(g).getJSONObject(0);
				out.add(obj("id", g.get("id"), "goodsId", g.get("id"), "skuGoodsId", String.valueOf(sku.get("id")), "commonSize", sku.get("commonSize"), "standardSize", sku.get("standardSize"),
						"store", sku.get("store"), "goodsName", g.get("goodsName"), "price", g.get("price"), "picture", g.getJSONArray("pictures").get(0)));
			}
			if (r.i("index", -1) > 0) r.p.put("curpage", "1");
			return StubServer.page(r, out);
		});
		// ConfirmInformationActivity reads this into model.sku.SKUGoodsInfo: goods id -> its SKU rows, store as {skuId: count}
		s.b("/goods/info", r -> {
			JSONObject out = new JSONObject(new java.util.LinkedHashMap<String, Object>());
			for (Object id : com.alibaba.fastjson.JSON.parseArray(r.s("goodsIds").isEmpty() ? "[]" : r.s("goodsIds"))) {
				JSONObject g = d.need("goods", Integer.parseInt(String.valueOf(id)), "商品");
				JSONArray rows = new JSONArray();
				for (Object o : d.skus(g)) {
					JSONObject sku = (JSONObject) o;
					rows.add(obj("id", sku.get("id"), "goodsId", g.get("id"), "colour", sku.get("colour"), "commonSize", sku.get("commonSize"), "standardSize", sku.get("standardSize"),
							"store", obj(String.valueOf(sku.get("id")), sku.get("store"))));
				}
				out.put(String.valueOf(g.get("id")), rows);
			}
			return out;
		});
		s.b("/goods/sku/detail", r -> {
			JSONObject g = d.need("goods", r.i("goodsID", 0), "商品");
			return obj("id", g.get("id"), "name", g.get("goodsName"), "price", g.get("price"), "imageList", g.get("pictures"), "labelList", g.get("goodsProperties"), "skuList", d.skus(g));
		});
		s.b("/collocation/label/list", r -> StubServer.page(r, d.cat.getJSONArray("labels")));
		s.b("/collocation/theme/list", r -> StubServer.page(r, d.cat.getJSONArray("collocationThemes")));

		// ---- my: orders, refunds, coins, info ----
		s.b("/order/my/list", r -> {
			int me = r.user().getIntValue("id"), type = r.i("type", 0);
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject o : RoutesA.newest(d.rows("orders", o -> o.getIntValue("customerId") == me && (type <= 0 || o.getIntValue("status") == type - 1)))) {
				JSONObject g = d.get("groups", o.getIntValue("groupId"));
				out.add(obj("orderId", o.get("id"), "orderNo", o.get("orderNo"), "status", o.get("status"), "matcherName", g == null ? "单品" : g.getString("remark"), "matcherPath", RoutesA.image(d, o),
						"originalPrice", o.get("amount"), "needPaid", o.getDoubleValue("amount") - o.getDoubleValue("paidAmount"), "realPaid", o.get("paidAmount"), "usedIntegral", o.get("paidInter"),
						"clothesCount", o.getJSONArray("items").size(), "maxEarnIntegral", o.get("receiveIntegral")));
			}
			return StubServer.page(r, out);
		});
		s.b("/order/refund/apply", r -> {
			JSONObject u = r.user(), o = RoutesA.myOrder(d, r, r.i("orderID", r.i("orderId", 0)));
			if (o.getIntValue("status") == RoutesA.UNPAID || o.getIntValue("status") == RoutesA.CANCELLED) throw new Fail("该订单不能退款");
			if (r.s("reason").isEmpty()) throw new Fail("请选择退款原因");
			return d.add("returns", obj("customerId", u.get("id"), "orderId", o.get("id"), "reason", r.s("reason"), "message", r.s("reasonDetail"), "status", 1,
					"pictures", new JSONArray(new ArrayList<Object>(r.files.values()))));
		});
		s.b("/order/delivery/info", r -> {
			JSONObject b = refundOf(d, r), back = d.cat.getJSONObject("returnAddress");
			return obj("orderId", b.get("orderId"), "reason", b.containsKey("reason") ? b.get("reason") : b.get("message"), "receipt", back.get("receiver"), "tel", back.get("telPhone"), "address", back.get("address"), "status", b.get("status"));
		});
		s.b("/order/delivery/submit", r -> {
			JSONObject b = refundOf(d, r);
			if (r.s("expressNo").isEmpty()) throw new Fail("请填写快递单号");
			b.put("expressNo", r.s("expressNo"));
			b.put("expressCompany", r.s("expressCompany"));
			b.put("status", 2);
			return obj("orderId", b.get("orderId"), "status", 2);
		});
		s.b("/user/coin/records", r -> { int me = r.user().getIntValue("id"); return StubServer.page(r, RoutesA.newest(d.rows("records", x -> x.getIntValue("customerId") == me))); });
		s.b("/user/info/update", r -> {
			JSONObject u = r.user();
			String type = r.p.containsKey("infoType") ? r.s("infoType") : r.s("type");
			if (r.s("content").trim().isEmpty()) throw new Fail("内容不能为空");
			if (type.equals("name")) u.put("customerName", r.s("content"));
			else if (type.equals("sign")) u.put("signature", r.s("content"));
			else throw new Fail("未知的修改项");
			return d.user(u);
		});

		// ---- circle: custom subjects, designers, comments ----
		s.b("/circle/custom/list", r -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject x : d.rows("subjects", x -> true)) out.add(subject(d, r, x));
			return named("myOudaList", StubServer.page(r, out));
		});
		s.b("/circle/custom/subject", r -> obj("subjectData", d.need("subjects", r.i("subjectId", 0), "专题").get("works")));
		s.b("/circle/video/thumbs", r -> {
			int me = r.user().getIntValue("id");
			d.toggle("thumb", me, "video" + r.s("videoId"), !d.has("thumb", me, "video" + r.s("videoId")));
			return obj("videoId", r.s("videoId"), "thumbsNum", d.countTo("thumb", "video" + r.s("videoId")), "isThumbs", d.has("thumb", me, "video" + r.s("videoId")) ? 1 : 0);
		});
		s.b("/circle/custom/addNum", r -> view(d.need("subjects", r.i("subjectId", 0), "专题")));
		s.b("/circle/designer/addNum", r -> view(d.need("designers", r.i("subjectId", 0), "作品")));
		s.b("/circle/designer/list", r -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject x : d.rows("designers", x -> true)) out.add(designer(d, r, x));
			return named("designersData", StubServer.page(r, out));
		});
		s.b("/circle/designer/want", r -> {
			int me = r.user().getIntValue("id");
			boolean want = !"0".equals(r.s("type"));
			d.toggle("want", me, r.s("videoId"), want);
			return obj("videoId", r.s("videoId"), "wantToBuy", d.countTo("want", r.s("videoId")), "isWantToBuy", want ? 1 : 0);
		});
		s.b("/circle/comment/list", r -> StubServer.page(r, RoutesA.newest(new ArrayList<JSONObject>(d.comments.getOrDefault(target(r), new ArrayList<JSONObject>())))));
		s.b("/circle/comment/add", r -> {
			JSONObject u = r.user();
			if (r.s("content").trim().isEmpty()) throw new Fail("评论不能为空");
			JSONObject c = obj("id", d.comments.values().stream().mapToInt(List::size).sum() + 1, "content", r.s("content"), "customerId", u.get("id"), "customerName", u.get("customerName"),
					"headerPath", u.get("photoPath"), "createTime", now(0), "userInfo", obj("name", u.get("customerName"), "headerPath", u.get("photoPath")));
			d.comments.computeIfAbsent(target(r), k -> new ArrayList<JSONObject>()).add(c);
			return c;
		});
	}

	/** The thing commented on: the first of the id parameters the comment windows send. */
	static String target(Req r) {
		for (String k : new String[] { "videoId", "subjectId", "shopId", "reshopId", "targetId", "id" }) if (r.p.containsKey(k)) return k + r.s(k);
		throw new Fail("缺少评论对象");
	}

	static JSONObject named(String key, Page p) { return obj(key, p.list, "currentPage", p.page, "totalCount", p.total, "pageSize", p.size); }

	static JSONObject view(JSONObject x) { x.put("viewNum", x.getIntValue("viewNum") + 1); return obj("viewNum", x.get("viewNum")); }

	static JSONObject refundOf(Store d, Req r) {
		int me = r.user().getIntValue("id");
		for (JSONObject b : RoutesA.newest(d.rows("returns", b -> b.getIntValue("customerId") == me && b.getIntValue("orderId") == r.i("orderId", 0)))) return b;
		throw new Fail("退款单不存在");
	}

	static JSONObject shop(Store d, Req r, JSONObject x) {
		JSONObject v = Store.pick(x, "id", "type", "shopName", "address", "picture", "htmp", "cityId", "longitude", "latitude");
		v.put("name", x.get("shopName"));
		v.put("serivces", obj("servicesList", x.get("services")));
		v.put("isCollect", d.has("collectShop", r.uid(), x.get("id")) ? 1 : 0);
		v.put("collectNum", d.countTo("collectShop", x.get("id")));
		v.put("commentNum", d.comments.getOrDefault("shopId" + x.get("id"), new ArrayList<JSONObject>()).size());
		double dx = x.getDoubleValue("longitude") - parse(r.s("longitude")), dy = x.getDoubleValue("latitude") - parse(r.s("latitude"));
		v.put("distance", r.s("longitude").isEmpty() ? 0 : Math.round(Math.sqrt(dx * dx + dy * dy) * 111));
		return v;
	}

	static JSONObject reshop(Store d, Req r, JSONObject x) {
		JSONObject u = d.get("users", x.getIntValue("customerId")), v = Store.pick(x, "id", "shopName", "address", "reason", "createTimeStr", "contact");
		v.put("userInfo", obj("name", u.get("customerName"), "headerPath", u.get("photoPath")));
		JSONArray images = new JSONArray(), users = new JSONArray();
		for (Object p : x.getJSONArray("images")) images.add(obj("path", p));
		for (JSONObject t : d.rows("users", t -> d.has("thumb", t.getIntValue("id"), "reshop" + x.get("id")))) users.add(obj("headerPath", t.get("photoPath"), "name", t.get("customerName")));
		v.put("images", images);
		v.put("users", users);
		v.put("thumbNum", users.size());
		v.put("isThumb", d.has("thumb", r.uid(), "reshop" + x.get("id")) ? 1 : 0);
		double dx = parse(x.getString("longitude")) - parse(r.s("longitude")), dy = parse(x.getString("latitude")) - parse(r.s("latitude"));
		v.put("distance", r.s("longitude").isEmpty() ? 0 : Math.round(Math.sqrt(dx * dx + dy * dy) * 111000));
		return v;
	}

	static JSONObject subject(Store d, Req r, JSONObject x) {
		JSONObject u = d.get("users", x.getIntValue("customerId")), video = x.getJSONObject("video"), v = Store.pick(x, "id", "title", "introduction", "viewNum", "postPath");
		v.put("userInfo", obj("id", u.get("id"), "name", u.get("customerName"), "headerPath", u.get("photoPath"), "focusOn", d.has("follow", r.uid(), u.getIntValue("id"))));
		v.put("videoInfo", obj("id", video.get("id"), "path", video.get("path"), "title", video.get("title"), "thumbsNum", d.countTo("thumb", "video" + video.get("id")),
				"commentNum", d.comments.getOrDefault("videoId" + video.get("id"), new ArrayList<JSONObject>()).size(), "isThumbs", d.has("thumb", r.uid(), "video" + video.get("id")) ? 1 : 0));
		return v;
	}

	static JSONObject designer(Store d, Req r, JSONObject x) {
		JSONObject u = d.get("users", x.getIntValue("customerId")), v = Store.pick(x, "id", "subject", "introduction", "viewNum", "postPath");
		v.put("userInfo", obj("id", u.get("id"), "name", u.get("customerName"), "headerPath", u.get("photoPath")));
		JSONArray videos = new JSONArray();
		for (Object o : x.getJSONArray("videos")) {
			JSONObject vd = (JSONObject) ((JSONObject) o).clone();
			vd.put("commentNum", d.comments.getOrDefault("videoId" + vd.get("id"), new ArrayList<JSONObject>()).size());
			vd.put("wantToBuy", d.countTo("want", vd.get("id")));
			vd.put("isWantToBuy", d.has("want", r.uid(), vd.get("id")) ? 1 : 0);
			videos.add(vd);
		}
		v.put("videoInfo", videos);
		return v;
	}

	static double parse(String s) { try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; } }

	static String now(int days) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L)); }
}

package stub.server;

import static stub.server.Store.obj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

/**
 * Part of the stand-in for the app's API server: family A, the paths that OudaHttpRequestClient and
 * the Api*Request classes call at the server root (shared/API.md, A.1 to A.10). Each handler returns
 * a bean, a list or a page for MobileJsonEntity's envelope, or throws Fail (success:false).
 * The stand-in also plays the shop: a fully paid order is sent at once, a return is passed at once.
 */
class RoutesA {
	/**
	 * Order states as the handlers move them. A new order starts UNPAID. cancelOrder only accepts
	 * UNPAID. Paying fully with points jumps straight to SENT. uporderstatus takes SENT or PAID to
	 * RECEIVED, and only a RECEIVED order may start a return.
	 */
	static final int UNPAID = 0, PAID = 1, SENT = 2, RECEIVED = 3, CANCELLED = 4;

	static void register(StubServer s) {
		Store d = s.store;

		// ---- accounts ----
		s.a("/user/telValidate", r -> {
			if (d.userByLogin(r.s("cellPhone")) != null) throw new Fail("该手机号已注册");
			return code(d, r, "regist");
		});
		s.a("/user/next", r -> checkCode(d, r, "regist"));
		s.a("/user/regist", r -> {
			String phone = r.session().okPhone;
			if (phone == null || !"regist".equals(r.session().codeFor)) throw new Fail("请先验证手机号");
			if (r.s("password").isEmpty()) throw new Fail("密码不能为空");
			JSONObject u = d.add("users", obj("loginName", phone, "cellPhone", phone, "customerName", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
					"sex", 0, "areaName", "", "signature", "", "roleId", 1, "isDaPei", 0, "integration", d.cat.getIntValue("signupIntegral"), "coinNum", 0, "photoPath", d.base + "/img/head.png"));
			d.passwords.put(u.getIntValue("id"), r.s("password"));
			d.codes.remove(phone);
			r.session().okPhone = null;
			return obj("id", u.get("id"), "cellPhone", phone, "loginName", phone);
		});
		s.a("/user/login", r -> {
			JSONObject u = d.userByLogin(r.s("loginName"));
			if (u == null || !r.s("password").equals(d.passwords.get(u.getIntValue("id")))) throw new Fail("用户名或密码错误");
			s.login(r, u.getIntValue("id"));
			return d.user(u);
		});
		s.a("/user/third", r -> {
			// The login name is built from the service and its open id, e.g. sourceId 2 and openId
			// "qqab" give "third2_qqab". The open id is stored as the password again on each call.
			String login = "third" + r.s("sourceId") + "_" + r.s("openId");
			if (r.s("openId").isEmpty()) throw new Fail("登录失败");
			JSONObject u = d.userByLogin(login);
			if (u == null) u = d.add("users", obj("loginName", login, "customerName", "新用户", "sex", 0, "areaName", "", "signature", "", "roleId", 1, "isDaPei", 0,
					"integration", d.cat.getIntValue("signupIntegral"), "coinNum", 0, "photoPath", d.base + "/img/head.png", "sourceId", r.s("sourceId")));
			d.passwords.put(u.getIntValue("id"), r.s("openId"));
			s.login(r, u.getIntValue("id"));
			return d.user(u);
		});
		s.a("/user/logout", r -> { r.user(); r.session().uid = 0; return null; });
		s.a("/user/forget/telValidate", r -> {
			if (d.userByLogin(r.s("cellPhone")) == null) { r.status = 1; return null; }
			return code(d, r, "forget");
		});
		s.a("/user/forget/next", r -> checkCode(d, r, "forget"));
		s.a("/user/forget/finish", r -> {
			JSONObject u = r.session().okPhone == null || !"forget".equals(r.session().codeFor) ? null : d.userByLogin(r.session().okPhone);
			if (u == null) throw new Fail("请先验证手机号");
			if (r.s("password").isEmpty()) throw new Fail("密码不能为空");
			d.passwords.put(u.getIntValue("id"), r.s("password"));
			d.codes.remove(r.session().okPhone);
			r.session().okPhone = null;
			return obj("id", u.get("id"), "cellPhone", u.get("cellPhone"));
		});
		s.a("/user/correct", r -> {
			JSONObject u = r.user();
			if (!r.s("oldPassword").equals(d.passwords.get(u.getIntValue("id")))) throw new Fail("原密码错误");
			r.session().pwdOk = true;
			return obj("id", u.get("id"));
		});
		s.a("/user/updatePwd", r -> {
			JSONObject u = r.user();
			if (!r.session().pwdOk) throw new Fail("请先验证原密码");
			if (r.s("password").isEmpty()) throw new Fail("密码不能为空");
			d.passwords.put(u.getIntValue("id"), r.s("password"));
			r.session().pwdOk = false;
			return null;
		});
		s.a("/user/getUserInfo", r -> d.user(r.user()));
		s.a("/user/getCustomerInfo", r -> d.customer(d.need("users", r.i("customerId", 0), "用户"), r.uid()));
		s.a("/user/getCustomerInfoForCommunity", r -> d.customer(d.need("users", r.i("customerId", 0), "用户"), r.uid()));
		s.a("/user/userEdit", r -> {
			JSONObject u = r.user();
			for (String k : new String[] { "customerName", "signature" }) if (r.p.containsKey(k)) u.put(k, r.s(k));
			if (r.p.containsKey("area")) u.put("areaName", r.s("area"));
			if (r.files.containsKey("headerPicture")) u.put("photoPath", r.files.get("headerPicture"));
			return d.user(u);
		});
		s.a("/user/bindPhone/telValidate", r -> {
			r.user();
			JSONObject other = d.userByLogin(r.s("cellPhone"));
			if (other != null && other.getIntValue("id") != r.uid()) throw new Fail("该手机号已被绑定");
			return code(d, r, "bind");
		});
		s.a("/user/bindPhone/validate", r -> { r.user(); return checkCode(d, r, "bind"); });
		s.a("/user/bindPhone", r -> {
			JSONObject u = r.user();
			if (r.p.containsKey("validateCode")) checkCode(d, r, "bind");
			String phone = r.s("cellPhone");
			if (!phone.equals(r.session().okPhone) || !"bind".equals(r.session().codeFor)) throw new Fail("请先验证手机号");
			u.put("cellPhone", phone);
			d.codes.remove(phone);
			r.session().okPhone = null;
			return obj("customerId", u.get("id"), "cellPhone", phone, "success", true);
		});
		s.a("/user/apply", r -> {
			JSONObject u = r.user();
			JSONObject a = d.add("applications", obj("customerId", u.get("id"), "status", 0));
			for (String k : new String[] { "realName", "job", "place", "email", "introduction" }) a.put(k, r.s(k));
			a.putAll(r.files);
			return a;
		});

		// ---- follows, figures, points ----
		s.a("/fans/save", r -> {
			int me = r.user().getIntValue("id"), id = r.i("customerId", 0);
			d.need("users", id, "用户");
			if (id == me) throw new Fail("不能关注自己");
			d.toggle("follow", me, id, true);
			return obj("customerId", me, "focusOnId", id);
		});
		s.a("/fans/cancel", r -> { d.toggle("follow", r.user().getIntValue("id"), r.i("customerId", 0), false); return null; });
		s.a("/fans/getFocusOnByPage", r -> {
			int me = r.user().getIntValue("id");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject u : d.rows("users", u -> d.has("follow", me, u.getIntValue("id")))) out.add(d.customer(u, me));
			return StubServer.page(r, out);
		});
		s.a("/fans/getFansByPage", r -> {
			int me = r.user().getIntValue("id");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject u : d.rows("users", u -> d.has("follow", u.getIntValue("id"), me))) out.add(d.customer(u, me));
			return StubServer.page(r, out);
		});
		s.a("/user/customerFigure/get", r -> {
			JSONObject f = figure(d, r.user());
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (Object o : d.cat.getJSONArray("figureTypes")) {
				JSONObject t = (JSONObject) o;
				out.add(obj("figureType", Store.pick(t, "id", "name", "minVal", "maxVal"), "figureTypeValue", f.get(t.getString("key"))));
			}
			return out;
		});
		s.a("/user/customerFigure/save", r -> {
			JSONObject f = figure(d, r.user());
			for (Object o : d.cat.getJSONArray("figureTypes")) {
				JSONObject t = (JSONObject) o;
				int v = r.i(t.getString("key"), f.getIntValue(t.getString("key")));
				if (v < t.getIntValue("minVal") || v > t.getIntValue("maxVal")) throw new Fail(t.getString("name") + "超出范围");
				f.put(t.getString("key"), v);
			}
			return f;
		});
		s.a("/order/pushUserFigure", r -> {
			JSONObject f = figure(d, r.user());
			int c = f.getIntValue("chestCircumference"), w = f.getIntValue("waistline"), h = f.getIntValue("hips");
			// Body type from chest c, waist w and hips h, checked in order. With c=90, w=70, h=96:
			// w is not the largest, and h-c=6>=5, so the answer is "A". With c=h=90 and w=70, no
			// gap reaches 5 but both reach 18, so the answer is "X".
			String type = w >= c && w >= h ? "O" : h - c >= 5 ? "A" : c - h >= 5 ? "T" : c - w >= 18 && h - w >= 18 ? "X" : "H";
			for (Object o : d.cat.getJSONArray("figureTips")) if (type.equals(((JSONObject) o).getString("type"))) return o;
			return null;
		});
		s.a("/order/pushCustomerFigure", r -> {
			JSONObject f = figure(d, r.user());
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (String id : r.s("goodsId").split(",")) {
				JSONObject g = id.trim().isEmpty() ? null : d.get("goods", Integer.parseInt(id.trim()));
				if (g == null) continue;
				JSONArray sizes = g.getJSONArray("sizes");
				// The size index is (height-155)/10, clamped to the list. Height 172 gives index
				// 1, height 150 gives 0 (integer division), and a very tall figure gives the last
				// size. A shoe size found in the list overrides this.
				String size = sizes.getString(Math.max(0, Math.min(sizes.size() - 1, (f.getIntValue("height") - 155) / 10)));
				if (sizes.contains(f.getString("shoeSize"))) size = f.getString("shoeSize");
				out.add(obj("goodsId", g.get("id"), "commonSize", size));
			}
			return out;
		});
		s.a("/integration/getUserIntegration", r -> obj("num", r.user().getIntValue("integration")));

		// ---- home, clothes groups ----
		s.a("/system/advertise", r -> {
			for (Object o : d.cat.getJSONArray("banners")) {
				JSONObject b = (JSONObject) o;
				if (b.getString("pageType").equals(r.s("pageType"))) {
					JSONObject v = obj("pageType", b.get("pageType"));
					for (int i = 0; i < 5; i++) v.put("picture" + (i + 1), b.getJSONArray("pictures").get(i));
					return v;
				}
			}
			throw new Fail("没有广告");
		});
		s.a("/system/release/getnew", r -> d.cat.getJSONObject("release"));
		s.a("/collocation/getAllByType2", r -> StubServer.page(r, d.pictures(d.rows("groups", g -> g.getString("type").equals(r.s("type"))), true)));
		s.a("/collocation/getEveryDayCollocation", r -> StubServer.page(r, d.pictures(newest(d.rows("groups", g -> true)), true)));
		s.a("/collocation/getEveryDayCollocationByCustomerId", r -> StubServer.page(r, d.pictures(newest(d.rows("groups", g -> true)), false)));
		s.a("/collocation/getTheHotCollocation", r -> StubServer.page(r, d.pictures(hot(d, d.rows("groups", g -> true)), false)));
		s.a("/collocation/getTheHotClothesGroupPicturesByCustomerId", r -> StubServer.page(r, d.pictures(hot(d, d.rows("groups", g -> g.getString("customerId").equals(r.s("customerId")))), false)));
		s.a("/collocation/getTheHotClothesGroupByCustomerId", r -> d.pictures(hot(d, d.rows("groups", g -> g.getString("customerId").equals(r.s("customerId")))), false));
		s.a("/collocation/getTheMaxCollocationCustomerInformation", r -> {
			List<JSONObject> stars = d.rows("users", u -> u.getIntValue("roleId") == 2);
			stars.sort((a, b) -> d.rows("groups", g -> g.getIntValue("customerId") == b.getIntValue("id")).size() - d.rows("groups", g -> g.getIntValue("customerId") == a.getIntValue("id")).size());
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject u : stars.subList(0, Math.min(3, stars.size()))) {
				JSONObject v = d.customer(u, r.uid());
				v.put("clothesGroupPictures", d.pictures(d.rows("groups", g -> g.getIntValue("customerId") == u.getIntValue("id")), false));
				out.add(v);
			}
			return out;
		});
		s.a("/collocation/getDetail", r -> d.group(d.need("groups", r.i("clothesGroupId", 0), "搭配"), r.uid()));
		s.a("/collocation/collect", r -> { d.need("groups", r.i("clothesGroupId", 0), "搭配"); d.toggle("collect", r.user().getIntValue("id"), r.i("clothesGroupId", 0), true); return obj("clothesGroupId", r.i("clothesGroupId", 0)); });
		s.a("/collocation/uncollect", r -> { d.toggle("collect", r.user().getIntValue("id"), r.i("clothesGroupId", 0), false); return null; });
		// the "my da" grids page these two by 12 (MatchListFragment2, MyClothesGroupListFragment2)
		s.a("/collocation/getClothesGroupCollectByPage", r -> { int me = r.user().getIntValue("id"); r.p.putIfAbsent("pageSize", "12"); return StubServer.page(r, d.pictures(d.rows("groups", g -> d.has("collect", me, g.get("id"))), false)); });
		s.a("/collocation/getMyClothesGroupByPage", r -> { int me = r.user().getIntValue("id"); r.p.putIfAbsent("pageSize", "12"); return StubServer.page(r, d.pictures(newest(d.rows("groups", g -> g.getIntValue("customerId") == me)), false)); });
		s.a("/collocation/saveCollocation", r -> {
			JSONObject u = r.user();
			String pic = r.files.containsKey("file") ? r.files.get("file") : d.upload(r.s("fileName").isEmpty() ? "photo" : r.s("fileName"));
			JSONArray labels = new JSONArray(), goods = new JSONArray();
			for (String l : r.s("labels").split(",")) if (!l.trim().isEmpty()) labels.add(l.trim());
			for (String g : r.s("goodsIds").split(",")) if (!g.trim().isEmpty()) goods.add(Integer.parseInt(g.trim()));
			JSONObject g = d.add("groups", obj("customerId", u.get("id"), "type", r.i("type", 1), "title", r.s("title"), "remark", r.s("comment"), "createTime", today(),
					"labels", labels, "goodsIds", goods, "pictures", new JSONArray(Collections.singletonList(pic)), "w", r.i("w", 480), "h", r.i("h", 640)));
			return d.group(g, u.getIntValue("id"));
		});

		// ---- goods ----
		s.a("/goods/getDetailByGoodsId", r -> {
			JSONObject g = d.need("goods", r.i("goodsID", 0), "商品");
			JSONObject v = d.goods(g, r.uid());
			v.put("clothesGroupPictures", d.pictures(d.rows("groups", x -> x.getJSONArray("goodsIds").contains(g.get("id"))), false));
			return v;
		});
		s.a("/goods/getMoreClothesGroupForGoodsByPage", r -> StubServer.page(r, d.pictures(d.rows("groups", x -> x.getJSONArray("goodsIds").contains(r.i("goodsID", 0))), false)));
		s.a("/goods/focusOn", r -> { d.need("goods", r.i("goodsId", 0), "商品"); d.toggle("love", r.user().getIntValue("id"), r.i("goodsId", 0), true); return obj("goodsId", r.i("goodsId", 0)); });
		s.a("/goods/uncollect", r -> { d.toggle("love", r.user().getIntValue("id"), r.i("goodsId", 0), false); return null; });
		s.a("/goods/getGoodsByTypeAndPage", r -> StubServer.page(r, goods(d, r, g -> g.getString("type").equals(r.s("type")))));
		s.a("/goods/getAllGoods", r -> StubServer.page(r, goods(d, r, g -> true)));
		s.a("/goods/getAlternativeGoods", r -> {
			JSONObject of = d.need("goods", r.i("goodsId", 0), "商品");
			return StubServer.page(r, goods(d, r, g -> g.getIntValue("type") == of.getIntValue("type") && g != of));
		});
		s.a("/goods/getLovingGoodsByPageAndType", r -> {
			int me = r.user().getIntValue("id");
			return StubServer.page(r, goods(d, r, g -> d.has("love", me, g.get("id")) && (r.i("type", -1) == -1 || g.getIntValue("type") == r.i("type", -1))));
		});

		// ---- cart ----
		s.a("/shoppingCar/add", r -> {
			int me = r.user().getIntValue("id");
			JSONObject info = JSON.parseObject(r.s("goodsInfo"));
			JSONArray skus = info.getJSONArray("goodskuid"), nums = info.getJSONArray("num");
			if (skus == null || skus.isEmpty()) throw new Fail("请选择商品");
			JSONObject last = null;
			for (int i = 0; i < skus.size(); i++) {
				int sku = skus.getIntValue(i), num = nums == null || nums.size() <= i ? 1 : nums.getIntValue(i);
				d.sku(sku);
				last = null;
				for (JSONObject row : d.rows("cart", x -> x.getIntValue("customerId") == me && x.getIntValue("goodsSKUId") == sku && x.getString("groupId").equals(info.getString("groupId")))) last = row;
				if (last != null) last.put("num", last.getIntValue("num") + num);
				else last = d.add("cart", obj("customerId", me, "groupId", info.getString("groupId"), "collocationId", info.getString("collocationId"), "goodsSKUId", sku, "num", num));
			}
			return cartRow(d, last);
		});
		s.a("/shoppingCar/load", r -> {
			int me = r.user().getIntValue("id");
			Map<String, JSONObject> beans = new java.util.LinkedHashMap<String, JSONObject>();
			for (JSONObject row : d.rows("cart", x -> x.getIntValue("customerId") == me)) {
				JSONObject bean = beans.get(row.getString("groupId"));
				if (bean == null) {
					JSONObject g = d.get("groups", row.getIntValue("groupId"));
					beans.put(row.getString("groupId"), bean = obj("groupId", row.getIntValue("groupId"), "collocationName", g == null ? "单品" : d.sceneName(g.getIntValue("type")) + "搭配",
							"titleDesc", g == null ? "" : g.getString("remark"), "groupPicUrl", g == null ? "" : g.getJSONArray("pictures").get(0),
							"collocationPicUrl", g == null ? "" : g.getJSONArray("pictures").get(0), "originalPrice", 0.0, "groupPrice", 0.0, "shoppingList", new JSONArray()));
				}
				JSONObject v = cartRow(d, row);
				bean.getJSONArray("shoppingList").add(v);
				bean.put("originalPrice", bean.getDoubleValue("originalPrice") + v.getDoubleValue("goodsSKUPrice") * v.getIntValue("num"));
				bean.put("groupPrice", bean.getDoubleValue("groupPrice") + v.getDoubleValue("groupPrice") * v.getIntValue("num"));
			}
			return StubServer.page(r, new ArrayList<JSONObject>(beans.values()));
		});
		s.a("/shoppingCar/deleteMatcherOfCars", r -> { int me = r.user().getIntValue("id"); d.table("cart").values().removeIf(x -> x.getIntValue("customerId") == me && x.getString("groupId").equals(r.s("matcherId"))); return null; });
		s.a("/shoppingCar/deleteGoodsOfMatcherInCars", r -> {
			int me = r.user().getIntValue("id");
			d.table("cart").values().removeIf(x -> x.getIntValue("customerId") == me && x.getString("groupId").equals(r.s("matcherId")) && x.getString("goodsSKUId").equals(r.s("goodsId")));
			return null;
		});

		// ---- orders ----
		s.a("/order/submit", r -> order(d, r, true));
		s.a("/order/immediatelyBuy", r -> order(d, r, false));
		s.a("/order/getcustomerorder", r -> {
			int me = r.user().getIntValue("id"), status = r.i("status", -1);
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject o : newest(d.rows("orders", o -> o.getIntValue("customerId") == me && (status == -1 || o.getIntValue("status") == status)))) {
				JSONObject g = d.get("groups", o.getIntValue("groupId"));
				out.add(obj("id", o.get("id"), "orderNo", o.get("orderNo"), "imagePath", image(d, o), "name", g == null ? "单品" : g.getString("remark"), "price", String.valueOf(o.getDoubleValue("amount")),
						"realpaid", String.valueOf(o.getDoubleValue("paidAmount")), "maxEarnInter", String.valueOf(o.getIntValue("receiveIntegral")), "status", o.get("status")));
			}
			return StubServer.page(r, out);
		});
		s.a("/order/getorderbyid", r -> {
			JSONObject o = myOrder(d, r, r.i("custOrderId", 0)), a = d.get("addresses", o.getIntValue("addressId")), g = d.get("groups", o.getIntValue("groupId"));
			JSONObject c = g == null ? null : d.get("users", g.getIntValue("customerId"));
			JSONObject order = obj("id", o.get("id"), "orderNo", o.get("orderNo"), "status", o.getString("status"), "receiverName", a == null ? "" : a.get("receiver"), "tel", a == null ? "" : a.get("cellphone"),
					"deliveryAddress", a == null ? "" : d.address(a).get("detail"), "paidAmount", String.valueOf(o.getDoubleValue("paidAmount")), "paidInter", String.valueOf(o.getIntValue("paidInter")),
					"receiveIntegral", String.valueOf(o.getIntValue("receiveIntegral")), "amount", String.valueOf(o.getDoubleValue("amount")));
			JSONObject matcher = obj("name", g == null ? "单品" : d.sceneName(g.getIntValue("type")) + "搭配", "remark", g == null ? "" : g.getString("remark"), "matcherPrice", o.getDoubleValue("amount"),
					"image", image(d, o), "coordinatorInfo", obj("head", c == null ? "" : c.getString("photoPath"), "name", c == null ? "" : c.getString("customerName")));
			JSONArray items = new JSONArray();
			for (Object x : o.getJSONArray("items")) {
				JSONObject it = (JSONObject) x, sku = d.sku(it.getIntValue("skuId")), goods = d.get("goods", sku.getIntValue("goodsId"));
				items.add(obj("image", sku.get("goodsSkupath"), "price", it.get("price"), "num", it.get("num"), "SKUName", goods.getString("goodsName") + " " + sku.get("colour") + " " + sku.get("commonSize")));
			}
			return obj("order", order, "matcherInfo", matcher, "goodsInfo", items);
		});
		s.a("/order/cancelOrder", r -> {
			JSONObject o = myOrder(d, r, r.i("orderNo", 0));
			if (o.getIntValue("status") != UNPAID) throw new Fail("订单不能取消");
			o.put("status", CANCELLED);
			return null;
		});
		s.a("/order/saveConsumeIntegral", r -> {
			JSONObject u = r.user(), o = myOrder(d, r, r.i("orderNo", 0));
			int points = r.i("consumeIntegral", 0);
			if (o.getIntValue("status") != UNPAID) throw new Fail("订单状态不对");
			if (points < 0 || points > u.getIntValue("integration")) throw new Fail("积分不足");
			// Paying fully with points needs (points already paid + these points) × 4 ≥ amount in
			// cents. For amount 25.00, that is 2500 cents, so 625 points. The order then counts as
			// paid and goes straight to SENT, with no shipping step.
			if ("1".equals(r.s("fullPaidByIntegral")) && (o.getIntValue("paidInter") + points) * 4 < Math.round(o.getDoubleValue("amount") * 100)) throw new Fail("积分不足");
			u.put("integration", u.getIntValue("integration") - points);
			o.put("paidInter", o.getIntValue("paidInter") + points);
			if (points > 0) d.add("records", obj("customerId", u.get("id"), "title", "订单" + o.get("orderNo") + "抵扣", "amount", -points, "time", today()));
			if ("1".equals(r.s("fullPaidByIntegral"))) {
				o.put("paidAmount", o.get("amount"));
				o.put("status", SENT);
			}
			return null;
		});
		s.a("/order/uporderstatus", r -> {
			JSONObject u = r.user(), o = myOrder(d, r, r.i("custOrderId", 0));
			if (o.getIntValue("status") != SENT && o.getIntValue("status") != PAID) throw new Fail("订单状态不对");
			o.put("status", RECEIVED);
			u.put("integration", u.getIntValue("integration") + o.getIntValue("receiveIntegral"));
			d.add("records", obj("customerId", u.get("id"), "title", "订单" + o.get("orderNo") + "收货", "amount", o.getIntValue("receiveIntegral"), "time", today()));
			return customerOrder(o);
		});
		// The request is echoed back with a fixed state. No courier is asked.
		s.a("/user/searchExpress", r -> obj("expressCompany", r.s("expressCompany"), "expressNumber", r.s("expressNumber"), "state", "运输中"));
		s.a("/order/pay/ordersign", r -> { throw new Fail("不支持在线支付"); });

		// ---- returns ----
		s.a("/order/service/getReasons", r -> d.cat.getJSONArray("returnReasons"));
		s.a("/basedata/express/getAll", r -> d.cat.getJSONArray("express"));
		s.a("/order/service/startBack", r -> {
			JSONObject u = r.user(), o = myOrder(d, r, r.i("orderId", 0));
			if (o.getIntValue("status") != RECEIVED) throw new Fail("该订单不能退货");
			JSONArray pics = new JSONArray(new ArrayList<Object>(r.files.values()));
			// The return is created already passed (status 1). submitExpress then takes it from 1
			// to 2.
			return d.add("returns", obj("customerId", u.get("id"), "orderId", o.get("id"), "returnReasonId", r.i("returnReasonId", 0), "message", r.s("message"), "quantity", r.i("quantity", 1),
					"serviceType", r.s("serviceType"), "pictures", pics, "status", 1));
		});
		s.a("/order/service/backList", r -> {
			int me = r.user().getIntValue("id");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject b : newest(d.rows("returns", b -> b.getIntValue("customerId") == me))) out.add(backDetail(d, b));
			return out;
		});
		s.a("/order/service/backInfo", r -> backDetail(d, myReturn(d, r, r.i("customerOrderServiceId", 0))));
		s.a("/order/service/submitExpress", r -> {
			JSONObject b = myReturn(d, r, r.i("custOrderServiceId", 0));
			if (b.getIntValue("status") != 1) throw new Fail("退货单状态不对");
			if (r.s("expressNo").isEmpty()) throw new Fail("请填写快递单号");
			b.put("expressId", r.s("expressId"));
			b.put("expressNo", r.s("expressNo"));
			b.put("expressMessage", r.s("message"));
			b.put("status", 2);
			return obj("id", b.get("id"), "status", 2);
		});

		// ---- addresses and areas ----
		s.a("/basedata/area/getByParent", r -> d.rows("areas", a -> a.getString("pId").equals(r.s("pId"))));
		s.a("/user/deliveryAddress/getAll", r -> { int me = r.user().getIntValue("id"); List<JSONObject> out = new ArrayList<JSONObject>(); for (JSONObject a : d.rows("addresses", a -> a.getIntValue("customerId") == me)) out.add(d.address(a)); return out; });
		s.a("/user/deliveryAddress/getDefault", r -> { int me = r.user().getIntValue("id"); List<JSONObject> out = new ArrayList<JSONObject>(); for (JSONObject a : d.rows("addresses", a -> a.getIntValue("customerId") == me && a.getBooleanValue("isDefault"))) out.add(d.address(a)); return out; });
		s.a("/user/deliveryAddress/get", r -> d.address(myAddress(d, r, r.i("id", 0))));
		s.a("/user/deliveryAddress/add", r -> address(d, r, obj("customerId", r.user().get("id"), "isDefault", false), "provinceId", "cityId", "districtId"));
		s.a("/user/deliveryAddress/update", r -> {
			JSONObject a = myAddress(d, r, r.i("Id", 0));
			if ("1".equals(r.s("isDel")) || "true".equals(r.s("isDel"))) { d.table("addresses").remove(a.getIntValue("id")); return null; }
			return address(d, r, a, "ProvinceId", "CityId", "DistrictId");
		});
		s.a("/user/deliveryAddress/remove", r -> {
			JSONObject a = myAddress(d, r, r.i("id", 0));
			d.table("addresses").remove(a.getIntValue("id"));
			if (a.getBooleanValue("isDefault")) for (JSONObject x : d.rows("addresses", x -> x.get("customerId").equals(a.get("customerId")))) { x.put("isDefault", true); break; }
			return null;
		});
		s.a("/user/deliveryAddress/setDefault", r -> {
			JSONObject a = myAddress(d, r, r.i("id", 0));
			for (JSONObject x : d.rows("addresses", x -> x.get("customerId").equals(a.get("customerId")))) x.put("isDefault", x == a);
			return d.address(a);
		});

		// ---- community ----
		s.a("/community/getToken", r -> obj("tokenString", "stub-token-" + r.s("customerId") + "-" + r.session().id.substring(0, 8), "userName", r.s("userName")));
		s.a("/community/getCommunityFirstPageByType", r -> {
			Map<String, JSONObject> pages = new java.util.LinkedHashMap<String, JSONObject>();
			for (Object o : d.cat.getJSONArray("communityTypes")) {
				JSONObject t = (JSONObject) o;
				JSONObject p = pages.computeIfAbsent(t.getString("parentName"), k -> obj("parentTypes", obj("name", k), "pictureUrl", t.get("pictureUrl"), "communities", new JSONArray(), "types", new JSONArray()));
				p.getJSONArray("types").add(obj("name", t.get("name"), "values", t.get("values")));
				for (JSONObject c : d.rows("communities", c -> c.getString("type").equals(t.getString("values")))) p.getJSONArray("communities").add(community(d, c));
			}
			return new ArrayList<JSONObject>(pages.values());
		});
		s.a("/community/getAllByPageAndType", r -> StubServer.page(r, communities(d, c -> c.getString("type").equals(r.s("type")))));
		s.a("/community/getAllByPage", r -> StubServer.page(r, communities(d, c -> true)));
		s.a("/community/getByUser", r -> StubServer.page(r, communities(d, c -> c.getString("createrId").equals(r.s("customerId")))));
		s.a("/community/addUser", r -> { d.need("communities", r.i("communityId", 0), "圈子"); d.toggle("member", r.user().getIntValue("id"), r.i("communityId", 0), true); return null; });
		s.a("/community/deleteUser", r -> { d.toggle("member", r.user().getIntValue("id"), r.i("communityId", 0), false); return null; });
		s.a("/community/deleteUsers", r -> {
			JSONObject c = myCommunity(d, r);
			for (String id : r.s("customerIds").split(",")) d.toggle("member", Integer.parseInt(id.trim()), c.get("id"), false);
			return null;
		});
		s.a("/community/delete", r -> { d.table("communities").remove(myCommunity(d, r).getIntValue("id")); return null; });
		s.a("/community/update", r -> {
			JSONObject c = myCommunity(d, r);
			for (String k : new String[] { "name", "remark", "notice" }) if (r.p.containsKey(k)) c.put(k, r.s(k));
			return community(d, c);
		});
		s.a("/community/pic/get", r -> {
			JSONObject c = d.need("communities", r.i("communityId", 0), "圈子");
			List<Object> pics = new ArrayList<Object>();
			for (Object f : c.getJSONArray("files")) if (((JSONObject) f).getIntValue("type") == 1) pics.add(f);
			return StubServer.page(r, pics);
		});
		s.a("/community/add2", r -> {
			JSONObject u = r.user();
			if (r.s("name").trim().isEmpty()) throw new Fail("请填写内容");
			JSONArray files = new JSONArray();
			if (r.files.containsKey("pics")) files.add(obj("type", 1, "url", r.files.get("pics"), "voiceLength", 0));
			if (r.files.containsKey("vcs")) files.add(obj("type", 2, "url", r.files.get("vcs"), "voiceLength", r.s("voiceLength")));
			JSONObject c = d.add("communities", obj("name", r.s("name"), "remark", r.s("remark"), "type", r.s("type"), "createrId", u.get("id"), "files", files));
			d.toggle("member", u.getIntValue("id"), c.get("id"), true);
			return community(d, c);
		});
	}

	// ---- helpers ----

	static Object code(Store d, Req r, String purpose) {
		if (!r.s("cellPhone").matches("1\\d{10}")) throw new Fail("手机号格式不对");
		d.issueCode(r.s("cellPhone"));
		r.session().codePhone = r.s("cellPhone");
		r.session().codeFor = purpose;
		r.session().okPhone = null;
		return null;
	}

	static Object checkCode(Store d, Req r, String purpose) {
		String phone = r.p.containsKey("cellPhone") ? r.s("cellPhone") : r.session().codePhone;
		String code = phone == null ? null : d.codes.get(phone);
		// The code must match the phone and the purpose stored by code(). A code issued for
		// "regist" therefore fails a "forget" or "bind" check.
		if (code == null || !code.equals(r.s("validateCode")) || !phone.equals(r.session().codePhone) || !purpose.equals(r.session().codeFor)) throw new Fail("验证码错误");
		r.session().okPhone = phone;
		return obj("cellPhone", phone);
	}

	static JSONObject figure(Store d, JSONObject u) {
		JSONObject f = d.get("figures", u.getIntValue("id"));
		if (f == null) {
			f = d.put("figures", obj("id", u.get("id")));
			for (Object o : d.cat.getJSONArray("figureTypes")) f.put(((JSONObject) o).getString("key"), ((JSONObject) o).get("defaultVal"));
		}
		return f;
	}

	static List<JSONObject> newest(List<JSONObject> rows) { Collections.reverse(rows); return rows; }

	static List<JSONObject> hot(Store d, List<JSONObject> groups) {
		groups.sort((a, b) -> d.countTo("collect", b.get("id")) - d.countTo("collect", a.get("id")));
		return groups;
	}

	static List<JSONObject> goods(Store d, Req r, java.util.function.Predicate<JSONObject> keep) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject g : d.rows("goods", keep)) out.add(d.goods(g, r.uid()));
		return out;
	}

	static JSONObject cartRow(Store d, JSONObject row) {
		JSONObject sku = d.sku(row.getIntValue("goodsSKUId")), g = d.get("goods", sku.getIntValue("goodsId"));
		return obj("id", row.get("id"), "goodsSKUId", row.get("goodsSKUId"), "goodsSKUGroupID", row.getIntValue("groupId"), "goodsSKUPrice", g.get("price"), "groupPrice", g.get("groupPrice"),
				"label", sku.getString("colour"), "size", sku.getString("commonSize"), "num", row.get("num"), "imagePath", sku.get("goodsSkupath"), "goodskuPicUrl", sku.get("goodsSkupath"));
	}

	/** goodsInfo = [{"shoppingcarsId":[..],"<groupId>":[sku ids],"goodsNumList":[..],"addressId":".."}] (the cart path) or without shoppingcarsId. */
	static JSONObject order(Store d, Req r, boolean fromCart) {
		JSONObject u = r.user(), info = JSON.parseArray(r.s("goodsInfo")).getJSONObject(0);
		int me = u.getIntValue("id");
		JSONObject a = myAddress(d, r, info.getIntValue("addressId"));
		String group = null;
		// The group is whichever remaining key keySet yields last. With no such key, skus is empty
		// and Fail is thrown before group.matches runs.
		for (String k : info.keySet()) if (!k.equals("shoppingcarsId") && !k.equals("goodsNumList") && !k.equals("addressId")) group = k;
		JSONArray skus = group == null ? new JSONArray() : info.getJSONArray(group), nums = info.getJSONArray("goodsNumList");
		if (skus.isEmpty()) throw new Fail("请选择商品");
		JSONArray items = new JSONArray();
		double amount = 0;
		for (int i = 0; i < skus.size(); i++) {
			JSONObject sku = d.sku(skus.getIntValue(i));
			int num = nums == null || nums.size() <= i ? 1 : nums.getIntValue(i);
			items.add(obj("skuId", sku.get("id"), "num", num, "price", sku.get("goodsSkugroupPrice")));
			amount += sku.getDoubleValue("goodsSkugroupPrice") * num;
		}
		if (fromCart && info.getJSONArray("shoppingcarsId") != null) for (Object id : info.getJSONArray("shoppingcarsId")) {
			JSONObject row = d.get("cart", Integer.parseInt(String.valueOf(id)));
			if (row != null && row.getIntValue("customerId") == me) d.table("cart").remove(row.getIntValue("id"));
		}
		JSONObject o = d.add("orders", obj("customerId", me, "groupId", group.matches("\\d+") ? Integer.parseInt(group) : 0, "items", items, "addressId", a.get("id"), "status", UNPAID,
				"amount", amount, "paidAmount", 0.0, "paidInter", 0, "receiveIntegral", (int) (amount / 10), "orderTime", today()));
		o.put("orderNo", "OD" + o.get("id"));
		return customerOrder(o);
	}

	static JSONObject customerOrder(JSONObject o) {
		return obj("id", o.get("id"), "customerOrderNo", o.get("orderNo"), "customerId", o.get("customerId"), "status", o.get("status"), "amount", o.get("amount"), "paidAmount", o.get("paidAmount"));
	}

	static String image(Store d, JSONObject o) {
		JSONObject g = d.get("groups", o.getIntValue("groupId"));
		return g != null ? g.getJSONArray("pictures").getString(0) : d.sku(o.getJSONArray("items").getJSONObject(0).getIntValue("skuId")).getString("goodsSkupath");
	}

	static JSONObject backDetail(Store d, JSONObject b) {
		JSONObject o = d.need("orders", b.getIntValue("orderId"), "订单"), g = d.get("groups", o.getIntValue("groupId")), back = d.cat.getJSONObject("returnAddress");
		JSONObject c = g == null ? null : d.get("users", g.getIntValue("customerId"));
		JSONArray paths = new JSONArray(), prices = new JSONArray(), names = new JSONArray();
		for (Object x : o.getJSONArray("items")) {
			JSONObject sku = d.sku(((JSONObject) x).getIntValue("skuId"));
			paths.add(sku.get("goodsSkupath"));
			prices.add(String.valueOf(sku.get("goodsSkugroupPrice")));
			names.add(d.get("goods", sku.getIntValue("goodsId")).getString("goodsName"));
		}
		return obj("customerOrderServiceId", b.get("id"), "orderId", o.get("id"), "status", b.get("status"), "receiver", back.get("receiver"), "telPhone", back.get("telPhone"), "address", back.get("address"),
				"daPeiName", g == null ? "单品" : d.sceneName(g.getIntValue("type")) + "搭配", "daPeiRemark", g == null ? "" : g.getString("remark"), "realityPay", String.valueOf(o.getDoubleValue("paidAmount")),
				"picturePath", image(d, o), "headerPath", c == null ? "" : c.getString("photoPath"), "skuPath", paths, "skuPrice", prices, "goodsName", names);
	}

	static JSONObject mine(Store d, Req r, String table, int id, String what) {
		JSONObject o = d.get(table, id);
		if (o == null || o.getIntValue("customerId") != r.user().getIntValue("id")) throw new Fail(what + "不存在");
		return o;
	}
	static JSONObject myOrder(Store d, Req r, int id) { return mine(d, r, "orders", id, "订单"); }
	static JSONObject myReturn(Store d, Req r, int id) { return mine(d, r, "returns", id, "退货单"); }
	static JSONObject myAddress(Store d, Req r, int id) { return mine(d, r, "addresses", id, "收货地址"); }
	static JSONObject myCommunity(Store d, Req r) {
		JSONObject c = d.need("communities", r.i("communityId", r.i("id", 0)), "圈子");
		if (c.getIntValue("createrId") != r.user().getIntValue("id")) throw new Fail("只有圈主可以操作");
		return c;
	}

	/** Fills an address from the form; email carries the postal code and addressAlias the place, as the app sends them. */
	static JSONObject address(Store d, Req r, JSONObject a, String p, String c, String di) {
		if (r.s("receiver").isEmpty() || r.s("address").isEmpty() || r.s("cellphone").isEmpty()) throw new Fail("请填写完整的收货信息");
		if (!a.containsKey("id")) d.add("addresses", a);
		a.put("provinceId", r.i(p, 0));
		a.put("cityId", r.i(c, 0));
		a.put("districtId", r.i(di, 0));
		for (String k : new String[] { "receiver", "address", "cellphone", "telphone", "postalcode", "email", "addressAlias" }) a.put(k, r.p.get(k));
		if (d.rows("addresses", x -> x.get("customerId").equals(a.get("customerId")) && x.getBooleanValue("isDefault")).isEmpty()) a.put("isDefault", true);
		return d.address(a);
	}

	static List<JSONObject> communities(Store d, java.util.function.Predicate<JSONObject> keep) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : newest(d.rows("communities", keep))) out.add(community(d, c));
		return out;
	}

	static JSONObject community(Store d, JSONObject c) {
		JSONObject u = d.get("users", c.getIntValue("createrId"));
		JSONObject v = Store.pick(c, "id", "name", "remark", "notice", "type", "createrId", "files");
		v.put("createrName", u == null ? "" : u.getString("customerName"));
		v.put("customerHeaderPicture", u == null ? "" : u.getString("photoPath"));
		v.put("lever", u != null && u.containsKey("level") ? u.getJSONObject("level").getString("name") : "");
		for (Object o : d.cat.getJSONArray("communityTypes")) if (((JSONObject) o).getString("values").equals(c.getString("type"))) v.put("chineseType", ((JSONObject) o).get("name"));
		v.put("memberCount", d.countTo("member", c.get("id")));
		return v;
	}

	static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }
}

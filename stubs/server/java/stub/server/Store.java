/*
 * Loads the catalogue resource with each "{base}" replaced by the server's base URL, then copies
 * its named arrays into tables keyed by row id, kept in insertion order. New rows take ids from
 * one counter starting at 1000, which upload names also advance. Relations are "kind:a:b" strings
 * in one set, and countTo counts every key of that kind ending in ":b". SKUs are computed, not
 * stored: for goods 7 with two colours and three sizes, colour 1 and size 2 give id 7*100 + 1*3 +
 * 2 = 705 with store fixed at 10, and sku() finds the goods again by id / 100.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's API server: the state of one run, in memory. Tables of JSON
 * objects by id (the catalogue's and what the app writes), relations as sets of "a:b" keys, and the
 * views that turn them into the beans the app parses.
 */
class Store {
	final String base;
	final JSONObject cat;
	final Map<String, Map<Integer, JSONObject>> tables = new HashMap<String, Map<Integer, JSONObject>>();
	final Map<Integer, String> passwords = new HashMap<Integer, String>();
	final Map<String, String> codes = new HashMap<String, String>();
	/** follow uid:uid, collect uid:group, love uid:goods, member uid:community, thumb uid:target, want uid:video, collectShop uid:shop */
	final Set<String> rel = new HashSet<String>();
	final Map<String, List<JSONObject>> comments = new HashMap<String, List<JSONObject>>();
	private final Random random = new Random();
	private int seq = 1000;

	Store(String base) {
		this.base = base;
		try (InputStream in = Store.class.getResourceAsStream("/stub-server/catalogue.json")) {
			cat = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		for (String t : new String[] { "customers:users", "goods:goods", "clothesGroups:groups", "shops:shops", "shopThemes:themes", "communities:communities", "subjects:subjects", "designers:designers", "areas:areas" }) {
			String[] n = t.split(":");
			for (Object o : cat.getJSONArray(n[0])) put(n[1], (JSONObject) o);
		}
	}

	Map<Integer, JSONObject> table(String name) { return tables.computeIfAbsent(name, k -> new LinkedHashMap<Integer, JSONObject>()); }
	JSONObject get(String table, int id) { return table(table).get(id); }
	JSONObject put(String table, JSONObject o) { table(table).put(o.getIntValue("id"), o); return o; }
	/** A new row with the next id. */
	JSONObject add(String table, JSONObject o) { o.put("id", ++seq); return put(table, o); }
	List<JSONObject> rows(String table, Predicate<JSONObject> keep) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject o : table(table).values()) if (keep.test(o)) out.add(o);
		return out;
	}
	JSONObject need(String table, int id, String what) { JSONObject o = get(table, id); if (o == null) throw new StubServer.Fail(what + "不存在"); return o; }

	boolean has(String kind, int a, Object b) { return rel.contains(kind + ":" + a + ":" + b); }
	boolean toggle(String kind, int a, Object b, boolean on) { return on ? rel.add(kind + ":" + a + ":" + b) : rel.remove(kind + ":" + a + ":" + b); }
	/** How many users have the relation to b (":b" side) or a has to anyone ("a:" side). */
	int countTo(String kind, Object b) { int n = 0; for (String k : rel) if (k.startsWith(kind + ":") && k.endsWith(":" + b)) n++; return n; }
	int countFrom(String kind, int a) { int n = 0; for (String k : rel) if (k.startsWith(kind + ":" + a + ":")) n++; return n; }

	String issueCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("stub server: verification code for " + phone + " is " + code);
		return code;
	}

	/** Stores an uploaded file by name; its picture is served at the returned URL. */
	String upload(String fileName) {
		String name = "up" + (++seq) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
		return base + "/img/" + name + ".png";
	}

	JSONObject userByLogin(String login) {
		for (JSONObject u : table("users").values()) if (login.equals(u.getString("loginName")) || login.equals(u.getString("cellPhone"))) return u;
		return null;
	}

	// ---- views: the beans the app parses ----

	/** User (login, user info). */
	JSONObject user(JSONObject u) {
		JSONObject v = pick(u, "id", "loginName", "cellPhone", "customerName", "sex", "signature", "roleId", "isDaPei", "integration", "coinNum");
		v.put("headerPath", u.getString("photoPath"));
		v.put("area", u.getString("areaName"));
		v.put("customerLevel", u.containsKey("level") ? u.getJSONObject("level").getString("name") : "");
		v.put("fansNumber", countTo("follow", u.getIntValue("id")));
		v.put("guanzhu", countFrom("follow", u.getIntValue("id")));
		return v;
	}

	/** Customer (coordinator pages, fans lists) as seen by viewer. */
	JSONObject customer(JSONObject u, int viewer) {
		int id = u.getIntValue("id");
		JSONObject v = pick(u, "id", "customerName", "photoPath", "signature", "roleId", "sex");
		v.put("level", u.containsKey("level") ? u.get("level") : obj("id", 0, "name", "新人"));
		v.put("area", obj("areaName", u.getString("areaName")));
		v.put("focunsOnNnumber", countFrom("follow", id));
		v.put("fansNumber", countTo("follow", id));
		v.put("focusOn", has("follow", viewer, id));
		v.put("fans", has("follow", id, viewer));
		return v;
	}

	/** ClothesGroupPicture: picture n of a clothes group. */
	JSONObject picture(JSONObject g, int n) {
		JSONObject c = get("users", g.getIntValue("customerId"));
		JSONObject v = obj("clothesGroupId", g.get("id"), "path", g.getJSONArray("pictures").get(n), "pictureName", g.getString("remark"), "customerId", g.get("customerId"));
		v.put("customerName", c == null ? "" : c.getString("customerName"));
		v.put("customerHeaderPicture", obj("path", c == null ? "" : c.getString("photoPath")));
		v.put("customerLevel", c != null && c.containsKey("level") ? c.get("level") : obj("id", 0, "name", "新人"));
		v.put("collect", countTo("collect", g.get("id")));
		v.put("totalMoney", money(g, "price"));
		v.put("collocationMoney", money(g, "groupPrice"));
		v.put("totalGroup", rows("groups", x -> x.getIntValue("customerId") == g.getIntValue("customerId")).size());
		v.put("w", g.get("w"));
		v.put("h", g.get("h"));
		return v;
	}

	List<JSONObject> pictures(List<JSONObject> groups, boolean all) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject g : groups) for (int i = 0; i < (all ? g.getJSONArray("pictures").size() : Math.min(1, g.getJSONArray("pictures").size())); i++) out.add(picture(g, i));
		return out;
	}

	double money(JSONObject g, String field) {
		double sum = 0;
		for (Object id : g.getJSONArray("goodsIds")) { JSONObject x = get("goods", ((Number) id).intValue()); if (x != null) sum += x.getDoubleValue(field); }
		return sum;
	}

	/** Goods with its SKUs (colour x size) as seen by viewer. */
	JSONObject goods(JSONObject g, int viewer) {
		JSONObject v = pick(g, "id", "type", "goodsName", "brandName", "price", "groupPrice", "onDate", "goodsProperties");
		JSONArray pics = g.getJSONArray("pictures");
		v.put("goodsGroupPicture", pics.get(0));
		v.put("goodsPicturePath", pics.get(0));
		JSONArray images = new JSONArray();
		for (Object p : pics) images.add(obj("pictureURL", p));
		v.put("goodsImages", images);
		v.put("goodsskuList", skus(g));
		v.put("isLove", has("love", viewer, g.get("id")));
		return v;
	}

	JSONArray skus(JSONObject g) {
		JSONArray out = new JSONArray();
		JSONArray colours = g.getJSONArray("colours"), sizes = g.getJSONArray("sizes");
		for (int c = 0; c < colours.size(); c++)
			for (int s = 0; s < sizes.size(); s++) {
				int id = g.getIntValue("id") * 100 + c * sizes.size() + s;
				out.add(obj("id", id, "goodsId", g.get("id"), "colour", colours.get(c), "commonSize", sizes.get(s), "standardSize", sizes.get(s),
						"goodsSkuprice", g.get("price"), "goodsSkugroupPrice", g.get("groupPrice"), "store", 10, "goodsSkupath", g.getJSONArray("pictures").get(0)));
			}
		return out;
	}

	/** The SKU with this id (goods id * 100 + index). */
	JSONObject sku(int skuId) {
		JSONObject g = need("goods", skuId / 100, "商品");
		for (Object s : skus(g)) if (((JSONObject) s).getIntValue("id") == skuId) return (JSONObject) s;
		throw new StubServer.Fail("商品规格不存在");
	}

	/** ClothesGroup (match detail) as seen by viewer. */
	JSONObject group(JSONObject g, int viewer) {
		JSONObject v = pick(g, "id", "customerId", "remark", "createTime", "type");
		JSONObject c = get("users", g.getIntValue("customerId"));
		v.put("roleId", c == null ? 0 : c.getIntValue("roleId"));
		v.put("typeName", sceneName(g.getIntValue("type")));
		v.put("isCollect", has("collect", viewer, g.get("id")));
		v.put("collect", has("collect", viewer, g.get("id")));
		v.put("clothesGroupPicture", obj("path", g.getJSONArray("pictures").get(0)));
		JSONArray labels = new JSONArray(), items = new JSONArray();
		for (Object l : g.getJSONArray("labels")) labels.add(obj("clothesGroupLabel", l));
		for (Object id : g.getJSONArray("goodsIds")) { JSONObject x = get("goods", ((Number) id).intValue()); if (x != null) items.add(goods(x, viewer)); }
		v.put("clothesGroupLabels", labels);
		v.put("itemList", items);
		v.put("customer", c == null ? null : customer(c, viewer));
		v.put("clothesGroupPictures", pictures(List.of(g), true));
		return v;
	}

	String sceneName(int type) {
		for (Object o : cat.getJSONArray("scenes")) if (((JSONObject) o).getIntValue("id") == type) return ((JSONObject) o).getString("name");
		return "";
	}

	/** DeliveryAddress. */
	JSONObject address(JSONObject a) {
		JSONObject v = (JSONObject) a.clone();
		String text = "";
		for (String k : new String[] { "province", "city", "district" }) {
			JSONObject area = get("areas", a.getIntValue(k + "Id"));
			v.put(k, obj("id", a.getIntValue(k + "Id"), "areaName", area == null ? "" : area.getString("areaName")));
			text += area == null ? "" : area.getString("areaName");
		}
		v.put("detail", text + a.getString("address"));
		return v;
	}

	static JSONObject pick(JSONObject from, String... keys) {
		JSONObject v = new JSONObject(true);
		for (String k : keys) if (from.containsKey(k)) v.put(k, from.get(k));
		return v;
	}

	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
		return o;
	}
}

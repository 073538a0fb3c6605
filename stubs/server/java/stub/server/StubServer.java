package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * A stand-in for the app's API server (the real one can't be had). It does the real work for one
 * run, in memory: accounts with verification codes, sessions by cookie, and what the app writes
 * (addresses, cart, orders, returns, follows, collects, likes, posts, comments, figures,
 * reservations); the catalogue comes from resources/stub-server/catalogue.json.
 * Family A (OudaHttpRequestClient, Api*Request) answers MobileJsonEntity's envelope; family B
 * (Volley JsonRequest, ApiUrls; paths in RoutesB) answers {"status":1,"msg":"","data":X,"response":X}.
 * Pictures: any GET whose path names a .png (whatever host, leading slashes or "@300w" suffix the
 * screens add) answers a small generated PNG; pictures() lists the paths asked for. Family A
 * answers its pictures as paths the screens put after their image hosts (see relative). WeChat's /sns/oauth2/access_token answers the code as the openid.
 */
public class StubServer {

	/** One request: its parameters from the query, a form, a multipart body or a JSON body. */
	public static class Req {
		public String path;
		public final Map<String, String> p = new HashMap<String, String>();
		public final Map<String, String> files = new HashMap<String, String>();
		public JSONObject json = new JSONObject();
		/** The envelope's status on success (forget/telValidate: 1 = no such user). */
		public int status;
		Session session;
		Store store;

		public String s(String k) { String v = p.get(k); return v == null ? "" : v; }
		public int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return def; } }
		/** The logged-in user, or a failure with status 1 (not logged in). */
		public JSONObject user() { JSONObject u = session == null ? null : store.get("users", session.uid); if (u == null) throw new Fail("请先登录", 1); return u; }
		public int uid() { return session == null ? 0 : session.uid; }
		public Session session() { return session; }
	}

	/** Per-cookie state. */
	public static class Session {
		final String id = UUID.randomUUID().toString().replace("-", "");
		int uid;
		String codePhone, codeFor, okPhone;
		boolean pwdOk;
	}

	/** A refused request: family A answers success:false with the message, family B status 0. */
	public static class Fail extends RuntimeException {
		final int status;
		public Fail(String msg) { this(msg, 0); }
		public Fail(String msg, int status) { super(msg); this.status = status; }
	}

	/** A family-A list answer, already paged. */
	public static class Page {
		final List<?> list; final int total, page, size;
		Page(List<?> list, int total, int page, int size) { this.list = list; this.total = total; this.page = page; this.size = size; }
	}

	public interface Handler { Object handle(Req r) throws Exception; }

	static final String COOKIE = "OUDASESSION";
	private final HttpServer http;
	final Store store;
	final Map<String, Handler> routesA = new HashMap<String, Handler>(), routesB = new HashMap<String, Handler>();
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private final List<String> pictures = java.util.Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Family A's screens put an image host before every picture they read: "img/x.png" after the
	 * hosts that end in '/', "/img/x.png" for HomePageAdvertising's picture1..5 (hosts without it).
	 * The release's downloadUrl is opened as it is, so it stays a full address.
	 */
	private final ValueFilter relative = this::relative;

	private Object relative(Object owner, String name, Object v) {
		if (v instanceof List && !((List<?>) v).isEmpty() && ((List<?>) v).get(0) instanceof String) { // lists of paths (skuPath); ListSerializer calls no filter
			JSONArray a = new JSONArray();
			for (Object e : (List<?>) v) a.add(relative(owner, name, e));
			return a;
		}
		return v instanceof String && ((String) v).startsWith(baseUrl() + "/img/") && !"downloadUrl".equals(name)
				? ((String) v).substring(baseUrl().length() + (name.matches("picture[1-5]") ? 0 : 1)) : v;
	}

	private StubServer(HttpServer http) {
		this.http = http;
		this.store = new Store(baseUrl());
		RoutesA.register(this);
		RoutesB.register(this);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
	}

	public static StubServer start(int port) throws IOException {
		return new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
	}

	public String baseUrl() { return "http://127.0.0.1:" + port(); }
	public int port() { return http.getAddress().getPort(); }
	public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

	/** The picture paths asked for so far, in order. */
	public List<String> pictures() { return new ArrayList<String>(pictures); }

	/** The last verification code issued for a phone (also printed to stdout when issued). */
	public String lastCode(String phone) { return store.codes.get(phone); }

	void a(String path, Handler h) { routesA.put(path, h); }
	void b(String path, Handler h) { routesB.put(path, h); }

	/** Pages a list by currentPage/page/pageIndex/pageno/curpage and pageSize/pagesize (default 10). */
	static Page page(Req r, List<?> all) {
		int page = Math.max(1, r.i("currentPage", r.i("page", r.i("pageIndex", r.i("pageno", r.i("curpage", 1))))));
		int size = Math.max(1, r.i("pageSize", r.i("pagesize", 10)));
		int from = Math.min(all.size(), (page - 1) * size);
		return new Page(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))), all.size(), page, size);
	}

	/** Session from the cookie (any number of Cookie headers; HttpClient's store and the app's header may both send one). */
	private Session session(HttpExchange ex) {
		Session found = null;
		for (String h : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<String>()))
			for (String c : h.split("[;,]")) {
				String[] kv = c.trim().split("=", 2);
				Session s = kv.length == 2 && kv[0].equals(COOKIE) ? sessions.get(kv[1]) : null;
				if (s != null && (found == null || found.uid == 0)) found = s;
			}
		return found;
	}

	/** Logs the session in as uid under a fresh cookie (Login/ThirdLogin read the first Set-Cookie). */
	void login(Req r, int uid) {
		Session s = new Session();
		s.uid = uid;
		sessions.put(s.id, s);
		r.session = s;
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		try {
			if (path.contains(".png")) { pictures.add(path); send(ex, 200, "image/png", png(path)); return; }
			Req r = new Req();
			r.store = store;
			parse(ex, r);
			// WeChat's code-for-openid exchange (WXContext.getOpenid, address from weixin.api): the WeChat stand-in's code is the open id
			if (path.equals("/sns/oauth2/access_token")) { send(ex, 200, "application/json", JSON.toJSONString(Store.obj("access_token", "wxtoken-" + r.s("code"), "expires_in", 7200, "openid", r.s("code"))).getBytes(StandardCharsets.UTF_8)); return; }
			Session before = r.session = session(ex);
			if (r.session == null) { r.session = new Session(); sessions.put(r.session.id, r.session); }
			boolean familyA = routesA.containsKey(path);
			if (!familyA && r.session.uid == 0 && store.get("users", r.json.getIntValue("customerId")) != null) r.session.uid = r.json.getIntValue("customerId");
			Handler h = familyA ? routesA.get(path) : routesB.get(path);
			if (h == null) { send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8)); return; }
			JSONObject out;
			try {
				Object v;
				synchronized (store) { v = h.handle(r); }
				out = familyA ? envelope(v, null, r.status) : answerB(v, null, 1);
			} catch (Fail f) {
				out = familyA ? envelope(null, f.getMessage(), f.status) : answerB(null, f.getMessage(), 0);
			}
			if (r.session != before) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.session.id + "; Path=/");
			send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(out, familyA ? relative : null, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** MobileJsonEntity's envelope: a value becomes a one-element resource, a list or Page the resource with its counts. */
	static JSONObject envelope(Object v, String error, int status) {
		Page pg = v instanceof Page ? (Page) v : null;
		List<?> list = pg != null ? pg.list : v instanceof List ? (List<?>) v : v == null ? new ArrayList<Object>() : java.util.Collections.singletonList(v);
		JSONObject o = new JSONObject();
		o.put("success", error == null);
		o.put("exceptionMessage", error == null ? "" : error);
		o.put("status", status);
		o.put("resource", new JSONArray(new ArrayList<Object>(list)));
		o.put("totalCount", pg != null ? pg.total : list.size());
		o.put("currentCount", list.size());
		o.put("currentPage", pg != null ? pg.page : 1);
		o.put("pageSize", pg != null ? pg.size : list.size());
		return o;
	}

	/** Family B: a Page becomes {result, currentPage, totalCount, pageSize}; the payload sits under both data and response. */
	static JSONObject answerB(Object v, String error, int status) {
		if (v instanceof Page) {
			Page pg = (Page) v;
			JSONObject d = new JSONObject();
			d.put("result", pg.list);
			d.put("currentPage", pg.page);
			d.put("totalCount", pg.total);
			d.put("pageSize", pg.size);
			v = d;
		}
		JSONObject o = new JSONObject();
		o.put("status", status);
		o.put("msg", error == null ? "" : error);
		o.put("data", v == null ? new JSONObject() : v);
		o.put("response", v == null ? new JSONObject() : v);
		return o;
	}

	private static void parse(HttpExchange ex, Req r) throws IOException {
		String q = ex.getRequestURI().getRawQuery();
		if (q != null) form(q, r.p, false);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim(), r);
		else if (body.length > 0 && (type.contains("json") || body[0] == '{')) {
			r.json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
			JSONObject params = r.json.getJSONObject("params");
			for (Map<String, Object> m : params == null ? List.of(r.json) : List.of(r.json, params))
				for (Map.Entry<String, Object> e : m.entrySet()) if (!(e.getValue() instanceof JSONObject)) r.p.put(e.getKey(), e.getValue() instanceof JSONArray ? ((JSONArray) e.getValue()).toJSONString() : String.valueOf(e.getValue()));
		} else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p, true);
	}

	/** k=v&k=v; GET queries arrive raw (not URL-encoded), so a value is decoded only when it decodes cleanly. */
	private static void form(String s, Map<String, String> into, boolean encoded) {
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int eq = kv.indexOf('=');
			String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
			try { k = URLDecoder.decode(k, StandardCharsets.UTF_8); v = encoded || v.contains("%") ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v; } catch (IllegalArgumentException e) { /* keep raw */ }
			into.put(k, v);
		}
	}

	/** Text parts become parameters; a file part is accepted and stored by name (its picture is then served under /img/). */
	private static void multipart(byte[] body, String boundary, Req r) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0) continue;
			String h = part.substring(0, head), v = part.substring(head + 4);
			if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(h), file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
			if (!name.find()) continue;
			if (file.find()) r.files.put(r.files.containsKey(name.group(1)) ? name.group(1) + "#" + r.files.size() : name.group(1), r.store.upload(file.group(1))); // several files may share a name
			else r.p.put(name.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream o = ex.getResponseBody()) { o.write(b); }
	}

	/** A 16x16 PNG of one colour taken from the name. */
	static byte[] png(String name) throws IOException {
		int rgb = name.hashCode() | 0x404040;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < 16; y++) { raw.write(0); for (int x = 0; x < 16; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); } }
		Deflater d = new Deflater();
		d.setInput(raw.toByteArray());
		d.finish();
		byte[] buf = new byte[4096];
		int n = d.deflate(buf);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		java.io.DataOutputStream o = new java.io.DataOutputStream(out);
		o.writeInt(data.length);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		o.write(t);
		o.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		o.writeInt((int) crc.getValue());
	}

	public static void main(String[] args) throws IOException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stub server at " + s.baseUrl());
	}
}

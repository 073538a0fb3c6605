/*
 * Sends HTTP requests to the server through one shared singleton and returns the response bodies,
 * either as raw JSON strings or, for the two login calls, as MobileJsonEntity objects filled by
 * reflection. Every request first passes through setCookie(HttpMessage), which attaches the
 * session cookie held in the static _cookie. The login methods set that cookie from the response
 * on success and clear it on failure, so later requests carry a session only after a successful
 * login. URLs pass through OudaHttpRequestUrl.onServer before they run. The public RequestGet and
 * RequestPost methods send their responses through response2MobileEntity, which replaces any
 * non-200 body with a failure JSON object.
 */
package com.dorvonia.ouda.android.api.core;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.User;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class OudaHttpRequestClient {
	/**
	 * Created when the class initializes, and its instance initializer builds the client below, so
	 * getSingle always returns an instance whose client is ready.
	 */
	private static OudaHttpRequestClient oudaHttpRequestClient=new OudaHttpRequestClient();
	/**
	 * One client per instance, backed by a thread-safe connection manager so the singleton can
	 * serve calls from several threads at once.
	 */
	private HttpClient client=this.getThreadSafeClient();
	/**
	 * Shared by every request from every thread, and an empty string means no session.
	 * setCookie(HttpMessage) calls equals on it, so it must not be set to null.
	 */
	public static String _cookie="";
	private void OudaHttpRequest(){
	}
	public static OudaHttpRequestClient getSingle(){
		return oudaHttpRequestClient;		
	}

	public static String getCookie() {
		return _cookie;
	}

	public static void setCookie(String cookie) {
		_cookie = cookie;
	}

	/**
	 * Adds a charset header to every request, and the Cookie header only when a session is held;
	 * setHeader replaces any Cookie header already on the message.
	 */
	private void setCookie(HttpMessage request){
		request.addHeader("charset","UTF-8");
		if(!_cookie.equals(""))
			request.setHeader("Cookie", _cookie);
	}
	
	/**
	 * Builds a throwaway default client only to borrow its default parameters and scheme registry,
	 * then returns a second client that uses those parameters over a ThreadSafeClientConnManager.
	 */
	private DefaultHttpClient getThreadSafeClient(){		
		DefaultHttpClient client=new DefaultHttpClient();
		ClientConnectionManager mgr=client.getConnectionManager();
		HttpParams params=client.getParams();
		DefaultHttpClient client1 = new DefaultHttpClient(new
		ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()), params);
		return client1;
	}
	//第三方登录
	public MobileJsonEntity<User> ThirdLogin(String sourceId,String openId)throws Exception{
		// The query values are appended as given and sent as a POST with no body. The body is
		// parsed before the headers are read, so a parse failure throws and leaves _cookie
		// unchanged.
		HttpResponse response = httpRequestPost(OudaHttpRequestUrl.THIRD_LOGIN_URL+"?sourceId="+sourceId+"&openId="+openId);
		String result=getResponseString(response);
		MobileJsonEntity<User> mobileEntity=Json2MobileEntity(result, new User());
		if(mobileEntity.isSuccess()){
			Header[] header=response.getHeaders("Set-Cookie");
			// Only the first Set-Cookie header is kept, and its whole value is stored, including
			// any attributes after the name=value pair.
			if(header!=null&&header.length>0)
				_cookie=header[0].getValue();
		}
		else{
			_cookie="";
		}
		return mobileEntity;
	}
	//普通登陆
	public MobileJsonEntity<User> Login(String loginName,String password) throws Exception{
		// Both values pass through urlEncode, so a space becomes %20 and a null argument is sent
		// as the text null.
		HttpResponse response=httpRequestGet(OudaHttpRequestUrl.LOGIN_URL+"?loginName="+urlEncode(loginName)+"&password="+urlEncode(password));
		String result=getResponseString(response);
		MobileJsonEntity<User> mobileEntity=Json2MobileEntity(result, new User());
		if(mobileEntity.isSuccess()){
			Header[] header=response.getHeaders("Set-Cookie");
			if(header!=null&&header.length>0)
				_cookie=header[0].getValue();
		}
		else{
			_cookie="";
		}
		return mobileEntity;
	}
	private HttpResponse httpRequestPost(String url,List<NameValuePair> parameters) throws ClientProtocolException, IOException{
		HttpPost request = new HttpPost(OudaHttpRequestUrl.LOGIN_URL);
		setCookie(request);
		UrlEncodedFormEntity formEntiry=new UrlEncodedFormEntity(parameters,HTTP.UTF_8);
		request.setEntity(formEntiry);
		HttpResponse response = client.execute(request);
		return response;
	}
	private HttpResponse httpRequestPost(String url) throws ClientProtocolException, IOException, URISyntaxException {
		// The request is first created with LOGIN_URL, but setURI then points it at onServer(url),
		// so the url argument decides where it goes.
		HttpPost request = new HttpPost(OudaHttpRequestUrl.LOGIN_URL);
		setCookie(request);
		request.setURI(new URI(OudaHttpRequestUrl.onServer(url)));
		HttpResponse response = client.execute(request);
		return response;
	}
	private HttpResponse httpRequestGet(String url) throws URISyntaxException, ClientProtocolException, IOException {
		HttpGet request = new HttpGet();
		setCookie(request);
		request.setURI(new URI(OudaHttpRequestUrl.onServer(url)));
		HttpResponse response = client.execute(request);
		return response;
	}
	public String RequestPost(String url) throws ClientProtocolException, IOException{
		HttpPost request = new HttpPost(OudaHttpRequestUrl.onServer(url));
		setCookie(request);
		HttpResponse response = client.execute(request);
		String json=response2MobileEntity(response);
		return json;
	}
	public String RequestPost(String url,Map<String,String> paras) throws ClientProtocolException, IOException{
		HttpPost request = new HttpPost(OudaHttpRequestUrl.onServer(url));
		setCookie(request);
		// The map becomes a UTF-8 form body, and UrlEncodedFormEntity does the encoding, so the
		// values are not passed through urlEncode here.
		UrlEncodedFormEntity formEntiry=new UrlEncodedFormEntity(GeneratePostParameters(paras),HTTP.UTF_8);
		request.setEntity(formEntiry);
		HttpResponse response = client.execute(request);
		String json=response2MobileEntity(response);
		return json;
	}
	public String RequestGet(String url) throws ClientProtocolException, IOException, URISyntaxException{
		HttpGet request = new HttpGet();
		setCookie(request);
		request.setURI(new URI(OudaHttpRequestUrl.onServer(url)));
		HttpResponse response = client.execute(request);
		String json=response2MobileEntity(response);
		return json;
	}
	public String RequestGet(String url,Map<String,String> paras) throws ClientProtocolException, IOException, URISyntaxException{
		HttpGet request = new HttpGet();
		setCookie(request);		
		// An empty map appends nothing, so the request goes to url unchanged.
		url+=GenerateGetParameters(paras);
		request.setURI(new URI(OudaHttpRequestUrl.onServer(url)));
		HttpResponse response = client.execute(request);
		String json=response2MobileEntity(response);
		return json;
	}
	/**
	 * Builds the query in the map's iteration order, the first pair taking ? and each later one &.
	 * For example, {a=1, b=x y} gives ?a=1&b=x%20y.
	 */
	private String GenerateGetParameters(Map<String,String> paras){
		String para="";
		Iterator<Entry<String, String>> it = paras.entrySet().iterator();
	    while(it.hasNext()){
	    	Entry<String, String> entry = it.next();
	    	if(para.equals(""))
	    		para="?"+urlEncode(entry.getKey())+"="+urlEncode(entry.getValue());
	    	else
	    		para+="&"+urlEncode(entry.getKey())+"="+urlEncode(entry.getValue());	        
	    }
		return para;
	}
	private List<NameValuePair> GeneratePostParameters(Map<String,String> paras){
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		Iterator<Entry<String, String>> it = paras.entrySet().iterator();
	    while(it.hasNext()){
	    	Entry<String, String> entry = it.next();
	    	parameters.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));        
	    }
		return parameters;
	}
	private static String urlEncode(String s){
		try{
			// URLEncoder writes a space as +, and the replace turns each of those into %20. A
			// literal + in the input has already become %2B, so the replace leaves it alone: a+b c
			// becomes a%2Bb%20c.
			return URLEncoder.encode(String.valueOf(s), "UTF-8").replace("+", "%20");
		}
		catch(UnsupportedEncodingException e){
			throw new RuntimeException(e);
		}
	}
	private String getResponseString(HttpResponse response) throws IllegalStateException, IOException{
		// Decodes with the platform default charset and appends the system line separator after
		// every line, the last one included, so a one-line body hello comes back as hello plus one
		// separator.
		BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
		StringBuffer sb=new StringBuffer("");		
		String line="";
		String NL = System.getProperty("line.separator");
		try {
			while ((line=in.readLine()) != null) {
				sb.append(line + NL);
			}
		} finally {
			in.close();
		}
		String result = sb.toString();
		return result;
	}
	
	
	//json转换为entity
	@SuppressLint("DefaultLocale")
	public <T extends BaseEntity> MobileJsonEntity<T> Json2MobileEntity(String jsonString,T t)throws Exception{
		MobileJsonEntity<T> mobileEntity=new MobileJsonEntity<T>();
		Class clazz=mobileEntity.getClass();
		getFields(clazz);
		// Setter names are stored lowercased and each JSON key is lowercased too, so key
		// totalCount finds settotalcount, which is setTotalCount, whatever case the key uses.
		Map<String,Method> methods= getMethod(clazz);
		// The text must be a JSON object at the top level, or the cast throws ClassCastException.
		JSONObject json=(JSONObject)JSONArray.parse(jsonString);
		Set<Entry<String, Object>> set=json.entrySet();
		Iterator<Entry<String, Object>> it=set.iterator();
		while(it.hasNext()){
			Entry<String, Object> entry=it.next();
			String key=entry.getKey();
			// Values keep the type fastjson gave them, such as Integer, Boolean or String. invoke
			// throws IllegalArgumentException if the setter's parameter type does not accept the
			// value, and null values are skipped.
			Object value=entry.getValue();
			
			// Each element of resource must be a JSON object. It is converted to an instance of
			// t's runtime class and added to the entity's resource list, so t only supplies that
			// class.
			if(key.equals("resource")&&t!=null){
				JSONArray array=(JSONArray) entry.getValue();
				for(Object jsonobj:array){
					T obj=(T) JSON.parseObject(((JSONObject)jsonobj).toJSONString(),t.getClass());
					mobileEntity.getResource().add(obj);					
				}
			}
			else if(value!=null&&methods.containsKey("set"+key.toLowerCase()))
				methods.get("set"+key.toLowerCase()).invoke(mobileEntity, value);			
		}
		return mobileEntity;
	}
	/**
	 * Maps each field name declared on the class to its type.
	 */
	private Map<String,Object> getFields(Class clazz){
		Map<String,Object> map=new HashMap<String,Object>();
		clazz.getMethods();
		Field[] fields=clazz.getDeclaredFields();
		for(int i=0;i<fields.length;i++)		
			map.put(fields[i].getName(), fields[i].getType());		
		return map;			
	}
	/**
	 * Reads only the class's own declared methods, not inherited ones. Overloads that share a name
	 * collapse to one entry, the last in the order getDeclaredMethods returns them.
	 */
	private Map<String,Method> getMethod(Class clazz){
		Map<String,Method> map=new HashMap<String,Method>();
		Method[] methods=clazz.getDeclaredMethods();
		for(int i=0;i<methods.length;i++){
			if(methods[i].getName().startsWith("set"))
				map.put(methods[i].getName().toLowerCase(), methods[i]); 
		}
		return map;			
	}
	private String response2MobileEntity(HttpResponse response)throws IllegalStateException, IOException{
		String json="";
		// For any status other than 200, the server body is only logged and a substitute object is
		// returned, with success false and exceptionMessage holding the code, for example
		// httpStautsCode:404.
		if(response.getStatusLine().getStatusCode()!=HttpStatus.SC_OK){
			json="\"currentCount\":0,\"currentPage\":1,\"exceptionMessage\":\"{0}\",\"pageSize\":0,\"success\":false,\"totalCount\":0";
			Object[] params ={"httpStautsCode:"+response.getStatusLine().getStatusCode()};
			json=MessageFormat.format(json, params);
			Log.d("hhh", "http--error------"+getResponseString(response));
			// The outer braces are added after formatting because MessageFormat would read braces
			// in the pattern as format elements.
			json="{"+json+"}";
		}
		else			
			json=getResponseString(response);
		return json;
	}
}

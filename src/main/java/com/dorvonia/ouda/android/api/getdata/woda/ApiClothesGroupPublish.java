/*
 * Uploads one picture together with title, comment, pretend, label, type, size and goods-id fields
 * as a single multipart POST, and turns the JSON reply into a MobileJsonEntity. publish builds the
 * form parts and hands them to httpPost. httpPost reads the current cookie from
 * OudaHttpRequestClient into the static _cookie field, lets setCookie attach it, sends the request
 * and parses a 200 reply. Any exception inside publish is printed and yields null, while httpPost
 * itself throws to its caller.
 */
package com.dorvonia.ouda.android.api.getdata.woda;

import android.util.Log;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestUrl;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class ApiClothesGroupPublish {

	/**
	 * Shared between httpPost and setCookie: httpPost assigns it before calling setCookie, which
	 * reads it, so that order must be kept.
	 */
	private static String _cookie;

	
	/**
	 * Returns null when building the parts or sending fails, including a null labels list, or when
	 * the server answers with any status but 200. The values of type, w and h are sent as decimal
	 * strings.
	 */
	public static MobileJsonEntity<?> publish(String tittle,String comment,String pretend,List<String> labels,String path,int type,int w,int h,List<Goods> goods ){
		MobileJsonEntity<?> json = null;
		try{
			MultipartEntity reqEntity = new MultipartEntity();
			File file = new File(path);     
			FileBody fileBody = new FileBody(file);  
			reqEntity.addPart("title",new StringBody(tittle,Charset.forName("UTF-8"))); 
			reqEntity.addPart("comment", new StringBody(comment,Charset.forName("UTF-8"))); 
			reqEntity.addPart("pretend", new StringBody(pretend,Charset.forName("UTF-8"))); 
			
			// List.toString() gives "[a, b]"; strip the brackets
			String labelsStr = labels.toString();
			// For labels red and coat this sends "red, coat", with a comma and a space between
			// entries; an empty list gives "[]", which trims to an empty string.
			labelsStr = labelsStr.substring(1, labelsStr.length()-1);
			
			reqEntity.addPart("labels", new StringBody(labelsStr,Charset.forName("UTF-8")));
			reqEntity.addPart("file", fileBody); 
			reqEntity.addPart("type", new StringBody(type+""));
			reqEntity.addPart("w", new StringBody(w+""));
			reqEntity.addPart("h", new StringBody(h+""));
			// Gives an empty string when goods is null or empty, so the goodsIds part is still
			// sent.
			String goodsIds = converToString(goods);
			reqEntity.addPart("goodsIds", new StringBody(goodsIds));
			// httpPost passes this address through OudaHttpRequestUrl.onServer before the request
			// is built.
			json = ApiClothesGroupPublish.httpPost("http://api.shop.example/collocation/saveCollocation", reqEntity);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * Joins the goods ids with commas and no spaces: ids 3 and 7 build "3,7," and the trim below
	 * returns "3,7".
	 */
	private static String converToString(List<Goods> goods) {
		String str="";
		if(goods!=null && goods.size()>0){
			for(int i=0;i<goods.size();i++){
				str += goods.get(i).getId()+",";
			}
		}
		// Without this guard an empty string would reach substring(0, -1) and throw.
		if(str.length()==0){
			return str;
		}
		// drop the trailing comma
		return str.substring(0, str.length()-1);
	}

	/**
	 * Gives the parsed entity only for status 200 and null for any other status. The connection
	 * manager is shut down in finally, so each call's own client is released whether execute
	 * succeeds or throws.
	 */
	public static MobileJsonEntity<?> httpPost(String URL,MultipartEntity reqEntity) throws Exception {
		MobileJsonEntity<?>mobileEntity = null;
		// Fetched on every call so that setCookie sees the current cookie rather than one from an
		// earlier upload.
		_cookie = OudaHttpRequestClient.getCookie();
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(OudaHttpRequestUrl.onServer(URL));
		setCookie(httpPost);
		// HttpClient reads this value as milliseconds, so 10 * 60 * 1000 is ten minutes.
		httpclient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 10 * 60 * 1000);
		httpPost.setEntity(reqEntity);
		try {
		HttpResponse response = httpclient.execute(httpPost);
		Log.d("hhh","发送文件----http返回码-------------"+response.getStatusLine().getStatusCode());
		if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
			HttpEntity resEntity = response.getEntity();
			if (reqEntity != null) {
				String jsonStr = EntityUtils.toString(resEntity);
				// Passes null as the second argument, unlike the paged requests, which pass a
				// model instance.
				mobileEntity = OudaHttpRequestClient.getSingle().Json2MobileEntity(jsonStr, null);
			}
			 else {
					httpclient.getConnectionManager().shutdown();
				}
		}
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return mobileEntity;
	}

	/**
	 * Always adds a charset header of UTF-8, and sets Cookie only when _cookie is non-empty; it
	 * expects _cookie to be non-null.
	 */
	private static void setCookie(HttpMessage request) {
		request.addHeader("charset", HTTP.UTF_8);
		if (!_cookie.equals("")) {
			request.setHeader("Cookie", _cookie);
		}
	}
	
}

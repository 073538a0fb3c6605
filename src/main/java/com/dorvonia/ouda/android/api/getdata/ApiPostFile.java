/*
 * Sends multipart form uploads, made of files plus text fields, to the server through the Apache
 * HttpClient instead of the shared request path, but reuses that path's session cookie and JSON
 * parser. Each public builder method assembles a MultipartEntity from file paths and strings and
 * hands it to httpPost, which reduces the JSON reply to its success flag, or to httpPost2, which
 * returns the parsed entity. Both senders first copy the current cookie into the static _cookie
 * field, which setCookie then reads, so setCookie has to run after that copy. Each request builds
 * its own DefaultHttpClient and shuts it down when done.
 */
package com.dorvonia.ouda.android.api.getdata;

import android.util.Log;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestUrl;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.UserApplication;

import java.io.File;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ApiPostFile {
	 /**
	  * Holds the cookie text copied from OudaHttpRequestClient at the start of each send. It is
	  * read only by setCookie.
	  */
	 private static String _cookie ; //Cookie


	/**
	 * 发送单张文件
	 * filepath:文件地址  path:表单名称  communityId群Id,customerId发送者Id
	 * @param path
	 * @throws Exception
	 */
	public static void chatPostFile(String url,String filepath, String path,String communityId,String customerId) throws Exception {
		 File file = new File(filepath);
		 MultipartEntity multiEntity = new MultipartEntity();
		 FileBody bin = new FileBody(file);

		 StringBody comm = new StringBody(communityId);
		 StringBody cust = new StringBody(customerId);

		 // The file is sent under the form field named by the path argument, not under a fixed
		 // name.
		 multiEntity.addPart(path, bin);
		 multiEntity.addPart("communityId", comm);
		 multiEntity.addPart("customerId", cust);
		 // The boolean result of httpPost is not kept, so callers of this method see a failure
		 // only when an exception is thrown.
		 httpPost(url,multiEntity);
	 }
	 
	/**
	 * 上传认证 数据
	 * 
	 * @param url
	 * @param myDaPeiPicturePath
	 * @param myIdCardPIc1Path
	 * @param myIdCardPIc2Path
	 * @param userApplication
	 * @return
	 * @throws Exception
	 */
    public static boolean certifyPostFile(String url,String myDaPeiPicturePath,String myIdCardPIc1Path,String myIdCardPIc2Path,UserApplication userApplication)throws Exception{
	    // Uses the default constructor, unlike addNewTopic, but each text field below is still
	    // given UTF-8 explicitly.
	    MultipartEntity multiEntity = new MultipartEntity();	    

	    FileBody myDaPeiPictureBin = new FileBody(new File(myDaPeiPicturePath));
	    FileBody myIdCardPIc1Bin = new FileBody(new File(myIdCardPIc1Path));
	    FileBody myIdCardPIc2Bin = new FileBody(new File(myIdCardPIc2Path));
  
	    StringBody realName = new StringBody(userApplication.getRealName(),Charset.forName("UTF-8"));
	    StringBody job = new StringBody(userApplication.getJob(),Charset.forName("UTF-8"));
	    StringBody place = new StringBody(userApplication.getPlace(),Charset.forName("UTF-8"));
	    StringBody email = new StringBody(userApplication.getEmail(),Charset.forName("UTF-8"));
	    StringBody introduction = new StringBody(userApplication.getIntroduction(),Charset.forName("UTF-8"));
	    
	    multiEntity.addPart("myDaPeiPicture", myDaPeiPictureBin);
	    multiEntity.addPart("myIdCardPIc1", myIdCardPIc1Bin);
	    multiEntity.addPart("myIdCardPIc2", myIdCardPIc2Bin);

	    multiEntity.addPart("realName", realName);
	    multiEntity.addPart("job", job);
	    multiEntity.addPart("place",place);
	    multiEntity.addPart("email", email);
	    multiEntity.addPart("introduction", introduction);
	    boolean certifySuccess = httpPost(url,multiEntity);
	    return certifySuccess;
    }
	 
    /**
	 * 发表新作品
	 * 
	 * @param {
	 *            customerId : 客户 id name:主题名称 remark:主题描述 type : 样式 pics:图片
	 * @return
	 * 
	 */
    public static MobileJsonEntity<BaseEntity01> addNewTopic(String url,String customerId , String name,String remark ,String picturePath,String vcsPath,String voiceLength ,String type) throws Exception{
	    // BROWSER_COMPATIBLE mode with a UTF-8 charset lets the multipart headers, such as file
	    // names, carry non-ASCII text. The null boundary leaves the library to generate one.
	    MultipartEntity multiEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE,null,Charset.forName("UTF-8"));
	    FileBody bin = new FileBody(new File(picturePath));      
        // The voice recording is optional. When no file exists at vcsPath, both the vcs and
        // voiceLength parts are left out, and the voiceLength argument is unused.
        if(new File(vcsPath).exists()){
        	FileBody fileBody = new FileBody(new File(vcsPath));
        	StringBody voiceLengthBody = new StringBody(voiceLength,Charset.forName("UTF-8"));	  	       
        	multiEntity.addPart("vcs", fileBody);
        	multiEntity.addPart("voiceLength", voiceLengthBody);      	
        }
	    StringBody customerIdBody = new StringBody(customerId,Charset.forName("UTF-8"));
	    StringBody nameBody = new StringBody(name,Charset.forName("UTF-8"));
	    StringBody remarkBody = new StringBody(remark,Charset.forName("UTF-8"));
	    StringBody typeBody = new StringBody(type,Charset.forName("UTF-8"));
	    
	    multiEntity.addPart("pics", bin);    
	    multiEntity.addPart("customerId", customerIdBody);
	    multiEntity.addPart("name", nameBody);
	    multiEntity.addPart("remark",remarkBody);
	    multiEntity.addPart("type", typeBody);	   
	    // Uses httpPost2 so the caller gets the whole parsed reply, not just a flag. The result is
	    // null when the status is not 200.
	    MobileJsonEntity<BaseEntity01> addAlbumEntity = httpPost2(url, multiEntity);	    
	    return addAlbumEntity;
    }
    /**
     * 完善信息
     * @param url
     * @param customerName
     * @param sex
     * @param area
     * @param signature
     * @param headerPicturePath： 用户头像路径
     * @return
     * @throws Exception
     */
	public static boolean saveUserInfo(String url, String customerName,
			String sex, String area, String signature,String headerPicturePath) throws Exception {
	    MultipartEntity multiEntity = new MultipartEntity();
	    // The avatar is optional. If no file exists at headerPicturePath, only the four text
	    // fields are sent.
	    if(new File(headerPicturePath).exists()){
	    	FileBody fileBody = new FileBody(new File(headerPicturePath));
	    	multiEntity.addPart("headerPicture", fileBody);	    	
	    }
	    StringBody customerNameBody = new StringBody(customerName,Charset.forName("UTF-8"));
	    StringBody sexBody = new StringBody(sex,Charset.forName("UTF-8"));
	    StringBody areaBody = new StringBody(area,Charset.forName("UTF-8"));
	    StringBody signatureBody = new StringBody(signature,Charset.forName("UTF-8"));
	    multiEntity.addPart("customerName", customerNameBody);
	    multiEntity.addPart("sex", sexBody);
	    multiEntity.addPart("area", areaBody);
	    multiEntity.addPart("signature", signatureBody);
	    
	    boolean flag = httpPost(url, multiEntity);
		return flag;
	}
	/**
	 * 退换申请提交data
	 * @param url
	 * @param serviceType
	 * @param quantity
	 * @param remark
	 * @param Pics1
	 * @param Pics2
	 * @param orderId
	 * @param returnReasonId
	 * @return
	 * @throws Exception
	 */
	public static boolean returnGoods(String url, String serviceType,
			String quantity, String remark, String Pics1, String Pics2,String orderId,String returnReasonId) throws Exception {
		MultipartEntity multiEntity = new MultipartEntity();
	    FileBody bin1 = new FileBody(new File(Pics1));
	    FileBody bin2 = new FileBody(new File(Pics2));
	    StringBody serviceTypeBody = new StringBody(serviceType,Charset.forName("UTF-8"));
	    StringBody quantityBody = new StringBody(quantity,Charset.forName("UTF-8"));
	    StringBody remarkBody = new StringBody(remark,Charset.forName("UTF-8"));
	    StringBody orderIdBody = new StringBody(orderId,Charset.forName("UTF-8"));
	    StringBody returnReasonIdBody = new StringBody(returnReasonId,Charset.forName("UTF-8"));
	    
	    // Both images use the field name Pics, so the server receives two parts under one name, in
	    // this order.
	    multiEntity.addPart("Pics", bin1);
	    multiEntity.addPart("Pics", bin2);
	    multiEntity.addPart("serviceType", serviceTypeBody);
	    multiEntity.addPart("quantity",quantityBody);
	    // The remark argument goes out under the field name message.
	    multiEntity.addPart("message", remarkBody);
	    multiEntity.addPart("orderId", orderIdBody);
	    multiEntity.addPart("returnReasonId", returnReasonIdBody);
	    boolean flag = httpPost(url, multiEntity);
		return flag;
	}
	 
	/**
	 * 封装post提交http数据请求（返回boolean）
	 * 
	 * @param url
	 * @param multiEntity
	 * @throws Exception
	 */
	public static boolean httpPost(String url,MultipartEntity multiEntity) throws Exception {
	    // Refreshed on every call, so the header carries whatever cookie the shared client holds
	    // at this moment.
	    _cookie = OudaHttpRequestClient.getCookie();  
		HttpClient httpclient = new DefaultHttpClient();  
	    HttpPost httppost = new HttpPost(OudaHttpRequestUrl.onServer(url));
	    setCookie(httppost);
	    // 600 * 1000 milliseconds gives a ten-minute connection timeout, set through the raw
	    // parameter name.
	    httpclient.getParams().setParameter("http.connection.timeout", 600 * 1000);
	    httppost.setEntity(multiEntity);
	    try {
	    HttpResponse response = httpclient.execute(httppost);
	    Log.d("hhh", "发送文件----http返回码-------------"+response.getStatusLine().getStatusCode());
	    boolean flag = false;
	    // Any status other than 200 falls through to return false without reading the response
	    // body.
	    if (200 == response.getStatusLine().getStatusCode()) {	    	    
	    	HttpEntity resEntity = response.getEntity();  
	    	if (multiEntity != null) { 
	    		try{
	    			Log.d("hhh", "大小-------------"+resEntity.getContentLength());
	    		}catch(Exception e){
	    			e.printStackTrace();
	    		} 
	    		String postData = EntityUtils.toString(resEntity);  
	    		Log.d("hhh", "-------------"+postData);  
	    		// Parsing goes through the instance from getSingle. BaseEntity01 serves only as
	    		// the type template, since only isSuccess is read from the result.
	    		MobileJsonEntity<BaseEntity01> evalData = OudaHttpRequestClient.getSingle().Json2MobileEntity(postData, new BaseEntity01());
	    		boolean bo = evalData.isSuccess();
	    		return bo;	    			    		
	    	}else{
	    		httpclient.getConnectionManager().shutdown(); 
	    		}  
	    	}  
		return flag;
	    } finally {
	    	// Runs on every exit, including the early return and any thrown exception, so the
	    	// per-call client is always shut down.
	    	httpclient.getConnectionManager().shutdown();
	    }
		}

	/**
	 * 封装post提交http数据请求（返回实体）
	 * 
	 * @param url
	 * @param multiEntity
	 * @at 上传发表新作品http请求工具类
	 * @throws Exception
	 */
	public static MobileJsonEntity<BaseEntity01> httpPost2(String url,
			MultipartEntity multiEntity) throws Exception {
		_cookie = OudaHttpRequestClient.getCookie();
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(OudaHttpRequestUrl.onServer(url));
		setCookie(httppost);
		httpclient.getParams().setParameter("http.connection.timeout", 600 * 1000);
		httppost.setEntity(multiEntity);
		try {
		HttpResponse response = httpclient.execute(httppost);
		Log.d("hhh", "发送文件----http返回码-------------"
				+ response.getStatusLine().getStatusCode());
		// Stays null for any non-200 status, so the caller gets null instead of an entity in that
		// case.
		MobileJsonEntity<BaseEntity01> evalData = null;
		if (200 == response.getStatusLine().getStatusCode()) {
			HttpEntity resEntity = response.getEntity();
			if (multiEntity != null) {
				String postData = EntityUtils.toString(resEntity);
				Log.d("hhh", "-------------" + postData);
				evalData = OudaHttpRequestClient.getSingle().Json2MobileEntity(
						postData, new BaseEntity01());
			}
			httpclient.getConnectionManager().shutdown();
		}
		return evalData;
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}

	private static void setCookie(HttpMessage request) {
		request.addHeader("charset","UTF-8");
		 // An empty cookie means no Cookie header is sent; otherwise setHeader replaces any
		 // earlier one. The charset header is added in both cases.
		 if (!_cookie.equals("")) {  
		     request.setHeader("Cookie", _cookie);  
		 }
	}
}

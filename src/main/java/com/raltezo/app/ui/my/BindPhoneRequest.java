/*
 * Posts phone-binding forms through the shared OudaHttpRequestClient and parses the reply into a
 * MobileJsonEntity of BindResult. Both package-visible overloads build a form map, with cellPhone
 * alone or with validateCode as well, and hand it to the private post. That method prefixes path
 * with OudaHttpRequestUrl.SERVER. Any exception from the client passes up to the caller.
 */
package com.raltezo.app.ui.my;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestUrl;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.BindResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机绑定的接口（在后台线程调用）：手机号cellPhone（校验时还有验证码validateCode）以表单发到path，应答读作BindResult
 */
class BindPhoneRequest {

	static MobileJsonEntity<BindResult> post(String path, String cellPhone) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("cellPhone", cellPhone);
		return post(path, map);
	}

	static MobileJsonEntity<BindResult> post(String path, String cellPhone, String validateCode) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		map.put("cellPhone", cellPhone);
		map.put("validateCode", validateCode);
		return post(path, map);
	}

	private static MobileJsonEntity<BindResult> post(String path, Map<String, String> map) throws Exception {
		OudaHttpRequestClient client = OudaHttpRequestClient.getSingle();
		String json = client.RequestPost(OudaHttpRequestUrl.SERVER + path, map);
		return client.Json2MobileEntity(json, new BindResult());
	}
}

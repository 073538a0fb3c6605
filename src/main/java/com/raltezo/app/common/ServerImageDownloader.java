/*
 * Plugs into Universal Image Loader so that each network fetch first passes its URI through
 * OudaHttpRequestUrl.onServer. Only getStreamFromNetwork is overridden, so file, content and other
 * sources are fetched from the URI as given.
 */
package com.raltezo.app.common;

import android.content.Context;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestUrl;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Universal Image Loader的下载器：代码中写出的各个图片主机都是ouda.server所设的那一台服务器，
 * 从网络取图前把地址的协议和主机换成它
 */
public class ServerImageDownloader extends BaseImageDownloader {

	public ServerImageDownloader(Context context) {
		super(context);
	}

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
		return super.getStreamFromNetwork(OudaHttpRequestUrl.onServer(imageUri), extra);
	}
}

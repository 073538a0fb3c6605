/*
 * Fetches a list of image URLs on background AsyncTasks and shows each result in the ImageView at
 * the same index, creating one LoadImageTask per non-null URL. Each task tries the shared
 * ImageLoader memory cache first, then a PNG file on external storage or in the app cache
 * directory, and only then downloads over HTTP with up to three attempts, saving the download to
 * disk before decoding it at column width. Back on the UI thread the bitmap is scaled to the
 * column width and set on its view, and the task removes itself from the static pending set.
 * Repeated loadImages calls continue from the index where the previous call stopped.
 */
package com.raltezo.app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestUrl;
import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;

@SuppressWarnings("deprecation")
public class AsyncTaskLoadImages11 {
	private Context context;
	
	/**
	 * 每列图片的宽度。
	 */
	private int columnWidth;
	
	/**
	 * 图片缓存技术的核心类，用于缓存所有下载好的图片，在程序内存达到设定值时会将最少最近使用的图片移除掉。
	 */
	private ImageLoader imageLoader;
	
	/**
	 * 记录所有正在下载或等待下载的任务。
	 */
	private static Set<LoadImageTask> taskCollection;
	
	/**
	 * 本次要加载的图片下标范围，下次从上次的结尾继续
	 */
	private int startIndex;
	private int endIndex;
	
	private List<String> mImageUrls;
	
	/**
	 * Because taskCollection is static, every new instance replaces the set shared by all
	 * instances; the column width set here is overwritten by loadImages before any task exists.
	 */
	public AsyncTaskLoadImages11(Context context){
		this.context = context;
		this.columnWidth = ScreenUtils.getScreenWidth(context) / 2;
		imageLoader = ImageLoader.getInstance();
		taskCollection = new HashSet<LoadImageTask>();
	}
	
	
	/**
	 * A single URL gets the full screen width and any other count gets half. Example: a first call
	 * with 4 URLs starts indexes 0 to 3, and passing the same list after it grows to 6 starts only
	 * 4 and 5; mImageViews needs a view at each started index. isHeaderImage becomes the task's
	 * isAdapterImage flag.
	 */
	public void loadImages(List<String> mImageUrls, List<ImageView> mImageViews, Boolean isHeaderImage) {
		// Tasks read URLs from this field when they run, so a later call with a new list changes
		// what still-pending tasks read.
		this.mImageUrls = mImageUrls;
		if (mImageUrls.size()==1) {
			this.columnWidth = ScreenUtils.getScreenWidth(context);
		}else {
			this.columnWidth = ScreenUtils.getScreenWidth(context) / 2;
		}
		
		endIndex = mImageUrls.size();
		for (int i = startIndex; i < endIndex; i++) {
			if (mImageUrls.get(i) != null){
				LoadImageTask task = new LoadImageTask(mImageViews.get(i),isHeaderImage);
				taskCollection.add(task);
				task.execute(i);
			}
		}
		// Keeping the end index makes the next call skip positions already started.
		startIndex = endIndex;
	}
	
	
	/**
	 * Receives its list index through execute, looks the URL up in the outer list on the worker
	 * thread, and applies the result to the view given at construction.
	 */
	public class LoadImageTask extends AsyncTask<Integer,Void, Bitmap> {
		private ImageView imageView;
		private String mImageUrl;
		private Boolean isAdapterImage;
		private int mItemPosition;
		public LoadImageTask(ImageView imageView, Boolean isAdapterImage) {
			this.imageView = imageView;
			this.isAdapterImage = isAdapterImage;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Any exception during lookup or loading is printed and leaves the result null, which
		 * onPostExecute ignores.
		 */
		@Override
		protected Bitmap doInBackground(Integer... params) {
			// 接收传进来的图片下标
			mItemPosition = params[0];
			Bitmap imageBitmap = null;
			try {
				mImageUrl = mImageUrls.get(mItemPosition);
					// 先从内存缓存中获取图片，如果有就直接返回，如果没有就从SD卡或网络加载
					imageBitmap = imageLoader.getBitmapFromMemoryCache(mImageUrl);
					if (imageBitmap == null) {
						imageBitmap = loadImage(mImageUrl);
					}
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("pppppppp-------"+e);
			}
			return imageBitmap;
		}

		/**
		 * Height keeps the aspect ratio at column width: an 800x600 bitmap with columnWidth 540
		 * gives ratio about 1.48 and height 405. columnWidth is read when the task finishes, not
		 * when it started.
		 */
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				// 按列宽计算缩放比例
				double ratio = bitmap.getWidth() / (columnWidth * 1.0);
				// 缩放后图片的高度
				int scaledHeight = (int) (bitmap.getHeight() / ratio);
				addImage(bitmap, columnWidth, scaledHeight);
			}
			// Removal happens whether or not a bitmap arrived, so the set holds only tasks that
			// have not finished.
			taskCollection.remove(this);
		}

		/**
		 * 根据传入的URL，对图片进行加载。如果这张图片已经存在于SD卡中，则直接从SD卡里读取，否则就从网络上下载。
		 *
		 * @param imageUrl
		 *            图片的URL地址
		 * 
		 * @return 加载到内存的图片。
		 */
		private Bitmap loadImage(String imageUrl) {
			// The file name comes from the last URL path segment, so two URLs ending in the same
			// segment share one cached file.
			File imageFile = new File(getImagePath(imageUrl));
			if (!imageFile.exists()) {
				try {
					Bitmap bitmap = this.downloadImage(imageUrl);
					if (bitmap != null) {
						ImageUtils.saveAsPng(bitmap, imageFile);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "hhh-----"+e);
				}
			}
			if (imageUrl != null) {
				
				// 从本地文件按列宽解码图片
				Bitmap bitmap = ImageLoader.decodeSampledBitmapFromResource(
						imageFile.getPath(), columnWidth);
				if (bitmap != null) {
					// Caching under the URL lets a later task for the same URL skip both disk and
					// network.
					imageLoader.addBitmapToMemoryCache(imageUrl, bitmap);
					return bitmap;
				}
			}
			return null;
		}

		/**
		 * 向UI控件上添加一张图片。
		 * 
		 */
		private void addImage(Bitmap bitmap, int imageWidth, int imageHeight) {
			// These params are applied only when isAdapterImage is true; otherwise the view keeps
			// its current layout size.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
			try {
				if (isAdapterImage) {
					// 在adapter中，按计算出的尺寸显示
					imageView.setLayoutParams(params);
					imageView.setImageBitmap(bitmap);
				}else {
					// 不在adapter中，保持原有尺寸
					imageView.setImageBitmap(bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("hhh", "hh--"+e);
			}

		}
		
		/**
		 * A fresh client is built for every attempt, with 20-second connect and read timeouts and
		 * the library's default method retry handler.
		 */
		private HttpClient getHttpClient() {
			HttpClient mHttpClient = new HttpClient();
			mHttpClient.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);
			mHttpClient.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler());
			mHttpClient.getHttpConnectionManager().getParams().setConnectionTimeout(20000);
			mHttpClient.getHttpConnectionManager().getParams().setSoTimeout(20000);
			mHttpClient.getParams().setContentCharset("UTF_8");  //设置字符集
			return mHttpClient;
		}

		/**
		 * 访问网络获取bitmap，失败时最多尝试3次
		 */
		public Bitmap downloadImage(String urlFile) throws Exception{
			GetMethod httpGet = null;
			Bitmap mBitmap = null;
			InputStream bis = null;
			int time = 0;
			// An HttpException or IOException increments time and, while time is below 3, sleeps
			// one second and retries; the third failure is printed and the loop ends with null. A
			// decode returns immediately, and finally still releases the connection and closes the
			// stream.
			do{
				try {
					HttpClient httpClient = getHttpClient();
					
					//get方法访问
					httpGet = new GetMethod(OudaHttpRequestUrl.onServer(urlFile));
					
					int statusCode = httpClient.executeMethod(httpGet);
				
					if(statusCode!=HttpStatus.SC_OK){
						Log.d("hhh", "statusCode-------"+statusCode);
					}
					
					// The body is decoded whatever the status code; a non-200 status is only
					// logged.
					bis = httpGet.getResponseBodyAsStream();


					File file = new File(getImagePath(urlFile));
                    
                    //直接解码为位图
                    Bitmap bitmap = BitmapFactory.decodeStream(bis);
                    
                    // 读完剩余数据
                    byte[] buf = new byte[1024];
                    int numread = 0;
                    while((numread = bis.read(buf))>0){

                    }
                    mBitmap = bitmap;
                    return mBitmap;
				} catch (HttpException e) {
					time++;
					if(time < 3) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e1) {
						}
						continue;
					}
					// 发生致命的异常，可能是协议不对或者返回的内容有问题
					e.printStackTrace();
				} catch (IOException e) {
					time++;
					if(time < 3) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e1) {
						}
						continue;
					}
					// 发生网络异常
					e.printStackTrace();
				} finally {
					// 释放连接
					if (httpGet != null) {
						httpGet.releaseConnection();
					}
					if(bis != null){
						try {
							bis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} while (time < 3);
			
			return mBitmap;
		}
		
	    
		/**
		 * 获取图片按照URL存放的路径(sdcard路径)
		 */
		public String getImagePath(String url){
			// Example: "a/b/pic.jpg" gives the name "pic.jpg" under the Ouda/.images directory; a
			// URL with no slash gives index -1, so the whole URL becomes the name.
			int lastSlashIndex = url.lastIndexOf("/");
			String imageName = url.substring(lastSlashIndex+1);
			String imageDir = "";
			File file = null;
			// Without mounted external storage, the path falls back to the app cache directory.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

				imageDir = Environment
						.getExternalStorageDirectory().getPath()
						+ File.separator
						+ "Ouda"
						+ File.separator + ".images" + File.separator;
			}else{
				System.out.println("SD卡不存在");
				imageDir = context
						.getCacheDir().getPath()
						+ File.separator
						+ "Ouda"
						+ File.separator + ".images" + File.separator;
			}
			file = new File(imageDir);
			
			if(!file.exists()){//目录不存在则创建
				// Creating the directory during path lookup gives saveAsPng in loadImage a parent
				// directory to write into.
				file.mkdirs();
			}
			
			imageDir = imageDir+imageName;
			return imageDir;
		}

		
	}
}

/*
 * Loads a list of image URLs in separate AsyncTasks and puts each decoded bitmap into the
 * ImageView at the matching position of a given list. Each LoadImageTask checks the ImageLoader
 * memory cache first, then a file under Ouda/.images, and only downloads when that file is
 * missing. A download goes through commons-httpclient with up to three attempts and is saved as
 * PNG. The image is then decoded back from disk at column width and cached. Pending tasks live in
 * a static set that each constructor replaces and that each task leaves when it finishes.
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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
import org.apache.commons.httpclient.methods.GetMethod;

/**
 * 多图片异步加载类
 */
public class AsyncTaskLoadImages {
	private ImageLoader imageLoader;
	// 记录所有正在下载或等待下载的任务。
	private static Set<LoadImageTask> taskCollection;
	
	private List<ImageView> mImageViews; // 显示图片的ImageView列表
	/**
	 * Display width in pixels, half the screen by default; loadImages widens it to the full screen
	 * for a single URL and never narrows it again, so later calls on the same instance keep the
	 * full width.
	 */
	private int columnWidth;
	
	private Context context;
	
	/**
	 * Position in mImageViews for the next task; it is not reset between calls, and null URLs are
	 * skipped without advancing it, so URLs [a, null, c] put c into view 1.
	 */
	private int taskIndex = 0;
	
	public AsyncTaskLoadImages(Context context) {
		this.context = context;
		this.columnWidth = ScreenUtils.getScreenWidth(context) / 2;
		imageLoader = ImageLoader.getInstance();
		// The set is static, so this replaces the one shared by every instance.
		taskCollection = new HashSet<LoadImageTask>();
	}



	/**
	 * 加载图片URL列表
	 * 
	 * @param mImageUrls
	 *            图片地址列表
	 * @param mImageViews
	 *            显示图片的ImageView列表
	 * @param isHeaderImage
	 *            为true时同时设置ImageView的布局参数
	 */
	public void loadImages(List<String> mImageUrls, List<ImageView> mImageViews, Boolean isHeaderImage) {
			// Tasks still running from an earlier call read this field when they finish, so they
			// index into the new list.
			this.mImageViews = mImageViews;
			if (mImageUrls.size() == 1) { // 只有一个图片时，图片宽度为全屏
				columnWidth=ScreenUtils.getScreenWidth(context);
			}
			for (int i = 0; i < mImageUrls.size(); i++) {
				if(mImageUrls.get(i)!=null) {
					LoadImageTask task = new LoadImageTask(mImageUrls.get(i), isHeaderImage);
					taskCollection.add(task);
					task.execute(taskIndex++);
				}
			}
	}


    /**
     * 获取图片保存路径【下载的图片都保存在Ouda/.images目录，且图片名称为图片路径最后一段】
     * @param imageUrl 图片路径
     * @return 图片保存路径
     */
    public String getImagePath(String imageUrl) {
    	//图片路径最后一段
    	int lastSlashIndex = imageUrl.lastIndexOf("/");
		imageUrl = imageUrl.substring(lastSlashIndex + 1);
		String imageDir = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  //SD卡可用时保存在SD卡上
			imageDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "Ouda" + File.separator +".images" + File.separator;
		} else {
			System.out.println("SD卡不存在");
			imageDir = context.getCacheDir().getPath() + File.separator + "Ouda" + File.separator +".images" + File.separator;
		}
		File imageDirPath = new File(imageDir);
		if (!imageDirPath.exists()){ //文件夹不存在
			imageDirPath.mkdirs();
		}
		imageUrl = imageDir + imageUrl;
		return imageUrl;
	} 
	
	public class LoadImageTask extends AsyncTask<Integer, Void, Bitmap> {
		/**
		 * 图片的URL地址
		 */
		private String mImageUrl;
		
		/**
		 * 为true时同时设置ImageView的布局参数
		 */
		private Boolean isAdapterImage;
		
		private int mItemPosition;
		
		public LoadImageTask(String mImageUrl, Boolean isHeaderImage) {
			this.mImageUrl = mImageUrl;
			this.isAdapterImage = isHeaderImage;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Bitmap doInBackground(Integer... params) {
			// The view position comes from the execute argument, not from the constructor.
			mItemPosition = params[0];
			Bitmap imageBitmap = null;
			try {
				 // A memory-cache hit skips both disk and network.
				 imageBitmap = imageLoader.getBitmapFromMemoryCache(mImageUrl);
				 if(imageBitmap == null) {
					 imageBitmap = loadImage(mImageUrl);
				 }
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("pppppppp-------"+e);
			}
			return imageBitmap;
		}
		
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				// 根据Bitmap图片计算宽高，确定最终加载到ImageView的宽高
				double ratio = bitmap.getWidth() / (columnWidth * 1.0);
				int scaledHeight = (int) (bitmap.getHeight() / ratio);
				addImage(bitmap, columnWidth, scaledHeight);
			}
			// The task leaves the set whether or not a bitmap was produced.
			taskCollection.remove(this);
		}
		
		/**
		 * 获取网络图片，如果本地不存在则先下载图片保存到本地，然后从本地获取图片，并把图片保存到缓存中。
		 * 
		 * @param imageUrl
		 *            图片的URL地址
		 * @return 解析后的Bitmap对象
		 */
		private Bitmap loadImage(String imageUrl) {
			// The same path is used for the existence check, the write and the decode below.
			File imageFile = new File(getImagePath(imageUrl));
			if (!imageFile.exists()){ //如果图片不存在下载图片
				try {
					Bitmap bitmap = downloadImage(imageUrl);
	                if (null != bitmap) {
	                    FileOutputStream fos = null;
						try {
							fos = new FileOutputStream(imageFile);
							// The image is re-encoded as PNG whatever its original format; PNG is
							// lossless, so the quality value of 100 has no effect.
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos); 
							fos.flush(); 
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
							// Removing the partial file makes the next load download again instead
							// of decoding a broken file.
							imageFile.delete();
						} finally {
							if (fos != null) {
								try {
									fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
	                }
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("hhh", "hhh-----"+e);
				}
				
            }
			
            // 从本地解析图片并缓存到内存缓存中
			if (imageUrl != null) {
				// The bitmap is always decoded from the file, even right after a download, so the
				// returned bitmap is sampled against columnWidth.
				Bitmap bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(), columnWidth);
				if (bitmap != null) {
                    imageLoader.addBitmapToMemoryCache(imageUrl, bitmap);
                    return bitmap;
                }
             }
			 return null;
		}
		
		/**
		 * 把图片设置到对应位置的ImageView上
		 * 
		 * @param bitmap
		 *            待添加的图片
		 * @param imageWidth
		 *            图片的宽度
		 * @param imageHeight
		 *            图片的高度
		 */
		private void addImage(Bitmap bitmap, int imageWidth, int imageHeight) {
			LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(imageWidth, imageHeight);
			try {
				// Both branches set the bitmap, but only this one applies the computed size; a
				// position beyond the list end throws and is caught and logged below.
				if(isAdapterImage) {
					ImageView imageView = mImageViews.get(mItemPosition);
					imageView.setLayoutParams(params);
					imageView.setImageBitmap(bitmap);
				} else {
					ImageView imageView = mImageViews.get(mItemPosition);
					imageView.setImageBitmap(bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("hhh", "hh--"+e);
			}
		}

	/**
	 * @return {@link HttpClient}对象
	 */
	private HttpClient getHttpClient() {
		// Each attempt in downloadImage builds a fresh client.
		HttpClient httpClient = new HttpClient();
		httpClient.getParams()
				.setCookiePolicy("compatibility");
		// The library's own retry handler acts inside one executeMethod call, separately from the
		// three-attempt loop in downloadImage.
		httpClient.getParams().setParameter("http.method.retry-handler",
				new DefaultHttpMethodRetryHandler());
		// 20-second connect and socket timeouts apply per attempt.
		httpClient.getHttpConnectionManager().getParams()
				.setConnectionTimeout(20000);
		httpClient.getHttpConnectionManager().getParams()
				.setSoTimeout(20000);
		//使用UTF_8作为内容字符集
		httpClient.getParams().setContentCharset("UTF_8");
		return httpClient;
	}
	
	/**
	 * 下载图片，失败时最多重试3次，每次间隔1秒
	 */
	public Bitmap downloadImage(String path) throws Exception {
		int count = 0;
		GetMethod httpGet = null;
		HttpClient httpClient = null;
		InputStream bis = null;
		// count grows only when an HttpException or IOException is caught; any response that gets
		// through executeMethod returns from inside the loop, and the third failure breaks out to
		// return null after at most two one-second pauses.
		while (count < 3) {
			try {
				httpClient = getHttpClient();
				httpGet = new GetMethod(OudaHttpRequestUrl.onServer(path));
				int statusCode = httpClient.executeMethod(httpGet);
				// A non-200 status is only logged; the body is still decoded.
				if (statusCode != HttpStatus.SC_OK) {
					Log.d("hhh","statusCode-------"+statusCode);
				}
				
				// 读取内容   
                bis = httpGet.getResponseBodyAsStream();
                new File(getImagePath(path));
                // BitmapFactory.decodeStream returns null for data it cannot decode, and that null
                // is returned without another attempt.
                Bitmap mBitmap = BitmapFactory.decodeStream(bis);
              
               byte[] buffer = new byte[1024];  
                int numRead;  
                // Reads and discards whatever the decoder left in the stream before the connection
                // is released.
                do{  
                    numRead = bis.read(buffer);  
                }while(numRead > 0);  
                // The finally block still runs before this return, releasing the connection and
                // closing the stream.
                return mBitmap;   
                
			}catch (HttpException e) {
            	if (++count >= 3) {
            		e.printStackTrace();
                	break;
                }
            	try {
            		// An interrupt during the pause is ignored and the next attempt goes ahead.
            		Thread.sleep(1000);
            	} catch (InterruptedException ie) {
            	}
            } catch (IOException e) {
            	if (++count >= 3) {
                    e.printStackTrace();
                    break;
                }
            	try {
            		Thread.sleep(1000);
            	} catch (InterruptedException ie) {
            	}
            } finally {
            	// 释放连接    
                if (httpGet != null) {
                    httpGet.releaseConnection();
                }
                if(bis!= null){
                	try {
                		bis.close();
                	} catch (IOException e) {
                		e.printStackTrace();
                	}
                }
            }
		}
	
		return null;
	} 
	
	
	}
}

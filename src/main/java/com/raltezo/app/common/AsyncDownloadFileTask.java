/*
 * Downloads one file with an HTTP GET on a background thread and saves it under Ouda/file_recv on
 * external storage, or under the app cache directory when external storage is not mounted.
 * doInBackground passes its first argument to downloadFile, which streams the response body into
 * the path built by getImagePath. onPostExecute then hands the resulting path to the listener
 * registered through setDownloadFinishListener.
 */
package com.raltezo.app.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import com.dorvonia.ouda.android.api.core.OudaHttpRequestUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步下载文件
 */
public class AsyncDownloadFileTask extends AsyncTask<String, Void, String> {
	
	public interface DownloadFinishListener {
		void DownloadSuccess(String filePath);
	}
	
	private DownloadFinishListener downloadFinishListener;
	private final Context context;

	public AsyncDownloadFileTask(Context context) {
		this.context = context;
	}
	@Override
	protected String doInBackground(String... fileUrls) {
		// Only the first argument is used; any further URLs passed to execute are ignored, and
		// calling execute with no arguments would throw here on the background thread.
		String fileUrl=fileUrls[0];
		String filePath = downloadFile(fileUrl);
		return filePath;
	}
	@Override
	protected void onPostExecute(String filePath) {
		super.onPostExecute(filePath);
		
		// The listener runs on the UI thread and is also called with a null path when the response
		// was not 200 or the request failed.
		if(downloadFinishListener!=null)
			downloadFinishListener.DownloadSuccess(filePath);
	}
	/**
	 * 下载文件
	 * @param filePathURL 文件地址
	 * @return 本地保存路径
	 */
	public  String  downloadFile(String filePathURL){
		HttpURLConnection conn = null;
		InputStream inputStream = null;
		String filePath = null;
		OutputStream fos=null;
		URL url;
		try {
			url = new URL(OudaHttpRequestUrl.onServer(filePathURL));
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			// A read stalling longer than 2000 ms raises an exception, which the catch turns into
			// a null result.
			conn.setReadTimeout(2000);
			// For any status other than 200 nothing is written and filePath stays null.
			if(conn.getResponseCode()==200){
				// filePath is set before copying begins, so an exception during the copy resets it
				// to null in the catch while the partly written file stays on disk.
				filePath=getImagePath(filePathURL);
				File newFile=new File(filePath);
			    inputStream=conn.getInputStream();
			    
				fos=new FileOutputStream(newFile);
			
				byte[] temp=new byte[4096];
				int len;
				// Copies in 4096-byte chunks until read returns -1 at end of stream.
				while((len=inputStream.read(temp))!=-1){
					
					fos.write(temp, 0, len);
					
				}
				fos.flush();
			
		
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("hhh", "download------error==="+e);
			filePath = null;
		}finally{
			// Each close failure is only printed, so the input stream and the connection are still
			// released afterwards.
			if(fos!=null){
				try {
					fos.close();
					Log.d("hhh", "Download file success----");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(inputStream!=null){
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(conn!=null){
				conn.disconnect();
			}
		}
		return  filePath;
		
	}
	
	public String getImagePath(String filePathUrl){
		// Everything after the last '/' is the file name, e.g. "a/b/report.pdf" gives
		// "report.pdf"; with no slash lastIndexOf is -1 and the whole string is kept, and URLs
		// ending in the same name share one file.
		int lastSlashIndex = filePathUrl.lastIndexOf("/");
		filePathUrl=filePathUrl.substring(lastSlashIndex + 1);
		String imageDir=null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			imageDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "Ouda" +File.separator + "file_recv" + File.separator;
		} else {
			System.out.println("SD卡不存在");
			imageDir = context.getCacheDir().getPath() + File.separator + "Ouda" +File.separator + "file_recv" + File.separator;
		}
		File imageDirPath = new File(imageDir);
		// mkdirs also creates the missing parent directories; its result is not checked.
		if (!imageDirPath.exists()){ //文件夹不存在
			imageDirPath.mkdirs();
		}
		filePathUrl=imageDir+filePathUrl;
		return filePathUrl;
	}

	public void setDownloadFinishListener(DownloadFinishListener downloadFinishListener) {
		this.downloadFinishListener = downloadFinishListener;
	}
	
}

/*
 * Moves images between Uris, Bitmaps and files. One method resolves a gallery Uri to a filesystem
 * path. The other two write a Bitmap to disk: as a timestamp-named JPEG in an upload folder, or as
 * a PNG at a given file.
 */
package com.raltezo.app.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件工具
 */
public class ImageUtils {

	/**
	 * 相册返回的Uri对应的图片文件路径
	 */
	public static String getImagePath(Uri uri, Context context) {
		if (uri == null) {
			return null;
		}
		// A file Uri already holds the path. Other Uris are looked up through the MediaStore DATA
		// column, giving null when the query returns no row.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
				// DATA column.
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}

	/**
	 * 把图片以JPEG存入应用的图片目录，返回文件路径；保存失败返回null
	 */
	public static String saveToFile(Bitmap bitmap) {
		// Always on external storage, under Ouda/upload, whatever the mount state.
		File dir = new File(Environment.getExternalStorageDirectory(), "Ouda" + File.separator + "upload");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Named by the current milliseconds, so two saves in the same millisecond target the same
		// file.
		File file = new File(dir, System.currentTimeMillis() + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// JPEG at quality 90. IOExceptions from the stream return null through the catch.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 把图片以PNG存入给定文件；没写完整的文件删掉，免得被当作已缓存的图片
	 */
	public static void saveAsPng(Bitmap bitmap, File file) {
		try {
			// If the file cannot be opened, FileNotFoundException is caught below and nothing is
			// deleted, since nothing was written.
			FileOutputStream out = new FileOutputStream(file);
			try {
				// PNG is lossless, so the quality argument 100 has no effect.
				if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
					// Turning a false result into an IOException sends it to the catch that
					// deletes the partial file.
					throw new IOException("compress failed");
				}
				out.flush();
			} finally {
				// close runs in finally, and an IOException from close also reaches the catch that
				// deletes the file.
				out.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			file.delete();
			e.printStackTrace();
		}
	}
}

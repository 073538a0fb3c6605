/*
 * A lazily created singleton owns an LruCache of bitmaps, measured in bytes. Static helpers beside
 * it pick a local path for a downloaded image and decode such a file, scaled down by a power of
 * two. The cache and the static helpers share no state.
 */
package com.raltezo.app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.LruCache;

import java.io.File;

/**
 * 图片的内存缓存（最近最少使用的先移除，上限为可用内存的1/8），
 * 以及本地图片文件的路径和按宽度缩小的解码
 */
public class ImageLoader {

	private static ImageLoader instance;

	private final LruCache<String, Bitmap> memoryCache;

	private ImageLoader() {
		// maxMemory is in bytes, and sizeOf returns bytes, so the units match; for example, a 256
		// MB heap gives a 32 MB cache.
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		memoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Without this override each entry would count as 1, and the limit would be a
				// number of bitmaps instead of bytes.
				return bitmap.getByteCount();
			}
		};
	}

	/**
	 * synchronized so that two threads calling at once cannot create two caches.
	 */
	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		// An existing key keeps its bitmap rather than being replaced. Null keys or bitmaps are
		// skipped, because LruCache rejects them.
		if (key != null && bitmap != null && getBitmapFromMemoryCache(key) == null) {
			memoryCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromMemoryCache(String key) {
		return key == null ? null : memoryCache.get(key);
	}

	/**
	 * 图片在本地的保存路径：图片目录加上URL的最后一段
	 */
	public static String getImagePath(String imageUrl) {
		// Takes everything after the last slash; a URL with no slash is used whole, and any query
		// string stays in the file name.
		String name = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
		String imageDir;
		// Uses external storage when it is mounted; otherwise the path is built under the system
		// root directory.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			imageDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "Ouda" + File.separator + ".images" + File.separator;
		} else {
			imageDir = Environment.getRootDirectory().getPath() + File.separator + "Ouda" + File.separator + ".images" + File.separator;
		}
		File dir = new File(imageDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return imageDir + name;
	}

	/**
	 * 解码本地图片，按reqWidth缩小（取2的幂）；reqWidth不大于0时不缩小
	 */
	public static Bitmap decodeSampledBitmapFromResource(String pathName, int reqWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into options, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, options);
	}

	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
		int inSampleSize = 1;
		if (reqWidth > 0) {
			// For example, outWidth 1000 and reqWidth 200 give 2, then 4 (250 ≥ 200), then stop at
			// 8 (125 < 200). The result is 4, so the width never falls below reqWidth.
			while (options.outWidth / (inSampleSize * 2) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
}

/* Stand-in for the GalleryFinal photo picker. No picker is shown: opening the gallery or the
 * camera hands one photo at once (posted to the main looper) to the callback: the file the
 * system property stub.photo names, or else a small PNG the stand-in writes to the cache dir of
 * the context given to init. Without either, it reports a failure. */
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import stub.sdk.StubDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class GalleryFinal {

	public static final String PROPERTY = "stub.photo";

	private static Context context;

	/** What the picker hands the chosen photos to. */
	public interface OnHanlderResultCallback {

		void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

		void onHanlderFailure(int requestCode, String errorMsg);
	}

	private GalleryFinal() {
	}

	public static void init(Context appContext) {
		context = appContext.getApplicationContext();
	}

	public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
		answer(requestCode, callback);
	}

	public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
		answer(requestCode, callback);
	}

	private static void answer(final int requestCode, final OnHanlderResultCallback callback) {
		String path = System.getProperty(PROPERTY);
		String error = null;
		if (path == null || path.length() == 0) {
			try {
				path = defaultPhoto();
			} catch (IOException e) {
				error = e.getMessage();
			}
		}
		final String photoPath = path;
		final String errorMsg = error;
		StubDevice.post(new Runnable() {
			@Override
			public void run() {
				if (photoPath == null) {
					callback.onHanlderFailure(requestCode, errorMsg);
				} else {
					List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
					photos.add(new PhotoInfo(photoPath));
					callback.onHanlderSuccess(requestCode, photos);
				}
			}
		});
	}

	/** A 48x48 grey PNG in the cache dir, written once. */
	private static String defaultPhoto() throws IOException {
		if (context == null) {
			throw new IOException("GalleryFinal not initialised and no " + PROPERTY + " set");
		}
		File file = new File(context.getCacheDir(), "stub_photo.png");
		if (!file.exists()) {
			Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(Color.GRAY);
			OutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		}
		return file.getAbsolutePath();
	}
}

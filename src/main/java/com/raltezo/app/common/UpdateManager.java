/*
 * A lazily created singleton runs each check on a new plain thread. The thread then posts the
 * result to the main thread through a Handler, where showResult compares version codes and shows a
 * toast or the dialog. The Context passed in is held by both runnables until the check finishes.
 * Each call starts its own thread, so overlapping checks can each show a dialog.
 */
package com.raltezo.app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.ReleaseInfo;

/**
 * 版本检测：在后台向服务器取最新版本信息（/system/release/getnew），
 * 比当前版本新时弹出对话框提示更新，“立即更新”用浏览器打开下载地址。
 * 手动检测（isShowMsg为true）时，已是最新版本或取不到版本信息也会提示
 */
public class UpdateManager {

	private static UpdateManager updateManager;

	/**
	 * Bound to the main looper, so showResult always runs on the UI thread, whichever thread
	 * called checkAppUpdate.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public static synchronized UpdateManager getUpdateManager() {
		if (updateManager == null) {
			updateManager = new UpdateManager();
		}
		return updateManager;
	}

	public void checkAppUpdate(final Context context, final boolean isShowMsg) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ReleaseInfo release = null;
				try {
					MobileJsonEntity<ReleaseInfo> entity = ApiUserRequest.getVersion();
					// Only the first resource entry is used; an empty list is handled like a
					// failed request.
					if (entity != null && entity.isSuccess() && entity.getResource().size() > 0) {
						release = entity.getResource().get(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A final copy is needed so that the anonymous Runnable can capture it.
				final ReleaseInfo result = release;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						showResult(context, result, isShowMsg);
					}
				});
			}
		}).start();
	}

	private void showResult(final Context context, final ReleaseInfo release, boolean isShowMsg) {
		if (release == null) {
			if (isShowMsg) {
				Toast.makeText(context, "无法获取版本信息", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		// A release counts as newer only when its code is strictly greater; equal codes count as
		// up to date.
		if (release.getVersionCode() <= getCurrentVersionCode(context)) {
			if (isShowMsg) {
				Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		// A finishing activity has no live window left for the dialog, so it is skipped. Contexts
		// that are not activities go on to the dialog.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle("发现新版本 " + release.getVersionName())
				.setMessage(release.getDescription())
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Hands the download URL to whatever app handles ACTION_VIEW.
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(release.getDownloadUrl())));
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}

	private int getCurrentVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Falls back to 0, so any positive remote code then counts as newer.
			return 0;
		}
	}
}

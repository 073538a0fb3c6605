/*
 * Stores the city chosen on the choice screen in a private preferences file named by PREF, as an
 * id and a name. Each read opens the file again, so a value from setCity shows on the next call.
 */
package com.raltezo.app.ui.choice.city;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltezo.app.AppContext;

/**
 * 精选页选定的城市，保存在本机；没有选过时城市id为0（不按城市筛选）
 */
public class CityStore {

	private static final String PREF = "choice_city";

	private static SharedPreferences prefs() {
		return AppContext.getInstance().getSharedPreferences(PREF, Context.MODE_PRIVATE);
	}

	public static int getCityId() {
		// 0 is what a caller gets before any city has been saved.
		return prefs().getInt("cityId", 0);
	}

	public static String getCityName() {
		return prefs().getString("cityName", "");
	}

	public static void setCity(int cityId, String cityName) {
		// Both keys go in one edit, so the id and the name change together; commit writes
		// synchronously before returning.
		prefs().edit().putInt("cityId", cityId).putString("cityName", cityName).commit();
	}
}

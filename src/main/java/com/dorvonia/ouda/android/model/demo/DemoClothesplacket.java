/*
 * Carries an id and a name as plain strings on top of BaseEntity, with a getter and setter for
 * each and no checks or defaults.
 */
package com.dorvonia.ouda.android.model.demo;

import com.dorvonia.ouda.android.model.BaseEntity;

public class DemoClothesplacket extends BaseEntity {
	private String clothesplacketid;
	private String clothesplacketname;
	@Override
	public String toString() {
		// Fields inherited from BaseEntity are not included, and unset fields print as null.
		return "DemoClothesplacket [clothesplacketid=" + clothesplacketid
				+ ", clothesplacketname=" + clothesplacketname + "]";
	}
	public String getClothesplacketid() {
		return clothesplacketid;
	}
	public void setClothesplacketid(String clothesplacketid) {
		this.clothesplacketid = clothesplacketid;
	}
	public String getClothesplacketname() {
		return clothesplacketname;
	}
	public void setClothesplacketname(String clothesplacketname) {
		this.clothesplacketname = clothesplacketname;
	}
}

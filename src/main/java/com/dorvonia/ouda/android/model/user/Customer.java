/*
 * Describes a customer profile: id and name, a CustomerLevel object, follow flags and counts, a
 * signature, a photo path, an Area and a list of ClothesGroupPicture entries, plus an empty nested
 * CustomerInfo type. All members store or return values directly.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.basedata.Area;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;

import java.util.List;

/**
 * 客户（搭配师）
 */
public class Customer extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String customerName;
	/**
	 * Level is an object here, whereas the login User keeps its level as a String, so moving data
	 * between the two needs mapping.
	 */
	private CustomerLevel level;
	/**
	 * focusOn and fans are separate flags with no link between them; both default to false.
	 */
	private boolean focusOn;
	/**
	 * The counts are plain ints, not derived from any list here, so they change only through their
	 * setters.
	 */
	private int focunsOnNnumber;
	private int fansNumber;
	private String signature;
	private String photoPath;
	private Area area;
	private boolean fans;
	/**
	 * The pictures list is stored as given and is null until set.
	 */
	private List<ClothesGroupPicture> clothesGroupPictures;

	/**
	 * 社区中的客户信息
	 */
	public static class CustomerInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public CustomerLevel getLevel() {
		return level;
	}

	public void setLevel(CustomerLevel level) {
		this.level = level;
	}

	public boolean isFocusOn() {
		return focusOn;
	}

	public void setFocusOn(boolean focusOn) {
		this.focusOn = focusOn;
	}

	public int getFocunsOnNnumber() {
		return focunsOnNnumber;
	}

	public void setFocunsOnNnumber(int focunsOnNnumber) {
		this.focunsOnNnumber = focunsOnNnumber;
	}

	public int getFansNumber() {
		return fansNumber;
	}

	public void setFansNumber(int fansNumber) {
		this.fansNumber = fansNumber;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getPhotoPath() {
		return photoPath;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public Area getArea() {
		return area;
	}

	public void setArea(Area area) {
		this.area = area;
	}

	public boolean isFans() {
		return fans;
	}

	public void setFans(boolean fans) {
		this.fans = fans;
	}

	public List<ClothesGroupPicture> getClothesGroupPictures() {
		return clothesGroupPictures;
	}

	public void setClothesGroupPictures(List<ClothesGroupPicture> clothesGroupPictures) {
		this.clothesGroupPictures = clothesGroupPictures;
	}

}

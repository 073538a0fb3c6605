package com.raltezo.app.bean;

public class ImagesUrl {
	/**
	 * The 11 variants lack the trailing slash. Pick whichever fits the path being appended.
	 */
	public static final String IMAGE_HOST = "http://image.shop.example/";
	public static final String IMAGE_HOST11 = "http://image.shop.example";
	public static final String IMAGE_HOST_THUM = "http://image2.shop.example/";
	public static final String IMAGE_HOST_THUM11 = "http://image2.shop.example";
	public static final String IMAGE_HOST12 = "http://shop-img-test.storage.example/";
	
	// the request code for picking a photo
	public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 0;

	// the request code for taking a photo
	public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 1;

	// the request code for cropping a photo
	public static final int REQUEST_CODE_GETIMAGE_BYCROP = 2;

}

package com.ixratro.common;

/**
 * Addresses of the restaurant's web service and of its images. The one setting is the service
 * address: the system property "restoservice.url" points it, and the image addresses beside it,
 * at another server.
 */
public class AppUrls {

	public static final String PACKAGE_NAME = "com.ixratro.californiavip";

	// The restaurant's account id, sent with every request.
	public static final String UserId_x = "42";

	/**
	 * The property is read once, when the class loads. Setting it later has no effect.
	 */
	public static final String ServiceUrl = System.getProperty("restoservice.url",
			"http://acs.service.example/Restowebservice.asmx/");

	// Images live on the same server as the service.
	private static final String SERVER = ServiceUrl.replace("Restowebservice.asmx/", "");

	public static final String uploadImagePath = SERVER + "Uploads/";
	public static final String ServerImagePath = SERVER + "Uploads/FoodItems/";
	// The crop handler takes the image name as the last query value; size and type follow.
	public static final String uploadImagePathCropp = SERVER + "ImageCrop.ashx?img=";
}

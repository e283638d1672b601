/*
 * Serializable record of an article with title, image and video URLs, description, ordering and
 * activity fields. Every field is a string that starts empty, so none is null until code assigns
 * null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class Article extends BaseBusinessEntity implements Serializable {
	
	
	public String ArticleId       ="";
	public String UserId          ="";
	public String ArticleTitle    ="";	
	public String Logo  	      ="";   // ------------Image Name
	public String videourl        ="";
	public String imageurl        ="";
	public String Description     ="";
	public String OrderNo         ="";
	public String Active          ="";
	public String BGImage         ="";
	public String dModificationDate ="";
	
}

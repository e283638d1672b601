/*
 * Serializable record holding one image string, empty by default.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class ArticlePhoto extends BaseBusinessEntity implements Serializable {
	
	
	public String Image             ="";
	
	
}

/*
 * Serializable holder of user setting flags and a terms-of-service string, all starting empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class userSettings  extends BaseBusinessEntity implements Serializable
{
 public String allowCurrentLocation="";
 public String allowPuchIcon="";
 public String allowPushText="";
 public String Termsofservice="";
 
}

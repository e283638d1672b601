/*
 * Holder for email, password, userid and name strings, all starting null, and Serializable.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class Login extends BaseBusinessEntity implements Serializable
{
	public String email;
	public String password;
	public String userid;
	public String name;
}

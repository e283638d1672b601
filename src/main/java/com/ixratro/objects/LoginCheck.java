/*
 * Serializable holder of one boolean LoginStatus, which defaults to false until it is set.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class LoginCheck extends BaseBusinessEntity implements Serializable
{
	public boolean LoginStatus;
}

/*
 * Holder of a single Result string; it extends no base class and does not implement Serializable.
 */
package com.ixratro.objects;

public class MyResult {
	public String Result;
}

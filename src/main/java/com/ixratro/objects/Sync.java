/*
 * Serializable holder of one lastSyncTime string, which starts empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class Sync extends BaseBusinessEntity implements Serializable 
{
	public String lastSyncTime = "";
}

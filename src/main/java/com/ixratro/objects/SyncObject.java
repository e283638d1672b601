/*
 * Holder pairing a module name with its lastSyncTime, both starting empty; unlike Sync, it does
 * not implement Serializable.
 */
package com.ixratro.objects;

public class SyncObject extends BaseBusinessEntity
{
	public String module="";
	public String lastSyncTime="";
}

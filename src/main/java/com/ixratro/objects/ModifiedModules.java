/*
 * Serializable holder of a ModulesModified string and a serverdate string, both starting empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class ModifiedModules extends BaseBusinessEntity implements Serializable 
{
	public String ModulesModified="";
	public String serverdate = "";
	
}

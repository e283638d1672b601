/*
 * Serializable holder of one LocationId string, which starts empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class SelectedLocation extends BaseBusinessEntity implements Serializable 
{
   public String LocationId="";
}

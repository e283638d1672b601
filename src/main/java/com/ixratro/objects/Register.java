/*
 * Serializable holder of registration data such as name, email, zip code, DOB, password and
 * RestoId, plus a Result string; every field is a string starting null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class Register extends BaseBusinessEntity implements Serializable
{
   public String FirstName;
   public String LastName;
   public String Email;
   public String ZipCode;
   public String DOB;
   public String EmailPromotions;
   public String Result;
   public String RestoId;
   public String Password;
}

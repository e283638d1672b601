/*
 * Serializable holder of an item's choice and add-on options. Two required-choice groups, One and
 * Two, each hold ten numbered name and price pairs, and every field is a string that starts empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class tblFoodIngredient    extends BaseBusinessEntity implements Serializable
{
	
	public String itemid="";
	/**
	 * Summary fields for the two required choices and the add-on lists; nothing here ties them to
	 * the numbered pairs below.
	 */
	public String RequiredChoice1 ="";
	public String RequiredChoice2 ="";
	public String OptionalAddOns ="";
	public String IncludedAddOns ="";
	public String RequiredChoice1Price="";
	public String RequiredChoice2Price="";
	
	/**
	 * Pair n of group One is ReqChoiceOne<n>Name with ReqChoiceOne<n>Price, for n from 1 to 10; a
	 * price such as "2.50" is a string and has to be parsed before it is summed.
	 */
	public String ReqChoiceOne1Name="";
	public String ReqChoiceOne1Price="";
	public String ReqChoiceOne2Name="";
	public String ReqChoiceOne2Price="";
	public String ReqChoiceOne3Name="";
	public String ReqChoiceOne3Price="";
	public String ReqChoiceOne4Name="";
	public String ReqChoiceOne4Price="";
	public String ReqChoiceOne5Name="";
	public String ReqChoiceOne5Price="";
	public String ReqChoiceOne6Name="";
	public String ReqChoiceOne6Price="";
	public String ReqChoiceOne7Name="";
	public String ReqChoiceOne7Price="";
	public String ReqChoiceOne8Name="";
	public String ReqChoiceOne8Price="";
	public String ReqChoiceOne9Name="";
	public String ReqChoiceOne9Price="";
	public String ReqChoiceOne10Name="";
	public String ReqChoiceOne10Price="";
	
	
	/**
	 * Group Two repeats the same ten-pair layout; because the pairs are fixed fields rather than a
	 * list, an eleventh option in either group needs two new fields.
	 */
	public String ReqChoiceTwo1Name="";
	public String ReqChoiceTwo1Price="";
	public String ReqChoiceTwo2Name="";
	public String ReqChoiceTwo2Price="";
	public String ReqChoiceTwo3Name="";
	public String ReqChoiceTwo3Price="";
	public String ReqChoiceTwo4Name="";
	public String ReqChoiceTwo4Price="";
	public String ReqChoiceTwo5Name="";
	public String ReqChoiceTwo5Price="";
	public String ReqChoiceTwo6Name="";
	public String ReqChoiceTwo6Price="";
	public String ReqChoiceTwo7Name="";
	public String ReqChoiceTwo7Price="";
	public String ReqChoiceTwo8Name="";
	public String ReqChoiceTwo8Price="";
	public String ReqChoiceTwo9Name="";
	public String ReqChoiceTwo9Price="";
	public String ReqChoiceTwo10Name="";
	public String ReqChoiceTwo10Price="";
	

}

/*
 * Serializable record of one menu item, held as public fields that other code reads and writes
 * directly. Prices, add-ons, required choices and nutrition values are all strings, so any
 * arithmetic needs parsing first. Only some fields have defaults. The rest, including both
 * vectors, start null, so readers must check them before use.
 */
package com.ixratro.objects;

import java.io.Serializable;
import java.util.Vector;

public class FoodItems  extends BaseBusinessEntity implements Serializable{
	
	/**
	 * FoodItemId further down is a separate field, so setting one leaves the other unchanged.
	 */
	public String  ItemId;
	
	public String  ItemName;
	/**
	 * Starts empty rather than null, unlike ItemName above and ItemComments below.
	 */
	public String  ItemImageName = "";
	public String  ItemComments;
	public String  ServingSize;
	
	/**
	 * Prices are held as text and are not parsed here. There is a default price, three label and
	 * price pairs, and three location-specific prices.
	 */
	public String  DefaultPrice;
	public String  LocationId;
	public String  PriceLabel1;
	public String  Price1;
	public String  PriceLabel2;
	public String  Price2;
	public String  PriceLabel3;
	public String  Price3;
	public String  LocSpecialPrice;
	public String  LocSpecialPrice2;
	public String  LocSpecialPrice3;
	public String  WebLinkURL = "";
	public String  GoDirectToLink = "";
	public String  EmailAddress = "";
	/**
	 * Email starts null, while EmailAddress above starts empty; the two are separate fields.
	 */
	public String  Email;
	
	public String  WikiIds = "";
	/**
	 * IncludedAddOns is followed by ten numbered name and price slots, and OptionalAddOns below
	 * follows the same layout.
	 */
	public String  IncludedAddOns;
	public String  IncludedAddOn1Name;
	public String  IncludedAddOn1Price;
	public String  IncludedAddOn2Name;
	public String  IncludedAddOn2Price;
	public String  IncludedAddOn3Name;
	public String  IncludedAddOn3Price;
	public String  IncludedAddOn4Name;
	public String  IncludedAddOn4Price;
	public String  IncludedAddOn5Name;
	public String  ncludedAddOn5Price;
	public String  IncludedAddOn6Name;
	public String  IncludedAddOn6Price;
	public String  IncludedAddOn7Name;
	public String  IncludedAddOn7Price;
	public String  ncludedAddOn8Name;
	public String  IncludedAddOn8Price;
	public String  IncludedAddOn9Name;
	public String  IncludedAddOn9Price;
	public String  IncludedAddOn10Name;
	public String  IncludedAddOn10Price;
	public String  OptionalAddOns ;
	public String  OptionalAddOn1Name;
	public String  OptionalAddOn1Price;
	public String  OptionalAddOn2Name;
	public String  OptionalAddOn2Price;
	public String  OptionalAddOn3Name;
	public String  OptionalAddOn3Price;
	public String  OptionalAddOn4Name;
	public String  OptionalAddOn4Price;
	public String  OptionalAddOn5Name;
	public String  OptionalAddOn5Price;
	public String  OptionalAddOn6Name;
	public String  OptionalAddOn6Price;
	public String  OptionalAddOn7Name;
	public String  OptionalAddOn7Price;
	public String  OptionalAddOn8Name;
	public String  OptionalAddOn8Price;
	public String  OptionalAddOn9Name;
	public String  OptionalAddOn9Price;
	public String  OptionalAddOn10Name;
	public String  OptionalAddOn10Price;
	
	public String  ReviewId;
	public String  LocStatus;
	/**
	 * WebLink is an int defaulting to 0, unlike the string WebLinkURL.
	 */
	public int  WebLink;
	/**
	 * RequiredChoice1 has numbered name and price slots 1 to 8 here; slots 9 and 10 are declared
	 * further down.
	 */
	public String  RequiredChoice1;
	public String  ReqChoiceOne1Name;
	public String  ReqChoiceOne1Price;
	public String  ReqChoiceOne2Name;
	public String  ReqChoiceOne2Price;
	public String  ReqChoiceOne3Name;
	public String  ReqChoiceOne3Price;
	public String  ReqChoiceOne4Name;
	public String  ReqChoiceOne4Price;
	public String  ReqChoiceOne5Name;
	public String  ReqChoiceOne5Price;
	public String  ReqChoiceOne6Name;
	public String  ReqChoiceOne6Price;
	public String  ReqChoiceOne7Name;
	public String  ReqChoiceOne7Price;
	public String  ReqChoiceOne8Name;
	public String  ReqChoiceOne8Price;
	
	
	public String  NutritionStatus;
	/**
	 * RequiredChoice2 has numbered slots 1 to 10. Each of the two choices also has its own price
	 * field just below.
	 */
	public String  RequiredChoice2;
	public String  RequiredChoice1Price;
	public String  RequiredChoice2Price;
	public String  ReqChoiceTwo1Name;
	public String  ReqChoiceTwo1Price;
	public String  ReqChoiceTwo2Name;
	public String  ReqChoiceTwo2Price;
	public String  ReqChoiceTwo3Name;
	public String  ReqChoiceTwo3Price;
	public String  ReqChoiceTwo4Name;
	public String  ReqChoiceTwo4Price;
	public String  ReqChoiceTwo5Name;
	public String  ReqChoiceTwo5Price;
	public String  ReqChoiceTwo6Name;
	public String  ReqChoiceTwo6Price;
	public String  ReqChoiceTwo7Name;
	public String  ReqChoiceTwo7Price;
	public String  ReqChoiceTwo8Name;
	public String  eqChoiceTwo8Price;
	public String  ReqChoiceTwo9Name;
	public String  ReqChoiceTwo9Price;
	public String  ReqChoiceTwo10Name;
	public String  ReqChoiceTwo10Price;
	
	
	/**
	 * Slots 9 and 10 of the first required choice.
	 */
	public String  ReqChoiceOne9Name;
	public String  ReqChoiceOne9Price;
	public String  ReqChoiceOne10Name;
	public String  ReqChoiceOne10Price;
	public String  FoodLocationId;
	public String  IsActive;
	public int  MenuItem;
	
	public String  MenukeywordId;
	/**
	 * orderNo is an int, while OrderNo further down is a string that starts empty; Java keeps them
	 * as two fields.
	 */
	public int  orderNo;
	public String  bStatus;
	/**
	 * Both vectors start null and must be created before elements are added; MenuTypeCatId below
	 * is a separate single string.
	 */
	public Vector<keywordItemRelation> vectKeywordId;
	public Vector<MenuTypeCatId> vectMenuTypeCatId;
	public String  MenuTypeCatId;
	
	
	public String  ItemChoice;
	public String  IsSignature;
	public int  MenuNote		= 0;
	public String  FoodItemsReview;
	
	
	// allergen nutrition
	public String IsNutrition		="";
	/**
	 * Ingrediant starts empty, while Igrediant in the nutrition block is a separate field that
	 * starts null.
	 */
	public String Ingrediant		="";
	public String MyLocationId;
	public int IsMoreInfo;
	
	public String ThumbsCount="";
	public String FoodItemPairedId="";
	public String UsersReviews="";
	
	public String Status				= "";
	
	/**
	 * The count is kept as text; ThumbsCount above and thumbCount below are further separate
	 * fields.
	 */
	public String RateCount;
	//MyFaves
	public String kFoodItemReview;
	/**
	 * The k-prefixed fields are all strings that start null, the star value included.
	 */
	public String kIsAnonymous;
	public String kiPhoneUserEmailID;
	public String kiPhoneUserName;
	public String kReviewStar;
	public String kReviewDate;
	public String keyStatus;
	public String kStatus;
	public String kReviewStatus;
	public String FoodItemId;
	public String MenuId;
	/**
	 * KeywordId differs from keywordId further down only by case, so they are two distinct fields.
	 */
	public String KeywordId				= "";
	public String OrderNo				= "";
	
	public String MenuTypeId			= "";
	public String Phone					= "";
	public String VideoThumb			= "";
	/**
	 * VideoPath starts null while VideoThumb above starts empty.
	 */
	public String VideoPath;
	
	public String MenuCatId				= "";
	public String MenuStatus			= "";
	
	//most popular
	public String thumbCount;
	
	public String Description;
	public String keywordId;
	
	// nutrition information
	public String Igrediant;
	/**
	 * Calories through Iron are strings that start null, so parsing and units are left to the code
	 * reading them.
	 */
	public String Calories;
	public String CaloriesFromFat;
	public String TotalFat;
	public String SaturatedFat;
	public String TransFat;
	public String Sodium;
	public String TotalCarbohydrate;
	public String Cholesterol;
	public String DietaryFiber;
	public String Sugars;
	public String Protein;
	public String VitaminA;
	public String VitaminC;
	public String Calcium;
	public String Iron;
	
	
	// for More Info 
	public String MoreInfo 		= "";
	
	/**
	 * PhoneNumber starts null and is separate from Phone above, which starts empty.
	 */
	public String PhoneNumber;
}

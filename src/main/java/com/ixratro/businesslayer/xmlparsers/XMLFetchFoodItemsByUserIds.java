/*
 * Builds food item records from a SAX stream of FoodItemNew2 elements and appends each finished
 * one to the shared static list AppConstants.vectFoodItems. startElement clears the text buffer
 * and, for FoodItemNew2 or MenuTypeCatId, creates a fresh object. characters gathers the element's
 * text, and endElement copies that text into the matching field of the open food item or menu
 * link. Each MenuTypeCatId is attached to the item that encloses it, so the item's start tag must
 * come before its links. Most values stay as raw strings; four yes/no fields become 1 or 0, and
 * two text fields have literal CDATA markers removed.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.FoodItems;
import com.ixratro.objects.MenuTypeCatId;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFetchFoodItemsByUserIds extends BaseParser {
	
	/**
	 * True from a start tag until the next end tag. characters appends text only while it is set,
	 * so text between a child's end tag and its parent's end tag is dropped.
	 */
	Boolean currentElement = false;
	Boolean isPageInfo=false;
	/**
	 * Text of the element being read. It is reset to empty at every start tag and read by
	 * endElement when the tag closes.
	 */
	String currentValue;
	String value;
	String key;
	int selectedItem;
	
	/**
	 * Food item under construction. It is replaced at each FoodItemNew2 start tag, and the same
	 * object is appended to the shared list at that element's end tag.
	 */
	public   FoodItems foodItems ;
	 public MenuTypeCatId menuTypeCatId;
	 

	
	/**
	 * Element names are compared with localName ignoring case, so a tag spelled in any case takes
	 * the same branch.
	 */
	static String kArrayOfFoodItemNew2="ArrayOfFoodItemNew2";
		static String kFoodItemNew2="FoodItemNew2";
			static String kPrice1="Price1";
			static String kPrice2="Price2";
			static String kPrice3="Price3";
			static String kWebLink="WebLink";
			static String kWebLinkURL="WebLinkURL";
			static String kGoDirectToLink="GoDirectToLink";
			static String kPhone="Phone";
			static String kPhoneNumber="PhoneNumber";
			static String kEmail="Email";
			static String kEmailAddress="EmailAddress";
			static String kIsMoreInfo="IsMoreInfo";
			static String kinfoDesc="infoDesc";
			static String kWikiIds="WikiIds";
			static String kPriceLabel1="PriceLabel1";
			static String kPriceLabel2="PriceLabel2";
			static String kPriceLabel3="PriceLabel3";
			static String kItemId="ItemId";
			static String kMenuNote="MenuNote";
			static String kMenuItem="MenuItem";
			static String kItemChoice="ItemChoice";
			static String kIngrediant="Ingrediant";
			static String kDefaultPrice="DefaultPrice";
			
			static String kItemName="ItemName";
			static String kIsActive="IsActive";
			static String kItemImageName="ItemImageName";
			static String kDescription="Description";
			static String kMenuId="MenuId";
			static String kMenuTypeCatId="MenuTypeCatId";
			static String kMenuTypeId="MenuTypeId";
			static String kMenuCatId="MenuCatId";
			static String kMenuStatus="MenuStatus";
			static String kKeywordId="KeywordId";
			static String kOrderNo="OrderNo";
			static String kVideoThumb="VideoThumb";
			static String kVideoPath="VideoPath";
			static String kIsNutrition="IsNutrition";
			static String kIsSignature="IsSignature";
			static String kThumbsCount="ThumbsCount";
			static String kRateCount="RateCount";
			static String kIron="Iron";
			static String kCalcium="Calcium";
			static String kVitaminC="VitaminC";
			static String kVitaminA="VitaminA";
			static String kProtein="Protein";
			static String kSugars="Sugars";
			static String kDietaryFiber="DietaryFiber";
			static String kTotalCarbohydrate="TotalCarbohydrate";
			static String kSodium="Sodium";
			static String kCholesterol="Cholesterol";
			static String kTransFat="TransFat";
			static String kSaturatedFat="SaturatedFat";
			static String kTotalFat="TotalFat";
			static String kCaloriesFromFat="CaloriesFromFat";
			static String kCalories="Calories";
			static String kServingSize="ServingSize";
			static String kNutritionStatus="NutritionStatus";
			static String kFoodItemPairedId="FoodItemPairedId";
			static String kUsersReviews="UsersReviews";
			static String kStatus="Status";



	 

	@Override
public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException
{
	// Clearing the buffer here keeps the text of earlier elements out of this one's value.
	currentValue="";
	currentElement = true;		
	
	if (localName.equalsIgnoreCase(kFoodItemNew2))
	{
		
		// The links vector is created with the item, so an item with no MenuTypeCatId children
		// keeps an empty vector rather than null.
		foodItems=new FoodItems();
		foodItems.vectMenuTypeCatId=new Vector<MenuTypeCatId>();


	
	}
	else if (localName.equalsIgnoreCase(kMenuTypeCatId))
	{
		
		// A MenuTypeCatId element creates the holder that its MenuTypeId, MenuCatId and MenuStatus
		// children fill before it is added to the current food item.
		menuTypeCatId=new MenuTypeCatId();


	
	}

	
	

	}

@Override
public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException
{
	currentElement = false;
	
	if (localName.equalsIgnoreCase(kFoodItemNew2))
	{
		// Appends to the static AppConstants.vectFoodItems. This parser never clears that list, so
		// items from earlier parses stay in it ahead of these.
		AppConstants.vectFoodItems.add(foodItems);
	}
	
	else if (localName.equalsIgnoreCase(kMenuTypeCatId))
	{
		// Attaches the finished link to the item that encloses it. The link object was created at
		// the matching MenuTypeCatId start tag and filled by its child tags.
		foodItems.vectMenuTypeCatId.add(menuTypeCatId);
	}
	else if (localName.equalsIgnoreCase(kPrice1))
	{
		foodItems.Price1=currentValue;
	}
	else if (localName.equalsIgnoreCase(kPrice2))
	{
		foodItems.Price2=currentValue;
	}
	else if (localName.equalsIgnoreCase(kPrice3))
	{
		foodItems.Price3=currentValue;
	}
	else if (localName.equalsIgnoreCase(kWebLink))
	{
		// Only the text "true", in any case, gives 1. Any other text gives 0, so "True" → 1 while
		// "false", "yes" and an empty element all → 0.
		foodItems.WebLink=currentValue.equalsIgnoreCase("true")?1:0;
	}
	else if (localName.equalsIgnoreCase(kWebLinkURL))
	{
		foodItems.WebLinkURL=currentValue;
	}
	else if (localName.equalsIgnoreCase(kGoDirectToLink))
	{
		foodItems.GoDirectToLink=currentValue;
	}
	else if (localName.equalsIgnoreCase(kPhoneNumber))
	{
		foodItems.PhoneNumber=currentValue;
	}
	else if (localName.equalsIgnoreCase(kEmail))
	{
		foodItems.Email=currentValue;
	}
	else if (localName.equalsIgnoreCase(kEmailAddress))
	{
		foodItems.EmailAddress=currentValue;
	}
	else if (localName.equalsIgnoreCase(kIsMoreInfo))
	{
		foodItems.IsMoreInfo=currentValue.equalsIgnoreCase("true")?1:0;
	}
	else if (localName.equalsIgnoreCase(kinfoDesc))
	{
		 // Strips literal CDATA markers that arrive as plain text, so "<![CDATA[Spicy]]>" is
		 // stored as "Spicy". The result goes to MoreInfo, not to a field named after the tag.
		 currentValue = currentValue.replace("<![CDATA[", "");
		foodItems.MoreInfo=currentValue.replace("]]>","");
	}
	else if (localName.equalsIgnoreCase(kWikiIds))
	{
		foodItems.WikiIds=currentValue;
	}
	else if (localName.equalsIgnoreCase(kPriceLabel1))
	{
		foodItems.PriceLabel1=currentValue;
	}
	else if (localName.equalsIgnoreCase(kPriceLabel2))
	{
		foodItems.PriceLabel2=currentValue;
	}
	else if (localName.equalsIgnoreCase(kPriceLabel3))
	{
		foodItems.PriceLabel3=currentValue;
	}
	else if (localName.equalsIgnoreCase(kItemId))
	{
		foodItems.ItemId=currentValue;
	}
	
	else if (localName.equalsIgnoreCase(kMenuNote))
	{
		// Same mapping as WebLink: "TRUE" → 1 and "no" → 0.
		foodItems.MenuNote=currentValue.equalsIgnoreCase("true")?1:0;
	}
	else if (localName.equalsIgnoreCase(kMenuItem))
	{
		foodItems.MenuItem=currentValue.equalsIgnoreCase("true")?1:0;
	}
	else if (localName.equalsIgnoreCase(kItemChoice))
	{
		foodItems.ItemChoice=currentValue;
	}
	else if (localName.equalsIgnoreCase(kIngrediant))
	{
		foodItems.Ingrediant=currentValue;
	}
	else if (localName.equalsIgnoreCase(kDefaultPrice))
	{
		foodItems.DefaultPrice=currentValue;
	}
	
	else if (localName.equalsIgnoreCase(kItemName))
	{
		foodItems.ItemName=currentValue;
	}
	
	else if (localName.equalsIgnoreCase(kIsActive))
	{
		foodItems.IsActive=currentValue;
	}
	else if (localName.equalsIgnoreCase(kItemImageName))
	{
		foodItems.ItemImageName=currentValue;
	}
	else if (localName.equalsIgnoreCase(kDescription))
	{
		 // Same marker stripping as infoDesc, with the result stored in Description.
		 currentValue = currentValue.replace("<![CDATA[", "");
			foodItems.Description=currentValue.replace("]]>","");
	}
	else if (localName.equalsIgnoreCase(kMenuTypeId))
	{
		// Fills the link opened by the latest MenuTypeCatId start tag.
		menuTypeCatId.MenuTypeId=currentValue;
	}
	else if (localName.equalsIgnoreCase(kMenuCatId))
	{
		menuTypeCatId.MenuCatId=currentValue;
	}
	else if (localName.equalsIgnoreCase(kMenuStatus))
	{
		menuTypeCatId.MenuStatus=currentValue;
	}
	else if (localName.equalsIgnoreCase(kKeywordId))
	{
		foodItems.KeywordId=currentValue;
	}
	else if (localName.equalsIgnoreCase(kOrderNo))
	{
		foodItems.OrderNo=currentValue;
	}
	else if (localName.equalsIgnoreCase(kVideoThumb))
	{
		foodItems.VideoThumb=currentValue;
	}
	else if (localName.equalsIgnoreCase(kVideoPath))
	{
		foodItems.VideoPath=currentValue;
	}
	else if (localName.equalsIgnoreCase(kIsNutrition))
	{
		// Nutrition, rating and status values are kept as the raw text with no numeric parsing, so
		// an empty element stores an empty string.
		foodItems.IsNutrition=currentValue;
	}
	else if (localName.equalsIgnoreCase(kIsSignature))
	{
		foodItems.IsSignature=currentValue;
	}
	else if (localName.equalsIgnoreCase(kThumbsCount))
	{
		foodItems.ThumbsCount=currentValue;
	}
	else if (localName.equalsIgnoreCase(kRateCount))
	{
		foodItems.RateCount=currentValue;
	}
	else if (localName.equalsIgnoreCase(kIron))
	{
		foodItems.Iron=currentValue;
	}
	else if (localName.equalsIgnoreCase(kCalcium))
	{
		foodItems.Calcium=currentValue;
	}
	else if (localName.equalsIgnoreCase(kVitaminC))
	{
		foodItems.VitaminC=currentValue;
	}
	else if (localName.equalsIgnoreCase(kVitaminA))
	{
		foodItems.VitaminA=currentValue;
	}
	else if (localName.equalsIgnoreCase(kProtein))
	{
		foodItems.Protein=currentValue;
	}
	else if (localName.equalsIgnoreCase(kSugars))
	{
		foodItems.Sugars=currentValue;
	}
	else if (localName.equalsIgnoreCase(kDietaryFiber))
	{
		foodItems.DietaryFiber=currentValue;
	}
	else if (localName.equalsIgnoreCase(kTotalCarbohydrate))
	{
		foodItems.TotalCarbohydrate=currentValue;
	}
	else if (localName.equalsIgnoreCase(kSodium))
	{
		foodItems.Sodium=currentValue;
	}
	else if (localName.equalsIgnoreCase(kCholesterol))
	{
		foodItems.Cholesterol=currentValue;
	}
	else if (localName.equalsIgnoreCase(kTransFat))
	{
		foodItems.TransFat=currentValue;
	}
	else if (localName.equalsIgnoreCase(kSaturatedFat))
	{
		foodItems.SaturatedFat=currentValue;
	}
	else if (localName.equalsIgnoreCase(kTotalFat))
	{
		foodItems.TotalFat=currentValue;
	}
	else if (localName.equalsIgnoreCase(kCaloriesFromFat))
	{
		foodItems.CaloriesFromFat=currentValue;
	}
	else if (localName.equalsIgnoreCase(kCalories))
	{
		foodItems.Calories=currentValue;
	}
	else if (localName.equalsIgnoreCase(kServingSize))
	{
		foodItems.ServingSize=currentValue;
	}
	else if (localName.equalsIgnoreCase(kNutritionStatus))
	{
		foodItems.NutritionStatus=currentValue;
	}
	else if (localName.equalsIgnoreCase(kFoodItemPairedId))
	{
		foodItems.FoodItemPairedId=currentValue;
	}
	else if (localName.equalsIgnoreCase(kUsersReviews))
	{
		foodItems.UsersReviews=currentValue;
	}
	else if (localName.equalsIgnoreCase(kStatus))
	{
		foodItems.Status=currentValue;
	}
	else if (localName.equalsIgnoreCase(kArrayOfFoodItemNew2))
	{
	
	}
	

}


@Override
public void characters(char[] ch, int start, int length) throws SAXException {
			if (currentElement) {

				// SAX may deliver one element's text in several chunks, so each chunk is appended.
				// For example, the chunks "Veg" and "gie" build "Veggie".
				currentValue = currentValue + new String(ch, start, length);

			} 

}



	  
}

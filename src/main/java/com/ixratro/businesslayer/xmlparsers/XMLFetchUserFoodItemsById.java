/*
 * Turns a SAX stream of food items into objects stored in static vectors on AppConstants, so
 * callers read the result there and not from a return value. startElement clears the text buffer
 * and, for container tags, puts a new empty vector into AppConstants or creates a fresh item
 * object. characters adds text only while an element is open. endElement copies the buffered text
 * into one field of the current FoodItems, or appends a finished object to its vector. The
 * callbacks rely on SAX calling them in document order, with every field tag nested inside an item
 * tag whose start has already run.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.FoodItems;
import com.ixratro.objects.MenuTypeCatId;
import com.ixratro.objects.MyLocationId;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Package-private, so only code in this package can create it; SAX drives it through the three
 * overridden callbacks, and all parse state lives in the fields below.
 */
class XMLFetchUserFoodItemsById extends BaseParser {
	/**
	 * Tag names are compared with equalsIgnoreCase against the SAX localName, so
	 * arrayoffooditemnew2 still matches this constant and a namespace prefix on the tag does not
	 * change which branch runs.
	 */
	static String kArrayOfFoodItemNew2="ArrayOfFoodItemNew2";
	static String kFoodItemNew2="FoodItemNew2";
	static String kPrice1="Price1";
	static String kPrice2="Price2";
	static String kPrice3="Price3";
	static String kWebLink ="WebLink";
	static String kWebLinkURL="WebLinkURL";
	static String kGoDirectToLink="GoDirectToLink";
	static String kPhone="Phone";
	static String kPhoneNumber="PhoneNumber";
	static String kEmail ="Email";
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
	
	static String kLocationId="LocationId";
	static String kMyLocationId="MyLocationId";
	static String kFoodLocationId="FoodLocationId";
	static String kLocSpecialPrice2="LocSpecialPrice2";
	static String kLocSpecialPrice3="LocSpecialPrice3";
	
	/**
	 * Matching compares whole names, so LocSpecialPrice never captures a LocSpecialPrice2 or
	 * LocSpecialPrice3 tag even though it is a prefix of both, and the order of these branches
	 * does not matter.
	 */
	static String kLocSpecialPrice="LocSpecialPrice";
	static String kLocStatus="LocStatus";
	
	static String kFoodItemId="FoodItemId";
	static String kRequiredChoice1="RequiredChoice1";
	static String kRequiredChoice2="RequiredChoice2";
	static String kOptionalAddOns="OptionalAddOns";
	static String kIncludedAddOns="IncludedAddOns";
	static String kRequiredChoice1Price="RequiredChoice1Price";
	static String kRequiredChoice2Price="RequiredChoice2Price";
	static String kItemComments="ItemComments";
	static String kReqChoiceOne1Name="ReqChoiceOne1Name";
	static String kReqChoiceOne1Price="ReqChoiceOne1Price";
	static String kReqChoiceOne2Name="ReqChoiceOne2Name";
	static String kReqChoiceOne2Price="ReqChoiceOne2Price";
	static String kReqChoiceOne3Name="ReqChoiceOne3Name";
	static String kReqChoiceOne3Price="ReqChoiceOne3Price";
	static String kReqChoiceOne4Name="ReqChoiceOne4Name";
	static String kReqChoiceOne4Price="ReqChoiceOne4Price";
	static String kReqChoiceOne5Name="ReqChoiceOne5Name";
	static String kReqChoiceOne5Price="ReqChoiceOne5Price";
	static String kReqChoiceOne6Name="ReqChoiceOne6Name";
	static String kReqChoiceOne6Price="ReqChoiceOne6Price";
	static String kReqChoiceOne7Name="ReqChoiceOne7Name";
	static String kReqChoiceOne7Price="ReqChoiceOne7Price";
	static String kReqChoiceOne8Name="ReqChoiceOne8Name";
	static String kReqChoiceOne8Price="ReqChoiceOne8Price";
	static String kReqChoiceOne9Name="ReqChoiceOne9Name";
	static String kReqChoiceOne9Price="ReqChoiceOne9Price";
	static String kReqChoiceOne10Name="ReqChoiceOne10Name";
	static String kReqChoiceOne10Price="ReqChoiceOne10Price";
	
	
	static String kReqChoiceTwo1Name="ReqChoiceTwo1Name";
	static String kReqChoiceTwo1Price="ReqChoiceTwo1Price";
	static String kReqChoiceTwo2Name="ReqChoiceTwo2Name";
	static String kReqChoiceTwo2Price="ReqChoiceTwo2Price";
	static String kReqChoiceTwo3Name="ReqChoiceTwo3Name";
	static String kReqChoiceTwo3Price="ReqChoiceTwo3Price";
	static String kReqChoiceTwo4Name="ReqChoiceTwo4Name";
	static String kReqChoiceTwo4Price="ReqChoiceTwo4Price";
	static String kReqChoiceTwo5Name="ReqChoiceTwo5Name";
	static String kReqChoiceTwo5Price="ReqChoiceTwo5Price";
	static String kReqChoiceTwo6Name="ReqChoiceTwo6Name";
	static String kReqChoiceTwo6Price="ReqChoiceTwo6Price";
	static String kReqChoiceTwo7Name="ReqChoiceTwo7Name";
	static String kReqChoiceTwo7Price="ReqChoiceTwo7Price";
	static String kReqChoiceTwo8Name="ReqChoiceTwo8Name";
	static String kReqChoiceTwo8Price="ReqChoiceTwo8Price";
	static String kReqChoiceTwo9Name="ReqChoiceTwo9Name";
	static String kReqChoiceTwo9Price="ReqChoiceTwo9Price";
	static String kReqChoiceTwo10Name="ReqChoiceTwo10Name";
	static String kReqChoiceTwo10Price="ReqChoiceTwo10Price";
	
	
	static String kOptionalAddOn1Name="OptionalAddOn1Name";
	static String kOptionalAddOn1Price="OptionalAddOn1Price";
	static String kOptionalAddOn2Name="OptionalAddOn2Name";
	static String kOptionalAddOn2Price="OptionalAddOn2Price";
	static String kOptionalAddOn3Name="OptionalAddOn3Name";
	static String kOptionalAddOn3Price="OptionalAddOn3Price";
	static String kOptionalAddOn4Name="OptionalAddOn4Name";
	static String kOptionalAddOn4Price="OptionalAddOn4Price";
	static String kOptionalAddOn5Name="OptionalAddOn5Name";
	static String kOptionalAddOn5Price="OptionalAddOn5Price";
	static String kOptionalAddOn6Name="OptionalAddOn6Name";
	static String kOptionalAddOn6Price="OptionalAddOn6Price";
	static String kOptionalAddOn7Name="OptionalAddOn7Name";
	static String kOptionalAddOn7Price="OptionalAddOn7Price";
	static String kOptionalAddOn8Name="OptionalAddOn8Name";
	static String kOptionalAddOn8Price="OptionalAddOn8Price";
	static String kOptionalAddOn9Name="OptionalAddOn9Name";
	static String kOptionalAddOn9Price="OptionalAddOn9Price";
	static String kOptionalAddOn10Name="OptionalAddOn10Name";
	static String kOptionalAddOn10Price="OptionalAddOn10Price";
	
	
	static String kIncludedAddOn1Name="IncludedAddOn1Name";
	static String kIncludedAddOn1Price="IncludedAddOn1Price";
	static String kIncludedAddOn2Name="IncludedAddOn2Name";
	static String kIncludedAddOn2Price="IncludedAddOn2Price";
	static String kIncludedAddOn3Name="IncludedAddOn3Name";
	static String kIncludedAddOn3Price="IncludedAddOn3Price";
	static String kIncludedAddOn4Name="IncludedAddOn4Name";
	static String kIncludedAddOn4Price="IncludedAddOn4Price";
	static String kIncludedAddOn5Name="IncludedAddOn5Name";
	static String kIncludedAddOn5Price="IncludedAddOn5Price";
	static String kIncludedAddOn6Name="IncludedAddOn6Name";
	static String kIncludedAddOn6Price="IncludedAddOn6Price";
	static String kIncludedAddOn7Name="IncludedAddOn7Name";
	static String kIncludedAddOn7Price="IncludedAddOn7Price";
	static String kIncludedAddOn8Name="IncludedAddOn8Name";
	static String kIncludedAddOn8Price="IncludedAddOn8Price";
	static String kIncludedAddOn9Name="IncludedAddOn9Name";
	static String kIncludedAddOn9Price="IncludedAddOn9Price";
	static String kIncludedAddOn10Name="IncludedAddOn10Name";
	static String kIncludedAddOn10Price="IncludedAddOn10Price";
	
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
	static String kkeywordId="keywordId";
	static String kMenukeywordId="MenukeywordId";
	static String kkeyStatus="keyStatus";
	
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
	static String kFoodItemsReview="FoodItemsReview";
	static String kReviewId="ReviewId";
	static String kiPhoneUserName="iPhoneUserName";
	static String kiPhoneUserEmailID="iPhoneUserEmailID";
	static String kFoodItemReview="FoodItemReview";
	static String kReviewStar="ReviewStar";
	static String kReviewDate="ReviewDate";
	static String kReviewStatus="ReviewStatus";
	static String kIsAnonymous="IsAnonymous";
	
	static String kStatus="Status";
	/**
	 * Differs from kkeywordId only in case; because every comparison ignores case, both constants
	 * match the same element, and endElement tests this one.
	 */
	static String kKeywordId="KeywordId";
	
	
	/**
	 * Text of the element being read. It is reset to empty at every start tag, grown chunk by
	 * chunk in characters and read in endElement.
	 */
	String currentValue;
	String key;
	String value;
	int selectedItem;
	/**
	 * Item being filled. It is replaced at each FoodItemNew2 start and added to
	 * AppConstants.vectFoodItems at its end, so a field tag outside an item writes to null before
	 * the first item, or to the item already added after one.
	 */
	public FoodItems foodItems;
	/**
	 * Created at each MyLocationId start and appended to AppConstants.vectMyLocationId when that
	 * element closes.
	 */
	public MyLocationId myLocationId;
	/**
	 * Created at each MenuTypeCatId start and appended to AppConstants.vectMenuTypeCatId when that
	 * element closes.
	 */
	public MenuTypeCatId menuTypeCatId;
	
	
	/**
	 * True from a start tag until the next end tag. While it is false, characters ignores text, so
	 * whitespace between a closing tag and the next opening tag never reaches currentValue.
	 */
	Boolean currentElement=false;
	Boolean isPageInfo=false;
	/**
	 * Runs on every opening tag. Clearing the buffer before any branch means each element's value
	 * starts empty, whatever the previous element left behind.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		currentValue="";
		currentElement=true;
		// A new root tag replaces the list with a new empty Vector, so items from an earlier parse
		// are dropped, not merged with this one.
		if (localName.equalsIgnoreCase(kArrayOfFoodItemNew2)) {
			AppConstants.vectFoodItems=new Vector<FoodItems>();
		}
		if (localName.equalsIgnoreCase(kFoodItemNew2)) {
			foodItems=new FoodItems();
		}
		// LocationId is treated as a container: each start replaces the static vector. If several
		// items each carry a LocationId, the vector keeps only the entries from the last one read.
		if (localName.equalsIgnoreCase(kLocationId)) {
			AppConstants.vectMyLocationId=new Vector<MyLocationId>();
		}
		if (localName.equalsIgnoreCase(kMyLocationId)) {
			myLocationId=new MyLocationId();
		}
		
		// MenuId works like LocationId: each start empties the static MenuTypeCatId list by
		// replacing it.
		if (localName.equalsIgnoreCase(kMenuId)) {
			AppConstants.vectMenuTypeCatId=new Vector<MenuTypeCatId>();
		}
		if (localName.equalsIgnoreCase(kMenuTypeCatId)) {
			menuTypeCatId=new MenuTypeCatId();
		}
	}

	/**
	 * Closes the text span first, then runs at most one branch, the one whose name matches. Each
	 * tag maps to a single field, so a tag repeated inside one item keeps its last value.
	 */
	@Override 
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
		currentElement=false; 
		if (localName.equalsIgnoreCase(kPrice1)) {
			// Prices are kept as raw text, so a value such as 4.50, an empty string or a currency
			// sign passes through unchanged, and no number parsing can fail here.
			foodItems.Price1 = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kPrice2)) {
			foodItems.Price2 = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kPrice3)) {
			foodItems.Price3 = currentValue;
		}
		
		// boolean flags are stored as 1/0
		else if (localName.equalsIgnoreCase(kWebLink)) {
			
			// Only the text true, in any case, gives 1. So True gives 1, while 1, yes, or an empty
			// element all give 0.
			foodItems.WebLink = currentValue.equalsIgnoreCase("true")? 1:0;
		}
		
		else if (localName.equalsIgnoreCase(kWebLinkURL)) {
			foodItems.WebLinkURL = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kGoDirectToLink)) {
			foodItems.GoDirectToLink = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kPhone)) {
			foodItems.Phone = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kPhoneNumber)) {
			foodItems.PhoneNumber = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kEmail)) {
			foodItems.Email = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kEmailAddress)) {
			foodItems.EmailAddress = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kIsMoreInfo)) {
			foodItems.IsMoreInfo = currentValue.equalsIgnoreCase("true")? 1:0;
		}
		
		// strip CDATA markers left in the text
		else if (localName.equalsIgnoreCase(kinfoDesc)) {
			// SAX already leaves out the delimiters of a real CDATA section, so these replacements
			// only change text in which the markers arrive as literal characters. Both are removed
			// wherever they occur, not only at the ends.
			currentValue = currentValue.replace("<![CDATA[", "");
			currentValue = currentValue.replace("]]>", "");
			// The infoDesc tag fills the MoreInfo field, so the tag name and the field name differ
			// here.
			foodItems.MoreInfo = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kWikiIds)) {
			foodItems.WikiIds = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kPriceLabel1)) {
			foodItems.PriceLabel1 = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kPriceLabel2)) {
			foodItems.PriceLabel2 = currentValue;
		}
			
		else if (localName.equalsIgnoreCase(kPriceLabel3)) {
			foodItems.PriceLabel3 = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kMenuNote)) {
			// Same true-to-1 rule as WebLink. IsActive, IsNutrition and IsSignature below are
			// stored as raw strings instead.
			foodItems.MenuNote = currentValue.equalsIgnoreCase("true")? 1:0;
		}
		
		else if (localName.equalsIgnoreCase(kMenuItem)) {
			foodItems.MenuItem = currentValue.equalsIgnoreCase("true")? 1:0;
		}
		
		else if (localName.equalsIgnoreCase(kItemChoice)) {
			foodItems.ItemChoice = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kFoodLocationId)) {
			// Stored as text on the item itself; location objects go through myLocationId and
			// their own vector.
			foodItems.FoodLocationId = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kLocSpecialPrice2)) {
			foodItems.LocSpecialPrice2 = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kLocSpecialPrice3)) {
			foodItems.LocSpecialPrice3 = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kLocSpecialPrice)) {
			foodItems.LocSpecialPrice = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kLocStatus)) {
			foodItems.LocStatus = currentValue;
		}
		
	
		else if (localName.equalsIgnoreCase(kDefaultPrice)) {
			foodItems.DefaultPrice = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kItemName)) {
			foodItems.ItemName = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kIsActive)) {
			foodItems.IsActive = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kItemImageName)) {
			foodItems.ItemImageName = currentValue;
		}
		
		// strip CDATA markers left in the text
		else if (localName.equalsIgnoreCase(kDescription)) {
			currentValue = currentValue.replace("<![CDATA[", "");
			currentValue = currentValue.replace("]]>", "");
			// Same marker removal as infoDesc. Overwriting currentValue here has no effect on
			// later tags, because the next start tag resets it.
			foodItems.Description = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kMenuTypeId)) {
			foodItems.MenuTypeId = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kMenuCatId)) {
			foodItems.MenuCatId = currentValue;
		}
		
		
				
		else if (localName.equalsIgnoreCase(kMenuStatus)) {
			foodItems.MenuStatus = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kKeywordId)) {
			foodItems.KeywordId = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kOrderNo)) {
			foodItems.OrderNo = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kVideoThumb)) {
			foodItems.VideoThumb = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kVideoPath)) {
			foodItems.VideoPath = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kIsNutrition)) {
			foodItems.IsNutrition = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kIsSignature)) {
			foodItems.IsSignature = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kThumbsCount)) {
			// Counts stay strings with no parsing, so text that is not a number is stored as is
			// and never throws here.
			foodItems.ThumbsCount = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kRateCount)) {
			foodItems.RateCount = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kIron)) {
			// Nutrition values are copied verbatim, including any unit text in the element, and
			// none of them is converted to a number.
			foodItems.Iron = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kCalcium)) {
			foodItems.Calcium = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kVitaminC)) {
			foodItems.VitaminC = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kVitaminA)) {
			foodItems.VitaminA = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kProtein)) {
			foodItems.Protein = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kSugars)) {
			foodItems.Sugars = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kDietaryFiber)) {
			foodItems.DietaryFiber = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kTotalCarbohydrate)) {
			foodItems.TotalCarbohydrate = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kSodium)) {
			foodItems.Sodium = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kCholesterol)) {
			foodItems.Cholesterol = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kTransFat)) {
			foodItems.TransFat = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kSaturatedFat)) {
			foodItems.SaturatedFat = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kTotalFat)) {
			foodItems.TotalFat = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kCaloriesFromFat)) {
			foodItems.CaloriesFromFat = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kCalories)) {
			foodItems.Calories = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kServingSize)) {
			foodItems.ServingSize = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kNutritionStatus)) {
			foodItems.NutritionStatus = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kFoodItemPairedId)) {
			foodItems.FoodItemPairedId = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kUsersReviews)) {
			// Takes currentValue as it stands. For a plain text element that is its own text; if
			// the element has child elements, it is the text of the last child read, because each
			// child start resets the buffer and text after a child's end tag is ignored.
			foodItems.UsersReviews = currentValue;
		}
		
		else if (localName.equalsIgnoreCase(kMyLocationId)) {
			// Appends the object made at the matching start tag to whichever vector the last
			// LocationId start created. Vector.add stores the reference, so the object in the list
			// and the myLocationId field are the same object.
			AppConstants.vectMyLocationId.add(myLocationId);
		}
		
		else if (localName.equalsIgnoreCase(kLocationId)) {
			
		}
		
		else if (localName.equalsIgnoreCase(kMenuTypeCatId)) {
			// Appends to the vector made by the last MenuId start. As with locations, the stored
			// entry is the same object held in menuTypeCatId.
			AppConstants.vectMenuTypeCatId.add(menuTypeCatId);
			
		}
		
		
		else if (localName.equalsIgnoreCase(kMenuId)) {
			
		}
		
		else if (localName.equalsIgnoreCase(kFoodItemNew2)) {
			// Publishes the finished item. The reference also stays in foodItems until the next
			// FoodItemNew2 start replaces it, so any field tag read in between still changes this
			// listed item.
			AppConstants.vectFoodItems.add(foodItems);
					
		}
		else if (localName.equalsIgnoreCase(kArrayOfFoodItemNew2)) {
		}
		
	}
	
	/**
	 * Text is appended only while an element is open. For example, a parser may report Chicken
	 * &amp; Rice as three calls, Chicken, &, Rice, which join into Chicken & Rice before
	 * endElement reads the value.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// text may arrive in several chunks
		if(currentElement)
			currentValue += new String(ch, start, length);
		
	}
	
	
}

/*
 * Turns a SAX stream of FoodItemNew2 elements into FoodItems objects, each with its own nested
 * lists of menu categories and keyword relations, and stores the pairings found for each item.
 * startElement creates the object or list for an opening tag, characters gathers text, and
 * endElement writes that text into the field named by the closing tag. Three flags carry state
 * between callbacks: isKyworkId, isMenuKyworkId and isFoodItemPairedId. They tell the nested
 * KeywordId and string tags apart from tags of the same name elsewhere. Each item's pairings are
 * written through FoodItemPairingManager when its FoodItemPairedId block closes. The full item
 * list goes to AppConstants and FoodItemsManager.InsertFoodItems1 when the root element closes.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.businesslayer.FoodItemPairingManager;
import com.ixratro.businesslayer.FoodItemsManager;
import com.ixratro.common.AppConstants;
import com.ixratro.objects.FoodItempairings;
import com.ixratro.objects.FoodItems;
import com.ixratro.objects.MenuTypeCatId;
import com.ixratro.objects.keywordItemRelation;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFetchFoodItemsByUserIdWithOutLoc extends BaseParser {

	
	//Webservice Node name
	static String kArrayOfFoodItemNew2 = "ArrayOfFoodItemNew2";
	static String kFoodItemNew2 = "FoodItemNew2";
	static String kPrice1 = "Price1";
	static String kPrice2 = "Price2";
	static String kPrice3 = "Price3";

	static String kWebLink = "WebLink";
	static String kWebLinkURL = "WebLinkURL";
	static String kGoDirectToLink = "GoDirectToLink";
	static String kPhone = "Phone";
	static String kPhoneNumber = "PhoneNumber";
	static String kEmail = "Email";
	static String kEmailAddress = "EmailAddress";
	static String kIsMoreInfo = "IsMoreInfo";
	static String kinfoDesc = "infoDesc";
	static String kWikiIds = "WikiIds";
	static String kPriceLabel1 = "PriceLabel1";
	static String kPriceLabel2 = "PriceLabel2";
	static String kPriceLabel3 = "PriceLabel3";
	  
	static String kItemId = "ItemId";
	static String kMenuNote = "MenuNote";
	static String kMenuItem = "MenuItem";
	static String kItemChoice = "ItemChoice";
	static String kIngrediant = "Ingrediant";
	static String kDefaultPrice = "DefaultPrice";
	
	static String kItemName = "ItemName";
	
	
	static String kIsActive = "IsActive";
	static String kItemImageName = "ItemImageName";
	static String kDescription = "Description";
	 
	static String kMenuId = "MenuId";
	static String kMenuTypeCatId = "MenuTypeCatId";		
	static String kMenuTypeId = "MenuTypeId";
	static String kMenuCatId = "MenuCatId";
	static String kMenuStatus = "MenuStatus";
	static String kKeywordId = "KeywordId";
	static String kMenuKeywordId = "MenuKeywordId";
	static String kOrderNo = "OrderNo";
	static String kVideoThumb = "VideoThumb";
	static String kVideoPath = "VideoPath";

	static String kIsNutrition = "IsNutrition";
	static String kIsSignature = "IsSignature";
	static String kThumbsCount = "ThumbsCount";
	static String kRateCount = "RateCount";
	
	 
	static String kIron = "Iron";
	static String kCalcium = "Calcium";
	static String kVitaminC		="VitaminC";
	static String kVitaminA = "VitaminA";
	static String kProtein = "Protein";
	static String kSugars = "Sugars";
	static String kDietaryFiber = "DietaryFiber";
	static String kTotalCarbohydrate = "TotalCarbohydrate";
	static String kSodium = "Sodium";
	static String kCholesterol = "Cholesterol";
	static String kTransFat = "TransFat";
	static String kSaturatedFat = "SaturatedFat";
	
	static String kTotalFat = "TotalFat";
	static String kCaloriesFromFat = "CaloriesFromFat";
	static String kCalories = "Calories";
	
	static String kServingSize = "ServingSize";
	static String kNutritionStatus = "NutritionStatus";
	
	
	static String kFoodItemPairedId = "FoodItemPairedId";
	
	static String kstring = "string";
	
	static String kUsersReviews = "UsersReviews";
	static String kStatus = "Status";

	
	/**
	 * These are the objects under construction: the current FoodItemNew2 record, plus the menu
	 * category, keyword relation and pairing currently open inside it.
	 */
	public FoodItems foodItems;
	public MenuTypeCatId menuTypeCatId;
	public keywordItemRelation kyitemRelation;
	public FoodItempairings foodItempairings;
	
	String key;
	String value;
	int selectedItem;
	
	FoodItemsManager objFoodItemsManager = new FoodItemsManager();
	FoodItemPairingManager foodItemPairingManager =  new FoodItemPairingManager();
	
	/**
	 * Replaced by a new vector at each ArrayOfFoodItemNew2 start tag. At that tag's end, this same
	 * vector object is both stored in AppConstants and inserted, so both refer to one list.
	 */
	public Vector<FoodItems> vectFoodItemsList = new Vector<FoodItems>();
	/**
	 * Replaced at each FoodItemPairedId start tag, so after a parse it holds only the pairings of
	 * the last item that had that element.
	 */
	public Vector<FoodItempairings> vecFoodItempairings = new Vector<FoodItempairings>();
	
	Boolean currentElement = false;	

	String currentValue = null;
	
	/**
	 * Set while inside a KeywordId element. Combined with isMenuKyworkId, it separates the inner
	 * KeywordId value tag from the outer KeywordId container of the same name.
	 */
	boolean isKyworkId = false;
	
	boolean isMenuKyworkId = false;
	
	/**
	 * True inside a FoodItemPairedId element, where each string child carries one paired item id.
	 * String tags met while it is false are ignored.
	 */
	public boolean isFoodItemPairedId = false;
	
	public XMLFetchFoodItemsByUserIdWithOutLoc()
	{
		super();
	}
	
	/*
	 * 1. Override SAX even handlers
	 * 
	 */
		
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException { 
		// Each start tag empties the buffer, so only the innermost element's own text reaches
		// endElement.
		currentValue = "";
		currentElement = true;
		
		if(localName.equalsIgnoreCase(kArrayOfFoodItemNew2))
		{
				
				vectFoodItemsList = new Vector<FoodItems>();
		}
		else if(localName.equalsIgnoreCase(kFoodItemNew2))
		{
			foodItems  = new FoodItems();
		}
		else if(localName.equalsIgnoreCase(kMenuId))
		{
			// MenuId wraps the item's MenuTypeCatId entries, so it gives the current item a fresh
			// list. It must sit inside FoodItemNew2, which created foodItems.
			foodItems.vectMenuTypeCatId = new Vector<MenuTypeCatId>();
		}
		else if(localName.equalsIgnoreCase(kMenuTypeCatId))
		{
			menuTypeCatId = new MenuTypeCatId();
		}
		else if(localName.equalsIgnoreCase(kKeywordId))
		{
			isKyworkId = true;
			// Only a KeywordId seen outside a MenuKeywordId starts a new keyword list. Otherwise
			// the inner KeywordId value tag would wipe the relations gathered so far for this
			// item.
			if(!isMenuKyworkId){foodItems.vectKeywordId = new Vector<keywordItemRelation>();}
		}
		else if(localName.equalsIgnoreCase(kMenuKeywordId))
		{
			isMenuKyworkId = true;
			kyitemRelation  = new keywordItemRelation();
		}
		else if(localName.equalsIgnoreCase(kFoodItemPairedId))
		{
			isFoodItemPairedId = true;
			// A fresh vector per FoodItemPairedId keeps one item's pairings from being inserted
			// again with the next item's.
			vecFoodItempairings = new Vector<FoodItempairings>();
		}
		else if(localName.equalsIgnoreCase(kstring) && isFoodItemPairedId)
		{
			// A string tag creates a pairing only inside FoodItemPairedId.
			foodItempairings  = new FoodItempairings();
		}
	}  

	public void endElement(String uri, String localName, String qName) throws SAXException { 
		// From here until the next start tag, text is ignored, so trailing whitespace after a
		// child does not leak into the next value.
		currentElement = false;		
				
		currentElement = false;
		
		// Flag tags WebLink, IsMoreInfo, MenuNote and MenuItem map "true", in any case, to 1 and
		// all other text, including empty, to 0. IsSignature further down maps the other way: "1"
		// becomes "true" and anything else becomes "false".
		if(localName.equalsIgnoreCase(kPrice1))
		{ foodItems.Price1 = currentValue;}
		else if(localName.equalsIgnoreCase(kPrice2))
		{ foodItems.Price2 = currentValue;}
		else if(localName.equalsIgnoreCase(kPrice3))
		{ foodItems.Price3 = currentValue;}
		else if(localName.equalsIgnoreCase(kWebLink))
		{ foodItems.WebLink = (currentValue.equalsIgnoreCase("true") ? 1 : 0);}
		else if(localName.equalsIgnoreCase(kWebLinkURL))
		{ foodItems.WebLinkURL = currentValue;}
		else if(localName.equalsIgnoreCase(kGoDirectToLink))
		{ foodItems.GoDirectToLink = currentValue;}
		else if(localName.equalsIgnoreCase(kPhone))
		{ foodItems.Phone = currentValue;}
		else if(localName.equalsIgnoreCase(kPhoneNumber))
		{ foodItems.PhoneNumber = currentValue;}
		else if(localName.equalsIgnoreCase(kEmail))
		{ foodItems.Email = currentValue;}
		else if(localName.equalsIgnoreCase(kEmailAddress))
		{ foodItems.EmailAddress = currentValue;}
		else if(localName.equalsIgnoreCase(kIsMoreInfo))
		{ foodItems.IsMoreInfo = (currentValue.equalsIgnoreCase("true") ? 1 : 0);}
		else if(localName.equalsIgnoreCase(kinfoDesc))
		{
			// Strips literal CDATA markers that arrive as plain text, so received text
			// "<![CDATA[Hot]]>" becomes "Hot". The same is done for Description.
			currentValue = currentValue.replace("<![CDATA[", "");
			foodItems.MoreInfo = currentValue.replace("]]>", "");
		}
		else if(localName.equalsIgnoreCase(kWikiIds))
		{ foodItems.WikiIds = currentValue;}
		else if(localName.equalsIgnoreCase(kPriceLabel1))
		{ foodItems.PriceLabel1 = currentValue;}
		else if(localName.equalsIgnoreCase(kPriceLabel2))
		{ foodItems.PriceLabel2 = currentValue;}
		else if(localName.equalsIgnoreCase(kPriceLabel3))
		{ foodItems.PriceLabel3 = currentValue;}
		else if(localName.equalsIgnoreCase(kItemId))
		{ foodItems.ItemId = currentValue;}
		else if(localName.equalsIgnoreCase(kMenuNote))
		{ foodItems.MenuNote = (currentValue.equalsIgnoreCase("true") ? 1 : 0);}
		else if(localName.equalsIgnoreCase(kMenuItem))
		{ foodItems.MenuItem = (currentValue.equalsIgnoreCase("true") ? 1 : 0);}
		else if(localName.equalsIgnoreCase(kItemChoice))
		{ foodItems.ItemChoice = currentValue;}
		else if(localName.equalsIgnoreCase(kIngrediant))
		{ foodItems.Ingrediant = currentValue;}
		else if(localName.equalsIgnoreCase(kDefaultPrice))
		{ foodItems.DefaultPrice = currentValue;}
		else if(localName.equalsIgnoreCase(kItemName))
		{ foodItems.ItemName  = currentValue;}
		else if(localName.equalsIgnoreCase(kIsActive))
		{ foodItems.IsActive = currentValue;}
		else if(localName.equalsIgnoreCase(kItemImageName))
		{ foodItems.ItemImageName = currentValue; }
		else if(localName.equalsIgnoreCase(kDescription))
		{
			currentValue = currentValue.replace("<![CDATA[", "");
		foodItems.Description = currentValue.replace("]]>", "");
		}		
		else if (localName.equalsIgnoreCase(kMenuTypeId))
		{	menuTypeCatId.MenuTypeId = currentValue;}
		else if(localName.equalsIgnoreCase(kMenuCatId))
		{ menuTypeCatId.MenuCatId = currentValue;}		
		else if(localName.equalsIgnoreCase(kMenuStatus))
		{ menuTypeCatId.MenuStatus = currentValue;}
		else if (localName.equalsIgnoreCase(kKeywordId))
		{
			// Only the inner KeywordId, inside an open MenuKeywordId, carries a value. isKyworkId
			// stays true after it, so the outer container's closing tag still lands in the else
			// branch.
			if(isMenuKyworkId && isKyworkId)
			{
				kyitemRelation.KeywordId = currentValue;
			}
			else
			{
				// Reached when KeywordId closes while no MenuKeywordId is open, which ends the
				// item's keyword block.
				isKyworkId = false;
			}
		}
		else if (localName.equalsIgnoreCase("KeyStatus"))
		{
			// A KeyStatus outside a MenuKeywordId entry is dropped, since no relation is open to
			// receive it.
			if(isMenuKyworkId)
			{
				kyitemRelation.kyStatus = currentValue;
			}			
		}
		else if (localName.equalsIgnoreCase(kMenuKeywordId))
		{
			isMenuKyworkId = false;
			// Copies the item id already read, so ItemId must close before the MenuKeywordId
			// entries for the relation to carry the right id. The list used is the one created by
			// the outer KeywordId start tag.
			kyitemRelation.itemId = foodItems.ItemId;
			foodItems.vectKeywordId.add(kyitemRelation);
		}
		else if(localName.equalsIgnoreCase(kOrderNo))
		{ foodItems.OrderNo = currentValue;}
		else if(localName.equalsIgnoreCase(kVideoThumb))
		{ foodItems.VideoThumb = currentValue;}
		else if(localName.equalsIgnoreCase(kVideoPath))
		{ foodItems.VideoPath = currentValue;}		
		else if(localName.equalsIgnoreCase(kIsNutrition))
		{ foodItems.IsNutrition = currentValue;}		
		else if(localName.equalsIgnoreCase(kIsSignature))
		{ foodItems.IsSignature = (currentValue.equalsIgnoreCase("1") ? "true" : "false");}		
		else if(localName.equalsIgnoreCase(kThumbsCount))
		{ foodItems.ThumbsCount = currentValue;}		
		else if(localName.equalsIgnoreCase(kRateCount))
		{ foodItems.RateCount = currentValue;}		
		else if(localName.equalsIgnoreCase(kIron))
		{ foodItems.Iron = currentValue;}		
		else if(localName.equalsIgnoreCase(kCalcium))
		{ foodItems.Calcium = currentValue;}
		else if(localName.equalsIgnoreCase(kVitaminC))
		{ foodItems.VitaminC = currentValue;}		
		else if(localName.equalsIgnoreCase(kVitaminA))
		{ foodItems.VitaminA = currentValue;}		
		else if(localName.equalsIgnoreCase(kProtein))
		{ foodItems.Protein = currentValue;}		
		else if(localName.equalsIgnoreCase(kSugars))
		{ foodItems.Sugars = currentValue;}
		else if(localName.equalsIgnoreCase(kDietaryFiber))
		{ foodItems.DietaryFiber = currentValue;}
		else if(localName.equalsIgnoreCase(kTotalCarbohydrate))
		{ foodItems.TotalCarbohydrate = currentValue;}
		else if(localName.equalsIgnoreCase(kSodium))
		{ foodItems.Sodium = currentValue;}
		else if(localName.equalsIgnoreCase(kCholesterol))
		{ foodItems.Cholesterol = currentValue;}
		else if(localName.equalsIgnoreCase(kTransFat))
		{ foodItems.TransFat = currentValue;}
		else if(localName.equalsIgnoreCase(kSaturatedFat))
		{ foodItems.SaturatedFat = currentValue;}
		else if(localName.equalsIgnoreCase(kTotalFat))
		{ foodItems.TotalFat = currentValue;}
		else if(localName.equalsIgnoreCase(kCaloriesFromFat))
		{ foodItems.CaloriesFromFat = currentValue;}
		else if(localName.equalsIgnoreCase(kCalories))
		{ foodItems.Calories = currentValue;}
		else if(localName.equalsIgnoreCase(kServingSize))
		{ foodItems.ServingSize = currentValue;}
		else if(localName.equalsIgnoreCase(kNutritionStatus))
		{ foodItems.NutritionStatus = currentValue;}
		
		else if(localName.equalsIgnoreCase(kstring))
		{ 
			if(isFoodItemPairedId)
			{
				foodItempairings.pairid = currentValue;
				// As with keywords, ItemId must precede FoodItemPairedId for each pairing to carry
				// this item's id.
				foodItempairings.itemid = foodItems.ItemId;
				vecFoodItempairings.add(foodItempairings);
			}
		}
		else if(localName.equalsIgnoreCase(kFoodItemPairedId))
		{ 
			isFoodItemPairedId = false;
			// The item's stored pairings are deleted before the new set is inserted, so they match
			// the latest response. An empty FoodItemPairedId deletes them and then inserts an
			// empty vector.
			foodItemPairingManager.deleteFoodItempairing(foodItems.ItemId);
			foodItemPairingManager.InsertDetails(vecFoodItempairings);			
		}
		else if(localName.equalsIgnoreCase(kUsersReviews))
		{ foodItems.UsersReviews = currentValue;}
		else if(localName.equalsIgnoreCase(kStatus))
		{ foodItems.Status = currentValue;}
		
		
		else if(localName.equalsIgnoreCase(kFoodItemNew2))
		{
			// The item is added when its element closes, after every child tag has filled it in.
			vectFoodItemsList.add(foodItems);			
		}
		else if(localName.equalsIgnoreCase(kArrayOfFoodItemNew2))
		{
			// Assigns the reference, not a copy, so later changes to vectFoodItemsList show in
			// AppConstants too. The insert runs once per root element, after all items are parsed.
			AppConstants.vectFoodItemsList = vectFoodItemsList;
			objFoodItemsManager.InsertFoodItems1(vectFoodItemsList);
		}
		//Add MenuTypeCatId to MenuTypeCatId vector
		else if(localName.equalsIgnoreCase(kMenuTypeCatId))
		{
			// Appends to the list created by the enclosing MenuId start tag.
			foodItems.vectMenuTypeCatId.add(menuTypeCatId);
		}
		
	}   
	
	public void characters(char[] ch, int start, int length) throws SAXException { 
		if (currentElement) {
			// Chunks of one element's text are joined, since a parser may split it across several
			// calls.
			currentValue = currentValue + new String(ch, start, length);
						                      
   		 }
	} 
	
	
}

/*
 * Parses a menu collection response that holds menu types, menu categories, menu descriptions and
 * search keywords, and stores each list as it closes. Each list start tag replaces its vector,
 * each record start tag creates a new object, and endElement copies element text into whichever
 * record is open. The is* flags route tags that several record kinds share. Closing aMenuTypeList,
 * aMenuCatList or aSearchKeyList passes the finished vector to its manager's insert method.
 * Categories and keywords are also published through static AppConstants fields, and descriptions
 * go only into AppConstants.vectMenuDesc.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.businesslayer.KeyWordTableManager;
import com.ixratro.businesslayer.MenuCategoryManager;
import com.ixratro.businesslayer.MenuTypeManager;
import com.ixratro.common.AppConstants;
import com.ixratro.objects.MenuCategory;
import com.ixratro.objects.MenuDesc;
import com.ixratro.objects.MenuType;
import com.ixratro.objects.SearchKeyword;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFetchMenuTypeAndCategory extends BaseParser {
	
	/**
	 * True from a start tag until the next end tag; characters appends text only while it is set.
	 */
	Boolean currentElement = false;
	/**
	 * These flags are set when a record starts and cleared when it ends, so shared tags such as
	 * Status go to the record that is open.
	 */
	Boolean isMenuType = false;
	Boolean isMenuCategory=false;
	Boolean isSearchKeyword=false;
	Boolean isKeyWordTable=false;
	
	String currentValue;
	
	int selectedItem;
		
	String value;
	String key;
	
	public   MenuType menuType ;
	 public MenuCategory menuCategory;
	   public SearchKeyword searchKeyword;
	    
	    public MenuDesc menuDesc;
	    /**
	     * Each parser instance creates its own managers. Each manager's insert method is called
	     * when its list's closing tag is reached.
	     */
	    MenuTypeManager menuTypeManager=new MenuTypeManager();
	    MenuCategoryManager menuCategoryManager=new MenuCategoryManager();
	    KeyWordTableManager keyWordTableManager=new KeyWordTableManager();
	   
	    
	    public Vector<MenuType> vecMenuType = new Vector<MenuType>();
	    public Vector<MenuCategory> vecMenuCategory = new Vector<MenuCategory>();
	    public Vector<SearchKeyword>   vectKeywordTable = new Vector<SearchKeyword>();

	    
	static String kMenuCollection2="MenuCollection2";
	static String kaMenuTypeList="aMenuTypeList";
	static String kMenuType2="MenuType2";
		static String kIsMenuNote="IsMenuNote";
		static String kMenuId="MenuId";
		static String kTypeName="TypeName";
		static String kStatus="Status";
		/**
		 * Matches the element named "OrderNo".
		 */
		static String kOrderNo="OrderNo";
		static String kCategoryCount="CategoryCount";
		static String kDefaultView="DefaultView";
		static String kGradient="Gradient";
	static String kaMenuCatList="aMenuCatList";
	static String kMenuCategory2="MenuCategory2";
	/**
	 * endElement matches names ignoring case, so an isMenuNote tag is handled by the kIsMenuNote
	 * branch.
	 */
	static String kisMenuNote="isMenuNote";
		static String kCatId="CatId";
		static String kCategoryName="CategoryName";
		static String kMenuTypeId="MenuTypeId";
	static String kaSearchKeyList="aSearchKeyList";
	static String kSearchKeyword="SearchKeyword";
		static String kKeywordId="KeywordId";
		static String kKeyWord="KeyWord";
		
		static String kMenuDescList="MenuDescList";
		static String kMenuDesc="MenuDesc";
		static String kMenuDescription="MenuDescription";
	

	@Override
public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException
{
	currentValue="";
	currentElement = true;		
	
	if (localName.equalsIgnoreCase(kaMenuTypeList))
	{
		vecMenuType=new Vector<MenuType>();
		}
	else if (localName.equalsIgnoreCase(kMenuType2))
	{
		menuType=new MenuType();
		isMenuType = true;
		}
	else if (localName.equalsIgnoreCase(kaMenuCatList))
	{
		vecMenuCategory=new Vector<MenuCategory>();
	}
	else if (localName.equalsIgnoreCase(kMenuCategory2))
	{
		menuCategory=new MenuCategory();
		isMenuCategory=true;
	}
	else if (localName.equalsIgnoreCase(kMenuDescList))
	{
		// Resets a shared static list; each finished MenuDesc is added to it.
		AppConstants.vectMenuDesc=new Vector<MenuDesc>();
	}
	else if (localName.equalsIgnoreCase(kMenuDesc))
	{
		menuDesc=new MenuDesc();
	}
	else if (localName.equalsIgnoreCase(kaSearchKeyList))
	{
		vectKeywordTable=new Vector<SearchKeyword>();
	}
	else if (localName.equalsIgnoreCase(kSearchKeyword))
	{
		searchKeyword=new SearchKeyword();
		isKeyWordTable=true;
	}
	
	
	}

@Override
public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException
{
	currentElement = false;
	
	if (localName.equalsIgnoreCase(kIsMenuNote))
	{
		// The two checks are independent, so the note goes to whichever record kind is open.
		if(isMenuType)
		{
		menuType.isMenuNote=currentValue;
		}
		if(isMenuCategory)
		{
			menuCategory.isMenuNote=currentValue;
		}
	}
	
	else if (localName.equalsIgnoreCase(kMenuId))
	{
		// MenuId, TypeName and CategoryCount are written to menuType without checking a flag, so
		// they go to the most recently started menu type.
		menuType.MenuId=currentValue;
	}
	else if (localName.equalsIgnoreCase(kTypeName))
	{
		
		menuType.TypeName=currentValue;
	}
	
	else if (localName.equalsIgnoreCase(kStatus))
	{
		// Routing tries the menu type first, then the category, whose value goes to bStatus. With
		// neither flag set, as inside a SearchKeyword, the value goes to searchKeyword.Status.
		if(isMenuType)
		{
		menuType.Status=currentValue;
		}
		else if(isMenuCategory)	
		{
			menuCategory.bStatus=currentValue;
		}
		else{
			searchKeyword.Status=currentValue;
		}
	}
	else if (localName.equalsIgnoreCase(kCategoryCount))
	{
		
		menuType.CategoryCount=currentValue;
	}
	else if (localName.equalsIgnoreCase(kDefaultView))
	{
		if(isMenuType)
		{
		menuType.DefaultView=currentValue;
		}
		else if(isMenuCategory)	
		{
			menuCategory.DefaultView=currentValue;
		}
	}
	else if (localName.equalsIgnoreCase(kOrderNo))
	{
		if(isMenuType)
		{
		// Text "12" → 12. Empty or non-numeric text makes Integer.parseInt throw
		// NumberFormatException, which propagates out of endElement.
		menuType.orderNo=Integer.parseInt(currentValue);
		}
		else if(isMenuCategory)	
		{
			menuCategory.OrderNo=Integer.parseInt(currentValue);
		}
		else if(isKeyWordTable)	
		{
			searchKeyword.OrderNo=Integer.parseInt(currentValue);
		}
		
	}
	else if (localName.equalsIgnoreCase(kGradient))
	{
		if(isMenuType)
		{
		menuType.Gradient=currentValue;
		}
		else if(isMenuCategory)	
		{
			menuCategory.Gradient=currentValue;
		}
	}
	else if (localName.equalsIgnoreCase(kCategoryCount))
	{
		menuType.CategoryCount=currentValue;
	}
	else if (localName.equalsIgnoreCase(kCatId))
	{
		
		menuCategory.CatId=currentValue;
	}
	else if (localName.equalsIgnoreCase(kCategoryName))
	{
		
		menuCategory.CategoryName=currentValue;
	}
	else if (localName.equalsIgnoreCase(kMenuTypeId))
	{
		
		menuCategory.MenuTypeId=currentValue;
	}
	else if (localName.equalsIgnoreCase(kKeyWord))
	{
		
		searchKeyword.KeyWord=currentValue;
	}
	else if (localName.equalsIgnoreCase(kKeywordId))
	{
		
		searchKeyword.KeywordId=currentValue;
	}
	else if (localName.equalsIgnoreCase(kMenuDescription))
	{
		menuDesc.MenuDescription=currentValue;
	}
	else if (localName.equalsIgnoreCase(kMenuDesc))
	{
		// Descriptions go straight into the static list, which was reset when MenuDescList
		// started.
		AppConstants.vectMenuDesc.add(menuDesc);
	}
	else if (localName.equalsIgnoreCase(kMenuType2))
	{
		
		vecMenuType.add(menuType);
		isMenuType = false;
		
	}
	else if (localName.equalsIgnoreCase(kaMenuTypeList))
	{
		// Inserting at the list's end tag means every menu type in the vector has all its fields
		// filled.
		menuTypeManager.InsertMenuType(vecMenuType);
	}
	else if (localName.equalsIgnoreCase(kMenuCategory2))
	{
		vecMenuCategory.add(menuCategory);
		isMenuCategory=false;
		
	}
	else if (localName.equalsIgnoreCase(kaMenuCatList))
	{
		// The static category list is replaced only on the app's first start, while the manager
		// insert runs every time.
		if(AppConstants.isAppStartFirstTime)
			AppConstants.vecMenuCategory=vecMenuCategory;
		menuCategoryManager.InsertMenuCategory(vecMenuCategory);
	}
	else if (localName.equalsIgnoreCase(kSearchKeyword))
	{
		vectKeywordTable.add(searchKeyword);
		
	}
	else if (localName.equalsIgnoreCase(kaSearchKeyList))
	{
		// Publishes the keyword vector statically before passing it to the manager, so both hold
		// the same vector.
		AppConstants.vectKeywordTable=vectKeywordTable;
		keyWordTableManager.InsertDetails(vectKeywordTable);
	}

}


@Override
public void characters(char[] ch, int start, int length) throws SAXException {
			if (currentElement) {

				// SAX may split one element's text across calls, so chunks are concatenated until
				// the end tag.
				currentValue = currentValue + new String(ch, start, length);

			} 

}



	  
}

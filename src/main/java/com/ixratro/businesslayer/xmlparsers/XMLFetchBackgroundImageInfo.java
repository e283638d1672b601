/*
 * SAX handler for a background-image document holding a PageList of PageInfo entries and an
 * ImageList of ImageInfo entries, as the sample shows. PageInfo entries are collected in
 * vectPageInfo, and each ImageInfo copies its ImagePath onto the page with the same PageId.
 * isPageInfo is set by PageList and cleared by ImageList, and it decides whether PageId and Status
 * go to the current page or the current image. When the collection closes, the list is handed to
 * BackgroundImageManager and, on first app start, published through AppConstants.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.businesslayer.BackgroundImageManager;
import com.ixratro.common.AppConstants;
import com.ixratro.objects.ImageInfo;
import com.ixratro.objects.PageInfo;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFetchBackgroundImageInfo extends BaseParser {
	public PageInfo pageInfo;
	public ImageInfo imageInfo;

	private StringBuffer sBuffer = null;
	
	BackgroundImageManager backgroundImageManager = new BackgroundImageManager();

	Boolean currentElement = false;	
		
	String key;
	String value;
	int selectedItem;
	Boolean isPageInfo = false;
	public Vector<PageInfo> vectPageInfo = new Vector<PageInfo>();
	
	/*<BackgroundImageCollection> 
	  -<PageList>
	  -<PageInfo>
	    <PageId>1</PageId>
	    <PageName>Home</PageName>
	    <Status>Update</Status>
	    </PageInfo>
	    
	    -<PageInfo>
	    <PageId>6</PageId>
	    <PageName>Offers</PageName>
	    <Status>Update</Status>
	    </PageInfo>
	    
	    -<PageInfo>
	    <PageId>12</PageId>
	    <PageName>Settings</PageName>
	    <Status>Insert</Status>
	    </PageInfo>
	    
	    -<PageInfo>
	    <PageId>11</PageId>
	    <PageName>Info</PageName>
	    <Status>Insert</Status>
	    </PageInfo>
	    </PageList>
	    
	 -<ImageList>
	 
	  -<ImageInfo>
	    <PageId>1</PageId>
	    <Status>Update</Status>   </ImageInfo>
	    
	    -<ImageInfo>
	    <PageId>6</PageId>
	    <Status>Update</Status>
	    
	    </ImageInfo>
	    
	    -<ImageInfo>
	    <PageId>12</PageId>
	    <Status>Insert</Status>
	   
	    </ImageInfo>
	    
	    -<ImageInfo>
	    <PageId>11</PageId>
	    <Status>Insert</Status>
	    
	    </ImageInfo>
	    
	    </ImageList>
	    
	    </BackgroundImageCollection>
	 */
	
	@Override
	public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException {
		// A fresh buffer at every start tag means the text read at an end tag is only what
		// followed the latest start tag.
		sBuffer = new StringBuffer();
		currentElement = true;
		if (localName.equalsIgnoreCase("BackgroundImageCollection")) {}
		if (localName.equalsIgnoreCase("PageList")) {
			isPageInfo =true;
			// Each new PageList empties the list, so only the pages of the latest PageList are
			// kept.
			if(vectPageInfo != null){
				vectPageInfo.clear();
			}else {
				vectPageInfo =new Vector<PageInfo>();
			}	
		}	
		if(localName.equalsIgnoreCase("PageInfo")){
			pageInfo = new PageInfo();
		}
		if (localName.equalsIgnoreCase("ImageList")) {
			isPageInfo =false;
		}	
		if(localName.equalsIgnoreCase("ImageInfo")){
			imageInfo = new ImageInfo();
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		currentElement = false;
		if (localName.equalsIgnoreCase("PageInfo")) {
			vectPageInfo.add(pageInfo);	
		}else if (localName.equalsIgnoreCase("ImageInfo")) {
			// Matching ignores case and stops at the first page with the same id, and an image
			// whose id matches no page is dropped; in the sample, the ImageInfo with PageId 6 sets
			// imagePath on the Offers page.
			for (int i = 0; i < vectPageInfo.size(); i++) {
				if(vectPageInfo.get(i).pageId.equalsIgnoreCase(imageInfo.pageId)){
				vectPageInfo.get(i).imagePath = imageInfo.imagePath;
				break;
				}	
			}
		}else if(localName.equalsIgnoreCase("PageId")) {
			if(isPageInfo){
				pageInfo.pageId =  Obj2String(sBuffer);	
			}else{
				imageInfo.pageId = Obj2String(sBuffer);
			}
		}else if(localName.equalsIgnoreCase("PageName")) {
			pageInfo.pageName =Obj2String(sBuffer);	
		}else if(localName.equalsIgnoreCase("Status")) {
			if(isPageInfo){
				pageInfo.status = Obj2String(sBuffer);	
			}else{
				imageInfo.status = Obj2String(sBuffer);
			}
		}else if(localName.equalsIgnoreCase("ImagePath")) {
			imageInfo.imagePath = Obj2String(sBuffer);
		}else if(localName.equalsIgnoreCase("PageList")) {
			
		}else if(localName.equalsIgnoreCase("BackgroundImageCollection")) {
			if (AppConstants.isAppStartFirstTime) {				
				// This shares the same Vector object rather than a copy, so a later PageList start
				// in this parser also clears AppConstants.vectPageInfo.
				AppConstants.vectPageInfo = vectPageInfo;
			}
			// Pages are stored only when at least one was parsed.
			if(vectPageInfo.size() > 0){
					backgroundImageManager.InsertDetails(vectPageInfo);
				}	
			}
		}
		
	

	
	
	@Override 
	public void characters(char[] ch, int start, int length) throws SAXException {
			// Here text is appended whether or not currentElement is set; empty chunks and text
			// before any start tag are skipped.
			if (ch != null && length != 0 && sBuffer != null) {
			try {
				sBuffer.append(ch, start, length);
			} catch (Exception e) {
			}
		}
    }
}

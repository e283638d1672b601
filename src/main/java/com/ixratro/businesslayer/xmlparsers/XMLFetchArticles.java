/*
 * SAX handler that turns Article elements into Article objects and appends each finished one to
 * the shared AppConstants.vectArticle list. startElement resets the collected text and creates a
 * new Article at each Article tag, and characters gathers the text. endElement copies that text
 * into the matching field of the current Article, or adds the Article to the list when its tag
 * closes. Tag names match case-insensitively on the local name.
 */
package com.ixratro.businesslayer.xmlparsers;

import com.ixratro.common.AppConstants;
import com.ixratro.objects.Article;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class XMLFetchArticles extends BaseParser {

	public Article article;
	Boolean currentElement = false;	
	String currentValue;
	
	String key;
	String value;
	int selectedItem;
	Boolean isPageInfo = false;
	
	static String kArrayOfArticle = "ArrayOfArticle";
	static String kArticle = "Article";
	static String kArticleId = "ArticleId";
	static String kUserId = "UserId";
	static String kArticleTitle = "ArticleTitle";
	static String kLogo = "Logo";
	static String kvideourl ="videourl";
	static String kimageurl ="imageurl";
	static String kDescription ="Description";
	static String kOrderNo ="OrderNo";
	static String kActive ="Active";
	static String kBGImage ="BGImage";
	static String kdModificationDate ="dModificationDate";


	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		
		// Resetting at every start tag means a field gets only the text of its own element.
		currentValue = "";
		currentElement = true;
		
		if (localName.equalsIgnoreCase(kArticle)) {
			article = new Article();			
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
		// Clearing the flag stops text that follows a closing tag, such as whitespace before the
		// next tag, from being appended.
		currentElement = false;

		if (localName.equalsIgnoreCase(kArticle)) {
			AppConstants.vectArticle.add(article);		
		}else if (localName.equalsIgnoreCase(kArticleId)) {
			// Field elements are expected inside an Article, since article stays null until the
			// first Article tag opens.
			article.ArticleId =  currentValue;	
		}else if(localName.equalsIgnoreCase(kUserId)){
			article.UserId = currentValue;
		}else if(localName.equalsIgnoreCase(kArticleTitle)){
			article.ArticleTitle =currentValue;
		}else if(localName.equalsIgnoreCase(kLogo)){
			article.Logo = currentValue;
		}else if(localName.equalsIgnoreCase(kvideourl)){
			article.videourl = currentValue;
		}else if(localName.equalsIgnoreCase(kimageurl)){
			article.imageurl = currentValue;
		}else if(localName.equalsIgnoreCase(kDescription)){
			article.Description = currentValue;
		}else if(localName.equalsIgnoreCase(kOrderNo)){
			article.OrderNo = currentValue;
		}else if(localName.equalsIgnoreCase(kActive)){
			article.Active = currentValue;
		}else if(localName.equalsIgnoreCase(kBGImage)){
			article.BGImage = currentValue;
		}else if(localName.equalsIgnoreCase(kdModificationDate)){
			article.dModificationDate = currentValue;
		}
	}

	@Override 
	public void characters(char[] ch, int start, int length) throws SAXException {
		if(currentElement){
			// SAX may deliver one element's text in several calls, so the pieces are appended
			// rather than replaced.
			currentValue += new String(ch, start, length);
		}
    }
}

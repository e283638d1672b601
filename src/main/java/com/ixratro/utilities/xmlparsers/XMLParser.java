/*
 * Sends a request to the service address in AppUrls plus a request-type suffix, and streams the
 * XML reply through a SAX parser into the given BaseParser. parse sends the payload as a
 * form-encoded POST body, while parseGet appends it to the URL as a query string. Both methods
 * store the reply stream in the shared input field and pass any failure on to the caller.
 */
package com.ixratro.utilities.xmlparsers;

import android.content.Context;
import android.util.Log;

import com.ixratro.businesslayer.xmlparsers.BaseParser;
import com.ixratro.common.AppUrls;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLParser
{
	/**
	 * Holds the reply stream of the latest call; each call to parse or parseGet overwrites it.
	 */
	InputStream input = null;
	
	public void parse(String soapUrlRequstType, String xmlString, BaseParser handler,Context mContext) throws Exception, ParserConfigurationException, SAXException, FactoryConfigurationError, IOException
	{		
		
		URL url = null;
		HttpURLConnection connection = null;  
		
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// The handlers match elements by their local names, which a parser reports only when it
		// is namespace aware.
		spf.setNamespaceAware(true);
        SAXParser parser = spf.newSAXParser();

		try
		{
			// The request type is appended directly to the base URL, so it must carry any slash or
			// path it needs.
			url = new URL(AppUrls.ServiceUrl + soapUrlRequstType);
			// Logs the request type together with the payload, at error level, on every call.
			Log.e("soapUrlRequstType", soapUrlRequstType + xmlString);
			connection = (HttpURLConnection) url.openConnection();
	        connection.setDoInput(true);
	        connection.setDoOutput(true);
	        connection.setUseCaches(false);
	        connection.setRequestMethod("POST");
	        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
	      
	        // The declared length is xmlString's character count.
	        connection.setRequestProperty("Content-Length", ""+xmlString.length());
	        
	        PrintWriter writer = new PrintWriter(connection.getOutputStream());
	        writer.write(xmlString);
	 
	        // Flushing here sends the whole body before getInputStream below asks for the reply.
	        writer.flush();
	        
	        input = connection.getInputStream();
	        
	        // Blocks until the reply ends. The handler receives callbacks as elements arrive, so
	        // its state holds the results once this returns.
	        parser.parse(new InputSource(input), handler);
	        
		}
		catch(Exception ex)
		{
			// Rethrows unchanged, so the caller decides how to report the failure.
			throw ex;
		}
	}
	
	
	
	public void parseGet(String soapUrlRequstType, String xmlString, BaseParser handler,Context mContext) throws Exception,ParserConfigurationException, SAXException, FactoryConfigurationError, IOException
	{		
		URL url = null;
		HttpURLConnection connection = null;  
		
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
       SAXParser parser = spf.newSAXParser();
       
	       try
			{
					// xmlString is appended after "?" as is, so it must already be URL-encoded
					// query text such as a=1&b=2.
					url = new URL(AppUrls.ServiceUrl + soapUrlRequstType + "?" + xmlString);
		        connection = (HttpURLConnection) url.openConnection();
		        connection.setDoInput(true);
		        connection.setDoOutput(true);
		        connection.setUseCaches(false);
		        connection.setRequestMethod("GET");
		        
		        input = connection.getInputStream();
		        	
		        parser.parse(new InputSource(input), handler);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				// Prints the trace here and still rethrows, so the caller gets the same exception.
				throw ex;
			}
	}
}

/*
 * Uploads one image file to a web service as a multipart/form-data POST and reads back an XML
 * reply to get the new record's numeric Id. The request body is written by hand: an opening
 * boundary line, the part headers, a blank line, the raw file bytes, then a closing boundary. The
 * reply is parsed into a DOM, and an Id is returned only when its first Message element reads
 * "successful". Every other outcome, including any exception, ends in -1.
 */
package com.ixratro.utilities.xmlparsers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class UploadImage {
	
	/**
	 * @param imgPath Complete path of file to upload
	 * @param targetURL Web service url 
	 * @return the Id returned by the server on success, otherwise -1
	 */
	
	public int postUploadImage(String imgPath, String targetURL)
    {
		
		File file = new File(imgPath);
    	int bytesRead, bufferSize;
    	// Caps each read at 1 MiB (1,048,576 bytes), so the buffer never grows past that however
    	// large the file is.
    	int maxBufferSize = 1024*1024;
    	// The server splits the body on this marker, so it must not occur inside the file bytes.
    	// It is also sent in the Content-Type header, so the two uses must match.
    	String strBoundary = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";
		String endLine = "\r\n";
    	FileInputStream fileInputStream = null;
        try {
        	// If the file cannot be opened the stream stays null, its first use below throws
        	// inside the second try, and the method returns -1.
        	fileInputStream = new FileInputStream(file);
		} catch (FileNotFoundException e1) {
		}
        
        try{
        	HttpURLConnection conn = (HttpURLConnection) new URL(targetURL).openConnection();
        	conn.setRequestMethod("POST");
        	conn.setRequestProperty("Content-Type",(new StringBuilder()).append("multipart/form-data;boundary=").append(strBoundary).toString());
        	conn.setDoOutput(true);
        	conn.setDoInput(true);
        	conn.setUseCaches(true);
        	conn.setRequestProperty("Connection", "Keep-Alive");
        	conn.connect();
        	OutputStream dataOS = new BufferedOutputStream(conn.getOutputStream());
        	dataOS.write( (new StringBuilder()).append("--").append(strBoundary).append(endLine).toString().getBytes() );
        	// The form field is always named photo and the file name sent is fixed, whatever
        	// imgPath holds.
        	dataOS.write( (new StringBuilder()).append("Content-Disposition: form-data;name=\"photo\";filename=\"").append("upload_image1").append("\"").append(endLine).toString().getBytes() );
        	dataOS.write( (new StringBuilder()).append("Content-Type: image/*").append(endLine).toString().getBytes() );
	        // This blank line ends the part headers, and the file bytes start right after it.
	        dataOS.write( endLine.getBytes() );
	        // For a file stream available() gives the bytes not yet read. A 2,500,000-byte file
	        // gets a 1,048,576-byte buffer and reads of 1,048,576, 1,048,576 and 402,848 bytes.
	        bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
	        byte buffer[] = new byte[bufferSize];

    	    //read file and write it into form...
    	
        	bytesRead = fileInputStream.read(buffer, 0, bufferSize);
    	
        	// Ends once available() reaches 0, because a read of length 0 returns 0.
        	while (bytesRead > 0) {
	            dataOS.write(buffer, 0, bytesRead);
	            bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
	            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        	}
        	dataOS.write(endLine.getBytes());
        	// The trailing "--" on the closing boundary tells the server that no more parts
        	// follow.
        	dataOS.write( (new StringBuilder()).append("--").append(strBoundary).append("--").append(endLine).toString().getBytes() );
	        dataOS.flush();
	        // Closing the body before getInputStream completes the request so that the reply can
	        // be read.
	        dataOS.close();
	        InputStream inputstream = conn.getInputStream(); 
	        DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory.newInstance();
	        DocumentBuilder documentbuilder = documentbuilderfactory.newDocumentBuilder();
	        Document xmlDoc = documentbuilder.parse(inputstream);
	        
            NodeList xmlMsgRoot = xmlDoc.getElementsByTagName("Message");
            if ((xmlMsgRoot.getLength() != 0)){
            	// Takes the text of the first Message element. A Message with no child node throws
            	// here, and the method returns -1.
            	String msgVal = xmlMsgRoot.item(0).getFirstChild().getNodeValue();
            	if (msgVal.equalsIgnoreCase("successful")){
    	        	NodeList xmlUserIdRoot  = xmlDoc.getElementsByTagName("Id");
    	        	if ((xmlUserIdRoot.getLength() != 0)){
    	        		// A non-numeric Id throws NumberFormatException, which is caught below, so
    	        		// the caller sees -1.
    	        		return Integer.parseInt(xmlUserIdRoot.item(0).getFirstChild().getNodeValue());            		
    	        	}
            	}
            }
        	
        }catch (Exception e) {
        	e.printStackTrace();  
        }
        
        return -1;
        }
}

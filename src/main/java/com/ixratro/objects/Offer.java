/*
 * Serializable holder that carries offer, event and web-link data in one flat object.
 */
package com.ixratro.objects;

import java.io.Serializable;
import java.util.ArrayList;

public class Offer extends BaseBusinessEntity implements Serializable 
{
	public String OfferId="";
	public String OfferTypeId="";
	public String OfferText="";
	public String OfferTypeName="";
	public String ExpirationDate = "";
	
	public String EventName = "";
	public String EventStartTime = "";
	public String EventEndTime ="";
	public String EventDate = "";
	public String EventImage = "";
	public String EventURL ="";
	public String Phone = "";
	public String TicketURL = "";
	/**
	 * EventVideoThumb starts null, as do the gradient, default-view and OfferCount strings further
	 * down; the other strings start empty.
	 */
	public String EventVideoThumb;
	public String EventActive = "";
	public String bStatus ="";
	public String orderNo="";
	 public String EventVedio = "";
	public String  IsAllowSharing="";
	public String  isEventRepeat="";
	public String EventDes = "";
	
	public String IsWebLink = "";
	public String WebLinkUrl = "";
	public String StartDate = "";
	public String EndDate = "";
	public String Video = "";
	public String PhoneNo = "";
	public String Description = "";
	public String IsSelectedGradient;
	public String IsSelectedDefaultView;
	 public String IsTitleBar1Gradient;
	 public String IsTitleBar1DefaultView;
	 public String IsTitleBar2Gradient;
	 public String IsTitleBar2DefaultView;
	 public String Gradient;
	 public String DefaultView;
	 public String OfferCount;
	 /**
	  * The Is* switches below are ints that default to 0, unlike string flags such as IsWebLink
	  * above.
	  */
	 public int IsDescription;
	 public int IsVideo ;
	 public int IsGoDirectWebLink ;
	 public int IsPhoneNo ;
	 public int IsWebsite;
	 /**
	  * Created with the object, so the list starts empty, not null; its entries are Serializable
	  * OfferEventLocationId objects.
	  */
	 public ArrayList<OfferEventLocationId> LocationId= new ArrayList<OfferEventLocationId>();
	 public String offerLocationNames="";
}

/*
 * Shows the offers for the selected location as a swipeable gallery with indicator dots, left and
 * right arrows, an info button and a share link. Initialize builds the views, then a background
 * thread filters the shared AppConstants.vecaOffersList into vecaOffersList through getOffers.
 * Back on the UI thread it either shows the no-offer panel or fills the adapter, builds the dots
 * and arrow handlers, and selects the offer whose id matches AppConstants.selectedAlrtOfferId.
 * Gallery scrolls, arrow taps and setViewPosition all keep offerselPosition, the dot states and
 * the tags on btnInfo and tvOfferLink in step, and the info and share handlers act on the Offer
 * read from those tags.
 */
package com.ixratro.californiavip;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.OfferTypeBusinessLayer;
import com.ixratro.businesslayer.OffersBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.controls.FoodItemChangeListener;
import com.ixratro.controls.FoodItemGallery;
import com.ixratro.objects.Offer;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class Offers extends Base implements FoodItemChangeListener {
	/**
	 * Loading dialog; any earlier one is dismissed before a new one is shown, and it is dismissed
	 * again once loading ends.
	 */
	private ProgressDialog prog_img;
	/**
	 * Filled on the background thread and then read on the UI thread; the adapter holds this same
	 * Vector instance.
	 */
	public Vector<Offer> vecaOffersList = new Vector<Offer>();
	private Button btnLeftArrow;
	private OfferItemsAdapter offerItemsAdapter;
	/**
	 * Index of the current offer, shared by the arrow handlers, both position setters and the
	 * adapter's getView.
	 */
	private int offerselPosition=0;
	private FoodItemGallery offerItemsGallery;
	/**
	 * One dot per offer, sized in arrowfunction; the dot loops index it over the whole offer list,
	 * so its length must match vecaOffersList.
	 */
	private ImageView[] ivPoints;
	private LinearLayout llOffers,llPoints;
	private TextView tvOfferLink,tvInfoLocationNames,tvInfoEventName,tvInfoEventDes;
	private Button btnRightArrow,btnInfo;
	private OffersBusinessLayer offersBusinessLayer;
	private LinearLayout llOfferOne,llOfferTwo,llNoOffer,llOfferScreen;
	private TextView tvNoOffer;
	/**
	 * Index in vecaOffersList of the offer matching AppConstants.selectedAlrtOfferId; stays 0 when
	 * no offer matches.
	 */
	private int alrtSelectionPosition=0;
	@Override
	public void Initialize() {
		drawableManager = new DrawableManager(this);		
		getBackgroundImage("Offers",1);
		
		/* Hiding the default left and right Buttons */
		btnLeft.setVisibility(View.GONE);
		btnRight.setVisibility(View.GONE);
		llOffers = new LinearLayout(this);
		//Inflating Offers View
		llOffers = (LinearLayout)inflater.inflate(R.layout.offers, null);		
		//Adding and attaching the Offers View with parent LinearLayout
		llBody.addView(llOffers,new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		offersBusinessLayer=new OffersBusinessLayer();
		//Creating Object for Drawable Manager.
		 new DrawableManager(this);
		 
		/*Initializing the Offer Gallery View */
		 offerItemsGallery = (FoodItemGallery) llOffers.findViewById(R.id.offerItemsGallery);
		 offerItemsGallery.setFadingEdgeLength(0);		 
		 // Registers this activity as the gallery's FoodItemChangeListener, whose callback is
		 // selectedViewPosition.
		 offerItemsGallery.setListener(this);
		 

		 // The adapter starts on the still-empty list and is refreshed once loading finishes.
		 offerItemsAdapter = new OfferItemsAdapter(vecaOffersList);
		 offerItemsGallery.setAdapter(offerItemsAdapter);
		 btnLeftArrow=(Button)findViewById(R.id.btnLeftArrow);
		 btnRightArrow=(Button)findViewById(R.id.btnRightArrow);
		 llPoints=(LinearLayout)findViewById(R.id.llpoint);
		 llOfferOne=(LinearLayout)findViewById(R.id.llOfferOne);
		 llOfferScreen=(LinearLayout)findViewById(R.id.llOfferScreen);
		 llNoOffer=(LinearLayout)findViewById(R.id.llNoOffer);		 
		 llOfferTwo=(LinearLayout)findViewById(R.id.llOfferTwo);
		 tvOfferLink = (TextView)llOffers.findViewById(R.id.tvOfferLink);	
		 btnInfo = (Button)llOffers.findViewById(R.id.btnInfo);
		 tvInfoLocationNames = (TextView)llOfferTwo.findViewById(R.id.tvInfoLocationNames);
		 tvInfoEventName = (TextView)llOfferTwo.findViewById(R.id.tvInfoEventName);
		 tvInfoEventDes = (TextView)llOfferTwo.findViewById(R.id.tvInfoEventDes);		 
		 tvNoOffer=(TextView)llNoOffer.findViewById(R.id.tvNoOffer);		 
		 tvNoOffer.setText(AppConstants.objUserInfo.BusinessName+" has no special offers at this time.");
		 AppConstants.getFontStyle(tvNoOffer);
		 tvNoOffer.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		 // Kept hidden until the load decides between the offer view and the no-offer panel.
		 llOfferOne.setVisibility(View.GONE);
		 if(prog_img != null && prog_img.isShowing()){			
				prog_img.dismiss();
			}
			
			try {
				
				// The dialog is attached to the parent activity because this screen runs as a
				// child; if showing it throws, the error is ignored and loading still starts.
				prog_img = ProgressDialog.show(getParent(), "","Loading...", true);
			} catch (Exception e) {
			}
		 // getOffers runs off the UI thread; every view change is posted back through
		 // runOnUiThread.
		 Thread t = new Thread() {
			 public void run() {
				 getOffers(); 
				 runOnUiThread(new Runnable() { 
					  @Override
					  public void run() { 
						  // With no offers only the no-offer panel is visible. Otherwise, if the
						  // alert offer is third of five, alrtSelectionPosition is 2, the gallery
						  // jumps there, dot 2 is selected and both arrows show.
						  if(vecaOffersList.size() == 0){
							  llNoOffer.setVisibility(View.VISIBLE);
							  llOfferOne.setVisibility(View.GONE);
							  llOfferTwo.setVisibility(View.GONE);
						  }else{
							  llOfferOne.setVisibility(View.VISIBLE);
							  offerItemsAdapter.refreshListView(vecaOffersList);
							  // Must run before setViewPosition below, because setViewPosition
							  // indexes the ivPoints array that arrowfunction creates.
							  arrowfunction();
							  
							  offerItemsGallery.setSelection(alrtSelectionPosition);
							  llOffers.setVisibility(View.VISIBLE);
							  tvOfferLink.setTag(vecaOffersList.get(alrtSelectionPosition));
							  btnInfo.setTag(vecaOffersList.get(alrtSelectionPosition));
							  setViewPosition(alrtSelectionPosition);
						  }
						  // Reached in both branches, so the dialog closes whether or not offers
						  // were found.
						  if(prog_img != null && prog_img.isShowing()){			
								prog_img.dismiss();
							}
			            }  
			          });
				 
			 }
		 };  t.start(); 	
		 
		 // Share link: takes the Offer from the view's tag, snapshots llOfferScreen through its
		 // drawing cache and hands both to sendMail.
		 tvOfferLink.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Offer offer =(Offer)v.getTag();
					llOfferScreen.setDrawingCacheEnabled(true);
					Bitmap bmpCal = llOfferScreen.getDrawingCache();
					
					// sendMail's fourth argument is the subject, so the offer text becomes the
					// mail subject.
					sendMail(bmpCal, "Check out this offer I found on the "+AppConstants.objUserInfo.BusinessName+"! App", "sent from android.", offer.OfferText );
				}
			});
	}	
	/**Method is used to change the Information on the View as per the user can be scroll the Offer Gallery*/
	@Override
	public void selectedViewPosition(int position){
			// Gallery callback. It moves the selection, recolors the dots, shows or hides the
			// share link and arrows, and retags the buttons.
			offerselPosition = position;
			for(int i =0;i<vecaOffersList.size();i++){
				if(i==offerselPosition){
					ivPoints[i].setBackgroundResource(R.drawable.dot_selected);
				}
				else{
					ivPoints[i].setBackgroundResource(R.drawable.dot_normal);
				}
			}
			// Only a sharing flag of "1" shows the link; INVISIBLE keeps its space in the layout.
			if(vecaOffersList.get(offerselPosition).IsAllowSharing.equalsIgnoreCase("1")){
				tvOfferLink.setVisibility(View.VISIBLE);
			}else{
				tvOfferLink.setVisibility(View.INVISIBLE);
			}
			// Offers with an event image get no link background; the rest take their type color,
			// for example "Coupon" maps to 1 and then to "#F05443".
			if(!vecaOffersList.get(offerselPosition).EventImage.equalsIgnoreCase("")){
				tvOfferLink.setBackgroundResource(0);
			}else{
				String textColor = getColorByType(getDrawableImage(vecaOffersList.get(offerselPosition).OfferTypeName));
				tvOfferLink.setBackgroundColor(Color.parseColor(textColor));
			}
			// The info and share handlers read these tags, so they must follow the selection.
			tvOfferLink.setTag(vecaOffersList.get(offerselPosition));
			btnInfo.setTag(vecaOffersList.get(offerselPosition));
			// Left arrow hides at index 0 and right arrow at the last index; with a single offer
			// both are hidden.
			if(offerselPosition>0){
				btnLeftArrow.setVisibility(View.VISIBLE);
			}else{
				btnLeftArrow.setVisibility(View.INVISIBLE);
			}
			if(offerselPosition<vecaOffersList.size()-1){
				btnRightArrow.setVisibility(View.VISIBLE);
			}else{
				btnRightArrow.setVisibility(View.INVISIBLE);
			}
			
		}
	
	
	
	
	/**Method is used to change the Information on the View as per the user can be scroll the Offer Gallery*/
	public void setViewPosition(int position){
			// Same steps as selectedViewPosition except that the link background is left as is and
			// the share listener is set again; Initialize calls it after loading.
			offerselPosition = position;
			for(int i =0;i<vecaOffersList.size();i++){
				if(i==offerselPosition){
					ivPoints[i].setBackgroundResource(R.drawable.dot_selected);
				}
				else{
					ivPoints[i].setBackgroundResource(R.drawable.dot_normal);
				}
			}
			if(vecaOffersList.get(offerselPosition).IsAllowSharing.equalsIgnoreCase("1")){
				tvOfferLink.setVisibility(View.VISIBLE);
			}else{
				tvOfferLink.setVisibility(View.INVISIBLE);
			}
			
			tvOfferLink.setTag(vecaOffersList.get(offerselPosition));
			
			// Replaces the listener set in Initialize with one of identical behaviour.
			tvOfferLink.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Offer offer =(Offer)v.getTag();
					llOfferScreen.setDrawingCacheEnabled(true);
					Bitmap bmpCal = llOfferScreen.getDrawingCache();
					
					sendMail(bmpCal, "Check out this offer I found on the "+AppConstants.objUserInfo.BusinessName+"! App", "sent from android.", offer.OfferText );
				}
			});
			btnInfo.setTag(vecaOffersList.get(offerselPosition));
			if(offerselPosition>0){
				btnLeftArrow.setVisibility(View.VISIBLE);
			}else{
				btnLeftArrow.setVisibility(View.INVISIBLE);
			}
			if(offerselPosition<vecaOffersList.size()-1){
				btnRightArrow.setVisibility(View.VISIBLE);
			}else{
				btnRightArrow.setVisibility(View.INVISIBLE);
			}
			
		}
	/**
	 * Method to Extract Offers from Offer Object
	 */
	private void getOffers() {
		
		// Builds vecaOffersList from the shared offers, appending without clearing it. For each
		// offer it resolves the type name, then keeps offers linked to the selected location whose
		// type is not "Event".
		OffersBusinessLayer offersBusinessLayer = new OffersBusinessLayer();
		OfferTypeBusinessLayer offeTypeBusinessLayer = new OfferTypeBusinessLayer();
		for(int i=0;i < AppConstants.vecaOffersList.size();i++){
			//Function to get the name of the Offer type.
			AppConstants.vecaOffersList.get(i).OfferTypeName = offeTypeBusinessLayer.getOfferTypeName(AppConstants.vecaOffersList.get(i).OfferTypeId);
			//Assigning all the offers of the selected location which are not of type event.
			if(offersBusinessLayer.hasLocationAvailble(AppConstants.vecaOffersList.get(i).OfferId,AppConstants.getSelectedLocationId())){
			// The type name was stored on the shared offer just above, so this comparison sees the
			// resolved name.
			if(!(AppConstants.vecaOffersList.get(i).OfferTypeName.equalsIgnoreCase("Event"))){
				// Location names are looked up only for offers with no event image and no cached
				// names; the result is written onto the shared object, so later passes skip the
				// lookup.
				if(AppConstants.vecaOffersList.get(i).EventImage.equalsIgnoreCase("") && AppConstants.vecaOffersList.get(i).offerLocationNames.equalsIgnoreCase("")){
					AppConstants.vecaOffersList.get(i).offerLocationNames = offersBusinessLayer.getLocationNames(AppConstants.vecaOffersList.get(i).OfferId);	
				}				
				vecaOffersList.add(AppConstants.vecaOffersList.get(i));
				// Each match overwrites the index, so if several offers match, the last one kept
				// wins.
				if(AppConstants.vecaOffersList.get(i).OfferId.equalsIgnoreCase(AppConstants.selectedAlrtOfferId)){
					// size minus one is the index of the offer just appended.
					alrtSelectionPosition=vecaOffersList.size()-1;
				}
			}
			}
		}
	}
	/**
	 * Builds the page indicator dots and wires the info and arrow buttons.
	 */
	private void arrowfunction() {

		// Creates one dot per offer with dot 0 selected and appends the dots to llPoints; it then
		// wires the info and arrow buttons and sets the arrows' starting visibility from
		// offerselPosition.
		ivPoints =new ImageView[vecaOffersList.size()];
				for(int i=0; i<vecaOffersList.size(); i++){
					 ivPoints[i]=new ImageView(this);
					if(i==0){						 
						ivPoints[i].setBackgroundResource(R.drawable.dot_selected);
					}else{
						ivPoints[i].setBackgroundResource(R.drawable.dot_normal);
					}
					llPoints.addView(ivPoints[i]);
				}	
				// Guards the get(0) call when the list is empty.
				if(vecaOffersList.size()>0){
					btnInfo.setTag(vecaOffersList.get(0));
				}
	btnInfo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					Offer offerObj = (Offer)v.getTag();
					// The selected offer travels serialized under the key "OfferObject", and the
					// info screen is started inside the parent AnimatedActivity's stack.
					Intent intent = new Intent(Offers.this,OfferInfoActivity.class);
					Bundle bundleObj=new Bundle();
					bundleObj.putSerializable("OfferObject", offerObj);
					intent.putExtras(bundleObj);
					((AnimatedActivity)Offers.this.getParent()).startChildActivity("OfferInfoActivity", intent);
				}
			});
	
	btnLeftArrow.setOnClickListener(new OnClickListener(){
		 
		 @Override
		    public void onClick(View arg0) {
			 // Stepping from index 1 to 0 hides the left arrow before the move.
			 if (offerselPosition-1==0) {
				 btnLeftArrow.setVisibility(View.INVISIBLE);
				 
			}	
				// Moves left only when the new index is in range; from index 2 the selection
				// becomes 1.
				if ((vecaOffersList.size()>offerselPosition-1) && (offerselPosition-1>=0)) {				
					offerItemsGallery.setSelection(--offerselPosition);	      			   
		       			  for(int i =0;i<vecaOffersList.size();i++){
		       					if(i==offerselPosition){
		       						ivPoints[i].setBackgroundResource(R.drawable.dot_selected);
		       					}
		       					else{
		       						ivPoints[i].setBackgroundResource(R.drawable.dot_normal);
		       					}
		       				}
		       			 btnInfo.setTag(vecaOffersList.get(offerselPosition));
		       			 tvOfferLink.setTag(vecaOffersList.get(offerselPosition));
		       		}
				// After any left tap the right arrow is shown when there are at least two offers.
				if(vecaOffersList.size()>1){
					btnRightArrow.setVisibility(View.VISIBLE);
				} 
		}
	});
	// At this point offerselPosition is normally still 0, so the left arrow starts hidden.
	if(offerselPosition>0){
		btnLeftArrow.setVisibility(View.VISIBLE);
	}else{
		btnLeftArrow.setVisibility(View.INVISIBLE);
	}	
	btnRightArrow.setOnClickListener(new OnClickListener(){
		 
		 @Override
		    public void onClick(View arg0) {
			 // Moves right only when not already at the last index; with three offers, index 1
			 // becomes 2, and the check below then hides the right arrow because 2 is at least 3
			 // minus 1.
			 if (offerselPosition+1 <= vecaOffersList.size()-1) {			
		    			   offerItemsGallery.setSelection(++offerselPosition);
		       			  for(int i =0;i<vecaOffersList.size();i++){
		       					if(i==offerselPosition){
		       						ivPoints[i].setBackgroundResource(R.drawable.dot_selected);
		       					}
		       					else{
		       						ivPoints[i].setBackgroundResource(R.drawable.dot_normal);
		       					}
		       				}
		       			  btnInfo.setTag(vecaOffersList.get(offerselPosition));
		       			  tvOfferLink.setTag(vecaOffersList.get(offerselPosition));
		       					btnLeftArrow.setVisibility(View.VISIBLE);
		       		}
			 if(offerselPosition>=vecaOffersList.size()-1){		 		      						
		       					btnRightArrow.setVisibility(View.INVISIBLE);
		       		}
		}
	});if(offerselPosition<vecaOffersList.size()-1){
		btnRightArrow.setVisibility(View.VISIBLE);
	}else{
		btnRightArrow.setVisibility(View.INVISIBLE);
	}
	}
	/**
	 * Builds an ACTION_SEND intent with the given subject, the message and footer as HTML text,
	 * and the image stored in MediaStore under the title "99app" as the attached stream, then
	 * starts it with a slide transition.
	 */
	public void sendMail(Bitmap image,String strMessage, String strMessageFooter, String subject)
		{
		       Intent int_email = new Intent(Intent.ACTION_SEND);
		       int_email.setType("*/*");

		       ByteArrayOutputStream baos = new ByteArrayOutputStream();
		       baos.toByteArray();

		       // The "<br>" becomes a line break once Html.fromHtml converts the text.
		       String text = strMessage + "<br>" + strMessageFooter;

		    int_email.putExtra(Intent.EXTRA_SUBJECT,subject);
		       int_email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
		       int_email.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), image, "99app", null)));
		       startActivity(int_email);

		        // Must follow startActivity to apply to the transition it starts.
		        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

		}
	
	
	/***
	 * ADAPTER CLASS TO MANAGE OFFER GALLERY IMAGES
	 *
	 */
	
	public class OfferItemsAdapter extends BaseAdapter{

		/**
		 * Same Vector instance the activity fills; refreshListView can swap it.
		 */
		Vector<Offer> vecOfferItems = null;	
		
		public OfferItemsAdapter(Vector<Offer> vecOfferItems){
			this.vecOfferItems = vecOfferItems;
		}
		
		@Override
		public int getCount() {		
			// A null list counts as empty.
			return vecOfferItems != null ? vecOfferItems.size() : 0;
		}
		
		@Override
		public Object getItem(int position) {			
			// Returns the position itself, not the Offer.
			return position;
		}
		
		@Override
		public long getItemId(int position) {			
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {	
		
			Offer offer = vecOfferItems.get(position);
			
			// Each time a cell is built, the link visibility is set to match the selected
			// offer. The gallery may build neighbouring cells, so the offer being built is
			// not used here.
			if(vecOfferItems.get(offerselPosition).IsAllowSharing.equalsIgnoreCase("1")){
				tvOfferLink.setVisibility(View.VISIBLE);
			}else{
				tvOfferLink.setVisibility(View.INVISIBLE);
			}
			
			// A new cell is inflated on every call; convertView is not reused.
			View view = inflater.inflate(R.layout.offer_detail_cell, null);
			
			ImageView ivOffer = (ImageView)view.findViewById(R.id.ivOffer);
			ImageView ivOfferIcon = (ImageView)view.findViewById(R.id.ivOfferIcon);
			TextView tvOfferNote = (TextView)view.findViewById(R.id.tvOfferNote);
			LinearLayout llOfferNote = (LinearLayout)view.findViewById(R.id.llOfferNote);
			TextView tvOfferAcceptedAt = (TextView)view.findViewById(R.id.tvOfferAcceptedAt);
			TextView tvOfferAcceptedAtNote = (TextView)view.findViewById(R.id.tvOfferAcceptedAtNote);
			TextView tvOfferExpiration = (TextView)view.findViewById(R.id.tvOfferExpiration);
			TextView tvOffeexpirationNote = (TextView)view.findViewById(R.id.tvOffeexpirationNote);
			
			tvOfferNote.setText(offer.OfferText);
			AppConstants.getFontStyle(tvOfferNote);
			AppConstants.getFontStyle(tvOfferAcceptedAtNote);
			
			// Without an event image the cell is a text card with location names, the business
			// logo, a type image and the type color on each label; with one, only the fetched
			// image is shown.
			if(offer.EventImage.equalsIgnoreCase("")){
				tvOfferAcceptedAtNote.setText(offer.offerLocationNames);
				
				if(!AppConstants.objUserInfo.LogoImage.equalsIgnoreCase("")){
					drawableManager.fetchDrawableOnThread(AppUrls.uploadImagePath+AppConstants.objUserInfo.LogoImage, ivOfferIcon, 0, 0);
				}	
				int imgpath =getImgs(getDrawableImage(offer.OfferTypeName));
				String textColor = getColorByType(getDrawableImage(offer.OfferTypeName));
				ivOffer.setBackgroundResource(imgpath);	
				tvOfferNote.setBackgroundColor(Color.parseColor(textColor));
				// The shared share link takes the color of whichever cell was built last.
				tvOfferLink.setBackgroundColor(Color.parseColor(textColor));
				tvOfferAcceptedAt.setTextColor(Color.parseColor(textColor));
				tvOfferAcceptedAtNote.setTextColor(Color.parseColor(textColor));
				tvOfferExpiration.setTextColor(Color.parseColor(textColor));
				tvOffeexpirationNote.setTextColor(Color.parseColor(textColor));
				if(offer.ExpirationDate.equalsIgnoreCase("")){
					tvOffeexpirationNote.setVisibility(View.INVISIBLE);
					tvOfferExpiration.setVisibility(View.INVISIBLE);
				}else{
					// Only the first 10 characters are shown, so a 19-character value is cut to
					// its first 10.
					tvOffeexpirationNote.setText(offer.ExpirationDate.length()>10?offer.ExpirationDate.substring(0,10):offer.ExpirationDate);
					AppConstants.getFontStyle(tvOffeexpirationNote);
				}
			}else{
				drawableManager.fetchDrawableOnThreadTuch(AppUrls.uploadImagePath+offer.EventImage, ivOffer, 0, 0);
				tvOfferLink.setBackgroundResource(0);
				llOfferNote.setVisibility(View.GONE);
				tvOfferNote.setVisibility(View.GONE);
				ivOfferIcon.setVisibility(View.GONE);
			}
			// Gallery.LayoutParams is needed because the cell is placed inside a Gallery.
			view.setLayoutParams(new Gallery.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			return view;
		}
		
		/**
		 * Swaps in the list and notifies the gallery so it rebuilds its cells.
		 */
		public void refreshListView(Vector<Offer> vecOfferItems) {
			this.vecOfferItems = vecOfferItems;
			notifyDataSetChanged();
		}
		}
	/**
	 * Type id 4 and unknown ids return 0, and a background resource of 0 leaves the image without
	 * a background.
	 */
	private int getImgs(int type){
		int path =0;
		
		switch (type) {
			case 1:path = R.drawable.special_coupon;
					break;
				case 2:path = R.drawable.upcomingevent;
					break;	
				case 3:path = R.drawable.new_ltem;
					break;
				case 5:path = R.drawable.mobile_offer;
					break;
				case 6:path = R.drawable.announcement;
					break;
		}
		return path;
	}
	/**
	 * Case-insensitive match of the type name; unrecognized names give 0.
	 */
	private int getDrawableImage(String typeName){
		int id=0;
		if(typeName.equalsIgnoreCase("Coupon")){
			id=1;
		}else if(typeName.equalsIgnoreCase("Event")){
			id=2;
		}else if(typeName.equalsIgnoreCase("New Item Announcement")){
			id=3;
		}else if(typeName.equalsIgnoreCase("Custom")){
			id=4;
		}else if(typeName.equalsIgnoreCase("Mobile Offer")){
			id=5;
		}else if(typeName.equalsIgnoreCase("Special Announcement")){
			id=6;
		}
		return id;
	}
	private String getColorByType(int type){
		// Types 2 and 5 share "#293990", and unknown types fall back to "#F4A333", the same color
		// as type 3.
		return type==1?"#F05443":type==2?"#293990":type==3?"#F4A333":type==4?"#000000":type==5?"#293990":type==6?"#339933":"#F4A333";
	}
	}

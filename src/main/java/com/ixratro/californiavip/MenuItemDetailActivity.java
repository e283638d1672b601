/*
 * Shows the food items of one list in a horizontally swiped gallery, with a header that holds the
 * current item's name, thumbnail and favourite star. Initialize reads a FoodItemDetailObject from
 * the launching intent and builds the header. It then posts the gallery and arrow setup to the UI
 * thread. Arrow taps, gallery swipes reported through selectedViewPosition, and refreshList all
 * share itemPosition and redraw the header from it. Tapping the thumbnail downloads a larger image
 * on a worker thread and shows it in an animated popup, and tapping a pairing row opens a new
 * instance of this activity over the paired items.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.FoodItemPairingManager;
import com.ixratro.businesslayer.FoodItemsManager;
import com.ixratro.businesslayer.MenuFavouritesManager;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.controls.FoodItemChangeListener;
import com.ixratro.controls.FriendlyGallery;
import com.ixratro.objects.FavFoodTable;
import com.ixratro.objects.FoodItemDetailObject;
import com.ixratro.objects.FoodItempairings;
import com.ixratro.objects.FoodItems;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

/*
 * Shows the details of the selected food item in a swipeable gallery
 */
public class MenuItemDetailActivity extends Base  implements FoodItemChangeListener{
	
	/**
	 * Holds the instance whose Initialize ran last, assigned there as soon as the managers exist,
	 * so code elsewhere can reach the screen shown most recently.
	 */
	public static 	MenuItemDetailActivity 						menuItemDetailActivity;
	/**
	 * Reassigned every time the adapter builds a cell, so these refer to the views of the cell
	 * built last, which need not be the cell on screen.
	 */
	private TextView 											tvCurrency,tvCurrency1,tvCurrency2;
	private TextView 											tvProtien, tvVitaminA, tvVitaminC, tvCalcium, tvIron;
	private TextView 											tvServingSize, tvCalories, tvCaloriesFromFat, tvTotalFat,tvInfoNote;
	private TextView 											tvSodium, tvTotalCarbohydrate, tvDietaryFiber, tvSugar;
	private TextView											tvPairing;
	private TextView											tvBrowseGroupName;
	/**
	 * Index into foodItemDetailObject.vectFoodItemsForSelected of the item in the header. It
	 * starts at the value in the intent extra, and the arrows and selectedViewPosition then move
	 * it. Every read of the vector with it assumes 0 <= itemPosition < size.
	 */
	public 	int												itemPosition=0;
	private FoodItemsAdapter 									foodItemsAdapter;
	private MenuFavouritesManager 								menuFavouritesManager;
	private FoodItemPairingManager 								foodItemPairingManager;
	public 	FriendlyGallery 									foodItemsGallery;
	 
	private TextView 											tvBeFirstReview, tvWriteReview,itemName;
	/**
	 * Comes from the intent extra and carries the item vector, the starting position and the group
	 * name shown in the title bar.
	 */
	FoodItemDetailObject 										foodItemDetailObject;
	private TextView 											tvCholestral, tvSaturatedFat, tvTransFat, tvPriceLabel1, tvDescription; 
	private ImageView 											ivFaves,ivMask;
	private LinearLayout 										llItemInfo,llTitle;
	/**
	 * Written by the download thread in the thumbnail tap handler and read on the UI thread in the
	 * runnable that thread posts.
	 */
	private Bitmap 										  		givenImg;
 
	/**
	 * Like the text fields above, these are reassigned in getView for each new cell. Each listener
	 * is attached right after its button is looked up, so it lands on that cell's button.
	 */
	private Button 												btnSignature,btnRightArrow,btnLeftArrow;
	private Button 												btnWriteReview, btnMenuCall, btnEMail, btnInfo,btnNutrition;
	private Button 												btnWebLink,btnMediaPhotos, btnVideo;
	/**
	 * Covers the enlarged-image download started from the thumbnail. prog_img covers the first
	 * gallery build in Initialize.
	 */
	private	ProgressDialog 										progressdialog; 
	private	ProgressDialog 										prog_img; 
	private Intent  											int_email;
	/**
	 * Ends up holding the number of the last cell built whose Phone flag is "true"; the call
	 * button reads its own tag instead.
	 */
	private  String 											Phone;
	/**
	 * Replaced by the value from the extra. It is shown as the title, passed on when a pairing row
	 * opens a new detail screen, and compared with "Browse This Category" to decide whether the
	 * right header button gets a listener.
	 */
	private String 												parentName="fav";
 
	/**
	 * The popup opened last, whether enlarged image or nutrition sheet; each show method
	 * overwrites it when it opens a new one.
	 */
	private PopupWindow 										mPopupWindow=null;
	/**
	 * Rows of the nutrition sheet, looked up again each time it opens. llPairing and llPairingView
	 * point at the last gallery cell built.
	 */
	private LinearLayout 										llServingSize,llCalories,llCaloriesFromFat,llTotalFat,
																llSaturatedFat,llTransFat,llCholestral,llSodium,llProtien,
																llTotalCarbohydrate,llDietaryFiber,llSugar,llVitaminA,
																llVitaminC,llCalcium,llIron,llHomeView,llArrowTitlebar,llPairingView,llPairing;
 

	/**
	 * The activity must be started with the foodItemDetailObject extra: the steps below read it,
	 * its vector and the item at itemPosition without a null or range check.
	 */
	@Override
	public void Initialize() {
		
		drawableManager = new DrawableManager(this);
		
		getBackgroundImage("Menu Item",1);
 
		foodItemPairingManager=new FoodItemPairingManager();
		
		// Set before any view work, so the static reference is in place while the gallery is still
		// being built.
		menuItemDetailActivity=this;
		
		Bundle bundles = getIntent().getExtras();
		if (bundles != null) {
			foodItemDetailObject = (FoodItemDetailObject) getIntent()
					.getExtras().get("foodItemDetailObject");
		}


		// Position and group name come from the extra; parentName drives both the title text and
		// the right-button rule below.
		itemPosition = foodItemDetailObject.itemPosition;
		parentName = foodItemDetailObject.parentName;

 
		menuFavouritesManager = new MenuFavouritesManager();

		// The left header button shows the items icon and finishes this child screen;
		// llInfoSelected and llInfoUnSelected later swap its icon and listener.
		btnLeft.setBackgroundResource(R.drawable.items);
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.faves);
		// The comparison ignores case. Under "Browse This Category" the right button is still
		// visible with the faves background, but this code attaches no listener to it.
		if (!parentName.equalsIgnoreCase("Browse This Category")) {
			btnRight.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					// Started through the parent AnimatedActivity rather than with startActivity,
					// so the favourites list opens as another child in the same stack, flagged
					// with type "details".
					Intent intent = new Intent(MenuItemDetailActivity.this,
							FavouriteFoodItemsListActivity.class);
					intent.putExtra("type", "details");
					((AnimatedActivity) getParent()).startChildActivity(
							"MenuItemDetailActivity", intent);
				}
			});
		}

		// Passing null to finishChildActivity closes this child and returns to the previous one in
		// the parent's stack.
		btnLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				((AnimatedActivity)getParent()).finishChildActivity(null);

			}
		});
 
 
		// The freshly created LinearLayout is replaced at once by the inflated menu_item_detail
		// layout, which is then added to llBody filling it in both directions.
		llHomeView = new LinearLayout(this);
		llHomeView = (LinearLayout) inflater.inflate(
				R.layout.menu_item_detail, null);
		llBody.addView(llHomeView, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT)); 
        
        RelativeLayout rlItemImage=(RelativeLayout)llHomeView.findViewById(R.id.rlItemImage);
        // A flag value of "0" hides the whole header image area; any other value leaves it as the
        // layout defines it.
        if(AppConstants.objUserInfo.IsEnableDefaultImg.equalsIgnoreCase("0"))
               rlItemImage.setVisibility(View.GONE);
		
        
    	tvBrowseGroupName = (TextView) llHomeView.findViewById(R.id.tvBrowseGroupName);
        llArrowTitlebar=(LinearLayout)llHomeView.findViewById(R.id.llArrowTitlebar);
		// Colour.parseColor throws IllegalArgumentException on text it cannot parse, so these
		// customCollection entries must hold valid colour strings such as "#RRGGBB".
		tvBrowseGroupName.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
		llArrowTitlebar.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));   

        llTitle=(LinearLayout) llHomeView.findViewById(R.id.llTitle);        
		itemName=(TextView) llHomeView.findViewById(R.id.itemName);
		ivFaves=(ImageView) llHomeView.findViewById(R.id.ivFaves);
		itemName.setTextColor(Color.parseColor(AppConstants.customCollection.BannerText)); 
		
	    // Takes the image path of the first page entry whose name matches "Menu Item Banner",
	    // ignoring case. With no match the path stays empty and the title bar keeps its layout
	    // background; with one, the image is fetched at device width by 60 into llTitle.
	    String pageName="Menu Item Banner",getpath="";
	    for(int i=0;i<AppConstants.vectPageInfo.size();i++)
	    	if(AppConstants.vectPageInfo.get(i).pageName.equalsIgnoreCase(pageName))
	    	{
	    		getpath=AppConstants.vectPageInfo.get(i).imagePath;
 	    		break;
	    	}	    
	    if(!getpath.equalsIgnoreCase(""))
	    	drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePath+getpath, llTitle,AppConstants.DEVICE_WIDTH, 60);
		
	    
		ivMask=(ImageView) llHomeView.findViewById(R.id.ivMask);
		// The enlarged image name is made by replacing every "Small" in the thumbnail name with
		// "Larg", so "PastaSmall.png" becomes "PastaLarg.png". The thumbnail is fetched at 40 by
		// 40, and the enlarged URL is stored in the tag for the tap handler to download.
		String imgName=foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition).ItemImageName.replace("Small", "Larg");
		 
		drawableManager.fetchDrawableOnThread(AppUrls.ServerImagePath
				+ foodItemDetailObject.vectFoodItemsForSelected.get(
						itemPosition).ItemImageName, ivMask,40,40);
		ivMask.setTag(AppUrls.ServerImagePath+imgName );
		String itemNameValue=foodItemDetailObject.vectFoodItemsForSelected.get(itemPosition).ItemName;
		// Length picks the text size: 26 to 34 characters give 14, 35 or more give 12, and 25 or
		// fewer give 17, so a 30-character name is shown at 14. The three ranges cover every
		// length, and the arrow handlers and selectedViewPosition repeat the same ladder.
		if(itemNameValue.length()>25&&itemNameValue.length()<35)
			itemName.setTextSize(14.0f);
		else if(itemNameValue.length()>=35)
			itemName.setTextSize(12.0f);
		else if(itemNameValue.length()<=25)
			itemName.setTextSize(17.0f);
		itemName.setText(itemNameValue);
		AppConstants.getFontStyle(itemName);  
		 
		// The star shows the stored favourite state of the current item's ItemId. The tag holds
		// that FoodItems so the click handler acts on the item shown when tapped.
		if (menuFavouritesManager.isFavorite(foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition).ItemId)) {
			ivFaves.setBackgroundResource(R.drawable.faves_icon);
		}  
		else {
			ivFaves.setBackgroundResource(R.drawable.fave_icon_new);
		}      
		ivFaves.setTag(foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition));
		
		// Any dialog still open from an earlier build is closed first. The new one is shown on the
		// parent because this screen runs as a child of it.
		if (prog_img != null && prog_img.isShowing()) {
			prog_img.dismiss();
		}
		prog_img = ProgressDialog.show(getParent(), "", "Loading...", true);
		// The thread only posts back to the UI thread, so the gallery is still built on the main
		// thread, in a later pass of its message loop after Initialize returns and the loading
		// dialog has been shown.
		Thread thread = new Thread() { 
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						// Order matters: gallListView creates foodItemsGallery and
						// foodItemsAdapter, which the next two calls use, and arrowfunction
						// assigns the arrow buttons that llInfoSelected, llInfoUnSelected and
						// selectedViewPosition change.
						gallListView();
						foodItemsAdapter.refreshListView(foodItemDetailObject.vectFoodItemsForSelected);
						foodItemsGallery.setSelection(itemPosition);
						arrowfunction();
						if (prog_img != null && prog_img.isShowing()) {
							prog_img.dismiss();
						}
					}
				}); 
			}  
		};
		thread.start();
		
		
		// Each tap rechecks the store, so taps alternate. A non-favourite is inserted as a
		// FavFoodTable with its ItemId and empty category and menu ids and gets the filled star; a
		// favourite is deleted by ItemId and gets the empty star.
		ivFaves.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FoodItems foodItemObj=(FoodItems)v.getTag();
				if (!menuFavouritesManager.isFavorite(foodItemObj.ItemId)) {
					
					FavFoodTable objFavFoodTable=new FavFoodTable();
					objFavFoodTable.FoodId=foodItemObj.ItemId;
					objFavFoodTable.CatId="";
					objFavFoodTable.MenuId="";
					 
					menuFavouritesManager.Insert(objFavFoodTable);
					
					ivFaves.setBackgroundResource(R.drawable.faves_icon);
				}
				else {
					menuFavouritesManager.deleteFooditem(foodItemObj.ItemId);
					ivFaves.setBackgroundResource(R.drawable.fave_icon_new);
				}
			}
		});

 
 
		// The tag holds the enlarged image URL, set here in Initialize and reset on every item
		// change, so a tap loads the image of the item currently in the header.
		ivMask.setOnClickListener(new OnClickListener() {
			public void onClick(View v) { 
				final String bigImgPaht = v.getTag().toString();
				if (progressdialog != null && progressdialog.isShowing()) {
					progressdialog.dismiss();
				}
				// Any failure to show the dialog is swallowed, so the download still starts
				// without it.
				try {
					progressdialog = ProgressDialog.show(getParent(),
							null, "Loading...");
				} catch (Exception e) {
				}

				Thread thread = new Thread(new Runnable() {
					public void run() {
						
						// With neither mobile nor Wi-Fi reported as connected or connecting, no
						// connection is tried; the dialog is closed and a message is shown.
						if( !isInternetOn()){
							runOnUiThread(new Runnable() {
								public void run() {
									
									if (progressdialog != null && progressdialog.isShowing()) {
										progressdialog.dismiss();
									}									
									final AlertDialog alertDialog = new AlertDialog.Builder(getParent()).create();
										alertDialog.setMessage("Internet needed to install enlarged image onto your device.");
										alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												alertDialog.dismiss();
											}
										});
									alertDialog.show();	
								}
							});
						}else{
						 try {
							// The connection and decoding run on the worker thread. The stream is
							// closed only later in the posted runnable, after the popup opens. If
							// decodeStream returns null, the popup still opens with no image set.
							URL newurl = new URL(bigImgPaht);
							final InputStream imageDate = newurl.openConnection().getInputStream();
							givenImg = BitmapFactory.decodeStream(imageDate);

							 
							runOnUiThread(new Runnable() {
								public void run() {
									if (progressdialog != null && progressdialog.isShowing()) {
										progressdialog.dismiss();
									}								

									showPopup(givenImg);
									try {
										imageDate.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							});

						} catch (final Exception e) {
							runOnUiThread(new Runnable() {
								public void run() {
									
									final AlertDialog alertDialog = new AlertDialog.Builder(getParent()).create();
										alertDialog.setMessage("Internet needed to install enlarged image onto your device.");
										alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												alertDialog.dismiss();
											}
										});
									alertDialog.show();		
									
									e.printStackTrace();
									if (progressdialog != null && progressdialog.isShowing()) {
										progressdialog.dismiss();
									}  
								}
							});
						} 
						}
					}
					
				}
				);
				thread.start();
				
			}
		}
		);
	}

 

	/**
	 * Binds the gallery and the info panel and registers this activity as the gallery's
	 * FoodItemChangeListener, through which swipes reach selectedViewPosition. It then gives the
	 * gallery an adapter over the item vector. The local tvBrowseGroupName is looked up on the
	 * activity and takes the group name.
	 */
	private void gallListView() { 
		foodItemsGallery = (FriendlyGallery) llHomeView
				.findViewById(R.id.foodItemsGallery);
		llItemInfo=(LinearLayout) llHomeView.findViewById(R.id.llItemInfo);
		tvInfoNote=(TextView)llHomeView.findViewById(R.id.tvInfoNote);

		// A zero fading edge keeps neighbouring cells from being dimmed at the gallery's sides.
		foodItemsGallery.setFadingEdgeLength(0);
		foodItemsGallery.setListener(this);
		foodItemsGallery.setDrawingCacheBackgroundColor(Color.TRANSPARENT); 		

		foodItemsAdapter = new FoodItemsAdapter(
				foodItemDetailObject.vectFoodItemsForSelected);
		foodItemsGallery.setAdapter(foodItemsAdapter);
		TextView tvBrowseGroupName = (TextView) findViewById(R.id.tvBrowseGroupName);
		tvBrowseGroupName.setText(parentName);
		AppConstants.getFontStyle(tvBrowseGroupName);
		 
	}

	/**
	 * Swaps the gallery for the note panel and turns the left header button into a back button
	 * that calls llInfoUnSelected. It makes the arrows unclickable so itemPosition cannot change
	 * while the note is shown; they stay visible. The arrows must already be assigned by
	 * arrowfunction.
	 */
	private void llInfoSelected(String note) {
		
		foodItemsGallery.setVisibility(View.GONE);
		llItemInfo.setVisibility(View.VISIBLE);
		tvInfoNote.setText(note);
		AppConstants.getFontStyle(tvInfoNote);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.back1);
		btnLeft.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				llInfoUnSelected();
				
			}
		});
		btnLeftArrow.setClickable(false);
		btnRightArrow.setClickable(false);
	}

	/**
	 * Restores the gallery and arrows, and gives btnLeft back its icon and its way out to the
	 * items.
	 */
	private void llInfoUnSelected() {
		// Undoes llInfoSelected step for step. The new left-button listener is the same as the one
		// Initialize attaches.
		foodItemsGallery.setVisibility(View.VISIBLE);
		llItemInfo.setVisibility(View.GONE);
		
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.items);
		btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((AnimatedActivity)getParent()).finishChildActivity(null);
			}
		});
		btnLeftArrow.setClickable(true);
		btnRightArrow.setClickable(true);

	}

	/*
	 * left and right arrow buttons
	 */
	private void arrowfunction() { 


		// The arrows are looked up in the activity's view tree. These assignments are the first to
		// give btnLeftArrow and btnRightArrow a value.
		btnLeftArrow = (Button) findViewById(R.id.btnLeftArrow);
		btnRightArrow = (Button) findViewById(R.id.btnRightArrow);

		btnLeftArrow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Hiding happens before the move is checked: at position 1 the tap moves to 0 and
				// hides the left arrow. At position 0 nothing moves, and the test here (-1 == 0)
				// is false.
				if (itemPosition - 1 == 0)
					btnLeftArrow.setVisibility(View.INVISIBLE);

				// Only moves when the previous index is at least 0 and inside the vector. From
				// position 3 of 5, the tap moves to 2 and redraws the header.
				if (foodItemDetailObject.vectFoodItemsForSelected.size() > itemPosition - 1
						&& itemPosition - 1 >= 0) {
					foodItemsGallery.setSelection(--itemPosition);	
					// The star and the info follow the new item, as after a swipe.
					selectedViewPosition(itemPosition);
					String itemNameValue=foodItemDetailObject.vectFoodItemsForSelected.get(itemPosition).ItemName;
					if(itemNameValue.length()>25&&itemNameValue.length()<35)
						itemName.setTextSize(14.0f);
					else if(itemNameValue.length()>=35)
						itemName.setTextSize(12.0f);
					else if(itemNameValue.length()<=25)
						itemName.setTextSize(17.0f);
					itemName.setText(itemNameValue);
					AppConstants.getFontStyle(itemName);	 
					
					// Fetches the thumbnail at 50 by 50, the size the arrows and
					// selectedViewPosition use, while Initialize uses 40 by 40.
					drawableManager.fetchDrawableOnThread(AppUrls.ServerImagePath
							+ foodItemDetailObject.vectFoodItemsForSelected.get(
									itemPosition).ItemImageName, ivMask, 50, 50);
					// The arrow buttons set the tag with the same "Larg" rewrite as
					// selectedViewPosition, so a tap loads the enlarged image.
					ivMask.setTag(AppUrls.ServerImagePath
							+ foodItemDetailObject.vectFoodItemsForSelected.get(
									itemPosition).ItemImageName.replace("Small", "Larg"));
				} 
				// Once the position is not negative, any list with more than one item gets the
				// right arrow back after a left tap, because there is now something to its right.
				if (itemPosition >= 0
						&& foodItemDetailObject.vectFoodItemsForSelected.size() > 1) {
					btnRightArrow.setVisibility(View.VISIBLE);
				} 
			}
		});

		// Starting visibility: the left arrow shows only when the starting item is not the first.
		if (itemPosition > 0)
			btnLeftArrow.setVisibility(View.VISIBLE);
		else
			btnLeftArrow.setVisibility(View.INVISIBLE);

		
		
		btnRightArrow.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				 
				// Moves only while a next index exists. With 5 items at position 3, the tap goes
				// to 4 and the check below hides the right arrow; at 4 nothing moves.
				if (itemPosition + 1 <= foodItemDetailObject.vectFoodItemsForSelected
						.size() - 1) {
 
					foodItemsGallery.setSelection(++itemPosition);
					// The star and the info follow the new item, as after a swipe.
					selectedViewPosition(itemPosition);
 
					// After a step right there is always an item at the left, so the left arrow is
					// shown unconditionally here.
					btnLeftArrow.setVisibility(View.VISIBLE);
					String itemNameValue=foodItemDetailObject.vectFoodItemsForSelected.get(itemPosition).ItemName;
					
					if(itemNameValue.length()>25&&itemNameValue.length()<35)
						itemName.setTextSize(14.0f);
					else if(itemNameValue.length()>=35)
						itemName.setTextSize(12.0f);
					else if(itemNameValue.length()<=25)
						itemName.setTextSize(17.0f);
					itemName.setText(itemNameValue);
					AppConstants.getFontStyle(itemName);	 
 
					drawableManager.fetchDrawableOnThread(AppUrls.ServerImagePath
							+ foodItemDetailObject.vectFoodItemsForSelected
									.get(itemPosition).ItemImageName, ivMask ,50, 50);
					
					ivMask.setTag(AppUrls.ServerImagePath
							+ foodItemDetailObject.vectFoodItemsForSelected
									.get(itemPosition).ItemImageName.replace("Small", "Larg"));
				} 
				if (itemPosition == foodItemDetailObject.vectFoodItemsForSelected
						.size() - 1) {
					btnRightArrow.setVisibility(View.INVISIBLE);
				}
			}
		});
		 
		// Starting visibility: the right arrow shows only when a later item exists and the list is
		// not a single item. With 3 items at position 1 it shows; with 1 item at position 0 it is
		// hidden.
		if (itemPosition < foodItemDetailObject.vectFoodItemsForSelected
				.size() - 1 && foodItemDetailObject.vectFoodItemsForSelected
				.size() != 1)
			btnRightArrow.setVisibility(View.VISIBLE);
		else
			btnRightArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 * Called by the gallery after a swipe and by both arrow handlers after a move. It sets
	 * itemPosition and redraws the whole header from it: star, star listener and tag, name and
	 * size, thumbnail, enlarged-image tag and both arrows. position must be a valid index into the
	 * vector.
	 */
	@Override
	public void selectedViewPosition(int position) {
		itemPosition = position;
		if (menuFavouritesManager.isFavorite(foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition).ItemId)) { 
			ivFaves.setBackgroundResource(R.drawable.faves_icon);
		} 
		else {
			ivFaves.setBackgroundResource(R.drawable.fave_icon_new);
		}   
		// The listener is replaced on every change. It reads the FoodItems from the star's tag
		// when tapped, and the tag is set just below to the new item.
		ivFaves.setOnClickListener(new OnClickListener() {  
			@Override   
			public void onClick(View v) {   
 
				FoodItems foodItemObj = (FoodItems) v.getTag(); 
				if (!menuFavouritesManager.isFavorite(foodItemObj.ItemId)) {  
					FavFoodTable objFavFoodTable=new FavFoodTable();
					objFavFoodTable.FoodId=foodItemObj.ItemId;
					objFavFoodTable.CatId="";
					objFavFoodTable.MenuId=""; 
					menuFavouritesManager.Insert(objFavFoodTable); 
					ivFaves.setBackgroundResource(R.drawable.faves_icon);
				} 
				else {
					menuFavouritesManager.deleteFooditem(foodItemObj.ItemId);
					ivFaves.setBackgroundResource(R.drawable.fave_icon_new);
				}
			} 
		}); 
		ivFaves.setTag(foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition));
		
		String itemNameValue=foodItemDetailObject.vectFoodItemsForSelected.get(itemPosition).ItemName;
		if(itemNameValue.length()>25&&itemNameValue.length()<35)
			itemName.setTextSize(14.0f);
		else if(itemNameValue.length()>=35)
			itemName.setTextSize(12.0f);
		else if(itemNameValue.length()<=25)
			itemName.setTextSize(17.0f);
		itemName.setText(itemNameValue);
		AppConstants.getFontStyle(itemName);	 
		
		drawableManager.fetchDrawableOnThread(AppUrls.ServerImagePath
				+ foodItemDetailObject.vectFoodItemsForSelected.get(
						itemPosition).ItemImageName, ivMask, 50, 50);
		
		String imgName=foodItemDetailObject.vectFoodItemsForSelected.get(itemPosition).ItemImageName.replace("Small", "Larg");
		ivMask.setTag(AppUrls.ServerImagePath+imgName );
		// Arrow visibility follows the same rules as the starting state in arrowfunction, so
		// swipes and arrow taps leave the arrows consistent with the new position.
		if (itemPosition > 0)
			btnLeftArrow.setVisibility(View.VISIBLE);
		else
			btnLeftArrow.setVisibility(View.INVISIBLE);

		if (itemPosition < foodItemDetailObject.vectFoodItemsForSelected
				.size() - 1 && foodItemDetailObject.vectFoodItemsForSelected
				.size() != 1)
			btnRightArrow.setVisibility(View.VISIBLE);
		else
			btnRightArrow.setVisibility(View.INVISIBLE);
	}
 
	/*
	 * Adapter for FoodItems Gallery view
	 */
	public class FoodItemsAdapter extends BaseAdapter {

		/**
		 * The vector the gallery reads. refreshListView swaps it, and a null vector makes getCount
		 * report 0.
		 */
		Vector<FoodItems> 										vecFoodItems = null;
		public FoodItemsAdapter(Vector<FoodItems> vecFoodItems) {
			this.vecFoodItems = vecFoodItems;
		}

		@Override
		public int getCount() {
			return ((vecFoodItems != null) ? vecFoodItems.size() : 0);
		}

		/**
		 * Returns the position itself as a boxed Integer, not the FoodItems; getItemId likewise
		 * returns the position.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
 

		/**
		 * Inflates a new cell on every call and ignores convertView. Each call also overwrites the
		 * activity's button and text fields with this cell's views. Every listener is bound to the
		 * item at this position, either by capture or by tag.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final FoodItems foodItems = vecFoodItems.get(position);
			  
			convertView = inflater.inflate(R.layout.item_detail_cell, null); 
			View lineSeperator2=convertView.findViewById(R.id.lineSeperator2);
			lineSeperator2.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator));
			btnSignature = (Button) convertView.findViewById(R.id.btnSignature);
			btnInfo = (Button) convertView.findViewById(R.id.btnInfo);
			btnEMail = (Button) convertView.findViewById(R.id.btnEmail);
			btnMenuCall = (Button) convertView.findViewById(R.id.btnMenuCall);
			btnNutrition = (Button) convertView.findViewById(R.id.btnNutrition);
			btnMediaPhotos = (Button) convertView.findViewById(R.id.btnMediaPhotos);
			btnWebLink = (Button) convertView.findViewById(R.id.btnWebLink);
			btnVideo = (Button) convertView.findViewById(R.id.btnVideo); 
			tvCurrency = (TextView) convertView.findViewById(R.id.tvCurrency);
			tvCurrency1 = (TextView) convertView.findViewById(R.id.tvCurrency1); 
			tvCurrency2 = (TextView) convertView.findViewById(R.id.tvCurrency2);
			tvPriceLabel1 = (TextView) convertView.findViewById(R.id.tvPriceLabel1);
			tvDescription = (TextView) convertView.findViewById(R.id.tvDescription); 
			tvCurrency.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
			tvCurrency1.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
			tvCurrency2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
			
			
			llPairing=(LinearLayout)convertView.findViewById(R.id.llPairing);
			tvPairing=(TextView)convertView.findViewById(R.id.tvPairing);
			llPairingView=(LinearLayout)convertView.findViewById(R.id.llPairingView);
			 		 
			tvPairing.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LargeDivide));				
			AppConstants.getFontStyle(tvPairing);	
			tvPairing.setTextColor(Color.parseColor(AppConstants.customCollection.DivideBarText));
			
			// Pairings are looked up by ItemId. When any exist, pairingListItemsShow adds one row
			// per food item they resolve to and returns that count. The section is hidden when
			// there are no pairings, or when they resolve to no items: with 2 pairings and 1 found
			// item, one row shows.
			Vector<FoodItempairings> vecFoodItempairing= foodItemPairingManager.getFoodItempairings(foodItems.ItemId);
			int paircout=0;
			if(vecFoodItempairing.size()>0){
				paircout = pairingListItemsShow(vecFoodItempairing,llPairingView);
			}else 
				llPairing.setVisibility(View.GONE);
			
			if(paircout==0)
				llPairing.setVisibility(View.GONE);
			 
			tvPriceLabel1.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
			tvDescription.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
			
			AppConstants.getFontStyle(tvPriceLabel1);
			AppConstants.getFontStyle(tvDescription);
			
			// The description view is changed only for a non-empty description; otherwise it keeps
			// the visibility the cell layout gives it.
			if (!foodItems.Description.equalsIgnoreCase("")) {
				tvDescription.setVisibility(View.VISIBLE); 
				tvDescription.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
				tvDescription.setText(foodItems.Description); 
				AppConstants.getFontStyle(tvDescription);	
				 
			}

			// With IsMoreInfo equal to 1, the Info button keeps the MoreInfo text in its tag for
			// its click handler; otherwise it is hidden.
			if (foodItems.IsMoreInfo == 1) {
				btnInfo.setTag(foodItems.MoreInfo);
			} else {
				btnInfo.setVisibility(View.GONE);
			}

			// These flags are strings compared with "true" ignoring case. IsNutrition is compared
			// with "1", while IsMoreInfo and WebLink are ints compared with 1.
			if (foodItems.Email.equalsIgnoreCase("true")) {
				btnEMail.setVisibility(View.VISIBLE);
			} else {
				btnEMail.setVisibility(View.GONE);
			}

			if (foodItems.Phone.equalsIgnoreCase("true")) {
				btnMenuCall.setVisibility(View.VISIBLE);
				Phone = foodItems.PhoneNumber.toString();
			} else {
				btnMenuCall.setVisibility(View.GONE);
			}

			if (foodItems.IsSignature.equalsIgnoreCase("true")) {
				btnSignature.setVisibility(View.VISIBLE);
				   // Same first-match lookup as the banner, for the page named "Signature Icon". A
				   // match is fetched at 39 by 39 as the button's background.
				   String pageName="Signature Icon",getpath="";
				    for(int i=0;i<AppConstants.vectPageInfo.size();i++)
				    	if(AppConstants.vectPageInfo.get(i).pageName.equalsIgnoreCase(pageName))
				    	{
				    		getpath=AppConstants.vectPageInfo.get(i).imagePath;
				    		break;
				    	}	    
				    if(!getpath.equalsIgnoreCase(""))
				    	drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePath+getpath, btnSignature,39,39);
				 
			} else {
				btnSignature.setVisibility(View.GONE);
			}

			if (foodItems.IsNutrition.equalsIgnoreCase("1")) {
				btnNutrition.setVisibility(View.VISIBLE);
			} else {
				btnNutrition.setVisibility(View.GONE);
			}

			// The photos button appears only for items with an image name.
			if (!foodItems.ItemImageName.equalsIgnoreCase("")) {
				btnMediaPhotos.setVisibility(View.VISIBLE);

			} else {
				btnMediaPhotos.setVisibility(View.GONE);
			}

			if (foodItems.IsNutrition.equalsIgnoreCase("1")) {
				btnNutrition.setVisibility(View.VISIBLE);
			} else
				btnNutrition.setVisibility(View.GONE);

			if (!foodItems.VideoPath.equalsIgnoreCase("")) {
				btnVideo.setVisibility(View.VISIBLE);
				btnVideo.setTag(foodItems.VideoPath);
			} else
				btnVideo.setVisibility(View.GONE);

			if (foodItems.WebLink == 1) {
				btnWebLink.setVisibility(View.VISIBLE);
			} else
				btnWebLink.setVisibility(View.GONE);

			// Price rows have a precedence. If any of the three location special prices is
			// non-empty, only those are shown: row 1 labelled "Special Price :", rows 2 and 3 with
			// PriceLabel2 and PriceLabel3. Otherwise a non-empty DefaultPrice fills row 1 under
			// its layout label. Otherwise Price1 to Price3 fill their rows with their own labels.
			// With LocSpecialPrice empty and LocSpecialPrice2 "5.99", only row 2 appears, as "5.99
			// ".
			if ((foodItems.LocSpecialPrice != null && !foodItems.LocSpecialPrice
					.equalsIgnoreCase(""))
					|| (foodItems.LocSpecialPrice2 != null && !foodItems.LocSpecialPrice2
							.equalsIgnoreCase(""))
					|| (foodItems.LocSpecialPrice3 != null && !foodItems.LocSpecialPrice3
							.equalsIgnoreCase(""))) {
				if (foodItems.LocSpecialPrice != null
						&& !foodItems.LocSpecialPrice.equalsIgnoreCase("")) {
					LinearLayout llPrice1 = (LinearLayout) convertView
							.findViewById(R.id.llPrice1);
					llPrice1.setVisibility(View.VISIBLE);
					// This local shadows the field, but both are found by R.id.tvPriceLabel1 in
					// the same cell, so they refer to the same view.
					TextView tvPriceLabel1 = (TextView) convertView
							.findViewById(R.id.tvPriceLabel1);
					tvPriceLabel1.setText("Special Price :");
					TextView tvPrice1 = (TextView) convertView
							.findViewById(R.id.tvPrice1);
					tvPrice1.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice1.setVisibility(View.VISIBLE);
					tvCurrency.setVisibility(View.VISIBLE);
					tvPrice1.setText(foodItems.LocSpecialPrice + " ");
					AppConstants.getFontStyle(tvPriceLabel1);
					AppConstants.getFontStyle(tvPrice1);
					AppConstants.getFontStyle(tvCurrency);
				}
				if (foodItems.LocSpecialPrice2 != null
						&& !foodItems.LocSpecialPrice2.equalsIgnoreCase("")) {
					LinearLayout llPrice2 = (LinearLayout) convertView
							.findViewById(R.id.llPrice2);
					llPrice2.setVisibility(View.VISIBLE);
					TextView tvPriceLabel2 = (TextView) convertView
							.findViewById(R.id.tvPriceLabel2);
					tvPriceLabel2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					tvPriceLabel2.setText(foodItems.PriceLabel2);
					TextView tvPrice2 = (TextView) convertView
							.findViewById(R.id.tvPrice2);
					tvPrice2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice2.setText(foodItems.LocSpecialPrice2 + " ");
					AppConstants.getFontStyle(tvPriceLabel2);
					AppConstants.getFontStyle(tvPrice2);
				}
				if (foodItems.LocSpecialPrice3 != null
						&& !foodItems.LocSpecialPrice3.equalsIgnoreCase("")) {
					LinearLayout llPrice3 = (LinearLayout) convertView
							.findViewById(R.id.llPrice3);
					llPrice3.setVisibility(View.VISIBLE);
					TextView tvPriceLabel3 = (TextView) convertView
							.findViewById(R.id.tvPriceLabel3);
					tvPriceLabel3.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					tvPriceLabel3.setText(foodItems.PriceLabel3);
					TextView tvPrice3 = (TextView) convertView
							.findViewById(R.id.tvPrice3);
					tvPrice3.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice3.setText(foodItems.LocSpecialPrice3 + " ");
					AppConstants.getFontStyle(tvPriceLabel3);
					AppConstants.getFontStyle(tvPrice3);
				}
			} else if (foodItems.DefaultPrice != null
					&& !foodItems.DefaultPrice.equalsIgnoreCase("")) {
				LinearLayout llPrice1 = (LinearLayout) convertView
						.findViewById(R.id.llPrice1);
				llPrice1.setVisibility(View.VISIBLE);

				TextView tvPrice1 = (TextView) convertView
						.findViewById(R.id.tvPrice1);
				tvPrice1.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
				tvPrice1.setVisibility(View.VISIBLE);
				tvCurrency.setVisibility(View.VISIBLE);
				tvCurrency.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
				tvPrice1.setText(foodItems.DefaultPrice + " ");
				AppConstants.getFontStyle(tvPrice1);
				AppConstants.getFontStyle(tvCurrency);
			} else {
				if (foodItems.Price1 != null
						&& !foodItems.Price1.equalsIgnoreCase("")) {
					LinearLayout llPrice1 = (LinearLayout) convertView
							.findViewById(R.id.llPrice1);
					llPrice1.setVisibility(View.VISIBLE);
					TextView tvPriceLabel1 = (TextView) convertView
							.findViewById(R.id.tvPriceLabel1);
					tvPriceLabel1.setText(foodItems.PriceLabel1);
					tvPriceLabel1.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					TextView tvPrice1 = (TextView) convertView
							.findViewById(R.id.tvPrice1);
					tvPrice1.setVisibility(View.VISIBLE);
					tvCurrency.setVisibility(View.VISIBLE); 
					tvPrice1.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice1.setText(foodItems.Price1);
					AppConstants.getFontStyle(tvPriceLabel1);
					AppConstants.getFontStyle(tvPrice1);
					AppConstants.getFontStyle(tvCurrency);
				}
				if (foodItems.Price2 != null
						&& !foodItems.Price2.equalsIgnoreCase("")) {
					LinearLayout llPrice2 = (LinearLayout) convertView
							.findViewById(R.id.llPrice2);
					llPrice2.setVisibility(View.VISIBLE);
					TextView tvPriceLabel2 = (TextView) convertView
							.findViewById(R.id.tvPriceLabel2);
					tvPriceLabel2.setText(foodItems.PriceLabel2);
					tvPriceLabel2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					TextView tvPrice2 = (TextView) convertView
							.findViewById(R.id.tvPrice2);
					tvPrice2.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice2.setText(foodItems.Price2);
					AppConstants.getFontStyle(tvPriceLabel2);
					AppConstants.getFontStyle(tvPrice2);
				}
				if (foodItems.Price3 != null
						&& !foodItems.Price3.equalsIgnoreCase("")) {
					LinearLayout llPrice3 = (LinearLayout) convertView
							.findViewById(R.id.llPrice3);
					llPrice3.setVisibility(View.VISIBLE);
					TextView tvPriceLabel3 = (TextView) convertView
							.findViewById(R.id.tvPriceLabel3);
					tvPriceLabel3.setText(foodItems.PriceLabel3);
					tvPriceLabel3.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					TextView tvPrice3 = (TextView) convertView
							.findViewById(R.id.tvPrice3);
					tvPrice3.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice3.setText(foodItems.Price3);
					AppConstants.getFontStyle(tvPriceLabel3);
					AppConstants.getFontStyle(tvPrice3);
				} 
			}
			btnInfo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tag holds this cell's own MoreInfo text, set when the cell was built.
					llInfoSelected(v.getTag().toString());
				}
			});
			
			
			// Opens the photo screen with startActivity, not through the parent's child stack, and
			// passes the serialized item under "selectedFoodItem".
			btnMediaPhotos.setTag(foodItems);
			btnMediaPhotos.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					FoodItems food = (FoodItems) v.getTag();
					Intent intent = new Intent(
							MenuItemDetailActivity.this,
							FoodItemPhotosActivity.class);
					Bundle bundleObj = new Bundle();

					bundleObj.putSerializable("selectedFoodItem", food);

					intent.putExtras(bundleObj);
					MenuItemDetailActivity.this
							.startActivity(intent);  
				}
			});

			// The number comes from the button's tag. In the dialog, the positive button is
			// labelled "No" and only dismisses; the negative "Yes" dials with ACTION_CALL. The
			// platform lets ACTION_CALL through only when the app holds the CALL_PHONE permission.
			btnMenuCall.setTag(foodItems.PhoneNumber);
			btnMenuCall.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					final String phonenum = v.getTag().toString(); 
					AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getParent());
						alertDialog1.setTitle(AppConstants.objUserInfo.BusinessName);
					
					alertDialog1.setMessage("Call " + phonenum + "?");

					alertDialog1.setPositiveButton("No",
							new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});

					alertDialog1.setNegativeButton("Yes",
							new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int which) {
									String url = "tel:" + phonenum;
									Intent intent = new Intent(
											Intent.ACTION_CALL, Uri
													.parse(url));
									startActivity(intent);
								}
							});

					// Showing Alert Message
					alertDialog1.show();
				}
			});

			// The mail intent is built on each tap from the tagged item. The second EXTRA_EMAIL
			// replaces the first, so the recipient is the item's EmailAddress; the subject is the
			// item name and the body is fixed text.
			btnEMail.setTag(foodItems);
			btnEMail.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					FoodItems food = (FoodItems) v.getTag();
					int_email = new Intent(
							android.content.Intent.ACTION_SEND);
					int_email.setType("plain/text");
					int_email.putExtra(
							android.content.Intent.EXTRA_EMAIL,
							new String[] { "" });
					int_email
							.putExtra(
									android.content.Intent.EXTRA_CC,
									new String[] { "" });
					int_email
							.putExtra(
									android.content.Intent.EXTRA_EMAIL,
									new String[] { food.EmailAddress });
					int_email.putExtra(
							android.content.Intent.EXTRA_SUBJECT,
							food.ItemName);
					int_email.putExtra(
							android.content.Intent.EXTRA_TEXT,
							"Send From My Android");
					// An explicit package and class name send the intent straight to one compose
					// activity, with no app chooser.
					int_email.setClassName(
							"com.google.android.gm",
							"com.google.android.gm.ComposeActivityGmail");
					// As in the call dialog, the positive button is "No" and the negative is
					// "Yes", which starts the mail intent kept in int_email.
					AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
							getParent());

					// Setting Dialog Message
					alertDialog1.setMessage("Do you want to open email?");

					alertDialog1.setPositiveButton("No",
							new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});

					alertDialog1.setNegativeButton("Yes",
							new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog, int which) {
									startActivity(int_email);
								}
							});

					// Showing Alert Message
					alertDialog1.show();
				}
			});
			// showPopupNutrition reads the FoodItems from this tag, so the sheet shows the
			// nutrition of this cell's item.
			btnNutrition.setTag(foodItems);
			btnNutrition.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);  
					showPopupNutrition(v); 
				}
			});
 
			// The message is built from the business name in objUserInfo each time the icon is
			// tapped.
			btnSignature.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
							getParent());
					alertDialog1.setMessage(AppConstants.objUserInfo.BusinessName
							+ "'s signature item!" + "\n"
							+ "This is one of restaurant's" + "\n"
							+ "specialities and recommended" + "\n"
							+ "dishes. Enjoy!");
					alertDialog1.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {
								
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					// Showing Alert Message
					alertDialog1.show();

				}
			});
 

			// Opens WebViewDemo as a child of the parent, under the child id
			// "FindUsLocationDetailActivity". It passes "WebLink" as the activity name, the item
			// name and the item's URL under "SocializerLink".
			btnWebLink.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					// The link is this cell's item's.
					String url = foodItems.WebLinkURL;
					Intent intent = new Intent(MenuItemDetailActivity.this,
							WebViewDemo.class);
					intent.putExtra("ActivityName", "WebLink");
					intent.putExtra("ItemName",
							foodItems.ItemName);
					intent.putExtra("SocializerLink", url);
					((AnimatedActivity) getParent()).startChildActivity(
							"FindUsLocationDetailActivity", intent);
				}
			});
			// The video URI comes from the tag set to VideoPath. If the first named player
			// activity is not found, the same intent is retried with a second activity of that
			// package, and a failure there is not caught.
			btnVideo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					 
					Intent videoClient = new Intent(Intent.ACTION_VIEW);
					try {
						videoClient.setData(Uri.parse(v.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.WatchActivity");
						startActivityForResult(videoClient, 1);
					} catch (ActivityNotFoundException e) {
						videoClient.setData(Uri.parse(v.getTag().toString()));
						videoClient.setClassName("com.google.android.youtube",
								"com.google.android.youtube.PlayerActivity");
						startActivityForResult(videoClient, 1);
					}
				}
			});

			// Gallery.LayoutParams filling both directions make each cell take the full gallery
			// area, so one item shows at a time.
			convertView.setLayoutParams(new Gallery.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			return convertView;
		}
		/*
		 * Update List
		 */
		public void refreshListView(Vector<FoodItems> vecFoodItems) {  
			// Gallery cells are rebuilt from the new vector through getView after the
			// notification; itemPosition is not changed here.
			this.vecFoodItems = vecFoodItems; 
			notifyDataSetChanged();
		} 
	} 
	

	/**
	 * Shows the enlarged bitmap in a non-focusable popup, full width and wrapped height, centred.
	 * The content scales in, and a tap anywhere on it plays the reverse scale and dismisses the
	 * popup when that animation ends. The final local popupWindow lets that handler dismiss this
	 * exact popup even if mPopupWindow has been reassigned.
	 */
	public void showPopup(Bitmap givenImg) {  
		View mView=null; 
		mView = getLayoutInflater().inflate(R.layout.detailimage,null); 	 
		final PopupWindow popupWindow = new PopupWindow(mView,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,false); 
		mPopupWindow = popupWindow;
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mPopupWindow.showAtLocation(mView, Gravity.CENTER,0,0);  
		 
		RelativeLayout rlImage=(RelativeLayout)mView.findViewById(R.id.rlImage);	
		
		AnimationSet animationOld = new AnimationSet(false);
		  // Scales both axes from 0.13 to 1 around a pivot 20 by 40 pixels from the view's
		  // top-left. A 400-pixel-wide image starts 52 pixels wide and grows to full size over 500
		  // ms, after a 50 ms delay.
		  ScaleAnimation scaleAnim = new ScaleAnimation((float).13, 1, (float).13, 1, 20, 40);
		  scaleAnim.setStartOffset(50);
		  scaleAnim.setDuration(500);
		  scaleAnim.setFillEnabled(true);
		  // With fill enabled and fill after, the view keeps the final scale after the animation
		  // ends instead of snapping back.
		  scaleAnim.setFillAfter(true);		  
		  animationOld.addAnimation(scaleAnim);
		  animationOld.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) { 				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) { 				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) { 
			}
		});
		  rlImage.startAnimation(animationOld);
 	 	    
	    ImageView ivClassifiedImage = (ImageView) mView.findViewById(R.id.ivClassifiedDetail);
	    ivClassifiedImage.setImageBitmap(givenImg);
	    mView.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				 
				AnimationSet animation = new AnimationSet(false);
				  // The reverse of the opening scale, shrinking from full size to 13% about the
				  // same pivot before the popup is removed.
				  ScaleAnimation scaleAnim = new ScaleAnimation(1, (float).13, 1, (float).13, 20, 40);
				  scaleAnim.setStartOffset(50);
				  scaleAnim.setDuration(500);
				  scaleAnim.setFillEnabled(true);
				  scaleAnim.setFillAfter(true);
			
				  animation.addAnimation(scaleAnim);
				  animation.setAnimationListener(new AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						// mPopupWindow is shared with the nutrition popup, so only this popup is
						// dismissed and the field is cleared only while it still refers to it.
						popupWindow.dismiss();
						if (mPopupWindow == popupWindow)
							mPopupWindow=null;
					}
				});
				  rlImage.startAnimation(animation);
			}
		});
	}
	
	
	/**
	 * Works like showPopup, but its close handler dismisses whatever mPopupWindow refers to when
	 * the animation ends. It also recycles the bitmap passed in as the parameter, which shadows
	 * the field.
	 */
	public void showPopup1(Bitmap givenImg) {  
		View mView=null; 
		mView = getLayoutInflater().inflate(R.layout.detailimage,null); 	 
		mPopupWindow = new PopupWindow(mView,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,false); 
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		mPopupWindow.showAtLocation(mView, Gravity.CENTER,0,0);  
		 
		RelativeLayout rlImage=(RelativeLayout)mView.findViewById(R.id.rlImage);	
		
		AnimationSet animationOld = new AnimationSet(false);
		  ScaleAnimation scaleAnim = new ScaleAnimation((float).13, 1, (float).13, 1, 20, 40);
		  scaleAnim.setStartOffset(50);
		  scaleAnim.setDuration(500);
		  scaleAnim.setFillEnabled(true);
		  scaleAnim.setFillAfter(true);		  
		  animationOld.addAnimation(scaleAnim);
		  animationOld.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) { 				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) { 				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) { 
			}
		});
		  rlImage.startAnimation(animationOld);
 	 	    
	    ImageView ivClassifiedImage = (ImageView) mView.findViewById(R.id.ivClassifiedDetail);
	    ivClassifiedImage.setImageBitmap(givenImg); 
	    
	    mView.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				 
				AnimationSet animation = new AnimationSet(false);
				  ScaleAnimation scaleAnim = new ScaleAnimation(1, (float).13, 1, (float).13, 20, 40);
				  scaleAnim.setStartOffset(50);
				  scaleAnim.setDuration(500);
				  scaleAnim.setFillEnabled(true);
				  scaleAnim.setFillAfter(true);
			
				  animation.addAnimation(scaleAnim);
				  animation.setAnimationListener(new AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						mPopupWindow.dismiss();
						mPopupWindow=null;
						if(givenImg!=null)
						{
							// After recycle the bitmap's pixels are released and it can no longer
							// be drawn, so nothing else may keep using the bitmap given to this
							// popup.
							givenImg.recycle();
						}
					}
				});
				  rlImage.startAnimation(animation);
			}
		});
	}
	
	
	/**
	 * Opens a focusable full-screen sheet at the bottom, 10 pixels in from the side. The view
	 * passed in must carry a FoodItems tag, as the nutrition button does. Each nutrient row shows
	 * only for a non-empty value, and the close button dismisses mPopupWindow as it is at the
	 * moment of the click.
	 */
	public void showPopupNutrition(View view) { 
		View mView=null;
		mView = getLayoutInflater().inflate(R.layout.nutritionfact,null); 
		mPopupWindow = new PopupWindow(mView,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT,true);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
			mPopupWindow.showAtLocation(mView, Gravity.BOTTOM,10,0);
			
			
			
		
		// These fields are looked up again in the newly inflated sheet each time it opens, so they
		// always refer to the latest sheet.
		tvServingSize = (TextView) mView.findViewById(R.id.tvServingSize);
		tvCalories = (TextView) mView.findViewById(R.id.tvCalories);
		tvCaloriesFromFat = (TextView) mView.findViewById(R.id.tvCaloriesFromFat);
		tvTotalFat = (TextView) mView.findViewById(R.id.tvTotalFat);
		tvSaturatedFat = (TextView) mView.findViewById(R.id.tvSaturatedFat);
		tvTransFat = (TextView) mView.findViewById(R.id.tvTransFat);
		tvCholestral = (TextView) mView.findViewById(R.id.tvCholestral);
		tvSodium = (TextView) mView.findViewById(R.id.tvSodium);
		tvTotalCarbohydrate = (TextView) mView.findViewById(R.id.tvTotalCarbohydrate);
		tvDietaryFiber = (TextView) mView.findViewById(R.id.tvDietaryFiber);
		tvSugar = (TextView) mView.findViewById(R.id.tvSugar);
		tvProtien = (TextView) mView.findViewById(R.id.tvProtien);
		tvVitaminA = (TextView) mView.findViewById(R.id.tvVitaminA);
		tvVitaminC = (TextView) mView.findViewById(R.id.tvVitaminC);
		tvCalcium = (TextView) mView.findViewById(R.id.tvCalcium);
		tvIron = (TextView) mView.findViewById(R.id.tvIron);
 
		 
		llServingSize=(LinearLayout)mView.findViewById(R.id.llServingSize);
		llCalories=(LinearLayout)mView.findViewById(R.id.llCalories); 
		llCaloriesFromFat=(LinearLayout)mView.findViewById(R.id.llCaloriesFromFat);
		llTotalFat=(LinearLayout)mView.findViewById(R.id.llTotalFat); 
		llSaturatedFat=(LinearLayout)mView.findViewById(R.id.llSaturatedFat); 
		llTransFat=(LinearLayout)mView.findViewById(R.id.llTransFat);
		llCholestral=(LinearLayout)mView.findViewById(R.id.llCholestral);
		llSodium=(LinearLayout)mView.findViewById(R.id.llSodium);
		llTotalCarbohydrate=(LinearLayout)mView.findViewById(R.id.llTotalCarbohydrate);
		llDietaryFiber=(LinearLayout)mView.findViewById(R.id.llDietaryFiber);
		llSugar=(LinearLayout)mView.findViewById(R.id.llSugar);
		llProtien=(LinearLayout)mView.findViewById(R.id.llProtien);
		llVitaminA=(LinearLayout)mView.findViewById(R.id.llVitaminA);
		llVitaminC=(LinearLayout)mView.findViewById(R.id.llVitaminC);
		llCalcium=(LinearLayout)mView.findViewById(R.id.llCalcium);
		llIron=(LinearLayout)mView.findViewById(R.id.llIron);
		
		FoodItems food = (FoodItems) view.getTag(); 
		// Each nutrient value is shown only when it is not empty: a ServingSize of "1 cup" shows
		// its row, while "" hides it. The values must not be null, since equalsIgnoreCase is
		// called on them.
		if (!food.ServingSize.equalsIgnoreCase("")) {
			llServingSize.setVisibility(View.VISIBLE);
			tvServingSize.setText(food.ServingSize);
		}else
			llServingSize.setVisibility(View.GONE);
		
		if (!food.Calories.equalsIgnoreCase("")) {
			llCalories.setVisibility(View.VISIBLE);
			tvCalories.setText(food.Calories);
		}else
			llCalories.setVisibility(View.GONE);
		
		if (!food.CaloriesFromFat.equalsIgnoreCase("")) {
			llCaloriesFromFat.setVisibility(View.VISIBLE);
			tvCaloriesFromFat.setText(food.CaloriesFromFat);
		}else
			llCaloriesFromFat.setVisibility(View.GONE);
		
		if (!food.TotalFat.equalsIgnoreCase("")) {
			llTotalFat.setVisibility(View.VISIBLE);
			tvTotalFat.setText(food.TotalFat);
		} else
			llTotalFat.setVisibility(View.GONE);
		
		if (!food.SaturatedFat.equalsIgnoreCase("")) {
			llSaturatedFat.setVisibility(View.VISIBLE);
			tvSaturatedFat.setText(food.SaturatedFat);
		} else
			llSaturatedFat.setVisibility(View.GONE);
		
		if (!food.TransFat.equalsIgnoreCase("")) {
			llTransFat.setVisibility(View.VISIBLE);
			tvTransFat.setText(food.TransFat);
		} else
			llTransFat.setVisibility(View.GONE);
		
		if (!food.Cholesterol.equalsIgnoreCase("")) {
			llCholestral.setVisibility(View.VISIBLE);
			tvCholestral.setText(food.Cholesterol);
		}else
			llCholestral.setVisibility(View.GONE);
		
		if (!food.Sodium.equalsIgnoreCase("")) {
			llSodium.setVisibility(View.VISIBLE);
			tvSodium.setText(food.Sodium);
		}else
			llSodium.setVisibility(View.GONE);
		
		if (!food.TotalCarbohydrate.equalsIgnoreCase("")) {
			llTotalCarbohydrate.setVisibility(View.VISIBLE);
			tvTotalCarbohydrate.setText(food.TotalCarbohydrate);
		}else
			llTotalCarbohydrate.setVisibility(View.GONE);
		
		if (!food.DietaryFiber.equalsIgnoreCase("")) {
			llDietaryFiber.setVisibility(View.VISIBLE);
			tvDietaryFiber.setText(food.DietaryFiber);
		}else
			llDietaryFiber.setVisibility(View.GONE);
		
		if (!food.Sugars.equalsIgnoreCase("")) {
			llSugar.setVisibility(View.VISIBLE);
			tvSugar.setText(food.Sugars);
		}else
			llSugar.setVisibility(View.GONE);
		
		if (!food.Protein.equalsIgnoreCase("")) {
			llProtien.setVisibility(View.VISIBLE);
			tvProtien.setText(food.Protein);
		}else
			llProtien.setVisibility(View.GONE);
		
		if (!food.VitaminA.equalsIgnoreCase("")) {
			llVitaminA.setVisibility(View.VISIBLE);
			tvVitaminA.setText(food.VitaminA);
		}else
			llVitaminA.setVisibility(View.GONE);
		
		if (!food.VitaminC.equalsIgnoreCase("")) {
			llVitaminC.setVisibility(View.VISIBLE);
			tvVitaminC.setText(food.VitaminC);
		}else
			llVitaminC.setVisibility(View.GONE);
		
		if (!food.Calcium.equalsIgnoreCase("")) {
			llCalcium.setVisibility(View.VISIBLE);
			tvCalcium.setText(food.Calcium);
		}else
			llCalcium.setVisibility(View.GONE);
		
		if (!food.Iron.equalsIgnoreCase("")) {
			llIron.setVisibility(View.VISIBLE);
			tvIron.setText(food.Iron);
		}else
			llIron.setVisibility(View.GONE);
		  
		
		
		// Fonts are applied to the nutrition texts. tvCurrency and tvPriceLabel1 are the price
		// views of the last gallery cell built, not part of this sheet.
		AppConstants.getFontStyle(tvServingSize);
		AppConstants.getFontStyle(tvCalories);
		AppConstants.getFontStyle(tvCurrency);
		AppConstants.getFontStyle(tvCaloriesFromFat);
		AppConstants.getFontStyle(tvTotalFat);
		AppConstants.getFontStyle(tvSaturatedFat);
		AppConstants.getFontStyle(tvTransFat);
		AppConstants.getFontStyle(tvCholestral);
		
		AppConstants.getFontStyle(tvCurrency);
		AppConstants.getFontStyle(tvPriceLabel1);
		AppConstants.getFontStyle(tvSodium);
		AppConstants.getFontStyle(tvTotalCarbohydrate);
		
		AppConstants.getFontStyle(tvDietaryFiber);
		AppConstants.getFontStyle(tvSugar);
		AppConstants.getFontStyle(tvProtien);
		AppConstants.getFontStyle(tvVitaminA); 
		AppConstants.getFontStyle(tvVitaminC);
		AppConstants.getFontStyle(tvCalcium);
		AppConstants.getFontStyle(tvIron);
		
		Button btnnutritionClose = (Button) mView.findViewById(R.id.btnnutritionClose);
		btnnutritionClose.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}
	 
	
	/**
	 * Resolves the pairings to FoodItems and appends one menucategory_cell2 row per item to
	 * llPair, with its name, its image when default images are enabled, and the item in its tag.
	 * Tapping a row opens a detail screen over the whole paired list. Returns the number of rows
	 * added.
	 */
	private int pairingListItemsShow(Vector<FoodItempairings> vecFoodItempairings,LinearLayout llPair) { 
  
		FoodItemsManager objFoodItemsManager=new FoodItemsManager();
		 // Vector.clone makes a shallow copy, so the row listeners share one new vector whose
		 // elements are the manager's FoodItems objects.
		 final Vector<FoodItems>  vecfoodFoodItems = (Vector<FoodItems>) objFoodItemsManager.selectFoodItemsByPairings(vecFoodItempairings).clone();    
		 int size = vecfoodFoodItems.size();
		 for (int i = 0; i < size; i++) {
			 // The freshly created FoodItems is replaced at once by the vector entry.
			 FoodItems foodItems=new FoodItems();
			 foodItems = vecfoodFoodItems.get(i);
			LinearLayout llPairingFoodItem = new LinearLayout(this);
			llPairingFoodItem = (LinearLayout) inflater.inflate(
					R.layout.menucategory_cell2, null);  
			llPair.addView(llPairingFoodItem, new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT)); 
			
			View lineSeperator=llPairingFoodItem.findViewById(R.id.lineSeperator);       
			lineSeperator.setBackgroundColor(Color.parseColor(AppConstants.customCollection.LineSeparator)); 
			TextView tvCategoryName = (TextView)llPairingFoodItem.findViewById(R.id.tvCategoryName); 
			AppConstants.getFontStyle(tvCategoryName);
			tvCategoryName.setText(foodItems.ItemName);
			final 	ImageView imageview = (ImageView) llPairingFoodItem.findViewById(R.id.ivItemImage);
			final	ProgressBar eventgalleryProgressBar = (ProgressBar)llPairingFoodItem.findViewById(R.id.galleryprogressbar);	
	               
	        RelativeLayout rlImage=(RelativeLayout)llPairingFoodItem.findViewById(R.id.rlImage);
	        // A flag value of "0" hides each row's image area. Otherwise the image is fetched at
	        // 40 by 40 from uploadImagePath with a progress bar. Rows with no image name just hide
	        // the progress bar.
	        if(AppConstants.objUserInfo.IsEnableDefaultImg.equalsIgnoreCase("0"))
	               rlImage.setVisibility(View.GONE);
                else{
                	if(foodItems!=null && !foodItems.ItemImageName.equalsIgnoreCase("")) 
                		drawableManager.fetchDrawableOnThreadWithProg(AppUrls.uploadImagePath+foodItems.ItemImageName, imageview,eventgalleryProgressBar,40,40);
                	else
                		eventgalleryProgressBar.setVisibility(View.GONE);
                }
			
	 
			llPairingFoodItem.setTag(foodItems); 
			 
			llPairingFoodItem.setOnClickListener(new OnClickListener() { 
				
				@Override
				public void onClick(View v) {
					setClickAction(v,vecfoodFoodItems);
					}
			});
		 }  
		// The count equals the rows added, which the caller uses to hide the pairing section when
		// it is 0.
		return size;
	}

	

	/**
	 * Builds a new FoodItemDetailObject whose list is the paired items, whose position is the
	 * tapped item's index by ItemId, and whose parentName is carried over. It then opens a new
	 * instance of this activity as a child of the parent, so swiping there moves through the
	 * paired items.
	 */
	private void setClickAction(View v,Vector<FoodItems> vecfoodFoodItems) {

 
		FoodItemDetailObject foodItemDetailObject= new FoodItemDetailObject(); 
		FoodItems  foodItems = (FoodItems)v.getTag(); 

		foodItemDetailObject.vectFoodItemsForSelected=vecfoodFoodItems;
		foodItemDetailObject.itemPosition=getPositionCount(foodItemDetailObject.vectFoodItemsForSelected,foodItems);				
		foodItemDetailObject.parentName = parentName;	
		
		Intent intent=new Intent(this,MenuItemDetailActivity.class);    
		Bundle bundleObj= new Bundle(); 
		bundleObj.putSerializable("foodItemDetailObject", foodItemDetailObject);
		intent.putExtras(bundleObj);
		
		((AnimatedActivity)getParent()).startChildActivity("MenuItemDetailActivity",intent);
}
	/**
	 * Linear search by ItemId, ignoring case, returning the first match. With ids "A1", "b2",
	 * "C3", a search for "B2" returns 1. With no match it returns 0, so the new screen opens on
	 * the first item.
	 */
	private int getPositionCount(
			Vector<FoodItems> vectFoodItemsForSelected,FoodItems foodobj) {
		for (int i = 0; i < vectFoodItemsForSelected.size(); i++) { 
			if(vectFoodItemsForSelected.get(i).ItemId.equalsIgnoreCase(foodobj.ItemId))
			{
				return i;
			} 
		} 
		return 0;
	}
 
	/**
	 * Returns true when the mobile or Wi-Fi network is connected or connecting, as
	 * AppConstants.getNetworkState reports. Wi-Fi CONNECTING with mobile DISCONNECTED gives true,
	 * because the first test is checked first. Every other case leaves the starting false.
	 */
	public final boolean isInternetOn() {
		boolean connected = false;

		ConnectivityManager connec = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);

		// Check for network connections
		if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {

			connected = true;
		} else if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
			connected = false;
		}

		return connected;
	}

	/**
	 * Gives the adapter the same vector again so cells are rebuilt, reselects itemPosition, and
	 * rereads the favourite state and star tag of the current item. It does not touch the name,
	 * thumbnail or arrows, and it needs gallListView to have run, because that creates
	 * foodItemsAdapter and foodItemsGallery.
	 */
	public void refreshList() {
 
		foodItemsAdapter.refreshListView(foodItemDetailObject.vectFoodItemsForSelected); 
		foodItemsGallery.setSelection(itemPosition);
	
		if (menuFavouritesManager.isFavorite(foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition).ItemId)) {
			ivFaves.setBackgroundResource(R.drawable.faves_icon);
		} 
		else {
			ivFaves.setBackgroundResource(R.drawable.fave_icon_new);
		}      
		ivFaves.setTag(foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition));
	}

    
}

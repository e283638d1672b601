/*
 * Shows one food item at a time from the list carried in the launching intent, with a swipeable
 * gallery of detail cells, arrow buttons, a favourite star and a tappable thumbnail that downloads
 * and enlarges the picture. Initialize reads the FoodItemDetailObject, builds the header, then
 * posts gallListView and arrowfunction to the UI thread; these create the adapter, gallery and
 * arrow buttons that later handlers use. The field itemPosition is the single index shared by the
 * arrows, selectedViewPosition and refreshList, and each of them re-derives the name, thumbnail,
 * enlarged-image tag and star from it. FoodItemsAdapter builds each detail cell with its price
 * rows, pairings and action buttons, and a pairing tap opens a new instance of this activity on
 * the pairing list.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
 * FavFoodItemDetailActivity.java
 * 
 * FavFoodItemDetailActivity class is used to display favorite food item with details
 */

public class FavFoodItemDetailActivity extends Base implements
		FoodItemChangeListener {
	// Controls declared
	private LinearLayout llArrowTitlebar, llHomeView, llTitle,
			llPairing, llPairingView, llItemInfo;
	private TextView tvBrowseGroupName, itemName, tvPriceLabel1, tvCurrency,
			tvCurrency1, tvCurrency2, tvDescription, tvPairing, tvInfoNote;
	private ImageView ivFaves, ivMask;
	private FoodItemsAdapter foodItemsAdapter;
	private Button btnSignature;
	private Button btnInfo, btnEMail, btnMenuCall, btnNutrition, btnVideo,
			btnMediaPhotos, btnWebLink;
	private Button btnLeftArrow, btnRightArrow;
	/**
	 * Index into foodItemDetailObject.vectFoodItemsForSelected of the item now shown; it starts
	 * from the intent's itemPosition and is kept within 0 to size minus 1 by the arrow handlers.
	 */
	public int itemPosition = 0;
	public FriendlyGallery foodItemsGallery;
	/**
	 * Default caption for the browse bar; Initialize replaces it with the intent's parentName
	 * before gallListView writes it to the bar.
	 */
	private String parentName = "Browse This Category";
	private MenuFavouritesManager menuFavouritesManager;
	/**
	 * Holds the item list, starting index and caption from the intent; setClickAction builds a
	 * fresh one of these to open a pairing.
	 */
	FoodItemDetailObject foodItemDetailObject;
	private FoodItemPairingManager foodItemPairingManager;
	private ProgressDialog prog_img;
	/**
	 * Enlarged bitmap decoded on the download thread and then handed to showPopup on the UI
	 * thread.
	 */
	private Bitmap givenImg;
	private ProgressDialog progressdialog;
	/**
	 * Most recently opened popup of the three popup methods; each method overwrites it, and the
	 * nutrition close button dismisses whatever it refers to at that moment.
	 */
	private PopupWindow mPopupWindow = null;
	/**
	 * Kept as a field so the "Yes" button of the email dialog can start the intent that the outer
	 * click handler built.
	 */
	private Intent int_email;

	/**
	 * Builds the whole screen from the intent and wires the star and thumbnail handlers; the
	 * gallery and arrows come later, from the Runnable posted below, so fields such as
	 * foodItemsAdapter, foodItemsGallery and the arrow buttons are still null when this method
	 * returns.
	 */
	@Override
	public void Initialize() {
		drawableManager = new DrawableManager(this);
		getBackgroundImage("Menu Item", 1);
		foodItemPairingManager = new FoodItemPairingManager();
		// The intent must carry a FoodItemDetailObject under "foodItemDetailObject"; the lines
		// after the null check read it without a guard.
		Bundle bundles = getIntent().getExtras();
		if (bundles != null) {
			foodItemDetailObject = (FoodItemDetailObject) getIntent()
					.getExtras().get("foodItemDetailObject");
		}
		itemPosition = foodItemDetailObject.itemPosition;
		parentName = foodItemDetailObject.parentName;

		menuFavouritesManager = new MenuFavouritesManager();

		// btnLeft, btnRight, llBody, inflater and drawableManager are not declared in this class,
		// so they come from Base; the left button here closes this child screen through the parent
		// AnimatedActivity.
		btnLeft.setBackgroundResource(R.drawable.items);
		btnLeft.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.faves);

		btnLeft.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				((AnimatedActivity) getParent()).finishChildActivity(null);

			}
		});
		// The layout is inflated with no parent and then added to llBody so it fills the body area
		// set up by Base.
		llHomeView = new LinearLayout(this);
		llHomeView = (LinearLayout) inflater.inflate(R.layout.menu_item_detail,
				null);
		llBody.addView(llHomeView, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		RelativeLayout rlItemImage = (RelativeLayout) llHomeView
				.findViewById(R.id.rlItemImage);
		// A setting of "0" hides the thumbnail block entirely; the pairing rows built in
		// pairingListItemsShow apply the same rule to their own images.
		if (AppConstants.objUserInfo.IsEnableDefaultImg
				.equalsIgnoreCase("0")) {
			rlItemImage.setVisibility(View.GONE);
		}
		tvBrowseGroupName = (TextView) llHomeView
				.findViewById(R.id.tvBrowseGroupName);
		llArrowTitlebar = (LinearLayout) llHomeView
				.findViewById(R.id.llArrowTitlebar);

		// Colours come from the app-wide custom collection as strings and go through
		// Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
		tvBrowseGroupName.setTextColor(Color
				.parseColor(AppConstants.customCollection.DivideBarText));
		llArrowTitlebar.setBackgroundColor(Color
				.parseColor(AppConstants.customCollection.LargeDivide));

		llTitle = (LinearLayout) llHomeView.findViewById(R.id.llTitle);
		itemName = (TextView) llHomeView.findViewById(R.id.itemName);
		ivFaves = (ImageView) llHomeView.findViewById(R.id.ivFaves);

		itemName.setTextColor(Color
				.parseColor(AppConstants.customCollection.BannerText));

		// **** SET CUSTOM BACKGROUND FOR TITLE **** /

		String pageName = "Menu Item Banner";
		String getpath = "";
		// Finds the first page entry whose name equals "Menu Item Banner" ignoring case; if none
		// matches, getpath stays empty and the title keeps its layout background.
		for (int i = 0; i < AppConstants.vectPageInfo.size(); i++) {
			if (AppConstants.vectPageInfo.get(i).pageName
					.equalsIgnoreCase(pageName)) {
				getpath = AppConstants.vectPageInfo.get(i).imagePath;
				break;
			}
		}
		if (!getpath.equalsIgnoreCase("")) {
			// The banner is fetched from the upload path and fitted to the device width and a
			// height of 60.
			drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePath
					+ getpath, llTitle, AppConstants.DEVICE_WIDTH, 60);
		}

		// **** SET IMAGE,NAME AND ** FAVORATE IMAGES *** **** /

		ivMask = (ImageView) llHomeView.findViewById(R.id.ivMask);
		// The enlarged image name swaps "Small" for "Larg" in the small file name, so
		// "dish_Small.jpg" becomes "dish_Larg.jpg"; a name without "Small" is left as it is.
		String imgName = foodItemDetailObject.vectFoodItemsForSelected.get(
				itemPosition).ItemImageName.replace("Small", "Larg");
		// The thumbnail shown is the small image at 40 by 40, while the tag set next holds the
		// enlarged URL that the ivMask click handler downloads.
		drawableManager.fetchDrawableOnThread(
				AppUrls.ServerImagePath
						+ foodItemDetailObject.vectFoodItemsForSelected
								.get(itemPosition).ItemImageName, ivMask, 40,
				40);
		ivMask.setTag(AppUrls.ServerImagePath + imgName);

		String itemNameValue = foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition).ItemName;
		// Font size steps down with name length: up to 25 characters gives 17, 26 to 34 gives 14
		// and 35 or more gives 12, so a 30-character name is drawn at 14; the arrow handlers and
		// selectedViewPosition repeat the same rule.
		if (itemNameValue.length() > 25 && itemNameValue.length() < 35)
			itemName.setTextSize(14);
		else if (itemNameValue.length() >= 35) {
			itemName.setTextSize(12);
		} else if (itemNameValue.length() <= 25)
			itemName.setTextSize(17);

		itemName.setText(itemNameValue);
		AppConstants.getFontStyle(itemName);
		// The star shows the filled icon when the favourites store already holds this item's
		// ItemId, and the outline icon otherwise.
		if (menuFavouritesManager.isFavorite(foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition).ItemId))
			ivFaves.setBackgroundResource(R.drawable.faves_icon);
		else
			ivFaves.setBackgroundResource(R.drawable.fave_icon_new);
		// The star's click handler reads the item from this tag, so every change of item must also
		// reset the tag.
		ivFaves.setTag(foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition));

		// **** SET GALLERY AND ARROWS **** /

		if (prog_img != null && prog_img.isShowing())
			prog_img.dismiss();
		// The dialog is shown on the parent activity, which hosts this screen as a child.
		prog_img = ProgressDialog.show(getParent(), "", "Loading...", true);
		// The background thread only posts its work back with runOnUiThread, so gallery creation,
		// adapter refresh, selection and arrow setup all run on the UI thread after the dialog has
		// appeared, and the dialog is dismissed at the end of that same Runnable.
		new Thread() {
			public void run() {
				runOnUiThread(new Runnable() {
					public void run() {
						// gallListView must run first because refreshListView, setSelection and
						// arrowfunction use the adapter and gallery it creates.
						gallListView();

						foodItemsAdapter
								.refreshListView(foodItemDetailObject.vectFoodItemsForSelected);
						foodItemsGallery.setSelection(itemPosition);
						arrowfunction();
						if (prog_img != null && prog_img.isShowing())
							prog_img.dismiss();
					}
				});
			}
		}.start();

		// **** SET FAVORATE ACTION **** /

		ivFaves.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Toggles favourite state for the item held in the star's tag, so it acts on
				// whichever item was last shown.
				AppConstants.setDelay(v);
				FoodItems foodItemObj = (FoodItems) v.getTag();
				// A new favourite is stored with only its FoodId; CatId and MenuId are set to
				// empty strings.
				if (!menuFavouritesManager.isFavorite(foodItemObj.ItemId)) {
					FavFoodTable objFavFoodTable = new FavFoodTable();
					objFavFoodTable.FoodId = foodItemObj.ItemId;
					objFavFoodTable.CatId = "";
					objFavFoodTable.MenuId = "";
					menuFavouritesManager.Insert(objFavFoodTable);
					ivFaves.setBackgroundResource(R.drawable.faves_icon);
					// After either insert or delete, the favourites list screen and, when one
					// exists, the menu item detail screen are told to refresh so their stars match
					// this one.
					FavouriteFoodItemsListActivity.favListObj.refresh();
					if (MenuItemDetailActivity.menuItemDetailActivity != null)
						MenuItemDetailActivity.menuItemDetailActivity
								.refreshList();
				} else {
					menuFavouritesManager.deleteFooditem(foodItemObj.ItemId);
					ivFaves.setBackgroundResource(R.drawable.fave_icon_new);
					FavouriteFoodItemsListActivity.favListObj.refresh();
					if (MenuItemDetailActivity.menuItemDetailActivity != null)
						MenuItemDetailActivity.menuItemDetailActivity
								.refreshList();
				}
			}
		});

		// Tapping the thumbnail downloads the enlarged image named in the tag and shows it in a
		// popup.
		ivMask.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Read once on the UI thread so the worker uses the URL of the item shown at tap
				// time, even if the user moves on while it loads.
				final String bigImgPaht = v.getTag().toString();

				// Any earlier loading dialog is closed before a new one is shown, and a failure to
				// show it is ignored so the download still starts.
				if (progressdialog != null && progressdialog.isShowing())
					progressdialog.dismiss();
				try {
					progressdialog = ProgressDialog.show(getParent(), null,
							"Loading...");
				} catch (Exception e) {
				}
				// Network and decoding run on this worker thread; every view change, including
				// dismissing the dialog and showing alerts or the popup, is posted back with
				// runOnUiThread.
				Thread thread = new Thread(new Runnable() {
					public void run() {
						// With no mobile or wifi connection the download is not attempted and the
						// user gets the same alert as for a failed download.
						boolean isInternetEnable = isInternetOn();
						if (!isInternetEnable) {
							runOnUiThread(new Runnable() {
								public void run() {
									if (progressdialog != null
											&& progressdialog.isShowing())
										progressdialog.dismiss();
									// Show Alert for Internet Connectivity
									// checks.
									final AlertDialog alertDialog = new AlertDialog.Builder(
											FavFoodItemDetailActivity.this
													.getParent()).create();
									alertDialog
											.setMessage("Internet needed to install enlarged image onto your device.");
									alertDialog
											.setButton(
													"OK",
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int which) {
															alertDialog
																	.dismiss();
														}
													});
									alertDialog.show();
								}
							});
						} else {
							try {
								// Opens a plain URL connection and decodes the whole stream to a
								// bitmap on this thread; the stream is closed later, inside the
								// posted Runnable.
								URL newurl = new URL(bigImgPaht);
								final InputStream imageDate = newurl
										.openConnection().getInputStream();
								// BitmapFactory.decodeStream returns null when the bytes do not
								// decode, and that null is passed on to showPopup.
								givenImg = BitmapFactory.decodeStream(imageDate);
								runOnUiThread(new Runnable() {
									public void run() {
										if (progressdialog != null
												&& progressdialog.isShowing())
											progressdialog.dismiss();
										showPopup(givenImg);
										try {
											imageDate.close();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
								});
							} catch (final Exception e) {
								// Any exception from the URL, connection or decoding lands here
								// and shows the internet alert, then closes the loading dialog.
								runOnUiThread(new Runnable() {

									public void run() {
										// Show Alert for Internet Connectivity
										// checks.
										final AlertDialog alertDialog = new AlertDialog.Builder(
												FavFoodItemDetailActivity.this
														.getParent()).create();
										alertDialog
												.setMessage("Internet needed to install enlarged image onto your device.");
										alertDialog
												.setButton(
														"OK",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																alertDialog
																		.dismiss();
															}
														});
										alertDialog.show();
										e.printStackTrace();
										if (progressdialog != null
												&& progressdialog.isShowing())
											progressdialog.dismiss();
									}
								});
							}
						}
					}
				});
				thread.start();
			}
		});
	}

	/**
	 * Binds the gallery, info panel and adapter from the inflated layout; Initialize's posted
	 * Runnable runs it before anything that needs foodItemsAdapter or foodItemsGallery.
	 */
	private void gallListView() {
		foodItemsGallery = (FriendlyGallery) llHomeView
				.findViewById(R.id.foodItemsGallery);
		llItemInfo = (LinearLayout) llHomeView.findViewById(R.id.llItemInfo);
		tvInfoNote = (TextView) llHomeView.findViewById(R.id.tvInfoNote);

		foodItemsGallery.setFadingEdgeLength(0);
		// The gallery is given this activity as its FoodItemChangeListener, whose callback in this
		// class is selectedViewPosition.
		foodItemsGallery.setListener(this);
		foodItemsGallery.setDrawingCacheBackgroundColor(0);

		// The adapter starts with the same vector that refreshListView later passes again, so both
		// refer to the intent's item list.
		foodItemsAdapter = new FoodItemsAdapter(
				foodItemDetailObject.vectFoodItemsForSelected);
		foodItemsGallery.setAdapter(foodItemsAdapter);

		// This local looks the title view up through the activity, separately from the field of
		// the same name found in Initialize, and gets the browse caption.
		TextView tvBrowseGroupName = (TextView) findViewById(R.id.tvBrowseGroupName);

		tvBrowseGroupName.setText(parentName);
		AppConstants.getFontStyle(tvBrowseGroupName);
	}

	/**
	 * Swaps the gallery for the info panel showing the given note, turns the left button into a
	 * back button that restores the gallery, and disables the arrows so the item cannot change
	 * under the note.
	 */
	private void llInfoSelected(String note) {
		foodItemsGallery.setVisibility(View.GONE);
		llItemInfo.setVisibility(View.VISIBLE);
		tvInfoNote.setText(note);
		AppConstants.getFontStyle(tvInfoNote);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.back1);
		btnLeft.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				llInfoUnSelected();
			}
		});
		btnLeftArrow.setClickable(false);
		btnRightArrow.setClickable(false);
	}

	// llInfoUnSelected

	private void llInfoUnSelected() {
		// Reverses llInfoSelected: shows the gallery again, restores the left button to closing
		// the screen, and re-enables the arrows.
		foodItemsGallery.setVisibility(View.VISIBLE);
		llItemInfo.setVisibility(View.GONE);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.items);
		btnLeft.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				((AnimatedActivity) getParent()).finishChildActivity(null);
			}
		});
		btnLeftArrow.setClickable(true);
		btnRightArrow.setClickable(true);
	}

	/**
	 * Looks up the arrow buttons, sets their click handlers and their first visibility from
	 * itemPosition; it runs once, from Initialize's posted Runnable, after the gallery exists.
	 */
	private void arrowfunction() {
		// The arrows are found through the activity's view tree rather than llHomeView, so this
		// only works after the detail layout has been added to llBody.
		btnLeftArrow = (Button) findViewById(R.id.btnLeftArrow);
		btnRightArrow = (Button) findViewById(R.id.btnRightArrow);

		btnLeftArrow.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				// Checked before the decrement, so from position 1 the left arrow hides and the
				// move to 0 follows.
				if (itemPosition - 1 == 0)
					btnLeftArrow.setVisibility(View.INVISIBLE);
				// Moves back one item only when the new index is inside the list; at position 0
				// nothing changes.
				if (foodItemDetailObject.vectFoodItemsForSelected.size() > itemPosition - 1
						&& itemPosition - 1 >= 0) {
					foodItemsGallery.setSelection(--itemPosition);
					// The star and the info follow the new item, as after a swipe.
					selectedViewPosition(itemPosition);
					String itemNameValue = foodItemDetailObject.vectFoodItemsForSelected
							.get(itemPosition).ItemName;
					if (itemNameValue.length() > 25 && itemNameValue.length() < 35)
						itemName.setTextSize(14);
					else if (itemNameValue.length() >= 35) {
						itemName.setTextSize(12);
					} else if (itemNameValue.length() <= 25)
						itemName.setTextSize(17);

					itemName.setText(itemNameValue);
					AppConstants.getFontStyle(itemName);
					drawableManager
							.fetchDrawableOnThread(
									AppUrls.ServerImagePath
											+ foodItemDetailObject.vectFoodItemsForSelected
													.get(itemPosition).ItemImageName,
									ivMask, 50, 50);
					// This tag is the enlarged image URL, with the same "Small" to "Larg" swap
					// used in Initialize and selectedViewPosition.
					ivMask.setTag(AppUrls.ServerImagePath
							+ foodItemDetailObject.vectFoodItemsForSelected
									.get(itemPosition).ItemImageName.replace("Small", "Larg"));
				}
				// After a left move the right arrow is shown whenever the list has more than one
				// item, since there is now at least one item to the right.
				if (itemPosition >= 0
						&& foodItemDetailObject.vectFoodItemsForSelected.size() > 1)
					btnRightArrow.setVisibility(View.VISIBLE);
			}
		});

		// Starting state of the left arrow: visible only when there is an item before the current
		// one.
		if (itemPosition > 0)
			btnLeftArrow.setVisibility(View.VISIBLE);
		else
			btnLeftArrow.setVisibility(View.INVISIBLE);

		btnRightArrow.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Moves forward only while the next index is at most size minus 1; for a list of 3
				// items at index 2 nothing happens.
				if (itemPosition + 1 <= foodItemDetailObject.vectFoodItemsForSelected
						.size() - 1) {
					foodItemsGallery.setSelection(++itemPosition);
					// The star and the info follow the new item, as after a swipe.
					selectedViewPosition(itemPosition);
					btnLeftArrow.setVisibility(View.VISIBLE);
					String itemNameValue = foodItemDetailObject.vectFoodItemsForSelected
							.get(itemPosition).ItemName;
					if (itemNameValue.length() > 25 && itemNameValue.length() < 35)
						itemName.setTextSize(14);
					else if (itemNameValue.length() >= 35) {
						itemName.setTextSize(12);
					} else if (itemNameValue.length() <= 25)
						itemName.setTextSize(17);
					itemName.setText(itemNameValue);
					AppConstants.getFontStyle(itemName);
					drawableManager
							.fetchDrawableOnThread(
									AppUrls.ServerImagePath
											+ foodItemDetailObject.vectFoodItemsForSelected
													.get(itemPosition).ItemImageName,
									ivMask, 50, 50);
					ivMask.setTag(AppUrls.ServerImagePath
							+ foodItemDetailObject.vectFoodItemsForSelected
									.get(itemPosition).ItemImageName.replace("Small", "Larg"));
				}
				// Hides the right arrow once the last index is reached, so with 3 items it hides
				// on arriving at index 2.
				if (itemPosition == foodItemDetailObject.vectFoodItemsForSelected
						.size() - 1)
					btnRightArrow.setVisibility(View.INVISIBLE);
			}
		});
		// Starting state of the right arrow: visible only when an item follows the current one and
		// the list holds more than one item.
		if (itemPosition < foodItemDetailObject.vectFoodItemsForSelected.size() - 1
				&& foodItemDetailObject.vectFoodItemsForSelected.size() != 1)
			btnRightArrow.setVisibility(View.VISIBLE);
		else
			btnRightArrow.setVisibility(View.INVISIBLE);
	}

	/**
	 * Makes the given index current and redraws everything tied to it: star icon and tag, name and
	 * font size, thumbnail at 50 by 50, enlarged-image tag and both arrow visibilities.
	 */
	public void selectedViewPosition(int position) {
		itemPosition = position;
		// The index is used directly, so position must be between 0 and size minus 1 or the Vector
		// get throws.
		if (menuFavouritesManager
				.isFavorite(foodItemDetailObject.vectFoodItemsForSelected
						.get(itemPosition).ItemId))
			ivFaves.setBackgroundResource(R.drawable.faves_icon);
		else
			ivFaves.setBackgroundResource(R.drawable.fave_icon_new);

		// The star's listener, set in Initialize, reads the item from this tag.
		ivFaves.setTag(foodItemDetailObject.vectFoodItemsForSelected.get(itemPosition));

		String itemNameValue = foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition).ItemName;
		if (itemNameValue.length() > 25 && itemNameValue.length() < 35)
			itemName.setTextSize(14);
		else if (itemNameValue.length() >= 35) {
			itemName.setTextSize(12);
		} else if (itemNameValue.length() <= 25)
			itemName.setTextSize(17);
		itemName.setText(itemNameValue);
		AppConstants.getFontStyle(itemName);
		drawableManager.fetchDrawableOnThread(AppUrls.ServerImagePath
				+ foodItemDetailObject.vectFoodItemsForSelected
						.get(itemPosition).ItemImageName, ivMask, 50, 50);

		String imgName = foodItemDetailObject.vectFoodItemsForSelected
				.get(itemPosition).ItemImageName.replace("Small", "Larg");
		ivMask.setTag(AppUrls.ServerImagePath + imgName);

		// Arrow visibility follows the same rules as the starting state in arrowfunction, so a
		// move made here leaves the arrows consistent with the one made by the arrow handlers.
		if (itemPosition > 0) {
			btnLeftArrow.setVisibility(View.VISIBLE);
		} else {
			btnLeftArrow.setVisibility(View.INVISIBLE);
		}
		if (itemPosition < foodItemDetailObject.vectFoodItemsForSelected.size() - 1
				&& foodItemDetailObject.vectFoodItemsForSelected.size() != 1)
			btnRightArrow.setVisibility(View.VISIBLE);
		else
			btnRightArrow.setVisibility(View.INVISIBLE);
	}

	// Show Image on popup window
	public void showPopup(Bitmap givenImg) {
		// Bring a layout and open a popup window
		View mView = getLayoutInflater().inflate(R.layout.detailimage, null);
		// The popup is not focusable, so taps outside it still reach the screen; it is shown
		// centred both ways over the window of its own inflated view.
		final PopupWindow popupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		// The local reference is kept alongside the shared field so the closing animation
		// dismisses this very popup even if another popup has replaced mPopupWindow in the
		// meantime.
		mPopupWindow = popupWindow;
		// set animation style
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		// set the layout in popup window
		mPopupWindow.showAtLocation(mView, Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL, 0, 0);

		final RelativeLayout rlImage = (RelativeLayout) mView
				.findViewById(R.id.rlImage);

		AnimationSet animationOld = new AnimationSet(false);
		// Grows the image block from 13 percent to full size in both axes around an absolute pivot
		// of 20, 40 pixels.
		ScaleAnimation scaleAnim = new ScaleAnimation(0.13f, 1.0f, 0.13f, 1.0f,
				20, 40);
		scaleAnim.setStartOffset(50);
		scaleAnim.setDuration(500);
		scaleAnim.setFillEnabled(true);
		// With fill enabled and fill after, the block stays at full size once the 500 ms
		// animation, started after a 50 ms delay, ends.
		scaleAnim.setFillAfter(true);
		animationOld.addAnimation(scaleAnim);

		animationOld.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});
		rlImage.startAnimation(animationOld);

		ImageView ivClassifiedImage = (ImageView) mView
				.findViewById(R.id.ivClassifiedDetail);
		// A null bitmap from a failed decode leaves the image view empty.
		ivClassifiedImage.setImageBitmap(givenImg);

		// Tapping anywhere in the popup plays the reverse scale from full size back to 13 percent
		// and dismisses the popup only when that animation ends.
		mView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				AnimationSet animation = new AnimationSet(false);
				ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.13f, 1.0f,
						0.13f, 20, 40);
				scaleAnim.setStartOffset(50);
				scaleAnim.setDuration(500);
				scaleAnim.setFillEnabled(true);
				scaleAnim.setFillAfter(true);
				animation.addAnimation(scaleAnim);
				animation.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation arg0) {
					}

					public void onAnimationRepeat(Animation arg0) {
					}

					public void onAnimationEnd(Animation arg0) {
						// mPopupWindow is shared with the other popups, so only this popup is
						// dismissed and the field is cleared only while it still refers to it.
						popupWindow.dismiss();
						if (mPopupWindow == popupWindow)
							mPopupWindow = null;
					}
				});
				rlImage.startAnimation(animation);
			}

		});
	}

	/**
	 * Same popup and animations as showPopup, but it works only through the shared field and
	 * recycles the bitmap after closing, so the bitmap passed in must not be drawn again
	 * afterwards.
	 */
	public void showPopup1(final Bitmap givenImg) {
		// Bring a layout and open a popup window
		View mView = getLayoutInflater().inflate(R.layout.detailimage, null);
		mPopupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, false);
		// set animation style
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		// set the layout in popup window
		mPopupWindow.showAtLocation(mView, Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL, 0, 0);

		final RelativeLayout rlImage = (RelativeLayout) mView
				.findViewById(R.id.rlImage);

		AnimationSet animationOld = new AnimationSet(false);
		ScaleAnimation scaleAnim = new ScaleAnimation(0.13f, 1.0f, 0.13f, 1.0f,
				20, 40);
		scaleAnim.setStartOffset(50);
		scaleAnim.setDuration(500);
		scaleAnim.setFillEnabled(true);
		scaleAnim.setFillAfter(true);
		animationOld.addAnimation(scaleAnim);

		animationOld.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {

			}
		});
		rlImage.startAnimation(animationOld);

		ImageView ivClassifiedImage = (ImageView) mView
				.findViewById(R.id.ivClassifiedDetail);
		ivClassifiedImage.setImageBitmap(givenImg);
		mView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				AnimationSet animation = new AnimationSet(false);
				ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.13f, 1.0f,
						0.13f, 20, 40);
				scaleAnim.setStartOffset(50);
				scaleAnim.setDuration(500);
				scaleAnim.setFillEnabled(true);
				scaleAnim.setFillAfter(true);
				animation.addAnimation(scaleAnim);
				animation.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation arg0) {
					}

					public void onAnimationRepeat(Animation arg0) {
					}

					public void onAnimationEnd(Animation arg0) {
						// Dismisses whatever popup the shared field refers to when the closing
						// animation ends, then clears the field.
						mPopupWindow.dismiss();
						mPopupWindow = null;
						// Recycling frees the bitmap's pixel memory, after which drawing it
						// throws; it comes after dismiss so the popup no longer shows it.
						if (givenImg != null) {
							givenImg.recycle();
						}
					}
				});
				rlImage.startAnimation(animation);
			}

		});
	}

	/**
	 * Views of the nutrition popup; showPopupNutrition rebinds all of them each time it opens, so
	 * they refer to the latest popup.
	 */
	private TextView tvServingSize, tvCalories, tvCaloriesFromFat, tvTotalFat,
			tvSaturatedFat, tvTransFat, tvCholestral, tvSodium,
			tvTotalCarbohydrate, tvDietaryFiber, tvSugar, tvProtien,
			tvVitaminA, tvVitaminC, tvCalcium, tvIron;
	/**
	 * Row containers that showPopupNutrition shows or hides one per nutrient, next to the matching
	 * text view above.
	 */
	private LinearLayout llServingSize, llCalories, llCaloriesFromFat,
			llTotalFat, llSaturatedFat, llTransFat, llCholestral, llSodium,
			llTotalCarbohydrate, llDietaryFiber, llSugar, llProtien,
			llVitaminA, llVitaminC, llCalcium, llIron;

	// Show nutrition facts on popup window
	public void showPopupNutrition(View view) {
		// Bring a layout and open a popup window
		View mView = getLayoutInflater()
				.inflate(R.layout.nutritionfact, null);
		// Unlike the image popups this one fills the screen and is focusable, and it is shown at
		// the bottom with a horizontal offset of 10.
		mPopupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, true);
		// set animation style
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		// set the layout in popup window
		mPopupWindow
				.showAtLocation(mView, Gravity.BOTTOM, 10, 0);

		// Each nutrient has a text view for its value and a row that is hidden when that value is
		// empty.
		tvServingSize = (TextView) mView.findViewById(R.id.tvServingSize);
		tvCalories = (TextView) mView.findViewById(R.id.tvCalories);
		tvCaloriesFromFat = (TextView) mView
				.findViewById(R.id.tvCaloriesFromFat);
		tvTotalFat = (TextView) mView.findViewById(R.id.tvTotalFat);
		tvSaturatedFat = (TextView) mView.findViewById(R.id.tvSaturatedFat);
		tvTransFat = (TextView) mView.findViewById(R.id.tvTransFat);
		tvCholestral = (TextView) mView.findViewById(R.id.tvCholestral);
		tvSodium = (TextView) mView.findViewById(R.id.tvSodium);
		tvTotalCarbohydrate = (TextView) mView
				.findViewById(R.id.tvTotalCarbohydrate);
		tvDietaryFiber = (TextView) mView.findViewById(R.id.tvDietaryFiber);
		tvSugar = (TextView) mView.findViewById(R.id.tvSugar);
		tvProtien = (TextView) mView.findViewById(R.id.tvProtien);
		tvVitaminA = (TextView) mView.findViewById(R.id.tvVitaminA);
		tvVitaminC = (TextView) mView.findViewById(R.id.tvVitaminC);
		tvCalcium = (TextView) mView.findViewById(R.id.tvCalcium);
		tvIron = (TextView) mView.findViewById(R.id.tvIron);

		llServingSize = (LinearLayout) mView.findViewById(R.id.llServingSize);
		llCalories = (LinearLayout) mView.findViewById(R.id.llCalories);
		llCaloriesFromFat = (LinearLayout) mView
				.findViewById(R.id.llCaloriesFromFat);
		llTotalFat = (LinearLayout) mView.findViewById(R.id.llTotalFat);
		llSaturatedFat = (LinearLayout) mView.findViewById(R.id.llSaturatedFat);
		llTransFat = (LinearLayout) mView.findViewById(R.id.llTransFat);
		llCholestral = (LinearLayout) mView.findViewById(R.id.llCholestral);
		llSodium = (LinearLayout) mView.findViewById(R.id.llSodium);
		llTotalCarbohydrate = (LinearLayout) mView
				.findViewById(R.id.llTotalCarbohydrate);
		llDietaryFiber = (LinearLayout) mView.findViewById(R.id.llDietaryFiber);
		llSugar = (LinearLayout) mView.findViewById(R.id.llSugar);
		llProtien = (LinearLayout) mView.findViewById(R.id.llProtien);
		llVitaminA = (LinearLayout) mView.findViewById(R.id.llVitaminA);
		llVitaminC = (LinearLayout) mView.findViewById(R.id.llVitaminC);
		llCalcium = (LinearLayout) mView.findViewById(R.id.llCalcium);
		llIron = (LinearLayout) mView.findViewById(R.id.llIron);

		// The view passed in must be a nutrition button whose tag is the FoodItems object set in
		// getView.
		FoodItems food = (FoodItems) view.getTag();
		// A nutrient row is shown only when its string is non-empty, so an item with only Calories
		// and Sodium filled shows just those two rows.
		if (!food.ServingSize.equalsIgnoreCase("")) {
			llServingSize.setVisibility(View.VISIBLE);
			tvServingSize.setText(food.ServingSize);
		} else {
			llServingSize.setVisibility(View.GONE);
		}

		if (!food.Calories.equalsIgnoreCase("")) {
			llCalories.setVisibility(View.VISIBLE);
			tvCalories.setText(food.Calories);
		} else {
			llCalories.setVisibility(View.GONE);
		}
		if (!food.CaloriesFromFat.equalsIgnoreCase("")) {
			llCaloriesFromFat.setVisibility(View.VISIBLE);
			tvCaloriesFromFat.setText(food.CaloriesFromFat);
		} else {
			llCaloriesFromFat.setVisibility(View.GONE);
		}

		if (!food.TotalFat.equalsIgnoreCase("")) {
			llTotalFat.setVisibility(View.VISIBLE);
			tvTotalFat.setText(food.TotalFat);
		} else {
			llTotalFat.setVisibility(View.GONE);
		}

		if (!food.SaturatedFat.equalsIgnoreCase("")) {
			llSaturatedFat.setVisibility(View.VISIBLE);
			tvSaturatedFat.setText(food.SaturatedFat);
		} else {
			llSaturatedFat.setVisibility(View.GONE);
		}

		if (!food.TransFat.equalsIgnoreCase("")) {
			llTransFat.setVisibility(View.VISIBLE);
			tvTransFat.setText(food.TransFat);
		} else {
			llTransFat.setVisibility(View.GONE);
		}

		if (!food.Cholesterol.equalsIgnoreCase("")) {
			llCholestral.setVisibility(View.VISIBLE);
			tvCholestral.setText(food.Cholesterol);

		} else {
			llCholestral.setVisibility(View.GONE);
		}

		if (!food.Sodium.equalsIgnoreCase("")) {
			llSodium.setVisibility(View.VISIBLE);
			tvSodium.setText(food.Sodium);
		} else {
			llSodium.setVisibility(View.GONE);
		}

		if (!food.TotalCarbohydrate.equalsIgnoreCase("")) {
			llTotalCarbohydrate.setVisibility(View.VISIBLE);
			tvTotalCarbohydrate.setText(food.TotalCarbohydrate);
		} else {
			llTotalCarbohydrate.setVisibility(View.GONE);
		}

		if (!food.DietaryFiber.equalsIgnoreCase("")) {
			llDietaryFiber.setVisibility(View.VISIBLE);
			tvDietaryFiber.setText(food.DietaryFiber);
		} else {
			llDietaryFiber.setVisibility(View.GONE);
		}

		if (!food.Sugars.equalsIgnoreCase("")) {
			llSugar.setVisibility(View.VISIBLE);
			tvSugar.setText(food.Sugars);
		} else {
			llSugar.setVisibility(View.GONE);
		}

		if (!food.Protein.equalsIgnoreCase("")) {
			llProtien.setVisibility(View.VISIBLE);
			tvProtien.setText(food.Protein);
		} else {
			llProtien.setVisibility(View.GONE);
		}

		if (!food.VitaminA.equalsIgnoreCase("")) {
			llVitaminA.setVisibility(View.VISIBLE);
			tvVitaminA.setText(food.VitaminA);
		} else {
			llVitaminA.setVisibility(View.GONE);
		}

		if (!food.VitaminC.equalsIgnoreCase("")) {
			llVitaminC.setVisibility(View.VISIBLE);
			tvVitaminC.setText(food.VitaminC);
		} else {
			llVitaminC.setVisibility(View.GONE);
		}

		if (!food.Calcium.equalsIgnoreCase("")) {
			llCalcium.setVisibility(View.VISIBLE);
			tvCalcium.setText(food.Calcium);
		} else {
			llCalcium.setVisibility(View.GONE);
		}

		if (!food.Iron.equalsIgnoreCase("")) {
			llIron.setVisibility(View.VISIBLE);
			tvIron.setText(food.Iron);
		} else {
			llIron.setVisibility(View.GONE);
		}

		// tvCurrency and tvPriceLabel1 are fields set by the adapter's getView, so these calls
		// style views of the most recently built detail cell, not views of the popup.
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

		Button btnnutritionClose = (Button) mView
				.findViewById(R.id.btnnutritionClose);
		// The close button dismisses through the shared field rather than a local reference to
		// this popup.
		btnnutritionClose.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}

	/*
	 * FoodItemsAdapter class create for foodItemsGallery(Galleryflow)
	 */

	public class FoodItemsAdapter extends BaseAdapter {
		/**
		 * The list shown in the gallery; it is the same vector as
		 * foodItemDetailObject.vectFoodItemsForSelected, passed in by gallListView and
		 * refreshList.
		 */
		Vector<FoodItems> vecFoodItems = null;

		public FoodItemsAdapter(Vector<FoodItems> vecFoodItems) {
			super();
			this.vecFoodItems = vecFoodItems;
		}

		/**
		 * A null list is treated as empty, so the gallery then shows no cells.
		 */
		public int getCount() {
			return vecFoodItems != null ? vecFoodItems.size() : 0;
		}

		/**
		 * Returns the position itself, not the FoodItems object; callers that need the item read
		 * vecFoodItems directly.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a complete detail cell for one item each time it is called, without reusing
		 * convertView, and wires every action button to that item.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			FoodItems foodItems = vecFoodItems.get(position);
			// Each cell is inflated fresh, so visibilities and texts start from the layout's
			// defaults and only the branches below change them.
			View view = inflater.inflate(R.layout.item_detail_cell, null);

			View lineSeperator2 = view.findViewById(R.id.lineSeperator2);
			lineSeperator2.setBackgroundColor(Color
					.parseColor(AppConstants.customCollection.LineSeparator));
			// These buttons and labels are stored in activity fields, so after each call they
			// point at the cell built last.
			btnSignature = (Button) view.findViewById(R.id.btnSignature);

			btnInfo = (Button) view.findViewById(R.id.btnInfo);
			btnEMail = (Button) view.findViewById(R.id.btnEmail);

			btnMenuCall = (Button) view.findViewById(R.id.btnMenuCall);
			btnNutrition = (Button) view.findViewById(R.id.btnNutrition);
			btnMediaPhotos = (Button) view.findViewById(R.id.btnMediaPhotos);
			btnWebLink = (Button) view.findViewById(R.id.btnWebLink);
			btnVideo = (Button) view.findViewById(R.id.btnVideo);
			tvCurrency = (TextView) view.findViewById(R.id.tvCurrency);
			tvCurrency1 = (TextView) view.findViewById(R.id.tvCurrency1);
			tvCurrency2 = (TextView) view.findViewById(R.id.tvCurrency2);
			tvPriceLabel1 = (TextView) view.findViewById(R.id.tvPriceLabel1);
			tvDescription = (TextView) view.findViewById(R.id.tvDescription);
			tvCurrency.setTextColor(Color
					.parseColor(AppConstants.customCollection.MainLabel));
			tvCurrency1.setTextColor(Color
					.parseColor(AppConstants.customCollection.MainLabel));
			tvCurrency2.setTextColor(Color
					.parseColor(AppConstants.customCollection.MainLabel));
			llPairing = (LinearLayout) view.findViewById(R.id.llPairing);
			tvPairing = (TextView) view.findViewById(R.id.tvPairing);
			llPairingView = (LinearLayout) view.findViewById(R.id.llPairingView);
			tvPairing.setBackgroundColor(Color
					.parseColor(AppConstants.customCollection.LargeDivide));
			AppConstants.getFontStyle(tvPairing);
			tvPairing.setTextColor(Color
					.parseColor(AppConstants.customCollection.DivideBarText));

			// Pairings for this item come from the pairing manager by ItemId; when there are none
			// the whole pairing section is hidden.
			Vector<FoodItempairings> vecFoodItempairing = foodItemPairingManager
					.getFoodItempairings(foodItems.ItemId);
			int paircout = 0;

			// pairingListItemsShow returns how many paired food items it resolved and added, which
			// can be zero even when pairing records exist.
			if (vecFoodItempairing.size() > 0) {
				paircout = pairingListItemsShow(vecFoodItempairing,
						llPairingView);
			} else
				llPairing.setVisibility(View.GONE);

			// Hides the section when no paired item was added, covering both the no-pairings case
			// and pairings that resolved to no items.
			if (paircout == 0)
				llPairing.setVisibility(View.GONE);

			tvPriceLabel1.setTextColor(Color
					.parseColor(AppConstants.customCollection.MainLabel));
			tvDescription.setTextColor(Color
					.parseColor(AppConstants.customCollection.MainLabel));

			AppConstants.getFontStyle(tvPriceLabel1);
			AppConstants.getFontStyle(tvDescription);

			// An empty description leaves the description view with its layout defaults; only a
			// non-empty one is made visible and filled.
			if (!foodItems.Description.equalsIgnoreCase("")) {
				tvDescription.setVisibility(View.VISIBLE);
				tvDescription.setTextColor(Color
						.parseColor(AppConstants.customCollection.MainLabel));
				tvDescription.setText(foodItems.Description);
				AppConstants.getFontStyle(tvDescription);
			}

			// The info button carries the MoreInfo text in its tag and opens it through
			// llInfoSelected; it is hidden unless IsMoreInfo is 1.
			if (foodItems.IsMoreInfo == 1)
				btnInfo.setTag(foodItems.MoreInfo);
			else
				btnInfo.setVisibility(View.GONE);
			// Email, call and signature buttons are shown only for a flag string equal to "true"
			// ignoring case; any other value, including an empty string, hides them.
			if (foodItems.Email.equalsIgnoreCase("true")) {
				btnEMail.setVisibility(View.VISIBLE);
			} else {
				btnEMail.setVisibility(View.GONE);
			}

			if (foodItems.Phone.equalsIgnoreCase("true")) {
				btnMenuCall.setVisibility(View.VISIBLE);
				foodItems.PhoneNumber.toString();
			} else {
				btnMenuCall.setVisibility(View.GONE);
			}

			if (foodItems.IsSignature.equalsIgnoreCase("true")) {
				btnSignature.setVisibility(View.VISIBLE);
			} else {
				btnSignature.setVisibility(View.GONE);
			}

			if (foodItems.IsNutrition.equalsIgnoreCase("1")) {
				btnNutrition.setVisibility(View.VISIBLE);
			} else {
				btnNutrition.setVisibility(View.GONE);
			}

			if (!foodItems.ItemImageName.equalsIgnoreCase("")) {
				btnMediaPhotos.setVisibility(View.VISIBLE);
			} else {
				btnMediaPhotos.setVisibility(View.GONE);
			}

			if (foodItems.IsNutrition.equalsIgnoreCase("1")) {
				btnNutrition.setVisibility(View.VISIBLE);
			} else {
				btnNutrition.setVisibility(View.GONE);
			}

			// The video path is kept in the button's tag, where the video click handler reads it
			// as the URI to open.
			if (!foodItems.VideoPath.equalsIgnoreCase("")) {
				btnVideo.setVisibility(View.VISIBLE);
				btnVideo.setTag(foodItems.VideoPath);
			} else
				btnVideo.setVisibility(View.GONE);

			if (foodItems.WebLink == 1) {
				btnWebLink.setVisibility(View.VISIBLE);
			} else
				btnWebLink.setVisibility(View.GONE);

			// Prices come from three sources in order: any non-empty special price wins, otherwise
			// a non-empty DefaultPrice fills row 1 alone, otherwise Price1 to Price3 fill their
			// own rows.
			if ((foodItems.LocSpecialPrice != null && !foodItems.LocSpecialPrice
					.equalsIgnoreCase(""))
					|| (foodItems.LocSpecialPrice2 != null && !foodItems.LocSpecialPrice2
							.equalsIgnoreCase(""))
					|| (foodItems.LocSpecialPrice3 != null && !foodItems.LocSpecialPrice3
							.equalsIgnoreCase(""))) {

				// Each special price fills its own row, so with only LocSpecialPrice2 set just row
				// 2 appears, labelled with PriceLabel2.
				if (foodItems.LocSpecialPrice != null
						&& !foodItems.LocSpecialPrice.equalsIgnoreCase("")) {
					LinearLayout llPrice1 = (LinearLayout) view
							.findViewById(R.id.llPrice1);
					llPrice1.setVisibility(View.VISIBLE);
					TextView tvPriceLabel1 = (TextView) view
							.findViewById(R.id.tvPriceLabel1);
					// Row 1 in the special branch always carries the fixed label "Special Price :"
					// instead of PriceLabel1.
					tvPriceLabel1.setText("Special Price :");
					TextView tvPrice1 = (TextView) view
							.findViewById(R.id.tvPrice1);
					tvPrice1.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice1.setVisibility(View.VISIBLE);
					tvCurrency.setVisibility(View.VISIBLE);
					tvPrice1.setText(foodItems.LocSpecialPrice + " ");
					AppConstants.getFontStyle(tvPriceLabel1);
					AppConstants.getFontStyle(tvPrice1);
					AppConstants.getFontStyle(tvCurrency);
				}

				if (foodItems.LocSpecialPrice2 != null
						&& !foodItems.LocSpecialPrice2.equalsIgnoreCase("")) {
					LinearLayout llPrice2 = (LinearLayout) view
							.findViewById(R.id.llPrice2);
					llPrice2.setVisibility(View.VISIBLE);
					TextView tvPriceLabel2 = (TextView) view
							.findViewById(R.id.tvPriceLabel2);
					tvPriceLabel2.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					tvPriceLabel2.setText(foodItems.PriceLabel2);
					TextView tvPrice2 = (TextView) view
							.findViewById(R.id.tvPrice2);
					tvPrice2.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice2.setText(foodItems.LocSpecialPrice2 + " ");
					AppConstants.getFontStyle(tvPriceLabel2);
					AppConstants.getFontStyle(tvPrice2);
				}

				if (foodItems.LocSpecialPrice3 != null
						&& !foodItems.LocSpecialPrice3.equalsIgnoreCase("")) {
					LinearLayout llPrice3 = (LinearLayout) view
							.findViewById(R.id.llPrice3);
					llPrice3.setVisibility(View.VISIBLE);
					TextView tvPriceLabel3 = (TextView) view
							.findViewById(R.id.tvPriceLabel3);
					tvPriceLabel3.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					tvPriceLabel3.setText(foodItems.PriceLabel3);
					TextView tvPrice3 = (TextView) view
							.findViewById(R.id.tvPrice3);
					tvPrice3.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice3.setText(foodItems.LocSpecialPrice3 + " ");
					AppConstants.getFontStyle(tvPriceLabel3);
					AppConstants.getFontStyle(tvPrice3);
				}
			} else if (foodItems.DefaultPrice != null
					&& !foodItems.DefaultPrice.equalsIgnoreCase("")) {
				// With a default price only row 1 is used and its label is left as the layout
				// defines it.
				LinearLayout llPrice1 = (LinearLayout) view
						.findViewById(R.id.llPrice1);
				llPrice1.setVisibility(View.VISIBLE);
				TextView tvPrice1 = (TextView) view.findViewById(R.id.tvPrice1);
				tvPrice1.setTextColor(Color
						.parseColor(AppConstants.customCollection.MainLabel));
				tvPrice1.setVisibility(View.VISIBLE);
				tvCurrency.setVisibility(View.VISIBLE);
				tvCurrency.setTextColor(Color
						.parseColor(AppConstants.customCollection.MainLabel));
				tvPrice1.setText(foodItems.DefaultPrice + " ");
				AppConstants.getFontStyle(tvPrice1);
				AppConstants.getFontStyle(tvCurrency);

			} else {

				// In this last branch each of Price1, Price2 and Price3 that is non-null and
				// non-empty gets a visible row with its own label.
				if (foodItems.Price1 != null
						&& !foodItems.Price1.equalsIgnoreCase("")) {
					LinearLayout llPrice1 = (LinearLayout) view
							.findViewById(R.id.llPrice1);
					llPrice1.setVisibility(View.VISIBLE);
					TextView tvPriceLabel1 = (TextView) view
							.findViewById(R.id.tvPriceLabel1);
					tvPriceLabel1.setText(foodItems.PriceLabel1);
					tvPriceLabel1.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					TextView tvPrice1 = (TextView) view
							.findViewById(R.id.tvPrice1);
					tvPrice1.setVisibility(View.VISIBLE);
					tvCurrency.setVisibility(View.VISIBLE);
					tvPrice1.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice1.setText(foodItems.Price1);
					AppConstants.getFontStyle(tvPriceLabel1);
					AppConstants.getFontStyle(tvPrice1);
					AppConstants.getFontStyle(tvCurrency);
				}

				if (foodItems.Price2 != null
						&& !foodItems.Price2.equalsIgnoreCase("")) {
					LinearLayout llPrice2 = (LinearLayout) view
							.findViewById(R.id.llPrice2);
					llPrice2.setVisibility(View.VISIBLE);
					TextView tvPriceLabel2 = (TextView) view
							.findViewById(R.id.tvPriceLabel2);
					tvPriceLabel2.setText(foodItems.PriceLabel2);
					tvPriceLabel2.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					TextView tvPrice2 = (TextView) view
							.findViewById(R.id.tvPrice2);
					tvPrice2.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice2.setText(foodItems.Price2);
					AppConstants.getFontStyle(tvPriceLabel2);
					AppConstants.getFontStyle(tvPrice2);
				}

				if (foodItems.Price3 != null
						&& !foodItems.Price3.equalsIgnoreCase("")) {
					LinearLayout llPrice3 = (LinearLayout) view
							.findViewById(R.id.llPrice3);
					llPrice3.setVisibility(View.VISIBLE);
					TextView tvPriceLabel3 = (TextView) view
							.findViewById(R.id.tvPriceLabel3);
					tvPriceLabel3.setText(foodItems.PriceLabel3);
					tvPriceLabel3.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					TextView tvPrice3 = (TextView) view
							.findViewById(R.id.tvPrice3);
					tvPrice3.setTextColor(Color
							.parseColor(AppConstants.customCollection.MainLabel));
					tvPrice3.setText(foodItems.Price3);
					AppConstants.getFontStyle(tvPriceLabel3);
					AppConstants.getFontStyle(tvPrice3);
				}
			}

			// The click reads the note from the tag set above, which is only set when IsMoreInfo
			// is 1.
			btnInfo.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					llInfoSelected(v.getTag().toString());
				}
			});

			// The photos button carries the whole item, which is passed serialized to
			// FoodItemPhotosActivity as "selectedFoodItem".
			btnMediaPhotos.setTag(foodItems);
			btnMediaPhotos.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);
					FoodItems food = (FoodItems) v.getTag();
					Intent intent = new Intent(FavFoodItemDetailActivity.this,
							FoodItemPhotosActivity.class);
					Bundle bundleObj = new Bundle();
					bundleObj.putSerializable("selectedFoodItem", food);
					intent.putExtras(bundleObj);
					startActivity(intent);
				}
			});

			// The phone number rides in the button's tag so the confirmation dialog can show and
			// dial it.
			btnMenuCall.setTag(foodItems.PhoneNumber);
			btnMenuCall.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);
					final String phonenum = v.getTag().toString();
					AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
							getParent());
					alertDialog1
							.setTitle(AppConstants.objUserInfo.BusinessName);
					alertDialog1.setMessage("Call " + phonenum + "?");
					// The dialog's positive button is labelled "No" and only closes it, while the
					// negative button labelled "Yes" places the call.
					alertDialog1.setPositiveButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

					alertDialog1.setNegativeButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// The tag text is appended to "tel:" and started with
									// ACTION_CALL, which dials directly rather than opening the
									// dialer.
									String url = "tel:" + phonenum;
									Intent intent = new Intent(
											Intent.ACTION_CALL, Uri.parse(url));
									startActivity(intent);
								}
							});
					alertDialog1.show();
				}
			});

			// The email button carries the item so the message can use its EmailAddress as
			// recipient and its ItemName as subject.
			btnEMail.setTag(foodItems);
			btnEMail.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);
					FoodItems food = (FoodItems) v.getTag();
					int_email = new Intent(android.content.Intent.ACTION_SEND);
					int_email.setType("plain/text");
					int_email
							.putExtra(android.content.Intent.EXTRA_EMAIL,
									new String[] { "" });
					int_email.putExtra(android.content.Intent.EXTRA_CC,
							new String[] { "" });
					// A later putExtra with the same key replaces the earlier value, so
					// EXTRA_EMAIL ends up holding only the item's EmailAddress.
					int_email.putExtra(android.content.Intent.EXTRA_EMAIL,
							new String[] { food.EmailAddress });
					int_email.putExtra(android.content.Intent.EXTRA_SUBJECT,
							food.ItemName);
					int_email.putExtra(android.content.Intent.EXTRA_TEXT,
							"Send From My Android");
					// Setting an explicit class name targets one fixed mail app component, so
					// startActivity throws ActivityNotFoundException on a device without it.
					int_email.setClassName("com.google.android.gm",
							"com.google.android.gm.ComposeActivityGmail");
					// The prepared intent is sent only when the user picks "Yes"; "No" closes the
					// dialog.
					AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
							getParent());
					alertDialog1.setMessage("Do you want to open email?");
					alertDialog1.setPositiveButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

					alertDialog1.setNegativeButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									startActivity(int_email);
								}
							});
					alertDialog1.show();
				}
			});

			// showPopupNutrition reads the item back from this tag.
			btnNutrition.setTag(foodItems);
			btnNutrition.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);
					showPopupNutrition(v);
				}
			});

			// The signature message is built from the business name in the user info followed by
			// fixed text.
			btnSignature.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
							getParent());
					alertDialog1.setMessage(AppConstants.objUserInfo.BusinessName
							+ "'s signature item!"
							+ "\n"
							+ "This is one of restaurant's"
							+ "\n"
							+ "specialities and recommended"
							+ "\n" + "dishes. " + "Enjoy!");
					alertDialog1.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

								}
							});
					alertDialog1.show();
				}
			});

			btnWebLink.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);
					AppConstants.setDelay(v);
					// The link is this cell's item's.
					String url = foodItems.WebLinkURL;
					// The web link opens in WebViewDemo as a child of the parent AnimatedActivity,
					// with the item name and URL as extras.
					Intent intent = new Intent(FavFoodItemDetailActivity.this,
							WebViewDemo.class);
					intent.putExtra("ActivityName", "WebLink");
					intent.putExtra("ItemName", foodItems.ItemName);
					intent.putExtra("SocializerLink", url);
					((AnimatedActivity) FavFoodItemDetailActivity.this
							.getParent()).startChildActivity(
							"FindUsLocationDetailActivity", intent);
				}
			});

			// The video tag is parsed as a URI and opened in a named activity of a video app; if
			// that activity is not found, the same intent is retried with a second activity name.
			btnVideo.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					AppConstants.setDelay(v);
					Intent videoClient = new Intent(Intent.ACTION_VIEW);
					try {
						// set the URL to be opened
						videoClient.setData(Uri.parse(v.getTag().toString()));
						// settings for youtube activity
						videoClient
								.setClassName("com.google.android.youtube",
										"com.google.android.youtube.WatchActivity");
						startActivityForResult(videoClient, 1);
					} catch (ActivityNotFoundException anf) {
						// The retry is not guarded, so if the second activity is also missing the
						// exception leaves this handler.
						videoClient.setData(Uri.parse(v.getTag().toString()));
						videoClient
								.setClassName("com.google.android.youtube",
										"com.google.android.youtube.PlayerActivity");
						startActivityForResult(videoClient, 1);
					}
				}
			});

			// Each cell is sized to fill the gallery in both directions, so one item shows at a
			// time.
			view.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.MATCH_PARENT,
					Gallery.LayoutParams.MATCH_PARENT));
			return view;
		}

		/**
		 * Replaces the list and tells the gallery to rebuild its cells through getView.
		 */
		public void refreshListView(Vector<FoodItems> vecFoodItems) {
			this.vecFoodItems = vecFoodItems;
			this.notifyDataSetChanged();
		}

	}

	/**
	 * Adds one tappable row per paired food item to the given layout and returns how many rows it
	 * added, which getView uses to decide whether to show the pairing section.
	 */
	private int pairingListItemsShow(Vector<FoodItempairings> vecFoodItempairings,
			LinearLayout llPair) {
		FoodItemsManager objFoodItemsManager = new FoodItemsManager();

		// The manager's result is cloned so that the vector passed to setClickAction is a separate
		// Vector object from the one the manager returned.
		final Vector<FoodItems> vecfoodFoodItems = (Vector<FoodItems>) objFoodItemsManager
				.selectFoodItemsByPairings(vecFoodItempairings).clone();
		int size = vecfoodFoodItems.size();
		for (int i = 0; i < size; i++) {
			FoodItems foodItems = new FoodItems();
			foodItems = vecfoodFoodItems.get(i);

			// Each row is inflated from the category cell layout and added with full width and its
			// own height.
			LinearLayout llPairingFoodItem = new LinearLayout(this);
			llPairingFoodItem = (LinearLayout) inflater.inflate(
					R.layout.menucategory_cell2, null);
			llPair.addView(llPairingFoodItem, new LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			View lineSeperator = llPairingFoodItem
					.findViewById(R.id.lineSeperator);
			lineSeperator.setBackgroundColor(Color
					.parseColor(AppConstants.customCollection.LineSeparator));
			TextView tvCategoryName = (TextView) llPairingFoodItem
					.findViewById(R.id.tvCategoryName);
			AppConstants.getFontStyle(tvCategoryName);
			tvCategoryName.setTextColor(Color
					.parseColor(AppConstants.customCollection.ListText));
			tvCategoryName.setText(foodItems.ItemName);
			ImageView imageview = (ImageView) llPairingFoodItem
					.findViewById(R.id.ivItemImage);
			ProgressBar eventgalleryProgressBar = (ProgressBar) llPairingFoodItem
					.findViewById(R.id.galleryprogressbar);
			RelativeLayout rlImage = (RelativeLayout) llPairingFoodItem
					.findViewById(R.id.rlImage);
			// With default images disabled the row's image block is hidden; otherwise an item with
			// an image name has it fetched at 40 by 40 with a progress bar, and an item without
			// one just hides the progress bar.
			if (AppConstants.objUserInfo.IsEnableDefaultImg
					.equalsIgnoreCase("0")) {
				rlImage.setVisibility(View.GONE);
			} else {
				if (foodItems != null
						&& !foodItems.ItemImageName.equalsIgnoreCase(""))
					drawableManager.fetchDrawableOnThreadWithProg(
							AppUrls.uploadImagePath + foodItems.ItemImageName,
							imageview, eventgalleryProgressBar, 40, 40);
				else
					eventgalleryProgressBar.setVisibility(View.GONE);
			}

			// The row's tag is its food item, which setClickAction uses to find the row's index in
			// the pairing list.
			llPairingFoodItem.setTag(foodItems);
			llPairingFoodItem.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					setClickAction(v, vecfoodFoodItems);

				}
			});
		}
		return size;
	}

	/**
	 * Opens a new instance of this activity as a child of the parent, showing the whole pairing
	 * list and starting at the tapped item, under the current caption.
	 */
	private void setClickAction(View v, Vector<FoodItems> vecfoodFoodItems) {
		FoodItemDetailObject foodItemDetailObject = new FoodItemDetailObject();
		FoodItems foodItems = (FoodItems) v.getTag();
		foodItemDetailObject.vectFoodItemsForSelected = vecfoodFoodItems;

		// The start index is found by ItemId in the pairing list; an item with no match starts at
		// index 0.
		foodItemDetailObject.itemPosition = getPositionCount(
				foodItemDetailObject.vectFoodItemsForSelected, foodItems);

		foodItemDetailObject.parentName = parentName;
		Intent intent = new Intent(this, FavFoodItemDetailActivity.class);
		Bundle bundleObj = new Bundle();
		bundleObj.putSerializable("foodItemDetailObject", foodItemDetailObject);
		intent.putExtras(bundleObj);
		((AnimatedActivity) getParent()).startChildActivity(
				"FavFoodItemDetailActivity", intent);
	}

	/**
	 * Returns the index of the first item whose ItemId equals the given item's ignoring case, or 0
	 * when none matches; for ids A, B, C and a tapped B it returns 1.
	 */
	private int getPositionCount(Vector<FoodItems> vectFoodItemsForSelected,
			FoodItems foodobj) {
		for (int i = 0; i < vectFoodItemsForSelected.size(); i++) {
			if (vectFoodItemsForSelected.get(i).ItemId
					.equalsIgnoreCase(foodobj.ItemId))
				return i;
		}
		return 0;
	}

	/**
	 * Reports a connection when either the mobile or the wifi network is connected or connecting,
	 * as reported by AppConstants.getNetworkState; every other state combination returns false.
	 */
	public final boolean isInternetOn() {
		// get Connectivity Manager object to check connection
		boolean isConnected;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
			isConnected = true;
		}
		else if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
			isConnected = false;
		}
		else {
			isConnected = false;
		}
		return isConnected;
	}

	/**
	 * Rebuilds the gallery with the same list, reselects the current index and redraws the star
	 * and its tag; it relies on gallListView having already set the adapter and gallery.
	 */
	public void refreshList() {
		foodItemsAdapter
				.refreshListView(foodItemDetailObject.vectFoodItemsForSelected);
		// itemPosition is reused as it stands, so it must still be a valid index into the list.
		foodItemsGallery.setSelection(itemPosition);
		if (menuFavouritesManager
				.isFavorite(foodItemDetailObject.vectFoodItemsForSelected
						.get(itemPosition).ItemId))
			ivFaves.setBackgroundResource(R.drawable.faves_icon);
		else
			ivFaves.setBackgroundResource(R.drawable.fave_icon_new);
		// The tag is reset so the star's click handler keeps acting on the reselected item.
		ivFaves.setTag(foodItemDetailObject.vectFoodItemsForSelected.get(itemPosition));
	}
}

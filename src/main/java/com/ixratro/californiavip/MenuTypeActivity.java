/*
 * Shows the menu types for the selected location, with a search box that filters that location's
 * food items by name or description. Initialize builds the header buttons, the search bar and
 * their listeners. It then loads menu types and food items on a background thread and builds both
 * list views on the UI thread once loading ends. The two lists share one container: typing shows
 * the food-item list, and the cancel button brings back the menu types. Tapping a menu type opens
 * its categories or its item list, and tapping a food item opens the detail screen with the shown
 * items as a browsable set.
 */
package com.ixratro.californiavip;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.KeyWordTableManager;
import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.businesslayer.MenuCategoryManager;
import com.ixratro.businesslayer.MenuTypeManager;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.objects.FoodItemDetailObject;
import com.ixratro.objects.FoodItems;
import com.ixratro.objects.MenuType;

import java.util.Vector;

public class MenuTypeActivity extends Base{

    private LinearLayout rlSearch;
    private LinearLayout llHomeView;
    private ListView lvMenuTypes;
    private MenuTypeListAdapter menuTypeListAdapter;
    private ListView lvSearchItems;
    private FoodItemsListAdapter foodItemsListAdapter;
    /**
     * Static reference to the running instance, set near the start of Initialize.
     */
    public static MenuTypeActivity menuTypeActivity;
    private LocationBusinessLayer locationBusinessLayer;

    private EditText etSearchList;
    private ImageView ivClear;
    private ProgressDialog prog_img;
    private Button btn_cancel;
    /**
     * Row most recently bound by MenuTypeListAdapter.getView; ConstructLayout also reads it, so it
     * renders whichever menu type was bound last.
     */
    private MenuType menuType;
    /**
     * Copy of AppConstants.vecMenuType taken after loading and handed to the menu-type adapter.
     */
    private Vector<MenuType> vecMenuType;
    /**
     * All food items for the selected location, cloned from AppConstants.vectFoodItemsList; every
     * search filters against this full list.
     */
    public Vector<FoodItems> vecFoodItems = new Vector<FoodItems>();
    /**
     * Reused result buffer for the search, cleared before each filter pass.
     */
    private Vector<FoodItems> vecSearchedFoodItems = new Vector<FoodItems>();
    int temp=0;
    private Button btn_advancedSearch;
    /**
     * Web menu link for the location; an empty string hides the left header button.
     */
    private String webmenuStr="";

    /**
     * Listeners set here reference lvMenuTypes, lvSearchItems and foodItemsListAdapter, which are
     * created later by listMenuType once the background load completes.
     */
    @Override
    public void Initialize() {
        drawableManager = new DrawableManager(this);
        getBackgroundImage("Menu Type",2);
        menuTypeActivity = this;
        locationBusinessLayer = new LocationBusinessLayer();
        webmenuStr = locationBusinessLayer.getMenuWebLink();
        // The left header button appears only when the location has a web menu link, and it opens
        // that link in a web-view child screen.
        if(!webmenuStr.equalsIgnoreCase(""))
        {
            btnLeft.setBackgroundResource(R.drawable.web_menu);
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    AppConstants.setDelay(v);
                    Intent intent;
                    intent = new Intent(MenuTypeActivity.this,
                            MenuTypeWebViewActivity.class);
                    intent.putExtra("link", webmenuStr);
                    ((AnimatedActivity) getParent())
                            .startChildActivity("MenuItemDetailActivity", intent);

                }
            });
        }
        else
        {
            btnLeft.setVisibility(View.GONE);
        }
        // The right header button always shows and opens the favourites list with type "menu".
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setBackgroundResource(R.drawable.faves);
        btnRight.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AppConstants.setDelay(v);
                Intent intent;
                intent = new Intent(MenuTypeActivity.this , FavouriteFoodItemsListActivity.class);
                intent.putExtra("type", "menu");
                ((AnimatedActivity) getParent()).startChildActivity("MenuItemDetailActivity", intent);
            }


        });
        footnote("Change Location to Update Menu");
        // The search bar is inflated from search_layout and placed above the list container at
        // full width and wrapped height (-1 is MATCH_PARENT, -2 is WRAP_CONTENT).
        rlSearch = (LinearLayout) inflater.inflate(R.layout.search_layout, null);
        llBody.addView(rlSearch,new LinearLayout.LayoutParams(-1,-2));

        // Container for both list views, which listMenuType adds; it fills the rest of the body.
        llHomeView = new LinearLayout(this);
        llBody.addView(llHomeView,new LinearLayout.LayoutParams(-1,-1));
        etSearchList = (EditText) rlSearch.findViewById(R.id.etSearchList);
        etSearchList.setCursorVisible(false);
        btn_cancel = (Button)findViewById(R.id.btn_cancel);
        btn_advancedSearch = (Button)findViewById(R.id.btn_advancedSearch);
        btn_advancedSearch.setVisibility(View.VISIBLE);
        ivClear = (ImageView)findViewById(R.id.ivClear);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setText("") fires onTextChanged, which reloads the full item list and shows the
                // search list; the visibility changes that follow switch back to the menu types,
                // so this order matters.
                etSearchList.setText("");
                InputMethodManager imm = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);

                etSearchList.setCursorVisible(false);
                lvMenuTypes.setVisibility(View.VISIBLE);
                lvSearchItems.setVisibility(View.GONE);
            }
        });
        btn_advancedSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(MenuTypeActivity.this ,
                        MenuFoodItemsAdvancedSearch.class);
                intent.putExtra("type", "MenuType");
                ((AnimatedActivity) getParent()).startChildActivity(
                        "MenuFoodItemsAdvancedSearch", intent);

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                etSearchList.setText("");
            }
        });
        // Enter hides the keyboard and consumes the event; other keys pass through, and any key
        // makes the cursor visible.
        etSearchList.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchList.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                etSearchList.setCursorVisible(true);
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearchList.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        etSearchList.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Non-empty text swaps the menu-type list for the search list and shows the clear
                // icon; empty text only hides the clear icon.
                if(!s.toString().equals("")){
                    lvMenuTypes.setVisibility(View.GONE);
                    lvSearchItems.setVisibility(View.VISIBLE);
                    ivClear.setVisibility(View.VISIBLE);
                }

                else
                    ivClear.setVisibility(View.INVISIBLE);

                etSearchList.setCursorVisible(true);

                if(!s.toString().equals("")){

                    // Case-insensitive substring match on ItemName, falling back to Description;
                    // the else-if adds each item at most once. Example: typing "Chi" matches an
                    // item named "Chicken Wrap" by name and one whose description mentions "chili"
                    // by description.
                    String str = s.toString();
                    str=str.toLowerCase();
                    vecSearchedFoodItems.clear();
                    for (int i = 0; i < vecFoodItems.size(); i++) {
                        String strComp = vecFoodItems.get(i).ItemName.toLowerCase();
                        if(strComp.contains(str)){
                            vecSearchedFoodItems.add(vecFoodItems.get(i));
                        }
                        else if(vecFoodItems.get(i).Description.toLowerCase().contains(str)){
                            vecSearchedFoodItems.add(vecFoodItems.get(i));
                        }

                    }
                    // No matches become a single note row (MenuNote 1), which getView draws as
                    // plain text with no click handler.
                    if(vecSearchedFoodItems.size()==0)
                    {
                        vecSearchedFoodItems.clear();
                        FoodItems foodItems = new FoodItems();
                        foodItems.MenuNote=1;
                        foodItems.Description = "No items match your search";
                        vecSearchedFoodItems.add(foodItems);
                        foodItemsListAdapter.refreshListView(vecSearchedFoodItems);
                    }
                    else
                        foodItemsListAdapter.refreshListView(vecSearchedFoodItems);

                    lvSearchItems.setSelection(0);
                }
                else
                {
                    // Clearing the text restores the whole item list in the search view;
                    // refreshListView keeps the search list visible.
                    foodItemsListAdapter.refreshListView(vecFoodItems);
                    lvSearchItems.setSelection(0);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {



            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        if(prog_img !=null && prog_img.isShowing())
            prog_img.dismiss();
        try
        {
            // The dialog is shown on the parent activity; any failure to show it is swallowed, so
            // loading goes on without it.
            prog_img = ProgressDialog.show(this.getParent(), "", "Loading...", true);
        }
        catch(Exception e)
        {

        }
        // Loading runs off the UI thread. The list views are built and filled only in the
        // runOnUiThread block, after both vectors are set, so the search adapter starts with the
        // loaded food items.
        new Thread(){
            public void run(){
                getMenuTypes();
                getFoodItemListBySelectedLocation();
                runOnUiThread(new Runnable() {
                    public void run() {


                        // listMenuType creates the menu-type adapter with no data; refreshListView
                        // then supplies vecMenuType.
                        listMenuType();

                        menuTypeListAdapter.refreshListView(vecMenuType);
                        if(prog_img !=null && prog_img.isShowing())
                            prog_img.dismiss();
                    }
                });
            }
        }.start();


    }



    /**
     * Adapter for the search list. Its own vecFoodItems field hides the activity's field, so it
     * holds whichever list was last passed in: the full list or the search result.
     */
    private class FoodItemsListAdapter extends BaseAdapter {


        private Vector<FoodItems> vecFoodItems = new Vector<FoodItems>();


        public FoodItemsListAdapter(Vector<FoodItems> vecFoodItems) {


            this.vecFoodItems = vecFoodItems;

        }

        @Override
        public int getCount() {
            return (vecFoodItems != null ? vecFoodItems.size() : 0);
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId both return the position; rows read their data straight from
            // vecFoodItems.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            FoodItems foodItems = vecFoodItems.get(position);
            View view;
            // Note rows show only the description as note-styled text, with no background and no
            // click handler.
            if (foodItems.MenuNote == 1) {


                view = inflater.inflate(R.layout.menucategorynotes_cell, null);
                TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
                tvCategoryName.setTextColor(Color.parseColor( AppConstants.customCollection.ListNoteText));
                tvCategoryName.setText(foodItems.Description);
                tvCategoryName.setTextColor(Color.parseColor( AppConstants.customCollection.ListNoteText));
                AppConstants.getFontStyleForMenuNote(tvCategoryName);
                view.setBackgroundResource(0);

            } else {


                view = inflater.inflate(R.layout.menucategory_cell2, null);

                TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
                tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListText));

                tvCategoryName.setText(foodItems.ItemName);
                AppConstants.getFontStyle(tvCategoryName);
                tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListText));


                ImageView imageview = (ImageView) view.findViewById(R.id.ivItemImage);
                ProgressBar eventgalleryProgressBar = (ProgressBar) view.findViewById(R.id.galleryprogressbar);
                RelativeLayout rlImage = (RelativeLayout)view.findViewById(R.id.rlImage);

                // IsEnableDefaultImg "0" hides the whole image area. Otherwise an image is fetched
                // at 40 by 40 only when the item has an image name, and the progress bar is hidden
                // when it has none.
                if (AppConstants.objUserInfo.IsEnableDefaultImg
                        .equalsIgnoreCase("0")) {

                    rlImage.setVisibility(View.GONE);
                } else {

                    if (foodItems != null && !foodItems.ItemImageName.equalsIgnoreCase("")) {


                        drawableManager.fetchDrawableOnThreadWithProg(AppUrls.uploadImagePath + foodItems.ItemImageName, imageview, eventgalleryProgressBar, 40, 40);

                    } else {
                        eventgalleryProgressBar.setVisibility(View.GONE);
                    }
                }

                ImageView ivArrowImage = (ImageView) view.findViewById(R.id.ivArrowImage);
                // MenuItem 1 rows show no arrow and get no click handler; other rows carry their
                // FoodItems as the view tag for setClickActionResult.
                if (foodItems.MenuItem == 1) {
                    ivArrowImage.setVisibility(View.GONE);
                    view.setBackgroundResource(0);
                } else {
                    view.setTag(foodItems);
                    view.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            setClickActionResult(v);
                        }
                    });

                }
            }
            return view;
        }
        /**
         * Builds the detail screen's browse set from the list now shown, minus note rows and
         * MenuItem 1 rows, and finds the tapped item's index in it by ItemId. Example: if the
         * shown list is [note, A, B] and B is tapped, the set is [A, B] and itemPosition is 1.
         */
        private void setClickActionResult(View v)
        {
            FoodItemDetailObject foodItemDetailObject = new FoodItemDetailObject();
            FoodItems	foodItems =(FoodItems) v.getTag();

            InputMethodManager imm = (InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearchList.getApplicationWindowToken(), 0);
            foodItemDetailObject.vectFoodItemsForSelected = ((Vector<FoodItems>)getFilterFoodItems(vecFoodItems).clone());
            foodItemDetailObject.itemPosition = getPositionCount(foodItemDetailObject.vectFoodItemsForSelected, foodItems);
            foodItemDetailObject.parentName = "Browse this Category";

            Intent intent;
            intent = new Intent(MenuTypeActivity.this , MenuItemDetailActivity.class);
            Bundle bundleObj = new Bundle();
            bundleObj.putSerializable("foodItemDetailObject", foodItemDetailObject);
            intent.putExtras(bundleObj);
            ((AnimatedActivity) getParent()).startChildActivity("MenuItemDetailActivity", intent);
        }
        /**
         * Always switches to the search list, whatever list is passed, then redraws it.
         */
        public void refreshListView(Vector<FoodItems> vecFoodItems){
            lvMenuTypes.setVisibility(View.GONE);
            lvSearchItems.setVisibility(View.VISIBLE);
            this.vecFoodItems = vecFoodItems;
            notifyDataSetChanged();
        }


    }


    /**
     * Builds the menu-type list inside llHomeView, then the search list after it, hidden. Both
     * adapters exist only once this has run.
     */
    private void listMenuType()
    {
        lvMenuTypes = new ListView(this);
        lvMenuTypes.setDivider(null);
        lvMenuTypes.setDividerHeight(0);
        lvMenuTypes.setCacheColorHint(android.R.color.transparent);
        lvMenuTypes.setFadingEdgeLength(0);
        lvMenuTypes.setDrawingCacheEnabled(false);
        lvMenuTypes.setVerticalScrollBarEnabled(false);
        lvMenuTypes.setSmoothScrollbarEnabled(true);
        lvMenuTypes.setScrollingCacheEnabled(false);
        lvMenuTypes.setSelector(R.drawable.transparent);
        llHomeView.addView(lvMenuTypes,new RelativeLayout.LayoutParams(-1,-1));


        menuTypeListAdapter = new MenuTypeListAdapter(null);
        lvMenuTypes.setAdapter(menuTypeListAdapter);

        listSearchItems();
        lvSearchItems.setVisibility(View.GONE);

    }
    /**
     * The search list uses wrapped height, and its adapter gets the activity's vecFoodItems as
     * loaded by this point.
     */
    private void listSearchItems(){
        lvSearchItems = new ListView(this);
        lvSearchItems.setDivider(null);
        lvSearchItems.setDividerHeight(0);
        lvSearchItems.setCacheColorHint(0);
        lvSearchItems.setFadingEdgeLength(0);
        lvSearchItems.setVerticalScrollBarEnabled(false);
        lvSearchItems.setSmoothScrollbarEnabled(true);
        lvSearchItems.setScrollingCacheEnabled(false);
        lvSearchItems.setSelector(R.drawable.transparent);
        llHomeView.addView(lvSearchItems,new RelativeLayout.LayoutParams(-1,-2));

        foodItemsListAdapter = new FoodItemsListAdapter(vecFoodItems);
        lvSearchItems.setAdapter(foodItemsListAdapter);

    }


    /**
     * Handles a tap on a menu-type row. It hides the keyboard and reads the MenuType from the tag.
     * It opens the category screen when the type has categories; otherwise it opens the item list
     * with the type name as parent name. Always returns true.
     */
    private boolean clickResutlt(View v)
    {

        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rlSearch.getApplicationWindowToken(), 0);

        MenuType objMenuType =(MenuType) v.getTag();
        String s = objMenuType.MenuId;
        if(hasCategories(objMenuType.MenuId))
        {
            Intent intent = new Intent(MenuTypeActivity.this,
                    MenuCategoryActivity.class);
            intent.putExtra("objMenuType", objMenuType);
            ((AnimatedActivity) getParent()).startChildActivity(
                    "ShowCatgsAndItems", intent);
        }
        else
        {
            Intent intent = new Intent(MenuTypeActivity.this,
                    MenuFoodItemsListActivity.class);
            intent.putExtra("objMenuType", objMenuType);
            intent.putExtra("ParentName", objMenuType.TypeName);
            intent.putExtra("ParentPage", "MenuTypeActivity");
            ((AnimatedActivity) getParent()).startChildActivity("MenuItemsList",
                    intent);
        }
        return true;
    }

    /**
     * Linear search by ItemId, ignoring case; returns 0 when no item matches, so the detail screen
     * then starts at the first item.
     */
    private int getPositionCount(Vector<FoodItems> vectFoodItemsForSelected, FoodItems foodobj)
    {
        for (int i = 0; i < vectFoodItemsForSelected.size(); i++) {
            if(vectFoodItemsForSelected.get(i).ItemId.equalsIgnoreCase(foodobj.ItemId))
            {
                return i;
            }
        }
        return 0;
    }
    /**
     * Keeps only rows that are neither notes (MenuNote 1) nor MenuItem 1, in a new vector; the
     * given vector is not changed.
     */
    private Vector<FoodItems> getFilterFoodItems(Vector<FoodItems> givVect)
    {
        Vector<FoodItems> tempVect = new Vector<FoodItems>();
        for (int i = 0; i < givVect.size(); i++) {
            if(givVect.get(i).MenuNote !=1 && givVect.get(i).MenuItem !=1)
                tempVect.add(givVect.get(i));
        }
        return tempVect;
    }
    /**
     * Refreshes AppConstants.vecMenuType, then takes this screen's copy of it; the boolean from
     * callServerForMenusData is not used here.
     */
    private void getMenuTypes()
    {
        callServerForMenusData();
        vecMenuType = (Vector<MenuType>)AppConstants.vecMenuType.clone();
    }
    private boolean hasCategories(String menuTypeId)
    {
        MenuTypeManager menuTypeManager = new MenuTypeManager();
        return menuTypeManager.hasCategories(menuTypeId);
    }
    /**
     * Vector.clone copies the list but shares the FoodItems objects, so adding or removing here
     * leaves AppConstants.vectFoodItemsList unchanged.
     */
    private void getFoodItemListBySelectedLocation()
    {
        vecFoodItems = (Vector<FoodItems>)AppConstants.vectFoodItemsList.clone();
    }

    /**
     * Rebuilds AppConstants.vecMenuType from menuTypeManager.SelectAll, keeping note types and
     * types available at the selected location. Menu categories are reloaded except on first app
     * start, and the keyword table is loaded only while it is still null. Returns false if any
     * step throws, true otherwise.
     */
    private boolean callServerForMenusData()
    {
        MenuTypeManager menuTypeManager = new MenuTypeManager();
        MenuCategoryManager menuCategoryManager = new MenuCategoryManager();

        KeyWordTableManager keyWordTableManager = new KeyWordTableManager();


        try
        {
            Vector<MenuType> vecMenuType = (Vector<MenuType>)menuTypeManager.SelectAll().clone();
            // Cleared only after SelectAll returns, then refilled in the same order, skipping
            // types that fail the filter.
            AppConstants.vecMenuType.clear();
            for (int i = 0; i < vecMenuType.size(); i++) {
                MenuType menuType = vecMenuType.get(i);
                if(menuType.isMenuNote.equalsIgnoreCase("true")||menuTypeManager.isMenuTypesAvailable(AppConstants.getSelectedLocationId(), menuType.MenuId))
                {
                    AppConstants.vecMenuType.add(menuType);
                }
            }
            if(!AppConstants.isAppStartFirstTime)
                AppConstants.vecMenuCategory = (Vector)menuCategoryManager.SelectAll().clone();


            if(AppConstants.vectKeywordTable==null)
                AppConstants.vectKeywordTable = (Vector) keyWordTableManager.SelectAll().clone();


            return true;

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * Adapter for the menu-type list; it starts with a null vector, which getCount treats as
     * empty.
     */
    public class MenuTypeListAdapter extends BaseAdapter{

        private Vector<MenuType> vecTempMenuType;
        public MenuTypeListAdapter(Vector<MenuType> vecTempMenuType) {
            this.vecTempMenuType = vecTempMenuType;
        }
        @Override
        public int getCount() {
            return (vecTempMenuType != null ? vecTempMenuType.size() : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Sets the activity's menuType field as a side effect; a fresh row view is inflated
            // each call.
            menuType = vecTempMenuType.get(position);
            View view =  inflater.inflate(R.layout.menucategorynotes_cell, null);

            View lineSeperator = view.findViewById(R.id.lineSeperator);
            lineSeperator.setBackgroundColor(Color.parseColor( AppConstants.customCollection.LineSeparator));

            TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
            // The row's view id is its list position.
            view.setId(position);

            ImageView ivArrowImage = (ImageView)view.findViewById(R.id.ivArrowImage) ;
            // Note types render as note-styled text with no tag or click handler; other types show
            // an arrow, carry the MenuType as the tag and open through clickResutlt.
            if(menuType.isMenuNote.equalsIgnoreCase("true"))
            {
                tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListNoteText));
                tvCategoryName.setText(menuType.TypeName);
                AppConstants.getFontStyleForMenuNote(tvCategoryName);
                view.setBackgroundResource(0);
            }
            else
            {
                ivArrowImage.setVisibility(View.VISIBLE);
                tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListText));
                tvCategoryName.setText(menuType.TypeName);
                AppConstants.getFontStyle(tvCategoryName);
                view.setTag(menuType);

                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        clickResutlt(v);
                    }
                });
            }
            return view;

        }

        /**
         * Replaces the backing vector and redraws; passing null empties the list.
         */
        public void refreshListView(Vector<MenuType> vecTempMenuType){
            this.vecTempMenuType = vecTempMenuType;
            notifyDataSetChanged();
        }
    }
    /**
     * Standalone vertical row built from menucategorynotes_cell. It reads the activity's menuType
     * field at construction, so that field must be set first. Non-note rows tag the outer layout
     * itself and make it clickable, and clickResutlt then reads that tag.
     */
    public class ConstructLayout extends LinearLayout{
        public ConstructLayout(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
            setLayoutParams(params);
            LinearLayout llMenuType = (LinearLayout) inflater.inflate(
                    R.layout.menucategorynotes_cell, null);

            View lineSeperator = llMenuType.findViewById(R.id.lineSeperator);
            lineSeperator.setBackgroundColor(Color.parseColor( AppConstants.customCollection.LineSeparator));

            TextView tvCategoryName = (TextView) llMenuType
                    .findViewById(R.id.tvCategoryName);
            AppConstants.getFontStyle(tvCategoryName);
            ImageView ivArrowImage = (ImageView)llMenuType.findViewById(R.id.ivArrowImage) ;
            if(menuType.isMenuNote.equalsIgnoreCase("true"))
            {
                tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListNoteText));
                tvCategoryName.setText(menuType.TypeName);
                AppConstants.getFontStyle(tvCategoryName);
            }
            else
            {
                ivArrowImage.setVisibility(View.VISIBLE);
                tvCategoryName.setTextColor(Color.parseColor(AppConstants.customCollection.ListText));
                tvCategoryName.setText(menuType.TypeName);
                AppConstants.getFontStyle(tvCategoryName);
                setTag(menuType);
                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        clickResutlt(v);
                    }
                });
            }




            addView(llMenuType, new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        }


    }




}

CREATE TABLE Sync (module TEXT, lastSyncTime TEXT);
CREATE TABLE userInfo (UserId TEXT, LoginId TEXT, EmailId TEXT, Password TEXT, ActiveStatus TEXT,
 BusinessName TEXT, BillingAddress TEXT, City TEXT, State TEXT, Zip TEXT, Contact TEXT, HomepageImg TEXT,
 CreditCardNumber TEXT, CardExpiry TEXT, CVSNo TEXT, ActivateUpdateTab TEXT, ActivationScreen TEXT,
 ReActivationScreen TEXT, AllowPush TEXT, OpenTable TEXT, InitialSetupFee TEXT, TotalDownloads TEXT,
 ReactivationFee TEXT, CustomGreeting TEXT, PlanDescription TEXT, TypeofApp TEXT, DefaultLocation TEXT,
 LogoImage TEXT, EventCalendarActive TEXT, sTellaFriend TEXT, nOrderStatus TEXT, nOrderLink TEXT,
 TipCal TEXT, IsSocializer TEXT, IsMediaManager TEXT, IsInteractive TEXT, IsHomeInfoView TEXT,
 HomeInfoContent TEXT, HomeInfoImage TEXT, IsAddStaffMember TEXT, AlertsCount TEXT, IsLoyalty TEXT,
 IsEnroll TEXT, IsCheckPoints TEXT, IsGiftCard TEXT, EnrollLink TEXT, CheckPointsLink TEXT,
 GiftCardLink TEXT, LoyaltyImage TEXT, LoyaltyDescription TEXT, memerInfo TEXT, IsCustomization TEXT,
 IsEnableThumbnail TEXT, DefaultImgName TEXT, tos TEXT, LoyalPhoneNumber TEXT, checkPhoneNum TEXT,
 GroupByCategory TEXT, IsmediaGroupby INTEGER, isTipCalCustom INTEGER, HomeShakeViewtitle TEXT,
 ShakeViewtitle TEXT, IsRSS TEXT, RSSTitle TEXT, CallusX TEXT, CallusY TEXT, CallusIcon TEXT,
 TellFriendX TEXT, TellFriendY TEXT, tellFriendIcon TEXT, OnlineOrderX TEXT, OnlineOrderY TEXT,
 OnlineOrderIcon TEXT, isCallUs INTEGER, isOnlineOrder INTEGER, isTellAFriend INTEGER, ShakeViewPos TEXT,
 IsLocationPhoto TEXT, IsReservationLink TEXT, ReservationLinkX TEXT, ReservationLinkY TEXT,
 ReservationLinkIcon TEXT);
CREATE TABLE Location (LocID TEXT, PhotoAvailable INTEGER, VideoAvailable INTEGER, Street TEXT, City TEXT,
 State TEXT, Zip TEXT, Phone TEXT, MondayStartTime TEXT, MondayEndTime TEXT, TuesdayStartTime TEXT,
 TuesdayEndTime TEXT, WednesdayStartTime TEXT, WednesdayEndTime TEXT, ThursdayStartTime TEXT,
 ThursdayEndTime TEXT, FridayStartTime TEXT, FridayEndTime TEXT, SaturdayStartTime TEXT,
 SaturdayEndTime TEXT, SundayStartTime TEXT, SundayEndTime TEXT, LocationId TEXT, LocationName TEXT,
 WebSiteName TEXT, ReservationURL TEXT, LocationComment TEXT, bStatus TEXT, ReadReviewYealp TEXT,
 ReadReviewYealpLink TEXT, ReadReviewsearch TEXT, ReadReviewSearchLink TEXT, ReservationType TEXT,
 MenuWebLink TEXT, DefaultWebSite TEXT, LocationHomeImage TEXT, MeetStaff TEXT, CatName TEXT,
 MonSTARTtime2 TEXT, MonENDtime2 TEXT, TueSTARTtime2 TEXT, TueENDtime2 TEXT, WedSTARTtime2 TEXT,
 WedENDtime2 TEXT, ThusSTARTtime2 TEXT, ThusENDtime2 TEXT, FriSTARTtime2 TEXT, FriENDtime2 TEXT,
 SatSTARTtime2 TEXT, SatENDtime2 TEXT, SunSTARTtime2 TEXT, SunENDtime2 TEXT, LastSyncTime TEXT,
 GroupByCategory TEXT, latitude REAL, longitude REAL, orderNumber INTEGER, CatOrder INTEGER,
 isDirectToWebMenu INTEGER, OrderLink TEXT, Facebook TEXT, Twitter TEXT, Foursquare TEXT,
 isLocationClickable INTEGER, isTwitterLocator INTEGER, TwitterSchedule TEXT, LatestTweet TEXT,
 Youtube TEXT, Country TEXT, Currency TEXT, TwitterLocation TEXT, TwitterLocator TEXT, IsPhoneAv INTEGER,
 IsMondayStartTime INTEGER, IsMondayEndTime INTEGER, IsTuesdayStartTime INTEGER, IsTuesdayEndTime INTEGER,
 IsWednesdayStartTime INTEGER, IsWednesdayEndTime INTEGER, IsThursdayStartTime INTEGER,
 IsThursdayEndTime INTEGER, IsFridayStartTime INTEGER, IsFridayEndTime INTEGER, IsSaturdayStartTime INTEGER,
 IsSaturdayEndTime INTEGER, IsSundayStartTime INTEGER, IsSundayEndTime INTEGER, IsHour INTEGER);
CREATE TABLE FoodItems (ItemId TEXT, DefaultPrice TEXT, ItemName TEXT, IsActive TEXT, ItemImageName TEXT,
 Description TEXT, OrderNo INTEGER, VideoPath TEXT, IsNutrition TEXT, RateCount TEXT, Iron TEXT,
 Calcium TEXT, VitaminC TEXT, VitaminA TEXT, Protein TEXT, Sugars TEXT, DietaryFiber TEXT,
 TotalCarbohydrate TEXT, Sodium TEXT, Cholesterol TEXT, TransFat TEXT, SaturatedFat TEXT, TotalFat TEXT,
 CaloriesFromFat TEXT, Calories TEXT, ServingSize TEXT, NutritionStatus TEXT, bStatus TEXT,
 thumbCount TEXT, IsSignature TEXT, MenuNote INTEGER, Price1 TEXT, Price2 TEXT, Price3 TEXT,
 PriceLabel1 TEXT, PriceLabel2 TEXT, PriceLabel3 TEXT, MenuItem INTEGER, ItemChoice TEXT,
 IsDirectToWebLink INTEGER, WebLink TEXT, PhoneNumber TEXT, Email TEXT, IsMoreInfo INTEGER, MoreInfo TEXT,
 WikiIds TEXT, Phone TEXT, EmailAddress TEXT);
CREATE TABLE foodLocationRelation (itemid TEXT, locationid TEXT, locprise TEXT, status INTEGER,
 locprise2 TEXT, locprise3 TEXT);
CREATE TABLE foodCategoryRelation (itemid TEXT, categoryid TEXT);
CREATE TABLE foodMenuRelation (itemid TEXT, menuid TEXT);
CREATE TABLE foodItempairing (itemid TEXT, pairid TEXT);
CREATE TABLE keywordItemRelation (itemId TEXT, KeywordId TEXT);
CREATE TABLE keywordTable (KeyWord TEXT, KeywordId TEXT, Status TEXT);
CREATE TABLE MenuType (MenuId TEXT, TypeName TEXT, bStatus TEXT, orderNo INTEGER, isMenuNote TEXT);
CREATE TABLE MenuCategory (CatId TEXT, CategoryName TEXT, MenuTypeId TEXT, bStatus TEXT, orderNo INTEGER,
 isMenuNote TEXT);
CREATE TABLE Offer (OfferId TEXT, OfferTypeId TEXT, OfferText TEXT, ExpirationDate TEXT, EventName TEXT,
 EventStartTime TEXT, EventEndTime TEXT, EventDate TEXT, EventImage TEXT, EventURL TEXT, Phone TEXT,
 TicketURL TEXT, EventActive TEXT, bStatus TEXT, orderNo TEXT, EventVedio TEXT, IsAllowSharing TEXT,
 isEventRepeat TEXT, EventDes TEXT, IsWebLink TEXT, WebLinkUrl TEXT, StartDate TEXT, EndDate TEXT,
 IsGoDirectWebLink INTEGER, IsVideo INTEGER, Video TEXT, IsPhoneNo INTEGER, PhoneNo TEXT,
 IsDescription INTEGER, Description TEXT);
CREATE TABLE OfferType (OfferTypeId TEXT, TypeName TEXT, bStatus TEXT);
CREATE TABLE eventlocationrelation (offerid TEXT, locationid TEXT, locationphoneno TEXT);
CREATE TABLE EventDateRelation (EventId TEXT, eventDate TEXT);
CREATE TABLE CustomCollection (HomeScreen TEXT, BGColor TEXT, Separator TEXT, LargeDivide TEXT,
 MainLabel TEXT, BannerText TEXT, DivideBarText TEXT, LineSeparator TEXT, ListText TEXT, ListNoteText TEXT,
 FontStyle TEXT, ImgHome TEXT, ImgInfo TEXT, ImgSettings TEXT, ImgMListView TEXT, ImgMItemDetails TEXT,
 ImgMItemDetailsHeader TEXT, ImgMUserFaver TEXT, ImgMItemSearch TEXT, ImgOffers TEXT,
 ImgLocationsList TEXT, ImgLocationsDetails TEXT);
CREATE TABLE BackgroundImageCollection (PageId TEXT, PageName TEXT, ImagePath TEXT, Status TEXT,
 Col5 TEXT);
CREATE TABLE GeneralMedia (CatOrder TEXT, sGeneralId TEXT, Name TEXT, MediaItemName TEXT,
 MediaItemNameBig TEXT, ThumbnailPath TEXT, Description TEXT, IsActive TEXT, OrderNo TEXT, bStatus TEXT);
CREATE TABLE LocationMedia (ExactImage TEXT, LocMediaId TEXT, LocItemName TEXT, MediaItemName TEXT,
 ThumbnailPath TEXT, Description TEXT, bStatus TEXT);
CREATE TABLE FansMedia (Description TEXT, ExactImage TEXT, FansGalleryUid TEXT, FanName TEXT, EMailId TEXT,
 FanImgName TEXT, ThumbnailPath TEXT, FanComment TEXT, IsActive TEXT, OrderNo TEXT, bStatus TEXT);
CREATE TABLE FavFoodTable (FoodId TEXT, CatId TEXT, FoodPrimaryKey INTEGER, MenuId TEXT);
CREATE TABLE foodcomment (itemid TEXT, ReviewId TEXT, iPhoneUserName TEXT, iPhoneUserEmailID TEXT,
 FoodItemReview TEXT, ReviewStar TEXT, ReviewDate TEXT, ReviewStatus TEXT);
CREATE TABLE WikiInfo (WikiId TEXT, WikiName TEXT, WikiDescription TEXT);
CREATE TABLE Register (RestoId TEXT, FirstName TEXT, LastName TEXT, Email TEXT, Password TEXT,
 EmailPromotions TEXT, DOB TEXT, ZipCode TEXT, Result TEXT);
CREATE TABLE SelectedLocation (LocationId TEXT);

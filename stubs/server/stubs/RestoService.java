// A stand-in for the restaurant web service Restowebservice.asmx, used by the tests and the start command.
// It answers the app's POST calls with the demo data of stubs/data/restaurant.xml, in the XML shapes the
// app's SAX handlers read, and serves the images of stubs/data/images.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RestoService {
	static final String SERVICE_PATH = "/Restowebservice.asmx/";
	static final String NAMESPACE = "http://tempuri.org/";
	// Dates as the service writes them and reads them back, e.g. 5/21/2014 9:00:00 AM.
	static final DateTimeFormatter fmtServer = DateTimeFormatter.ofPattern("M/d/yyyy h:mm:ss a", Locale.US);
	static final DateTimeFormatter fmtDay = DateTimeFormatter.ofPattern("M/d/yyyy", Locale.US);
	static final DateTimeFormatter fmtLong = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
	// The module each kind of record belongs to, named as GetModifiedTable reports it. Socializer links
	// and alerts belong to none: the app fetches them without a date.
	static final Map<String, String> mapModule = new HashMap<>();
	// Children the app's database refuses to miss, each with the value sent when the data has none.
	static final Map<String, String[]> mapRequired = new HashMap<>();

	static {
		String[][] arrModules = { { "UserInfo", "UserInfo2" }, { "LocationInfo", "Location2" },
				{ "FoodItemIdsInfo", "FoodItemIds" }, { "FoodItemInfo", "FoodItemNew2", "FoodItemImages" },
				{ "MenuTypeInfo", "SearchKeyword", "MenuCategory2", "MenuType2" }, { "OfferInfo", "OfferType2", "Offer2" },
				{ "CustomColor", "CustomCollection" }, { "BackgroundImageInfo", "PageInfo" },
				{ "MediaInfo", "MediaCategory", "GeneralMedia", "LocationMedia", "FanMedia", "FoodItemMedia" } };
		for (String[] arrModule : arrModules)
			for (int i = 1; i < arrModule.length; i++)
				mapModule.put(arrModule[i], arrModule[0]);
		mapRequired.put("FoodItemNew2", ("ItemName Description DefaultPrice IsActive=1 VideoPath RateCount IsSignature=0 Price1 Price2 Price3"
				+ " PriceLabel1 PriceLabel2 PriceLabel3 ItemChoice PhoneNumber Email=false ServingSize NutritionStatus Calories"
				+ " CaloriesFromFat TotalFat SaturatedFat TransFat Cholesterol Sodium TotalCarbohydrate DietaryFiber Sugars Protein"
				+ " VitaminA VitaminC Calcium Iron MenuId KeywordId FoodItemPairedId").split(" "));
		mapRequired.put("Location2", "OrderNo=0 TwitterLocator ServerDate".split(" "));
		mapRequired.put("UserInfo2", new String[] { "ServerDate" });
		mapRequired.put("Offer2", "EventActive=0 IsEventRepeat=0".split(" "));
		mapRequired.put("OfferEventLocationId", "LocationPhoneNo LocStatus=1".split(" "));
		mapRequired.put("MenuType2", "Status=1 IsMenuNote=false".split(" "));
	}

	private final HttpServer objServer;
	private final Document docData;
	private final File fileImages;
	private final List<String> vectCalls = new ArrayList<>();
	// Users by tenant and lower-case email. Each keeps the fields of the login answer, in that order.
	private final Map<String, Map<String, String>> mapUsers = new HashMap<>();
	private int nLastUserId;

	private RestoService(int port, File fileData) throws IOException {
		try {
			DocumentBuilderFactory objFactory = DocumentBuilderFactory.newInstance();
			objFactory.setCoalescing(true);
			objFactory.setIgnoringComments(true);
			docData = objFactory.newDocumentBuilder().parse(fileData);
		} catch (Exception e) {
			throw new IOException("Cannot read the data file " + fileData, e);
		}
		fileImages = new File(fileData.getAbsoluteFile().getParentFile(), "images");
		// The users of the data file can log in before anyone registers.
		for (Element elmResto : kids(docData.getDocumentElement(), "Resto"))
			for (Element elmUser : kids(elmResto, "iPhoneUserDetails")) {
				Map<String, String> mapUser = new LinkedHashMap<>();
				for (Element elmField : kids(elmUser, null))
					mapUser.put(elmField.getTagName(), elmField.getTextContent().trim());
				mapUsers.put(userKey(elmResto.getAttribute("UserId"), mapUser.get("EmailID")), mapUser);
				nLastUserId = Math.max(nLastUserId, Integer.parseInt(mapUser.get("iPhoneUserId")));
			}
		objServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		objServer.createContext("/", this::handle);
		objServer.start();
	}

	/**
	 * Starts the service on the loopback address; port 0 takes a free port. The data file is
	 * stubs/data/restaurant.xml under the working directory, or the system property restoservice.data.
	 */
	public static RestoService start(int port) throws IOException {
		return new RestoService(port, new File(System.getProperty("restoservice.data", "stubs/data/restaurant.xml")));
	}

	public String serviceUrl() {
		return "http://127.0.0.1:" + objServer.getAddress().getPort() + SERVICE_PATH;
	}

	public void stop() {
		objServer.stop(0);
	}

	/** The names of the services called so far, in order. */
	public synchronized List<String> calls() {
		return new ArrayList<>(vectCalls);
	}

	/**
	 * Sets one field of the records named strElement whose key (their first child) is strId, and marks
	 * their module as changed now, rounded up to the next whole second so that it counts as later than
	 * any server date already sent.
	 */
	public synchronized void update(String strElement, String strId, String strField, String strValue) {
		boolean bFound = false;
		NodeList listRecords = docData.getElementsByTagName(strElement);
		for (int i = 0; i < listRecords.getLength(); i++) {
			Element elmRecord = (Element) listRecords.item(i);
			List<Element> vectFields = kids(elmRecord, null);
			if (vectFields.isEmpty() || !vectFields.get(0).getTextContent().trim().equals(strId))
				continue;
			Element elmField = kid(elmRecord, strField);
			if (elmField == null)
				elmField = (Element) elmRecord.appendChild(docData.createElement(strField));
			elmField.setTextContent(strValue);
			String strModule = mapModule.get(strElement);
			Node nodeResto = elmRecord;
			while (nodeResto != null && !(nodeResto instanceof Element && ((Element) nodeResto).getTagName().equals("Resto")))
				nodeResto = nodeResto.getParentNode();
			Element elmTime = strModule == null ? null : kid(kid((Element) nodeResto, "Modules"), strModule);
			if (elmTime != null) {
				LocalDateTime dtNow = LocalDateTime.now();
				LocalDateTime dtChanged = dtNow.truncatedTo(ChronoUnit.SECONDS);
				elmTime.setTextContent((dtChanged.isBefore(dtNow) ? dtChanged.plusSeconds(1) : dtChanged).format(fmtServer));
			}
			bFound = true;
		}
		if (!bFound)
			throw new IllegalArgumentException("No " + strElement + " with key " + strId);
	}

	public static void main(String[] args) throws IOException {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).serviceUrl());
	}

	private void handle(HttpExchange objExchange) throws IOException {
		try {
			String strPath = objExchange.getRequestURI().getPath();
			String strQuery = objExchange.getRequestURI().getRawQuery();
			int nStatus = 404;
			byte[] arrBody = new byte[0];
			String strType = "text/plain";
			if (strPath.startsWith(SERVICE_PATH)) {
				// The app posts a form body; a query string is read the same way.
				Map<String, String> mapParams = form(new String(objExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				form(strQuery).forEach(mapParams::putIfAbsent);
				String strService = strPath.substring(SERVICE_PATH.length());
				String strHost = objExchange.getRequestHeaders().getFirst("Host");
				String strXml;
				synchronized (this) {
					vectCalls.add(strService);
					try {
						strXml = answer(strService, mapParams, strHost != null ? strHost : "127.0.0.1:" + objServer.getAddress().getPort());
					} catch (RuntimeException e) {
						strXml = null;
					}
				}
				// A fault is a 500, as the real service answers one; the app then takes its failure path.
				nStatus = strXml == null ? 500 : 200;
				arrBody = (strXml == null ? "Service fault" : "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + strXml).getBytes(StandardCharsets.UTF_8);
				strType = strXml == null ? strType : "text/xml; charset=utf-8";
			} else {
				String strName = "";
				if (strPath.startsWith("/Uploads/"))
					strName = strPath.substring(9).replaceFirst("^FoodItems/", "");
				else if (strPath.equalsIgnoreCase("/ImageCrop.ashx"))
					strName = form(strQuery).getOrDefault("img", "");
				File fileImage = new File(fileImages, strName);
				if (!strName.isEmpty() && !strName.startsWith(".") && !strName.contains("/") && !strName.contains("\\") && fileImage.isFile()) {
					nStatus = 200;
					arrBody = Files.readAllBytes(fileImage.toPath());
					strType = strName.endsWith(".png") ? "image/png" : strName.endsWith(".gif") ? "image/gif" : "image/jpeg";
				}
			}
			objExchange.getResponseHeaders().set("Content-Type", strType);
			objExchange.sendResponseHeaders(nStatus, arrBody.length == 0 ? -1 : arrBody.length);
			if (arrBody.length > 0)
				objExchange.getResponseBody().write(arrBody);
		} finally {
			objExchange.close();
		}
	}

	/** The XML answer of one service, or null for a fault. Other tenants get empty lists. */
	private String answer(String strService, Map<String, String> mapParams, String strHost) {
		// A form field that is missing reads as empty here, whereas an ASP.NET .asmx method
		// answers a POST lacking one of its parameters with a fault.
		String strTenant = mapParams.getOrDefault("userid", mapParams.getOrDefault("restoid", ""));
		Element elmResto = null;
		for (Element elmEach : kids(docData.getDocumentElement(), "Resto"))
			if (elmEach.getAttribute("UserId").equals(strTenant))
				elmResto = elmEach;
		String strDate = mapParams.getOrDefault("moddate", mapParams.getOrDefault("lastsyncdate", mapParams.getOrDefault("lastmoddate", "")));
		String strEmail = mapParams.getOrDefault("email", "");
		Map<String, String> mapUser = mapUsers.get(userKey(strTenant, strEmail));
		switch (strService) {
		case "GetModifiedTable":
			List<String> vectModules = new ArrayList<>();
			for (Element elmModule : kids(kid(elmResto, "Modules"), null))
				if (changed(elmResto, elmModule.getTagName(), strDate))
					vectModules.add(elmModule.getTagName());
			return root("ModifiedModules", leaf("ModulesModified", String.join(",", vectModules)) + leaf("serverdate", LocalDateTime.now().format(fmtServer)));
		case "FetchUserDetails":
			// The record is the root here; with nothing to send, a root of another name stores nothing.
			Element elmUser = changed(elmResto, "UserInfo", strDate) ? kid(elmResto, "UserInfo2") : null;
			if (elmUser == null)
				return root("ArrayOfUserInfo2", "");
			StringBuilder sbUser = new StringBuilder();
			inner(sbUser, elmUser, null);
			return root("UserInfo2", sbUser.toString());
		case "FetchUserLocations":
			return root("ArrayOfLocation2", all(elmResto, "LocationInfo", strDate, "Location2", null));
		case "FetchFoodItemIds":
			String strLocId = mapParams.getOrDefault("locid", "");
			return root("ArrayOfFoodItemIds", all(elmResto, "FoodItemIdsInfo", strDate, "FoodItemIds", e -> text(e, "LocationId").equals(strLocId)));
		case "FetchFoodItemsByUserIdWithOutLoc":
			return root("ArrayOfFoodItemNew2", all(elmResto, "FoodItemInfo", strDate, "FoodItemNew2", null));
		case "FetchMenuTypeAndCategory":
			// Keywords, then categories, then types: the handler sends shared field names to the kind of
			// record it saw start last, and only this order lands every field.
			return root("MenuCollection2", wrap("aSearchKeyList", all(elmResto, "MenuTypeInfo", strDate, "SearchKeyword", null))
					+ wrap("aMenuCatList", all(elmResto, "MenuTypeInfo", strDate, "MenuCategory2", null))
					+ wrap("aMenuTypeList", all(elmResto, "MenuTypeInfo", strDate, "MenuType2", null)));
		case "FetchOffersAndType":
			return root("OffersCollection2", wrap("aOfferTypesList", all(elmResto, "OfferInfo", strDate, "OfferType2", null))
					+ wrap("aOffersList", all(elmResto, "OfferInfo", strDate, "Offer2", null)));
		case "CustomCollection":
			return root("ArrayOfCustomCollection", all(elmResto, "CustomColor", strDate, "CustomCollection", null));
		case "BackgroundImage_Info":
			// The data keeps each page with its image; the app reads pages and images as two lists.
			StringBuilder sbPages = new StringBuilder(), sbImages = new StringBuilder();
			for (Element elmPage : changed(elmResto, "BackgroundImageInfo", strDate) ? kids(elmResto, "PageInfo") : List.<Element>of()) {
				String strId = leaf("PageId", text(elmPage, "PageId")), strStatus = leaf("Status", text(elmPage, "Status").isEmpty() ? "Update" : text(elmPage, "Status"));
				sbPages.append(wrap("PageInfo", strId + leaf("PageName", text(elmPage, "PageName")) + strStatus));
				if (!text(elmPage, "ImagePath").isEmpty())
					sbImages.append(wrap("ImageInfo", strId + leaf("ImagePath", text(elmPage, "ImagePath")) + strStatus));
			}
			return root("BackgroundImageCollection", wrap("PageList", sbPages.toString()) + wrap("ImageList", sbImages.toString()));
		case "iPhoneUserLogin":
			if (mapUser == null || !mapUser.get("Password").equals(mapParams.getOrDefault("password", "")))
				return null;
			return user(mapUser, true);
		case "iPhoneUserForgotPassword":
			return mapUser == null ? null : user(mapUser, false);
		case "iPhoneUserRegister":
			// RestoId must come first: the handler creates its record when RestoId starts.
			String strResult = "Success";
			if (strEmail.isEmpty())
				strResult = "Email missing";
			else if (mapUser != null)
				strResult = "Email already registered";
			else {
				mapUser = new LinkedHashMap<>();
				mapUser.put("iPhoneUserId", String.valueOf(++nLastUserId));
				mapUser.put("EmailID", strEmail);
				mapUser.put("Password", mapParams.getOrDefault("password", ""));
				mapUser.put("FirstName", mapParams.getOrDefault("firstname", ""));
				mapUser.put("LastName", mapParams.getOrDefault("lastname", ""));
				mapUser.put("EmailTerm", mapParams.getOrDefault("emailpromotions", "0"));
				mapUser.put("FavItems", "");
				mapUsers.put(userKey(strTenant, strEmail), mapUser);
			}
			StringBuilder sbRegister = new StringBuilder(leaf("RestoId", strTenant));
			for (String strField : "FirstName LastName Email Password EmailPromotions DOB ZipCode".split(" "))
				sbRegister.append(leaf(strField, mapParams.getOrDefault(strField.toLowerCase(Locale.ROOT), "")));
			return root("iPhoneUserRegister", sbRegister + leaf("Result", strResult));
		case "UserSocializer":
			return root("ArrayOfIPhoneUserSocializer", elmResto == null ? "" : wrap("iPhoneUserSocializer",
					wrap("SocializerList", all(elmResto, null, strDate, "Socializer", null)) + wrap("SocializerEmailList", "") + wrap("SocializerContactUs", "")));
		case "FetchMediaCategories":
			return root("ArrayOfMediaCategory", all(elmResto, "MediaInfo", strDate, "MediaCategory", null));
		case "MediaPhotoLibrary":
		case "MediaPhotoLibraryByCat":
		case "MediaVideoLibrary":
		case "MediaVideoLibraryByCat":
			return media(elmResto, strService.startsWith("MediaVideo"), strService.endsWith("ByCat"), mapParams, strDate, strHost);
		case "FoodItemMoreImages":
			String strItemId = mapParams.getOrDefault("fooditemid", "");
			Element elmImages = null;
			for (Element elmEach : kids(elmResto, "FoodItemImages"))
				if (text(elmEach, "ItemId").equals(strItemId))
					elmImages = elmEach;
			StringBuilder sbImageList = new StringBuilder();
			if (elmImages != null)
				inner(sbImageList, elmImages, null);
			return root("FoodItemImages", elmImages != null ? sbImageList.toString() : leaf("ItemId", strItemId) + wrap("ImageList", ""));
		case "PushAndAlertMessagesV2":
			// Alert types come first: the handler gives their field names to the last alert type.
			return root("PushAlertCollection2", wrap("AlertTypesList", all(elmResto, null, strDate, "AlertType", null))
					+ wrap("PushAlertList", all(elmResto, null, strDate, "PushAlertMessage", null)));
		default:
			return null;
		}
	}

	/**
	 * Photos or videos: the general, location and fan (photo) or menu item (video) galleries, active
	 * records only. By category, catName picks the general media of that category, or with catName
	 * Location the media of location LocId.
	 */
	private String media(Element elmResto, boolean bVideo, boolean bByCat, Map<String, String> mapParams, String strDate, String strHost) {
		Element elmGallery = changed(elmResto, "MediaInfo", strDate) ? kid(elmResto, bVideo ? "Videos" : "Photos") : null;
		String strCat = mapParams.getOrDefault("catname", ""), strLocId = mapParams.getOrDefault("locid", "");
		boolean bLocation = strCat.equalsIgnoreCase("Location");
		Predicate<Element> fnActive = e -> !text(e, "IsActive").matches("0|false") && !text(e, "bStatus").matches("0|false");
		String strGeneral = bByCat && bLocation ? "" : all(elmGallery, null, "", "GeneralMedia",
				fnActive.and(e -> !bByCat || text(e, "CatName").equalsIgnoreCase(strCat)), bVideo ? strHost : null);
		String strLocation = bByCat && !bLocation ? "" : all(elmGallery, null, "", "LocationMedia",
				fnActive.and(e -> strLocId.isEmpty() && !bByCat || text(e, "LocationId").equals(strLocId)), bVideo ? strHost : null);
		String strOther = bByCat ? "" : all(elmGallery, null, "", bVideo ? "FoodItemMedia" : "FanMedia", fnActive, bVideo ? strHost : null);
		return root(bVideo ? "MediaVideoGallery" : "MediaPhotoGallery", wrap("GeneralGallery", strGeneral)
				+ wrap("LocationGallery", strLocation) + wrap(bVideo ? "FoodItemMediaGallery" : "FansGallery", strOther));
	}

	private String user(Map<String, String> mapUser, boolean bPassword) {
		StringBuilder sb = new StringBuilder();
		mapUser.forEach((strField, strValue) -> sb.append(leaf(strField, strField.equals("Password") && !bPassword ? "" : strValue)));
		return root("iPhoneUserDetails", sb.toString());
	}

	/**
	 * True when the module changed after strDate, or when strDate is empty or not a date. False for an
	 * unknown tenant.
	 */
	private boolean changed(Element elmResto, String strModule, String strDate) {
		if (elmResto == null)
			return false;
		LocalDateTime dtSince = parse(strDate);
		LocalDateTime dtChanged = strModule == null ? null : parse(text(kid(elmResto, "Modules"), strModule));
		return dtSince == null || dtChanged == null || dtChanged.isAfter(dtSince);
	}

	private static LocalDateTime parse(String strDate) {
		try {
			return LocalDateTime.parse(strDate.trim(), fmtServer);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The records named strTag under elmParent that fnKeep accepts, or none when their module has not changed. */
	private String all(Element elmParent, String strModule, String strDate, String strTag, Predicate<Element> fnKeep, String strHost) {
		StringBuilder sb = new StringBuilder();
		if (strModule == null || changed(elmParent, strModule, strDate))
			for (Element elmRecord : kids(elmParent, strTag))
				if (fnKeep == null || fnKeep.test(elmRecord))
					write(sb, elmRecord, strHost);
		return sb.toString();
	}

	private String all(Element elmResto, String strModule, String strDate, String strTag, Predicate<Element> fnKeep) {
		return all(elmResto, strModule, strDate, strTag, fnKeep, null);
	}

	private void write(StringBuilder sb, Element elm, String strHost) {
		sb.append('<').append(elm.getTagName()).append('>');
		inner(sb, elm, strHost);
		sb.append("</").append(elm.getTagName()).append('>');
	}

	/** The content of elm: its text, or its children followed by any required child it lacks. */
	private void inner(StringBuilder sb, Element elm, String strHost) {
		List<Element> vectKids = kids(elm, null);
		String strParent = elm.getParentNode() instanceof Element ? ((Element) elm.getParentNode()).getTagName() : "";
		if (vectKids.isEmpty())
			sb.append(escape(render(elm.getTagName(), strParent, elm.getTextContent().trim(), strHost)));
		for (Element elmKid : vectKids)
			write(sb, elmKid, strHost);
		for (String strRequired : mapRequired.getOrDefault(elm.getTagName(), new String[0])) {
			String[] arrRequired = strRequired.split("=");
			if (kid(elm, arrRequired[0]) == null)
				sb.append(leaf(arrRequired[0], render(arrRequired[0], elm.getTagName(), arrRequired.length > 1 ? arrRequired[1] : "", strHost)));
		}
	}

	/**
	 * The text sent for a field: ServerDate is now, a day offset such as +3 in a date field is that day
	 * (with a time for CreationDate, which the app cuts to 10 characters), and with strHost a video
	 * thumbnail name becomes a URL on this server.
	 */
	private static String render(String strName, String strParent, String strText, String strHost) {
		if (strName.equals("ServerDate"))
			return LocalDateTime.now().format(fmtServer);
		if (strText.matches("[+-]\\d+") && (strName.contains("Date") || strParent.contains("Date"))) {
			LocalDate dtDay = LocalDate.now().plusDays(Long.parseLong(strText));
			return strName.equals("CreationDate") ? dtDay.atStartOfDay().format(fmtLong) : dtDay.format(fmtDay);
		}
		if (strHost != null && strName.equals("ThumbnailPath") && !strText.isEmpty() && !strText.contains("://"))
			return "http://" + strHost + "/Uploads/" + strText;
		return strText;
	}

	/**
	 * Form fields by lower-case name, the first of each name kept. The app does not encode its values,
	 * so a % that does not start a valid escape stays as it is.
	 */
	static Map<String, String> form(String strForm) {
		Map<String, String> mapParams = new HashMap<>();
		for (String strPair : strForm == null || strForm.isEmpty() ? new String[0] : strForm.split("&")) {
			int nEquals = strPair.indexOf('=');
			String strKey = decode(nEquals < 0 ? strPair : strPair.substring(0, nEquals)).trim().toLowerCase(Locale.ROOT);
			mapParams.putIfAbsent(strKey, nEquals < 0 ? "" : decode(strPair.substring(nEquals + 1)));
		}
		return mapParams;
	}

	static String decode(String str) {
		ByteArrayOutputStream objBytes = new ByteArrayOutputStream();
		for (int i = 0; i < str.length(); i += Character.charCount(str.codePointAt(i))) {
			char c = str.charAt(i);
			if (c == '+')
				objBytes.write(' ');
			else if (c == '%' && i + 2 < str.length() && str.substring(i + 1, i + 3).matches("[0-9A-Fa-f]{2}")) {
				objBytes.write(Integer.parseInt(str.substring(i + 1, i + 3), 16));
				i += 2;
			} else
				objBytes.writeBytes(new String(Character.toChars(str.codePointAt(i))).getBytes(StandardCharsets.UTF_8));
		}
		return objBytes.toString(StandardCharsets.UTF_8);
	}

	static String userKey(String strTenant, String strEmail) {
		return strTenant + "\n" + strEmail.trim().toLowerCase(Locale.ROOT);
	}

	static String root(String strName, String strBody) {
		return "<" + strName + " xmlns=\"" + NAMESPACE + "\">" + strBody + "</" + strName + ">";
	}

	static String wrap(String strName, String strBody) {
		return "<" + strName + ">" + strBody + "</" + strName + ">";
	}

	static String leaf(String strName, String strText) {
		return wrap(strName, escape(strText));
	}

	static String escape(String strText) {
		return strText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** The child elements of elm named strTag (all of them for null); none for a null elm. */
	static List<Element> kids(Element elm, String strTag) {
		List<Element> vectKids = new ArrayList<>();
		for (Node node = elm == null ? null : elm.getFirstChild(); node != null; node = node.getNextSibling())
			if (node instanceof Element && (strTag == null || ((Element) node).getTagName().equals(strTag)))
				vectKids.add((Element) node);
		return vectKids;
	}

	static Element kid(Element elm, String strTag) {
		List<Element> vectKids = kids(elm, strTag);
		return vectKids.isEmpty() ? null : vectKids.get(0);
	}

	static String text(Element elm, String strTag) {
		Element elmKid = kid(elm, strTag);
		return elmKid == null ? "" : elmKid.getTextContent().trim();
	}
}

// Stand-in for the mall's server (tests and the start command only): answers the app's POST endpoints from mall-data.json and keeps users, one-time codes, sessions, addresses, carts, payments and orders in memory.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public class MallServer implements HttpHandler {
	private static final String PREFIX = "/Api/v1/User/Android/en/";
	/** Endpoints whose body carries no session (sign-in, or an empty placeholder body). */
	private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("login/otp", "login/otpVerify",
			"register/process", "getOffers", "assistance/contactUs", "getStore", "location/getMovies",
			"shopOnline/getProductList", "location/getBlogsByBlogsSubType"));

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final SecureRandom random = new SecureRandom();
	private final JsonObject data;
	private final HttpServer http;
	private final Map<String, String> otps = new HashMap<>();
	private final Set<String> verified = new HashSet<>();
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<String, String> sessions = new LinkedHashMap<>();
	private final Map<String, Txn> txns = new HashMap<>();
	private long nextId = 1;

	static class Profile { String firstName, lastName, email, contactNo, dob, gender; }
	static class Address { String addressId, address, city, state, pinCode, firstName, lastName, contactNo; }
	static class CartLine { long itemId, dealId; String name; double price; int quantity; String image; }
	static class Order { String name, ecode, image, orderNo, qty; double price; }
	static class Account {
		final Profile profile = new Profile();
		final List<Address> addresses = new ArrayList<>();
		final List<CartLine> cart = new ArrayList<>();
		final List<Order> orders = new ArrayList<>();
	}
	static class Txn { String mobile; boolean forCart, paid, save; Address address; final List<CartLine> lines = new ArrayList<>(); }
	/** Bad input: answered with code F01 and the message. */
	static class Bad extends RuntimeException { Bad(String m) { super(m); } }

	private MallServer(int port) throws IOException {
		InputStream in = MallServer.class.getResourceAsStream("mall-data.json");
		if (in == null) in = Files.newInputStream(Paths.get("stubs/mallserver/mall-data.json"));
		try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			data = gson.fromJson(r, JsonObject.class);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this);
		http.start();
	}

	public static MallServer start(int port) {
		try {
			return new MallServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

	public void stop() { http.stop(0); }

	/** The one-time code last issued for this number, or null. */
	public synchronized String lastOtp(String mobile) { return otps.get(mobile); }

	/** The newest live session of this number, or null. */
	public synchronized String sessionOf(String mobile) {
		String found = null;
		for (Map.Entry<String, String> e : sessions.entrySet()) if (e.getValue().equals(mobile)) found = e.getKey();
		return found;
	}

	public static void main(String[] args) {
		MallServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("[mall-server] listening on " + s.baseUrl());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out;
		String type = "application/json; charset=UTF-8";
		int status = 200;
		String note;
		if (path.startsWith("/img/")) {
			out = png(path);
			type = "image/png";
			note = "image";
		} else if ("POST".equals(ex.getRequestMethod()) && path.startsWith(PREFIX)) {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JsonObject res;
			synchronized (this) {
				res = answer(path.substring(PREFIX.length()), body);
			}
			out = gson.toJson(abs(res)).getBytes(StandardCharsets.UTF_8);
			note = res.get("code").getAsString();
		} else {
			status = 404;
			out = "{\"code\":\"F04\",\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
			note = "404";
		}
		System.out.println("[mall-server] " + ex.getRequestMethod() + " " + path + " -> " + note);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private JsonObject answer(String ep, String body) {
		try {
			JsonObject req = body.trim().isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
			if (req == null) req = new JsonObject();
			if (PUBLIC.contains(ep)) return open(ep, req);
			String session = str(req, "sessionId");
			String mobile = sessions.get(session);
			if (mobile == null) return envelope("F03", "Session expired", null);
			return member(ep, req, session, mobile, accounts.get(mobile));
		} catch (RuntimeException e) {
			if (!(e instanceof Bad)) System.out.println("[mall-server] bad request: " + e);
			return envelope("F01", e instanceof Bad ? e.getMessage() : "Bad request", null);
		}
	}

	private JsonObject open(String ep, JsonObject req) {
		switch (ep) {
			case "login/otp": {
				String m = mobile(req);
				String code = String.format("%06d", random.nextInt(1000000));
				otps.put(m, code);
				System.out.println("[mall-server] SMS to " + m + ": your one-time code is " + code);
				return ok("OTP sent", null);
			}
			case "login/otpVerify": {
				String m = mobile(req);
				String code = otps.get(m);
				if (code == null || !code.equals(str(req, "key"))) throw new Bad("Invalid OTP");
				otps.remove(m);
				Account a = accounts.get(m);
				if (a != null) return ok("Verified", userDetails(a, newSession(m)));
				verified.add(m);
				JsonObject d = new JsonObject();
				d.addProperty("isRegister", false);
				d.addProperty("totalCount", 0);
				JsonObject u = new JsonObject();
				u.addProperty("contactNo", m);
				d.add("user", u);
				return ok("Verified", d);
			}
			case "register/process": {
				String m = mobile(req);
				if (accounts.containsKey(m)) throw new Bad("Mobile number already registered");
				if (!verified.contains(m)) throw new Bad("Mobile number not verified");
				Account a = new Account();
				profile(a.profile, req);
				a.profile.contactNo = m;
				accounts.put(m, a);
				verified.remove(m);
				return ok("Registered", userDetails(a, newSession(m)));
			}
			case "getOffers":
				return ok(null, map(list("deals", o -> true), this::combo));
			case "assistance/contactUs":
				return ok(null, map(list("malls", o -> true), this::location));
			case "getStore":
				return ok(null, map(list("outlets", o -> s(o, "type").equals("1")), this::storeItem));
			case "location/getMovies": {
				JsonArray all = new JsonArray();
				for (JsonElement m : data.getAsJsonArray("malls")) all.addAll(m.getAsJsonObject().getAsJsonArray("movies"));
				return ok(null, all);
			}
			case "shopOnline/getProductList":
				return ok(null, new JsonPrimitive(text(productPage("", new JsonObject(), 1))));
			default: { // location/getBlogsByBlogsSubType
				String sub = str(req, "blogsSubTypeId");
				return ok(null, map(list("blogs", o -> sub.isEmpty() || s(o, "subType").equals(sub)), this::blog));
			}
		}
	}

	private JsonObject member(String ep, JsonObject req, String session, String mobile, Account a) {
		switch (ep) {
			case "user/getUserDetails":
				return ok(null, userDetails(a, session));
			case "user/editProfile":
				profile(a.profile, req);
				a.profile.dob = str(req, "dob");
				return ok("Profile updated", null);
			case "logout":
				sessions.remove(session);
				return ok("Logged out", null);
			case "getLocation":
				return ok(null, map(list("malls", o -> true), this::location));
			case "location/locationDetails":
				return ok(null, location(mall(req)));
			case "location/getHomePageData":
				return ok(null, home(mall(req)));
			case "mallInformation":
				return ok(null, mall(req).get("info"));
			case "getConvenience":
				return ok(null, data.get("conveniences"));
			case "getSuperCategory":
				return ok(null, data.get("directory"));
			case "getStoreBySubCat": {
				String sc = str(req, "superCategoryId");
				if (find("directory", "id", sc) == null) throw new Bad("Unknown category");
				String mall = s(mall(req), "id");
				return ok(null, map(list("outlets", o -> s(o, "type").equals(sc) && s(o, "mall").equals(mall)), this::storeItem));
			}
			case "directory/getStoreDetails":
				return ok(null, outlet(req, "1", "name", "categories", "about", "websiteUrl", "contactNo", "floor", "time", "storeImage", "menuImage"));
			case "directory/getDineDetails":
				return ok(null, outlet(req, "2", "name", "about", "cuisines", "speciality", "contactNo", "websiteUrl", "time", "storeImage", "menuImage", "photo"));
			case "directory/getSpaDetails":
				return ok(null, outlet(req, "3", "name", "about", "services", "contactNo", "websiteUrl", "time", "storeImage", "menuImage", "photo"));
			case "directory/getEntertainmentDetails":
				return ok(null, outlet(req, "4", "name", "about", "categories", "floor", "time", "websiteUrl", "storeImage"));
			case "directory/getEventDetails":
				return ok(null, outlet(req, "5", "name", "venue", "about", "time", "websiteUrl", "storeImage"));
			case "location/getDeals": {
				String mall = s(mall(req), "id");
				return ok(null, map(list("deals", o -> s(o, "mall").equals(mall)), this::combo));
			}
			case "location/getDealAndAddress": {
				JsonObject d = deal(str(req, "dealId"));
				JsonObject r = new JsonObject();
				for (String k : new String[] {"name", "price", "fromDate", "toDate", "dealType", "thingsToRemember"}) r.add(k, d.get(k));
				r.add("dealId", d.get("id"));
				r.add("imageUrl", d.get("image"));
				r.add("userAddress", gson.toJsonTree(a.addresses));
				return ok(null, r);
			}
			case "location/addToCart": {
				JsonObject d = deal(str(req, "dealId"));
				CartLine line = a.cart.stream().filter(l -> l.dealId == d.get("id").getAsLong()).findFirst().orElse(null);
				if (line == null) a.cart.add(line(d, 1));
				else line.quantity++;
				return ok("Item added to cart", null);
			}
			case "location/cartCounter": {
				JsonObject c = new JsonObject();
				c.addProperty("cartCount", count(a));
				return ok(null, c);
			}
			case "location/cartList": {
				JsonObject c = new JsonObject();
				c.add("cartList", gson.toJsonTree(a.cart));
				return ok(null, c);
			}
			case "location/deleteCartItem": {
				String id = str(req, "cartId");
				if (!a.cart.removeIf(l -> String.valueOf(l.itemId).equals(id))) throw new Bad("Cart item not found");
				return ok("Removed from cart", null);
			}
			case "location/initiatePayment": {
				Txn t = txn(mobile, a, req, false);
				String q = str(req, "qnt");
				t.lines.add(line(deal(str(req, "dealId")), q.isEmpty() ? 1 : positive(q)));
				return ok(null, txnRef(t));
			}
			case "location/initiateCartList": {
				Txn t = txn(mobile, a, req, true);
				JsonArray dtos = req.has("dealDTO") && req.get("dealDTO").isJsonArray() ? req.getAsJsonArray("dealDTO") : new JsonArray();
				if (dtos.size() == 0) throw new Bad("Cart is empty");
				for (JsonElement e : dtos) t.lines.add(line(deal(str(e.getAsJsonObject(), "dealId")), positive(str(e.getAsJsonObject(), "quantity"))));
				return ok(null, txnRef(t));
			}
			case "location/redirectRazorRespose": {
				Txn t = txns.get(str(req, "txnRefNo"));
				if (t == null || !t.mobile.equals(mobile)) throw new Bad("Unknown transaction");
				if (t.paid) throw new Bad("Payment already completed");
				need(req, "razorpayPaymentId", "Payment id");
				t.paid = true;
				for (CartLine l : t.lines) {
					Order o = new Order();
					o.name = l.name;
					o.image = l.image;
					o.price = l.price;
					o.qty = String.valueOf(l.quantity);
					o.orderNo = "ORD" + (nextId++);
					o.ecode = String.format("%08d", random.nextInt(100000000));
					a.orders.add(0, o);
				}
				if (t.save) {
					t.address.addressId = String.valueOf(nextId++);
					a.addresses.add(t.address);
				}
				if (t.forCart) a.cart.clear();
				return ok("Payment successful", null);
			}
			case "location/getOrders":
				return ok(null, gson.toJsonTree(a.orders));
			case "location/myAddress":
				return ok(null, gson.toJsonTree(a.addresses));
			case "location/deleteAddress":
				a.addresses.remove(address(a, str(req, "addressId")));
				return ok("Address deleted", null);
			case "location/editAddress": {
				Address x = address(a, str(req, "addressId"));
				Address n = newAddress(req, "fName", "lName");
				n.addressId = x.addressId;
				a.addresses.set(a.addresses.indexOf(x), n);
				return ok("Address updated", null);
			}
			case "location/getBlogs": {
				String mall = s(mall(req), "id");
				return ok(null, map(list("blogs", o -> s(o, "mall").equals(mall)), this::blog));
			}
			case "location/getBlogsType":
				return ok(null, map(list("blogTypes", o -> true), o -> pick(o, "id", "name")));
			case "location/getBlogsSubType": {
				JsonObject t = find("blogTypes", "id", str(req, "blogsTypeId"));
				if (t == null) throw new Bad("Unknown blog type");
				return ok(null, t.get("subTypes"));
			}
			case "location/getBlogsByBlogsType": {
				String mall = s(mall(req), "id");
				String type = str(req, "blogsTypeId");
				if (find("blogTypes", "id", type) == null) throw new Bad("Unknown blog type");
				return ok(null, map(list("blogs", o -> s(o, "mall").equals(mall) && s(o, "type").equals(type)), this::blog));
			}
			case "shopOnline/getBrandList":
				return ok(null, map(list("brands", o -> true), o -> pick(o, "brand")));
			case "shopOnline/getCategory": {
				JsonObject sections = new JsonObject();
				for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("shopCategories").entrySet()) sections.addProperty(e.getKey(), text(e.getValue()));
				return ok(null, sections);
			}
			case "shopOnline/getProductListByFilter": {
				String f = str(req, "data");
				JsonObject filter = f.isEmpty() ? new JsonObject() : gson.fromJson(f, JsonObject.class);
				String page = str(req, "pageNo");
				return ok(null, new JsonPrimitive(text(productPage(str(req, "categoryId"), filter, page.isEmpty() ? 1 : positive(page)))));
			}
			case "shopOnline/getProductDetails":
				return ok(null, new JsonPrimitive(text(productDetail(str(req, "productId")))));
			default:
				return envelope("F04", "Unknown endpoint " + ep, null);
		}
	}

	// ---- users and payments ----

	private String mobile(JsonObject req) {
		String m = str(req, "contactNo");
		if (!m.matches("\\d{10}")) throw new Bad("Invalid mobile number");
		return m;
	}

	private String newSession(String mobile) {
		String s = String.format("%016x%016x", random.nextLong(), random.nextLong());
		sessions.put(s, mobile);
		return s;
	}

	private void profile(Profile p, JsonObject req) {
		p.firstName = need(req, "firstName", "First name");
		p.lastName = need(req, "lastName", "Last name");
		p.email = need(req, "email", "Email");
		if (!p.email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Bad("Invalid email");
		p.gender = need(req, "gender", "Gender");
	}

	private JsonObject userDetails(Account a, String session) {
		JsonObject d = new JsonObject();
		d.addProperty("isRegister", true);
		d.addProperty("totalCount", count(a));
		JsonObject u = gson.toJsonTree(a.profile).getAsJsonObject();
		u.addProperty("sessionId", session);
		d.add("user", u);
		return d;
	}

	private int count(Account a) { return a.cart.stream().mapToInt(l -> l.quantity).sum(); }

	private CartLine line(JsonObject deal, int quantity) {
		CartLine l = new CartLine();
		l.itemId = nextId++;
		l.dealId = deal.get("id").getAsLong();
		l.name = s(deal, "name");
		l.price = deal.get("price").getAsDouble();
		l.quantity = quantity;
		l.image = s(deal, "image");
		return l;
	}

	private Txn txn(String mobile, Account a, JsonObject req, boolean forCart) {
		Txn t = new Txn();
		t.mobile = mobile;
		t.forCart = forCart;
		if (req.has("newAddress") && req.get("newAddress").getAsBoolean()) {
			t.address = newAddress(req, "fname", "lname");
			t.save = req.has("saveAddress") && req.get("saveAddress").getAsBoolean();
		} else {
			t.address = address(a, str(req, "addressId"));
		}
		return t;
	}

	private JsonObject txnRef(Txn t) {
		String ref = "TXN" + (nextId++) + String.format("%06d", random.nextInt(1000000));
		txns.put(ref, t);
		JsonObject r = new JsonObject();
		r.addProperty("txnRefNo", ref);
		return r;
	}

	private Address newAddress(JsonObject req, String first, String last) {
		Address x = new Address();
		x.firstName = need(req, first, "First name");
		x.lastName = need(req, last, "Last name");
		x.address = need(req, "address", "Address");
		x.city = need(req, "city", "City");
		x.state = need(req, "state", "State");
		x.pinCode = need(req, "pinCode", "Pin code");
		x.contactNo = need(req, "contactNo", "Contact number");
		if (!x.pinCode.matches("\\d{6}")) throw new Bad("Invalid pin code");
		if (!x.contactNo.matches("\\d{10}")) throw new Bad("Invalid mobile number");
		return x;
	}

	private Address address(Account a, String id) {
		for (Address x : a.addresses) if (x.addressId.equals(id)) return x;
		throw new Bad("Address not found");
	}

	// ---- catalogue ----

	private JsonObject mall(JsonObject req) {
		JsonObject m = find("malls", "id", str(req, "locationId"));
		if (m == null) throw new Bad("Unknown location");
		return m;
	}

	private JsonObject deal(String id) {
		JsonObject d = find("deals", "id", id);
		if (d == null) throw new Bad("Deal not found");
		return d;
	}

	private JsonObject location(JsonObject m) {
		JsonObject r = pick(m, "mallName", "city", "name", "address", "telephone", "email", "latitude", "longitude");
		r.add("locationId", m.get("id"));
		r.add("mallId", m.get("id"));
		return r;
	}

	private JsonObject combo(JsonObject d) {
		JsonObject r = pick(d, "name", "price", "howToUse", "thingsToRemember");
		for (String k : new String[] {"itemId", "comboId", "dealId"}) r.add(k, d.get("id"));
		r.add("validity", d.get("toDate"));
		r.add("imageUrl", d.get("image"));
		return r;
	}

	private JsonObject storeItem(JsonObject o) { return pick(o, "id", "name", "subTitle", "image"); }

	private JsonObject blog(JsonObject o) { return pick(o, "title", "url", "logo"); }

	private JsonObject outlet(JsonObject req, String type, String... keys) {
		JsonObject o = find("outlets", "id", str(req, "storeId"));
		if (o == null || !s(o, "type").equals(type)) throw new Bad("Store not found");
		JsonObject r = new JsonObject();
		for (String k : keys) {
			String from = k.equals("storeImage") ? "image" : k.equals("menuImage") ? "menu" : k.equals("photo") ? "photos" : k;
			r.add(k, o.has(from) ? o.get(from) : k.equals("menuImage") || k.equals("photo") ? new JsonArray() : new JsonPrimitive(""));
		}
		return r;
	}

	private JsonObject home(JsonObject m) {
		String mall = s(m, "id");
		JsonObject h = new JsonObject();
		h.add("byl_first", m.get("bylCategories"));
		JsonArray brands = new JsonArray();
		for (JsonElement b : m.getAsJsonArray("bylBrands")) {
			JsonObject item = new JsonObject();
			item.add("brandName", b);
			item.add("url", find("brands", "brand", b.getAsString()).get("logo"));
			brands.add(item);
		}
		h.add("byl_second", brands);
		List<JsonObject> events = list("outlets", o -> s(o, "mall").equals(mall) && s(o, "type").equals("5"));
		JsonArray tiles = map(events, o -> tile(o));
		h.add("eventHomeImage", tiles.size() > 0 ? tiles.get(0) : new JsonObject());
		h.add("eventHomeBanner", tiles);
		JsonObject banner = new JsonObject();
		banner.add("imageUrl", m.get("banner"));
		h.add("banner", banner);
		h.add("movies", m.get("movies"));
		h.add("foods", map(list("outlets", o -> s(o, "mall").equals(mall) && s(o, "type").equals("2")), o -> tile(o)));
		List<JsonObject> blogs = list("blogs", o -> s(o, "mall").equals(mall));
		h.add("blogs", map(blogs.subList(0, Math.min(2, blogs.size())), this::blog));
		h.add("reads", map(blogs, o -> pick(o, "url", "logo")));
		return h;
	}

	private JsonObject tile(JsonObject outlet) {
		JsonObject t = pick(outlet, "id");
		t.add("url", outlet.get("image"));
		return t;
	}

	// ---- online shop ----

	private static final String[][] FILTERS = {{"brand", "Brand"}, {"color", "Colour"}, {"size", "Size"},
			{"material", "Material"}, {"price_range", "Price"}, {"discount_range", "Discount"}};

	private JsonObject productPage(String category, JsonObject filter, int page) {
		String gender = str(filter, "gender");
		List<JsonObject> base = list("products", p -> (category.isEmpty() || s(p, "category").equals(category))
				&& (gender.isEmpty() || s(p, "gender").equals(gender)));
		List<JsonObject> hits = new ArrayList<>();
		for (JsonObject p : base) {
			boolean keep = true;
			for (String[] f : FILTERS) {
				Set<String> wanted = csv(str(filter, f[0]));
				if (!wanted.isEmpty() && facets(p, f[0]).stream().noneMatch(wanted::contains)) keep = false;
			}
			if (keep) hits.add(p);
		}
		String sort = str(filter, "sort_on").isEmpty() ? "popular" : str(filter, "sort_on");
		Comparator<JsonObject> order;
		switch (sort) {
			case "popular": order = Comparator.comparingDouble(p -> -num(p, "popularity")); break;
			case "price_asc": order = Comparator.comparingDouble(p -> num(p, "effective")); break;
			case "price_dsc": order = Comparator.comparingDouble(p -> -num(p, "effective")); break;
			case "discount_dsc": order = Comparator.comparingDouble(p -> -discount(p)); break;
			case "latest": order = Comparator.comparingDouble(p -> -num(p, "added")); break;
			default: throw new Bad("Unknown sort " + sort);
		}
		hits.sort(order);
		int size = data.get("pageSize").getAsInt();
		int from = Math.min((page - 1) * size, hits.size());
		JsonArray items = new JsonArray();
		for (JsonObject p : hits.subList(from, Math.min(from + size, hits.size()))) {
			JsonObject item = new JsonObject();
			item.add("product_id", p.get("id"));
			item.addProperty("price_marked", money(num(p, "marked")));
			item.addProperty("price_effective", money(num(p, "effective")));
			item.add("brand_name", p.get("brand"));
			item.add("image", image(p, 1));
			items.add(item);
		}
		JsonArray groups = new JsonArray();
		for (String[] f : FILTERS) {
			Map<String, Integer> counts = new LinkedHashMap<>();
			for (JsonObject p : base) for (String v : facets(p, f[0])) counts.merge(v, 1, Integer::sum);
			if (f[0].endsWith("_range")) { // keep the configured order of the ranges
				Map<String, Integer> ordered = new LinkedHashMap<>();
				for (String r : strings(f[0].equals("price_range") ? "priceRanges" : "discountRanges")) if (counts.containsKey(r)) ordered.put(r, counts.get(r));
				counts = ordered;
			}
			Set<String> wanted = csv(str(filter, f[0]));
			JsonArray values = new JsonArray();
			for (Map.Entry<String, Integer> e : counts.entrySet()) {
				JsonObject v = new JsonObject();
				String[] r = e.getKey().split("-");
				v.addProperty("display", f[0].equals("price_range") ? "Rs. " + r[0] + " - " + r[1]
						: f[0].equals("discount_range") ? r[0] + "% - " + r[1] + "%" : e.getKey());
				v.addProperty("value", e.getKey());
				v.addProperty("count", String.valueOf(e.getValue()));
				v.addProperty("is_selected", wanted.contains(e.getKey()));
				values.add(v);
			}
			JsonObject key = new JsonObject();
			key.addProperty("name", f[0]);
			key.addProperty("display", f[1]);
			JsonObject g = new JsonObject();
			g.add("key", key);
			g.add("values", values);
			groups.add(g);
		}
		JsonObject pg = new JsonObject();
		pg.addProperty("has_next", hits.size() > page * size);
		JsonObject r = new JsonObject();
		r.add("page", pg);
		r.addProperty("results_found", items.size() > 0);
		r.add("items", items);
		r.add("filters", groups);
		r.add("sort_on", data.get("sortOptions"));
		return r;
	}

	/** The values a product offers for one filter key; ranges are the configured ones that hold it. */
	private List<String> facets(JsonObject p, String key) {
		List<String> out = new ArrayList<>();
		switch (key) {
			case "size": for (JsonElement e : p.getAsJsonArray("sizes")) out.add(e.getAsString()); break;
			case "price_range": case "discount_range":
				double v = key.equals("price_range") ? num(p, "effective") : discount(p);
				for (String r : strings(key.equals("price_range") ? "priceRanges" : "discountRanges")) {
					String[] b = r.split("-");
					if (v >= Double.parseDouble(b[0]) && v <= Double.parseDouble(b[1])) out.add(r);
				}
				break;
			default: out.add(s(p, key));
		}
		return out;
	}

	private JsonObject productDetail(String id) {
		JsonObject p = find("products", "id", id);
		if (p == null) throw new Bad("Product not found");
		JsonObject r = new JsonObject();
		r.add("product_name", p.get("name"));
		r.add("brand", p.get("brand"));
		r.addProperty("price_marked", money(num(p, "marked")));
		r.addProperty("price_effective", money(num(p, "effective")));
		r.addProperty("discount", discount(p) > 0 ? discount(p) + "% OFF" : "");
		r.addProperty("product_url", "https://shop.example.com/product/" + id);
		JsonObject logo = new JsonObject();
		logo.add("url", find("brands", "brand", s(p, "brand")).get("logo"));
		r.add("logo", logo);
		JsonArray images = new JsonArray();
		images.add(image(p, 1));
		images.add(image(p, 2));
		r.add("images", images);
		JsonArray sizes = new JsonArray();
		for (JsonElement e : p.getAsJsonArray("sizes")) {
			JsonObject sz = new JsonObject();
			sz.add("value", e);
			sizes.add(sz);
		}
		r.add("sizes", sizes);
		JsonElement chart = data.getAsJsonObject("sizeCharts").get(s(p, "category"));
		r.add("size_chart", chart != null ? chart : gson.fromJson("{\"sizes\":[],\"size_tip\":\"\"}", JsonObject.class));
		JsonObject note = new JsonObject();
		note.addProperty("title", "Style note");
		note.addProperty("text", s(p, "name") + " by " + s(p, "brand") + ", in " + s(p, "material").toLowerCase() + ".");
		JsonArray details = new JsonArray();
		for (String[] kv : new String[][] {{"Colour", "color"}, {"Material", "material"}, {"Brand", "brand"}}) {
			JsonObject d = new JsonObject();
			d.addProperty("key", kv[0]);
			d.add("value", p.get(kv[1]));
			details.add(d);
		}
		JsonObject spec = new JsonObject();
		spec.addProperty("title", "Product details");
		spec.add("details", details);
		JsonArray description = new JsonArray();
		description.add(note);
		description.add(spec);
		r.add("description", description);
		return r;
	}

	private JsonObject image(JsonObject p, int n) {
		JsonObject i = new JsonObject();
		i.addProperty("url", "/img/product-" + s(p, "id") + "-" + n + ".png");
		i.addProperty("aspect_ratio", "3:4");
		return i;
	}

	private long discount(JsonObject p) {
		return Math.round((num(p, "marked") - num(p, "effective")) * 100 / num(p, "marked"));
	}

	private static String money(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v); }

	// ---- small helpers ----

	private JsonObject ok(String message, JsonElement details) { return envelope("S00", message == null ? "Success" : message, details); }

	private JsonObject envelope(String code, String message, JsonElement details) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("message", message);
		if (details != null) o.add("details", details);
		return o;
	}

	private static String str(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
	}

	private static String s(JsonObject o, String k) { return str(o, k); }

	private static double num(JsonObject o, String k) { return o.get(k).getAsDouble(); }

	private static String need(JsonObject o, String k, String label) {
		String v = str(o, k);
		if (v.isEmpty()) throw new Bad(label + " is required");
		return v;
	}

	private static int positive(String v) {
		int n = Integer.parseInt(v);
		if (n < 1) throw new Bad("Invalid quantity");
		return n;
	}

	private static Set<String> csv(String v) {
		Set<String> out = new HashSet<>();
		for (String part : v.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
		return out;
	}

	private List<String> strings(String key) {
		List<String> out = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsString());
		return out;
	}

	private List<JsonObject> list(String key, Predicate<JsonObject> test) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(key)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
		return out;
	}

	private JsonObject find(String key, String field, String value) {
		List<JsonObject> l = list(key, o -> s(o, field).equals(value));
		return l.isEmpty() ? null : l.get(0);
	}

	private static JsonArray map(List<JsonObject> in, java.util.function.Function<JsonObject, JsonElement> f) {
		JsonArray out = new JsonArray();
		for (JsonObject o : in) out.add(f.apply(o));
		return out;
	}

	private static JsonObject pick(JsonObject o, String... keys) {
		JsonObject r = new JsonObject();
		for (String k : keys) if (o.has(k)) r.add(k, o.get(k));
		return r;
	}

	private String text(JsonElement e) { return gson.toJson(abs(e)); }

	/** Copies the tree with every image path ("/img/...") made absolute on this server. */
	private JsonElement abs(JsonElement e) {
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/")) {
			return new JsonPrimitive(baseUrl() + e.getAsString());
		}
		if (e.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement x : e.getAsJsonArray()) a.add(abs(x));
			return a;
		}
		if (e.isJsonObject()) {
			JsonObject o = new JsonObject();
			for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), abs(x.getValue()));
			return o;
		}
		return e;
	}

	/** A small placeholder PNG in one solid colour chosen by the image's path. */
	private static byte[] png(String path) throws IOException {
		BufferedImage img = new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 256f, 0.45f, 0.85f);
		for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}

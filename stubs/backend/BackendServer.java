/*
 * Stand-in for the app's backend server, which can't be had. It serves every path the app calls on
 * 127.0.0.1, keeps users, OTP transactions, questions, bookings, subscriptions, ratings, orders and
 * notifications in memory, and takes its content from data.json beside this file. No payment or
 * subscription is ever confirmed unless a test marks a user or phone as paid with setPaid.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter APP_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    /** Prefix of the login OTP SMS; the app reads the six digits that follow it. */
    private static final String LOGIN_OTP_PREFIX = "<#> Your login code is ";
    /** Where the update prompt sends the user; the app opens it in the store app, never fetches it. */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.bit.mintheinkha";

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private int lastId = 1000;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByUdid = new HashMap<>();
    private final List<Otp> otps = new ArrayList<>();
    private final Map<String, Question> questions = new LinkedHashMap<>();
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    /** KBZPay order id to what it pays for: "q:<question>", "b:<booking>" or "s:<user>:<weekday>:<channel>". */
    private final Map<String, String> orders = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private String networkPhone = "";
    private final Map<String, Integer> served = new HashMap<>();
    /** Astrologer id to (user id to that user's rating). */
    private final Map<String, Map<String, Float>> votes = new HashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final List<JsonObject> amuletOrders = new ArrayList<>();
    /** The number last logged in by phone: what the operator's header would name for this device. */
    private String devicePhone = "";

    private static final class Request {
        String path = "", rest = "", udid = "";
        JsonObject body = new JsonObject();
    }

    private static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class User {
        final String id;
        String phone = "", token = "";
        final JsonObject profile = new JsonObject();
        /** Weekday (1 Monday .. 7 Sunday) to {from, to, payment channel}. */
        final Map<Integer, String[]> subscriptions = new TreeMap<>();
        final Set<Integer> openedNotifications = new HashSet<>();

        User(String id) {
            this.id = id;
        }
    }

    private static final class Otp {
        String id, phone, user, code, sms, target;
        boolean used;
    }

    private static final class Question {
        String idx, user, type, name, phone, dob, day, location, question, kind, astroId, astroName,
                amount, paymentId, tarotId, date, isPayment = "0";
        /** The astrologer's answer; null until a test or the data file puts one here. */
        String answer;
        boolean deleted, notified, voted;
    }

    private static final class Booking {
        String idx, user, astroId, date, time, paymentId, name, phone, created;
        boolean paid, cancelled, ended;
    }

    private BackendServer(int port) throws IOException {
        data = loadData();
        for (JsonElement review : data.getAsJsonArray("reviews")) {
            reviews.add(review.getAsJsonObject());
        }
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP code last sent to this phone (any of 09..., 959..., 9...), or null. */
    public synchronized String lastOtp(String phone) {
        Otp otp = lastOtpFor(phone);
        return otp == null ? null : otp.code;
    }

    /** The whole SMS text of the OTP last sent to this phone, as the SMS retriever would hand it over. */
    public synchronized String lastOtpSms(String phone) {
        Otp otp = lastOtpFor(phone);
        return otp == null ? null : otp.sms;
    }

    /** The amulet orders taken so far, oldest first: {user_id, amulet, phone, ...}. */
    public synchronized List<JsonObject> amuletOrders() {
        return new ArrayList<>(amuletOrders);
    }

    /** How many requests this path has had. */
    public synchronized int served(String path) {
        return served.getOrDefault(path, 0);
    }

    /** Only tests call this: the app version the store offers (data.json's "version" until then). */
    public synchronized void setVersion(int version) {
        data.addProperty("version", version);
    }

    /** Only tests call this: the operator's network then names this phone (header enrichment); "" ends it. */
    public synchronized void setNetworkPhone(String number) {
        networkPhone = phone(number);
    }

    /** Only tests call this: payments and subscriptions of this user id or phone are then confirmed. */
    public synchronized void setPaid(String userOrPhone, boolean isPaid) {
        for (String key : new String[]{userOrPhone, phone(userOrPhone)}) {
            if (key == null || key.isEmpty()) {
                continue;
            }
            if (isPaid) {
                paid.add(key);
            } else {
                paid.remove(key);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        Object reply;
        int code = 200;
        try {
            Request request = parse(exchange);
            Function<Request, Object> route = route(request);
            synchronized (this) {
                served.merge(request.path, 1, Integer::sum);
                reply = route == null ? null : route.apply(request);
            }
            if (reply == null) {
                code = 404;
                reply = fail("No such path: " + request.path);
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = fail(String.valueOf(e));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw("application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.sendResponseHeaders(code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    /** Merges the query, a JSON or form body into one object; the udid comes from the Basic auth header. */
    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        addForm(request.body, exchange.getRequestURI().getRawQuery());
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.startsWith("{")) {
            try {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> request.body.add(e.getKey(), e.getValue()));
            } catch (RuntimeException ignored) {
                // not JSON after all: the fields stay as they are
            }
        } else {
            addForm(request.body, text);
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Basic ")) {
            try {
                request.udid = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":")[0];
            } catch (IllegalArgumentException ignored) {
                // not a Basic credential
            }
        }
        return request;
    }

    private static void addForm(JsonObject body, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            body.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /**
     * Picks the longest registered path that equals the request path, begins it (the rest, such as
     * "/589" or "/2", goes to rest) or ends it (for calls made relative to another base).
     */
    private Function<Request, Object> route(Request request) {
        String best = null;
        for (String path : routes.keySet()) {
            boolean match = request.path.equals(path) || request.path.startsWith(path + "/") || request.path.endsWith(path);
            if (match && (best == null || path.length() > best.length())) {
                best = path;
            }
        }
        if (best != null && request.path.startsWith(best + "/")) {
            request.rest = request.path.substring(best.length() + 1);
        }
        return best == null ? null : routes.get(best);
    }

    private static JsonObject loadData() throws IOException {
        InputStream resource = BackendServer.class.getResourceAsStream("data.json");
        try (Reader reader = resource != null ? new InputStreamReader(resource, StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- small helpers ----

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    private static JsonObject ok(String message) {
        return obj("status", 1, "message", message);
    }

    private static JsonObject fail(String message) {
        return obj("status", 0, "message", message);
    }

    /** A field as text, "" if absent. */
    private static String s(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString().trim() : "";
    }

    private static String first(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /** A Myanmar phone number reduced to its 9 or 10 digits after "09" / "959". */
    private static String phone(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        if (digits.startsWith("959") && digits.length() >= 11) {
            return digits.substring(2);
        }
        return digits.startsWith("09") ? digits.substring(1) : digits;
    }

    /** The operator of a phone number by its prefix, as the operators hand them out. */
    private static String operator(String number) {
        String digits = phone(number);
        if (digits.startsWith("97")) {
            return "telenor";
        }
        if (digits.startsWith("99")) {
            return "ooredoo";
        }
        return digits.startsWith("96") ? "mytel" : "mpt";
    }

    private String id() {
        return String.valueOf(++lastId);
    }

    private String img(String name) {
        return name == null || name.isEmpty() ? "" : baseUrl() + "/img/" + name + ".png";
    }

    private JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    private JsonObject find(String listKey, String field, String value) {
        for (JsonElement element : list(listKey)) {
            if (s(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String today() {
        return LocalDate.now().format(ISO_DAY);
    }

    /** Weekday of a dd/MM/yyyy date as Calendar numbers it (1 Sunday .. 7 Saturday), or 0. */
    private static int weekday(String dob) {
        try {
            // day/month/year as the forms show it, or year-month-day as the couple form sends it
            String[] parts = dob.trim().split("[/ -]");
            int year = parts[0].length() == 4 ? 0 : 2;
            return LocalDate.of(Integer.parseInt(parts[year]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2 - year])).getDayOfWeek().getValue() % 7 + 1;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private String weekdayName(int calendarDay) {
        return list("weekday_names").get(Math.floorMod(calendarDay - 1, 7)).getAsString();
    }

    // ---- users ----

    /** The caller: by user_id, fb_id or gplus_id in the request, else by the udid of its auth header. */
    private User user(Request request) {
        JsonObject body = request.body;
        String id = first(s(body, "user_id"), s(body, "fb_id"), s(body, "gplus_id"), userByUdid.get(request.udid));
        User user = users.computeIfAbsent(id, User::new);
        if (!id.isEmpty() && !request.udid.isEmpty()) {
            userByUdid.put(request.udid, id);
        }
        return user;
    }

    private boolean isPaid(User user, String number) {
        return paid.contains(user.id) || paid.contains(phone(number)) || paid.contains(phone(user.phone));
    }

    private JsonObject profile(User user) {
        JsonObject profile = user.profile.deepCopy();
        for (String key : new String[]{"name", "dob", "tob", "gender", "email", "fb_id", "gplus_id"}) {
            if (!profile.has(key)) {
                profile.addProperty(key, "");
            }
        }
        profile.addProperty("digital_id", "MTK-" + Math.abs(user.id.hashCode() % 1000000));
        profile.addProperty("is_subscribe", user.subscriptions.isEmpty() ? 0 : 1);
        return profile;
    }

    /** Copies the profile fields present in the request into the user. */
    private void updateProfile(User user, JsonObject body) {
        for (String key : new String[]{"name", "dob", "tob", "gender", "email", "fb_id", "gplus_id", "udid", "platform", "mcc", "mnc",
                "version", "android_version", "ph_brand", "ph_model"}) {
            if (!s(body, key).isEmpty()) {
                user.profile.addProperty(key, s(body, key));
            }
        }
    }

    private JsonObject loginReply(User user, String message) {
        boolean subscribed = !user.subscriptions.isEmpty();
        JsonObject popup = data.getAsJsonObject("popup");
        JsonArray profiles = new JsonArray();
        profiles.add(profile(user));
        return obj("status", 1, "message", message, "profile", profiles, "url", "",
                "subscription_status", subscribed ? 1 : 0,
                "subscription_message", subscribed ? "You receive the daily fortune." : s(popup, "message"),
                "subscription_image", img(s(popup, "image")));
    }

    // ---- OTP and payments ----

    private Otp issueOtp(String number, User user, String target, String prefix, String suffix) {
        Otp otp = new Otp();
        otp.id = "T" + id();
        otp.phone = phone(number);
        otp.user = user.id;
        otp.target = target;
        otp.code = String.format("%06d", random.nextInt(1000000));
        otp.sms = prefix + otp.code + suffix;
        otps.add(otp);
        if (!otp.phone.isEmpty() && user.phone.isEmpty()) {
            user.phone = otp.phone;
        }
        return otp;
    }

    private Otp lastOtpFor(String number) {
        for (int i = otps.size() - 1; i >= 0; i--) {
            if (otps.get(i).phone.equals(phone(number))) {
                return otps.get(i);
            }
        }
        return null;
    }

    /** The latest unused OTP matching each of the given non-empty criteria. */
    private Otp pendingOtp(String transactionId, String number, String userId, String targetPrefix) {
        for (int i = otps.size() - 1; i >= 0; i--) {
            Otp otp = otps.get(i);
            if (!otp.used && (transactionId.isEmpty() || otp.id.equals(transactionId)) && (number.isEmpty() || otp.phone.equals(phone(number)))
                    && (userId.isEmpty() || otp.user.equals(userId)) && otp.target.startsWith(targetPrefix)) {
                return otp;
            }
        }
        return null;
    }

    /** 1 paid, 0 code right but not paid, -1 wrong code, -2 nothing pending. */
    private int confirmOtp(Otp otp, String code) {
        if (otp == null) {
            return -2;
        }
        if (!otp.code.equals(code.trim())) {
            Question question = questions.get(otp.target.substring(2));
            if (otp.target.startsWith("q:") && question != null) {
                question.isPayment = "2";
            }
            return -1;
        }
        otp.used = true;
        return settle(otp.target, users.computeIfAbsent(otp.user, User::new), otp.phone) ? 1 : 0;
    }

    private JsonObject otpReply(int result, String paidMessage) {
        switch (result) {
            case 1:
                return ok(paidMessage);
            case 0:
                return fail("The code is right, but the payment was not made: the balance is not enough.");
            case -1:
                return fail("The code is not right. Please try again.");
            default:
                return fail("There is no code waiting. Please ask for a new one.");
        }
    }

    /** Applies a confirmed payment to what it pays for; false while the payer has not paid. */
    private boolean settle(String target, User user, String number) {
        if (target == null || !isPaid(user, number)) {
            return false;
        }
        String[] parts = target.split(":");
        if (parts[0].equals("q") && questions.containsKey(parts[1])) {
            Question question = questions.get(parts[1]);
            question.isPayment = "1";
        } else if (parts[0].equals("b") && bookings.containsKey(parts[1])) {
            bookings.get(parts[1]).paid = true;
        } else if (parts[0].equals("s")) {
            subscribe(users.computeIfAbsent(parts[1], User::new), Integer.parseInt(parts[2]), parts[3], 30);
        }
        return true;
    }

    private String order(String target) {
        String orderId = "MTK" + id();
        orders.put(orderId, target);
        return orderId;
    }

    private String paymentName(String paymentId) {
        JsonObject payment = find("payments", "idx", paymentId);
        return payment == null ? "the chosen payment" : s(payment, "name");
    }

    /**
     * The reply to a new question, repayment or booking, by payment channel: an OTP for the
     * operator bills, an order for KBZPay, a transaction for ooredoo, instructions otherwise.
     */
    private JsonObject payReply(String target, String idx, String paymentId, String promo, String number, String amount, User user, boolean repay) {
        JsonObject reply = ok("");
        reply.addProperty("idx", idx);
        if (paymentId.isEmpty() || paymentId.equals("0") || paymentId.equals("636363")) {
            if (!settle(target, user, number)) {
                return fail(promo.isEmpty() ? "Choose a payment method or enter a promo code." : "The promo code " + promo + " is not valid.");
            }
            reply.addProperty("message", "The promo code was accepted.");
        } else if (paymentId.equals("77777") || repay && paymentId.equals("99999")) {
            String prefix = repay ? "<#> Your payment code is " : "";
            Otp otp = issueOtp(number, user, target, prefix, repay ? "" : " is your MPT payment code.");
            reply.addProperty("message", repay ? prefix : "Enter the code sent by SMS to " + number + " to pay " + amount + " Ks.");
            reply.addProperty("transaction_id", otp.id);
            reply.addProperty("code", "0");
            reply.addProperty("otp_text_one", "");
            reply.addProperty("otp_text_two", " is your MPT payment code.");
            reply.addProperty("sendernumber", "1234");
        } else if (paymentId.startsWith("8888")) {
            reply.addProperty("transaction_id", "T" + id());
            reply.addProperty("message", "Confirm the payment of " + amount + " Ks on your ooredoo phone.");
        } else if (paymentId.equals("22222")) {
            String orderId = order(target);
            reply.addProperty("merch_order_id", orderId);
            reply.addProperty("kbz_url", baseUrl() + "/page/kbzpay?order=" + orderId);
            reply.addProperty("message", "Pay " + amount + " Ks with KBZPay, order " + orderId + ".");
            reply.addProperty("OrderInfo", "merch_order_id=" + orderId + "&total_amount=" + amount);
            reply.addProperty("status", 4);
        } else {
            reply.addProperty("message", "Received. Pay " + amount + " Ks with " + paymentName(paymentId) + "; it goes ahead once the payment is confirmed.");
        }
        return reply;
    }

    // ---- questions ----

    private JsonObject questionJson(Question question) {
        JsonArray amulets = list("amulets").get(Integer.parseInt(question.idx) % list("amulets").size()).getAsJsonObject().getAsJsonArray("items");
        JsonObject amulet = amulets.get(0).getAsJsonObject();
        boolean answered = question.answer != null;
        return obj("idx", question.idx, "name", question.name, "phone", question.phone, "dob", question.dob, "day", question.day,
                "location", question.location, "question", question.question, "question_type", question.kind, "question_date", question.date,
                "astro_id", question.astroId, "astro_name", question.astroName, "amount", question.amount, "payment_id", question.paymentId,
                "is_qtype", question.type,
                "is_payment", question.isPayment, "is_anaswer", answered ? "1" : "0", "is_delete", "1",
                "answer_text", answered ? question.answer : "", "astro_audio", answered ? "Answer from " + question.astroName : "",
                "audio", answered ? baseUrl() + "/audio/answer_" + question.idx + ".wav" : "",
                "vote_title", "How was the answer?", "feed_title", "Tell the astrologer what you think", "votingon_off", question.voted ? "1" : "0",
                "yatayar_img", answered ? img(s(amulet, "img")) : "", "yatayar_text", "A remedy for you: " + s(amulet, "summary"),
                "amulet_name", s(amulet, "name"), "amulet_price", s(amulet, "price"), "delivery_price", s(data, "delivery_price"));
    }

    /** Only tests call this: the astrologer answers a stored question; its audio is then served too. */
    public synchronized void answer(String questionIdx, String text) {
        questions.get(questionIdx).answer = text;
    }

    private Question newQuestion(Request request, String type) {
        JsonObject body = request.body;
        User user = user(request);
        Question question = new Question();
        question.idx = id();
        question.user = user.id;
        question.type = first(type, s(body, "type"), "1");
        question.name = s(body, "name");
        question.phone = s(body, "phone");
        question.dob = s(body, "dob").isEmpty() && !s(body, "mm_year").isEmpty()
                ? s(body, "mm_day") + "/" + s(body, "mm_month") + "/" + s(body, "mm_year") + " (Myanmar)" : s(body, "dob");
        question.day = s(body, "day");
        question.location = s(body, "location");
        question.question = first(s(body, "question"), s(body, "question_detail"));
        String[] kinds = {"", "Question", "Baby naming", "Business naming", "Good day", "Tarot"};
        question.kind = first(s(body, "question_type"), kinds[Math.min(Integer.parseInt(question.type), 5)]);
        question.astroId = s(body, "astro_id");
        JsonObject astrologer = find("astrologers", "idx", question.astroId);
        question.astroName = first(s(body, "astro_name"), astrologer == null ? "Your astrologer" : s(astrologer, "name"));
        question.amount = first(s(body, "price"), s(data.getAsJsonObject("question_prices"), question.type));
        question.paymentId = s(body, "payment_id");
        question.tarotId = s(body, "tarot_id");
        question.date = LocalDateTime.now().format(APP_DAY) + "/" + LocalTime.now().format(CLOCK);
        questions.put(question.idx, question);
        if (user.phone.isEmpty()) {
            user.phone = phone(question.phone);
        }
        return question;
    }

    private Object ask(Request request, String type) {
        Question question = newQuestion(request, type);
        return payReply("q:" + question.idx, question.idx, question.paymentId, s(request.body, "promo_code"), question.phone, question.amount,
                users.get(question.user), false);
    }

    private Question question(Request request) {
        return questions.get(first(s(request.body, "question_id"), s(request.body, "question_idx")));
    }

    // ---- subscriptions ----

    private void subscribe(User user, int day, String channel, int days) {
        user.subscriptions.put(day, new String[]{today(), LocalDate.now().plusDays(days).format(ISO_DAY), channel});
    }

    private JsonArray subscriptionRows(User user) {
        JsonArray rows = new JsonArray();
        user.subscriptions.forEach((day, sub) -> rows.add(obj("idx", String.valueOf(day), "user_id", user.id, "fb_id", s(user.profile, "fb_id"),
                "gplus_id", s(user.profile, "gplus_id"), "service_type", day, "day", weekdayName(day % 7 + 1), "status", "1")));
        return rows;
    }

    /** Not subscribed: status "0"; paid but no weekday chosen yet: newcode "1"; else status "1". */
    private Object checkSubscription(Request request) {
        User user = user(request);
        boolean subscribed = !user.subscriptions.isEmpty();
        boolean chooseDay = !subscribed && isPaid(user, s(request.body, "phone"));
        return obj("status", subscribed || chooseDay ? "1" : "0", "newcode", chooseDay ? "1" : "0", "title", "Daily fortune",
                "message", subscribed ? "You are subscribed." : chooseDay ? "Choose the day of your daily fortune." : "You have not subscribed yet.",
                "result_array", subscriptionRows(user));
    }

    private int subscriptionDay(JsonObject body) {
        String day = s(body, "day");
        return day.matches("[1-7]") ? Integer.parseInt(day) : LocalDate.now().getDayOfWeek().getValue();
    }

    private Object unsubscribe(Request request) {
        User user = user(request);
        String[] removed = user.subscriptions.remove(subscriptionDay(request.body));
        return removed == null ? fail("You are not subscribed on that day.") : ok("You are unsubscribed. You will not be charged from tomorrow.");
    }

    // ---- astrologers and bookings ----

    private float rating(JsonObject astrologer) {
        Map<String, Float> given = votes.getOrDefault(s(astrologer, "idx"), Map.of());
        float count = astrologer.get("rating_count").getAsFloat() + given.size();
        float sum = astrologer.get("rating").getAsFloat() * astrologer.get("rating_count").getAsFloat();
        for (float vote : given.values()) {
            sum += vote;
        }
        return Math.round(sum / count * 10) / 10f;
    }

    private JsonArray astrologyList() {
        JsonArray result = new JsonArray();
        int order = 0;
        for (JsonElement element : list("astrologers")) {
            JsonObject a = element.getAsJsonObject();
            result.add(obj("idx", s(a, "idx"), "name", s(a, "name"), "profile", img(s(a, "image")), "profile_img", img(s(a, "image")),
                    "image", img(s(a, "image")), "bg_ing", img("bg_" + s(a, "image")), "order", ++order, "price_msg", s(a, "price_msg"),
                    "rating", String.valueOf(rating(a)), "is_busy", a.get("is_busy").getAsInt(), "busy_msg", s(a, "busy_msg")));
        }
        return result;
    }

    private JsonObject bookingJson(Booking booking) {
        JsonObject astrologer = find("astrologers", "idx", booking.astroId);
        int status = booking.cancelled ? 4 : booking.ended ? 2 : booking.paid ? 3 : 1;
        String[] messages = {"", "Waiting for payment", "The call has ended", "Paid. Join at the booked time", "Cancelled"};
        return obj("booking_id", booking.idx, "astro_name", astrologer == null ? "" : s(astrologer, "name"),
                "astro_img", astrologer == null ? "" : img(s(astrologer, "image")),
                "astro_rating", astrologer == null ? "" : String.valueOf(rating(astrologer)),
                "booking_create_date", booking.created.substring(0, 10), "booking_create_time", booking.created.substring(11),
                "booking_date", booking.date, "booking_time", booking.time, "name", booking.name, "price", astrologer == null ? "" : s(astrologer, "price_msg"),
                "is_payment", booking.paid ? 1 : 0, "payment_id", booking.paymentId, "booking_status", status, "status_msg", messages[status]);
    }

    private boolean slotTaken(String astroId, String date, String time) {
        for (Booking booking : bookings.values()) {
            if (!booking.cancelled && booking.astroId.equals(astroId) && booking.date.equals(date) && booking.time.equals(time)) {
                return true;
            }
        }
        return false;
    }

    // ---- readings ----

    /** This week's reading for a weekday, numbered as the app numbers weeks (Sunday belongs to the next one). */
    private JsonObject weeklyRow(int day, String who) {
        Calendar calendar = Calendar.getInstance(Locale.UK);
        int week = calendar.get(Calendar.WEEK_OF_YEAR) + (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 1 : 0);
        JsonObject reading = list("weekly").get(Math.floorMod(day - 1 + week, 7)).getAsJsonObject();
        return obj("idx", week + "-" + day, "week_of_year", String.valueOf(week), "day", String.valueOf(day),
                "title", who + weekdayName(day) + " born, week " + week, "description", s(reading, "description"), "yatayar", s(reading, "yatayar"));
    }

    private static byte[] png(String name) {
        int size = 96;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                rows.write(rgb >> 16 & 0xff);
                rows.write(rgb >> 8 & 0xff);
                rows.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[rows.size()];
        byte[] compressed = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", compressed);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(content);
        out.writeBytes(ByteBuffer.allocate(4).putInt(content.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(content);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One second of a soft tone whose pitch depends on the name: 8 kHz, 16-bit mono PCM. */
    private static byte[] wav(String name) {
        int rate = 8000;
        double pitch = 330 + Math.abs(name.hashCode() % 300);
        ByteBuffer buffer = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * 2);
        for (int i = 0; i < rate; i++) {
            buffer.putShort((short) (Math.sin(2 * Math.PI * pitch * i / rate) * 6000));
        }
        return buffer.array();
    }

    // ---- routes ----

    private void on(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    /** Every pref key the app reads for a URL, with the path this server serves it on. */
    private static final String[][] URL_KEYS = {
            {"homepage_ads", "/slider/homepage_ads"}, {"slider_homepage", "/slider/homepage"}, {"slider_amulet", "/slider/asaung"},
            {"user_info", "/weekly/summary"}, {"mpthe_login", "/he_mpt/mpt_msisdn"}, {"telhe_login", "/msisdn_check/json"},
            {"version_update", "/type/version_update"}, {"price", "/price/get_price"}, {"question_type", "/type/get_question_type"},
            {"fcn_token", "/fcn_token/get_fcn_token"}, {"device_token_link", "/subscribe_code/device_token"}, {"already_sub_he", "/already_sub_he/get_he"}, {"login_link", "/user_profile/login"},
            {"is_mpt_phone_or_not", "/phone_login/check_phone"}, {"user_profile_info", "/user_profile/user_info"},
            {"profile_link", "/user_profile/profile"}, {"ph_json", "/mpt_he/msisdn_json"}, {"otp_log", "/log/otp_log"},
            {"click_log", "/log/click_log"}, {"answer_detail_log", "/log/answer_detail_log"},
            {"asking_question", "/mtk_question/general_question"}, {"asking_babyname", "/mtk_question/baby_naming"},
            {"asking_businessname", "/mtk_question/business_naming"}, {"asking_gooday", "/mtk_question/gooday_choosing"},
            {"tarot_question", "/tarot_baydin/tarot_card_question"}, {"request_otp_telenor", "/telenor_otp_payment/request_otp_telenor"},
            {"telenor_verify", "/telenor_otp_payment/telenor_verify"}, {"ooredoo_verify", "/ooredoo_payment/ooredoo_verify"},
            {"verify_otp_telenor", "/telenor_otp_payment/verify_otp_telenor"}, {"confirm_kbz", "/mtk_question/confirm_kbz_query_order"},
            {"answer3", "/question/answer3"}, {"answer_delete", "/question/answer_delete"}, {"answer_detail", "/question/answer_detail"},
            {"yatayar_order", "/answer/question_yatayar_order"}, {"feedback", "/feedback/user_feedback"}, {"answer_noti", "/question/noti_alert"},
            {"repayment", "/repayquestion/repayment_check"}, {"repay_telenor_verify", "/repayquestion/repay_verify"},
            {"repay_mpt_verify", "/repayquestion/repay_verify_mpt"}, {"payment", "/payment/get_payment"}, {"repay_payment", "/payment/get_repayment"},
            {"question_userguide", "/question/get_question_user_guide"}, {"matephat", "/matephat/matephat_baydin"},
            {"otheruser_link", "/weekly/friend_profile"}, {"yearly_link", "/weekly/yearly"}, {"tarot_list", "/tarot_baydin/tarot_card_list"},
            {"astrologer_by_type", "/astrologer_profile/astrologer_list_by_type"}, {"astrologer_detail", "/astrologer_profile/astrologer_detail"},
            {"rating", "/astrologer_profile/get_rating"}, {"astro_review", "/feedback/astro_review"},
            {"astrologer_profile_name", "/astrologer_profile/get_astrologer_profile_name"}, {"book_astro", "/booking/astrologer_list"},
            {"astro_schedule", "/booking/schedule_date"}, {"book_payment", "/booking/get_payment_method"}, {"create_book", "/booking/live_booking"},
            {"book_cancle", "/booking/cancle_booking"}, {"book_list", "/booking/booking_list"}, {"client_token", "/booking/client_join_call"},
            {"end_invite_call", "/booking/end_invite_call"}, {"kbz_sub_check", "/kbz_subscription/check_subscription"},
            {"check_subscription", "/mpt_subscription/check_subscription"}, {"unsubscribe", "/mpt_subscription/unsubscribe"},
            {"kbz_unsub", "/kbz_subscription/unsubscribe"}, {"unsubscribe_all", "/unsubscribe_all/app_unsubscribe_all"},
            {"kbz_sub_info", "/kbz_subscription/sub_info"}, {"kbz_sub_content", "/kbz_subscription/sub_user_content"},
            {"request_otp", "/mpt_subscription/request_otp"}, {"confirm_otp", "/mpt_subscription/confirm_otp"},
            {"already_sub_otp_verify", "/already_subscribe/verify_otp"},
            {"he_popup", "/he_mpt/sub_ads"}, {"sub_package", "/kbz_subscription/get_package"}, {"kbz_subscribe", "/kbz_subscription/do_subscribe"},
            {"sub_otp_verify", "/kbz_subscription/verify_sub_otp"}, {"sub_payment", "/kbz_subscription/payment_list"},
            {"choose_sub_service_type", "/kbz_subscription/choose_sub_service_type"}, {"audio_log", "/daily_baydin/get_audio_openlog"},
            {"category_list", "/articles/article_category_list"}, {"article_category", "/articles/article_bycate_id"},
            {"article_detail", "/articles/article_detail"}, {"amulet_list", "/type/amulet_by_category"}, {"amulet_order", "/answer/amulet_order_form"},
            {"noti_list", "/fcn_token/notification_list"}, {"noti_detail", "/fcn_token/noti_detail"},
            {"about", "/page/about"}, {"privacy_policy", "/page/privacy"}, {"base_url", "/"},
            {"subscription_unsub_url", "/subscription/"}};

    private void registerRoutes() {
        on("/central_v2", r -> {
            JsonObject settings = new JsonObject();
            for (String[] key : URL_KEYS) {
                settings.addProperty(key[0], baseUrl() + key[1]);
            }
            data.getAsJsonObject("texts").entrySet().forEach(e -> settings.add(e.getKey(), e.getValue()));
            settings.addProperty("version", String.valueOf(data.get("version").getAsInt()));
            settings.addProperty("new_version", String.valueOf(data.get("version").getAsInt()));
            return obj("weekly_link", baseUrl() + "/weekly/weekly_baydin", "noti_click_log", baseUrl() + "/weekly/noti_click_log",
                    "config_interval", data.get("config_interval").getAsInt(), "settings", settings);
        });
        on("/img", r -> new Raw("image/png", png(r.rest.replace(".png", ""))));
        on("/audio", r -> new Raw("audio/wav", wav(r.rest)));
        on("/page", r -> new Raw("text/html; charset=utf-8", ("<html><body>" + first(s(data.getAsJsonObject("pages"), r.rest.split("/")[0]), r.rest)
                + (s(r.body, "order").isEmpty() ? "" : "<p>Order " + s(r.body, "order") + "</p>") + "</body></html>").getBytes(StandardCharsets.UTF_8)));

        // home
        on("/slider/homepage_ads", r -> {
            JsonArray ads = withImage(list("splash_ads"), "image");
            return obj("status", 1, "slider", List.of(ads.get(LocalDate.now().getDayOfYear() % ads.size())));
        });
        on("/slider/homepage", r -> {
            JsonArray slides = withImage(list("home_sliders"), "image");
            slides.forEach(slide -> slide.getAsJsonObject().addProperty("url", s(slide.getAsJsonObject(), "url").replaceFirst("^/", baseUrl() + "/")));
            return obj("status", 1, "slider", slides);
        });
        on("/slider/asaung", r -> {
            List<JsonObject> slider = new ArrayList<>();
            list("amulet_sliders").forEach(e -> slider.add(obj("image", img(e.getAsString()))));
            return obj("status", 1, "slider", slider);
        });
        on("/weekly/summary", r -> {
            User user = user(r);
            int day = weekday(s(user.profile, "dob"));
            return day == 0 ? fail("Fill in your birth date to see your week.")
                    : obj("status", 1, "name", first(s(user.profile, "name"), "Friend"), "text", s(weeklyRow(day, ""), "description"));
        });
        // Header enrichment needs the operator's network, which never reaches this machine unless a
        // test stands in for it with setNetworkPhone.
        Function<Request, Object> noHeaderEnrichment = r -> fail("The phone number could not be detected on this network.");
        Function<String, Function<Request, Object>> headerEnrichment = carrier -> r -> !networkPhone.isEmpty() && operator(networkPhone).equals(carrier)
                ? obj("status", 1, "message", "", "phone", "0" + networkPhone) : noHeaderEnrichment.apply(r);
        on("/he_mpt/mpt_msisdn", headerEnrichment.apply("mpt"));
        on("/msisdn_check/json", headerEnrichment.apply("telenor"));
        on("/already_sub_he/get_he", noHeaderEnrichment);
        on("/mpt_he/msisdn_json", r -> {
            // A GET (the others tab) carries no ids: it gets this device's number.
            String number = r.body.size() > 0 ? user(r).phone : devicePhone;
            return obj("status", number.isEmpty() ? 0 : 1, "ph", number.isEmpty() ? "" : "0" + number, "phone", number.isEmpty() ? "" : "0" + number);
        });
        on("/type/version_update", r -> {
            String[] parts = r.rest.split("/");
            int current = data.get("version").getAsInt();
            int asked = parts[parts.length - 1].matches("\\d+") ? Integer.parseInt(parts[parts.length - 1]) : current;
            return obj("status", asked < current ? 1 : 0, "store_link", asked < current ? STORE_LINK : "", "direct_download_link", "");
        });
        on("/price/get_price", r -> obj("status", 1, "result_array", list("prices")));
        on("/type/get_question_type", r -> obj("status", 1, "result_array", list("question_types")));
        on("/fcn_token/get_fcn_token", r -> {
            user(r).token = s(r.body, "token");
            return ok("Saved");
        });
        on("/subscribe_code/device_token", r -> {
            user(r).token = s(r.body, "device_token");
            return ok("Saved");
        });
        Function<Request, Object> logged = r -> ok("Logged");
        for (String path : new String[]{"/weekly/noti_click_log", "/log/otp_log", "/log/click_log", "/log/answer_detail_log",
                "/daily_baydin/get_audio_openlog"}) {
            on(path, logged);
        }

        // login and profile
        on("/user_profile/login", r -> {
            User user = user(r);
            updateProfile(user, r.body);
            return loginReply(user, "Logged in");
        });
        on("/user_profile/register", r -> {
            User user = user(r);
            updateProfile(user, r.body);
            return loginReply(user, "Registered");
        });
        on("/phone_login/check_phone", r -> {
            String number = s(r.body, "phone");
            if (phone(number).length() < 9) {
                return fail("Enter a valid phone number.");
            }
            if (!operator(number).equals("mpt")) {
                return fail("Phone login works with MPT numbers only.");
            }
            User user = users.computeIfAbsent("ph" + phone(number), User::new);
            user.phone = phone(number);
            Otp otp = issueOtp(number, user, "login", LOGIN_OTP_PREFIX, "");
            return obj("status", 1, "message", "Enter the code sent to 0" + phone(number), "transaction_id", otp.id, "otp_message", LOGIN_OTP_PREFIX);
        });
        on("/phone_login/verify_otp", r -> {
            Otp otp = pendingOtp(s(r.body, "transaction_id"), s(r.body, "phone"), "", "login");
            if (otp == null) {
                return obj("status", 2, "message", "The code has expired. Please ask for a new one.");
            }
            if (!otp.code.equals(s(r.body, "otp_code"))) {
                return fail("The code is not right. Please try again.");
            }
            otp.used = true;
            User user = users.get(otp.user);
            user.profile.addProperty("gplus_id", user.id);
            devicePhone = user.phone;
            if (!r.udid.isEmpty()) {
                userByUdid.put(r.udid, user.id);
            }
            return loginReply(user, "Logged in");
        });
        on("/user_profile/user_info", r -> obj("status", 1, "profile", profile(user(r))));
        on("/user_profile/profile", r -> {
            User user = user(r);
            updateProfile(user, r.body);
            return loginReply(user, "Saved");
        });

        // questions and answers
        on("/mtk_question/general_question", r -> ask(r, "1"));
        on("/mtk_question/baby_naming", r -> ask(r, "2"));
        on("/mtk_question/business_naming", r -> ask(r, "3"));
        on("/mtk_question/gooday_choosing", r -> ask(r, "4"));
        on("/tarot_baydin/tarot_card_question", r -> ask(r, "5"));
        on("/telenor_otp_payment/request_otp_telenor", r -> {
            if (phone(s(r.body, "phone")).length() < 9) {
                return fail("");
            }
            Question question = newQuestion(r, r.body.has("tarot_id") && !s(r.body, "tarot_id").isEmpty() ? "5" : "");
            String prefix = "<#> Your ATOM payment code is ";
            Otp otp = issueOtp(question.phone, users.get(question.user), "q:" + question.idx, prefix, "");
            return obj("status", 1, "message", prefix, "transaction_id", otp.id, "idx", question.idx, "utilinkid", "U" + question.idx);
        });
        Function<Request, Object> verifyQuestionOtp = r -> {
            User user = user(r);
            String transactionId = s(r.body, "tran_id");
            Otp otp = pendingOtp(transactionId, transactionId.isEmpty() ? s(r.body, "phone") : "", transactionId.isEmpty() ? user.id : "", "q:");
            return otpReply(confirmOtp(otp, s(r.body, "otp_code")), "Paid. Your question goes to the astrologer now.");
        };
        on("/telenor_otp_payment/telenor_verify", verifyQuestionOtp);
        on("/ooredoo_payment/ooredoo_verify", verifyQuestionOtp);
        on("/telenor_otp_payment/verify_otp_telenor", verifyQuestionOtp);
        on("/repayquestion/repay_verify", verifyQuestionOtp);
        on("/repayquestion/repay_verify_mpt", verifyQuestionOtp);
        on("/api_call.php", verifyQuestionOtp);
        on("/mpt_payment/verify_otp", r -> {
            User user = user(r);
            String id = s(r.body, "question_id");
            Otp otp = pendingOtp("", "", "", (bookings.containsKey(id) ? "b:" : "q:") + id);
            int result = confirmOtp(otp == null ? pendingOtp("", s(r.body, "phone"), user.id, "") : otp, s(r.body, "otp_code"));
            JsonObject reply = otpReply(result, "Paid. Thank you.");
            reply.addProperty("status", result == 1 ? 1 : result == -1 ? 3 : 0);
            return reply;
        });
        Function<Request, Object> confirmKbz = r -> {
            String target = orders.get(s(r.body, "merch_order_id"));
            if (target == null) {
                return fail("There is no such KBZPay order.");
            }
            String[] parts = target.split(":");
            String payer = parts[0].equals("q") ? questions.get(parts[1]).user : parts[0].equals("b") ? bookings.get(parts[1]).user : parts[1];
            return settle(target, users.computeIfAbsent(payer, User::new), "") ? ok("The KBZPay payment was received. Thank you.")
                    : fail("The KBZPay payment has not been received yet.");
        };
        on("/mtk_question/confirm_kbz_query_order", confirmKbz);
        on("/question/confirm_kbz_query_order", confirmKbz);
        on("/repayquestion/repayment_check", r -> {
            Question question = question(r);
            if (question == null) {
                return fail("There is no such question.");
            }
            question.paymentId = s(r.body, "payment_id");
            return payReply("q:" + question.idx, question.idx, question.paymentId, "", first(s(r.body, "phone"), question.phone), question.amount,
                    users.computeIfAbsent(question.user, User::new), true);
        });
        on("/question/answer3", r -> {
            User user = user(r);
            List<JsonObject> list = new ArrayList<>();
            questions.values().stream().filter(q -> q.user.equals(user.id) && !q.deleted).forEach(q -> list.add(0, questionJson(q)));
            return obj("status", 1, "message", list.size() == 0 ? "No questions yet." : "", "question", list);
        });
        on("/question/answer_detail", r -> {
            Question question = question(r);
            if (question == null || question.deleted) {
                return fail("There is no such question.");
            }
            return obj("status", 1, "message", "", "question", List.of(questionJson(question)));
        });
        on("/question/answer_delete", r -> {
            Question question = question(r);
            if (question == null || !question.user.equals(user(r).id)) {
                return fail("There is no such question.");
            }
            question.deleted = true;
            return ok("Deleted");
        });
        on("/question/noti_alert", r -> {
            User user = user(r);
            JsonArray ready = new JsonArray();
            for (Question question : questions.values()) {
                if (question.user.equals(user.id) && question.answer != null && !question.notified && !question.deleted) {
                    question.notified = true;
                    ready.add(obj("idx", question.idx, "message", question.astroName + " has answered your question."));
                }
            }
            return obj("status", ready.size() > 0 ? 1 : 0, "result_array", ready);
        });
        on("/feedback/user_feedback", r -> {
            User user = user(r);
            Question question = question(r);
            if (question == null) {
                return fail("There is no such question.");
            }
            question.voted = true;
            reviews.add(obj("astro_id", question.astroId, "name", first(s(user.profile, "name"), question.name), "location", question.location,
                    "feedback", first(s(r.body, "feedback"), s(r.body, "voting_count") + " stars"), "date", today()));
            return ok("Thank you for your feedback.");
        });
        on("/answer/question_yatayar_order", r -> {
            Question question = question(r);
            if (question == null) {
                return fail("There is no such question.");
            }
            JsonObject order = questionJson(question);
            amuletOrders.add(obj("user_id", user(r).id, "question_id", question.idx, "amulet", s(order, "amulet_name"), "phone", question.phone));
            return ok("Your order of <b>" + s(order, "amulet_name") + "</b> (" + s(order, "amulet_price") + " and " + s(order, "delivery_price")
                    + " delivery) is taken. We will call " + question.phone + ".");
        });
        Function<Request, Object> payments = r -> {
            JsonArray result = withImage(list("payments"), "image");
            // ooredoo billing takes no tarot questions
            result.asList().removeIf(payment -> r.rest.endsWith("tarot") && s(payment.getAsJsonObject(), "idx").equals("88888"));
            return obj("status", 1, "result_array", result);
        };
        on("/payment/get_payment", payments);
        on("/payment/get_repayment", payments);
        on("/booking/get_payment_method", payments);
        on("/question/get_question_user_guide", r -> {
            JsonObject guide = data.getAsJsonObject("guide");
            return obj("status", 1, "message", s(guide, "note"), "note", s(guide, "note"), "result_array", withImage(guide.getAsJsonArray("steps"), "image"));
        });
        on("/tarot_baydin/tarot_card_list", r -> obj("status", 1, "tarort_message", s(data, "tarot_message"),
                "cards", withImage(list("tarot_cards"), "image")));

        // readings
        on("/weekly/weekly_baydin", r -> {
            User user = user(r);
            int day = weekday(s(user.profile, "dob"));
            JsonArray rows = new JsonArray();
            for (int d = 1; d <= 7; d++) {
                if (day == 0 || d == day) {
                    rows.add(weeklyRow(d, ""));
                }
            }
            return obj("status", 1, "result_array", rows);
        });
        on("/weekly/yearly", r -> {
            // last year's, this year's and next year's reading for the weekday of birth and age
            int day = s(r.body, "day").matches("[1-7]") ? Integer.parseInt(s(r.body, "day")) : 1;
            int age = s(r.body, "age").matches("\\d+") ? Integer.parseInt(s(r.body, "age")) : 1;
            JsonArray rows = new JsonArray();
            for (int year = age - 1; year <= age + 1; year++) {
                rows.add(obj("day", String.valueOf(day), "age", String.valueOf(year), "description", list("yearly").get(Math.floorMod(day - 1 + year, 7)).getAsString(),
                        "yatayar", s(list("weekly").get(Math.floorMod(day + year, 7)).getAsJsonObject(), "yatayar")));
            }
            return obj("status", 1, "result_array", rows);
        });
        on("/weekly/friend_profile", r -> {
            int day = !s(r.body, "dob").isEmpty() ? weekday(s(r.body, "dob")) : s(r.body, "day").matches("[1-7]") ? Integer.parseInt(s(r.body, "day")) : 0;
            if (day == 0) {
                return fail("Fill in a birth date or a birth day.");
            }
            String who = (s(r.body, "name_title") + " " + s(r.body, "name")).trim() + ", ";
            JsonObject row = weeklyRow(day, who);
            if (s(r.body, "type").equals("year")) {
                row.addProperty("title", who + weekdayName(day) + " born, year " + LocalDate.now().getYear());
                row.addProperty("description", list("yearly").get(day - 1).getAsString());
            }
            row.addProperty("share_link", baseUrl() + "/page/about");
            return obj("status", 1, "message", "", "result_array", row);
        });
        on("/matephat/matephat_baydin", r -> {
            int male = weekday(s(r.body, "male_dob"));
            int female = weekday(s(r.body, "female_dob"));
            if (male == 0 || female == 0) {
                return fail("Fill in both birth dates.");
            }
            String reading = list("couple").get((male * 7 + female) % list("couple").size()).getAsString();
            return obj("status", 1, "message", "", "result_array", List.of(obj("male_result", s(r.body, "male_name") + " (" + weekdayName(male) + ")",
                    "female_result", s(r.body, "female_name") + " (" + weekdayName(female) + ")", "male_image", img("day_" + male),
                    "female_image", img("day_" + female), "detail", reading, "share", reading)));
        });

        // astrologers
        on("/astrologer_profile/astrologer_list_by_type", r -> {
            String except = s(r.body, "astro_id");
            JsonArray result = new JsonArray();
            for (JsonElement element : list("astrologers")) {
                JsonObject a = element.getAsJsonObject();
                if (!s(a, "idx").equals(except)) {
                    result.add(obj("idx", s(a, "idx"), "name", s(a, "name"), "profile_img", img(s(a, "image")), "rating", rating(a)));
                }
            }
            return obj("status", 1, "message", "", "result_array", result);
        });
        on("/astrologer_profile/astrologer_detail", r -> {
            JsonObject a = find("astrologers", "idx", s(r.body, "astro_id"));
            if (a == null) {
                return fail("There is no such astrologer.");
            }
            JsonArray types = new JsonArray();
            int typeId = 0;
            for (JsonElement link : a.getAsJsonArray("question_types")) {
                JsonArray name = data.getAsJsonObject("question_type_names").getAsJsonArray(link.getAsString());
                types.add(obj("q_type_id", ++typeId, "q_type_name", name.get(0).getAsString(), "q_type_icon", img(name.get(1).getAsString()),
                        "q_type_link", link.getAsString()));
            }
            float mine = votes.getOrDefault(s(a, "idx"), Map.of()).getOrDefault(user(r).id, 0f);
            return obj("status", 1, "astro_question_type", types, "profile", obj("idx", s(a, "idx"), "name", s(a, "name"), "bio", s(a, "bio"),
                    "profile_image", img(s(a, "image")), "total_rating", rating(a), "user_rating", mine));
        });
        on("/astrologer_profile/get_rating", r -> {
            JsonObject a = find("astrologers", "idx", s(r.body, "astro_id"));
            float rating;
            try {
                rating = Float.parseFloat(s(r.body, "rating_count"));
            } catch (NumberFormatException e) {
                rating = 0;
            }
            if (a == null || rating < 1 || rating > 5) {
                return fail("The rating could not be saved.");
            }
            votes.computeIfAbsent(s(a, "idx"), k -> new HashMap<>()).put(user(r).id, rating);
            return ok("Thank you for rating " + s(a, "name") + ".");
        });
        on("/feedback/astro_review", r -> {
            String astroId = s(r.body, "astro_id");
            int page = s(r.body, "page").matches("\\d+") ? Math.max(1, Integer.parseInt(s(r.body, "page"))) : 1;
            List<JsonObject> mine = new ArrayList<>();
            for (int i = reviews.size() - 1; i >= 0; i--) {
                if (s(reviews.get(i), "astro_id").equals(astroId)) {
                    mine.add(reviews.get(i));
                }
            }
            JsonObject a = find("astrologers", "idx", astroId);
            JsonArray result = new JsonArray();
            for (JsonObject review : mine.subList(Math.min(mine.size(), (page - 1) * 10), Math.min(mine.size(), page * 10))) {
                JsonObject row = review.deepCopy();
                row.addProperty("astro_name", a == null ? "" : s(a, "name"));
                result.add(row);
            }
            return obj("status", 1, "message", result.size() == 0 ? "No more reviews." : "", "result_array", result);
        });
        Function<Request, Object> astrologyList = r -> obj("status", 1, "message", "", "operator", "", "he_msisdn", null, "result_array", astrologyList());
        on("/astrologer_profile/get_astrologer_profile_name", astrologyList);
        on("/booking/astrologer_list", astrologyList);

        // bookings
        on("/booking/schedule_date", r -> {
            String astroId = s(r.body, "astro_id");
            JsonArray days = new JsonArray();
            for (int i = 0; i < 7; i++) {
                LocalDate date = LocalDate.now().plusDays(i);
                JsonArray times = new JsonArray();
                for (JsonElement time : list("booking_times")) {
                    boolean past = i == 0 && LocalTime.parse(time.getAsString()).isBefore(LocalTime.now());
                    times.add(obj("book_time", time.getAsString(), "book_status",
                            past || date.getDayOfWeek() == DayOfWeek.SUNDAY ? "0" : slotTaken(astroId, date.format(ISO_DAY), time.getAsString()) ? "2" : "1"));
                }
                days.add(obj("book_date", date.format(ISO_DAY), "time", times));
            }
            JsonObject a = find("astrologers", "idx", astroId);
            return obj("status", 1, "message", "", "astro_id", astroId, "idx", astroId, "astro_status", "1",
                    "is_busy", a == null ? "0" : s(a, "is_busy"), "result_array", days);
        });
        on("/booking/live_booking", r -> {
            User user = user(r);
            JsonObject body = r.body;
            JsonObject a = find("astrologers", "idx", s(body, "astro_id"));
            if (a == null || s(body, "book_date").isEmpty() || s(body, "book_time").isEmpty()) {
                return fail("Choose an astrologer, a date and a time.");
            }
            if (slotTaken(s(a, "idx"), s(body, "book_date"), s(body, "book_time"))) {
                return obj("status", 3, "message", "That time is already booked. Please choose another.");
            }
            Booking booking = new Booking();
            booking.idx = id();
            booking.user = user.id;
            booking.astroId = s(a, "idx");
            booking.date = s(body, "book_date");
            booking.time = s(body, "book_time");
            booking.paymentId = s(body, "payment_id");
            booking.name = s(body, "name");
            booking.phone = s(body, "phone");
            booking.created = LocalDateTime.now().format(ISO_DAY) + " " + LocalTime.now().format(CLOCK);
            bookings.put(booking.idx, booking);
            String amount = s(a, "price_msg").replaceAll(".* ([0-9]+) Ks$", "$1");
            return payReply("b:" + booking.idx, booking.idx, booking.paymentId, s(body, "promo_code"), booking.phone, amount, user, false);
        });
        on("/booking/cancle_booking", r -> {
            Booking booking = bookings.get(s(r.body, "booking_id"));
            if (booking == null || booking.cancelled) {
                return fail("There is no such booking.");
            }
            booking.cancelled = true;
            return ok("The booking is cancelled.");
        });
        on("/booking/booking_list", r -> {
            User user = user(r);
            List<JsonObject> list = new ArrayList<>();
            bookings.values().stream().filter(b -> b.user.equals(user.id)).forEach(b -> list.add(0, bookingJson(b)));
            return obj("status", 1, "message", list.size() == 0 ? "No bookings yet." : "", "booking_info", list);
        });
        on("/booking/client_join_call", r -> {
            Booking booking = bookings.get(s(r.body, "booking_id"));
            if (booking == null || booking.cancelled || booking.ended) {
                return fail("This booking cannot be joined.");
            }
            if (!booking.paid) {
                return fail("This booking is not paid.");
            }
            return obj("status", 1, "message", "", "app_id", "standin-app", "channel_name", "booking_" + booking.idx,
                    "token", Base64.getEncoder().encodeToString(("booking_" + booking.idx + ":" + user(r).id).getBytes(StandardCharsets.UTF_8)));
        });
        on("/booking/end_invite_call", r -> {
            Booking booking = bookings.get(s(r.body, "booking_id"));
            if (booking == null) {
                return fail("There is no such booking.");
            }
            booking.ended = booking.paid;
            return ok("The call has ended.");
        });

        // daily fortune subscription
        on("/kbz_subscription/check_subscription", this::checkSubscription);
        on("/mpt_subscription/check_subscription", this::checkSubscription);
        on("/mpt_subscription/unsubscribe", this::unsubscribe);
        on("/kbz_subscription/unsubscribe", this::unsubscribe);
        on("/unsubscribe_all/app_unsubscribe_all", r -> {
            User user = user(r);
            int count = user.subscriptions.size();
            user.subscriptions.clear();
            return count == 0 ? fail("You have no subscription.") : ok("All " + count + " subscriptions are cancelled.");
        });
        on("/kbz_subscription/sub_info", r -> {
            User user = user(r);
            if (user.subscriptions.isEmpty()) {
                return obj("status", "0", "message", "You have no subscription.");
            }
            Map<String, JsonArray> byChannel = new TreeMap<>();
            user.subscriptions.forEach((day, sub) -> byChannel.computeIfAbsent(sub[2], k -> new JsonArray())
                    .add(obj("idx", day, "day_service_type", day, "title", weekdayName(day % 7 + 1) + " fortune", "from_date", sub[0], "to_date", sub[1],
                            "price", s(data, "daily_price"), "is_sub", 1)));
            JsonArray result = new JsonArray();
            byChannel.forEach((channel, days) -> result.add(obj("type", channel, "price", s(data, "daily_price") + " Ks a day", "day_list", days)));
            return obj("status", "1", "message", "", "result_array", result);
        });
        on("/kbz_subscription/sub_user_content", r -> {
            User user = user(r);
            JsonArray groups = new JsonArray();
            for (int i = 0; i < 5 && !user.subscriptions.isEmpty(); i++) {
                LocalDate date = LocalDate.now().minusDays(i);
                JsonArray items = new JsonArray();
                for (int day : user.subscriptions.keySet()) {
                    items.add(obj("day_service_type", day, "title", weekdayName(day % 7 + 1) + " born, " + date.format(ISO_DAY),
                            "link", baseUrl() + "/audio/daily_" + day + "_" + date.format(ISO_DAY) + ".wav"));
                }
                groups.add(obj("date", date.format(ISO_DAY), "data", items));
            }
            return obj("status", groups.size() == 0 ? 0 : 1, "message", groups.size() == 0 ? "You have not subscribed yet." : "", "result_array", groups);
        });
        on("/mpt_subscription/request_otp", r -> {
            User user = user(r);
            String number = s(r.body, "phone");
            if (phone(number).length() < 9) {
                return fail("Enter your phone number.");
            }
            if (!operator(number).equals("mpt")) {
                // other operators confirm on their web payment page; the payment stays unpaid
                String orderId = order("s:" + user.id + ":" + subscriptionDay(r.body) + ":" + operator(number));
                return obj("status", 4, "message", "", "url", baseUrl() + "/page/subscribe?order=" + orderId);
            }
            String prefix = "<#> Your subscription code is ";
            issueOtp(number, user, "s:" + user.id + ":" + subscriptionDay(r.body) + ":MPT", prefix, "");
            return obj("status", 1, "message", "", "sms_msg", "Enter the code sent to 0" + phone(number), "text", prefix, "url", "");
        });
        on("/mpt_subscription/confirm_otp", r -> {
            User user = user(r);
            int result = confirmOtp(pendingOtp("", "", user.id, "s:"), s(r.body, "otp_code"));
            JsonObject reply = otpReply(result, "You are subscribed to the daily fortune.");
            reply.addProperty("status", result == 1 ? 1 : result == 0 ? 2 : 0);
            return reply;
        });
        on("/already_subscribe/verify_otp", r -> {
            User user = user(r);
            Otp otp = pendingOtp(s(r.body, "transaction_id"), "", s(r.body, "transaction_id").isEmpty() ? user.id : "", "");
            if (otp == null || !otp.code.equals(s(r.body, "otp_code"))) {
                return obj("status", 0, "message", "The code is not right.", "transaction_id", s(r.body, "transaction_id"));
            }
            otp.used = true;
            boolean subscribed = !user.subscriptions.isEmpty() || isPaid(user, otp.phone);
            return obj("status", subscribed ? 1 : 0, "message", subscribed ? "Your subscription is found." : "This number has no subscription.",
                    "transaction_id", otp.id);
        });
        on("/user_register", r -> {
            String number = phone(s(r.body, "phone"));
            boolean subscribed = paid.contains(number) || users.values().stream().anyMatch(u -> u.phone.equals(number) && !u.subscriptions.isEmpty());
            return obj("result_message", number.isEmpty() ? "Enter your phone number."
                    : subscribed ? "0" + number + " is subscribed; open the daily fortune to read it." : "0" + number + " has no subscription.");
        });
        on("/he_mpt/sub_ads", r -> {
            User user = user(r);
            JsonObject popup = data.getAsJsonObject("popup");
            String operator = s(r.body, "operator");
            return obj("status", operator.isEmpty() ? 0 : 1, "image", img(s(popup, "image")), "message", s(popup, "message"),
                    "profile", List.of(first(s(user.profile, "name"), "Friend")),
                    "operator", operator, "phone", user.phone.isEmpty() ? "" : "0" + user.phone);
        });
        on("/kbz_subscription/get_package", r -> {
            JsonArray packages = new JsonArray();
            for (JsonElement element : list("subscription_packages")) {
                JsonObject p = element.getAsJsonObject();
                packages.add(obj("package_id", p.get("package_id").getAsInt(), "package_name", s(p, "package_name"),
                        "price", p.get("price").getAsInt(), "check", packages.size() == 0 ? 1 : 0));
            }
            return obj("status", 1, "message", "Choose a package", "result_array", packages);
        });
        on("/kbz_subscription/do_subscribe", r -> {
            User user = user(r);
            JsonObject body = r.body;
            String paymentId = s(body, "payment_id");
            int day = subscriptionDay(body);
            JsonObject pack = find("subscription_packages", "package_id", s(body, "package_id"));
            int days = pack == null ? 30 : pack.get("days").getAsInt();
            if (paymentId.equals("22222")) {
                String orderId = s(body, "kbzpay_order_id");
                if (orderId.isEmpty()) {
                    return obj("status", 1, "message", "Pay with KBZPay and press OK when done.", "txn_id", order("s:" + user.id + ":" + day + ":KBZPay"));
                }
                return settle(orders.get(orderId), user, "") ? obj("status", 2, "message", "You are subscribed to the daily fortune.")
                        : obj("status", 0, "message", "The KBZPay payment has not been received yet.");
            }
            if (paymentId.equals("99999") || paymentId.equals("98765")) {
                if (phone(s(body, "phone")).length() < 9) {
                    return fail("Enter your phone number.");
                }
                issueOtp(s(body, "phone"), user, "s:" + user.id + ":" + day + ":" + paymentName(paymentId), "", "");
                return ok("Enter the code sent to 0" + phone(s(body, "phone")));
            }
            if (isPaid(user, s(body, "phone"))) {
                subscribe(user, day, paymentName(paymentId), days);
                return obj("status", 2, "message", "You are subscribed to the daily fortune.");
            }
            return ok("Your request is received. The subscription starts once " + paymentName(paymentId) + " confirms the payment.");
        });
        on("/kbz_subscription/verify_sub_otp", r -> {
            User user = user(r);
            return otpReply(confirmOtp(pendingOtp("", "", user.id, "s:"), s(r.body, "otp_code")), "You are subscribed to the daily fortune.");
        });
        on("/kbz_subscription/payment_list", r -> obj("status", 1, "text1", "Daily fortune", "text2", s(data, "daily_price") + " Ks a day",
                "result_array", withImage(list("subscription_payments"), "image")));
        on("/kbz_subscription/choose_sub_service_type", r -> {
            User user = user(r);
            if (!isPaid(user, "")) {
                return fail("Subscribe first to choose the day.");
            }
            int day = subscriptionDay(r.body);
            if (user.subscriptions.containsKey(day)) {
                return fail("You already receive that day.");
            }
            subscribe(user, day, "SMS", 30);
            return ok("You will receive the " + weekdayName(day % 7 + 1) + " fortune.");
        });

        // articles, amulets, notifications
        on("/articles/article_category_list", r -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : list("article_categories")) {
                JsonObject category = element.getAsJsonObject();
                int count = 0;
                for (JsonElement article : list("articles")) {
                    count += s(article.getAsJsonObject(), "category_id").equals(s(category, "idx")) ? 1 : 0;
                }
                result.add(obj("idx", s(category, "idx"), "name", s(category, "name"), "article_count", String.valueOf(count)));
            }
            return obj("status", 1, "result_array", result);
        });
        on("/articles/article_bycate_id", r -> {
            int page = r.rest.matches("\\d+") ? Math.max(1, Integer.parseInt(r.rest)) : 1;
            List<JsonElement> inCategory = withImage(list("articles"), "image").asList();
            inCategory.removeIf(article -> !s(article.getAsJsonObject(), "category_id").equals(s(r.body, "category_id")));
            return obj("status", 1, "result_array", inCategory.subList(Math.min(inCategory.size(), (page - 1) * 5), Math.min(inCategory.size(), page * 5)));
        });
        on("/articles/article_detail", r -> {
            // the chosen article first, then the others of its category for the pager
            JsonObject chosen = find("articles", "idx", s(r.body, "article_id"));
            List<JsonElement> result = withImage(list("articles"), "image").asList();
            result.removeIf(article -> chosen == null || !s(article.getAsJsonObject(), "category_id").equals(s(chosen, "category_id")));
            result.sort((a, b) -> Boolean.compare(!s(a.getAsJsonObject(), "idx").equals(s(chosen, "idx")),
                    !s(b.getAsJsonObject(), "idx").equals(s(chosen, "idx"))));
            return obj("status", chosen == null ? 0 : 1, "result_array", result);
        });
        on("/type/amulet_by_category", r -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : list("amulets")) {
                JsonObject category = element.getAsJsonObject();
                result.add(obj("name", s(category, "category"), "amulet", withImage(category.getAsJsonArray("items"), "img")));
            }
            return obj("status", 1, "result_array", result);
        });
        on("/answer/amulet_order_form", r -> {
            String amuletId = first(s(r.body, "amulet_id"), s(r.body, "id"));
            JsonObject amulet = null;
            for (JsonElement element : list("amulets")) {
                for (JsonElement item : element.getAsJsonObject().getAsJsonArray("items")) {
                    if (s(item.getAsJsonObject(), "idx").equals(amuletId)) {
                        amulet = item.getAsJsonObject();
                    }
                }
            }
            if (amulet == null || phone(s(r.body, "phone")).length() < 7) {
                return fail("Choose an amulet and enter your phone number.");
            }
            amuletOrders.add(obj("user_id", user(r).id, "amulet", s(amulet, "name"), "phone", s(r.body, "phone"), "address", s(r.body, "address")));
            return ok("Your order of " + s(amulet, "name") + " (" + s(amulet, "price") + ") is taken. We will call " + s(r.body, "phone") + ".");
        });
        on("/fcn_token/notification_list", r -> {
            User user = user(r);
            JsonArray list = new JsonArray();
            notifications(user).forEach(list::add);
            return obj("status", 1, "message", "", "data", list);
        });
        on("/fcn_token/noti_detail", r -> {
            User user = user(r);
            for (JsonObject notification : notifications(user)) {
                if (s(notification, "notification_id").equals(s(r.body, "notification_id"))) {
                    user.openedNotifications.add(notification.get("notification_id").getAsInt());
                    notification.addProperty("opened", 1);
                    return obj("status", 1, "message", "", "result", 1, "data", notification);
                }
            }
            return obj("status", 0, "message", "There is no such notification.", "result", 0);
        });
    }

    /** Copies of the items with their image field turned into a URL on this server. */
    private JsonArray withImage(JsonArray items, String field) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            copy.addProperty(field, img(s(copy, field)));
            result.add(copy);
        }
        return result;
    }

    /** The general notifications from data.json, then one per answered question, newest first. */
    private List<JsonObject> notifications(User user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : list("notifications")) {
            JsonObject source = element.getAsJsonObject();
            result.add(0, obj("notification_id", source.get("notification_id").getAsInt(), "title", s(source, "title"), "body", s(source, "body"),
                    "type", s(source, "type"), "deep_link", s(source, "deep_link"), "notification_url", s(source, "deep_link"),
                    "image_url", img(s(source, "image_url")), "inner_param", 0, "notification_date", s(source, "date")));
        }
        for (Question question : questions.values()) {
            if (question.user.equals(user.id) && question.answer != null && !question.deleted) {
                int id = Integer.parseInt(question.idx);
                result.add(0, obj("notification_id", id, "title", "Your answer is ready", "body", question.astroName + " has answered your question.",
                        "type", "answer", "deep_link", "", "notification_url", "", "image_url", img("noti_answer"), "inner_param", id,
                        "notification_date", question.date.split("/")[0]));
            }
        }
        for (JsonObject notification : result) {
            notification.addProperty("opened", user.openedNotifications.contains(notification.get("notification_id").getAsInt()) ? 1 : 0);
        }
        return result;
    }
}

// Stand-in for the ISP's HTTP API server, for the app's tests: keeps an in-memory state seeded from
// seed.json (fresh on every start), computes each answer from it and listens on 127.0.0.1 only.
package ispstandin;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.function.*;

public final class ApiStandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // The state, read from seed.json (keys are field names); fields it leaves out keep these defaults.
    static final class Seed {
        List<Client> Clients;
        List<Pkg> Packages;
        List<Category> ProblemCategories;
        List<Gateway> Gateways;
    }

    static final class Client {
        String LoginId, Password, Name, ClientCode, Avatar, CurrentPackageId;
        int BranchId;
        BigDecimal Due;
        JsonObject Profile;
        List<JsonObject> Notices;
        List<Payment> Payments = new ArrayList<>();
        List<Ticket> Tickets = new ArrayList<>();
        List<JsonObject> Attachments = new ArrayList<>(); // the files conversations name by Guid
        Set<String> pendingPackageIds = new HashSet<>();
    }

    static final class Pkg { String FlexValueId, Name, Rate, Speed, Remarks, Status = "0"; }

    static final class Category { String Id, Name; }

    static final class Gateway { // answered without ShortName and Settings
        String GatewayProvider, PaymentGatewayType = "", PaymentMode = "TestMode", ShortName;
        JsonObject Settings = new JsonObject(); // empty for the gateways the app asks none for
    }

    /** Also a transaction begun with /api/billPayment, until paid into the client's history. */
    static final class Payment {
        String PaymentType = "Bill Payment", PaymentDate, InvoiceNumber, PaidAmount, PaymentMethodShortName;
        transient Client client;
        transient String state = "open"; // "paid", "failed" or "cancelled" once closed
    }

    static final class Ticket {
        String TicketNumber, TicketStatus; // 1 completed, 2 pending, 3 processing, 4 cancelled, 5 rejected
        String Problem, ComplainDate, Priority;
        List<Conversation> TicketConversations = new ArrayList<>();
    }

    static final class Conversation {
        String Comment, Name;
        List<JsonObject> Attachments = new ArrayList<>();
    }

    private final Seed state;
    private final HttpServer http;
    private final Map<String, Supplier<JsonElement>> routes = new HashMap<>();
    private final Map<String, Client> tokens = new HashMap<>();
    private final Map<String, Payment> transactions = new HashMap<>();
    private final Set<String> usedBKashTrxIds = new HashSet<>();
    // The request being served (one at a time) and its answer's status.
    private Client client;
    private int status;
    private Map<String, String> params;
    private String body;

    private ApiStandInServer(Seed state, int port) throws IOException {
        this.state = state;
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static ApiStandInServer start(int port) {
        try (InputStream in = ApiStandInServer.class.getResourceAsStream("seed.json")) {
            return new ApiStandInServer(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class), port);
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the stand-in server on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        JsonElement answer;
        status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            body = scanner.hasNext() ? scanner.next() : "";
            params = decodeForm(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) params.putAll(decodeForm(body));
            client = tokens.get(params.get("apikey"));
            Supplier<JsonElement> route = routes.get(exchange.getRequestMethod() + " " + path.toLowerCase(Locale.ROOT));
            if (route == null)
                answer = refuse(404, "Message", "No HTTP resource was found that matches the request URI '" + path + "'.");
            else if (client == null && !path.equalsIgnoreCase("/token"))
                answer = refuse(401, "Message", "Authorization has been denied for this request.");
            else
                answer = route.get();
        } catch (JsonParseException | IllegalArgumentException e) { // bad JSON or %-encoding
            answer = refuse(400, "Message", "The request is invalid.");
        } catch (RuntimeException e) {
            answer = refuse(500, "Message", "An error has occurred: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Method and lower-case path; all but /token need a token as "apikey". */
    private void defineRoutes() {
        routes.put("POST /token", this::token);
        routes.put("GET /api/dashboard", this::dashboard);
        routes.put("GET /api/profile", () -> client.Profile);
        routes.put("POST /api/profile/changepassword", this::changePassword);
        routes.put("GET /api/packages", this::packages);
        routes.put("POST /api/packages/changerequest", this::changePackage);
        routes.put("POST /api/packages/cancelrequest", () ->
                text(client.pendingPackageIds.remove(id(params.get("requestId"))) ? "success" : "notPending"));
        routes.put("GET /api/billpaymenthistory", () -> numbered(client.Payments));
        routes.put("GET /api/paymentgateways", this::gateways);
        routes.put("GET /api/invoice/generate", JsonObject::new);
        routes.put("GET /api/billpayment", this::beginPayment);
        routes.put("GET /api/paymentgatewaysettingsinfo", this::gatewaySettings);
        routes.put("GET /api/billpayment/checkbkashrealtimetrxid", () -> new JsonPrimitive(bKashProblem() == null ? 1 : 0));
        routes.put("GET /api/paymentsuccess/bkashrealtime", () -> paid("dueAmount", true));
        routes.put("GET /api/paymentsuccess/usingsdk", () -> paid("paidAmount", false));
        routes.put("GET /api/paymentfailed", () -> close("failed", "2"));
        routes.put("GET /api/paymentcanceled", () -> close("cancelled", "3"));
        routes.put("GET /api/supporttickets", () -> GSON.toJsonTree(client.Tickets));
        routes.put("GET /api/supportticket/formdata", () ->
                GSON.toJsonTree(Collections.singletonMap("ProblemCategories", state.ProblemCategories)));
        routes.put("POST /api/supportticket/create", this::createTicket);
        routes.put("POST /api/supportticket/cancel", this::cancelTicket);
        routes.put("GET /api/supportticket/attachment", this::attachment);
        routes.put("POST /api/supportticket/reply", this::reply);
    }

    private JsonElement token() {
        if (!"password".equals(params.get("grant_type"))) return refuse(400, "error", "unsupported_grant_type");
        Client c = find(state.Clients, k -> k.LoginId.equals(params.get("username")) && k.Password.equals(params.get("password")));
        if (c == null)
            return refuse(400, "error", "invalid_grant", "error_description", "The user name or password is incorrect.");
        String token = UUID.randomUUID().toString();
        tokens.put(token, c);
        JsonObject o = object("access_token", token, "token_type", "bearer");
        o.addProperty("BranchId", c.BranchId);
        return o;
    }

    private JsonElement dashboard() {
        JsonObject o = object("Message", "Success");
        o.addProperty("IsAuthenticated", true);
        o.add("ClientInfo", object("Name", client.Name, "ClientCode", client.ClientCode, "Avatar", client.Avatar));
        o.add("CurrentPackage", object("PackageId", client.CurrentPackageId, "Name", pkg(client.CurrentPackageId).Name));
        JsonArray notices = new JsonArray(); // newest first, ten at most
        for (int i = client.Notices.size() - 1; i >= 0 && notices.size() < 10; i--) notices.add(client.Notices.get(i));
        o.add("LastTenNotices", notices);
        return o;
    }

    private JsonElement changePassword() {
        String newPassword = params.get("NewPassword");
        if (newPassword == null || newPassword.isEmpty()) return text("error");
        if (!client.Password.equals(params.get("OldPassword"))) return text("wrongPassword");
        client.Password = newPassword;
        return text("success");
    }

    private JsonElement packages() {
        JsonArray list = numbered(state.Packages);
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (client.pendingPackageIds.contains(o.get("FlexValueId").getAsString())) o.addProperty("Status", "1");
        }
        return list;
    }

    private JsonElement changePackage() {
        String wanted = id(field("RequestedPackageId"));
        if (pkg(wanted) == null || wanted.equals(client.CurrentPackageId)) return text("error");
        return text(client.pendingPackageIds.add(wanted) ? "success" : "alreadyRequested");
    }

    private JsonElement gateways() {
        JsonArray list = new JsonArray();
        for (Gateway g : state.Gateways) list.add(gatewayInfo(g));
        JsonObject o = object("TotalDue", plain(client.Due));
        o.add("PGatewaySettings", list);
        return o;
    }

    private JsonElement beginPayment() {
        Gateway g = gateway();
        if (g == null) return object("Response", "Gateway not available. ");
        String id = String.format(Locale.ROOT, "TRX%06d", transactions.size() + 1);
        Payment t = new Payment();
        t.client = client;
        t.PaymentMethodShortName = g.ShortName;
        transactions.put(id, t);
        JsonObject o = object("Response", "success", "TransactionId", id);
        o.add("GatewayInfo", gatewayInfo(g));
        return o;
    }

    private JsonElement gatewaySettings() {
        Gateway g = gateway();
        if (g == null) return refuse(404, "Message", "No payment gateway has provider id " + params.get("providerId") + ".");
        return g.Settings;
    }

    /** Why a bKash real-time payment can't be accepted, or null. */
    private String bKashProblem() {
        String trxId = params.getOrDefault("bKashTrxId", "").trim();
        if (trxId.isEmpty()) return "The bKash TrxID is missing.";
        if (usedBKashTrxIds.contains(trxId)) return "This bKash TrxID has already been used.";
        return transactionProblem();
    }

    private String transactionProblem() {
        String id = params.get("generatedTrxId");
        Payment t = transactions.get(id);
        if (t == null || t.client != client) return "Transaction " + id + " is unknown.";
        return t.state.equals("open") ? null : "Transaction " + id + " is already closed (" + t.state + ").";
    }

    private JsonElement paid(String amountParam, boolean bKash) {
        String problem = bKash ? bKashProblem() : transactionProblem();
        BigDecimal amount = amount(params.get(amountParam));
        if (problem == null && amount == null) problem = "The amount " + params.get(amountParam) + " is not valid.";
        if (problem != null) return object("ResponseType", "0", "Message", problem);
        if (bKash) usedBKashTrxIds.add(params.get("bKashTrxId").trim());
        long invoice = 0;
        for (Client c : state.Clients)
            for (Payment old : c.Payments) invoice = Math.max(invoice, Long.parseLong(old.InvoiceNumber.substring(4)));
        Payment t = transactions.get(params.get("generatedTrxId"));
        t.PaymentDate = LocalDate.now().toString();
        t.InvoiceNumber = "INV-" + (invoice + 1);
        t.PaidAmount = plain(amount);
        t.state = "paid";
        client.Payments.add(t);
        client.Due = client.Due.subtract(amount).max(BigDecimal.ZERO);
        return object("ResponseType", "1", "Message", "Payment of " + plain(amount) + " BDT received. Thank you!");
    }

    private JsonElement close(String how, String responseType) {
        String problem = transactionProblem();
        if (problem != null) return object("ResponseType", "0", "Message", problem);
        String id = params.get("generatedTrxId");
        transactions.get(id).state = how;
        return object("ResponseType", responseType, "Message", "Payment " + how + ". Transaction " + id + " is closed.");
    }

    private JsonElement createTicket() {
        String categoryId = field("ProblemCategoryId");
        String comment = field("Comment");
        if (find(client.Tickets, t -> t.TicketStatus.equals("2")) != null) return text("alreadyOpened");
        Category category = find(state.ProblemCategories, k -> k.Id.equals(categoryId));
        if (category == null || blank(comment)) return text("error");
        int number = 1000;
        for (Client c : state.Clients)
            for (Ticket t : c.Tickets) number = Math.max(number, Integer.parseInt(t.TicketNumber));
        Ticket t = new Ticket();
        t.TicketNumber = String.valueOf(number + 1);
        t.TicketStatus = "2";
        t.Priority = "Normal";
        t.ComplainDate = LocalDate.now().toString();
        t.Problem = category.Name;
        t.TicketConversations.add(conversation(comment));
        client.Tickets.add(t);
        return text("created");
    }

    private JsonElement cancelTicket() {
        Ticket t = ticket(params.get("ticketNumber"));
        if (t != null && (t.TicketStatus.equals("2") || t.TicketStatus.equals("3"))) {
            t.TicketStatus = "4";
            return text("success");
        }
        return text(t != null && t.TicketStatus.equals("4") ? "alreadyCancelled" : "error");
    }

    private JsonElement reply() {
        Ticket t = ticket(params.get("TicketNumber"));
        String comment = params.get("Comment");
        if (t == null || blank(comment)) return text("error");
        t.TicketConversations.add(conversation(comment));
        return text("success");
    }

    private JsonElement attachment() {
        String guid = params.get("guid");
        JsonObject a = find(client.Attachments, k -> k.get("Guid").getAsString().equalsIgnoreCase(guid));
        if (a == null) return refuse(404, "Message", "No attachment " + guid + " on this client's tickets.");
        return a;
    }

    private Conversation conversation(String comment) {
        Conversation v = new Conversation();
        v.Comment = "<p>" + comment.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p>";
        v.Name = client.Name;
        return v;
    }

    private static <T> T find(List<T> items, Predicate<T> test) {
        for (T item : items) if (test.test(item)) return item;
        return null;
    }

    private Pkg pkg(String id) {
        return find(state.Packages, k -> k.FlexValueId.equals(id));
    }

    private Gateway gateway() {
        return find(state.Gateways, g -> g.GatewayProvider.equals(id(params.get("providerId"))));
    }

    private Ticket ticket(String number) {
        return find(client.Tickets, t -> t.TicketNumber.equals(id(number)));
    }

    private static JsonObject gatewayInfo(Gateway g) {
        JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
        o.remove("ShortName");
        o.remove("Settings");
        return o;
    }

    private static JsonArray numbered(List<?> items) {
        JsonArray list = GSON.toJsonTree(items).getAsJsonArray();
        for (int i = 0; i < list.size(); i++) list.get(i).getAsJsonObject().addProperty("$id", String.valueOf(i + 1));
        return list;
    }

    /** An error answer to the request being served. */
    private JsonObject refuse(int status, String... keysAndValues) {
        this.status = status;
        return object(keysAndValues);
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private static JsonElement text(String code) {
        return new JsonPrimitive(code);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String field(String key) {
        JsonElement e = new JsonParser().parse(body);
        e = e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
        return e instanceof JsonPrimitive ? e.getAsString() : null;
    }

    /** A whole number as plain text, or "-1" (no id). */
    private static String id(String s) {
        try {
            return String.valueOf(Integer.parseInt(s.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            return "-1";
        }
    }

    /** A positive amount (the app may send e.g. "1.0E7"), or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal d = new BigDecimal(s.trim());
            return d.signum() > 0 ? d : null;
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static Map<String, String> decodeForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyAndValue = pair.split("=", 2);
            map.put(URLDecoder.decode(keyAndValue[0], "UTF-8"),
                    keyAndValue.length < 2 ? "" : URLDecoder.decode(keyAndValue[1], "UTF-8"));
        }
        return map;
    }
}

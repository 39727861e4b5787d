// Stand-in for the ISP's HTTP API server, for the app's in-process tests. It is not the real
// server: it keeps an in-memory state seeded from seed.json (fresh on every start), computes each
// answer from that state and the request, and listens on the loopback interface (127.0.0.1) only.
package ispstandin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;

public final class ApiStandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // ---- State, read from seed.json with Gson: field names are the seed's keys. ----

    static final class Seed {
        List<Client> Clients = new ArrayList<>();
        List<Pkg> Packages = new ArrayList<>();
        List<Category> ProblemCategories = new ArrayList<>();
        List<Gateway> Gateways = new ArrayList<>();
    }

    static final class Client {
        String LoginId, Password, Name, ClientCode, Avatar;
        int BranchId, CurrentPackageId;
        BigDecimal Due = BigDecimal.ZERO;
        JsonObject Profile = new JsonObject();
        List<JsonObject> Notices = new ArrayList<>();
        List<Payment> Payments = new ArrayList<>();
        List<Ticket> Tickets = new ArrayList<>();
        Set<Integer> pendingPackageIds = new LinkedHashSet<>(); // package change requests
    }

    static final class Pkg { int Id; String Name, Rate, Speed, Remarks, Status; }

    static final class Category { String Id, Name; }

    static final class Gateway {
        int GatewayProvider;
        String ShortName, Name, PaymentGatewayType, PaymentMode;
        JsonObject Settings = new JsonObject();
    }

    static final class Payment {
        String PaymentType, BillType, PaymentDate, InvoiceNumber, PaidAmount, PaymentMethodShortName,
                PaymentMethodName, BillAmount, Status, TotalDue;
    }

    static final class Ticket {
        int TicketNumber, TicketStatus; // 1 completed, 2 pending, 3 processing, 4 cancelled, 5 rejected
        String ProblemCategoryId, Problem, ComplainDate, Priority;
        List<Conversation> TicketConversations = new ArrayList<>();
    }

    static final class Conversation {
        String Comment, Name;
        List<Attachment> Attachments = new ArrayList<>();
    }

    static final class Attachment { String Guid, FileName, Extension, EncodedString; }

    /** A payment begun with /api/billPayment; state is "open", "paid", "failed" or "cancelled". */
    static final class Transaction {
        final String id;
        final Client client;
        final Gateway gateway;
        String state = "open";

        Transaction(String id, Client client, Gateway gateway) {
            this.id = id;
            this.client = client;
            this.gateway = gateway;
        }
    }

    /** Status code and JSON body of an answer. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private interface Route {
        Reply handle(Client client, Map<String, String> params, String body);
    }

    private final Seed state;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Client> tokens = new HashMap<>();
    private final Map<String, Transaction> transactions = new HashMap<>();
    private final Set<String> usedBKashTrxIds = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private int transactionCounter;
    private long invoiceCounter;

    private ApiStandInServer(Seed state, int port) throws IOException {
        this.state = state;
        for (Client c : state.Clients)
            for (Payment p : c.Payments)
                invoiceCounter = Math.max(invoiceCounter, digits(p.InvoiceNumber));
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts serving on 127.0.0.1:port with a fresh state read from seed.json. */
    public static ApiStandInServer start(int port) {
        try (InputStream in = ApiStandInServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("ispstandin/seed.json is not on the class path");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new ApiStandInServer(GSON.fromJson(reader, Seed.class), port);
        } catch (IOException e) {
            throw new IllegalStateException("Could not start the stand-in server on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    // ---- HTTP plumbing ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            String body = readAll(exchange.getRequestBody());
            Map<String, String> params = decodeForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded"))
                params.putAll(decodeForm(body));

            Route route = routes.get(method + " " + path.toLowerCase(Locale.ROOT));
            if (path.equalsIgnoreCase("/token") && method.equals("POST")) reply = token(params);
            else if (route == null) reply = message(404, "No HTTP resource was found that matches the request URI '" + path + "'.");
            else if (!tokens.containsKey(params.get("apikey"))) reply = message(401, "Authorization has been denied for this request.");
            else reply = route.handle(tokens.get(params.get("apikey")), params, body);
        } catch (JsonParseException | IllegalArgumentException e) { // bad JSON body or bad %-encoding
            reply = message(400, "The request is invalid.");
        } catch (RuntimeException e) {
            reply = message(500, "An error has occurred: " + e);
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void defineRoutes() {
        routes.put("GET /api/dashboard", (c, p, b) -> ok(dashboard(c)));
        routes.put("GET /api/profile", (c, p, b) -> ok(c.Profile.deepCopy()));
        routes.put("POST /api/profile/changepassword", (c, p, b) -> changePassword(c, p));
        routes.put("GET /api/packages", (c, p, b) -> ok(packages(c)));
        routes.put("POST /api/packages/changerequest", (c, p, b) -> changePackage(c, jsonObject(b)));
        routes.put("POST /api/packages/cancelrequest", (c, p, b) ->
                text(c.pendingPackageIds.remove(number(p.get("requestId"))) ? "success" : "notPending"));
        routes.put("GET /api/billpaymenthistory", (c, p, b) -> ok(history(c)));
        routes.put("GET /api/paymentgateways", (c, p, b) -> ok(gateways(c)));
        routes.put("GET /api/invoice/generate", (c, p, b) -> ok(new JsonObject()));
        routes.put("GET /api/billpayment", (c, p, b) -> ok(beginPayment(c, p)));
        routes.put("GET /api/paymentgatewaysettingsinfo", (c, p, b) -> gatewaySettings(p));
        routes.put("GET /api/billpayment/checkbkashrealtimetrxid", (c, p, b) ->
                ok(new JsonPrimitive(bKashProblem(c, p) == null ? 1 : 0)));
        routes.put("GET /api/paymentsuccess/bkashrealtime", (c, p, b) -> ok(bKashPaid(c, p)));
        routes.put("GET /api/paymentsuccess/usingsdk", (c, p, b) -> ok(sdkPaid(c, p)));
        routes.put("GET /api/paymentfailed", (c, p, b) -> ok(close(c, p, "failed")));
        routes.put("GET /api/paymentcanceled", (c, p, b) -> ok(close(c, p, "cancelled")));
        routes.put("GET /api/supporttickets", (c, p, b) -> ok(tickets(c)));
        routes.put("GET /api/supportticket/formdata", (c, p, b) -> {
            JsonObject o = new JsonObject();
            o.add("ProblemCategories", GSON.toJsonTree(state.ProblemCategories));
            return ok(o);
        });
        routes.put("POST /api/supportticket/create", (c, p, b) -> createTicket(c, jsonObject(b)));
        routes.put("POST /api/supportticket/cancel", (c, p, b) -> cancelTicket(c, p));
        routes.put("GET /api/supportticket/attachment", (c, p, b) -> attachment(c, p.get("guid")));
        routes.put("POST /api/supportticket/reply", (c, p, b) -> reply(c, p));
    }

    // ---- Login and profile ----

    private Reply token(Map<String, String> p) {
        JsonObject o = new JsonObject();
        if (!"password".equals(p.get("grant_type"))) {
            o.addProperty("error", "unsupported_grant_type");
            return new Reply(400, o);
        }
        for (Client c : state.Clients) {
            if (c.LoginId.equals(p.get("username")) && c.Password.equals(p.get("password"))) {
                byte[] bytes = new byte[24];
                random.nextBytes(bytes);
                String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
                tokens.put(token, c);
                o.addProperty("access_token", token);
                o.addProperty("token_type", "bearer");
                o.addProperty("BranchId", c.BranchId);
                return ok(o);
            }
        }
        o.addProperty("error", "invalid_grant");
        o.addProperty("error_description", "The user name or password is incorrect.");
        return new Reply(400, o);
    }

    private JsonObject dashboard(Client c) {
        JsonObject info = new JsonObject();
        info.addProperty("Name", c.Name);
        info.addProperty("ClientCode", c.ClientCode);
        info.addProperty("Avatar", c.Avatar);
        JsonObject current = new JsonObject();
        current.addProperty("PackageId", String.valueOf(c.CurrentPackageId));
        current.addProperty("Name", pkg(c.CurrentPackageId) == null ? "" : pkg(c.CurrentPackageId).Name);
        JsonArray notices = new JsonArray(); // newest first, ten at most
        for (int i = c.Notices.size() - 1; i >= 0 && notices.size() < 10; i--) notices.add(c.Notices.get(i).deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("IsAuthenticated", true);
        o.addProperty("Message", "Success");
        o.add("ClientInfo", info);
        o.add("CurrentPackage", current);
        o.add("LastTenNotices", notices);
        return o;
    }

    private Reply changePassword(Client c, Map<String, String> p) {
        String newPassword = p.get("NewPassword");
        if (newPassword == null || newPassword.isEmpty()) return text("error");
        if (!c.Password.equals(p.get("OldPassword"))) return text("wrongPassword");
        c.Password = newPassword;
        return text("success");
    }

    // ---- Packages ----

    private JsonArray packages(Client c) {
        JsonArray list = new JsonArray();
        for (Pkg k : state.Packages) {
            JsonObject o = new JsonObject();
            o.addProperty("$id", String.valueOf(list.size() + 1));
            o.addProperty("FlexValueId", String.valueOf(k.Id));
            o.addProperty("Name", k.Name);
            o.addProperty("Rate", k.Rate);
            o.addProperty("Speed", k.Speed);
            o.addProperty("Remarks", k.Remarks);
            o.addProperty("Status", c.pendingPackageIds.contains(k.Id) ? "1" : (k.Status == null ? "0" : k.Status));
            list.add(o);
        }
        return list;
    }

    private Reply changePackage(Client c, JsonObject request) {
        int wanted = number(string(request, "RequestedPackageId"));
        if (pkg(wanted) == null || wanted == c.CurrentPackageId) return text("error");
        return text(c.pendingPackageIds.add(wanted) ? "success" : "alreadyRequested");
    }

    // ---- Billing and payments ----

    private JsonArray history(Client c) {
        JsonArray list = new JsonArray();
        for (Payment p : c.Payments) {
            JsonObject o = GSON.toJsonTree(p).getAsJsonObject();
            o.addProperty("$id", String.valueOf(list.size() + 1));
            list.add(o);
        }
        return list;
    }

    private JsonObject gateways(Client c) {
        JsonArray list = new JsonArray();
        for (Gateway g : state.Gateways) list.add(gatewayInfo(g));
        JsonObject o = new JsonObject();
        o.add("PGatewaySettings", list);
        o.addProperty("TotalDue", plain(c.Due));
        return o;
    }

    private JsonObject beginPayment(Client c, Map<String, String> p) {
        JsonObject o = new JsonObject();
        Gateway g = gateway(number(p.get("providerId")));
        if (g == null) {
            o.addProperty("Response", "Gateway not available. ");
            return o;
        }
        Transaction t = new Transaction(String.format(Locale.ROOT, "TRX%06d", ++transactionCounter), c, g);
        transactions.put(t.id, t);
        o.addProperty("Response", "success");
        o.addProperty("TransactionId", t.id);
        o.add("GatewayInfo", gatewayInfo(g));
        return o;
    }

    private Reply gatewaySettings(Map<String, String> p) {
        Gateway g = gateway(number(p.get("providerId")));
        return g == null ? message(404, "No payment gateway has provider id " + p.get("providerId") + ".") : ok(g.Settings.deepCopy());
    }

    /** Why a bKash real-time payment can't be accepted, or null when it can. */
    private String bKashProblem(Client c, Map<String, String> p) {
        String trxId = p.get("bKashTrxId") == null ? "" : p.get("bKashTrxId").trim();
        if (trxId.isEmpty()) return "The bKash TrxID is missing.";
        if (usedBKashTrxIds.contains(trxId)) return "This bKash TrxID has already been used.";
        return transactionProblem(c, p.get("generatedTrxId"));
    }

    private String transactionProblem(Client c, String id) {
        Transaction t = transactions.get(id);
        if (t == null || t.client != c) return "Transaction " + id + " is unknown.";
        return t.state.equals("open") ? null : "Transaction " + id + " is already closed (" + t.state + ").";
    }

    private JsonObject bKashPaid(Client c, Map<String, String> p) {
        String problem = bKashProblem(c, p);
        BigDecimal amount = amount(p.get("dueAmount"));
        if (problem == null && amount == null) problem = "The amount " + p.get("dueAmount") + " is not valid.";
        if (problem != null) return paymentAnswer("0", problem);
        usedBKashTrxIds.add(p.get("bKashTrxId").trim());
        return pay(transactions.get(p.get("generatedTrxId")), amount);
    }

    private JsonObject sdkPaid(Client c, Map<String, String> p) {
        String problem = transactionProblem(c, p.get("generatedTrxId"));
        BigDecimal amount = amount(p.get("paidAmount"));
        if (problem == null && amount == null) problem = "The amount " + p.get("paidAmount") + " is not valid.";
        return problem != null ? paymentAnswer("0", problem) : pay(transactions.get(p.get("generatedTrxId")), amount);
    }

    /** Records the payment in the client's history, lowers the due and closes the transaction. */
    private JsonObject pay(Transaction t, BigDecimal amount) {
        Client c = t.client;
        BigDecimal before = c.Due;
        c.Due = before.subtract(amount).max(BigDecimal.ZERO);
        Payment p = new Payment();
        p.PaymentType = "Bill Payment";
        p.BillType = "Monthly Bill";
        p.PaymentDate = LocalDate.now().toString();
        p.InvoiceNumber = "INV-" + (++invoiceCounter);
        p.PaidAmount = plain(amount);
        p.PaymentMethodShortName = t.gateway.ShortName;
        p.PaymentMethodName = t.gateway.Name;
        p.BillAmount = plain(before);
        p.TotalDue = plain(c.Due);
        p.Status = c.Due.signum() == 0 ? "Paid" : "Partially Paid";
        c.Payments.add(p);
        t.state = "paid";
        return paymentAnswer("1", "Payment of " + plain(amount) + " BDT received. Thank you!");
    }

    private JsonObject close(Client c, Map<String, String> p, String how) {
        String id = p.get("generatedTrxId");
        String problem = transactionProblem(c, id);
        if (problem != null) return paymentAnswer("0", problem);
        transactions.get(id).state = how;
        return how.equals("failed")
                ? paymentAnswer("2", "Payment failed. Transaction " + id + " is closed.")
                : paymentAnswer("3", "Payment cancelled. Transaction " + id + " is closed.");
    }

    // ---- Support tickets ----

    private JsonArray tickets(Client c) {
        JsonArray list = new JsonArray();
        for (Ticket t : c.Tickets) {
            JsonArray conversations = new JsonArray();
            for (Conversation v : t.TicketConversations) {
                JsonArray attachments = new JsonArray(); // only the Guid; the file comes from /attachment
                for (Attachment a : v.Attachments) {
                    JsonObject guid = new JsonObject();
                    guid.addProperty("Guid", a.Guid);
                    attachments.add(guid);
                }
                JsonObject o = new JsonObject();
                o.addProperty("Comment", v.Comment);
                o.addProperty("Name", v.Name);
                o.add("Attachments", attachments);
                conversations.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("TicketNumber", String.valueOf(t.TicketNumber));
            o.addProperty("ClientCode", c.ClientCode);
            o.addProperty("CustomerName", c.Name);
            o.addProperty("ProblemCategoryId", t.ProblemCategoryId);
            o.addProperty("Problem", t.Problem);
            o.addProperty("ComplainDate", t.ComplainDate);
            o.addProperty("Priority", t.Priority);
            o.addProperty("TicketStatus", String.valueOf(t.TicketStatus));
            o.add("TicketConversations", conversations);
            list.add(o);
        }
        return list;
    }

    private Reply createTicket(Client c, JsonObject request) {
        for (Ticket t : c.Tickets) if (t.TicketStatus == 2) return text("alreadyOpened");
        String categoryId = string(request, "ProblemCategoryId");
        String comment = string(request, "Comment");
        Category category = null;
        for (Category k : state.ProblemCategories) if (k.Id.equals(categoryId)) category = k;
        if (category == null || comment == null || comment.trim().isEmpty()) return text("error");
        int number = 1000;
        for (Client other : state.Clients) for (Ticket t : other.Tickets) number = Math.max(number, t.TicketNumber);
        Ticket t = new Ticket();
        t.TicketNumber = number + 1;
        t.TicketStatus = 2;
        t.Priority = "Normal";
        t.ComplainDate = LocalDate.now().toString();
        t.ProblemCategoryId = category.Id;
        t.Problem = category.Name;
        t.TicketConversations.add(conversation(c, comment));
        c.Tickets.add(t);
        return text("created");
    }

    private Reply cancelTicket(Client c, Map<String, String> p) {
        Ticket t = ticket(c, number(p.get("ticketNumber")));
        if (t != null && (t.TicketStatus == 2 || t.TicketStatus == 3)) {
            t.TicketStatus = 4;
            return text("success");
        }
        return text(t != null && t.TicketStatus == 4 ? "alreadyCancelled" : "error");
    }

    private Reply reply(Client c, Map<String, String> p) {
        Ticket t = ticket(c, number(p.get("TicketNumber")));
        String comment = p.get("Comment");
        if (t == null || comment == null || comment.trim().isEmpty()) return text("error");
        t.TicketConversations.add(conversation(c, comment));
        return text("success");
    }

    private Reply attachment(Client c, String guid) {
        for (Ticket t : c.Tickets)
            for (Conversation v : t.TicketConversations)
                for (Attachment a : v.Attachments)
                    if (a.Guid.equalsIgnoreCase(String.valueOf(guid))) return ok(GSON.toJsonTree(a));
        return message(404, "No attachment " + guid + " on this client's tickets.");
    }

    /** The client's plain-text comment as an HTML paragraph, by the client's name. */
    private static Conversation conversation(Client c, String comment) {
        Conversation v = new Conversation();
        v.Comment = "<p>" + comment.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p>";
        v.Name = c.Name;
        return v;
    }

    // ---- Look-ups and small helpers ----

    private Pkg pkg(int id) {
        for (Pkg k : state.Packages) if (k.Id == id) return k;
        return null;
    }

    private Gateway gateway(int provider) {
        for (Gateway g : state.Gateways) if (g.GatewayProvider == provider) return g;
        return null;
    }

    private static Ticket ticket(Client c, int number) {
        for (Ticket t : c.Tickets) if (t.TicketNumber == number) return t;
        return null;
    }

    private static JsonObject gatewayInfo(Gateway g) {
        JsonObject o = new JsonObject();
        o.addProperty("GatewayProvider", String.valueOf(g.GatewayProvider));
        o.addProperty("PaymentGatewayType", g.PaymentGatewayType);
        o.addProperty("PaymentMode", g.PaymentMode);
        return o;
    }

    private static JsonObject paymentAnswer(String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseType", type);
        o.addProperty("Message", message);
        return o;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** A JSON string answer such as "success". */
    private static Reply text(String code) {
        return new Reply(200, new JsonPrimitive(code));
    }

    private static Reply message(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        return new Reply(status, o);
    }

    /** Whole number, or -1 when missing or not a number (no id is negative). */
    private static int number(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A positive finite amount, or null. Double.parseDouble accepts what the app sends, e.g. "1.0E7". */
    private static BigDecimal amount(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return d > 0 && !Double.isInfinite(d) ? BigDecimal.valueOf(d) : null;
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** 1500 -> "1500", 1499.50 -> "1499.5". */
    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static long digits(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        return d.isEmpty() || d.length() > 18 ? 0 : Long.parseLong(d);
    }

    private static JsonObject jsonObject(String body) {
        JsonElement e = new JsonParser().parse(body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Map<String, String> decodeForm(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

/*
 * Answers requests on one loopback HttpServer context by routing each path to a fixed set of
 * endpoints. The answers come from the parsed data file and from in-memory lists that grow as
 * posts are accepted. Everything posted, and any enquiry marked rejected, stays in memory only and
 * is never written back to the data file. A refused request (an unknown user, a bad token, or an
 * unknown path or enquiry) becomes a JSON error with its HTTP code, and any other runtime failure
 * becomes a 500.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's back end: serves every endpoint the app calls under Constant.url (/api/),
 * Constant.ceprourl (/cepro/) and Constant.imageurl (/cepro/UploadQCImage), answering from what a real back end
 * already knows (data.json: users, cases, enquiries, masters) and from what has been posted to it since it started.
 * Start it with main(port [, data file]) or, in tests, with start(0, "stubs/server/data.json").
 */
public final class Server {

    /** One multipart request as received: its path, text parts and file parts (by part name). */
    public static final class Upload {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Upload(String path) {
            this.path = path;
        }
    }

    /** A request the server turns down, with the HTTP code and the message it answers. */
    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject data;
    private final List<JsonObject> attendance = Collections.synchronizedList(new ArrayList<JsonObject>());
    private final List<Upload> uploads = Collections.synchronizedList(new ArrayList<Upload>());
    private final List<Map<String, String>> samples = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final List<JsonObject> qcSaves = Collections.synchronizedList(new ArrayList<JsonObject>());
    private final Set<String> closed = Collections.synchronizedSet(new LinkedHashSet<String>());

    private Server(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on localhost at the given port (0 = any free port) with the given data file. */
    public static Server start(int port, String dataFile) throws IOException {
        return new Server(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        Server server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("Back end stand-in listening on " + server.url() + " (run the app with -Dsampler.server=" + server.url() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's "sampler.server" property, e.g. http://localhost:8080/. */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // What the server kept: copies, in the order received.
    public List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    /** Each attendance post as sent, plus "LdapId" (the poster) and "Photo" (file name of its AttDocumentImage_New). */
    public List<JsonObject> attendance() {
        return new ArrayList<>(attendance);
    }

    /** Each SaveSamplerDetails form, plus "LdapId". */
    public List<Map<String, String>> samples() {
        return new ArrayList<>(samples);
    }

    /** Each SaveCorporateQCEnquiry body accepted. */
    public List<JsonObject> qcSaves() {
        return new ArrayList<>(qcSaves);
    }

    /** Enquiry numbers closed by FinalSaveCorporateQCEnquiry. */
    public Set<String> closedEnquiries() {
        return new LinkedHashSet<>(closed);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement answer;
        try {
            answer = route(ex.getRequestURI().getPath(), ex.getRequestHeaders(), ex, readAll(ex.getRequestBody()));
        } catch (Refused r) {
            code = r.code;
            answer = obj("Success", false, "sMessage", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            answer = obj("Success", false, "sMessage", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private JsonElement route(String path, Headers h, HttpExchange ex, byte[] body) {
        switch (path) {
            case "/api/CheckVersion": {
                String current = str(data, "appVersion"), version = h.getFirst("appVersion");
                boolean old = version == null || compareVersions(version, current) < 0;
                return obj("Status", old ? "0" : "1", "sMessage", old
                        ? "Version " + version + " is out of date, please install version " + current
                        : "Version " + version + " is up to date");
            }
            case "/api/login": {
                Map<String, String> f = form(body);
                JsonObject u = user(f.get("loginID"));
                if (u == null || !str(u, "Password").equals(new String(Base64.getDecoder().decode(f.get("password")), UTF_8))) {
                    return obj("Success", false, "sMessage", "Invalid login ID or password");
                }
                JsonObject r = obj("Success", true);
                for (String k : new String[]{"UserAuth", "Name", "LdapId", "Designation", "Department", "Login", "Role"}) {
                    r.add(k, u.get(k));
                }
                r.addProperty("Imei", f.get("imei"));
                return r;
            }
            case "/api/GetAssignCaseDetails":
                return known(form(body).get("loginID")).get("Cases");
            case "/api/GetLaboratoryDetails":
                return data.get("laboratories");
            case "/api/GetStackOnWarehouseDetails": {
                JsonObject w = find(data.getAsJsonArray("warehouses"), "Code", form(body).get("sWareHouseCode"));
                return w == null ? new JsonArray() : w.get("Stacks");
            }
            case "/api/SaveSamplerDetails": {
                JsonObject u = signedIn(h.getFirst("loginID"), h.getFirst("auth"));
                Map<String, String> f = form(body);
                String caseId = f.get("caseid");
                if (find(u.getAsJsonArray("Cases"), "CaseId", caseId) == null) {
                    return obj("Status", 101, "sResponseString", "Case " + caseId + " is not assigned to " + str(u, "LdapId"));
                }
                f.put("LdapId", str(u, "LdapId"));
                samples.add(f);
                int n = 0;
                for (Map<String, String> s : samples()) {
                    if (caseId.equals(s.get("caseid"))) n++;
                }
                return obj("Status", 100, "sResponseString", "Sample " + f.get("sSampleRefNo") + " saved for case " + caseId
                        + " (" + n + " sample(s) saved for this case)", "InnerObject", GSON.toJsonTree(f));
            }
            case "/api/UploadCommodityDocument":
            case "/api/UploadLabDocument":
            case "/api/UploadSignatureDocument":
            case "/api/StackNoDocument":
            case "/api/UploadLayerDocument":
            case "/api/UploaddeepdiggingDocument": {
                JsonObject u = signedIn(h.getFirst("loginID"), h.getFirst("auth"));
                Upload up = keep(path, ex, body);
                return obj("Status", 100, "sResponseString", "Received " + up.fileNames.values() + " for case " + up.fields.get("nCaseId")
                        + " from " + str(u, "LdapId"));
            }
            case "/cepro/GetBussinessDet": {
                appToken(h);
                JsonArray r = new JsonArray();
                for (JsonElement b : data.getAsJsonArray("businessTypes")) {
                    JsonArray id = new JsonArray();
                    id.add(obj("nBussinessType", str(b, "nBussinessType"), "nBussinessTypeID", b.getAsJsonObject().get("nBussinessTypeID")));
                    r.add(obj("lstBussinessId", id, "lstSamplingID", b.getAsJsonObject().get("purposes")));
                }
                return r;
            }
            case "/cepro/GetWarehouseList":
                appToken(h);
                return names(data.getAsJsonArray("warehouses"));
            case "/cepro/GetClientNameList":
                appToken(h);
                return names(data.getAsJsonArray("clients"));
            case "/cepro/AttendanceSampler":
                return attendance(signedIn(h.getFirst("ldapid"), h.getFirst("token")), JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject());
            case "/cepro/AttDocumentImage_New": {
                JsonObject u = signedIn(h.getFirst("ldapid"), h.getFirst("token"));
                Upload up = keep(path, ex, body);
                String ref = up.fields.get("sRefCode");
                for (JsonObject a : attendance()) {
                    if (str(a, "LdapId").equals(str(u, "LdapId")) && str(a, "sRefCode").equals(ref)) {
                        a.addProperty("Photo", up.fileNames.get("pic"));
                        return obj("Success", true, "sMessage", "Photo kept with the " + str(a, "sType") + " of " + str(a, "dAttDatetime"));
                    }
                }
                return obj("Success", false, "sMessage", "Photo kept, but no attendance entry has reference " + ref);
            }
            case "/cepro/Reasons": {
                known(h.getFirst("loginID"));
                JsonArray r = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("reasons")) r.add(obj("Reasons", s));
                return r;
            }
            case "/cepro/GetCorporateQCEnquiry": {
                Map<String, String> q = decode(ex.getRequestURI().getRawQuery());
                JsonArray r = new JsonArray();
                for (JsonElement el : known(q.get("LDAPId")).getAsJsonArray("Enquiries")) {
                    JsonObject e = el.getAsJsonObject();
                    String type = str(e, "SamplerType");
                    // CHR enquiries are worked whatever the purpose (Inward/Outward) the sampler checked in for.
                    if (closed.contains(str(e, "EnquiryNo")) || !str(e, "ClientType").equalsIgnoreCase(q.get("ClientType"))
                            || !(type.equalsIgnoreCase(q.get("SamplerType")) || type.equalsIgnoreCase("CHR"))) continue;
                    JsonObject row = new JsonObject();
                    for (Map.Entry<String, JsonElement> kv : e.entrySet()) {
                        if (!kv.getKey().equals("Details")) row.add(kv.getKey(), kv.getValue());
                    }
                    row.addProperty("Count", String.valueOf(qcCount(str(e, "EnquiryNo"))));
                    r.add(row);
                }
                return r;
            }
            case "/cepro/GetCorporateQCEnquiryDetails":
            case "/cepro/GetCorporateQCEnquiryDetailsCHR": {
                String no = decode(ex.getRequestURI().getRawQuery()).get("EnquiryNo");
                JsonObject e = enquiry(no);
                if (e == null) throw new Refused(404, "Enquiry " + no + " is not known");
                JsonObject r = new JsonObject();
                for (Map.Entry<String, JsonElement> kv : data.getAsJsonObject("enquiryDetails").getAsJsonObject(str(e, "Details")).entrySet()) {
                    r.add(kv.getKey(), kv.getValue());
                }
                if (path.endsWith("CHR")) {
                    r.add("lstLabList", data.get("laboratories"));
                    for (Map.Entry<String, JsonElement> kv : data.getAsJsonObject("chrLists").entrySet()) r.add(kv.getKey(), kv.getValue());
                }
                return r;
            }
            case "/cepro/SaveCorporateQCEnquiry": {
                JsonObject qc = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
                String no = str(qc, "EnquiryNo");
                JsonObject e = open(no);
                if (e == null) return unknownEnquiry(no);
                qcSaves.add(qc);
                boolean rejected = str(qc, "Status").equals("2");
                if (rejected) e.addProperty("Status", "R");
                return obj("nResponseCode", "100", "sResponseMessage", (rejected ? "Rejection " : "QC ") + str(qc, "QCNo")
                        + " saved for enquiry " + no + " (" + qcCount(no) + " QC record(s))");
            }
            case "/cepro/FinalSaveCorporateQCEnquiry": {
                String no = str(JsonParser.parseString(new String(body, UTF_8)), "EnquiryNo");
                if (open(no) == null) return unknownEnquiry(no);
                closed.add(no);
                return obj("nResponseCode", "100", "sResponseMessage", "Enquiry " + no + " closed with " + qcCount(no) + " QC record(s)");
            }
            case "/cepro/UploadQCImage": {
                Upload up = keep(path, ex, body);
                return obj("Success", true, "sMessage", "Received " + up.fileNames.get("image"), "FileName", up.fileNames.get("image"));
            }
            default:
                throw new Refused(404, "No endpoint " + path);
        }
    }

    /** Keeps one In or Out of the user and answers with what it now holds for the user. */
    private JsonObject attendance(JsonObject user, JsonObject a) {
        String who = str(user, "LdapId");
        a.addProperty("LdapId", who);
        if (str(a, "dAttDatetime").isEmpty()) a.addProperty("dAttDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
        JsonObject lastIn = null;
        int n = 1;
        for (JsonObject k : attendance()) {
            if (!str(k, "LdapId").equals(who)) continue;
            n++;
            if (!isOut(k)) lastIn = k;
        }
        attendance.add(a);
        String place = !str(a, "sWarehouseName").isEmpty() ? str(a, "sWarehouseName") : !str(a, "sClientName").isEmpty() ? str(a, "sClientName") : "office";
        String msg = (isOut(a) ? "Out" : "In") + " marked at " + str(a, "dAttDatetime") + " for " + place;
        if (isOut(a)) msg += lastIn == null ? ", with no In before it" : ", after the In at " + str(lastIn, "dAttDatetime");
        return obj("Success", true, "sMessage", msg + ". Attendance entries kept for " + str(user, "Name") + ": " + n);
    }

    private static boolean isOut(JsonObject a) {
        return str(a, "sType").toLowerCase().startsWith("out");
    }

    private JsonObject unknownEnquiry(String no) {
        return enquiry(no) == null ? obj("nResponseCode", "101", "sResponseMessage", "Enquiry " + no + " is not known")
                : obj("nResponseCode", "102", "sResponseMessage", "Enquiry " + no + " is already closed");
    }

    private int qcCount(String enquiryNo) {
        int n = 0;
        for (JsonObject q : qcSaves()) {
            if (str(q, "EnquiryNo").equals(enquiryNo)) n++;
        }
        return n;
    }

    private JsonObject enquiry(String no) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject e = find(u.getAsJsonObject().getAsJsonArray("Enquiries"), "EnquiryNo", no);
            if (e != null) return e;
        }
        return null;
    }

    private JsonObject open(String no) {
        return closed.contains(no) ? null : enquiry(no);
    }

    private JsonObject user(String ldapId) {
        return find(data.getAsJsonArray("users"), "LdapId", ldapId);
    }

    private JsonObject known(String ldapId) {
        JsonObject u = user(ldapId);
        if (u == null) throw new Refused(401, "Unknown user " + ldapId);
        return u;
    }

    /** The user whose login token the request carries. */
    private JsonObject signedIn(String ldapId, String token) {
        JsonObject u = known(ldapId);
        if (!str(u, "UserAuth").equals(token)) throw new Refused(401, "Invalid token for " + ldapId);
        return u;
    }

    /** Calls made with the app token (Constant.Auth) rather than the user's. */
    private void appToken(Headers h) {
        known(h.getFirst("ldapid"));
        if (!str(data, "appToken").equals(h.getFirst("token"))) throw new Refused(401, "Invalid app token");
    }

    private Upload keep(String path, HttpExchange ex, byte[] body) {
        Upload up = new Upload(path);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4, part.length() - 2);
            String name = attribute(head, "name"), file = attribute(head, "filename");
            if (file == null) {
                up.fields.put(name, new String(content.getBytes(ISO_8859_1), UTF_8));
            } else {
                up.fileNames.put(name, file);
                up.files.put(name, content.getBytes(ISO_8859_1));
            }
        }
        uploads.add(up);
        return up;
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** ["Name (CODE)", ...] of a master list. */
    private static JsonArray names(JsonArray list) {
        JsonArray r = new JsonArray();
        for (JsonElement e : list) r.add(str(e, "Name") + " (" + str(e, "Code") + ")");
        return r;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (str(e, key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v));
        }
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    private static Map<String, String> form(byte[] body) {
        return decode(new String(body, UTF_8));
    }

    /** Decodes a query string or a form body; a repeated key keeps its last value. */
    private static Map<String, String> decode(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        try {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

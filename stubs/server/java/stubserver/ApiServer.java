package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the portal's API server, for tests and local runs. The app names absolute
 * http(s)://&lt;host&gt;.example/... URLs; with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=&lt;port&gt;
 * (and https.proxyHost / https.proxyPort) every call reaches this server as a proxy request: an
 * absolute URI in the request line, or a CONNECT tunnel to its TLS side, whose self-signed
 * certificate for the https hosts is stand-in-tls.p12 next to the data file (password stand-in).
 * It dispatches on host + path. State lives in {@link Portal}; content comes from stubs/server/data.json
 * (system property stub.data) and downloads from the files/ folder next to it.
 */
public final class ApiServer {

    private static final String ACT = "act.gameportal.example";
    private static final String GIFTS = "gifts.pocketportal.example";
    private static final String APP = "app.gameportal.example";
    private static final String POCKET = "app.pocketportal.example";
    private static final String REGISTER = "m.register.example";
    private static final String DOWNLOAD = "download.gameportal.example";
    private static final Pattern ACT_PAGE = Pattern.compile("/m/pocket/v3/act/(?:index|list_(\\d+))\\.html");

    /** A request: host, path, query and form fields together, and the uploaded file if any. */
    static final class Req {
        String method, host, path;
        final Map<String, String> p = new HashMap<>();
        byte[] file;
        String fileType;
    }

    /** A raw answer (HTML, a download, an image) instead of JSON. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final ServerSocket front;
    private final HttpServer plain;
    private final HttpsServer tls;
    /** What clients sent outside a TLS tunnel, as anyone on the network could read it. */
    private final ByteArrayOutputStream clear = new ByteArrayOutputStream();
    private final Portal portal;
    private final File files;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    private ApiServer(ServerSocket front, HttpServer plain, HttpsServer tls, File dataFile) throws IOException {
        this.front = front;
        this.plain = plain;
        this.tls = tls;
        this.files = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            this.portal = new Portal(new JsonParser().parse(in).getAsJsonObject());
        }
        route(ACT, "/account/user/app-login", r -> portal.login(r.p));
        route(ACT, "/account/user/get-info", r -> portal.getInfo(r.p));
        route(ACT, "/account/user/modify-info", r -> portal.modifyInfo(r.p));
        route(ACT, "/account/user/upload-avatar", r -> portal.uploadAvatar(r.p, r.file, r.fileType));
        route(ACT, "/sign/index/sign", r -> portal.sign(r.p));
        route(ACT, "/snailapp/task/integral-record", r -> portal.records(r.p));
        route(ACT, "/snailapp/task/task-list", r -> portal.taskList(r.p));
        route(ACT, "/share/index/share", r -> portal.share(r.p, "share_app"));
        route(ACT, "/snailapp/share/content", r -> portal.share(r.p, "share_content"));
        route(ACT, "/snailapp/favorite/get", r -> portal.favorites(r.p));
        route(ACT, "/snailapp/favorite/exist", r -> portal.favoriteExist(r.p));
        route(ACT, "/snailapp/favorite/add", r -> portal.favoriteAdd(r.p));
        route(ACT, "/snailapp/favorite/delete", r -> portal.favoriteDelete(r.p));
        route(ACT, "/snailapp/feedback/content", r -> portal.feedback(r.p));
        route(ACT, "/invite/friend/get-invite-code", r -> portal.inviteCode(r.p));
        route(ACT, "/invite/friend/complete-invite", r -> portal.completeInvite(r.p));
        route(ACT, "/account/sms/get-bind-code", r -> portal.bindCode(r.p));
        route(ACT, "/account/mobile/sms-bind", r -> portal.smsBind(r.p));
        route(GIFTS, "/getgift/list/get-all-v3", r -> portal.gameGifts(r.p, false));
        route(GIFTS, "/getgift/list/get-all-login-v3", r -> portal.gameGifts(r.p, true));
        route(GIFTS, "/getgift/get/app-get-info-not-login-v3", r -> portal.giftDetail(r.p, false));
        route(GIFTS, "/getgift/get/app-get-info-v3", r -> portal.giftDetail(r.p, true));
        route(GIFTS, "/getgift/get/by-id", r -> portal.claim(r.p));
        route(GIFTS, "/api/get-game-area-server", r -> portal.gameAreaServer(r.p));
        route(POCKET, "/m/pocket/v3/version/", r -> portal.content("version"));
        route(POCKET, "/m/pocket/v3/packlist/", r -> portal.newGifts());
        route(APP, "/m/pocket/gameintro/androidgamelist/", r -> portal.content("games"));
        route(APP, "/m/pocket/strategy/", r -> portal.content("strategy"));
        route(APP, "/m/pocket/list/", r -> portal.content("material"));
        route("video.gameportal.example", "/api/getgatherpage", r -> portal.live(r.p));
        route(REGISTER, "/static/appreg/register.html", this::registerPage);
    }

    private void route(String host, String path, Function<Req, Object> answer) {
        routes.put(host + path, answer);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port). */
    public static ApiServer start(int port) {
        try {
            File data = new File(System.getProperty("stub.data", "stubs/server/data.json"));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            char[] password = "stand-in".toCharArray();
            try (InputStream in = Files.newInputStream(new File(data.getAbsoluteFile().getParentFile(), "stand-in-tls.p12").toPath())) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            ServerSocket front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            ApiServer s = new ApiServer(front, http, https, data);
            http.createContext("/", s::handle);
            https.createContext("/", s::handle);
            http.start();
            https.start();
            daemon(s::accept);
            return s;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        plain.stop(0);
        tls.stop(0);
    }

    /** Everything clients have sent in the clear so far (TLS tunnels left out). */
    public String sentInTheClear() {
        synchronized (clear) {
            return new String(clear.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                daemon(() -> connect(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * One proxy client: "CONNECT host:443" opens a tunnel to the TLS side, any other request goes
     * to the plain side, and from then on the bytes are relayed both ways.
     */
    private void connect(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            String line = line(in);
            boolean tunnel = line.startsWith("CONNECT ");
            try (Socket server = new Socket("127.0.0.1", (tunnel ? tls : plain).getAddress().getPort())) {
                if (tunnel) {
                    while (!line(in).isEmpty()) ;
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                } else {
                    byte[] head = (line + "\r\n").getBytes(StandardCharsets.ISO_8859_1);
                    server.getOutputStream().write(head);
                    record(head, head.length);
                }
                daemon(() -> relay(server, c, false));
                relay(c, server, !tunnel);
            }
        } catch (IOException ignored) {
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int ch; (ch = in.read()) >= 0 && ch != '\n'; ) {
            if (ch != '\r') b.append((char) ch);
        }
        return b.toString();
    }

    private void relay(Socket from, Socket to, boolean record) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = from.getInputStream().read(buf)) > 0; ) {
                to.getOutputStream().write(buf, 0, n);
                if (record) record(buf, n);
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private void record(byte[] b, int n) {
        synchronized (clear) {
            clear.write(b, 0, n);
        }
    }

    public static void main(String[] args) {
        ApiServer s = start(Integer.parseInt(System.getProperty("stub.port", "8089")));
        System.out.println("Stand-in API server listening on 127.0.0.1:" + s.port());
        System.out.println("Point the JVM at it: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + s.port()
                + "  (or: curl -k -x http://127.0.0.1:" + s.port() + " https://act.gameportal.example/...)");
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            Req r = read(ex);
            Function<Req, Object> f = routes.get(r.host + r.path);
            Object answer = f != null ? f.apply(r) : fallback(r);
            raw = answer == null ? new Raw(404, "text/plain; charset=UTF-8", "Not found".getBytes(StandardCharsets.UTF_8))
                    : answer instanceof Raw ? (Raw) answer
                    : new Raw(200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            raw = new Raw(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    /** Paths with a variable part: activity pages, material tab lists, avatars, downloads. */
    private Object fallback(Req r) {
        Matcher act = ACT_PAGE.matcher(r.path);
        if (APP.equals(r.host) && act.matches()) {
            return portal.activities(act.group(1) == null ? 1 : Integer.parseInt(act.group(1)));
        }
        if (APP.equals(r.host) && r.path.startsWith("/m/pocket/")) {
            return portal.materialTab(r.path.substring("/m/pocket/".length()));
        }
        if (ACT.equals(r.host) && r.path.startsWith("/avatar/")) {
            Portal.Avatar a = portal.avatars.get(r.path.substring("/avatar/".length()));
            return a == null ? null : new Raw(200, a.type, a.bytes);
        }
        if (DOWNLOAD.equals(r.host) && r.path.startsWith("/files/")) {
            File f = new File(files, r.path.substring("/files/".length()));
            if (!f.isFile() || !f.getParentFile().equals(files)) return null;
            try {
                return new Raw(200, "application/vnd.android.package-archive", Files.readAllBytes(f.toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return null;
    }

    /** The register page: a plain HTML form; posting it makes an account. */
    private Object registerPage(Req r) {
        String msg = "";
        if ("POST".equals(r.method)) {
            String refused = portal.register(r.p.get("username"), r.p.get("password"));
            msg = refused == null ? "注册成功，请返回应用登录" : refused;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>注册账号</title></head><body><h3>注册账号</h3><p>" + msg + "</p>"
                + "<form method=\"post\" action=\"register.html\">"
                + "<p>用户名 <input name=\"username\"></p><p>密码 <input type=\"password\" name=\"password\"></p>"
                + "<p><button type=\"submit\">注册</button></p></form></body></html>";
        return new Raw(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- request parsing

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        URI uri = ex.getRequestURI();
        r.method = ex.getRequestMethod();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        r.path = uri.getPath();
        form(uri.getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type, r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded pairs (also the query string). */
    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts go to the params, the part with a filename is the upload. */
    private static void multipart(byte[] body, String type, Req r) throws IOException {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = all.indexOf(boundary); start >= 0; ) {
            int next = all.indexOf("\r\n" + boundary, start + boundary.length());
            if (next < 0) break;
            String part = all.substring(start + boundary.length(), next);
            start = next + 2;
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher ctype = Pattern.compile("(?im)^Content-Type:\\s*(\\S+)").matcher(headers);
            if (headers.contains("filename=")) {
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                r.fileType = ctype.find() ? ctype.group(1) : null;
            } else if (name.find()) {
                r.p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}

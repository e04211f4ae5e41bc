package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend, which can't be had here: a small in-memory HTTP server (JDK
 * HttpServer + Gson) that answers every route of shared/gaps/server-api.md from seeded state it
 * keeps, in the envelope {response_code, msg, response_time, data}. It also serves generated PNGs
 * under static/ (the advert images) and a few company-side actions for tests under _sim/.
 */
public class StandInServer {
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("GET auth/token", "POST auth/token",
            "POST comp/sendMessage", "POST crm/getSysAdvertConfigByAppType", "GET comp/getLatestVersionApp",
            "POST uaa/updateCustomerUserRegIdByPhoneNumber"));
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private Store store = new Store();
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;
    private ScheduledExecutorService timer;
    private int port;

    public StandInServer() {
        new Api(store).routes(routes);
    }

    /** Binds 127.0.0.1 on the port (0 = any free one) and returns the port. */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newFixedThreadPool(4, r -> daemon(r, "stand-in-http"));
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        this.port = server.getAddress().getPort();
        timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stand-in-readings"));
        timer.scheduleAtFixedRate(() -> {
            synchronized (store) {
                store.generate(LocalDateTime.now(), true);
            }
        }, 10, 10, TimeUnit.MINUTES);
        return this.port;
    }

    public void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        timer.shutdownNow();
        server = null;
    }

    /** Back to the seed data (tests start from it; the app never calls this). */
    private synchronized void reset() {
        Map<String, Api.Handler> fresh = new HashMap<>();
        Store s = new Store();
        new Api(s).routes(fresh);
        store = s;
        routes.clear();
        routes.putAll(fresh);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) seg.add(URLDecoder.decode(s, "UTF-8"));
            if (seg.size() == 2 && seg.get(0).equals("static") && seg.get(1).endsWith(".png")) {
                send(ex, 200, "image/png", png(seg.get(1)));
                return;
            }
            StringBuilder key = new StringBuilder(ex.getRequestMethod()).append(' ');
            for (int i = 0; i < seg.size(); i++) key.append(i == 0 ? "" : "/").append(i < 2 ? seg.get(i) : "*");
            if (key.toString().equals("GET _sim/reset")) {
                reset();
                reply(ex, 200, "200", "成功", null);
                return;
            }
            Api.Handler h = routes.get(key.toString());
            if (h == null) {
                reply(ex, 404, "404", "接口不存在", null);
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) query.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
            String body = read(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            Api.Req r = new Api.Req(seg.subList(Math.min(2, seg.size()), seg.size()), query,
                    body.trim().isEmpty() ? null : gson.fromJson(body, JsonElement.class), host == null ? baseUrl() : "http://" + host + "/");
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = query.get("token");
            String code = "200", msg = "成功";
            Object data = null;
            synchronized (store) {
                try {
                    if (!PUBLIC.contains(key.toString()) && !seg.get(0).equals("_sim")) {
                        Integer uid = token == null ? null : store.sessions.get(token);
                        if (uid == null) throw new Api.Fail("40011", "登录已失效，请重新登录");
                        r.user = Store.at(store.users, uid);
                    }
                    data = h.handle(r);
                } catch (Api.Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                }
            }
            reply(ex, 200, code, msg, data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 200, "500", "请求参数错误", null);
        }
    }

    private void reply(HttpExchange ex, int status, String code, String msg, Object data) throws IOException {
        Map<String, Object> env = Api.map("response_code", code, "msg", msg, "response_time", Store.fmt(LocalDateTime.now()), "data", data);
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A plain solid-colour picture; guide pages are portrait, banners landscape. */
    private static byte[] png(String name) throws IOException {
        boolean guide = name.startsWith("guide");
        BufferedImage img = new BufferedImage(guide ? 360 : 750, guide ? 640 : 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) {
        StandInServer s = new StandInServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.err.println("[stand-in] serving " + s.baseUrl());
    }
}

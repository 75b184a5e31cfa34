package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the portal's API server, for tests and local runs: the in-memory state (accounts,
 * sessions, points, favorites, invite codes, phone binding, gifts) and the answers computed from it.
 * Content comes from the data file (stubs/server/data.json).
 */
final class Portal {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Where uploaded avatars are served back. */
    static final String AVATAR_URL = "http://act.gameportal.example/avatar/";

    static class User {
        String username, password, nickname, gender = "", birthday = "", image = "", mobile = "";
        int integral;
        String inviteCode;
        boolean invited;
        LocalDate lastSign;
        int streak;
        String smsMobile, smsCode;
        final List<Record> records = new ArrayList<>();
        final List<Favorite> favorites = new ArrayList<>();
        final Map<Integer, String> gifts = new HashMap<>();
    }

    /** One line of the integral record; transient fields stay out of the JSON. */
    static class Record {
        String title, integral, time, left;
        transient String key;
        transient LocalDate day;
    }

    static class Favorite {
        String title, url, image, content;
    }

    static class Task {
        int id, integral, alltimes;
        String type, key, title, image;
    }

    static class GiftGame {
        int gameid;
        String gamename, icon, url, shareicon;
    }

    static class Gift {
        int giftid, gameid, integral, type;
        boolean newgift;
        String title, content, image, icon, contentimage, start_time, end_time, begin_time;
        List<String> codes;
        transient int given;
    }

    static class Avatar {
        final byte[] bytes;
        final String type;

        Avatar(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final JsonObject data;
    private final List<Task> tasks;
    private final List<GiftGame> giftGames;
    private final List<Gift> gifts;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> inviteCodes = new HashMap<>();
    final Map<String, Avatar> avatars = new HashMap<>();
    final List<String> feedback = new ArrayList<>();
    private final Random random = new Random();

    Portal(JsonObject data) {
        Gson gson = new Gson();
        this.data = data;
        tasks = gson.fromJson(data.get("tasks"), new TypeToken<List<Task>>() {}.getType());
        giftGames = gson.fromJson(data.get("giftGames"), new TypeToken<List<GiftGame>>() {}.getType());
        gifts = gson.fromJson(data.get("gifts"), new TypeToken<List<Gift>>() {}.getType());
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            register(a.getAsJsonObject().get("username").getAsString(), a.getAsJsonObject().get("password").getAsString());
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static Map<String, Object> fail(int code, String msg) {
        return m("msgcode", code, "msg", msg);
    }

    static final String EXPIRED = "登录已失效，请重新登录";

    // ---- accounts

    /** Makes an account; answers null when done, or the reason it was refused. */
    String register(String username, String password) {
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            return "用户名和密码不能为空";
        }
        if (users.containsKey(username.trim())) {
            return "用户名已存在";
        }
        User u = new User();
        u.username = username.trim();
        u.password = password;
        u.nickname = u.username;
        users.put(u.username, u);
        return null;
    }

    Object login(Map<String, String> p) {
        User u = users.get(p.get("username"));
        if (u == null || !u.password.equals(p.get("password"))) {
            return m("msgcode", "0", "msg", "用户名或者密码错误");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, u.username);
        return m("msgcode", "1", "accessToken", token, "account", u.username);
    }

    /** The signed-in user the request names by accessToken and username, or null. */
    private User user(Map<String, String> p) {
        String name = sessions.get(p.get("accessToken"));
        return name != null && name.equals(p.get("username")) ? users.get(name) : null;
    }

    // ---- user info

    Object getInfo(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return m("msgcode", "-1", "msg", EXPIRED);
        }
        return m("msgcode", "1", "nickname", u.nickname, "birstday", u.birthday, "gender", u.gender,
                "image", u.image, "mobile", u.mobile, "integral", u.integral);
    }

    Object modifyInfo(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        if (p.containsKey("nickname")) u.nickname = p.get("nickname");
        if (p.containsKey("gender")) u.gender = p.get("gender");
        if (p.containsKey("birthday")) u.birthday = p.get("birthday");
        return fail(1, "修改成功");
    }

    Object uploadAvatar(Map<String, String> p, byte[] file, String type) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        if (file == null) {
            return fail(0, "请选择头像图片");
        }
        String name = (avatars.size() + 1) + ".jpeg";
        avatars.put(name, new Avatar(file, type == null || type.contains("*") ? "image/jpeg" : type));
        u.image = AVATAR_URL + name;
        int n = award(u, "avatar");
        return m("msgcode", 1, "msg", "上传成功", "avatar", u.image, "userIntegral", n > 0 ? String.valueOf(u.integral) : "");
    }

    // ---- points

    private Task task(String key) {
        for (Task t : tasks) {
            if (t.key.equals(key)) return t;
        }
        return null;
    }

    /** How many times the task was rewarded: today for daily tasks, ever for the others. */
    private int done(User u, Task t) {
        int n = 0;
        for (Record r : u.records) {
            if (t.key.equals(r.key) && (!"daily".equals(t.type) || LocalDate.now().equals(r.day))) n++;
        }
        return n;
    }

    /** Sign-in counts once a day; its alltimes is the length of the streak shown. */
    private int cap(Task t) {
        return "sign".equals(t.key) ? 1 : t.alltimes;
    }

    private void addRecord(User u, String title, int delta, String key) {
        u.integral += delta;
        Record r = new Record();
        r.title = title;
        r.integral = (delta > 0 ? "+" : "") + delta;
        r.time = LocalDateTime.now().format(TIME);
        r.left = String.valueOf(u.integral);
        r.key = key;
        r.day = LocalDate.now();
        u.records.add(0, r);
    }

    /** Rewards the task named by key if the task list has it and its limit is not reached; answers the points given. */
    private int award(User u, String key) {
        Task t = task(key);
        if (t == null || done(u, t) >= cap(t)) return 0;
        addRecord(u, t.title, t.integral, key);
        return t.integral;
    }

    private int streak(User u) {
        LocalDate today = LocalDate.now();
        return today.equals(u.lastSign) || today.minusDays(1).equals(u.lastSign) ? u.streak : 0;
    }

    Object sign(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) {
            return m("msgcode", 0, "msg", "今天已经签到过了", "userIntegral", u.integral);
        }
        u.streak = today.minusDays(1).equals(u.lastSign) ? u.streak + 1 : 1;
        u.lastSign = today;
        int n = award(u, "sign");
        return m("msgcode", 1, "msg", "签到成功", "userIntegral", u.integral,
                "reward", list(m("content", String.valueOf(n))));
    }

    Object share(Map<String, String> p, String key) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        int n = award(u, key);
        List<Object> reward = new ArrayList<>();
        if (n > 0) reward.add(m("content", String.valueOf(n)));
        return m("reward", reward, "userIntegral", u.integral);
    }

    Object records(Map<String, String> p) {
        User u = user(p);
        return u == null ? fail(-1, EXPIRED) : m("msgcode", 1, "msg", "", "record", u.records);
    }

    Object taskList(Map<String, String> p) {
        User u = user(p);
        List<Object> daily = new ArrayList<>(), fixed = new ArrayList<>();
        if (u == null) {
            return m("msgcode", -1, "msg", EXPIRED, "dailytask", daily, "statictask", fixed);
        }
        for (Task t : tasks) {
            int done = done(u, t);
            boolean isDaily = "daily".equals(t.type);
            String complete = "sign".equals(t.key) ? String.valueOf(Math.min(streak(u), t.alltimes))
                    : isDaily ? String.valueOf(done) : "";
            (isDaily ? daily : fixed).add(m("id", t.id, "title", t.title, "image", t.image, "complete", complete,
                    "alltimes", t.alltimes, "integral", String.valueOf(t.integral), "status", done >= cap(t) ? 2 : 1));
        }
        return m("integral", u.integral, "dailytask", daily, "statictask", fixed);
    }

    // ---- favorites (every text field comes Base64-encoded)

    static String decode(String s) {
        if (s == null) return "";
        String b64 = s.replace(' ', '+').trim().replace('-', '+').replace('_', '/');
        return new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
    }

    private Favorite favorite(User u, String url) {
        for (Favorite f : u.favorites) {
            if (f.url.equals(url)) return f;
        }
        return null;
    }

    Object favorites(Map<String, String> p) {
        User u = user(p);
        return u == null ? fail(-1, EXPIRED) : m("msgcode", 1, "msg", "", "favorites", u.favorites);
    }

    Object favoriteExist(Map<String, String> p) {
        User u = user(p);
        return u == null ? fail(-1, EXPIRED) : m("msgcode", 1, "msg", "", "exist", favorite(u, decode(p.get("url"))) != null ? 1 : 0);
    }

    Object favoriteAdd(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        Favorite f = new Favorite();
        f.url = decode(p.get("url"));
        if (favorite(u, f.url) != null) {
            return fail(0, "已经收藏过了");
        }
        f.title = decode(p.get("title"));
        f.image = decode(p.get("image"));
        f.content = decode(p.get("content"));
        u.favorites.add(0, f);
        return fail(1, "收藏成功");
    }

    Object favoriteDelete(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        return u.favorites.remove(favorite(u, decode(p.get("url")))) ? fail(1, "已取消收藏") : fail(0, "该收藏不存在");
    }

    // ---- feedback, invite codes, phone binding

    Object feedback(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        String content = p.get("content");
        if (content == null || content.trim().isEmpty()) {
            return fail(0, "请输入反馈内容");
        }
        feedback.add(u.username + ": " + content);
        return fail(1, "感谢您的反馈");
    }

    Object inviteCode(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        while (u.inviteCode == null) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            if (!inviteCodes.containsKey(code.toString())) {
                u.inviteCode = code.toString();
                inviteCodes.put(u.inviteCode, u.username);
            }
        }
        return m("msgcode", 1, "msg", "", "inviteCode", u.inviteCode);
    }

    Object completeInvite(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        String code = p.get("inviteCode") == null ? "" : p.get("inviteCode").trim().toUpperCase();
        String owner = inviteCodes.get(code);
        if (owner == null) {
            return fail(0, "邀请码不存在");
        }
        if (owner.equals(u.username)) {
            return fail(0, "不能填写自己的邀请码");
        }
        if (u.invited) {
            return fail(0, "您已经填写过邀请码了");
        }
        u.invited = true;
        addRecord(u, "填写邀请码", data.get("inviteReward").getAsInt(), "invited");
        award(users.get(owner), "invite");
        return m("msgcode", 1, "msg", "激活成功", "userIntegral", u.integral);
    }

    Object bindCode(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return m("msgcode", -1, "msg", EXPIRED, "errors", m("message", EXPIRED));
        }
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return m("msgcode", 0, "msg", "请输入正确的手机号码", "errors", m("message", "请输入正确的手机号码"));
        }
        u.smsMobile = mobile;
        u.smsCode = String.format("%06d", random.nextInt(1000000));
        System.out.println("SMS to " + mobile + ": " + u.smsCode);
        return fail(1, "验证码已发送");
    }

    Object smsBind(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        if (u.smsCode == null || !u.smsCode.equals(p.get("smsCode")) || !u.smsMobile.equals(p.get("mobile"))) {
            return fail(0, "验证码错误");
        }
        u.mobile = u.smsMobile;
        u.smsCode = null;
        award(u, "phone");
        return fail(1, "绑定成功");
    }

    // ---- gifts

    private Gift gift(String id) {
        for (Gift g : gifts) {
            if (String.valueOf(g.giftid).equals(id)) return g;
        }
        return null;
    }

    private String gameName(int gameid) {
        for (GiftGame gg : giftGames) {
            if (gg.gameid == gameid) return gg.gamename;
        }
        return "";
    }

    /** 1 while the gift's begin_time is still ahead. */
    private static int countdown(Gift g) {
        return LocalDateTime.now().isBefore(LocalDateTime.parse(g.begin_time, TIME)) ? 1 : 0;
    }

    Object newGifts() {
        List<Object> pack = new ArrayList<>();
        for (Gift g : gifts) {
            if (g.newgift) pack.add(m("packnum", String.valueOf(g.giftid), "image", g.image, "title", g.title, "game", gameName(g.gameid)));
        }
        return m("pack", pack);
    }

    /** Gifts by game; isget is 1 for the gifts the signed-in user (if any) has claimed. */
    Object gameGifts(Map<String, String> p, boolean login) {
        User u = login ? user(p) : null;
        if (login && u == null) {
            return fail(-1, EXPIRED);
        }
        List<Object> list = new ArrayList<>();
        for (GiftGame gg : giftGames) {
            List<Object> giftlist = new ArrayList<>();
            for (Gift g : gifts) {
                if (g.gameid != gg.gameid) continue;
                giftlist.add(m("giftid", g.giftid, "title", g.title, "image", g.image, "integral", g.integral, "content", g.content,
                        "counts", g.given, "isget", u != null && u.gifts.containsKey(g.giftid) ? 1 : 0));
            }
            list.add(m("gamename", gg.gamename, "icon", gg.icon, "url", gg.url, "shareicon", gg.shareicon, "giftlist", giftlist));
        }
        return m("msgcode", 1, "msg", "", "list", list);
    }

    Object giftDetail(Map<String, String> p, boolean login) {
        Gift g = gift(p.get("giftID"));
        if (g == null) {
            return m("msg", "礼包不存在");
        }
        User u = login ? user(p) : null;
        Map<String, Object> info = m("title", g.title, "content", g.content, "icon", g.icon, "contentimage", g.contentimage,
                "gameid", g.gameid, "type", g.type, "integral", g.integral, "start_time", g.start_time, "end_time", g.end_time,
                "countdown", countdown(g), "now_time", LocalDateTime.now().format(TIME), "begin_time", g.begin_time,
                "enough", u != null && u.integral < g.integral ? 1 : 0,
                "record", u != null && u.gifts.containsKey(g.giftid) ? u.gifts.get(g.giftid) : "");
        return m("data", m("info", info));
    }

    private JsonArray areas(String gameId) {
        JsonElement a = data.getAsJsonObject("areas").get(gameId);
        return a == null ? new JsonArray() : a.getAsJsonArray();
    }

    Object gameAreaServer(Map<String, String> p) {
        return m("list", areas(p.get("gameID")));
    }

    private boolean hasServer(int gameId, String serverId) {
        for (JsonElement area : areas(String.valueOf(gameId))) {
            for (JsonElement s : area.getAsJsonObject().getAsJsonArray("server_list")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(serverId)) return true;
            }
        }
        return false;
    }

    Object claim(Map<String, String> p) {
        User u = user(p);
        if (u == null) {
            return fail(-1, EXPIRED);
        }
        Gift g = gift(p.get("giftID"));
        if (g == null) {
            return fail(0, "礼包不存在");
        }
        if (u.gifts.containsKey(g.giftid)) {
            return fail(0, "您已经领取过该礼包");
        }
        if (countdown(g) == 1) {
            return fail(0, "礼包还未开始领取");
        }
        if (g.type == 1 && !hasServer(g.gameid, p.get("serverID"))) {
            return fail(0, "请选择区服");
        }
        if (u.integral < g.integral) {
            return fail(2, "积分不足");
        }
        if (g.given >= g.codes.size()) {
            return fail(3, "礼包已经领完了");
        }
        String code = g.codes.get(g.given++);
        u.gifts.put(g.giftid, code);
        if (g.type == 1) {
            // stands in for the game server that puts the gift into the player's account
            System.out.println("Gift " + g.giftid + " to " + u.username + " on server " + p.get("serverID") + ": " + code);
        }
        addRecord(u, "领取" + g.title, -g.integral, "gift");
        return m("msgcode", 1, "msg", "领取成功", "reward", list(m("content", code)), "userIntegral", u.integral);
    }

    // ---- content

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        Iterator<JsonElement> it = all.iterator();
        for (int i = 0; it.hasNext(); i++) {
            JsonElement e = it.next();
            if (i >= (page - 1) * size && i < page * size) out.add(e);
        }
        return out;
    }

    Object live(Map<String, String> p) {
        int page = Integer.parseInt(p.get("page")), size = Integer.parseInt(p.get("pagesize"));
        return m("data", m("list", page(data.getAsJsonArray("live"), page, size)));
    }

    Object activities(int page) {
        JsonArray all = data.getAsJsonArray("activities");
        int size = data.get("actPageSize").getAsInt();
        int sum = Math.max(1, (all.size() + size - 1) / size);
        return m("currPage", String.valueOf(page), "sumPage", String.valueOf(sum), "act", page(all, page, size));
    }

    /** A top-level part of the data file as it is (version, games, strategy, material...). */
    JsonElement content(String name) {
        return data.get(name);
    }

    /** The material tab list for the path relative to /m/pocket/, or null. */
    JsonElement materialTab(String relative) {
        return data.getAsJsonObject("materialTabs").get(relative);
    }
}

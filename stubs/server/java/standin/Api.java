/*
 * Routes "METHOD path" keys to handlers. Each handler reads a Req, checks that the caller owns the
 * data through the customer or tenant of r.user, then reads or changes the shared Store s. A
 * handler returns the reply's data, or throws Fail to put that failure's code and message in the
 * envelope. Most handlers read r.user, so it must be set before they run; only the login and
 * SMS-code routes go without it. Handlers that take a list check every element before writing
 * anything, so a request that fails part way changes nothing.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

import standin.Store.Alarm;
import standin.Store.Batch;
import standin.Store.Coop;
import standin.Store.Device;
import standin.Store.Group;
import standin.Store.Item;
import standin.Store.Message;
import standin.Store.Order;
import standin.Store.OrderItem;
import standin.Store.Param;
import standin.Store.Plant;
import standin.Store.Product;
import standin.Store.Reading;
import standin.Store.Record;
import standin.Store.Sign;
import standin.Store.User;

import static standin.Store.at;
import static standin.Store.date;
import static standin.Store.fmt;
import static standin.Store.r2;

/** The routes of the stand-in backend (server-api.md §3): each computes its reply's data from the store and the request. */
final class Api {
    /**
     * A route body gets the parsed request and returns the reply's data; the routes that only
     * change data return null.
     */
    interface Handler {
        Object handle(Req r);
    }

    /** A rule or validation failure: the envelope gets this code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        /**
         * Rule and validation failures that give no code of their own get code "500".
         */
        Fail(String msg) {
            this("500", msg);
        }
    }

    /** One request: path params, query and JSON body; numbers are accepted as strings. */
    static final class Req {
        /**
         * params holds the path segments matched by each * in the route key, in order; base is put
         * in front of stored image paths to make the absolute URLs in adverts and statistics.
         */
        final List<String> params;
        final Map<String, String> query;
        final JsonElement body;
        final String base;
        /**
         * Not assigned anywhere in this class; the scoping helpers and most handlers compare
         * against its customerId, tenantId or id.
         */
        User user;

        Req(List<String> params, Map<String, String> query, JsonElement body, String base) {
            this.params = params;
            this.query = query;
            this.body = body;
            this.base = base;
        }

        /**
         * A body field that is not JSON null wins over a query parameter of the same name; a JSON
         * null falls back to the query, and a key missing from both gives null. Query values are
         * wrapped as string primitives, which is why every numeric reader goes through num.
         */
        JsonElement raw(String k) {
            if (body != null && body.isJsonObject() && body.getAsJsonObject().has(k) && !body.getAsJsonObject().get(k).isJsonNull())
                return body.getAsJsonObject().get(k);
            String q = query.get(k);
            return q == null ? null : new JsonPrimitive(q);
        }

        /**
         * Absent keys, arrays and objects all read as the empty string, so callers treat empty as
         * "not sent".
         */
        String str(String k) {
            JsonElement e = raw(k);
            return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
        }

        /**
         * Empty or missing gives def; otherwise the value is parsed and cut toward zero, so "3.9"
         * gives 3 and "-1.5" gives -1, and text that is not a number throws Fail.
         */
        int i(String k, int def) {
            return str(k).isEmpty() ? def : (int) num(raw(k), k);
        }

        /**
         * Missing or empty reads as 0 rather than failing.
         */
        double d(String k) {
            return str(k).isEmpty() ? 0 : num(raw(k), k);
        }

        /**
         * Only a JSON array in the body is read; a query value or a single number gives an empty
         * list, and one bad element fails the whole request.
         */
        List<Integer> ints(String k) {
            List<Integer> l = new ArrayList<>();
            JsonElement e = raw(k);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) l.add((int) num(x, k));
            return l;
        }

        /**
         * With k null the whole body is taken as the array, for routes whose body is a bare list;
         * anything that is not an array gives an empty one, which callers reject or skip.
         */
        JsonArray array(String k) {
            JsonElement e = k == null ? body : raw(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /**
         * Reads the n-th path segment as an int; a segment that is not a number throws Fail like
         * any other number.
         */
        int param(int n) {
            return (int) num(new JsonPrimitive(params.get(n)), "id");
        }
    }

    /**
     * JSON numbers and strings both go through getAsString, so 12, "12" and " 12 " all parse. Any
     * failure becomes the same Fail with the default code.
     */
    static double num(JsonElement e, String k) {
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException x) {
            throw new Fail("请输入正确的数值");
        }
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString().trim() : "";
    }

    /**
     * Empty counts as 0, so a missing id, quantity or value in a list element reads as 0.
     */
    static double n(JsonObject o, String k) {
        return s(o, k).isEmpty() ? 0 : num(o.get(k), k);
    }

    /**
     * Alternating keys and values go into an insertion-ordered map, so replies keep the field
     * order written in each call.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Flat pairs of status code and display label, read two at a time by strStatus. The codes are
     * strings, so they are matched against String.valueOf of the int status.
     */
    static final String[] ORDER_STATUS = {"2", "已下单", "20", "待审核", "23", "部分出库", "24", "已出库", "26", "待收款", "99", "已关闭"};
    /**
     * The shared store; every handler reads and changes it directly.
     */
    private final Store s;
    /**
     * Source of login tokens and of six-digit SMS codes.
     */
    private final Random random = new Random();

    Api(Store s) {
        this.s = s;
    }

    /**
     * Each key is the HTTP method, a space and the path as written here; every * stands for one
     * path segment, passed on in Req.params in order. Several paths share a handler (listBatches,
     * listOrders, products, insertVersion), and some lambdas fix an argument such as freeOnly or
     * the parameter type.
     */
    void routes(Map<String, Handler> m) {
        m.put("GET auth/token", this::login);
        m.put("POST auth/token", this::loginByPsd);
        m.put("POST comp/sendMessage", this::sendMessage);
        // The reply is the session's user object itself.
        m.put("GET auth/getUserInfoByToken", r -> r.user);
        m.put("POST uaa/updateCustomerUserRegIdByPhoneNumber", this::regId);
        m.put("GET qns/farmerPersonalCenter", this::personalCenter);
        m.put("POST comp/listMessageByCriteria", this::messages);
        m.put("POST comp/readMessage", this::readMessage);
        m.put("POST crm/getSysAdvertConfigByAppType", this::adverts);
        m.put("GET comp/getLatestVersionApp", this::latestVersion);
        m.put("POST comp/insertVersionApp", this::insertVersion);
        m.put("GET qns/listPersonalPlants", r -> plants(r, false));
        m.put("GET qns/listFreePlantByCurrentUser", r -> plants(r, true));
        m.put("GET qns/plant/*", r -> plant(r, r.param(0)));
        m.put("GET qns/listCoopByPlantId/*", this::coopsOfPlant);
        m.put("POST qns/getCustomerInfoByCustomerId", this::customerName);
        m.put("POST bbase/getTenantConfigById", this::tenantConfig);
        m.put("POST qns/batch", this::createBatch);
        m.put("GET qns/cancelBatch/*", this::cancelBatch);
        m.put("POST qns/listBatchByCriteria", this::listBatches);
        m.put("POST cbs/breedingFarmerIndex", this::listBatches);
        m.put("GET qns/batch/*", r -> batchRow(batch(r, r.param(0)), true));
        m.put("POST qns/listBatchByCurrentUser", this::batchesWithCoops);
        // Uses the same status filter as batches() but applies no default list, and each row
        // carries only the short batchChild fields.
        m.put("POST qns/listBatchByCriteriaForApp", r -> page(r, batches(r, r.ints("statusList")), this::batchChild));
        m.put("POST qns/listBatchWithoutSproutSOByCriteriaForApp", this::batchesWithoutChicks);
        m.put("POST qns/listBatchItemByCriteria", this::coopsOfBatch);
        m.put("POST qns/listBreedingRecordByBatchId", this::recordList);
        m.put("POST qns/getRecordByCurrentBatchId", this::report);
        m.put("POST qns/breedingRecord", this::submitRecords);
        m.put("POST qns/listEnvControllerAlarmDataByCriteria", this::alarmList);
        m.put("POST qns/handleEnvControllerAlarmRecord", this::handleAlarm);
        m.put("POST qns/listEnvironmentalDataByCriteria", this::environment);
        m.put("POST qns/getEnvControlDataCurve", this::curve);
        m.put("POST qns/listCoopDeviceByParams", this::devices);
        m.put("GET qns/getDailyGroupByDeviceCode/*", this::dailyGroups);
        m.put("POST qns/deviceDailyConfig", this::saveDailyGroups);
        m.put("GET qns/listConfigParamByParams/*/*", this::configParams);
        m.put("POST qns/deviceConfigTemperatureParam", r -> saveParams(r, Store.TEMPERATURE));
        m.put("POST qns/deviceConfigHumidityParam", r -> saveParams(r, Store.HUMIDITY));
        m.put("POST qns/listProductByCriteria", this::products);
        m.put("POST gyl/listProductByCriteriaForApp", this::products);
        m.put("POST gyl/maintainSalesOrderApp", this::submitOrder);
        m.put("POST gyl/listSalesOrderByCriteriaForApp", this::listOrders);
        m.put("POST cbs/listPurchaseOrder", this::listOrders);
        m.put("GET gyl/getSalesOrderDetailForApp/*", this::orderDetail);
        m.put("POST gyl/batchCloseSalesOrders", this::closeOrders);
        m.put("POST gyl/signSalesOrderApp", this::signOrder);
        m.put("POST qns/listBatchSettlement", this::settlements);
        m.put("POST qns/listBatchOutputData", this::outputs);
        m.put("GET cbs/breedingFarmerIndexStatistical", this::statistics);
        // These routes serve tests. They give the last SMS code or push registration id for a
        // phone, or run company-side steps through sim.
        m.put("GET _sim/lastCode", r -> s.codes.get(r.str("phone")));
        m.put("GET _sim/registrationId", r -> byPhone(r.str("phone")).registrationId);
        m.put("GET _sim/publishVersion", this::insertVersion);
        m.put("GET _sim/approveBatch", r -> sim(r, 1));
        m.put("GET _sim/output", r -> sim(r, 4));
        m.put("GET _sim/settle", r -> sim(r, 5));
        m.put("GET _sim/reading", r -> sim(r, 6));
    }

    // ---- scoping ----

    private Batch batch(Req r, int id) {
        // A batch owned by another customer fails with the same message as an unknown id, so the
        // two cannot be told apart; plant and order below follow the same rule.
        Batch b = at(s.batches, id);
        if (b == null || b.customerId != r.user.customerId) throw new Fail("批次不存在");
        return b;
    }

    private Plant plant(Req r, int id) {
        Plant p = at(s.plants, id);
        if (p == null || p.customerId != r.user.customerId) throw new Fail("养殖场不存在");
        return p;
    }

    private Order order(Req r, int id) {
        Order o = at(s.orders, id);
        if (o == null || o.customerId != r.user.customerId) throw new Fail("订单不存在");
        return o;
    }

    private Device device(Req r, Device d) {
        // A device is scoped through its plant's customer. A null device, such as one from a
        // device code that matched nothing, fails here.
        if (d == null || at(s.plants, d.plantId).customerId != r.user.customerId) throw new Fail("设备不存在");
        return d;
    }

    /** The user's batches, newest first, in statusList (or batchStatus when no list is sent). */
    private List<Batch> batches(Req r, List<Integer> statuses) {
        // batchStatus is used only when statusList is empty and batchStatus is positive; with
        // neither, every status matches. Example: statusList [] and batchStatus 3 keeps only
        // status-3 batches.
        int one = r.i("batchStatus", 0);
        if (statuses.isEmpty() && one > 0) statuses = Collections.singletonList(one);
        List<Batch> l = new ArrayList<>();
        for (Batch b : s.batches)
            if (b.customerId == r.user.customerId && (statuses.isEmpty() || statuses.contains(b.batchStatus))) l.add(b);
        // Sorted by createTime, then id, and the whole order is reversed, so the newest come first
        // and the higher id comes first when times are equal.
        l.sort(Comparator.comparing((Batch b) -> b.createTime).thenComparing(b -> b.id).reversed());
        return l;
    }

    /**
     * pageNum falls back to pageNumber, then to 1, and is raised to at least 1; a pageSize of 0 or
     * less becomes 20. Example: 45 items with pageNum 3 and size 20 give from 40, to 45, pages 3
     * and hasNextPage false; pageNum 4 gives from = to = 45, an empty list. Only the rows on the
     * page go through row.
     */
    private <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> row) {
        int num = Math.max(1, r.i("pageNum", r.i("pageNumber", 1))), size = r.i("pageSize", 20);
        if (size <= 0) size = 20;
        int from = Math.min(all.size(), (num - 1) * size), to = Math.min(all.size(), from + size);
        List<Object> list = new ArrayList<>();
        for (T t : all.subList(from, to)) list.add(row.apply(t));
        return map("list", list, "total", all.size(), "pageNum", num, "pageSize", size,
                "pages", (all.size() + size - 1) / size, "hasNextPage", to < all.size());
    }

    // ---- login and account ----

    private User byPhone(String phone) {
        // Linear search by exact phone. An unknown number fails, which is how sendMessage and
        // regId reject phones that are not registered.
        for (User u : s.users) if (u.phoneNumber.equals(phone)) return u;
        throw new Fail("该手机号码未注册");
    }

    private Object session(User u) {
        // The token joins two hex strings, a random long and the current nanoTime, and maps to the
        // user id in s.sessions; earlier tokens of the same user are not removed here.
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        s.sessions.put(token, u.id);
        return map("token", token);
    }

    /**
     * byPhone runs first, so an unknown phone fails as unregistered before any code check. The
     * fixed phone and code pair always passes. Any other login needs the last code sent to that
     * phone, not empty, and not past its stored expiry time.
     */
    private Object login(Req r) {
        String phone = r.str("phoneNumber"), code = r.str("verificationCode");
        User u = byPhone(phone);
        boolean fixed = Store.FIXED_PHONE.equals(phone) && Store.FIXED_CODE.equals(code);
        Long until = s.codeExpiry.get(phone);
        if (!fixed && (code.isEmpty() || !code.equals(s.codes.get(phone)) || until < System.currentTimeMillis()))
            throw new Fail("验证码错误");
        return session(u);
    }

    /**
     * username may be the phone number or the login name; the first user in store order that
     * matches with the same password gets the session.
     */
    private Object loginByPsd(Req r) {
        String name = r.str("username");
        for (User u : s.users)
            if ((u.phoneNumber.equals(name) || u.loginName.equals(name)) && u.password.equals(r.str("password"))) return session(u);
        throw new Fail("账号或密码错误");
    }

    /**
     * The fixed phone always gets the fixed code; other phones get a zero-padded six-digit code,
     * so 4821 becomes "004821". Each send replaces the phone's previous code and sets expiry
     * 300000 ms from now. The code is also printed to standard error and returned in the reply.
     */
    private Object sendMessage(Req r) {
        String phone = r.str("phoneNumber");
        byPhone(phone);
        String code = Store.FIXED_PHONE.equals(phone) ? Store.FIXED_CODE : String.format("%06d", random.nextInt(1000000));
        s.codes.put(phone, code);
        s.codeExpiry.put(phone, System.currentTimeMillis() + 5 * 60_000);
        System.err.println("[stand-in] SMS code for " + phone + ": " + code);
        return "验证码已发送：" + code;
    }

    private Object regId(Req r) {
        // Stores the push registration id on the user with that phone; _sim/registrationId reads
        // it back.
        byPhone(r.str("phoneNumber")).registrationId = r.str("registrationId");
        return null;
    }

    /**
     * A user with no customer record still gets a reply: the name falls back to the user's own
     * name, the technician is null and the plant list stays empty.
     */
    private Object personalCenter(Req r) {
        Store.Customer c = at(s.customers, r.user.customerId);
        Store.Technician t = c == null ? null : at(s.technicians, c.technicianId);
        List<Object> plants = new ArrayList<>();
        for (Plant p : s.plants) {
            if (c == null || p.customerId != c.id) continue;
            List<Coop> l = new ArrayList<>();
            for (Coop co : s.coops) if (co.plantId == p.id) l.add(co);
            plants.add(map("plantName", p.plantName, "returnCoopDtos", l));
        }
        // customerContacts is the whole customer object and technician the whole technician
        // object.
        return map("tenantName", at(s.tenants, r.user.tenantId).tenantName, "customerName", c == null ? r.user.name : c.customerName,
                "customerContacts", c, "technician", t, "plantForAppVoList", plants);
    }

    // ---- messages, adverts, version ----

    private Object messages(Req r) {
        // Only messages sent to the caller, newest first by createTime, then by id.
        List<Message> l = new ArrayList<>();
        for (Message m : s.messages) if (m.toUserId == r.user.id) l.add(m);
        l.sort(Comparator.comparing((Message m) -> m.createTime).thenComparing(m -> m.id).reversed());
        return page(r, l, m -> m);
    }

    private Object readMessage(Req r) {
        // The body is a bare array of message ids. Unknown ids, and ids sent to someone else, are
        // skipped, so the call succeeds either way. An id that is not a number fails the request,
        // but the ids before it stay marked.
        for (JsonElement e : r.array(null)) {
            Message m = at(s.messages, (int) num(e, "id"));
            if (m != null && m.toUserId == r.user.id) m.msgStatus = 1;
        }
        return null;
    }

    /**
     * Groups the adverts for the requested appType under advert types 2 and 3, in that order. A
     * type with no images is left out, so the result may be empty.
     */
    private Object adverts(Req r) {
        List<Object> out = new ArrayList<>();
        for (int type = 2; type <= 3; type++) {
            List<Object> images = new ArrayList<>();
            for (Store.Advert a : s.adverts)
                if (a.appType == r.i("appType", 0) && a.advertType == type)
                    images.add(map("absoluteImageUrl", r.base + a.path, "startDate", a.startDate, "endDate", a.endDate));
            if (!images.isEmpty()) out.add(map("advertType", type, "imagesList", images));
        }
        return out;
    }

    /**
     * Picks the highest versionCode among versions with this package; if there are none, it
     * returns a placeholder with versionCode 0 and empty fields.
     */
    private Object latestVersion(Req r) {
        Store.Version best = null;
        for (Store.Version v : s.versions)
            if (v.appPackage.equals(r.str("appPackage")) && (best == null || v.versionCode > best.versionCode)) best = v;
        return best != null ? best : map("appPackage", r.str("appPackage"), "versionCode", 0, "versionName", "", "resourceUrl", "",
                "notes", "", "forceUpdate", false);
    }

    /**
     * Also routed as GET _sim/publishVersion, where the fields come from the query. forceUpdate is
     * true only for the exact string "true". Entries are only appended; an equal versionCode adds
     * a second entry, and latestVersion keeps the first of equal codes because it needs a strictly
     * larger one.
     */
    private Object insertVersion(Req r) {
        if (r.str("appPackage").isEmpty() || r.i("versionCode", 0) <= 0) throw new Fail("请填写包名和版本号");
        Store.Version v = new Store.Version();
        v.appPackage = r.str("appPackage");
        v.versionCode = r.i("versionCode", 0);
        v.versionName = r.str("versionName");
        v.resourceUrl = r.str("resourceUrl");
        v.notes = r.str("notes");
        v.forceUpdate = "true".equals(r.str("forceUpdate"));
        s.versions.add(v);
        return null;
    }

    // ---- plants, coops, customer, tenant ----

    private boolean free(Plant p) {
        // Every batch status other than 4 and 5 makes the plant busy, and createBatch requires a
        // free plant.
        for (Batch b : s.batches) if (b.plantId == p.id && b.batchStatus != 4 && b.batchStatus != 5) return false;
        return true;
    }

    /**
     * freeOnly adds the free test; both lists keep store order.
     */
    private Object plants(Req r, boolean freeOnly) {
        List<Plant> l = new ArrayList<>();
        for (Plant p : s.plants) if (p.customerId == r.user.customerId && (!freeOnly || free(p))) l.add(p);
        return l;
    }

    private Object coopsOfPlant(Req r) {
        Plant p = plant(r, r.param(0));
        List<Coop> l = new ArrayList<>();
        for (Coop c : s.coops) if (c.plantId == p.id) l.add(c);
        return l;
    }

    /**
     * The id must be the caller's own customer; any other id fails as if it were missing.
     */
    private Object customerName(Req r) {
        Store.Customer c = at(s.customers, r.i("customerId", 0));
        if (c == null || c.id != r.user.customerId) throw new Fail("客户不存在");
        return map("customerName", c.customerName);
    }

    /**
     * Only the caller's own tenant id is accepted, and the reply is the whole tenant record.
     */
    private Object tenantConfig(Req r) {
        if (r.i("tenantId", 0) != r.user.tenantId) throw new Fail("公司不存在");
        return at(s.tenants, r.user.tenantId);
    }

    // ---- batches ----

    private Object createBatch(Req r) {
        // Checks run in this order: owned plant, plant free, 1 ≤ needQuantity ≤ breedingScale,
        // then a readable start date that is not before today. Example: breedingScale 5000 accepts
        // 1 to 5000, while 0 or 5001 fails. The batch itself is made by s.newBatch.
        Plant p = plant(r, r.i("plantId", 0));
        if (!free(p)) throw new Fail("该养殖场已有未结算的批次");
        int need = r.i("needQuantity", 0);
        if (need < 1 || need > p.breedingScale) throw new Fail("计划数量须在1到" + p.breedingScale + "之间");
        LocalDate start = date(r.str("startFeedingDate"));
        if (start == null) throw new Fail("请选择上苗日期");
        if (start.isBefore(LocalDate.now())) throw new Fail("上苗日期不能早于今天");
        s.newBatch(r.user, p.id, need, LocalDateTime.now(), start);
        return null;
    }

    /**
     * Only status 1 can be cancelled. The batch goes to 4, and each of its orders still in status
     * 2 goes to 99; orders in other statuses are left as they are.
     */
    private Object cancelBatch(Req r) {
        Batch b = batch(r, r.param(0));
        if (b.batchStatus != 1) throw new Fail("只有待审核的批次可以取消");
        b.batchStatus = 4;
        for (Order o : s.orders(b)) if (o.status == 2) o.status = 99;
        return null;
    }

    /**
     * With neither statusList nor batchStatus, statuses 1, 2 and 3 are listed; with batchStatus
     * alone, batches() applies it.
     */
    private Object listBatches(Req r) {
        List<Integer> st = r.ints("statusList");
        if (st.isEmpty() && r.i("batchStatus", 0) == 0) st = Arrays.asList(1, 2, 3);
        return page(r, batches(r, st), b -> batchRow(b, false));
    }

    /**
     * Totals from the batch's records: deaths from type 9, feed from type 1 and water from type 2.
     * A type-3 record counts as a drug entry only when it has a description; its comma-separated
     * names are merged without repeats, in the order first seen. deathRate is a percentage of the
     * fed count, so 30 deaths of 2000 fed gives 1.5 before r2, and a fed count of zero gives 0.
     */
    private Map<String, Object> collect(Batch b) {
        int fed = s.fed(b), death = (int) s.sum(b, 9), handled = 0, drugTimes = 0;
        Set<String> drugs = new LinkedHashSet<>();
        for (Record x : s.records(b.id, 0, 3)) {
            if (x.feedingDesc == null || x.feedingDesc.isEmpty()) continue;
            drugTimes++;
            drugs.addAll(Arrays.asList(x.feedingDesc.split(",")));
        }
        List<Alarm> alarms = s.alarms(b);
        // alarmProcessedTimes adds up handleStatus, and statistics counts open alarms as 1 minus
        // it; both treat 1 as handled and 0 as open.
        for (Alarm a : alarms) handled += a.handleStatus;
        return map("death", death, "deathRate", fed == 0 ? 0 : r2(death * 100.0 / fed),
                "feedAmount", r2(s.sum(b, 1)), "feedTimes", s.records(b.id, 0, 1).size(),
                "waterIntake", r2(s.sum(b, 2)), "waterIntakeTimes", s.records(b.id, 0, 2).size(),
                "drugDesc", String.join(",", drugs), "drugDescTimes", drugTimes,
                "alarmTimes", alarms.size(), "alarmProcessedTimes", handled);
    }

    /**
     * The list row holds the batch fields, collect's totals and every order of the batch. detail
     * adds the customer, creator and technician contacts, the output summary and totals per order
     * category.
     */
    private Map<String, Object> batchRow(Batch b, boolean detail) {
        Map<String, Object> c = collect(b);
        List<Object> orders = new ArrayList<>();
        for (Order o : s.orders(b)) orders.add(orderRow(o));
        Map<String, Object> m = map("id", b.id, "plantId", b.plantId, "plantName", at(s.plants, b.plantId).plantName,
                "customerId", b.customerId, "batchNumber", b.batchNumber, "batchStatus", b.batchStatus,
                "startFeedingDate", b.startFeedingDate, "createTime", b.createTime, "outputTime", b.outputTime,
                "daily", s.daily(b), "needQuantity", b.needQuantity, "unit", b.unit, "feedingQuantitySum", s.fed(b),
                "aliveQuantitySum", s.alive(b), "alarmTimes", c.get("alarmTimes"), "alarmProcessedTimes", c.get("alarmProcessedTimes"),
                "breedingRecordCollectDto", c, "salesOrderList", orders);
        if (!detail) return m;
        Store.Customer cu = at(s.customers, b.customerId);
        Store.Technician t = at(s.technicians, cu.technicianId);
        User creator = at(s.users, b.createUserId);
        m.put("customerName", cu.customerName);
        m.put("createUserName", creator.name);
        m.put("createUserPhone", creator.phoneNumber);
        m.put("technician", t.name);
        m.put("technicianPhone", t.phone);
        // The output summary appears only once outputQuantity is positive. survivalRate is a
        // percentage of the fed count, so 1900 out of 2000 fed gives 95.0; averageWeight is weight
        // per head, so 4940 over 1900 gives 2.6; feedRate is feed per unit of output weight.
        if (b.outputQuantity > 0) {
            double feed = s.sum(b, 1);
            m.put("batchOutputDto", map("outputQuantity", b.outputQuantity, "survivalRate", r2(b.outputQuantity * 100.0 / s.fed(b)),
                    "outputWeight", b.outputWeight, "averageWeight", r2(b.outputWeight / b.outputQuantity),
                    "feedQuantity", r2(feed), "feedRate", r2(feed / b.outputWeight)));
        }
        List<Object> collects = new ArrayList<>();
        // Categories 1 to 3 index Store.PRODUCT_TYPES. Closed orders (99) are skipped, and a
        // category with no remaining orders gets no entry. salesMoney sums price times quantity
        // over the items: items 10 × 3 and 5 × 4 give 50, with quantity 7.
        for (int cat = 1; cat <= 3; cat++) {
            int count = 0;
            double money = 0, qty = 0;
            for (Order o : s.orders(b)) {
                if (o.status == 99 || !o.productType.equals(Store.PRODUCT_TYPES[cat])) continue;
                count++;
                for (OrderItem it : o.salesOrderItems) {
                    money += it.salesPrice * it.salesQuantity;
                    qty += it.salesQuantity;
                }
            }
            if (count > 0) collects.add(map("orderType", Store.PRODUCT_TYPES[cat], "quantitySum", count, "salesMoney", r2(money), "salesQuantity", r2(qty)));
        }
        m.put("salesOrderCollectDtoList", collects);
        return m;
    }

    private Object batchChild(Batch b) {
        return map("id", b.id, "plantId", b.plantId, "customerId", b.customerId, "batchNumber", b.batchNumber,
                "needQuantity", b.needQuantity, "startFeedingDate", b.startFeedingDate, "unit", b.unit);
    }

    /**
     * One row per batch item, meaning one coop in this batch, with the batch's current day and the
     * days that item has records for.
     */
    private List<Object> coopRates(Batch b) {
        List<Object> l = new ArrayList<>();
        for (Item it : s.items(b))
            l.add(map("batchItemId", it.id, "coopId", it.coopId, "coopName", at(s.coops, it.coopId).coopName,
                    "daily", s.daily(b), "breedingRecordDaily", s.recordDays(it), "feedingQuantity", it.feedingQuantity));
        return l;
    }

    private Object batchesWithCoops(Req r) {
        List<Object> l = new ArrayList<>();
        for (Batch b : batches(r, r.ints("statusList")))
            l.add(map("id", b.id, "plantName", at(s.plants, b.plantId).plantName, "batchNumber", b.batchNumber,
                    "startFeedingDate", b.startFeedingDate, "coopRateList", coopRates(b)));
        return l;
    }

    /**
     * Keeps the batches for which s.liveChickOrder is false; submitOrder runs the same test before
     * it allows a new category-2 order.
     */
    private Object batchesWithoutChicks(Req r) {
        List<Object> l = new ArrayList<>();
        for (Batch b : batches(r, r.ints("statusList"))) if (!s.liveChickOrder(b)) l.add(batchChild(b));
        return l;
    }

    /**
     * batch() checks the id first, so another customer's batch fails instead of listing its coops.
     */
    private Object coopsOfBatch(Req r) {
        return coopRates(batch(r, r.i("batchId", 0)));
    }

    // ---- breeding records ----

    private Object recordList(Req r) {
        // batchItemId and recordType are passed to s.records as sent, 0 when absent. Rows are
        // sorted by date, latest first, and each row's feedingDaily is the batch day of that
        // record's date.
        Batch b = batch(r, r.i("batchId", 0));
        List<Record> l = s.records(b.id, r.i("batchItemId", 0), r.i("recordType", 0));
        l.sort(Comparator.comparing((Record x) -> x.date).reversed());
        List<Object> out = new ArrayList<>();
        for (Record x : l)
            out.add(map("batchItemId", x.batchItemId, "recordType", x.recordType, "feedingDaily", s.daily(b, x.date),
                    "feedingDate", x.date + " 00:00:00", "unit", x.unit, "recordQuantity", x.recordQuantity, "feedingDesc", x.feedingDesc));
        return out;
    }

    /**
     * The item must belong to this batch; an item id from another batch fails even though it
     * exists.
     */
    private Item itemOf(Batch b, int batchItemId) {
        for (Item it : s.items(b)) if (it.id == batchItemId) return it;
        throw new Fail("该批次没有这个鸡舍");
    }

    /**
     * Without a readable feedingDate the report is for today. feedingDateList holds every date
     * with any record for this coop, sorted as ISO strings, which is date order. recordItemList
     * holds only the chosen day's records. createUser and createTime come from the record with the
     * latest createTime, or are empty strings when the day has none.
     */
    private Object report(Req r) {
        Batch b = batch(r, r.i("batchId", 0));
        Item it = itemOf(b, r.i("batchItemId", 0));
        LocalDate day = date(r.str("feedingDate"));
        if (day == null) day = LocalDate.now();
        Set<String> days = new java.util.TreeSet<>();
        List<Record> today = new ArrayList<>();
        Record last = null;
        for (Record x : s.records(b.id, it.id, 0)) {
            days.add(x.date.toString());
            if (!x.date.equals(day)) continue;
            today.add(x);
            if (last == null || x.createTime.compareTo(last.createTime) > 0) last = x;
        }
        List<Object> coops = new ArrayList<>();
        for (Item x : s.items(b)) coops.add(map("batchItemId", x.id, "coopName", at(s.coops, x.coopId).coopName));
        return map("batchId", b.id, "feedingDaily", s.daily(b, day), "startFeedingDate", b.startFeedingDate,
                "feedingDateList", new ArrayList<>(days), "recordItemList", today,
                "createUser", last == null ? "" : at(s.users, last.createUserId).name, "createTime", last == null ? "" : last.createTime,
                "coopList", coops, "tenantConfigDto", at(s.tenants, r.user.tenantId));
    }

    /**
     * Two passes. The first checks every element: type 1, 2, 3 or 9, a quantity that is not
     * negative, and any non-zero id naming a record of this coop. Only then does the second pass
     * write, so one bad element leaves every record as it was.
     */
    private Object submitRecords(Req r) {
        Batch b = batch(r, r.i("batchId", 0));
        if (b.batchStatus != 3) throw new Fail("只有养殖中的批次可以填报");
        Item it = itemOf(b, r.i("batchItemId", 0));
        LocalDate day = date(r.str("feedingDate"));
        // The day must lie between the batch start date and today, both ends included.
        if (day == null || day.isBefore(date(b.startFeedingDate)) || day.isAfter(LocalDate.now())) throw new Fail("填报日期不在养殖期内");
        JsonArray list = r.array("recordItemList");
        if (list.size() == 0) throw new Fail("请填写养殖记录");
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            int type = (int) n(o, "recordType");
            if (type != 1 && type != 2 && type != 3 && type != 9) throw new Fail("记录类型不正确");
            if (n(o, "recordQuantity") < 0) throw new Fail("数量不能为负数");
            int id = (int) n(o, "id");
            Record x = at(s.records, id);
            if (id != 0 && (x == null || x.batchItemId != it.id)) throw new Fail("记录不存在");
        }
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            int type = (int) n(o, "recordType");
            Record x = at(s.records, (int) n(o, "id"));
            // An element whose id finds no record takes this coop's record of the same type on the
            // same day, so submitting a day twice overwrites it instead of adding another; a new
            // record is made only when there is none.
            if (x == null)
                for (Record y : s.records(b.id, it.id, type)) if (y.date.equals(day)) x = y;
            if (x == null) x = s.record(it, r.user, type, 0, "", null, day);
            x.recordQuantity = (float) n(o, "recordQuantity");
            x.unit = s(o, "unit");
            // Only type-3 records, the ones collect counts as drug entries, keep a description;
            // other types have it set to null.
            x.feedingDesc = type == 3 ? s(o, "feedingDesc") : null;
            x.date = day;
            // Author and time are overwritten on every save, so the last person to edit becomes
            // the record's creator.
            x.createUserId = r.user.id;
            x.createTime = fmt(LocalDateTime.now());
        }
        return null;
    }

    // ---- alarms and environment ----

    private Object alarmList(Req r) {
        // Alarms are scoped through their batch's customer and can be narrowed to one plant.
        int plantId = r.i("plantId", 0);
        List<Alarm> l = new ArrayList<>();
        for (Alarm a : s.alarms)
            if (at(s.batches, a.batchId).customerId == r.user.customerId && (plantId == 0 || a.plantId == plantId)) l.add(a);
        // The key negates handleStatus and the whole order is then reversed. Status 0 (key 0)
        // therefore comes before status 1 (key -1), and within each status the latest lastTime
        // comes first.
        l.sort(Comparator.comparing((Alarm a) -> -a.handleStatus).thenComparing(a -> a.lastTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Alarm a : l) {
            Map<String, Object> m = map("plantName", at(s.plants, a.plantId).plantName, "coopName", at(s.coops, a.coopId).coopName,
                    "alarmValue", a.deviceValue + a.unit);
            m.putAll(map("id", a.id, "batchId", a.batchId, "plantId", a.plantId, "coopId", a.coopId, "deviceCode", a.deviceCode,
                    "deviceName", a.deviceName, "sensorType", a.sensorType, "deviceValue", a.deviceValue, "unit", a.unit,
                    "alarmContent", a.alarmContent, "targetValue", a.targetValue, "downValue", a.downValue, "upValue", a.upValue,
                    "createTime", a.createTime, "lastTime", a.lastTime, "times", a.times, "handleStatus", a.handleStatus,
                    "handleType", a.handleType, "handleDesc", a.handleDesc, "handleTime", a.handleTime));
            out.add(m);
        }
        // Not paged: the whole list is returned, with hasNextPage false.
        return map("list", out, "total", out.size(), "hasNextPage", false);
    }

    /**
     * handleType must be from 1 to 4. The alarm is named by batch, device code and sensor type
     * rather than by id, and s.openAlarm finds it; a null result fails.
     */
    private Object handleAlarm(Req r) {
        Batch b = batch(r, r.i("batchId", 0));
        int type = r.i("handleType", 0);
        if (type < 1 || type > 4) throw new Fail("请选择处理方式");
        Alarm a = s.openAlarm(b.id, r.str("deviceCode"), r.str("sensorType"));
        if (a == null) throw new Fail("没有待处理的告警");
        s.handle(a, type, r.str("handleDesc"), LocalDateTime.now());
        return null;
    }

    /** The end of the calendar day of `day` (now when absent). */
    private static LocalDateTime cutoff(Req r) {
        // Any time on the given day becomes 23:59:59 of that day; an absent or unreadable day
        // gives the current moment.
        LocalDateTime t = Store.parse(r.str("day"));
        return t == null ? LocalDateTime.now() : t.toLocalDate().atTime(23, 59, 59);
    }

    /**
     * One entry per coop that has a controller and belongs to the caller, optionally narrowed to a
     * plant or a coop. For each sensor the readings are scanned in stored order, and the last one
     * of that type at or before the cutoff wins.
     */
    private Object environment(Req r) {
        int plantId = r.i("plantId", 0), coopId = r.i("coopId", 0);
        LocalDateTime until = cutoff(r);
        List<Object> out = new ArrayList<>();
        for (Coop c : s.coops) {
            Device d = s.controller(c.id);
            Plant p = at(s.plants, c.plantId);
            if (d == null || p.customerId != r.user.customerId || (plantId != 0 && p.id != plantId) || (coopId != 0 && c.id != coopId)) continue;
            List<Object> sensors = new ArrayList<>();
            for (int i = 0; i < Store.SENSORS.length; i++) {
                Reading last = null;
                for (Reading x : s.readings.getOrDefault(d.id, Collections.emptyList()))
                    if (x.valueType.equals(Store.SENSORS[i]) && !x.time.isAfter(until)) last = x;
                // isCheck is true when the value lies outside the [low, high] pair from s.range,
                // so a range of 18 to 26 with a value of 27.5 gives true. With no reading the
                // value is 0 and isCheck is false.
                double[] rg = last == null ? null : s.range(d, last.valueType, last.time);
                sensors.add(map("deviceCode", d.deviceCode, "valueType", Store.SENSORS[i], "unit", Store.UNITS[i],
                        "deviceValue", last == null ? 0f : last.deviceValue,
                        "isCheck", rg != null && (last.deviceValue < rg[0] || last.deviceValue > rg[1])));
            }
            out.add(map("plantId", p.id, "plantName", p.plantName, "coopId", c.id, "coopName", c.coopName, "environmentControllerDtoList", sensors));
        }
        return map("list", out);
    }

    /**
     * Readings of one value type from the controller of coopId, on the cutoff's calendar day. A
     * missing controller or value type gives an empty list, not a failure; another customer's
     * device fails in device().
     */
    private Object curve(Req r) {
        List<Reading> out = new ArrayList<>();
        Device d = s.controller(r.i("coopId", 0));
        if (d == null || r.str("valueType").isEmpty()) return out;
        device(r, d);
        LocalDate day = cutoff(r).toLocalDate();
        for (Reading x : s.readings.getOrDefault(d.id, Collections.emptyList()))
            if (x.valueType.equals(r.str("valueType")) && x.time.toLocalDate().equals(day)) out.add(x);
        return out;
    }

    // ---- devices and their settings ----

    private Object devices(Req r) {
        // deviceType defaults to 1. Each row gets the day of the batch that s.batchIn finds in the
        // device's coop right now, or 0 when there is none.
        int type = r.i("deviceType", 1), plantId = r.i("plantId", 0);
        List<Device> l = new ArrayList<>();
        for (Device d : s.devices)
            if (d.deviceType == type && at(s.plants, d.plantId).customerId == r.user.customerId && (plantId == 0 || d.plantId == plantId)) l.add(d);
        return page(r, l, d -> {
            Batch b = s.batchIn(d.coopId, LocalDateTime.now());
            Map<String, Object> m = map("plantName", at(s.plants, d.plantId).plantName, "coopName", at(s.coops, d.coopId).coopName,
                    "daily", b == null ? 0 : s.daily(b));
            m.putAll(map("id", d.id, "deviceType", d.deviceType, "deviceCode", d.deviceCode, "deviceName", d.deviceName,
                    "plantId", d.plantId, "coopId", d.coopId, "accessToken", d.accessToken, "hdMonitor", d.hdMonitor));
            return m;
        });
    }

    /**
     * endDaily and value are the same number; startDaily comes from the store.
     */
    private Map<String, Object> groupRow(Group g) {
        return map("id", g.id, "startDaily", s.startDaily(g), "endDaily", g.value, "value", g.value);
    }

    /**
     * Finds the type-1 device with the code given in the path; if several share the code the last
     * one wins. When nothing matches, null reaches device() and fails.
     */
    private Object dailyGroups(Req r) {
        Device d = null;
        for (Device x : s.devices) if (x.deviceType == 1 && x.deviceCode.equals(r.params.get(0))) d = x;
        List<Object> l = new ArrayList<>();
        for (Group g : s.groups(device(r, d).id)) l.add(groupRow(g));
        return l;
    }

    /**
     * Scopes a day-age group through its device's plant.
     */
    private Group group(Req r, int id) {
        Group g = at(s.groups, id);
        if (g == null) throw new Fail("日龄分组不存在");
        device(r, at(s.devices, g.deviceId));
        return g;
    }

    /**
     * Every group id and value (at least 1) is checked before any is written, so one bad element
     * changes nothing. Values are cut to whole numbers: 2.7 stores 2, while 0.5 fails the check
     * first.
     */
    private Object saveDailyGroups(Req r) {
        JsonArray list = r.array(null);
        for (JsonElement e : list) {
            group(r, (int) n(e.getAsJsonObject(), "id"));
            if (n(e.getAsJsonObject(), "value") < 1) throw new Fail("日龄必须大于0");
        }
        for (JsonElement e : list) group(r, (int) n(e.getAsJsonObject(), "id")).value = (int) n(e.getAsJsonObject(), "value");
        return null;
    }

    /**
     * The path holds the device id, then the parameter type; only the temperature and humidity
     * types are accepted. A group with no saved parameter gets empty strings for all three values.
     */
    private Object configParams(Req r) {
        Device d = device(r, at(s.devices, r.param(0)));
        int type = r.param(1);
        if (type != Store.TEMPERATURE && type != Store.HUMIDITY) throw new Fail("参数类型不正确");
        List<Object> l = new ArrayList<>();
        for (Group g : s.groups(d.id)) {
            Param p = s.param(g.id, type);
            l.add(map("deviceDailyConfigId", g.id, "targetValue", p == null ? "" : p.targetValue, "downValue", p == null ? "" : p.downValue,
                    "upValue", p == null ? "" : p.upValue, "configDto", groupRow(g)));
        }
        return l;
    }

    /**
     * Same two passes: each group is scoped and every value is checked as not negative before any
     * write. A group's parameter is created on first save. Values are kept as trimmed strings, so
     * a missing field passes the check as 0 but is stored as an empty string.
     */
    private Object saveParams(Req r, int type) {
        JsonArray list = r.array(null);
        if (list.size() == 0) throw new Fail("请设置参数");
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            group(r, (int) n(o, "deviceDailyConfigId"));
            if (n(o, "targetValue") < 0 || n(o, "downValue") < 0 || n(o, "upValue") < 0) throw new Fail("请输入正确的数值");
        }
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            int id = (int) n(o, "deviceDailyConfigId");
            Param p = s.param(id, type);
            if (p == null) {
                p = new Param();
                p.groupId = id;
                p.paramType = type;
                s.params.add(p);
            }
            p.targetValue = s(o, "targetValue");
            p.downValue = s(o, "downValue");
            p.upValue = s(o, "upValue");
        }
        return null;
    }

    // ---- products and sales orders ----

    private Object products(Req r) {
        // Only the caller's tenant. Category 0 means any, and productName matches as a substring,
        // so an empty name matches every product.
        int cat = r.i("category", 0);
        List<Product> l = new ArrayList<>();
        for (Product p : s.products)
            if (p.tenantId == r.user.tenantId && (cat == 0 || p.category == cat) && p.productName.contains(r.str("productName"))) l.add(p);
        return page(r, l, p -> p);
    }

    /**
     * The batch must be in status 2 or 3, and productType must sit at index 1 or above in
     * Store.PRODUCT_TYPES; index 0 or an unknown type fails.
     */
    private Object submitOrder(Req r) {
        Batch b = batch(r, r.i("batchId", 0));
        if (b.batchStatus != 2 && b.batchStatus != 3) throw new Fail("该批次当前状态不能下单");
        int cat = Arrays.asList(Store.PRODUCT_TYPES).indexOf(r.str("productType"));
        if (cat < 1) throw new Fail("产品类型不正确");
        JsonArray list = r.array("salesOrderItems");
        if (list.size() == 0) throw new Fail("请选择产品");
        // Each item must be a product of the caller's tenant in the chosen category with a
        // positive quantity, and all are checked before any order is touched.
        for (JsonElement e : list) {
            Product p = at(s.products, (int) n(e.getAsJsonObject(), "productId"));
            if (p == null || p.tenantId != r.user.tenantId || p.category != cat) throw new Fail("产品不存在");
            if (n(e.getAsJsonObject(), "salesQuantity") <= 0) throw new Fail("请输入" + p.productName + "的数量");
        }
        LocalDate need = date(r.str("needTime"));
        if (need == null) throw new Fail("请选择到货时间");
        // A non-zero id edits an existing order that is still in status 2, replacing all its items
        // and its needTime. Otherwise a new order is made, and for category 2 only when
        // s.liveChickOrder is false for the batch.
        int id = r.i("id", 0);
        Order o;
        if (id != 0) {
            o = order(r, id);
            if (o.status != 2) throw new Fail("只有已下单的订单可以修改");
            o.salesOrderItems.clear();
            o.needTime = need + " 00:00:00";
        } else {
            if (cat == 2 && s.liveChickOrder(b)) throw new Fail("该批次已有种苗订单");
            o = s.order(b, cat, LocalDateTime.now(), need);
        }
        o.notes = r.str("notes");
        for (JsonElement e : list) {
            JsonObject x = e.getAsJsonObject();
            s.addItem(o, at(s.products, (int) n(x, "productId")), (float) n(x, "salesPrice"), (float) n(x, "salesQuantity"));
        }
        return null;
    }

    /**
     * Unknown codes give an empty label. Example: 24 matches the pair at indices 6 and 7.
     */
    private static String strStatus(int status) {
        for (int i = 0; i < ORDER_STATUS.length; i += 2) if (ORDER_STATUS[i].equals(String.valueOf(status))) return ORDER_STATUS[i + 1];
        return "";
    }

    private Object orderRow(Order o) {
        return map("id", o.id, "customerName", at(s.customers, o.customerId).customerName, "salesNumber", o.salesNumber,
                "needTime", o.needTime, "createTime", o.createTime, "status", o.status, "strStatus", strStatus(o.status),
                "productType", o.productType, "plantId", o.plantId, "batchId", o.batchId,
                "batchNumber", at(s.batches, o.batchId).batchNumber, "salesOrderItems", o.salesOrderItems);
    }

    /**
     * status falls back to purchaseOrderStatus, and 0 means any; asking for 24 also returns orders
     * in 23. An empty productType or "0" matches every type.
     */
    private Object listOrders(Req r) {
        int status = r.i("status", r.i("purchaseOrderStatus", 0)), batchId = r.i("batchId", 0);
        String type = r.str("productType");
        List<Order> l = new ArrayList<>();
        for (Order o : s.orders)
            if (o.customerId == r.user.customerId && (status == 0 || o.status == status || (status == 24 && o.status == 23))
                    && (batchId == 0 || o.batchId == batchId) && (type.isEmpty() || "0".equals(type) || type.equals(o.productType))) l.add(o);
        l.sort(Comparator.comparing((Order o) -> o.createTime).thenComparing(o -> o.id).reversed());
        return page(r, l, this::orderRow);
    }

    /**
     * The creator fields come from the customer's contact, phone and address, not from a user. The
     * modify fields come from the signer and stay empty until someone signs.
     */
    private Object orderDetail(Req r) {
        Order o = order(r, r.param(0));
        Store.Customer c = at(s.customers, o.customerId);
        User signer = at(s.users, o.signUserId);
        return map("id", o.id, "salesNumber", o.salesNumber, "strStatus", strStatus(o.status), "status", o.status,
                "productType", o.productType, "createTime", o.createTime, "needTime", o.needTime, "notes", o.notes,
                "batchNumber", at(s.batches, o.batchId).batchNumber, "createUserName", c.contact, "createUserPhone", c.phone,
                "createUserAddress", c.address, "orderSignTime", o.orderSignTime,
                "modifyUserName", signer == null ? "" : signer.name, "modifyUserPhone", signer == null ? "" : signer.phoneNumber,
                "salesOrderItems", o.salesOrderItems, "salesOrderSigns", o.salesOrderSigns, "batchBillOrderDtos", o.batchBillOrderDtos);
    }

    /**
     * Every id is checked for ownership and status 2 before any order is closed, so one bad id
     * leaves all of them open.
     */
    private Object closeOrders(Req r) {
        List<Integer> ids = r.ints("idList");
        if (ids.isEmpty()) throw new Fail("请选择订单");
        for (int id : ids) if (order(r, id).status != 2) throw new Fail("只有已下单的订单可以取消");
        for (int id : ids) order(r, id).status = 99;
        return null;
    }

    /**
     * Only orders in 23 or 24 can be signed. total adds up this request's quantities per order
     * item, and together with Store.signed they may not exceed the ordered quantity. Example: 100
     * ordered and 60 signed before, with lines of 30 and 15 in this request: the first reaches 90
     * and passes, the second reaches 105 and fails. Nothing is recorded until every line has
     * passed.
     */
    private Object signOrder(Req r) {
        Order o = order(r, r.i("id", 0));
        if (o.status != 23 && o.status != 24) throw new Fail("该订单当前不能签收");
        Batch b = at(s.batches, o.batchId);
        JsonArray list = r.array("salesOrderSigns");
        if (list.size() == 0) throw new Fail("请至少选择一项");
        List<Sign> signs = new ArrayList<>();
        Map<Integer, Float> total = new LinkedHashMap<>();
        for (JsonElement e : list) {
            JsonObject x = e.getAsJsonObject();
            Sign sg = new Sign();
            sg.salesOrderItemsId = (int) n(x, "salesOrderItemsId");
            sg.coopId = (int) n(x, "coopId");
            sg.signQuantity = (float) n(x, "signQuantity");
            OrderItem it = Store.item(o, sg.salesOrderItemsId);
            if (it == null) throw new Fail("订单明细不存在");
            if (sg.signQuantity <= 0) throw new Fail("签收数量必须大于0");
            total.merge(it.id, sg.signQuantity, Float::sum);
            if (total.get(it.id) + Store.signed(o, it.id) > it.salesQuantity) throw new Fail(it.productName + "签收数量超过订单数量");
            // For orders of the product type compared here, each line must also name a coop on the
            // batch's plant.
            if ("种苗".equals(o.productType)) {
                Coop c = at(s.coops, sg.coopId);
                if (c == null || c.plantId != b.plantId) throw new Fail("鸡舍不属于该批次的养殖场");
            }
            signs.add(sg);
        }
        s.sign(o, signs, LocalDateTime.now(), r.user);
        return null;
    }

    // ---- output and settlement ----

    private Object settlements(Req r) {
        // Each order's billed totals are added to the slot given by its type's index in
        // PRODUCT_TYPES, so slots 1 to 3 hold the three categories. billedQuantitySum is the
        // batch's billedTotal minus those three sums, plus moneyAmount.
        return page(r, batches(r, r.ints("statusList")), b -> {
            double[] sums = new double[4];
            for (Order o : s.orders(b))
                for (Store.Bill bl : o.batchBillOrderDtos) sums[Arrays.asList(Store.PRODUCT_TYPES).indexOf(o.productType)] += bl.billedTotal;
            return map("batchNumber", b.batchNumber, "customerName", at(s.customers, b.customerId).customerName,
                    "startFeedingDate", b.startFeedingDate, "outputTime", b.outputTime, "billedSproutSum", r2(sums[2]),
                    "billedFeedSum", r2(sums[3]), "billedDrugSum", r2(sums[1]), "billedTotal", b.billedTotal, "moneyAmount", b.moneyAmount,
                    "billedQuantitySum", r2(b.billedTotal - sums[1] - sums[2] - sums[3] + b.moneyAmount));
        });
    }

    /**
     * A zero quantity, weight or fed count gives 0 for that ratio instead of dividing. Unlike
     * batchRow, survivalRate here is a fraction rounded to four places, so 1900 out of 2000 gives
     * 0.95.
     */
    private Object outputs(Req r) {
        return page(r, batches(r, r.ints("statusList")), b -> {
            double feed = r2(s.sum(b, 1));
            int fed = s.fed(b);
            return map("batchNumber", b.batchNumber, "customerName", at(s.customers, b.customerId).customerName,
                    "startFeedingDate", b.startFeedingDate, "outputTime", b.outputTime, "feedingQuantitySum", fed,
                    "qualifiedQuantitySum", b.outputQuantity, "unit", b.unit, "outputWeight", b.outputWeight,
                    "averageWeight", b.outputQuantity == 0 ? 0 : r2(b.outputWeight / b.outputQuantity), "consumeFeed", feed,
                    "feedRate", b.outputWeight == 0 ? 0 : r2(feed / b.outputWeight),
                    "survivalRate", fed == 0 ? 0 : Math.round(b.outputQuantity * 10000.0 / fed) / 10000.0);
        });
    }

    /**
     * Counts only batches in status 3: stock is the live count, and each alarm adds 1 minus its
     * handleStatus to the open count. Feed stock starts from the type-1 record totals as a
     * negative, and each sign of an order of the product type compared here adds quantity times
     * the kg in its specification. Example: 10 signs of "40kg" minus 320 recorded gives 80; a
     * negative result shows as 0.
     */
    private Object statistics(Req r) {
        int stock = 0, open = 0;
        double feed = 0;
        for (Batch b : batches(r, Collections.singletonList(3))) {
            stock += s.alive(b);
            feed -= s.sum(b, 1);
            for (Order o : s.orders(b))
                if ("饲料".equals(o.productType))
                    for (Sign sg : o.salesOrderSigns) feed += sg.signQuantity * kg(sg.specification);
            for (Alarm a : s.alarms(b)) open += 1 - a.handleStatus;
        }
        List<String> banners = new ArrayList<>();
        // Banners take every type-3 advert, whatever its appType.
        for (Store.Advert a : s.adverts) if (a.advertType == 3) banners.add(r.base + a.path);
        return map("bannerList", banners, "totalBreedingStock", stock, "totalAbnormalWarn", open, "totalFeedStock", r2(Math.max(0, feed)));
    }

    /**
     * Takes the first number written right before "kg" (in lower case), so "25kg/bag" gives 25;
     * without such a figure each signed unit counts as 1.
     */
    private static double kg(String spec) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([\\d.]+)kg").matcher(spec);
        return m.find() ? Double.parseDouble(m.group(1)) : 1;
    }

    // ---- _sim/: company-side actions for tests (not called by the app) ----

    private Object sim(Req r, int action) {
        // Action 1 approves a batch in status 1, 4 records output for a batch in 3 or 7, and 5
        // settles a batch in 8 or 9; each returns the updated list row. Any other action adds a
        // sensor reading.
        LocalDateTime now = LocalDateTime.now();
        int id = r.i("id", 0);
        Batch b = at(s.batches, id);
        switch (action) {
            case 1:
                if (b == null || b.batchStatus != 1) throw new Fail("批次不是待审核");
                s.approve(b, now);
                return batchRow(b, false);
            case 4:
                if (b == null || (b.batchStatus != 3 && b.batchStatus != 7)) throw new Fail("批次不在养殖中");
                // Without quantity, both quantity and weight go to s.output as null. With quantity
                // but no weight, the weight is 2.6 per head before r2, so 1000 head gives 2600.
                Integer q = r.str("quantity").isEmpty() ? null : r.i("quantity", 0);
                s.output(b, q, q == null ? null : r.str("weight").isEmpty() ? r2(q * 2.6) : r.d("weight"), now);
                return batchRow(b, false);
            case 5:
                if (b == null || (b.batchStatus != 8 && b.batchStatus != 9)) throw new Fail("批次未出栏");
                s.settle(b, now);
                return batchRow(b, false);
            default:
                // The device must be of type 1 and the value type must be in Store.SENSORS. The
                // reply is the last reading stored for the device.
                Device d = at(s.devices, r.i("deviceId", 0));
                int sensor = Arrays.asList(Store.SENSORS).indexOf(r.str("valueType"));
                if (d == null || d.deviceType != 1 || sensor < 0) throw new Fail("设备或传感器不存在");
                s.addReading(d, sensor, (float) r.d("value"), now);
                return s.readings.get(d.id).get(s.readings.get(d.id).size() - 1);
        }
    }
}

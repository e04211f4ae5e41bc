package standin;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * State of the stand-in backend: the data model of shared/gaps/server-api.md §5, its seed, the
 * company-side actions no app route does (approve, ship, bill, output, settle, readings) and the
 * basic derived values. Field names equal the JSON keys the app's beans read.
 */
final class Store {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] SENSORS = {"温度", "湿度", "氨气", "二氧化碳"}, UNITS = {"℃", "%", "ppm", "ppm"};
    static final String[] PRODUCT_TYPES = {"", "药品", "种苗", "饲料"};
    static final int TEMPERATURE = 2, HUMIDITY = 3;
    static final String FIXED_PHONE = "13800000000", FIXED_CODE = "123456";

    static class Tenant {
        int id;
        String tenantName, sproutOrderUnit = "只", fodderOrderUnit = "袋", feedFolderUnit = "kg", feedWaterUnit = "L", feedDeathUnit = "只";
        boolean threeHighPrice, sproutPurchaseForSell = true, folderPurchaseForSell = true, drugPurchaseForSell = true;
    }
    static class Technician { int id; String name, phone; }
    static class Customer { int id, tenantId, technicianId; String customerName, contact, phone, address; }
    static class User {
        int id, customerId, tenantId;
        String loginName, name, phoneNumber, userType;
        transient String password, registrationId;
    }
    static class Plant { int id, customerId, breedingScale; String plantName; }
    static class Coop { int id, plantId, capacity; String coopName, unit = "只"; }
    static class Device { int id, deviceType, coopId, plantId; String deviceCode, deviceName, accessToken, hdMonitor; }
    static class Group { int id, deviceId, value; }
    static class Param { int groupId, paramType; String targetValue = "", downValue = "", upValue = ""; }
    static class Reading { float deviceValue; String unit, createTime; transient String valueType; transient LocalDateTime time; }
    static class Alarm {
        int id, batchId, plantId, coopId, times, handleStatus, handleType;
        String deviceCode, deviceName, sensorType, unit, alarmContent, createTime, lastTime, handleDesc, handleTime,
                targetValue, downValue, upValue;
        float deviceValue;
    }
    static class Batch {
        int id, customerId, plantId, batchStatus, needQuantity, createUserId, outputQuantity;
        String batchNumber, startFeedingDate, unit, createTime, outputTime;
        double outputWeight, billedTotal, moneyAmount;
    }
    static class Item { int id, batchId, coopId, feedingQuantity; }
    static class Record {
        int id, batchItemId, batchId, recordType, createUserId;
        float recordQuantity;
        String unit, feedingDesc, createTime;
        transient LocalDate date;
    }
    static class Product { int id, tenantId, category, chickenMax; float salePrice; String productName, specification, unit; }
    static class Order {
        int id, customerId, batchId, plantId, status, signUserId;
        String salesNumber, productType, needTime, notes = "", createTime, orderSignTime;
        List<OrderItem> salesOrderItems = new ArrayList<>();
        List<Sign> salesOrderSigns = new ArrayList<>();
        List<Bill> batchBillOrderDtos = new ArrayList<>();
    }
    static class OrderItem { int id, productId; String productName, specification, productUnit; float salesPrice, salesQuantity, shippedQuantity; }
    static class Sign { int id, salesOrderItemsId, batchId, coopId, plantId; float signQuantity, salesPrice; String productName, specification; }
    static class Bill { String productName, specification; float billedQuantity, billedPrice; double billedTotal; }
    static class Message { int id, toUserId, msgSource = 1, msgType, msgStatus; String header, body, paramJson, createTime; }
    static class Advert { int appType, advertType; String path, startDate, endDate; }
    static class Version { String appPackage, versionName, resourceUrl = "", notes; int versionCode; boolean forceUpdate; }

    final List<Tenant> tenants = new ArrayList<>();
    final List<Technician> technicians = new ArrayList<>();
    final List<Customer> customers = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final List<Plant> plants = new ArrayList<>();
    final List<Coop> coops = new ArrayList<>();
    final List<Device> devices = new ArrayList<>();
    final List<Group> groups = new ArrayList<>();
    final List<Param> params = new ArrayList<>();
    final Map<Integer, List<Reading>> readings = new HashMap<>();
    final List<Alarm> alarms = new ArrayList<>();
    final List<Batch> batches = new ArrayList<>();
    final List<Item> items = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final List<Product> products = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Advert> adverts = new ArrayList<>();
    final List<Version> versions = new ArrayList<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> codeExpiry = new HashMap<>();
    private final Random random = new Random(7);
    private int orderItemSeq, signSeq;

    Store() {
        seed();
    }

    static <T> T at(List<T> list, int id) {
        return id >= 1 && id <= list.size() ? list.get(id - 1) : null;
    }

    static String fmt(LocalDateTime t) {
        return t == null ? null : t.withNano(0).format(DT);
    }

    /** Accepts "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or epoch ms; null when blank or unreadable. */
    static LocalDateTime parse(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim();
        try {
            if (s.matches("\\d{9,}")) return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(s)), ZoneId.systemDefault());
            return s.length() == 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s, DT);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDate date(String s) {
        LocalDateTime t = parse(s);
        return t == null ? null : t.toLocalDate();
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static float r1(double v) {
        return Math.round(v * 10) / 10f;
    }

    static String json(Object... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) sb.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":\"").append(kv[i + 1]).append('"');
        return sb.append('}').toString();
    }

    // ---- derived values ----

    static boolean placed(Batch b) {
        return b.batchStatus == 3 || b.batchStatus == 5 || b.batchStatus >= 7;
    }

    /** Day age on a date: days since the start + 1 once chicks are placed, else 0. */
    int daily(Batch b, LocalDate d) {
        LocalDate s = date(b.startFeedingDate);
        return placed(b) && s != null ? (int) ChronoUnit.DAYS.between(s, d) + 1 : 0;
    }

    int daily(Batch b) {
        LocalDate out = date(b.outputTime);
        return daily(b, out != null && b.batchStatus != 7 ? out : LocalDate.now());
    }

    List<Item> items(Batch b) {
        List<Item> l = new ArrayList<>();
        for (Item it : items) if (it.batchId == b.id) l.add(it);
        return l;
    }

    List<Record> records(int batchId, int batchItemId, int type) {
        List<Record> l = new ArrayList<>();
        for (Record r : records)
            if ((batchId == 0 || r.batchId == batchId) && (batchItemId == 0 || r.batchItemId == batchItemId) && (type == 0 || r.recordType == type)) l.add(r);
        return l;
    }

    double sum(Batch b, int type) {
        double s = 0;
        for (Record r : records(b.id, 0, type)) s += r.recordQuantity;
        return s;
    }

    int fed(Batch b) {
        int s = 0;
        for (Item it : items(b)) s += it.feedingQuantity;
        return s;
    }

    int alive(Batch b) {
        return fed(b) - (int) sum(b, 9);
    }

    int recordDays(Item it) {
        return (int) records(0, it.id, 0).stream().map(r -> r.date).distinct().count();
    }

    List<Order> orders(Batch b) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if (o.batchId == b.id) l.add(o);
        l.sort(Comparator.comparing((Order o) -> o.createTime).thenComparing(o -> o.id).reversed());
        return l;
    }

    List<Alarm> alarms(Batch b) {
        List<Alarm> l = new ArrayList<>();
        for (Alarm a : alarms) if (a.batchId == b.id) l.add(a);
        return l;
    }

    boolean liveChickOrder(Batch b) {
        for (Order o : orders) if (o.batchId == b.id && "种苗".equals(o.productType) && o.status != 99) return true;
        return false;
    }

    Device controller(int coopId) {
        for (Device d : devices) if (d.coopId == coopId && d.deviceType == 1) return d;
        return null;
    }

    List<Group> groups(int deviceId) {
        List<Group> l = new ArrayList<>();
        for (Group g : groups) if (g.deviceId == deviceId) l.add(g);
        return l;
    }

    /** The group's first day: the previous group's value + 1 (1 for the first). */
    int startDaily(Group g) {
        int start = 1;
        for (Group x : groups(g.deviceId)) {
            if (x == g) break;
            start = x.value + 1;
        }
        return start;
    }

    Param param(int groupId, int type) {
        for (Param p : params) if (p.groupId == groupId && p.paramType == type) return p;
        return null;
    }

    /** The placed batch whose coop this is at time t, if any. */
    Batch batchIn(int coopId, LocalDateTime t) {
        for (Batch b : batches) {
            if (!placed(b) || date(b.startFeedingDate).isAfter(t.toLocalDate())) continue;
            LocalDateTime out = parse(b.outputTime);
            if (out != null && t.isAfter(out)) continue;
            for (Item it : items(b)) if (it.coopId == coopId) return b;
        }
        return null;
    }

    /** The set range {low, high, target} of a temperature/humidity sensor at t, or null when none applies. */
    double[] range(Device d, String valueType, LocalDateTime t) {
        int type = SENSORS[0].equals(valueType) ? TEMPERATURE : SENSORS[1].equals(valueType) ? HUMIDITY : 0;
        Batch b = type == 0 ? null : batchIn(d.coopId, t);
        if (b == null) return null;
        int age = daily(b, t.toLocalDate());
        for (Group g : groups(d.id)) {
            if (age < startDaily(g) || age > g.value) continue;
            Param p = param(g.id, type);
            try {
                double target = Double.parseDouble(p.targetValue);
                if (target <= 0) return null;
                return new double[]{target - Double.parseDouble(p.downValue), target + Double.parseDouble(p.upValue), target};
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    Alarm openAlarm(int batchId, String deviceCode, String sensorType) {
        for (Alarm a : alarms)
            if (a.handleStatus == 0 && a.batchId == batchId && a.deviceCode.equals(deviceCode) && a.sensorType.equals(sensorType)) return a;
        return null;
    }

    // ---- company-side actions and time (seed, reading timer and _sim/) ----

    /** Stores a reading; an out-of-range one opens or updates the alarm of (batch, device, sensor). */
    void addReading(Device d, int sensor, float v, LocalDateTime t) {
        Reading x = new Reading();
        x.valueType = SENSORS[sensor];
        x.unit = UNITS[sensor];
        x.deviceValue = v;
        x.time = t.withNano(0);
        x.createTime = fmt(t);
        List<Reading> l = readings.computeIfAbsent(d.id, k -> new ArrayList<>());
        int i = l.size();
        while (i > 0 && l.get(i - 1).time.isAfter(x.time)) i--;
        l.add(i, x);
        double[] rg = range(d, x.valueType, t);
        if (rg == null || (v >= rg[0] && v <= rg[1])) return;
        Batch b = batchIn(d.coopId, t);
        Alarm a = openAlarm(b.id, d.deviceCode, x.valueType);
        Coop c = at(coops, d.coopId);
        String what = at(plants, d.plantId).plantName + c.coopName + x.valueType + (v > rg[1] ? "过高" : "过低");
        if (a == null) {
            a = new Alarm();
            a.id = alarms.size() + 1;
            a.batchId = b.id;
            a.plantId = d.plantId;
            a.coopId = d.coopId;
            a.deviceCode = d.deviceCode;
            a.deviceName = d.deviceName;
            a.sensorType = x.valueType;
            a.unit = x.unit;
            a.createTime = x.createTime;
            a.handleDesc = "";
            Param p = param(groupAt(d, daily(b, t.toLocalDate())), sensor == 0 ? TEMPERATURE : HUMIDITY);
            a.targetValue = p.targetValue;
            a.downValue = p.downValue;
            a.upValue = p.upValue;
            alarms.add(a);
            message(b.customerId, 3, "环境告警", what + "：" + v + x.unit,
                    json("plantId", b.plantId, "batchId", b.id, "msgType", 3, "needVoice", "y"), x.createTime);
        }
        a.times++;
        a.lastTime = x.createTime;
        a.deviceValue = v;
        a.alarmContent = what;
    }

    private int groupAt(Device d, int age) {
        for (Group g : groups(d.id)) if (age >= startDaily(g) && age <= g.value) return g.id;
        return 0;
    }

    /** One reading per sensor of every controller at t, around the set target (2% of them out of range when live). */
    void generate(LocalDateTime t, boolean live) {
        double wave = Math.sin((t.getHour() * 60 + t.getMinute()) / 1440.0 * 2 * Math.PI);
        for (Device d : devices) {
            if (d.deviceType != 1) continue;
            for (int s = 0; s < SENSORS.length; s++) {
                double[] rg = range(d, SENSORS[s], t);
                double base = s == 0 ? (rg != null ? (rg[0] + rg[1]) / 2 : 24) : s == 1 ? (rg != null ? (rg[0] + rg[1]) / 2 : 60) : s == 2 ? 8 : 1500;
                double amp = s == 0 ? 1.2 : s == 1 ? 5 : s == 2 ? 3 : 300;
                double v = base + amp * wave + (random.nextDouble() - 0.5) * amp * 0.5;
                if (live && s < 2 && random.nextInt(50) == 0) v += amp * 3;
                addReading(d, s, r1(v), t);
            }
        }
    }

    void message(int customerId, int type, String header, String body, String paramJson, String time) {
        for (User u : users) {
            if (customerId == 0 || u.customerId != customerId || !"farmers".equals(u.userType)) continue;
            Message m = new Message();
            m.id = messages.size() + 1;
            m.toUserId = u.id;
            m.msgType = type;
            m.header = header;
            m.body = body;
            m.paramJson = paramJson;
            m.createTime = time;
            messages.add(m);
            if (u.registrationId != null) System.err.println("[stand-in] push to " + u.registrationId + ": " + header + " " + body);
        }
    }

    Batch newBatch(User u, int plantId, int need, LocalDateTime created, LocalDate start) {
        Batch b = new Batch();
        b.id = batches.size() + 1;
        b.customerId = u.customerId;
        b.plantId = plantId;
        b.batchStatus = 1;
        b.needQuantity = need;
        b.createUserId = u.id;
        b.createTime = fmt(created);
        b.startFeedingDate = start + " 00:00:00";
        b.unit = at(tenants, u.tenantId).sproutOrderUnit;
        int n = 1;
        for (Batch x : batches) if (x.plantId == plantId) n++;
        b.batchNumber = String.format("P%d-%s-%02d", plantId, created.toLocalDate().toString().replace("-", ""), n);
        batches.add(b);
        return b;
    }

    void approve(Batch b, LocalDateTime t) {
        b.batchStatus = 2;
        message(b.customerId, 1, "批次审核通过", "批次" + b.batchNumber + "已审核通过，请预订鸡苗",
                json("batchId", b.id, "plantId", b.plantId, "msgType", 1), fmt(t));
    }

    /** A new order at 已下单; items are product id / quantity pairs. */
    Order order(Batch b, int category, LocalDateTime created, LocalDate need, float... pidQty) {
        Order o = new Order();
        o.id = orders.size() + 1;
        o.salesNumber = String.format("SO%s%04d", created.toLocalDate().toString().replace("-", ""), o.id);
        o.customerId = b.customerId;
        o.batchId = b.id;
        o.plantId = b.plantId;
        o.productType = PRODUCT_TYPES[category];
        o.status = 2;
        o.createTime = fmt(created);
        o.needTime = need + " 00:00:00";
        for (int i = 0; i < pidQty.length; i += 2) addItem(o, at(products, (int) pidQty[i]), 0, pidQty[i + 1]);
        orders.add(o);
        return o;
    }

    void addItem(Order o, Product p, float price, float qty) {
        OrderItem it = new OrderItem();
        it.id = ++orderItemSeq;
        it.productId = p.id;
        it.productName = p.productName;
        it.specification = p.specification;
        it.productUnit = p.unit;
        it.salesPrice = price > 0 ? price : p.salePrice;
        it.salesQuantity = qty;
        o.salesOrderItems.add(it);
    }

    /** Ships qty along the items (all when null): 23 部分出库 or 24 已出库. */
    void ship(Order o, Float qty, LocalDateTime t) {
        float left = qty == null ? Float.MAX_VALUE : qty;
        boolean all = true;
        for (OrderItem it : o.salesOrderItems) {
            float n = Math.min(left, it.salesQuantity - it.shippedQuantity);
            it.shippedQuantity += n;
            left -= n;
            all &= it.shippedQuantity >= it.salesQuantity;
        }
        o.status = all ? 24 : 23;
        message(o.customerId, 2, all ? "订单已出库" : "订单部分出库", "您的订单" + o.salesNumber + (all ? "已出库" : "已部分出库") + "，请注意签收",
                json("id", o.id, "batchId", o.batchId, "msgType", 2), fmt(t));
    }

    /** Stores checked signs; chick signs place the chicks in coops and start the batch. */
    void sign(Order o, List<Sign> signs, LocalDateTime t, User u) {
        Batch b = at(batches, o.batchId);
        boolean chick = "种苗".equals(o.productType);
        for (Sign s : signs) {
            OrderItem it = item(o, s.salesOrderItemsId);
            s.id = ++signSeq;
            s.batchId = b.id;
            s.plantId = b.plantId;
            s.productName = it.productName;
            s.specification = it.specification;
            s.salesPrice = it.salesPrice;
            o.salesOrderSigns.add(s);
            if (!chick) continue;
            Item bi = null;
            for (Item x : items(b)) if (x.coopId == s.coopId) bi = x;
            if (bi == null) {
                bi = new Item();
                bi.id = items.size() + 1;
                bi.batchId = b.id;
                bi.coopId = s.coopId;
                items.add(bi);
            }
            bi.feedingQuantity += (int) s.signQuantity;
            if (b.batchStatus == 2) {
                b.batchStatus = 3;
                b.startFeedingDate = t.toLocalDate() + " 00:00:00";
            }
        }
        o.orderSignTime = fmt(t);
        o.signUserId = u.id;
        boolean all = true;
        for (OrderItem it : o.salesOrderItems) all &= signed(o, it.id) > 0;
        if (chick || all) o.status = 26;
    }

    static OrderItem item(Order o, int id) {
        for (OrderItem it : o.salesOrderItems) if (it.id == id) return it;
        return null;
    }

    static float signed(Order o, int itemId) {
        float s = 0;
        for (Sign x : o.salesOrderSigns) if (x.salesOrderItemsId == itemId) s += x.signQuantity;
        return s;
    }

    /** Bills a signed order once: one line per item over the signed quantity. */
    void bill(Order o, LocalDateTime t) {
        if (o.status != 26 || !o.batchBillOrderDtos.isEmpty()) return;
        for (OrderItem it : o.salesOrderItems) {
            Bill bl = new Bill();
            bl.productName = it.productName;
            bl.specification = it.specification;
            bl.billedQuantity = signed(o, it.id);
            bl.billedPrice = it.salesPrice;
            bl.billedTotal = r2(bl.billedQuantity * bl.billedPrice);
            o.batchBillOrderDtos.add(bl);
        }
        message(o.customerId, 2, "订单已结算", "您的订单" + o.salesNumber + "已结算", json("id", o.id, "batchId", o.batchId, "msgType", 2), fmt(t));
    }

    /** 3 → 7 when qty is null, else (3|7) → 8 with the output recorded. */
    void output(Batch b, Integer qty, Double weightKg, LocalDateTime t) {
        if (qty == null) {
            b.batchStatus = 7;
            return;
        }
        b.batchStatus = 8;
        b.outputQuantity = qty;
        b.outputWeight = weightKg;
        b.outputTime = fmt(t);
    }

    /** 8 → 9 (bills the signed orders, sets the chicken amount) and 9 → 5. */
    void settle(Batch b, LocalDateTime t) {
        if (b.batchStatus == 9) {
            b.batchStatus = 5;
            return;
        }
        for (Order o : orders(b)) bill(o, t);
        b.billedTotal = r2(b.outputWeight * 12);
        b.moneyAmount = 600;
        b.batchStatus = 9;
    }

    // ---- seed ----

    private User user(int customerId, String loginName, String name, String phone, String type) {
        User u = new User();
        u.id = users.size() + 1;
        u.customerId = customerId;
        u.tenantId = 1;
        u.loginName = loginName;
        u.name = name;
        u.phoneNumber = phone;
        u.userType = type;
        u.password = "123456";
        users.add(u);
        return u;
    }

    private void product(int category, String name, String spec, String unit, float price, int max) {
        Product p = new Product();
        p.id = products.size() + 1;
        p.tenantId = 1;
        p.category = category;
        p.productName = name;
        p.specification = spec;
        p.unit = unit;
        p.salePrice = price;
        p.chickenMax = max;
        products.add(p);
    }

    private void device(Coop c, int type) {
        Plant p = at(plants, c.plantId);
        Device d = new Device();
        d.id = devices.size() + 1;
        d.deviceType = type;
        d.coopId = c.id;
        d.plantId = c.plantId;
        d.deviceCode = String.format(type == 1 ? "HK%03d" : "CAM%03d", c.id);
        d.deviceName = p.plantName + c.coopName + (type == 1 ? "环控器" : "摄像头");
        if (type == 2) {
            d.accessToken = "stand-in-token";
            d.hdMonitor = "ezopen://stand-in/" + d.deviceCode + "/1.hd.live";
        }
        devices.add(d);
        if (type != 1) return;
        int[] days = {7, 14, 28, 60}, temp = {33, 30, 27, 24}, hum = {65, 60, 55, 55};
        for (int i = 0; i < days.length; i++) {
            Group g = new Group();
            g.id = groups.size() + 1;
            g.deviceId = d.id;
            g.value = days[i];
            groups.add(g);
            param(g.id, TEMPERATURE, temp[i], 2);
            param(g.id, HUMIDITY, hum[i], 10);
        }
    }

    private void param(int groupId, int type, int target, int band) {
        Param p = new Param();
        p.groupId = groupId;
        p.paramType = type;
        p.targetValue = String.valueOf(target);
        p.downValue = p.upValue = String.valueOf(band);
        params.add(p);
    }

    private void signChicks(Order o, User u, int[] qty, LocalDateTime t) {
        List<Sign> l = new ArrayList<>();
        int k = 0;
        for (Coop c : coops) {
            if (c.plantId != o.plantId || k >= qty.length) continue;
            Sign s = new Sign();
            s.coopId = c.id;
            s.salesOrderItemsId = o.salesOrderItems.get(0).id;
            s.signQuantity = qty[k++];
            l.add(s);
        }
        sign(o, l, t, u);
    }

    private void signAll(Order o, User u, LocalDateTime t) {
        List<Sign> l = new ArrayList<>();
        for (OrderItem it : o.salesOrderItems) {
            Sign s = new Sign();
            s.coopId = s.salesOrderItemsId = it.id;
            s.signQuantity = it.shippedQuantity;
            l.add(s);
        }
        sign(o, l, t, u);
    }

    /** Orders, ships and signs at once (the usual history of a feed or medicine order). */
    private Order delivered(Batch b, User u, int category, LocalDate day, float... pidQty) {
        Order o = order(b, category, day.minusDays(1).atTime(9, 0), day, pidQty);
        ship(o, null, day.atTime(8, 0));
        signAll(o, u, day.atTime(16, 0));
        return o;
    }

    private void records(Batch b, User u, LocalDate from, LocalDate to, LocalDate skip) {
        Tenant tn = at(tenants, u.tenantId);
        List<Item> its = items(b);
        for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1)) {
            int age = daily(b, d);
            for (int k = 0; k < its.size(); k++) {
                if (d.equals(skip) && k == its.size() - 1) continue;
                Item it = its.get(k);
                float feed = r1(it.feedingQuantity * (0.012 + 0.0042 * age));
                record(it, u, 1, feed, tn.feedFolderUnit, null, d);
                record(it, u, 2, r1(feed * 1.9), tn.feedWaterUnit, null, d);
                record(it, u, 9, random.nextInt(age < 8 ? 6 : 3), tn.feedDeathUnit, null, d);
                if (age == 3 || age == 10 || age == 24) record(it, u, 3, 0, "", age == 10 ? "新城疫-传支二联苗" : "阿莫西林可溶性粉,电解多维", d);
            }
        }
    }

    Record record(Item it, User u, int type, float qty, String unit, String desc, LocalDate d) {
        Record r = new Record();
        r.id = records.size() + 1;
        r.batchItemId = it.id;
        r.batchId = it.batchId;
        r.recordType = type;
        r.recordQuantity = qty;
        r.unit = unit;
        r.feedingDesc = desc;
        r.date = d;
        r.createUserId = u.id;
        r.createTime = fmt(d.equals(LocalDate.now()) ? LocalDateTime.now() : d.atTime(19, 0));
        records.add(r);
        return r;
    }

    /** A finished batch: approved, chicks placed, fed for `days`, output, and billed/settled down to `status`. */
    private Batch history(User u, int plantId, LocalDate start, int days, int status, int... coopQty) {
        int need = 0;
        for (int q : coopQty) need += q;
        Batch b = newBatch(u, plantId, need, start.minusDays(7).atTime(9, 0), start);
        approve(b, start.minusDays(6).atTime(10, 0));
        Order ch = order(b, 2, start.minusDays(5).atTime(11, 0), start, 4, need);
        ship(ch, null, start.minusDays(1).atTime(15, 0));
        signChicks(ch, u, coopQty, start.atTime(8, 0));
        records(b, u, start, start.plusDays(days), null);
        delivered(b, u, 3, start, 6, Math.round(need / 50f));
        delivered(b, u, 1, start.plusDays(2), 1, 20, 2, 10);
        delivered(b, u, 3, start.plusDays(14), 7, Math.round(need / 20f));
        delivered(b, u, 3, start.plusDays(28), 8, Math.round(need / 15f));
        int qty = alive(b) - 30;
        output(b, qty, r2(qty * 2.6), start.plusDays(days).atTime(9, 0));
        if (status != 8) settle(b, start.plusDays(days + 5).atTime(10, 0));
        if (status == 5) settle(b, start.plusDays(days + 12).atTime(10, 0));
        return b;
    }

    private void seed() {
        LocalDate today = LocalDate.now();
        LocalDateTime now = LocalDateTime.now().withNano(0);
        Tenant tn = new Tenant();
        tn.id = 1;
        tn.tenantName = "示范农牧有限公司";
        tenants.add(tn);
        Technician te = new Technician();
        te.id = 1;
        te.name = "李技术";
        te.phone = "13600000001";
        technicians.add(te);
        Customer c = new Customer();
        c.id = c.tenantId = c.technicianId = 1;
        c.customerName = "张三家庭农场";
        c.contact = "张三";
        c.phone = FIXED_PHONE;
        c.address = "示范县幸福镇和平村8号";
        customers.add(c);
        User u = user(1, "zhangsan", "张三", FIXED_PHONE, "farmers");
        user(1, "demo", "演示账号", "13900000000", "farmers");
        user(0, "wangwu", "王五", "13700000000", "customer");
        product(1, "阿莫西林可溶性粉", "100g/袋", "袋", 25f, 0);
        product(1, "电解多维", "500g/袋", "袋", 18.5f, 0);
        product(1, "新城疫-传支二联苗", "1000羽/瓶", "瓶", 45f, 0);
        product(2, "白羽肉鸡苗", "羽", "只", 3.2f, 20000);
        product(2, "817肉杂鸡苗", "羽", "只", 2.5f, 20000);
        product(3, "肉鸡育雏料", "40kg/袋", "袋", 180f, 0);
        product(3, "肉鸡中期料", "40kg/袋", "袋", 170f, 0);
        product(3, "肉鸡后期料", "40kg/袋", "袋", 165f, 0);
        String[] names = {"一号场", "二号场", "三号场", "四号场", "五号场"};
        int[] coopCount = {3, 3, 2, 2, 2}, scale = {15000, 12000, 8000, 8000, 8000};
        for (int p = 0; p < names.length; p++) {
            Plant pl = new Plant();
            pl.id = p + 1;
            pl.customerId = 1;
            pl.plantName = names[p];
            pl.breedingScale = scale[p];
            plants.add(pl);
            for (int k = 1; k <= coopCount[p]; k++) {
                Coop co = new Coop();
                co.id = coops.size() + 1;
                co.plantId = pl.id;
                co.coopName = k + "栋";
                co.capacity = scale[p] / coopCount[p];
                coops.add(co);
                device(co, 1);
                device(co, 2);
            }
        }
        // finished batches: 5 已结算, 9 结算中 on 一号场, 8 已出栏 on 二号场
        history(u, 1, today.minusDays(160), 48, 5, 5000, 4500, 4500);
        Batch b2 = history(u, 1, today.minusDays(105), 45, 9, 5000, 4000, 4000);
        history(u, 2, today.minusDays(60), 48, 8, 4000, 4000, 4000);
        // 养殖中 on 一号场, day age 20, orders in every state
        LocalDate s4 = today.minusDays(19);
        Batch b4 = newBatch(u, 1, 13000, s4.minusDays(5).atTime(9, 0), s4);
        approve(b4, s4.minusDays(4).atTime(10, 0));
        Order ch = order(b4, 2, s4.minusDays(3).atTime(11, 0), s4, 4, 13000);
        ship(ch, null, s4.minusDays(1).atTime(15, 0));
        signChicks(ch, u, new int[]{5000, 4000, 4000}, s4.atTime(8, 0));
        records(b4, u, s4, today, today.minusDays(5));
        delivered(b4, u, 3, s4, 6, 80);
        delivered(b4, u, 1, s4.plusDays(2), 1, 10);
        ship(order(b4, 3, today.minusDays(3).atTime(9, 0), today, 7, 100), null, now.minusMinutes(100));
        ship(order(b4, 1, today.minusDays(4).atTime(9, 0), today.minusDays(2), 1, 10, 2, 20), 20f, today.minusDays(2).atTime(8, 0));
        order(b4, 1, today.minusDays(1).atTime(10, 0), today.plusDays(1), 3, 5);
        order(b4, 3, now.minusMinutes(90), today.plusDays(3), 8, 120).status = 20;
        order(b4, 3, today.minusDays(6).atTime(9, 0), today.minusDays(4), 8, 50).status = 99;
        // 待上苗 on 二号场 with its chick order shipped; 待上苗 on 三号场 with no chick order yet
        Batch b5 = newBatch(u, 2, 10000, today.minusDays(6).atTime(9, 0), today.plusDays(2));
        approve(b5, today.minusDays(5).atTime(10, 0));
        ship(order(b5, 2, today.minusDays(4).atTime(11, 0), today.plusDays(2), 4, 10000), null, today.minusDays(1).atTime(16, 0));
        approve(newBatch(u, 3, 8000, today.minusDays(3).atTime(9, 0), today.plusDays(7)), now.minusMinutes(120));
        // 待审核 on 四号场; a cancelled one on 五号场, which stays free
        newBatch(u, 4, 8000, today.minusDays(1).atTime(15, 0), today.plusDays(10));
        newBatch(u, 5, 8000, today.minusDays(30).atTime(9, 0), today.minusDays(20)).batchStatus = 4;
        // readings since yesterday; alarms: handled ones (history, yesterday), open ones (now)
        for (LocalDateTime t = today.minusDays(1).atStartOfDay(); t.isBefore(now.minusMinutes(5)); t = t.plusMinutes(30)) generate(t, false);
        Device d1 = controller(1), d2 = controller(2), d3 = controller(3);
        addReading(d1, 0, 31.5f, date(b2.startFeedingDate).plusDays(25).atTime(13, 0));
        handle(alarms.get(alarms.size() - 1), 3, "远程调低了加热温度", date(b2.startFeedingDate).plusDays(25).atTime(13, 30));
        LocalDate firstUnread = today.minusDays(1);
        for (Message m : messages) if (date(m.createTime).isBefore(firstUnread)) m.msgStatus = 1;
        int before = messages.size();
        addReading(d1, 0, 31.2f, today.minusDays(1).atTime(14, 0));
        handle(alarms.get(alarms.size() - 1), 2, "已开启风机通风降温", today.minusDays(1).atTime(14, 40));
        for (int i = before; i < messages.size(); i++) messages.get(i).msgStatus = 1;
        addReading(d2, 1, 78.5f, now.minusMinutes(4));
        addReading(d2, 1, 79.1f, now.minusMinutes(3));
        addReading(d3, 0, 30.6f, now.minusMinutes(2));
        message(1, 4, "养殖填报提醒", "批次" + b4.batchNumber + "的3栋" + today.minusDays(5) + "未填报养殖记录",
                json("batchId", b4.id, "plantId", 1, "msgType", 4), fmt(today.minusDays(4).atTime(8, 0)));
        for (int i = messages.size() - 2; i < messages.size(); i++) messages.get(i).msgStatus = 1;
        message(1, 4, "养殖填报提醒", "批次" + b4.batchNumber + "今日尚未填报养殖记录，请及时填报",
                json("batchId", b4.id, "plantId", 1, "msgType", 4), fmt(now.minusMinutes(5)));
        String from = fmt(today.minusDays(30).atStartOfDay()), to = fmt(today.plusDays(365).atTime(23, 59, 59));
        String[] images = {"guide1", "guide2", "guide3", "banner1", "banner2"};
        for (String img : images) {
            Advert a = new Advert();
            a.appType = 2;
            a.advertType = img.startsWith("guide") ? 2 : 3;
            a.path = "static/" + img + ".png";
            a.startDate = from;
            a.endDate = to;
            adverts.add(a);
        }
        Version v = new Version();
        v.appPackage = "com.garvevex.qns.user";
        v.versionCode = 1;
        v.versionName = "1.0.0";
        v.notes = "首个版本";
        versions.add(v);
        readings.values().forEach(l -> l.sort(Comparator.comparing(r -> r.time)));
    }

    void handle(Alarm a, int type, String desc, LocalDateTime t) {
        a.handleStatus = 1;
        a.handleType = type;
        a.handleDesc = desc == null ? "" : desc;
        a.handleTime = fmt(t);
    }
}

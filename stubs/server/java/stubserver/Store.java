// Stand-in server's data and rules, for tests and runs: routes each request of the app's service
// interfaces to an answer computed from data.json and the in-memory users, codes, tokens and uploads.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class Store {

    static final int PER_PAGE = 10;

    /** An answer other than "ok": HTTP 200 with status "error" for wrong input, or an HTTP error code. */
    static class Fail extends RuntimeException {
        final int http;

        Fail(int http, String message) {
            super(message);
            this.http = http;
        }
    }

    final ObjectMapper mapper = new ObjectMapper();
    final String baseUrl;
    final ObjectNode version;
    final ArrayNode categories, brands, coupons, wallCoupons, users, notifications, sliders;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Set<String>> favorites = new HashMap<>();
    final Map<String, Set<String>> readNotifications = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    boolean printCodes;
    int nextId = 1000;

    Store(JsonNode data, String baseUrl) {
        this.baseUrl = baseUrl;
        version = (ObjectNode) data.get("app_version");
        categories = (ArrayNode) data.get("categories");
        brands = (ArrayNode) data.get("brands");
        coupons = (ArrayNode) data.get("coupons");
        wallCoupons = (ArrayNode) data.get("wall_coupons");
        users = (ArrayNode) data.get("users");
        notifications = (ArrayNode) data.get("notifications");
        sliders = (ArrayNode) data.get("sliders");
        data.get("favorites").fields().forEachRemaining(entry -> entry.getValue()
                .forEach(brandId -> favoritesOf(entry.getKey()).add(brandId.asText())));
        for (JsonNode notification : notifications) {
            if (notification.has("user_id") && notification.path("read_at").asBoolean()) {
                readOf(notification.path("user_id").asText()).add(notification.path("id").asText());
            }
        }
    }

    ObjectNode route(CouponServer.Request request) {
        String[] segments = request.segments;
        String user = request.token == null ? null : tokens.get(request.token);
        String path = segments.length > 1 ? segments[0] + "/" + segments[1] : segments[0];
        String id = segments.length > 2 ? segments[2] : null;
        switch (request.method + " " + path) {
            case "GET app-version/has-update":
                return hasUpdate(request.query.get("version_code"));
            case "POST auth/register":
                return register(json(request));
            case "POST auth/login":
                return sendCode(CouponServer.Request.form(request.text()).get("outh_param"), false);
            case "POST auth/verify":
                return verify(json(request));
            case "POST auth/logout":
                need(user);
                tokens.remove(request.token);
                return ok("Signed out.", null);
            case "GET user/current":
                return ok(null, userOut(userById(need(user))));
            case "POST user/update":
                return update(need(user), request);
            case "POST notif/add-token":
                return addPushToken(user, request.text());
            case "GET notif/user":
                return notificationsOf(need(user), page(request));
            case "GET home":
                return home(user);
            case "GET category/get":
                return ok(null, categories);
            case "GET coupon/get":
                return couponList(request);
            case "GET coupon/find":
                return couponDetail(id);
            case "GET brand/find":
                return ok(null, brandOut(brandById(id), user));
            case "GET brand/get":
                if (request.query.getOrDefault("with_favorites", "false").equals("true")) need(user);
                return ok(null, paginated(brandsNamed(request, list(brands), user), page(request)));
            case "GET brand/favorites":
                Set<String> favorite = favoritesOf(need(user));
                return ok(null, paginated(brandsNamed(request, list(brands).stream()
                        .filter(brand -> favorite.contains(brand.path("id").asText()))
                        .collect(Collectors.toList()), user), page(request)));
            case "POST brand/add-to-favorites":
                need(user);
                favoritesOf(user).add(brandById(id).path("id").asText());
                return ok("Added to favorites.", null);
            case "DELETE brand/remove-from-favorites":
                need(user);
                favoritesOf(user).remove(brandById(id).path("id").asText());
                return ok("Removed from favorites.", null);
            case "GET wall/get":
                return wall(brandById(id).path("id").asText(), page(request));
            case "POST wall/submit":
                return submitWallCoupon(json(request));
            default:
                throw new Fail(404, "Not found.");
        }
    }

    ObjectNode ok(String message, JsonNode data) {
        ObjectNode reply = mapper.createObjectNode().put("status", "ok");
        if (message != null) reply.put("message", message);
        if (data != null) reply.set("data", data);
        return reply;
    }

    String need(String user) {
        if (user == null) throw new Fail(401, "Unauthenticated.");
        return user;
    }

    JsonNode json(CouponServer.Request request) {
        try {
            return request.body.length == 0 ? mapper.createObjectNode() : mapper.readTree(request.body);
        } catch (Exception e) {
            throw new Fail(400, "Malformed JSON.");
        }
    }

    int page(CouponServer.Request request) {
        try {
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            if (page >= 1) return page;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(200, "The page must be a number from 1.");
    }

    ObjectNode paginated(List<? extends JsonNode> all, int page) {
        ObjectNode result = mapper.createObjectNode().put("current_page", page);
        ArrayNode data = result.putArray("data");
        all.stream().skip((long) (page - 1) * PER_PAGE).limit(PER_PAGE).forEach(data::add);
        return result.put("last_page", Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE))
                .put("per_page", PER_PAGE).put("total", all.size());
    }

    static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() || value.asText().trim().isEmpty() ? null : value.asText().trim();
    }

    static JsonNode byId(ArrayNode nodes, String id, String what) {
        for (JsonNode node : nodes) if (node.path("id").asText().equals(id)) return node;
        throw new Fail(200, "No " + what + " with id " + id + ".");
    }

    static List<JsonNode> list(ArrayNode nodes) {
        List<JsonNode> list = new ArrayList<>();
        nodes.forEach(list::add);
        return list;
    }

    // ----- app version and users -----

    ObjectNode hasUpdate(String versionCode) {
        int sent;
        try {
            sent = Integer.parseInt(versionCode);
        } catch (NumberFormatException e) {
            throw new Fail(200, "version_code must be a number.");
        }
        ObjectNode answer = version.deepCopy();
        answer.put("update_available", sent < version.path("code").asInt());
        answer.put("code", version.path("code").asText());
        return ok(null, answer);
    }

    ObjectNode register(JsonNode body) {
        String mobile = text(body, "mobile");
        if (text(body, "first_name") == null || text(body, "last_name") == null || mobile == null) {
            throw new Fail(200, "First name, last name and mobile are required.");
        }
        checkMobile(mobile);
        if (userByMobile(mobile) != null) throw new Fail(200, "This mobile number is already registered; sign in instead.");
        ObjectNode user = users.addObject().put("id", String.valueOf(nextId++));
        for (String field : new String[]{"first_name", "last_name", "email", "mobile"}) user.put(field, text(body, field));
        return sendCode(mobile, true);
    }

    void checkMobile(String mobile) {
        if (!mobile.matches("09\\d{9}")) throw new Fail(200, "The mobile number must be 11 digits starting with 09.");
    }

    ObjectNode sendCode(String mobile, boolean registered) {
        if (mobile == null) throw new Fail(200, "The mobile number is required.");
        checkMobile(mobile);
        if (userByMobile(mobile) == null) throw new Fail(200, "No account with this mobile number; sign up first.");
        String code = String.format("%05d", random.nextInt(100000));
        codes.put(mobile, code);
        if (printCodes) System.out.println("one-time code for " + mobile + ": " + code);
        return ok((registered ? "Signed up. " : "") + "A one-time code was sent to " + mobile + ".", null);
    }

    ObjectNode verify(JsonNode body) {
        String mobile = text(body, "mobile");
        String code = text(body, "code");
        ObjectNode user = mobile == null ? null : userByMobile(mobile);
        if (user == null) throw new Fail(200, "No account with this mobile number.");
        if (code == null || !code.equals(codes.get(mobile))) throw new Fail(200, "The code is wrong or has expired.");
        codes.remove(mobile);
        if (text(body, "fcm_token") != null) user.put("fcm_token", text(body, "fcm_token"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.path("id").asText());
        ObjectNode answer = userOut(user);
        answer.putObject("api").put("token", token);
        return ok("Signed in.", answer);
    }

    ObjectNode update(String userId, CouponServer.Request request) {
        ObjectNode user = userById(userId);
        ObjectNode changes = mapper.createObjectNode();
        if (request.contentType.startsWith("multipart/form-data")) {
            for (Map.Entry<String, Object[]> part : multipart(request).entrySet()) {
                if (part.getKey().equals("avatar") && part.getValue()[0] != null) {
                    String name = (nextId++) + "-" + ((String) part.getValue()[0]).replaceAll("[^A-Za-z0-9._-]", "");
                    uploads.put(name, (byte[]) part.getValue()[1]);
                    changes.put("avatar", baseUrl + "uploads/" + name);
                } else {
                    changes.put(part.getKey(), new String((byte[]) part.getValue()[1], StandardCharsets.UTF_8));
                }
            }
            if (!changes.has("avatar")) throw new Fail(200, "The avatar image is missing.");
        } else {
            changes = (ObjectNode) json(request);
        }
        String mobile = text(changes, "mobile");
        if (mobile != null) {
            checkMobile(mobile);
            ObjectNode owner = userByMobile(mobile);
            if (owner != null && owner != user) throw new Fail(200, "This mobile number belongs to another account.");
        }
        for (String field : new String[]{"first_name", "last_name", "email", "mobile", "avatar"}) {
            if (text(changes, field) != null) user.put(field, text(changes, field));
        }
        return ok("Profile saved.", userOut(user));
    }

    Map<String, Object[]> multipart(CouponServer.Request request) {
        Matcher boundaryMatch = Pattern.compile("boundary=\"?([^\";]+)").matcher(request.contentType);
        if (!boundaryMatch.find()) throw new Fail(400, "Multipart body without boundary.");
        String boundary = "--" + boundaryMatch.group(1);
        String raw = new String(request.body, StandardCharsets.ISO_8859_1);
        Map<String, Object[]> parts = new HashMap<>();
        int at = raw.indexOf(boundary);
        while (at >= 0 && !raw.startsWith("--", at + boundary.length())) {
            int headEnd = raw.indexOf("\r\n\r\n", at);
            int next = raw.indexOf("\r\n" + boundary, headEnd);
            if (headEnd < 0 || next < 0) throw new Fail(400, "Malformed multipart body.");
            String head = raw.substring(at, headEnd);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                parts.put(name.group(1), new Object[]{fileName.find() ? fileName.group(1) : null,
                        Arrays.copyOfRange(request.body, headEnd + 4, next)});
            }
            at = next + 2;
        }
        return parts;
    }

    ObjectNode addPushToken(String user, String token) {
        if (token.trim().isEmpty()) throw new Fail(200, "The token is required.");
        if (user != null) userById(user).put("fcm_token", token.trim());
        return ok("Token saved.", null);
    }

    ObjectNode userById(String id) {
        return (ObjectNode) byId(users, id, "user");
    }

    ObjectNode userByMobile(String mobile) {
        for (JsonNode user : users) if (user.path("mobile").asText().equals(mobile)) return (ObjectNode) user;
        return null;
    }

    ObjectNode userOut(JsonNode user) {
        ObjectNode out = user.deepCopy();
        out.remove("fcm_token");
        return out;
    }

    Set<String> favoritesOf(String user) {
        return favorites.computeIfAbsent(user, key -> new LinkedHashSet<>());
    }

    Set<String> readOf(String user) {
        return readNotifications.computeIfAbsent(user, key -> new HashSet<>());
    }

    ObjectNode notificationsOf(String user, int page) {
        List<JsonNode> mine = list(notifications).stream()
                .filter(n -> !n.has("user_id") || n.path("user_id").asText().equals(user))
                .sorted(Comparator.comparing((JsonNode n) -> n.path("created_at").asText()).reversed())
                .map(n -> {
                    ObjectNode out = n.deepCopy();
                    out.put("read_at", readOf(user).contains(n.path("id").asText()));
                    if (n.has("coupon_id")) out.set("coupon", couponOut(byId(coupons, n.path("coupon_id").asText(), "coupon")));
                    return out;
                }).collect(Collectors.toList());
        ObjectNode result = paginated(mine, page);
        result.path("data").forEach(n -> readOf(user).add(n.path("id").asText()));
        return ok(null, result);
    }

    // ----- brands, categories, coupons, wall, home -----

    JsonNode brandById(String id) {
        return byId(brands, id, "brand");
    }

    ObjectNode brandOut(JsonNode brand, String user) {
        ObjectNode out = brand.deepCopy();
        return out.put("is_favorite", user != null && favoritesOf(user).contains(brand.path("id").asText()));
    }

    List<JsonNode> brandsNamed(CouponServer.Request request, List<JsonNode> all, String user) {
        String name = request.query.getOrDefault("name", "").trim().toLowerCase();
        return all.stream().filter(brand -> brand.path("name").asText().toLowerCase().contains(name))
                .map(brand -> brandOut(brand, user)).collect(Collectors.toList());
    }

    static boolean expired(JsonNode dated) {
        String validUntil = text(dated, "valid_until");
        return validUntil != null && LocalDate.parse(validUntil).isBefore(LocalDate.now());
    }

    /** Valid coupons before expired ones; within each, the given order. */
    static List<JsonNode> sorted(List<JsonNode> all, Comparator<JsonNode> order) {
        return all.stream().sorted(Comparator.comparing(Store::expired).thenComparing(order)).collect(Collectors.toList());
    }

    static Comparator<JsonNode> order(String orderBy) {
        switch (orderBy) {
            case "newest":
                return Comparator.comparing((JsonNode c) -> LocalDateTime.parse(c.path("created_at").asText())).reversed();
            case "popularity":
                return Comparator.comparing((JsonNode c) -> c.path("likes").asInt()).reversed();
            case "most_viewed":
                return Comparator.comparing((JsonNode c) -> c.path("views").asInt()).reversed();
            default:
                throw new Fail(200, "Unknown order_by: " + orderBy + ".");
        }
    }

    ObjectNode couponOut(JsonNode coupon) {
        ObjectNode out = coupon.deepCopy();
        JsonNode brand = brandById(coupon.path("brand_id").asText());
        out.put("name", brand.path("name").asText()).put("logo", brand.path("logo").asText())
                .put("wallpaper", brand.path("wallpaper").asText());
        return out.put("is_expired", expired(coupon) ? 1 : 0);
    }

    Set<String> categoryAndChildren(String id) {
        for (JsonNode parent : categories) {
            if (parent.path("id").asText().equals(id)) {
                Set<String> ids = new HashSet<>();
                ids.add(id);
                parent.path("children").forEach(child -> ids.add(child.path("id").asText()));
                return ids;
            }
            for (JsonNode child : parent.path("children")) {
                if (child.path("id").asText().equals(id)) return Set.of(id);
            }
        }
        throw new Fail(200, "No category with id " + id + ".");
    }

    ObjectNode couponList(CouponServer.Request request) {
        List<JsonNode> chosen = list(coupons);
        String brandId = request.query.get("brand_id");
        String categoryId = request.query.get("category_id");
        if (brandId != null) {
            String id = brandById(brandId).path("id").asText();
            chosen.removeIf(coupon -> !coupon.path("brand_id").asText().equals(id));
        }
        if (categoryId != null) {
            Set<String> ids = categoryAndChildren(categoryId);
            chosen.removeIf(coupon -> !ids.contains(coupon.path("category_id").asText()));
        }
        List<JsonNode> out = sorted(chosen, order(request.query.getOrDefault("order_by", "newest")))
                .stream().map(this::couponOut).collect(Collectors.toList());
        return ok(null, paginated(out, page(request)));
    }

    ObjectNode couponDetail(String id) {
        ObjectNode coupon = (ObjectNode) byId(coupons, id, "coupon");
        coupon.put("views", coupon.path("views").asInt() + 1);
        ObjectNode out = couponOut(coupon);
        ArrayNode related = out.putArray("related_coupons");
        ArrayNode other = out.putArray("other_coupons");
        for (JsonNode near : sorted(list(coupons), order("newest"))) {
            if (near == coupon) continue;
            if (near.path("category_id").equals(coupon.path("category_id")) && related.size() < 4) related.add(couponOut(near));
            else if (near.path("brand_id").equals(coupon.path("brand_id")) && other.size() < 4) other.add(couponOut(near));
        }
        return ok(null, out);
    }

    ObjectNode wall(String brandId, int page) {
        List<JsonNode> chosen = list(wallCoupons);
        chosen.removeIf(coupon -> !coupon.path("brand_id").asText().equals(brandId));
        List<JsonNode> out = sorted(chosen, order("newest")).stream()
                .map(coupon -> ((ObjectNode) coupon.deepCopy()).put("is_expired", expired(coupon) ? 1 : 0))
                .collect(Collectors.toList());
        return ok(null, paginated(out, page));
    }

    ObjectNode submitWallCoupon(JsonNode body) {
        String brandId = text(body, "brand_id");
        if (brandId == null || text(body, "code") == null || text(body, "content") == null) {
            throw new Fail(200, "Brand, code and description are required.");
        }
        brandById(brandId);
        wallCoupons.addObject().put("id", String.valueOf(nextId++)).put("brand_id", brandId)
                .put("code", text(body, "code")).put("content", text(body, "content"))
                .put("valid_until", LocalDate.now().plusDays(30).toString())
                .put("created_at", LocalDateTime.now().withNano(0).toString());
        return ok("Your coupon was added to the wall.", null);
    }

    ObjectNode home(String user) {
        ObjectNode home = mapper.createObjectNode();
        home.set("sliders", sliders);
        ArrayNode brandsOut = home.putArray("brands");
        brands.forEach(brand -> brandsOut.add(brandOut(brand, user)));
        ObjectNode lists = home.putObject("coupons");
        for (String orderBy : new String[]{"newest", "popularity", "most_viewed"}) {
            ArrayNode list = lists.putArray(orderBy);
            sorted(list(coupons), order(orderBy)).stream().limit(PER_PAGE).forEach(coupon -> list.add(couponOut(coupon)));
        }
        return ok(null, home);
    }
}

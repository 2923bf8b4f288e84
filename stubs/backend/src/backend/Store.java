// Stand-in for the app's REST server: its in-memory state and every endpoint's behaviour, loaded from stubs/backend/seed.json.
// It also stands in for the SMS gateway (codes are printed on the console) and the civil registry (seeded persons).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int EXPIRE_SECONDS = 604800;
    static final String PASSWORD_REGEX = "(?=^.{8,20}$)(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*()_+}{\":;'?/>.<,])(?!.*\\s).*$";
    static final ZoneId ZONE = ZoneId.of("Asia/Riyadh");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String[] DAY_NAMES = {"الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت", "الأحد"};
    static final List<Integer> ORDER = Arrays.asList(2, 7, 6, 11, 9, 3, 8, 4, 5);
    static final Set<String> ANONYMOUS = new HashSet<>(Arrays.asList("tokenauth/authenticate", "accountapi/validatenationalid",
            "accountapi/sendcodeforexistinguser", "accountapi/sendcodetoexistinguser", "accountapi/verifysmscode", "accountapi/register",
            "accountapi/resetpassword", "lookups/getcities", "lookups/getskills", "lookups/getinterests", "lookups/getfields",
            "lookups/getregions", "lookups/getratingcriteria"));
    static final Map<String, String> PROFILE_KEYS = new LinkedHashMap<>();
    static {
        for (String k : ("nationalId fullName gender nationality maritalStatus emailAddress phoneNumber emergencyContactNumber cityId"
                + " bloodGroupType teamName twitterAccount linkedInAccount qualificationId qualificationCategoryId qualificationSubCategoryId"
                + " educationLevel major jobType volunteeringExperience workExperience pastVolunteeringHours skillIds interestIds").split(" "))
            PROFILE_KEYS.put(k.toLowerCase(Locale.ROOT), k);
        PROFILE_KEYS.put("name", "firstName");
        PROFILE_KEYS.put("surname", "lastName");
        PROFILE_KEYS.put("birthdate", "birthDateHijri");
        PROFILE_KEYS.put("choronicdiseasedescription", "chronicDisease");
        PROFILE_KEYS.put("disabilitydescription", "disability");
        PROFILE_KEYS.put("yearofexperience", "yearsOfExperience");
        PROFILE_KEYS.put("availabledailyhours", "availableDialyHours");
    }

    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    static final class Tenant { int id, cityId; double totalEconomicValue; String name, managerName, managerPhoneNumber, managerEmail, website, location, socialMediaAccount; }
    static final class Shift { int id, day, capacity, taken, attendanceMethod; double geographicalRadius; String startTime, endTime, latitude, longitude; transient Opp opp; }
    static final class Opp {
        String id, name, description, tasks, mainImagePath;
        int tenantId, cityId, fieldId, gender, minEducationLevel;
        boolean isUrgent, isRemote, disabilityAllowed, requiresInterview, autoApprove, suspended;
        List<Shift> shifts;
    }
    static final class Team { int id, cityId, status, leaderId; String name, goals, website, twitterAccount, instagramAccount, facebookAccount, linkedinAccount, youtubeAccount; List<Integer> memberIds; }
    static final class User { int id; String password; JsonObject profile; }
    static final class Enr { String id, checkIn, checkOut; int userId, shiftId, status; Integer teamId; double loggedHours; }
    static final class Rating { int userId; String opportunityId; List<Integer> criteriaIds, scores; }
    static final class Note { int userId, state; String message, date, opportunityId; }
    static final class JoinReq { int tenantId, volunteerId, status; }
    static final class Follow { int userId, tenantId; }
    static final class Person { int type; String nationalId, birthDateHijri, fullName, gender, nationality, maritalStatus, phoneNumber; }
    static final class Seed {
        List<JsonObject> cities, regions, fields, skills, interests, ratingCriteria, news, ideas = new ArrayList<>(), socialNeeds = new ArrayList<>();
        List<Tenant> tenants;
        List<Opp> opportunities;
        List<Team> teams;
        List<User> users;
        List<Enr> enrollments;
        List<Rating> ratings;
        List<Note> notifications;
        List<JoinReq> joinRequests;
        List<Follow> follows;
        List<Person> registry;
    }
    static final class Code { String code; long expires; boolean verified; }

    static final class Req {
        final Map<String, List<String>> query;
        final JsonObject body;
        Req(Map<String, List<String>> query, JsonObject body) { this.query = query; this.body = body; }
        String q(String key) { List<String> v = query.get(key); return v == null || v.isEmpty() ? null : v.get(0); }
        int qi(int def, String key) { return num(q(key), def, key); }
        String s(String... keys) {
            for (String k : keys) if (body.has(k) && body.get(k).isJsonPrimitive()) return body.get(k).getAsString();
            return null;
        }
        int i(int def, String... keys) { return num(s(keys), def, keys[0]); }
        List<Integer> ints(String key) {
            List<Integer> out = new ArrayList<>();
            if (body.has(key) && body.get(key).isJsonArray()) for (JsonElement e : body.getAsJsonArray(key)) out.add(num(e.getAsString(), 0, key));
            return out;
        }
        static int num(String v, int def, String key) {
            if (v == null || v.trim().isEmpty()) return def;
            try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw new ApiError(400, "Invalid " + key); }
        }
    }

    private final String seedPath;
    private final SecureRandom random = new SecureRandom();
    private Seed s;
    private final Map<String, Integer> tokenUsers = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Boolean> pending = new HashMap<>();
    private final Map<String, Opp> opps = new HashMap<>();
    private final Map<Integer, Shift> shifts = new HashMap<>();
    private int nextUser, nextEnr, nextId;

    Store(String seedPath) { this.seedPath = seedPath; load(); }

    /**
     * Everything is rebuilt from the seed file on each call. Any user, enrollment, rating, follow,
     * idea or notification added since, and all tokens, codes and pending registrations, are lost
     * on reset, whereas a real server keeps them across restarts.
     */
    void load() {
        try (Reader in = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            s = GSON.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + seedPath, e);
        }
        tokenUsers.clear(); tokenExpiry.clear(); codes.clear(); pending.clear(); opps.clear(); shifts.clear();
        for (Opp o : s.opportunities) {
            opps.put(o.id.toLowerCase(Locale.ROOT), o);
            for (Shift sh : o.shifts) { sh.opp = o; shifts.put(sh.id, sh); }
        }
        nextUser = 1; nextEnr = 1; nextId = 1;
        for (User u : s.users) nextUser = Math.max(nextUser, u.id + 1);
        for (Enr e : s.enrollments) if (e.id == null) e.id = "enr-" + nextEnr++;
    }

    String lastCode(String nationalId) { Code c = codes.get(nationalId); return c == null ? null : c.code; }

    Object call(String route, Req r, String authorization) {
        User u = null;
        if (!ANONYMOUS.contains(route)) {
            String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
            Long expiry = tokenExpiry.get(token);
            if (expiry == null || expiry < System.currentTimeMillis()) throw new ApiError(401, "Current user did not login to the application!");
            u = user(tokenUsers.get(token));
            if (u == null) throw new ApiError(401, "Current user did not login to the application!");
            if (route.equals("tokenauth/logout")) { tokenUsers.remove(token); tokenExpiry.remove(token); return null; }
        }
        switch (route) {
            case "tokenauth/authenticate": return authenticate(r);
            case "accountapi/validatenationalid": return validateNationalId(r);
            case "accountapi/sendcodeforexistinguser": return sendCodeForExistingUser(r);
            case "accountapi/verifysmscode": return verifySmsCode(r);
            case "accountapi/register": return register(r);
            case "accountapi/resetpassword": return resetPassword(r);
            case "accountapi/getprofile": return profile(u);
            case "accountapi/updateprofile": return updateProfile(r, u);
            case "volunteerenrollments/getstatistics": return statistics(u);
            case "ideas/createoredit": return save(s.ideas, r, u);
            case "lookups/getregions": return page(s.regions, "region");
            case "lookups/getfields": return page(s.fields, "field");
            case "lookups/getcities": return page(s.cities, "city");
            case "lookups/getskills": return page(s.skills, "skill");
            case "lookups/getinterests": return page(s.interests, "interest");
            case "lookups/getratingcriteria": return page(s.ratingCriteria, "ratingCriteria");
            case "sectororganizations/getorganizationdetails": return organization(r, u);
            case "organizationfollows/follow": return follow(r, u, true);
            case "organizationfollows/unfollow": return follow(r, u, false);
            case "notification/getsimplifiedusernotifications": return notifications(r, u);
            case "newstopics/getall": return news(r);
            case "opportunities/getopportunitiesforvolunteer": return searchOpportunities(r);
            case "opportunities/getopportunityforvolunteer": return opportunity(r, u);
            case "volunteerenrollments/createenrollmentforvolunteer": return createEnrollment(r, u);
            case "volunteerenrollments/getenrollments": return enrollments(r, u);
            case "volunteerenrollments/getenrollmentsforattendance": return attendance(u);
            case "volunteerenrollments/checkin": return checkIn(r, u);
            case "volunteerenrollments/checkout": return checkOut(r, u);
            case "volunteerenrollments/getopportunityenrollments": return opportunityEnrollments(r, u);
            case "volunteerenrollments/acceptjointeamenrollment": return acceptInvitation(r, u);
            case "volunteerenrollments/withdrawfromenrollment": return withdraw(r, u);
            case "ratings/rate": return rate(r, u);
            case "teams/getteamsforvolunteer": return teamsForVolunteer(u);
            case "volunteerenrollments/createteamenrollment": return createTeamEnrollment(r, u);
            case "teams/getdetails": return teamDetails(r);
            case "teams/getteamsbyleaderid": return leaderTeams(r, u);
            case "socialneeds/createoredit": return save(s.socialNeeds, r, u);
            case "tenantvolunteers/volunteeraccepttenantrequestmobile": return joinTenant(r, u);
            case "tenantvolunteers/gettenantsrequestsmobile": return tenantRequests(r, u);
            default: throw new ApiError(404, "Not found");
        }
    }

    // ---- account

    private Object authenticate(Req r) {
        String name = r.s("usernameoremailaddress"), password = r.s("password");
        User u = null;
        for (User x : s.users)
            if (name != null && (name.equals(nationalId(x)) || name.equalsIgnoreCase(text(x.profile, "emailAddress")))) u = x;
        if (u == null || !u.password.equals(password)) throw fail("Login failed! Invalid user name or password");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenUsers.put(token, u.id);
        tokenExpiry.put(token, System.currentTimeMillis() + EXPIRE_SECONDS * 1000L);
        return obj("accessToken", token, "encryptedAccessToken", token, "expireInSeconds", EXPIRE_SECONDS, "userId", u.id, "shouldResetPassword", false);
    }

    private Object validateNationalId(Req r) {
        String id = r.s("id", "nationalid");
        int type = r.i(0, "type");
        Person p = person(id);
        if (p == null || p.type != type) throw fail("رقم الهوية غير موجود في السجل المدني");
        if (type == 0 && !p.birthDateHijri.equals(r.s("birthdate"))) throw fail("تاريخ الميلاد غير مطابق للسجل المدني");
        if (userByNationalId(id) != null) throw fail("رقم الهوية مسجل مسبقاً");
        pending.put(id, false);
        sendCode(id);
        return obj("nationalId", p.nationalId, "fullName", p.fullName, "gender", p.gender, "nationality", p.nationality,
                "maritialStatus", p.maritalStatus, "maritalStatus", p.maritalStatus, "birthDateHijri", p.birthDateHijri);
    }

    private Object sendCodeForExistingUser(Req r) {
        String id = r.s("nationalid", "id");
        if (id == null || (userByNationalId(id) == null && !pending.containsKey(id))) throw fail("رقم الهوية غير صحيح");
        sendCode(id);
        return null;
    }

    private void sendCode(String nationalId) {
        Code c = new Code();
        c.code = String.format("%04d", random.nextInt(10000));
        c.expires = System.currentTimeMillis() + 10 * 60 * 1000L;
        codes.put(nationalId, c);
        // No text message is sent and no phone number is used. The four-digit code lasts ten
        // minutes and is kept under the national ID, whereas a real SMS gateway would deliver it
        // to the user's phone.
        System.out.println("SMS to " + nationalId + ": " + c.code);
    }

    private Object verifySmsCode(Req r) {
        String id = r.s("id", "nationalid");
        Code c = id == null ? null : codes.get(id);
        boolean ok = c != null && c.code.equals(r.s("code")) && c.expires > System.currentTimeMillis();
        if (ok) {
            c.verified = true;
            if (pending.containsKey(id)) pending.put(id, true);
        }
        return ok;
    }

    private Object register(Req r) {
        String id = r.s("nationalid");
        if (id == null || userByNationalId(id) != null) throw fail("رقم الهوية مسجل مسبقاً");
        if (!Boolean.TRUE.equals(pending.get(id))) throw fail("لم يتم التحقق من رقم الجوال");
        String password = r.s("password");
        if (password == null || r.s("phonenumber") == null) throw new ApiError(400, "كلمة المرور ورقم الجوال مطلوبان");
        if (!password.equals(r.s("confirmpassword", "password")) || !password.matches(PASSWORD_REGEX)) throw new ApiError(400, "كلمة المرور غير صالحة");
        checkIds(r);
        Person p = person(id);
        User u = new User();
        u.id = nextUser++;
        u.password = password;
        u.profile = obj("nationalId", id, "fullName", p.fullName, "gender", p.gender, "nationality", p.nationality,
                "maritalStatus", p.maritalStatus, "birthDateHijri", p.birthDateHijri, "skillIds", new JsonArray(), "interestIds", new JsonArray());
        applyProfile(u, r.body);
        s.users.add(u);
        pending.remove(id);
        codes.remove(id);
        return null;
    }

    private Object resetPassword(Req r) {
        String id = r.s("nationalid", "id");
        User u = userByNationalId(id);
        Code c = id == null ? null : codes.get(id);
        if (u == null || c == null || !c.verified || !c.code.equals(r.s("code")) || c.expires < System.currentTimeMillis())
            throw fail("رمز التحقق غير صحيح");
        String password = r.s("password");
        if (password == null || password.isEmpty()) throw new ApiError(400, "كلمة المرور مطلوبة");
        u.password = password;
        codes.remove(id);
        return null;
    }

    private Object profile(User u) {
        JsonObject o = u.profile.deepCopy();
        o.add("skills", expand(o.get("skillIds"), s.skills, "skill"));
        o.add("interests", expand(o.get("interestIds"), s.interests, "interest"));
        o.remove("skillIds");
        o.remove("interestIds");
        o.addProperty("hasTeam", !text(o, "teamName").isEmpty());
        o.addProperty("hasChronicDisease", !text(o, "chronicDisease").isEmpty());
        o.addProperty("hasDisability", !text(o, "disability").isEmpty());
        return o;
    }

    private JsonArray expand(JsonElement ids, List<JsonObject> lookup, String key) {
        JsonArray out = new JsonArray();
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject item = byId(lookup, id.getAsInt());
            if (item != null) out.add(obj(key, item));
        }
        return out;
    }

    private Object updateProfile(Req r, User u) {
        String phone = r.s("phonenumber");
        if (phone != null && !phone.matches("^05\\d{8}$")) throw new ApiError(400, "رقم الجوال غير صالح");
        if (phone != null && phone.equals(r.s("emergencycontactnumber"))) throw new ApiError(400, "رقم الطوارئ يجب أن يختلف عن رقم الجوال");
        int blood = r.i(1, "bloodgrouptype");
        if (blood < 1 || blood > 8) throw new ApiError(400, "فصيلة الدم غير صالحة");
        checkIds(r);
        applyProfile(u, r.body);
        return null;
    }

    private void applyProfile(User u, JsonObject body) {
        for (Map.Entry<String, String> k : PROFILE_KEYS.entrySet()) if (body.has(k.getKey())) u.profile.add(k.getValue(), body.get(k.getKey()));
    }

    private void checkIds(Req r) {
        int city = r.i(0, "cityid");
        if (city != 0 && byId(s.cities, city) == null) throw new ApiError(400, "المدينة غير موجودة");
        for (int id : r.ints("skillids")) if (byId(s.skills, id) == null) throw new ApiError(400, "مهارة غير موجودة");
        for (int id : r.ints("interestids")) if (byId(s.interests, id) == null) throw new ApiError(400, "اهتمام غير موجود");
    }

    private Object statistics(User u) {
        double hours = 0;
        for (Enr e : s.enrollments) if (e.userId == u.id) hours += e.loggedHours;
        int certificates = 0;
        for (List<Enr> es : byOpp(u.id, e -> e.status == 3 || e.status == 9).values()) if (top(es).status == 3) certificates++;
        int total = byOpp(u.id, e -> e.status != 4 && e.status != 5 && e.status != 8).size();
        return obj("totalHours", hours, "totalCertificates", certificates, "totalEnrollments", total, "userName", text(u.profile, "fullName"));
    }

    private Object save(List<JsonObject> store, Req r, User u) {
        int id = r.i(0, "id");
        JsonObject item = r.body.deepCopy();
        item.addProperty("userId", u.id);
        for (int i = 0; i < store.size(); i++)
            if (store.get(i).get("id").getAsInt() == id && store.get(i).get("userId").getAsInt() == u.id) { store.set(i, item); return obj("id", id); }
        item.addProperty("id", id = nextId++);
        store.add(item);
        return obj("id", id);
    }

    // ---- lookups, organizations, notifications, news

    private static Object page(List<JsonObject> items, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) out.add(obj(key, item));
        return obj("totalCount", out.size(), "items", out);
    }

    private Object organization(Req r, User u) {
        Tenant t = tenant(r.qi(0, "id"));
        double hours = 0;
        Set<Integer> volunteers = new HashSet<>();
        for (Enr e : s.enrollments) if (shifts.get(e.shiftId).opp.tenantId == t.id) {
            hours += e.loggedHours;
            if (e.status != 4 && e.status != 5 && e.status != 8) volunteers.add(e.userId);
        }
        JsonArray list = new JsonArray();
        for (Opp o : s.opportunities) if (o.tenantId == t.id)
            list.add(obj("id", o.id, "cityId", o.cityId, "fieldId", o.fieldId, "name", o.name, "description", o.description,
                    "startDate", start(o) + "T00:00:00", "endDate", end(o) + "T00:00:00", "tenantName", t.name, "mainImagePath", o.mainImagePath,
                    "status", status(o), "disabilityAllowed", o.disabilityAllowed, "requiresInterview", o.requiresInterview, "enrollmentType", 0,
                    "isUrgent", o.isUrgent, "isRemote", o.isRemote, "gender", o.gender, "tasks", o.tasks, "minAge", 0,
                    "minEducationLevel", o.minEducationLevel, "economicValuePerHour", 0.0));
        double rating = 0;
        int ratings = 0;
        for (Rating x : s.ratings) if (opp(x.opportunityId).tenantId == t.id && !x.scores.isEmpty()) {
            int sum = 0;
            for (int v : x.scores) sum += v;
            rating += 5.0 * sum / x.scores.size();
            ratings++;
        }
        return obj("id", t.id, "isFollowing", following(u.id, t.id) != null, "name", t.name, "city", name(s.cities, t.cityId),
                "totalOpportunities", list.size(), "averageRating", ratings == 0 ? 0.0 : Math.round(rating / ratings * 10) / 10.0,
                "totalHours", hours, "totalEconomicValue", t.totalEconomicValue, "managerPhoneNumber", t.managerPhoneNumber, "managerEmail", t.managerEmail,
                "totalVolunteers", volunteers.size(), "website", t.website, "location", t.location, "socialMediaAccount", t.socialMediaAccount,
                "opportunities", list);
    }

    private Object follow(Req r, User u, boolean on) {
        Tenant t = tenant(r.i(0, "tenantid", "organizationid", "id"));
        Follow f = following(u.id, t.id);
        if (on && f == null) { f = new Follow(); f.userId = u.id; f.tenantId = t.id; s.follows.add(f); }
        if (!on && f != null) s.follows.remove(f);
        return null;
    }

    private Object notifications(Req r, User u) {
        int state = r.qi(0, "state");
        JsonArray items = new JsonArray();
        for (Note n : s.notifications) if (n.userId == u.id && n.state == state)
            items.add(obj("message", n.message, "date", n.date, "opportunityId", n.opportunityId, "state", n.state));
        return obj("totalCount", items.size(), "items", items);
    }

    private void notify(int userId, String message, String opportunityId) {
        Note n = new Note();
        n.userId = userId;
        n.message = message;
        n.date = now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        n.opportunityId = opportunityId;
        s.notifications.add(0, n);
    }

    private Object news(Req r) {
        int max = r.qi(Integer.MAX_VALUE, "maxresultcount");
        JsonArray items = new JsonArray();
        for (JsonObject n : s.news) if (items.size() < max) items.add(obj("newsTopic", n));
        return obj("totalCount", s.news.size(), "items", items);
    }

    // ---- opportunities and enrollments

    private Object searchOpportunities(Req r) {
        Set<String> cities = new HashSet<>(), fields = new HashSet<>();
        List<String> cityValues = r.query.get("cityids");
        if (cityValues != null) for (String v : cityValues) for (String c : v.split(",")) if (!c.trim().isEmpty()) cities.add(c.trim());
        String fieldValue = r.q("fieldids");
        if (fieldValue != null) for (String f : fieldValue.split(",")) if (!f.trim().isEmpty()) fields.add(f.trim());
        int gender = r.qi(0, "genderfilter");
        String name = lower(r.q("opportunityname")), org = lower(r.q("organizationname"));
        List<JsonObject> found = new ArrayList<>();
        for (Opp o : s.opportunities) {
            if (status(o) > 2
                    || r.qi(0, "disabilityallowedfilter") == 1 && !o.disabilityAllowed
                    || r.qi(0, "isurgentfilter") == 1 && !o.isUrgent
                    || r.qi(0, "isremotefilter") == 1 && !o.isRemote
                    || !cities.isEmpty() && !cities.contains(String.valueOf(o.cityId))
                    || !fields.isEmpty() && !fields.contains(String.valueOf(o.fieldId))
                    || gender != 0 && o.gender != 0 && o.gender != gender
                    || !lower(o.name).contains(name)
                    || !lower(tenant(o.tenantId).name).contains(org)) continue;
            found.add(obj("id", o.id, "tenantId", o.tenantId, "name", o.name, "organizationName", tenant(o.tenantId).name,
                    "remainingCapacity", remaining(o), "city", name(s.cities, o.cityId), "cityId", o.cityId, "fieldId", o.fieldId,
                    "startDate", start(o).toString(), "endDate", end(o).toString(), "totalDays", days(o), "mainImagePath", o.mainImagePath,
                    "description", o.description, "isUrgent", o.isUrgent, "isRemote", o.isRemote, "disabilityAllowed", o.disabilityAllowed,
                    "gender", o.gender));
        }
        // Pages of 10 (the list sends no MaxResultCount and pages by 10).
        int skip = Math.max(0, r.qi(0, "skipcount")), max = r.qi(10, "maxresultcount");
        JsonArray items = new JsonArray();
        for (int i = skip; i < found.size() && items.size() < max; i++) items.add(found.get(i));
        return obj("totalCount", found.size(), "items", items);
    }

    private Object opportunity(Req r, User u) {
        Opp o = opp(r.q("id"));
        Tenant t = tenant(o.tenantId);
        List<Enr> mine = new ArrayList<>();
        boolean enrolled = false;
        for (Enr e : s.enrollments) if (e.userId == u.id && shifts.get(e.shiftId).opp == o) {
            mine.add(e);
            enrolled |= e.status != 4 && e.status != 5 && e.status != 8;
        }
        Enr top = top(mine);
        TreeMap<Integer, JsonArray> days = new TreeMap<>();
        JsonArray grouped = new JsonArray();
        for (Shift sh : o.shifts) {
            LocalDate d = date(sh);
            if (!days.containsKey(sh.day)) days.put(sh.day, new JsonArray());
            days.get(sh.day).add(obj("id", sh.id, "date", d + "T00:00:00", "dateString", DAY_NAMES[d.getDayOfWeek().ordinal()] + " " + d.format(DMY),
                    "periodOfDay", LocalTime.parse(sh.startTime, TIME).getHour() < 12 ? 0 : 1, "startTime", sh.startTime, "endTime", sh.endTime,
                    "remainingCapacity", remaining(sh), "shiftStatus", shiftStatus(u.id, sh), "addToFilter", true));
        }
        for (JsonArray day : days.values()) grouped.add(day);
        JsonArray properties = new JsonArray();
        if (o.tasks != null) properties.add(obj("key", "tasks", "description", "المهام", "isLong", true, "value", o.tasks));
        return obj("opportunityId", o.id, "tenantId", o.tenantId, "name", o.name, "city", name(s.cities, o.cityId), "description", o.description,
                "organizationName", t.name, "organizationWebsite", t.website, "managerName", t.managerName, "managerPhoneNumber", t.managerPhoneNumber,
                "managerEmail", t.managerEmail, "organizationLogoPath", null, "organizationLogoContentType", null, "mainImagePath", o.mainImagePath,
                "mainImageContentType", null, "opportunityState", status(o), "totalDays", days(o), "remainingCapacity", remaining(o),
                "startDate", start(o).toString(), "endDate", end(o).toString(), "isEnrolled", enrolled,
                "enrollmentStatus", top == null ? null : top.status, "enrollmentId", top == null ? null : top.id,
                "canEnrollBasedOnGender", genderOk(u, o), "canEnrollBasedOnGenderMessage", genderOk(u, o) ? "" : "هذه الفرصة غير متاحة لجنسك",
                "canEnrollBasedOnProfile", profileOk(u, o), "canEnrollBasedOnCity", cityOk(u, o), "properties", properties,
                "groupedOpportunityShifts", grouped);
    }

    private int shiftStatus(int userId, Shift sh) {
        for (Enr e : s.enrollments) if (e.userId == userId && e.shiftId == sh.id) switch (e.status) {
            case 6: case 11: return 2;
            case 7: case 2: return 3;
            case 9: case 3: return 1;
            case 8: return 4;
            default: break;
        }
        return 0;
    }

    private Object createEnrollment(Req r, User u) {
        Opp o = opp(r.s("opportunityid"));
        List<Shift> chosen = shiftsOf(o, r.ints("opportunityshiftids"), 1, u.id);
        checkEligible(u, o);
        for (Shift sh : chosen) enroll(u.id, sh, o.autoApprove ? 7 : 6, null);
        notify(u.id, "تم استلام طلب تسجيلك في فرصة " + o.name, o.id);
        return null;
    }

    private List<Shift> shiftsOf(Opp o, List<Integer> ids, int seats, int... userIds) {
        if (ids.isEmpty()) throw new ApiError(400, "يجب اختيار فترة واحدة على الأقل");
        List<Shift> out = new ArrayList<>();
        for (int id : ids) {
            Shift sh = shifts.get(id);
            if (sh == null || sh.opp != o) throw new ApiError(404, "الفترة غير موجودة");
            if (remaining(sh) < seats) throw fail("لا توجد مقاعد متاحة في هذه الفترة");
            for (int uid : userIds) if (active(uid, sh)) throw fail("مسجل مسبقاً في هذه الفترة");
            out.add(sh);
        }
        return out;
    }

    private void checkEligible(User u, Opp o) {
        if (status(o) > 2 || !genderOk(u, o) || !cityOk(u, o) || !profileOk(u, o)) throw fail("لا يمكنك التسجيل في هذه الفرصة");
    }

    private void enroll(int userId, Shift sh, int status, Integer teamId) {
        Enr e = new Enr();
        e.id = "enr-" + nextEnr++;
        e.userId = userId;
        e.shiftId = sh.id;
        e.status = status;
        e.teamId = teamId;
        s.enrollments.add(e);
    }

    private Object enrollments(Req r, User u) {
        boolean finished = r.qi(0, "type") == 1;
        JsonArray rows = new JsonArray();
        for (Map.Entry<Opp, List<Enr>> g : byOpp(u.id, e -> finished ? e.status == 3 || e.status == 9 || e.status == 4 || e.status == 5 : e.status != 3 && e.status != 9).entrySet()) {
            Opp o = g.getKey();
            double hours = 0;
            LocalDate first = null, last = null;
            for (Enr e : g.getValue()) {
                hours += e.loggedHours;
                LocalDate d = date(shifts.get(e.shiftId));
                if (first == null || d.isBefore(first)) first = d;
                if (last == null || d.isAfter(last)) last = d;
            }
            Enr top = top(g.getValue());
            rows.add(obj("opportunityId", o.id, "enrollmentId", top.id, "name", o.name, "organizationName", tenant(o.tenantId).name,
                    "city", name(s.cities, o.cityId), "startDate", start(o).toString(), "endDate", end(o).toString(), "totalDays", days(o),
                    "mainImagePath", o.mainImagePath, "enrollmentStatus", top.status, "loggedHours", hours,
                    "date", first.format(DMY) + " - " + last.format(DMY)));
        }
        return rows;
    }

    private Object attendance(User u) {
        JsonArray rows = new JsonArray();
        LocalDate today = today();
        for (Enr e : s.enrollments) {
            Shift sh = shifts.get(e.shiftId);
            if (e.userId != u.id || !date(sh).equals(today) || !(e.status == 7 || e.status == 2 || e.status == 9 && e.checkOut != null)) continue;
            boolean started = !now().isBefore(LocalDateTime.of(today, LocalTime.parse(sh.startTime, TIME)).minusMinutes(15));
            rows.add(obj("enrollmentId", e.id, "opportunityId", sh.opp.id, "opportunityName", sh.opp.name, "enrollmentDate", today + "T00:00:00",
                    "enrollmentStartTime", sh.startTime, "enrollmentEndTime", sh.endTime, "checkIn", e.checkIn, "checkOut", e.checkOut,
                    "canCheckIn", e.status == 7 && e.checkIn == null && started, "canCheckOut", e.checkIn != null && e.checkOut == null,
                    "attendanceMethod", sh.attendanceMethod, "geographicalRadius", sh.geographicalRadius,
                    "latitude", sh.latitude, "longitude", sh.longitude));
        }
        return rows;
    }

    private Object checkIn(Req r, User u) {
        Enr e = own(r, u);
        if (e.status != 7 || e.checkIn != null || !date(shifts.get(e.shiftId)).equals(today())) throw fail("لا يمكن تسجيل الحضور لهذا التسجيل");
        e.checkIn = now().format(ISO);
        e.status = 2;
        return null;
    }

    private Object checkOut(Req r, User u) {
        Enr e = own(r, u);
        if (e.checkIn == null || e.checkOut != null) throw fail("لا يمكن تسجيل الانصراف لهذا التسجيل");
        LocalDateTime out = now();
        e.checkOut = out.format(ISO);
        e.loggedHours = Math.round(Duration.between(LocalDateTime.parse(e.checkIn, ISO), out).getSeconds() / 36.0) / 100.0;
        e.status = 9;
        return null;
    }

    private Object opportunityEnrollments(Req r, User u) {
        Opp o = opp(r.q("id"));
        JsonArray rows = new JsonArray();
        for (Enr e : s.enrollments) {
            Shift sh = shifts.get(e.shiftId);
            if (e.userId == u.id && sh.opp == o)
                rows.add(obj("enrollmentId", e.id, "date", date(sh).format(DMY), "startTime", sh.startTime, "endTime", sh.endTime,
                        "enrollmentStatus", e.status, "opportunityId", o.id));
        }
        return rows;
    }

    private Object acceptInvitation(Req r, User u) {
        Opp o = r.s("enrollmentid", "id") != null ? shifts.get(own(r, u).shiftId).opp : opp(r.s("opportunityid"));
        int accepted = 0;
        for (Enr e : s.enrollments)
            if (e.userId == u.id && e.status == 11 && shifts.get(e.shiftId).opp == o) { e.status = o.autoApprove ? 7 : 6; accepted++; }
        if (accepted == 0) throw fail("لا توجد دعوة لهذه الفرصة");
        return null;
    }

    private Object withdraw(Req r, User u) {
        Enr e = own(r, u);
        if (!(e.status == 6 || e.status == 7 || e.status == 11) || e.checkIn != null) throw fail("لا يمكن الانسحاب من هذا التسجيل");
        e.status = 5;
        return null;
    }

    private Object rate(Req r, User u) {
        Opp o = opp(r.s("opportunityid"));
        List<Integer> criteria = r.ints("ratingcriteriaids"), scores = r.ints("scores");
        if (criteria.size() != scores.size()) throw new ApiError(400, "بيانات التقييم غير مكتملة");
        for (int i = 0; i < criteria.size(); i++)
            if (byId(s.ratingCriteria, criteria.get(i)) == null || scores.get(i) < 0 || scores.get(i) > 1) throw new ApiError(400, "بيانات التقييم غير صالحة");
        List<Enr> awaiting = new ArrayList<>();
        for (Enr e : s.enrollments) if (e.userId == u.id && e.status == 9 && shifts.get(e.shiftId).opp == o) awaiting.add(e);
        if (awaiting.isEmpty()) throw fail("لا يوجد تسجيل بانتظار التقييم");
        for (Enr e : awaiting) e.status = 3;
        s.ratings.removeIf(x -> x.userId == u.id && x.opportunityId.equals(o.id));
        Rating x = new Rating();
        x.userId = u.id;
        x.opportunityId = o.id;
        x.criteriaIds = criteria;
        x.scores = scores;
        s.ratings.add(x);
        return null;
    }

    // ---- teams, social needs, tenant requests

    private Object teamsForVolunteer(User u) {
        JsonArray rows = new JsonArray();
        for (Team t : s.teams) if (t.leaderId == u.id || t.memberIds.contains(u.id)) rows.add(obj("id", t.id, "name", t.name, "goals", t.goals));
        return rows;
    }

    private Object createTeamEnrollment(Req r, User u) {
        Team t = team(r.i(0, "teamid"));
        if (t.leaderId != u.id) throw new ApiError(403, "لست قائد هذا الفريق");
        Opp o = opp(r.s("opportunityid"));
        List<Integer> members = r.ints("teammembers");
        int[] everyone = new int[members.size() + 1];
        everyone[0] = u.id;
        for (int i = 0; i < members.size(); i++) {
            if (!t.memberIds.contains(members.get(i))) throw fail("العضو ليس في الفريق");
            everyone[i + 1] = members.get(i);
        }
        List<Shift> chosen = shiftsOf(o, r.ints("opportunityshiftids"), everyone.length, everyone);
        checkEligible(u, o);
        for (Shift sh : chosen) {
            enroll(u.id, sh, o.autoApprove ? 7 : 6, t.id);
            for (int m : members) enroll(m, sh, 11, t.id);
        }
        for (int m : members) notify(m, "دعوة من " + t.name + " للمشاركة في فرصة " + o.name, o.id);
        notify(u.id, "تم استلام طلب تسجيل الفريق في فرصة " + o.name, o.id);
        return null;
    }

    private Object teamDetails(Req r) { return leaderTeam(team(r.qi(0, "id")), null); }

    private Object leaderTeams(Req r, User u) {
        Opp o = r.q("opportunityid") == null ? null : opp(r.q("opportunityid"));
        JsonArray rows = new JsonArray();
        for (Team t : s.teams) if (t.leaderId == u.id) rows.add(leaderTeam(t, o));
        return rows;
    }

    private JsonObject leaderTeam(Team t, Opp o) {
        User leader = user(t.leaderId);
        JsonArray members = new JsonArray();
        for (int id : t.memberIds) {
            User m = user(id);
            boolean free = o == null || genderOk(m, o);
            if (o != null) for (Shift sh : o.shifts) free &= !active(id, sh);
            JsonObject p = m.profile.deepCopy();
            p.remove("skillIds");
            p.remove("interestIds");
            p.addProperty("id", (long) m.id);
            p.addProperty("userName", nationalId(m));
            p.addProperty("hasTeam", true);
            p.addProperty("hasChronicDisease", !text(p, "chronicDisease").isEmpty());
            p.addProperty("hasDisability", !text(p, "disability").isEmpty());
            p.addProperty("canEnrollInOpportunity", free);
            members.add(p);
        }
        JsonObject team = obj("id", t.id, "name", t.name, "goals", t.goals, "website", t.website, "twitterAccount", t.twitterAccount,
                "instagramAccount", t.instagramAccount, "facebookAccount", t.facebookAccount, "linkedinAccount", t.linkedinAccount,
                "youtubeAccount", t.youtubeAccount, "cityId", t.cityId, "cityEnName", byId(s.cities, t.cityId) == null ? null : byId(s.cities, t.cityId).get("enName"),
                "creationMethod", 0, "registrationStatus", 1, "status", t.status);
        return obj("id", t.id, "status", t.status, "opportunity", null, "leaderName", text(leader.profile, "fullName"),
                "leaderPhoneNumber", text(leader.profile, "phoneNumber"), "membersCount", members.size(), "cancellationReason", null,
                "team", team, "members", members);
    }

    private Object joinTenant(Req r, User u) {
        if (r.i(0, "volunteerid") != u.id) throw new ApiError(403, "رقم المتطوع غير مطابق");
        int tenantId = r.i(0, "tenantid");
        for (JoinReq q : s.joinRequests)
            if (q.volunteerId == u.id && q.tenantId == tenantId && q.status == 1) { q.status = 2; return null; }
        throw fail("لا يوجد طلب انضمام قائم لهذه الجهة");
    }

    private Object tenantRequests(Req r, User u) {
        if (r.qi(u.id, "volunteerid") != u.id) throw new ApiError(403, "رقم المتطوع غير مطابق");
        JsonArray rows = new JsonArray();
        for (JoinReq q : s.joinRequests) if (q.volunteerId == u.id)
            rows.add(obj("tenantId", q.tenantId, "tenantName", tenant(q.tenantId).name, "tenantVolunteerStatusId", q.status));
        return rows;
    }

    // ---- helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static ApiError fail(String message) { return new ApiError(500, message); }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String lower(String v) { return v == null ? "" : v.toLowerCase(Locale.ROOT); }

    private static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    private static String name(List<JsonObject> list, int id) { JsonObject o = byId(list, id); return o == null ? null : o.get("arName").getAsString(); }

    private static String nationalId(User u) { return text(u.profile, "nationalId"); }

    private User user(Integer id) {
        for (User u : s.users) if (id != null && u.id == id) return u;
        return null;
    }

    private User userByNationalId(String nationalId) {
        for (User u : s.users) if (nationalId(u).equals(nationalId)) return u;
        return null;
    }

    private Person person(String nationalId) {
        for (Person p : s.registry) if (p.nationalId.equals(nationalId)) return p;
        return null;
    }

    private Tenant tenant(int id) {
        for (Tenant t : s.tenants) if (t.id == id) return t;
        throw new ApiError(404, "الجهة غير موجودة");
    }

    private Team team(int id) {
        for (Team t : s.teams) if (t.id == id) return t;
        throw new ApiError(404, "الفريق غير موجود");
    }

    private Opp opp(String id) {
        Opp o = id == null ? null : opps.get(id.toLowerCase(Locale.ROOT));
        if (o == null) throw new ApiError(404, "الفرصة غير موجودة");
        return o;
    }

    private Enr own(Req r, User u) {
        String id = r.s("enrollmentid", "id");
        for (Enr e : s.enrollments) if (e.id.equals(id) && e.userId == u.id) return e;
        throw new ApiError(404, "التسجيل غير موجود");
    }

    private Follow following(int userId, int tenantId) {
        for (Follow f : s.follows) if (f.userId == userId && f.tenantId == tenantId) return f;
        return null;
    }

    private boolean active(int userId, Shift sh) {
        for (Enr e : s.enrollments) if (e.userId == userId && e.shiftId == sh.id && e.status != 4 && e.status != 5 && e.status != 8) return true;
        return false;
    }

    private int remaining(Shift sh) {
        int left = sh.capacity - sh.taken;
        for (Enr e : s.enrollments) if (e.shiftId == sh.id && e.status != 4 && e.status != 5 && e.status != 8) left--;
        return Math.max(0, left);
    }

    private int remaining(Opp o) {
        int left = 0;
        for (Shift sh : o.shifts) if (!date(sh).isBefore(today())) left += remaining(sh);
        return left;
    }

    private static Enr top(List<Enr> es) {
        Enr best = null;
        for (Enr e : es) if (best == null || ORDER.indexOf(e.status) < ORDER.indexOf(best.status)) best = e;
        return best;
    }

    private Map<Opp, List<Enr>> byOpp(int userId, Predicate<Enr> filter) {
        Map<Opp, List<Enr>> out = new LinkedHashMap<>();
        for (Enr e : s.enrollments) if (e.userId == userId && filter.test(e)) {
            Opp o = shifts.get(e.shiftId).opp;
            if (!out.containsKey(o)) out.put(o, new ArrayList<Enr>());
            out.get(o).add(e);
        }
        return out;
    }

    private static int genderCode(User u) {
        String g = lower(text(u.profile, "gender"));
        return g.equals("ذكر") || g.equals("male") ? 1 : g.equals("أنثى") || g.equals("female") ? 2 : 0;
    }

    private static boolean genderOk(User u, Opp o) { return o.gender == 0 || genderCode(u) == 0 || genderCode(u) == o.gender; }

    private static boolean cityOk(User u, Opp o) {
        JsonElement city = u.profile.get("cityId");
        return o.isRemote || city == null || city.isJsonNull() || city.getAsInt() == 0 || city.getAsInt() == o.cityId;
    }

    private static boolean profileOk(User u, Opp o) {
        JsonElement level = u.profile.get("educationLevel");
        return o.minEducationLevel == 0 || level != null && !level.isJsonNull() && level.getAsInt() >= o.minEducationLevel;
    }

    private static LocalDate today() { return LocalDate.now(ZONE); }

    private static LocalDateTime now() { return LocalDateTime.now(ZONE).withNano(0); }

    /**
     * Shift dates are kept as day offsets from today in Asia/Riyadh, so seeded shifts move along
     * with the clock, unlike a real server, which stores fixed dates. A shift with day 0 is always
     * today, and one with day -2 is always the day before yesterday.
     */
    private static LocalDate date(Shift sh) { return today().plusDays(sh.day); }

    private static LocalDate start(Opp o) {
        int d = Integer.MAX_VALUE;
        for (Shift sh : o.shifts) d = Math.min(d, sh.day);
        return today().plusDays(d);
    }

    private static LocalDate end(Opp o) {
        int d = Integer.MIN_VALUE;
        for (Shift sh : o.shifts) d = Math.max(d, sh.day);
        return today().plusDays(d);
    }

    private static int days(Opp o) { return (int) ChronoUnit.DAYS.between(start(o), end(o)) + 1; }

    private static int status(Opp o) {
        if (o.suspended) return 4;
        if (end(o).isBefore(today())) return 3;
        return start(o).isAfter(today()) ? 1 : 2;
    }
}

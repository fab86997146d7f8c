/*
 * Part of the backend stand-in (see LocalServer): the routes of the app's RWService, answered from
 * State. Every answer is {"status":200,"msg":...,"data":...}; an error is a status other than 200
 * with a non-empty msg, sent with HTTP 200 on the typed routes and as the HTTP code on the routes
 * the app reads as a raw body (those never look at status).
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import static localserver.State.now;
import static localserver.State.o;

final class Api {

    static final int PAGE_SIZE = 10;
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final Random RANDOM = new Random();

    /** A request as the routes see it. */
    static final class Req {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        String authorization;
        /** Path numbers matched by {} in the route pattern. */
        List<Integer> ids = new ArrayList<>();
        /** Raw-body route: errors go out as HTTP codes. */
        boolean raw;
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final State st;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    Api(State state, String baseUrl) {
        st = state;
        base = baseUrl;
    }

    /** Returns {httpCode, json}. */
    Object[] handle(Req r) {
        try {
            Object data = route(r);
            return new Object[]{200, gson.toJson(data)};
        } catch (Fail f) {
            return new Object[]{r.raw ? f.status : 200, gson.toJson(o("status", f.status, "msg", f.getMessage()))};
        }
    }

    private Object route(Req r) {
        if (at(r, "POST", "auth/verification_code")) return verificationCode(r);
        if (at(r, "POST", "student/auth/access_token")) return login(r);
        if (at(r, "GET", "student/detail")) return detail(r);
        if (at(r, "POST", "student/bind")) return bind(r);
        if (at(r, "GET", "student/course_schedule")) return courseSchedule(r);
        if (at(r, "GET", "student/course_list")) return courseList(r);
        if (at(r, "GET", "student/homework")) return homeworkList(r);
        if (at(r, "POST", "student/homework/{}/collect")) return collect(r);
        if (at(r, "POST", "student/update")) return update(r);
        if (at(r, "GET", "student/class")) return classes(r);
        if (at(r, "GET", "student/remark")) return remarks(r);
        if (at(r, "GET", "student/proposal")) return proposals(r);
        if (at(r, "POST", "student/proposal")) return addProposal(r);
        if (at(r, "GET", "student/message")) return messages(r);
        if (at(r, "POST", "student/message/{}/read")) return readMessage(r);
        if (at(r, "POST", "student/message/{}/feedback")) return feedback(r);
        if (at(r, "GET", "student/collect")) return collections(r);
        if (at(r, "GET", "student/campuslist")) return campusList(r);
        if (at(r, "GET", "teacher/homework/{}/student/{}")) return homeworkScore(r);
        if (at(r, "POST", "student/homework/{}")) return submit(r);
        if (at(r, "GET", "student/review/books")) return books(r);
        if (at(r, "GET", "student/review/books/{}")) return chapters(r);
        if (at(r, "GET", "student/homework/{}")) return homeworkDetail(r);
        if (at(r, "GET", "student/class/schedule")) return leaveCalendar(r);
        if (at(r, "POST", "student/course/{}/check_in")) return doLeave(r);
        if (at(r, "POST", "student/campuslist")) return shareCampus(r);
        if (at(r, "GET", "student/course/comingsoon")) return comingSoon(r);
        if (at(r, "GET", "student/course/{}")) return courseDetail(r);
        if (at(r, "GET", "student/message/{}")) return messageDetail(r);
        if (at(r, "GET", "student/skin")) return skin(r);
        if (at(r, "GET", "student/punch_clock/top")) return cardRanking(r);
        if (at(r, "GET", "student/punch_clock")) return cards(r, false);
        if (at(r, "GET", "student/punch_clock/my")) return cards(r, true);
        if (at(r, "POST", "student/punch_clock")) return commitCard(r);
        if (at(r, "GET", "student/punch_clock/{}/good")) return cardGood(r);
        if (at(r, "POST", "student/punch_clock/{}/delete")) return deleteCard(r);
        if (at(r, "POST", "student/campuslist/{}/good")) return campusGood(r);
        if (at(r, "GET", "student/class/{}/leave_student")) return leaveRecords(r);
        if (at(r, "GET", "student/redpoint/homework/total")) return redPoint(r, "total");
        if (at(r, "GET", "student/redpoint/message")) return redPoint(r, "message");
        if (at(r, "GET", "student/redpoint/campus_list")) return redPoint(r, "campus");
        if (at(r, "GET", "student/redpoint/homework/no_finish")) return redPoint(r, "no_finish");
        if (at(r, "GET", "student/redpoint/homework/finish")) return redPoint(r, "finish");
        r.raw = true;
        throw new Fail(404, "没有这个接口: " + r.method + " /" + r.path);
    }

    /** Matches method and path; "{}" stands for a number, collected in r.ids. */
    private static boolean at(Req r, String method, String pattern) {
        if (!r.method.equals(method)) return false;
        String[] want = pattern.split("/"), got = r.path.split("/");
        if (want.length != got.length) return false;
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("{}")) {
                if (!got[i].matches("-?\\d{1,9}")) return false;
                ids.add(Integer.parseInt(got[i]));
            } else if (!want[i].equals(got[i])) {
                return false;
            }
        }
        r.ids = ids;
        return true;
    }

    // ---- helpers ----

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = o("status", 200, "msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    private State.Student me(Req r) {
        String a = r.authorization == null ? "" : r.authorization.trim();
        if (a.regionMatches(true, 0, "Bearer ", 0, 7)) a = a.substring(7).trim();
        Integer id = a.isEmpty() ? null : st.tokens.get(a);
        State.Student s = id == null ? null : st.student(id);
        if (s == null) throw new Fail(401, "请先登录");
        return s;
    }

    private static String field(Req r, String name) {
        String v = r.form.get(name);
        if (v == null || v.trim().isEmpty()) throw new Fail(422, "缺少参数 " + name);
        return v.trim();
    }

    private static int intField(Req r, String name) {
        try {
            return Integer.parseInt(field(r, name));
        } catch (NumberFormatException e) {
            throw new Fail(422, "参数 " + name + " 不是整数");
        }
    }

    private static int page(Req r) {
        String p = r.query.get("page");
        try {
            int n = p == null ? 1 : Integer.parseInt(p.trim());
            if (n >= 1) return n;
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw new Fail(422, "page 必须是从 1 开始的整数");
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** Media paths of the seed (files/...) become absolute URLs of this server. */
    String url(String s) {
        if (s == null) return "";
        return s.startsWith("files/") ? base + s : s;
    }

    private List<String> urls(List<String> in) {
        List<String> out = new ArrayList<>();
        if (in != null) for (String s : in) out.add(url(s));
        return out;
    }

    private JsonElement urls(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new JsonPrimitive(url(e.getAsString()));
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(urls(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), urls(x.getValue()));
            return o;
        }
        return e;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String fmt(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private State.Clazz currentClass(State.Student s) {
        return st.clazz(s.class_id);
    }

    private State.Clazz classOf(State.Student s, int classId) {
        State.Clazz k = st.clazz(classId);
        return k != null && s.classes.contains(classId) ? k : null;
    }

    private Map<String, Object> teacherOf(int teacherId) {
        State.Teacher t = st.teacher(teacherId);
        return o("name", t == null ? "" : t.name, "header_img", url(t == null ? null : t.header_img));
    }

    private List<Object> pages(int bookId, int chapterId) {
        List<Object> out = new ArrayList<>();
        State.Chapter c = st.chapter(bookId, chapterId);
        if (c != null) for (State.Page p : c.pages) out.add(page(p));
        return out;
    }

    private Map<String, Object> page(State.Page p) {
        List<Object> items = new ArrayList<>();
        for (State.Item i : p.data) {
            items.add(o("id", i.id, "image", url(i.image), "audio", url(i.audio), "content", i.content == null ? "" : i.content,
                    "time1", i.time1, "time2", i.time2));
        }
        return o("page_data", url(p.page_data), "data", items);
    }

    private Map<String, Object> review(State.Review v) {
        if (v == null) return null;
        return o("score", v.score, "star", v.star, "text", v.text == null ? "" : v.text, "mp3url", url(v.mp3url),
                "time", time(v.time));
    }

    // ---- sign-in and profile ----

    private Object verificationCode(Req r) {
        String phone = field(r, "phone");
        if (!phone.matches("\\d{11}")) throw new Fail(422, "手机号格式不正确");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        st.codes.put(phone, code);
        System.out.println("[localserver] verification code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private Object login(Req r) {
        String phone = field(r, "phone");
        String code = field(r, "verfity_code");
        String sent = st.codes.get(phone);
        if (sent == null || !sent.equals(code)) throw new Fail(422, "验证码错误");
        st.codes.remove(phone);
        State.Student s = st.studentByPhone(phone);
        if (s == null) {
            s = new State.Student();
            int id = 0;
            for (State.Student x : st.students) id = Math.max(id, x.id);
            s.id = id + 1;
            s.phone = phone;
            s.name = "Student " + phone.substring(phone.length() - 4);
            s.header_img = "files/avatar_default.png";
            s.birthday = "";
            st.students.add(s);
        }
        return ok("登录成功", o("access_token", newToken(s)));
    }

    String newToken(State.Student s) {
        String token = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + Long.toHexString(now());
        st.tokens.put(token, s.id);
        return token;
    }

    private Object detail(Req r) {
        State.Student s = me(r);
        State.Clazz k = currentClass(s);
        double[] f = k == null ? new double[3] : st.stats(s.id, k.id);
        Map<String, Object> ranks = k == null ? o("attendence", 0, "homework_finish_schedule", 0, "avg", 0)
                : o("attendence", st.rank(s.id, k.id, 1), "homework_finish_schedule", st.rank(s.id, k.id, 0),
                "avg", st.rank(s.id, k.id, 2));
        return ok("ok", o("id", s.id, "name", s.name, "header_img", url(s.header_img), "easemob_id", "stu_" + s.id,
                "class_id", k == null ? 0 : k.id, "tenant_id", k == null ? 0 : k.tenant_id, "sex", s.sex,
                "birthday", s.birthday == null ? "" : s.birthday,
                "homework_finish_schedule", f[0], "attendence", f[1], "avg", f[2], "class_data", ranks));
    }

    private Object bind(Req r) {
        State.Student s = me(r);
        String code = field(r, "code");
        State.Clazz k = null;
        for (State.Clazz c : st.classes) if (c.invite_code.equalsIgnoreCase(code)) k = c;
        if (k == null) throw new Fail(404, "邀请码无效");
        if (s.classes.contains(k.id)) throw new Fail(409, "已加入该班级");
        s.classes.add(k.id);
        if (s.class_id == 0) s.class_id = k.id;
        return ok("绑定成功", null);
    }

    private Object update(Req r) {
        State.Student s = me(r);
        if (r.form.containsKey("class_id")) {
            int id = intField(r, "class_id");
            if (classOf(s, id) == null) throw new Fail(403, "未加入该班级");
            s.class_id = id;
            return ok("切换成功", null);
        }
        boolean any = false;
        if (r.form.containsKey("name")) {
            s.name = field(r, "name");
            any = true;
        }
        if (r.form.containsKey("header_img")) {
            s.header_img = field(r, "header_img");
            any = true;
        }
        if (r.form.containsKey("sex")) {
            int sex = intField(r, "sex");
            if (sex != 0 && sex != 1) throw new Fail(422, "sex 只能是 0 或 1");
            s.sex = sex;
            any = true;
        }
        if (r.form.containsKey("birthday")) {
            String b = field(r, "birthday");
            try {
                java.time.LocalDate.parse(b);
            } catch (RuntimeException e) {
                throw new Fail(422, "生日格式应为 yyyy-MM-dd");
            }
            s.birthday = b;
            any = true;
        }
        if (!any) throw new Fail(422, "没有要修改的内容");
        return ok("修改成功", null);
    }

    private Object classes(Req r) {
        State.Student s = me(r);
        List<Object> out = new ArrayList<>();
        long now = now();
        for (int id : s.classes) {
            State.Clazz k = st.clazz(id);
            if (k == null) continue;
            double[] f = st.stats(s.id, id);
            List<State.Course> cs = st.coursesOf(id);
            int held = 0;
            for (State.Course c : cs) if (c.start <= now) held++;
            out.add(o("class_id", k.id, "name", k.name, "thumb", url(k.thumb), "student_total", st.members(id).size(),
                    "invite_code", k.invite_code, "homework_finish_schedule", f[0],
                    "finish_schedule", cs.isEmpty() ? 0.0 : (double) held / cs.size(), "avg", f[2],
                    "current", id == s.class_id ? 1 : 0));
        }
        return ok("ok", out);
    }

    private Object remarks(Req r) {
        State.Student s = me(r);
        List<State.Remark> mine = new ArrayList<>();
        for (State.Remark x : st.remarks) if (x.student_id == s.id) mine.add(x);
        Collections.sort(mine, Comparator.comparingLong((State.Remark x) -> -x.created));
        List<Object> out = new ArrayList<>();
        for (State.Remark x : mine) out.add(o("teacher", teacherOf(x.teacher_id), "created_at", time(x.created), "content", x.content));
        return ok("ok", out);
    }

    private Object proposals(Req r) {
        State.Student s = me(r);
        List<State.Proposal> mine = new ArrayList<>();
        for (State.Proposal p : st.proposals) if (p.student_id == s.id) mine.add(p);
        Collections.sort(mine, Comparator.comparingLong((State.Proposal p) -> -p.created));
        List<Object> out = new ArrayList<>();
        for (State.Proposal p : mine) {
            out.add(o("student", o("name", s.name, "header_img", url(s.header_img)), "created_at", time(p.created),
                    "content", p.content, "classname", p.classname));
        }
        return ok("ok", out);
    }

    private Object addProposal(Req r) {
        State.Student s = me(r);
        State.Proposal p = new State.Proposal();
        p.student_id = s.id;
        p.content = field(r, "content");
        State.Clazz k = currentClass(s);
        p.classname = k == null ? "" : k.name;
        p.created = now();
        st.proposals.add(p);
        return ok("提交成功", null);
    }

    // ---- courses and leave ----

    private boolean onLeave(State.Student s, State.Course c) {
        return st.leave(s.id, c.id) != null;
    }

    private Object courseSchedule(Req r) {
        State.Student s = me(r);
        int total = 0, finish = 0, leave = 0, madeUp = 0;
        long now = now();
        for (State.Course c : st.coursesOf(s.class_id)) {
            total++;
            State.Leave l = st.leave(s.id, c.id);
            if (l != null) {
                leave++;
                if (l.supply == 2) madeUp++;
            } else if (c.start <= now) {
                finish++;
            }
        }
        return ok("ok", o("total", total, "finish", finish, "no_finish", total - finish,
                "supply_finish", (double) madeUp, "total_leave", (double) leave));
    }

    private Object courseList(Req r) {
        State.Student s = me(r);
        int page = page(r);
        List<State.Course> cs = st.coursesOf(s.class_id);
        Collections.reverse(cs);
        List<Object> out = new ArrayList<>();
        long now = now();
        for (State.Course c : slice(cs, page)) {
            int isLeave = onLeave(s, c) ? 1 : c.start > now ? 2 : 0;
            State.Teacher t = st.teacher(c.teacher_id);
            out.add(o("id", c.id, "name", c.name, "cover_image", url(c.cover_image), "start_time", time(c.start),
                    "teacher", o("name", t.name, "header_img", url(t.header_img)),
                    "pivot", o("is_read", s.read_courses.contains(c.id) ? 1 : 0, "is_leave", isLeave)));
        }
        return ok("ok", out);
    }

    private State.Course myCourse(State.Student s, int id) {
        State.Course c = st.course(id);
        if (c == null || !s.classes.contains(c.class_id)) throw new Fail(404, "课程不存在");
        return c;
    }

    private Object courseDetail(Req r) {
        State.Student s = me(r);
        State.Course c = myCourse(s, r.ids.get(0));
        s.read_courses.add(c.id);
        return ok("ok", o("id", c.id, "name", c.name, "cover_image", url(c.cover_image), "start_time", time(c.start),
                "course_content", c.course_content, "live_content", c.live_content,
                "course_images", urls(c.course_images), "live_images", urls(c.live_images),
                "course_videos", urls(c.course_videos), "live_videos", urls(c.live_videos)));
    }

    private Object leaveCalendar(Req r) {
        State.Student s = me(r);
        long now = now();
        Map<Integer, List<List<Object>>> years = new TreeMap<>();
        for (State.Course c : st.coursesOf(s.class_id)) {
            java.time.LocalDate d = State.date(c.start);
            List<List<Object>> months = years.get(d.getYear());
            if (months == null) {
                months = new ArrayList<>();
                for (int m = 0; m < 12; m++) months.add(new ArrayList<>());
                years.put(d.getYear(), months);
            }
            boolean leave = onLeave(s, c);
            int status = c.start > now ? (leave ? 2 : 0) : (leave ? 3 : 1);
            State.Teacher t = st.teacher(c.teacher_id);
            months.get(d.getMonthValue() - 1).add(o("course_id", c.id, "day", fmt("MM-dd", c.start),
                    "week", WEEK[d.getDayOfWeek().getValue() - 1],
                    "time", fmt("HH:mm", c.start) + "-" + fmt("HH:mm", c.start + c.minutes * 60_000L),
                    "status", status, "teacher", o("name", t.name, "avatar", url(t.header_img))));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<List<Object>>> y : years.entrySet()) {
            List<Object> months = new ArrayList<>();
            for (int m = 0; m < 12; m++) months.add(o("month", (m + 1) + "月", "data", y.getValue().get(m)));
            out.add(o("year", y.getKey(), "months", months));
        }
        return ok("ok", out);
    }

    private Object doLeave(Req r) {
        State.Student s = me(r);
        State.Course c = myCourse(s, r.ids.get(0));
        int status = intField(r, "status");
        if (status != 0 && status != 2) throw new Fail(422, "status 只能是 2（请假）或 0（取消请假）");
        if (c.start <= now()) throw new Fail(400, "课程已开始");
        State.Leave l = st.leave(s.id, c.id);
        if (status == 2) {
            if (l != null) throw new Fail(409, "已经请过假了");
            l = new State.Leave();
            l.student_id = s.id;
            l.course_id = c.id;
            st.leaves.add(l);
            return ok("请假成功", null);
        }
        if (l == null) throw new Fail(409, "没有请假");
        st.leaves.remove(l);
        return ok("已取消请假", null);
    }

    private Object leaveRecords(Req r) {
        State.Student s = me(r);
        int page = page(r);
        List<State.Leave> mine = new ArrayList<>();
        for (State.Leave l : st.leaves) {
            State.Course c = st.course(l.course_id);
            if (l.student_id == s.id && c != null && c.class_id == s.class_id) mine.add(l);
        }
        Collections.sort(mine, Comparator.comparingLong((State.Leave l) -> -st.course(l.course_id).start));
        List<Object> out = new ArrayList<>();
        for (State.Leave l : slice(mine, page)) {
            State.Course c = st.course(l.course_id);
            out.add(o("student_name", s.name, "student_avatar", url(s.header_img),
                    "total_time", st.coursesOf(c.class_id).size(), "course_time", fmt("yyyy-MM-dd HH:mm", c.start),
                    "supply_time", l.supplyTime == 0 ? "" : fmt("yyyy-MM-dd HH:mm", l.supplyTime), "supply", l.supply));
        }
        return ok("ok", out);
    }

    private Object comingSoon(Req r) {
        State.Student s = me(r);
        State.Clazz k = currentClass(s);
        State.Tenant t = k == null ? null : st.tenant(k.tenant_id);
        List<Object> out = new ArrayList<>();
        long now = now();
        for (State.Course c : st.coursesOf(s.class_id)) {
            if (c.start > now) out.add(o("id", c.id, "name", c.name, "start_time", time(c.start)));
        }
        return ok("ok", o("tenant", t == null ? "" : t.name, "courses", out));
    }

    // ---- homework ----

    private State.Homework myHomework(State.Student s, int id) {
        State.Homework h = st.homework(id);
        if (h == null || !s.classes.contains(h.class_id) || h.created > now()) throw new Fail(404, "作业不存在");
        return h;
    }

    private List<State.Work> handedIn(State.Homework h) {
        List<State.Work> out = new ArrayList<>();
        for (State.Student m : st.members(h.class_id)) {
            State.Work w = st.work(h.id, m.id);
            if (w.status >= 2) out.add(w);
        }
        return out;
    }

    private Object homeworkList(Req r) {
        r.raw = true;
        State.Student s = me(r);
        String type = r.query.get("type");
        if (!"0".equals(type) && !"1".equals(type)) throw new Fail(422, "type 只能是 0（未完成）或 1（已完成）");
        int page = page(r);
        boolean done = type.equals("1");
        List<State.Homework> list = new ArrayList<>();
        for (State.Homework h : st.homeworkOf(s.class_id)) {
            if ((st.work(h.id, s.id).status >= 2) == done) list.add(h);
        }
        State.Clazz k = currentClass(s);
        List<Object> out = new ArrayList<>();
        for (State.Homework h : slice(list, page)) {
            State.Work w = st.work(h.id, s.id);
            List<State.Work> in = handedIn(h);
            Collections.sort(in, Comparator.comparingLong((State.Work x) -> x.submitted));
            List<Object> students = new ArrayList<>();
            for (State.Work x : in) {
                State.Student m = st.student(x.student_id);
                students.add(o("id", m.id, "name", m.name, "header_img", url(m.header_img)));
            }
            State.Teacher t = st.teacher(h.teacher_id);
            out.add(o("id", h.id, "name", h.name, "homework_type", h.type, "created_at", time(h.created),
                    "deadline", h.deadline, "is_read", w.is_read, "collect", w.collect,
                    "homework_status", State.homeworkStatus(h, w), "score", State.scoreOf(w),
                    "description", h.description, "audio_description", url(h.audio_description),
                    "teacher", o("header_img", url(t.header_img)), "classroom", o("name", k.name, "thumb", url(k.thumb)),
                    "students", students, "homework_teacher_content", review(w.review),
                    "homework_content", w.content == null ? null : urls(w.content)));
        }
        Map<String, Object> body = o("time", now() / 1000);
        body.putAll(ok("ok", out));
        return body;
    }

    private Map<String, Object> homeworkData(State.Homework h, State.Student s, State.Work w) {
        List<State.Work> in = handedIn(h);
        Collections.sort(in, Comparator.comparingDouble((State.Work x) -> -State.scoreOf(x)));
        List<Object> students = new ArrayList<>();
        for (State.Work x : in) {
            State.Student m = st.student(x.student_id);
            students.add(o("student_id", m.id, "name", m.name, "avatar", url(m.header_img), "score", State.scoreOf(x)));
        }
        State.Teacher t = st.teacher(h.teacher_id);
        boolean shared = w.status >= 2;
        return o("id", h.id, "name", h.name, "type", h.type, "status", w.status,
                "homework_status", State.homeworkStatus(h, w), "deadline", h.deadline,
                "description", h.description, "audio_description", url(h.audio_description),
                "teacher", o("name", t.name, "header_img", url(t.header_img)),
                "pagedatas", pages(h.book_id, h.chapter_id), "video_homework", url(h.video_homework),
                "photos_homework", urls(h.photos_homework),
                "homework_content", w.content == null ? null : urls(w.content), "number", w.score,
                "homework_teacher_content", review(w.review), "students", students,
                "share_url", shared ? base + "share/homework/" + h.id + "?student_id=" + s.id : "",
                "share_title", shared ? s.name + ": " + h.name : "",
                "share_text", shared ? "Score " + (int) State.scoreOf(w) : "",
                "share_avatar", shared ? url(s.header_img) : "");
    }

    private Object homeworkDetail(Req r) {
        State.Student s = me(r);
        State.Homework h = myHomework(s, r.ids.get(0));
        State.Student who = s;
        if (r.query.containsKey("student_id")) {
            int id;
            try {
                id = Integer.parseInt(r.query.get("student_id").trim());
            } catch (NumberFormatException e) {
                throw new Fail(422, "student_id 不是整数");
            }
            who = st.student(id);
            if (who == null || !who.classes.contains(h.class_id)) throw new Fail(404, "该学生不在这个班级");
        }
        State.Work w = st.work(h.id, who.id);
        if (who == s) w.is_read = 1;
        Map<String, Object> body = o("time", now() / 1000);
        body.putAll(ok("ok", homeworkData(h, who, w)));
        return body;
    }

    private Object homeworkScore(Req r) {
        r.raw = true;
        me(r);
        State.Homework h = st.homework(r.ids.get(0));
        State.Student s = st.student(r.ids.get(1));
        if (h == null || s == null || !s.classes.contains(h.class_id)) throw new Fail(404, "作业或学生不存在");
        State.Work w = st.work(h.id, s.id);
        return ok("ok", o("homework_id", h.id, "student_id", s.id, "score", State.scoreOf(w),
                "homework_content", urls(w.content), "homework_teacher_content", review(w.review)));
    }

    private Object collect(Req r) {
        State.Student s = me(r);
        State.Homework h = myHomework(s, r.ids.get(0));
        int c = intField(r, "collect");
        if (c != 0 && c != 1) throw new Fail(422, "collect 只能是 0 或 1");
        State.Work w = st.work(h.id, s.id);
        w.collect = c;
        w.collected = c == 1 ? now() : 0;
        return ok(c == 1 ? "收藏成功" : "已取消收藏", null);
    }

    private Object submit(Req r) {
        State.Student s = me(r);
        State.Homework h = myHomework(s, r.ids.get(0));
        List<String> content = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(field(r, "data")).getAsJsonArray()) content.add(e.getAsString());
        } catch (RuntimeException e) {
            throw new Fail(422, "data 应为文件地址的 JSON 数组");
        }
        double score;
        try {
            score = Double.parseDouble(field(r, "score"));
        } catch (NumberFormatException e) {
            throw new Fail(422, "score 不是数字");
        }
        if (Double.isNaN(score) || score < 0) throw new Fail(422, "score 不是有效分数");
        State.Work w = st.work(h.id, s.id);
        w.content = content;
        w.score = score;
        w.status = 2;
        w.review = null;
        w.submitted = now();
        w.is_read = 1;
        return ok("提交成功", null);
    }

    private Object collections(Req r) {
        r.raw = true;
        State.Student s = me(r);
        List<State.Work> mine = new ArrayList<>();
        for (State.Work w : st.works) {
            State.Homework h = st.homework(w.homework_id);
            if (w.student_id == s.id && w.collect == 1 && h != null && s.classes.contains(h.class_id)) mine.add(w);
        }
        Collections.sort(mine, Comparator.comparingLong((State.Work w) -> -w.collected));
        List<Object> out = new ArrayList<>();
        for (State.Work w : mine) {
            State.Homework h = st.homework(w.homework_id);
            long pushed = w.review != null ? w.review.time : w.submitted;
            out.add(o("id", h.id, "type", h.type, "name", h.name, "score", State.scoreOf(w),
                    "homework_time", time(h.created), "push_time", pushed == 0 ? "" : time(pushed),
                    "teacher", o("header_img", url(st.teacher(h.teacher_id).header_img)), "student", o("name", s.name),
                    "homework_content", w.content == null ? null : urls(w.content), "pagedatas", pages(h.book_id, h.chapter_id),
                    "homework_teacher_content", review(w.review)));
        }
        return ok("ok", out);
    }

    // ---- campus ----

    private List<State.Campus> campusOf(int tenantId) {
        List<State.Campus> out = new ArrayList<>();
        for (State.Campus c : st.campus) if (c.tenant_id == tenantId && tenantId != 0) out.add(c);
        Collections.sort(out, Comparator.comparingLong((State.Campus c) -> -c.time));
        return out;
    }

    private Object campusList(Req r) {
        r.raw = true;
        State.Student s = me(r);
        List<Object> out = new ArrayList<>();
        for (State.Campus c : campusOf(st.tenantOf(s))) {
            State.Homework h = st.homework(c.homework_id);
            State.Student who = st.student(c.student_id);
            out.add(o("campuslist_id", c.id, "type", h.type, "homework", o("name", h.name),
                    "homework_content", urls(c.content), "pagedatas", pages(h.book_id, h.chapter_id),
                    "student", o("name", who.name, "header_img", url(who.header_img)),
                    "teacher", o("header_img", url(st.teacher(h.teacher_id).header_img)),
                    "score", c.score, "good", c.likes.size(), "is_good", c.likes.contains(s.id) ? 1 : 0,
                    "time", time(c.time), "homework_teacher_content", review(c.review)));
            s.campus_seen = Math.max(s.campus_seen, c.id);
        }
        return ok("ok", out);
    }

    private Object shareCampus(Req r) {
        State.Student s = me(r);
        State.Homework h = myHomework(s, intField(r, "homework_id"));
        if (st.work(h.id, s.id).status < 2) throw new Fail(400, "作业未完成");
        State.Campus c = null;
        for (State.Campus x : st.campus) if (x.homework_id == h.id && x.student_id == s.id) c = x;
        if (c == null) {
            c = new State.Campus();
            for (State.Campus x : st.campus) c.id = Math.max(c.id, x.id);
            c.id++;
            c.homework_id = h.id;
            c.student_id = s.id;
            st.campus.add(c);
        }
        c.time = now();
        st.snapshot(c);
        return ok("分享成功", null);
    }

    private Object campusGood(Req r) {
        State.Student s = me(r);
        State.Campus c = st.campusItem(r.ids.get(0));
        if (c == null || c.tenant_id != st.tenantOf(s)) throw new Fail(404, "作品不存在");
        boolean liked = c.likes.remove(s.id) || !c.likes.add(s.id);
        return ok(liked ? "已取消点赞" : "点赞成功", null);
    }

    // ---- notices ----

    private Map<String, Object> message(State.Message m, State.Student s) {
        State.Teacher t = st.teacher(m.teacher_id);
        List<Object> videos = new ArrayList<>();
        for (String v : m.videos) videos.add(o("url", url(v)));
        return o("id", m.id, "content", m.content, "created_at", time(m.created), "link", url(m.link),
                "images", urls(m.images), "videos", videos,
                "banner_info", o("name", t.name, "header_img", url(t.header_img), "easemob_id", t.easemob_id),
                "pivot", o("is_read", m.read_by.contains(s.id) ? 1 : 0));
    }

    private List<State.Message> messagesOf(int classId) {
        List<State.Message> out = new ArrayList<>();
        for (State.Message m : st.messages) if (m.class_id == classId) out.add(m);
        Collections.sort(out, Comparator.comparingLong((State.Message m) -> -m.created));
        return out;
    }

    private State.Message myMessage(State.Student s, int id) {
        State.Message m = st.message(id);
        if (m == null || !s.classes.contains(m.class_id)) throw new Fail(404, "通知不存在");
        return m;
    }

    private Object messages(Req r) {
        State.Student s = me(r);
        List<Object> out = new ArrayList<>();
        for (State.Message m : messagesOf(s.class_id)) out.add(message(m, s));
        return ok("ok", out);
    }

    private Object messageDetail(Req r) {
        State.Student s = me(r);
        return ok("ok", message(myMessage(s, r.ids.get(0)), s));
    }

    private Object readMessage(Req r) {
        State.Student s = me(r);
        myMessage(s, r.ids.get(0)).read_by.add(s.id);
        return ok("ok", null);
    }

    private Object feedback(Req r) {
        State.Student s = me(r);
        State.Feedback f = new State.Feedback();
        f.message_id = myMessage(s, r.ids.get(0)).id;
        f.student_id = s.id;
        f.content = field(r, "content");
        f.time = now();
        st.feedback.add(f);
        return ok("反馈成功", null);
    }

    // ---- red points ----

    private Object redPoint(Req r, String kind) {
        State.Student s = me(r);
        int noFinish = 0, finish = 0, unread = 0;
        for (State.Homework h : st.homeworkOf(s.class_id)) {
            State.Work w = st.work(h.id, s.id);
            if (w.is_read == 0) {
                if (w.status >= 2) finish++;
                else noFinish++;
            }
        }
        for (State.Message m : messagesOf(s.class_id)) if (!m.read_by.contains(s.id)) unread++;
        int campusRead = 1;
        for (State.Campus c : campusOf(st.tenantOf(s))) if (c.student_id != s.id && c.id > s.campus_seen) campusRead = 0;
        int n = kind.equals("total") ? noFinish + finish : kind.equals("no_finish") ? noFinish
                : kind.equals("finish") ? finish : kind.equals("message") ? unread : 0;
        return ok("ok", o("red_point", n, "is_read_campusList", campusRead));
    }

    // ---- student corner ----

    private Object books(Req r) {
        me(r);
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (State.Book b : st.books) {
            String key = b.type + "/" + b.review;
            Map<String, Object> g = groups.get(key);
            if (g == null) {
                g = o("type", b.type, "review", b.review, "books", new ArrayList<>());
                groups.put(key, g);
            }
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) g.get("books");
            list.add(o("id", b.id, "name", b.name, "image", url(b.image)));
        }
        return ok("ok", new ArrayList<>(groups.values()));
    }

    private Object chapters(Req r) {
        me(r);
        State.Book b = st.book(r.ids.get(0));
        if (b == null) throw new Fail(404, "教材不存在");
        List<Object> out = new ArrayList<>();
        for (State.Chapter c : b.chapters) {
            out.add(o("chapter_id", c.chapter_id, "chapter_name", c.chapter_name, "chapter_image", url(c.chapter_image),
                    "pages", pages(b.id, c.chapter_id)));
        }
        return ok("ok", out);
    }

    private Object skin(Req r) {
        me(r);
        return ok("ok", o("rgb", st.skin.rgb, "picture", urls(st.skin.picture)));
    }

    // ---- punch-clock cards ----

    private Map<String, Object> card(State.Card c, State.Student viewer) {
        State.Student who = st.student(c.student_id);
        boolean share = !c.no_share;
        return o("id", c.id, "student_id", c.student_id, "student", o("name", who.name, "header_img", url(who.header_img)),
                "type", c.type, "content", urls(c.content), "days", c.days, "created_at", time(c.created),
                "good", c.likes.size(), "is_good", c.likes.contains(viewer.id),
                "share_url", share ? base + "share/card/" + c.id : "", "share_title", share ? who.name + "'s card" : "",
                "share_text", share ? "Day " + c.days : "", "share_avatar", share ? url(who.header_img) : "");
    }

    private List<State.Card> cardsOf(int tenantId) {
        List<State.Card> out = new ArrayList<>();
        for (State.Card c : st.cards) if (c.tenant_id == tenantId && tenantId != 0) out.add(c);
        Collections.sort(out, Comparator.comparingLong((State.Card c) -> -c.created));
        return out;
    }

    private Object cards(Req r, boolean mine) {
        r.raw = true;
        State.Student s = me(r);
        int page = page(r);
        List<State.Card> list = new ArrayList<>();
        if (mine) {
            for (State.Card c : st.cards) if (c.student_id == s.id) list.add(c);
            Collections.sort(list, Comparator.comparingLong((State.Card c) -> -c.created));
        } else {
            list = cardsOf(st.tenantOf(s));
        }
        List<Object> out = new ArrayList<>();
        for (State.Card c : slice(list, page)) out.add(card(c, s));
        return ok("ok", out);
    }

    private Object commitCard(Req r) {
        State.Student s = me(r);
        int type = intField(r, "type");
        if (type < 1 || type > 4) throw new Fail(422, "type 只能是 1 到 4");
        JsonElement data;
        try {
            data = new JsonParser().parse(field(r, "data"));
        } catch (RuntimeException e) {
            throw new Fail(422, "data 不是 JSON");
        }
        boolean valid = type <= 2 ? data.isJsonArray() && data.getAsJsonArray().size() > 0
                : data.isJsonObject() && data.getAsJsonObject().has("ossSoundURLs")
                && data.getAsJsonObject().get("ossSoundURLs").isJsonArray()
                && (type == 4 || data.getAsJsonObject().has("imagesOnline"));
        if (!valid) throw new Fail(422, type <= 2 ? "data 应为文件地址数组" : "data 应含 imagesOnline 与 ossSoundURLs");
        if (st.tenantOf(s) == 0) throw new Fail(403, "请先加入班级");
        State.Card c = new State.Card();
        for (State.Card x : st.cards) c.id = Math.max(c.id, x.id);
        c.id++;
        c.student_id = s.id;
        c.type = type;
        c.content = data;
        c.created = now();
        c.tenant_id = st.tenantOf(s);
        st.cards.add(c);
        c.days = st.streak(s.id, c.created);
        return ok("打卡成功", null);
    }

    private Object cardGood(Req r) {
        State.Student s = me(r);
        State.Card c = st.card(r.ids.get(0));
        if (c == null || (c.tenant_id != st.tenantOf(s) && c.student_id != s.id)) throw new Fail(404, "打卡不存在");
        boolean liked = c.likes.remove(s.id) || !c.likes.add(s.id);
        return ok(liked ? "已取消点赞" : "点赞成功", null);
    }

    private Object deleteCard(Req r) {
        State.Student s = me(r);
        State.Card c = st.card(r.ids.get(0));
        if (c == null) throw new Fail(404, "打卡不存在");
        if (c.student_id != s.id) throw new Fail(403, "无权删除");
        st.cards.remove(c);
        return ok("删除成功", null);
    }

    private Object cardRanking(Req r) {
        State.Student s = me(r);
        List<Integer> who = new ArrayList<>();
        for (State.Card c : cardsOf(st.tenantOf(s))) if (!who.contains(c.student_id)) who.add(c.student_id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : who) {
            State.Student m = st.student(id);
            State.Clazz k = st.clazz(m.class_id);
            out.add(o("avatar", url(m.header_img), "name", m.name, "class_name", k == null ? "" : k.name,
                    "max_punch", st.longestStreak(id)));
        }
        Collections.sort(out, (a, b) -> (Integer) b.get("max_punch") - (Integer) a.get("max_punch") != 0
                ? (Integer) b.get("max_punch") - (Integer) a.get("max_punch")
                : ((String) a.get("name")).compareTo((String) b.get("name")));
        return ok("ok", out);
    }

    // ---- pages behind share links ----

    /** A small page for a share link (/share/card/{id}, /share/homework/{id}?student_id=), or null. */
    String sharePage(String path, Map<String, String> query) {
        String[] p = path.split("/");
        if (p.length != 3 || !p[2].matches("\\d{1,9}")) return null;
        int id = Integer.parseInt(p[2]);
        StringBuilder b = new StringBuilder();
        if (p[1].equals("card") && st.card(id) != null && !st.card(id).no_share) {
            State.Card c = st.card(id);
            State.Student who = st.student(c.student_id);
            b.append("<h2>").append(esc(who.name)).append(" &middot; Day ").append(c.days).append("</h2>");
            media(b, urls(c.content));
        } else if (p[1].equals("homework") && st.homework(id) != null) {
            State.Homework h = st.homework(id);
            String sid = query.get("student_id");
            State.Student who = sid != null && sid.matches("\\d{1,9}") ? st.student(Integer.parseInt(sid)) : null;
            if (who == null) return null;
            State.Work w = st.work(h.id, who.id);
            b.append("<h2>").append(esc(who.name)).append(": ").append(esc(h.name)).append("</h2><p>Score ")
                    .append((int) State.scoreOf(w)).append("</p>");
            if (w.content != null) media(b, gson.toJsonTree(urls(w.content)));
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>DorreRex</title></head>"
                + "<body style=\"font-family:sans-serif\">" + b + "</body></html>";
    }

    private static void media(StringBuilder b, JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) media(b, x.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) media(b, x);
        } else if (e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            String u = esc(e.getAsString());
            b.append(u.matches("(?i).*\\.(png|jpe?g|gif|webp)$") ? "<p><img src=\"" + u + "\" width=\"240\"></p>"
                    : "<p><a href=\"" + u + "\">" + u + "</a></p>");
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

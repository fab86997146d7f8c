/*
 * Part of the backend stand-in (see LocalServer): the in-memory state of the app's server, loaded
 * from data.json. Field names follow the data file; fields marked transient are worked out at load
 * time (times relative to the load) or kept only while the server runs.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class State {

    static final class Tenant { int id; String name; }

    static final class Teacher { int id; String name; String header_img; String easemob_id; }

    static final class Clazz { int id; int tenant_id; int teacher_id; String name; String thumb; String invite_code; }

    static final class Student {
        int id; String phone; String name; String header_img; int sex; String birthday;
        List<Integer> classes = new ArrayList<>();
        int class_id;
        Set<Integer> read_courses = new LinkedHashSet<>();
        /** Highest campus item id this student has listed (#18); newer items by others light the dot. */
        int campus_seen;
    }

    static final class Course {
        int id; int class_id; int teacher_id; String name; String cover_image;
        Integer day; Integer year; String md; String time; int minutes;
        String course_content; String live_content;
        List<String> course_images, live_images, course_videos, live_videos;
        transient long start;
    }

    static final class Leave {
        int student_id; int course_id; int supply; Integer supply_day; String supply_at;
        transient long supplyTime;
    }

    static final class Homework {
        int id; int class_id; int teacher_id; int type; String name; String description; String audio_description;
        double hours; double deadline_hours; int book_id; int chapter_id;
        String video_homework; List<String> photos_homework;
        transient long created;
        /** Unix seconds. */
        transient long deadline;
    }

    static final class Review {
        String score; String star; String text; String mp3url; double hours;
        transient long time;
    }

    /** One student's side of one homework: status 0 to do, 1 to redo, 2 waiting review, 3 reviewed. */
    static final class Work {
        int homework_id; int student_id; int status; int is_read; int collect;
        List<String> content; double score; double hours; Review review;
        transient long submitted;
        transient long collected;
    }

    static final class Message {
        int id; int class_id; int teacher_id; String content; double hours; String link;
        List<String> images = new ArrayList<>(); List<String> videos = new ArrayList<>();
        Set<Integer> read_by = new LinkedHashSet<>();
        transient long created;
    }

    static final class Feedback { int message_id; int student_id; String content; long time; }

    /** A shared work; what was shared is copied from the submission when it is shared. */
    static final class Campus {
        int id; int homework_id; int student_id; double hours;
        Set<Integer> likes = new LinkedHashSet<>();
        transient long time; transient int tenant_id; transient double score;
        transient List<String> content; transient Review review;
    }

    static final class Proposal { int student_id; String content; String classname; double hours; transient long created; }

    static final class Remark { int student_id; int teacher_id; String content; double hours; transient long created; }

    static final class Card {
        int id; int student_id; int type; JsonElement content; double hours;
        boolean no_share; // no share page: the list gives empty share_* fields
        Set<Integer> likes = new LinkedHashSet<>();
        transient long created; transient int tenant_id; transient int days;
    }

    static final class Book { int id; String type; int review; String name; String image; List<Chapter> chapters = new ArrayList<>(); }

    static final class Chapter { int chapter_id; String chapter_name; String chapter_image; List<Page> pages = new ArrayList<>(); }

    static final class Page { String page_data = ""; List<Item> data = new ArrayList<>(); }

    static final class Item { int id; String image; String audio; String content; String time1 = "0"; String time2 = "0"; }

    static final class Skin { List<Integer> rgb; List<String> picture; }

    List<Tenant> tenants = new ArrayList<>();
    List<Teacher> teachers = new ArrayList<>();
    List<Clazz> classes = new ArrayList<>();
    List<Student> students = new ArrayList<>();
    List<Course> courses = new ArrayList<>();
    List<Leave> leaves = new ArrayList<>();
    List<Homework> homework = new ArrayList<>();
    List<Work> works = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Campus> campus = new ArrayList<>();
    List<Proposal> proposals = new ArrayList<>();
    List<Remark> remarks = new ArrayList<>();
    List<Card> cards = new ArrayList<>();
    List<Book> books = new ArrayList<>();
    Skin skin;

    transient Map<String, String> codes;
    transient Map<String, Integer> tokens;
    transient List<Feedback> feedback;

    static State load(File dataFile) {
        try (Reader in = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(in, State.class);
            s.init(now());
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + dataFile + ": " + e, e);
        }
    }

    /**
     * The wall clock. Robolectric rewrites System.currentTimeMillis() calls in the classes it loads
     * to its paused fake clock; Date reads the real one from inside the JDK.
     */
    static long now() {
        return new java.util.Date().getTime();
    }

    private static long at(long t0, double hours) {
        return t0 + (long) (hours * 3600_000L);
    }

    static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private void init(long t0) {
        codes = new HashMap<>();
        tokens = new HashMap<>();
        feedback = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (Course c : courses) {
            LocalDate d = c.md != null
                    ? LocalDate.parse((today.getYear() + (c.year == null ? 0 : c.year)) + "-" + c.md)
                    : today.plusDays(c.day == null ? 0 : c.day);
            c.start = millis(d.atTime(LocalTime.parse(c.time)));
        }
        for (Leave l : leaves) {
            if (l.supply_day != null) {
                l.supplyTime = millis(today.plusDays(l.supply_day).atTime(LocalTime.parse(l.supply_at)));
            }
        }
        for (Homework h : homework) {
            h.created = at(t0, h.hours);
            h.deadline = at(t0, h.deadline_hours) / 1000;
        }
        for (Work w : works) {
            w.submitted = w.status >= 1 ? at(t0, w.hours) : 0;
            w.collected = w.collect == 1 ? w.submitted : 0;
            if (w.review != null) w.review.time = at(t0, w.review.hours);
        }
        for (Message m : messages) m.created = at(t0, m.hours);
        for (Proposal p : proposals) p.created = at(t0, p.hours);
        for (Remark r : remarks) r.created = at(t0, r.hours);
        for (Campus c : campus) {
            c.time = at(t0, c.hours);
            snapshot(c);
        }
        List<Card> byTime = new ArrayList<>(cards);
        Collections.sort(byTime, Comparator.comparingLong((Card c) -> at(t0, c.hours)));
        for (Card c : byTime) {
            c.created = at(t0, c.hours);
            Student s = student(c.student_id);
            Clazz k = s == null ? null : clazz(s.class_id);
            c.tenant_id = k == null ? 0 : k.tenant_id;
            c.days = streak(c.student_id, c.created);
        }
    }

    /** Copies what the student submitted into the shared item. */
    void snapshot(Campus c) {
        Work w = work(c.homework_id, c.student_id);
        Homework h = homework(c.homework_id);
        Clazz k = h == null ? null : clazz(h.class_id);
        c.tenant_id = k == null ? 0 : k.tenant_id;
        c.score = scoreOf(w);
        c.content = w.content == null ? new ArrayList<String>() : new ArrayList<>(w.content);
        c.review = w.review;
    }

    // ---- look-ups ----

    Student student(int id) { for (Student s : students) if (s.id == id) return s; return null; }

    Student studentByPhone(String phone) { for (Student s : students) if (s.phone.equals(phone)) return s; return null; }

    Teacher teacher(int id) { for (Teacher t : teachers) if (t.id == id) return t; return null; }

    Clazz clazz(int id) { for (Clazz c : classes) if (c.id == id) return c; return null; }

    Tenant tenant(int id) { for (Tenant t : tenants) if (t.id == id) return t; return null; }

    Course course(int id) { for (Course c : courses) if (c.id == id) return c; return null; }

    Homework homework(int id) { for (Homework h : homework) if (h.id == id) return h; return null; }

    Message message(int id) { for (Message m : messages) if (m.id == id) return m; return null; }

    Campus campusItem(int id) { for (Campus c : campus) if (c.id == id) return c; return null; }

    Card card(int id) { for (Card c : cards) if (c.id == id) return c; return null; }

    Book book(int id) { for (Book b : books) if (b.id == id) return b; return null; }

    Chapter chapter(int bookId, int chapterId) {
        Book b = book(bookId);
        if (b != null) for (Chapter c : b.chapters) if (c.chapter_id == chapterId) return c;
        return null;
    }

    Leave leave(int studentId, int courseId) {
        for (Leave l : leaves) if (l.student_id == studentId && l.course_id == courseId) return l;
        return null;
    }

    /** The student's side of a homework, created (to do, unread) on first use. */
    Work work(int homeworkId, int studentId) {
        for (Work w : works) if (w.homework_id == homeworkId && w.student_id == studentId) return w;
        Work w = new Work();
        w.homework_id = homeworkId;
        w.student_id = studentId;
        works.add(w);
        return w;
    }

    int tenantOf(Student s) {
        Clazz k = clazz(s.class_id);
        return k == null ? 0 : k.tenant_id;
    }

    List<Student> members(int classId) {
        List<Student> out = new ArrayList<>();
        for (Student s : students) if (s.classes.contains(classId)) out.add(s);
        return out;
    }

    List<Course> coursesOf(int classId) {
        List<Course> out = new ArrayList<>();
        for (Course c : courses) if (c.class_id == classId) out.add(c);
        Collections.sort(out, Comparator.comparingLong((Course c) -> c.start));
        return out;
    }

    /** Homework of a class that is already out, newest first. */
    List<Homework> homeworkOf(int classId) {
        List<Homework> out = new ArrayList<>();
        long now = now();
        for (Homework h : homework) if (h.class_id == classId && h.created <= now) out.add(h);
        Collections.sort(out, Comparator.comparingLong((Homework h) -> -h.created));
        return out;
    }

    /** The teacher's score when reviewed, else the score sent with the submission. */
    static double scoreOf(Work w) {
        if (w.review != null && w.review.score != null) {
            try {
                return Double.parseDouble(w.review.score);
            } catch (NumberFormatException ignored) {
                // falls back to the submitted score
            }
        }
        return w.score;
    }

    /** homework_status: the status, or 4 when the deadline has passed and it is not handed in. */
    static int homeworkStatus(Homework h, Work w) {
        return w.status <= 1 && now() / 1000 > h.deadline ? 4 : w.status;
    }

    // ---- punch-clock days ----

    static LocalDate date(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Consecutive days with a card by this student, ending on the day of the given time. */
    int streak(int studentId, long upTo) {
        Set<LocalDate> days = new TreeSet<>();
        for (Card c : cards) if (c.student_id == studentId && c.created != 0 && c.created <= upTo) days.add(date(c.created));
        int n = 0;
        for (LocalDate d = date(upTo); days.contains(d); d = d.minusDays(1)) n++;
        return Math.max(n, 1);
    }

    /** The longest run of consecutive card days of this student. */
    int longestStreak(int studentId) {
        Set<LocalDate> days = new TreeSet<>();
        for (Card c : cards) if (c.student_id == studentId) days.add(date(c.created));
        int best = 0, run = 0;
        LocalDate prev = null;
        for (LocalDate d : days) {
            run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
            best = Math.max(best, run);
            prev = d;
        }
        return best;
    }

    // ---- a student's figures in a class ----

    /** {homework handed in / out, lessons attended / held, average score}. */
    double[] stats(int studentId, int classId) {
        List<Homework> hw = homeworkOf(classId);
        int done = 0, scored = 0;
        double sum = 0;
        for (Homework h : hw) {
            Work w = work(h.id, studentId);
            if (w.status >= 2) {
                done++;
                double s = scoreOf(w);
                if (s > 0) {
                    sum += s;
                    scored++;
                }
            }
        }
        int held = 0, attended = 0;
        long now = now();
        for (Course c : coursesOf(classId)) {
            if (c.start > now) continue;
            held++;
            Leave l = leave(studentId, c.id);
            if (l == null || l.supply == 2) attended++;
        }
        return new double[]{hw.isEmpty() ? 0 : (double) done / hw.size(), held == 0 ? 0 : (double) attended / held,
                scored == 0 ? 0 : sum / scored};
    }

    /** 1-based rank of the student among the class members on stats()[index]. */
    int rank(int studentId, int classId, int index) {
        double mine = stats(studentId, classId)[index];
        int rank = 1;
        for (Student s : members(classId)) if (s.id != studentId && stats(s.id, classId)[index] > mine) rank++;
        return rank;
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}

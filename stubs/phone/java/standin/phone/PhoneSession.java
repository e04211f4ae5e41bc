/*
 * Plays the system's part around the app, but does less than Android does. Screens are kept as one
 * list of controllers, and only intents for the app's own activities are started. Input reaches
 * views by direct calls rather than touch or key events. The clock moves only in bounded steps
 * while a command settles.
 */
package standin.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.QueuedWork;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.Set;
import java.util.stream.Stream;

/**
 * The phone shell's session, run by Phone inside the JUnit runner that Robolectric needs: the
 * host's part and no more. It launches the manifest's launcher activity and reads one command a
 * line (the README's table); after each it lets the main looper and the pending requests settle
 * and prints what a user sees. Intents between screens pass through a Parcel, as on a phone, and
 * the text-to-speech engine is ready as soon as the app makes one. Not a test: its name keeps
 * surefire off it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneSession {

    private static final String USAGE = "commands: screen | tap <id> [n] | item <list id> <n> | type <id>[:n] <text>"
            + " | link <id> [n] | swipe <id> [left|right] | back | push <alert> [extras JSON] | open-push | restart"
            + " | shot <file.png> | quit";

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Set<Intent> forResult = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Activity, Intent> asked = new IdentityHashMap<>();
    private final StringBuilder sb = new StringBuilder();
    private PrintStream out;
    private Application app;
    private ShadowLooper looper;
    private int toasts;
    private Intent pushed;
    private TextToSpeech engine;
    private int said;

    @Test
    public void run() throws Exception {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        app = RuntimeEnvironment.getApplication();
        looper = shadowOf(Looper.getMainLooper());
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // The phone's clock shows the real time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // What the app stored before a restart is back in its data folder.
        Path kept = Paths.get(System.getProperty("phone.data"));
        copy(kept, app.getDataDir().toPath());
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        show();
        for (String line; !stack.isEmpty() && (line = readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty()) continue;
            if (w[0].equals("quit")) break;
            out.println("> " + line.trim());
            if (w[0].equals("restart")) close(kept);
            try {
                command(w);
                settle();
            } catch (NoSuchElementException e) {
                out.println(e.getMessage());
            } catch (Throwable t) {
                out.println("error: " + t);
                t.printStackTrace();
            }
            show();
        }
    }

    /**
     * One line of standard input, read a byte at a time, so that the lines after a restart are
     * left for the next process.
     */
    private static String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(FileDescriptor.in);
        for (int b; (b = in.read()) != '\n'; line.write(b)) {
            if (b < 0) return line.size() > 0 ? line.toString("UTF-8") : null;
        }
        return line.toString("UTF-8");
    }

    /**
     * Ends the app as the system ends a closed one: the top screen stops, the pending writes
     * reach the disk, what the app stored is kept for the next process, and this process ends.
     */
    private void close(Path kept) throws IOException {
        stack.get(stack.size() - 1).pause().stop();
        QueuedWork.waitToFinish();
        try (Stream<Path> old = Files.walk(kept)) {
            old.sorted(Comparator.reverseOrder()).filter(f -> !f.equals(kept)).forEach(f -> f.toFile().delete());
        }
        copy(app.getDataDir().toPath(), kept);
        System.exit(Phone.RESTART);
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> all = Files.walk(from)) {
            for (Path f : (Iterable<Path>) all::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private void command(String[] w) throws Exception {
        String c = w[0];
        int need = c.equals("item") ? 3 : c.matches("tap|type|link|swipe|push|shot") ? 2 : 1;
        if (w.length < need) c = "";
        switch (c) {
            case "screen":
                break;
            case "tap":
                click(find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0));
                break;
            case "item":
                item(find(w[1], 0), Integer.parseInt(w[2]));
                break;
            case "type":
                String[] at = w[1].split(":", 2);
                ((TextView) find(at[0], at.length > 1 ? Integer.parseInt(at[1]) : 0)).setText(w.length > 2 ? w[2] : "");
                break;
            case "link":
                link((TextView) find(w[1], 0), w.length > 2 ? Integer.parseInt(w[2]) : 0);
                break;
            case "swipe":
                swipe(find(w[1], 0), w.length < 3 || w[2].equals("left"));
                break;
            case "push":
                String p = w[1] + (w.length > 2 ? " " + w[2] : "");
                int json = p.indexOf('{');
                pushed = new Intent().putExtra(JPushInterface.EXTRA_ALERT, (json < 0 ? p : p.substring(0, json)).trim());
                if (json >= 0) pushed.putExtra(JPushInterface.EXTRA_EXTRA, p.substring(json));
                push(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
                break;
            case "open-push":
                if (pushed == null) out.println("(no notification)");
                else push(JPushInterface.ACTION_NOTIFICATION_OPENED);
                break;
            case "back":
                back();
                break;
            case "shot":
                shot(w[1]);
                break;
            default:
                out.println(USAGE);
        }
    }

    // ---- activities: the started ones come up on top; finished ones go, and the one below returns

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void launch(Intent intent) {
        ComponentName cn = intent.resolveActivity(app.getPackageManager());
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(cn.getClassName(), false, getClass().getClassLoader()).asSubclass(Activity.class);
        } catch (Exception e) {
            out.println("(opens outside the app: " + intent + ")");
            return;
        }
        // Of the launch flags only FLAG_ACTIVITY_CLEAR_TOP is read, and the matching screen is
        // always finished and made anew. On Android, FLAG_ACTIVITY_SINGLE_TOP with it, or a
        // singleTop launch mode, keeps that instance and hands it the intent through onNewIntent;
        // flags such as FLAG_ACTIVITY_NEW_TASK and manifest launch modes have no effect on this
        // list.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).get().getClass() == cls) {
                    for (int j = k; j < stack.size(); j++) stack.get(j).get().finish();
                    break;
                }
            }
        }
        ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (prev != null) prev.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, parcelled(intent)).setup();
        stack.add(c);
        if (forResult.remove(intent)) asked.put(c.get(), intent);
        if (prev != null) prev.stop();
    }

    /** The intent as the system hands it on: through a Parcel, so that no object is shared. */
    private Intent parcelled(Intent intent) {
        if (intent == null) return null;
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            copy.setExtrasClassLoader(app.getClassLoader());
            return copy;
        } finally {
            p.recycle();
        }
    }

    /** A notification as the push SDK's stand-in hands it to the app: a broadcast to its receiver. */
    private void push(String action) {
        String pkg = app.getPackageName();
        app.sendBroadcast(new Intent(pushed).setAction(action).addCategory(pkg).setPackage(pkg));
    }

    /** The phone's text-to-speech engine: ready as soon as the app makes one. */
    private boolean speech() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (tts == null || tts == engine) return false;
        engine = tts;
        said = 0;
        // The engine reports SUCCESS at the first settle after the app creates it, with no service
        // to bind, whereas a phone's engine calls onInit later and may report ERROR.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return true;
    }

    private boolean follow() {
        ShadowApplication sa = shadowOf(app);
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = sa.getNextStartedActivity()) != null; ) started.add(0, i);
        for (ShadowActivity.IntentForResult r; (r = sa.getNextStartedActivityForResult()) != null; ) {
            forResult.add(r.intent);
        }
        for (Intent i : started) launch(i);
        if (stack.isEmpty()) return !started.isEmpty();
        ActivityController<? extends Activity> oldTop = stack.get(stack.size() - 1);
        List<ActivityController<? extends Activity>> gone = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().isFinishing()) gone.add(c);
        }
        if (gone.isEmpty()) return !started.isEmpty();
        stack.removeAll(gone);
        if (gone.contains(oldTop)) {
            oldTop.pause();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> now = stack.get(stack.size() - 1);
                now.restart();
                Intent i = asked.remove(oldTop.get());
                if (i != null) {
                    ShadowActivity done = shadowOf(oldTop.get());
                    shadowOf(now.get()).receiveResult(i, done.getResultCode(), parcelled(done.getResultIntent()));
                }
                now.resume();
            }
            oldTop.stop();
        }
        for (ActivityController<? extends Activity> c : gone) c.destroy();
        return true;
    }

    /**
     * Runs the main looper until the app is quiet for 300 ms: no due task, no request or other
     * background work running, no activity to start or finish. Meanwhile the clock moves on to
     * each next scheduled task, 5 s in all at most; 20 s at most in real time.
     */
    private void settle() throws InterruptedException {
        long end = System.nanoTime() + 20_000_000_000L, quiet = System.nanoTime(), budget = 5000, need = 300;
        while (System.nanoTime() < end) {
            if (!looper.isIdle()) {
                looper.idle();
                quiet = System.nanoTime();
                need = 300;
            } else if (follow() || speech() || busy()) {
                quiet = System.nanoTime();
                need = 300;
                Thread.sleep(5);
            } else if (System.nanoTime() - quiet < need * 1_000_000L) {
                Thread.sleep(5);
            } else {
                long next = looper.getNextScheduledTaskTime().toMillis();
                long wait = Math.max(0, next - SystemClock.uptimeMillis());
                // The clock moves only for tasks due within what is left of this command's 5 s
                // budget. A task scheduled further ahead stays pending, and the budget starts
                // again at each settle, so such a task can wait indefinitely, whereas on a phone
                // time keeps running between inputs.
                if (next == 0 || wait > budget) {
                    if (need == 300) return;
                    need = 300;
                    continue;
                }
                long step = Math.min(budget, Math.max(wait, 1000));
                looper.idleFor(Duration.ofMillis(step));
                budget -= step;
                quiet = System.nanoTime();
                need = 20;
            }
        }
    }

    /** Background threads of RxJava, OkHttp and Glide that are running, not waiting for work. */
    private static boolean busy() {
        ThreadGroup g = Thread.currentThread().getThreadGroup();
        while (g.getParent() != null) g = g.getParent();
        Thread[] ts = new Thread[g.activeCount() + 32];
        int n = g.enumerate(ts, true);
        for (int i = 0; i < n; i++) {
            String name = ts[i].getName();
            Thread.State st = ts[i].getState();
            if ((name.startsWith("Rx") || name.startsWith("OkHttp") || name.startsWith("glide"))
                    && (st == Thread.State.RUNNABLE || st == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    // ---- what the user sees and touches

    /** Whether a window made from this context shows over the current activity. */
    private boolean onTop(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == top();
    }

    private List<Dialog> dialogs() {
        List<Dialog> ds = new ArrayList<>(), shown = ShadowDialog.getShownDialogs();
        for (int i = 0; i < shown.size(); i++) {
            Dialog d = shown.get(i);
            if (d.isShowing() && onTop(d.getContext()) && shown.lastIndexOf(d) == i) ds.add(d);
        }
        return ds;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() && onTop(p.getContentView().getContext()) ? p : null;
    }

    /** The windows, topmost first. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (popup() != null) roots.add(popup().getContentView().getRootView());
        List<Dialog> ds = dialogs();
        for (int i = ds.size() - 1; i >= 0; i--) roots.add(ds.get(i).getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private void show() {
        if (stack.isEmpty()) {
            out.println("(the app has closed)");
            return;
        }
        sb.setLength(0);
        sb.append("== ").append(top().getClass().getSimpleName()).append(" ==\n");
        walk(top().getWindow().getDecorView(), "", "", null, null);
        for (Dialog d : dialogs()) {
            sb.append("-- dialog --\n");
            walk(d.getWindow().getDecorView(), "  ", "", null, null);
        }
        if (popup() != null) {
            sb.append("-- popup --\n");
            walk(popup().getContentView().getRootView(), "  ", "", null, null);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            String text = ShadowToast.getTextOfLatestToast();
            View v = ShadowToast.getLatestToast().getView();
            sb.append("toast: ").append(text == null && v != null ? texts(v) : text).append('\n');
        }
        List<String> spoken = engine == null ? Collections.emptyList() : shadowOf(engine).getSpokenTextList();
        for (; said < spoken.size(); said++) sb.append("says: ").append(spoken.get(said)).append('\n');
        out.println(sb);
    }

    /**
     * One line a visible text: "[id] text". A text with no id takes the id of the nearest
     * ancestor that has one, with "/n" when it sits in the n-th clickable view without an id
     * under that ancestor (what "item" taps); list rows are numbered by position.
     */
    private void walk(View v, String indent, String label, String anc, int[] count) {
        String id = name(v);
        if (id != null) {
            label = anc = id;
            count = new int[1];
        } else if (anc != null && v.isClickable()) {
            label = anc + "/" + count[0]++;
        }
        int mark = sb.length();
        if (v instanceof WebView) page((WebView) v, indent, label);
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            line(indent, label, "page " + (((ViewPager) v).getCurrentItem() + 1) + " of " + ((ViewPager) v).getAdapter().getCount());
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = flat(t.getText());
            if (text.isEmpty() && t instanceof EditText) text = "(" + flat(t.getHint()) + ")";
            if (t instanceof CompoundButton) text = ((((CompoundButton) t).isChecked() ? "[x] " : "[ ] ") + text).trim();
            if (!text.isEmpty()) line(indent, label, text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            boolean list = g instanceof RecyclerView || g instanceof AdapterView;
            if (list) {
                int rows = g instanceof RecyclerView ? ((RecyclerView) g).getAdapter() == null ? 0
                        : ((RecyclerView) g).getAdapter().getItemCount() : ((AdapterView<?>) g).getCount();
                line(indent, label.isEmpty() ? "list" : label, rows + " rows");
            }
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getVisibility() != View.VISIBLE || offside(g, c)) continue;
                if (list) {
                    int pos = g instanceof RecyclerView ? ((RecyclerView) g).getChildAdapterPosition(c)
                            : ((AdapterView<?>) g).getPositionForView(c);
                    sb.append(indent).append("  #").append(pos);
                    int m = sb.length();
                    String in = indent + "    ";
                    walk(c, in, "", null, null);
                    if (sb.length() == m) sb.append('\n');
                    else sb.replace(m, m + in.length(), " ");
                } else {
                    walk(c, indent, label, anc, count);
                }
            }
        }
        if (!label.isEmpty() && v.isClickable() && sb.length() == mark) {
            line(indent, label, "(" + v.getClass().getSimpleName() + ")");
        }
    }

    /**
     * What a web view shows a reader: the address it loaded and, for a page bundled in the app,
     * its title and text from the part the address points at.
     */
    private void page(WebView web, String indent, String label) {
        String url = shadowOf(web).getLastLoadedUrl(), assets = "file:///android_asset/";
        if (url == null) return;
        line(indent, label, url);
        if (!url.startsWith(assets)) return;
        String[] at = url.substring(assets.length()).split("#", 2);
        String html;
        try (InputStream in = app.getAssets().open(at[0])) {
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            line(indent, label, "(no page " + at[0] + ")");
            return;
        }
        int title = html.indexOf("<title>");
        if (title >= 0) line(indent, label, html.substring(title + 7, html.indexOf("</title>")));
        int from = html.indexOf("<body");
        if (at.length > 1 && html.indexOf("id=\"" + at[1] + "\"") > 0) from = html.lastIndexOf('<', html.indexOf("id=\"" + at[1] + "\""));
        for (String block : html.substring(Math.max(from, 0)).split("(?=<(p|h\\d|li|div|tr)[\\s>])")) {
            String text = flat(Html.fromHtml(block, Html.FROM_HTML_MODE_LEGACY));
            if (!text.isEmpty()) line(indent, label, text);
        }
    }

    /** The texts of a view that is not in a window, such as a toast's. */
    private static String texts(View v) {
        if (v instanceof TextView) return flat(((TextView) v).getText());
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) s.append(s.length() > 0 ? " " : "").append(t);
        }
        return s.toString();
    }

    private void line(String indent, String label, String text) {
        sb.append(indent);
        if (!label.isEmpty()) sb.append('[').append(label).append("] ");
        sb.append(text).append('\n');
    }

    private static String flat(CharSequence s) {
        return s == null ? "" : s.toString().trim().replaceAll("\\s*\\n\\s*", " | ");
    }

    /** A page of a pager or other child scrolled out of its parent's width. */
    private static boolean offside(ViewGroup g, View c) {
        return g.getWidth() > 0 && c.getWidth() > 0
                && (c.getRight() <= g.getScrollX() || c.getLeft() >= g.getScrollX() + g.getWidth());
    }

    private String name(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return app.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The n-th visible view with that id name, topmost window first. */
    private View find(String name, int n) {
        List<View> hits = new ArrayList<>();
        for (View root : roots()) collect(root, name, hits);
        if (n >= hits.size()) throw new NoSuchElementException("no visible view " + name + (n > 0 ? " " + n : ""));
        return hits.get(n);
    }

    private void collect(View v, String name, List<View> hits) {
        if (name.equals(name(v))) hits.add(v);
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && !offside(g, c)) collect(c, name, hits);
        }
    }

    /** Taps the view, or the nearest clickable view around it, as a finger would. */
    private void click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.isClickable()) {
                // performClick is called directly, so OnTouchListener, pressed states and gesture
                // detectors see nothing of the tap that a finger would give them.
                if (c.isEnabled()) c.performClick();
                else out.println("(disabled)");
                return;
            }
        }
        out.println("(nothing to tap there)");
    }

    private void item(View v, int n) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            if (rv.findViewHolderForAdapterPosition(n) == null) {
                rv.scrollToPosition(n);
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            }
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new NoSuchElementException("no row " + n);
            click(h.itemView);
        } else if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            if (n >= av.getCount()) throw new NoSuchElementException("no row " + n);
            // The row's click goes straight through performItemClick, with no touch on the row
            // view.
            av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
        } else if (v instanceof ViewGroup && n < clickables((ViewGroup) v, new ArrayList<>()).size()) {
            click(clickables((ViewGroup) v, new ArrayList<>()).get(n));
        } else {
            throw new NoSuchElementException("no item " + n);
        }
    }

    /** Clicks the n-th link of a text, as a finger on its words would. */
    private void link(TextView t, int n) {
        ClickableSpan[] links = t.getText() instanceof Spanned
                ? ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class) : new ClickableSpan[0];
        if (n >= links.length) throw new NoSuchElementException("no link " + n + " in " + name(t));
        Arrays.sort(links, Comparator.comparingInt(((Spanned) t.getText())::getSpanStart));
        // The span's onClick runs directly, without the touch handling of a movement method such
        // as LinkMovementMethod that a finger on the text would go through.
        links[n].onClick(t);
    }

    /** Swipes the pager in v a page on: left to the next page, right to the one before. */
    private void swipe(View v, boolean left) {
        ViewPager pager = pager(v);
        if (pager == null || pager.getAdapter() == null) throw new NoSuchElementException("no pager in " + name(v));
        int to = pager.getCurrentItem() + (left ? 1 : -1);
        if (to < 0 || to >= pager.getAdapter().getCount()) out.println("(no page that way)");
        else pager.setCurrentItem(to, false);
    }

    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pager(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** Draws the windows bottom up, each at its place, dimming behind those that ask for it. */
    private void shot(String file) throws IOException {
        View d = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View r = roots.get(i);
            Rect at = new Rect(0, 0, r.getWidth(), r.getHeight());
            if (r != d && r.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    c.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
                }
                Gravity.apply(lp.gravity, r.getWidth(), r.getHeight(), new Rect(0, 0, b.getWidth(), b.getHeight()), lp.x, lp.y, at);
            }
            c.save();
            c.translate(at.left, at.top);
            r.draw(c);
            c.restore();
        }
        try (OutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        out.println("saved " + new File(file).getAbsolutePath());
    }

    /** The visible clickable views without an id under g, as walk numbers them. */
    private List<View> clickables(ViewGroup g, List<View> hits) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() != View.VISIBLE || offside(g, c) || name(c) != null) continue;
            if (c.isClickable()) hits.add(c);
            if (c instanceof ViewGroup && !(c instanceof RecyclerView || c instanceof AdapterView)) clickables((ViewGroup) c, hits);
        }
        return hits;
    }

    private void back() {
        List<Dialog> ds = dialogs();
        // Back goes straight to onBackPressed of the topmost window, so dispatchKeyEvent,
        // onKeyDown overrides and key listeners on views never see KEYCODE_BACK as they would on a
        // phone.
        if (popup() != null) popup().dismiss();
        else if (!ds.isEmpty()) ds.get(ds.size() - 1).onBackPressed();
        else top().onBackPressed();
    }
}

/*
 * The start command's host: stands in for the Android device. It runs the app under Robolectric
 * from the launcher activity in its manifest, with the backend stand-in up, lets the splash
 * finish, follows each activity the app starts as Android would (a screen that finishes beneath
 * the top one ends too; a singleTask screen already there takes the intent), and prints what the
 * screen shows (its visible texts, a web page's text, a dialog's and the last toast). A user's
 * input comes as lines on standard input: "type <id> <text>", "click <id>", "item <id> <row>" (a
 * list's row, a spinner's entry, a recycler's row), "tap <list id> <row> <id>" (a control in a
 * list's row),
 * "pull <id> down|up" (a finger drag over a refresh layout, its list scrolled to the top or the end
 * first), "tab <id> <n>", "scan <code>", "back" (a shown dialog first), "quit". Ids are looked up
 * in a shown dialog, then on a pager's current page; a click, item or tap on a view that is not
 * shown does nothing.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import com.zalrobex.junlebao.AppTestCase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a screen tall enough to show a page of a list (ten rows)
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Screens started for a result, which goes back to the screen below when they finish. */
    private final Set<Activity> forResult = new HashSet<>();
    private Application app;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // the user grants what the app asks for
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split(" ", 3);
            Activity top = stack.peek().get();
            try {
                if (words[0].matches("click|item|tap") && !view(top, words[1]).isShown()) {
                    System.out.println("! " + line + ": not shown");
                    continue;
                }
                switch (words[0]) {
                    case "type":
                        ((TextView) view(top, words[1])).setText(words.length > 2 ? words[2] : "");
                        break;
                    case "click":
                        view(top, words[1]).performClick();
                        break;
                    case "item":
                        View picker = view(top, words[1]);
                        int row = Integer.parseInt(words[2]);
                        if (picker instanceof Spinner) {
                            ((Spinner) picker).setSelection(row);
                        } else if (picker instanceof RecyclerView) {
                            ((RecyclerView) picker).findViewHolderForAdapterPosition(row).itemView.performClick();
                        } else {
                            AdapterView<?> list = (AdapterView<?>) picker;
                            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
                        }
                        break;
                    case "tap":
                        String[] where = words[2].split(" ");
                        AdapterView<?> rows = (AdapterView<?>) view(top, words[1]);
                        rows.getChildAt(Integer.parseInt(where[0]) - rows.getFirstVisiblePosition())
                                .findViewById(id(where[1])).performClick();
                        break;
                    case "pull":
                        ViewGroup refresh = (ViewGroup) view(top, words[1]);
                        boolean up = words[2].equals("up");
                        for (int i = 0; i < refresh.getChildCount(); i++) {
                            if (refresh.getChildAt(i) instanceof AbsListView) {
                                AbsListView content = (AbsListView) refresh.getChildAt(i);
                                content.setSelection(up ? content.getCount() - 1 : 0);
                            }
                        }
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                        AppTestCase.drag(refresh, up ? 400 : 100, up ? 100 : 400);
                        break;
                    case "tab":
                        ((TabLayout) view(top, words[1])).getTabAt(Integer.parseInt(words[2])).select();
                        break;
                    case "scan":
                        app.sendBroadcast(new Intent("android.intent.action.SCANRESULT").putExtra("value", words[1]));
                        break;
                    case "back":
                        // a shown dialog takes the key first
                        Window.Callback window = shownDialog() != null ? shownDialog() : top;
                        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                        break;
                    default:
                        System.out.println("? " + line);
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + line + ": " + e);
                continue;
            }
            settle();
        }
        System.exit(0);
    }

    /** A view of the shown dialog, else of the top screen (a pager's current page first), by its id name. */
    private View view(Activity top, String name) {
        int id = id(name);
        View found = shownDialog() != null ? shownDialog().getWindow().getDecorView().findViewById(id) : null;
        found = found != null ? found : onPage(top.getWindow().getDecorView(), id);
        return found != null ? found : top.findViewById(id);
    }

    /** The view of that id among those the printout walks: of a pager, its current page only. */
    private static View onPage(View view, int id) {
        View found = view.getId() == id ? view : null;
        for (View child : children(view)) {
            found = found != null ? found : onPage(child, id);
        }
        return found;
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The app's id of that name, else the platform's (an input dialog's field is android's "input"). */
    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    private void open(Intent intent) throws Exception {
        boolean resultWanted = false;
        if (!stack.isEmpty()) {
            ShadowActivity.IntentForResult request = shadowOf(stack.peek().get()).getNextStartedActivityForResult();
            resultWanted = request != null && request.intent.filterEquals(intent);
            stack.peek().pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> existing = stack.stream().filter(c -> c.get().getClass() == type).findFirst().orElse(null);
        if (existing != null && app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // singleTask: the screens above the one there finish, and it takes the intent
            while (stack.peek() != existing) {
                stack.peek().get().finish();
                stack.pop().destroy();
            }
            existing.restart().newIntent(intent).resume();
            return;
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (resultWanted) {
            forResult.add(stack.peek().get());
        }
    }

    /** Runs the app until nothing changes: time passes, answers arrive, screens start and finish. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 30 && !stack.isEmpty(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedActivity();
            // a screen that finished beneath the top one ends too
            ActivityController<? extends Activity> beneath = stack.stream().skip(1)
                    .filter(c -> c.get().isFinishing()).findFirst().orElse(null);
            if (next != null && next.getComponent() != null) {
                open(next);
                quiet = 0;
            } else if (beneath != null) {
                stack.remove(beneath);
                beneath.destroy();
                quiet = 0;
            } else if (stack.peek().get().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                if (!stack.isEmpty()) {
                    if (forResult.remove(done)) {
                        shadowOf(stack.peek().get()).receiveResult(done.getIntent(),
                                shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
                quiet = 0;
            } else {
                quiet++;
            }
        }
        print();
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        Activity top = stack.peek().get();
        StringBuilder out = new StringBuilder("== " + top.getClass().getSimpleName() + "\n");
        texts(top.getWindow().getDecorView(), out);
        if (shownDialog() != null) {
            out.append("-- dialog\n");
            texts(shownDialog().getWindow().getDecorView(), out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            ShadowToast.reset();
        }
        System.out.print(out);
        System.out.flush();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            String shown = text.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? text.getText().toString().replaceAll(".", "•") : text.getText().toString();
            out.append("  ").append(shown.replace("\n", " ")).append('\n');
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            // the page a web view loaded, as the device shows it: its text
            try (Scanner page = new Scanner(new URL(shadowOf((WebView) view).getLastLoadedUrl()).openStream(), "UTF-8")) {
                out.append("  ").append(page.useDelimiter("\\A").next().replaceAll("<title>.*</title>|<[^>]+>", " ")
                        .replaceAll("\\s+", " ").trim()).append('\n');
            } catch (IOException e) {
                out.append("  ").append(e).append('\n');
            }
        }
        for (View child : children(view)) {
            texts(child, out);
        }
    }

    /** A group's children as the screen shows them: of a pager, its current page (the others lie beside the screen). */
    private static List<View> children(View view) {
        List<View> shown = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (!(view instanceof ViewPager) || Math.abs(child.getLeft()
                    - ((ViewPager) view).getCurrentItem() * view.getWidth()) < view.getWidth() / 2) {
                shown.add(child);
            }
        }
        return shown;
    }
}

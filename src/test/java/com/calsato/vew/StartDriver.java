package com.calsato.vew;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import com.calsato.vew.di.Family;

import com.ralbefen.services.screenshot.ScreenshotPermissionActivity;
import com.ralbefen.services.screenshot.ScreenshotService;

import stub.BackendRule;
import stub.BackendServer;

/**
 * Runs the app as Android would, for a person: starts the backend stand-in, launches
 * SplashActivity, follows the activities it starts, and reads commands from the file named by
 * -Dvew.script (or standard input): screen, tap ID, type ID TEXT, pick ID TEXT, back, wait [SECONDS],
 * shot FILE.png, family, menu TITLE, capture allow|deny.
 * Not part of the test run (see pom.xml); the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {

    private final PrintStream out = System.out;
    private Activity activity;
    private final java.util.List<Activity> activities = new java.util.ArrayList<>();
    private BackendServer server;

    @Test
    public void run() throws Exception {
        server = BackendServer.start(Integer.getInteger("vew.port", 0));
        BackendRule.pointAppAt(RuntimeEnvironment.getApplication(), server);
        // frames follow the driver's clock (Vew Now's progress animation repeats forever)
        ShadowChoreographer.setPaused(true);
        out.println("backend stand-in at " + server.getBaseUrl());
        activity = started(Robolectric.buildActivity(SplashActivity.class).setup().get());
        settle();
        String script = System.getProperty("vew.script");
        try (BufferedReader in = new BufferedReader(script != null && !script.isEmpty()
                ? new FileReader(script) : new InputStreamReader(System.in))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                out.println("> " + line);
                try {
                    run(line);
                } catch (RuntimeException e) {
                    out.println("error: " + e);
                }
            }
        } finally {
            server.stop();
        }
    }

    private void run(String line) throws Exception {
        String[] parts = line.split(" ", 3);
        switch (parts[0]) {
            case "screen": printScreen(); break;
            case "tap": clickable(find(parts[1], parts.length > 2 ? parts[2] : null)).performClick(); settle(); break;
            case "type": ((TextView) find(parts[1])).setText(parts.length > 2 ? parts[2] : ""); settle(); break;
            case "pick": pick((android.widget.AdapterView<?>) find(parts[1]), parts[2]); settle(); break;
            case "back": back(); settle(); break;
            case "wait": pass(parts.length > 1 ? Integer.parseInt(parts[1]) : 0); settle(); break;
            case "shot": shot(parts[1]); break;
            case "family": family(); settle(); break;
            case "menu": menu(line.substring(5).trim()); settle(); break;
            case "capture": capture("allow".equals(parts[1])); settle(); break;
            default: out.println("commands: screen, tap ID [TEXT], type ID TEXT, pick ID TEXT, back, wait [SECONDS], shot FILE.png, family, menu TITLE, capture allow|deny");
        }
    }

    /**
     * Puts a family on the stand-in (Pat on the Basic plan for two weeks; Sam with an online phone
     * and a tablet that have put screenshots with OCR matches over two days; Alex without devices)
     * and opens the app as Pat.
     */
    private void family() throws Exception {
        Family family = new Family("com.calsato.vew.sub.tier01.monthly");
        BackendRule.backdate(server, java.util.concurrent.TimeUnit.DAYS.toMillis(14));
        family.login();
        String sam = family.addChild("Sam");
        family.addChild("Alex");
        String phone = family.pairDevice(sam, "phone");
        String tablet = family.pairDevice(sam, "tablet");
        family.reportStatus(phone);
        long now = System.currentTimeMillis();
        long day = java.util.concurrent.TimeUnit.DAYS.toMillis(1);
        family.putSample(sam, phone, now - 60_000, null, "profanity:damn", "profanity:damn");
        family.putSample(sam, tablet, now - 120_000, null);
        family.putSample(sam, phone, now - day, null, "violence:fight");
        family.putSample(sam, tablet, now - day - 60_000, null, "profanity:damn");
        activity = started(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * Stands in for Android's screen-capture consent: runs the capture service's bind as the system
     * does once the app has bound it, and gives this answer on the consent screen it opens.
     */
    private void capture(boolean allow) {
        Robolectric.buildService(ScreenshotService.class).create().get().onBind(new Intent());
        Intent consent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (consent == null) {
            out.println("screen capture is allowed already");
            return;
        }
        Activity asking = Robolectric.buildActivity(ScreenshotPermissionActivity.class, consent).setup().get();
        Intent request = Shadows.shadowOf(asking).getNextStartedActivityForResult().intent;
        // The consent screen itself is Android's (System UI), which is not here to follow.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Shadows.shadowOf(asking).receiveResult(request, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
    }

    /** Selects the item with this text in the spinner (or other adapter view). */
    private static void pick(android.widget.AdapterView<?> view, String text) {
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(view.getAdapter().getItem(i)))) {
                view.setSelection(i);
                return;
            }
        }
        throw new IllegalArgumentException("no item " + text);
    }

    /** As on a device: a showing dialog takes back first; a finished activity shows the one below. */
    private void back() {
        View[] roots = roots();
        View top = roots[roots.length - 1];
        if (top != activity.getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        activity.onBackPressed();
        for (int i = activities.size() - 1; activity.isFinishing() && i >= 0; i--) {
            activity = activities.get(i);
        }
    }

    /** Lets this many seconds pass, on the app's clock and in real time (the pub/sub poll runs on it). */
    private static void pass(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(1000);
        }
    }

    /** Runs the main looper and lets background work finish, then follows a started activity. */
    private void settle() throws Exception {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && activity != null) {
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            if (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()))) {
                out.println("outside the app: " + next.getAction() + " " + next.getData()
                        + (next.getExtras() == null ? "" : " " + next.getExtras()));
            } else if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                activity = started(Robolectric.buildActivity(type, next).setup().get());
            }
        }
    }

    /** The windows of the current activity and its dialogs, bottom first. */
    private Activity started(Activity started) {
        activities.add(started);
        return started;
    }

    private View[] roots() {
        java.util.Set<View> others = new java.util.HashSet<>();
        for (Activity other : activities) {
            if (other != activity) others.add(other.getWindow().getDecorView());
        }
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        java.util.List<View> views = new java.util.ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            Context context = root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (!others.contains(root) && (!(context instanceof Activity) || context == activity)) views.add(root);
        }
        return views.toArray(new View[0]);
    }

    private View find(String idName) {
        return find(idName, null);
    }

    /** Picks the item with this title from the options (overflow) menu the screens make. */
    private void menu(String title) {
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
                return;
            }
        }
        throw new IllegalArgumentException("no menu item " + title);
    }

    /** The topmost visible view with the id, or with no id for "-" (and, if given, the text: a list row's name). */
    private View find(String idName, String text) {
        int id = "-".equals(idName) ? View.NO_ID : activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View[] roots = roots();
        for (int i = roots.length - 1; i >= 0; i--) {
            View view = find(roots[i], id, text);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no visible view " + idName + (text == null ? "" : " \"" + text + '"'));
    }

    private static View find(View view, int id, String text) {
        if (view.getId() == id && view.isShown() && (text == null
                || view instanceof TextView && text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) return found;
        }
        return null;
    }

    /** The view, or the nearest parent that takes clicks (a list row for its name). */
    private static View clickable(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v.hasOnClickListeners() ? v : view;
    }

    private void printScreen() {
        out.println("activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment();
            if (host instanceof NavHostFragment) {
                NavDestination destination = ((NavHostFragment) host).getNavController().getCurrentDestination();
                out.println("destination: " + (destination == null ? "none"
                        : activity.getResources().getResourceEntryName(destination.getId())));
            }
        }
        for (View root : roots()) {
            print(root);
        }
    }

    private void print(View view) {
        if (!view.isShown()) return;
        if (view.getId() != View.NO_ID || view instanceof TextView) {
            StringBuilder line = new StringBuilder("  ");
            line.append(view.getId() == View.NO_ID ? "-" : idName(view)).append(' ')
                    .append(view.getClass().getSimpleName());
            if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
            if (!view.isEnabled()) line.append(" disabled");
            if (view instanceof Checkable && ((Checkable) view).isChecked()) line.append(" checked");
            out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    private String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    private void shot(String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        View[] roots = roots();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The first frame starts what a view loads as it draws (the full screenshot's image).
        for (int frame = 0; frame < 2; frame++) {
            if (frame > 0) settle();
            bitmap.eraseColor(0);
            for (View view : roots) {
                // what screen reports: a checkbox drawn in its state, not part way through its animation
                view.jumpDrawablesToCurrentState();
                view.draw(canvas);
            }
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("saved " + file);
    }
}

/*
 * Runs the app interactively. main hands the Session class to JUnit so that RobolectricTestRunner
 * sets up the Android environment, and Session.run launches MainActivity. run then turns each
 * standard-input line into a JSBridge call or a simulated user action. After every line, settle
 * advances the main looper in 50 ms real-time steps and calls show, which prints only what changed
 * in views, toasts, dialogs and started activities. The fields toasts, dialogs and screen carry
 * that printed state from step to step, and topRoot makes clicks and input act on the top showing
 * dialog before the activity.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import code.JSBridge;
import code.MainActivity;
import code.view.activity.AgreementActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * The start (README): launches code.MainActivity under Robolectric with the stand-ins, then reads
 * the game's calls to code.JSBridge from standard input, a line each ("jsbridge_showtoast 你好"),
 * and a person's taps: "click <文字>", "input <提示> <文字>", "back", "allow" / "deny" (the
 * permission request), "wait <秒>". After each line it lets the app run for a second and prints what a person would
 * see; the scripts sent to the game print as they go.
 */
public class Start {
    /**
     * Exits with 0 only when the session ran without failure. Each failure's stack trace goes to
     * standard error.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        private MainActivity activity;
        /**
         * Number of shown toasts already printed. show prints from this index onward and advances
         * it.
         */
        private int toasts;
        /**
         * Dialogs printed as open and not yet printed as closed.
         */
        private final List<Dialog> dialogs = new ArrayList<>();
        /**
         * Last printed state for each view name, so show prints a view only when its state
         * changes.
         */
        private final java.util.Map<String, String> screen = new java.util.HashMap<>();

        @Test
        public void run() throws Exception {
            StandInServer.start();
            System.out.println("> 启动 MainActivity");
            // setup() takes the activity through create, start and resume, and the settle after it
            // prints the first screen.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle(1000);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                System.out.println("> " + line);
                // Only the first run of whitespace splits, so for "input 请输入 张 三" the rest is "请输入
                // 张 三".
                String[] words = line.split("\\s+", 2);
                String rest = words.length > 1 ? words[1] : "";
                long millis = 1000;
                if (words[0].startsWith("jsbridge_")) {
                    call(words[0], rest);
                } else if (words[0].equals("click")) {
                    click(rest);
                } else if (words[0].equals("input")) {
                    // The field's hint or text is the first word, so it cannot contain spaces.
                    // Everything after it, spaces included, becomes the entered text.
                    String[] parts = rest.split("\\s+", 2);
                    View field = find(topRoot(), parts[0]);
                    if (field instanceof android.widget.EditText && parts.length == 2) {
                        ((android.widget.EditText) field).setText(parts[1]);
                    } else {
                        System.out.println("? 找不到输入框: " + parts[0]);
                    }
                } else if (words[0].equals("back")) {
                    Dialog dialog = topDialog();
                    if (dialog != null) {
                        dialog.onBackPressed();
                    } else {
                        activity.onBackPressed();
                    }
                } else if (words[0].equals("allow") || words[0].equals("deny")) {
                    answerPermissions(words[0].equals("allow"));
                } else if (words[0].equals("wait")) {
                    // "wait 2.5" settles 2500 ms. A missing or non-numeric value throws
                    // NumberFormatException and ends the session as a failure.
                    millis = (long) (Double.parseDouble(rest) * 1000);
                } else {
                    System.out.println("? 不认识: " + words[0]);
                }
                settle(millis);
            }
        }

        private void call(String name, String rest) throws Exception {
            // getMethods lists public methods only, and the first static one found with the given
            // name is used, so only one of several same-named methods can be reached.
            for (Method method : JSBridge.class.getMethods()) {
                if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())) {
                    int n = method.getParameterCount();
                    // The text is split into at most n pieces, so the last argument keeps its
                    // spaces. With n = 2, "a b c" gives "a" and "b c". With n = 1 and no text,
                    // split yields one empty string. The values are Strings, so invoke needs
                    // parameters that accept a String.
                    Object[] args = n == 0 ? new Object[0] : rest.split("\\s+", n);
                    if (args.length < n) {
                        System.out.println("? " + name + " 需要 " + n + " 个参数");
                        return;
                    }
                    method.invoke(null, args);
                    // For vibrate, the shadow Vibrator holds either a pattern or a single
                    // duration, and whichever is set is printed.
                    if (name.equals("jsbridge_vibrate")) {
                        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                        long[] pattern = shadowOf(vibrator).getPattern();
                        System.out.println("[振动] " + (pattern != null && pattern.length > 0
                                ? java.util.Arrays.toString(pattern) + " ms" : shadowOf(vibrator).getMilliseconds() + " ms"));
                    }
                    return;
                }
            }
            System.out.println("? JSBridge 没有 " + name);
        }

        /** Advances the main looper's clock with real time, so timers of both kinds run. */
        private void settle(long millis) throws Exception {
            // 1000 ms takes 20 steps, and any remainder rounds up to a whole step, so 30 ms still
            // runs one 50 ms step. show runs after every step so that changes print close to when
            // they happen.
            for (long t = 0; t < millis; t += 50) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                show();
            }
        }

        private void show() {
            for (String name : new String[]{"splash_container", "ll_logo", "native_express_container",
                    "webview_container", "btn_mislead"}) {
                View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
                // A view is 隐藏 when it is absent or not shown, and 空 when it is a ViewGroup with
                // no children and no background. Otherwise it is 显示 followed by its visible texts.
                String state = view == null || !view.isShown() ? "隐藏"
                        : view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0
                        && view.getBackground() == null ? "空" : "显示 " + texts(view);
                // A positive top margin is appended in dp, converted back from pixels by
                // Utils.px2dp.
                if (state.startsWith("显示") && ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin > 0) {
                    state += "(上边距 " + Math.round(code.utils.Utils.px2dp(activity,
                            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin)) + "dp)";
                }
                // A missing view makes before equal to state, so it is neither printed nor
                // recorded.
                String before = view == null ? state : screen.put(name, state);
                // The first time a view is seen, its state is compared with 隐藏, and a first 空 is
                // not printed. So a view first appears in the output only once it shows something.
                if (!state.equals(before == null ? "隐藏" : before) && !(before == null && state.equals("空"))) {
                    System.out.println("[画面] " + name + ": " + state);
                }
            }
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toasts < shown.size(); toasts++) {
                Toast toast = shown.get(toasts);
                // A toast without a custom view keeps its text in the shadow's text field, which
                // is read by reflection.
                String text = toast.getView() != null ? texts(toast.getView())
                        : ReflectionHelpers.getField(Shadow.extract(toast), "text");
                System.out.println("[Toast] " + text);
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Each newly showing dialog is printed once, together with all its visible texts.
                if (dialog.isShowing() && !dialogs.contains(dialog)) {
                    dialogs.add(dialog);
                    System.out.println("[对话框] " + dialog.getClass().getSimpleName() + ": "
                            + texts(dialog.getWindow().getDecorView()));
                }
            }
            // Iterating over a copy lets closed dialogs be removed from the list during the loop.
            for (Dialog dialog : new ArrayList<>(dialogs)) {
                if (!dialog.isShowing()) {
                    dialogs.remove(dialog);
                    System.out.println("[对话框关闭] " + dialog.getClass().getSimpleName());
                }
            }
            Intent intent;
            // Drains every activity start recorded since the previous call.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null
                        && intent.getComponent().getClassName().equals(AgreementActivity.class.getName())) {
                    // The agreement page is built for real so that its title and the URL its web
                    // view loaded can be printed.
                    AppCompatActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
                    System.out.println("[打开页面] " + page.getSupportActionBar().getTitle() + " "
                            + shadowOf((android.webkit.WebView) page.findViewById(org.cocos2dx.farm.R.id.web)).getLastLoadedUrl());
                } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    // Permission requests arrive as started intents with this action. The
                    // requested names are printed so the user can answer allow or deny.
                    System.out.println("[权限请求] " + java.util.Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions) + " (allow / deny)");
                } else {
                    System.out.println("[打开] " + intent);
                }
            }
        }

        private Dialog topDialog() {
            // Returns the last showing dialog in ShadowDialog's list, or null when none is
            // showing.
            Dialog top = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    top = dialog;
                }
            }
            return top;
        }

        private View topRoot() {
            Dialog dialog = topDialog();
            return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        }

        private void click(String word) {
            View view = find(topRoot(), word);
            if (view == null) {
                System.out.println("? 找不到: " + word);
            } else {
                view.performClick();
            }
        }

        private View find(View view, String word) {
            // Any view that is not VISIBLE is skipped together with its children, so hidden
            // controls cannot be clicked or filled in.
            if (view.getVisibility() != View.VISIBLE) {
                return null;
            }
            // A view matches on its text, its hint or its content description. The first match in
            // depth-first order wins.
            if ((view instanceof TextView && (word.contentEquals(((TextView) view).getText())
                    || word.contentEquals(String.valueOf(((TextView) view).getHint()))))
                    || word.contentEquals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), word);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private void answerPermissions(boolean allow) {
            // The answer goes to the latest request only. An earlier unanswered request is not
            // reached.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null) {
                System.out.println("? 没有权限请求");
                return;
            }
            // Every requested permission gets the same answer. On allow, the permissions are also
            // granted to the application, so later permission checks agree with the result
            // delivered to the activity.
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }

        private static String texts(View view) {
            StringBuilder sb = new StringBuilder();
            // Only the TextView's own visibility is checked. Each text is followed by " | ", with
            // newlines turned into spaces, so "是\n否" becomes "是 否 | ".
            if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                    && ((TextView) view).getText().length() > 0) {
                sb.append(((TextView) view).getText().toString().replace('\n', ' ')).append(" | ");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    sb.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
            return sb.toString();
        }
    }
}

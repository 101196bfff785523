package com.ixvera.ExamAssist;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.ExamAssist.api.NetUrlUtils;
import com.ixvera.ExamAssist.ui.SplashActivity;
import com.ixvera.ExamAssist.utils.LoginCheckUtils;
import com.ixvera.server.ExamServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement and the app as Android would, and waits on the main looper.
 */
public final class AppRunner {
    private static ExamServer server;
    private static String baseUrl;
    private static final AtomicInteger SEQ = new AtomicInteger();

    private AppRunner() {
    }

    public static synchronized ExamServer server() {
        if (server == null) {
            server = new ExamServer();
            try {
                baseUrl = server.start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        // set on every call: a test in another graphics mode runs in another sandbox with its own server
        System.setProperty("examassist.baseurl", baseUrl);
        return server;
    }

    /** Starts the launcher activity and follows the app's own intents until the main screen. */
    public static MainActivity launch() {
        server();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (!(activity instanceof MainActivity)) {
            activity = next(activity, 5000);
        }
        return (MainActivity) activity;
    }

    /** Runs the main looper until the activity starts another one, then creates that one. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no activity started from " + from);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What Android does with a screen that has finished: pauses, stops and destroys it. */
    static void destroy(Activity activity) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
    }

    /** Idles the main looper until the condition holds, as the http client calls back on it. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views under the root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lays the view out very tall so every list row is bound, and returns the texts shown. */
    static List<String> tall(View root) {
        View content = root.getRootView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 30000);
        return texts(root);
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the window of the view at 720x1280 as the start does, writes target/NAME.png, and checks that each word is on it. */
    static void drawn(View view, String name, String... words) throws java.io.IOException {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        for (String word : words) {
            TextView shown = findText(root, word);
            int[] at = new int[2];
            if (shown != null) {
                shown.getLocationInWindow(at);
            }
            if (shown == null || shown.getWidth() == 0 || shown.getHeight() == 0 || at[0] < 0 || at[1] < 0
                    || at[0] + shown.getWidth() > 720 || at[1] + shown.getHeight() > 1280) {
                throw new AssertionError(word + " not shown on " + name + ": " + texts(root));
            }
        }
    }

    /** Taps the text as a person would: the nearest view that reacts to clicks. */
    static void click(View root, String text) {
        tall(root);
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no text " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners()) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("nothing to tap at " + text);
            }
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity clickAndNext(View root, String text) {
        click(root, text);
        return next(activityOf(root), 5000);
    }

    static Activity activityOf(View view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            view = ((ViewGroup) content).getChildAt(0);
        }
        android.content.Context context = view.getContext();
        while (!(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Posts JSON to the server's endpoint as the app does, with the user's token when given. */
    static JsonObject post(String url, String token, String json) throws Exception {
        String path = System.getProperty("examassist.baseurl") + url.substring(url.lastIndexOf('/') + 1);
        Request.Builder request = new Request.Builder().url(path).post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("user-token", token);
        }
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** Registers a new mobile through the server's endpoints as the register screen does (password abc123). */
    static String register() throws Exception {
        String mobile;
        do {
            mobile = "136" + String.format("%08d", SEQ.incrementAndGet());
        } while (server().user(mobile) != null);
        return register(mobile);
    }

    /** Registers the mobile once; returns it. */
    static String register(String mobile) throws Exception {
        if (server().user(mobile) == null) {
            JsonObject code = post(NetUrlUtils.GET_VERIFY_CODE_GET_CODE, null, "{\"mobile\":\"" + mobile + "\",\"scene\":\"register\"}");
            JsonObject reg = post(NetUrlUtils.USER_REGISTER_USER, null, "{\"mobile\":\"" + mobile + "\",\"password\":\"abc123\",\"scene\":\"register\",\"code_id\":\""
                    + code.getAsJsonObject("data").get("code_id").getAsString() + "\",\"code\":\"" + server.sentCode(mobile) + "\"}");
            if (reg.get("code").getAsInt() != 1) {
                throw new AssertionError(reg.toString());
            }
        }
        return mobile;
    }

    /** Logs in through the Mine tab's login entry; returns a new main screen. */
    static MainActivity login(String mobile) {
        MainActivity main = launch();
        tap(main.findViewById(R.id.rb_main_mine));
        waitFor(() -> main.findViewById(R.id.tv_user_name) != null
                && "登录/注册".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        tap(main.findViewById(R.id.tv_user_name));
        Activity login = next(main, 5000);
        ((EditText) login.findViewById(R.id.edt_login_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_login_pwd)).setText("abc123");
        tap(login.findViewById(R.id.btn_login_confirm));
        waitFor(LoginCheckUtils::checkUserIsLogin);
        return launch();
    }

    /** Taps a view, then lets the main looper run, where ButterKnife's click debouncer re-arms. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab of a new main screen once its options have loaded. */
    static View home() {
        MainActivity main = launch();
        View home = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ixvera.ExamAssist.frag.MainHomeFragment) {
                home = f.getView();
            }
        }
        View root = home;
        waitFor(() -> tall(root).contains("乐理"));
        return root;
    }

    /** Drags the refresh layout by dy pixels: down refreshes, up loads more. */
    static void pull(View layout, int dy) {
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** The first view of the type in the tree. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A video saved to the device's gallery: the media store lists it; returns its file. */
    static java.io.File deviceVideo(String name, String content) throws java.io.IOException {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_MOVIES);
        values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(android.provider.MediaStore.Video.Media.DURATION, 90000);
        android.content.ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        java.io.File clip;
        try (android.database.Cursor stored = resolver.query(resolver.insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
            stored.moveToFirst();
            clip = new java.io.File(stored.getString(0));
        }
        clip.getParentFile().mkdirs();
        java.nio.file.Files.write(clip.toPath(), content.getBytes("UTF-8"));
        return clip;
    }

    /** Taps the picker's cell of the video file (the media store's order is by date added). */
    static void pickVideo(android.support.v7.widget.RecyclerView list, java.io.File clip) {
        tall(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            com.ixvera.ExamAssist.utils.video.entity.LocalMedia media = ((com.ixvera.ExamAssist.adapter.LocalVideoAdapter) list.getAdapter()).getItem(i);
            if (clip.getPath().equals(media.getPath())) {
                tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_video_pic));
                return;
            }
        }
        throw new AssertionError("no video " + clip);
    }

    /** Runs the picker screen that the activity started (queue its result with PictureSelector.setNextResult) and hands the result back. */
    @SuppressWarnings("unchecked")
    static void picked(Activity activity) throws ClassNotFoundException {
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // a login left a start of the main screen queued before the picker
        while (pick.getComponent().getClassName().equals(MainActivity.class.getName())) {
            pick = shadowOf(activity).getNextStartedActivity();
        }
        Activity picker = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(pick.getComponent().getClassName()), pick).setup().get();
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A small picture file as the picker hands it back. */
    static com.luck.picture.lib.entity.LocalMedia image() throws java.io.IOException {
        java.io.File file = java.io.File.createTempFile("picked", ".png");
        java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return new com.luck.picture.lib.entity.LocalMedia(file.getPath(), "image/png");
    }

    /** Taps the opener, then picks a picture in the picker screen it starts. */
    static void pickImage(Activity activity, View opener) throws Exception {
        com.luck.picture.lib.PictureSelector.setNextResult(java.util.Collections.singletonList(image()));
        tap(opener);
        picked(activity);
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The list's row that shows the text. */
    static View row(android.support.v7.widget.RecyclerView list, String text) {
        tall(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Sets the pay password 123456 as the pay password screen does: a code for the mobile, then the password. */
    static void setPayPassword(String mobile) throws Exception {
        JsonObject code = post(NetUrlUtils.GET_VERIFY_CODE_GET_CODE, null, "{\"mobile\":\"" + mobile + "\",\"scene\":\"forget\"}");
        JsonObject reply = post(NetUrlUtils.USER_SET_PAY_PASSWORD, MusicPalaceApplication.mPreferenceProvider.getToken(), "{\"mobile\":\"" + mobile
                + "\",\"password\":\"123456\",\"scene\":\"forget\",\"code_id\":\"" + code.getAsJsonObject("data").get("code_id").getAsString()
                + "\",\"code\":\"" + server().sentCode(mobile) + "\"}");
        if (reply.get("code").getAsInt() != 1) {
            throw new AssertionError(reply.toString());
        }
    }

    /** A class as the back office would hold it: the admin and the members by mobile. */
    static int classOf(String title, String admin, String... members) {
        JsonArray classes = server().table("classes");
        int id = 1;
        for (JsonElement c : classes) {
            id = Math.max(id, c.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("title", title);
        c.addProperty("image", "");
        c.addProperty("admin", server().user(admin).get("id").getAsInt());
        c.addProperty("jiguangid", 900000L + id);
        JsonArray list = new JsonArray();
        for (String m : concat(admin, members)) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", server().user(m).get("id").getAsInt());
            row.addProperty("class_name", "");
            list.add(row);
        }
        c.add("members", list);
        c.add("tops", new JsonArray());
        classes.add(c);
        return id;
    }

    private static String[] concat(String first, String[] rest) {
        String[] all = new String[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }
}

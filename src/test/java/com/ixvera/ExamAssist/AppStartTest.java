/*
 * Robolectric checks of app start-up: the launcher reaches the main screen with its six-tab bar on
 * home, an uncaught worker-thread exception is recorded both as a file in the error directory and
 * as one ErrorMsg row, and a recreated main screen shows only the content of the tab tapped
 * afterwards.
 */
package com.ixvera.ExamAssist;

import android.widget.RadioGroup;

import com.ixvera.ExamAssist.bean.ErrorMsg;
import com.ixvera.ExamAssist.config.SystemDir;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesMainScreenWithItsTabBar() {
        MainActivity main = AppRunner.launch();
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        // The tab bar has six children, and home is the one checked at start.
        assertEquals(6, tabs.getChildCount());
        assertEquals(R.id.rb_main_home, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void uncaughtErrorIsWrittenToTheErrorLog() throws Exception {
        // The exception escapes run() uncaught, so the application's default handler gets it on
        // this worker thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom in a worker");
            }
        });
        thread.start();
        // join returns only after the thread has ended, and that happens after the uncaught
        // handler returns, so the file and row already exist when they are read below.
        thread.join();

        File[] files = new File(SystemDir.DIR_ERROR_MSG).listFiles();
        boolean written = false;
        for (File file : files) {
            // The or-assignment means a single file holding the message is enough, whatever else
            // the directory holds.
            written |= new String(Files.readAllBytes(file.toPath())).contains("boom in a worker");
        }
        assertTrue(written);
        List<ErrorMsg> rows = ((MusicPalaceApplication) RuntimeEnvironment.getApplication())
                .getDaoSession().getErrorMsgDao().loadAll();
        // Exactly one row is expected because Robolectric gives each test a fresh application and
        // database.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getMsg().contains("boom in a worker"));
    }

    /** The main screen recreated on the Mine tab (as on rotation) shows the home tab alone once it is tapped. */
    @Test
    public void aRecreatedMainScreenShowsOnlyTheChosenTab() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, AppRunner.launch().getIntent()).setup();
        AppRunner.tap(controller.get().findViewById(R.id.rb_main_mine));
        // The login entry text marks the Mine page, so its presence shows Mine's content is loaded
        // before the recreation.
        AppRunner.waitFor(() -> AppRunner.texts(controller.get().findViewById(R.id.fl_main_content)).contains("登录/注册"));
        controller.recreate();
        MainActivity main = controller.get();
        AppRunner.tap(main.findViewById(R.id.rb_main_home));
        List<String> shown = AppRunner.texts(main.findViewById(R.id.fl_main_content));
        // The failure message carries every shown text, so a leftover page is visible in the
        // report.
        assertFalse(shown.toString(), shown.contains("登录/注册"));
    }
}

package com.ixvera.ExamAssist;

import android.widget.RadioGroup;

import com.ixvera.ExamAssist.bean.ErrorMsg;
import com.ixvera.ExamAssist.config.SystemDir;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesMainScreenWithItsTabBar() {
        MainActivity main = AppRunner.launch();
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        assertEquals(6, tabs.getChildCount());
        assertEquals(R.id.rb_main_home, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void uncaughtErrorIsWrittenToTheErrorLog() throws Exception {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom in a worker");
            }
        });
        thread.start();
        thread.join();

        File[] files = new File(SystemDir.DIR_ERROR_MSG).listFiles();
        boolean written = false;
        for (File file : files) {
            written |= new String(Files.readAllBytes(file.toPath())).contains("boom in a worker");
        }
        assertTrue(written);
        List<ErrorMsg> rows = ((MusicPalaceApplication) RuntimeEnvironment.getApplication())
                .getDaoSession().getErrorMsgDao().loadAll();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getMsg().contains("boom in a worker"));
    }
}

/*
 * Application startup creates the shared preference provider and a greenDAO session on
 * music_palace.db, then installs a crash handler. Static accessors expose these to the rest of the
 * app. Anything using getInstance or getWidth relies on onCreate having already run.
 */
package com.ixvera.ExamAssist;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvera.ExamAssist.bean.ErrorMsg;
import com.ixvera.ExamAssist.cerror.ErrorWriteFieTool;
import com.ixvera.ExamAssist.db.DaoMaster;
import com.ixvera.ExamAssist.db.DaoSession;
import com.ixvera.commoncore.utils.PreferenceProvider;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Function: 应用入口，偏好存储、错误日志
 */
public class MusicPalaceApplication extends Application {
    public static PreferenceProvider mPreferenceProvider;
    private static MusicPalaceApplication instance;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mPreferenceProvider = new PreferenceProvider(this);
        // The writable database opens during launch on the main thread. The one session is shared
        // through getDaoSession.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "music_palace.db").getWritableDb()).newSession();
        initErrorHandler();
    }

    /**
     * 未捕获的异常写入错误文件与数据库，再交给原来的处理者
     */
    private void initErrorHandler() {
        // Saved before being replaced, so a crash can still reach the previous handler afterwards.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                String msg = writer.toString();
                // Logging failures are caught so that the chaining to the previous handler below
                // still happens.
                try {
                    ErrorWriteFieTool.writeToFile(msg);
                    mDaoSession.getErrorMsgDao().insert(new ErrorMsg(null, msg, System.currentTimeMillis()));
                } catch (Exception ex) {
                    Log.e("MusicPalaceApplication", "error log", ex);
                }
                if (defaultHandler != null) {
                    // Passing the crash on keeps the previous handler's behaviour after logging.
                    // Without a previous handler, nothing more is done here.
                    defaultHandler.uncaughtException(t, e);
                }
            }
        });
    }

    public static MusicPalaceApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public static int getWidth() {
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an Activity requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

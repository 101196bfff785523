/*
 * Stand-in for the bigkoo pickerview library's TimePickerView; written from its callers in this app.
 * A DatePicker (and a TimePicker when hours or minutes are asked for) in an AlertDialog.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder b;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        // 年、月、日、时、分、秒
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder builder) {
        b = builder;
    }

    public void show() {
        LinearLayout box = new LinearLayout(b.context);
        box.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(b.context);
        if (b.startDate != null) {
            datePicker.setMinDate(b.startDate.getTimeInMillis());
        }
        if (b.endDate != null) {
            datePicker.setMaxDate(b.endDate.getTimeInMillis());
        }
        box.addView(datePicker);
        final TimePicker timePicker = new TimePicker(b.context);
        // Only the hour and minute flags are read here. The date pickers always show and seconds
        // stay zero, whereas the library's setType shows or hides each of its six wheels.
        final boolean withTime = b.type[3] || b.type[4];
        if (withTime) {
            box.addView(timePicker);
        }
        new AlertDialog.Builder(b.context)
                .setView(box)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            withTime ? timePicker.getHour() : 0, withTime ? timePicker.getMinute() : 0);
                    b.listener.onTimeSelect(c.getTime(), null);
                })
                .show();
    }
}

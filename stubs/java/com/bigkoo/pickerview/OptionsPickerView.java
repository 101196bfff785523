/*
 * Stand-in for the bigkoo pickerview library's OptionsPickerView; written from its callers in this app.
 * One NumberPicker per option list in an AlertDialog; OK reports the indexes and the view passed to show.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final List<List<T>> options = new ArrayList<>();

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(context, listener);
        }
    }

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        options.clear();
        // Stops at the first null or empty list, so a null second list also drops the third; the
        // library instead hides only each wheel whose own list is null.
        for (List<T> items : new List[]{options1Items, options2Items, options3Items}) {
            if (items == null || items.isEmpty()) {
                break;
            }
            options.add(items);
        }
    }

    public void show(final View v) {
        LinearLayout row = new LinearLayout(context);
        final List<NumberPicker> pickers = new ArrayList<>();
        for (List<T> items : options) {
            String[] values = new String[items.size()];
            for (int i = 0; i < values.length; i++) {
                // Each label is String.valueOf of its item, whereas the library's wheels show
                // getPickerViewText() for items that implement its IPickerViewData.
                values[i] = String.valueOf(items.get(i));
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
            picker.setWrapSelectorWheel(false);
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers.add(picker);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(row).setNegativeButton("取消", null);
        // 没有选项时无可选，只能取消
        if (!pickers.isEmpty()) {
            builder.setPositiveButton("确定", (d, which) -> {
                int[] index = new int[3];
                for (int i = 0; i < pickers.size(); i++) {
                    index[i] = pickers.get(i).getValue();
                }
                if (listener != null) {
                    listener.onOptionsSelect(index[0], index[1], index[2], v);
                }
            });
        }
        builder.show();
    }
}

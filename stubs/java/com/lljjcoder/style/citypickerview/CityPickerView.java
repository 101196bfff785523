/*
 * Stand-in for the lljjcoder city picker's CityPickerView; written from its callers in this app.
 * Linked province/city(/district) NumberPickers in an AlertDialog over a small built-in list.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.Arrays;

/**
 * Only six provinces can be picked, taken from the built-in DATA table, unlike the lljjcoder
 * picker, which offers the provinces, cities and districts of the whole country from its own data.
 */
public class CityPickerView {
    // 省|市:区,区;市:区,区
    private static final String[] DATA = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区",
            "上海市|上海市:黄浦区,徐汇区,静安区,浦东新区",
            "江苏省|南京市:玄武区,秦淮区,鼓楼区,江宁区;苏州市:姑苏区,吴中区,相城区;无锡市:梁溪区,滨湖区,新吴区",
            "浙江省|杭州市:上城区,西湖区,滨江区;宁波市:海曙区,江北区,鄞州区",
            "广东省|广州市:越秀区,天河区,海珠区;深圳市:福田区,罗湖区,南山区",
            "山东省|济南市:历下区,市中区,槐荫区;青岛市:市南区,市北区,黄岛区"
    };

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final CityConfig c = config != null ? config : new CityConfig.Builder().build();
        final NumberPicker proPicker = new NumberPicker(context);
        final NumberPicker cityPicker = new NumberPicker(context);
        final NumberPicker disPicker = new NumberPicker(context);
        LinearLayout row = new LinearLayout(context);
        row.addView(proPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(cityPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (c.wheelType == CityConfig.WheelType.PRO_CITY_DIS) {
            row.addView(disPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(proPicker, provinces(), c.province, c.provinceCyclic);
        fill(cityPicker, cities(proPicker.getValue()), c.city, c.cityCyclic);
        fill(disPicker, districts(proPicker.getValue(), cityPicker.getValue()), c.district, c.districtCyclic);
        proPicker.setOnValueChangedListener((p, oldVal, newVal) -> {
            fill(cityPicker, cities(newVal), null, c.cityCyclic);
            fill(disPicker, districts(newVal, 0), null, c.districtCyclic);
        });
        cityPicker.setOnValueChangedListener((p, oldVal, newVal) ->
                fill(disPicker, districts(proPicker.getValue(), newVal), null, c.districtCyclic));
        new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener == null) {
                        return;
                    }
                    ProvinceBean province = new ProvinceBean();
                    province.setName(proPicker.getDisplayedValues()[proPicker.getValue()]);
                    CityBean city = new CityBean();
                    city.setName(cityPicker.getDisplayedValues()[cityPicker.getValue()]);
                    DistrictBean district = new DistrictBean();
                    district.setName(disPicker.getDisplayedValues()[disPicker.getValue()]);
                    listener.onSelected(province, city, district);
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private static String[] provinces() {
        String[] names = new String[DATA.length];
        for (int i = 0; i < DATA.length; i++) {
            names[i] = DATA[i].split("\\|")[0];
        }
        return names;
    }

    private static String[] cityEntries(int pro) {
        return DATA[pro].split("\\|")[1].split(";");
    }

    private static String[] cities(int pro) {
        String[] entries = cityEntries(pro);
        for (int i = 0; i < entries.length; i++) {
            entries[i] = entries[i].split(":")[0];
        }
        return entries;
    }

    private static String[] districts(int pro, int city) {
        return cityEntries(pro)[city].split(":")[1].split(",");
    }

    private static void fill(NumberPicker picker, String[] values, String selected, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        int index = Arrays.asList(values).indexOf(selected);
        picker.setValue(Math.max(index, 0));
        picker.setWrapSelectorWheel(cyclic);
    }
}

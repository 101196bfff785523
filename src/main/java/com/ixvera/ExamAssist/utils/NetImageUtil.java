/*
 * Supplies lists of mipmap resource IDs taken in order from a fixed table of twelve icons.
 */
package com.ixvera.ExamAssist.utils;

import com.ixvera.ExamAssist.R;

import java.util.ArrayList;
import java.util.List;

public class NetImageUtil {

    private static Integer[] gridPicArray = new Integer[]{
            R.mipmap.tingyin,
            R.mipmap.yueli,
            R.mipmap.shichang,
            R.mipmap.changshi,
            R.mipmap.shengyue,
            R.mipmap.qiyue,
            R.mipmap.taoti,
            R.mipmap.shijuan,
            R.mipmap.tarining_center,
            R.mipmap.ic_live_icon,
            R.mipmap.ic_about_lianjie,
            R.mipmap.ic_geda_mingxiao
    };

    /**
     * Index i % 12 wraps the table, so count 14 gives entries 0 to 11 and then 0 and 1; a count of
     * 0 or less gives an empty list.
     */
    public static List<Integer> getUrls(int count) {
        List<Integer> urlList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            urlList.add(gridPicArray[i % gridPicArray.length]);
        }
        return urlList;
    }
}

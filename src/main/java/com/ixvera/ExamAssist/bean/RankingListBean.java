/*
 * Pairs an int is_svip, 0 until set, with a list of RankingScoringListBean; getList() hands back
 * the stored reference itself, or null if it was never set.
 */
package com.ixvera.ExamAssist.bean;

import java.util.List;

public class RankingListBean {

    private int is_svip;
    private List<RankingScoringListBean> list;

    public int getIs_svip() {
        return is_svip;
    }

    public void setIs_svip(int is_svip) {
        this.is_svip = is_svip;
    }

    public List<RankingScoringListBean> getList() {
        return list;
    }

    public void setList(List<RankingScoringListBean> list) {
        this.list = list;
    }
}

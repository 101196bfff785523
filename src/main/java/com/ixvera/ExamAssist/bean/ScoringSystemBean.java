package com.ixvera.ExamAssist.bean;

import java.util.List;

/**
 * Response wrapper whose data field lists scoring system entries.
 */
public class ScoringSystemBean {

    private List<ScoringSystemListBean> data;

    public List<ScoringSystemListBean> getData() {
        return data;
    }
}

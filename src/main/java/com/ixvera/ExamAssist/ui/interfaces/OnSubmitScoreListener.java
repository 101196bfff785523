package com.ixvera.ExamAssist.ui.interfaces;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.ExamAssist.bean.ScoringSystemListBean;
import com.ixvera.ExamAssist.second.myclass.bean.ExamScoringBean;

/**
 * Two overloads with the same view arguments, one per bean type, so callers pick by the bean they
 * hold; requestCode tells the receiver which request the result belongs to.
 */
public interface OnSubmitScoreListener {
  void submitScotr(ExamScoringBean bean, EditText scrollLay_score, EditText rlly_size, TextView
          tv_average_score, TextView tv_highest_score, int position, String totalScore, int requestCode);
  void submitScotr(ScoringSystemListBean bean, EditText scrollLay_score, EditText rlly_size, TextView
          tv_average_score, TextView tv_highest_score, int position, String totalScore, int requestCode);
}

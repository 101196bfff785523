package com.ixvera.ExamAssist.ui.interfaces;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.ExamAssist.bean.ScoringSystemListBean;
import com.ixvera.ExamAssist.second.myclass.bean.ExamScoringBean;

/**
 * Two overloads with the same view arguments, one per bean type, so callers pick by the bean they
 * hold; position is the scored row's position in the adapter.
 */
public interface OnSubmitScoreListener {
  void submitScotr(ExamScoringBean bean, EditText edScore, EditText edComment, TextView
          tvActualScore, TextView tvSubmit, int baiScore, String remark, int position);
  void submitScotr(ScoringSystemListBean bean, EditText edScore, EditText edComment, TextView
          tvActualScore, TextView tvSubmit, int baiScore, String remark, int position);
}

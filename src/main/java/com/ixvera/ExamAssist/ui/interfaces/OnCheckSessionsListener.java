package com.ixvera.ExamAssist.ui.interfaces;

/**
 * Callback for picking a session; postion and itemId identify the chosen row.
 */
public interface OnCheckSessionsListener {
  void seleterSessions(int postion, String itemId);
}

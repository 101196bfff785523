package com.ixvera.ExamAssist.ui.interfaces;

/**
 * Callback for picking a session; sessionId and title identify the chosen row.
 */
public interface OnCheckSessionsListener {
  void seleterSessions(int sessionId, String title);
}

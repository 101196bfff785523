/*
 * Full-screen transparent popup offering two ways to get a photo. Either row dismisses the popup
 * and opens PublicCircleActivity with the string extra "type", "1" for the camera row or "2" for
 * the album row, so the capture or selection itself happens in that activity. init runs from the
 * constructor: it inflates pop_select_photo, wires both rows and sets the window properties. The
 * caller still has to show the popup.
 */
package com.ixvera.ExamAssist.pop;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.ui.PublicCircleActivity;

public class SelectPhotoPopupWindow extends PopupWindow {

	private RelativeLayout  rlCamera,rlSelect;

	private Activity mContext;
	private View view;


	public SelectPhotoPopupWindow(Activity context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.pop_select_photo, null);

		rlCamera = (RelativeLayout) view.findViewById(R.id.rl_camera);
		rlSelect = (RelativeLayout) view.findViewById(R.id.rl_select);

			rlCamera.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//相机拍摄照片
					dismiss();
					Intent intent = new Intent(mContext,PublicCircleActivity.class);
					intent.putExtra("type","1");
					mContext.startActivity(intent);
				}
			});
		rlSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//从相册选择
				dismiss();
				Intent intent = new Intent(mContext,PublicCircleActivity.class);
				intent.putExtra("type","2");
				mContext.startActivity(intent);

			}
		});


		/* 设置弹出窗体的View */
		this.setContentView(view);
		/* 设置弹出窗体的宽 */
		this.setWidth(LayoutParams.MATCH_PARENT);
		/* 设置弹出窗体的高 */
		this.setHeight(LayoutParams.MATCH_PARENT);
		/* 设置弹出窗体可点击 */
		this.setFocusable(true);
		/* 实例化一个ColorDrawable颜色为透明 */
		ColorDrawable dw = new ColorDrawable(0x00000000);
		/* 设置弹出窗体的背景 */
		this.setBackgroundDrawable(dw);

		/* view添加OnTouchListener监听判断获取触屏位置 如果在选择框外面则销毁弹出框 */
		view.setOnTouchListener(new View.OnTouchListener() {

			// Compares the touch's y against ll_pop's getTop and getBottom and acts only on
			// ACTION_UP, checking only the vertical position. For example, with ll_pop spanning
			// 800 to 1200, a release at y 500 dismisses the popup and a release at 900 does not.
			public boolean onTouch(View v, MotionEvent event) {

				int height = view.findViewById(R.id.ll_pop).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height||y>view.findViewById(R.id.ll_pop).getBottom()) {
						dismiss();
					}
				}
				// Returning true claims the gesture from ACTION_DOWN onward, which is what lets
				// the listener receive the later ACTION_UP.
				return true;
			}
		});


	}

}

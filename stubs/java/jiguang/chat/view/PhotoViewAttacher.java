// Stands in for the jiguang.chat UI module of the JMessage chat service (a small replacement).
package jiguang.chat.view;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 让 ImageView 里的图片居中铺满，单击回报点击位置，长按转给长按监听，可缩放时双击放大或还原。
 */
public class PhotoViewAttacher {
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView mImageView;
    private final boolean mZoomable;
    private boolean mZoomed;
    private OnViewTapListener mTapListener;
    private View.OnLongClickListener mLongClickListener;

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView, boolean zoomable, Context context) {
        mImageView = imageView;
        mZoomable = zoomable;
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTapListener != null) {
                    mTapListener.onViewTap(mImageView, e.getX(), e.getY());
                }
                return true;
            }

            // Double tap switches between fit-centre and a single 2x zoom about the tap point,
            // whereas PhotoView's attacher also zooms by pinch, pans and steps through several
            // scales.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mZoomable && mZoomed) {
                    update();
                } else if (mZoomable) {
                    Matrix matrix = new Matrix(mImageView.getImageMatrix());
                    matrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                    mImageView.setScaleType(ImageView.ScaleType.MATRIX);
                    mImageView.setImageMatrix(matrix);
                    mZoomed = true;
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
        mImageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        update();
    }

    // 图片换了之后还原缩放，按新尺寸居中
    public void update() {
        mZoomed = false;
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }
}

// Stand-in for the oom piano keyboard library (not served): a working 88-key keyboard view. It
// shows keyCount white keys at a time starting from a movable first white key, draws the note
// names, plays the touched key through SoundPlayUtils and reports it to the KeyListener.
package tech.oom.library.keyBoard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import tech.oom.library.sound.SoundPlayUtils;

public class PianoKeyBoard extends View {
    private static final int WHITE_KEYS = 52;

    public interface KeyListener {
        void onKeyPressed(Key key);

        void onKeyUp(Key key);

        void currentFirstKeyPosition(int position);
    }

    private final Key[] mKeys = new Key[88];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mKeyCount = 10;
    private int mFirstWhite;
    private Key mPressedKey;
    private KeyListener mListener;

    public PianoKeyBoard(Context context) {
        this(context, null);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < mKeys.length; i++) {
            mKeys[i] = new Key(i);
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setKeyListener(KeyListener listener) {
        mListener = listener;
    }

    /** 一屏显示的白键数 */
    public void setKeyCount(int keyCount) {
        mKeyCount = Math.max(1, Math.min(WHITE_KEYS, keyCount));
        moveToPosition(mFirstWhite);
        invalidate();
    }

    public void setPronuncTextDimension(float px) {
        mTextPaint.setTextSize(px);
        invalidate();
    }

    /** 第一个可见白键的最大位置 */
    public int getMaxMovePosition() {
        return WHITE_KEYS - mKeyCount;
    }

    public void moveToPosition(int position) {
        position = Math.max(0, Math.min(getMaxMovePosition(), position));
        if (position == mFirstWhite) {
            return;
        }
        mFirstWhite = position;
        invalidate();
        if (mListener != null) {
            mListener.currentFirstKeyPosition(position);
        }
    }

    public void showPrevious() {
        moveToPosition(mFirstWhite - mKeyCount);
    }

    public void showNext() {
        moveToPosition(mFirstWhite + mKeyCount);
    }

    private void layoutKeys() {
        float w = (float) getWidth() / mKeyCount;
        float h = getHeight();
        int white = 0;
        for (Key key : mKeys) {
            float x = (white - mFirstWhite) * w;
            if (key.black) {
                key.rect.set(x - w * 0.3f, 0, x + w * 0.3f, h * 0.6f);
            } else {
                key.rect.set(x, 0, x + w, h);
                white++;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutKeys();
        for (Key key : mKeys) {
            if (!key.black) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(key == mPressedKey ? Color.LTGRAY : Color.WHITE);
                canvas.drawRect(key.rect, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.BLACK);
                canvas.drawRect(key.rect, mPaint);
                canvas.drawText(key.toString(), key.rect.centerX(), key.rect.bottom - mTextPaint.getTextSize(), mTextPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        for (Key key : mKeys) {
            if (key.black) {
                mPaint.setColor(key == mPressedKey ? Color.DKGRAY : Color.BLACK);
                canvas.drawRect(key.rect, mPaint);
            }
        }
    }

    private Key keyAt(float x, float y) {
        layoutKeys();
        for (Key key : mKeys) {
            if (key.black && key.rect.contains(x, y)) {
                return key;
            }
        }
        for (Key key : mKeys) {
            if (!key.black && key.rect.contains(x, y)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressedKey = keyAt(event.getX(), event.getY());
                if (mPressedKey != null) {
                    SoundPlayUtils.play(mPressedKey.index);
                    if (mListener != null) {
                        mListener.onKeyPressed(mPressedKey);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedKey != null) {
                    Key key = mPressedKey;
                    mPressedKey = null;
                    if (mListener != null) {
                        mListener.onKeyUp(key);
                    }
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }
}

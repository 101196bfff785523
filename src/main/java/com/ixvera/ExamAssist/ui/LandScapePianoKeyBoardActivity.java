/*
 * Shows a landscape piano keyboard and keeps a SeekBar and the keyboard's scroll position in step
 * both ways. The number of visible keys is chosen from the device's physical screen size. Dragging
 * the bar moves the keyboard through moveToPosition, and the keyboard reports its first visible
 * key through the listener, which rewrites the bar's max and progress. The side panels page the
 * keyboard and the back icon closes the screen.
 */
package com.ixvera.ExamAssist.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.ExamAssist.BaseActivity;
import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.LogUtils;

import tech.oom.library.keyBoard.Key;
import tech.oom.library.keyBoard.PianoKeyBoard;
import tech.oom.library.sound.SoundPlayUtils;

public class LandScapePianoKeyBoardActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_wenzi)
    ImageView ivWenzi;
    @BindView(R.id.rlyt_left)
    RelativeLayout rlytLeft;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.rlyt_right)
    RelativeLayout rlytRight;
    @BindView(R.id.keyboard)
    PianoKeyBoard keyboard;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LandScapePianoKeyBoardActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_land_scape_pianokeyboard;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_d90627;
    }

    @Override
    protected boolean needFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initData() {
        double size = DensityUtil.getPhysicsScreenSize(mContext);
        LogUtils.e("aaaaaaa", DensityUtil.getPhysicsScreenSize(mContext) + "");
        // Size bands: 6 or more shows 15 keys, 4.5 up to 6 shows 12, and anything smaller shows
        // 10, so a size of 5.0 gets 12 keys. The bar's progress is set to the same count before
        // its max is replaced further down.
        if (size >= 6) {
            keyboard.setKeyCount(15);
            seekBar.setProgress(15);
        } else if (size >= 4.5 && size < 6) {
            keyboard.setKeyCount(12);
            seekBar.setProgress(12);
        } else {
            keyboard.setKeyCount(10);
            seekBar.setProgress(10);

        }


        // Sound playback is set up here, and the volume keys are tied to the music stream so they
        // change the keyboard's loudness.
        SoundPlayUtils.init(this);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int moveMax = keyboard.getMaxMovePosition();
                // During a drag the max is 20 times the move range, so progress is scaled back
                // down: with a range of 40 and a max of 800, progress 400 moves to position 20.
                // When the max is not above the range, progress is used as is, so the division
                // only runs with a positive max.
                keyboard.moveToPosition(seekBar.getMax() > moveMax ? i * moveMax / seekBar.getMax() : i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Gives the drag 20 bar steps per keyboard position; currentFirstKeyPosition later
                // restores the plain range.
                seekBar.setMax(keyboard.getMaxMovePosition() * 20);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        keyboard.setKeyListener(listener);
        final int max = keyboard.getMaxMovePosition();
        seekBar.setMax(max);
        // The first move is queued on the keyboard view rather than made at once, and it uses the
        // range read before the post.
        keyboard.post(new Runnable() {
            @Override
            public void run() {
                keyboard.moveToPosition(max / 2 + 10);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rlyt_left, R.id.rlyt_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlyt_left:
                keyboard.showPrevious();
                // Converts 12 sp to pixels for the pronunciation text; only the left panel sets
                // this size.
                float dimension = getResources().getDisplayMetrics().scaledDensity * 12;
                keyboard.setPronuncTextDimension(dimension);
                break;
            case R.id.rlyt_right:
                keyboard.showNext();
                break;
            default:
                break;
        }
    }

    PianoKeyBoard.KeyListener listener = new PianoKeyBoard.KeyListener() {
        @Override
        public void onKeyUp(Key key) {
        }

        @Override
        public void onKeyPressed(Key key) {
        }

        @Override
        public void currentFirstKeyPosition(int first) {
            // Puts the max back to the plain move range, which undoes the twenty-fold drag range,
            // and shows the first visible key as the progress.
            seekBar.setMax(keyboard.getMaxMovePosition());
            seekBar.setProgress(first);
        }
    };


}

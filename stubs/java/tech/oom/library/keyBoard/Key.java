// Stand-in for the oom piano keyboard library (not served): one key of the 88-key keyboard,
// A0 (index 0) to C8 (index 87).
package tech.oom.library.keyBoard;

import android.graphics.RectF;

public class Key {
    private static final String[] NAMES = {"A", "A#", "B", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#"};

    final int index;
    final boolean black;
    final RectF rect = new RectF();

    Key(int index) {
        this.index = index;
        this.black = NAMES[index % 12].length() == 2;
    }

    /** 音名，如 C4 */
    @Override
    public String toString() {
        return NAMES[index % 12] + (index + 9) / 12;
    }
}

/*
 * Breaks text into runs without tab handling. Each advance adds one run from the segment start at
 * x offset 0, ending just past the next line separator, or earlier at the word break when width is
 * limited. The fit index comes from LineBreaker's plain character hit test.
 */
package com.belvovio.signature.internal.linebreak;

import com.belvovio.signature.internal.text.layout2.LineState;
import com.belvovio.signature.internal.text.layout2.TextBlockLayout;

public class CharWrapLineBreaker extends LineBreaker {
    public CharWrapLineBreaker(TextBlockLayout metrics, LineState state) {
        super(metrics, state);
    }

    @Override
    public void advance() {
        int newLinePos = this.text.text.indexOf(this.text.lineSeparator, this.text.segmentStart);
        if (isUnlimitedWidth()) {
            this.text.position = newLinePos == -1 ? this.text.text.length() : newLinePos + 1;
            this.text.addRun(this.text.segmentStart, this.text.position, 0.0f);
        } else {
            int breakPos = findWordBreak(this.text);
            if (newLinePos == -1) {
                this.text.position = breakPos;
            } else {
                // A word break landing exactly on the separator index still takes newLinePos + 1,
                // so position moves one past the separator's index.
                this.text.position = breakPos < newLinePos ? breakPos : newLinePos + 1;
            }
            this.text.addRun(this.text.segmentStart, this.text.position, 0.0f);
        }
    }

    @Override
    protected int findFitIndex(LineState state) {
        return super.fitCharIndex(state);
    }
}

/*
 * Breaks lines at separators and, when wrapping applies, at word boundaries, adding one run per
 * advance at offset 0 with no tab handling. position always moves past the next separator or to
 * the end of the text, while the run itself may end earlier at the word break.
 */
package com.belvovio.signature.internal.linebreak;

import com.belvovio.signature.internal.text.layout2.LineState;
import com.belvovio.signature.internal.text.layout2.TextBlockLayout;

public class SimpleLineBreaker extends LineBreaker {

    public SimpleLineBreaker(TextBlockLayout metrics, LineState state) {
        super(metrics, state);
    }

    @Override
    public void advance() {
        int newLinePos = this.text.text.indexOf(this.text.lineSeparator, this.text.segmentStart);
        this.text.position = newLinePos == -1 ? this.text.text.length() : newLinePos + 1;
        if (hasNoWrapRule() || isUnlimitedWidth()) {
            this.text.addRun(this.text.segmentStart, this.text.position, 0.0f);
        } else {
            int p = findWordBreak(this.text);
            // The word break is capped at the line end, so a run never extends past the separator.
            p = Math.min(p, this.text.position);
            this.text.addRun(this.text.segmentStart, p, 0.0f);
        }
    }

    @Override
    protected int findFitIndex(LineState state) {
        return super.fitCharIndex(state);
    }
}

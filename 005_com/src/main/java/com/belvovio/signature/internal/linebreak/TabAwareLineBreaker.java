/*
 * Adds tab stops to SimpleLineBreaker. A line whose next tab lies beyond its separator is handed
 * to the parent. Otherwise position moves past the separator, and layoutUpTo splits the line into
 * runs placed at tab stops, ending at the fitWordsWithTabs word break when wrapping applies.
 */
package com.belvovio.signature.internal.linebreak;

import com.belvovio.signature.internal.text.layout2.LineState;
import com.belvovio.signature.internal.text.layout2.TextBlockLayout;

public class TabAwareLineBreaker extends SimpleLineBreaker {
    public TabAwareLineBreaker(TextBlockLayout metrics, LineState state) {
        super(metrics, state);
    }

    @Override
    public void advance() {
        int newLinePos = this.text.text.indexOf(this.text.lineSeparator, this.text.segmentStart);
        int lineEnd = newLinePos == -1 ? this.text.text.length() : newLinePos;
        int nextTab = this.text.text.indexOf("\t", this.text.segmentStart);
        // A nextTab of -1, meaning no tab remains, is not greater than lineEnd, so text without
        // tabs also takes the layoutUpTo path.
        if (nextTab > lineEnd) {
            super.advance();
        } else {
            this.text.position = Math.min(lineEnd + 1, this.text.text.length());
            if (hasNoWrapRule() || isUnlimitedWidth()) {
                layoutUpTo(this.text.position);
            } else {
                int p = findWordBreak(this.text);
                p = Math.min(p, this.text.position);
                layoutUpTo(p);
            }
        }
    }

    @Override
    protected int findFitIndex(LineState state) {
        return super.fitWordsWithTabs(state);
    }
}

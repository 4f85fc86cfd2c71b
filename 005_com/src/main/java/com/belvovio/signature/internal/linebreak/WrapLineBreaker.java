/*
 * Tab-aware form of CharWrapLineBreaker. Lines whose next tab lies beyond the separator use the
 * parent's logic; otherwise layoutUpTo places tab-separated runs, ending at the separator or, when
 * width is limited, at the word break from fitWordsWithTabs. Here position follows the word break
 * itself.
 */
package com.belvovio.signature.internal.linebreak;

import com.belvovio.signature.internal.text.layout2.LineState;
import com.belvovio.signature.internal.text.layout2.TextBlockLayout;

public class WrapLineBreaker extends CharWrapLineBreaker {

    public WrapLineBreaker(TextBlockLayout metrics, LineState state) {
        super(metrics, state);
    }

    @Override
    public void advance() {
        int lineSepPos = this.text.text.indexOf(this.text.lineSeparator, this.text.segmentStart);
        lineSepPos = lineSepPos == -1 ? this.text.text.length() : lineSepPos;
        int nextTab = this.text.text.indexOf("\t", this.text.segmentStart);
        // A nextTab of -1 fails this test, so text without any tab goes through layoutUpTo.
        if (nextTab > lineSepPos) {
            super.advance();
        } else if (isUnlimitedWidth()) {
            this.text.position = Math.min(lineSepPos + 1, this.text.text.length());
            layoutUpTo(this.text.position);
        } else {
            int p = findWordBreak(this.text);
            this.text.position = Math.min(p, lineSepPos + 1);
            // The cap keeps position within the text when no separator follows and lineSepPos + 1
            // would pass the end.
            this.text.position = Math.min(this.text.position, this.text.text.length());
            layoutUpTo(this.text.position);
        }
    }

    @Override
    protected int findFitIndex(LineState state) {
        return super.fitWordsWithTabs(state);
    }
}

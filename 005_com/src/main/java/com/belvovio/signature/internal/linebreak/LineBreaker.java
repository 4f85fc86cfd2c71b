/*
 * Base for line breakers that step through a shared LineState. Each subclass implements advance,
 * which finds a fit index through findFitIndex, pulls it back to a word boundary with
 * findWordBreak, and adds runs to the state. fitCharIndex hit-tests from the segment start, while
 * fitWordsWithTabs and layoutUpTo walk tab-separated pieces and snap each one to stops from
 * tabStopPosition. maxWidth is computed once in the constructor. A startMargin of zero, NaN,
 * infinity or Integer.MAX_VALUE means unlimited width.
 */
package com.belvovio.signature.internal.linebreak;

import com.belvovio.signature.internal.dotnet.System.CharClass;
import com.belvovio.signature.internal.text.layout2.LineStepper;
import com.belvovio.signature.internal.text.layout2.LineState;
import com.belvovio.signature.internal.text.layout2.TextBlockLayout;

public abstract class LineBreaker implements LineStepper {
    private TextBlockLayout metrics;
    protected LineState text;
    protected float maxWidth = -1;


    protected LineBreaker(TextBlockLayout metrics, LineState text) {
        this.metrics = metrics;
        this.text = text;
        maxWidth = computeMaxWidth(text);
    }

    // Moves the break back to the start of the current word unless a break rule is set.
    protected int findWordBreak(LineState state) {
        int fitIndex = this.findFitIndex(state);
        int endIndex = fitIndex;
        if (endIndex >= state.text.length()) {
            return endIndex;
        }
        // When fitsWithin(true) is false, the character-level fit index is kept as is.
        if (!metrics.fitsWithin(true)) {
            return endIndex;
        }
        if (!isBreakRuleSet()) {
            // Walks left while the character at endIndex and the one before it are both
            // non-whitespace, stopping at segmentStart. For example, in "ab cd" with fit index 4
            // (on 'd'), it backs up to 3, the start of "cd".
            while (!CharClass.isWhiteSpace(state.text.charAt(endIndex)) && endIndex > state.segmentStart && isWordCharAt(state.text, endIndex - 1)) {
                endIndex--;
            }
        }
        // A word wider than the whole line would back up to segmentStart and give an empty run, so
        // the break falls back to the fit index and the word is split.
        if (endIndex <= state.segmentStart) {
            endIndex = fitIndex;
        }
        // A break that lands on whitespace moves one past it, so the space ends the current line
        // instead of starting the next.
        if (CharClass.isWhiteSpace(state.text.charAt(endIndex))) {
            endIndex++;
        }
        return endIndex;
    }

    protected abstract int findFitIndex(LineState state);

    /**
     * Returns the index the layout's hit test reaches within maxWidth, measured from segmentStart,
     * ignoring tabs and words.
     */
    protected int fitCharIndex(LineState state) {
        float width = maxWidth;
        return this.metrics.hitTest(state.segmentStart, width);
    }

    /**
     * Accumulates an x position across tab-separated pieces up to the line end. Each piece adds
     * its measured width, then the position jumps to at least the next tab stop, and adjacent tabs
     * just take the next stop. If a piece overflows, the remaining width is hit-tested from that
     * piece's start; if a tab stop itself passes maxWidth, the fit ends just after that tab.
     */
    protected int fitWordsWithTabs(LineState state) {
        int lineEnd = state.text.indexOf(state.lineSeparator, state.segmentStart);
        if (lineEnd == -1) {
            lineEnd = state.text.length();
        }
        float width = this.maxWidth;
        float currentPosition = 0;
        int tabStopIndex = 0;
        int index = state.segmentStart;
        int tabStart = state.text.indexOf("\t", index);
        while (tabStart != -1 && tabStart < lineEnd) {
            if (tabStart == index) {
                currentPosition = Math.max(currentPosition, tabStopPosition(state, tabStopIndex++));
            } else {
                float segmentWidth = this.metrics.measureSpan(index, tabStart);
                if (currentPosition + segmentWidth > width) {
                    return fitRemaining(index, currentPosition, width);
                }
                currentPosition = currentPosition + segmentWidth;
                currentPosition = Math.max(currentPosition, tabStopPosition(state, tabStopIndex++));
            }
            if (currentPosition > width) {
                return tabStart + 1;
            }
            index = tabStart + 1;
            tabStart = state.text.indexOf("\t", index);
        }
        return fitRemaining(index, currentPosition, width);
    }

    private int fitRemaining(int index, float currentPosition, float width) {
        return this.metrics.hitTest(index, width - currentPosition);
    }

    /**
     * Returns firstTabWidth plus the first index+1 stop widths, repeating the last width past the
     * array end; for example, firstTabWidth 0, stops {40, 20} and index 2 give 40+20+20 = 80.
     */
    protected float tabStopPosition(LineState state, int index) {
        float r = state.firstTabWidth;
        for (int tab = 0; tab <= index; tab++) {
            if (tab >= state.tabStops.length) {
                r += state.tabStops[state.tabStops.length - 1];
            } else {
                r += state.tabStops[tab];
            }
        }
        return r;
    }

    // Adds one run per tab-separated segment, moving each following segment to the next tab stop.
    protected void layoutUpTo(int end) {
        int index = this.text.segmentStart;
        float currentPos = 0;
        int tabStopIndex = 0;
        int nextTab = this.text.text.indexOf("\t", this.text.segmentStart);
        while (nextTab != -1 && nextTab < end) {
            if (index < nextTab) {
                this.text.addRun(index, nextTab, currentPos);
                currentPos = Math.max(tabStopPosition(this.text, tabStopIndex), currentPos + this.metrics.measureSpan(index, nextTab));
            } else {
                // An empty piece between adjacent tabs adds no run but still moves the position to
                // the next stop.
                currentPos = Math.max(tabStopPosition(this.text, tabStopIndex), currentPos);
            }
            nextTab = this.text.text.indexOf("\t", index = nextTab + 1);
            tabStopIndex++;
        }
        if (index < end) {
            this.text.addRun(index, end, currentPos);
        }
    }

    /**
     * Takes the larger of the layout's content size for startMargin and the widest single
     * character, so the width is never narrower than any one character. Unlimited width yields
     * Integer.MAX_VALUE as a float.
     */
    private float computeMaxWidth(LineState state) {
        if (isUnlimitedWidth()) {
            return Integer.MAX_VALUE + 0.0f;
        }
        return Math.max(this.metrics.computeContentSize(state.startMargin), measureFullWidth(state));
    }

    /**
     * Measures each character on its own and keeps the widest, which costs one measureSpan call
     * per character; empty text gives 0.
     */
    private float measureFullWidth(LineState state) {

        float maxWidth = 0.0f;
        for (int i = 0; i < state.text.length(); i++) {
            maxWidth = Math.max(maxWidth, this.metrics.measureSpan(i, i + 1));
        }
        return maxWidth;
    }

    protected boolean isUnlimitedWidth() {
        return text.startMargin == 0.0F || Float.isNaN(text.startMargin) || Float.isInfinite(text.startMargin) || text.startMargin == Integer.MAX_VALUE + 0.0f;
    }

    private boolean isWordCharAt(String text, int index) {
        return !CharClass.isWhiteSpace(text.charAt(index));
    }

    /**
     * A null format counts as neither rule being set.
     */
    protected boolean hasNoWrapRule() {
        return text.format != null && text.format.isNoWrap();
    }

    protected boolean isBreakRuleSet() {
        return text.format != null && text.format.isBreakRule();
    }
}

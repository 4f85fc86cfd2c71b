/*
 * Decides once, at construction, how a portion of text may break within its line, using the
 * layout's vertical settings, the caller's break opportunity and wrap permission, and the
 * portion's first character. All results are stored in final fields, so the getters and the two
 * derived queries, isBreakPoint and isLineEnd, only combine them.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.CharClass;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Wraps a single text portion of a line and supplies layout-related queries against it.
 */
final class TextBlock {
    /** Layout that owns this portion. */
    private final LineLayout textLayout;

    private final PathGuide line;

    private final LinePortionText linePortion;

    private final boolean atLineStart;

    private final boolean breaksHere;

    private final boolean hyphenated;

    private final boolean hasTrailingSpace;

    /**
     * Initializes the portion from its <paramref name="textLayout" />, owning line,
     * and text <paramref name="linePortion" />.
     */
    public TextBlock(LineLayout textLayout, PathGuide line, LinePortionText linePortion, byte breakOpportunity, boolean canWrapAtEnd) {
        if (textLayout == null) {
            throw new ArgumentNullException2("textLayout");
        }
        if (line == null) {
            throw new ArgumentNullException2("line");
        }
        if (linePortion == null) {
            throw new ArgumentNullException2("linePortion");
        }

        this.textLayout = textLayout;
        this.line = line;
        this.linePortion = linePortion;

        // A single separator character that is not a wide character disables wrapping at the end.
        if (linePortion.getOriginalString().length() == 1 && !StringUtils.isNullOrEmpty(linePortion.getValidatedString())
                && CharClass.isSeparator(linePortion.getOriginalString().charAt(0))
                && !CharClass.isWideChar(linePortion.getValidatedString().charAt(0))) {
            // Overrides the caller's value, so breaksHere, hyphenated and the breaksHere part of
            // hasTrailingSpace all become false for such a portion.
            canWrapAtEnd = false;
        }

        // Needs a break opportunity of exactly 1 together with a vertical source.
        this.atLineStart = breakOpportunity == 1 && this.textLayout.isVerticalSource();
        // Requires wrap permission plus either the line-start case or a vertical layout.
        this.breaksHere = (this.atLineStart || this.textLayout.isVertical()) && canWrapAtEnd;
        // Reads the first validated character, so that string must be non-empty whenever
        // breaksHere is true.
        this.hyphenated = this.breaksHere && CharClass.isWideChar(linePortion.getValidatedString().charAt(0));
        // Also true without a break when the source is vertical and the line's source flags
        // include bit 1.
        this.hasTrailingSpace = this.breaksHere || (this.textLayout.isVerticalSource()
                && this.line.getSource().getFlags().hasFlag((byte) 1));
    }

    public final boolean isAtLineStart() {
        return this.atLineStart;
    }

    public final boolean breaksHere() {
        return this.breaksHere;
    }

    public final boolean isHyphenated() {
        return this.hyphenated;
    }

    public final boolean hasTrailingSpace() {
        return this.hasTrailingSpace;
    }

    /**
     * A break point here excludes portions whose first character is wide.
     */
    public final boolean isBreakPoint() {
        return breaksHere() && !isHyphenated();
    }

    public final boolean isLineEnd() {
        return this.textLayout.isVertical() && !isHyphenated();
    }
}

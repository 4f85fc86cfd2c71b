/*
 * Mutable cursor for laying out one text block line by line. It holds the source text, font,
 * format, margins and tab settings, plus the bounds of the segment in progress, the count of lines
 * built so far, and a queue of runs that TextBlockLayout turns into one line element and then
 * empties.
 */
package com.belvovio.signature.internal.text.layout2;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;

import java.util.LinkedList;
import java.util.Queue;

public class LineState
{
    public String text;
    public FontSpec font;
    public StringFormat format;
    public float startMargin;
    public float endMargin;
    public boolean hasTabs;
    public float firstTabWidth;
    public float[] tabStops;
    public String lineSeparator;
    public int segmentStart;
    public int position;
    Queue<LineState.PendingRun> pending = new LinkedList<>();
    String currentText;
    public int segmentIndex;

    /**
     * Ranges with start >= end are dropped, so the queue only ever holds non-empty runs.
     */
    public void addRun(int start, int end, float extra) {
        if (start < end) {
            this.pending.add(new LineState.PendingRun(start, end, extra));
        }

    }

    void clearPending() {
        this.pending.clear();
    }

    public static class PendingRun {
        public int start;
        public int end;
        public float extra;

        public PendingRun(int start, int end, float extra) {
            this.start = start;
            this.end = end;
            this.extra = extra;
        }
    }

}

/*
 * Maps positions in a combined text to pieces of source character arrays, kept as runs sorted by
 * start offset. The constructor seeds one open-ended run at 0 with no chars, so a lookup always
 * finds a run. insertRange splits the run at the insertion point before adding a run for the new
 * content, and applyEdit trims and drops the runs inside an edited range.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

/// <summary>
/// Manages a lookup of text run data, given character indexes.
/// </summary>
public class RunMap {

    /// <summary>
    /// Runs sorted by start offset, searched by binary search.
    /// </summary>
    private com.belvovio.signature.internal.ported.dotnet.core.collections.Generic.GenericList<RunNode> runs =
            new com.belvovio.signature.internal.ported.dotnet.core.collections.Generic.GenericList<RunNode>(16);


    // Construction
    public RunMap() {
        runs.addItem(new RunNode(0, new TextSpan(0, Integer.MAX_VALUE, null)));
    }

    /**
     * Binary search for the last run whose offset is at most index; offsets 0, 5, 9 and index 7
     * give 1.
     */
    private int findRun(int index) {
        int lo, hi;

        lo = 0;
        hi = runs.size();

        while (hi - lo > 1) {
            int i = (lo + hi) >> 1;
            if (index < runs.get_Item(i).offset) {
                hi = i;
            } else {
                lo = i;
            }
        }

        return lo;
    }

    // Edits
    public void applyEdit(int start, int length) {
        int spanStart = findRun(start);
        int end = start + length;
        int spanEnd = findRun(start + length);

        RunNode node = runs.get_Item(spanStart);
        if (start < node.offset) {
            int remaining = length - (node.offset - start);
            start = node.offset;

            if (remaining < 0) {
                return;
            }
        }

        // A run that holds start is cut back to end there and kept, so removal begins with the run
        // after it.
        if (start > node.offset) {
            if (node.span.end > start) {
                node.span.end = start;
            }

            spanStart += 1;
        }

        if (spanEnd > spanStart) {
            runs.removeRange(spanStart, spanEnd - spanStart);
        }

        // If no run is left from spanStart on, a fresh open-ended run starts at end.
        if (spanStart == runs.size()) {
            runs.addItem(new RunNode(end, new TextSpan(end, Integer.MAX_VALUE, null)));
        } else {
            node = runs.get_Item(spanStart);
            // The next run's front moves up to end: offset 8 and span start 8 with an edit ending
            // at 12 become 12 and 12.
            int d = end - node.offset;
            if (d > 0) {
                node.offset = end;
                node.span.start += d;
            }
        }
    }

    public void insert(char[] content, int index) {
        insertRange(content, 0, content.length, index);
    }

    public void insertRange(char[] content, int start, int length, int index) {
        int n = findRun(index);

        RunNode node = runs.get_Item(n);

        // A run that straddles index is split: offset 10, span 100 to 120 and index 15 leave the
        // head with 100 to 105 and add a run at 15 with 105 to 120.
        if (node.offset < index) {
            if (index < node.offset + node.span.getLength()) {
                TextSpan span = node.span;

                RunNode newRun = new RunNode(
                        index,
                        new TextSpan(span.start + index - node.offset, span.end, span.chars));
                span.end = span.start + index - node.offset;

                runs.insertItem(n + 1, newRun);
            }

            n += 1;
        }

        runs.insertItem(n, new RunNode(index, new TextSpan(start, start + length, content)));
    }

    TextSpan[] getIntervals() {
        TextSpan[] intervals = new TextSpan[runs.size()];
        for (int i = 0; i < intervals.length; i++) {
            intervals[i] = runs.get_Item(i).span;
        }

        return intervals;
    }
}

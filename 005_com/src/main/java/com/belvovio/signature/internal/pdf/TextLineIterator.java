/*
 * Splits a string into groups, each a code point followed by any code points whose UnicodeInfo
 * category is 13, and yields each group as a String. hasNext does the work: it starts a group from
 * the look-ahead code point held in pending, appends the trailing code points, and keeps the first
 * other one as the new pending value. next only returns the group the latest hasNext built, so the
 * two calls must alternate. iterator returns this same object, so the string can be walked once.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

public final class TextLineIterator implements Iterable<String>, Iterator {
    private DocVariableCollection reader;
    private StringBuilder buffer;
    /**
     * Integer.MIN_VALUE means that no look-ahead code point is held.
     */
    private int pending = Integer.MIN_VALUE;

    public TextLineIterator(String s) {
        this.reader = new DocVariableCollection(s);
        this.buffer = new StringBuilder();
    }

    @Override
    public final boolean hasNext() {
        boolean available = false;
        // The buffer is empty only before the first group is built, so the first code point is
        // read here; later groups start from pending.
        if (this.buffer.length() == 0) {
            available = this.reader.hasNext();
            if (available) {
                this.pending = this.reader.nextCodePoint();
            }
        }
        if (this.pending != Integer.MIN_VALUE) {
            available = true;
            // Clearing the buffer drops the previous group, which next has already returned.
            this.buffer.setLength(0);
            CmapUtils.appendCodePoint(this.buffer, this.pending);
            this.pending = Integer.MIN_VALUE;
        }
        // code points of category 13 stay attached to the preceding one
        while (this.reader.hasNext()) {
            int codePoint = this.reader.nextCodePoint();
            if (UnicodeInfo.getCategory((char) codePoint) == 13) {
                CmapUtils.appendCodePoint(this.buffer, codePoint);
            } else {
                this.pending = codePoint;
                break;
            }
        }
        return available;
    }

    @Override
    public final Iterator<String> iterator() {
        return this;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        // Returns the current group without advancing; calling it twice gives the same string.
        return this.buffer.toString();
    }

}

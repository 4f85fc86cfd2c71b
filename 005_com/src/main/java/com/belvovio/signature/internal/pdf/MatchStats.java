package com.belvovio.signature.internal.pdf;

/**
 * Mutable record of a match's length, offset and position, plus a running total that getAverage
 * divides by length.
 */
final class MatchStats
{
    private int length;
    private int offset;
    private int position;
    private int total;
    
    private MatchStats() {
    }
    
    final int getLength() {
        return this.length;
    }
    
    final void setLength(final int value) {
        this.length = value;
    }
    
    final int getOffset() {
        return this.offset;
    }
    
    final void setOffset(final int value) {
        this.offset = value;
    }
    
    final int getPosition() {
        return this.position;
    }
    
    final void setPosition(final int value) {
        this.position = value;
    }
    
    final void setTotal(final int value) {
        this.total = value;
    }
    
    final int getAverage() {
        // Returns 0 when length is zero instead of dividing by zero; integer division truncates,
        // so total 10 over length 4 gives 2.
        return (this.length != 0) ? (this.total / this.length) : 0;
    }
    
    /**
     * Ignores the byte parameter and only delegates to the private constructor.
     */
    MatchStats(final byte b) {
        this();
    }
}

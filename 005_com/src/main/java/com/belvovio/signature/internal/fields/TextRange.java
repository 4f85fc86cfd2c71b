package com.belvovio.signature.internal.fields;

/// 
/// <summary> 
/// A range of text inside a document.
/// </summary> 
class TextRange {

    /// 
    /// <summary> 
    /// Constructs an empty document range.
    /// </summary> 
    TextRange() {
    }

    /// 
    /// <param name="start">Range start.</param>
    /// <param name="end">Range end.</param>
    /// <summary> 
    /// Constructs a range.
    /// </summary> 
    TextRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /// 
    /// <param name="index">The index to check.</param> 
    /// <returns><c>true</c> if the range contains the index; <c>false</c> otherwise.</returns> 
    /// <summary> 
    /// Determines whether the specified index is within the range.
    /// </summary> 
    final boolean contains(int index) {
        // The range is half-open. For example, (2, 5) contains 2, 3 and 4 but not 5.
        return index >= start && index < end;
    }

    /// 
    /// <returns><c>true</c> if the range is empty; <c>false</c> otherwise.</returns> 
    /// <summary> 
    /// Indicates whether the range is empty.
    /// </summary> 
    final boolean isEmpty() {
        // A range built with the no-argument constructor is 0..0 and therefore empty.
        return start == end;
    }

    /// 
    /// <summary> 
    /// Start of the range.
    /// </summary> 
    private int start;

    final int getStart() {
        return start;
    }

    /// 
    /// <summary> 
    /// End of the range.
    /// </summary> 
    private int end;

    final int getEnd() {
        return end;
    }

    /**
     * Nothing checks that end stays at or above start, so the length can become negative.
     */
    final void setEnd(int value) {
        end = value;
    }

    /**
     * For example, (2, 5) has length 3.
     */
    final int getLength() {
        return end - start;
    }

}

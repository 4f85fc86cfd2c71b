/*
 * Record of kind 7; align 0 or 1 picks RecordBuilder2's second parameter 5 or 6.
 */
package com.belvovio.signature.internal.biff.records;

class HyperlinkRecord extends Record {
    String text;
    boolean isEnabled;
    int left;
    int right;
    int width;
    boolean isVisible;
    int align = 0;

    @Override
    public int getType() {
        return 7;
    }
}

/*
 * A label entry that returns its stored text as its string value and getIndex() plus one as both
 * its float and double value, while hasValue always reports false.
 */
package com.belvovio.signature.internal.fields;

final class ListLabel2 extends ByteConverter
{
    private String label;
    
    ListLabel2(final int n, final String label) {
        super(n, 1);
        this.label = label;
    }
    
    @Override
    final String getStringValue() {
        return this.label;
    }
    
    @Override
    final float getFloatValue() {
        return (float)(this.getIndex() + 1);
    }
    
    @Override
    final double getValue() {
        return (float)(this.getIndex() + 1);
    }
    
    @Override
    final boolean hasValue() {
        return false;
    }
}

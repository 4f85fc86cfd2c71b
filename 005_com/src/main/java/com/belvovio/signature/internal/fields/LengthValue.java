/*
 * Pairs a number with a type code and resolves it to a size, using the getSize of a RunProperties2
 * as the base or the fallback.
 */
package com.belvovio.signature.internal.fields;

final class LengthValue implements Cloneable {
    private double value;
    private int type;
    
    public LengthValue(final double value, final int type) {
        this.value = value;
        this.type = type;
    }
    
    final LengthValue copy() {
        return (LengthValue)this.memberwiseClone();
    }
    
    /**
     * Type 1 truncates value to int before building a Percent, so 12.7 becomes 12, then doubles
     * getPercent; type 2 multiplies UnitConverter2.fromEmu(value) by the default size; type 0 and
     * any other code return the default size as is. Each computed result is truncated toward zero.
     */
    public final int resolveSize(final RunProperties2 defaultRunProperties) {
        switch (this.type) {
            case 1: {
                return (int)(new Percent((int)this.value).getPercent() * 2.0);
            }
            case 2: {
                return (int)(UnitConverter2.fromEmu(this.value) * defaultRunProperties.getSize());
            }
            default: {
                return defaultRunProperties.getSize();
            }
        }
    }
    
    public final int getType() {
        return this.type;
    }
    
    public final boolean isNone() {
        return this.type == 0;
    }
    
    public final double getValue() {
        return this.value;
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}

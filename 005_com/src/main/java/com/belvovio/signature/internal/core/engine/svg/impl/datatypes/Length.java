/*
 * Represents an SVG length as a float value paired with an integer unit code, and renders it as
 * text. toString formats the number with the invariant culture, then appends the suffix chosen by
 * the switch for unit codes 2 to 10. Any other code, including 1 as set by unitless, prints the
 * bare number.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.datatypes;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.engine.svg.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.engine.svg.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.engine.svg.ms.System.StringUtils;

public class Length
{
    private float value;
    
    public final float getValue()
    {
        return this.value;
    }
    
    public final void setValue(float value)
    {
    	this.value = value;
    }
    
    /**
     * Unit code; it stays 0 after the no-argument constructor, and 0 prints with no suffix, just
     * as 1 does.
     */
    private int unit;
    
    public final int getUnit()
    {
        return this.unit;
    }
    
    public final void setUnit(int value)
    {
    	this.unit = value;
    }
    
    private static final NameTable unitNames = new NameTable("%", "em", "ex", "px", "cm", "mm", "in", "pt", "pc", "");
    
    public Length()
    {
    }
    
    /**
     * The unit code is not checked, so an unknown code simply prints without a suffix.
     */
    public Length(float value, int unit)
    {
        this.setValue(value);
        this.setUnit(unit);
    }
    
    @Override
    public String toString()
    {
        String valueAsString = DoubleUtils.format(this.getValue(), Culture.getInvariantCulture());
        // For example, value 12.5 with unit 5 gives 12.5px, while the same value with unit 2 gives
        // 12.5%.
        switch (this.getUnit())
        {
            case 2:
                return StringUtils.concatAll(valueAsString, "%");
            case 3:
                return StringUtils.concatAll(valueAsString, "em");
            case 4:
                return StringUtils.concatAll(valueAsString, "ex");
            case 5:
                return StringUtils.concatAll(valueAsString, "px");
            case 6:
                return StringUtils.concatAll(valueAsString, "cm");
            case 7:
                return StringUtils.concatAll(valueAsString, "mm");
            case 8:
                return StringUtils.concatAll(valueAsString, "in");
            case 9:
                return StringUtils.concatAll(valueAsString, "pt");
            case 10:
                return StringUtils.concatAll(valueAsString, "pc");
            // Reached for codes 0 and 1 and for anything outside 2 to 10.
            default:
                return valueAsString;
        }
    }
    
    /**
     * Builds a length with unit code 1, which toString prints as just the formatted number, with
     * no suffix.
     */
    public static Length unitless(float value)
    {
    	Length length = new Length();
    	length.setUnit(1);
    	length.setValue(value);
        return length;
    }
}

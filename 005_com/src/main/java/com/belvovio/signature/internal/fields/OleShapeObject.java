/*
 * Holds a double together with how it was specified: set manually, marked automatic, or neither.
 * ofValue marks it manual, setValue clears both marks, and marking it automatic clears the manual
 * mark, so the two marks are never both true. copy goes through Object.clone, which the class
 * allows by implementing Cloneable; every field is primitive, so the copy shares no state.
 */
package com.belvovio.signature.internal.fields;

/**
 A numeric value that may also be marked as automatic.
 */
final class OleShapeObject implements Cloneable
{
    private boolean manual;
    private boolean auto;
    private double value;

    private OleShapeObject()
    {
    }

    static OleShapeObject ofValue(double value)
    {
        OleShapeObject obj;
        obj = new OleShapeObject();
        obj.value = value;
        obj.manual = true;
        obj.auto = false;
        return obj;
    }
    
    final OleShapeObject copy()
    {
    	return (OleShapeObject)this.memberwiseClone();
    }

    final double getValue()
    {
        return this.value;
    }
    
    /**
     * Setting the value directly leaves it unspecified: isSpecified returns false until a mark is
     * set again.
     */
    final void setValue(double value)
    {
        this.value = value;
        this.auto = false;
        this.manual = false;
    }

    final boolean isAuto()
    {
        return this.auto;
    }
    
    final void isAuto(boolean value)
    {
        this.auto = value;
        if (value)
        {
            this.manual = false;
        }
    }

    final boolean isManual()
    {
        return this.manual;
    }

    final boolean isSpecified()
    {
        return this.manual || this.auto;
    }
    
    private Object memberwiseClone() {
		try {
			return this.clone();
		} catch (CloneNotSupportedException e) {
			// Cloneable is implemented, so clone should not throw this exception.
			throw new IllegalStateException(e);
		}
	}
}

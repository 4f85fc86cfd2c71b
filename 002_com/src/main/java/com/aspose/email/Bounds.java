/*
 * Holds five int values (left, top, right, bottom and an extra slot) as a struct that callers
 * duplicate through copy, clone, Clone or CloneTo. Each of these routes into copyTo, so a new
 * field needs adding there and in equalsFields. TemplateParser uses it to snapshot and restore
 * lexer state.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.system.Struct;

class Bounds extends Struct

{

    public int left;

    public int top;

    public int right;

    public int bottom;

    public int extra;

    public Bounds()

    {

    }

    public Bounds(int idLeft, int top, int right, int bottom, int extra)

    {  
        this.left = idLeft;  
        this.top = top;  
        this.right = right;  
        this.bottom = bottom;  
        this.extra = extra;  
    }

    /**
     * Overwrites every field of the target, which must not be null.
     */
    public void copyTo(Bounds otherBounds) {  
  
        otherBounds.left = this.left;  
        otherBounds.top = this.top;  
        otherBounds.right = this.right;  
        otherBounds.bottom = this.bottom;  
        otherBounds.extra = this.extra;  
    }

    public Bounds copy() {  
  
        final Bounds other = new Bounds();  
  
        copyTo(other);  
  
        return other;  
    }

    @Override
    public Object clone() {  
        return copy();  
    }

    private boolean equalsFields(Bounds other) {
        return other.right == this.right && other.top == this.top && other.bottom == this.bottom && other.left == this.left && other.extra == this.extra;
    }

    @Override
    public boolean equals(Object obj) {
        // With assertions enabled, a null argument fails here; otherwise the identity check below
        // returns false for it.
        assert obj != null;
        if (ObjectHelper.identityEquals(null, obj))
            return false;
        if (ObjectHelper.identityEquals(this, obj))
            return true;
        if (!(obj instanceof Bounds))
            return false;
        // Equality needs all five fields to match, including extra.
        return equalsFields((Bounds) obj);
    }

    @Override
    public Object Clone() {  
        return copy();  
    }

    @Override
    public void CloneTo(Object target) {  
        copyTo((Bounds) target);  
    }


}

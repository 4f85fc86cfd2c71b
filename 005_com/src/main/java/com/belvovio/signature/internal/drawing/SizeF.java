/*
 * Float width and height pair. Width has a setter, while height is set only by the constructor or
 * copyTo. Empty hands out copies of a shared zero instance. Equality and hashing work on the float
 * values, and copy and copyTo back all three clone methods.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.FloatFormatter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.drawing.internal.types.BaseObject;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;

@com.belvovio.signature.internal.drawing.system.SerializableAttribute
public class SizeF extends BaseObject {
    /**
     * Zero-size instance that is never returned directly; Empty gives out copies so that setWidth
     * cannot alter it.
     */
    private static final SizeF empty = new SizeF();
    private float width;
    private float height;


    public SizeF() {
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }


    public static SizeF Empty() {
        return SizeF.empty.copy();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public float getHeight() {
        return height;
    }


    @Override
    public boolean equals(Object obj) {
        // Objects that are not SizeF return false. Equality needs both floats to match by == and
        // also the ArrayHelper boxed comparison to agree.
        if (!TypeHelper.isInstance(obj, SizeF.class)) {
            return false;
        }

        final SizeF other = TypeHelper.cast(obj, SizeF.class).copy();

        return ((other.getWidth() == this.getWidth()) && (other.getHeight() == this.getHeight()) && ArrayHelper.box(other).equalsTo(ArrayHelper.box((this))));
    }

    @Override
    public int hashCode() {
        // Truncates each dimension to int and XORs them. For example, 3.7 by 5.2 gives 3 ^ 5 = 6,
        // and any square with whole-number sides, such as 4 by 4, hashes to 0.
        return ((int) width) ^ ((int) height);
    }

    @Override
    public String toString() {
        // Builds "{Width=..., Height=...}", formatting each float with the invariant culture.
        return StringHelper.concat(new String[]{"{Width=", FloatFormatter.format(width, CultureInfo.getInvariantCulture()), ", Height=", FloatFormatter.format(height, CultureInfo.getInvariantCulture()), "}"});
    }

    public void copyTo(SizeF target) {
        target.width = width;
        target.height = height;
    }

    public SizeF copy() {
        SizeF varCopy = new SizeF();

        this.copyTo(varCopy);

        return varCopy;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * Casts target, so passing anything other than a SizeF throws ClassCastException.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((SizeF) target);
    }

}

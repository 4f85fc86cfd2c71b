/*
 * Base for the four padding sides. It validates values and converts them to pixels for the side
 * classes and for computeValue.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.components.document.fields.holders.DoubleHolder;
import com.belvovio.signature.internal.pdf.MathHelper;

abstract class PaddingSideProperty extends KeywordProperty {
    private boolean inherits;

    protected PaddingSideProperty(String name, boolean doInherit) {
        // The flag is kept for isAllowed, while the superclass always receives false and a zero
        // default.
        super(name, false, CssKeyword.zeroNumber);
        this.inherits = doInherit;
    }

    /**
     * Returns 0 unless the declaration holds exactly one value. An unconvertible value also gives
     * 0, because tryGetPixels resets the holder.
     */
    static double computeValue(CssDeclaration decl) {
        double result = 0.0D;
        if (decl.getCount() == 1) {
            DoubleHolder thickness = new DoubleHolder(0.0D);
            tryGetPixels(decl.getSingleValue(), thickness);
            result = thickness.get();
        }

        return result;
    }

    // -Double.MAX_VALUE marks a value that could not be converted
    protected static boolean tryGetPixels(CssKeyword val, DoubleHolder res) {
        double result = CssLayoutHelper.toPixels(val);
        if (!MathHelper.equals(result, -1.7976931348623157E308D)) {
            res.set(result);
            return true;
        } else {
            res.set(0.0D);
            return false;
        }
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        // A value passes if it is kind 5 or accepted by allowsAuto, and only when its number is
        // not negative. For example, -2 is rejected.
        boolean valueIsValid = value.getKind() == 5 || value.allowsAuto(this.inherits);
        return valueIsValid && value.getNumber() >= 0.0D;
    }
}

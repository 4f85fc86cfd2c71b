/*
 * Adds an integer type to the author and color held by AuthorInfo. getParent does not walk up a
 * chain: it returns a clone of this object made through clone(), and a CloneNotSupportedException
 * is rethrown wrapped in IllegalStateException. isInheritedComplexAttr returns false at this
 * level.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ColorValue;

class TypedValue extends AuthorInfo implements InheritableAttribute, Cloneable {
    final int getType() {
        return this.type;
    }

    @Override
    @Deprecated
    public boolean isInheritedComplexAttr() {
        return false;
    }

    @Override
    public InheritableAttribute getParent() {
        return (TypedValue) memberwiseClone();
    }

    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    TypedValue(int i, String str, ColorValue colorValue) {
        super(str, colorValue);
        this.type = i;
    }

    private int type;
}

/*
 * Base for field members, reporting member kind 4 and deriving isStatic from the attribute bits
 * that subclasses return.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.common.base.ms.convert.globalization.CultureInfo2;

public abstract class FieldInfo extends MemberInfo {
    protected FieldInfo() {
    }

    public abstract int getAttributes();

    public abstract Object getValue(Object obj);

    /**
     * Delegates to setFieldValue with no invoke flags, Type2's default binder and a null culture.
     */
    public void setValue(Object obj, Object value) {
        setFieldValue(obj, value, 0, Type2.getDefaultBinder(), null);
    }

    public abstract void setFieldValue(Object obj, Object value, int invokeAttr, Binder binder, CultureInfo2 culture);

    @Override
    public int getMemberType() {
        // field member kind
        return 4;
    }

    public abstract Type2 getFieldType();

    public boolean isStatic() {
        // static attribute bit
        return (getAttributes() & 0x10) != 0;
    }
}

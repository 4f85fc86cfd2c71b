package com.belvovio.signature.internal.c.a.s.i.keys;

import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class StringKey extends ParentKey {
    private final String value;

    /**
     * Initializes a new instance of the {@link StringKey} class.
     *
     * @param value The value.
     */
    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        StringKey stringKey = TypeHelper.asType(obj, StringKey.class);
        if (stringKey == null) {
            return false;
        }
        // Values are compared null-safely, so two null values match when their parents match.
        return super.equals(obj) && StringUtils.equalsNullSafe(value , stringKey.value);
    }

    @Override
    public int hashCode() {
        // value may be null here, because equals compares values null-safely.
        int hash = -324743029 + (value == null ? 0 : value.hashCode());
        hash = hash * 486187739 + super.hashCode();
        return hash;
    }
}

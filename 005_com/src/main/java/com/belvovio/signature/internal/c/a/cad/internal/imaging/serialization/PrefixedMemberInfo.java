/*
 * Copies a field's reflection data and position, and reports its name with a fixed prefix in
 * front, as used for inherited non-public fields.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection.FieldInfo2;

class PrefixedMemberInfo extends FieldInfo2 {

    private String prefix;

    public PrefixedMemberInfo(FieldInfo2 field, String prefix) {
        super(field.getField(), field.getPosition());
        this.prefix = prefix;
    }

    @Override
    public String getName() {
        return prefix + super.getName();
    }
}

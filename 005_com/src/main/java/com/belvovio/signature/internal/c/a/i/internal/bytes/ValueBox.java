/*
 * Abstract value type that exposes a boxed value together with an integer type code.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.lib.graphics.imaging.system.ValueType;

@ValueType
public abstract class ValueBox {
    public abstract Object getBoxedValue();

    public abstract int getTypeCode();
}

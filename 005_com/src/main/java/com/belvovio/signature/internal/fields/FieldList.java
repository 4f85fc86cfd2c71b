/*
 * Raw ArrayList whose get routes through getFieldAt, so indexed reads come back cast to Field2 by
 * Adapters.castTo.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

final class FieldList extends ArrayList {
    public final Field2 getFieldAt(int index) {
        return Adapters.castTo((Object) super.get(index), Field2.class);
    }

    @Override
    public final Object get(int index) {
        return getFieldAt(index);
    }
}

/*
 * A container record whose findShapeRecord looks for an IdRecord child first, falls back to a
 * FixedHeaderRecord child, and returns null when neither type is present.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.engine.common.TypeHelper;

public class PropertyHost extends EscherContainer {
    public PropertyHost() {
        this.getHeader().setType(TypeHelper.recordType(0xF13C, 9));
    }

    public ShapeRecord3 findShapeRecord() {
        ShapeRecord3 result = (IdRecord) this.findChildByType(TypeHelper.recordType(0x2B01, 9));
        if (result == null)
            result = (FixedHeaderRecord) this.findChildByType(TypeHelper.recordType(0x2AFB, 9));

        return result;
    }
}

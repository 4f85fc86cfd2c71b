/*
 * Registers five metafile data-type constants with Long as the underlying type, numbered 1 through
 * 5; no name here has the value 0. The private constructor prevents instances outside the class.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

public final class MetafileDataType extends Enum {
    private MetafileDataType() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(MetafileDataType.class, Long.class) {
            {
                addConstant("MetafileDataTypeWmf", 1);
                addConstant("MetafileDataTypeWmfPlaceable", 2);
                addConstant("MetafileDataTypeEmf", 3);
                addConstant("MetafileDataTypeEmfPlusOnly", 4);
                addConstant("MetafileDataTypeEmfPlusDual", 5);

            }
        });
    }
}

/*
 * Registers with the Enum registry three named constants, NotDefined, aReplace and aSum, valued 0
 * to 2, with Integer as the underlying type.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.ms.System.Enum;

public final class ScenarioMergeMode extends Enum {
    private ScenarioMergeMode() {

    }

    static {
        Enum.register(new EnumInfo(ScenarioMergeMode.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("aReplace", 1L);
                addConstant("aSum", 2L);
            }
        });
    }
}

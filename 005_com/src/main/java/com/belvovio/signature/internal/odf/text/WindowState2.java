/*
 * Registers four named integer constants with the Enum registry at class load: NotDefined at 0,
 * then sbsMinimized, sbsRestored and sbsMaximized at 1 to 3. The private constructor keeps
 * instances from being created.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.ms.System.Enum;

public final class WindowState2 extends Enum
{
    static {
        Enum.register(new Enum.PlainEnumInfo(WindowState2.class, Integer.class) {
            {
                this.addConstant("NotDefined", 0L);
                this.addConstant("sbsMinimized", 1L);
                this.addConstant("sbsRestored", 2L);
                this.addConstant("sbsMaximized", 3L);
            }
        });
    }
    
    private WindowState2() {
    }
}

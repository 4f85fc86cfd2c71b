/*
 * Registers the names Graphics, Customized and Printer for the integers 0, 1 and 2, so that
 * ResolutionInfo.toString can print a mode by name.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.core.lang.EnumRegistry;

public final class RenderMode
{
    static {
        EnumRegistry.register(new EnumRegistry.EnumDescriptor(RenderMode.class, Integer.class) {
            {
                this.addConstant("Graphics", 0L);
                this.addConstant("Customized", 1L);
                this.addConstant("Printer", 2L);
            }
        });
    }
    
    private RenderMode() {
    }
}

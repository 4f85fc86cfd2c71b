/*
 * Enum-like type that registers eight named integer constants, from MainMaster at 0 to
 * MasterHandout at 7, with the runtime enum registry in a static initializer.
 */
package com.belvovio.signature.internal.chart.layout;

final class SlideViewType extends com.belvovio.signature.internal.c.a.s.ms.System.Enum {
    static {
        register(new PlainEnumInfo(SlideViewType.class, Integer.class) {
            {
                addConstant("MainMaster", 0L);
                addConstant("MasterWithLayouts", 1L);
                addConstant("CompositeMaster", 2L);
                addConstant("Layout", 3L);
                addConstant("Slide", 4L);
                addConstant("MasterNotes", 5L);
                addConstant("Notes", 6L);
                addConstant("MasterHandout", 7L);
            }
        });
    }

    /**
     * The private constructor means values exist only as registered constants, never as instances.
     */
    private SlideViewType() {
    }
}

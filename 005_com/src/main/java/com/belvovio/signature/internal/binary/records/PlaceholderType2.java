/*
 * Registers the named integer constants of PlaceholderType2 with the Enum registry in a static
 * initializer, from Title = 0 to QuarterBody = 8. The private constructor prevents instances, so
 * the type is used only through these registered names and values.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.office.slides.ms.System.Enum;

public final class PlaceholderType2 extends Enum {
    static {
        register(new PlainEnumInfo(PlaceholderType2.class, Integer.class) {
            {
                addConstant("Title", 0L);
                addConstant("Body", 1L);
                addConstant("Notes", 2L);
                addConstant("Other", 4L);
                addConstant("CenterBody", 5L);
                addConstant("CenterTitle", 6L);
                addConstant("HalfBody", 7L);
                addConstant("QuarterBody", 8L);
            }
        });

    }

    private PlaceholderType2() {
    }

}

/*
 * Registers named operating-system colour constants with integer values for the Enum helper, so
 * each can be looked up by name or by number.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.chart.layout.ms.System.Enum;

/// <summary>
/// Specifies constants that define colors of OS objects
/// </summary>
public final class SystemColors extends Enum {
    static {
        // The constants use Integer as the underlying type.
        register(new PlainEnumInfo(SystemColors.class, java.lang.Integer.class) {
            {
                // NotDefined uses -1 to mark that no colour is set; the named colours start at 0.
                addConstant("NotDefined", -1L);
                addConstant("ScrollBar", 0L);
                addConstant("Background", 1L);
                addConstant("ActiveCaption", 2L);
                addConstant("InactiveCaption", 3L);
                addConstant("Menu", 4L);
                addConstant("Window", 5L);
                addConstant("WindowFrame", 6L);
                addConstant("MenuText", 7L);
                addConstant("WindowText", 8L);
                addConstant("CaptionText", 9L);
                addConstant("ActiveBorder", 10L);
                addConstant("InactiveBorder", 11L);
                addConstant("AppWorkspace", 12L);
                addConstant("Highlight", 13L);
                addConstant("HighlightText", 14L);
                addConstant("BtnFace", 15L);
                addConstant("BtnShadow", 16L);
                addConstant("GrayText", 17L);
                addConstant("BtnText", 18L);
                addConstant("InactiveCaptionText", 19L);
                addConstant("BtnHighlight", 20L);
                addConstant("ThreeDDkShadow", 21L);
                addConstant("ThreeDLight", 22L);
                addConstant("InfoText", 23L);
                addConstant("InfoBk", 24L);
                // The numbering skips 25: InfoBk is 24 and HotLight is 26, so code must not assume
                // every value from 0 to 30 has a name.
                addConstant("HotLight", 26L);
                addConstant("GradientActiveCaption", 27L);
                addConstant("GradientInactiveCaption", 28L);
                addConstant("MenuHighlight", 29L);
                addConstant("MenuBar", 30L);
            }
        });
    }

    /**
     * Private constructor: the type is only a holder for registered constants and cannot be
     * instantiated from outside.
     */
    private SystemColors() {
    }
}

/*
 * Registers ElementKind with the Enum registry as a plain enum over Integer values. It defines
 * eleven named constants, numbered 0 through 10, with NotDefined as 0, and the private constructor
 * blocks instantiation.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Enum;

public final class ElementKind
    extends Enum
{
    static
    {
        Enum.register(new Enum.PlainEnumInfo(ElementKind.class, Integer.class)
        {
            {
                addConstant("NotDefined", 0);
                addConstant("etAll", 1);
                addConstant("etDoc", 2);
                addConstant("etNode", 3);
                addConstant("etNorm", 4);
                addConstant("etNonNorm", 5);
                addConstant("etAsst", 6);
                addConstant("etNonAsst", 7);
                addConstant("etParTrans", 8);
                addConstant("etPres", 9);
                addConstant("etSibTrans", 10);
            }
        });
    }

    private ElementKind()
    {
    }
}

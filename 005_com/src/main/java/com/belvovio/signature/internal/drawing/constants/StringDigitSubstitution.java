/*
 * Registers four digit-substitution constants with Long as the underlying type, numbered 0 through
 * 3 in declaration order, with StringDigitSubstitutionUser at 0. The private constructor prevents
 * instances outside the class.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.core.render.shared.ms.System.Enum;

/**
 * Specifies the user override setting for digit substitution.
 */
public final class StringDigitSubstitution extends Enum {
    private StringDigitSubstitution() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(StringDigitSubstitution.class, Long.class) {
            {
                addConstant("StringDigitSubstitutionUser", 0);
                addConstant("StringDigitSubstitutionNone", 1);
                addConstant("StringDigitSubstitutionNational", 2);
                addConstant("StringDigitSubstitutionTraditional", 3);

            }
        });
    }
}

/*
 * Registers named member-kind flag constants with EnumWrapper when the class is first initialized.
 * Each single kind is a distinct power of two, so the flags can be combined with bitwise OR.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.platform.EnumWrapper;

/// <summary>
/// Member type flags.
/// </summary>
public final class MemberTypes extends EnumWrapper
{
    static
    {
        EnumWrapper.register(new EnumWrapper.EnumInfo(MemberTypes.class, Integer.class)
        {
            {
                addConstant("Constructor", 1L);

                addConstant("Event", 2L);

                addConstant("Field", 4L);

                addConstant("Method", 8L);

                addConstant("Property", 16L);

                addConstant("TypeInfo", 32L);

                addConstant("Custom", 64L);

                addConstant("NestedType", 128L);

                // All is 191, the OR of every flag above except Custom (64): 1+2+4+8+16+32+128 =
                // 191.
                addConstant("All", 191L);
            }
        });
    }

    private MemberTypes()
    {
    }
}

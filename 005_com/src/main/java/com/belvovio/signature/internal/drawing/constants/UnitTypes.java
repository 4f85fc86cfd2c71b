/*
 * Registers seven Integer-backed unit codes, 0 through 6. PenData.toString passes this class and
 * its penUnit to EnumUtils.formatEnum, so a pen unit of 2 is looked up against UnitTypePixel. The
 * private constructor blocks instances.
 */
package com.belvovio.signature.internal.drawing.constants;

import com.belvovio.signature.internal.c.a.s.ms.System.Enum;

public final class UnitTypes extends Enum {
    static {
        register(new PlainEnumInfo(UnitTypes.class, Integer.class) {
            {
                addConstant("UnitTypeWorld", 0x00000000);
                addConstant("UnitTypeDisplay", 0x00000001);
                addConstant("UnitTypePixel", 0x00000002);
                addConstant("UnitTypePoint", 0x00000003);
                addConstant("UnitTypeInch", 0x00000004);
                addConstant("UnitTypeDocument", 0x00000005);
                addConstant("UnitTypeMillimeter", 0x00000006);
            }
        });
    }

    private UnitTypes() {}
}

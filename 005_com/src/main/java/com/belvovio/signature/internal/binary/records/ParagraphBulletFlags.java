/*
 * Registers bullet flag bits with the Enum flag registry: one bit each for having a bullet, a
 * bullet font, a color and a size, with None as zero.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.engine.office.slides.ms.System.Enum;

public final class ParagraphBulletFlags extends com.belvovio.signature.internal.engine.office.slides.ms.System.Enum
{
    private ParagraphBulletFlags()
    {
    }

    static
    {
        register(new Enum.FlagEnumInfo(ParagraphBulletFlags.class, Integer.class)
        {
            {
                // Each value is a distinct power of two, so they combine, e.g. AfHasBullet |
                // CfBulletHasColor = 0x0005.
                addConstant("None", 0x0000);
                addConstant("AfHasBullet", 0x0001);
                addConstant("BfBulletHasFont", 0x0002);
                addConstant("CfBulletHasColor", 0x0004);
                addConstant("DfBulletHasSize", 0x0008);
            }
        });
    }
}

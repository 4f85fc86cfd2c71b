/*
 * Registers the colour-space signatures as named integer constants, so header fields can be shown
 * as names, as ProfileHeader.toString does for ColorSpace and Pcs through EnumBase.getName. The
 * static block performs the registration once, when the class is initialised. The private
 * constructor only prevents instances.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;

/**
* Colour space signatures used in profile headers.
*/
final class ColorSpaceType extends EnumBase
{
    static
    {
        // A header value maps to a name when it equals that constant's value. UnknownData uses the
        // same number that ColorTransform treats as an unset rendering intent.
        EnumBase.register(new SimpleEnum(ColorSpaceType.class, Integer.class)
        {
            {
                addConstant("XyzData", 1482250784L);
                addConstant("LabData", 1281450528L);
                addConstant("LuvData", 1282766368L);
                addConstant("YCbCrData", 1497588338L);
                addConstant("YxyData", 1501067552L);
                addConstant("RgbData", 1380401696L);
                addConstant("GrayData", 1196573017L);
                addConstant("HsvData", 1213421088L);
                addConstant("HlsData", 1212961568L);
                addConstant("CmykData", 1129142603L);
                addConstant("CmyData", 1129142560L);
                addConstant("n2colorData", 843271250L);
                addConstant("n3colorData", 860048466L);
                addConstant("n4colorData", 876825682L);
                addConstant("n5colorData", 893602898L);
                addConstant("n6colorData", 910380114L);
                addConstant("n7colorData", 927157330L);
                addConstant("n8colorData", 943934546L);
                addConstant("n9colorData", 960711762L);
                addConstant("n10colorData", 1094929490L);
                addConstant("n11colorData", 1111706706L);
                addConstant("n12colorData", 1128483922L);
                addConstant("n13colorData", 1145261138L);
                addConstant("n14colorData", 1162038354L);
                addConstant("n15colorData", 1178815570L);
                addConstant("NamedData", 1852662636L);
                addConstant("UnknownData", 1061109567L);
            }
        });
    }

    private ColorSpaceType()
    {
    }
}

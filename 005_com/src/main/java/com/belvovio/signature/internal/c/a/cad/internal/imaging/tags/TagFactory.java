/*
 * Maps a four-character type signature to a new, unread tag object, on which the caller must then
 * call read. An unknown signature throws NotSupportedException, with the signature turned into
 * text by ClampUtil.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.helpers.ClampUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

/**
 * Tags factory class
 */
class TagFactory {

    public static TagBase create(int tagType) {
        switch (tagType) {
            case 0x58595A20: // 'XYZ '
                return new XyzTag();
            case 0x63686164: // 'chad'
            case 0x73663332: // 'sf32'
                return new MatrixTag();
            case 0x63757276: // 'curv'
                return new CurveTag();
            // 'mAB ' maps to InverseCurveSetTag and 'mBA ' to CurveSetTag; each class's
            // checkSignature accepts exactly that value.
            case 0x6D414220: // 'mAB '
                return new InverseCurveSetTag();
            case 0x6D424120: // 'mBA '
                return new CurveSetTag();
            case 0x6D667431: // 'mft1'
                return new LutAToBTag();
            case 0x6D667432: // 'mft2'
                return new LutBToATag();
            case 0x70617261: // 'para'
                return new ParametricCurveTag();
            case 0x73696720: // 'sig '
                return new RawDataTag();
        }

        throw new NotSupportedException(StringUtil.format("Tag type {0} is not supported",
                new Object[]{ClampUtil.signatureToString(tagType)}));
    }
}

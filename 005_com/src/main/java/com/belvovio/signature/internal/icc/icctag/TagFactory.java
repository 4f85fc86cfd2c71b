/*
 * Maps a four-byte tag type signature to a new, unread tag object. The caller must still call
 * read() on it, and read() repeats the signature check. Two signatures both map to
 * ChromaticAdaptationTag, and any unlisted signature throws NotSupportedDetail carrying a
 * formatted form of the value.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.lib.core.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.lib.core.imaging.internal.icc.ColorUtils;

class TagFactory {
    public static TagBase createTag(int signature) {
        switch (signature) {
            case 1885434465: // 'para'
                return new ParametricCurveTag();
            case 1668641398: // 'curv'
                return new CurveTag();
            case 1835430961: // 'mft1'
                return new Lut8Tag();
            case 1835430962: // 'mft2'
                return new Lut16Tag();
            case 1833058592: // 'mBA '
                return new MultiBToATag();
            case 1832993312: // 'mAB '
                return new MultiAToBTag();
            case 1936077618: // 'sf32'
                return new ChromaticAdaptationTag();
            case 1936287520: // 'sig '
                return new RawBytesTag();
            case 1667785060: // 'chad'
                return new ChromaticAdaptationTag();
            case 1482250784: // 'XYZ '
                return new XyzTag();
            // MultiBToATag calls the factory only after limiting curves to 'curv' or 'para', so
            // this branch cannot be reached from there.
            default:
                throw new NotSupportedDetail(StringHelper.format("Tag type {0} is not supported", new Object[]{ColorUtils.convert_Rename_Namesake(signature)}));
        }
    }
}

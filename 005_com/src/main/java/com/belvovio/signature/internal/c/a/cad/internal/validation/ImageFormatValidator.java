/*
 * Builds the CadInvalidDataException for a rejected image format value.
 * createInvalidFormatException names the value and appends text from describeSupportedFormats.
 * That method walks every ImageFormat constant and, for each one sharing a bit with the value,
 * appends its name and the version list from DxfReader, DwgVersions or RasterVersions, joined by '
 * or '.
 */
package com.belvovio.signature.internal.c.a.cad.internal.validation;

import com.belvovio.signature.internal.c.a.cad.enums.ConstantEnumBase;
import com.belvovio.signature.internal.cad.exceptions.format.CadInvalidDataException;
import com.belvovio.signature.internal.c.a.cad.internal.helpers.Strings;
import com.belvovio.signature.internal.c.a.cad.internal.formats.ImageFormat;
import com.belvovio.signature.internal.bundled.engine.cad.internal.dxf.DxfReader;
import com.belvovio.signature.internal.c.a.cad.internal.versiondetection.DwgVersions;
import com.belvovio.signature.internal.c.a.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.c.a.cad.internal.text.MessageBuilder;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.cad.internal.raster.RasterVersions;

/**
 * The helper for image formats validation
 */
public class ImageFormatValidator {

    private static String describeSupportedFormats(int value) {
        MessageBuilder sb = new MessageBuilder();
        Long[] supportedFormats = NumberConverter.convertArray(ConstantEnumBase.getValues(NumberConverter.toEnumClass(ImageFormat.class)), Long[].class);
        for (Long supportedFormat : supportedFormats) {
            // A constant counts when it shares any bit with value; for example, value 3 matches 1
            // and 2 but not 4.
            if ((supportedFormat & value) > 0) {
                String supportedValues;
                final long format = supportedFormat;
                // Only flags 1, 2 and 4 have version lists; any other matching constant throws
                // NotImplementedException instead.
                switch ((int) format) {
                    case 1:
                        supportedValues = DxfReader.getVersionList();
                        break;
                    case 2:
                        supportedValues = DwgVersions.buildReleaseString();
                        break;
                    case 4:
                        supportedValues = RasterVersions.getReleaseString();
                        break;
                    default:
                        throw new NotImplementedException("Image format: " + value);
                }
                sb.appendFormat("{0}: {1} or ", ImageFormat.getName(ImageFormat.class, supportedFormat), supportedValues);
            }
        }

        // drop the trailing " or "
        if (sb.length() >= 4) {
            // Drops the trailing ' or ' left by the last entry; when nothing matched, the builder
            // stays empty.
            sb.setLength(sb.length() - 4);
        }
        return sb.toString();
    }

    /**
     * Creates the invalid format exception.
     *
     * @param value The invalid format.
     * @return Cad Invalid Data exception.
     */
    public CadInvalidDataException createInvalidFormatException(int value) {
        // This may throw NotImplementedException, and for a value sharing no bit with any constant
        // it lists nothing.
        String supportedFormats = describeSupportedFormats(value);

        String errorStr = Strings.format("The {0} version isn't valid. Only {1} are currently supported.", new Object[]{ImageFormat.getName(ImageFormat.class, value), supportedFormats});
        // The exception is returned rather than thrown, leaving the throw to the caller.
        return new CadInvalidDataException(errorStr);
    }
}

/*
 * Produces sequential image file names and works out which image type, and so which file
 * extension, raw image data should be saved with. reserveImageName detects the type first, then
 * takes the next counter value and appends that type's extension. The detected type is returned
 * through a one-element array.
 */
package com.aspose.note.internal.htmlwriter;

import com.aspose.note.internal.core.EnumBase;
import com.aspose.note.internal.core.Int32;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.imageinfo.ImageInfo;
import com.aspose.note.internal.imaging.ImageTypes;
import com.aspose.note.system.exceptions.InvalidOperationException;

public class ImageResourceNamer {
	/**
	 * The next number to hand out. The first name is img_01, and the "00" format pads to at least
	 * two digits, so 100 gives img_100.
	 */
	private int imageCounter = 1;

    public String nextImageName() {
        return StringHelper.concat(new String[]{"img_", Int32.toString(imageCounter++, "00")});
    }

    public int detectImageType(byte[] rawData, int format) {
        // For raster data, the ImageInfo format code selects the type. A code other than the five
        // handled here falls out of this branch to the exception below.
        if (format == ImageFormat2.IMAGE) {
            ImageInfo info = new ImageInfo(rawData);
            if (info.getFormat() == 5)
                return 1;
            else if (info.getFormat() == 4)
                return 0;
            else if (info.getFormat() == 7)
                return 3;
            else if (info.getFormat() == 6)
                return 2;
            else if (info.getFormat() == 8)
                return 4;
        }
        else if (format == ImageFormat2.SVG)
            return 5;
        else if (format == ImageFormat2.SVGZ)
            return 6;

        throw new InvalidOperationException("Unsupported image type");
    }

    public String reserveImageName(byte[] rawData, int imageType, int[] type) {
        // Detection runs before nextImageName, so unsupported data throws without advancing the
        // counter.
        type[0] = this.detectImageType(rawData, imageType);
        return StringHelper.concat(new String[]{nextImageName(), ImageTypes.getExtension(type[0])});
    }

	/**
	 * Source-format constants for detectImageType's format argument, registered with their names
	 * through EnumBase.
	 */
	public static final class ImageFormat2 extends EnumBase
    {
        public final static int IMAGE = 0;
        public final static int SVG = 1;
        public final static int SVGZ = 2;

        static {
            register(new EnumBase.SimpleEnum(ImageFormat2.class, Integer.class) {
                {
                    addConstant("Image", 0L);
                    addConstant("Svg", 1L);
                    addConstant("Svgz", 2L);
                }
            });
        }

        private ImageFormat2() {
        }
    }
}

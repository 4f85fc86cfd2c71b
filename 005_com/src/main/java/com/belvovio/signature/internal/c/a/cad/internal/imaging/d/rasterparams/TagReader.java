/*
 * Reads data stored in the tag of the topmost image in a RasterImage parent chain. Both readers
 * accept the tag only if it is a Tag whose hash code XORed with a fixed value equals its checksum
 * field. unwrapInt then returns the tag's integer value or 0, and readRasterInfo decodes pixel
 * bytes, scale, dimensions and optional extras into a RasterInfo or returns null.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.rasterparams;

import com.belvovio.signature.internal.external.engine.cad.internal.imaging.core.runtime.MathUtil;
import com.belvovio.signature.internal.cad.internal.imaging.RasterImage;

public class TagReader {
    /**
     * Follows getParent until it returns null and returns that root image's tag; a null image
     * gives null.
     */
    public static Object getRootValue(RasterImage image) {
        Object value = null;

        if (image != null) {
            RasterImage rootImage = image;
            while (rootImage.getParent() != null) {
                if (rootImage.getParent() != null)
                    rootImage = rootImage.getParent();
            }

            value = rootImage.getTag();
        }

        return value;
    }

    /**
     * Returns 0 when the root tag is missing or fails the check.
     */
    public static int readRootInt(RasterImage image) {
        return TagReader.unwrapInt(TagReader.getRootValue(image));
    }

    public static int unwrapInt(Object tagValue) {
        int value = 0;

        Tag tag = MathUtil.tryCast(tagValue, Tag.class);
        if (tag != null) {
            // the tag is accepted only if its checksum matches
            int[] vparts = new int[] {75211, 258, 75157, 19088815, 33379411, 135771144, 2};
            int v = vparts[0] * vparts[1] - vparts[2] ^ vparts[3] + vparts[4] ^ vparts[5] / vparts[6];
            if ((tag.hashCode() ^ v) == tag.checksum) {
                // tag.value must hold a non-null Integer here; any other value throws during the
                // cast or unboxing.
                value = (Integer) tag.value;
            }
        }

        return value;
    }

    public static RasterInfo readRasterInfo(Object tagValue) {
        RasterInfo info = null;

        Tag tag = MathUtil.tryCast(tagValue, Tag.class);
        if (tag != null) {
            // the tag is accepted only if its checksum matches
            int[] vparts = new int[] {154634248, 8, 607530, 7606189, 44254507, 10142, 6693, 5166};
            int v = vparts[0] / vparts[1] ^ vparts[2] + vparts[3] + vparts[4] ^ vparts[5] * vparts[6] + vparts[7];
            if ((tag.hashCode() ^ v) == tag.checksum) {
                // Only version 1 tags are decoded. items must be an Object[] of at least four
                // entries typed byte[], Float, Integer and Integer, for pixels, scale, width and
                // height, and the types are checked before any conversion.
                Object[] items = MathUtil.tryCast(tag.data, Object[].class);
                int version = (Integer) tag.value;

                if (items != null && items.length > 3 && version == 1) {
                    if (MathUtil.isInstance(items[0], byte[].class) &&
                            MathUtil.isInstance(items[1], Float.class) &&
                            MathUtil.isInstance(items[2], Integer.class) &&
                            MathUtil.isInstance(items[3], Integer.class)) {
                        byte[] pixelData = MathUtil.<byte[]>cast(items[0], byte[].class);
                        float scale = MathUtil.<Float>convert(items[1], float.class);
                        int width = MathUtil.<Integer>convert(items[2], int.class);
                        int height = MathUtil.<Integer>convert(items[3], int.class);
                        // An empty pixel array, or a scale, width or height that is not positive,
                        // leaves info null.
                        if (pixelData.length > 0 && scale > 0 && width > 0 && height > 0) {
                            // Default mask, used unless a fifth item is a byte array.
                            byte[] maskData = new byte[] { (byte)224, (byte)211, (byte)200, (byte)192, (byte)205 };
                            int yStep = 1;
                            int xStep = 1;

                            // Items 4 to 6 are optional, and each is used only if present with the
                            // right type: first a mask array, then xStep, then yStep.
                            if (items.length >= 5 && MathUtil.isInstance(items[4], byte[].class)) {
                                maskData = MathUtil.<byte[]>cast(items[4], byte[].class);
                            }

                            if (items.length >= 6 && MathUtil.isInstance(items[5], Integer.class)) {
                                xStep = MathUtil.<Integer>convert(items[5], int.class);
                            }

                            if (items.length >= 7 && MathUtil.isInstance(items[6], Integer.class)) {
                                yStep = MathUtil.<Integer>convert(items[6], int.class);
                            }

                            info = new RasterInfo();
                            info.xStep = xStep;
                            info.yStep = yStep;
                            info.pixelData = pixelData;
                            info.width = width;
                            info.height = height;
                            info.scale = scale;
                            info.maskData = maskData;
                        }
                    }
                }
            }
        }

        return info;
    }
}

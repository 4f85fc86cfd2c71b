/*
 * Turns a hatch brush into an encoded 8 x 8 image. A resource read once at class load holds 8
 * bytes of row bits for each hatch style. buildMask paints those bits in the brush's two colors,
 * and getMask caches the encoded bytes under a key made of the style and both colors, with all
 * cache access under cacheLock.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.collections.StringMap;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.fills.HatchFill;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.drawing.support.FontResources;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.support.PixelBitmap;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * A cache of 8 x 8 masks of hatch brushes.
 */
public class HatchMasks {
    private static final byte[] maskData;
    private static final StringMap maskCache = new StringMap();
    private static final Object cacheLock = new Object();

    static {
        ByteStream stream = FontResources.openResource("Aspose.Resources.HatchMasks.dat");
        try {
            maskData = new byte[(int) stream.getLength()];
            stream.read(maskData, 0, maskData.length);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static byte[] getMask(HatchFill brush) {
        String key = buildCacheKey(brush);
        byte[] result;
        synchronized (cacheLock) {
            // On a miss the lookup is repeated under the lock before building, so two callers
            // racing on one key build it once. Callers receive the cached array itself, so writing
            // into it changes the mask for every later caller.
            result = TypeHelper.castAs(maskCache.get(key), byte[].class);
        }
        if (result == null) {
            synchronized (cacheLock) {
                result = TypeHelper.castAs(maskCache.get(key), byte[].class);
                if (result == null)
                    maskCache.put(key, result = buildMask(brush));
            }
        }
        return result;
    }

    private static byte[] buildMask(HatchFill brush) {
        byte[] data = new byte[8];
        // Style n uses bytes 8n to 8n+7: byte y is pattern row y, and bit 0x80 >> x is column x,
        // drawn at row 7 - y, so the pattern is flipped vertically; byte 0x81 in row 0 paints
        // columns 0 and 7 of the bottom row in the foreground.
        System.arraycopy(maskData, 8 * brush.getHatchStyle(), data, 0, 8);
        PixelBitmap bitmap = new PixelBitmap(8, 8);
        try {
            for (int y = 0; y < 8; y++) {
                for (int x = 0; x < 8; x++) {
                    bitmap.setPixel(x, 7 - y, (data[y] & 0xFF & 0x80 >> x) > 0 ? brush.getForegroundColor() : brush.getBackgroundColor());
                }
            }
            MemoryStream ms = new MemoryStream();
            bitmap.save(ms, 5);
            return StreamUtils.toByteArray(ms);
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }

    private static String buildCacheKey(HatchFill brush) {
        return StringHelper.format("{0}{1:X}{2:X}",
                new Object[]{
                        TypeHelper.box(brush.getHatchStyle()),
                        TypeHelper.box(brush.getBackgroundColor().toArgb()),
                        TypeHelper.box(brush.getForegroundColor().toArgb())});
    }
}

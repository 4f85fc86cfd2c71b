/*
 * Word16Base variant that turns a packed color into a palette entry by averaging its channels.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.imaging.ColorPalette;
import com.aspose.tasks.private_.locking.LockRegion;

public class GrayscaleWriter extends Word16Base {
    public GrayscaleWriter(Bitmap image, LockRegion region) {
        super(image, region);
    }

    @Override
    protected int mapColor(int calculated) {
        int c = calculated;
        // Averages bits 16-23, 8-15 and 0-7 and rounds: 0x00FF8040 gives (255+128+64)/3 = 149, so
        // palette256[149]; the index never exceeds 255.
        int gray = Math.round((((c >> 16) & 0xFF) + ((c >> 8) & 0xFF) + (c & 0xFF)) / (float)3);
        return ColorPalette.palette256[gray];
    }
}

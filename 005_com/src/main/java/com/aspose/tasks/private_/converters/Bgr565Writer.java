/*
 * Word16Base variant whose mapColor passes the calculated int to ColorMapping.toBgr565;
 * ReaderFactory returns it as the reader for format code 135174.
 */
package com.aspose.tasks.private_.converters;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.locking.LockRegion;
import com.aspose.tasks.private_.colors.ColorMapping;

public class Bgr565Writer extends Word16Base {
    public Bgr565Writer(Bitmap image, LockRegion region) {
        super(image, region);
    }

    @Override
    protected int mapColor(int calculated) {
        return ColorMapping.toBgr565(calculated);
    }
}

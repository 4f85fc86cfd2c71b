package com.belvovio.signature.internal.c.a.s.i.contracts;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Image source interface
 */
public interface ImageSource {

    /**
     * This property specifies whether image source has been fully read yet
     *
     * @return the done progressive property value.
     */
    boolean isDone();

    /**
     * Gets the palette.
     *
     * @return the palette
     */
    RawDataSettings getPalette();

    /**
     * Decodes image data. Use dataSettings parameter to specify what raw data
     * format should be used for image.
     *
     * @param area         the area.
     * @param dataSettings the data settings.
     * @param filter       the filter applied to decoded byte rows.
     */
    public void decode(Rectangle2 area, RawDataSettings dataSettings, ByteRowFilter filter);
}

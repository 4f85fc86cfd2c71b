package com.belvovio.signature.internal.c.a.s.i.contracts;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

/**
 * Image source that can render its pixel rows through a filter.
 */
public interface ImageRenderer extends ImageSource {

    /**
     * Renders the image by applying the given filter to decoded pixel rows.
     *
     * @param area   the area to render.
     * @param filter the filter method.
     */
    public void render(Rectangle2 area, PixelRowFilter filter);
}

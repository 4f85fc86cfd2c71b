/*
 * Presents one page of an OdfDocument as a raster image whose page objects are loaded lazily.
 * Width and height are copied from the document when the image is built. cacheData loads the page
 * objects once through loadPage, and getPages returns them, or null before caching. Resizing,
 * rotating, pixel-depth queries and saving are not supported and throw.
 */
package com.belvovio.signature.internal.c.a.i.internal.opendocument;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.system.io.ByteStream;

public class OdfPageImage extends RasterImage implements PageSource {
    private final OdfDocument document;
    private final int pageIndex;
    private final int width;
    private final int height;
    /**
     * Null until cacheData runs. It stays null when loadPage finds no page at the index, so
     * cacheData tries again on the next call.
     */
    private ObjectNode[] pages;

    public OdfPageImage(OdfDocument document, int pageIndex) {
        this.document = document;
        this.pageIndex = pageIndex;
        // The size is copied once, so an image made before the document is loaded keeps zeros.
        this.width = this.document.getWidth();
        this.height = this.document.getHeight();
    }

    @Override
    public boolean isCached() {
        return pages != null;
    }

    @Override
    public int getBitsPerPixel() {
        throw new NotSupportedException();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public ObjectNode[] getPages() {
        return pages;
    }

    @Override
    public void cacheData() {
        if (!isCached())
            pages = document.loadPage(pageIndex);
    }

    @Override
    public void resize(int width, int height, int resizeProportions) {
        throw new NotSupportedException();
    }

    @Override
    public void rotateFlip(int rotateFlipType) {
        throw new NotSupportedException();
    }

    @Override
    protected void saveData(ByteStream output) {
        throw new NotSupportedException();
    }
}

/*
 * Serves TIFF pages through the ImageIO ImageReader contract. setInput accepts a DataStream or an
 * ImageInputStream and clears all cached state; the first later query loads the whole container
 * once through TiffImageLoader. Page count, size, image types and metadata are then answered from
 * its frames. read creates the destination from a per-page cached ImageTypeSpecifier and fills it
 * either through FillFormat or, for CMYK pass-through pages, by copying packed ints byte by byte.
 * It then attaches dpi properties to the result.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff2;

import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.config.TiffPageConfig;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.geometry.Rectangle;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.loading.TiffImageLoader;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pixels.FillFormat;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.support.Field;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.tiff.BigDecimal2;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.tiff.TiffContainer;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.tiff.TiffFrame;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.io.streams.DataStream;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;

public class TiffImageReader extends ImageReader {

    /**
     * Set only in setInput, either directly or converted from an ImageInputStream.
     */
    private DataStream input = null;
    /**
     * Becomes true once the container has loaded, and is reset by setInput.
     */
    private boolean initialized = false;
    private BigDecimal2 tiffImage = null;
    /**
     * Cached frame count that checkImageIndex tests against.
     */
    private int imageCount = 0;
    private boolean skipPixelDecode = false;
    /**
     * Keyed by page index and cleared whenever new input is set.
     */
    private Map<Integer, List<ImageTypeSpecifier>> imageTypesCache = new HashMap<Integer, List<ImageTypeSpecifier>>();

    public TiffImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        // A null input is ignored and leaves the earlier input and state in place; seekForwardOnly
        // and ignoreMetadata are not used.
        if (input != null)
            setInput(input);
    }

    @Override
    public void setInput(Object input) {
        // State is cleared before the type check, so frames from earlier input are never served
        // for the new one.
        this.initialized = false;
        this.tiffImage = null;
        this.imageCount = 0;
        this.imageTypesCache.clear();
        if (input instanceof DataStream) {
            this.input = (DataStream) input;
        } else if (input instanceof javax.imageio.stream.ImageInputStream) {
            try {
                this.input = Field.toStream((javax.imageio.stream.ImageInputStream) input);
            } catch (IOException ex) {
                this.input = null;
            }
        }
        // A conversion that failed with IOException ends here as IllegalArgumentException.
        if (this.input == null) {
            throw new IllegalArgumentException("Incorrect input type!");
        }
    }

    @Override
    public int getNumImages(boolean allowSearch) throws IOException {
        ensureLoaded();
        // allowSearch makes no difference, since the whole container is already loaded.
        return this.tiffImage.getFrames().length;
    }

    private void ensureLoaded() throws IOException {
        if (!this.initialized) {

            if (this.input == null) {
                throw new IllegalArgumentException("input object was not set");
            }
            // On a null result initialized stays false, so the next call tries to load again.
            this.tiffImage = TiffImageLoader.load(this.input);
            if (this.tiffImage == null) {
                throw new IOException("Unable to read tiff Image");
            }
            this.imageCount = this.tiffImage.getFrames().length;
            this.initialized = true;
        }
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        ensureLoaded();
        checkImageIndex(imageIndex, false);
        return this.tiffImage.getFrames()[imageIndex].getWidth();
    }

    private void checkImageIndex(int imageIndex, boolean allowEnd) {
        // With allowEnd false the valid range is 0 to imageCount-1; with allowEnd true only
        // negative indexes fail, so with 3 pages index 3 passes only when allowEnd is true.
        if (imageIndex < 0 || (imageIndex > this.imageCount - 1) && !allowEnd) {
            throw new IndexOutOfBoundsException("imageIndex < 0");
        }
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        ensureLoaded();
        checkImageIndex(imageIndex, false);
        return this.tiffImage.getFrames()[imageIndex].getHeight();
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        ensureLoaded();
        checkImageIndex(imageIndex, false);
        List<ImageTypeSpecifier> l;
        Integer key = imageIndex;
        // The list holds one specifier built from the page configuration, and it is built only
        // once per page.
        if (this.imageTypesCache.containsKey(key)) {
            l = this.imageTypesCache.get(key);
        } else {
            l = new ArrayList<ImageTypeSpecifier>(1);
            ensureLoaded();
            TiffPageConfig pageConfig = this.tiffImage.getFrames()[imageIndex].getPageConfig();
            l.add(new ImageTypeBuilder(pageConfig).createImageTypeSpecifier());
            this.imageTypesCache.put(key, l);
        }

        return l.iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() throws IOException {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        ensureLoaded();
        checkImageIndex(imageIndex, false);
        // Each call returns a new object that refers to the shared container.
        return new TiffMetadata(this.tiffImage, imageIndex);
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        ensureLoaded();
        // allowEnd is true, so an index equal to the page count returns null instead of throwing.
        checkImageIndex(imageIndex, true);
        if (imageIndex >= imageCount) {
            return null;
        }
        TiffFrame page = this.tiffImage.getFrames()[imageIndex];
        int x1 = getWidth(imageIndex);
        int y1 = getHeight(imageIndex);
        // The ImageReader helper uses the param's destination or type if set, and otherwise
        // creates an image from the first specifier.
        BufferedImage bi = getDestination(param, getImageTypes(imageIndex), x1, y1);
        if (!this.skipPixelDecode) {
            if (isCmyk(page)) {
                try {
                    ((TiffContainer) page.getContainer()).getSettings().setMode(-1);
                    int[] pixels = page.readPixels(new Rectangle(0, 0, x1, y1));
                    int[] argb = new int[]{0};
                    // The cast needs the destination raster to be backed by bytes.
                    byte[] rawData = ((DataBufferByte) bi.getRaster().getDataBuffer()).getData();
                    // Copy each packed pixel into the raster, most significant byte first.
                    for (int i = 0, j = 0; i < y1; i++) {
                        for (int k = 0; k < x1; k++) {
                            int rgba = pixels[j++];
                            // Each int gives four bytes, so the buffer must hold 4*x1*y1 bytes;
                            // 0x11223344 is written as 0x11, 0x22, 0x33, 0x44.
                            rawData[argb[0]++] = (byte) ((rgba >> 24) & 0xFF);
                            rawData[argb[0]++] = (byte) ((rgba >> 16) & 0xFF);
                            rawData[argb[0]++] = (byte) ((rgba >> 8) & 0xFF);
                            rawData[argb[0]++] = (byte) ((rgba >> 0) & 0xFF);
                        }
                    }
                } finally {
                    ((TiffContainer) page.getContainer()).getSettings().setMode(5);
                }
            } else {
                // All other pages are decoded into the destination by FillFormat.
                FillFormat.writePixels(page.readPixels(new Rectangle(0, 0, x1, y1)), bi);
            }
        }
        return withResolution(bi, page);
    }

    private boolean isCmyk(TiffFrame page) {
        // The pass-through path is taken only when the global flag is on and the page's
        // photometric value is 5.
        return Field.isCmykPassThrough() && page.getPageConfig().getPhotometric() == 5;
    }

    private BufferedImage withResolution(BufferedImage bi, TiffFrame page) {
        float dpix = getDpiX(page.getPageConfig());
        float dpiv = getDpiY(page.getPageConfig());
        // A resolution missing on one axis is copied from the other, so X 0 and Y 300 become 300
        // on both axes.
        if (dpix == 0 && dpiv != 0) {
            dpix = dpiv;
        }
        if (dpiv == 0 && dpix != 0) {
            dpiv = dpix;
        }
        Hashtable<String, Object> pptyTable = new Hashtable<String, Object>();
        // The dpi keys are added only when both values are nonzero; both 0 adds nothing.
        if (dpix * dpiv != 0f) {
            pptyTable.put("dpiX", dpix);
            pptyTable.put("dpiY", dpiv);
        }
        if (isCmyk(page)) {
            pptyTable.put("pixelFormat", 0x200F);
        }
        // Existing properties are copied afterwards, so they override dpi or pixelFormat keys with
        // the same name.
        if (bi.getPropertyNames() != null) {
            for (String pname : bi.getPropertyNames()) {
                pptyTable.put(pname, bi.getProperty(pname));
            }
        }
        // With nothing to attach, the image is returned unchanged.
        if (pptyTable.isEmpty()) {
            return bi;
        }
        // The new image shares the raster and color model and differs only in its property table.
        bi = new BufferedImage(bi.getColorModel(), bi.getRaster(), bi.isAlphaPremultiplied(), pptyTable);
        return bi;
    }

    private float getDpiX(TiffPageConfig pageConfig) {
        float dpiVal = 0f;
        // A null resolution or a zero denominator counts as 0, which withResolution then fills
        // from the other axis or drops.
        if (pageConfig.getXResolution() != null && pageConfig.getXResolution().getDenominator() != 0) {
            dpiVal = pageConfig.getXResolution().floatValue();
        }

        return dpiVal;
    }

    private float getDpiY(TiffPageConfig pageConfig) {
        float dpiVal = 0f;
        if (pageConfig.getYResolution() != null && pageConfig.getYResolution().getDenominator() != 0) {
            dpiVal = pageConfig.getYResolution().floatValue();
        }

        return dpiVal;
    }

}

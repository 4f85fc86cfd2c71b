package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.internal.loaders.RasterImageLoader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.svginfo.SvgPageInfo;
import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.SvgImage;

/**
 * The loader of SVG (Scalable Vector Graphics) files
 */
class SvgLoader implements ImageLoader {
    /**
     * Source of the image
     */
    private SvgPageInfo source;

    /**
     * Default constructor 
     */
    public SvgLoader() {
    }

    /**
     * Initializes a new instance of the {@link SvgLoader} class
     */
    public SvgLoader(SvgPageInfo source) {
        this.source = source;
    }

    /**
     * When page info was given, the stream argument is not read. The size comes from the raster
     * loader, and the tag is copied only when both the options and the tag are non-null.
     */
    @Override
    public RasterImage load(OffsetStream stream, RenderState loadOptions) {
        // Use the already parsed page information when available, otherwise read the base stream
        RasterImageLoader loader = (this.source != null)
                ? new RasterImageLoader(this.source, loadOptions)
                : new RasterImageLoader(stream.getBaseStream(), loadOptions);

        SvgImage image = SvgImage.createFromLoader(loader.getWidth3(), loader.getHeight3(), loader);
        if (loadOptions != null && loadOptions.getTag() != null) {
            image.setTag(loadOptions.getTag());
        }
        return image;
    }

}

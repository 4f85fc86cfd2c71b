/*
 * Probes a stream for SVG content and passes the parsed page information to the loader it creates.
 * canLoad parses again whenever either cached field is null or the base stream differs from the
 * cached one, and it accepts only when at least one page was found. createLoader moves the cached
 * page info into a new SvgLoader and clears both fields, so the next canLoad parses afresh.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.core.graphics.imaging.ImageLoaderFactory;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.imaging.internal.svginfo.SvgPageInfo;
import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.SvgImage;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Class for creating the SvgLoader
 */
public class SvgLoaderFactory implements ImageLoaderFactory {
    /**
     * Source stream
     */
    private ByteStream stream;
    /**
     * Information about pages
     */
    private SvgPageInfo pageInfo;

    @Override
    public long getSupportedFormat() {
        return 16384L;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderState renderState) {
        if (this.stream == null || this.pageInfo == null || this.stream != stream.getBaseStream()) {
            this.pageInfo = SvgImage.loadSvgImage(stream);
        }

        return (this.pageInfo != null) && (this.pageInfo.getPageCount() > 0);
    }

    @Override
    public ImageLoader createLoader() {
        SvgPageInfo source = this.pageInfo;
        // Clearing here keeps one parsed result from being handed to two loaders.
        this.pageInfo = null;
        this.stream = null;

        return (source != null)
                ? new SvgLoader(source)
                : new SvgLoader();
    }
}

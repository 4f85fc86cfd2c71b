/*
 * Adds to the JPEG options an array of BreakType values, with a getter and a setter, and an index
 * that starts at zero and can only be read. Both constructors pass straight through to the
 * matching JpegOptions constructor.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiffpages;

import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;
import com.belvovio.signature.internal.external.graphics.imaging.internal.rendering.BreakType;

public class TiffPageOptions extends JpegOptions {
    private int index = 0;
    private BreakType[] pages;

    public TiffPageOptions() {
        super();
    }

    public TiffPageOptions(JpegOptions jpegOptions) {
        super(jpegOptions);
    }

    public BreakType[] getPages() {
        return pages;
    }

    public void setPages(BreakType[] pages) {
        this.pages = pages;
    }

    public int getIndex() {
        return index;
    }
}

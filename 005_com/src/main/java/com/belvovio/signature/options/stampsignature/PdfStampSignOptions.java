/*
 * PDF stamp options that add only constructors; the four-argument one takes the stamp rectangle as
 * left, top, width and height.
 */
package com.belvovio.signature.options.stampsignature;

import com.belvovio.signature.utils.common.Public;

public class PdfStampSignOptions extends StampSignOptions
{
    /**
     * Initializes a new instance of the PdfStampSignOptions class
     */
    @Public
    public PdfStampSignOptions()
	{
	}

    @Public
    public PdfStampSignOptions(int left, int top, int width, int height)
    {
        // The base constructor applies the stamp defaults first, then stores these four values,
        // which the setters below store again.
        super(left, top, width, height);
        this.setLeft(left);
        this.setTop(top);
        this.setWidth(width);
        this.setHeight(height);
    }
}

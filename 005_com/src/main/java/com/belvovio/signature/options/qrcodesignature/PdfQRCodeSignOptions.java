package com.belvovio.signature.options.qrcodesignature;

import com.belvovio.signature.utils.common.Public;

/**
 * Options for signing PDF documents with QR Code.
 */
public class PdfQRCodeSignOptions extends QRCodeSignOptions
{

    /**
     * Initializes a new instance of the PdfQRCodeSignOptions class.
     */
    @Public
    public PdfQRCodeSignOptions()
    {

    }


    /**
     * Initializes a new instance of the PdfQRCodeSignOptions class.
     *
     * @param qrCodeText QR Code text
     */
    @Public
    public PdfQRCodeSignOptions(String qrCodeText)
    {
        super(qrCodeText);
    }


    /**
     * Initializes a new instance of the PdfQRCodeSignOptions class.
     *
     * @param qrCodeText QR Code text
     * @param left       Left coordinate
     * @param top        Top coordinate
     * @param width      QR Code width
     * @param height     QR Code height
     */
    @Public
    public PdfQRCodeSignOptions(String qrCodeText, int left, int top, int width, int height)
    {
        super(qrCodeText);

        // The coordinates and size are applied after the base constructor, so they take precedence
        // over any values it set.
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }
}

package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.common.imaging.Bitmap;
import com.belvovio.signature.internal.barcode.common.qrcode.Encoder;
import com.belvovio.signature.internal.barcode.common.text.TextBuilder;

/**
 * Implements the QrCodeEncoder algorithm.
 */
class QrCode extends BarcodeGenerator
{

    public int encodeMode = 0;

    private int errorLevel = 0;

    private int encodeType = 1;

    private int eciEncoding = 26;

    private int version = 0;

    /**
     * QR options are copied once from the builder, so later changes to the builder do not reach
     * this instance.
     */
    public QrCode(BarCodeBuilder gen)
    {
        super(gen);
        errorLevel = gen.getQRErrorLevel();
        encodeMode = gen.getQREncodeMode();
        encodeType = gen.getQREncodeType();
        eciEncoding = gen.getECIEncoding();
        version = gen.getQRVersion();
    }

    @Override
    public void computeYDimension()
    {
        // Setting Y equal to X keeps the modules square.
        getMeasures().setYDimension(getMeasures().getXDimension());
    }

    @Override
    public String encode(String codetext)
    {
        // This is set before the matrix is built, so it stays set if Encoder.encode throws.
        setEncodedText(codetext); //  Calcular el texto codificado aqui

        // Cola de bits para construir código de barras
        TextBuilder result = new TextBuilder();

        // Generate the QR Code matrix
        Bitmap qr = Encoder.encode(encodeType, encodeMode, eciEncoding, version, errorLevel, getFontStyle(), codetext);

        // Row-major order: j is the row and i the column. Every row, the last included, ends in
        // '\n', so a 21-module symbol gives 21 * 22 = 462 chars.
        for (int j = 0; j < qr.getSize(); j++)
        {
            for (int i = 0; i < qr.getSize(); i++)
            {
                // Any nonzero cell counts as filled.
                if (0 == qr.get(i, j))
                {
                    // Caja vacía
                    result.appendChar('0');
                }
                else
                {
                    // Poner una caja rellena
                    result.appendChar('1');
                }
            }

            result.appendChar('\n');
        }

        // Return the encoded text as a string of '1's and '0's
        return result.toString();
    }
}

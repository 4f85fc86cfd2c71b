/*
 * Produces an encoded image of a barcode or QR code for a signature and returns it as a stream.
 * When the options are text options, they supply the size. A CodeDrawing is then obtained from the
 * barcode or QR options, and its builder writes the code image into the stream. Two optional
 * passes follow: a border margin first, then a centered overlay logo. Each pass decodes the
 * current stream, draws on it and re-encodes into a fresh stream held in the same variable, so the
 * overlay pass works on the bordered image.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.convert.aO;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.w;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.barcodesignature.BarcodeSignOptions;
import com.belvovio.signature.options.qrcodesignature.QRCodeSignOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;

public class BarcodeSignatureRenderer extends ImageSignature {
    @Override
    public com.belvovio.signature.internal.c.a.ms.a.f.q signBase(SignOptions options) {
        // Width and height stay 0 unless a size rule below applies. A 0 leaves the builder with
        // its own size, because the builder setters are called only for positive values.
        int width = 0;
        int height = 0;
        if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, SignTextOptions.class))
        {
            SignTextOptions textOptions = com.belvovio.signature.internal.c.a.ms.c.c.as(options, SignTextOptions.class);
            // Measure type 0 takes the size from the options. Types 1 and 2 take it from the
            // signature target, but only when a target is set; with no target the size stays 0.
            if (textOptions.getSizeMeasureType() == 0)
            {
                width = textOptions.getWidth();
                height = textOptions.getHeight();
            }
            if ((textOptions.getSizeMeasureType() == 1 || textOptions
                .getSizeMeasureType() == 2) && textOptions.getSignatureTarget() != null
                )
            {
                width = textOptions.getSignatureTarget().getWidth();
                height = textOptions.getSignatureTarget().getHeight();
            }
        }

        // When no drawing is created, this stream is returned with nothing written to it by this
        // method, so options of neither code type still yield a stream.
        com.belvovio.signature.internal.c.a.ms.a.f.n stream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
        CodeDrawing drawing = null;
        // define image type and save an image
        if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, BarcodeSignOptions.class)) {
            BarcodeSignOptions barcodeSignOptions;
            barcodeSignOptions = com.belvovio.signature.internal.c.a.ms.c.c.as(options, BarcodeSignOptions.class);
            drawing = barcodeSignOptions.createBarcodeDrawing();
        }
        // The checks are independent. Options that pass both end up with the QR code drawing,
        // since it is assigned second.
        if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, QRCodeSignOptions.class)) {
            QRCodeSignOptions qrCodeSignOptions = com.belvovio.signature.internal.c.a.ms.c.c.as(options, QRCodeSignOptions.class);
            drawing = qrCodeSignOptions.createQRCodeDrawing();
        }

        if (drawing != null) {


            com.belvovio.signature.internal.c.a.b.a_2 builder = drawing.createBuilder();
            try {
                try {
                    if (width > 0)
                        builder.setImageWidth(width);
                    if (height > 0)
                        builder.setImageHeight(height);

                    // Both later passes read the code image back from this stream.
                    builder.save(stream.toOutputStream(), 3);


                    // The border pass runs only when visibility is on and the weight is positive.
                    // A zero or negative weight leaves the code image as saved.
                    if (drawing.getBorderVisiblity() && drawing.getBorderWeight() > 0)
                    {
                        // A stream that reports it cannot be read is rebuilt from its own bytes
                        // before being loaded as an image.
                        if (!stream.canRead())
                            stream = new com.belvovio.signature.internal.c.a.ms.a.f.n(stream.toArray());
                        com.belvovio.signature.internal.c.a.ms.a.d.j rs = com.belvovio.signature.internal.c.a.ms.a.d.j.h(stream);
                        try {
                            int offset = com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(drawing.getBorderWeight(), 14);

                            // Each side grows by twice the border weight converted to an int. With
                            // weight 5, a 200 by 100 code becomes a 210 by 110 bitmap, and the
                            // code is handed to gr.b at (5, 5), matching the growth on each side.
                            int newHeight = rs.getHeight() + offset * 2;
                            int newWidth = rs.getWidth() + offset * 2;

                            b_2 bmNew = new b_2(newWidth, newHeight);
                            try {
                                com.belvovio.signature.internal.c.a.ms.a.d.i gr = com.belvovio.signature.internal.c.a.ms.a.d.i.c(bmNew);
                                try {
                                    // The builder's back color reaches gr.n before gr.b receives
                                    // the code image. The overlay pass uses the same back color
                                    // for its logo frame.
                                    gr.n(com.belvovio.signature.internal.c.a.ms.a.d.e.r(builder.getBackColor()));
                                    gr.b(rs, offset, offset);
                                    gr.fkw();

                                } finally {
                                    if (gr != null)
                                        gr.dispose();
                                }
                                // The old stream is disposed and replaced, so from here on the
                                // stream holds the bordered image rather than the raw code.
                                stream.dispose();
                                stream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
                                bmNew.a(stream, com.belvovio.signature.internal.c.a.ms.a.d.b.k.fkV());
                            } finally {
                                if (bmNew != null)
                                    bmNew.dispose();
                            }
                        } finally {
                            if (rs != null)
                                rs.dispose();
                        }
                    }
                    //the drawing may hold an overlay image
                    if (drawing.getOverlay() != null && drawing.getOverlay().hasData()) {
                        com.belvovio.signature.internal.c.a.ms.a.f.q overlayImage = drawing.getOverlay().createStream(options);
                        //we have overlay image so we should combine it with the code image

                        if (overlayImage != null && stream != null) {
                            if (!stream.canRead())
                                stream = new com.belvovio.signature.internal.c.a.ms.a.f.n(stream.toArray());
                            com.belvovio.signature.internal.c.a.ms.a.d.j rs = com.belvovio.signature.internal.c.a.ms.a.d.j.h(stream);
                            try {
                                com.belvovio.signature.internal.c.a.ms.a.d.j rs2 = com.belvovio.signature.internal.c.a.ms.a.d.j.h(overlayImage);
                                try {
                                    com.belvovio.signature.internal.c.a.ms.a.d.i gr = com.belvovio.signature.internal.c.a.ms.a.d.i.c(rs);
                                    try {
                                        com.belvovio.signature.internal.c.a.ms.a.d.r rect = new com.belvovio.signature.internal.c.a.ms.a.d.r();
                                        // The logo side is 12% of the larger image side. On a 300
                                        // by 200 image, side = max(36, 24) = 36. That gives
                                        // logoRect (132, 82, 36, 36), and borderRect grows it by 3
                                        // each way to (129, 79, 42, 42). Because the border pass
                                        // runs first, these figures are measured on the bordered
                                        // image.
                                        double side = aO.max(rs.getWidth() * 0.12D, rs.getHeight() * 0.12D);
                                        com.belvovio.signature.internal.c.a.ms.a.d.r logoRect = new com.belvovio.signature.internal.c.a.ms.a.d.r(com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(Double.valueOf((rs.getWidth() - side) / 2D), 14),
                                                com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(Double.valueOf((rs.getHeight() - side) / 2D), 14),
                                                com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(Double.valueOf(side), 14), com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(Double.valueOf(side), 14));
                                        com.belvovio.signature.internal.c.a.ms.a.d.r borderRect = new com.belvovio.signature.internal.c.a.ms.a.d.r(logoRect.getX() - 3, logoRect.getY() - 3, logoRect.getWidth() + 6, logoRect.getHeight() + 6);
                                        // The back-colored frame and borderRect go to gr.a before
                                        // rs2 and logoRect, so the logo is laid over the middle of
                                        // the 3 pixel frame.
                                        gr.a(new w(com.belvovio.signature.internal.c.a.ms.a.d.e.r(builder.getBackColor())), borderRect);

                                            gr.a(rs2, logoRect);
                                            gr.fkw();


                                    } finally {
                                        if (gr != null)
                                            gr.dispose();
                                    }

                                } finally {
                                    if (rs2 != null)
                                        rs2.dispose();
                                }

                                // The combined image is re-encoded into a fresh stream, replacing
                                // the one the code image was read from.
                                stream.dispose();
                                stream = new com.belvovio.signature.internal.c.a.ms.a.f.n();
                                rs.a(stream, com.belvovio.signature.internal.c.a.ms.a.d.b.k.fkV());
                            } finally {
                                if (rs != null)
                                    rs.dispose();
                            }

                        }
                    }
                } catch (Exception e) {
                    // Any exception from saving or image processing is rethrown wrapped in a
                    // RuntimeException; the finally below still runs.
                    throw new RuntimeException(e);
                }

            } finally {
                // The builder is disposed only when it is an instance of U; other builders are
                // left as they are.
                if (builder instanceof U)
                    ((U) builder).dispose();
            }
        }
        // The returned stream, processed or not, goes through the same readability rebuild.
        if (!stream.canRead())
            stream = new com.belvovio.signature.internal.c.a.ms.a.f.n(stream.toArray());

        return stream;
    }
}

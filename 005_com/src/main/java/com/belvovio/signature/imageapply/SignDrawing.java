/*
 * Places one signature onto a result image, and is shared by every applier here. drawSignature
 * reads the signature from its bytes and turns it by a quarter-turn count from rotationQuadrant.
 * It then computes its rectangle with PlacementSettings and resizes it to fit. Finally it draws it
 * either once on the whole image or, for two process ids, on each selected frame. findSignItems
 * picks which 1-based frames get signed. The signature object is disposed at the end in every
 * case.
 */
package com.belvovio.signature.imageapply;

import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.drawing.DrawingUtils;
import com.belvovio.signature.internal.drawing.T;
import com.belvovio.signature.internal.drawing.ak;
import com.belvovio.signature.internal.drawing.x;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.barcodesignature.ImagesBarcodeSignOptions;
import com.belvovio.signature.options.imagesignature.ImagesSignImageOptions;
import com.belvovio.signature.options.qrcodesignature.ImagesQRCodeSignOptions;
import com.belvovio.signature.options.stampsignature.ImagesStampSignOptions;
import com.belvovio.signature.options.textsignature.ImagesSignTextOptions;

/**
 * Drawing utilities for image signatures
 */
class SignDrawing {

    /**
     * The angle is reduced modulo 360, and then 1 to 90 gives 1, 91 to 180 gives 2, and 181 to 270
     * gives 3. For example, 450 reduces to 90 and gives 1. Zero, 271 to 359, and negative angles
     * give 0, since Java's % keeps the sign, so -90 stays -90.
     */
    static int rotationQuadrant(int angel) {
        int mult = 0;
        angel = angel % 360;
        if ((angel > 0) && (angel <= 90)) {
            mult = 1;
        } else if ((angel > 90) && (angel <= 180)) {
            mult = 2;
        } else if ((angel > 180) && (angel <= 270)) {
            mult = 3;
        }
        return mult;
    }

    static void drawSignature(T image, q signatureImage, int rotationAngle, SignOptions baseSignOptions, Long processId) {

        // load signature image
        T signImage = T.R(signatureImage.toInputStream());
        try {
            if (DrawingUtils.isRotated(rotationAngle)) {
                signImage.rotateFlip(rotationQuadrant(rotationAngle));
            }

            // calculate signature area on suitable coefficient
            v imageSize = new v(image.getWidth(), image.getHeight());
            // The signature's width and height are read after any rotation, so placement uses
            // those dimensions.
            r rectangle = new PlacementSettings(baseSignOptions, signImage.getWidth(), signImage.getHeight()).getRectangle(imageSize);

            // check and resize signature image if necessary
            if ((rectangle.getWidth() != signImage.getWidth()) || (rectangle.getHeight() != signImage.getHeight())) {
                // Resizing happens only when a dimension differs. A 120 by 40 signature placed in
                // a 120 by 40 rectangle is drawn unchanged.
                signImage.resize(rectangle.getWidth(), rectangle.getHeight(), 10);
            }

            // processId is unboxed here, so it must not be null. Every id other than 29 and 30
            // draws once at the rectangle's X and Y.
            if ((processId.longValue() != 29L) && (processId.longValue() != 30L)) {
                // draw signature image
                x g = new x(image);
                g.a(signImage, new ak(rectangle.getX(), rectangle.getY()));
            } else {
                // On this branch the image must be an instance of this class, or the cast throws
                // ClassCastException.
                com.belvovio.signature.internal.c.a.i.fileformats.tiff.c tiffImage = (com.belvovio.signature.internal.c.a.i.fileformats.tiff.c) image;
                int i = 0;
                n<Integer> pageNumbers = findSignItems(baseSignOptions, tiffImage.eyo().length);
                for (com.belvovio.signature.internal.c.a.i.fileformats.tiff.b frame : tiffImage.eyo()) {
                    try {
                        // i is the zero-based frame index, so the third frame is tested as page 3.
                        if (pageNumbers.containsItem(i + 1)) {

                            tiffImage.a(frame);

                            // read frame pixels
                            com.belvovio.signature.internal.c.a.i.g[] frameColors = tiffImage.e(frame.erW());

                            // draw signature image on a temporary 24-bit bitmap
                            com.belvovio.signature.internal.c.a.i.imageoptions.a bmpOptions = new com.belvovio.signature.internal.c.a.i.imageoptions.a();
                            bmpOptions.setBitsPerPixel(24);
                            bmpOptions.a(new com.belvovio.signature.internal.c.a.i.sources.a(new com.belvovio.signature.internal.c.a.ms.a.f.n().toInputStream()));
                            // The bitmap matches the frame's width and height. It is closed in the
                            // finally below, and errors from closing are ignored.
                            com.belvovio.signature.internal.c.a.i.fileformats.bmp.e disposable = ((com.belvovio.signature.internal.c.a.i.fileformats.bmp.e) T.a(bmpOptions, frame.getWidth(), frame.getHeight()));
                            try {
                                com.belvovio.signature.internal.c.a.i.fileformats.bmp.e bmp = disposable;
                                bmp.a(frame.erW(), frameColors);
                                x g = new x(bmp);
                                g.a(signImage, new ak(rectangle.getX(), rectangle.getY()));

                                // write temporary tile to TIFF
                                frame.a(frame.erW(), bmp.e(bmp.erW()));
                            } finally {
                                if (disposable != null) {
                                    try {
                                        disposable.close();
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                        }
                    } finally {
                        // The index advances in finally, so each frame, signed or not, moves the
                        // count by one.
                        i++;
                    }
                }
            }
        } finally {
            if (signImage instanceof U) {
                U x = (U) signImage;
                x.dispose();
            }
        }
    }

    /**
     * Starts from page 1 alone and replaces it with getPagePositions(frameCount) for the entry's
     * option type. Because each check overwrites the previous one, the last matching type wins. An
     * entry of none of these types yields just page 1.
     */
    static n<Integer> findSignItems(SignOptions baseSignOptions, int frameCount) {
        n<Integer> pages = new n<Integer>();
        pages.addItem(1);
        ImagesBarcodeSignOptions barcodeSignatureOptions = c.as(baseSignOptions, ImagesBarcodeSignOptions.class);
        ImagesSignImageOptions imageSignatureOptions = c.as(baseSignOptions, ImagesSignImageOptions.class);
        ImagesQRCodeSignOptions qrCodeSignatureOptions = c.as(baseSignOptions, ImagesQRCodeSignOptions.class);
        ImagesStampSignOptions stampSignatureOptions = c.as(baseSignOptions, ImagesStampSignOptions.class);
        ImagesSignTextOptions textSignatureOptions = c.as(baseSignOptions, ImagesSignTextOptions.class);
        if (barcodeSignatureOptions != null) {
            pages = barcodeSignatureOptions.getPagePositions(frameCount);
        }
        if (imageSignatureOptions != null) {
            pages = imageSignatureOptions.getPagePositions(frameCount);
        }
        if (qrCodeSignatureOptions != null) {
            pages = qrCodeSignatureOptions.getPagePositions(frameCount);
        }
        if (stampSignatureOptions != null) {
            pages = stampSignatureOptions.getPagePositions(frameCount);
        }
        if (textSignatureOptions != null) {
            pages = textSignatureOptions.getPagePositions(frameCount);
        }
        return pages;
    }
}

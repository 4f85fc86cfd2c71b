/*
 * Checks whether a raster image carries the expected QR code text, for each QR code option in the
 * verify options that resolves to the images QR type. Tiff results are checked per selected frame.
 * Each frame is copied into a PNG image, saved to a stream and passed to verifyStream, and other
 * images are saved and checked once. Each option's valid flag is set from the checks. The method
 * returns the flag held by the verify options object.
 */
package com.belvovio.signature.verify;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.k;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.f.n;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.qrcodeverification.ImagesVerifyQRCodeOptions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Iterator;

/**
 * QR-code verifier
 */
public class QrCodeVerifier extends ResourceHolder<QrCodeVerifier> implements Verifier {

    @SuppressWarnings("Duplicates")
    @Override
    public boolean verify(VerifyHandler inputAdapter) {
        final com.belvovio.signature.internal.drawing.T rasterImage = c.as(inputAdapter.getResult(), com.belvovio.signature.internal.drawing.T.class);
        if (rasterImage != null) {
            Iterator iterator = inputAdapter.getVerifyOptions().getQRCodeOptions().fiM();
            try {
                while (iterator.hasNext()) {
                    // Entries whose lookup gives null are skipped and keep their flags unchanged.
                    final ImagesVerifyQRCodeOptions QRCodeOptions = c.as((VerifyOptions) iterator.next(), ImagesVerifyQRCodeOptions.class);
                    if (QRCodeOptions != null) {
                        // The seed value makes all-pages mode start true and wait for a failing
                        // page. Any-page mode starts false and waits for a passing one.
                        QRCodeOptions.setValid(QRCodeOptions.isAllPagesRequired());
                        // TIFF images are verified frame by frame
                        if (inputAdapter.getProcessId() == 29 || inputAdapter.getProcessId() == 30) {

                            com.belvovio.signature.internal.c.a.i.fileformats.tiff.c verifyImageOptions = (com.belvovio.signature.internal.c.a.i.fileformats.tiff.c) rasterImage;
                            com.belvovio.signature.internal.c.a.ms.a.a.a.n verify_page_numbers = QRCodeOptions.getSpecifiedPages(verifyImageOptions.eyo().length);

                            // When the page list is null or empty, no frame is read and valid
                            // keeps this seed.
                            if (verify_page_numbers != null && verify_page_numbers.size() > 0) {
                                QRCodeOptions.setValid(QRCodeOptions.isAllPagesRequired());
                                Iterator pages_iterator = verify_page_numbers.fiM();
                                try {
                                    while (pages_iterator.hasNext()) {
                                        final int pageNumber = c.unboxing(pages_iterator.next(), int.class);
                                        // All-pages mode continues only while every checked page
                                        // passed, and any-page mode only until one passes.
                                        // Example, any-page mode with pages 2 and 4: page 2
                                        // passes, so page 4 is skipped and the result is true.
                                        if ((QRCodeOptions.isAllPagesRequired() && QRCodeOptions.isValid()) || (!QRCodeOptions.isAllPagesRequired() && !QRCodeOptions.isValid())) {
                                            // Page numbers are 1-based, so page 2 is index 1, and
                                            // a number outside 1 to the frame count throws here.
                                            com.belvovio.signature.internal.c.a.i.fileformats.tiff.b frame = verifyImageOptions.eyo()[pageNumber - 1];
                                            verifyImageOptions.a(frame);
                                            final com.belvovio.signature.internal.c.a.i.g[] colors = verifyImageOptions.e(frame.erW());
                                            // The frame's colors go into a standalone PNG image of
                                            // the frame's size, so the reader receives an encoded
                                            // whole image.
                                            final k createImageOptions = new k();
                                            createImageOptions.a(new com.belvovio.signature.internal.c.a.i.sources.a(new n().toInputStream()));
                                            com.belvovio.signature.internal.c.a.i.fileformats.png.a graphicsImage = (com.belvovio.signature.internal.c.a.i.fileformats.png.a) com.belvovio.signature.internal.drawing.T.a(createImageOptions, frame.getWidth(), frame.getHeight());
                                            final com.belvovio.signature.internal.c.a.i.fileformats.png.a frameImage = graphicsImage;
                                            try {
                                                graphicsImage.a(frame.erW(), colors);
                                                n stream = new n();
                                                try {
                                                    graphicsImage.save(stream.toOutputStream());
                                                    // The page result replaces valid and is read by the
                                                    // loop condition for the next page.
                                                    QRCodeOptions.setValid(verifyStream(QRCodeOptions, new ByteArrayInputStream(stream.getBuffer())));
                                                } finally {
                                                    // Disposal in finally releases the stream and image
                                                    // even if saving or reading throws.
                                                    if (stream instanceof U) {
                                                        stream.dispose();
                                                    }
                                                }
                                            } finally {
                                                if (frameImage instanceof U) {
                                                    ((U) frameImage).dispose();
                                                }
                                            }
                                        }

                                        // Progress is reported for every listed page, whether it
                                        // was checked or skipped.
                                        inputAdapter.notifyProgress();
                                    }
                                } finally {
                                    // The page iterator is disposed only when it is a U, even if a
                                    // check throws.
                                    if (c.is(pages_iterator, U.class)) {
                                        ((U) pages_iterator).dispose();
                                    }
                                }
                            }
                        } else {
                            // Non-tiff images are saved whole and checked once, ignoring page
                            // selection.
                            final n stream = new n();
                            try {
                                rasterImage.save(stream.toOutputStream());
                                QRCodeOptions.setValid(verifyStream(QRCodeOptions, new ByteArrayInputStream(stream.getBuffer())));
                            } finally {
                                if (stream != null) {
                                    stream.dispose();
                                }
                            }
                        }
                    }
                }
            } finally {
                // Runs even when a check throws, so the option iterator is disposed whenever it is
                // a U.
                if (c.is(iterator, U.class)) {
                    ((U) iterator).dispose();
                }
            }

        }
        // The result comes from the verify options object, not from the loop; with a null image
        // the loop never runs before this read.
        return inputAdapter.getVerifyOptions().isValid();
    }

    private boolean verifyStream(ImagesVerifyQRCodeOptions verifyOptions, InputStream stream) {
        // Null or empty expected text fails at once, without reading the stream.
        boolean valid = !ay.isNullOrEmpty(verifyOptions.getText());
        if (valid) {
            valid = BarcodeReader.verify(stream, verifyOptions);
        }
        return valid;
    }

    /**
     * Supplies the concrete class to ResourceHolder.
     */
    @Override
    protected Class<QrCodeVerifier> getClazz() {
        return QrCodeVerifier.class;
    }

    /**
     * Returns the instance from ResourceHolder's getOrCreate instead of calling a constructor.
     */
    public static QrCodeVerifier createVerifier() {
        return getOrCreate(QrCodeVerifier.class);
    }

}

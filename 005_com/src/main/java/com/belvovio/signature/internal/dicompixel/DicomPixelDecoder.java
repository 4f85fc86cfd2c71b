/*
 * Base for decoders that turn one frame of DICOM pixel data into ARGB pixels for a Glyph. The
 * constructor maps the image's photometric interpretation name to its position in
 * photometricNames: 0 is MONOCHROME1, 1 is MONOCHROME2, 2 is PALETTE COLOR and 3 is RGB.
 * Subclasses branch on that index. renderRegion is the public entry point: it checks the
 * rectangle, then calls the subclass's decodeRegion. That method reads through the shared stream
 * and image info, which the protected getters expose, and may call validateRegion and
 * validateBuffer.
 */
package com.belvovio.signature.internal.dicompixel;

import com.belvovio.signature.internal.core.drawing.imaging.Glyph;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.dicom.DicomImage;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.dicom.DicomInfo;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.drawing.imaging.internal.util.KeywordIndex;
import com.belvovio.signature.internal.system.io.ByteStream;

public abstract class DicomPixelDecoder {
    public static final KeywordIndex photometricNames = new KeywordIndex("MONOCHROME1", "MONOCHROME2", "PALETTE COLOR", "RGB");
    private ByteStream stream;
    private DicomInfo image;
    private int photometricType;

    public DicomPixelDecoder(ByteStream stream, DicomInfo image) {
        this.stream = stream;
        this.image = image;

        // Each matched position is stored as the same number, so for the four listed names
        // photometricType equals their index in photometricNames.
        switch (photometricNames.indexOf(image.getPhotoInterpretation())) {
            case 0:
                photometricType = 0;
                break;
            case 1:
                photometricType = 1;
                break;
            case 2:
                photometricType = 2;
                break;
            case 3:
                photometricType = 3;
                break;
        }
    }

    /**
     * Rejects empty rectangles and negative origins before any decoding. A left or top of exactly
     * 0 is accepted, and size against the image is checked later by the subclass through
     * validateRegion.
     */
    public void renderRegion(DicomImage dicomImg, Rectangle2 rect, int frame, Glyph glyph) {
        if (rect.getWidth() <= 0) {
            throw new ArgumentException2("rectangle", "The rectangle widht must be positive and more than 0.");
        }

        if (rect.getHeight() <= 0) {
            throw new ArgumentException2("rectangle", "The rectangle height must be positive and more than 0.");
        }

        if (rect.getLeft() < 0) {
            throw new ArgumentException2("rectangle", "The rectangle left must be positive.");
        }

        if (rect.getTop() < 0) {
            throw new ArgumentException2("rectangle", "The rectangle top must be positive.");
        }

        decodeRegion(dicomImg, rect.copy(), frame, glyph);
    }

    public int getPhotometricType() {
        return photometricType;
    }

    protected ByteStream getStream() {
        return stream;
    }

    protected DicomInfo getImage() {
        return image;
    }

    protected abstract void decodeRegion(DicomImage dicomImg, Rectangle2 rect, int frame, Glyph glyph);

    protected void validateBuffer(int imgWidth, int imgHeigh, byte[] imgData) {
        // Guards a later buffer of width x height x 4 bytes, computing the product in long so it
        // cannot wrap. For example, 30000 x 20000 x 4 = 2,400,000,000 exceeds Integer.MAX_VALUE
        // and raises OutOfMemoryError before anything is allocated.
        if (((long) imgHeigh * imgWidth * 4) > Integer.MAX_VALUE) {
            throw new OutOfMemoryError("Out of memory.");
        }

        if ((imgWidth <= 0) || (imgHeigh <= 0) || (imgData.length < 1)) {
            throw new ArgumentException2("Arguments imgWidth or imgHeight equals 0 or length array imageData less 1.");
        }
    }

    protected void validateRegion(Rectangle2 rect, int frame) {
        // Only width and height are compared with the image's, so a rectangle exactly as large as
        // the image passes.
        if ((rect.getWidth() <= image.getWidth()) && (rect.getHeight() <= image.getHeight())) {
            return;
        }
        throw new ArgumentException2("rectangle", "Width and height rectangle must be less or equal width and height image.");
    }
}

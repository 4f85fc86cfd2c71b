package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.config.DecoderSettings;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.imageio.ImageDecoder;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.io.Copyable;

import java.io.InputStream;

/**
 * Generic barcode reader.
 */
public class BarCodeReader {
    /**
     * A single shared instance; every call to getDefaultSettings returns this same object, so
     * changes made through it are seen by all callers.
     */
    private static final DecoderSettings defaultSettings = new DecoderSettings(true);
    private ReaderCore reader;

    /**
     * Returns default barcode reading settings.
     * @return Default barcode reading parameters of implementation.
     */
    public static DecoderSettings getDefaultSettings() {
        return defaultSettings;
    }

    /**
     * Safely closes the scanner.
     */
    public void close() {
        // Resetting releases the image, so a later read() throws BarCodeException until a new
        // source is set.
        reader.reset();
    }

    /**
     * {@summary Searches, reads and decodes the next barcode.}
     *
     * @return true if a barcode was read correctly.
     */
    public boolean read() {
        // The first call decodes the whole image; later calls only step through the results
        // already found.
        return reader.advance();
    }


    /**
     * Gets current barcode in decoded text string.
     *
     * @return String barcode value.
     */
    public String getCodeText() {
        return reader.getText();
    }


    /**
     * Gets the type of currently read code.
     *
     * @return Type of decoded barcode.
     */
    public BarCodeType getCodeType() {
        return reader.getCodeType();
    }

    /**
     * {@code BarCodeReader} class instance constructor.
     */
    public BarCodeReader() {
        reader = new ReaderCore();
        // No source is set here, so read() throws BarCodeException until an image is supplied.
        reader.applyTypes(BarCodeTypesDefinition.DEFAULT_TYPES);
    }


    /**
     * {@code BarCodeReader} class instance constructor.
     *
     * @param stream Input stream which contains images with barcodes.
     * @param type   Barcode type to decode.
     */
    BarCodeReader(Copyable stream, BarCodeTypeBase type) {
        // Rejected before decoding, so a null stream fails with an exception naming "stream".
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        reader = new ReaderCore();
        reader.setTypesAndSource(type, ImageDecoder.decode(stream));
    }

    /**
     * {@code BarCodeReader} class instance constructor.
     *
     * @param stream Input {@code InputStream} which contains images with barcodes.
     * @param types  Barcode types to decode.
     */
    public BarCodeReader(InputStream stream, BarCodeTypeBase... types) {
        this(Copyable.wrap(stream), types);
    }

    /**
     * {@code BarCodeReader} class instance constructor.
     *
     * @param stream Input stream which contains images with barcodes.
     * @param types  Barcode types to decode.
     */
    BarCodeReader(Copyable stream, BarCodeTypeBase... types) {
        // All given types are merged into one set; repeated types collapse into one entry.
        this(stream, new BarCodeTypeSet(types));
    }
}

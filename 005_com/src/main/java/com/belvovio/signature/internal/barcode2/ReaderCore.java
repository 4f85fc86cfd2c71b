/*
 * Decodes barcodes from one image surface on demand and lets callers step through the results one
 * at a time. setSource wraps a bitmap and resets the cursor. The first advance runs decodeImage,
 * which builds a ThresholdImage, runs a ReaderPipeline over it and turns the collected snapshots
 * into RecognizedBarCode and BarCodeResult lists. Later advance calls move index along recognized,
 * and getText and getCodeType read the entry at index. Its ImageHeader getters return reader
 * settings such as step, offset and the length limits, and the reader passes itself to
 * SettingsView when decoding.
 */
package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.arrays.Releasable;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.detection.ImageHeader;
import com.belvovio.signature.internal.barcode.detection.RotatedImageAdapter;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.detection.SettingsView;
import com.belvovio.signature.internal.barcode.detection.Surface;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.barcode.detection.ThresholdImage;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.drawing.Bitmap;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.generic.ObjectList;
import com.belvovio.signature.internal.util.tuple.Pair;

/**
 * Provides a set of settings for customized barcode scanning.
 */
class ReaderCore extends ImageHeader {
    private String text = StringUtils.EMPTY;
    private int position;
    /**
     * Upper bound on how many results advance steps through; advance only moves on while index + 1
     * stays below it, so the default Integer.MAX_VALUE sets no practical limit.
     */
    private int maxResults;
    private boolean invertImage;
    private int startOffset;
    private int minLength;
    private int maxLength;
    private int step;
    private int offset;
    /**
     * Cursor state used by advance: 0 means the image has not been decoded yet, 1 means results
     * are being iterated, 3 means they are exhausted and 4 means the image was released.
     */
    private int state;
    /**
     * Position of the current entry in recognized; it is -1 before the first successful advance,
     * which is why getText and getCodeType return null at that point.
     */
    private int index;
    private BarCodeTypeBase decodeType;
    private boolean checkEnabled;
    private final Counter results;
    /**
     * Stays null until decodeImage runs on the first advance, so reading text before then falls
     * into the catch in getText.
     */
    ObjectList<RecognizedBarCode> recognized;
    private ObjectList<BarCodeResult> resultInfo;

    public Surface image;

    /**
     * Creates an empty barcode reader.
     */
    public ReaderCore() {
        maxResults = Integer.MAX_VALUE;
        startOffset = 0;
        minLength = 2;
        maxLength = 3;
        step = 1;
        offset = 0;
        index = -1;
        decodeType = BarCodeTypesDefinition.DEFAULT_TYPES;
        checkEnabled = true;
        results = new Counter();
        recognized = null;
        resultInfo = null;
        image = null;

        state = 0;
        index = -1;

        // Apply default types
        setDecodeType(BarCodeTypesDefinition.DEFAULT_TYPES);
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isEnabled() {
        return this.invertImage;
    }

    public int getFrom() {
        return this.startOffset;
    }

    public int getMinLength() {
        return this.minLength;
    }

    /**
     * Gets the maximum code element length for barcode.
     */
    public int getMaxLength() {
        return this.maxLength;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getHeight() {
        // Reports the step setting, 1 by default, through the ImageHeader height getter.
        return this.step;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getChannelCount() {
        return this.offset;
    }

    @Override
    public boolean isCompressed() {
        return this.checkEnabled;
    }

    /**
     * Gets the enabled barcode type definitions
     */
    public BarCodeTypeBase getDecodeType() {
        return this.decodeType;
    }

    /**
     * Sets the enabled barcode type definitions
     */
    public void setDecodeType(BarCodeTypeBase value) {
        this.decodeType = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getWidth() {
        // Reports the current value of the results counter through the ImageHeader width getter.
        return results.getCurrent();
    }

    public void reset() {
        // Leaves image null and state at 4, so a later advance throws BarCodeException until
        // setSource supplies a new image.
        releaseImage();
        state = 4;
    }

    public boolean advance() {
        // Every call needs an image from setSource; after releaseImage or reset this throws
        // instead of returning false.
        if (image == null) {
            throw new BarCodeException("No image found to recognize. Please set with the BarCodeReader methods.");
        }

        switch (state) {
            case 0:
                // Decoding happens only here, on the first call. With three results the calls
                // return true with index 0, 1 and 2, and the fourth returns false and sets state
                // 3.
                decodeImage();
                state = 1;
                if ((recognized.size() > 0) && (index + 1 < maxResults)) {
                    index++;
                    return true;
                }
                return false;
            case 1:
                // index > -1 keeps a cursor that never started from moving; an empty result list
                // makes state 1 fall through to 3 and return false.
                if ((recognized.size() > 0) && (index > -1)
                        && (index < recognized.size() - 1) && (index + 1 < maxResults)) {
                    index++;
                    return true;
                }
                state = 3;
                return false;
        }
        // States 3 and 4 end up here and keep returning false.
        return false;
    }

    public String getText() {
        try {
            // Any runtime failure, such as recognized still null or index at -1, becomes a null
            // result.
            return recognized.getAt(index).getText();
        }
        catch (RuntimeException ex) {
            return null;
        }
    }

    public BarCodeType getCodeType() {
        try {
            // Reads through get rather than getAt and catches any Exception, returning null on
            // every failure.
            return recognized.get(index).getType();
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Releases the current image.
     */
    public void releaseImage() {
        // The surface is released once and the reference cleared, so a second call only sets state
        // again.
        if (image != null) {
            image.release();
            image = null;
        }
        state = 4;
    }

    /**
     * Gets the image surface being read.
     */
    @Override
    public Surface getPixelFormat() {
        return image;
    }

    /**
     * Gets the enabled barcode type definitions
     */
    @Override
    public BarCodeTypeBase getType() {
        return getDecodeType();
    }

    @Override
    public int getDpiX() {
        return this.getPosition();
    }

    @Override
    public int getDpiY() {
        return this.getFrom();
    }

    @Override
    public boolean isIndexed() {
        return this.isEnabled();
    }

    @Override
    public int getBitDepth() {
        return this.getMinLength();
    }

    @Override
    public int getRowCount() {
        return this.getMaxLength();
    }

    protected void decodeImage() {
        // Create helpers
        TextRunList snapshots = new TextRunList();
        // The reader itself goes into SettingsView, so the ImageHeader getters overridden here
        // supply the settings; snapshots collects what processing produces.
        ThresholdImage thresholdImage = new ThresholdImage(new SettingsView(this), snapshots);
        try {
            // The pipeline picks its processors from flags of thresholdImage and then runs over
            // that same object.
            ReaderPipeline pipeline = new ReaderPipeline(thresholdImage);
            pipeline.process(thresholdImage);

            // Create records
            Pair<ObjectList<RecognizedBarCode>, ObjectList<BarCodeResult>> result = buildResults(snapshots);
            // recognized and resultInfo are replaced only when processing finishes; on an
            // exception they keep their earlier values.
            recognized = result.getFirst();
            resultInfo = result.getSecond();
        }
        finally {
            // thresholdImage is released whether or not processing throws.
            if (thresholdImage != null) {
                thresholdImage.release();
            }
        }
    }

    /**
     * Applies a new barcode type definition for the current reader.
     *
     * @param type New barcode typeMap definition.
     */
    public void applyTypes(BarCodeTypeBase type) {
        setDecodeType(type);
    }

    /**
     * Applies the barcode typeMap specification and the source surface to read from.
     *
     * @param type   The types and formats of barcodes to read.
     * @param source The image surface where to read from.
     */
    public void setTypesAndSource(BarCodeTypeBase type, Bitmap source) {
        applyTypes(type);
        setSource(source);
    }

    /**
     * Loads the image surface where to read barcodes from.
     *
     * @param source The image surface where to read from.
     */
    public void setSource(Bitmap source) {
        if (getDecodeType() == BarCodeTypesDefinition.SOURCE_CHECK_TYPE) {
        }

        // Wrap the new source; the previous image is released
        Releasable oldImg = image;
        try {
            image = new RotatedImageAdapter(source);
            // Resetting state to 0 and index to -1 makes the next advance decode the new image
            // instead of continuing through old results.
            state = 0;
            index = -1;
        }
        finally {
            // Releasing in finally frees the previous surface even if wrapping the new source
            // throws.
            if (oldImg != null) {
                oldImg.release();
            }
        }
    }


    /**
     * Builds two separate lists from one TextRunList: one RecognizedBarCode for each run read
     * through getAt, and one BarCodeResult for each entry of its snapshots list, copied before
     * conversion. The pair holds them in that order.
     */
    private static Pair<ObjectList<RecognizedBarCode>, ObjectList<BarCodeResult>> buildResults(TextRunList snapshot) {
        // Build text typeMap records
        ObjectList<RecognizedBarCode> textRunsList = new ObjectList<RecognizedBarCode>();
        for (int i = 0; i < snapshot.size(); i++) {
            textRunsList.append(RecognizedBarCode.fromRecord(snapshot.getAt(i)));
        }

        // Build barcode result records
        ObjectList<BarCodeResult> resultList = new ObjectList<BarCodeResult>();
        for (int i = 0; i < snapshot.snapshots.size(); i++) {
            resultList.append(BarCodeResult.fromRecord(snapshot.snapshots.getAt(i).copy()));
        }

        return new Pair<ObjectList<RecognizedBarCode>, ObjectList<BarCodeResult>>(textRunsList, resultList);
    }
}

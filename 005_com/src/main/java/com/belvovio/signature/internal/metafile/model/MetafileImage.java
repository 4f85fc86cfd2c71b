/*
 * Wraps a metafile stream, detects its type code once at construction, reads the headers for that
 * type and records where the record data begins. Code 2 is WMF, 3 is EMF and 4 and 5 are the two
 * EMF+ variants. Code 1 reads only FileHeader, and any unlisted code makes the switch-based
 * getters throw InvalidOperationException2. For code 1, the bounds, clip flag and record count
 * come from one lazy render pass through OperatorInterpreter and MetafileBoundsCalculator, cached
 * behind renderDone. hasPlusClip runs a separate EmfRenderer pass with MetafileRecordVisitor.
 */
package com.belvovio.signature.internal.metafile.model;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.metafile.records2.EmfRenderer;
import com.belvovio.signature.internal.metafile.records2.OperatorInterpreter;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.shapes.TranslationOptions;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class MetafileImage {
    private final RandomAccessStream stream;
    private final int metafileType;

    private FileHeader fileHeader;
    private WmfHeader wmfHeader;
    private EmfHeader emfHeader;


    /**
     * This is the stream position just past the headers, where record data starts.
     */
    private int dataOffset;
    /**
     * One flag guards all three render results and is set only after computeRenderBounds has
     * filled them.
     */
    private boolean renderDone = false;
    private boolean boundsChecked = false;
    private FloatRectangle renderBounds = FloatRectangle.EMPTY.copy();
    private boolean clipped = false;
    private boolean plusClip = false;
    private int recordCount = 0;
    /**
     * Used for WMF headers whose bounds lack a positive width and height, and returned as this
     * shared instance.
     */
    public static final FloatRectangle DEFAULT_BOUNDS = new FloatRectangle(0f, 0f, 1280f, 1024f);

    /**
     * This is the same 1280 × 1024 as DEFAULT_BOUNDS, and nothing in this class changes it.
     */
    private SizeF pageSize = new SizeF(1280f, 1024f);


    public MetafileImage(byte[] buffer) {
        this(new MemoryStream(buffer));
    }

    /**
     * Type detection runs before readHeaders rewinds to position 0, so the headers are read from
     * the start wherever detection left the stream.
     */
    public MetafileImage(RandomAccessStream stream) {
        this.stream = stream;
        this.metafileType = ImageHeaderReader.detectTypeFromStream(stream);
        readHeaders();
    }

    private void readHeaders() {
        stream.setPosition(0L);
        BinaryReader reader = new BinaryReader(stream);

        // EMF types read only EmfHeader, which seeks past its full header itself. WMF reads its
        // own header and then FileHeader, while code 1 or an unlisted code reads just FileHeader
        // from position 0.
        if (isEmfFamily()) {
            emfHeader = new EmfHeader();
            emfHeader.read(reader);

        } else {
            if (isWmf()) {
                wmfHeader = new WmfHeader();
                wmfHeader.read(reader);
            }

            fileHeader = new FileHeader();
            fileHeader.read(reader);
        }

        this.dataOffset = (int) stream.getPosition();
    }

    public final RandomAccessStream getStream() {
        return stream;
    }

    public final int getDataOffset() {
        return dataOffset;
    }

    public final boolean isWmf() {
        return metafileType == 2;
    }

    public final boolean isEmf() {
        return metafileType == 3;
    }

    public final boolean isEmfPlusDual() {
        return metafileType == 5;
    }

    public final boolean isEmfPlusOnly() {
        return metafileType == 4;
    }


    public final boolean isEmfPlus() {
        return this.isEmfPlusOnly() || this.isEmfPlusDual();
    }

    public final boolean isEmfFamily() {
        return this.isEmf() ||
                this.isEmfPlus();
    }

    /**
     * Codes 1 and 2 return the same units-per-inch value for width and height, while EMF types
     * take pixels per inch from the device sizes.
     */
    public final float getWidthInches() {
        switch (metafileType) {
            case 1:
            case 2:
                return this.getDpiFloat();

            case 3:
            case 4:
            case 5:
                return this.emfHeader.getWidthInches();

            default:
                throw new InvalidOperationException2("Unknown metafile type.");
        }
    }


    public final float getHeightInches() {
        switch (metafileType) {
            case 1:
            case 2:
                return this.getDpiFloat();

            case 3:
            case 4:
            case 5:
                return this.emfHeader.getHeightInches();

            default:
                throw new InvalidOperationException2("Unknown metafile type.");
        }
    }

    /**
     * Only code 1 runs a render pass here; the other codes take their bounds straight from their
     * headers.
     */
    public final FloatRectangle getBoundsRecord() {
        switch (metafileType) {
            case 1:
                return this.getRenderBounds();

            case 2:
                if (this.wmfHeader.hasArea()) {
                    return wmfHeader.getBounds();
                } else {
                    return DEFAULT_BOUNDS;
                }

            case 3:
            case 4:
            case 5:
                return this.emfHeader.getBounds();

            default:
                throw new InvalidOperationException2("Unknown metafile type.");
        }
    }

    public final boolean isClipped() {
        switch (metafileType) {
            case 1:
                return this.readClipped();

            case 2:
            case 3:
            case 4:
            case 5:
                return false;

            default:
                throw new InvalidOperationException2("Unknown metafile type.");
        }
    }


    public final int getRecordCount() {
        switch (metafileType) {
            case 1:
                return this.readRecordCount();

            case 2:
            case 3:
            case 4:
            case 5:
                return 0;

            default:
                throw new InvalidOperationException2("Unknown metafile type.");
        }
    }


    public final SizeF getSizeInches() {
        return this.getBoundsRecord()
                .getSize();
    }

    /**
     * Each axis pairs the bounds size with that axis's per-inch value from getWidthInches or
     * getHeightInches.
     */
    public final SizeF getSizePixels() {
        return new SizeF(
                (float) UnitConverter.convertToPoints(getSizeInches().getWidth(), this.getWidthInches()),
                (float) UnitConverter.convertToPoints(getSizeInches().getHeight(), this.getHeightInches()));
    }

    public final int getType() {
        return this.metafileType;
    }

    /**
     * EMF types report 0 because they never read a FileHeader, and fileHeader stays null for them.
     */
    public final int getDpi() {
        if (this.isEmfFamily()) {
            return 0;
        } else {
            return this.fileHeader.getBitCount();
        }
    }

    /**
     * The value 96 applies to code 1; WMF takes its units per inch from its header.
     */
    private float getDpiFloat() {
        if (this.isWmf()) {
            return this.wmfHeader.getUnitsPerInch();
        } else {
            return 96;
        }
    }

    /**
     * Whichever of this method, readClipped or readRecordCount is called first triggers the single
     * render pass, and the others reuse its results.
     */
    private FloatRectangle getRenderBounds() {
        if (!renderDone) {
            this.computeRenderBounds();
            renderDone = true;
        }
        return this.renderBounds;
    }

    private boolean readClipped() {
        if (!renderDone) {
            this.computeRenderBounds();
            renderDone = true;
        }
        return this.clipped;
    }

    private int readRecordCount() {
        if (!renderDone) {
            this.computeRenderBounds();
            renderDone = true;
        }
        return this.recordCount;
    }

    /**
     * The calculator gets the interpreter and also serves as its visitor. After the pass, the
     * calculator's bounds are copied into renderBounds, its short-data flag becomes clipped and
     * its text count becomes recordCount.
     */
    private void computeRenderBounds() {
        OperatorInterpreter interpreter = new OperatorInterpreter();
        MetafileBoundsCalculator calculator = new MetafileBoundsCalculator(interpreter);

        interpreter.render(this, calculator, new TranslationOptions());

        calculator.getBounds().copyTo(renderBounds);
        this.clipped = calculator.isShortDataSeen();
        this.recordCount = calculator.getTextCount();
    }

    /**
     * The visitor is built with the renderer so that, during render, it can read the renderer's
     * current state for each set-object record.
     */
    private void detectPlusClip() {
        EmfRenderer renderer = new EmfRenderer();
        MetafileRecordVisitor visitor = new MetafileRecordVisitor(renderer);

        renderer.render(this, visitor, new TranslationOptions());

        this.plusClip = visitor.isSpecialRecordFound();
    }

    public final SizeF getOriginalSize() {
        return this.pageSize;
    }

    public final void copyOriginalSizeTo(SizeF sizef) {
        // This copies the stored page size into sizef. getOriginalSize returns
        // that stored instance itself.
        this.pageSize.copyTo(sizef);
    }

    /**
     * The result is not cached, so every call repeats the full EmfRenderer pass. Any code other
     * than 3, including the EMF+ codes, throws NotSupportedException.
     */
    public final boolean hasPlusClip() {
        if (metafileType == 3) {
            this.detectPlusClip();
            return this.plusClip;
        } else {
            throw new NotSupportedException();
        }
    }


}

/*
 * Links a binary image record with its stored image bytes and registers itself with shared
 * ShapeResources. Construction either resolves storage from a record or takes storage directly.
 * registerContext then adds the context to the storage map and to the main or secondary list,
 * which fixes its index. When the record is absent it is rebuilt lazily from the storage bytes,
 * and its blob bytes are cached. writeIndex, createRecord, writeRecordTo and applyRecord copy the
 * index, call count and record fields between this context and output records.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.binary.records.BinaryRecordBase;
import com.belvovio.signature.internal.binary.records.BitmapBlipRecord;
import com.belvovio.signature.internal.binary.records.ClientDataRecord;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.PackedRecord;
import com.belvovio.signature.internal.binary.records.PictureBlipRecord;
import com.belvovio.signature.internal.c.a.s.i.records.PictureRecord;
import com.belvovio.signature.internal.binary.records.StreamPart;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

class ImageContext {
    private ShapeResources context;
    private BinaryRecordBase source;
    private ImageSource storage;

    private int typeIndex;
    private int index;
    private long sequence = 0;
    private byte[] cachedBytes = null;

    /**
     * resolveStorage reads context and source, so both must be assigned before it runs.
     * registerContext comes last because it needs storage and typeIndex.
     */
    ImageContext(BinaryRecordBase source, int typeIndex, ShapeResources context) {
        this.context = context;
        this.source = source;
        this.storage = resolveStorage();
        this.typeIndex = typeIndex;

        registerContext();
    }

    ImageContext(ImageSource storage, int typeIndex, ShapeResources context) {
        this.context = context;
        this.storage = storage;
        this.source = null;
        this.typeIndex = typeIndex;

        registerContext();
    }

    /**
     * Storage stays null, so no storage-map entry is made, and typeIndex 2 places the context in
     * the main list.
     */
    protected ImageContext(ShapeResources context) {
        this.context = context;
        this.source = null;
        this.typeIndex = 2;

        registerContext();
    }

    /**
     * Writes the index as an unsigned 32-bit value and counts the call; createRecord stores that
     * count as the record width.
     */
    final void writeIndex(FlaggedLongRecord grfRecord) {
        long value = (getIndex() & 0xFFFFFFFFl);
        grfRecord.setValue(value);

        sequence++;
    }

    final BitmapBlipRecord createRecord(long height) {
        BitmapBlipRecord record = new BitmapBlipRecord();

        BinaryRecordBase source = getSource();

        record.getHeader().setRecordVersion((byte) 2);
        record.getHeader().setRecordInstance(((short) source.getRecordType2()));
        record.setCompressionMode((byte) source.getRecordType2());
        record.setFilterType((byte) source.getRecordType2());
        record.setHeight(height);
        // Adds 8 to the source size in unsigned 32-bit arithmetic, so a size of 100 gives 108.
        record.setUncompressedSize((source.getSize() & 0xFFFFFFFFl) + 8 & 0xFFFFFFFFl);
        record.setSize(255);
        record.setUid(source.getBlob().getData());
        record.setWidth(sequence);

        // getSource may load the record lazily above. The source is appended to the shared blip
        // record store on every call.
        context.getRecordStore().getBlipRecords().addRecord(source);

        return record;
    }

    final void writeRecordTo(PictureBlipRecord record) {
        record.setVersion(((short) getIndex()));
        BinaryRecordBase source = getSource();
        record.setBlip(source);
        record.setBlipType(source.getRecordType2());
    }

    /**
     * A storage is mapped only to the first context registered for it. Main-list contexts take the
     * list size after adding, so the first gets 1; secondary-list contexts take it before adding,
     * so the first gets 0. Any typeIndex other than 0, 1 or 2 throws.
     */
    private void registerContext() {
        if (getStorage() != null && !context.getStorageMap().containsKey(getStorage())) {
            context.getStorageMap().addItem(getStorage(), this);
        }
        switch (typeIndex) {
            case 0:
            case 2:
                context.getMainList().addItem(this);
                index = context.getMainList().size();
                break;
            case 1:
                index = context.getSecondaryList().size();
                context.getSecondaryList().addItem(this);
                break;

            default:
                throw new ArgumentOutOfRangeException2("Illegal typeIndex for Image context.");
        }
    }

    /**
     * Checks the record types in order and hands the record's bytes to the document's slide show
     * settings; PackedRecord supplies getData instead of getBytes. For StreamPart the width and
     * height are saved as length and flags in the property cache, where loadSource reads them
     * back. Any other type throws ArgumentException2.
     */
    private ImageSource resolveStorage() {
        DocumentModel document = context.getDocument();
        if (TypeHelper.isOfType(source, ClientDataRecord.class)) {
            return (ImageSource) document.getSlideShowSettings().addImageBytes(source.getBytes());
        } else {
            if (TypeHelper.isOfType(source, PackedRecord.class)) {
                return (ImageSource) document.getSlideShowSettings().addImageBytes(source.getData());
            } else {
                if (TypeHelper.isOfType(source, StreamPart.class)) {
                    StreamPart streamBlip = (StreamPart) source;
                    ImageSource streamImage = (ImageSource) document.getSlideShowSettings().addImageBytes(source.getBytes());
                    streamImage.getPropertyCache().setLength(streamBlip.getWidth());
                    streamImage.getPropertyCache().setFlags(streamBlip.getHeight());
                    return streamImage;
                } else {
                    if (TypeHelper.isOfType(source, PictureRecord.class)) {
                        return (ImageSource) document.getSlideShowSettings().addImageBytes(source.getBytes());
                    } else {
                        throw new ArgumentException2();
                    }
                }
            }
        }
    }

    /// <returns>The source provider for this context.</returns>
    BinaryRecordBase loadSource() {
        if (storage == null) {
            return null;
        }

        BinaryRecordBase sourceProvider = null;

        byte[] data = storage.getBinaryData();
        // The detected code picks the reader. Codes 0 and 3 to 8 use PackedRecord, codes 1 and 2
        // go through StreamImage, and any other code leaves the result null.
        int imageformat = ImageHeaderReader.detectImageType(data);
        MemoryStream memStream = new MemoryStream(data);

        try {
            switch (imageformat) {
                case 0:
                    sourceProvider = PackedRecord.read(memStream);
                    break;
                case 1:
                case 2:
                    StreamImage stream = (StreamImage) StreamImage.fromStream(memStream);
                    // Rewinds the stream after fromStream has read from it, so StreamPart.load
                    // starts at the beginning of the data.
                    memStream.setPosition(0);

                    // Saved dimensions are used only when both are nonzero; otherwise the shorter
                    // load overload is used.
                    if (storage.getPropertyCache().getLength() != 0 && storage.getPropertyCache().getFlags() != 0) {
                        sourceProvider = StreamPart.load(stream, storage.getPropertyCache().getLength(), storage
                                .getPropertyCache().getFlags(), memStream);
                    } else {
                        sourceProvider = StreamPart.load(stream, memStream);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    sourceProvider = PackedRecord.read(memStream);
                    break;
            }
        } finally {
            // The stream is disposed even when a reader throws.
            if (memStream != null) {
                memStream.dispose();
            }
        }

        return sourceProvider;
    }

    /**
     * Requires storage to be non-null. The uid becomes the cached bytes that getBytes returns, and
     * each of the two property-cache setters raises its version.
     */
    final void applyRecord(BitmapBlipRecord record) {
        cachedBytes = record.getUid();
        ImageDataBuffer propertyImageData = storage.getPropertyCache();
        propertyImageData.setData(record.getUid());
        propertyImageData.setIndex(record.getSize());
    }

    /**
     * Loads from storage on first use. The result stays null if storage is null or the format code
     * is unmatched, so a later call tries again.
     */
    final BinaryRecordBase getSource() {
        if (this.source == null) {
            this.source = loadSource();
        }
        return this.source;
    }

    final ImageSource getStorage() {
        return this.storage;
    }

    final int getIndex() {
        return this.index;
    }

    final byte[] getBytes() {
        if (this.cachedBytes == null) {
            this.cachedBytes = getSource().getBlob().getData();
        }

        return this.cachedBytes;
    }
}

package com.belvovio.signature.internal.pdf;

/**
 * Obtains payload of the DIB(device-independent bitmap) record.
 */
final class DibRecordReader extends RecordReaderBase {
    private byte[] dibBytes;

    /**
     * Constructor.
     *
     * @param pageState    Current page transform state.
     */
    public DibRecordReader(PageState pageState) {
        super(pageState, new ImageOptions((Options2)null));
    }

    /**
     * Checks if loading of the image has been finished.
     *
     * @return True if loading of the image has to be finished.
     */
    @Override
    protected final boolean processRecord() throws Exception {
        // Types 523 and 524 end record reading; other types are skipped.
        switch (this.getRecord().getType()) {
            case 523:
            case 524:
                return true;
            case 3907: {

                //Skip to the image payload.
                this.getReader().getStream().seek((this.getReader().getStream().getPosition() + 0x16));
                int payloadSize = this
                        .getRecord().getDataSize() - 0x16;

                // A later record of this type overwrites earlier bytes, so the last one wins.
                this.dibBytes = ImageHeaders.readBytes(this.getReader(),
                        payloadSize);
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Raw DIB data.
     *
     * @return The DIB bytes, or null if no DIB record was read.
     */
    final byte[] readDibBytes() throws Exception {
        this.readRecords(false, true);
        return this.dibBytes;
    }
}

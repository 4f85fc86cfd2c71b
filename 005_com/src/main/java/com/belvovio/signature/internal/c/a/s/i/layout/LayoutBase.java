package com.belvovio.signature.internal.c.a.s.i.layout;

/**
 * Common base of {@link BitLayout} and {@link StreamLayout}.
 */
public abstract class LayoutBase extends com.belvovio.signature.internal.c.a.s.i.base.RangeElement {
    /**
     * Being volatile, a write to stopped by one thread is seen by other threads without holding
     * lock.
     */
    protected volatile boolean stopped = false;
    protected Object lock = new Object();
    private int bitsLength;
    private int bitOffset;

    /**
     * Constructor.
     *
     * @param sourceReader the reader that will be read.
     * @param position     start position of the object in the data.
     * @param size         size of the object in the data.
     * @param bitsLength   length in bits.
     */
    protected LayoutBase(com.belvovio.signature.internal.c.a.s.i.data.DataReader sourceReader, int position, int size, int bitsLength) {
        super(sourceReader, position, size);

        this.bitsLength = bitsLength;

        // An empty range has no first value to read, so the offset defaults to 0.
        if (reader.getLength() == 0) {
            bitOffset = 0;
        } else {
            bitOffset = reader.readAt(0);
        }
    }

    /**
     * Computes the type of Layout, if given data block is BitLayout or StreamLayout.
     */
    public static int computeKind(com.belvovio.signature.internal.c.a.s.i.data.DataReader sourceReader, int position, int length) {
        // Kind 0 is BitLayout and 1 is StreamLayout. An empty range or a first value of 0 or more
        // gives 0; only a negative first value gives 1.
        if (length == 0) {
            return 0; // BitLayout
        }
        else if (sourceReader.readAt(position) >= 0) {
            return 0; // BitLayout
        }
        return 1; // StreamLayout
    }

    /**
     * Creates either BitLayout or StreamLayout based on layout type
     */
    public static LayoutBase create(Segment parent, com.belvovio.signature.internal.c.a.s.i.data.DataReader sourceReader, int position, int length) {
        // Uses computeKind, so create and computeKind always agree on the type.
        if (computeKind(sourceReader, position, length) == 0) {
            return new BitLayout(sourceReader, position, length);
        }
        return new StreamLayout(sourceReader, position, length);
    }

    protected abstract void reset();

    public final int getBitOffset() {
        return bitOffset;
    }

    public final int readValueAt2() {
        return reader.readAt(2);
    }

    public final int readValueAt6() {
        return reader.readAt(6);
    }

    public final int readValueAt4() {
        return reader.readAt(4);
    }

    public final int readValueAt8() {
        return reader.readAt(8);
    }

    public abstract int readNext();

    public abstract com.belvovio.signature.internal.c.a.s.i.data.DataReader getSource();
}

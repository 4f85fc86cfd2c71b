/*
 * Holds a table's raw bytes and, on first request, the result of running them through a
 * HintingInterpreter. readData loads the bytes from the reader, and getHints parses them once
 * under a lock. When the table is stream-backed, getTableData writes the bytes back out; otherwise
 * it defers to the base class.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.io.file.MemoryStream;

public class ProgramTable extends FontTable2 {

    public byte[] data;
    private Object parseLock = new Object();
    /**
     * Volatile, so the unlocked first check in ensureHintsParsed sees a finished parse.
     */
    private volatile boolean parsed = false;
    private TypedItemList hints = new TypedItemList();

    public ProgramTable(FontData fontData, TtfFont interpreter) {
        super(fontData, interpreter);
    }

    public ProgramTable(FontTreeNode node, long offset, long length, long checksum) {
        super(node, offset, length, checksum);
    }

    public final byte[] getData() {
        ensureLoaded();
        return data;
    }

    public final byte[] getRawData() {

        ensureLoaded();
        return data;
    }

    public final TypedItemList getHints() {

        ensureHintsParsed();
        return hints;
    }

    @Override
    public void parse(OpenTypeReader v) {
        super.parse(v);
    }

    @Override
    public void readData(OpenTypeReader v) {
        super.readData(v);
        v.seek(getOffset() & 0xffffffffL);
        // Reads exactly the table's length, starting at its offset.
        data = v.readBytes((int) getLength());
    }


    @Override
    public void getTableData(byte[][] data, long[] length, long[] checksum) {

        if (isStreamBacked()) {
            final MemoryStream b = new MemoryStream();
            try {

                final BinaryStreamWriter w = new BinaryStreamWriter(b, true);
                try {
                    // A null array writes nothing, and fillTableData still fills the out arrays.
                    if (this.data != null) {
                        w.writeBytes(this.data);
                    }
                    fillTableData(w, b, data, length, checksum);
                } finally {
                    if (w != null)
                        w.dispose();
                }
            } finally {
                if (b != null)
                    b.dispose();
            }
        } else {
            super.getTableData(data, length, checksum);
        }
    }

    private void ensureHintsParsed() {
        if (!parsed) {
            synchronized (parseLock) {
                if (!parsed) {
                    // getRawData loads the bytes before the interpreter runs; hints is then
                    // replaced by the interpreter's stack.
                    HintingInterpreter cvt = new HintingInterpreter(getRawData(), getHintContext());
                    cvt.execute();
                    hints = cvt.getStack();
                    this.parsed = true;
                }
            }
        }
    }
}

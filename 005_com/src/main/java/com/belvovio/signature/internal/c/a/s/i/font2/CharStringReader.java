/*
 * Captures one char-string body inside a font dictionary. A match starts at one of the begin
 * markers and stops at one of the end markers. Each byte in between passes through a StreamCipher
 * and is collected in a ByteWriter, and endMatch keeps everything after the first lenIV bytes as
 * getCharData. Calls must come in the order beginMatch, prepare, advance for each byte, then
 * endMatch, because advance writes to the writer that prepare creates. Count sizes that writer and
 * is set from outside through IntAccessor.
 */
package com.belvovio.signature.internal.c.a.s.i.font2;

import com.belvovio.signature.internal.c.a.s.i.encoding.TextEncoding;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class CharStringReader extends BaseParser implements IntAccessor {
    private int count;
    private int index;
    private byte[] charData;
    private ByteWriter writer;
    private StreamCipher cipher;

    public CharStringReader(StreamState state, BaseParser parent) {
        super(state, parent);
        this.setOptional(true);
        this.beginPatterns = new byte[][]{TextEncoding.getDefault().getBytes("RD "), TextEncoding.getDefault().getBytes("-| "), TextEncoding.getDefault().getBytes("RD"), TextEncoding.getDefault().getBytes("-|")};
        this.finalPatterns = new byte[][]{TextEncoding.getDefault().getBytes(" ND\r"), TextEncoding.getDefault().getBytes(" ND\n"), TextEncoding.getDefault().getBytes(" |-\r"), TextEncoding.getDefault().getBytes(" |-\n"), TextEncoding.getDefault().getBytes("ND\r"), TextEncoding.getDefault().getBytes("ND\n"), TextEncoding.getDefault().getBytes("|-\r"), TextEncoding.getDefault().getBytes("|-\n"), TextEncoding.getDefault().getBytes(" noaccess def"), TextEncoding.getDefault().getBytes("noaccess def")};
    }

    public final byte[] getCharData() {
        return this.charData;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final void setIndex(int value) {
        this.index = value;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final void setCount(int value) {
        this.count = value;
    }

    @Override
    public void beginMatch() {
        // Clears the previous result, so getCharData returns null until this match ends.
        this.charData = null;
        this.writer = null;
        // A new cipher is made for each match, so no cipher state carries over from one char
        // string to the next.
        this.cipher = new StreamCipher(1);
        super.beginMatch();
    }

    @Override
    protected void advance(int i) {
        // The byte at position i of the shared data is run through the cipher before it is stored,
        // and the data array itself is not changed.
        byte value = this.cipher.encrypt(this.data[i]);
        this.writer.writeByte(value);
        super.advance(i);
    }

    @Override
    protected void prepare() {
        super.prepare();
        // The writer is sized from getCount, so count must be set before prepare runs.
        this.writer = new ByteWriter(this.getCount());
    }

    /**
     * Drops the first lenIV bytes, as the source holds them. For example, writer at 10 and lenIV
     * at 4 gives 6 bytes, copied from offset 4.
     */
    @Override
    protected void endMatch() {
        // If fewer bytes were written than lenIV, the length here is negative and allocating the
        // array throws.
        this.charData = new byte[this.writer.getPosition() - this.getSource().getLenIV()];
        SystemArray.copy(SystemArray.wrap(this.writer.toArray()), this.getSource().getLenIV(), SystemArray.wrap(this.charData), 0, this.writer.getPosition() - this.getSource().getLenIV());
        super.endMatch();
    }
}

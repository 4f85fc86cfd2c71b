/*
 * Matches an encrypted section that opens with a marker such as RD or -| and closes with NP or |
 * plus a line break, or with noaccess put. Each byte the parser advances over is decrypted with a
 * StreamCipher. beginMatch resets the state and the cipher, prepare creates the output buffer from
 * the count, advance decrypts and stores one byte, and endMatch keeps the decrypted bytes that
 * follow the leading unit-size run. getIndex and getCount expose lenIV and the char string count
 * through IntAccessor.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.dotnet.System.SystemArray;

public class Type1PrivateSection extends BaseParser implements IntAccessor {
    private byte[] decryptedData;
    private ByteWriter outputBuffer;
    private StreamCipher cipher;
    private int charStringCount;
    private int lenIV;

    public Type1PrivateSection(TextMetrics srcBytes, BaseParser parent) {
        super(srcBytes, parent);

        setOptional(true);

        startPatterns = new byte[][] {
                Encoding.getASCII().getBytes("RD "), Encoding.getASCII().getBytes("-| "),
                Encoding.getASCII().getBytes("RD"), Encoding.getASCII().getBytes("-|") };
        endPatterns = new byte[][] { Encoding.getASCII().getBytes(" NP\n"), Encoding.getASCII().getBytes(" NP\r"),
                Encoding.getASCII().getBytes(" |\n"), Encoding.getASCII().getBytes(" |\r"),
                Encoding.getASCII().getBytes("NP\n"), Encoding.getASCII().getBytes("NP\r"),
                Encoding.getASCII().getBytes("|\n"), Encoding.getASCII().getBytes("|\r"),
                Encoding.getASCII().getBytes(" noaccess put"), Encoding.getASCII().getBytes("noaccess put") };
    }

    public final byte[] getDecryptedData() {
        return decryptedData;
    }

    @Override
    public final int getIndex() {
        return lenIV;
    }

    @Override
    public final void setIndex(int value) {
        lenIV = value;
    }

    @Override
    public final int getCount() {
        return charStringCount;
    }

    @Override
    public final void setCount(int value) {
        charStringCount = value;
    }

    @Override
    public void beginMatch() {
        decryptedData = null;
        outputBuffer = null;
        // A fresh cipher for each match means each section is decrypted from the cipher's starting
        // state, not from where a previous match stopped.
        cipher = new StreamCipher(1);

        super.beginMatch();
    }

    @Override
    protected void advance(int position) {
        // outputBuffer stays null after beginMatch until prepare runs, so prepare must come before
        // any advance.
        byte b = cipher.decrypt(data[position]);
        outputBuffer.writeByte(b);

        super.advance(position);
    }

    @Override
    protected void prepare() {
        super.prepare();
        outputBuffer = new ByteWriter(getCount());
    }

    @Override
    protected void endMatch() {
        // The first lenIV bytes, whose count the source keeps as its unit size, are dropped. With
        // the buffer at 120 and lenIV at 20, decryptedData holds the 100 bytes from index 20.
        decryptedData = new byte[outputBuffer.getPosition() - getSource().getUnitSize()];
        SystemArray.copy(SystemArray.wrap(outputBuffer.toArray()), getSource().getUnitSize(), SystemArray.wrap(decryptedData), 0,
                outputBuffer.getPosition() - getSource().getUnitSize());

        super.endMatch();
    }
}

/*
 * Describes a text encoding by code page, charset name and web name, and encodes and decodes bytes
 * through the java.nio Charset resolved from that name. Static factories build fixed encodings or
 * look one up by code page or name in the CodePageInfo table, and fall back to UTF-8 when nothing
 * matches. The Charset, decoder and encoder are each created on first use and cached in the
 * instance. The cached decoder and encoder replace malformed or unmappable input instead of
 * failing. Equality compares charset names without regard to case.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.compat.system.text.CodePageInfo;
import com.belvovio.signature.internal.biff.records.compat.system.text.TextDecoder;
import com.belvovio.signature.internal.biff.records.compat.system.text.TextEncoder;
import com.belvovio.signature.internal.biff.records.compat.system.text.Utf8Encoding;
import com.belvovio.signature.internal.biff.records.util.checks.ArgumentChecks;
import com.belvovio.signature.internal.biff.records.util.checks.BufferChecks;
import com.belvovio.signature.internal.biff.records.util.diagnostics.Trace;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

public class TextEncoding {
    private int codePage;
    private String charsetName;
    private String webName;
    private Charset charset = null;
    private CharsetDecoder decoder = null;
    private CharsetEncoder encoder = null;

    public static TextEncoding getAscii() {
        return new TextEncoding(20127, "US-ASCII", "us-ascii");
    }

    public static TextEncoding getUtf7() {
        return new TextEncoding(65000, "UTF-7", "utf-7");
    }

    public static TextEncoding getUtf8() {
        return new Utf8Encoding(true);
    }

    public static TextEncoding getUtf8NoPreamble() {
        return new Utf8Encoding(false);
    }

    public static TextEncoding getUtf16Le() {
        return new TextEncoding(1200, "UTF-16LE", "utf-16");
    }

    public static TextEncoding getUtf16Be() {
        return new TextEncoding(1201, "UTF-16BE", "unicodeFFFE");
    }

    protected TextEncoding(int codePage, String charsetName, String webName) {
        this.codePage = codePage;
        this.charsetName = charsetName;
        this.webName = webName;
    }

    public static TextEncoding getUtf16(boolean bigEndian, boolean addByteOrderMark) {
        return bigEndian ? getUtf16Be() : getUtf16Le();
    }

    /**
     * Passes the JVM default charset's name through getEncoding, so the result is UTF-8 only when
     * that lookup fails.
     */
    public static TextEncoding getDefault() {
        return TextEncoding.getEncoding(Charset.defaultCharset().name());
    }

    public static TextEncoding getUtf32(boolean bigEndian, boolean addByteOrderMark) {
        throw new UnsupportedOperationException("UTF32 Encoding not supported in java version.");
    }

    /**
     * Scans the CodePageInfo table for an exact code page; a number that is not in the table
     * yields UTF-8 instead of an error.
     */
    public static TextEncoding fromCodePage(int codePage) {
        for (CodePageInfo entry : CodePageInfo.getAll()) {
            if (entry.codePage == codePage)
                return new TextEncoding(codePage, entry.charsetName, entry.webName);
        }
        return TextEncoding.getUtf8();
    }


    /**
     * Table names are matched first, without regard to case. Any other name goes through
     * Charset.forName, and a name it rejects is traced when tracing is on and replaced by UTF-8.
     */
    public static TextEncoding getEncoding(String charsetName) {
        ArgumentChecks.checkNotNull(charsetName, "charsetName");
        for (CodePageInfo entry : CodePageInfo.getAll()) {
            if (charsetName.equalsIgnoreCase(entry.charsetName))
                return new TextEncoding(entry.codePage, entry.charsetName, entry.webName);
        }
        Charset charset = null;
        try {
            charset = Charset.forName(charsetName);
        } catch (Exception e) {
            if (Trace.isEnabled()) {
                Trace.write("GetEncoding(" + charsetName + ")-" + Trace.formatException(e));
            }
            return TextEncoding.getUtf8();
        }
        // Charsets outside the table get code page 0 and the lowercased name as web name; storing
        // the resolved charset spares getCharset a second lookup.
        TextEncoding newEncoding = new TextEncoding(0, charsetName, charsetName.toLowerCase());
        newEncoding.charset = charset;
        return newEncoding;
    }

    public String getWebName() {
        return webName;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public TextDecoder getDecoderAdapter() {
        return new TextDecoder(getCharset());
    }

    /**
     * Built once and reused by decode and decodeRange; malformed or unmappable bytes become the
     * replacement string instead of raising an error.
     */
    CharsetDecoder getCharsetDecoder() {
        if (decoder == null) {
            decoder = getCharset().newDecoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE);
        }
        return decoder;
    }


    public TextEncoder getEncoderAdapter() throws Exception {
        return new TextEncoder(getCharset());
    }

    CharsetEncoder getCharsetEncoder() throws Exception {
        if (encoder == null) {
            encoder = getCharset().newEncoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE);
        }
        return encoder;
    }

    /**
     * Multiplies by the encoder's worst-case bytes per char and truncates, e.g. 10 chars at 3.0
     * bytes per char give 30.
     */
    public int getMaxByteCount(int charCount) throws Exception {
        return (int) (charCount * getCharsetEncoder().maxBytesPerChar());
    }

    /**
     * Only code pages 65001, 1200 and 1201 have a preamble; every other code page, including the 0
     * set by getEncoding, gets an empty array.
     */
    public byte[] getPreamble() {
        switch (codePage) {
            case 65001:
                return new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
            case 1200:
                return new byte[]{(byte) 0xFF, (byte) 0xFE};
            case 1201:
                return new byte[]{(byte) 0xFE, (byte) 0xFF};
            
        }
        return new byte[0];
    }

    /**
     * Encodes text[index, index + count) through Charset.encode, which applies its own replacement
     * rather than the cached encoder. It copies the whole result into bytes at bytesIndex and
     * returns the byte count, so the target needs room for all of it or ByteBuffer.get throws
     * IndexOutOfBoundsException.
     */
    public int encodeInto(String text, int index, int count, byte[] bytes, int bytesIndex) {
        String part = text.substring(index, index + count);
        ByteBuffer bb = getCharset().encode(part);
        int rem = bb.remaining();
        bb.get(bytes, bytesIndex, rem);
        return rem;
    }

    public int encodeInto(char[] chars, int index, int count, byte[] bytes, int bytesIndex) {
        CharBuffer cb = CharBuffer.wrap(chars, index, count);
        ByteBuffer bb = getCharset().encode(cb);
        int rem = bb.remaining();
        bb.get(bytes, bytesIndex, rem);
        return rem;
    }

    public byte[] encodeString(String text) {
        return toByteArray(getCharset().encode(text));
    }

    public byte[] encodeChars(char[] chars) {
        CharBuffer cb = CharBuffer.wrap(chars);
        return toByteArray(getCharset().encode(cb));
    }

    public byte[] encodeCharRange(char[] chars, int index, int count) {
        CharBuffer cb = CharBuffer.wrap(chars, index, count);
        return toByteArray(getCharset().encode(cb));
    }

    public int getByteCount(String text) {
        byte[] sourceBB = encodeString(text);
        return sourceBB != null ? sourceBB.length : 0;
    }

    // Returns the backing array itself when it holds exactly the remaining bytes, else a trimmed copy.
    private byte[] toByteArray(ByteBuffer bb) {
        // Charset.encode returns a heap buffer starting at position 0, so its array holds the
        // result from index 0, possibly followed by unused capacity that the copy trims away.
        byte[] sourceBB = bb.array();
        int rem = bb.remaining();
        if (rem == sourceBB.length)
            return sourceBB;

        byte[] copyBB = new byte[rem];
        System.arraycopy(sourceBB, 0, copyBB, 0, rem);
        return copyBB;
    }

    public String decodeRange(byte[] data, int index, int count) {
        BufferChecks.checkRange(data, index, count);
        // An empty range returns at once without touching the decoder.
        if (count == 0)
            return "";
        try {
            return getCharsetDecoder().decode(ByteBuffer.wrap(data, index, count)).toString();
        } catch (Exception e) {
            throwInvalidEncoding(e);
        }
        // Never reached, since throwInvalidEncoding always throws.
        return "";
    }

    private void throwInvalidEncoding(Exception e) {
        throw new IllegalStateException("Invalid encoding: " + e.getMessage(), e);
    }

    public String decode(byte[] data) {
        try {
            return getCharsetDecoder().decode(ByteBuffer.wrap(data)).toString();
        } catch (Exception e) {
            throwInvalidEncoding(e);
        }
        return "";
    }

    /**
     * Resolves the name on first use and caches it. An illegal or unsupported name surfaces as
     * IllegalStateException, because both Charset.forName errors extend IllegalArgumentException.
     */
    public Charset getCharset() {
        if(charset != null) return charset;
        try {
            charset = Charset.forName(charsetName);
        }
        catch(IllegalArgumentException e) {
            throw new IllegalStateException(e);
        }
        return charset;
    }

    @Override
    public boolean equals(Object obj) {
        // Two encodings are equal whenever their charset names match ignoring case, whatever their
        // code page or web name.
        return obj instanceof TextEncoding && this.isSameCharset((TextEncoding) obj);
    }

    public boolean isSameCharset(TextEncoding encoding) {
        return charsetName.equalsIgnoreCase(encoding.charsetName);
    }

    public int getCodePage() {
        return codePage;
    }
}

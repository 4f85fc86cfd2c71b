/*
 * Text encoding for code pages 28591 and 28599 that splits its work between two underlying
 * encodings. Every char-to-byte operation, the encoder, the preamble and the name queries go to
 * the primary encoding for the requested code page. Every byte-to-char operation and the decoder
 * go to a fallback encoding: 1252 for 28591, and 1254 for 28599. Both encodings are looked up once
 * in the constructor and never change, so text that is encoded and then decoded passes through two
 * different code pages.
 */
package com.aspose.email;

import com.aspose.email.internal.codec.CharDecoder;
import com.aspose.email.internal.text.CharEncoder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.exceptions.ArgumentException;

class CodePageEncoding extends TextEncoding implements Cloneable {
    /**
     * Encoding for the requested code page; it serves encoding, byte sizing, the preamble and the
     * name queries.
     */
    private final TextEncoding primary;
    /**
     * Encoding used for all decoding and char sizing, chosen per code page in the constructor.
     */
    private final TextEncoding fallback;

    /**
     * Only two code pages are accepted; any other value, for example 65001, throws
     * ArgumentException once the superclass constructor has run.
     */
    public CodePageEncoding(int codePage) {
        super(codePage);

        switch (codePage) {
            case 28591:
                primary = EncodingHelper.getEncodingByCodePage(28591);
                fallback = EncodingHelper.getEncodingByCodePage(1252);
                break;
            case 28599:
                primary = EncodingHelper.getEncodingByCodePage(28599);
                fallback = EncodingHelper.getEncodingByCodePage(1254);
                break;
            default:
                throw new ArgumentException();
        }
    }

    @Override
    public Object deepClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            return super.deepClone();
        }
    }

    @Override
    public int getByteCount(String value) {
        return primary.getByteCount(value);
    }

    @Override
    public int getByteCount(char[] chars) {
        return primary.getByteCount(chars);
    }

    @Override
    public int getByteCount(char[] chars, int index, int count) {
        return primary.getByteCount(chars, index, count);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return primary.getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getBytes(String s, int charIndex2, int charCount, byte[] bytes, int byteIndex) {
        return primary.getBytes(s, charIndex2, charCount, bytes, byteIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return fallback.getCharCount(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return fallback.getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public CharDecoder getDecoder() {
        return fallback.getDecoder();
    }

    @Override
    public CharEncoder getEncoder() {
        return primary.getEncoder();
    }

    @Override
    public int getMaxByteCount(int charCount) {
        return primary.getMaxByteCount(charCount);
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        return fallback.getMaxCharCount(byteCount);
    }

    @Override
    public byte[] getPreamble() {
        return primary.getPreamble();
    }

    @Override
    public String getString(byte[] bytes, int byteIndex, int byteCount) {
        return fallback.getString(bytes, byteIndex, byteCount);
    }

    @Override
    public int getWindowsCodePage() {
        return primary.getWindowsCodePage();
    }

    @Override
    public String getHeaderName() {
        return primary.getHeaderName();
    }

    @Override
    public boolean isSingleByte() {
        return primary.isSingleByte();
    }

    @Override
    public String getBodyName() {
        return primary.getBodyName();
    }

    /**
     * Name, web name and code page are read from the primary through EncodingHelper, so they
     * describe the encoding side and not the decoding side.
     */
    @Override
    public String getEncodingName() {
        return EncodingHelper.getEncodingName(primary);
    }

    @Override
    public String getWebName() {
        return EncodingHelper.getWebName(primary);
    }

    @Override
    public int getCodePage() {
        return EncodingHelper.getCodePage(primary);
    }

}

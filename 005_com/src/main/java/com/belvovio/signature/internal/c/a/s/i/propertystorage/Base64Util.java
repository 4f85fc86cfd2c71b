package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Decodes standard Base64 text using the A-Z, a-z, 0-9, '+', '/' alphabet.
 */
class Base64Util {
    protected static final byte[] ALPHABET = new byte[] { (byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F',
            (byte)'G', (byte)'H', (byte)'I', (byte)'J', (byte)'K', (byte)'L', (byte)'M', (byte)'N', (byte)'O', (byte)'P',
            (byte)'Q', (byte)'R', (byte)'S', (byte)'T', (byte)'U', (byte)'V', (byte)'W', (byte)'X', (byte)'Y', (byte)'Z',
            (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f', (byte)'g', (byte)'h', (byte)'i', (byte)'j',
            (byte)'k', (byte)'l', (byte)'m', (byte)'n', (byte)'o', (byte)'p', (byte)'q', (byte)'r', (byte)'s', (byte)'t',
            (byte)'u', (byte)'v', (byte)'w', (byte)'x', (byte)'y', (byte)'z', (byte)'0', (byte)'1', (byte)'2', (byte)'3',
            (byte)'4', (byte)'5', (byte)'6', (byte)'7', (byte)'8', (byte)'9', (byte)'+', (byte)'/' };

    /**
     * Maps each byte to its 6-bit value, or to -1 for invalid, -2 for whitespace, -3 for '='.
     */
    protected static final byte[] DECODE_TABLE = new byte[256];

    static {

        for (int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (byte i = 0; i < ALPHABET.length; i++) {
            DECODE_TABLE[ALPHABET[i]] = i;
        }

        DECODE_TABLE[' '] = -2;
        DECODE_TABLE['\n'] = -2;
        DECODE_TABLE['\r'] = -2;
        DECODE_TABLE['\t'] = -2;
        DECODE_TABLE['\f'] = -2;
        DECODE_TABLE['='] = -3;
    }


    /**
     * Base64 decodes a String.
     * @param data the String to decode
     * @return the decoded data
     */
    public static byte[] decode(String data) {
        return decode(data.getBytes());
    }

    /**
     * Base64 decodes a byte array.
     * @param data A byte array containing Base64 character data
     * @return a byte array containing binary data
     */
    public static byte[] decode(byte[] data) {

        ByteArrayInputStream is = new ByteArrayInputStream(data);
        int length = data.length;

        // Fix length to be multiple of 4
        if (length % 4 != 0) {
            // Rounding up only sizes the initial buffer, e.g. 10 characters round to 12, giving a
            // capacity of 9 bytes; the output stream still grows if needed.
            length += 4 - (length % 4);
        }

        // Maximum possible length of decoded buffer
        int outlen = (length * 3) / 4;
        ByteArrayOutputStream os = new ByteArrayOutputStream(outlen);

        try {
            // Lenient mode, so invalid characters and data after padding are skipped rather than
            // rejected.
            decode(is, os, false);
        }

        // In-memory streams do not throw IOExceptions
        catch (IOException e) {
            throw new RuntimeException(e);
        }

        return os.toByteArray();
    }

    /**
     * Reads the next Base64 character from the InputStream and returns its
     * 6-bit value, skipping whitespace and padding; returns -1 at the end of
     * the stream. In strict mode an invalid character or data after padding
     * throws IOException.
     */
    private static final int readDecodedByte(InputStream in, boolean base64Decoding)
            throws IOException {
        int encoded;
        int padding = 0;
        do {
            encoded = in.read();
            if (encoded == -1) {
                break;
            }
            // read() returns 0..255 here, so the index is always inside the table.
            encoded = DECODE_TABLE[encoded];
            // In strict mode an invalid character, or a valid one after '=' within the same call,
            // is an error.
            if (base64Decoding
                    && (encoded == -1 || (padding > 0 && encoded > -1))) {
                throw new IOException("Unexpected char");
            }

            if (encoded == -3) {
                padding++;
            }
        } while (encoded <= -1);
        return encoded;
    }

    /**
     * Base64 decodes an InputStream
     * @param is the InputStream to decode
     * @param os the OutputStream to write the decoded data to
     * @throws IOException
     */
    public static void decode(InputStream is, OutputStream os, boolean base64Decoding)
            throws IOException {
        // 4 characters long encoded bytes buffer
        int[] x = new int[4];
        boolean cont = true;

        // decode until eof reached
        while (cont && (x[0]=readDecodedByte(is, base64Decoding))!=-1 && (x[1]=readDecodedByte(is, base64Decoding))!=-1) {
            x[2]=readDecodedByte(is, base64Decoding);
            x[3]=readDecodedByte(is, base64Decoding);

            // Six bits from first character, plus top two
            // bits of second character
            os.write((x[0] << 2) | (x[1] >> 4));

            if (x[2] != -1) {
                // Four lowest bits of second byte plus top four
                // bits of third byte
                os.write((x[1] << 4) | (x[2] >> 2));
                if (x[3] != -1) {
                    // Two lowest bits of third byte plus six
                    // bits from fourth byte
                    os.write((x[2] << 6) | x[3]);
                } else {
                    // Fewer than four characters in a group means the data has ended, so decoding
                    // stops after the partial group.
                    cont = false;
                }
            } else {
                cont = false;
            }
        }
        os.flush();
    }

}

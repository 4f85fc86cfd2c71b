package de.pelvodor.pronext.secureframework.operations.trustedchecker;

import de.pelvodor.pronext.secureframework.client.model.MimeType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.pdfbox.io.RandomAccessRead;

/**
 * Fallback for anything no other validator claims; checkMagicNumber is always true, so it must be
 * asked last.
 */
public class TextValidator implements ContentValidator {
    @Override
    public boolean checkMagicNumber(@SuppressWarnings("unused") RandomAccessRead content) {
        // Everything which is not something else is Txt
        return true;
    }

    @Override
    public MimeType getContentType() {
        return MimeType.TEXT;
    }

    @Override
    public List<String> validate(RandomAccessRead content) throws IOException {
        // The content counts as text if at least one of these encodings accepts every code point;
        // an encoding is removed at its first invalid one.
        Set<Encoding> validEncodings = new HashSet<>(EnumSet.of(Encoding.LATIN_1,
                                                                Encoding.UTF_8,
                                                                Encoding.UTF_16));
        // ASCII is covered by Latin-1 (its low 7 bits), therefore we do not need to include this specialization.
        ByteOrder bom = ByteOrder.BIG_ENDIAN;
        content.seek(0);
        // Leading bytes FF FE select a scan from the last byte backwards; otherwise the scan runs
        // forwards. These two bytes are scanned as content too.
        if (content.length() >= 2) {
            byte[] firstBytes = new byte[2];
            content.read(firstBytes);
            bom = ByteOrder.fromBytes(firstBytes[0], firstBytes[1]);
        }
        // Room for one lead byte plus up to three UTF-8 continuation bytes.
        List<Byte> codePoint = new ArrayList<>(4); // max length required for UTF-8.

        // Iterate over a copy, because encodings are removed from validEncodings inside the loop.
        for (Encoding encoding : new HashSet<>(validEncodings)) {
            // we go trough the content until either the encoding fails or we reached EOF
            for (long i = bom.start(content); !bom.end(i, content); i = bom.advance(i)) {
                codePoint.clear();
                codePoint.add(byteAt(content, i));
                int more = encoding.checkValidity(codePoint);
                if (more > 0) {
                    // it may be, that this is not a valid code point after all. Lets look at the following byte(s).
                    // if there are not enough bytes we assume invalid immediately.
                    if (bom.end(bom.advance(i, more), content)) {
                        // If the last announced byte lies beyond the content, the encoding fails
                        // at once.
                        more = -1;
                    } else {
                        for (int k = 1; k <= more; k++) {
                            codePoint.add(byteAt(content, bom.advance(i, k)));
                        }
                        // i moves to the last byte consumed, and the loop's advance then steps
                        // past it.
                        i = bom.advance(i, more); // skip over the following bytes
                        more = encoding.checkValidity(codePoint);
                    }
                }
                if (more < 0) {
                    // no need to continue with this encoding
                    validEncodings.remove(encoding);
                    break;
                }
            }
        }

        // Empty content never enters the scan, so all encodings remain and it counts as valid
        // text.
        if (! validEncodings.isEmpty()) {
            return Collections.emptyList();
        } else {
            return Collections.singletonList("no valid text encoding found "+ "(tried Latin-1, UTF-8, UTF-16)");
        }
    }

    /**
     * Seeks before every single-byte read; the end of data raises an IOException.
     */
    private static byte byteAt(RandomAccessRead data, long i) throws IOException {
        data.seek(i);
        int c = data.read();
        if (c >= 0) {
            return (byte) (c & 0xff);
        }
        throw new IOException("read out of bounds");
    }

    private enum Encoding {
        /**
         * Accepts only tab, LF, CR and 0x20 to 0x7E; all other control bytes and bytes from 0x7F
         * up fail.
         */
        ASCII {
            @Override
            public int checkValidity(List<Byte> bytes) {
                if (1 == bytes.size()) {
                    byte b = bytes.get(0);
                    if (b == 0x09 || b == 0x0A || b == 0x0D || (b >= 0x20 && b <= 0x7E)) {
                        return 0;
                    }
                }
                return -1;
            }
        },
        LATIN_1 {
            @Override
            public int checkValidity(List<Byte> bytes) {
                if (0 == ASCII.checkValidity(bytes))
                    return 0;
                // Besides ASCII, only 0xA0 to 0xFF are accepted, so 0x7F to 0x9F reject Latin-1.
                if (1 == bytes.size() && (bytes.get(0) & 0xff) >= 0xA0) {
                    return 0;
                }
                return -1;
            }
        },
        UTF_8 {
            @Override
            public int checkValidity(List<Byte> bytes) {
                if (0 == ASCII.checkValidity(bytes))
                    return 0;
                if (1 == bytes.size()) {
                    // invalid but possibly more
                    return indicateMore(bytes.get(0));
                }
                // A lead byte such as 0xE2 announces 2 more, so exactly 3 bytes are expected and
                // each follower must match 10xxxxxx.
                if (bytes.size() == 1 + indicateMore(bytes.get(0))) {
                    for (int i = 1; i < bytes.size(); i++) {
                        if (! Encoding.checkMask(bytes.get(i), 0x80, 0xC0)) {
                            return -1; // no UTF-8
                        }
                    }
                    return 0; // valid
                } else {
                    return -1; // no UTF-8
                }
            }

            // 110xxxxx gives 1, 1110xxxx gives 2, 11110xxx gives 3; continuation bytes and 0xF8
            // and above give -1.
            private int indicateMore(byte b) {
                // number of continuation bytes announced by a lead byte, or -1 if it is no lead byte
                if (Encoding.checkMask(b, 0xC0, 0xE0)) {
                    return 1;
                } else if (Encoding.checkMask(b, 0xE0, 0xF0)) {
                    return 2;
                } else if (Encoding.checkMask(b, 0xF0, 0xF8)) {
                    return 3;
                }
                return -1;
            }
        },
        UTF_16 {
            @Override
            public int checkValidity(List<Byte> bytes) {
                if (bytes.size() == 1) {
                    // UTF-16 is checked in pairs; returning 1 requests the second byte.
                    return 1; // we need another byte to determine whether this is UTF-16 or just binary.
                }
                // Only a zero high byte followed by a byte below 0x20 is checked. In a backward
                // scan, little-endian "A" (41 00) arrives as 00 then 41.
                if (bytes.get(0) == (byte)0x00 && ((bytes.get(1) & 0xff) < 0x20)) {
                    // a control character: only valid if it is an ASCII whitespace
                    return ASCII.checkValidity(bytes.subList(1, 2));
                } else {
                    return 0; // we count everything as valid if no control chars
                }
            }
        };

        public abstract int checkValidity(List<Byte> bytes);

        /**
         * The masked bits must equal the expected pattern, for example 0xC3 & 0xE0 = 0xC0 marks a
         * two-byte lead.
         */
        private static boolean checkMask(byte b, int expectedMask, int mask) {
            return expectedMask == (b & mask);
        }
    }

    /**
     * Sets the scan direction over the content, not the byte order of individual values.
     */
    private enum ByteOrder {
        BIG_ENDIAN {
            @Override
            public long start(@SuppressWarnings("unused") RandomAccessRead data) {
                return 0;
            }

            @Override
            public boolean end(long i, RandomAccessRead data) throws IOException {
                return i >= data.length();
            }

            @Override
            public long advance(long i, int more) {
                return i + more;
            }
        },
        LITTLE_ENDIAN {
            @Override
            public long start(RandomAccessRead data) throws IOException {
                // The backward scan starts at the last byte and ends once the index drops below
                // zero.
                return data.length() - 1;
            }

            @Override
            public boolean end(long i, @SuppressWarnings("unused") RandomAccessRead data) {
                return i < 0; // we already start at (length - 1)
            }

            @Override
            public long advance(long i, int more) {
                return i - more;
            }
        };

        public static ByteOrder fromBytes(byte b0, byte b1) {
            if ((b0 & 0xff) == 0xFF && (b1 & 0xff) == 0xFE) {
                return LITTLE_ENDIAN;
            }
            return BIG_ENDIAN;
        }

        /**
         * @param data the data being read
         *
         * @return the index of the first byte of the content
         * @throws IOException if the data cannot be read
         */
        public abstract long start(RandomAccessRead data) throws IOException;

        /**
         * @param i    the index to test
         * @param data the data being read
         *
         * @return <code>true</code> if i is outside of the data
         * @throws IOException if the data cannot be read
         */
        public abstract boolean end(long i, RandomAccessRead data) throws IOException;

        /**
         * Moves the given number of positions in the scan direction.
         */
        public abstract long advance(long i, int more);

        public long advance(long i) {
            return advance(i, 1);
        }
    }

}

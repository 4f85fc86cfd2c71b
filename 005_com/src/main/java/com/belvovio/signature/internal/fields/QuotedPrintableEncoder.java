/*
 * Writes a byte stream to a StreamWriter, either as quoted-printable text with lines of at most 76
 * characters or as Base64 lines built from 57-byte groups. The quoted-printable path reads input
 * in 4096-byte chunks and looks one byte ahead, so each byte is encoded knowing whether a CR
 * follows. Lines are assembled in a small char buffer and flushed at each LF or soft break. The
 * Base64 path carries leftover bytes to the front of the same input buffer between reads.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StreamWriter;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class QuotedPrintableEncoder {
    private StreamWriter output;
    private byte[] inputBuffer;
    private char[] outputBuffer;
    private int outputLength;

    QuotedPrintableEncoder(StreamWriter output) {
        this.output = output;
        // 4152 bytes hold one 4096-byte read plus up to 56 bytes carried over by encodeBase64.
        this.inputBuffer = new byte[4152];
        this.outputBuffer = new char[78];
    }

    final void encodeQuotedPrintable(PageSource input) throws Exception {
        int bytesRead;
        // A read of 0 is treated as end of input, so an empty source writes nothing.
        if ((bytesRead = input.read(this.inputBuffer, 0, 4096)) != 0) {
            this.outputLength = 0;
            boolean hasMoreInput = true;
            int startIndex = 1;
            byte b1;
            // b2 is the byte being encoded and b1 the byte after it, so each byte is handled one
            // step behind the read.
            byte b2 = this.inputBuffer[0];

            int bytesLeft;
            while (true) {
                for (int index = startIndex; index < bytesRead; ++index) {
                    b1 = this.inputBuffer[index];
                    // Room left on the current line; with 74 characters written, bytesLeft is 2,
                    // too little for a three-character escape, so a soft break comes first.
                    bytesLeft = 76 - this.outputLength;
                    if ((b2 & 255) <= 32 || b2 == 61 || (b2 & 255) >= 127) {
                        // CR and LF are copied raw; at LF the buffered line, which already ends
                        // with the line break, is written without an extra newline.
                        if ((b2 & 255) == 13) {
                            this.writeRawByte(b2);
                        } else if ((b2 & 255) == 10) {
                            this.writeRawByte(b2);
                            this.output.write(this.outputBuffer, 0, this.outputLength);
                            this.outputLength = 0;
                        } else if ((b2 & 255) != 32 && (b2 & 255) != 9) {
                            // An escape needs 3 characters, and with exactly 3 left it fits only
                            // when a CR follows, since otherwise a soft-break '=' would be needed
                            // after it.
                            if (bytesLeft < 3 || bytesLeft == 3 && (b1 & 255) != 13) {
                                this.insertSoftBreak();
                            }

                            this.writeEncodedByte(b2);
                        } else if ((b1 & 255) == 13) {
                            if (bytesLeft < 3) {
                                this.insertSoftBreak();
                            }

                            this.writeEncodedByte(b2);
                        } else if (bytesLeft == 1) {
                            this.insertSoftBreak();
                            this.writeRawByte(b2);
                        } else if (bytesLeft == 2) {
                            this.writeRawByte(b2);
                            this.insertSoftBreak();
                        } else {
                            this.writeRawByte(b2);
                        }
                    } else {
                        // Printable bytes go out raw, after a soft break when at most one
                        // character is left and no CR follows, keeping room for the '='.
                        if (bytesLeft <= 1 && (b1 & 255) != 13) {
                            this.insertSoftBreak();
                        }

                        this.writeRawByte(b2);
                    }

                    b2 = b1;
                }

                if (!hasMoreInput) {
                    break;
                }

                startIndex = 0;
                if ((bytesRead = input.read(this.inputBuffer, 0, 4096)) == 0) {
                    // Feed a trailing CR so that the last pending byte still gets encoded.
                    hasMoreInput = false;
                    // The fed CR is never written itself, because the loop stops before it becomes
                    // the current byte.
                    bytesRead = 1;
                    this.inputBuffer[0] = 13;
                }
            }

            // A partial last line is flushed with a newline.
            if (this.outputLength != 0) {
                this.flushBuffer();
            }

        }
    }

    private void writeRawByte(byte b) {
        this.outputBuffer[this.outputLength++] = (char)(b & 255);
    }

    private void writeEncodedByte(byte b) {
        this.outputBuffer[this.outputLength++] = '=';
        char[] hexChars = StringHelper2.toHexChars(b);
        this.outputBuffer[this.outputLength++] = hexChars[0];
        this.outputBuffer[this.outputLength++] = hexChars[1];
    }

    private void flushBuffer() throws Exception {
        this.output.write(this.outputBuffer, 0, this.outputLength);
        this.output.writeNewLine();

        this.outputLength = 0;
    }

    /**
     * Soft break: '=' ends the line, which is then written with a newline.
     */
    private void insertSoftBreak() throws Exception {
        this.outputBuffer[this.outputLength++] = '=';
        this.flushBuffer();
    }

    final void encodeBase64(PageSource input) throws Exception {
        int pending = 0;
        int bytesRead;

        while ((bytesRead = input.read(this.inputBuffer, pending, 4096)) != 0) {
            int total = pending + bytesRead;
            int lineCount;
            // Each full 57-byte group becomes one 76-character Base64 line; 4096 new bytes with
            // none pending give 71 lines and carry 49 bytes over.
            if ((lineCount = total / 57) != 0) {
                int offset = 0;

                while (--lineCount >= 0) {
                    String line = Adapters.toBase64String(this.inputBuffer, offset, 57);
                    this.output.writeLine(line);
                    offset += 57;
                }

                pending = total - offset;
                // Leftover bytes move to the front of the buffer so the next read appends after
                // them.
                System.arraycopy(this.inputBuffer, offset, this.inputBuffer, 0, pending);
                continue;
            }

            // Fewer than 57 bytes are kept, and the next read appends to them.
            pending = total;
        }

        // Remaining bytes, fewer than 57, form a final shorter line.
        if (pending > 0) {
            String string = Adapters.toBase64String(this.inputBuffer, 0, pending);
            this.output.writeLine(string);
        }

    }
}

/*
 * Decompresses the byte array offered by a SourceProvider into a caller buffer, either as a zlib
 * stream with a header and an Adler-32 trailer or as raw deflate data, as hasHeader selects. Each
 * inflate call builds a new stream and BlockInflater over the source data, so calls do not
 * continue from one another. GraphicsState returns the result: enabled for success, width for the
 * bytes produced, and fontName for a source error. Bad headers, unsupported methods and checksum
 * mismatches throw instead.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.contracts.SourceProvider;
import com.belvovio.signature.internal.c.a.s.i.imaging2.GraphicsState;
import com.belvovio.signature.internal.c.a.s.i.imaging2.KeyedData;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.io.file.MemoryStream;

public class ZlibInflater {
    private final SourceProvider source;
    private final boolean hasHeader;
    private OffsetStream input;

    private long checksum;
    /**
     * Window size for each CINFO value, 2 to the power CINFO + 8, so 7 maps to 32768.
     */
    private static final int[] windowSizes = new int[]{256, 512, 1024, 2048, 4096, 8192, 16384, 32768};
    private byte[] headerBytes = new byte[4];
    private BlockInflater inflater;
    /**
     * Set from the FLG byte by readZlibHeader.
     */
    private boolean hasDictionary;
    private boolean dictionaryAllowed = true;

    public ZlibInflater(SourceProvider source, boolean hasHeader) {
        this.source = source;
        this.hasHeader = hasHeader;
    }

    public void close() {
        // Nothing to release.
    }

    public GraphicsState inflate(byte[] output, int offset, int count) {
        // A source error ends the call with a disabled state carrying the source's message, and
        // nothing is read.
        KeyedData sourceData = this.source.getSource().copy();
        if (sourceData.errorCode != 0) {
            GraphicsState _state = new GraphicsState();
            _state.enabled = false;
            _state.fontName = sourceData.errorMessage;
            return _state;
        }

        this.input = new OffsetStream(new MemoryStream(sourceData.data, 0, sourceData.size));
        this.inflater = new BlockInflater(this.input);
        this.inflater.start();

        if (this.hasHeader) {
            return readZlibHeader(output, offset, count);
        } else {
            return readRaw(output, offset, count);
        }
    }

    /**
     * The checksum restarts at 1 on every call. The header is checked, the data inflated, and,
     * only on a finished stream, the trailer compared; an unfinished stream returns a disabled
     * state without a check.
     */
    private GraphicsState readZlibHeader(byte[] output, int offset, int count) {
        this.checksum = 0x00000001;
        if (this.input.readSegment(this.headerBytes, 0, 2) != 2) {
            throw new EndOfStreamException("Can't read the header bytes.");
        }

        int cmf = headerBytes[0] & 0xFF;
        byte cm = (byte) (cmf & 0x0F);
        // CM is the low four bits of CMF and CINFO the high four.
        byte cInfo = (byte) ((cmf & 0xF0) >> 4);

        int flg = headerBytes[1] & 0xFF;
        byte fDict = (byte) ((flg & 0x010) >> 4);

        // CMF and FLG, read as a big-endian 16-bit number, must be a multiple of 31; 0x78 0x9C
        // gives 30876 = 31 * 996, which passes.
        int checkFlag = (cmf << 8) | flg;
        if (checkFlag % 31 != 0) {
            throw new InvalidOperationException2("DeflateCompressorException: Check bits for CMF and FLG error");
        }
        this.hasDictionary = (fDict & 0xFF) > 0;
        if (this.hasDictionary && !this.dictionaryAllowed) {
            throw new NotSupportedException("Preset dictionary not supported.");
        }

        GraphicsState state = new GraphicsState();

        // Only CM 8, deflate, is accepted; 15 and every other value throw.
        switch (cm & 0xFF) {
            case 8: {
                if ((cInfo & 0xFF) > 0x07) {
                    throw new InvalidOperationException2("DeflateCompressorException: Window size value must be less than or equal to 7.");
                }
                int wsize = windowSizes[cInfo & 0xFF];

                int deflated = this.inflater.inflate(output, offset, count - offset);
                if (this.inflater.isFinished()) {
                    // Covers only the bytes written by this call, starting at offset.
                    this.checksum = AssignmentList.update(this.checksum, output, offset, deflated);
                    state.width = deflated;

                    // The four trailer bytes follow the compressed data in the same stream.
                    if (this.input.readSegment(this.headerBytes, 0, 4) != 4) {
                        throw new EndOfStreamException("Can't read the Adler-32 checksum bytes.");
                    }

                    // The stored Adler-32 value is big-endian.
                    boolean check = (
                            (int) (this.checksum & 0xFF) == (this.headerBytes[3] & 0xFF) &&
                                    (int) ((this.checksum >> 8) & 0xFF) == (this.headerBytes[2] & 0xFF) &&
                                    (int) ((this.checksum >> 16) & 0xFF) == (this.headerBytes[1] & 0xFF) &&
                                    (int) ((this.checksum >> 24) & 0xFF) == (this.headerBytes[0] & 0xFF)
                    );

                    if (!check) {
                        throw new InvalidOperationException2("DeflateCompressorException: Incorrect checksum.");
                    }
                    state.enabled = true;
                } else {
                    state.enabled = false;
                }
                break;
            }
            case 15: {
                throw new NotSupportedException("CM (Compression method) = 15 is reserved.");
            }
            default: {
                throw new InvalidOperationException2("DeflateCompressorException: Unknown compression method.");
            }
        }
        return state;
    }

    /**
     * Raw data has no header or trailer, so success is always reported and the byte count goes
     * unchecked.
     */
    private GraphicsState readRaw(byte[] output, int offset, int count) {
        GraphicsState state = new GraphicsState();
        state.width = this.inflater.inflate(output, offset, count - offset);
        state.enabled = true;
        return state;
    }
}

/*
 * Decodes a rectangular area of a JPEG frame in bands of block rows and hands the pixels to a
 * ByteRowFilter, converting color when the requested format's color type differs from the
 * decoder's. finish clamps the area, allocates one byte buffer per component and drives
 * decodeScanRows while two event handlers are subscribed. handleDataChunk copies each chunk into
 * its slot in the band and grows pendingRect. handleProgress flushes the component decoders and
 * calls emitRows once a band is full or the area ends. The shared row counters are only meaningful
 * during a finish call.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.pixelconvert.IccColorTransform;
import com.belvovio.signature.internal.pixelconvert.PixelConverter;
import com.belvovio.signature.internal.pixelconvert.PixelConverterFactory;
import com.belvovio.signature.internal.pixelconvert.YcckToCmykConverter;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.c.a.s.ms.System.EventHandler;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class Cell implements ImageFinisher {
    private final JpegDecoder source;
    private final ByteRowFilter sink;
    private int rowIndex = 0;
    private final JpegImage options;
    /**
     * One buffer per component, each holding tileRows block rows at the row stride computed in
     * finish; flushComponents may swap the array through a one-element wrapper.
     */
    private byte[][] componentBuffers = new byte[JpegLimits.MAX_COMPONENTS][];
    /**
     * Block rows per band: starts as the whole area and is halved after each failed allocation.
     */
    private int tileRows = 1;
    private final boolean needsConversion;
    private int blockHeight = 0;
    /**
     * Block row where the area starts; the handlers subtract it to get 1-based positions.
     */
    private int firstRow = 0;
    private int rows = 0;
    private final RawDataSettings outputFormat;
    /**
     * Frame region covered by the band being filled; it is emitted with the band.
     */
    private Rectangle2 pendingRect = new Rectangle2();

    public Cell(JpegDecoder source, ByteRowFilter sink, RawDataSettings outputFormat, JpegImage options) {
        this.source = source;
        this.sink = sink;
        this.options = options;
        RawDataSettings format = outputFormat;
        if (format == null) {
            format = this.source.getOutputMapper();
        }
        this.outputFormat = format;
        // Compares the argument, not the fallback, so a null outputFormat never triggers
        // conversion even though the field then holds the decoder's mapper.
        this.needsConversion = outputFormat != null && this.source.getOutputMapper().getPixelFormat()
                .getColorType() != outputFormat.getPixelFormat().getColorType();
    }

    @Override
    public void finish(Rectangle2 bounds) {
        // The target is reset before decodeScanData writes into it; that decode and updateScanStep
        // run once, ahead of the banded decoding below.
        this.source.getFrame().getTarget().reset();
        try {
            long[] regionRow = new long[]{(long) bounds.getLeft(), (long) bounds.getTop(), (long) bounds.getWidth(), (long) bounds.getHeight()};
            this.source.decodeScanData(this.source.getFrame().getTarget(), new Rectangle2((int) regionRow[0], (int) regionRow[1], (int) regionRow[2], (int) regionRow[3]).copy(), -1, -1, -1, false);
            this.source.updateScanStep();
            // Clamps the area to a rectangle from (0, 0) sized by the narrowed table and scan
            // counts and writes the result back into bounds, so every later step sees the clamped
            // area.
            Rectangle2.intersect(new Rectangle2(0, 0, TypeHelper.narrowInt(this.source.getFrame().getFrameHeader().getTableCount(), 8), TypeHelper.narrowInt(this.source.getFrame().getFrameHeader().getScanCount(), 8)), bounds.copy()).copyTo(bounds);
            // A block row is 8 times the restart interval pixels tall; a top of 40 with interval 2
            // gives 40 / 16 = 2.
            int minRow = bounds.getLocation().getY() / (this.source.getFrame().getFrameHeader().getRestartInterval() * 8);
            this.blockHeight = BitMath.divideCeil(TypeHelper.narrowInt(this.source.getFrame().getFrameHeader().getScanCount(), 8), this.source.getFrame().getFrameHeader().getRestartInterval() * 8);
            // Block rows the area spans: a bottom of 50 with 16-pixel rows gives ceil(50 / 16) =
            // 4, minus minRow 2, so 2.
            rows = BitMath.divideCeil(bounds.getBottom(), this.source.getFrame().getFrameHeader().getRestartInterval() * 8) - minRow;
            this.tileRows = rows;
            int rowHeight = 8 * this.source.getFrame().getFrameHeader().getRestartInterval();
            // Byte stride of one row in each component buffer; emitRows recomputes the same value.
            int rowWidth = BitMath.roundUp(TypeHelper.narrowInt(this.source.getFrame().getFrameHeader().getTableCount(), 8), 8 * this.source.getFrame().getFrameHeader().getWidth());
            boolean tiled = false;
            // On OutOfMemoryError, retry with fewer rows per decode call, then with smaller tiles.
            do {
                this.rowIndex = 0;
                try {
                    // Computed as a long so an oversized band shows up negative or past int range;
                    // it is thrown as OutOfMemoryError so it takes the same halving path as a real
                    // allocation failure.
                    long bufferSize = (long) this.tileRows * rowWidth * rowHeight;
                    if (bufferSize < 0 || bufferSize > Integer.MAX_VALUE) {
                        throw new OutOfMemoryError();
                    }

                    for (int i = 0; i < this.source.getFrame().getFrameHeader().getComponents().length; i++) {
                        this.componentBuffers[i] = new byte[(int) bufferSize];
                    }

                    int remaining = rows;
                    int sub;
                    // sub, the rows per decodeScanRows call, becomes the largest value not above
                    // rows that divides tileRows. With rows 6 and tileRows 3 it counts down 6, 5,
                    // 4 and stops at 3; at worst it stops at 1.
                    for (sub = remaining; this.tileRows % sub != 0; sub--) {
                    }

                    this.firstRow = minRow;
                    int first = minRow;
                    int last = remaining > sub ? first + sub - 1 : first + remaining - 1;
                    boolean done = false;
                    EventHandler<JpegDecoder.ImageDataEventArgs> dataHandler = new EventHandler<JpegDecoder.ImageDataEventArgs>() {
                        @Override
                        public void invoke(Object sender, JpegDecoder.ImageDataEventArgs args) {
                            Cell.this.handleDataChunk(sender, args);
                        }
                    };
                    EventHandler<JpegDecoder.ScanEventArgs> progressHandler = new EventHandler<JpegDecoder.ScanEventArgs>() {
                        @Override
                        public void invoke(Object sender, JpegDecoder.ScanEventArgs args) {
                            Cell.this.handleProgress(sender, args);
                        }
                    };
                    while (!done) {
                        try {
                            // Subscribed on every attempt and removed in finally, so a retry never
                            // leaves a second subscription attached.
                            this.source.imageDataSource.subscribe(dataHandler);
                            this.source.scanEndSource.subscribe(progressHandler);
                            do {
                                // With rows 6 and sub 3 the calls cover minRow to minRow+2, then
                                // minRow+3 to minRow+5; the handlers copy and emit data as events
                                // arrive.
                                this.source.decodeScanRows(first, last, this.blockHeight - 1, bounds.copy());
                                remaining -= remaining > sub ? sub : remaining;
                                first = last + 1;
                                last = remaining > sub ? first + sub - 1 : first + remaining - 1;
                            }
                            while (remaining != 0);

                            done = true;
                        } catch (OutOfMemoryError e) {
                            // When single-row calls also fail, the outer catch shrinks the band
                            // instead.
                            if (sub == 1) {
                                throw e;
                            }

                            // Restarts the whole area from minRow with the next smaller divisor of
                            // tileRows, never below 1.
                            remaining = rows;
                            --sub;
                            for (sub = MathUtils.maxInt(1, sub); this.tileRows % sub != 0; sub--) {
                            }

                            first = minRow;
                            last = remaining > sub ? first + sub - 1 : first + remaining - 1;
                        } finally {
                            this.source.imageDataSource.unsubscribe(dataHandler);
                            this.source.scanEndSource.unsubscribe(progressHandler);
                        }
                    }

                    tiled = true;
                } catch (OutOfMemoryError e) {
                    // A one-row band is the smallest size tried; failing there ends in the
                    // SignatureException below.
                    if (this.tileRows == 1) {
                        throw e;
                    }

                    // For example 6 becomes 3, then 1.
                    this.tileRows >>= 1;

                    for (int c = 0; c < this.source.getFrame().getFrameHeader().getComponents().length; c++) {
                        this.componentBuffers[c] = null;
                    }
                }
            }
            while (!tiled);

        } catch (OutOfMemoryError e) {
            throw new SignatureException("Cannot allocate image in memory. Image size exceeds memory size", e);
        }

    }

    private void handleDataChunk(Object sender, JpegDecoder.ImageDataEventArgs e) {
        // 1-based position of this block row in the area: frame index 4 with firstRow 2 gives 3.
        this.rowIndex = e.getFrameIndex() - this.firstRow + 1;
        if (e.getTiles() == null) {
            throw new ArgumentNullException2("e.ImageData");
        } else if (e.getTiles().length == 0) {
        } else {
            // Only the first count components are copied, count being the number of non-null
            // tiles, and the first tile's length is used as rowLen for each of them.
            int count = 0;
            byte[][] tiles = e.getTiles();

            for (byte[] b : tiles) {
                if (b != null) {
                    ++count;
                }
            }

            int rowLen = e.getTiles()[0].length;
            int off = this.rowIndex % this.tileRows;

            for (int c = 0; c < count; ++c) {
                ComponentInfo component = this.source.getFrame().getFrameHeader().getComponents()[c];
                // Slot offset within the band, scaled by the component's approximation, read as
                // unsigned, over the restart interval. With tileRows 3, rowIndex 5, rowLen 128,
                // approximation 1 and interval 2: slot (5 - 1) % 3 = 1, offset 128 * 1 / 2 = 64,
                // copyLen 64. A one-row band always writes at 0.
                int toCopy = (this.tileRows == 1 ? 0 : (this.rowIndex - 1) % this.tileRows) * rowLen
                        * (component.getApproximation() & 255) / this.source.getFrame().getFrameHeader()
                        .getRestartInterval();
                int copyLen = rowLen * (component.getApproximation() & 255) / this.source.getFrame()
                        .getFrameHeader().getRestartInterval();
                ByteArrayCopier.copyBytes(e.getTiles()[c], 0, this.componentBuffers[c], toCopy, copyLen);
            }

            // off is 1 on a band's first row, and in a one-row band every row is a first row;
            // these restart pendingRect from the chunk's region, while later rows extend its
            // height when the chunk reaches lower.
            if (off != 1 && this.tileRows != 1) {
                if (this.pendingRect.getBottom() < e.getRegion().getBottom()) {
                    this.pendingRect.setHeight(this.pendingRect.getHeight() + e.getRegion().getHeight());
                }
            } else {
                this.pendingRect = new Rectangle2(e.getRegion().getLeft(), e.getRegion().getTop(), e.getRegion()
                        .getWidth(), e.getRegion().getHeight());
            }

        }
    }

    private void handleProgress(Object sender, JpegDecoder.ScanEventArgs e) {
        this.rowIndex = e.getEnd() - this.firstRow + 1;
        // Emits when a tile is full or the area's last block row arrives, so a short final tile
        // is still written.
        if (this.rowIndex % this.tileRows == 0 || this.rowIndex == this.rows) {
            // Each call gets componentBuffers in a one-element array so it can replace the
            // reference, which is read back after the call.
            byte[][][] tmp = new byte[][][]{this.componentBuffers};
            this.flushComponents(tmp);
            this.componentBuffers = tmp[0];
            tmp = new byte[][][]{this.componentBuffers};
            this.emitRows(tmp, this.pendingRect.copy());
            this.componentBuffers = tmp[0];
        }
    }

    private void flushComponents(byte[][][] tmp) {
        ComponentInfo[] components = this.source.getFrame().getFrameHeader().getComponents();

        for (ComponentInfo component : components) {
            this.source.getPixelSource().getComponentDecoder(component).flushComponents(tmp);
        }

    }

    private void emitRows(byte[][][] buffer, Rectangle2 frame) {
        // Matches rowWidth in finish, so srcPos and x index the buffers the handlers filled.
        int rowSize = BitMath.roundUp(TypeHelper.narrowInt(this.source.getFrame().getFrameHeader().getTableCount(), 8), 8 * this.source.getFrame().getFrameHeader().getWidth());
        int pixelSize = this.source.getFrame().getFrameHeader().getComponents().length;
        // Height times width times component count, checked against int range and reported as the
        // OutOfMemoryError that finish's retry loops catch.
        long destSize = (long) frame.getHeight() * frame.getWidth() * pixelSize;
        if (destSize < 0 || destSize > Integer.MAX_VALUE) {
            throw new OutOfMemoryError();
        }

        byte[] dest = new byte[(int) destSize];
        int dstPos = 0;
        int srcPos = 0;

        // Buffers are band-relative, so source rows start at 0 while x keeps the frame's
        // horizontal position; each pixel gathers one byte per component, so 3 components give c0
        // c1 c2 c0 c1 c2.
        for (int bottom = frame.getBottom() - frame.getY(); srcPos < bottom; ++srcPos) {
            for (int x = frame.getX(); x < frame.getRight(); ++x) {
                for (int k = 0; k < pixelSize; ++k) {
                    dest[dstPos++] = buffer[0][k][srcPos * rowSize + x];
                }
            }
        }

        if (this.needsConversion) {
            PixelFormat sourceFormat = this.source.getOutputMapper().getPixelFormat();
            // Color type 5 is inverted byte by byte, turned into CMYK by YcckToCmykConverter, then
            // taken to 24-bit RGB by IccColorTransform.
            if (this.source.getOutputMapper().getPixelFormat().getColorType() == 5) {
                for (int i = 0; i < dest.length; ++i) {
                    dest[i] = (byte) (255 - (dest[i] & 255));
                }

                byte[] buf = new byte[dest.length];
                YcckToCmykConverter ycc = new YcckToCmykConverter(frame.getWidth(), frame.getHeight(), frame.getWidth()
                        * PixelFormat.getYcck().getComponentCount(), this.source.getOutputMapper().getPixelFormat(), frame
                        .copy(), PixelFormat.getCmyk(), frame.getWidth() * PixelFormat.getCmyk().getComponentCount());
                ycc.convert(frame.copy(), dest, 0, buf, 0);
                // Four bytes per pixel in and three out: a 400-byte CMYK band becomes 300 RGB
                // bytes.
                byte[] buf2 = new byte[dest.length / 4 * 3];
                // The image's ICC and EXIF profile streams are used only when present and the
                // image is not progressive; otherwise the SWOP and system profiles from
                // IccProfiles are used.
                RandomAccessStream profile = this.options.getIccProfile() != null && !this.options.isProgressive() ? this.options.getIccProfile().getStream() : IccProfiles.getSwopProfile().getStream();
                RandomAccessStream exif = this.options.getExifProfile() != null && !this.options.isProgressive() ? this.options.getExifProfile().getStream() : IccProfiles.getSystemProfile().getStream();
                IccColorTransform icc = new IccColorTransform(frame.getWidth(), frame.getHeight(), frame.getWidth() * PixelFormat.getCmyk().getComponentCount(), this.source.getOutputMapper()
                        .getPixelFormat(), frame.copy(), PixelFormat.getRgb24Bpp(), frame.getWidth() * PixelFormat.getRgb24Bpp().getComponentCount(), new OffsetStream(profile), new OffsetStream(exif));
                icc.convert(frame.copy(), buf, 0, buf2, 0);
                dest = buf2;
                sourceFormat = PixelFormat.getRgb24BppAlt();
            } else if (this.source.getOutputMapper().getPixelFormat().getColorType() == 4) {
                for (int i = 0; i < dest.length; ++i) {
                    dest[i] = (byte) (255 - (dest[i] & 255));
                }

                RandomAccessStream profile = this.options.getIccProfile() != null && !this.options.isProgressive() ? this.options.getIccProfile().getStream() : IccProfiles.getSwopProfile().getStream();
                RandomAccessStream exif = this.options.getExifProfile() != null && !this.options.isProgressive() ? this.options.getExifProfile().getStream() : IccProfiles.getSystemProfile().getStream();
                byte[] buf = new byte[dest.length / 4 * 3];
                IccColorTransform icc = new IccColorTransform(frame.getWidth(), frame.getHeight(), frame.getWidth() * PixelFormat.getCmyk().getComponentCount(), this.source.getOutputMapper()
                        .getPixelFormat(), frame.copy(), PixelFormat.getRgb24Bpp(), frame.getWidth() * PixelFormat.getRgb24Bpp().getComponentCount(), new OffsetStream(profile), new OffsetStream(exif));
                icc.convert(frame.copy(), dest, 0, buf, 0);
                dest = buf;
                sourceFormat = PixelFormat.getRgb24BppAlt();
            }

            // The source stride is the narrowed precision over 8, times the component count, times
            // the width; precision 8, 3 components and width 100 give 300 bytes.
            PixelConverter converter = PixelConverterFactory.createConverter(frame.getWidth(), frame.getHeight(), TypeHelper.narrowInt(this.source.getFrame().getFrameHeader().getPrecision(), 6) / 8 * sourceFormat.getComponentCount() * frame
                    .getWidth(), null, sourceFormat, frame.copy(), this.outputFormat.getSourceKind(), this.outputFormat
                    .getPixelFormat(), this.outputFormat.getPixelFormat().getComponentCount() * frame.getWidth(), 0, null, null, 0);
            // Scales the input by output over source component count: 300 RGB bytes become 400 for
            // a 4-component format.
            byte[] buf = new byte[this.outputFormat.getPixelFormat().getComponentCount() * dest.length / sourceFormat.getComponentCount()];
            converter.convert(frame.copy(), dest, 0, buf, 0);
            this.sink.filterBytes(frame.copy(), buf, frame.getLocation().copy(), new Point2(frame
                    .getRight(), frame.getBottom()));
        } else {
            this.sink.filterBytes(frame.copy(), dest, frame.getLocation().copy(), new Point2(frame.getRight(), frame
                    .getBottom()));
        }

    }
}

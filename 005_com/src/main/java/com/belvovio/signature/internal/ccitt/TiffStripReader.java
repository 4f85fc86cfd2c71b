package com.belvovio.signature.internal.ccitt;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BufferState;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.drawing.bridge.ArrayHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.decompression.Decompressor;
import com.belvovio.signature.internal.components.graphics.imaging.internal.decompression.StripDecompressor;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.Predicate;
import com.belvovio.signature.internal.components.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.memory.MemoryEstimator;
import com.belvovio.signature.internal.components.graphics.imaging.internal.pixels.PixelConverter;
import com.belvovio.signature.internal.components.graphics.imaging.internal.pixels.StripBufferReader;
import com.belvovio.signature.internal.components.graphics.imaging.internal.pixels.StripMap;
import com.belvovio.signature.internal.components.graphics.imaging.internal.readers.StripReaderBase;
import com.belvovio.signature.internal.tiff.codec.TiffColorConverter;
import com.belvovio.signature.internal.components.graphics.imaging.internal.tiffcodec.TiffStripDecoder;
import com.belvovio.signature.internal.components.graphics.imaging.internal.tiles.StripRowReader;
import com.belvovio.signature.internal.components.graphics.imaging.internal.tiles.TileWalker;
import com.belvovio.signature.internal.components.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.multithreading.ThreadContext;

public class TiffStripReader extends TiffStripDecoder {

    private final RenderState recoveryOptions;

    public TiffStripReader(TiffOptions tiffOptions, int bitsPerPixel, int threadsCount, RenderState recoveryOptions) {
        super(tiffOptions, bitsPerPixel, threadsCount);
        this.recoveryOptions = recoveryOptions;
    }

    @Override
    public void decodeStrip(TiffDataReader source, Rectangle2 actualArea, Composer rowHandler) {
        int planarConfiguration = this.getOptions().getPlanarConfiguration();
        RegionTiler.processArea(actualArea, this.isTiled ? new BufferedStripReader(this, source, rowHandler) : (planarConfiguration == 1 ? new ChunkyStripReader(this, source, rowHandler, actualArea) : new PlanarStripReader(this, source, rowHandler, actualArea)));
    }

    static class ChunkyStripReader extends StripReaderBase implements Painter {

        private final Composer context;
        private final StripMap stripMap;
        private final TiffDataReader source;
        private final PixelConverter predictor;
        private final long[] stripOffsets;
        private final RenderState recoveryOptions;
        private int fillValue;
        private final TiffStripReader owner;
        private final int bytesPerRow;
        private final int rightEdge;
        private final int bitsPerSample;
        private final int leftEdge;
        private int lastTop;
        private int stripEnd;
        private final int lastByte;

        public ChunkyStripReader(TiffStripReader stripDecoder, TiffDataReader source, Composer scanToArea, Rectangle2 actualArea) {
            this.fillValue = ColorConverter.getEmptyColorArgb();
            this.leftEdge = actualArea.getLeft();
            this.rightEdge = actualArea.getRight();
            this.context = scanToArea;
            this.source = source;
            this.owner = stripDecoder;
            // 273 is the StripOffsets tag
            this.stripOffsets = stripDecoder.getOptions().getCachedLongArray(273);
            this.stripMap = new StripMap(stripDecoder.getHeight(), this.stripOffsets.length, stripDecoder.getRowsPerStrip());
            int[][] lookupTable = TiffColorConverter.createLut(stripDecoder.getOptions());
            this.predictor = stripDecoder.createConverter(stripDecoder.getOptions(), lookupTable, actualArea.copy());
            this.bitsPerSample = stripDecoder.getOptions().getBitsPerPixel();
            this.bytesPerRow = (stripDecoder.getWidth() * this.bitsPerSample + 7) / 8;
            this.recoveryOptions = stripDecoder.recoveryOptions;
            this.lastByte = (stripDecoder.getWidth() * this.bitsPerSample - 1) / 8;
            if (this.recoveryOptions != null && this.recoveryOptions.getDataRecoveryMode() != 0) {
                this.fillValue = this.recoveryOptions.getContext().toArgb();
            }
        }

        @Override
        public void draw(Rectangle2 area) {
            Object data = null;
            int top = area.getTop();
            int[] pixels;
            if (this.owner.getOptions().getPhotometric() == 6 && this.owner.getCompression() != 7 && this.owner.getCompression() != 6) {
                pixels = this.decodeChunkyYCbCr(area);
            } else {
                pixels = this.decodeChunky(area);
            }

            applyRecovery(this.owner.getOptions(), pixels, area, this.recoveryOptions);
            if (this.owner.isPremultiplied()) {
                this.owner.blendBackground(pixels, 0, pixels.length);
            }

            this.lastTop = top;
            this.context.compose(area, pixels, area.getLocation(), new Point2(area.getRight(), area.getBottom()));
        }

        private void fillRemaining(int[] buffer, int tile, int rowWidth, int[] bufferIndex) {
            int countTotal = rowWidth * (this.stripEnd - tile);
            int count = MathUtils.min(buffer.length - bufferIndex[0], countTotal - bufferIndex[0]);

            for (int i = 0; i < count; ++i) {
                buffer[bufferIndex[0]++] = this.fillValue;
            }
        }

        private int[] decodeChunky(Rectangle2 area) {
            int width = area.getWidth();
            int left = area.getLeft();
            int height = area.getHeight();
            int right = area.getRight();
            int top = area.getTop();
            int bottom = area.getBottom();
            long pixelsCount = width * height;
            long memoryNeeded = pixelsCount * 4L;
            long extraMemory = 0L;

            MemoryEstimator estimator = TypeHelper.tryCast(this.context, MemoryEstimator.class);
            if (estimator != null) {
                memoryNeeded += estimator.estimate(pixelsCount);
            }

            this.owner.checkMemoryLimit(memoryNeeded);
            int bufferIndex = 0;
            int[] buffer = new int[(int) pixelsCount];
            if (this.lastTop == top) {
                int[] index = {bufferIndex};
                this.predictor.flushPending(buffer, index);
                bufferIndex = index[0];
            }

            ThreadContext threadContext = ThreadContext.getCurrent();
            if (bufferIndex < pixelsCount) {
                int initialReadByte = this.bitsPerSample * (left + bufferIndex) / 8;
                int lastReadByte = (this.bitsPerSample * right - 1) / 8;
                int bytesToRead = lastReadByte - initialReadByte + 1;
                int stripIndex = 0;
                if (top > 0) {
                    stripIndex = this.stripMap.stripIndexAt(top);
                }

                int row = top;
                while (bufferIndex < pixelsCount && row < bottom) {
                    if (row == this.stripMap.stripStartRow(stripIndex + 1)) {
                        ++stripIndex;
                    }

                    if (row < this.stripEnd) {
                        int[] index = {bufferIndex};
                        this.fillRemaining(buffer, top, width, index);
                        bufferIndex = index[0];
                        row = bufferIndex / width + top;
                        continue;
                    }

                    if (left == this.leftEdge) {
                        this.predictor.seekTo(left, row);
                    }

                    long stripOffset = (this.stripOffsets[stripIndex] & 0xffffffffL) + (row - this.stripMap.stripStartRow(stripIndex)) * this.bytesPerRow + initialReadByte;
                    int rowsToRead = 1;
                    if (initialReadByte == 0 && lastReadByte == this.lastByte) {
                        rowsToRead = MathUtils.min(this.stripMap.stripStartRow(stripIndex + 1) - row, bottom - row);
                    }

                    long rowDependent = (row + rowsToRead - top) * width;
                    StripBufferReader bufferReader = new StripBufferReader(this.source, stripOffset, rowsToRead * bytesToRead);

                    while (true) {
                        if (threadContext != null && threadContext.isInterrupted()) {
                            throw new CoreOperationException("The operation has been interrupted.");
                        }

                        BufferState bufferState = bufferReader.readBuffer();
                        if (bufferState.height != 0) {
                            if (this.recoveryOptions == null || this.recoveryOptions.getDataRecoveryMode() == 0) {
                                throw new ImageIndexException(StringHelper.concat(new String[]{"Failed to decode the image strip ", NumberFormatter.format(stripIndex), ". Details: ", bufferState.name}));
                            }

                            this.stripEnd = this.stripMap.stripStartRow(stripIndex + 1);
                            int[] index = {bufferIndex};
                            this.fillRemaining(buffer, top, width, index);
                            bufferIndex = index[0];
                        } else {
                            int[] index = {bufferIndex};
                            this.predictor.fillColors(bufferState.data, bufferState.width, buffer, index);
                            bufferIndex = index[0];
                            if (bufferIndex < rowDependent) {
                                continue;
                            }
                        }

                        row += rowsToRead;
                        break;
                    }
                }
            }

            return buffer;
        }

        private int[] decodeChunkyYCbCr(Rectangle2 area) {
            int width = area.getWidth();
            int left = area.getLeft();
            int height = area.getHeight();
            int right = area.getRight();
            int top = area.getTop();
            int bottom = area.getBottom();
            int pixelsCount = width * height;
            int samplesPerPixel = this.owner.getOptions().getSamplesPerPixel() & 0xffff;
            int horzSubsampling = this.owner.getOptions().getYCbCrSubsampling()[0] & 0xffff;
            int vertSubsampling = this.owner.getOptions().getYCbCrSubsampling()[1] & 0xffff;
            int blockWidth = (int) (this.owner.getOptions().getImageWidth() & 0xffffffffL) / horzSubsampling;
            int firstBlockX = left / horzSubsampling;
            int lastBlockX = MathUtils.max(left, right - 1) / horzSubsampling;
            long memoryNeeded = pixelsCount * 4;
            MemoryEstimator estimator = TypeHelper.tryCast(this.context, MemoryEstimator.class);
            if (estimator != null) {
                memoryNeeded += estimator.estimate(pixelsCount);
            }

            this.owner.checkMemoryLimit(memoryNeeded);
            int bufferIndex = 0;
            int[] buffer = new int[pixelsCount];
            if (this.lastTop == top) {
                int[] index = {bufferIndex};
                this.predictor.flushPending(buffer, index);
                bufferIndex = index[0];
            }

            if (bufferIndex < pixelsCount) {
                int initialReadByte = this.bitsPerSample * (left + bufferIndex) / 8;
                int lastReadByte = (this.bitsPerSample * right - 1) / 8;
                int bytesToRead = lastReadByte - initialReadByte + 1;
                int stripIndex = 0;
                if (top > 0) {
                    stripIndex = this.stripMap.stripIndexAt(top);
                }

                int row = top;
                while (bufferIndex < pixelsCount && row < bottom) {
                    if (row == this.stripMap.stripStartRow(stripIndex + 1)) {
                        ++stripIndex;
                    }

                    if (row < this.stripEnd) {
                        int[] index = {bufferIndex};
                        this.fillRemaining(buffer, top, width, index);
                        bufferIndex = index[0];
                        row = bufferIndex / width + top;
                        continue;
                    }

                    if (left == this.leftEdge) {
                        this.predictor.seekTo(left, row);
                    }

                    int blockY = row / vertSubsampling;
                    long chunkStripOffset = this.stripOffsets[stripIndex] & 0xffffffffL;
                    long stripOffset = chunkStripOffset + (row - this.stripMap.stripStartRow(stripIndex)) * this.bytesPerRow + initialReadByte;
                    int rowsToRead = MathUtils.min(MathUtils.max(top, bottom - 1) + 1 - row, (blockY + 1) * vertSubsampling - row);
                    boolean isCompleteRow = false;
                    if (initialReadByte == 0 && lastReadByte == this.lastByte) {
                        rowsToRead = MathUtils.min(this.stripMap.stripStartRow(stripIndex + 1) - row, bottom - row);
                        isCompleteRow = true;
                    }

                    int lastBlockY = (row + rowsToRead - 1) / vertSubsampling;
                    int blockHeight = (lastBlockX - firstBlockX + 1) * horzSubsampling;
                    int blockRows = (lastBlockY - blockY + 1) * vertSubsampling;
                    StripDecompressor decoder = Decompressor.create(this.owner.getOptions(), blockHeight, blockRows);
                    int bytesPerPixel = decoder.getBytesPerPixel();
                    long blockOffset = chunkStripOffset + (blockY * blockWidth + firstBlockX) * bytesPerPixel - this.stripMap.stripStartRow(stripIndex) * this.bytesPerRow;
                    long bufferSize = blockHeight * blockRows * bytesPerPixel;
                    long rowDependent = (row + rowsToRead - top) * width;
                    long rowBytesSize = rowsToRead * bytesToRead;
                    StripBufferReader bufferReader = new StripBufferReader(this.source, blockOffset, bufferSize);

                    while (true) {
                        BufferState bufferState = bufferReader.readBuffer();
                        if (bufferState.height != 0) {
                            if (this.recoveryOptions == null || this.recoveryOptions.getDataRecoveryMode() == 0) {
                                throw new ImageIndexException(StringHelper.concat(new String[]{"Failed to decode the image strip ", NumberFormatter.format(stripIndex), ". Details: ", bufferState.name}));
                            }

                            this.stripEnd = this.stripMap.stripStartRow(stripIndex + 1);
                            int[] index = {bufferIndex};
                            this.fillRemaining(buffer, top, width, index);
                            bufferIndex = index[0];
                        } else {
                            byte[] decompressed = decoder.decompress(bufferState.data);
                            long newBufferSize = isCompleteRow ? rowBytesSize : bytesToRead;
                            int newHeight = isCompleteRow ? 1 : rowsToRead;
                            boolean isSameSize = isCompleteRow && decompressed.length == newBufferSize;
                            byte[] allocatedNewBuffer = isSameSize ? decompressed : new byte[(int) newBufferSize];
                            if (isSameSize) {
                                int[] index = {bufferIndex};
                                this.predictor.fillColors(allocatedNewBuffer, allocatedNewBuffer.length, buffer, index);
                                bufferIndex = index[0];
                            } else {
                                // Copy the requested part of each decompressed row and convert it row by row
                                for (int r = 0; r < newHeight; ++r) {
                                    System.arraycopy(decompressed,
                                            (int) (long) (((row + r - blockY * vertSubsampling) * blockHeight + left - firstBlockX * horzSubsampling) * samplesPerPixel), allocatedNewBuffer, 0,
                                            allocatedNewBuffer.length);
                                    int[] index = {bufferIndex};
                                    this.predictor.fillColors(allocatedNewBuffer, allocatedNewBuffer.length, buffer, index);
                                    bufferIndex = index[0];
                                }
                            }

                            if (bufferIndex < rowDependent) {
                                continue;
                            }
                        }

                        row += rowsToRead;
                        break;
                    }
                }
            }

            return buffer;
        }
    }

    static class PlanarStripReader extends StripReaderBase implements Painter {

        private final Composer context;
        private final StripMap stripMap;
        private final TiffDataReader source;
        private final int bitsPerSample;
        private final int bytesPerRow;
        private final PixelConverter predictor;
        private final long[][] stripOffsets;
        private final RenderState recoveryOptions;
        private int fillValue;
        private int lastTop;
        private final int rightEdge;
        private final int leftEdge;
        private final TiffStripReader owner;
        private int stripEnd;
        private int samplesPerPixel;
        private final int lastByte;

        public PlanarStripReader(TiffStripReader stripDecoder, TiffDataReader source, Composer scanToArea, Rectangle2 actualArea) {
            this.fillValue = ColorConverter.getEmptyColorArgb();
            this.samplesPerPixel = 1;
            this.leftEdge = actualArea.getLeft();
            this.rightEdge = actualArea.getRight();
            this.context = scanToArea;
            this.source = source;
            this.owner = stripDecoder;
            // 273 is the StripOffsets tag
            long[] stripsOffsets = stripDecoder.getOptions().getCachedLongArray(273);
            this.samplesPerPixel = stripDecoder.getOptions().getSamplesPerPixel() & 0xffff;
            int stripsPerSample = stripsOffsets.length / this.samplesPerPixel;
            int[][] lookupTable = TiffColorConverter.createLut(stripDecoder.getOptions());
            this.predictor = stripDecoder.createConverter(stripDecoder.getOptions(), lookupTable, actualArea.copy());
            this.bitsPerSample = stripDecoder.getOptions().getBitsPerPixel();
            this.bytesPerRow = (this.bitsPerSample * stripDecoder.getWidth() + 7) / 8 / this.samplesPerPixel;
            this.recoveryOptions = stripDecoder.recoveryOptions;
            this.lastByte = (this.bitsPerSample * stripDecoder.getWidth() - 1) / 8 / this.samplesPerPixel;
            if (this.recoveryOptions != null && this.recoveryOptions.getDataRecoveryMode() != 0) {
                this.fillValue = this.recoveryOptions.getContext().toArgb();
            }

            this.stripMap = new StripMap(stripDecoder.getHeight(), stripsOffsets.length / this.samplesPerPixel, stripDecoder.getRowsPerStrip());
            if (stripsOffsets.length % this.samplesPerPixel != 0) {
                throw new ImageIndexException(StringHelper.format("Invalid strip offsets value {0} for samples count {1}", new Object[]{Integer.valueOf(stripsOffsets.length), Integer.valueOf(stripDecoder.getOptions().getSamplesPerPixel())}));
            } else {
                this.stripOffsets = new long[this.samplesPerPixel][];
                long[] offsets = stripDecoder.getOptions().getCachedLongArray(273);

                // Split the offsets into one list per sample plane
                for (int i = 0; i < this.samplesPerPixel; ++i) {
                    long[] offsets1 = new long[stripsPerSample];
                    System.arraycopy(offsets, i * stripsPerSample, offsets1, 0, stripsPerSample);
                    this.stripOffsets[i] = offsets1;
                }

            }
        }

        @Override
        public void draw(Rectangle2 area) {
            Object data = null;
            int top = area.getTop();
            int[] pixels;
            if (this.owner.getOptions().getPhotometric() == 6 && this.owner.getCompression() != 7 && this.owner.getCompression() != 6) {
                pixels = this.decodeYCbCr(area);
            } else {
                pixels = this.decodePlanar(area);
            }

            applyRecovery(this.owner.getOptions(), pixels, area, this.recoveryOptions);
            if (this.owner.isPremultiplied()) {
                this.owner.blendBackground(pixels, 0, pixels.length);
            }

            this.lastTop = top;
            this.context.compose(area, pixels, area.getLocation(), new Point2(area.getRight(), area.getBottom()));
        }

        private int[] decodePlanar(Rectangle2 area) {
            int width = area.getWidth();
            int left = area.getLeft();
            int height = area.getHeight();
            int right = area.getRight();
            int top = area.getTop();
            int bottom = area.getBottom();
            int pixelsCount = width * height;
            long memoryNeeded = pixelsCount * 4;
            MemoryEstimator estimator = TypeHelper.tryCast(this.context, MemoryEstimator.class);
            if (estimator != null) {
                memoryNeeded += estimator.estimate(pixelsCount);
            }

            this.owner.checkMemoryLimit(memoryNeeded);
            int bufferIndex = 0;
            int[] buffer = new int[pixelsCount];
            if (this.lastTop == top) {
                int[] index = {bufferIndex};
                this.predictor.flushPending(buffer, index);
                bufferIndex = index[0];
            }

            if (bufferIndex < pixelsCount) {
                int initialReadByte = this.bitsPerSample * (left + bufferIndex) / 8 / this.samplesPerPixel;
                int lastReadByte = (this.bitsPerSample * right - 1) / 8 / this.samplesPerPixel;
                int bytesToRead = lastReadByte - initialReadByte + 1;
                int stripIndex = 0;
                if (top > 0) {
                    stripIndex = this.stripMap.stripIndexAt(top);
                }

                int row = top;
                while (bufferIndex < pixelsCount && row < bottom) {
                    if (row == this.stripMap.stripStartRow(stripIndex + 1)) {
                        ++stripIndex;
                    }

                    if (row < this.stripEnd) {
                        int[] index = {bufferIndex};
                        this.fillRemaining(buffer, top, width, index);
                        bufferIndex = index[0];
                        row = bufferIndex / width + top;
                        continue;
                    }

                    if (left == this.leftEdge) {
                        this.predictor.seekTo(left, row);
                    }

                    int rowsToRead = 1;
                    if (initialReadByte == 0 && lastReadByte == this.lastByte) {
                        rowsToRead = MathUtils.min(this.stripMap.stripStartRow(stripIndex + 1) - row, bottom - row);
                    }

                    long rowDependent = (row + rowsToRead - top) * width;
                    long bufferSize = rowsToRead * bytesToRead;
                    BufferState[] buffers = new BufferState[this.samplesPerPixel];
                    StripBufferReader[] bufferReaders = new StripBufferReader[this.samplesPerPixel];
                    for (int sample = 0; sample < this.samplesPerPixel; ++sample) {
                        long stripOffset = (this.stripOffsets[sample][stripIndex] & 0xffffffffL) + (row - this.stripMap.stripStartRow(stripIndex)) * this.bytesPerRow + initialReadByte;
                        bufferReaders[sample] = new StripBufferReader(this.source, stripOffset, bufferSize);
                    }

                    while (true) {
                        for (int sample = 0; sample < this.samplesPerPixel; ++sample) {
                            buffers[sample] = bufferReaders[sample].readBuffer();
                        }

                        if (!ArrayHelper.allMatch(buffers, new Predicate() {
                            public boolean isValid(BufferState s) {
                                return s.height == 0;
                            }

                            @Override
                            public boolean test(Object o) {
                                return isValid((BufferState) o);
                            }
                        })) {
                            if (this.recoveryOptions == null || this.recoveryOptions.getDataRecoveryMode() == 0) {
                                int failedBufferIndex = ArrayHelper.findIndex(buffers, new Predicate() {
                                    public boolean isFailed(BufferState s) {
                                        return s.height != 0;
                                    }

                                    @Override
                                    public boolean test(Object o) {
                                        return isFailed((BufferState) o);
                                    }
                                });
                                throw new ImageIndexException(StringHelper.concat(new String[]{"Failed to decode the image strip ", NumberFormatter.format(stripIndex), ". Details: ", buffers[failedBufferIndex].name}));
                            }

                            this.stripEnd = this.stripMap.stripStartRow(stripIndex + 1);
                            int[] index = {bufferIndex};
                            this.fillRemaining(buffer, top, width, index);
                            bufferIndex = index[0];
                        } else {
                            // Interleave the sample planes into chunky pixel order
                            byte[] byteBuffer = ArrayAllocator.allocateBytes(bufferSize * this.samplesPerPixel);

                            for (long i = 0L; i < bufferSize; ++i) {
                                for (long s = 0L; s < this.samplesPerPixel; ++s) {
                                    byteBuffer[(int) (i * this.samplesPerPixel + s)] = buffers[(int) s].data[(int) i];
                                }
                            }

                            int[] index = {bufferIndex};
                            this.predictor.fillColors(byteBuffer, byteBuffer.length, buffer, index);
                            bufferIndex = index[0];
                            if (bufferIndex < rowDependent) {
                                continue;
                            }
                        }

                        row += rowsToRead;
                        break;
                    }
                }
            }

            return buffer;
        }

        private int[] decodeYCbCr(Rectangle2 area) {
            int width = area.getWidth();
            int left = area.getLeft();
            int height = area.getHeight();
            int right = area.getRight();
            int top = area.getTop();
            int bottom = area.getBottom();
            int pixelsCount = width * height;
            int horzSubsampling = this.owner.getOptions().getYCbCrSubsampling()[0] & 0xffff;
            int vertSubsampling = this.owner.getOptions().getYCbCrSubsampling()[1] & 0xffff;
            int blockWidth = (int) (this.owner.getOptions().getImageWidth() & 0xffffffffL) / horzSubsampling;
            int firstBlockX = left / horzSubsampling;
            int lastBlockX = MathUtils.max(left, right - 1) / horzSubsampling;
            long memoryNeeded = pixelsCount * 4;
            MemoryEstimator estimator = TypeHelper.tryCast(this.context, MemoryEstimator.class);
            if (estimator != null) {
                memoryNeeded += estimator.estimate(pixelsCount);
            }

            this.owner.checkMemoryLimit(memoryNeeded);
            int bufferIndex = 0;
            int[] buffer = new int[pixelsCount];
            if (this.lastTop == top) {
                int[] index = {bufferIndex};
                this.predictor.flushPending(buffer, index);
                bufferIndex = index[0];
            }

            if (bufferIndex < pixelsCount) {
                int initialReadByte = this.bitsPerSample * (left + bufferIndex) / 8 / this.samplesPerPixel;
                int lastReadByte = (this.bitsPerSample * right - 1) / 8 / this.samplesPerPixel;
                int bytesToRead = lastReadByte - initialReadByte + 1;
                int stripIndex = 0;
                if (top > 0) {
                    stripIndex = this.stripMap.stripIndexAt(top);
                }

                int row = top;
                while (bufferIndex < pixelsCount && row < bottom) {
                    if (row == this.stripMap.stripStartRow(stripIndex + 1)) {
                        ++stripIndex;
                    }

                    if (row < this.stripEnd) {
                        int[] index = {bufferIndex};
                        this.fillRemaining(buffer, top, width, index);
                        bufferIndex = index[0];
                        row = bufferIndex / width + top;
                        continue;
                    }

                    if (left == this.leftEdge) {
                        this.predictor.seekTo(left, row);
                    }

                    int blockY = row / vertSubsampling;
                    int rowsToRead = 1;
                    boolean isCompleteRow = false;
                    if (initialReadByte == 0 && lastReadByte == this.lastByte) {
                        rowsToRead = MathUtils.min(this.stripMap.stripStartRow(stripIndex + 1) - row, bottom - row);
                        isCompleteRow = true;
                    }

                    int lastBlockY = (row + rowsToRead - 1) / vertSubsampling;
                    int blockHeight = (lastBlockX - firstBlockX + 1) * horzSubsampling;
                    int blockRows = (lastBlockY - blockY + 1) * vertSubsampling;
                    long rowDependent = (row + rowsToRead - top) * width;
                    long rowBytesSize = rowsToRead * bytesToRead;
                    BufferState[] buffers = new BufferState[this.samplesPerPixel];
                    StripBufferReader[] bufferReaders = new StripBufferReader[this.samplesPerPixel];

                    for (int sample = 0; sample < this.samplesPerPixel; ++sample) {
                        // Samples 1 and 2 are the subsampled chroma planes
                        if (sample != 1 && sample != 2) {
                            long stripOffset = (this.stripOffsets[sample][stripIndex] & 0xffffffffL) + (row - this.stripMap.stripStartRow(stripIndex)) * this.bytesPerRow + initialReadByte;
                            bufferReaders[sample] = new StripBufferReader(this.source, stripOffset, rowBytesSize);
                        } else {
                            long chunkStripOffset = (this.stripOffsets[sample][stripIndex] & 0xffffffffL) + (blockY * blockWidth + firstBlockX) - blockWidth * this.stripMap.stripStartRow(stripIndex) / vertSubsampling;
                            bufferReaders[sample] = new StripBufferReader(this.source, chunkStripOffset, blockHeight * blockRows);
                        }
                    }

                    while (true) {
                        for (int sample = 0; sample < this.samplesPerPixel; ++sample) {
                            buffers[sample] = bufferReaders[sample].readBuffer();
                        }

                        if (!ArrayHelper.allMatch(buffers, new Predicate() {
                            public boolean isValid(BufferState s) {
                                return s.height == 0;
                            }

                            @Override
                            public boolean test(Object o) {
                                return isValid((BufferState) o);
                            }
                        })) {
                            if (this.recoveryOptions == null || this.recoveryOptions.getDataRecoveryMode() == 0) {
                                int failedBufferIndex = ArrayHelper.findIndex(buffers, new Predicate() {
                                    public boolean isFailed(BufferState s) {
                                        return s.height != 0;
                                    }

                                    @Override
                                    public boolean test(Object o) {
                                        return isFailed((BufferState) o);
                                    }
                                });
                                throw new ImageIndexException(StringHelper.concat(new String[]{"Failed to decode the image strip ", NumberFormatter.format(stripIndex), ". Details: ", buffers[failedBufferIndex].name}));
                            }

                            this.stripEnd = this.stripMap.stripStartRow(stripIndex + 1);
                            int[] index = {bufferIndex};
                            this.fillRemaining(buffer, top, width, index);
                            bufferIndex = index[0];
                        } else {
                            byte[][] channels = new byte[this.samplesPerPixel][];
                            for (int sample = 0; sample < this.samplesPerPixel; ++sample) {
                                if (sample != 1 && sample != 2) {
                                    channels[sample] = buffers[sample].data;
                                } else {
                                    byte[] decompressed = new Decompressor(this.owner.getOptions(), blockHeight, blockRows).decompress(buffers[sample].data);
                                    long newBufferSize = isCompleteRow ? rowBytesSize : bytesToRead;
                                    int newHeight = isCompleteRow ? 1 : rowsToRead;
                                    boolean isSameSize = isCompleteRow && decompressed.length == newBufferSize;
                                    byte[] allocatedNewBuffer = isSameSize ? decompressed : new byte[(int) (newBufferSize * newHeight)];
                                    if (!isSameSize) {
                                        for (int r = 0; r < newHeight; ++r) {
                                            System.arraycopy(decompressed,
                                                    (int) (long) ((row + r - blockY * vertSubsampling) * blockHeight + left - firstBlockX * horzSubsampling), allocatedNewBuffer,
                                                    (int) (r * newBufferSize), (int) newBufferSize);
                                        }
                                    }

                                    channels[sample] = allocatedNewBuffer;
                                }
                            }

                            // Interleave the sample planes into chunky pixel order
                            byte[] byteBuffer = ArrayAllocator.allocateBytes(rowBytesSize * this.samplesPerPixel);

                            for (long i = 0L; i < rowBytesSize; ++i) {
                                for (long s = 0L; s < this.samplesPerPixel; ++s) {
                                    byteBuffer[(int) (i * this.samplesPerPixel + s)] = channels[(int) s][(int) i];
                                }
                            }

                            int[] index = {bufferIndex};
                            this.predictor.fillColors(byteBuffer, byteBuffer.length, buffer, index);
                            bufferIndex = index[0];
                            if (bufferIndex < rowDependent) {
                                continue;
                            }
                        }

                        row += rowsToRead;
                        break;
                    }
                }
            }

            return buffer;
        }

        private void fillRemaining(int[] buffer, int tile, int rowWidth, int[] bufferIndex) {
            int countTotal = rowWidth * (this.stripEnd - tile);
            int count = MathUtils.min(buffer.length - bufferIndex[0], countTotal - bufferIndex[0]);

            for (int i = 0; i < count; ++i) {
                buffer[bufferIndex[0]++] = this.fillValue;
            }
        }
    }

    static class BufferedStripReader extends StripReaderBase implements Painter, StripRowReader {

        private final Composer context;
        private final TiffDataReader source;
        private final boolean jpegEnabled;
        private final int[][] lookupTables;
        private StripDecompressor decompressor;
        private final TiffStripReader owner;
        private int samplesPerPixel;

        public BufferedStripReader(TiffStripReader stripDecoder, TiffDataReader source, Composer scanToArea) {
            this.context = scanToArea;
            this.source = source;
            this.owner = stripDecoder;
            this.lookupTables = TiffColorConverter.createLut(stripDecoder.getOptions());
            this.samplesPerPixel = this.owner.getOptions().getSamplesPerPixel() & 0xffff;
            this.jpegEnabled = this.owner.getOptions().getPhotometric() == 6 && this.owner.getCompression() != 7 && this.owner.getCompression() != 6;
            if (this.jpegEnabled) {
                this.decompressor = Decompressor.create(this.owner.getOptions(), this.owner.tileWidth, this.owner.tileLength);
            }

        }

        @Override
        public void draw(Rectangle2 area) {
            TileWalker walker = new TileWalker(this.owner.getWidth(), this.owner.tileWidth, this.owner.tileLength, this.context);
            walker.walk(area, this);
        }

        @Override
        public int[] readRow(int tile, int from, int to, Rectangle2 area) {
            return this.owner.getOptions().getPlanarConfiguration() == 1 ? this.readChunky(tile, from, to, area) : this.readPlanar(tile, from, to, area);
        }

        private int[] readChunky(int tile, int from, int to, Rectangle2 area) {
            long bufferLen = this.owner.byteCounts[tile] & 0xffffffffL;
            long offset = this.owner.offsets[tile] & 0xffffffffL;
            byte[] buffer = this.allocateTileBuffer(bufferLen);
            this.source.readBytes(buffer, 0, offset, bufferLen);
            if (this.jpegEnabled) {
                buffer = this.decompressor.decompress(buffer);
            }

            int pixelsCount = area.getWidth() * area.getHeight();
            this.owner.checkMemoryLimit(pixelsCount);
            int[] colors = new int[pixelsCount];
            int bufferOffset = 0;
            PixelConverter converter = this.owner.createConverter(this.owner.getOptions(), this.lookupTables, area);
            int[] bufferOffset1 = new int[]{bufferOffset};
            converter.fillColors(buffer, buffer.length, colors, bufferOffset1);
            int decodedCount = bufferOffset1[0];
            return colors;
        }

        private byte[] allocateTileBuffer(long length) {
            if (length > Integer.MAX_VALUE) {
                throw new ImageIndexException(StringHelper.format("Invalid tile byte count {0}", new Object[]{Long.valueOf(length)}));
            }

            this.owner.checkMemoryLimit(length);
            return new byte[(int) length];
        }

        private int[] readPlanar(int tile, int from, int to, Rectangle2 area) {
            byte[][] buffer = new byte[this.samplesPerPixel][];

            Decompressor decompressor = new Decompressor(this.owner.getOptions(), this.owner.tileWidth, this.owner.tileLength);
            int tilesPerPlane = this.owner.offsets.length / this.samplesPerPixel;

            for (int sample = 0; sample < this.samplesPerPixel; ++sample) {
                int tileIndex = sample * tilesPerPlane + tile;
                long bufferLen = this.owner.byteCounts[tileIndex] & 0xffffffffL;
                long offset = this.owner.offsets[tileIndex] & 0xffffffffL;
                byte[] sampleBuffer = this.allocateTileBuffer(bufferLen);
                this.source.readBytes(sampleBuffer, 0, offset, bufferLen);
                if (sample != 1 && sample != 2) {
                    buffer[sample] = sampleBuffer;
                } else {
                    buffer[sample] = this.jpegEnabled ? decompressor.decompress(sampleBuffer) : sampleBuffer;
                }
            }

            long pixelsCount = (long) this.owner.tileWidth * this.owner.tileLength;
            byte[] byteBuffer = ArrayAllocator.allocateBytes(pixelsCount * this.samplesPerPixel);

            // Interleave the sample planes into chunky pixel order
            for (long i = 0L; i < pixelsCount; ++i) {
                for (long s = 0L; s < this.samplesPerPixel; ++s) {
                    byteBuffer[(int) (i * this.samplesPerPixel + s)] = buffer[(int) s][(int) i];
                }
            }

            int areaPixelsCount = area.getWidth() * area.getHeight();
            long memoryNeeded = areaPixelsCount * 4;
            MemoryEstimator estimator = TypeHelper.tryCast(this.context, MemoryEstimator.class);
            if (estimator != null) {
                memoryNeeded += estimator.estimate(areaPixelsCount);
            }

            this.owner.checkMemoryLimit(memoryNeeded);
            int[] colors = new int[area.getWidth() * area.getHeight()];
            int bufferOffset = 0;
            PixelConverter converter = this.owner.createConverter(this.owner.getOptions(), this.lookupTables, area);
            int[] bufferOffset1 = new int[]{bufferOffset};
            converter.fillColors(byteBuffer, byteBuffer.length, colors, bufferOffset1);
            int decodedCount = bufferOffset1[0];
            return colors;
        }
    }
}

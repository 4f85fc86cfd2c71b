/*
 * Decodes a rectangle of a TIFF image into ARGB pixels and writes them to a Composer. decodeStrip
 * picks one of three region decoders: one for tiled images, one for strips with contiguous
 * samples, and one for strips stored as separate colour planes. Each decoder checks a memory
 * budget, positions a StripSource, calls the abstract prepareStrip and then decodeBlock to fill
 * byte buffers, and feeds those bytes to a Decompressor from createConverter, which writes ints
 * into a pixel buffer. After decoding, each decoder runs applyPostProcessing, blends premultiplied
 * pixels, and writes or returns the buffer. On a failed block it throws ImageIndexException, or,
 * when data recovery is configured, fills rows with the recovery colour up to the end of the
 * failing strip and restarts at the next block.
 */
package com.belvovio.signature.internal.vendor.imaging.drawing.internal.strips;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.drawing.bridge.ArrayHelper;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SettingsRecord;
import com.belvovio.signature.internal.tiff.codec.TiffColorConverter;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.codec.TiffDecoderBase;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.decompressors.Decompressor;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.Predicate;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.memory.MemoryLimiter;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.regions.RegionDecoderBase;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.sources.StripSource;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.tiles.PixelProvider;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.tiles.TileWalker;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.ycbcr.YCbCrBlockDecoder;
import com.belvovio.signature.internal.vendor.imaging.drawing.internal.ycbcr.YCbCrConverter;

import java.util.Arrays;

/**
 * Subclasses provide the block reading through prepareStrip and decodeBlock; the nested decoders
 * share this class's options, offsets, memory check and converter factory through their owner
 * field.
 */
public abstract class TiffStripDecoder extends TiffDecoderBase {
    /**
     * Handed to every decoder. A null value, or a data recovery mode of 0, makes corrupt blocks
     * throw instead of being filled with the recovery colour.
     */
    private final RenderState recoveryOptions;
    private int planeIndex;
    private int rowOffset;
    private int columnOffset;
    /**
     * Used only by the contiguous tile path, as a multiplier when sizing the raw tile buffer.
     */
    private int stripCount;

    public TiffStripDecoder(TiffOptions options,
                            int imageWidth,
                            int imageHeight,
                            RenderState recoveryOptions) {
        super(options, imageWidth, imageHeight);
        this.recoveryOptions = recoveryOptions;
    }

    public void setPlaneIndex(int value) {
        planeIndex = value;
    }

    public void setRowOffset(int rowOffset) {
        this.rowOffset = rowOffset;
    }

    public void setColumnOffset(int columnOffset) {
        this.columnOffset = columnOffset;
    }

    public int getStripCount() {
        return stripCount;
    }

    public void setStripCount(int stripCount) {
        this.stripCount = stripCount;
    }

    /**
     * Each decoder gets its own copy of the rectangle, and RegionTiler.processArea gets another,
     * so no decoder shares a Rectangle2 instance with the caller.
     */
    @Override
    public void decodeStrip(TiffDataReader streamUtils,
                            Rectangle2 r,
                            Composer dest) {

        // isTiled is tested first, so tiled images use CombinedPlanesDecoder whatever their planar
        // configuration; that decoder checks the configuration again for every tile.
        int planarConfig = getOptions().getPlanarConfiguration();
        // tiled images, contiguous samples (planar configuration 1) and separate planes each get their own decoder
        RegionDecoderBase decoder = isTiled ? new CombinedPlanesDecoder(this, streamUtils, dest, r.copy())
                : planarConfig == 1 ? new ContiguousStripDecoder(this,
                streamUtils,
                dest,
                r.copy()) : new SeparatePlanesDecoder(this, streamUtils, dest, r.copy());

        // The chosen decoder does its work in draw, or through decodeTile for tiles, with whatever
        // regions processArea passes on.
        RegionTiler.processArea(r.copy(), decoder);
    }

    /**
     * Every decoder calls this on a source right after positioning it with setStripIndex or
     * seekRow, and before decodeBlock reads from it.
     */
    protected abstract void prepareStrip(StripSource stripSource);

    /**
     * Fills src with up to bytesPerBlock bytes. Callers treat a false enabled field as a failed
     * block with label as the error text, and the strip paths read level as the number of bytes
     * delivered.
     */
    protected abstract SettingsRecord decodeBlock(byte[] src, int bytesPerBlock);

    /**
     * Decodes tiled images one tile at a time, for both contiguous and separate colour planes.
     */
    private static class CombinedPlanesDecoder extends RegionDecoderBase implements Painter, PixelProvider {
        /**
         * Supplies options, strip offsets, byte counts, tile dimensions and the converter factory
         * for every tile.
         */
        private final TiffStripDecoder owner;
        private final Composer composer;
        /**
         * A single source over all tile offsets, repositioned with setStripIndex for each tile or
         * plane.
         */
        private final StripSource stripReader;
        private final int rowsPerStrip;
        private final Rectangle2 stripBounds = new Rectangle2();
        private final int bytesPerRow;
        private final int[][] decoderTables;
        private final RenderState recoveryOptions;
        private Decompressor decompressor;
        /**
         * Fixed at construction and shared by both tile paths, so a tile's chroma planes are
         * always handled as subsampled when this is true.
         */
        private final boolean usesYCbCr;
        private YCbCrConverter ycbcrConverter;

        public CombinedPlanesDecoder(TiffStripDecoder host,
                                     TiffDataReader streamUtils,
                                     Composer dest, Rectangle2 r) {
            r.copyTo(this.stripBounds);

            this.composer = dest;
            this.owner = host;

            this.rowsPerStrip = this.owner.getRowsPerStrip();
            int bpp = this.owner.getOptions().getBitsPerPixel();
            // Rounds bits up to whole bytes per row. For example, width 100 at 24 bits gives (2400
            // + 7) / 8 = 300, and width 5 at 1 bit gives (5 + 7) / 8 = 1.
            this.bytesPerRow = (this.owner.getWidth() * bpp + 7) / 8;

            stripReader = new StripSource(streamUtils,
                    this.owner.getOptions(),
                    this.owner.getHeight(),
                    this.owner.offsets,
                    this.owner.byteCounts,
                    this.rowsPerStrip);

            decoderTables = TiffColorConverter.createLut(this.owner.getOptions());
            recoveryOptions = this.owner.recoveryOptions;
            // YCbCr data (photometric 6) must be unpacked unless it is JPEG compressed (compression 7 or 6)
            this.usesYCbCr = this.owner.getOptions().getPhotometric() == 6 &&
                    this.owner.getCompression() != 7 &&
                    this.owner.getCompression() != 6;
            // The converter is sized to one full tile, so its packed size is the byte count for a
            // whole compressed tile.
            if (this.usesYCbCr) {
                ycbcrConverter = YCbCrBlockDecoder.create(this.owner.getOptions(), this.owner.tileWidth,
                        this.owner.tileLength);
            }
        }

        /**
         * Passes itself as the PixelProvider, so the walker gets the pixels of each tile that
         * overlaps r through decodeTile.
         */
        @Override
        public void draw(Rectangle2 r) {
            TileWalker walker = new TileWalker(this.owner.getWidth(), this.owner.tileWidth, this.owner.tileLength,
                    this.composer);

            walker.walk(r.copy(), this);
        }

        @Override
        public int[] decodeTile(int tileIndex, int tileWidth, int tileHeight, Rectangle2 region) {
            int[] pixelBuffer;

            // Planar configuration 1 means samples are interleaved within one tile; any other
            // value means each sample has its own run of tiles.
            if (this.owner.getOptions().getPlanarConfiguration() == 1) {
                pixelBuffer = this.decodeContiguous(tileIndex, tileWidth, tileHeight, region.copy());
            } else {
                pixelBuffer = this.decodeSeparate(tileIndex, tileWidth, tileHeight, region.copy());
            }

            return pixelBuffer;
        }

        /**
         * The memory estimate is 4 bytes per output pixel, plus any extra the composer reports
         * when it is a MemoryLimiter. A 64 by 64 region asks for 16384 bytes before the limiter's
         * share.
         */
        private int[] decodeContiguous(int tileIndex, int width, int height, Rectangle2 region) {

            long requiredBytes = region.getWidth() * region.getHeight() * 4;
            MemoryLimiter limiter = TypeHelper.as(this.composer, MemoryLimiter.class);
            if (limiter != null) {
                requiredBytes += limiter.getExtraBytes(requiredBytes);
            }

            this.owner.checkMemoryLimit(requiredBytes);
            int[] pixelBuffer = new int[region.getWidth() * region.getHeight()];

            int pos = 0;

            // The raw buffer holds tileLength times tileWidth times the configured strip count
            // bytes. A 16 by 16 tile with a strip count of 3 gives 768 bytes.
            byte[] data = ArrayAllocator.allocateBytes(this.owner.tileLength * this.owner.tileWidth *
                    this.owner.getStripCount());

            // The tile index is used directly as the strip index, so tiles are looked up by their
            // position in the offsets table.
            stripReader.setStripIndex(tileIndex);
            this.owner.prepareStrip(stripReader);

            // For subsampled YCbCr only the packed size is read; otherwise the whole buffer length
            // is requested.
            int bytesPerBlock = this.usesYCbCr
                    ? (int) this.ycbcrConverter.getPackedSize()
                    : data.length;
            SettingsRecord s = this.owner.decodeBlock(data, bytesPerBlock).duplicate();
            if (!s.enabled) {
                throw new ImageIndexException(s.label);
            }

            // unpack returns a new expanded array, so data.length below is the unpacked size
            // rather than the packed size.
            if (this.usesYCbCr) {
                data = this.ycbcrConverter.unpack(data);
            }

            // A fresh decompressor for each tile, starting at row 0, because the tile's pixel
            // buffer is its own coordinate space and nothing carries over between tiles.
            decompressor =
                    this.owner.createConverter(this.owner.getOptions(), this.decoderTables, region.copy());
            decompressor.setStartRow(0);

            // The one-element array lets decode report how far it advanced in pixelBuffer.
            int[] positionRef = {pos};
            decompressor.decode(data, data.length, pixelBuffer, positionRef);
            pos = positionRef[0];
            applyPostProcessing(this.owner.getOptions(),
                    pixelBuffer,
                    region.copy(),
                    this.recoveryOptions);

            // Blending runs after post-processing and covers the whole tile buffer.
            if (this.owner.isPremultiplied()) {
                this.owner.blendBackground(pixelBuffer, 0, pixelBuffer.length);
            }

            return pixelBuffer;
        }

        /**
         * Separate planes are stored as planeCount consecutive groups of tiles in the offsets
         * table, so plane p of tile t is at index p * tilesPerPlane + t.
         */
        private int[] decodeSeparate(int tileIndexL, int width, int height, Rectangle2 region) {
            long requiredBytes = region.getWidth() * region.getHeight() * 4;
            MemoryLimiter limiter = TypeHelper.as(this.composer, MemoryLimiter.class);
            if (limiter != null) {
                requiredBytes += limiter.getExtraBytes(requiredBytes);
            }

            this.owner.checkMemoryLimit(requiredBytes);

            int[] pixelBuffer = new int[region.getWidth() * region.getHeight()];
            int pos = 0;

            // The plane size allows one byte per sample for each pixel of a full tile.
            int rowsPerPlane = this.owner.tileLength;
            int bpp = this.owner.tileWidth;
            int planeSize = rowsPerPlane * bpp;
            // The mask reads samples per pixel as an unsigned 16-bit value.
            int planeCount = this.owner.getOptions().getSamplesPerPixel() & 0xffff;
            byte[][] planeBuffers = new byte[planeCount][];
            YCbCrBlockDecoder ycbcrConverter = new YCbCrBlockDecoder(this.owner.getOptions(),
                    this.owner.tileWidth, rowsPerPlane);
            // This rejects zero before it is used as the divisor for tilesPerPlane.
            if (planeCount == 0) {
                throw new ImageIndexException("Invalid samples per pixel value 0");
            }

            int tilesPerPlane = this.owner.offsets.length /
                    planeCount;

            for (int p = 0; p < planeCount; p++) {
                // For example, with 3 planes and 12 offsets tilesPerPlane is 4, so tile 2 of plane
                // 1 is read from offset index 6.
                stripReader.setStripIndex(p * tilesPerPlane + tileIndexL);
                this.owner.prepareStrip(stripReader);
                // With YCbCr, planes 1 and 2 are chroma and stored subsampled, so only the chroma
                // size is read for them; every other plane reads a full planeSize.
                int bytesPerBlock = this.usesYCbCr && (p == 1 || p == 2)
                        ? ycbcrConverter.getChromaSize()
                        : planeSize;
                byte[] planeBuffer = ArrayAllocator.allocateBytes(bytesPerBlock);
                SettingsRecord s = this.owner.decodeBlock(planeBuffer, bytesPerBlock).duplicate();
                if (!s.enabled) {
                    throw new ImageIndexException(s.label);
                }

                // expandChroma brings subsampled chroma up to full resolution so every plane can
                // be interleaved byte for byte. Without YCbCr, the bytes are kept as read.
                if (p == 1 || p == 2) {
                    planeBuffers[p] = this.usesYCbCr
                            ? ycbcrConverter.expandChroma(planeBuffer)
                            : planeBuffer;
                } else {
                    planeBuffers[p] = planeBuffer;
                }
            }

            // rearrange the buffer so that pixels from the different
            // decompressed buffers are re-ordered.
            long stripSize = planeSize;
            // Every plane must hold at least one full plane of bytes before interleaving; a short
            // plane would otherwise be indexed past its end in the copy loop.
            for (int p = 0; p < planeCount; p++) {
                if (planeBuffers[p].length < stripSize) {
                    throw new ImageIndexException(StringHelper.format(
                            "Invalid data size {0} in colour plane {1}",
                            new Object[]{TypeHelper.toObject(Integer.valueOf(planeBuffers[p].length)),
                                    TypeHelper.toObject(Integer.valueOf(p))}));
                }
            }

            // The merged buffer holds planeCount times planeSize bytes, one slot per sample per
            // pixel.
            byte[] buffer = ArrayAllocator.allocateBytes(stripSize *
                    planeCount);
            // This interleaves the planes into chunky order, byte i of plane p going to i *
            // planeCount + p. With 3 planes the result is P0[0] P1[0] P2[0] P0[1] and so on, the
            // same layout the contiguous path decodes.
            for (long i = 0; i < stripSize; i++) {
                for (long p = 0; p < planeCount; p++) {
                    buffer[(int) (i * planeCount + p)] = planeBuffers[(int) p][(int) i];
                }
            }

            // As with contiguous tiles, the decompressor is new and starts at row 0 for this tile
            // buffer.
            decompressor = this.owner.createConverter(this.owner.getOptions(), this.decoderTables,
                    region.copy());
            decompressor.setStartRow(0);

            int[] positionRef = {pos};
            decompressor.decode(buffer, buffer.length, pixelBuffer, positionRef);
            pos = positionRef[0];
            applyPostProcessing(this.owner.getOptions(),
                    pixelBuffer,
                    region.copy(),
                    this.recoveryOptions);

            if (this.owner.isPremultiplied()) {
                this.owner.blendBackground(pixelBuffer, 0, pixelBuffer.length);
            }

            return pixelBuffer;
        }
    }

    /**
     * Decodes planar TIFF formats which are stored in separate planes.
     */
    private static class SeparatePlanesDecoder extends RegionDecoderBase implements Painter {
        /**
         * Shares the owner's options, height, memory check, converter factory and the
         * premultiplied blending step.
         */
        private final TiffStripDecoder owner;
        private final Composer composer;
        /**
         * One source per colour plane, each limited to that plane's slice of the offset and byte
         * count tables.
         */
        private final StripSource[] stripReaders;
        private final int rowsPerStrip;
        private final Rectangle2 stripBounds = new Rectangle2();
        private final int bytesPerRow;
        private final int[][] decoderTables;
        private final RenderState recoveryOptions;
        /**
         * Rows of the image above this value are filled with the recovery colour instead of
         * decoded; it is only raised after a failed block while recovery is enabled.
         */
        private int resumeRow;
        private Decompressor decompressor;
        /**
         * Bytes per plane in the current strip block. It starts at 0, which makes the first pass
         * through the loop start a block.
         */
        private int planeBlockSize;
        /**
         * Set after a failure or a recovery fill so that the next decode seeks again and builds a
         * new decompressor.
         */
        private boolean needsReset;
        /**
         * Rebuilt for each block in the YCbCr path so its chroma sizes match the number of rows in
         * that block.
         */
        private YCbCrBlockDecoder ycbcrConverter;

        public SeparatePlanesDecoder(TiffStripDecoder host,
                                     TiffDataReader reader,
                                     Composer composer,
                                     Rectangle2 r) {
            r.copyTo(this.stripBounds);

            this.composer = composer;
            this.owner = host;
            // tag 273: strip offsets
            long[] allOffsets =
                    this.owner.getOptions().getCachedLongArray(273);

            // tag 279: strip byte counts
            long[] allByteCounts =
                    this.owner.getOptions().getCachedLongArray(279);
            // The offsets for tag 273 and the byte counts for tag 279 are split across planes
            // below; both must divide evenly by the sample count.
            this.rowsPerStrip = this.owner.getRowsPerStrip();

            int bpp = this.owner.getOptions().getBitsPerPixel();
            this.bytesPerRow = (this.owner.getWidth() * bpp + 7) / 8;

            int planeCount = this.owner.getOptions().getSamplesPerPixel() & 0xffff;
            // This must come before the division that computes stripsPerPlane.
            if (planeCount == 0) {
                throw new ImageIndexException("Invalid samples per pixel value 0");
            }

            int stripsPerPlane = allOffsets.length / planeCount;

            // If the count were not a whole multiple of the plane count, the per-plane slices
            // would not line up with strip boundaries.
            if (allOffsets.length % planeCount != 0) {
                throw new ImageIndexException(StringHelper.format(
                        "Invalid strip offsets value {0} for samples count {1}",
                        new Object[]{TypeHelper.toObject(Integer.valueOf(allOffsets.length)),
                                TypeHelper.toObject(Integer.valueOf(this.owner.getOptions().getSamplesPerPixel()))}));
            }

            if (allByteCounts.length % planeCount != 0) {
                throw new ImageIndexException(StringHelper.format(
                        "Invalid strip bytes count {0} for samples count {1}",
                        new Object[]{TypeHelper.toObject(Integer.valueOf(allByteCounts.length)),
                                TypeHelper.toObject(Integer.valueOf(this.owner.getOptions().getSamplesPerPixel()))}));
            }

            // one strip reader per colour plane
            stripReaders = new StripSource[planeCount];
            // Plane i gets entries i * stripsPerPlane up to (i + 1) * stripsPerPlane. With 6
            // offsets and 3 planes, plane 1 gets entries 2 and 3.
            for (int i = 0; i < planeCount; i++) {
                long[] planeOffsets = new long[stripsPerPlane];
                long[] planeByteCounts = new long[stripsPerPlane];
                System.arraycopy(this.owner.getOptions().getCachedLongArray(273),
                        i * stripsPerPlane, planeOffsets, 0, stripsPerPlane);
                System.arraycopy(this.owner.getOptions().getCachedLongArray(279),
                        i * stripsPerPlane, planeByteCounts, 0, stripsPerPlane);
                stripReaders[i] = new StripSource(reader, this.owner.getOptions(),
                        this.owner.getHeight(), planeOffsets, planeByteCounts, this.rowsPerStrip);
            }

            decoderTables = TiffStripDecoder.createLut(this.owner.getOptions());
            recoveryOptions = this.owner.recoveryOptions;
        }

        @Override
        public void draw(Rectangle2 r) {
            // YCbCr data (photometric 6) that is not JPEG compressed (compression 7 or 6)
            if (this.owner.getOptions().getPhotometric() == 6 &&
                    this.owner.getCompression() != 7 &&
                    this.owner.getCompression() != 6) {
                // Subsampled YCbCr needs chroma expansion before the planes are interleaved; every
                // other photometric value merges the planes byte for byte.
                this.decodeYCbCrPlanes(r.copy());
            } else {
                this.decodeRgbPlanes(r.copy());
            }
        }

        /**
         * Decodes r row block by row block, reading the same number of bytes from each plane's
         * strip, interleaving them into rgbaBuffer and feeding the result to one decompressor that
         * persists across loop passes and across draw calls.
         */
        private void decodeRgbPlanes(Rectangle2 r) {
            long requiredBytes = r.getWidth() * r.getHeight() * 4;
            MemoryLimiter limiter = TypeHelper.as(this.composer, MemoryLimiter.class);
            if (limiter != null) {
                requiredBytes += limiter.getExtraBytes(requiredBytes);
            }

            this.owner.checkMemoryLimit(requiredBytes);

            int[] pixelBuffer = new int[r.getWidth() * r.getHeight()];
            int planeCount = this.owner.getOptions().getSamplesPerPixel() & 0xffff;
            int position = 0;

            int fillColor = 0;
            // One strip of interleaved bytes fits in rgbaBuffer, and each plane buffer gets an
            // equal share. Width 100 at 24 bits with 8 rows per strip gives 2400 bytes, or 800 per
            // plane for 3 planes.
            int stripBytes = this.bytesPerRow * this.rowsPerStrip;
            byte[] rgbaBuffer = ArrayAllocator.allocateBytes(stripBytes);
            byte[][] planeBuffers = new byte[planeCount][];

            for (int i = 0; i < planeCount; i++) {
                planeBuffers[i] =
                        ArrayAllocator.allocateBytes(stripBytes / planeCount);
            }

            // This remembers which plane's strip ended the last failed block, so the recovery fill
            // runs to that strip's end row.
            int failedPlane = 0;

            while (true) {
                if (position >= pixelBuffer.length) {
                    break;
                }

                // blockRow turns the pixel position into an absolute image row. For example, with
                // r starting at row 40 and 100 pixels wide, position 250 is image row 42.
                int pos = 0;
                // row indices should be absolute within the image
                int blockRow = position / r.getWidth() +
                        r.getTop();
                // This path is reached only after a recovery-mode failure has raised resumeRow, so
                // recoveryOptions is non-null here.
                if (blockRow < this.resumeRow) {
                    // a decompressor may still hold buffered pixels, so read those out first
                    if (decompressor != null) {
                        int[] positionRef = {position};
                        decompressor.flush(pixelBuffer, positionRef);
                        position = positionRef[0];
                        if (position == pixelBuffer.length) {
                            continue;
                        }
                    }

                    // The fill runs to the end of the failed plane's strip, capped by the space
                    // left. A strip ending at row 48 with top 40, width 100 and position 250 fills
                    // (48 - 40) * 100 - 250 = 550 pixels.
                    fillColor = recoveryOptions.getContext().toArgb();

                    final int rowCount = MathUtils.min(
                            (this.stripReaders[failedPlane].getStripEndRow(blockRow) -
                                            r.getTop()) *
                                    r.getWidth() - position,
                            pixelBuffer.length - position);
                    for (int p = 0; p < rowCount; p++) {
                        pixelBuffer[position++] = fillColor;
                    }

                    // Once the fill is done, the next pass must seek to the new row and start a
                    // fresh decompressor.
                    needsReset = true;
                    continue;
                }

                // pos is the number of bytes the decompressor has consumed in the current block. A
                // consumed count equal to a full block across all planes, while the decompressor
                // is not finished, means the next strip has to be started.
                boolean settingsNeedResetting = false;
                boolean endOfImage = false;
                if (decompressor != null) {
                    pos = decompressor.getConsumedBytes();
                    endOfImage = decompressor.isFinished();
                }

                // On the first pass the decompressor is null and planeBlockSize is 0, so 0 == 0 *
                // planeCount holds and a block is always started.
                if (needsReset ||
                        pos == planeBlockSize * planeCount &&
                                !endOfImage) {
                    // seekRow on plane 0 returns the first image row of the strip that holds
                    // blockRow; the other planes are moved to the same row below.
                    int tilePixel0 = stripReaders[0].seekRow(blockRow);
                    decompressor = owner.createConverter(owner.getOptions(), this.decoderTables,
                            stripBounds.copy());
                    // The last strip may be short. With height 100, 8 rows per strip and a strip
                    // starting at row 96, only 4 rows remain, so 4 * 300 / 3 = 400 bytes per
                    // plane.
                    planeBlockSize = MathUtils.min(this.owner.getHeight() -
                            tilePixel0, this.rowsPerStrip) * this.bytesPerRow / planeCount;
                    decompressor.setStartRow(tilePixel0);
                    settingsNeedResetting = true;
                    needsReset = false;
                }

                // Pixels the decompressor already holds are drained first, so no new bytes are
                // read when they fill the region.
                int[] positionRef = {position};
                decompressor.flush(pixelBuffer, positionRef);
                position = positionRef[0];
                if (position < pixelBuffer.length) {
                    // neededRawBytes is how far each plane can advance in this pass: the per-plane
                    // bytes already consumed plus one plane buffer, capped at the block end, minus
                    // what was consumed. With a block of 2000, a buffer of 800 and 2400 consumed
                    // over 3 planes, it is min(1600, 2000) - 800 = 800.
                    int[] bytesAvailable = new int[planeCount];
                    // create an array of settings objects
                    SettingsRecord[] settings =
                            (SettingsRecord[]) ArrayFactory.toArray(
                                    ArrayFactory.createInstance(TypeHelper.typeOf(SettingsRecord.class), planeCount));
                    // number of bytes still needed from each plane for the current block
                    final int neededRawBytes =
                            MathUtils.min(decompressor.getConsumedBytes() /
                                    planeCount + planeBuffers[0].length, planeBlockSize) -
                                    decompressor.getConsumedBytes() / planeCount;

                    // The other plane sources are moved only at the start of a block; after that
                    // each one continues where its last read stopped.
                    for (int p = 0; p < planeCount; p++) {
                        if (settingsNeedResetting) {
                            this.stripReaders[p].seekRow(blockRow);
                        }

                        this.owner.prepareStrip(this.stripReaders[p]);

                        byte[] src = planeBuffers[p];
                        SettingsRecord s = this.owner.decodeBlock(src, neededRawBytes);
                        s.copyTo(settings[p]);
                        bytesAvailable[p] = settings[p].level;
                    }

                    // Success only when every plane delivered exactly the requested count; a short
                    // plane marks the block as corrupt.
                    boolean read = ArrayHelper.allMatch(bytesAvailable,
                            new Predicate<Integer>() {
                                @Override
                                public boolean test(Integer x) {
                                    return x == neededRawBytes;
                                }
                            });

                    final int[] minBytes = {neededRawBytes};
                    // Counts equal to the request are dropped and the smallest remaining count is
                    // kept, so interleaving stops where the shortest plane ran out.
                    if (!read) {
                        // strip away all but the smallest strip of data.
                        int[] slice = ArrayHelper.filter(bytesAvailable,
                                new Predicate<Integer>() {
                                    @Override
                                    public boolean test(Integer x) {
                                        return x != minBytes[0];
                                    }
                                });

                        Arrays.sort(slice);
                        minBytes[0] = slice[0];
                    }

                    // copy the data into one place.
                    for (int x = 0; x < minBytes[0]; x++) {
                        // Only the first minBytes samples of each plane are merged, in the same
                        // plane-interleaved order as the tile path.
                        for (int p = 0; p < planeCount; p++) {
                            rgbaBuffer[x * planeCount + p] = planeBuffers[p][x];
                        }
                    }

                    // decompress a row from merged planes
                    positionRef[0] = position;
                    // The length given is planeCount times the requested count, not the merged
                    // count.
                    decompressor.decode(rgbaBuffer,
                            planeCount * neededRawBytes,
                            pixelBuffer,
                            positionRef);
                    position = positionRef[0];

                    // failedPlane is the first plane whose count equals the shortest one. Its
                    // strip decides the error message and where recovery resumes.
                    if (!read) {
                        // flush the pixel data from the smallest plane, and if
                        // data recovery is configured. Move the file reader on
                        // to the next block. Otherwise throw an exception.
                        failedPlane = ArrayHelper.findIndex(bytesAvailable, new Predicate<Integer>() {
                            @Override
                            public boolean test(Integer x) {
                                return x == minBytes[0];
                            }
                        });
                        // With no recovery options, or recovery mode 0, decoding stops with an
                        // error that names the strip index, the plane and that plane's label.
                        if (recoveryOptions == null ||
                                recoveryOptions.getDataRecoveryMode() == 0) {
                            throw new ImageIndexException(
                                    StringHelper.format(
                                            "The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}",
                                            new Object[]{TypeHelper.toObject(
                                                    Integer.valueOf(this.stripReaders[failedPlane].getStripIndex())),
                                                    TypeHelper.toObject(Integer.valueOf(failedPlane)),
                                                    settings[failedPlane].label}));
                        }

                        // Rows up to the end of the failed strip will be filled on later passes,
                        // and needsReset makes decoding start again at the next strip.
                        this.resumeRow = this.stripReaders[failedPlane].getStripEndRow(blockRow);
                        needsReset = true;
                    }
                }

            }

            // Post-processing and blending run only once the whole region buffer is full, and the
            // result goes to the composer from r's top-left to its bottom-right corner.
            applyPostProcessing(this.owner.getOptions(), pixelBuffer, r.copy(), this.recoveryOptions);

            if (this.owner.isPremultiplied()) {
                this.owner.blendBackground(pixelBuffer, 0, pixelBuffer.length);
            }

            composer.writePixels(r.copy(), pixelBuffer,
                    r.getLocation().copy(), new Point2(r.getRight(), r.getBottom()));
        }

        /**
         * Follows the same loop as decodeRgbPlanes, but reads chroma planes at their subsampled
         * size and expands them before interleaving.
         */
        private void decodeYCbCrPlanes(Rectangle2 r) {
            long requiredBytes = r.getWidth() * r.getHeight() * 4;
            MemoryLimiter limiter = TypeHelper.as(this.composer, MemoryLimiter.class);
            if (limiter != null) {
                requiredBytes += limiter.getExtraBytes(requiredBytes);
            }

            this.owner.checkMemoryLimit(requiredBytes);

            int[] pixelBuffer = new int[r.getWidth() * r.getHeight()];

            int planeCount = this.owner.getOptions().getSamplesPerPixel() & 0xffff;
            int position = 0;

            int fillColor = 0;
            int stripBytes = this.bytesPerRow * this.rowsPerStrip;
            byte[] rgbaBuffer = ArrayAllocator.allocateBytes(stripBytes);
            byte[][] planeBuffers = new byte[planeCount][];

            for (int i = 0; i < planeCount; i++) {
                planeBuffers[i] =
                        ArrayAllocator.allocateBytes(stripBytes / planeCount);
            }

            int failedPlane = 0;

            while (true) {
                if (position >= pixelBuffer.length) {
                    break;
                }

                // As in the plane path, blockRow is the absolute image row of the next pixel to
                // fill.
                int pos = 0;
                // row indices should be absolute within the image
                int blockRow = position / r.getWidth() +
                        r.getTop();
                // This is reached only after a recovery-mode failure, so recoveryOptions is
                // non-null when its colour is read below.
                if (blockRow < this.resumeRow) {
                    // a decompressor may still hold buffered pixels, so read those out first
                    if (decompressor != null) {
                        int[] positionRef = {position};
                        decompressor.flush(pixelBuffer, positionRef);
                        position = positionRef[0];
                        if (position == pixelBuffer.length) {
                            continue;
                        }
                    }

                    // Pixels are filled up to the end row of the failed plane's strip, capped by
                    // what remains of the region.
                    fillColor = recoveryOptions.getContext().toArgb();

                    final int rowCount = MathUtils.min(
                            (this.stripReaders[failedPlane].getStripEndRow(blockRow) -
                                            r.getTop()) *
                                    r.getWidth() - position,
                            pixelBuffer.length - position);
                    for (int p = 0; p < rowCount; p++) {
                        pixelBuffer[position++] = fillColor;
                    }

                    needsReset = true;
                    continue;
                }

                boolean settingsNeedResetting = false;
                boolean endOfImage = false;
                if (decompressor != null) {
                    pos = decompressor.getConsumedBytes();
                    endOfImage = decompressor.isFinished();
                }

                // As in decodeRgbPlanes, the first pass always starts a block because
                // planeBlockSize starts at 0.
                if (needsReset ||
                        pos == this.planeBlockSize * planeCount &&
                                !endOfImage) {
                    int tilePixel0 = this.stripReaders[0].seekRow(blockRow);
                    decompressor = this.owner.createConverter(this.owner.getOptions(), this.decoderTables,
                            this.stripBounds.copy());
                    int rows = MathUtils.min(this.owner.getHeight() -
                            tilePixel0, this.rowsPerStrip);
                    this.planeBlockSize = rows * this.bytesPerRow /
                            planeCount;
                    decompressor.setStartRow(tilePixel0);
                    settingsNeedResetting = true;
                    needsReset = false;

                    // The converter is rebuilt for the row count of this block, so a short final
                    // strip gets matching chroma sizes.
                    this.ycbcrConverter = new YCbCrBlockDecoder(this.owner.getOptions(),
                            this.owner.getWidth(), rows);
                }

                int[] positionRef = {position};
                decompressor.flush(pixelBuffer, positionRef);
                position = positionRef[0];
                if (position < pixelBuffer.length) {
                    int[] bytesAvailable = new int[planeCount];
                    // planeBytes keeps the size requested from each plane, so a plane's delivered
                    // count can be compared with its own request rather than with one shared
                    // value.
                    int[] planeBytes = new int[planeCount];
                    // create an array of settings objects
                    SettingsRecord[] settings =
                            (SettingsRecord[]) ArrayFactory.toArray(
                                    ArrayFactory.createInstance(TypeHelper.typeOf(SettingsRecord.class), planeCount));
                    // number of bytes still needed from each plane for the current block
                    int neededRawBytes =
                            MathUtils.min(decompressor.getConsumedBytes() /
                                    planeCount + planeBuffers[0].length, this.planeBlockSize) -
                                    decompressor.getConsumedBytes() / planeCount;

                    // The chroma and non-chroma request sizes differ, so reads are sized per plane
                    // here.
                    for (int p = 0; p < planeCount; p++) {
                        if (settingsNeedResetting) {
                            this.stripReaders[p].seekRow(blockRow);
                        }

                        this.owner.prepareStrip(this.stripReaders[p]);

                        // Planes 1 and 2 request the subsampled chroma size; every other plane
                        // requests the per-plane share of the block.
                        planeBytes[p] = (p == 1 || p == 2)
                                ? this.ycbcrConverter.getChromaSize()
                                : neededRawBytes;

                        byte[] src = planeBuffers[p];
                        SettingsRecord s = this.owner.decodeBlock(src, planeBytes[p]);
                        s.copyTo(settings[p]);
                        bytesAvailable[p] = settings[p].level;
                    }

                    // Unlike decodeRgbPlanes, minBytes here holds the index of the first plane
                    // whose delivered count differs from its request.
                    boolean read = true;
                    int minBytes = 0;

                    for (int p = 0; p < planeCount; p++) {
                        if (bytesAvailable[p] != planeBytes[p]) {
                            minBytes = p;
                            read = false;
                            break;
                        }
                    }

                    // On a short read, only that plane's delivered count is merged.
                    int commonBytes = read
                            ? neededRawBytes
                            : bytesAvailable[minBytes];

                    // unpack packed YCbCr subsampled data by converting to
                    // expanded data arrays.
                    byte[][] unpackedBuffers = new byte[planeCount][];
                    // Chroma planes are expanded to full resolution before the byte-by-byte merge;
                    // the other planes are used as read.
                    for (int p = 0; p < planeCount; p++) {
                        unpackedBuffers[p] = (p == 1 || p == 2)
                                ? this.ycbcrConverter.expandChroma(planeBuffers[p])
                                : planeBuffers[p];
                    }

                    // copy the data into one place.
                    for (int x = 0; x < commonBytes; x++) {
                        // Samples are merged into plane-interleaved order, plane p of sample x
                        // going to x * planeCount + p.
                        for (int p = 0; p < planeCount; p++) {
                            rgbaBuffer[x * planeCount + p] = unpackedBuffers[p][x];
                        }
                    }

                    // decompress a row from merged planes
                    positionRef[0] = position;
                    // The length given to the decompressor is planeCount times the per-plane
                    // request.
                    decompressor.decode(rgbaBuffer,
                            planeCount * neededRawBytes,
                            pixelBuffer,
                            positionRef);
                    position = positionRef[0];

                    if (!read) {
                        // flush the pixel data from the smallest plane, and if
                        // data recovery is configured. Move the file reader on
                        // to the next block. Otherwise throw an exception.
                        failedPlane = minBytes;
                        // Without recovery, or with recovery mode 0, the error names the strip,
                        // the plane and the failing plane's label.
                        if (recoveryOptions == null ||
                                recoveryOptions.getDataRecoveryMode() == 0) {
                            throw new ImageIndexException(
                                    StringHelper.format(
                                            "The strip {0} in {1} colour plane has corrupt data and cannot be decoded. Error: {2}",
                                            new Object[]{TypeHelper.toObject(
                                                    Integer.valueOf(this.stripReaders[failedPlane].getStripIndex())),
                                                    TypeHelper.toObject(Integer.valueOf(failedPlane)),
                                                    settings[failedPlane].label}));
                        }

                        // Recovery will fill up to the end of that plane's strip and then restart
                        // decoding.
                        this.resumeRow = this.stripReaders[failedPlane].getStripEndRow(blockRow);
                        this.needsReset = true;
                    }
                }
            }

            // perform error handling or colour correction as necessary
            applyPostProcessing(this.owner.getOptions(),
                    pixelBuffer,
                    r.copy(),
                    this.recoveryOptions);

            // Blending runs once over the finished region, after post-processing.
            if (this.owner.isPremultiplied()) {
                this.owner.blendBackground(pixelBuffer, 0, pixelBuffer.length);
            }

            // The whole region is written in one call, from r's location to its bottom-right
            // corner.
            this.composer.writePixels(r.copy(),
                    pixelBuffer,
                    r.getLocation().copy(),
                    new Point2(r.getRight(), r.getBottom()));
        }
    }

    /**
     * Decodes strips with contiguous colour samples and writes the pixels to the composer.
     */
    private static class ContiguousStripDecoder extends RegionDecoderBase implements Painter {
        private final TiffStripDecoder owner;
        private final Composer composer;
        /**
         * One source over all strips, built without explicit offset arrays, and repositioned by
         * seekRow for each block.
         */
        private final StripSource stripReader;
        private final int rowsPerStrip;
        private final Rectangle2 stripBounds = new Rectangle2();
        private final int bytesPerRow;
        private final int[][] decoderTables;
        private final RenderState recoveryOptions;
        /**
         * Rows above this are filled with fillColor instead of decoded; it is raised only when a
         * block fails while recovery is enabled.
         */
        private int resumeRow;
        private boolean needsReset;
        /**
         * Bytes in the current strip block. The decompressor's consumed count reaching this value
         * triggers a move to the next strip.
         */
        private int blockSize;
        private Decompressor decompressor;
        private YCbCrConverter ycbcrConverter;

        public ContiguousStripDecoder(TiffStripDecoder host,
                                      TiffDataReader streamUtils,
                                      Composer dest,
                                      Rectangle2 r) {
            r.copyTo(this.stripBounds);

            this.composer = dest;
            this.owner = host;
            this.rowsPerStrip = this.owner.getRowsPerStrip();
            int bpp = this.owner.getOptions().getBitsPerPixel();
            bytesPerRow = (this.owner.getWidth() * bpp + 7) / 8;

            stripReader = new StripSource(streamUtils,
                    this.owner.getOptions(),
                    this.owner.getHeight(),
                    rowsPerStrip);
            decoderTables = TiffStripDecoder.createLut(this.owner.getOptions());
            recoveryOptions = this.owner.recoveryOptions;
        }

        /**
         * decompressor, blockSize, resumeRow and needsReset are fields, so a strip that is partly
         * decoded carries over from one draw call to the next.
         */
        @Override
        public void draw(Rectangle2 r) {
            // YCbCr data (photometric 6) that is not JPEG compressed (compression 7 or 6)
            boolean usesYCbCr = this.owner.getOptions().getPhotometric() == 6 &&
                    this.owner.getCompression() != 7 &&
                    this.owner.getCompression() != 6;

            long requiredBytes = r.getWidth() * r.getHeight() * 4;
            MemoryLimiter limiter = TypeHelper.as(this.composer, MemoryLimiter.class);
            if (limiter != null) {
                requiredBytes += limiter.getExtraBytes(requiredBytes);
            }

            this.owner.checkMemoryLimit(requiredBytes);

            int[] pixelBuffer = new int[r.getWidth() * r.getHeight()];
            int pos = 0;

            int fillColor;

            // Pixels still buffered from the previous call are drained into this region's buffer
            // before anything new is read.
            if (decompressor != null) {
                int[] positionRef = {pos};
                decompressor.flush(pixelBuffer, positionRef);
                pos = positionRef[0];
            }

            // create the conversion buffers as necessary.
            byte[] buffer;

            // The buffer holds one packed YCbCr block for the full image width, or one
            // uncompressed strip of bytesPerRow times rowsPerStrip bytes.
            if (pos < pixelBuffer.length) {
                if (usesYCbCr) {
                    this.ycbcrConverter = YCbCrBlockDecoder.create(this.owner.getOptions(),
                            this.owner.getWidth(), this.rowsPerStrip);
                    buffer =
                            ArrayAllocator.allocateBytes(this.ycbcrConverter.getPackedSize());
                } else {
                    int stripBytes = this.bytesPerRow *
                            this.rowsPerStrip;
                    buffer = ArrayAllocator.allocateBytes(stripBytes);
                }

                // With no recovery options, black is chosen; that colour is only used once
                // resumeRow has been raised, which requires recovery options.
                fillColor = recoveryOptions != null
                        ? recoveryOptions.getContext().toArgb()
                        : Color2.getBlack().toArgb();

                while (pos < pixelBuffer.length) {
                    if (decompressor != null) {
                        int[] positionRef = {pos};
                        decompressor.flush(pixelBuffer, positionRef);
                        pos = positionRef[0];
                    }

                    // row indices should be absolute within the image
                    int blockRow = pos / r.getWidth() + r.getTop();
                    // This fills straight up to resumeRow, capped by the space left. With top 40,
                    // width 100, resumeRow 48 and pos 250 it writes 550 pixels, then forces a
                    // reset.
                    if (blockRow < resumeRow) {
                        int rowCount = MathUtils.min(
                                (resumeRow - r.getTop()) *
                                        r.getWidth() - pos,
                                pixelBuffer.length - pos);
                        for (int i = 0; i < rowCount; i++) {
                            pixelBuffer[pos++] = fillColor;
                        }

                        needsReset = true;
                        continue;
                    }

                    // A flush may have completed the region. Continuing sends control back to the
                    // loop test, which then ends the loop.
                    if (pos >= pixelBuffer.length) {
                        continue;
                    }

                    // A new strip starts on the first block, when the previous block is fully
                    // consumed, or after a recovery fill. seekRow returns the strip's first row,
                    // and rows is capped for a short final strip.
                    if (decompressor == null ||
                            decompressor.getConsumedBytes() == blockSize ||
                            needsReset) {
                        // start decoding the strip that contains the current row
                        int tilePixel0 = stripReader.seekRow(blockRow);
                        // The source is prepared only when a block starts; later reads continue in
                        // the same strip.
                        owner.prepareStrip(stripReader);

                        int rows = MathUtils.min(
                                owner.getHeight() - tilePixel0,
                                rowsPerStrip);
                        blockSize = rows * bytesPerRow;
                        decompressor = owner.createConverter(owner.getOptions(), decoderTables,
                                stripBounds.copy());
                        decompressor.setStartRow(tilePixel0);
                        if (usesYCbCr) {
                            this.ycbcrConverter = YCbCrBlockDecoder.create(this.owner.getOptions(),
                                    this.owner.getWidth(), rows);
                        }

                        needsReset = false;
                    }

                    // YCbCr always reads one whole packed block. Other data reads what is left of
                    // the block, up to the buffer size. A 2400-byte block with 2000 consumed asks
                    // for 400.
                    int bytesPerBlock = usesYCbCr
                            ? (int) this.ycbcrConverter.getPackedSize()
                            : MathUtils.min(blockSize -
                            decompressor.getConsumedBytes(),
                            buffer.length);

                    // The record decides whether pixels are decoded and whether the failure branch
                    // below runs.
                    SettingsRecord s = owner.decodeBlock(buffer,
                            bytesPerBlock).duplicate();

                    // Packed YCbCr is decoded only after a successful read, because unpack needs
                    // the full packed block; other data decodes whatever byte count was delivered,
                    // even from a failed read.
                    if (usesYCbCr) {
                        if (s.enabled) {
                            byte[] unpacked = ycbcrConverter.unpack(buffer);
                            int[] positionRef = {pos};
                            decompressor.decode(unpacked,
                                    unpacked.length,
                                    pixelBuffer,
                                    positionRef);
                            pos = positionRef[0];
                        }
                    } else {
                        int bytesRead = s.level;
                        if (bytesRead > 0) {
                            int[] positionRef = {pos};
                            decompressor.decode(buffer,
                                    bytesRead,
                                    pixelBuffer,
                                    positionRef);
                            pos = positionRef[0];
                        }
                    }

                    // on a failure, move the file reader on to the next block
                    // if data recovery is configured, otherwise throw.
                    if (!s.enabled) {
                        // Without recovery, or with recovery mode 0, the error names the strip
                        // index and the record's label.
                        if (recoveryOptions == null ||
                                recoveryOptions.getDataRecoveryMode() == 0) {
                            throw new ImageIndexException(
                                    StringHelper.concat(new String[]{"The strip ",
                                            NumberFormatter.format(stripReader.getStripIndex()),
                                            " has corrupt data and cannot be decoded. Error: ",
                                            s.label}));
                        }

                        // Recovery skips to the end of the failing strip, so later passes fill
                        // those rows and the following block reseeks through needsReset.
                        resumeRow = stripReader.getStripEndRow(blockRow);
                    }
                }
            }

            // Post-processing, blending and the write to the composer happen once, after the whole
            // region is filled.
            applyPostProcessing(owner.getOptions(), pixelBuffer, r.copy(), recoveryOptions);

            if (owner.isPremultiplied()) {
                owner.blendBackground(pixelBuffer, 0, pixelBuffer.length);
            }

            composer.writePixels(r.copy(), pixelBuffer,
                    r.getLocation().copy(), new Point2(r.getRight(), r.getBottom()));
        }
    }
}

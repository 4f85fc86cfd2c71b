/*
 * Reads camera metadata and image layout from TIFF/EXIF directories, nested signed tag blocks, a
 * small tagged capture container and JPEG headers, storing results in the shared DngDecoderInfo,
 * DecoderSession and FrameContext objects. Arrays of length one carry values in and out, and index
 * 0 is always the live object. parseTiff runs after directory reading has filled the frame's block
 * list and the session cache count; it picks the largest usable raw image, applies format fix-ups
 * keyed on byte counts, and then picks a preview. All reads go through the session's ImageSource,
 * so every handler relies on the caller seeking to the right position first.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

import com.belvovio.signature.internal.core.api.imaging.fileformats.dng.decoder.DngDecoderInfo;
import com.belvovio.signature.internal.core.api.imaging.fileformats.dng.decoder.ExposureSettings;
import com.belvovio.signature.internal.core.api.imaging.fileformats.dng.decoder.RawMetadata;
import com.belvovio.signature.internal.core.api.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtil;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecoderParams;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecoderUtils;
import com.belvovio.signature.internal.c.a.i.internal.source.ImageSource;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.core.api.imaging.internal.environment.StringHelper;

import java.util.Arrays;

/**
 * DNG/EXIF tag parsing helpers.
 */
public class DngTagParser {

    /**
     * Indexed by the 32-bit value of a ShootObj_back_type block in readShootInfo; empty entries
     * give an empty model string, and values outside the array leave the model unchanged.
     */
    private static final String[] MODEL_NAMES = {
        StringHelper.EMPTY, "DCB2", "Volare", "Cantare", "CMost", "Valeo 6", "Valeo 11", "Valeo 22",
        "Valeo 11p", "Valeo 17", StringHelper.EMPTY, "Aptus 17", "Aptus 22", "Aptus 75",
        "Aptus 65", "Aptus 54S", "Aptus 65S", "Aptus 75S", "AFi 5", "AFi 6", "AFi 7",
        "AFi-II 7", "Aptus-II 7", StringHelper.EMPTY, "Aptus-II 6", StringHelper.EMPTY, StringHelper.EMPTY,
        "Aptus-II 10", "Aptus-II 5", StringHelper.EMPTY, StringHelper.EMPTY, StringHelper.EMPTY, StringHelper.EMPTY,
        "Aptus-II 10R", "Aptus-II 8", StringHelper.EMPTY, "Aptus-II 12", StringHelper.EMPTY, "AFi-II 12"
    };

    /**
     * Per-type multiplier used by readEntryHeader: count times this entry decides whether an
     * entry's value is stored inline. Type codes of 14 or more use entry 0.
     */
    private static byte[] BIT_DEPTHS = {1, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4};

    /**
     * Reads a fixed-layout header using relative seeks (origin 1) from the current position, so
     * the caller must leave the source at the header start. It fills raw size, margins, color
     * floats and rotation, then rebuilds the model name from the visible megapixel count. length
     * is compared with byte counts to tell mosaic data from three-sample 16-bit data.
     */
    static void readImageHeader(DecoderSession[] session, DngDecoderInfo info, FrameContext block, int length)
    {
        session[0].getCore().getImageSource().seek((long)0x28, 1L);
        ImageDimensions dim = info.getDimensions();
        dim.setRawWidth((int)(DecoderUtils.readUint32(session) & 0xFFFFL));
        dim.setRawHeight((int)(DecoderUtils.readUint32(session) & 0xFFFFL));
        // Each margin is masked to 0..7. The visible width is raw width minus left margin minus a
        // right margin read the same way, and height is derived the same way from the top margin.
        dim.setLeftMargin((int)((DecoderUtils.readUint32(session) & 7L) & 65535L));
        dim.setWidth((dim.getRawWidth() & 65535) - (dim.getLeftMargin() & 65535) - (int)((DecoderUtils.readUint32(session) & 7L) & 65535L) & 65535);
        dim.setTopMargin((int)((DecoderUtils.readUint32(session) & 7L) & 65535L));
        dim.setHeight((dim.getRawHeight() & 65535) - (dim.getTopMargin() & 65535) - (int)((DecoderUtils.readUint32(session) & 7L) & 65535L) & 65535);
        // For this raw width and length the visible size is forced to 7216 x 5412. Because 7216 *
        // 5412 * 6 = 234317952, the width * height * 6 check below also matches, so the data is
        // handled as unmosaicked.
        if ((dim.getRawWidth() & 65535) == 7262 && length == 234317952)
        {
            dim.setHeight(5412);
            dim.setWidth(7216);
            dim.setLeftMargin(7);
            info.getRawMetadata().setFilters(0L);
        }
        else if ((dim.getRawWidth() & 65535) == 7262)
        {
            dim.setHeight(5444);
            dim.setWidth(7244);
            dim.setLeftMargin(7);
        }
        session[0].getCore().getImageSource().seek((long)0x34, 1L);
        float[] rgb = info.getColorData().getFloats();
        for (int c = 0; c < 3; c++)
        {
            rgb[c] = DecoderUtils.readRationalAt(11, session);
        }
        session[0].getCore().getImageSource().seek((long)0x72, 1L);
        // Only the bits above bit 6 count, in quarter turns. For example, a value of 256 gives 256
        // >> 7 = 2, so rotation is 180.
        dim.setRotation((int)(DecoderUtils.readUint16(session) >> 7) * 90);
        // Six bytes per visible pixel means three 16-bit samples per pixel. Raw size is then set
        // to the visible size, margins, filters and rotation are cleared, and width and height are
        // swapped first for 90 or 270 degree rotations.
        if ((dim.getWidth() & 65535) * (dim.getHeight() & 65535) * 6 == length)
        {
            if (dim.getRotation() % 180 == 90)
            {
                long tmp = dim.getWidth() & 65535;
                dim.setWidth((int)((dim.getHeight() & 65535) & 0xFFFFFFFFL));
                dim.setHeight((int)(tmp & 0xFFFFFFFFL));
            }
            dim.setRawWidth(dim.getWidth());
            dim.setRawHeight(dim.getHeight());
            dim.setLeftMargin(0);
            dim.setTopMargin(0);
            info.getRawMetadata().setFilters(0L);
            dim.setRotation(0);
        }
        // Integer megapixels from the final size. For example, 7216 x 5412 = 39052992 gives 39, so
        // the model becomes "Ixpress 39-Mp".
        info.getRawMetadata().setModel(StringHelper.concat(new String[]{"Ixpress ", NumberFormatter.format(((dim.getHeight() & 65535) * (dim.getWidth() & 65535)) / 1000000), "-Mp"}));
        if ((info.getRawMetadata().getFilters() & 0xFFFFFFFFL) > 0L)
        {
            // An odd left margin shifts the mosaic by one column, so a fixed filter pattern
            // replaces whatever was set.
            if ((dim.getLeftMargin() & 65535 & 1) > 0)
            {
                info.getRawMetadata().setFilters(((1633771873L)));
            }
            // The raw unpacker is chosen only for mosaic data. The unmosaicked branch above zeroes
            // filters, so it never gets here.
            block.setState(DngUnpackers.rawDataUnpacker);
        }
        info.getColorData().setWhiteLevel(65535L);
    }

    /**
     * Order matters: the preview probe runs first, then the best raw image is chosen, then the
     * fix-ups that rely on its step and sample count, and finally the preview choice, which needs
     * the bias that selectBestImage found. val starts at 0 as the bias floor.
     */
    public static void parseTiff(DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block)
    {
        int val = 0;
        int largest = -1;
        Assignment assignment = new Assignment();
        // Default column stride, which a valid embedded JPEG header or a later preview candidate
        // may overwrite.
        session[0].getSource().setColStride(16L);
        readPreviewImage(session, info, block, assignment);
        int[] outVal0 = new int[]{largest, val};
        selectBestImage(session[0], info[0], block[0], val, outVal0);
        largest = outVal0[0];
        val = outVal0[1];
        DecoderParams source = session[0].getSource();
        // Zero block count or buffer size means none was recorded, and Integer.MAX_VALUE acts as
        // no limit.
        if ((source.getBlockCount() & 0xFFFFFFFFL) == 0L)
        {
            source.setBlockCount((long)2147483647L);
        }
        if ((source.getBufferSize() & 0xFFFFFFFFL) == 0L)
        {
            source.setBufferSize((long)2147483647L);
        }
        // Runs only when a raw image was chosen and no unpacker has been set yet, for example by
        // readImageHeader.
        if (largest >= 0 && block[0].getState() == null)
        {
            dispatchTag(session[0], info[0], block[0], largest);
        }
        // dispatchTag can clear the DNG version in its default case, so this check must come after
        // it for the software fix to run on those images too.
        if ((info[0].getRawMetadata().getDngVersion() & 0xFFFFFFFFL) == 0L)
        {
            applySoftwareFix(session[0], info[0], block[0], largest);
        }
        selectLargestImage(session[0], info[0], block[0], largest, val);
    }

    /**
     * Returns 0 without reading entries when the two-byte mark is neither accepted value;
     * otherwise it returns 1. Directory offsets are relative to offset, and the chain ends on a
     * zero offset or when EntryHandler.handleEntry asks to stop.
     */
    public static int readIfd(DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block, int offset)
    {
        ImageSource source = session[0].getCore().getImageSource();
        long entries;
        source.seek((long)offset, 0L);
        // Both accepted values have equal high and low bytes, so reading them gives the same
        // number under either byte order. The value is stored through setBitDepth before it is
        // checked.
        short byteOrderPre = (short)(DecoderUtils.readUint16(session) & 65535);
        session[0].getSource().setBitDepth(byteOrderPre);
        // only "II" or "MM" byte order marks are accepted
        if (byteOrderPre != 18761 && byteOrderPre != 19789)
        {
            return 0;
        }
        DecoderUtils.readUint16(session);
        // Each nonzero uint32 is a directory offset relative to the base. A chain that points back
        // into itself only ends when handleEntry returns true.
        while (((entries = (DecoderUtils.readUint32(session) & 0xFFFFFFFFL)) & 0xFFFFFFFFL) > 0L)
        {
            source.seek((entries & 0xFFFFFFFFL) + offset & 0xFFFFFFFFL, 0L);
            boolean stop = EntryHandler.handleEntry(offset, session, info, block);
            if (stop) break;
        }
        return 1;
    }

    /**
     * Reads the 12-byte entry header. Afterwards the source is at the entry's value, either inline
     * or at the stored offset plus ifdOffset, and offset[0] holds where the next entry starts so
     * callers can seek back.
     */
    static void readEntryHeader(int ifdOffset, long[] tag, long[] type0, long[] count, long[] offset, DecoderSession[] session)
    {
        tag[0] = DecoderUtils.readUint16(session) & 0xFFFFFFFFL;
        type0[0] = DecoderUtils.readUint16(session) & 0xFFFFFFFFL;
        count[0] = DecoderUtils.readUint32(session) & 0xFFFFFFFFL;
        ImageSource source = session[0].getCore().getImageSource();
        // The next entry starts 4 bytes after the tag, type and count fields, past the inline
        // value or offset slot.
        offset[0] = ((source.getPosition() & 0xFFFFFFFFL) + 4L) & 0xFFFFFFFFL;
        // When count times the type's table entry exceeds 4 bytes, the value lives elsewhere and
        // the slot holds its offset relative to ifdOffset.
        if (((count[0] & 0xFFFFFFFFL) * (BIT_DEPTHS[(type0[0] & 0xFFFFFFFFL) < 14L ? (int)(type0[0] & 0xFFFFFFFFL) : 0] & 0xFF) & 0xFFFFFFFFL) > 4L)
        {
            source.seek(DecoderUtils.readUint32(session) + (long)ifdOffset, 0L);
        }
    }

    static void readTagBlocks(long offset, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block)
    {
        readTagBlocks(offset, Long.MAX_VALUE, session, info, block);
    }

    /**
     * Walks signed blocks from offset until end, recursing into each block's body with the body
     * end clamped to the parent's end. After the loop, a plane count of 1 from the last block at
     * this level turns the mosaic index and rotation into a filter value.
     */
    private static void readTagBlocks(long offset, long end, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block)
    {
        byte[] buffer = (byte[])new byte[40];
        int[] tmp = (int[])new int[5];
        int cnt = 0;
        int idx = 0;
        float[][] matrix = (float[][])new float[3][3];
        ImageSource source = session[0].getCore().getImageSource();
        source.seek(offset, 0L);
        // each block starts with the "PKTS" signature
        while (source.getPosition() < end && DecoderUtils.readUint32(session) == 1347114067L)
        {
            DecoderUtils.readUint32(session);
            byte[][] bfRef = new byte[][]{buffer};
            source.read(bfRef, 1L, 40L);
            buffer = bfRef[0];
            String tagName = AsciiEncoding.getInstance().getString(buffer, 0, buffer.length);
            int size = (int)(DecoderUtils.readUint32(session));
            int filePos = (int)(source.getPosition());
            // A negative size stops the walk at this level, so the later seek never moves
            // backwards.
            if (size < 0)
            {
                break;
            }
            // Keeps a nested block from reading past its parent, even when its own size says
            // otherwise.
            long blockEnd = Math.min(end, (long)filePos + size);
            float[][][] matrixRef = new float[][][]{matrix};
            int[] idxRef = new int[]{idx};
            buffer = readCameraString(session, info, tagName, buffer, size, filePos, tmp, matrixRef, idxRef);
            matrix = matrixRef[0];
            idx = idxRef[0];
            readTagBlocks((long)filePos, blockEnd, session, info, block);
            // Seeking to the block's declared end skips whatever the handlers and the recursion
            // did not read.
            source.seek((long)filePos + size, 0L);
        }
        cnt = tmp[4];
        if (idx > 0)
        {
            byte[] patterns = new byte[]{(byte)0x90, 0x61, 0x16, 0x49};
            // The index is (rotation / 90 + mosaic index) & 3. For example, rotation 90 and mosaic
            // index 3 give (1 + 3) & 3 = 0, so patterns[0] is used. Multiplying by 16843009
            // (0x01010101) repeats that byte in all four bytes; any plane count other than 1 gives
            // filters 0.
            info[0].getRawMetadata().setFilters((idx == 1 ? 1 : 0) * (16843009 * (patterns[info[0].getDimensions().getRotation() / 90 + cnt & 3] & 0xFF)) & 0xFFFFFFFFL);
        }
    }

    /**
     * Parses a tagged container at offset. The current byte-order value is saved, replaced by one
     * taken from the header for the duration, and restored at the end. Two 16-bit values from one
     * record become raw height and raw width, and nested directories are handed to readIfd.
     */
    static void readIfdEntries(long offset, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block)
    {
        int offRaw = 0;
        int offImg = 0;
        DecoderParams source = session[0].getSource();
        short saveBits = source.getBitDepth();
        ImageSource source2 = session[0].getCore().getImageSource();
        source2.seek((long)offset, 0L);
        // Any of the three header checks failing returns before the byte order or dimensions
        // change.
        int order = source2.readByte();
        if (order > 0)
        {
            return;
        }
        order = (char)source2.readByte();
        if (order - 77 > 0)
        {
            return;
        }
        order = (char)source2.readByte();
        if (order - 82 > 0)
        {
            return;
        }
        order = (int)source2.readByte();
        // Repeating the byte in both halves gives a value with equal bytes. For example, 77 * 257
        // = 19789, one of the two marks readIfd accepts.
        source.setBitDepth((short)((order * 257)));
        // The header's uint32 is the length of the record area following the 8-byte header, so
        // start marks where the records end.
        int start = (int)offset + (int)DecoderUtils.readUint32(session) + 8;
        int pos;
        while ((pos = (int)source2.getPosition()) < start)
        {
            int tag = 0;
            // Builds the 4-byte record tag most-significant byte first, independent of the
            // byte-order setting.
            for (int k = 0; k < 4; k++)
            {
                int value = (int)source2.readByte();
                tag = (tag << 8) | value;
            }
            long length = DecoderUtils.readUint32(session) & 0xFFFFFFFFL;
            int[] offImgRef = new int[]{offImg};
            offRaw = dispatchCaptureTag(session, info, block, tag, offRaw, start, offImgRef);
            offImg = offImgRef[0];
            // Each record is 8 header bytes plus its length, so the walk continues correctly
            // whatever a handler consumed.
            source2.seek((long)(pos + length + 8L), 0L);
        }
        ImageDimensions dim = info[0].getDimensions();
        dim.setRawHeight(offRaw & 65535);
        dim.setRawWidth(offImg & 65535);
        source.setBitDepth(saveBits);
    }

    static void onIgnoredBlock(int level, int offset, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block)
    {
    }

    /**
     * Checks for a JPEG start pattern and walks its markers into assignment. index > 0 means a
     * header probe: it returns 1 once the marker walk reaches the scan marker, without preparing
     * tables. A full read (index 0) fills gaps in the lookup table, sizes the sample buffer and
     * returns 1. Every failure path returns 0.
     */
    static int readJpegSegment(DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block, Assignment[] assignment, int index)
    {
        int state = 0;
        // 0x10000 bytes holds any segment, since a marker length is at most 65535.
        byte[] bytes = (byte[])new byte[0x10000];
        assignment[0].setRestartInterval(Integer.MAX_VALUE);
        byte[][] bytesRef = new byte[][]{bytes};
        session[0].getCore().getImageSource().read(bytesRef, 2L, 1L);
        bytes = bytesRef[0];
        // Only the second of the two bytes read is checked.
        if ((bytes[1] & 0xFF)!= 216)
        {
            return 0;
        }
        int[] stateRef = new int[]{state};
        boolean stop = readJpegMarkers(session[0], info[0], assignment[0], index, state, bytes, stateRef);
        state = stateRef[0];
        if (stop)
        {
            return state;
        }
        if (index > 0)
        {
            return 1;
        }
        // Empty lookup entries 1..5 inherit the previous entry, so a chain of zeros all take the
        // last nonzero value before them.
        if (assignment[0].getComponents() <= 6 && (assignment[0].getLookupTable()[0] & 0xFFFF) != 0)
        {
            for (int tmpI = 0; tmpI < 5; tmpI++)
            {
                if ((assignment[0].getLookupTable()[tmpI + 1] & 0xFFFF) == 0)
                {
                    assignment[0].getLookupTable()[tmpI + 1] = assignment[0].getLookupTable()[tmpI];
                }
            }
            if (assignment[0].getSpan() > 0)
            {
                fillJpegTables(assignment[0]);
            }
            // Resizes the sample buffer to one row, width times components.
            assignment[0].setSamples(Arrays.copyOf(assignment[0].getSamples(), assignment[0].getWidth() * assignment[0].getComponents()));
            session[0].getSource().setLineStride(1L);
            return (int)(session[0].getSource().getLineStride() & 0xFFFFFFFFL);
        }
        return 0;
    }

    /**
     * Processes one EXIF-style directory whose entry count is at the current position. Each entry
     * goes through the three dispatch switches, then the source is moved to the next entry
     * whatever the handler read.
     */
    static void readTagDispatch(int ifdOffset, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block)
    {
        long tag = 0L;
        long type0 = 0L;
        long count = 0L;
        long offset = 0L;
        RawMetadata rm = info[0].getRawMetadata();
        // This flag is 1 only for this manufacturer while fewer than three items are cached. It is
        // passed on as the count that readBlackLevelX and readBlackLevelY require to be nonzero.
        long bug12 = rm.getCameraManufacturer() != null && StringHelper.equalsText(rm.getCameraManufacturer(), "EASTMAN") && (session[0].getCache().getCount() & 0xFFFFFFFFL) < 3L ? 1L : 0L;
        long eCount = DecoderUtils.readUint16(session) & 0xFFFFFFFFL;
        // Directories with more than 512 entries are skipped entirely for this manufacturer once
        // more than three items are cached.
        if (rm.getCameraManufacturer()!= null && StringHelper.equalsText(rm.getCameraManufacturer(), "Hasselblad") && (session[0].getCache().getCount() & 0xFFFFFFFFL) > 3L && (eCount & 0xFFFFFFFFL) > 512L)
        {
            return;
        }
        ImageSource source = session[0].getCore().getImageSource();
        while (eCount-- > 0L)
        {
            long[] tagRef = new long[]{tag};
            long[] typeRef = new long[]{type0};
            long[] countRef = new long[]{count};
            long[] offRef = new long[]{offset};
            readEntryHeader(ifdOffset, tagRef, typeRef, countRef, offRef, session);
            tag = tagRef[0];
            type0 = typeRef[0];
            count = countRef[0];
            offset = offRef[0];
            dispatchExifTag(ifdOffset, session, info, block, tag, type0, count, bug12);
            source.seek(offset & 0xFFFFFFFFL, 0L);
        }
    }

    static int decodeByte(byte b)
    {
        return 0;
    }

    static void onBlockEnd(DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block, int index, int val, long length)
    {
    }

    /**
     * Copies GPS entries into fixed slots of the exposure's GPS array, which must have at least 35
     * elements. Tags 2, 4 and 7 fill six slots starting at 0, 6 and 12. Tag 6 fills 18 and 19.
     * Tags 1, 3 and 5 fill slots 29, 30 and 31. Tags 18 and 29 copy up to 12 bytes starting at 20
     * and 23. Unlisted tags are skipped.
     */
    static void readGpsData(int ifdOffset, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block)
    {
        long tag = 0L;
        long type0 = 0L;
        long count = 0L;
        long offset = 0L;
        long cap = 0L;
        long eCount = DecoderUtils.readUint16(session) & 0xFFFFFFFFL;
        ImageSource source = session[0].getCore().getImageSource();
        ExposureSettings exp = info[0].getExposure();
        while (eCount-- > 0L)
        {
            long[] tagRef = new long[]{tag};
            long[] typeRef = new long[]{type0};
            long[] countRef = new long[]{count};
            long[] offRef = new long[]{offset};
            readEntryHeader(ifdOffset, tagRef, typeRef, countRef, offRef, session);
            tag = tagRef[0];
            type0 = typeRef[0];
            count = countRef[0];
            offset = offRef[0];
            switch ((int)(tag))
            {
                case 1:
                case 3:
                case 5:
                    // A single byte per tag, at 29 + tag / 2 with integer division, so tag 5 lands
                    // in slot 31.
                    exp.getGpsData()[(int)(29L + ((tag & 0xFFFFFFFFL) / 2L & 0xFFFFFFFFL) & 0xFFFFFFFFL)] = source.readByte() & 0xFFFFFFFFL;
                    break;
                case 2:
                case 4:
                case 7:
                    for (int k = 0; k < 6; k++)
                    {
                        exp.getGpsData()[(int)((((tag & 0xFFFFFFFFL) / 3L & 0xFFFFFFFFL) * 6L & 0xFFFFFFFFL) + k & 0xFFFFFFFFL)] = DecoderUtils.readUint32(session) & 0xFFFFFFFFL;
                    }
                    break;
                case 6:
                    for (int k = 0; k < 2; k++)
                    {
                        exp.getGpsData()[((18 + k))] = DecoderUtils.readUint32(session) & 0xFFFFFFFFL;
                    }
                    break;
                case 18:
                case 29:
                    // Text is capped at 12 bytes, so slots past start + 11 are never written from
                    // one entry.
                    cap = (long)MathUtils.min(count, 12L);
                    byte[] bytes = (byte[])new byte[(int)cap];
                    byte[][] bytesRef = new byte[][]{bytes};
                    source.read(bytesRef, 1L, bytesRef[0].length);
                    bytes = bytesRef[0];
                    for (int k = 0; k < bytes.length; k++)
                    {
                        exp.getGpsData()[(int)((14L + ((tag & 0xFFFFFFFFL) / 3L & 0xFFFFFFFFL) & 0xFFFFFFFFL) + k & 0xFFFFFFFFL)] = bytes[k] & 0xFFL;
                    }
                    break;
                default:
                    break;
            }
            source.seek(offset & 0xFFFFFFFFL, 0L);
        }
    }

    /**
     * Walks a maker directory, keeping a selector (sub) across entries. It starts at -2, and the
     * neutral values start at 1 so missing data leaves gains unchanged. Directories claiming more
     * than 1024 entries are ignored.
     */
    static void readMakerTags(int ifdOffset, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block)
    {
        long tag = 0L;
        long type0 = 0L;
        long count = 0L;
        long offset = 0L;
        int sub = -2;
        float[] neutral = new float[]{1.0f, 1.0f, 1.0f};
        // Selector value n picks the tag whose three uint32 values become the color floats. The -1
        // entries can never match a 16-bit tag.
        int[] ifdTags = new int[]{64037, 64040, 64039, 64041, -1, -1, 64042};
        long eCount = DecoderUtils.readUint16(session) & 0xFFFFFFFFL;
        if ((eCount & 0xFFFFFFFFL) > 1024L)
        {
            return;
        }
        while (eCount-- > 0L)
        {
            long[] tagRef = new long[]{tag};
            long[] typeRef = new long[]{type0};
            long[] countRef = new long[]{count};
            long[] offRef = new long[]{offset};
            readEntryHeader(ifdOffset, tagRef, typeRef, countRef, offRef, session);
            tag = tagRef[0];
            type0 = typeRef[0];
            count = countRef[0];
            offset = offRef[0];
            sub = processTag(session, info, tag, sub, type0, count, neutral, ifdTags);
            session[0].getCore().getImageSource().seek(offset & 0xFFFFFFFFL, 0L);
        }
    }

    /**
     * Handles one maker entry and returns the selector, which later entries read. The entry order
     * therefore decides which white-balance tag in ifdTags is honored.
     */
    private static int processTag(DecoderSession[] session, DngDecoderInfo[] info, long tag, int sub, long type0, long count, float[] neutral, int[] ifdTags)
    {
        if (tag == 1020L)
        {
            sub = (int)(DecoderUtils.readUint32At((int)(type0 & 0xFFFFFFFFL), session));
        }
        sub = processColorTag(session, info[0], tag, sub, type0, count, neutral);
        if ((tag & 0xFFFFFFFFL) == 2317L)
        {
            DecoderUtils.readSubTag(count, info, session);
        }
        if ((tag & 0xFFFFFFFFL) == 2307L)
        {
            info[0].getExposure().setIsoSpeed(DecoderUtils.readRationalAt((int)(type0 & 0xFFFFFFFFL), session));
        }
        if ((tag & 0xFFFFFFFFL) == 64013L)
        {
            sub = (int)(session[0].getCore().getImageSource().readByte());
        }
        // The unsigned compare rejects negative selectors, so the initial -2 never indexes the
        // table.
        if ((sub & 0xFFFFFFFFL) < 7L)
        {
            int mapped = sub;
            if ((tag & 0xFFFFFFFFL) == ifdTags[mapped])
            {
                float[] fl = info[0].getColorData().getFloats();
                for (int k = 0; k < 3; k++)
                {
                    fl[k] = DecoderUtils.readUint32(session);
                }
            }
        }
        ImageDimensions dims = info[0].getDimensions();
        if ((tag & 0xFFFFFFFFL) == 64019L)
        {
            dims.setWidth((int)(DecoderUtils.readUint32At((int)(type0 & 0xFFFFFFFFL), session) & 65535L));
        }
        if ((tag & 0xFFFFFFFFL) == 64020L)
        {
            // Rounds the height up to even. For example, 1001 becomes 1002 and 1000 stays 1000.
            dims.setHeight((int)((DecoderUtils.readUint32At((int)(type0 & 0xFFFFFFFFL), session) + 1L & ~1L) & 65535L));
        }
        return sub;
    }

    /**
     * Two sources of color floats. A 72-byte entry gives three gains of 2048 / value, so 1024
     * gives 2.0, and also resets the selector. A neutral-value entry gives gains relative to the
     * second channel.
     */
    private static int processColorTag(DecoderSession[] session, DngDecoderInfo info, long tag, int sub, long type0, long count, float[] neutral)
    {
        float[] floats = info.getColorData().getFloats();
        if ((tag & 0xFFFFFFFFL) == 1021L && (count & 0xFFFFFFFFL) == 72L)
        {
            session[0].getCore().getImageSource().seek(40L, 1L);
            for (int k = 0; k < 3; k++)
            {
                floats[k] = (float)2048 / DecoderUtils.readUint16(session);
            }
            sub = -2;
        }
        if ((tag & 0xFFFFFFFFL) == 2120 + sub || (sub < 0 && (tag & 0xFFFFFFFFL) == 2125L))
        {
            for (int k = 0; k < 3; k++)
            {
                float tmp = 0f;
                tmp = DecoderUtils.readRationalAt((int)(type0 & 0xFFFFFFFFL), session);
                // A zero neutral value is treated as 1 to avoid dividing by zero below.
                neutral[k] = (tmp == 0f ? 1.0f : tmp);
            }
            for (int k = 0; k < 3; k++)
            {
                // Gains are the second neutral value divided by each channel's. For example,
                // neutrals 0.5, 1, 0.25 give gains 2, 1, 4.
                floats[k] = neutral[1] / neutral[k];
            }
        }
        return sub;
    }

    /**
     * Branches on the sample count that selectBestImage copied from the chosen block. Unknown
     * values clear the DNG version, which then lets parseTiff run applySoftwareFix. applyCameraFix
     * runs before applyPredictorFix because it may set the pitch to 12, which the latter then acts
     * on.
     */
    private static void dispatchTag(DecoderSession session, DngDecoderInfo info, FrameContext block, int index)
    {
        int tag = (int)session.getSource().getSampleCount();
        switch (tag)
        {
            case 0:
            case 1:
                applyCameraFix(session, info, block, index);
                applyPredictorFix(session, block, index);
                break;
            case 32769:
                session.getSource().setChecksum(session.getSource().getChecksum() + 1L);
                break;
            case 32770:
            case 32773:
                applyPredictorFix(session, block, index);
                break;
            case 32867:
            case 34892:
                break;
            case 34713:
                applyCompressionFix(session, info, block, index);
                break;
            default:
                info.getRawMetadata().setDngVersion(0L);
                break;
        }
    }

    /**
     * Compares the chosen block's step (its byte size) with the raw area. More than 1.5 bytes per
     * pixel for this manufacturer sets checksum 24. Exactly 1.6 bytes per pixel, e.g. 1600000
     * bytes for 1000 x 1000, sets checksum 81 and pitch 12.
     */
    private static void applyCameraFix(DecoderSession session, DngDecoderInfo info, FrameContext block, int index)
    {
        if (!StringHelper.isNullOrEmpty(info.getRawMetadata().getCameraManufacturer()) && StringHelper.equalsText(info.getRawMetadata().getCameraManufacturer(), "OLYMPUS") && block.getBlocks()[index].getStep() * 2 > (info.getDimensions().getRawWidth() & 65535) * (info.getDimensions().getRawHeight() & 65535) * 3)
        {
            session.getSource().setChecksum(24L);
        }
        if (block.getBlocks()[index].getStep() * 5 == (info.getDimensions().getRawWidth() & 65535) * (info.getDimensions().getRawHeight() & 65535) * 8)
        {
            session.getSource().setChecksum(81L);
            session.getSource().setPitch(12L);
        }
    }

    private static void applyCompressionFix(DecoderSession session, DngDecoderInfo info, FrameContext block, int index)
    {
        // Matches a layout of 16 bytes for every 10 pixels, with the width rounded up. For
        // example, raw width 4000 gives 400 * 16 = 6400 bytes per row.
        if (((info.getDimensions().getRawWidth() & 65535) + 9) / 10 * 16 * (info.getDimensions().getRawHeight() & 65535) == block.getBlocks()[index].getStep())
        {
            block.setState(DngUnpackers.huffmanUnpacker);
            session.getSource().setChecksum(1L);
        }
        else if ((info.getDimensions().getRawWidth() & 65535) * (info.getDimensions().getRawHeight() & 65535) * 3 == block.getBlocks()[index].getStep() * 2)
        {
            // 1.5 bytes per pixel. The checksum is changed only when the model's first character
            // has code 78.
            block.setState(DngUnpackers.huffmanUnpacker);
            if (!StringHelper.isNullOrEmpty(info.getRawMetadata().getModel()) && info.getRawMetadata().getModel().charAt(0) == (char)(78))
            {
                session.getSource().setChecksum(80L);
            }
        }
        else if ((info.getDimensions().getRawWidth() & 65535) * (info.getDimensions().getRawHeight() & 65535) * 2 == block.getBlocks()[index].getStep())
        {
            // Two bytes per pixel selects the plain raw unpacker and sets the byte-order value to
            // one of the marks readIfd accepts.
            block.setState(DngUnpackers.rawDataUnpacker);
            session.getSource().setChecksum(4L);
            session.getSource().setBitDepth((short)(19789));
        }
    }

    /**
     * Pitch 12 always selects the Huffman unpacker, with checksum 6 when the block count is 2.
     * Pitch 14 clears the checksum. Other pitches change nothing.
     */
    private static void applyPredictorFix(DecoderSession session, FrameContext block, int index)
    {
        int pred = (int)session.getSource().getPitch();
        switch (pred)
        {
            case 12:
                if (block.getBlocks()[index].getCount() == 2)
                {
                    session.getSource().setChecksum(6L);
                }
                block.setState(DngUnpackers.huffmanUnpacker);
                break;
            case 14:
                session.getSource().setChecksum(0L);
                break;
        }
    }

    /**
     * Clears the DNG version only when the software is exactly "Nikon Scan" and one of two layout
     * conditions holds.
     */
    private static void applySoftwareFix(DecoderSession session, DngDecoderInfo info, FrameContext block, int index)
    {
        boolean low = needsSoftwareFix(session, block, index);
        boolean nonKodak = (session.getSource().getPitch() & 0xFFFFFFFFL) == 8L && !StringHelper.isNullOrEmpty(info.getRawMetadata().getCameraManufacturer()) && !StringHelper.equalsText(info.getRawMetadata().getCameraManufacturer(), "Kodak") && StringHelper.indexOf(StringHelper.asString(info.getColorData().getDescription()), "DEBUG RAW") == -1;
        boolean scanner = !StringHelper.isNullOrEmpty(info.getRawMetadata().getSoftware()) && StringHelper.equalsText(info.getRawMetadata().getSoftware(), "Nikon Scan");
        if ((low || nonKodak) && scanner)
        {
            info.getRawMetadata().setDngVersion(0L);
        }
    }

    /**
     * True for tile height 3 with a nonzero step, a pitch other than 14, and a sample count
     * outside 32768..32783. The low four bits are cleared before comparing, so 32769 counts as
     * 32768 and is excluded.
     */
    private static boolean needsSoftwareFix(DecoderSession session, FrameContext block, int index)
    {
        return (session.getSource().getTileHeight() & 0xFFFFFFFFL) == 3L && block.getBlocks()[index].getStep() > 0 && (session.getSource().getPitch() & 0xFFFFFFFFL) != 14L && (session.getSource().getSampleCount() & 0xFFFFFFFFL & ~((long)0xFL) & 0xFFFFFFFFL) != 32768L;
    }

    /**
     * When the core has a nonzero source size, a JPEG header is probed at that absolute position.
     * Its precision, width and height become the column stride and the preview interval, but only
     * if precision is below 17 and both sizes fit in 16 bits.
     */
    private static void readPreviewImage(DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block, Assignment assignment)
    {
        if (session[0].getCore().getSourceSize() > 0L)
        {
            session[0].getCore().getImageSource().seek(session[0].getCore().getSourceSize(), 0L);
            Assignment[] assRef = new Assignment[]{assignment};
            boolean good = readJpegSegment(session, info, block, assRef, 1) > 0;
            Assignment ass = assRef[0];
            if (good && (ass.getPrecision() & 0xFFFFFFFFL) < 17L && (ass.getWidth() & 0xFFFFFFFFL) < 65536L && (ass.getHeight() & 0xFFFFFFFFL) < 65536L)
            {
                session[0].getSource().setColStride(ass.getPrecision() & 0xFFFFFFFFL);
                info[0].getInterval().setStart(ass.getWidth() & 65535);
                info[0].getInterval().setEnd(ass.getHeight() & 65535);
            }
        }
    }

    /**
     * Picks a preview among blocks other than the raw image that share the raw image's bias.
     * Candidates are scored by area / (log2(offset) + 1) and compared with the current interval's
     * area / (log2(endX) + 1). For example, offset 8 divides by 4. A winner replaces the interval,
     * duration, source index and column stride, and later candidates must beat it.
     */
    private static void selectLargestImage(DecoderSession session, DngDecoderInfo info, FrameContext block, int index, int bias)
    {
        long count = session.getCache().getCount() & 0xFFFFFFFFL;
        for (int i = 0; i < count && i < block.getBlocks().length; i++)
        {
            BlockInfo candidate = block.getBlocks()[i];
            // Offset must be 1..32 and both sizes must fit in 16 bits, and blocks with length
            // 34892 are never chosen.
            if (i != index && candidate.getBias() == bias && candidate.getOffset() > 0 && (candidate.getOffset() < 33) && ((candidate.getType() | candidate.getFlags()) & 0xFFFFFFFFL) < 65536L && candidate.getType() * candidate.getFlags() / (MathUtils.log2(candidate.getOffset()) + 1.0) > (info.getInterval().getStart() & 65535) * (info.getInterval().getEnd() & 65535) / (MathUtils.log2(session.getSource().getEndX() & 0xFFFFFFFFL) + 1.0) && candidate.getLength() != 34892)
            {
                info.getInterval().setStart(candidate.getType() & 65535);
                info.getInterval().setEnd(candidate.getFlags() & 65535);
                info.getInterval().setDuration(candidate.getStep() & 0xFFFFFFFFL);
                session.getCore().setSourceIndex(candidate.getMode());
                session.getSource().setColStride(candidate.getOffset() & 0xFFFFFFFFL);
            }
        }
    }

    /**
     * Scans cached blocks for the largest valid raw image and copies its layout fields into the
     * session. best[0] receives the winning index, or -1 when none qualifies; best[1] receives the
     * running bias. Area must strictly increase, so the first of equal-sized blocks wins.
     */
    private static void selectBestImage(DecoderSession session, DngDecoderInfo info, FrameContext block, int bias, int[] best)
    {
        best[0] = -1;
        for (int i = 0; i < (session.getCache().getCount() & 0xFFFFFFFFL) && i < block.getBlocks().length; i++)
        {
            if (bias < block.getBlocks()[i].getBias())
            {
                bias = block.getBlocks()[i].getBias();
            }
            // The bias is the highest seen so far, capped at 3. It is written out on every pass,
            // including skipped blocks.
            if (bias > 3) bias = 3;
            best[1] = bias;
            // Blocks with length 6 at bias 3 are never raw candidates.
            if (block.getBlocks()[i].getLength() == 6 && block.getBlocks()[i].getBias() == 3)
            {
                continue;
            }
            // A candidate needs both sizes within 16 bits, offset below 33 and bias below 13, and
            // its type times flags must exceed the current raw area.
            if (((block.getBlocks()[i].getType() | block.getBlocks()[i].getFlags()) & 0xFFFFFFFFL) < 65536L && (block.getBlocks()[i].getOffset() & 0xFFFFFFFFL) < 33L && (block.getBlocks()[i].getBias() & 0xFFFFFFFFL) < 13L && block.getBlocks()[i].getType() * block.getBlocks()[i].getFlags() > (info.getDimensions().getRawWidth() & 65535) * (info.getDimensions().getRawHeight() & 65535))
            {
                info.getDimensions().setRawWidth(block.getBlocks()[i].getType() & 65535);
                info.getDimensions().setRawHeight(block.getBlocks()[i].getFlags() & 65535);
                session.getSource().setPitch(block.getBlocks()[i].getOffset() & 0xFFFFFFFFL);
                session.getSource().setSampleCount(block.getBlocks()[i].getLength() & 0xFFFFFFFFL);
                session.getSource().setRowOffset(block.getBlocks()[i].getMode() & 0xFFFFFFFFL);
                session.getCache().setFlags(block.getBlocks()[i].getScale());
                session.getSource().setTileHeight(block.getBlocks()[i].getBias() & 0xFFFFFFFFL);
                session.getSource().setBlockCount(block.getBlocks()[i].getLevel() & 0xFFFFFFFFL);
                session.getSource().setBufferSize(block.getBlocks()[i].getMask() & 0xFFFFFFFFL);
                best[0] = i;
            }
        }
    }

    /**
     * Handles one signed block by its name: it records text, offsets and sizes, then passes to
     * readShootInfo and readProfileBlock. The source must be at the block body. The returned array
     * is the last 4-byte buffer read, or what readShootInfo returned.
     */
    private static byte[] readCameraString(DecoderSession[] session, DngDecoderInfo[] info, String name, byte[] buffer, int size, int fileOffset, int[] temp, float[][][] matrix, int[] idx)
    {
        byte[] buf = buffer;
        if (StringHelper.equalsText(name, "CameraObj_camera_type"))
        {
            // The camera type is read with its length limited against 63 by MathUtils.limit.
            int cap = MathUtils.limit(size, 63);
            byte[] tmp = (byte[])new byte[cap];
            byte[][] tmpRef = new byte[][]{tmp};
            session[0].getCore().getImageSource().read(tmpRef, 1L, tmpRef[0].length);
            tmp = tmpRef[0];
            info[0].getImageSettings().getImageInfo().setCameraType(AsciiEncoding.getInstance().getString(tmp, 0, tmp.length));
        }
        if (StringHelper.equalsText(name, "JPEG_preview_data"))
        {
            // The preview and ICC profile are only located here (body offset plus size); their
            // bytes are read elsewhere.
            session[0].getCore().setSourceIndex(fileOffset);
            info[0].getInterval().setDuration(size & 0xFFFFFFFFL);
        }
        if (StringHelper.equalsText(name, "icc_camera_profile"))
        {
            session[0].getCore().setSourceOffset(fileOffset);
            info[0].getColorData().setProfileLength(size & 0xFFFFFFFFL);
        }
        byte[] tmpBuf = readShootInfo(session[0], info, name, matrix, idx);
        buf = readProfileBlock(session[0], info[0], name, tmpBuf, temp);
        if (StringHelper.equalsText(name, "Rows_data"))
        {
            session[0].getSource().setChecksum(DecoderUtils.readUint32(session) & 0xFFFFFFFFL);
        }
        return buf;
    }

    /**
     * temp is shared with readTagBlocks: slot 4 receives the mosaic index and slots 0..3 the raw
     * neutral values.
     */
    private static byte[] readProfileBlock(DecoderSession session, DngDecoderInfo info, String name, byte[] data, int[] temp)
    {
        byte[] buf = data;
        if (StringHelper.equalsText(name, "CaptProf_mosaic_pattern"))
        {
            for (int i = 0; i < 4; i++)
            {
                byte[] bytes = (byte[])new byte[4];
                byte[][] bytesRef = new byte[][]{bytes};
                session.getCore().getImageSource().read(bytesRef, 1L, 4L);
                bytes = bytesRef[0];
                buf = bytes;
                int val = ByteConverter.readInt(buf, 0);
                if (val == 1)
                {
                    // The position of the value 1 maps through i ^ (i >> 1): positions 0, 1, 2, 3
                    // give 0, 1, 3, 2.
                    temp[4] = (i ^ (i >> 1));
                }
            }
        }
        if (StringHelper.equalsText(name, "ImgProf_rotation_angle"))
        {
            byte[] bytes = (byte[])new byte[4];
            byte[][] bytesRef = new byte[][]{bytes};
            session.getCore().getImageSource().read(bytesRef, 1L, 4L);
            bytes = bytesRef[0];
            buf = bytes;
            int tmp = ByteConverter.readInt(buf, 0);
            // Stores the stored angle minus the current rotation, so a rotation set earlier by
            // another block changes the result.
            info.getDimensions().setRotation(tmp - info.getDimensions().getRotation());
        }
        float[] flts = info.getColorData().getFloats();
        // Neutrals are applied only while the first color float is still zero, so gains set
        // earlier win.
        if (StringHelper.equalsText(name, "NeutObj_neutrals") && flts[0] == 0.0)
        {
            for (int i = 0; i < 4; i++)
            {
                byte[] bytes = (byte[])new byte[4];
                byte[][] bytesRef = new byte[][]{bytes};
                session.getCore().getImageSource().read(bytesRef, 1L, 4L);
                bytes = bytesRef[0];
                buf = bytes;
                temp[i] = ByteConverter.readInt(buf, 0);
            }
            for (int i = 0; i < 3; i++)
            {
                // Gains are the first value divided by each of the next three, in float. For
                // example, 1000 with 500, 1000, 250 gives 2, 1, 4; a zero divisor gives an
                // infinite gain.
                flts[i] = (float)temp[0] / temp[i + 1];
            }
        }
        return buf;
    }

    /**
     * index[0] is reset to 0 on every call, so only a number_of_planes block leaves a nonzero
     * plane count for readTagBlocks. Returns the last 4-byte buffer read, or null when the name
     * matched nothing here.
     */
    private static byte[] readShootInfo(DecoderSession session, DngDecoderInfo[] info, String name, float[][][] matrix, int[] index)
    {
        byte[] temp = null;
        index[0] = 0;
        if (StringHelper.equalsText(name, "ShootObj_back_type"))
        {
            byte[] tmp = (byte[])new byte[4];
            byte[][] bytesRef = new byte[][]{tmp};
            session.getCore().getImageSource().read(bytesRef, 1L, 4L);
            tmp = bytesRef[0];
            temp = tmp;
            int type = ByteConverter.readInt(tmp, 0);
            // The unsigned compare also rejects negative values.
            if ((type & 0xFFFFFFFFL) < MODEL_NAMES.length)
            {
                info[0].getRawMetadata().setModel(MODEL_NAMES[type]);
            }
        }
        if (StringHelper.equalsText(name, "CaptProf_color_matrix"))
        {
            for (int i = 0; i < 9; i++)
            {
                byte[] bytes = (byte[])new byte[4];
                byte[][] bytesRef = new byte[][]{bytes};
                session.getCore().getImageSource().read(bytesRef, 1L, 4L);
                bytes = bytesRef[0];
                temp = bytes;
                float val = ByteConverter.readFloat(temp, 0);
                // The nine floats fill the matrix row by row: i / 3 is the row and i % 3 the
                // column.
                matrix[0][i / 3][i % 3] = val;
            }
            DngColorProcessor.setXyzToSrgbMatrix(matrix, info);
        }
        if (StringHelper.equalsText(name, "CaptProf_number_of_planes"))
        {
            byte[] tmp = (byte[])new byte[4];
            byte[][] bytesRef = new byte[][]{tmp};
            session.getCore().getImageSource().read(bytesRef, 1L, 4L);
            tmp = bytesRef[0];
            temp = tmp;
            index[0] = ByteConverter.readInt(temp, 0);
        }
        if (StringHelper.equalsText(name, "CaptProf_raw_data_rotation"))
        {
            byte[] tmp = (byte[])new byte[4];
            byte[][] bytesRef = new byte[][]{tmp};
            session.getCore().getImageSource().read(bytesRef, 1L, 4L);
            tmp = bytesRef[0];
            temp = tmp;
            info[0].getDimensions().setRotation(ByteConverter.readInt(temp, 0));
        }
        return temp;
    }

    /**
     * Handles one container record and returns the new value for the first 16-bit field; the
     * second goes out through offImg. Records with other tags leave both unchanged.
     */
    private static int dispatchCaptureTag(DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block, int tag, int offRaw, int length, int[] offImg)
    {
        int offRawLocal = offRaw;
        switch (tag)
        {
            case 5263940:
                session[0].getCore().getImageSource().seek((long)8, 1L);
                offRawLocal = (int)(DecoderUtils.readUint16(session));
                offImg[0] = (int)(DecoderUtils.readUint16(session));
                break;
            case 5526615:
                readIfd(session, info, block, (int)session[0].getCore().getImageSource().getPosition());
                // After the nested directory, the row offset is set to the record-area end that
                // readIfdEntries passed in as length.
                session[0].getSource().setRowOffset((long)length);
                break;
            case 5718599:
                DecoderUtils.readUint32(session);
                // The four values go to float slots i ^ (i >> 1) ^ pos, so the color float array
                // needs at least four elements. With pos 3, i = 0..3 write slots 3, 2, 0, 1; with
                // pos 0 they write 0, 1, 3, 2.
                int pos = StringHelper.equalsText(info[0].getRawMetadata().getModel(), "DiMAGE A200") ? 0 : 3;
                float[] flts = info[0].getColorData().getFloats();
                for (int i = 0; i < 4; i++)
                {
                    flts[i ^ (i >> 1) ^ pos] = DecoderUtils.readUint16(session);
                }
                break;
        }
        return offRawLocal;
    }

    /**
     * First copies entry 1 into entries 2..5, then copies entry 0 into entries 1..span. For
     * example, span 2 leaves entries 1 and 2 equal to entry 0 and entries 3..5 equal to the old
     * entry 1.
     */
    private static void fillJpegTables(Assignment assignment)
    {
        for (int i = 0; i < 4; i++)
        {
            assignment.getLookupTable()[i + 2] = assignment.getLookupTable()[1];
        }
        for (int i = 0; i < assignment.getSpan(); i++)
        {
            assignment.getLookupTable()[i + 1] = assignment.getLookupTable()[0];
        }
    }

    /**
     * Returns false once the marker 65498 segment is handled, and true (with result 0) at end of
     * data, after more than 1024 markers, or on a value that is not a marker. Each segment is read
     * whole into buffer before it is handled.
     */
    private static boolean readJpegMarkers(DecoderSession session, DngDecoderInfo info, Assignment assignment, int index, int count, byte[] buffer, int[] result)
    {
        int ind = 0;
        result[0] = 0;
        while (true)
        {
            ImageSource source = session.getCore().getImageSource();
            if (source.isAtEnd())
            {
                result[0] = 0;
                return true;
            }
            // Caps the walk so a stream of markers without end cannot loop forever.
            if (count++ > 1024)
            {
                result[0] = 0;
                return true;
            }
            byte[][] bufRef = new byte[][]{buffer};
            // Reads 4 bytes: the 2-byte marker and the 2-byte segment length.
            source.read(bufRef, 2L, 2L);
            buffer = bufRef[0];
            ind = (buffer[0] & 0xFF) << 8 | (buffer[1] & 0xFF);
            // The length includes its own two bytes. For example, a field of 17 gives 15 payload
            // bytes; fields below 2 wrap to 65534 or 65535, which still fit the 0x10000 buffer.
            int len = (((buffer[2] & 0xFF) << 8) | (buffer[3] & 0xFF)) - 2 & 0xFFFF;
            // A marker must be above 65280, i.e. 0xFF followed by a nonzero byte.
            if (ind <= 65280)
            {
                result[0] = 0;
                return true;
            }
            bufRef[0] = buffer;
            source.read(bufRef, 1L, (long)(len & 0xFFFF));
            buffer = bufRef[0];
            handleJpegMarker(session, info, assignment, index, buffer, ind, len);
            if (ind == 65498)
            {
                break;
            }
        }
        return false;
    }

    /**
     * Decodes the payload of one marker into assignment. Unknown markers are read and dropped.
     * Components depend on the span, so a span-setting segment must come earlier for it to count.
     */
    private static void handleJpegMarker(DecoderSession session, DngDecoderInfo info, Assignment assignment, int index, byte[] buffer, int marker, int len)
    {
        switch (marker)
        {
            case 65472:
                assignment.setPrecision(buffer[0] & 0xFF);
                assignment.setHeight(((buffer[1] & 0xFF) << 8) | (buffer[2] & 0xFF));
                assignment.setWidth(((buffer[3] & 0xFF) << 8) | (buffer[4] & 0xFF));
                assignment.setComponents((assignment.getSpan() + (buffer[5] & 0xFF)));
                // For non-DNG files a 9-byte segment is followed by one extra byte that is
                // consumed here.
                if (len == 9 && (info.getRawMetadata().getDngVersion() & 0xFFFFFFFFL) == 0L)
                {
                    session.getCore().getImageSource().readByte();
                }
                break;
            case 65475:
                // Span is (high nibble * low nibble of byte 7) - 1, kept to two bits. For example,
                // 0x22 gives 3, 0x21 gives 1 and 0x11 gives 0.
                assignment.setSpan(((buffer[7] & 0xFF) >> 4) * (buffer[7] & 0xFF & 0xF) - 1 & 3);
                break;
            case 65476:
                readHuffmanTable(assignment, index, buffer, len);
                break;
            case 65498:
                // buffer[0] is the component count n; the byte at 1 + 2n becomes the predictor and
                // the low nibble at 3 + 2n is subtracted from precision.
                assignment.setPredictor(buffer[1 + (buffer[0] & 0xFF) * 2] & 0xFF);
                assignment.setPrecision(assignment.getPrecision() - (buffer[3 + (buffer[0] & 0xFF) * 2] & 0xFF & 0xF));
                break;
            case 65501:
                assignment.setRestartInterval(((buffer[0] & 0xFF) << 8) | (buffer[1] & 0xFF));
                break;
        }
    }

    /**
     * Only a full read (index 0) touches the tables, so preview probes leave them unchanged.
     */
    private static void readHuffmanTable(Assignment assignment, int index, byte[] buffer, int len)
    {
        if (index > 0)
        {
            return;
        }
        for (int k = 0; k < (len & 0xFFFF); k++)
        {
            byte b = buffer[k];
            int value = decodeByte(b);
            assignment.getCodeTable()[b & 0xFF] = value;
            assignment.getLookupTable()[b & 0xFF] = value;
        }
    }

    /**
     * First of three chained switches that every entry passes through; tag values are distinct
     * across them, so at most one handler reads the value. The flag f, not the entry count, gates
     * the two dimension readers.
     */
    private static void dispatchExifTag(int ifdOffset, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block, long tag, long type0, long count, long f)
    {
        switch ((int)(tag))
        {
            case 40962:
                readBlackLevelY(session, info[0], f);
                break;
            case 40963:
                readBlackLevelX(session, info[0], f);
                break;
            case 41730:
                readPixelMask(session);
                break;
            case 41989:
                info[0].getImageSettings().setLevel((int)(DecoderUtils.readUint16(session) & 0xFFFFL));
                break;
            case 42034:
                readRgbCoefficients(session, info[0], type0);
                break;
            case 42035:
                readAsciiTag(session[0], info[0], count);
                break;
            case 42036:
                readModelString(session[0], info[0], count);
                break;
            case 50736:
                readNeutralValues(session, info[0], type0);
                break;
            default:
                break;
        }
        // Always chained, whether or not a case above matched.
        dispatchMiscTag(ifdOffset, session, info, block, tag, type0);
    }

    private static void dispatchMiscTag(int ifdOffset, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block, long tag, long type0)
    {
        switch ((int)(tag))
        {
            case 33434:
                info[0].getExposure().setShutterSpeed(DecoderUtils.readRationalAt((int)(type0 & 0xFFFFFFFFL), session));
                break;
            case 33437:
                info[0].getExposure().setAperture(DecoderUtils.readRationalAt((int)(type0 & 0xFFFFFFFFL), session));
                break;
            case 34855:
                info[0].getExposure().setIsoSpeed(DecoderUtils.readUint16(session));
                break;
            case 34866:
                readIsoSpeed(session, info[0], type0);
                break;
            case 36867:
            case 36868:
                DecoderUtils.readDateTag(0, session, info);
                break;
            case 37381:
                readExposureBias(session, info[0], type0);
                break;
            default:
                break;
        }
        // Always chained, whether or not a case above matched.
        dispatchTiffTag(ifdOffset, session, info, block, tag, type0);
    }

    /**
     * Last switch in the chain, for rational exposure values, scale and focal length.
     */
    private static void dispatchTiffTag(int ifdOffset, DecoderSession[] session, DngDecoderInfo[] info, FrameContext[] block, long tag, long type0)
    {
        switch ((int)(tag))
        {
            case 37377:
                readShutterSpeed(session, info[0], type0);
                break;
            case 37378:
                double adv = DecoderUtils.readRationalAt((int)(type0 & 0xFFFFFFFFL), session);
                setApertureValue(info[0], adv);
                break;
            case 37385:
                info[0].getColorData().setScale(DecoderUtils.readRationalAt((int)(type0 & 0xFFFFFFFFL), session));
                break;
            case 37386:
                info[0].getExposure().setFocalLength(DecoderUtils.readRationalAt((int)(type0 & 0xFFFFFFFFL), session));
                break;
            case 37500:
                // Nothing is read for this tag; readTagDispatch seeks to the next entry
                // regardless.
                onIgnoredBlock(ifdOffset, 0, session, info, block);
                break;
            default:
                break;
        }
    }

    private static void readExposureBias(DecoderSession[] session, DngDecoderInfo info, long f13)
    {
        // Stores 2 ^ (value / 2). For example, a rational of 2 gives 2.0.
        info.getImageSettings().setSharpness(DecoderUtils.powFloat(2.0f, DecoderUtils.readRationalAt((int)(f13 & 0xFFFFFFFFL), session) / 2.0f));
    }

    /**
     * Reads four consecutive rationals of the entry's type, in order, into the primary info.
     */
    private static void readNeutralValues(DecoderSession[] session, DngDecoderInfo info, long f10)
    {
        ObjectEquality metadata = info.getImageSettings().getPrimaryInfo();
        metadata.setValue1(DecoderUtils.readRationalAt((int)(f10 & 0xFFFFFFFFL), session));
        metadata.setValue2(DecoderUtils.readRationalAt((int)(f10 & 0xFFFFFFFFL), session));
        metadata.setValue3(DecoderUtils.readRationalAt((int)(f10 & 0xFFFFFFFFL), session));
        metadata.setValue4(DecoderUtils.readRationalAt((int)(f10 & 0xFFFFFFFFL), session));
    }

    /**
     * Four consecutive rationals, in order: brightness, contrast, saturation, gamma.
     */
    private static void readRgbCoefficients(DecoderSession[] session, DngDecoderInfo info, long f7)
    {
        ImageSettings sett = info.getImageSettings();
        sett.setBrightness(DecoderUtils.readRationalAt((int)(f7 & 0xFFFFFFFFL), session));
        sett.setContrast(DecoderUtils.readRationalAt((int)(f7 & 0xFFFFFFFFL), session));
        sett.setSaturation(DecoderUtils.readRationalAt((int)(f7 & 0xFFFFFFFFL), session));
        sett.setGamma(DecoderUtils.readRationalAt((int)(f7 & 0xFFFFFFFFL), session));
    }

    private static void readAsciiTag(DecoderSession session, DngDecoderInfo info, long desc)
    {
        String title = info.getImageSettings().getTitle();
        // The byte count is limited against the current title length, or 128 when no title is set,
        // and the text is cut at the first NUL.
        int cap = (int)MathUtils.limit(desc & 0xFFFFFFFFL, title != null ? title.length() : 128L);
        byte[] raw = (byte[])new byte[cap];
        byte[][] rawRef = new byte[][]{raw};
        session.getCore().getImageSource().read(rawRef, 1L, rawRef[0].length);
        raw = rawRef[0];
        info.getImageSettings().setTitle(ArrayUtil.truncateAtNul(AsciiEncoding.getInstance().getString(raw, 0, raw.length)));
    }

    private static void readBlackLevelX(DecoderSession[] session, DngDecoderInfo info, long desc)
    {
        // Reads a value only when the gating flag is nonzero; otherwise the raw height and the
        // source position are untouched.
        if ((desc & 0xFFFFFFFFL) > 0L)
        {
            info.getDimensions().setRawHeight((int)(DecoderUtils.readUint32(session) & 65535L));
        }
    }

    private static void readBlackLevelY(DecoderSession[] session, DngDecoderInfo info, long desc)
    {
        // Same gate as readBlackLevelX, but the value goes to raw width.
        if ((desc & 0xFFFFFFFFL) > 0L)
        {
            info.getDimensions().setRawWidth((int)(DecoderUtils.readUint32(session) & 65535L));
        }
    }

    private static void readShutterSpeed(DecoderSession[] session, DngDecoderInfo info, long f9)
    {
        double tmp;
        // Uses the negated value as a power of two, and only while no shutter speed above 0.01 is
        // already set. For example, 7 gives 2 ^ -7 = 1/128. The value is ignored when its negation
        // is 128 or more.
        if ((tmp = -DecoderUtils.readRationalAt((int)(f9 & 0xFFFFFFFFL), session)) < 128.0 && info.getExposure().getShutterSpeed() <= 0.01)
        {
            info.getExposure().setShutterSpeed(DecoderUtils.powFloat(2.0f, (float)(tmp)));
        }
    }

    private static void readPixelMask(DecoderSession[] session)
    {
        // Only this exact 32-bit value enables the mask; any other value leaves the cache flags
        // unchanged.
        if (DecoderUtils.readUint32(session) == 131074L)
        {
            session[0].getCache().setFlags(0L);
            for (long k = 0L; (k & 0xFFFFFFFFL) < 8L; k = ((k & 0xFFFFFFFFL) + 2L) & 0xFFFFFFFFL)
            {
                // Reads four bytes at shifts 0, 2, 4 and 6. Each byte times 16843009 is repeated
                // in all four bytes before it is shifted and ORed into the flags.
                long flagsBits = ((session[0].getCache().getFlags() & 0xFFFFFFFFL) | (session[0].getCore().getImageSource().readByte() * 16843009 << (int)(k & 0xFFFFFFFFL)));
                session[0].getCache().setFlags(flagsBits & 0xFFFFFFFFL);
            }
        }
    }

    private static void setApertureValue(DngDecoderInfo info, double tmp)
    {
        // Applies 2 ^ (value / 2) only when the value's magnitude is below 256 and no aperture of
        // 0.01 or more is set. For example, 4 gives 4.0.
        if (MathUtils.abs(tmp) < 256.0 && info.getExposure().getAperture() < 0.01)
        {
            info.getExposure().setAperture(DecoderUtils.powFloat(2.0f, (float)(tmp) / 2.0f));
        }
    }

    private static void readIsoSpeed(DecoderSession[] session, DngDecoderInfo info, long f11)
    {
        // Replaces the ISO only while it still holds 65535.
        if (info.getExposure().getIsoSpeed() == 65535.0f && (!StringHelper.equalsText(StringHelper.toLowerCase(info.getRawMetadata().getCameraManufacturer()), "sony") || !StringHelper.equalsText(StringHelper.toLowerCase(info.getRawMetadata().getCameraManufacturer()), "canon")))
        {
            info.getExposure().setIsoSpeed(DecoderUtils.readRationalAt((int)(f11 & 0xFFFFFFFFL), session));
        }
    }

    /**
     * Reads a label the same way readAsciiTag reads the title, limited against the title length or
     * 128 and cut at the first NUL. A label starting with four dashes is cleared to empty.
     */
    private static void readModelString(DecoderSession session, DngDecoderInfo info, long desc)
    {
        ImageSettings sett = info.getImageSettings();
        String title = sett.getTitle();
        int cap = (int)MathUtils.limit(desc & 0xFFFFFFFFL, title != null ? title.length() : 128L);
        byte[] raw = (byte[])new byte[cap];
        byte[][] rawRef = new byte[][]{raw};
        session.getCore().getImageSource().read(rawRef, 1L, rawRef[0].length);
        raw = rawRef[0];
        sett.setLabel(ArrayUtil.truncateAtNul(AsciiEncoding.getInstance().getString(raw, 0, raw.length)));
        String label = sett.getLabel();
        if (label.length() >= 4 && StringHelper.equalsText(StringHelper.substring(label, 0, 4), "----"))
        {
            sett.setLabel(StringHelper.EMPTY);
        }
    }
}

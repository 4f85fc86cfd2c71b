/*
 * Turns a set of TIFF-style directory entries into a byte array, optionally followed by a second
 * directory that points at an embedded data block. Tag values live in the inherited store and are
 * exposed through the resolution accessors. toBytes copies the main, thumbnail and extra entry
 * arrays, adds defaults for tags the store lacks, and writes them through Border. When a writer
 * has been set, toBytes then lays out a six-entry directory, lets the writer emit data at a
 * 4-byte-aligned offset after it, and rewrites that directory with the real offset and length.
 * setWriter must therefore be called before toBytes for the second part to appear.
 */
package com.belvovio.signature.internal.c.a.i.internal.style;

import com.belvovio.signature.internal.common.ported.imaging.internal.binary.ByteWriter;
import com.belvovio.signature.internal.common.ported.imaging.internal.collections.ArrayList;
import com.belvovio.signature.internal.common.ported.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.common.ported.imaging.internal.streams.CompositeGlyph;
import com.belvovio.signature.internal.common.ported.imaging.internal.streams.IFormattable;
import com.belvovio.signature.internal.common.ported.imaging.internal.tags.Assignment;
import com.belvovio.signature.internal.common.ported.imaging.internal.tags.AssignmentList;
import com.belvovio.signature.internal.common.ported.imaging.internal.tags.ByteEntry;
import com.belvovio.signature.internal.common.ported.imaging.internal.tags.ShortEntry;
import com.belvovio.signature.internal.common.ported.imaging.internal.tiff.BaseGraphics;
import com.belvovio.signature.internal.common.ported.imaging.internal.tiff.Border;
import com.belvovio.signature.internal.common.ported.imaging.internal.tiff.NodeContainer;
import com.belvovio.signature.internal.common.ported.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.MemoryStream;

public final class TiffIfd extends TiffIfdBase {
    /**
     * Optional producer of the embedded data block; while null, toBytes writes only the first
     * directory.
     */
    private IFormattable writer;

    public int getResolutionUnit() {
        return TypeHelper.convertInt(getIntValue(296, 2), 8);
    }

    public void setResolutionUnit(int value) {
        setIntValue(296, value, -1);
    }

    public void setWriter(IFormattable value) {
        writer = value;
    }

    public BaseGraphics getXResolution() {
        return getFirstItem(282);
    }

    public void setXResolution(BaseGraphics value) {
        setFirstItem(282, value, -1);
    }

    public BaseGraphics getYResolution() {
        return getFirstItem(283);
    }

    public void setYResolution(BaseGraphics value) {
        setFirstItem(283, value, -1);
    }

    public byte[] toBytes() {
        ByteWriter output = new ByteWriter(new MemoryStream());

        // Lists are built so addDefaultTags can append to them; the extra entries stay a fixed
        // array and get no defaults.
        ObjectList mainList = new ObjectList<>(ArrayList.toList(getMainEntries()));
        ObjectList thumbList = new ObjectList<>(ArrayList.toList(getThumbnailEntries()));
        NodeContainer[] extraEntries = getExtraEntries();

        addDefaultTags(mainList, thumbList);

        Border header = new Border((NodeContainer[]) mainList.toArray(new NodeContainer[0]),
                (NodeContainer[]) thumbList.toArray(new NodeContainer[0]), extraEntries);

        Border.writeHeader(output);

        long headerSize = header.getSize();

        // The first directory's offset is the position just after the header plus the Border size,
        // e.g. position 8 and size 100 give 108.
        long ifdOffset = output.position();
        ifdOffset = TypeHelper.convertLong(ifdOffset, 11);
        ifdOffset = TypeHelper.convertLong(TypeHelper.convertLong(ifdOffset, 10) + TypeHelper.convertLong(headerSize, 10), 10);
        // The last argument is true only when no data directory follows.
        header.write(output, ifdOffset, writer == null);

        if (writer != null) {
            // The offset and count entries below start at 0 as placeholders so the directory's
            // size can be measured before the data position is known; they are filled in after the
            // writer has run.
            ShortEntry compression = new ShortEntry(259);
            compression.setValues(new int[]{6});

            AssignmentList xResolution = new AssignmentList(282);
            xResolution.setValues(new BaseGraphics[]{new BaseGraphics(72L, 1L)});

            AssignmentList yResolution = new AssignmentList(283);
            yResolution.setValues(new BaseGraphics[]{new BaseGraphics(72L, 1L)});

            ShortEntry resolutionUnit = new ShortEntry(296);
            resolutionUnit.setValues(new int[]{2});

            Assignment offsets = new Assignment(513);
            offsets.setValues(new long[]{0});

            Assignment counts = new Assignment(514);
            counts.setValues(new long[]{0});

            NodeContainer[] ifd = new NodeContainer[]{
                    compression,
                    xResolution,
                    yResolution,
                    resolutionUnit,
                    offsets,
                    counts
            };

            Border dataIfd = new Border(ifd, null, null);
            // The size is taken from the placeholder directory and reserved below, so the later
            // rewrite with real values must fit in it.
            long ifdSize = dataIfd.getSize();

            // headersEnd is where the data directory is written at the end; the data starts right
            // after its reserved size.
            long headersEnd = output.position();
            headersEnd = TypeHelper.convertLong(headersEnd, 11);
            long dataStart = TypeHelper.convertLong(TypeHelper.convertLong(headersEnd, 10) + TypeHelper.convertLong(ifdSize, 10), 10);

            //Data must be aligned to 4 bytes
            long offset = 4 - TypeHelper.convertLong(TypeHelper.convertLong(dataStart, 10) % 4, 10);

            // offset is 4 when dataStart is already a multiple of 4, so nothing is added; e.g.
            // dataStart 110 gives 110 % 4 = 2, offset 2, and dataStart 112.
            if (TypeHelper.convertLong(offset, 10) != 4) {
                dataStart = TypeHelper.convertLong(TypeHelper.convertLong(dataStart, 10) + TypeHelper.convertLong(offset, 10), 10);
            }

            // Seeking past the reserved space makes the writer's bytes land at the aligned
            // position.
            output.seek(TypeHelper.convertOffset(dataStart, 10), 0);

            writer.write(CompositeGlyph.toByteArray(output));

            long end = output.position();
            end = TypeHelper.convertLong(end, 11);
            // end becomes the number of bytes the writer produced, counted from dataStart.
            end = TypeHelper.convertLong(TypeHelper.convertLong(end, 10) - TypeHelper.convertLong(dataStart, 10), 10);

            offsets.setValues(new long[]{dataStart});
            counts.setValues(new long[]{end});

            // totalEnd, the offset just past the data, is passed to the directory write below.
            long totalEnd = TypeHelper.convertLong(TypeHelper.convertLong(dataStart, 10) + TypeHelper.convertLong(end, 10), 10);

            // Going back to headersEnd fills the reserved space with the completed directory; this
            // must follow the writer so the offset and count are real.
            output.seek(TypeHelper.convertOffset(headersEnd, 10), 0);

            dataIfd.write(output, totalEnd, true);
        }

        return output.toArray();
    }

    /**
     * Appends a default entry for each of seven tags the store's hasEntry does not report:
     * resolutions of 96, resolution unit 2 and positioning 1 go to the main list, the other three
     * to the thumbnail list. These defaults differ from the 72/1 resolution the data directory
     * uses.
     */
    private void addDefaultTags(ObjectList<NodeContainer> mainEntries, ObjectList<NodeContainer> thumbnailEntries) {
        if (!hasEntry(282)) {
            AssignmentList xResolution = new AssignmentList(282);
            xResolution.setValues(new BaseGraphics[]{new BaseGraphics(96L)});

            mainEntries.addItem(xResolution);
        }

        if (!hasEntry(283)) {
            AssignmentList yResolution = new AssignmentList(283);
            yResolution.setValues(new BaseGraphics[]{new BaseGraphics(96L)});

            mainEntries.addItem(yResolution);
        }

        if (!hasEntry(296)) {
            ShortEntry resolutionUnit = new ShortEntry(296);
            resolutionUnit.setValues(new int[]{2});

            mainEntries.addItem(resolutionUnit);
        }

        if (!hasEntry(531)) {
            ShortEntry ycbcrPositioning = new ShortEntry(531);
            ycbcrPositioning.setValues(new int[]{1});

            mainEntries.addItem(ycbcrPositioning);
        }

        if (!hasEntry(36864)) {
            ByteEntry exifVersion = new ByteEntry(36864);
            exifVersion.setValues(new byte[]{});

            thumbnailEntries.addItem(exifVersion);
        }

        if (!hasEntry(37121)) {
            ByteEntry componentsConfiguration = new ByteEntry(37121);
            componentsConfiguration.setValues(new byte[]{});

            thumbnailEntries.addItem(componentsConfiguration);
        }

        if (!hasEntry(40961)) {
            ShortEntry colorSpace = new ShortEntry(40961);
            colorSpace.setValues(new int[]{1});

            thumbnailEntries.addItem(colorSpace);
        }
    }
}

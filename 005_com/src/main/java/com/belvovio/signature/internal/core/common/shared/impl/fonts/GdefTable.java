/*
 * Parses a GDEF header, then reads the glyph class, mark attachment class and mark glyph set
 * tables and the table at the attach list offset, each relative to the start of GDEF. A zero
 * offset leaves its field null. getClassType checks that a class number lies from 1 to 4.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.common.shared.ms.System.StringUtils;

public class GdefTable extends FontTable2 {

    private TtfClassDefTable glyphClassDef = null;
    private TtfClassDefTable markAttachClassDef = null;
    private MarkGlyphSetsTable markGlyphSets = null;
    private ClassDefTable2 attachList = null;

    public GdefTable(FontTreeNode node, long offset, long length, long checksum) {
        super(node, offset, length, checksum);
    }

    public final TtfClassDefTable getGlyphClassDef() {
        return glyphClassDef;
    }

    public final TtfClassDefTable getMarkAttachClassDef() {
        return markAttachClassDef;
    }

    public final MarkGlyphSetsTable getMarkGlyphSets() {
        return markGlyphSets;
    }

    /**
     * Returns the number itself as a byte, so 3 gives 3, while 0 or 5 throws ArgumentException2.
     */
    public static byte getClassType(int classNumber) {
        if (classNumber < 1 || classNumber > 4) {
            throw new ArgumentException2(StringUtils.format("Incorrect class number = {0} passed to calculate GDEF class type", classNumber));
        }

        return (byte) classNumber;
    }

    @Override
    public void parse(OpenTypeReader v) {
        v.seek(getOffset() & 0xffffffffL);

        // Header fields are read in their stored order, so the skipped read below must stay to
        // keep later offsets aligned.
        int majorVersion = v.readUInt16();
        int minorVersion = v.readUInt16();
        int glyphClassDefOffset = v.readUInt16();
        int attachListOffset = v.readUInt16();
        // Ligature caret list offset, not used.
        v.readUInt16();
        int markAttachClassDefOffset = v.readUInt16();
        // Read only when the version is exactly 1.2; any other version leaves it at 0, so
        // markGlyphSets stays null.
        int markGlyphSetDefOffset = majorVersion == 1 && minorVersion == 2 ? v.readUInt16() : 0;

        v.getPosition();

        // Masks treat each offset as an unsigned 16-bit value.
        if ((glyphClassDefOffset & 0xffff) != 0) {
            glyphClassDef = FontTable.readTable(
                new TtfClassDefTable(getOffset() & 0xffffffffL, glyphClassDefOffset & 0xffff),
                v);
        }
        if ((markAttachClassDefOffset & 0xffff) != 0) {
            markAttachClassDef = FontTable.readTable(
                new TtfClassDefTable(getOffset() & 0xffffffffL, markAttachClassDefOffset & 0xffff),
                v);
        }
        if ((markGlyphSetDefOffset & 0xffff) != 0) {
            markGlyphSets = FontTable.readTable(
                new MarkGlyphSetsTable(getOffset() & 0xffffffffL, markGlyphSetDefOffset & 0xffff),
                v);
        }
        if ((attachListOffset & 0xffff) != 0) {
            attachList = FontTable.readTable(
                new ClassDefTable2(getOffset() & 0xffffffffL, attachListOffset & 0xffff),
                v);
        }
        // Base parsing runs only after all the sub-tables have been read.
        super.parse(v);
    }
}

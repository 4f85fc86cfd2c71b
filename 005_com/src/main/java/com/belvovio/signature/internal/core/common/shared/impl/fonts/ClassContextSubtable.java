/*
 * Parses a class-based context subtable. It reads four 16-bit offsets and the rule set offsets,
 * then reads the coverage table, the class definitions and the rule lists they point to. The
 * coverage table and the lookahead class definition are always read. The backtrack and input
 * definitions stay null when their offset is 0. Rule lists are kept by position, so a class number
 * indexes its own list directly.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.core.common.shared.collections.Generic.GenericList;

public class ClassContextSubtable extends IndexedTable {

    protected CoverageTable coverage;
    protected TtfClassDefTable backtrackClassDef = null;
    protected TtfClassDefTable lookaheadClassDef;
    protected TtfClassDefTable inputClassDef = null;
    protected GenericList<TtfLookupTableList> ruleLists = new GenericList<TtfLookupTableList>();

    public ClassContextSubtable(long offset, int format) {
        super(offset, format);
    }

    public final CoverageTable getCoverage() {
        return coverage;
    }

    public final TtfClassDefTable getBacktrackClassDef() {
        return backtrackClassDef;
    }

    public final TtfClassDefTable getLookaheadClassDef() {
        return lookaheadClassDef;
    }

    public final TtfClassDefTable getInputClassDef() {
        return inputClassDef;
    }

    /**
     * Returns null for a class whose rule set offset was 0.
     */
    public final TtfLookupTableList getRuleList(int index) {
        return ruleLists.get_Item(index);
    }

    @Override
    public void parse(OpenTypeReader v) {

        // Reset reader position.
        if (v.getPosition() != ((offset & 0xffffffffL) + 2L & 0xffffffffL)) {
            // The first two bytes of the subtable are not read here; parsing starts after them.
            v.seek((offset & 0xffffffffL) + 2L & 0xffffffffL);
        }

        // Offsets are masked as unsigned 16-bit values and joined to the subtable offset by the
        // table constructors.
        int coverageOffset = v.readUInt16() & 0xffff;
        int backtrackClassDefOffset = v.readUInt16() & 0xffff;
        int lookaheadClassDefOffset = v.readUInt16() & 0xffff;
        int inputClassDefOffset = v.readUInt16() & 0xffff;

        GenericList<Integer> ruleSetOffsets = readLongArray(v);

        this.coverage = FontTable.readTable(
            new CoverageTable(offset & 0xffffffffL, coverageOffset), v);
        if (backtrackClassDefOffset != 0) {
            this.backtrackClassDef = FontTable.readTable(
                new TtfClassDefTable(offset & 0xffffffffL, backtrackClassDefOffset), v);
        }
        this.lookaheadClassDef = FontTable.readTable(
            new TtfClassDefTable(offset & 0xffffffffL, lookaheadClassDefOffset), v);
        if (inputClassDefOffset != 0) {
            this.inputClassDef = FontTable.readTable(
                new TtfClassDefTable(offset & 0xffffffffL, inputClassDefOffset), v);
        }

        for (int i = 0; i < ruleSetOffsets.size(); i++) {
            int ruleSetOffset = (int) ruleSetOffsets.get_Item(i);

            // A zero offset stores null rather than being skipped, so the list index stays equal
            // to the class number.
            if ((ruleSetOffset & 0xffff) == 0) {
                this.ruleLists.addItem(null);
            } else {
                // The rule list gets an absolute position. For offset 0x100 and rule set offset
                // 0x40 it is read at 0x140, kept within 32 bits.
                this.ruleLists
                    .addItem(FontTable.readTable(
                        new TtfLookupTableList(((offset & 0xffffffffL) + (ruleSetOffset & 0xffff) & 0xffffffffL)), v));
            }
        }
    }
}

/*
 * Parses a class-based context substitution subtable, which the loader builds for format 2 under
 * length 5. It reads the coverage and class-definition offsets, then the rule sets through
 * RuleTableList.loadRuleTables. Only after that are the coverage and class-definition tables
 * loaded relative to this subtable's offset.
 */
package com.belvovio.signature.internal.font2;

public class LookupTable extends ShapeContext {
    private CoverageTable coverage;
    private TtfClassDefTable classDef;
    private com.belvovio.signature.internal.collections.Generic.GenericList<RuleTableList<ContextRuleTable>> ruleSets;

    public LookupTable(long offset, int index) {
        super(offset, index);
    }

    public final CoverageTable getCoverage() {
        return coverage;
    }

    public final TtfClassDefTable getClassDef() {
        return classDef;
    }

    /**
     * ruleSets is null until parse has run; index selects one rule set in the order loadRuleTables
     * returned them.
     */
    public final RuleTableList<ContextRuleTable> getRuleSet(int index) {
        return ruleSets.get_Item(index);
    }

    public String getDescription() {
        return "Context substitution Format2";
    }

    @Override
    public void parse(OpenTypeReader reader) {
        if (reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL)) {
            reader.seek((this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL);
        }

        int coverageOffset = reader.readUInt16() & 0xFFFF;
        int classDefOffset = reader.readUInt16() & 0xFFFF;

        ruleSets = RuleTableList.loadRuleTables(ContextRuleTable.class, offset & 0xFFFFFFFFL, reader, true);

        coverage = loadTable(new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset), reader);
        classDef = loadTable(new TtfClassDefTable(offset & 0xFFFFFFFFL, classDefOffset), reader);
    }
}

/*
 * Holds the rule tables of one rule set, each created by reflection from the class passed in.
 * parse reads an array of offsets at this set's offset and loads one rule table per offset,
 * relative to this set. loadRuleTables reads an array of rule set offsets from the reader's
 * current position and builds one list per offset through readTable. It can keep a null for a zero
 * offset.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.runtime.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.SystemArray;

public class RuleTableList<RuleTableType extends RuleTable> extends FontTable {
    /**
     * getConstructor finds only a public no-argument constructor, and any reflection failure is
     * rethrown as a RuntimeException.
     */
    private Class<RuleTableType> ruleTableType;
    private GenericList<RuleTableType> ruleTables = new GenericList<RuleTableType>();

    public RuleTableList(Class<RuleTableType> type, long offset, long size) {
        super(offset, size);
        ruleTableType = type;
    }

    /**
     * Fills a new array that is typed from ruleTableType and sized to the number of loaded tables.
     */
    public final RuleTableType[] toRuleTableArray() {
        return ruleTables.toArray(createRuleTableArray());
    }

    private RuleTableType[] createRuleTableArray() {
        return (RuleTableType[]) SystemArray.unwrap(SystemArray.newArray(
                TypeHelper.getComponentType(ruleTableType),
                ruleTables.size()));
    }

    @Override
    public void parse(GlyphReader reader) {
        reader.seek(offset & 0xffffffffL);
        GenericList<Integer> ruleTableOffsets = readLongArray(reader);
        for (int i = 0; i < ruleTableOffsets.size(); i++) {
            RuleTableType ruleTable = createRuleTable();
            // Offsets are masked to 16 bits and added to this set's offset by loadTable. For
            // example, a set at 0x300 with entry 0x0A places the rule table at 0x30A.
            ruleTable.loadTable(this.offset & 0xffffffffL, (ruleTableOffsets.get_Item(i).intValue() & 0xffff), reader);
            ruleTables.addItem(ruleTable);
        }
    }

    private RuleTableType createRuleTable() {
        try {
            return ruleTableType.getConstructor().newInstance();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each list is constructed with parentTableOffset and its 16-bit offset and is then passed
     * through readTable.
     */
    public static <RuleTableType extends RuleTable> GenericList<RuleTableList<RuleTableType>> loadRuleTables(Class<RuleTableType> type, long parentTableOffset, GlyphReader reader, boolean allowNullValues) {
        GenericList<RuleTableList<RuleTableType>> ruleTableList = new GenericList<RuleTableList<RuleTableType>>();
        GenericList<Integer> ruleSetOffsets = readLongArray(reader);
        for (int i = 0; i < ruleSetOffsets.size(); i++) {
            int ruleSetOffset = ruleSetOffsets.get_Item(i);
            if (allowNullValues) {
                // A null entry keeps list positions matching the offsets array. Without
                // allowNullValues, a zero offset is passed on like any other.
                if ((ruleSetOffset & 0xffff) == 0) {
                    ruleTableList.addItem(null);
                } else {
                    ruleTableList.addItem(readTable(new RuleTableList<RuleTableType>(type, parentTableOffset, ruleSetOffset & 0xffff), reader));
                }
            } else {
                ruleTableList.addItem(readTable(new RuleTableList<RuleTableType>(type, parentTableOffset, ruleSetOffset & 0xffff), reader));
            }
        }

        return ruleTableList;
    }
}

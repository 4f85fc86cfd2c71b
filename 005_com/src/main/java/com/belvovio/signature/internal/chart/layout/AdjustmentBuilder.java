/*
 * Builds default adjust-value entries for a transition state from its transition type and, for
 * some types, from a record of type 327 in the source container's anchor record table. A fresh
 * name table is attached to the state. Each entry added registers a name mapped to its 1-based
 * position and stores a TimeOffset that pairs the name with a "val N" string. The collected
 * entries replace the state's effects array at the end, so types without a matching case leave it
 * empty.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.chart.layout.shapes.internal.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class AdjustmentBuilder
{
    /**
     * Takes the transition state from the context's target and rebuilds its lookup and effects on
     * every call, so entries from an earlier call are replaced, not merged.
     */
    static void buildAdjustments(TextRunContext context)
    {
        ShapeGroupContainer2 shapegroup = context.getSource().getContainer();
        TransitionState holder = context.getTarget().stateHolder.getTransitionState();
        // The table is replaced before the name below is chosen, so the size check there sees only
        // this new table.
        holder.nameLookup = new Dictionary2<String, Integer>();
        Dictionary2<String, Integer> nameTable = holder.nameLookup;
        GenericList<TimeOffset> effects = new GenericList<TimeOffset>();

        // The record is optional: most cases test it for null before reading it, and types 9 and
        // 39 do not use it at all.
        FlaggedLongRecord record = TypeHelper.castTo(shapegroup.getAnchor().getRecordTable().findByType(327), FlaggedLongRecord.class);
        // With an empty table the name is "adj"; with two entries it would be "adj3", the size
        // plus one.
        String name = nameTable.size() != 0 ? StringUtils.format("adj{0}", nameTable.size() + 1) : "adj";

        switch (holder.getTransitionType())
        {
            case 17:
                // Masking keeps the low 32 bits, so the value is compared as an unsigned number; a
                // missing record or any other value adds nothing.
                if (record != null && (record.getValue() & 0xffffffffL) == 0x220d)
                {
                    // The first entry added to an empty table maps to 1.
                    nameTable.set_Item(name, nameTable.size() + 1);
                    effects.addItem(new TimeOffset(name, "val 40356"));
                }

                break;

            case 9:
                nameTable.set_Item(name, nameTable.size() + 1);
                effects.addItem(new TimeOffset(name, "val 10800000"));
                break;

            case 20:
                if (record != null && (record.getValue() & 0xffffffffL) == 0x1c20L)
                {
                    nameTable.set_Item(name, nameTable.size() + 1);
                    effects.addItem(new TimeOffset(name, "val 33333"));
                }

                break;

            case 23:
                // Type 23 adds two entries only when no record exists and numbers both, giving
                // adj1 then adj2 from an empty table, since the size grows after the first insert.
                if (record == null)
                {
                    name = StringUtils.format("adj{0}", nameTable.size() + 1);
                    nameTable.set_Item(name, nameTable.size() + 1);
                    effects.addItem(new TimeOffset(name, "val 6500"));
                    name = StringUtils.format("adj{0}", nameTable.size() + 1);
                    nameTable.set_Item(name, nameTable.size() + 1);
                    effects.addItem(new TimeOffset(name, "val 0"));
                }

                break;

            case 21:
                if (record == null)
                {
                    name = StringUtils.format("adj{0}", nameTable.size() + 1);
                    nameTable.set_Item(name, nameTable.size() + 1);
                    effects.addItem(new TimeOffset(name, "val 13005"));
                    name = StringUtils.format("adj{0}", nameTable.size() + 1);
                    nameTable.set_Item(name, nameTable.size() + 1);
                    effects.addItem(new TimeOffset(name, "val 0"));
                }

                break;

            case 26:
                if (record != null && (record.getValue() & 0xffffffffL) == 5665L)
                {
                    nameTable.set_Item(name, nameTable.size() + 1);
                    effects.addItem(new TimeOffset(name, "val 26227"));
                }

                break;

            case 28:
                if (record != null && (record.getValue() & 0xffffffffL) == 16518L)
                {
                    nameTable.set_Item(name, nameTable.size() + 1);
                    effects.addItem(new TimeOffset(name, "val 76472"));
                }

                break;

            case 37:
                // Type 37 has three outcomes: a matching record value adds 32056, any other record
                // value adds nothing, and no record adds the 55556 default.
                if (record != null)
                {
                    if ((record.getValue() & 0xffffffffL) == 0x1b0cL)
                    {
                        nameTable.set_Item(name, nameTable.size() + 1);
                        effects.addItem(new TimeOffset(name, "val 32056"));
                    }

                    break;
                }

                nameTable.set_Item(name, nameTable.size() + 1);
                effects.addItem(new TimeOffset(name, "val 55556"));
                break;

            case 39:
                nameTable.set_Item(name, nameTable.size() + 1);
                effects.addItem(new TimeOffset(name, "val 44444"));
                break;

            default:
                break;
        }

        // When no case adds anything, the state gets a zero-length array rather than null.
        holder.effects = effects.toArray(new TimeOffset[0]);
    }
}

/*
 * Ordered list of records owned by a parent object; adding a record points the record back at this
 * list. Two tree walks dispatch on each record's kind: writeRecords converts formulas between text
 * and bytes through a RecordConverter, and applyTransform rewrites formula bytes. Both walks
 * descend into range and group children.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.runtime.system.collections.ListHelper;
import java.util.Iterator;

class RecordList extends Collection2 {
    Object owner;

    RecordList(Object owner) {
        this.owner = owner;
    }

    public Record getRecordAt(int index) {
        return (Record)this.InnerList.get(index);
    }

    void writeRecords(RecordConverter converter) {
        // The outer loop runs once: the inner loop visits every record, then the method returns.
        Iterator iterator = this.iterator();

        while(true) {
            while(iterator.hasNext()) {
                Record record = (Record)iterator.next();
                switch(record.getType()) {
                    // Kinds other than 1, 2, 8 and 11 are skipped.
                    case 1:
                        converter.convertCell((CellStyle2)record);
                        break;
                    case 2:
                        ChartRecord chart = (ChartRecord)record;
                        // The chart's tabColor serves as the tab id that picks the sheet index for
                        // both cells; convertValue ignores null cells.
                        converter.convertValue(chart.tabColor, chart.startCell);
                        converter.convertValue(chart.tabColor, chart.endCell);
                        break;
                    case 8:
                        RangeRecord4 range = (RangeRecord4)record;
                        // Reads the field rather than getChildren, so child lists are not created
                        // here, and empty ones are not walked.
                        if (range.children != null && range.children.getCount() > 0) {
                            range.children.writeRecords(converter);
                        }
                        break;
                    case 11:
                        GroupRecord group = (GroupRecord)record;
                        if (group.children != null && group.children.getCount() > 0) {
                            group.children.writeRecords(converter);
                        }
                }
            }

            return;
        }
    }

    public int addRecord(Record record) {
        // The owner is set before the append. The return value is the new record's index, for
        // example 3 when three records were already present.
        record.owner = this;
        ListHelper.addItem(this.InnerList, record);
        return this.InnerList.size() - 1;
    }

    void applyTransform(FormulaUpdater updater, UpdateOptions options) {
        Iterator iterator = this.iterator();

        while(true) {
            while(iterator.hasNext()) {
                Record record = (Record)iterator.next();
                switch(record.getType()) {
                    case 1:
                        CellStyle2 style = (CellStyle2)record;
                        // Null bytes are left alone, so text-only formulas are not touched by this
                        // pass.
                        if (style.formulaBytes != null) {
                            if (updater != null) {
                                // A supplied updater takes precedence; without one,
                                // FormulaUpdateHelper applies the options with row and column 0.
                                style.formulaBytes = updater.update(style.formulaBytes, -1);
                            } else {
                                style.formulaBytes = FormulaUpdateHelper.update(style.formulaBytes, -1, 0, 0, false, options);
                            }
                        }
                        break;
                    case 2:
                        ChartRecord chart = (ChartRecord)record;
                        // The end cell is updated before the start cell, each only when the cell
                        // and its bytes exist.
                        if (chart.endCell != null && chart.endCell.formulaBytes != null) {
                            if (updater != null) {
                                chart.endCell.formulaBytes = updater.update(chart.endCell.formulaBytes, -1);
                            } else {
                                chart.endCell.formulaBytes = FormulaUpdateHelper.update(chart.endCell.formulaBytes, -1, 0, 0, false, options);
                            }
                        }

                        if (chart.startCell != null && chart.startCell.formulaBytes != null) {
                            if (updater != null) {
                                chart.startCell.formulaBytes = updater.update(chart.startCell.formulaBytes, -1);
                            } else {
                                chart.startCell.formulaBytes = FormulaUpdateHelper.update(chart.startCell.formulaBytes, -1, 0, 0, false, options);
                            }
                        }
                        break;
                    case 8:
                        RangeRecord4 range = (RangeRecord4)record;
                        // Unlike writeRecords, empty child lists are still walked; only null ones
                        // are skipped.
                        if (range.children != null) {
                            range.children.applyTransform(updater, options);
                        }
                        break;
                    case 11:
                        GroupRecord group = (GroupRecord)record;
                        if (group.children != null) {
                            group.children.applyTransform(updater, options);
                        }
                }
            }

            return;
        }
    }

    @Override
    public Object get(int index) {
        // Overrides the untyped accessor to return the same Record as getRecordAt.
        return this.getRecordAt(index);
    }
}

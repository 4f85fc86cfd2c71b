/*
 * Aggregates one column of a table over the records that pass a criteria range. arguments[0] is
 * the table under a header row. arguments[1] picks the column by 1-based number or by header text.
 * arguments[2] is a criteria range whose header row names table columns and whose lower rows hold
 * conditions. evaluate turns each condition row into ValueComparer arrays per table column, and a
 * record passes when all comparers of at least one condition row accept it. Passing values feed an
 * accumulator chosen by the function code, or their rows feed a ResultCollector when collectRows
 * is set.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;

// Aggregates one field of a table over the records that satisfy a criteria range.
abstract class ConditionalAggregate {

    /**
     * A kind-0 operand from either reference conversion is returned unchanged. ErrorValue.INVALID
     * comes back when an argument is not an area, when the table or criteria range has fewer than
     * two rows, or when the field resolves to no column. Otherwise the result comes from the
     * accumulator, except that a kind-0 operand returned by accumulate ends the scan and is
     * returned at once.
     */
    public static FormulaOperand evaluate(int code, FormulaOperand[] arguments, EvaluationContext group) {
        FormulaOperand region = RangeHelpers.toReference(arguments[0], group);
        // Only kind 9 goes further, and the cast below reads it as an AreaRefValue.
        if (region.getKind() == 0) {
            return region;
        } else if (region.getKind() != 9) {
            return ErrorValue.INVALID;
        }
        final AreaBounds database = ((AreaRefValue) region).getArea();
        // The header takes one row, so at least one record row is required.
        if (database.getRowCount() < 2) {
            return ErrorValue.INVALID;
        }
        // header text of every table column
        final String[] strings = new String[database.getColumnCount()];
        // Columns whose header cell yields no text keep the empty string.
        com.belvovio.signature.internal.cells.engine.formula.util.common.ArrayHelper.fill(strings, 0, strings.length, "");
        // The cursor covers just the header row, and getColumn() is used directly as an index into
        // strings.
        RangeCursor headerCursor = (new AreaRefValue(64, database.subArea(database.getFirstRow(), database.getFirstColumn(), database.getFirstRow(), database.getLastColumn()))).openCursor(group, false);
        headerCursor.reset();
        while (headerCursor.moveNext()) {
            TextOperand text = headerCursor.getCurrent().toText(group);
            if (text != null) {
                strings[headerCursor.getColumn()] = text.getText();
            }
        }
        headerCursor.close(true);
        // fieldIndex stays -1 when the field argument is blank or its text matches no header,
        // which leads to ErrorValue.INVALID at the end of evaluate.
        int fieldIndex = -1;
        final FormulaOperand field = arguments[1].resolve(group);
        if (field.getKind() == 3) {
            // The int cast truncates before 1 is subtracted. So 3 gives index 2, 2.7 gives (int)
            // 2.7 = 2 and index 1, and 0 gives -1, which the range check below rejects.
            fieldIndex = (int) ((NumberOperand) field).getValue() - 1;
        } else if (field != ValueConstants.EMPTY) {
            TextOperand fieldText = field.toText(group);
            if (fieldText != null) {
                final String fieldName = fieldText.getText();
                int col = 0;
                while (col < strings.length) {
                    // The loop breaks at the first match, so with repeated headers the leftmost
                    // one wins.
                    if (com.belvovio.signature.internal.cells.engine.formula.util.common.TextHelper.textEquals(strings[col], fieldName)) {
                        fieldIndex = col;
                        break;
                    }
                    ++col;
                }
            }
        }
        // A number larger than the column count also fails here: 6 on a 5-column table gives index
        // 5, which is not below 5.
        if (fieldIndex >= 0 && fieldIndex < strings.length) {
            // The criteria argument passes the same kind checks as the table.
            final FormulaOperand criteria = RangeHelpers.toReference(arguments[2], group);
            if (criteria.getKind() == 0) {
                return criteria;
            } else if (criteria.getKind() != 9) {
                return ErrorValue.INVALID;
            } else {
                final AreaBounds criteriaArea = ((AreaRefValue) criteria).getArea();
                // Besides its header row, the criteria range needs at least one condition row.
                if (criteriaArea.getRowCount() < 2) {
                    return ErrorValue.INVALID;
                } else {
                    // This cursor reads the criteria header row only.
                    final RangeCursor criteriaHeader = (new AreaRefValue(64, criteriaArea.subArea(criteriaArea.getFirstRow(), criteriaArea.getFirstColumn(), criteriaArea.getFirstRow(), criteriaArea.getLastColumn()))).openCursor(group, false);
                    // table column named by each criteria column, -1 when it names none
                    final int[] criteriaFields = new int[criteriaArea.getColumnCount()];
                    // fieldCriteriaCounts[j] counts the criteria columns whose header names table
                    // column j, and it sizes that column's comparer array in every condition row.
                    // So two criteria columns both headed like table column j give two comparers,
                    // and both must accept a value.
                    int[] fieldCriteriaCounts = new int[strings.length];
                    com.belvovio.signature.internal.cells.engine.formula.util.common.ArrayHelper.fill(criteriaFields, 0, criteriaFields.length, -1);
                    criteriaHeader.reset();
                    while (criteriaHeader.moveNext()) {
                        TextOperand headerText = criteriaHeader.getCurrent().toText(group);
                        // Blank header text names no table column, so that criteria column keeps
                        // -1 and its cells are read as flags below.
                        if (headerText != null && !headerText.getText().equals("")) {
                            for (int j = 0; j < strings.length; ++j) {
                                if (com.belvovio.signature.internal.cells.engine.formula.util.common.TextHelper.textEquals(headerText.getText(), strings[j])) {
                                    // Each criteria column maps to the first table column whose
                                    // header matches.
                                    criteriaFields[criteriaHeader.getColumn()] = j;
                                    ++fieldCriteriaCounts[j];
                                    break;
                                }
                            }
                        }
                    }
                    criteriaHeader.close(true);
                    // This cursor covers only the condition rows, and getRow() indexes activeRows
                    // and rowCriteria directly.
                    RangeCursor criteriaCursor = (new AreaRefValue(64, criteriaArea.subArea(criteriaArea.getFirstRow() + 1, criteriaArea.getFirstColumn(), criteriaArea.getLastRow(), criteriaArea.getLastColumn()))).openCursor(group, false);
                    criteriaCursor.reset();
                    // At this stage activeRows marks the condition rows that no flag cell has
                    // disabled. During the record scan it is reset and reused for each record.
                    final boolean[] activeRows = new boolean[criteriaCursor.getRowCount()];
                    com.belvovio.signature.internal.cells.engine.formula.util.common.ArrayHelper.fill(activeRows, 0, activeRows.length, true);
                    // per criteria row: the comparers of every table column
                    ArrayList<Object> rowCriteria = new ArrayList<Object>(activeRows.length);
                    // One null slot per condition row lets set(row, ...) address any row as the
                    // cursor reaches it. A slot left null means the row has no conditions or was
                    // disabled.
                    for (int k = 0; k < activeRows.length; ++k) {
                        rowCriteria.add(null);
                    }
                    // rowComparers holds the current condition row's arrays, indexed by table
                    // column, and is null while that row is disabled.
                    ValueComparer[][] rowComparers = null;
                    // filled[target] is the next free slot in the current row's array for that
                    // column. It is reset whenever a fresh array is allocated.
                    final int[] filled = new int[strings.length];
                    int row = -1;
                    // Both start at the field column and widen to every table column that gains a
                    // comparer. So firstField..lastField spans all columns a record must be tested
                    // on.
                    int lastField = fieldIndex;
                    int firstField = fieldIndex;
                    while (criteriaCursor.moveNext()) {
                        // A row change first drops the previous row to null if none of its cells
                        // produced a comparer, then opens a fresh per-column array for the new
                        // row.
                        if (criteriaCursor.getRow() != row) {
                            if (rowComparers != null && allEmpty(rowComparers)) {
                                rowCriteria.set(row, null);
                            }
                            row = criteriaCursor.getRow();
                            rowComparers = new ValueComparer[strings.length][];
                            rowCriteria.set(row, rowComparers);
                        }
                        // A criteria column that names no table column acts as a flag. A true bool
                        // keeps the row, while false or a null bool disables the whole row and
                        // discards its comparers.
                        if (criteriaFields[criteriaCursor.getColumn()] < 0) {
                            BoolOperand flag = criteriaCursor.getCurrent().resolve(group).toBool(group);
                            if (flag != null && flag.getValue()) {
                                continue;
                            }
                            activeRows[row] = false;
                            rowComparers = null;
                            rowCriteria.set(row, null);
                        } else {
                            // Cells after a disabling flag in the same row find rowComparers null
                            // and are ignored.
                            if (rowComparers != null) {
                                final int target = criteriaFields[criteriaCursor.getColumn()];
                                ValueComparer[] comparers = rowComparers[target];
                                if (comparers == null) {
                                    // The array is sized by fieldCriteriaCounts so that every
                                    // criteria column naming this table column has a slot.
                                    comparers = new ValueComparer[fieldCriteriaCounts[target]];
                                    rowComparers[target] = comparers;
                                    filled[target] = 0;
                                }
                                // A cell that yields no comparer adds nothing and leaves a null
                                // slot at the end of the array, which is cut off later.
                                final ValueComparer comparer = RangeHelpers.toComparer(criteriaCursor.getCurrent(), group, false);
                                if (comparer != null) {
                                    comparers[filled[target]++] = comparer;
                                    if (target < firstField) {
                                        firstField = target;
                                    } else if (target > lastField) {
                                        lastField = target;
                                    }
                                }
                            }
                            continue;
                        }
                    }
                    criteriaCursor.close(true);
                    // The loop only checks a row when the next one begins, so the last row is
                    // checked here.
                    if (rowComparers != null && allEmpty(rowComparers)) {
                        rowCriteria.set(row, null);
                    }
                    // noActiveRows stays true only when every condition row was disabled. An
                    // active row with a null slot has no conditions and so accepts every record;
                    // rowCriteria is then set to null to choose the unfiltered path. Example: rows
                    // [active with comparers, disabled, active and empty] end with rowCriteria
                    // null and activeRowCount 1.
                    boolean noActiveRows = true;
                    int activeRowCount = 0;
                    for (int k = 0; k < activeRows.length; ++k) {
                        if (activeRows[k]) {
                            noActiveRows = false;
                            if (rowCriteria.get(k) == null) {
                                rowCriteria = null;
                                break;
                            }
                            ++activeRowCount;
                        }
                    }
                    // Records start one row below the header.
                    AreaBounds dataArea = database.withBounds(database.getFirstRow() + 1, database.getFirstColumn(), database.getLastRow(), database.getLastColumn());
                    ResultCollector collector = null;
                    NodeFactory aggregator = null;
                    // With collectRows, the ResultCollector serves as both the row collector and
                    // the aggregator, so getResult comes from it.
                    final boolean collectRows = group.options.collectRows;
                    if (collectRows) {
                        final ResultCollector rowCollector = new ResultCollector();
                        collector = rowCollector;
                        aggregator = rowCollector;
                    } else {
                        // The capacity is the record count capped at 100: 250 records give 100 and
                        // 7 give 7. An unlisted code gives a null aggregator.
                        aggregator = createAccumulator(code, Math.min(dataArea.getRowCount(), 100));
                    }
                    // With every condition row disabled nothing can pass, so the accumulator's
                    // starting result is returned, or EMPTY when the code has no accumulator.
                    if (noActiveRows) {
                        if (aggregator == null) {
                            return ValueConstants.EMPTY;
                        }
                        return aggregator.getResult();
                    }
                    if (rowCriteria == null) {
                        // an active criteria row without conditions accepts every record
                        final int column = dataArea.getFirstColumn() + fieldIndex;
                        final AreaBounds fieldArea = dataArea.withBounds(dataArea.getFirstRow(), column, dataArea.getLastRow(), column);
                        final RangeCursor fieldCursor = (new AreaRefValue(64, fieldArea)).openCursor(group, false);
                        fieldCursor.reset();
                        while (fieldCursor.moveNext()) {
                            if (collectRows) {
                                // In collect mode only the record's row is kept, and the cell
                                // value is not read.
                                collector.addRow(fieldCursor.getRow());
                            } else {
                                final FormulaOperand result = aggregator.accumulate(fieldCursor.getCurrent(), group, true);
                                // A null result or any kind other than 0 continues the scan. A
                                // kind-0 result ends it and becomes the function's result.
                                if (result == null || result.getKind() != 0) {
                                    continue;
                                }
                                fieldCursor.close(true);
                                return result;
                            }
                        }
                        fieldCursor.close(true);
                        return aggregator.getResult();
                    } else {
                        // Disabled rows are removed so the list holds only rows with conditions.
                        // From here on, list positions differ from condition row numbers, and
                        // activeRows is read only by list position.
                        if (activeRowCount < activeRows.length) {
                            final ArrayList<Object> activeCriteria = new ArrayList<Object>(activeRowCount);
                            for (int k = 0; k < activeRows.length; ++k) {
                                if (activeRows[k] && rowCriteria.get(k) != null) {
                                    activeCriteria.add(rowCriteria.get(k));
                                }
                            }
                            rowCriteria = activeCriteria;
                        }
                        boolean trim = false;
                        if (firstField > dataArea.getFirstColumn() || lastField < dataArea.getLastColumn()) {
                            trim = true;
                        }
                        // When narrowing applies, every column index is re-based to firstField.
                        // Example: a table over columns B..F with field index 3 and criteria on
                        // index 1 gives firstField 1 and lastField 3. The result is a three-column
                        // area C..E, with fieldIndex 2 and lastField 2.
                        if (trim) {
                            // narrow the table to the columns that carry criteria
                            fieldIndex -= firstField;
                            dataArea = dataArea.withBounds(dataArea.getFirstRow(), dataArea.getFirstColumn() + firstField, dataArea.getLastRow(), dataArea.getFirstColumn() + lastField);
                            final int width = lastField - firstField + 1;
                            for (int k = 0; k < rowCriteria.size(); ++k) {
                                final ValueComparer[][] source = (ValueComparer[][]) rowCriteria.get(k);
                                final ValueComparer[][] trimmed = new ValueComparer[width][];
                                for (int col = firstField; col <= lastField; ++col) {
                                    ValueComparer[] comparers = source[col];
                                    // Comparer arrays are filled from index 0, so the first null
                                    // marks the start of unused slots and the array is cut there.
                                    // Arrays whose first slot is null hold no comparer and stay
                                    // null in the trimmed row.
                                    if (comparers != null && comparers[0] != null) {
                                        if (comparers.length > 1) {
                                            for (int n = 1; n < comparers.length; ++n) {
                                                if (comparers[n] == null) {
                                                    final ValueComparer[] shortened = new ValueComparer[n];
                                                    System.arraycopy(comparers, 0, shortened, 0, n);
                                                    comparers = shortened;
                                                    break;
                                                }
                                            }
                                        }
                                        trimmed[col - firstField] = comparers;
                                    }
                                }
                                rowCriteria.set(k, trimmed);
                            }
                            // The counts are shifted to match the narrowed columns.
                            final int[] counts = new int[width];
                            System.arraycopy(fieldCriteriaCounts, firstField, counts, 0, width);
                            fieldCriteriaCounts = counts;
                            lastField -= firstField;
                            firstField = 0;
                        } else {
                            // Without narrowing, the same clean-up is done in place. Columns
                            // without comparers are set to null, so later checks only need to test
                            // for null.
                            for (int k = 0; k < rowCriteria.size(); ++k) {
                                final ValueComparer[][] fields = (ValueComparer[][]) rowCriteria.get(k);
                                for (int col = firstField; col <= lastField; ++col) {
                                    ValueComparer[] comparers = fields[col];
                                    if (comparers != null && comparers[0] != null) {
                                        if (comparers.length > 1) {
                                            for (int n = 1; n < comparers.length; ++n) {
                                                if (comparers[n] == null) {
                                                    final ValueComparer[] shortened = new ValueComparer[n];
                                                    System.arraycopy(comparers, 0, shortened, 0, n);
                                                    fields[col] = shortened;
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        fields[col] = null;
                                    }
                                }
                            }
                        }
                        final RangeCursor dataCursor = (new AreaRefValue(64, dataArea)).openCursor(group, false);
                        dataCursor.reset();
                        // A table whose cursor yields no cell gives the accumulator's starting
                        // result.
                        if (!dataCursor.moveNext()) {
                            dataCursor.close(true);
                            return aggregator.getResult();
                        }
                        // firstField equals lastField only when every comparer sits in the field
                        // column. matchesAny tests each cell the cursor yields against column 0 of
                        // each condition row, and admits the cell when one row's comparers all
                        // accept it.
                        if (firstField == lastField) {
                            do {
                                if (matchesAny(rowCriteria, dataCursor.getCurrent(), group)) {
                                    if (collectRows) {
                                        collector.addRow(dataCursor.getRow());
                                    } else {
                                        final FormulaOperand result = aggregator.accumulate(dataCursor.getCurrent(), group, true);
                                        if (result == null || result.getKind() != 0) {
                                            // In a do-while, continue jumps to the moveNext()
                                            // condition, so the scan goes on.
                                            continue;
                                        }
                                        dataCursor.close(true);
                                        return result;
                                    }
                                }
                            } while (dataCursor.moveNext());
                            dataCursor.close(true);
                            return aggregator.getResult();
                        }
                        // usedColumns counts the first and last columns, plus every inner column
                        // that carries a comparer in any condition row.
                        int usedColumns = 2;
                        for (int col = dataArea.getColumnCount() - 2; col > 0; --col) {
                            for (int k = 0; k < rowCriteria.size(); ++k) {
                                if (((ValueComparer[][]) rowCriteria.get(k))[col] != null) {
                                    ++usedColumns;
                                    break;
                                }
                            }
                        }
                        // Shift binds tighter than >, so this tests 2 * usedColumns > column
                        // count. Example: 5 columns with comparers on inner column 2 give
                        // usedColumns 3, and 6 > 5 selects this branch if the cursor is a
                        // ScanIterator. Otherwise each record is read by position with getCell
                        // below.
                        if (usedColumns << 1 > dataArea.getColumnCount() && dataCursor instanceof ScanIterator) {
                            // walk the stored cells; skipped cells count as blank
                            int currentRow = -1;
                            // nextColumn is the first column of the current record not yet tested.
                            // A gap between it and the cursor's column means the cells in between
                            // are blank.
                            int nextColumn = 0;
                            final int columnCount = dataArea.getColumnCount();
                            boolean matching = false;
                            // value stays null until the field column's cell is reached, so a
                            // record whose field cell is never yielded is not aggregated.
                            FormulaOperand value = null;
                            int valueRow = -1;
                            do {
                                if (dataCursor.getRow() != currentRow) {
                                    // A new row finishes the previous record. If that record is
                                    // still passing and has a field value, its trailing blank
                                    // columns are tested before it is aggregated or collected. A
                                    // single trailing column is tested with EMPTY only when it
                                    // carries comparers.
                                    if (matching && value != null) {
                                        if (nextColumn < columnCount) {
                                            if (columnCount == nextColumn + 1) {
                                                if (fieldCriteriaCounts[nextColumn] > 0) {
                                                    matching = countMatches(rowCriteria, ValueConstants.EMPTY, nextColumn, activeRows) > 0;
                                                }
                                            } else {
                                                matching = countMatchesRange(rowCriteria, nextColumn, columnCount, activeRows) > 0;
                                            }
                                        }
                                        if (matching) {
                                            if (collectRows) {
                                                if (valueRow != -1) {
                                                    collector.addRow(valueRow);
                                                }
                                            } else {
                                                final FormulaOperand result = aggregator.accumulate(value, group, true);
                                                if (result != null && result.getKind() == 0) {
                                                    dataCursor.close(true);
                                                    return result;
                                                }
                                            }
                                        }
                                    }
                                    currentRow = dataCursor.getRow();
                                    nextColumn = 0;
                                    value = null;
                                    valueRow = -1;
                                    // Every condition row is in force again for the new record.
                                    activeRows[0] = true;
                                    if (activeRows.length > 1) {
                                        com.belvovio.signature.internal.cells.engine.formula.util.common.ArrayHelper.fill(activeRows, 1, activeRows.length, true);
                                    }
                                    matching = true;
                                }
                                final int column = dataCursor.getColumn();
                                // Example: nextColumn 1 and column 4 mean columns 1..3 were blank,
                                // and they are tested by countMatchesRange(list, 1, 4, ...). A gap
                                // of one column uses countMatches with EMPTY instead.
                                if (column > nextColumn) {
                                    if (column == nextColumn + 1) {
                                        if (fieldCriteriaCounts[nextColumn] > 0) {
                                            matching = countMatches(rowCriteria, ValueConstants.EMPTY, nextColumn, activeRows) > 0;
                                        }
                                    } else {
                                        matching = countMatchesRange(rowCriteria, nextColumn, column, activeRows) > 0;
                                    }
                                }
                                nextColumn = column + 1;
                                // countMatches only switches rows off, so the returned count never
                                // rises within a record. matching becomes false once no condition
                                // row is left.
                                if (matching) {
                                    if (column == fieldIndex) {
                                        // The resolved field value is kept and aggregated only
                                        // after the record's remaining columns pass.
                                        value = dataCursor.getCurrent().resolve(group);
                                        valueRow = dataCursor.getRow();
                                        matching = countMatches(rowCriteria, value, column, activeRows) > 0;
                                    } else if (column > fieldIndex && value == ValueConstants.EMPTY) {
                                        matching = false;
                                    } else if (fieldCriteriaCounts[column] > 0) {
                                        matching = countMatches(rowCriteria, dataCursor.getCurrent().resolve(group), column, activeRows) > 0;
                                    }
                                }
                            } while (matching ? dataCursor.moveNext() : dataCursor.moveTo(currentRow + 1, 0));
                            // The last record has no following row to trigger its finish, so the
                            // same steps are repeated here.
                            if (matching && value != null) {
                                if (nextColumn < columnCount) {
                                    if (columnCount == nextColumn + 1) {
                                        if (fieldCriteriaCounts[nextColumn] > 0) {
                                            matching = countMatches(rowCriteria, ValueConstants.EMPTY, nextColumn, activeRows) > 0;
                                        }
                                    } else {
                                        matching = countMatchesRange(rowCriteria, nextColumn, columnCount, activeRows) > 0;
                                    }
                                }
                                if (matching) {
                                    if (collectRows) {
                                        if (valueRow != -1) {
                                            collector.addRow(valueRow);
                                        }
                                    } else {
                                        final FormulaOperand result = aggregator.accumulate(value, group, true);
                                        if (result != null && result.getKind() == 0) {
                                            dataCursor.close(true);
                                            return result;
                                        }
                                    }
                                }
                            }
                            return aggregator.getResult();
                        } else {
                            // When lastField is the field column, it is moved to the rightmost
                            // column that carries any comparer, found by scanning leftward from
                            // the last table column.
                            if (lastField == fieldIndex) {
                                boolean found = false;
                                int col = dataArea.getColumnCount() - 1;
                                while (col > -1) {
                                    for (int k = 0; k < rowCriteria.size(); ++k) {
                                        if (((ValueComparer[][]) rowCriteria.get(k))[col] != null) {
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (found) {
                                        lastField = col;
                                        break;
                                    }
                                    --col;
                                }
                            }
                            // Columns past fieldLimit carry no comparers and are never read.
                            final int fieldLimit = lastField + 1;
                            final int rowCount = dataArea.getRowCount();
                            for (int dataRow = 0; dataRow < rowCount; ++dataRow) {
                                // Every condition row is in force again for each record.
                                activeRows[0] = true;
                                if (activeRows.length > 1) {
                                    com.belvovio.signature.internal.cells.engine.formula.util.common.ArrayHelper.fill(activeRows, 1, activeRows.length, true);
                                }
                                boolean rowMatches = true;
                                FormulaOperand value = ValueConstants.EMPTY;
                                int valueRow = -1;
                                for (int col = 0; col < fieldLimit; ++col) {
                                    if (fieldCriteriaCounts[col] > 0) {
                                        // The field cell is read here only when its column has
                                        // comparers, and a blank field value fails at once.
                                        if (col == fieldIndex) {
                                            valueRow = dataRow;
                                            value = dataCursor.getCell(dataRow, col).resolve(group);
                                            if (value == ValueConstants.EMPTY || countMatches(rowCriteria, value, col, activeRows) < 1) {
                                                rowMatches = false;
                                                break;
                                            }
                                        } else if (countMatches(rowCriteria, dataCursor.getCell(dataRow, col).resolve(group), col, activeRows) < 1) {
                                            rowMatches = false;
                                            break;
                                        }
                                    }
                                }
                                if (rowMatches) {
                                    // When the field column carried no comparers, its cell is read
                                    // now without resolve. A record whose field cell is EMPTY is
                                    // neither aggregated nor collected.
                                    if (value == ValueConstants.EMPTY) {
                                        valueRow = dataRow;
                                        value = dataCursor.getCell(dataRow, fieldIndex);
                                    }
                                    if (value != ValueConstants.EMPTY) {
                                        if (collectRows) {
                                            if (valueRow != -1) {
                                                collector.addRow(valueRow);
                                            }
                                        } else {
                                            final FormulaOperand result = aggregator.accumulate(value, group, true);
                                            if (result != null && result.getKind() == 0) {
                                                dataCursor.close(true);
                                                return result;
                                            }
                                        }
                                    }
                                }
                            }
                            dataCursor.close(true);
                            return aggregator.getResult();
                        }
                    }
                }
            }
        }
        // This is reached when the field argument selected no column.
        return ErrorValue.INVALID;
    }

    /**
     * Chooses the accumulator for the function code. capacity is used only for codes 45 and 195,
     * which also pass the code on, and any unlisted code gives null.
     */
    private static NodeFactory createAccumulator(final int code, final int capacity) {
        switch (code) {
            case 40: {
                return new ValueElement(false, false);
            }
            case 199: {
                return new ValueElement(true, false);
            }
            case 41: {
                return new AlgorithmElement(false);
            }
            case 45:
            case 195: {
                return new ParamElement(capacity, code, false);
            }
            case 47: {
                return new AnimLvlElement(false, false, false);
            }
            case 196: {
                return new AnimLvlElement(true, false, false);
            }
            case 43: {
                return new ContentUtils(false, false);
            }
            case 189: {
                return new FlagElement(false);
            }
            case 42: {
                return new ElementWrapper(false, false);
            }
            case 44: {
                return new OrgChartElement(false, false);
            }
            case 235: {
                return new ForEachElement();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Returns true when no column of a condition row holds a comparer. Arrays allocated for a
     * column whose cells yielded no comparer count as empty.
     */
    private static boolean allEmpty(final ValueComparer[][] fields) {
        for (int i = 0; i < fields.length; ++i) {
            final ValueComparer[] comparers = fields[i];
            if (comparers != null) {
                if (comparers[0] != null) {
                    return false;
                }
                if (comparers.length > 1) {
                    for (int j = 1; j < comparers.length; ++j) {
                        if (comparers[j] != null) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Tests one operand against column 0 of each condition row and returns true at the first row
     * whose comparers in that column all accept it. Every row in the list is expected to hold
     * comparers in column 0.
     */
    private static boolean matchesAny(final ArrayList list, final FormulaOperand formulaOperand, final EvaluationContext group) {
        final ValueComparer[] comparers = ((ValueComparer[][]) list.get(0))[0];
        if (matches(formulaOperand, comparers[0]))
        {
            if (comparers.length <= 1) {
                return true;
            }
            boolean all = true;
            for (int i = 1; i < comparers.length; ++i) {
                if (!matches(formulaOperand, comparers[i]))
                {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        if (list.size() > 1) {
            for (int j = 1; j < list.size(); ++j) {
                final ValueComparer[] rowComparers = ((ValueComparer[][]) list.get(j))[0];
                if (matches(formulaOperand, rowComparers[0])) {
                    if (rowComparers.length > 1) {
                        boolean all = true;
                        for (int k = 1; k < rowComparers.length; ++k)
                        {
                            if (!matches(formulaOperand, rowComparers[k])) {
                                all = false;
                                break;
                            }
                        }
                        if (all) {
                            return true;
                        }
                        continue;
                    }
                    else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Tests one column against every still active criteria row; rows that fail are switched off.
    private static int countMatches(final ArrayList list, final FormulaOperand formulaOperand, final int column, final boolean[] active) {
        // count rises for each active row and falls when that row is switched off, so the result
        // is the number of rows still active. Rows with no comparer for this column stay active.
        // Example: three active rows with comparers in rows 0 and 2, and a value rejected by row
        // 2, leave active [true, true, false] and return 2.
        int count = 0;
        if (active[0]) {
            ++count;
            final ValueComparer[][] fields = (ValueComparer[][]) list.get(0);
            if (fields[column] != null) {
                final ValueComparer[] comparers = fields[column];
                if (matches(formulaOperand, comparers[0])) {
                    if (comparers.length > 1) {
                        for (int i = 1; i < comparers.length; ++i)
                        {
                            if (!matches(formulaOperand, comparers[i])) {
                                active[0] = false;
                                --count;
                                break;
                            }
                        }
                    }
                }
                else {
                    active[0] = false;
                    --count;
                }
            }
        }
        // Rows 1 onward repeat the same test, so active must be at least as long as the list.
        if (list.size() > 1) {
            for (int j = 1; j < list.size(); ++j) {
                if (active[j]) {
                    ++count;
                    final ValueComparer[][] fields = (ValueComparer[][]) list.get(j);
                    if (fields[column] != null) {
                        final ValueComparer[] comparers = fields[column];
                        if (matches(formulaOperand, comparers[0])) {
                            if (comparers.length > 1) {
                                for (int k = 1; k < comparers.length; ++k)
                                {
                                    if (!matches(formulaOperand, comparers[k])) {
                                        active[j] = false;
                                        --count;
                                        break;
                                    }
                                }
                            }
                        }
                        else {
                            active[j] = false;
                            --count;
                        }
                    }
                }
            }
        }
        return count;
    }

    // Like countMatches for the blank columns from..to (exclusive).
    private static int countMatchesRange(final ArrayList list, final int from, final int to, final boolean[] active) {
        // A blank cell passes a row's column only if every comparer there accepts a blank per
        // isSpecialCriterion. The first column that fails switches the row off, and a row with no
        // comparers in from..to stays active.
        int count = 0;
        if (active[0]) {
            ++count;
            final ValueComparer[][] fields = (ValueComparer[][]) list.get(0);
            for (int i = from; i < to; ++i) {
                if (fields[i] != null) {
                    final ValueComparer[] comparers = fields[i];
                    if (!isSpecialCriterion(comparers[0])) {
                        active[0] = false;
                        --count;
                        break;
                    }
                    if (comparers.length > 1) {
                        for (int j = 1; j < comparers.length; ++j) {
                            if (!isSpecialCriterion(comparers[j])) {
                                active[0] = false;
                                --count;
                                break;
                            }
                        }
                        if (!active[0]) {
                            break;
                        }
                    }
                }
            }
        }
        if (list.size() > 1) {
            for (int k = 1; k < list.size(); ++k) {
                if (active[k]) {
                    ++count;
                    final ValueComparer[][] fields = (ValueComparer[][]) list.get(k);
                    for (int l = from; l < to; ++l) {
                        if (fields[l] != null) {
                            final ValueComparer[] comparers = fields[l];
                            if (!isSpecialCriterion(comparers[0])) {
                                active[k] = false;
                                --count;
                                break;
                            }
                            if (comparers.length > 1) {
                                for (int n = 1; n < comparers.length; ++n) {
                                    if (!isSpecialCriterion(comparers[n])) {
                                        active[k] = false;
                                        --count;
                                        break;
                                    }
                                }
                                if (!active[k]) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return count;
    }

    private static boolean matches(final FormulaOperand formulaOperand, final ValueComparer valueComparer) {
        // A blank operand passes only the comparers that accept a blank.
        if (formulaOperand == ValueConstants.EMPTY) {
            return isSpecialCriterion(valueComparer);
        }
        // A comparer of value kind 12 accepts a non-blank operand only with operator 14, and all
        // other comparers decide by test.
        if (valueComparer.getValueKind() == 12) {
            return valueComparer.getOperator() == 14;
        }
        return valueComparer.test(formulaOperand);
    }

    // Whether the comparer accepts a blank cell.
    private static boolean isSpecialCriterion(final ValueComparer valueComparer) {
        // Operator 11 accepts a blank only with value kind 12, and operator 14 accepts it with any
        // value kind but 12. Any other operator rejects a blank.
        if (valueComparer.getOperator() == 11) {
            return valueComparer.getValueKind() == 12;
        }
        return valueComparer.getOperator() == 14 && valueComparer.getValueKind() != 12;
    }
}

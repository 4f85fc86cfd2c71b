/*
 * Turns each non-empty sheet row into a ProjectValueContext whose typed properties come from the
 * row's cells, then hands all rows to the project context as one AssignmentCollection. fillRows
 * walks the rows and, for each row, matches every header name against the static columnIndex
 * keyword list. The match position picks a case that parses the cell with the ValueParser2
 * function fitting the target TypeTokens property, while task and resource cells become lookups
 * through the context. rowList is the state shared by the two steps, so fillRows must run before
 * addRowList.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.KeywordIndex;
import com.aspose.tasks.private_.collections2.ObjectList;

import java.util.Iterator;

/**
 * Each instance owns its own rowList, so a second call to process would append every row again and
 * register a second collection built from the grown list.
 */
class TableLoader extends LoaderBase {
    // Maps a column name to its position in this keyword list
    private static final com.aspose.tasks.private_.NumericConverter.KeywordIndex columnIndex = new KeywordIndex(
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}),
            ByteUtil.decode(new byte[] {}));

    /**
     * Collects one ProjectValueContext per non-empty row in table order; addRowList passes it,
     * together with the context, to the AssignmentCollection constructor.
     */
    private final com.aspose.tasks.private_.collections2.ObjectList<ProjectValueContext> rowList = new ObjectList<ProjectValueContext>();
    /**
     * The row being filled; it is replaced at the start of each non-empty row and appended to
     * rowList only after every header column has been visited.
     */
    private ProjectValueContext currentRow;

    /**
     * Passes project and table on to LoaderBase; no rows are read until process is called.
     */
    TableLoader(Project project, SheetTable table) {
        super(project, table);
    }

    @Override
    void process() {
        // Must come first: addRowList reads rowList, which stays empty until fillRows has appended
        // the rows.
        fillRows();
        addRowList();
    }

    private void addRowList() {
        // Wraps rowList and the context in a single AssignmentCollection and registers it through
        // addAssignments; a table with no non-empty rows still yields a collection, built from an
        // empty list.
        getContext().addAssignments(new AssignmentCollection(rowList, getContext()));
    }

    private void fillRows() {
        // Rows come from the table's enumerator, and that order is the order in which they land in
        // rowList.
        Iterator iterator = getTable().getRows().getEnumerator();
        while (iterator.hasNext()) {
            com.aspose.tasks.private_.collections2.ObjectList row = (com.aspose.tasks.private_.collections2.ObjectList) iterator
                    .next();

            // Rows with no cells are skipped entirely and produce no ProjectValueContext.
            if (row.size() > 0) {

                currentRow = new ProjectValueContext();
                // The context is handed to the row through setCalendar before any property is set
                // on it.
                currentRow.setCalendar(getContext());
                // Index i is both the header position and the cell index in row, so each row's
                // cells are read in header column order and cells beyond the header count are
                // never read.
                for (int i = 0; i < getTable().getColumnNames().size(); i++) {
                    // keyIndex is the header name's position in columnIndex; for example, if
                    // header column 2 matches the keyword at list position 3, the cell at row
                    // index 2 is parsed by parseTimestamp and stored as dateType13.
                    int keyIndex = columnIndex.indexOf((String) getTable().getColumnNames().get(i));
                    // Each case picks its parser by the kind of target token: parseIntOrMinValue
                    // for integers and ids, parseTimestamp for dates, parseTimeRange for
                    // durations, makeQuantity for quantities, parseLocaleDouble or
                    // parseDoubleOrMissing for doubles, isEmptyText for booleans, and the raw cell
                    // for strings.
                    switch (keyIndex) {
                    // Case numbers follow keyword positions, not token numbers: case 30 sets
                    // booleanType31 and case 60 sets stringType30.
                    case 0:
                        currentRow.setProperty(TypeTokens.integerType1, ValueParser2.parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    case 1:
                        // The cell is parsed as an integer id and resolved through the root task's
                        // index with findTasksByIds; the lookup result, not the id, is stored.
                        currentRow.setProperty(TypeTokens.taskType2,
                                getContext().getRootTask().getTaskIndex().findTasksByIds(ValueParser2.parseIntOrMinValue((String) row.getAt(i))));
                        break;
                    case 2:
                        // Resources work the same way: the parsed id is resolved through the task
                        // list's getResourceById and the Resource itself is stored.
                        currentRow.setProperty(TypeTokens.resourceType3,
                                getContext().getTaskList().getResourceById(ValueParser2.parseIntOrMinValue((String) row.getAt(i))));
                        break;
                    case 3:
                        // Only the getTimestamp part of the parser result reaches the property.
                        currentRow.setProperty(TypeTokens.dateType13, ValueParser2.parseTimestamp((String) row.getAt(i)).getTimestamp());
                        break;
                    case 4:
                        // Only getDurationValue of the parsed time range is kept; cases 4 and 5
                        // parse the same way but store under different tokens.
                        currentRow.setProperty(TypeTokens.durationType41, ValueParser2.parseTimeRange((String) row.getAt(i)).getDurationValue());
                        break;
                    case 5:
                        currentRow.setProperty(TypeTokens.durationType18, ValueParser2.parseTimeRange((String) row.getAt(i)).getDurationValue());
                        break;
                    case 6:
                        // makeQuantity takes the context as well as the cell text, and only its
                        // getQuantityValue is stored.
                        currentRow.setProperty(TypeTokens.quantityType50, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 7:
                        currentRow.setProperty(TypeTokens.integerType4, ValueParser2.parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    case 8:
                        currentRow.setProperty(TypeTokens.dateType5, ValueParser2.parseTimestamp((String) row.getAt(i)).getTimestamp());
                        break;
                    case 9:
                        currentRow.setProperty(TypeTokens.durationType8, ValueParser2.parseTimeRange((String) row.getAt(i)).getDurationValue());
                        break;
                    case 10:
                        currentRow.setProperty(TypeTokens.durationType6, ValueParser2.parseTimeRange((String) row.getAt(i)).getDurationValue());
                        break;
                    case 11:
                        currentRow.setProperty(TypeTokens.dateType7, ValueParser2.parseTimestamp((String) row.getAt(i)).getTimestamp());
                        break;
                    case 12:
                        currentRow.setProperty(TypeTokens.quantityType9, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 13:
                        // This case uses parseLocaleDouble, whereas cases 33 and 45 use
                        // parseDoubleOrMissing, so the two groups of double columns are parsed
                        // differently.
                        currentRow.setProperty(TypeTokens.doubleType11, ValueParser2.parseLocaleDouble((String) row.getAt(i)));
                        break;
                    case 14:
                        // Boolean tokens take whatever isEmptyText returns for the cell text.
                        currentRow.setProperty(TypeTokens.booleanType12, ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    case 15:
                        // fieldCode's result is stored under integerType14; cases 27, 48 and 51
                        // store the results of dataTypeCode, flagCode and parseCodeValue in the
                        // same way.
                        currentRow.setProperty(TypeTokens.integerType14, ValueParser2.fieldCode((String) row.getAt(i)));
                        break;
                    case 16:
                        currentRow.setProperty(TypeTokens.doubleType15, ValueParser2.parseLocaleDouble((String) row.getAt(i)));
                        break;
                    case 17:
                        currentRow.setProperty(TypeTokens.doubleType16, ValueParser2.parseLocaleDouble((String) row.getAt(i)));
                        break;
                    case 18:
                        currentRow.setProperty(TypeTokens.quantityType17, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 19:
                        currentRow.setProperty(TypeTokens.quantityType19, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 20:
                        // String cells are stored with neither a cast nor parsing, exactly as
                        // getAt returns them.
                        currentRow.setProperty(TypeTokens.stringType20, row.getAt(i));
                        break;
                    case 21:
                        currentRow.setProperty(TypeTokens.stringType21, row.getAt(i));
                        break;
                    case 22:
                        currentRow.setProperty(TypeTokens.stringType22, row.getAt(i));
                        break;
                    case 23:
                        currentRow.setProperty(TypeTokens.quantityType23, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 24:
                        currentRow.setProperty(TypeTokens.booleanType24, ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    case 25:
                        currentRow.setProperty(TypeTokens.booleanType25, ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    case 26:
                        currentRow.setProperty(TypeTokens.quantityType26, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 27:
                        currentRow.setProperty(TypeTokens.integerType27, ValueParser2.dataTypeCode((String) row.getAt(i)));
                        break;
                    case 28:
                        currentRow.setProperty(TypeTokens.booleanType28, ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    case 29:
                        currentRow.setProperty(TypeTokens.booleanType29, ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    case 30:
                        currentRow.setProperty(TypeTokens.booleanType31, ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    case 31:
                        currentRow.setProperty(TypeTokens.dateType32, ValueParser2.parseTimestamp((String) row.getAt(i)).getTimestamp());
                        break;
                    case 32:
                        currentRow.setProperty(TypeTokens.quantityType33, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 33:
                        // Uses parseDoubleOrMissing rather than parseLocaleDouble, as case 45 does
                        // too.
                        currentRow.setProperty(TypeTokens.doubleType34, ValueParser2.parseDoubleOrMissing((String) row.getAt(i)));
                        break;
                    case 34:
                        currentRow.setProperty(TypeTokens.quantityType35, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 35:
                        currentRow.setProperty(TypeTokens.dateType36, ValueParser2.parseTimestamp((String) row.getAt(i)).getTimestamp());
                        break;
                    case 36:
                        currentRow.setProperty(TypeTokens.dateType37, ValueParser2.parseTimestamp((String) row.getAt(i)).getTimestamp());
                        break;
                    case 37:
                        currentRow.setProperty(TypeTokens.quantityType38, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 38:
                        currentRow.setProperty(TypeTokens.quantityType39, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 39:
                        currentRow.setProperty(TypeTokens.booleanType40, ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    case 40:
                        currentRow.setProperty(TypeTokens.durationType42, ValueParser2.parseTimeRange((String) row.getAt(i)).getDurationValue());
                        break;
                    case 41:
                        currentRow.setProperty(TypeTokens.durationType43, ValueParser2.parseTimeRange((String) row.getAt(i)).getDurationValue());
                        break;
                    case 42:
                        currentRow.setProperty(TypeTokens.quantityType44, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 43:
                        currentRow.setProperty(TypeTokens.booleanType45, ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    case 44:
                        currentRow.setProperty(TypeTokens.doubleType46, ValueParser2.parseLocaleDouble((String) row.getAt(i)));
                        break;
                    case 45:
                        currentRow.setProperty(TypeTokens.doubleType47, ValueParser2.parseDoubleOrMissing((String) row.getAt(i)));
                        break;
                    case 46:
                        currentRow.setProperty(TypeTokens.booleanType48, ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    case 47:
                        currentRow.setProperty(TypeTokens.doubleType49, ValueParser2.parseLocaleDouble((String) row.getAt(i)));
                        break;
                    case 48:
                        currentRow.setProperty(TypeTokens.integerType51, ValueParser2.flagCode((String) row.getAt(i)));
                        break;
                    case 49:
                        currentRow.setProperty(TypeTokens.doubleType52, ValueParser2.parseLocaleDouble((String) row.getAt(i)));
                        break;
                    case 50:
                        currentRow.setProperty(TypeTokens.doubleType53, ValueParser2.parseLocaleDouble((String) row.getAt(i)));
                        break;
                    case 51:
                        currentRow.setProperty(TypeTokens.integerType54, ValueParser2.parseCodeValue((String) row.getAt(i)));
                        break;
                    case 52:
                        currentRow.setProperty(TypeTokens.quantityType55, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 53:
                        // Cases 53 and 54 both write quantityType10, so if a header has both
                        // columns, the later column's value replaces the earlier one in the row.
                        currentRow.setProperty(TypeTokens.quantityType10, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 54:
                        currentRow.setProperty(TypeTokens.quantityType10, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 55:
                        currentRow.setProperty(TypeTokens.durationType57, ValueParser2.parseTimeRange((String) row.getAt(i)).getDurationValue());
                        break;
                    case 56:
                        currentRow.setProperty(TypeTokens.stringType58, row.getAt(i));
                        break;
                    case 57:
                        currentRow.setProperty(TypeTokens.stringType59, row.getAt(i));
                        break;
                    case 58:
                        currentRow.setProperty(TypeTokens.dateType61, ValueParser2.parseTimestamp((String) row.getAt(i)).getTimestamp());
                        break;
                    case 59:
                        currentRow.setProperty(TypeTokens.quantityType60, ValueParser2.makeQuantity(getContext(), (String) row.getAt(i)).getQuantityValue());
                        break;
                    case 60:
                        // This is the last mapped position: the list given to columnIndex holds 61
                        // names, matching cases 0 to 60.
                        currentRow.setProperty(TypeTokens.stringType30, row.getAt(i));
                        break;
                    // Any other keyIndex, including the result for a header name absent from
                    // columnIndex, leaves that cell unused and raises no error.
                    default:
                        break;

                    }
                }

                // The row is appended even if no header matched, so every non-empty table row
                // yields exactly one entry.
                rowList.append(currentRow);
            }
        }

    }

}

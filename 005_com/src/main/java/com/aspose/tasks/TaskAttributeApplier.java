/*
 * Copies project-level settings from the first row of one sheet table into the Project context.
 * process looks up each column name in a fixed keyword list, and the position found selects a
 * switch case. That case converts the row's cell with a ValueParser2 helper, or keeps it
 * unchanged, and stores it with setProperty under one ContextKeys key. A separate column, found by
 * name before the loop, supplies text that some cases use instead of or alongside the current
 * cell. A column whose lookup position matches no case sets nothing, and rows after the first are
 * never read.
 */
package com.aspose.tasks;

class TaskAttributeApplier extends com.aspose.tasks.LoaderBase {
    /**
     * The positions in this list are the case numbers in process: the name at position k selects
     * case k. Inserting or removing an entry therefore shifts every later case, and the switch has
     * to be renumbered to match. There are 72 entries, one for each case from 0 to 71, and the
     * list is built once when the class is initialised.
     */
    private static final com.aspose.tasks.private_.NumericConverter.KeywordIndex fieldKeys = new com.aspose.tasks.private_.NumericConverter.KeywordIndex(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{})
    );

    /**
     * Passes the project and the sheet table to LoaderBase; process reads them back later through
     * getContext and getTable.
     */
    TaskAttributeApplier(Project context, SheetTable rows) {
        super(context, rows);
    }

    /**
     * Only row 0 of the table is read. Each matching column sets its property once, so when a
     * later column writes the same key it overwrites the earlier value.
     */
    @Override
    void process() {
        // The row is cast to ObjectList, so the table's rows must be of that type. Cells are then
        // fetched by the same index as the column names, which means cell i must belong to column
        // i.
        com.aspose.tasks.private_.collections2.ObjectList row = (com.aspose.tasks.private_.collections2.ObjectList) getTable()
                .getRows().getAt(0);
        // An empty first row skips all the work, and every context property keeps the value it had
        // before this loader ran.
        if (row.size() > 0) {
            // This cell is looked up once, by a decoded column name, and reused in three places:
            // case 18 stores it as it is, and cases 29 and 30 pass it to parseDoubleFrom together
            // with their own cell. It is read even when none of those cases occurs, and a
            // non-String value here throws ClassCastException.
            String text = (String) row
                    .getAt(getTable().indexOfColumn(
                            StringDecoder.decode(new byte[]{})
                    ));
            // map each known column of the first row onto its project property
            for (int i = 0; i < getTable().getColumnNames().size(); i++) {
                // Worked example: the column at index 5 has the name stored at position 2 of
                // fieldKeys, so indexOf yields 2. Case 2 then parses cell 5 as a time range and
                // stores its toValue result under fieldKey13. Case numbers follow keyword
                // positions, not ContextKeys numbers, which is why case 0 writes fieldKey64.
                switch (fieldKeys.indexOf((String) getTable().getColumnNames().get(i))) {
                    // Cases 0 and 1, along with 4, 7 to 11, 19 and 52 to 56, store the raw cell
                    // object with no conversion and no cast, so the stored type is whatever the
                    // table holds for that cell.
                    case 0:
                        getContext().setProperty(ContextKeys.fieldKey64, row.getAt(i));
                        break;
                    case 1:
                        getContext().setProperty(ContextKeys.fieldKey8, row.getAt(i));
                        break;
                    // The time-range cases are 2, 3, 12, 14, 21, 22, 45, 46, 49 to 51 and 70. Each
                    // casts the cell to String, parses it with parseTimeRange and stores the
                    // toValue of the result, not the parsed object itself.
                    case 2:
                        getContext().setProperty(ContextKeys.fieldKey13,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 3:
                        getContext().setProperty(ContextKeys.fieldKey14,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 4:
                        getContext().setProperty(ContextKeys.fieldKey2, row.getAt(i));
                        break;
                    // Cases 5 and 58 both write fieldKey16 with the same int parser. The loop runs
                    // left to right, so when both column names are present, the one further right
                    // in the column list supplies the final value.
                    case 5:
                        getContext().setProperty(ContextKeys.fieldKey16,
                                ValueParser2
                                        .parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    // The int cases are 6, 13, 17, 23, 24 and 26, plus 5 and 58. They store the
                    // parseIntOrMinValue result directly, and the String cast throws
                    // ClassCastException for a non-String cell before any parsing happens.
                    case 6:
                        getContext().setProperty(ContextKeys.fieldKey1,
                                ValueParser2
                                        .parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    case 7:
                        getContext().setProperty(ContextKeys.fieldKey3, row.getAt(i));
                        break;
                    case 8:
                        getContext().setProperty(ContextKeys.fieldKey4, row.getAt(i));
                        break;
                    case 9:
                        getContext().setProperty(ContextKeys.fieldKey5, row.getAt(i));
                        break;
                    case 10:
                        getContext().setProperty(ContextKeys.fieldKey6, row.getAt(i));
                        break;
                    case 11:
                        getContext().setProperty(ContextKeys.fieldKey7, row.getAt(i));
                        break;
                    case 12:
                        getContext().setProperty(ContextKeys.fieldKey9,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 13:
                        getContext().setProperty(ContextKeys.fieldKey10,
                                ValueParser2
                                        .parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    case 14:
                        getContext().setProperty(ContextKeys.fieldKey11,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    // The yes/no cases are 15, 33, 35 to 42, 47, 60 to 65, 67 to 69 and 71. Each
                    // goes through parseYesNo and stores the toValue of the result.
                    case 15:
                        getContext().setProperty(ContextKeys.fieldKey12,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    // Cases 16, 20, 25, 27 and 28 each use their own ValueParser2 converter:
                    // monthCode, rateCode, accrualCode, sortCode and constraintCode. Their return
                    // value is stored directly, with no toValue step.
                    case 16:
                        getContext().setProperty(ContextKeys.fieldKey15,
                                ValueParser2.monthCode((String) row.getAt(i)));
                        break;
                    case 17:
                        getContext().setProperty(ContextKeys.fieldKey17,
                                ValueParser2
                                        .parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    // Case 18 ignores its own cell and stores the text fetched before the loop.
                    // The value written therefore comes from that other column, wherever this
                    // column sits in the list.
                    case 18:
                        getContext().setProperty(ContextKeys.fieldKey18, text);
                        break;
                    case 19:
                        getContext().setProperty(ContextKeys.fieldKey19, row.getAt(i));
                        break;
                    case 20:
                        getContext().setProperty(ContextKeys.fieldKey20,
                                ValueParser2.rateCode((String) row.getAt(i)));
                        break;
                    case 21:
                        getContext().setProperty(ContextKeys.fieldKey23,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 22:
                        getContext().setProperty(ContextKeys.fieldKey24,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 23:
                        getContext().setProperty(ContextKeys.fieldKey25,
                                ValueParser2
                                        .parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    case 24:
                        getContext().setProperty(ContextKeys.fieldKey26,
                                ValueParser2
                                        .parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    case 25:
                        getContext().setProperty(ContextKeys.fieldKey22,
                                ValueParser2.accrualCode((String) row.getAt(i)));
                        break;
                    case 26:
                        getContext().setProperty(ContextKeys.fieldKey27,
                                ValueParser2
                                        .parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    case 27:
                        getContext().setProperty(ContextKeys.fieldKey28,
                                ValueParser2.sortCode((String) row.getAt(i)));
                        break;
                    case 28:
                        getContext().setProperty(ContextKeys.fieldKey29,
                                ValueParser2
                                        .constraintCode((String) row.getAt(i)));
                        break;
                    // Cases 29 and 30 combine two cells: the text fetched before the loop and this
                    // column's cell both go to parseDoubleFrom. Case 29 writes fieldKey30 and case
                    // 30 writes fieldKey31.
                    case 29:
                        getContext().setProperty(ContextKeys.fieldKey30,
                                ValueParser2.parseDoubleFrom(text,
                                        (String) row.getAt(i)));
                        break;
                    case 30:
                        getContext().setProperty(ContextKeys.fieldKey31,
                                ValueParser2.parseDoubleFrom(text,
                                        (String) row.getAt(i)));
                        break;
                    // Cases 31 and 32 share dataTypeCode, but their keys run the other way round:
                    // case 31 writes fieldKey33 and case 32 writes fieldKey32. Check both cases
                    // when editing either one.
                    case 31:
                        getContext().setProperty(ContextKeys.fieldKey33,
                                ValueParser2.dataTypeCode((String) row.getAt(i)));
                        break;
                    case 32:
                        getContext().setProperty(ContextKeys.fieldKey32,
                                ValueParser2.dataTypeCode((String) row.getAt(i)));
                        break;
                    case 33:
                        getContext().setProperty(ContextKeys.fieldKey35,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    // Unlike the parseYesNo cases around it, case 34 stores the yesNoCode result
                    // as it is. Case 66 uses the same converter for fieldKey58, so keep these two
                    // apart from the parseYesNo group when changing converters.
                    case 34:
                        getContext().setProperty(ContextKeys.fieldKey36,
                                ValueParser2.yesNoCode((String) row.getAt(i)));
                        break;
                    case 35:
                        getContext().setProperty(ContextKeys.fieldKey37,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 36:
                        getContext().setProperty(ContextKeys.fieldKey38,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 37:
                        getContext().setProperty(ContextKeys.fieldKey39,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 38:
                        getContext().setProperty(ContextKeys.fieldKey41,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 39:
                        getContext().setProperty(ContextKeys.fieldKey42,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 40:
                        getContext().setProperty(ContextKeys.fieldKey43,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 41:
                        getContext().setProperty(ContextKeys.fieldKey44,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 42:
                        getContext().setProperty(ContextKeys.fieldKey45,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    // weekdayCode here, fieldTypeCode in case 44 and inclusionCode in case 48 each
                    // appear only once in this switch, so each one feeds a single key.
                    case 43:
                        getContext().setProperty(ContextKeys.fieldKey46,
                                ValueParser2.weekdayCode((String) row.getAt(i)));
                        break;
                    case 44:
                        getContext().setProperty(ContextKeys.fieldKey51,
                                ValueParser2.fieldTypeCode((String) row.getAt(i)));
                        break;
                    case 45:
                        getContext().setProperty(ContextKeys.fieldKey53,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 46:
                        getContext().setProperty(ContextKeys.fieldKey54,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 47:
                        getContext().setProperty(ContextKeys.fieldKey56,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 48:
                        getContext().setProperty(ContextKeys.fieldKey57,
                                ValueParser2.inclusionCode((String) row.getAt(i)));
                        break;
                    case 49:
                        getContext().setProperty(ContextKeys.fieldKey59,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 50:
                        getContext().setProperty(ContextKeys.fieldKey65,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 51:
                        getContext().setProperty(ContextKeys.fieldKey66,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    // Cases 52 to 56 are a run of raw copies into fieldKey67 to fieldKey70 and
                    // then fieldKey72. fieldKey71 comes from case 70 instead, which parses a time
                    // range.
                    case 52:
                        getContext().setProperty(ContextKeys.fieldKey67, row.getAt(i));
                        break;
                    case 53:
                        getContext().setProperty(ContextKeys.fieldKey68, row.getAt(i));
                        break;
                    case 54:
                        getContext().setProperty(ContextKeys.fieldKey69, row.getAt(i));
                        break;
                    case 55:
                        getContext().setProperty(ContextKeys.fieldKey70, row.getAt(i));
                        break;
                    case 56:
                        getContext().setProperty(ContextKeys.fieldKey72, row.getAt(i));
                        break;
                    // Case 57 stores the isEmptyText result for the cell, not the cell itself.
                    case 57:
                        getContext().setProperty(ContextKeys.fieldKey0,
                                ValueParser2.isEmptyText((String) row.getAt(i)));
                        break;
                    // This is the second writer of fieldKey16, after case 5. Removing either case
                    // changes which column supplies that value.
                    case 58:
                        getContext().setProperty(ContextKeys.fieldKey16,
                                ValueParser2
                                        .parseIntOrMinValue((String) row.getAt(i)));
                        break;
                    // Case 59 turns the cell into an id with the int parser, looks the id up
                    // through the context's indexer with getById, and stores the object returned.
                    // The result depends on what the indexer holds at that moment.
                    // ProjectFileLoader runs this loader right after the two task-row loaders of
                    // its second stage.
                    case 59:
                        getContext().setProperty(ContextKeys.fieldKey21,
                                getContext().getIndexer().getById(ValueParser2
                                        .parseIntOrMinValue((String) row.getAt(i))));
                        break;
                    // Cases 60 to 65 and 67 to 69 follow the same parse-then-toValue pattern.
                    // Within this run, only case 66 uses a different converter.
                    case 60:
                        getContext().setProperty(ContextKeys.fieldKey34,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 61:
                        getContext().setProperty(ContextKeys.fieldKey40,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 62:
                        getContext().setProperty(ContextKeys.fieldKey47,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 63:
                        getContext().setProperty(ContextKeys.fieldKey49,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 64:
                        getContext().setProperty(ContextKeys.fieldKey52,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 65:
                        getContext().setProperty(ContextKeys.fieldKey55,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    // Same yesNoCode converter as case 34, writing fieldKey58.
                    case 66:
                        getContext().setProperty(ContextKeys.fieldKey58,
                                ValueParser2.yesNoCode((String) row.getAt(i)));
                        break;
                    case 67:
                        getContext().setProperty(ContextKeys.fieldKey60,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 68:
                        getContext().setProperty(ContextKeys.fieldKey62,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 69:
                        getContext().setProperty(ContextKeys.fieldKey63,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                    // Case 70 is the last time-range case and case 71 the last yes/no one. A
                    // keyword appended to fieldKeys would take position 72 and needs a new case
                    // here; without one, that column sets nothing.
                    case 70:
                        getContext().setProperty(ContextKeys.fieldKey71,
                                ValueParser2.parseTimeRange((String) row.getAt(i))
                                        .toValue());
                        break;
                    case 71:
                        getContext().setProperty(ContextKeys.fieldKey73,
                                ValueParser2.parseYesNo((String) row.getAt(i))
                                        .toValue());
                        break;
                }
            }
        }
    }
}

/*
 * Turns every non-empty sheet row into a ResourceData whose properties are keyed by the recognised
 * column headers, then hands the collected list to the import context. process calls fillItems,
 * which walks the rows in order. For each header, columnMap picks a case that parses the cell and
 * stores it under one property key, and the finished item is appended to pendingItems. submitItems
 * then registers an AttributeLinker built over that list and the context. The items are not
 * attached to any task here; they reach the rest of the import only through the registered linker.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import java.util.Iterator;

/**
 * Only process is reachable from outside; fillItems and submitItems are private steps of it, run
 * in that order.
 */
class RecordLoader extends LoaderBase
{

    // Known column headers; the index of a header selects the property it is stored in
    private final static NumericConverter.KeywordIndex columnMap = new NumericConverter.KeywordIndex(
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}),
        ByteUtil.decode(new byte[] {}));


    /**
     * Read once from the context at construction; only the two cases that call parseTimestampFrom
     * use it, while the later timestamp cases parse without it.
     */
    private String locale;
    /**
     * The item being filled for the current row; it is replaced at the start of each non-empty
     * row, so after fillItems it refers to the last appended item.
     */
    private ResourceData currentItem;
    /**
     * One entry per non-empty row, in table order; rows with identical contents still give
     * separate items, since nothing is merged or looked up before appending.
     */
    private ObjectList<ResourceData> pendingItems = new ObjectList<ResourceData>();

    RecordLoader(ImportContext project, SheetTable table)
    {
        super(project, table);
        // The locale is taken from the context here, so a value stored under LocaleKey after this
        // loader is built has no effect on its parsing.
        locale = getContext().getValue(ContextKeys.LocaleKey);
    }

    @Override
    void process()
    {
        // Filling runs first so that every row's item is in pendingItems before the list is handed
        // to the linker.
        fillItems();
        submitItems();
    }

    private void submitItems()
    {
        // The linker receives the pendingItems list itself together with the context; calling
        // submitItems more than once would register another linker over the same list.
        getContext().register(new AttributeLinker(pendingItems, getContext()));
    }

    private void fillItems()
    {
        ObjectList<String> row = null;
        Iterator<ObjectList<String>> iterator = getTable().getRows().getEnumerator();
        while (iterator.hasNext()) {
            row = iterator.next();
            // Rows with no cells produce no item and leave pendingItems unchanged.
            if (row.size() > 0)
            {
                // A fresh item per row, so properties from one row never carry into the next; keys
                // whose columns are absent or unrecognised are never set on it.
                currentItem = new ResourceData();
                // The loop is bounded by the header count and reads cell i for header i, so a row
                // is expected to have at least as many cells as there are headers.
                for (int i = 0; i < getTable().getColumnNames().size(); i++)
                {
                    // A header with no case in the switch is skipped, and if two columns map to
                    // the same case, setProperty is called for both, the later column last. For
                    // example, with headers X and Y where only Y sits at position 3 of columnMap,
                    // cell 1 of each row is stored under NotesKey and cell 0 is ignored.
                    switch (columnMap.indexOf(getTable().getColumnNames().get(i)))
                    {
                        case 0:
                            // The raw cell is stored as it is, with no parsing and no cast.
                            currentItem.setProperty(PropertyKeys.NameKey, row.getAt(i));
                            break;
                        case 1:
                            // The text is turned into an integer code by alignmentCode, and that
                            // code, not the text, is stored.
                            currentItem.setProperty(PropertyKeys.SequenceKey, (Integer)ValueParser2.alignmentCode((String)row.getAt(i)));
                            break;
                        case 2:
                            // Cases 2, 3, 6, 17 to 29 and 70 all store the cell text unchanged
                            // under their own keys.
                            currentItem.setProperty(PropertyKeys.DepartmentKey, (String)row.getAt(i));
                            break;
                        case 3:
                            currentItem.setProperty(PropertyKeys.NotesKey, (String)row.getAt(i));
                            break;
                        case 4:
                            // Cases 4 and 5 parse with the locale read at construction and store
                            // the cost value of the result; cases 39 to 46 use parseTimestamp
                            // without a locale.
                            currentItem.setProperty(PropertyKeys.StartAmountKey, ValueParser2.parseTimestampFrom(locale, (String)row.getAt(i)).getCostValue());
                            break;
                        case 5:
                            currentItem.setProperty(PropertyKeys.EndAmountKey, ValueParser2.parseTimestampFrom(locale, (String)row.getAt(i)).getCostValue());
                            break;
                        case 6:
                            currentItem.setProperty(PropertyKeys.LabelKey, (String)row.getAt(i));
                            break;
                        case 7:
                            // Cases 7 to 10 and 12 store the value of the parsed time range under
                            // separate keys; case 11 between them is the only one that resolves
                            // through the indexer.
                            currentItem.setProperty(PropertyKeys.FirstTimeKey, ValueParser2.parseTimeRange((String)row.getAt(i)).getValue());
                            break;
                        case 8:
                            currentItem.setProperty(PropertyKeys.LastTimeKey, ValueParser2.parseTimeRange((String)row.getAt(i)).getValue());
                            break;
                        case 9:
                            currentItem.setProperty(PropertyKeys.MinTimeKey, ValueParser2.parseTimeRange((String)row.getAt(i)).getValue());
                            break;
                        case 10:
                            currentItem.setProperty(PropertyKeys.MaxTimeKey, ValueParser2.parseTimeRange((String)row.getAt(i)).getValue());
                            break;
                        case 11:
                            // The cell is parsed as an integer and resolved through the context's
                            // indexer, so the property holds the lookup result rather than the
                            // number.
                            currentItem.setProperty(PropertyKeys.ScopeKey, getContext().getIndexer().lookupByIndex(ValueParser2.parseIntOrMinValue((String)row.getAt(i))));
                            break;
                        case 12:
                            currentItem.setProperty(PropertyKeys.RangeTimeKey, ValueParser2.parseTimeRange((String)row.getAt(i)).getValue());
                            break;
                        case 13:
                            // Stores the integer code that flagCode derives from the text.
                            currentItem.setProperty(PropertyKeys.LevelKey, (Integer)ValueParser2.flagCode((String)row.getAt(i)));
                            break;
                        case 14:
                            // Cases 14 to 16 store the integer from parseIntOrMinValue directly,
                            // with no lookup, unlike case 11, which feeds the same parser's result
                            // to the indexer.
                            currentItem.setProperty(PropertyKeys.ResourceUidKey, (Integer)ValueParser2.parseIntOrMinValue((String)row.getAt(i)));
                            break;
                        case 15:
                            currentItem.setProperty(PropertyKeys.ResourceCalendarKey, (Integer)ValueParser2.parseIntOrMinValue((String)row.getAt(i)));
                            break;
                        case 16:
                            currentItem.setProperty(PropertyKeys.PercentCompleteKey, (Integer)ValueParser2.parseIntOrMinValue((String)row.getAt(i)));
                            break;
                        case 17:
                            currentItem.setProperty(PropertyKeys.HyperlinkKey, (String)row.getAt(i));
                            break;
                        case 18:
                            currentItem.setProperty(PropertyKeys.SubjectKey, (String)row.getAt(i));
                            break;
                        case 19:
                            currentItem.setProperty(PropertyKeys.ContactKey, (String)row.getAt(i));
                            break;
                        case 20:
                            currentItem.setProperty(PropertyKeys.WbsCodeKey, (String)row.getAt(i));
                            break;
                        case 21:
                            currentItem.setProperty(PropertyKeys.OutlineKey, (String)row.getAt(i));
                            break;
                        case 22:
                            currentItem.setProperty(PropertyKeys.ConstraintKey, (String)row.getAt(i));
                            break;
                        case 23:
                            currentItem.setProperty(PropertyKeys.ConstraintDateKey, (String)row.getAt(i));
                            break;
                        case 24:
                            currentItem.setProperty(PropertyKeys.DeadlineKey, (String)row.getAt(i));
                            break;
                        case 25:
                            currentItem.setProperty(PropertyKeys.CategoryKey, (String)row.getAt(i));
                            break;
                        case 26:
                            currentItem.setProperty(PropertyKeys.StatusKey, (String)row.getAt(i));
                            break;
                        case 27:
                            currentItem.setProperty(PropertyKeys.PriorityKey, (String)row.getAt(i));
                            break;
                        case 28:
                            currentItem.setProperty(PropertyKeys.RiskKey, (String)row.getAt(i));
                            break;
                        case 29:
                            currentItem.setProperty(PropertyKeys.AliasKey, (String)row.getAt(i));
                            break;
                        case 30:
                            // Cases 30 to 34 and 38 go through parseLocaleDouble, while 35 to 37
                            // go through parseDoubleOrMissing; moving a header between these
                            // groups changes which parser reads its cells.
                            currentItem.setProperty(PropertyKeys.CostKey, (Double)ValueParser2.parseLocaleDouble((String)row.getAt(i)));
                            break;
                        case 31:
                            currentItem.setProperty(PropertyKeys.WorkKey, (Double)ValueParser2.parseLocaleDouble((String)row.getAt(i)));
                            break;
                        case 32:
                            currentItem.setProperty(PropertyKeys.DurationKey, (Double)ValueParser2.parseLocaleDouble((String)row.getAt(i)));
                            break;
                        case 33:
                            currentItem.setProperty(PropertyKeys.BaselineCostKey, (Double)ValueParser2.parseLocaleDouble((String)row.getAt(i)));
                            break;
                        case 34:
                            currentItem.setProperty(PropertyKeys.ActualCostKey, (Double)ValueParser2.parseLocaleDouble((String)row.getAt(i)));
                            break;
                        case 35:
                            currentItem.setProperty(PropertyKeys.RemainingWorkKey, (Double)ValueParser2.parseDoubleOrMissing((String)row.getAt(i)));
                            break;
                        case 36:
                            currentItem.setProperty(PropertyKeys.OvertimeKey, (Double)ValueParser2.parseDoubleOrMissing((String)row.getAt(i)));
                            break;
                        case 37:
                            currentItem.setProperty(PropertyKeys.ElapsedMillisKey, (Double)ValueParser2.parseDoubleOrMissing((String)row.getAt(i)));
                            break;
                        case 38:
                            currentItem.setProperty(PropertyKeys.RateKey, (Double)ValueParser2.parseLocaleDouble((String)row.getAt(i)));
                            break;
                        case 39:
                            currentItem.setProperty(PropertyKeys.TotalAmountKey, ValueParser2.parseTimestamp((String)row.getAt(i)).getCostValue());
                            break;
                        case 40:
                            currentItem.setProperty(PropertyKeys.IncrementKey, ValueParser2.parseTimestamp((String)row.getAt(i)).getCostValue());
                            break;
                        case 41:
                            currentItem.setProperty(PropertyKeys.RemainderKey, ValueParser2.parseTimestamp((String)row.getAt(i)).getCostValue());
                            break;
                        case 42:
                            currentItem.setProperty(PropertyKeys.ActualAccumKey, ValueParser2.parseTimestamp((String)row.getAt(i)).getCostValue());
                            break;
                        case 43:
                            currentItem.setProperty(PropertyKeys.PlannedAccumKey.asKey(), ValueParser2.parseTimestamp((String)row.getAt(i)).getCostValue());
                            break;
                        case 44:
                            currentItem.setProperty(PropertyKeys.ForecastAccumKey, ValueParser2.parseTimestamp((String)row.getAt(i)).getCostValue());
                            break;
                        case 45:
                            currentItem.setProperty(PropertyKeys.BaselineAccumKey, ValueParser2.parseTimestamp((String)row.getAt(i)).getCostValue());
                            break;
                        case 46:
                            currentItem.setProperty(PropertyKeys.ValueSourceKey, ValueParser2.parseTimestamp((String)row.getAt(i)).getCostValue());
                            break;
                        case 47:
                            // Cases 47 to 56 build a quantity from the cell with the import
                            // context passed to makeQuantity, and store its value.
                            currentItem.setProperty(PropertyKeys.PeriodStartKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 48:
                            currentItem.setProperty(PropertyKeys.PeriodEndKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 49:
                            currentItem.setProperty(PropertyKeys.PeriodDurationKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 50:
                            currentItem.setProperty(PropertyKeys.CurrentAmountKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 51:
                            currentItem.setProperty(PropertyKeys.NextAmountKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 52:
                            currentItem.setProperty(PropertyKeys.PreviousAmountKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 53:
                            currentItem.setProperty(PropertyKeys.FollowingAmountKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 54:
                            currentItem.setProperty(PropertyKeys.LeadKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 55:
                            currentItem.setProperty(PropertyKeys.LagKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 56:
                            currentItem.setProperty(PropertyKeys.SlackKey, ValueParser2.makeQuantity(getContext(), (String)row.getAt(i)).getValue());
                            break;
                        case 57:
                            // Cases 57 to 64 store the value of the parseYesNo result for the
                            // cell.
                            currentItem.setProperty(PropertyKeys.TextValueKey, ValueParser2.parseYesNo((String)row.getAt(i)).getValue());
                            break;
                        case 58:
                            currentItem.setProperty(PropertyKeys.TextLabelKey, ValueParser2.parseYesNo((String)row.getAt(i)).getValue());
                            break;
                        case 59:
                            currentItem.setProperty(PropertyKeys.TextCodeKey, ValueParser2.parseYesNo((String)row.getAt(i)).getValue());
                            break;
                        case 60:
                            currentItem.setProperty(PropertyKeys.TextNoteKey, ValueParser2.parseYesNo((String)row.getAt(i)).getValue());
                            break;
                        case 61:
                            currentItem.setProperty(PropertyKeys.TextAliasKey, ValueParser2.parseYesNo((String)row.getAt(i)).getValue());
                            break;
                        case 62:
                            currentItem.setProperty(PropertyKeys.TextSourceKey, ValueParser2.parseYesNo((String)row.getAt(i)).getValue());
                            break;
                        case 63:
                            currentItem.setProperty(PropertyKeys.TextTargetKey, ValueParser2.parseYesNo((String)row.getAt(i)).getValue());
                            break;
                        case 64:
                            currentItem.setProperty(PropertyKeys.TextRefKey, ValueParser2.parseYesNo((String)row.getAt(i)).getValue());
                            break;
                        case 65:
                            // Stores the boolean returned by isEmptyText for the cell, not the
                            // cell text.
                            currentItem.setProperty(PropertyKeys.FlagKey, (Boolean)ValueParser2.isEmptyText((String)row.getAt(i)));
                            break;
                        case 66:
                            // Cases 66 to 69 each convert the text to an integer code; 68 and 69
                            // both use formatCode, so those two keys are filled by the same rule,
                            // each from its own column.
                            currentItem.setProperty(PropertyKeys.ItemCountKey, (Integer)ValueParser2.rotationCode((String)row.getAt(i)));
                            break;
                        case 67:
                            currentItem.setProperty(PropertyKeys.ItemIndexKey, (Integer)ValueParser2.constraintCode((String)row.getAt(i)));
                            break;
                        case 68:
                            currentItem.setProperty(PropertyKeys.ScaleKey, (Integer)ValueParser2.formatCode((String)row.getAt(i)));
                            break;
                        case 69:
                            currentItem.setProperty(PropertyKeys.PrecisionKey, (Integer)ValueParser2.formatCode((String)row.getAt(i)));
                            break;
                        case 70:
                            currentItem.setProperty(PropertyKeys.ResponsibleKey, (String)row.getAt(i));
                            break;
                    }
                }
                // Appended only after all columns are applied, so each list entry is complete for
                // its row before the next row starts.
                pendingItems.append(currentItem);
            }
        }
    }
}

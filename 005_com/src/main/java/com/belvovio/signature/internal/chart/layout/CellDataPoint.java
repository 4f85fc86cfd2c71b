/*
 * Models one worksheet cell behind a chart's source data: it holds the value, a type code, the
 * cell reference parsed into row and column, a private copy of the cell's style record and an
 * optional custom number format. A cell is either created empty or with a reference and then
 * filled through the value setters, which register it once with the owning worksheet's column
 * store, or loaded from an XML cell element, which marks it as already registered. On save,
 * writeXml resolves the custom format to a workbook number format id, finds or appends a matching
 * style record, and for string cells finds or adds the text in the shared string table. Number
 * format text comes from the custom format or, when that is blank, from a lazily built static
 * table of preset formats.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.charts.ex.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.api.charts.internals.types.TypeHelper;
import com.belvovio.signature.internal.core.api.charts.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.api.charts.ms.System.Convert;
import com.belvovio.signature.internal.core.api.charts.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.charts.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.api.charts.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.CellFormula;
import com.belvovio.signature.internal.text.collation.Culture;
import java.util.Iterator;

public class CellDataPoint implements CellItem {
    /**
     * Reaches the owning worksheet through its owner field; it must be non-null, since getSeries
     * and getWorkbookData dereference it directly.
     */
    private SheetCellStore chartContext;
    // Cache
    byte valueType;
    /**
     * Holds a String (type 3), an Integer from setNumericValue, whatever assignValue received, or
     * for loaded cells a Double, the raw element value or null.
     */
    Object value;
    /**
     * Set once the cell is in the worksheet's column store, so registerWithOwner adds it at most
     * once; cells loaded from XML start out true.
     */
    boolean bound;
    CellFormula sourceLink;

    @Override
    public final int getRow()
    {
        return this.row;
    }

    @Override
    public final int getColumn()
    {
        return this.column;
    }

    @Override
    public final Object getValue()
    {
        return this.value;
    }
    /**
     * Refused when the workbook is linked to another file (see isLinkedToExternal); otherwise
     * assignValue derives the type code from the runtime type.
     */
    public final void setValue(Object value)
    {
        if (isLinkedToExternal())
        {
            throw new NotImplementedException("The chart source data is linked to another file. Data changes are not supported");
        }

        this.assignValue(value);
    }

    /**
     * Returns the owning worksheet, not a style record; the cell's own style copy is reached
     * through getCellFormat2.
     */
    @Override
    public final NamedIndex getCellFormat()
    {
        return getSeries();
    }

    @Override
    public final boolean isHidden()
    {
        // Hidden when the column or the row has an entry set to true in the worksheet column
        // store's maps; indexes are widened as unsigned 32-bit keys, so column 3 looks up key 3L,
        // and an entry holding false does not hide.
        boolean r = Convert.toBooleanFromBoolean((getSeries().getColumns().columnHidden.containsKey(Long.valueOf(column & 0xffffffffL)) && Convert.toBooleanFromBoolean(getSeries().getColumns().columnHidden.get_Item(Long.valueOf(column & 0xffffffffL)))) || (getSeries().getColumns().rowHidden.containsKey(Long.valueOf(row & 0xffffffffL)) && Convert.toBooleanFromBoolean(getSeries().getColumns().rowHidden.get_Item(Long.valueOf(row & 0xffffffffL)))));
        return r;
    }

    @Override
    public final String getCustomNumberFormat()
    {
        return this.customFormat;
    }

    /**
     * Null is rejected; an empty or blank string means no custom format, so
     * getFormattedNumberFormat and isDateFormat fall back to the preset id.
     */
    public final void setCustomNumberFormat(String value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("Can't be null. To reset format use empty string.");
        }

        this.customFormat = value;
    }

    /**
     * Only ids below 164 count as presets and are narrowed to a byte; callers mask with 0xff, so
     * ids 128 to 163 come back unchanged. For example id 14 yields 14, while a custom id such as
     * 170 yields 0.
     */
    public final byte getPresetNumberFormat()
    {
        if ((this.cellFormat.getNumFmtId() & 0xffffffffL) < 164L)
        {
            return (byte)this.cellFormat.getNumFmtId();
        }
        return 0;
    }

    // Linked data source for a value
    private int row;
    /**
     * Row and column are filled from linkFormula by setLinkFormula and stay 0 until a reference is
     * parsed.
     */
    private int column;
    private String linkFormula;
    // Metadata for value
    private String customFormat = "";
    /**
     * Private copy of the cell's style record; setCellFormat copies fields into a fresh instance,
     * and writeXml overwrites its number format id before the style lookup.
     */
    private CellXfState cellFormat = new CellXfState();
    /**
     * Maps preset ids to format text; built on first use by getBuiltInFormats and shared by every
     * instance.
     */
    private static Dictionary2<Integer, String> presetFormats = null;

    CellDataPoint(SheetCellStore chartContext)
    {
        this.initialize(chartContext, StringUtils.Empty);
    }

    CellDataPoint(SheetCellStore chartContext, String linkFormula)
    {
        this.initialize(chartContext, linkFormula);
    }

    /**
     * An empty or null reference leaves the type code at 0 and row and column unparsed; a
     * non-empty one presets the type to 1 and parses the reference. bound starts false so the
     * first value assignment registers the cell.
     */
    private void initialize(SheetCellStore chartContext, String linkFormula)
    {
        this.chartContext = chartContext;
        this.bound = false;

        if (!(StringUtils.isNullOrEmpty(linkFormula)))
        {
            this.valueType = 1;
            setLinkFormula(linkFormula);
        }
    }

    final void setNumericValue(int value)
    {
        this.value = value;
        this.valueType = 1;
        this.registerWithOwner();
    }

    final void setStringValue(String value)
    {
        this.value = value;
        this.valueType = 3;
        this.registerWithOwner();
    }

    /**
     * The type code follows the runtime type: a String gives 3, anything else gives 1, and
     * registration happens after the value is stored.
     */
    final void assignValue(Object objValue)
    {
        this.value = objValue;

        if (TypeHelper.isType(objValue, String.class))
        {
            this.valueType = 3;
        }
        else
        {
            this.valueType = 1;
        }

        this.registerWithOwner();
    }

    final byte getValueType()
    {
        return this.valueType;
    }

    final DataWorksheet getSeries()
    {
        return this.chartContext.owner;
    }

    final WorkbookPackage getWorkbookData()
    {
        return this.chartContext.owner.getWorkbook();
    }

    /**
     * The trimmed custom format wins; only when it is blank is the preset id looked up, with
     * isRoot passed as the localize flag. Example: customFormat " " and preset 14 with isRoot true
     * give the current culture's short date pattern in lower case.
     */
    final String getFormattedNumberFormat(boolean isRoot)
    {
        String format = StringUtils.trim(this.customFormat);
        if (StringUtils.equalsNullSafe(format, StringUtils.Empty))
        {
            format = getBuiltInFormat(getPresetNumberFormat() & 0xff, isRoot);
        }

        return format;
    }

    /**
     * True only when there is no custom format and the preset id is 0; because
     * getPresetNumberFormat also returns 0 for ids of 164 and above, such ids give true here too.
     */
    final boolean isDateFormat()
    {
        if (!(StringUtils.equalsNullSafe(StringUtils.trim(this.customFormat), StringUtils.Empty)))
        {
            return false;
        }

        return (getPresetNumberFormat() & 0xff) == 0;
    }

    final String getLinkFormula()
    {
        return this.linkFormula;
    }

    final void setLinkFormula(String value)
    {
        this.linkFormula = value;
        // The one-element arrays act as in/out parameters seeded with the current column and row;
        // whatever they hold after the parse becomes the new column and row.
        int[] lv = new int[] {this.column};
        int[] hv =new int[] {this.row};

        WorkbookPackage.parseCellReference(this.linkFormula, lv, hv);
        this.column = lv[0];
        this.row = hv[0];
    }

    final int getIntValue()
    {
        // Only a boxed Integer converts; a Double such as 3.0, which XML loading produces, or a
        // string gives 0.
        if (TypeHelper.isType(this.value, Integer.class))
        {
            return TypeHelper.unboxTo(this.value, int.class);
        }

        return 0;
    }

    final String getFormattedValue()
    {
        return Convert.toStringValue(this.value, Culture.getInvariantCulture());
    }

    final CellXfState getCellFormat2()
    {
        return this.cellFormat;
    }

    /**
     * Scans the workbook style list from the end and returns the highest index whose thirteen
     * fields all equal this cell's copy, so a later duplicate wins over an earlier one; with no
     * match the copy is appended and the index returned by add is used. The compared fields must
     * stay in step with those copied in setCellFormat.
     */
    final int findOrAddFormatIndex()
    {
        CellFormatCollection formatList = this.getWorkbookData().cellStyles;

        for (int i = formatList.count() - 1; i >= 0; i--)
        {
            if (this.cellFormat.getXfId() == formatList.get(i).getXfId() &&
                    this.cellFormat.isQuotePrefix() == formatList.get(i).isQuotePrefix() &&
                    this.cellFormat.isPivotButton() == formatList.get(i).isPivotButton() &&
                    this.cellFormat.getNumFmtId() == formatList.get(i).getNumFmtId() &&
                    this.cellFormat.getFontId() == formatList.get(i).getFontId() &&
                    this.cellFormat.getFillId() == formatList.get(i).getFillId() &&
                    this.cellFormat.getBorderId() == formatList.get(i).getBorderId() &&
                    this.cellFormat.getApplyProtection() == formatList.get(i).getApplyProtection() &&
                    this.cellFormat.getApplyNumberFormat() == formatList.get(i).getApplyNumberFormat() &&
                    this.cellFormat.getApplyFont() == formatList.get(i).getApplyFont() &&
                    this.cellFormat.getApplyFill() == formatList.get(i).getApplyFill() &&
                    this.cellFormat.getApplyBorder() == formatList.get(i).getApplyBorder() &&
                    this.cellFormat.getApplyAlignment() == formatList.get(i).getApplyAlignment())
            {
                return i;
            }
        }

        return formatList.add(this.cellFormat);
    }

    /**
     * Linear search of the workbook's number formats by id, returning null when none matches; the
     * enumerator is disposed in finally even when a match returns early.
     */
    final NumberFormatEntry findFormatById()
    {
        long formatId = this.cellFormat.getNumFmtId();
        Iterator enumerator = this.getWorkbookData().numberFormats.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                NumberFormatEntry format = (NumberFormatEntry) enumerator.next();
                if ((format.getNumFmtId()) == formatId)
                {
                    return format;
                }
            }

            return null;
        }
        finally
        {
            if (TypeHelper.isImplementing(enumerator, Disposable.class))
            {
                ((Disposable)enumerator).dispose();
            }
        }
    }

    /**
     * Returns the entry whose code equals the untrimmed custom format; while scanning it tracks
     * the next free id, starting at 164 and moving past any id at or above the current candidate.
     * Example: entries with ids 164 and 170 and no code match give a new entry with id 171,
     * appended to the list.
     */
    final NumberFormatEntry findOrAddFormat()
    {
        long formatId = 164;
        String formatCode = this.customFormat;

        WorkbookPackage wData = this.getWorkbookData();
        NumberFormatList formatList = wData.numberFormats;
        Iterator enumerator = formatList.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                NumberFormatEntry format = (NumberFormatEntry) enumerator.next();
                if (StringUtils.equalsNullSafe(format.getFormatCode(), formatCode))
                {
                    return format;
                }
                else if ((format.getNumFmtId() & 0xffffffffL) >= (formatId & 0xffffffffL))
                {
                    // Arithmetic stays within unsigned 32 bits, so an existing id of 0xFFFFFFFF
                    // wraps the candidate to 0.
                    formatId = (format.getNumFmtId() & 0xffffffffL) + 1L & 0xffffffffL;
                }
            }

        }
        finally
        {
            if (TypeHelper.isImplementing(enumerator, Disposable.class))
            {
                ((Disposable)enumerator).dispose();
            }
        }

        NumberFormatEntry newFormat = new NumberFormatEntry();
        newFormat.setNumFmtId(formatId);
        newFormat.setFormatCode(formatCode);
        formatList.add(newFormat);
        return newFormat;
    }

    /**
     * Copies all thirteen fields into a new record, so edits made through this cell, such as
     * writeXml setting the number format id, never reach the passed record, which may be an entry
     * of the workbook style list.
     */
    final void setCellFormat(CellXfState value)
    {
        CellXfState format = new CellXfState();
        format.setXfId(value.getXfId());
        format.setQuotePrefix(value.isQuotePrefix());
        format.setPivotButton(value.isPivotButton());
        format.setNumFmtId(value.getNumFmtId());
        format.setFontId(value.getFontId());
        format.setFillId(value.getFillId());
        format.setBorderId(value.getBorderId());
        format.setApplyProtection(value.getApplyProtection());
        format.setApplyNumberFormat(value.getApplyNumberFormat());
        format.setApplyFont(value.getApplyFont());
        format.setApplyFill(value.getApplyFill());
        format.setApplyBorder(value.getApplyBorder());
        format.setApplyAlignment(value.getApplyAlignment());
        this.cellFormat = format;
    }

    /**
     * Adds the cell to the worksheet's column store only once; with no owner worksheet nothing
     * happens and bound stays false, so a later assignment tries again.
     */
    private void registerWithOwner()
    {
        if ((this.getSeries() != null) && !this.bound)
        {
            this.getSeries().getColumns().addCell(this);
            this.bound = true;
        }
    }

    /**
     * Link state 1 on the workbook factory's internal model marks data linked to another file;
     * with no workbook or no factory the cell counts as editable.
     */
    private boolean isLinkedToExternal()
    {
        if ((this.getWorkbookData() != null) && (this.getWorkbookData().getFactory() != null) && (this.getWorkbookData().getFactory().getInternalModel().getLinkState() == 1))
        {
            return true;
        }

        return false;
    }

    /**
     * With localize set, ids 14 to 19 and 22 bypass the preset table: the date ones use the
     * current culture's short date pattern in lower case or its date separator with '/' replaced
     * by '-', so a '.' separator turns id 15 into d.mmm.yy, while 18 and 19 use a tt marker. Other
     * ids, or localize false, go to the table, and unknown ids give an empty string.
     */
    private static String getBuiltInFormat(int formatType, boolean localize)
    {
        if (localize)
        {
            if (formatType == 14)
            {
                return StringUtils.toLower(Culture.getCurrentCulture().getDateTimeFormat().getShortDatePattern());
            }
            else if (formatType == 15)
            {
                return StringUtils.format("d{0}mmm{0}yy", StringUtils.replaceString(Culture.getCurrentCulture().getDateTimeFormat().getDateSeparator(),"/", "-"));
            }
            else if (formatType == 16)
            {
                return StringUtils.format("d{0}mmm", StringUtils.replaceString(Culture.getCurrentCulture().getDateTimeFormat().getDateSeparator(), "/", "-"));
            }
            else if (formatType == 17)
            {
                return StringUtils.format("mmm{0}yy", StringUtils.replaceString(Culture.getCurrentCulture().getDateTimeFormat().getDateSeparator(), "/", "-"));
            }
            else if (formatType == 18)
            {
                return StringUtils.format("h:mm {0}", "tt");
            }
            else if (formatType == 19)
            {
                return StringUtils.format("h:mm:ss {0}", "tt");
            }
            else if (formatType == 22)
            {
                return StringUtils.format("{0} h:mm", StringUtils.toLower(Culture.getCurrentCulture().getDateTimeFormat().getShortDatePattern()));
            }
        }

        if (getBuiltInFormats().containsKey(formatType))
        {
            return getBuiltInFormats().get_Item(formatType);
        }

        return StringUtils.Empty;
    }

    /**
     * Built on the first call and then reused; ids 23 to 36 are absent, so getBuiltInFormat
     * returns an empty string for them.
     */
    private static Dictionary2<Integer, String> getBuiltInFormats()
    {
        if (presetFormats == null)
        {
            Dictionary2<Integer, String> formats = new Dictionary2<Integer, String>();
            formats.addItem(0, "General");
            formats.addItem(1, "0");
            formats.addItem(2, "0.00");
            formats.addItem(3, "#,##0");
            formats.addItem(4, "#,##0.00");
            formats.addItem(5, "$#,##0;$-#,##0");
            formats.addItem(6, "$#,##0;[Red]$-#,##0");
            formats.addItem(7, "$#,##0.00;$-#,##0.00");
            formats.addItem(8, "$#,##0.00;[Red]$-#,##0.00");
            formats.addItem(9, "0%");
            formats.addItem(10, "0.00%");
            formats.addItem(11, "0.00E+00");
            formats.addItem(12, "# ?/?");
            formats.addItem(13, "# /");
            formats.addItem(14, "m/d/yyyy");
            formats.addItem(15, "d\\-mmm\\-yy");
            formats.addItem(16, "d\\-mmm");
            formats.addItem(17, "mmm\\-yy");
            formats.addItem(18, "h:mm\\ AM/PM");
            formats.addItem(19, "h:mm:ss\\ AM/PM");
            formats.addItem(20, "h:mm");
            formats.addItem(21, "h:mm:ss");
            formats.addItem(22, "m/d/yyyy\\ h:mm");
            formats.addItem(37, "#,##0;-#,##0");
            formats.addItem(38, "#,##0;[Red]-#,##0");
            formats.addItem(39, "#,##0.00;-#,##0.00");
            formats.addItem(40, "#,##0.00;[Red]-#,##0.00");
            formats.addItem(41, "_ * #,##0_ ;_ * \"_ ;_ @_");
            formats.addItem(42, "_ $* #,##0_ ;_ $* \"_ ;_ @_");
            formats.addItem(43, "_ * #,##0.00_ ;_ * \"??_ ;_ @_");
            formats.addItem(44, "_(\"$\"* # ##0,00_);_(\"$\"* (# ##0,00);_(\"$\"* \"-\"??_);_(@_)");
            formats.addItem(45, "mm:ss");
            formats.addItem(46, "h :mm:ss");
            formats.addItem(47, "mm:ss.0");
            formats.addItem(48, "##0.0E+00");
            formats.addItem(49, "@");
            presetFormats = formats;
        }
        return presetFormats;
    }

    final void writeXml(ShapeElement writer)
    {
        // Emits one cell element with an empty prefix in the writer's namespace, carrying the
        // reference text and the type code.
        SheetCellElement element = (SheetCellElement)(writer.appendElement("c", writer.getNamespaceURI()));
        element.setPrefix("");
        element.setReference(this.linkFormula);
        element.setCellType(this.valueType);

        // The number format id must be set on the style copy before the style lookup below,
        // because that lookup compares numFmtId.
        if (!("".equals(StringUtils.trim(this.customFormat))))
        {
            NumberFormatEntry format = this.findOrAddFormat();
            this.cellFormat.setNumFmtId(format.getNumFmtId());
        }

        // The style index is written as an unsigned 32-bit value.
        element.setStyleIndex(this.findOrAddFormatIndex() & 0xFFFFFFFFL);

        // String cells store an index into the shared string table instead of the text: an equal
        // entry is reused, otherwise the text is appended and totalReferences counted; totalCount
        // grows for every string cell written.
        if (this.valueType == 3)
        {
            SharedStringTable strings = this.getWorkbookData().sharedStrings;
            int ind = -1;
            for (int i = 0; i < strings.getCount(); i++)
            {
                if (StringUtils.equalsNullSafe(strings.getText(i), (String)this.value))
                {
                    ind = i;
                    break;
                }
            }

            if (ind == -1)
            {
                ind = strings.addString((String)this.value);
                strings.totalReferences += 1;
            }
            element.setValue(ind);
            strings.totalCount += 1;
        }
        else
        {
            element.setValue(this.value);
        }
    }

    /**
     * Loads a cell from an XML element: type code, a style copy taken from the workbook style list
     * at the element's style index, then value and reference. bound is set true so the value
     * setters never add this cell to the column store again.
     */
    CellDataPoint(SheetCellStore chartContext, SheetCellElement node)
    {
        this.chartContext = chartContext;
        this.valueType = node.getCellType();
        this.setCellFormat(getWorkbookData().cellStyles.get((int)(node.getStyleIndex())));

        // If format is custom
        if ((this.cellFormat.getNumFmtId() & 0xffffffffL) >= 164 &&
                this.cellFormat.getApplyNumberFormat() != 0)
        {
            // If the custom id is not in the workbook's number format list, customFormat stays
            // empty and the cell falls back to preset handling.
            NumberFormatEntry format = this.findFormatById();
            if (format != null)
            {
                this.customFormat = format.getFormatCode();
            }
        }

        if (this.valueType == 3)
        {
            // For string cells the element value is an index into the shared string table.
            this.value = (String)(getWorkbookData().sharedStrings.getText(Convert.toInt32Default(node.getValue())));
        }
        else
        {
            // A missing value stays null; otherwise text that parses as a double with the
            // invariant culture becomes a Double, e.g. "2.5" gives 2.5, and anything else keeps
            // the raw element value.
            if (node.getValue() == null)
                this.value = node.getValue();
            else {
                String strValue = (String) (node.getValue());
                Object refValue = null;
                double[] tempRefObj = new double[] {0};
                boolean result = DoubleUtil.tryParseStyle(strValue, 511, Culture.getInvariantCulture(), tempRefObj);
                refValue = tempRefObj[0];
                if (result) {
                    double nRes = ((Double) refValue).doubleValue();
                    this.value = nRes;
                } else
                    this.value = node.getValue();
            }
        }
        // Parsed last, so row and column come from the element's reference attribute.
        this.setLinkFormula(node.getReference());
        this.bound = true;
    }
}

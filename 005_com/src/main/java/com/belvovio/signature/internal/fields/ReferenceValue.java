package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.support.CharsetConstant;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.Adapters;

import java.util.Iterator;

/**
 * Represents a table cell reference used in formula expressions.
 */
final class ReferenceValue implements Converter
{
    private CellRange source;
    private ContextHolder context;
    private boolean fallbackOnMissing;

    private ReferenceValue(CellRange source, ContextHolder context, boolean fallbackOnMissing)
    {
        this.source = source;
        this.context = context;
        this.fallbackOnMissing = fallbackOnMissing;
    }

    /**
     * Resolves a reference expression token.
     *
     * @param context The current field computation context.
     * @param reference The reference token to resolve.
     * @param hResult Not used.
     * @return The resolved expression token.
     * @throws Exception The error was fatal and should not be handled.
     */
    static Converter resolveReference(ContextHolder context, String reference, boolean hResult)
            throws Exception
    {
        // Holder that receives the parsed range as an out value.
        CharsetConstant range = new CharsetConstant(null);
        ValueNode expression = TableFunctionParser.parseTableFunction(context, reference, range);
        CellRange referenceValue = (CellRange)range.get();
        // A table function expression takes precedence over a parsed range. If neither is found,
        // the range parser runs with isFunction and fallbackOnMissing both true.
        Converter token =
                (expression != null) ? expression : ((referenceValue != null) ? new ReferenceValue(referenceValue,
                        context, false) : null);
        if (token != null) {
            return token;
        }

        return resolveReferenceOrNull(context, reference, true, true);
    }

    /**
     * Resolves a reference expression token or null if resolution failed.
     *
     * @param context The current field computation context.
     * @param reference The reference token to resolve.
     * @param isFunction Passed on to the range parser.
     * @param fallbackOnMissing Indicates that a fallback value should be returned instead of an error value
     *            when the reference is not in a table.
     * @return The resolved expression token or null if resolution failed.
     * @throws Exception The error was fatal and should not be handled.
     */
    static Converter resolveReferenceOrNull(ContextHolder context, String reference, boolean isFunction,
                                                 boolean fallbackOnMissing) throws Exception
    {
        CharsetConstant range = new CharsetConstant(null);
        ValueNode expression = RangeParser.parseRange(context, reference, isFunction, range);
        CellRange referenceValue = (CellRange)range.get();
        if (expression != null) {
            return expression;
        }

        if (referenceValue != null) {
            return new ReferenceValue(referenceValue, context, fallbackOnMissing);
        }

        return null;
    }

    /**
     * Converts the expression token to an evaluated expression value.
     *
     * @param macro The macro expression being evaluated.
     * @return The evaluated expression value as an {@link ValueNode} instance.
     * @throws Exception The error was fatal and should not be handled.
     */
    @Override
    public final ValueNode convert(ElementStack macro) throws Exception
    {
        // A single reference outside a table gives NineLevel with fallback, or else an "Is Not In
        // Table" error value.
        if (source.isSingleCell()) {
            if (source.getSingleReference().getCell() == null) {
                if (fallbackOnMissing)
                    return NineLevel.INSTANCE;
                else
                    return new ErrorValue(StringHelper.format("!{0} Is Not In Table", source.getSingleReference()));
            }

            NumericFormatValue value = evaluateCell(source.getSingleReference().getCell(), true).getValue();
            // A cell with no number gives ZeroLevel with fallback, or else a plain 0.0.
            if (value != null)
                return value;
            else if (fallbackOnMissing)
                return ZeroLevel.INSTANCE;
            else
                return new NumericFormatValue(0.0);
        }

        boolean found = false;
        boolean parse = false;
        BoxValue results = new BoxValue();
        Iterator cit = source.iterator();
        while (cit.hasNext()) {
            // The fallback parser runs only until some cell's text parses directly, unless the
            // range evaluates all cells.
            CellValue data = evaluateCell((TableCell2)cit.next(), !parse);
            parse = (parse || data.isParsed());
            // Rectangular ranges skip cells without a value.
            if (data.getValue() != null) {
                results.getItems().add(data.getValue());
                found = true;
            } else if (!source.isRectangular()) {
                // Stop at the first cell without a value once values were found;
                // before that, add the empty value instead.
                if (found)
                    break;
                else
                    results.getItems().add(source.getEmptyValue());
            }
        }

        return results;
    }

    private CellValue evaluateCell(TableCell2 cell, boolean parse) throws Exception
    {
        // A childless cell returns the shared EMPTY, with no value and isParsed false.
        if (!cell.hasChildNodes())
            return CellValue.EMPTY;

        StringBuilder text = new StringBuilder();
        NodeCollection2 paragraphs =
                cell.createIterator(8, true);
        Iterator pit = paragraphs.iterator();
        while (pit.hasNext()) {
            Paragraph2 paragraph = (Paragraph2)pit.next();
            if (paragraph.hasChildNodes()) {
                String markupText = TextExtractor.extractRangeFlagged(
                        paragraph.getFirstChild(), true, paragraph.getLastChild(), true, true);
                // Each non-empty paragraph is followed by a space. For example, "12" and "3"
                // become "12 3 ", and that whole string is parsed.
                Adapters.append(Adapters.append(text, markupText), " ");
            }
        }

        String value = text.toString();
        NumericFormatValue number = NumericFormatValue.parse(value);
        if (number != null) {
            return new CellValue(number, true);
        }

        if (parse || source.evaluatesAllCells())
            number = ShapeUtils.parseNumber(context, value);

        return new CellValue(number, false);
    }
}

/*
 * Reads one field-definition XML element into a Cell. write pulls the text of each known child
 * element in a fixed order and passes it to the matching Cell setter, turning enumerated texts
 * into integer codes through four lookup maps built in the constructor. It then decides whether
 * item values must be scaled. When a list child is present, each of its nodes goes to the nested
 * ItemReader, which fills CustomFieldItem objects. context[0] is rewritten before each read, and
 * the shared context array is passed on to the item collection.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.FormatException2;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.ms.system.xml.XmlNode;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Each instance builds its own four code maps in the constructor, and write only reads them
 * afterwards.
 */
class FieldDescriptorReader extends AbstractPropertyWriter {
    /**
     * Maps index texts to codes 0 to 8 for setIndex; codes 0 and 1 also decide item scaling in
     * write.
     */
    private IDictionaryBase<String, Integer> typeCodes = new HashIntMap<>();
    /**
     * Maps kind texts to codes 0 to 4 for setKind.
     */
    private IDictionaryBase<String, Integer> levelCodes;
    /**
     * Maps flag texts to codes 0 to 8 for setFlags.
     */
    private IDictionaryBase<String, Integer> alignCodes;
    /**
     * Maps state texts to codes 0 to 3 for setState.
     */
    private IDictionaryBase<String, Integer> defaultCodes;

    public FieldDescriptorReader(Project owner, ErrorHandler schema) {
        super(owner, schema);
        typeCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(0));
        typeCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(1));
        typeCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(2));
        typeCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(3));
        typeCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(4));
        typeCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(5));
        typeCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(6));
        typeCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(7));
        typeCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(8));

        levelCodes = new HashIntMap<>();
        levelCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(0));
        levelCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(1));
        levelCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(2));
        levelCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(3));
        levelCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(4));

        alignCodes = new HashIntMap<>();
        alignCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(0));
        alignCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(1));
        alignCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(2));
        alignCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(3));
        alignCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(4));
        alignCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(5));
        alignCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(6));
        alignCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(7));
        alignCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(8));

        defaultCodes = new HashIntMap<>();
        defaultCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(0));
        defaultCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(1));
        defaultCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(2));
        defaultCodes.put(ByteUtil.decode(new byte[]{}), Integer.valueOf(3));
    }

    @Override
    public void write(XmlNode xr, Object parent, String[] context) {
        String parentElement = context[0];
        // parent must be a Cell; any other type fails here with ClassCastException before anything
        // is read.
        Cell field = (Cell)parent;

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setName(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setFieldName(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        // Missing or unmatched text falls back to code 0. The stored index is tested again further
        // down to choose item scaling, so it must be set before that step.
        field.setIndex((Integer) ValueParser.lookupOrDefault(typeCodes, ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})), Integer.valueOf(0)));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setGuid(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setKind((Integer) ValueParser.lookupOrDefault(levelCodes, ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})), Integer.valueOf(0)));

        context[0] = StringHelper.concatStrings(new String[]{});
        // A position that is absent or not an integer becomes -1, whereas sort order below falls
        // back to 0.
        field.setPosition(ValueParser.parseIntOrDefault(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})), -1));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setDirty(ValueParser.parseBoolean(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{}))));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setAlias(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setKey(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setFormat(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setCalculated(ValueParser.parseBoolean(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{}))));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setCaption(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        // Remark is read before the state value because the state rule below consults it.
        field.setRemark(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setTag(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setFlags((Integer) ValueParser.lookupOrDefault(alignCodes, ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})), Integer.valueOf(0)));

        context[0] = StringHelper.concatStrings(new String[]{});
        String result = ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{}));
        // An empty or missing state with a non-empty remark forces state 1; otherwise the text is
        // looked up with fallback 0. For example, no state text with a remark gives 1, and no
        // state text without a remark gives 0.
        if (StringHelper.isNullOrEmpty(result) && !StringHelper.isNullOrEmpty(field.getRemark())) {
            field.setState(1);
        } else {
            field.setState((Integer) ValueParser.lookupOrDefault(defaultCodes, result, Integer.valueOf(0)));
        }
        
        context[0] = StringHelper.concatStrings(new String[]{});
        String formula = ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{}));
        // Only a present formula element creates a NamedFormat bound to the project and this
        // field's hash; when the element is absent the setter is not called.
        if (formula != null) {
            field.setFormulaNode(new NamedFormat(owner, field.getHash(), formula));
        }

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setVisible(ValueParser.parseBoolean(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{}))));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setSortOrder(ValueParser.parseIntOrDefault(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})), 0));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setHidden(ValueParser.parseBoolean(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{}))));

        context[0] = StringHelper.concatStrings(new String[]{});
        field.setLabel(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

        // The item-list child is fetched here but used only after the scaling decision; null means
        // no items are read.
        XmlNode xd = ValueParser.findChild(xr, ByteUtil.decode(new byte[]{}));
        // index 1, or index 0 with a matching field name or alias, marks item values to be scaled
        boolean roundValues = (field.getIndex() == 1)
                || (field.getIndex() == 0
                && field.getFieldName() != null
                && StringHelper.contains(
                StringHelper.toUpper(field.getFieldName()),
                ByteUtil.decode(new byte[]{})))
                || (field.getIndex() == 0
                && field.getAlias() != null
                && StringHelper.contains(
                StringHelper.toUpper(field.getAlias()),
                ByteUtil.decode(new byte[]{})));

        // Index 0 with a matching field name or alias is promoted to 1, so the stored index agrees
        // with the scaling flag. This must come after the roundValues test, which looks for index
        // 0.
        if (roundValues && field.getIndex() == 0) {
            field.setIndex(1);
        }

        // Each child of the list node becomes a CustomFieldItem filled by a new ItemReader that
        // carries the scaling flag, and the collected list is stored as the field's entries.
        if (xd != null) {
            context[0] = StringHelper.concatStrings(new String[]{});
            field.setEntries(ValueParser.collectNodesOf(CustomFieldItem.class, xd
                    .getChildNodes(), new ItemReader(owner,
                    schema, roundValues), context[0],
                    ByteUtil.decode(new byte[]{}), context));
        }
    }

    /**
     * Fills one CustomFieldItem from an item element. The scaling flag is fixed per reader, so
     * every item of one field is scaled or left alike.
     */
    private static class ItemReader extends AbstractPropertyWriter {
        private final boolean roundValues;

        public ItemReader(Project owner, ErrorHandler schema, boolean roundValues) {
            super(owner, schema);
            this.roundValues = roundValues;
        }

        @Override
        public void write(XmlNode xr, Object parent, String[] context) {
            CustomFieldItem item = (CustomFieldItem)parent;
            String parentElement = context[0];

            // Unlike the outer reader, this first step builds context[0] from the caller's value
            // plus a suffix.
            context[0] = StringHelper.concatStrings(new String[]{parentElement, ByteUtil.decode(new byte[]{})});
            // The id uses parseInt with no fallback, unlike the parseIntOrDefault calls for the
            // outer integers.
            item.setId(ValueParser.parseInt(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{}))));

            context[0] = StringHelper.concatStrings(new String[]{});
            item.setVal(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));
            
            if (roundValues) {
                // values that do not parse as numbers are kept as read
                try {
                    // Parses with number style 511 and the culture's format provider, divides by
                    // 100 and stores the result as text; for example, 250 becomes 2.5. A null
                    // value raises ArgumentNullException2 and stays null.
                    double val = DoubleUtil.parseDoubleWithStyles(item.getVal(), 511, Culture.getFormatProvider());
                    val = (val / 100.0);
                    item.setVal(DoubleUtil.formatDouble(val, Culture.getFormatProvider()));
                } catch (ArgumentNullException2 e) {
                } catch (FormatException2 e) {
                }
            }

            context[0] = StringHelper.concatStrings(new String[]{});
            item.setDescription(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));

            context[0] = StringHelper.concatStrings(new String[]{});
            item.setLabel(ValueParser.findChildText(xr, ByteUtil.decode(new byte[]{})));
        }
    }
}

/*
 * Reads a styles element into the document's style sheet. Latent-style defaults and exceptions go
 * into the sheet's extra data, and each style element becomes a Style added to the collection with
 * its aliases. Three reference values from each named style are kept in a MarginEntry and applied
 * by the list after the whole loop ends. Paragraph and run properties are read through the two
 * readers given at construction. Table-only formatting is read only when the created style is a
 * TableStyle.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.Adapters;

final class StylesReader
{
    /**
     * Reads paragraph format and run properties together, for position 22 in both styles and
     * conditional styles.
     */
    private AnnotationHandler tableReader;
    /**
     * Reads run properties alone, for position 23.
     */
    private RunPropertiesReader listReader;
    /**
     * Every switch in this class uses positions in this table, so inserting or reordering an entry
     * shifts the case numbers everywhere. Some positions serve more than one switch; for example,
     * 8 is both a style's type attribute and a conditional style's type.
     */
    private static final ElementNameTable styleAttributeNames = new ElementNameTable("versionOfBuiltInStylenames", "latentStyles", "style", "defLockedState", "latentStyleCount", "lsdException", "locked", "name", "type", "default", "styleId", "aliases", "basedOn", "next", "link", "autoRedefine", "hidden", "semiHidden", "personal", "personalCompose", "personalReply", "rsid", "", "", "uiName", "uiPriority", "qFormat", "", "", "", "");


    StylesReader(AnnotationHandler tableReader, RunPropertiesReader listReader)
    {
        this.tableReader = tableReader;
        this.listReader = listReader;
    }

    final void readStyles(WordMlReader context) throws Exception
    {
        WmlElementReader reader = context.getSettings();
        // The whole element is skipped when the document model does not take styles.
        if (context.getDocumentModel().shouldSkipStyles())
        {
            reader.finishElement();
            return;
        }

        // Gets one entry per style that has a name; the entries are applied together only after
        // every style is read.
        MarginEntryList marginEntries = new MarginEntryList();

        while (reader.isElement("styles"))
        {
            // Position 0 takes no action, positions 1 and 2 are handled, and any other position is
            // skipped.
            switch (styleAttributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    break;

                case 1:
                    // Attributes of latentStyles set the default locked state and the latent style
                    // count. Its child loop acts only on position 5, reading each such child as an
                    // exception.
                    StyleExtraData styleExtraData = context.getStyles().getStyleSheet().getExtraData();

                    WmlElementReader overrideReader = context.getSettings();
                    while (overrideReader.nextAttribute())
                    {
                        switch (styleAttributeNames.indexOf(overrideReader.getLocalName()))
                        {
                            case 3:
                                styleExtraData.setDefaultLockedState(overrideReader.readBool());
                                break;

                            case 4:
                                styleExtraData.setLatentStyleCount(overrideReader.readLongValue());
                                break;
                        }
                    }

                    while (overrideReader.isElement("latentStyles"))
                    {
                        switch (styleAttributeNames.indexOf(overrideReader.getLocalName()))
                        {
                            case 5:
                                readExceptions(context);
                                break;
                        }
                    }

                    break;

                case 2:
                    readStyle(marginEntries, context, this);
                    break;

                default:
                    reader.skip();
                    break;
            }
        }

        // Runs once after the loop, so it sees the entries of all named styles.
        marginEntries.applyCellMargins(context);
    }

    private static void readExceptions(WordMlReader context) throws Exception
    {
        StyleExtraData styleExtraData = context.getStyles().getStyleSheet().getExtraData();
        WmlElementReader reader = context.getSettings();

        // Each value starts from the sheet's current defaults. Only locked and name are read from
        // attributes, so the UI priority, quick-format, rsid and hidden values always come from
        // the extra data.
        boolean isLocked = styleExtraData.isLocked();
        String styleName = "";
        boolean uiPriorityFlag = styleExtraData.getUiPriorityFlag();
        boolean qFormatFlag = styleExtraData.getQFormatFlag();
        int rsid = styleExtraData.getRsidValue();
        boolean hiddenFlag = styleExtraData.getHiddenFlag();

        while (reader.nextAttribute())
        {
            switch (styleAttributeNames.indexOf(reader.getLocalName()))
            {
                case 6:
                    isLocked = reader.readBool();
                    break;

                case 7:
                    styleName = reader.getValue();
                    break;
            }
        }

        int styleId;
        if ((styleId = ValueConverter.parseStyleId(styleName)) != 4094)
        {
            styleExtraData.getExceptions().add(new LatentStyleException(styleId, isLocked, uiPriorityFlag, qFormatFlag, rsid, hiddenFlag));
        }
    }

    private static void readStyle(MarginEntryList marginEntries, WordMlReader context, StylesReader styles) throws Exception
    {
        StyleCollection collection = context.getStyles().getStyleSheet();
        WmlElementReader styleReader = context.getSettings();

        // The type defaults to 1 when the attribute is absent. Any other attribute is reported
        // through emitError with codes 65536 and 13, and otherwise ignored.
        int styleType = 1;
        String styleID = null;

        boolean isDefault = false;

        while (styleReader.nextAttribute())
        {
            switch (styleAttributeNames.indexOf(styleReader.getLocalName()))
            {
                case 8:
                    styleType = EnumParser.parseStyleType(styleReader.getValue());
                    break;

                case 9:
                    isDefault = styleReader.readBool();
                    break;

                case 10:
                    styleID = styleReader.getValue();
                    break;

                default:
                    styleReader.emitError(65536, 13, styleReader.getLocalName());
                    break;
            }
        }

        // Style.create gets only the type, so the concrete class, such as the TableStyle that
        // readTableStyle checks for, depends only on the type attribute.
        Style style = Style.create(styleType);

        MarginEntry entry = new MarginEntry(style);
        String aliasAttribute = null;

        while (styleReader.isElement("style"))
        {
            switch (styleAttributeNames.indexOf(styleReader.getLocalName()))
            {
                case 6:
                    style.setLocked(styleReader.readBoolAttribute());
                    break;

                case 7:
                    String runStyle;
                    // A non-empty name is applied to the style. When no styleId attribute was
                    // given, the name also becomes the id passed to setStyleId; for example, a
                    // style with no styleId and name Heading is registered under Heading.
                    if (StringHelper2.isNotEmpty(runStyle = styleReader.readString("val", null)))
                    {
                        ShapeUtils.applyStyle(runStyle, collection, false, isDefault, false, style);
                        if (!StringHelper2.isNotEmpty(styleID))
                        {
                            styleID = runStyle;
                        }
                        context.setStyleId(styleID, style.getStyleKey());
                    }

                    break;

                case 11:
                    aliasAttribute = styleReader.readString("val", null);
                    break;

                case 12:
                    // The basedOn, next and link values are only stored on the entry, for the list
                    // to use after all styles are read.
                    entry.firstValue = styleReader.readString("val", null);
                    break;

                case 13:
                    entry.secondValue = styleReader.readString("val", null);
                    break;

                case 14:
                    entry.thirdValue = styleReader.readString("val", null);
                    break;

                case 15:
                    style.setAutoRedefine(styleReader.readBoolAttribute());
                    break;

                case 16:
                    style.setHidden(styleReader.readBoolAttribute());
                    break;

                case 17:
                    style.setSemiHidden(styleReader.readBoolAttribute());
                    break;

                case 18:
                    style.setPersonal(styleReader.readBoolAttribute());
                    break;

                case 19:
                    style.setPersonalCompose(styleReader.readBoolAttribute());
                    break;

                case 20:
                    style.setPersonalReply(styleReader.readBoolAttribute());
                    break;

                case 21:
                    int rsidValue;
                    // A result of Integer.MIN_VALUE is not stored, so the style keeps its existing
                    // rsid.
                    if ((rsidValue = ValueParser.parseHexLong(styleReader.readString("val", null))) != Integer.MIN_VALUE)
                    {
                        style.setRsid(rsidValue);
                    }

                    break;

                case 22:
                    // Position 22 fills the style's paragraph format and run properties in one
                    // read; position 23 fills run properties alone.
                    styles.tableReader.read(context, style.getParagraphFormat(), style.getRunProperties());
                    break;

                case 23:
                    styles.listReader.read(context, style.getRunProperties());
                    break;

                case 24:
                    String uiName;
                    if (StringHelper2.isNotEmpty(uiName = styleReader.readString("val", null)))
                    {
                        style.setUiName(uiName);
                    }

                    break;

                case 25:
                    style.setUiPriority(styleReader.readIntAttribute());
                    break;

                case 26:
                    // The element's presence alone marks the style as quick; no value is read.
                    style.isQuickStyle(true);
                    break;

                default:
                    // Unmatched children go to readTableStyle, which reads table formatting or
                    // skips the element.
                    readTableStyle(style, context, styles);
                    break;
            }
        }

        String[] aliases = null;
        if (aliasAttribute != null)
        {
            // The aliases value is split on commas; for example, "A,B" gives two aliases.
            aliases = StringHelper.split(aliasAttribute, ',');
        }

        // A style without a name is neither added to the collection nor given a margin entry.
        if (StringHelper2.isNotEmpty(style.getName()))
        {
            collection.addStyleWithAliases(style, aliases);
            Adapters.append(marginEntries, entry);
        }

        // A default style of type 1 whose identifier is 4094 becomes the reader's default style; a
        // later such style replaces an earlier one.
        if (isDefault && style.getType() == 1 && style.getStyleIdentifier() == 4094)
        {
            context.defaultStyle = style;
        }
    }

    // Elements that only table styles carry; anything else is skipped.
    private static void readTableStyle(Style style, WordMlReader context, StylesReader styles) throws Exception
    {
        WmlElementReader reader = context.getSettings();
        TableStyle tableStyle;
        // A style that is not a table style, or a name at a position outside 27 to 30, reaches the
        // skip at the end. The matched cases return without skipping.
        if ((tableStyle = Adapters.tryCast(style, TableStyle.class)) != null)
        {
            switch (styleAttributeNames.indexOf(reader.getLocalName()))
            {
                case 27:
                    TableFormattingReader.read(tableStyle.getTableFormatting(), context, true);
                    return;

                case 28:
                    RowFormattingReader.read(tableStyle.getRowFormatting(), context);
                    return;

                case 29:
                    ServiceRegistry.getCellFormattingReader().read(context, tableStyle.getCellFormatting());
                    return;

                case 30:
                    tableStyle.addConditionalStyle(readConditionalStyle(context, styles));
                    return;

                default:
                    break;
            }
        }

        reader.skip();
    }

    private static ConditionalStyle readConditionalStyle(WordMlReader context, StylesReader styles) throws Exception
    {
        WmlElementReader reader = context.getSettings();
        ConditionalStyle conditionalStyle = new ConditionalStyle();

        while (reader.nextAttribute())
        {
            switch (styleAttributeNames.indexOf(reader.getLocalName()))
            {
                case 8:
                    // Only the type attribute is read; other attributes are ignored.
                    conditionalStyle.setType(ValueConverter.parseConditionalStyleType(reader.getValue()));
                    break;
            }
        }

        while (reader.isElement(""))
        {
            switch (styleAttributeNames.indexOf(reader.getLocalName()))
            {
                // Each part gets a fresh object before its reader fills it, so parts absent from
                // the element stay as the ConditionalStyle constructor left them.
                case 22:
                    conditionalStyle.setParagraphFormat(new ParagraphFormat());
                    styles.tableReader.read(context, conditionalStyle.getParagraphFormat(), conditionalStyle.getRunProperties());
                    break;

                case 23:
                    conditionalStyle.setRunProperties(new RunProperties2());
                    styles.listReader.read(context, conditionalStyle.getRunProperties());
                    break;

                case 27:
                    conditionalStyle.setTableFormatting(new TableFormatting());
                    TableFormattingReader.read(conditionalStyle.getTableFormatting(), context, true);
                    break;

                case 28:
                    conditionalStyle.setRowFormatting(new TableFormatting());
                    RowFormattingReader.read(conditionalStyle.getRowFormatting(), context);
                    break;

                case 29:
                    conditionalStyle.setCellFormatting(new CellFormatting());
                    ServiceRegistry.getCellFormattingReader().read(context, conditionalStyle.getCellFormatting());
                    break;
            }
        }

        // The conditional style is returned whether or not any child matched, and the caller adds
        // it to the table style.
        return conditionalStyle;
    }
}

/*
 * Imports one style:style or style:default-style element. The style:family attribute picks which
 * FamilyStyle subclass to build. Its attributes fill the family, master page and parent fields,
 * and its child property elements are routed to parsers for that subclass. The finished style is
 * registered in the importer's StyleRegistry. One name table serves families, child elements and
 * attributes, so every case number indexes that single list. Presentation and drawing-page
 * families are warned about and dropped, and any other family outside the table's family range
 * throws.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextUtils;

final class StyleElementImporter {
    /**
     * Index ranges: 0 to 11 are child property elements, 12 to 23 are style families, 24 to 34 are
     * style attributes. Reordering the list shifts every case label below.
     */
    private static final ElementNameTable STYLE_ATTRIBUTE_NAMES = new ElementNameTable(new String[]{"text-properties",
            "paragraph-properties", "section-properties", "table-properties", "table-column-properties",
            "table-row-properties", "table-cell-properties", "graphic-properties", "chart-properties",
            "ruby-properties", "drawing-page-properties", "map", "text", "paragraph", "section", "table",
            "table-column", "table-row", "table-cell", "graphic", "chart", "ruby", "presentation", "drawing-page",
            "family", "master-page-name", "default-outline-level", "parent-style-name", "auto-update", "class",
            "data-style-name", "list-level", "list-style-name", "next-style-name", "percentage-data-style-name"});

    static void importStyle(OdfImporter importer, boolean named) {
        XmlReader reader;
        String localName = (reader = importer.getXmlReader()).getLocalName();
        String family = reader.getAttribute("family", null);
        OdfImporter importer1 = importer;
        FamilyStyle style;
        // For example, family table-cell has index 18 and yields a TableCellStyleHolder. Any index
        // outside 12 to 23 reaches the default and throws IllegalStateException.
        switch (STYLE_ATTRIBUTE_NAMES.indexOf(family)) {
            case 12:
                style = new ParagraphStyleHolder();
                break;
            case 13:
                style = new WriterState();
                break;
            case 14:
                style = new SectionInfo();
                break;
            case 15:
                style = new ColumnState();
                break;
            case 16:
                style = new TableColumnProperties();
                break;
            case 17:
                style = new CellState();
                break;
            case 18:
                style = new TableCellStyleHolder();
                break;
            case 19:
                style = new ShapeGeometry();
                break;
            case 20:
                style = new ChartElementFormat();
                break;
            case 21:
                style = new SectionIndexInfo();
                break;
            case 22:
            case 23:
                // These families get a warning and a null style, so importStyle returns without
                // registering anything.
                importer1.reportWarning(1,
                        StringHelper.format("'style:style' and 'style:default-style' elements are not imported when their 'style:family' attribute is equal to: '{0}'.",
                                new Object[]{family}));
                style = null;
                break;
            default:
                throw new IllegalStateException(StringHelper.format("Unknown style family '{0}'.", new Object[]{family}));
        }
        FamilyStyle style2 = style;
        if (style == null) {return;}

        // The style is registered only after its attributes and child properties are filled, using
        // the importer's master flag and the caller's named flag.
        importStyleAttributes(importer, localName, style2);
        importStyleProperties(importer, localName, style2);
        importer.getStyles().addStyle(style2, importer.isMasterStyle(), named);
    }

    private static void importStyleProperties(OdfImporter importer, String elementName, FamilyStyle style) {
        XmlReader reader = importer.getXmlReader();
        // Walks the children of elementName. Each child name chooses a parser, which runs only
        // when the style built in importStyle has the matching class.
        while (reader.atElement(elementName)) {
            switch (STYLE_ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0: {
                    ParagraphStyleHolder holder;
                    TextPropertyCollection runProperties;
                    // Converted text properties are stored only when at least one results, so an
                    // empty text-properties element leaves the holder's paragraph unchanged.
                    if ((holder = Adapters.cast(style, ParagraphStyleHolder.class)) != null && (runProperties = TextStyleConverter.convertTextStyle(importer, holder)).getCount() > 0) {
                        holder.setParagraph(runProperties);
                    }
                    break;
                }
                case 1: {
                    WriterState writer;
                    if ((writer = Adapters.cast(style, WriterState.class)) == null) {break;}

                    StyleElementReader.readParagraphStyle(importer, writer);
                    break;
                }
                case 2: {
                    SectionInfo section;
                    if ((section = Adapters.cast(style, SectionInfo.class)) != null) {SectionPropertiesImporter.importSectionProperties(importer, section);}

                    break;
                }
                case 3: {
                    ColumnState column;
                    if ((column = Adapters.cast(style, ColumnState.class)) != null) {TableStyleParser.parseTableProperties(importer, column);}

                    break;
                }
                case 4: {
                    TableColumnProperties columnProperties;
                    if ((columnProperties = Adapters.cast(style, TableColumnProperties.class)) != null) {TableStyleParser.parseTableColumnProperties(importer, columnProperties);}

                    break;
                }
                case 5: {
                    CellState cell;
                    if ((cell = Adapters.cast(style, CellState.class)) != null) {TableStyleParser.parseTableRowProperties(importer, cell);}

                    break;
                }
                case 6: {
                    TableCellStyleHolder cellStyle;
                    if ((cellStyle = Adapters.cast(style, TableCellStyleHolder.class)) != null) {TableStyleParser.parseTableCellProperties(importer, cellStyle);}

                    break;
                }
                case 7: {
                    ShapeGeometry geometry;
                    if ((geometry = Adapters.cast(style, ShapeGeometry.class)) != null) {ShapeGeometryReader.read(importer, geometry);}

                    break;
                }
                case 8: {
                    ChartElementFormat chartFormat;
                    if ((chartFormat = Adapters.cast(style, ChartElementFormat.class)) != null) {ChartElementFormatReader.read(importer, chartFormat);}

                    break;
                }
                case 9: {
                    SectionIndexInfo index;
                    if ((index = Adapters.cast(style, SectionIndexInfo.class)) != null) {
                        // ruby-align is parsed into the index. The unsupported report naming
                        // ruby-position runs whether or not the style is a SectionIndexInfo.
                        index.setIndex(AlignmentParser.parse(importer.getXmlReader().getAttribute("ruby-align", null)));
                        importer.getXmlReader().getAttribute("ruby-position", null);
                    }
                    importer.reportUnsupported(256, false, "style:ruby-properties", "style:ruby-position");
                    break;
                }
                case 10:
                case 11:
                    // drawing-page-properties and map are reported as unsupported, passing true
                    // where the other reports pass false.
                    importer.reportUnsupported(256, true, elementName);
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }

    private static void importStyleAttributes(OdfImporter importer, String elementName, FamilyStyle style) {
        XmlReader reader;
        (reader = importer.getXmlReader()).startAttributes();
        while (reader.moveNext()) {
            // Attributes taken by applyCommonAttribute are consumed there and never reach the
            // switch.
            if (OdfImporter.applyCommonAttribute(reader, style)) {continue;}

            String value = reader.getValue();
            switch (STYLE_ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 24:
                    style.setFamily(value);
                    break;
                case 25:
                    // Master page and parent names are stored after UriHelper.decodeEscapedChars,
                    // so lookups by these names see the decoded form.
                    style.setMasterPageName(UriHelper.decodeEscapedChars(value));
                    break;
                case 26:
                    // Applies only to WriterState with a non-empty value: the integer value minus
                    // one becomes the list id, so an outline level of 3 gives list id 2.
                    if (style instanceof WriterState && TextUtils.hasText(value)) {((WriterState) style).setListId(reader.getIntValue() - 1);}

                    break;
                case 27:
                    style.setParentStyleName(UriHelper.decodeEscapedChars(value));
                    break;
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                    // auto-update, class, data-style-name, list-level, list-style-name,
                    // next-style-name and percentage-data-style-name are reported as unsupported
                    // and not stored.
                    importer.reportUnsupported(256, false, elementName);
                    break;
                default:
                    // Names missing from the table are reported as unknown attributes of
                    // elementName.
                    importer.reportUnknownAttribute(elementName, reader.getLocalName());
                    break;
            }
        }
    }
}

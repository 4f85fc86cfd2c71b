/*
 * Imports the children of the ODF office:styles element into the importer's style registry and
 * then turns the imported styles into document styles. importStyles walks the element with the
 * shared reader and dispatches each child by its index in one name table. Style, list-style and
 * data-style elements go through importStyleElement, which automatic-style import can also call.
 * Stroke dashes, gradients, markers, line numbering and note configuration are read inline, and
 * elements with no import path are reported to the context or skipped. After finishImport, three
 * passes run over the results: paragraph and text family styles become document styles or absorb
 * defaults, document styles get list indexes from their parents, and list styles get a style index
 * from the parent of their first level's text style.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Imports ODF styles.
 */
final class StylesImporter {

    static void importStyles(OdfImporter context) throws Exception {

        final XmlReader r = context.getReader();

        while (r.isElementNamed("styles")) {

            // Elements shared with automatic-style import are consumed here first; the switch
            // below sees only the names that call left unhandled.
            if (importStyleElement(context, false)) {
                continue;
            }

            // Element and attribute names are looked up in the same table, so these case numbers
            // are table positions, such as 3 for stroke-dash and 4 for gradient; any other name
            // reaches the default and is skipped.
            switch (m_styleElementNames.indexOf(r.getLocalName())) {
                case 6:
                    ListStyleReader.readListStyle(context, "outline-style", false);
                    break;
                case 0:
                    StyleElementImporter.importStyle(context, false);
                    break;

                case 3: {
                    ExtendedStyle newStyle = new ExtendedStyle();

                    // Attributes common to all styles are taken by OdfImporter.readAttribute
                    // first; the remaining names map to dash fields, and anything else is reported
                    // as unknown for stroke-dash.
                    while (r.nextAttribute()) {
                        if (OdfImporter.readAttribute(r, newStyle)) {
                            continue;
                        }

                        String value = r.getValue();

                        switch (m_styleElementNames.indexOf(r.getLocalName())) {
                            case 26:
                                newStyle.setStyle(value);
                                break;
                            case 43:
                                newStyle.setDots1(value);
                                break;
                            case 44:
                                newStyle.setDots1Length(value);
                                break;
                            case 45:
                                newStyle.setDots2(value);
                                break;
                            case 46:
                                newStyle.setDots2Length(value);
                                break;
                            case 47:
                                newStyle.setDistance(value);
                                break;

                            default:
                                context.reportUnknownAttribute("stroke-dash", r.getLocalName());
                                break;
                        }
                    }

                    context.getStyleRegistry().addStyle(newStyle, false, false);
                    break;
                }

                case 4: {
                    BorderStyle newStyle = new BorderStyle();

                    while (r.nextAttribute()) {
                        if (OdfImporter.readAttribute(r, newStyle)) {
                            continue;
                        }

                        String value = r.getValue();

                        // Positions 26 to 34 are style, cx, cy, angle, border, start-color,
                        // end-color, start-intensity and end-intensity. Only border is also
                        // reported to the context as a modifier.
                        switch (m_styleElementNames.indexOf(r.getLocalName())) {
                            case 26:
                                newStyle.setStyle(value);
                                break;
                            case 27:
                                newStyle.setCx(value);
                                break;
                            case 28:
                                newStyle.setCy(value);
                                break;
                            case 29:
                                newStyle.setAngle(value);
                                break;
                            case 30:
                                newStyle.setBorder(value);
                                context.reportModifier(256, false, "draw:gradient");
                                break;
                            case 31:
                                newStyle.setStartColor(value);
                                break;
                            case 32:
                                newStyle.setEndColor(value);
                                break;
                            case 33:
                                newStyle.setStartIntensity(value);
                                break;
                            case 34:
                                newStyle.setEndIntensity(value);
                                break;

                            default:
                                context.reportUnknownAttribute("gradient", r.getLocalName());
                                break;
                        }
                    }

                    context.getStyleRegistry().addStyle(newStyle, false, false);
                    break;
                }

                case 5: {
                    // A fresh ToggleSettings is added before reading, and each attribute is then
                    // written to the object returned by getToggleSettings.
                    context.addSettings(new ToggleSettings());
                    final String elementName = "linenumbering-configuration";

                    while (r.nextAttribute()) {
                        ToggleSettings settings = context.getToggleSettings();
                        String value = r.getValue();

                        // number-lines, increment, offset and restart-on-page are stored.
                        // Positions 20 to 25 (style-name through num-letter-sync) are only
                        // reported as modifiers.
                        switch (m_styleElementNames.indexOf(r.getLocalName())) {
                            case 16:
                                settings.setNumberLines(value);
                                break;
                            case 17:
                                settings.setIncrement(value);
                                break;
                            case 18:
                                settings.setOffset(value);
                                break;
                            case 19:
                                settings.setRestartOnPage(value);
                                break;
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                                context.reportModifier(256, false, elementName);
                                break;

                            default:
                                context.reportUnknownAttribute("linenumbering-configuration", r.getLocalName());
                                break;
                        }
                    }

                    // Among the child elements, a linenumbering-separator is reported as a
                    // modifier and every other child is skipped.
                    while (r.isElementNamed(elementName)) {
                        if ("linenumbering-separator".equals(r.getLocalName())) {
                            context.reportModifier(256, true, elementName);
                        } else {
                            r.skipElement();
                        }
                    }

                    break;
                }

                case 2: {
                    // A marker keeps viewBox as its style name and the path data "d" as its style
                    // value; other attributes not taken by readAttribute are ignored without a
                    // report.
                    PageLayoutInfo newStyle = new PageLayoutInfo();

                    while (r.nextAttribute()) {
                        if (OdfImporter.readAttribute(r, newStyle)) {
                            continue;
                        }

                        if ("viewBox".equals(r.getLocalName())) {
                            newStyle.setStyleName(r.getValue());
                        } else if ("d".equals(r.getLocalName())) {
                            newStyle.setStyleValue(r.getValue());
                        }
                    }

                    context.getStyleRegistry().addStyle(newStyle, false, false);
                    break;
                }

                case 1: {
                    final String elementName = "text:notes-configuration";
                    // note-class is read first because it selects the target numbering; an element
                    // without it, or with an empty value, is left without reading any other
                    // attribute.
                    String strValue = r.getAttributeOrDefault("note-class", "");
                    if ("".equals(strValue)) {
                        break;
                    }

                    boolean isEndnote = "endnote".equals(strValue);
                    // "endnote" selects the document's getLists() format; any other non-empty
                    // class selects getStyles().
                    ListFormat numFormat = isEndnote ? context.getDocument().getLists()
                            : context.getDocument().getStyles();

                    // Defaults are set before the attributes so a configuration that omits
                    // num-format or start-value still overwrites earlier values.
                    numFormat.setNumberStyle(255);
                    numFormat.setStartNumber(0);

                    // Attribute iteration is restarted so the loop visits every attribute,
                    // note-class included, which is then ignored at position 48.
                    r.startAttributes();
                    while (r.nextAttribute()) {
                        String value = r.getValue();

                        switch (m_styleElementNames.indexOf(r.getLocalName())) {
                            case 24: // num-format
                                numFormat.setNumberStyle(NumberingFormats.getFormatIndex(value));
                                break;
                            case 25:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                                context.reportModifier(256, false, elementName);
                                break;

                            case 48: // note-class, already read
                                break;

                            case 49: // citation-style-name
                                linkNoteStyle(context, value, isEndnote, false);
                                break;
                            case 50: // citation-body-style-name
                                linkNoteStyle(context, value, isEndnote, true);
                                break;
                            case 51: // start-value
                                // The start value is stored one higher than the integer read:
                                // start-value "1" becomes 2.
                                numFormat.setStartNumber(r.getInt() + 1);
                                break;
                            case 52: // footnotes-position
                                numFormat.setLocation(AlignmentParser.parseLocation(value));
                                break;
                            case 53: // start-numbering-at
                                if ("chapter".equals(value)) {
                                    context.reportUnsupported(256,
                                            "Import of 'chapter' value for 'text:notes-configuration' -> 'start-numbering-at' attribute is not supported for this format by Aspose.Words");
                                }

                                // A "chapter" value is reported as unsupported, but the restart
                                // rule is still parsed from it.
                                numFormat.setRestartRule(AlignmentParser.parseRestartRule(value));
                                break;

                            default:
                                context.reportUnknownAttribute("notes-configuration", r.getLocalName());
                                break;
                        }
                    }

                    // Continuation notices are reported as modifiers; other children of
                    // notes-configuration are skipped.
                    while (r.isElementNamed("notes-configuration")) {
                        if ("note-continuation-notice-forward".equals(r.getLocalName())
                                || "note-continuation-notice-backward".equals(r.getLocalName())) {
                            context.reportModifier(256, true, elementName);
                        } else {
                            r.skipElement();
                        }
                    }

                    break;
                }

                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    // Positions 7 to 15 (bibliography configuration through table template) have
                    // no import path and are only reported against office:styles.
                    context.reportModifier(256, true, "office:styles");
                    break;

                default:
                    r.skipElement();
                    break;
            }
        }

        // The post-processing below runs after finishImport, over the styles it leaves in the
        // registry.
        context.finishImport(true, false);

        // Create document styles from the imported paragraph and text styles.
        for (int i = 0; i < context.getStyleRegistry().getAutomaticStyleCount(); i++) {
            OdfStyle style = context.getStyleRegistry().getStyleAt(i);
            // Only family styles are turned into document styles; other registry entries are
            // passed over.
            if (!(style instanceof FamilyStyle)) {
                continue;
            }

            FamilyStyle familyStyle = Adapters.cast(style, FamilyStyle.class);
            if ("paragraph".equals(familyStyle.getFamily())) {
                IndexBody compat = context.getDocument().getCompatibility();

                RunProperties2 styleParaProps = ((WriterState) familyStyle).getParagraph();
                ParagraphFormat styleListProps = ((WriterState) familyStyle).getFormatting();

                // A known name gets a new paragraph style (type 1) created with that name. Its
                // paragraph and list properties are merged from the new style into the imported
                // holders, a list id other than 0xffffffff is stored under key 1280, and the style
                // is added with its aliases. An unknown name only merges the document defaults.
                if (StringHelper2.isKnownStyle(familyStyle.getName())) {
                    ElementAttributes paraStyle = createNamedStyle(1, familyStyle.getName(),
                            context.getDocument());

                    // A created style whose identifier is 0 is marked as a quick style.
                    if (paraStyle.getStyleIdentifier() == 0) {
                        paraStyle.isQuickStyle(true);
                    }

                    if (styleParaProps != null) {
                        styleParaProps.mergeFrom(paraStyle.getParagraph());
                    }

                    if (styleListProps != null) {
                        styleListProps.mergeFrom(paraStyle.getFormatting());
                    }

                    if (((WriterState) familyStyle).getListId() != 0xffffffff) {
                        paraStyle.getFormatting().setValue(1280, ((WriterState) familyStyle).getListId());
                    }

                    compat.addStyleWithAliases(paraStyle, null);
                } else {
                    if (styleParaProps != null) {
                        styleParaProps.mergeFrom(compat.getDefaultParaProps());
                    }

                    if (styleListProps != null) {
                        styleListProps.mergeFrom(compat.getDefaultListProps());
                    }
                }
            }

            // A text style is converted only if its name is not known or no document style of that
            // name exists yet, so a name found by the paragraph pass is not added twice.
            if ("text".equals(familyStyle.getFamily()) && (!StringHelper2.isKnownStyle(familyStyle.getName()) ||
                    context.getDocument().getCompatibility().findStyleByName(familyStyle.getName(), false) == null)) {
                boolean legacyListStyle = false;

                // A text style named as a level of any list style is treated as belonging to that
                // list and gets no document style of its own.
                for (int j = 0; j < context.getStyleRegistry().getAutomaticStyleCount(); j++) {
                    OdfStyle style2 = context.getStyleRegistry().getStyleAt(j);
                    if (style2 instanceof ListStyleContext) {
                        if (Adapters.cast(style2, ListStyleContext.class).getLevelNames().contains(familyStyle
                                .getName())) {
                            legacyListStyle = true;
                            break;
                        }
                    }
                }

                if (!legacyListStyle) {
                    RunProperties2 styleParaProps2 = ((ParagraphStyleHolder) familyStyle).getParagraph();

                    IndexBody compat2 = context.getDocument().getCompatibility();

                    if (StringHelper2.isKnownStyle(familyStyle.getName())) {
                        // Known text names become type 2 styles. Unknown ones take both default
                        // property sets, as in the paragraph branch.
                        ElementAttributes paraStyle2 = createNamedStyle(2, familyStyle.getName(),
                                context.getDocument());

                        if (styleParaProps2 != null) {
                            styleParaProps2.mergeFrom(paraStyle2.getParagraph());
                        }

                        compat2.addStyleWithAliases(paraStyle2, null);
                    } else {
                        if (styleParaProps2 != null) {
                            styleParaProps2.mergeFrom(compat2.getDefaultParaProps());
                        }

                        ParagraphFormat styleListProps2 = ((ParagraphStyleHolder) familyStyle).getFormatting();
                        if (styleListProps2 != null) {
                            styleListProps2.mergeFrom(compat2.getDefaultListProps());
                        }
                    }
                }
            }
        }

        IndexBody compat = context.getDocument().getCompatibility();
        StyleRegistry styles = context.getStyleRegistry();

        // Links each document style to its parent's index, skipping identifiers 0 and 65. For
        // example, a style "Body" whose imported parent is "Base" gets Base's index, but only if
        // "Base" exists with the same type and the style does not name itself as parent.
        for (int i = 0; i < compat.getCount(); i++) {
            ElementAttributes paraStyle = compat.getStyleAt(i);
            int styleId = paraStyle.getStyleIdentifier();

            if (styleId == 0 || styleId == 65) {
                continue;
            }

            OdfStyle style = styles.findStyle(paraStyle.getName(), null, false, false);
            if (!(style instanceof FamilyStyle)) {
                continue;
            }

            FamilyStyle familyStyle = Adapters.cast(style, FamilyStyle.class);
            String styleName = familyStyle.getParentStyleName();
            if (styleName != null) {
                ElementAttributes parentStyle = compat.findStyleByName(styleName, false);

                boolean listValid = parentStyle != null && parentStyle.getType() == paraStyle.getType() &&
                        !StringHelper.equals(familyStyle.getName(), familyStyle.getParentStyleName());

                if (listValid) {
                    paraStyle.setListIndex(compat.findStyleByName(styleName, false).getIndex());
                }
            }
        }

        // Each list style follows its first level name to a text style. If that text style's
        // parent matches a document style whose identifier is not 107, the list's document list
        // style takes that parent's index.
        for (int i = 0; i < styles.getAutomaticStyleCount(); i++) {
            OdfStyle style = styles.getStyleAt(i);
            ListStyleContext list = Adapters.cast(style, ListStyleContext.class);
            if (list == null) {
                continue;
            }

            FamilyStyle tl1Style = (FamilyStyle) styles.findStyle((String) list.getLevelNames().get(0), "text", false, false);
            if (tl1Style != null && tl1Style.getParentStyleName() != null) {
                ElementAttributes parentStyle = compat.findStyleByName(tl1Style.getParentStyleName(), false);
                if (parentStyle != null) {
                    ListStyle docStyle = context.getDocument().getFields().getListStyleFor(list.getListDefinition()
                            .getListId()).getListStyle();

                    if (parentStyle.getStyleIdentifier() != 107) {
                        docStyle.setStyleIndex(parentStyle.getIndex());
                    }
                }
            }
        }
    }

    /**
     * Handles elements that appear in both office:styles and office:automatic-styles. It returns
     * true when the element was imported or reported and false for any other name, so callers can
     * fall back to their own dispatch. isAutomatic selects which container is named in reports.
     */
    static boolean importStyleElement(OdfImporter context, boolean isAutomatic) throws Exception {
        final XmlReader r = context.getReader();

        switch (m_styleElementNames.indexOf(r.getLocalName())) {
            case 26:
                StyleElementImporter.importStyle(context, isAutomatic);
                break;
            case 35:
                ListStyleReader.readListStyle(context, "list-style", isAutomatic);
                break;
            case 36:
            case 37:
                DateStyleParser.parseDateStyle(context, isAutomatic);
                break;
            // Number, currency, percentage, boolean and text data styles are only reported, while
            // date and time styles are parsed.
            case 41:
            case 42:
            case 38:
            case 39:
            case 40:
                context.reportModifier(256, true,
                        isAutomatic ? "office:automatic-styles" : "office:styles");
                break;

            default:
                return false;
        }

        return true;
    }

    /**
     * Creates a document style for a note citation or citation-body style that the note
     * configuration names. The identifier comes from both flags: footnote citation 38, footnote
     * body 29, endnote citation 42, endnote body 43. Unknown names are ignored, and the registry
     * lookup uses the name with its escaped characters decoded.
     */
    private static void linkNoteStyle(OdfImporter context, String styleName, boolean isEndnote,
                                      boolean isContinuation) {
        if (!StringHelper2.isKnownStyle(styleName)) {
            return;
        }

        int newId = isEndnote ? 42 : 38;
        if (isContinuation) {
            newId = isEndnote ? 43 : 29;
        }

        ParagraphStyleHolder namedStyle = (ParagraphStyleHolder) context.getStyleRegistry().findStyle(
                OdfHelper.decodeEscapedChars(styleName), null, false, false);
        if (namedStyle != null) {
            ElementAttributes newStyle = ElementAttributes.createStyle(2,
                    0, newId, namedStyle.getName());
            // Properties of the new style are merged into the imported style's paragraph
            // properties before the new style is added to the document.
            if (namedStyle.getParagraph() != null) {
                namedStyle.getParagraph().mergeFrom(newStyle.getParagraph());
            }

            context.getDocument().getCompatibility().addStyleWithAliases(newStyle, null);
        }
    }

    /**
     * Builds a style of the given family and applies the document style mapped from the ODF name.
     * The ODF name is set afterwards, so the returned style carries the imported name whatever
     * applyStyleName assigned.
     */
    private static ElementAttributes createNamedStyle(int styleType, String name, Document2 doc) {
        ElementAttributes style = ElementAttributes.createOfFamily(styleType);
        String styleName = AlignmentParser.getStyleName(name);

        ShapeUtils.applyStyleName(styleName, doc.getCompatibility(), false, false, false, style);
        style.setName(name);

        return style;
    }

    /**
     * The switch statements in this class use positions in this table as case labels for both
     * element and attribute names. Inserting, removing or reordering an entry therefore shifts
     * every later case.
     */
    private static final ElementNameTable m_styleElementNames = new ElementNameTable("default-style", "notes-configuration"
            , "marker", "stroke-dash", "gradient", "linenumbering-configuration", "outline-style", "bibliography-"
            + "configuration", "linearGradient", "radialGradient", "hatch", "fill-image", "opacity", "presentation-"
            + "page-layout", "default-page-layout", "table-template", "number-lines", "increment", "offset",
            "restart-on-page", "style-name", "number-position", "count-empty-lines", "count-in-text-boxes",
            "num-format", "num-letter-sync", "style", "cx", "cy", "angle", "border", "start-color", "end-color",
            "start-intensity", "end-intensity", "list-style", "date-style", "time-style", "number-style", "currency"
            + "-style", "percentage-style", "boolean-style", "text-style", "dots1", "dots1-length", "dots2", "dots2"
            + "-length", "distance", "note-class", "citation-style-name", "citation-body-style-name", "start-value",
            "footnotes-position", "start-numbering-at", "default-style-name", "master-page-name", "num-prefix",
            "num-suffix");
}

package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class OdfTextImporter {
    private final static ElementNameTable elementNames =
                new ElementNameTable("",
                                           "s",
                                           "tab",
                                           "line-break",
                                           "script",
                                           "span",
                                           "note",
                                           "annotation",
                                           "bookmark",
                                           "bookmark-start",
                                           "bookmark-end",
                                           "ruby",
                                           "change",
                                           "change-start",
                                           "change-end",
                                           "ruby-text",
                                           "ruby-base",
                                           "note-citation",
                                           "note-body",
                                           "p",
                                           "h",
                                           "list",
                                           "table",
                                           "section",
                                           "soft-page-break",
                                           "numbered-paragraph",
                                           "caption-point-x",
                                           "caption-point-y",
                                           "class-names",
                                           "corner-radius",
                                           "id",
                                           "layer",
                                           "name",
                                           "style-name",
                                           "text-style-name",
                                           "transform",
                                           "z-index",
                                           "display",
                                           "height",
                                           "width",
                                           "x",
                                           "y",
                                           "end-cell-address",
                                           "end-x",
                                           "end-y",
                                           "table-background",
                                           "anchor-page-number",
                                           "anchor-type",
                                           "creator",
                                           "date",
                                           "date-string");
    
    static void importListItem(OdfImporter importer, String elementName, String listElementName, CompositeNode parent,
            ListStyleContext listStyle,
            boolean isNewList) throws Exception {
        importParagraph(importer, elementName, parent);

        boolean isFirstDefault = listStyle != null && !"list-header".equals(listElementName) && importer.isListItem();
        if (isFirstDefault) {
            applyListStyle(importer, null, parent, listStyle, isNewList);
        }
    }

    private static void applyListStyle(OdfImporter importer, Paragraph2 txt, CompositeNode owner, ListStyleContext style,
            boolean isNewList) {
        if (owner != null) {
            txt = (Paragraph2) owner.getLastChild();
        }
        ParagraphFormat paraAttrs = txt.getParaAttrs();
        int level = importer.getCurrentListLevel();
        if (isNewList) {
            ListDefinition list = style.getListDefinition();
            boolean outlineHeading = "Outline".equals(style.getName());
            if (!outlineHeading && !importer.isContinueNumbering()) {
                if (style.isOverridden() && list.getLevels().getLevel(level).getNumberStyle() != 23) {
                    list = importer.getDocument().getLists().addList(1);
                    list.applyTemplate(style.getListDefinition().getTemplate());
                    ListLevelInfo listLevel = new ListLevelInfo(importer.getDocument(), level);
                    listLevel.start = 1;
                    listLevel.isLegal = true;
                    Adapters.addItem(list.getLevelOverrides(), listLevel);
                }
            }
            if (outlineHeading) {
                level = importer.getOutlineLevel();
            }
            paraAttrs.setListId(list.getListId());
            paraAttrs.setListLevel(level);
            style.markOverridden(true);
        } else {
            paraAttrs.setLeftIndent(
                    style.getListDefinition().getLevels().getEffectiveLevel(level).getParaAttrs().getLeftIndent());
        }
    }

    static void importParagraph(OdfImporter importer, String elementName, CompositeNode parent)
            throws Exception {
        Paragraph2 txt;
        if (importer.getPendingParagraphs().size() > 0 && parent instanceof Body) {
            txt = importer.getPendingParagraphs().get(importer.getPendingParagraphs().size() - 1);
            importer.getPendingParagraphs().remove(importer.getPendingParagraphs().size() - 1);
            if (txt.getParentNode() != parent) {
                parent.appendChild(txt);
            }
        } else {
            txt = new Paragraph2(importer.getDocument());
            parent.appendChild(txt);
        }
        FieldContext2 field = importer.getPendingField();
        if (field != null && !field.isForceFlag()) {
            Document2 doc = importer.getDocument();
            txt.insertAfter(new BinaryDataNode(doc, new RunProperties2(), field.getFieldType()),
                    txt.getFirstChild());
            Node4 fieldSeparator = txt.insertBefore(new TextRun8(doc, field.getFieldCommand(), new RunProperties2()),
                    txt.getFirstChild());
            txt.insertBefore(new FieldResultNode(doc, new RunProperties2(), field.getFieldType()), fieldSeparator);
            field.setForceFlag(true);
        }
        applyHeadingAttributes(importer, txt, parent);
        WriterState style = (WriterState) importer.getStyles().lookup(importer.getStyleName(), "paragraph",
                importer.isAutomaticStyles(), true);
        RunProperties2 Context2 = style == null ? null : style.getRunAttrs();
        importInlineContent(importer, txt, elementName, Context2, parent);
        applyParagraphStyle(importer, style, txt);
        applyCellVerticalAlignment(txt);
        if (style != null && style.isSuppressed()) {
            txt.getParaAttrs().setFontSizeHint(Adapters.convertToInt(
                    txt.getShading().getCount() == 1 ? txt.getRowEnd().getFont().getSize() : txt.getRunFactory().getSize()));
        }
    }

    static void applyParagraphStyle(OdfImporter importer, WriterState contextStyle, Paragraph2 txt) {
        if (importer.isInTable()) {
            txt.getParaAttrs().setAttr(1060, true);
            importer.setInTable(false);
        }
        importer.setInTable(contextStyle != null && contextStyle.isInTable());
        if (contextStyle != null) {
            boolean isFrame = contextStyle.isInFrame();
            SectionNode2 se = txt.getMainSection();
            isFrame = isFrame && (se != null && se.getBody().getFirstParagraph() != txt || txt.isInCell());

            if (txt.getShading().getCount() > 0) {
                if (isFrame) {
                    txt.getRowEnd().setText(StringHelper.format("{0}{1}", ControlChars.COLUMN_BREAK,
                            txt.getRowEnd().getText()));
                }
                if (contextStyle.isInList()) {
                    TextRun8 r = txt.getShading().getRun(txt.getShading().getCount() - 1);
                    r.setText(StringHelper.format("{0}{1}", r.getText(), ControlChars.COLUMN_BREAK));
                }
            } else {
                if (isFrame || contextStyle.isInList()) {
                    txt.getShading().add(new TextRun8(importer.getDocument(), ControlChars.COLUMN_BREAK));
                }
            }
        }
        Document2 doc = importer.getDocument();
        if (contextStyle == null) {
            String styleName = importer.getStyleName();
            Style st;
            if (styleName != null && (st = doc.getCompatibility().getByName(styleName)) != null) {
                txt.getTabs().setStyle(st);
            }
        } else {
            if (contextStyle.getParaAttrs() != null) {
                txt.setParaAttrs((ParagraphFormat) contextStyle.getParaAttrs().deepClone());
            }
            Style st;
            if (StringHelper2.isNotEmpty(contextStyle.getLinkedStyleName())
                    && (st = doc.getCompatibility().getByName(contextStyle.getLinkedStyleName())) != null) {
                txt.getParaAttrs().setStyleIndex(st.getStyleIndex());
                TabStopCollection tabs = txt.getTabs().getStyle().getParaAttrs().getTabStops();
                TabStopCollection tabs2 = txt.getParaAttrs().getTabStops();
                if (tabs != null && tabs2 != null) {
                    for (int i = 0; i < tabs.getCount(); i++) {
                        if (tabs2.getByPosition(tabs.get(i).getPosition()) == null) {
                            TabStop2 ts = tabs.get(i).copy();
                            ts.setAlignment(7);
                            tabs2.add(ts);
                        }
                    }
                }
            }
            if (txt.hasCell() && contextStyle.getTextOrientation() != 0) {
                txt.getCell().getCellAttrs().setAttr(3050, contextStyle.getTextOrientation());
            }
            SectionNode2 section;
            if ((section = txt.getMainSection()) != null && txt == section.getBody().getFirstParagraph()) {
                DocumentSettings sectionAttrs = section.getSectionAttrs();
                if (StringHelper2.isNotEmpty(contextStyle.getPageNumber())) {
                    sectionAttrs.setAttr(2200, NumberFormatter.parseInt(contextStyle.getPageNumber()));
                    sectionAttrs.setAttr(2050, true);
                }
                if (section.getColumnLayout().getCount() == 0) {
                    PageStyle st2 = PageStyleResolver.findStyleSection(importer.getStyleDocument(),
                            contextStyle.getMasterPageName());

                    for (HeaderFooter hf : st2.getSection().getColumnLayout()) {
                        section.getColumnLayout().add(hf.cloneNode(true));
                    }
                }
                if (contextStyle.getLineNumber() > 0 && sectionAttrs.getLineNumberRestartMode() != 2) {
                    sectionAttrs.setAttr(2180, contextStyle.getLineNumber());
                    sectionAttrs.setAttr(2110, 1);
                    txt.getParaAttrs().setAttr(1130, false);
                }
            }
        }
        if (txt.getParaAttrs().contains(1450) && txt.getShading().getCount() != 0 &&
                contextStyle != null) {
            Paragraph2 rt = (Paragraph2) txt.cloneNode(false);
            txt.getParentNode().insertAfter(rt, txt);

            int count = contextStyle.getListLevel() > 1 ? contextStyle.getListLevel() : 1;
            if (contextStyle.isPendingBreak() == true) {
                count = RegexReplacer.match(txt.getText(), "\\w+").getGroup(0).getLength();
            }
            for (int i = 0; i < txt.getShading().getCount() &&
                    count > 0;) {
                TextRun8 r = txt.getShading().getRun(i);
                TextRun8 rt2 = (TextRun8) r.cloneNode(true);
                String value = r.getText();
                if (count >= value.length()) {
                    r.remove();
                    count -= value.length();
                } else {
                    rt2.setText(rt2.getText().substring(0, 0 + count));
                    r.setText(value.substring(count));
                    count = 0;
                    i++;
                }
                rt.getShading().add(rt2);
            }

            rt.getParaAttrs().setAttr(1440, 1);
            rt.getParaAttrs().setAttr(1340, 2);
            if (txt.hasChildNodes()) {
                txt.getParaAttrs().removeParaAttr(1450);
            } else {
                txt.remove();
            }
        }
    }

    static void applyHeadingAttributes(OdfImporter importer, Paragraph2 txt, CompositeNode parent) {
        XmlReader reader = importer.getReader();

        importer.setStyleName(null);
        String name =
                StringHelper.format("{0}:{1}", reader.getPrefix(), reader.getLocalName());
        while (reader.moveToNextAttribute()) {
            String localName = reader.getLocalName();
            if ("class-names".equals(localName) || "cond-style-name".equals(localName) || "id".equals(localName)) {
                importer.warnUnsupported(256,
                        false, name);
            }

            importer.readCommonAttribute(importer.getReader());

        }

        if ("text:h".equals(name)) {
            reader = importer.getReader();
            reader.moveToElement();
            while (reader.moveToNextAttribute()) {
                String localName = reader.getLocalName();
                if ("outline-level".equals(reader.getLocalName()) &&
                        StringHelper2.isNotEmpty(reader.getValue())) {

                    int num = NumberFormatter.parseInt(reader.getValue());
                    txt.getParaAttrs().setAttr(1000, num);
                    importer.setOutlineLevel(num - 1);

                    ListStyleContext listStyle;
                    if ((listStyle = Adapters.safeCast(importer.getStyles().getStyle("Outline", null),
                            ListStyleContext.class)) != null) {
                        applyListStyle(importer, txt, parent, listStyle, true);
                    }
                }
                if ("is-list-header".equals(localName) || "restart-numbering".equals(localName) ||
                        "start-value".equals(localName)) {
                    importer.warnUnsupported(256,
                            false, "text:h");
                }
            }
        }
    }

    static void applyCellVerticalAlignment(Paragraph2 txt) {
        if (txt.isInCell() &&
                txt.getCell().getCellAttrs().getOrientation() == 3) {

            CellAttributes flags = txt.getCell().getCellAttrs();
            int alignment = flags.getVerticalAlignment();
            ParagraphFormat pf;
            int textAlign = (pf = txt.getParaAttrs()).getAlignment();
            if (alignment == 2) {
                if (textAlign == 0) {
                    flags.setVerticalAlignment(0);
                } else if (textAlign == 2) {
                    pf.setAlignment(0);
                } else if (textAlign == 1) {
                    pf.setAlignment(0);
                    flags.setVerticalAlignment(1);
                }
            } else {
                if (textAlign == 0) {
                    pf.setAlignment(2);
                } else if (textAlign == 2) {
                    flags.setVerticalAlignment(2);
                } else if (textAlign == 1) {
                    pf.setAlignment(2);
                    flags.setVerticalAlignment(1);
                }
            }
        }
    }

    static void importInlineContent(OdfImporter importer, Paragraph2 txt, String elementName,
            RunProperties2 Context, CompositeNode parent) throws Exception {
        XmlReader reader = importer.getReader();
        String styleFamily = "span".equals(elementName) ?
                "text" : "paragraph";
        String styleName = importer.getStyleName();
        ParagraphStyleHolder curStyle = findStyle(importer, styleName, styleFamily);
        RunProperties2 currentContext2 = mergeCharacterProperties(Context, curStyle);
        RunProperties2 currentContext = currentContext2;
        Style hyperSource = resolveLinkTarget(importer, curStyle, styleFamily);

        if (curStyle != null && curStyle.isAutoFit()) {
            currentContext.remove(160);
        }
        importer.setStartNewRun(true);
        while (reader.readNextNode(elementName, 7)) {
            if (OdfImporter.tryImportCommonElement(importer, txt, currentContext, hyperSource, elementName)) {
                importer.setStartNewRun(true);
                continue;
            }
            switch (elementNames.indexOf(reader.getLocalName())) {
            case 0: {
                reader = importer.getReader();
                String text = StringHelper.replace(
                        StringHelper.replace(
                                StringHelper.replace(
                                        StringHelper.replace(
                                                StringHelper.replace(reader.getValue(), '\r', ' '),
                                                '\n',
                                                ' '),
                                        '\t',
                                        ' '),
                                '\u2011',
                                '\u001e'),
                        '\u00ad',
                        '\u001f');
                boolean firstContent = txt.getShading().getCount() == 0;

                if (firstContent) {
                    text = StringHelper.trimStart(text, ' ');
                }

                String flag = new RegexReplacer(" {2,}", 0).replace(text, " ");

                if (StringHelper2.isNotEmpty(flag)) {
                    appendText(importer, txt, currentContext, flag, hyperSource);
                }
                break;
            }
            case 1: {
                reader = importer.getReader();
                String s = ControlChars.SPACE;
                while (reader.moveToNextAttribute()) {
                    String name = reader.getLocalName();
                    if ("c".equals(name)) {
                        s = StringHelper.repeat(' ', reader.getIntValue());
                    }
                }
                appendText(importer, txt, currentContext, s, hyperSource);
                break;
            }
            case 2: {
                appendText(importer, txt, currentContext, ControlChars.TAB, hyperSource);
                reader = importer.getReader();
                while (reader.moveToNextAttribute()) {
                    String name = reader.getLocalName();
                    if ("tab-ref".equals(name)) {
                        importer.warnUnsupported(256,
                                false, "text:tab");
                        break;
                    }
                }
                break;
            }
            case 3: {
                appendText(importer, txt, currentContext, ControlChars.LINE_BREAK, hyperSource);
                break;
            }
            case 4: {
                reader = importer.getReader();
                DrawingShape shape = new DrawingShape(importer.getDocument());
                String scriptType = "text/javascript";
                Adapters.checkNotNull(scriptType, "value");
                shape.setShapeAttr(919, scriptType);
                while (reader.readNextNode("script", 7)) {
                    String script = StringHelper.format("{0}{1}", shape.getScriptText(), reader.getValue());
                    Adapters.checkNotNull(script, "value");
                    shape.setShapeAttr(910, script);
                }
                shape.getShapeFlags().setAttr(952, true);
                txt.appendChild(shape);
                break;
            }
            case 5: {
                String savedStyleName = importer.getStyleName();
                reader = importer.getReader();
                while (reader.moveToNextAttribute()) {
                    if (importer.readCommonAttribute(reader)) {
                        continue;
                    }
                    String name = reader.getLocalName();
                    if ("class-names".equals(name)) {
                        importer.warnUnsupported(256,
                                false, "span");
                    }
                }
                importInlineContent(importer, txt, "span", currentContext, parent);
                importer.setStyleName(savedStyleName);
                importer.setStartNewRun(true);
                break;
            }
            case 6: {
                Footnote note = null;
                int type = 0;
                reader = importer.getReader();
                while (reader.moveToNextAttribute()) {
                    if ("note-class".equals(reader.getLocalName())) {
                        if ("endnote".equals(reader.getValue())) {
                            type = 1;
                        }
                    } else {
                        if ("id".equals(reader.getLocalName())) {
                            importer.warnUnsupported(256,
                                    false, "text:note");
                        }
                    }
                }
                note = new Footnote(importer.getDocument(), type, true, null,
                        (RunProperties2) currentContext.deepClone());
                currentContext.copyTo(note.getRunAttrs());
                int styleIndex = ShapeUtils.getStyleIdentifier(type);
                note.getRunAttrs().setStyleIndex(
                        importer.getDocument().getCompatibility().getByIdentifier(styleIndex).getStyleIndex());

                reader = importer.getReader();
                while (reader.readNextElement("note")) {
                    switch (elementNames.indexOf(reader.getLocalName())) {
                    case 17: {
                        String label;
                        if ((label = reader.getAttribute("label", null)) != null) {
                            note.isAuto(false);
                            note.setReferenceMark(label);
                        }
                        break;
                    }
                    case 18: {
                        importer.setInNoteBody(true);
                        String s = "note-body";
                        String localName = s;
                        ParagraphStyleHolder contextStyle;
                        RunProperties2 noteContext;
                        Style hyperTarget;
                        String currentFamily = "span".equals(localName) ?
                                "text" : "paragraph";
                        contextStyle = findStyle(importer, importer.getStyleName(),
                                currentFamily);
                        noteContext = mergeCharacterProperties(currentContext, contextStyle);
                        hyperTarget = resolveLinkTarget(importer, contextStyle, currentFamily);

                        importer.setStartNewRun(true);

                        PageStyle st = PageStyleResolver.resolveStyleSection(importer);

                        while (reader.readNextElement(s)) {
                            String name = reader.getLocalName();
                            if (OdfHelper.isKnownSectionName(name)) {
                                if (!IndexElementReader.convertIndex(importer, note, st, s)) {
                                    importer.getReader().skip();
                                }
                            } else if (OdfImporter.tryImportCommonElement(importer, txt, noteContext, hyperTarget, s)) {
                                importer.setStartNewRun(true);
                            } else {
                                switch (elementNames.indexOf(name)) {
                                case 12:
                                case 13:
                                case 14:
                                case 24:
                                case 25:
                                    importer.warnUnsupported(1,
                                            true, s);
                                    break;
                                case 19:
                                case 20:
                                    importParagraph(importer, name, note);
                                    break;
                                case 21:
                                    ListReader.readList(importer, note, null);
                                    break;
                                case 22:
                                    TableConverter.convertTable(importer, note);
                                    break;
                                case 23:
                                    SectionImporter.importSection(importer, st, txt, s);
                                    break;
                                default:
                                    importer.getReader().skip();
                                    break;
                                }
                            }
                        }
                        appendStyleBlock(importer, txt, s, contextStyle);
                        importer.setInNoteBody(false);
                        break;
                    }
                    default: {
                        reader.skip();
                        break;
                    }
                    }
                }

                Run r;
                if (note.getFirstParagraph() != null) {
                    if (note.isAuto()) {
                        r = new CharNode(importer.getDocument(), '\u0002', (RunProperties2) currentContext.deepClone());
                    } else {
                        r = new TextRun8(importer.getDocument(), note.getReferenceMark(),
                                (RunProperties2) currentContext.deepClone());
                    }
                    r.getRunAttrs().setStyleIndex(note.getRunAttrs().getStyleIndex());
                    note.getFirstParagraph().insertBefore(r, note.getFirstParagraph().getFirstChild());
                }

                txt.appendChild(note);
                importer.setStartNewRun(true);
                break;
            }
            case 7: {
                reader = importer.getReader();
                while (reader.moveToNextAttribute()) {
                    switch (elementNames.indexOf(reader.getLocalName())) {
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                        importer.warnUnsupported(256,
                                false, "office:annotation");
                        break;
                    default:
                        importer.warnUnknownAttribute("office:annotation", reader.getLocalName());
                        break;
                    }
                }
                reader = importer.getReader();

                Comment comment = new Comment(importer.getDocument(), currentContext);

                while (reader.readNextElement("annotation")) {
                    switch (elementNames.indexOf(importer.getReader().getLocalName())) {
                    case 19:
                        importParagraph(importer, reader.getLocalName(), comment);
                        break;
                    case 21:
                        ListReader.readList(importer, comment, null);
                        break;
                    case 48:
                        comment.setAuthor(reader.readString());
                        if (StringHelper2.isNotEmpty(comment.getAuthor())) {
                            comment.setInitial(comment.getAuthor().substring(0, 1).toUpperCase());
                        }
                        break;
                    case 49:
                        comment.setDateTime(NumberFormatter.parseDate(reader.readString()));
                        break;
                    case 50:
                        importer.warnUnsupported(1,
                                true, "office:annotation");
                        break;
                    default:
                        importer.getReader().skip();
                        break;
                    }
                }
                txt.appendChild(comment);
                importer.setStartNewRun(true);
                break;
            }
            case 8: {
                reader = importer.getReader();
                String name2 = reader.getAttribute("name", null);
                txt.appendChild(new AttributeNode(importer.getDocument(), name2));
                txt.appendChild(new NamedNode2(importer.getDocument(), name2));
                importer.setStartNewRun(true);
                String id = reader.getAttribute("id", null);
                if (id != null) {
                    importer.warnUnsupported(256,
                            false, "text:bookmark", "xml:id");
                }
                break;
            }
            case 9: {
                reader = importer.getReader();
                txt.appendChild(new AttributeNode(importer.getDocument(),
                        reader.getAttribute("name", null)));
                importer.setStartNewRun(true);
                String id = reader.getAttribute("id", null);
                if (id != null) {
                    importer.warnUnsupported(256,
                            false, "text:bookmark-start", "xml:id");
                }
                break;
            }
            case 10: {
                txt.appendChild(new NamedNode2(importer.getDocument(),
                        reader.getAttribute("name", null)));
                importer.setStartNewRun(true);
                break;
            }
            case 11: {
                TextRun8 col = new TextRun8(importer.getDocument(), "", (RunProperties2) currentContext.deepClone());
                txt.appendChild(col);

                FieldCode field = new FieldCode();
                col.getRunAttrs().add(885, field);

                reader = importer.getReader();
                styleName = reader.getAttribute("style-name", null);
                SectionIndexInfo phoneticProps;
                if ((
                        phoneticProps = Adapters.safeCast(importer.getStyles().getStyle(styleName, "ruby"),
                                SectionIndexInfo.class)) != null) {
                    field.alignment = phoneticProps.getIndex();
                }
                while (reader.readNextElement("ruby")) {
                    switch (elementNames.indexOf(importer.getReader().getLocalName())) {
                    case 15: {
                        reader = importer.getReader();
                        styleName = reader.getAttribute("style-name", null);
                        ParagraphStyleHolder style2 = Adapters.safeCast(importer.getStyles().getStyle(styleName, "text"),
                                ParagraphStyleHolder.class);
                        Adapters.addItem(field.getLeftRuns(), new TextRun3());
                        if (style2 != null && style2.getParagraph() != null) {
                            field.getLeftRuns().get(0).props = (RunProperties2) style2.getParagraph().deepClone();
                        }
                        field.getLeftRuns().get(0).text = reader.readString();
                        break;
                    }
                    case 16: {
                        Paragraph2 tp = new Paragraph2(importer.getDocument());
                        importInlineContent(importer, tp, reader.getLocalName(), currentContext, parent);
                        Adapters.addItem(field.getRightRuns(), new TextRun3());
                        field.getRightRuns().get(0).text = StringHelper.trimEnd(tp.getText(), '\r');
                        break;
                    }
                    default: {
                        importer.getReader().skip();
                        break;
                    }
                    }
                }
                break;
            }
            case 12: {
                ShapeUtils.importChange(importer, txt);
                break;
            }
            case 13: {
                ShapeUtils.importChangeStart(importer);
                break;
            }
            case 14: {
                ShapeUtils.importChangeEnd(importer);
                break;
            }
            default: {
                if (OdfFieldTranslator.translateField(importer, txt, currentContext, hyperSource, currentContext,
                        parent)) {
                    importer.setStartNewRun(true);
                } else {
                    importer.warnUnsupported(1, true, elementName);
                    importInlineContent(importer, txt, reader.getLocalName(), currentContext, parent);
                }
                break;
            }
            }
        }

        appendStyleBlock(importer, txt, elementName, curStyle);
    }

    private static Style resolveLinkTarget(OdfImporter importer, ParagraphStyleHolder curStyle, String currentFamily) {
        Style hyperSource = null;

        if (curStyle != null && "text".equals(currentFamily) && StringHelper2.isNotEmpty(curStyle.getLinkedStyleName())) {
            hyperSource = importer.getDocument().getCompatibility().getByName(curStyle.getLinkedStyleName());
        }
        return hyperSource;
    }

    private static RunProperties2 mergeCharacterProperties(RunProperties2 Context, ParagraphStyleHolder curStyle) {
        RunProperties2 currentContext = new RunProperties2();
        if (curStyle != null && curStyle.getParagraph() != null) {
            currentContext = curStyle.resolveParagraph(Context);
        } else if (Context != null) {
            currentContext = (RunProperties2) Context.deepClone();
        }
        return currentContext;
    }

    private static ParagraphStyleHolder findStyle(OdfImporter importer, String styleName, String currentFamily) {
        ParagraphStyleHolder curStyle = (ParagraphStyleHolder) importer.getStyles().lookup(styleName, currentFamily,
                importer.isAutomaticStyles(), true);
        if (curStyle == null) {
            curStyle = (ParagraphStyleHolder) importer.getStyles().lookup(styleName, currentFamily, false, false);
        }
        return curStyle;
    }

    private static void appendStyleBlock(OdfImporter importer, Paragraph2 txt, String elementName,
            ParagraphStyleHolder curStyle) {
        if (!(curStyle != null)) {
            return;
        }

        if (curStyle.getParagraph() != null && ("p".equals(elementName) || "h".equals(elementName))) {
            txt.setRunAttrs(curStyle.getParagraph());
        }
    }

    private static void appendText(OdfImporter importer, Paragraph2 txt, RunProperties2 Context, String text,
            Style hyperSource) {
        if (importer.isStartNewRun() || txt.getShading().getCount() == 0) {
            applyTextLocale(Context, text);
            TextRunCollection runs = txt.getShading();
            TextRun8 r = new TextRun8(importer.getDocument(), text, (RunProperties2) Context.deepClone());
            OdfImporter.applyLinkStyle(r, hyperSource);
            RunImportHelper.processRun(importer, r);
            runs.add(r);
            importer.setStartNewRun(false);
        } else {
            TextRun8 r = txt.getShading().getRun(txt.getShading().getCount() - 1);
            applyTextLocale(r.getRunAttrs(), text);
            r.setText(StringHelper.format("{0}{1}", r.getText(), text));
        }
    }

    private static void applyTextLocale(RunProperties2 r, String text) {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Adapters.isThai(ch)) {
                if (r.getAttr(340) == null) {
                    r.setLocaleIdBi(1054);
                }
            }
            if (OdfHelper.isSupportedMode(ch)) {
                if (!r.getBiHintMode().toBool()) {
                    r.setAttr(268, BoolExpr.TRUE);
                }
            }
        }
    }
}

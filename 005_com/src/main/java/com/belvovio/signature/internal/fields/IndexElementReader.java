/*
 * Converts an ODF index element into a Word-style field. The element name picks a TOC or INDEX
 * command, and an optional style-name opens a temporary section. The source and index-body
 * children are then converted, and separator nodes are appended to the last paragraph. Index state
 * lives in a FieldContext2 stored on the importer. Every local reader variable here is the
 * importer's single XmlReader, so each loop advances one shared cursor.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class IndexElementReader
{
    // 常量定义

    /** ODF 索引生成元素过滤 */
    private static final ElementNameTable indexElementNames = new ElementNameTable(
            "table-of-content", "alphabetical-index", "illustration-index", "table-index", "object-index",
            "user-index", "bibliography", "style-name", "name", "protected", "protection-key",
            "display", "condition", "protection-key-digest-algorithm", "id", "outline-level",
            "use-outline-level", "use-index-marks", "use-index-source-styles", "index-scope",
            "relative-tab-stop-position"
    );

    /** 将 ODF 索引转换为 Word 域代码（TOC/INDEX） */
    static boolean convertIndex(OdfImporter importer, CompositeNode parent, PageStyle pageStyle, String paraStyleCode)
            throws Exception
    {
        // A new context for each call replaces any context left by an earlier index.
        importer.setFieldContext(new FieldContext2());
        FieldContext2 context = importer.getFieldContext();
        context.setElementName(importer.getReader().getLocalName());
        // For "table-of-content" these give "table-of-content-source" and
        // "table-of-content-entry-template", the child names that convertIndexBody looks for.
        context.setSourceName(StringHelper.format("{0}-source", context.getElementName()));
        context.setTemplateName(StringHelper.format("{0}-entry-template", context.getElementName()));

        // 识别索引类型
        boolean indexRecognized = false;
        // Table positions 0-6 are index element names; later positions are attribute names checked
        // in the loops below.
        switch (indexElementNames.indexOf(importer.getFieldContext().getElementName()))
        {
            case 0: // table-of-content
                importer.getFieldContext().setFieldType(13);
                importer.getFieldContext().setFieldCommand("TOC");
                indexRecognized = true;
                break;

            case 1: // alphabetical-index
                importer.getFieldContext().setFieldType(8);
                importer.getFieldContext().setFieldCommand("INDEX");
                indexRecognized = true;
                break;

            case 2: // illustration-index
            case 3: // table-index
            case 4: // object-index
            case 5: // user-index
            case 6: // bibliography
                // These kinds still have their body converted, but indexRecognized stays false, so
                // the method returns false and convertChildren then calls skip on the reader.
                importer.getFieldContext().setForceFlag(true);
                importer.reportUnsupported(1, true, paraStyleCode);
                convertIndexBody(importer, parent);
                break;

            // An unlisted element name returns false without reading anything.
            default:
                break;
        }

        if (!indexRecognized)
        {
            return false;
        }

        // 创建节属性
        PageStyle indexPageStyle = pageStyle;
        importer.getFieldContext().setStyleName(OdfHelper.decodeEscapedChars(importer.getReader().getAttribute("style-name", null)));
        // The temporary section is built only for a non-empty style name. It copies the page
        // style's section, uses section start 0 and gets an empty NodeContainer as its body.
        if (StringHelper2.isNotEmpty(importer.getFieldContext().getStyleName()))
        {
            SectionNode2 section = (SectionNode2) indexPageStyle.getPageProperties().copySection();
            section.getSectionAttrs().setSectionStart(0);
            section.appendChild(new NodeContainer(importer.getDocument()));

            SectionInfo indexSection = (SectionInfo)importer.getStyles().findStyle(importer.getFieldContext().getStyleName(), "section", importer.getStyleContext());
            if (indexSection != null && indexSection.getSectionProperties() != null)
            {
                // Keeps a clone of the copied attributes and swaps in a clone of the section
                // style's properties; copyTo then writes the saved clone onto the new attributes.
                DocumentSettings documentSettings = (DocumentSettings) section.getSectionAttrs().deepClone();
                section.setSectionAttrs((DocumentSettings)indexSection.getSectionProperties().deepClone());
                documentSettings.copyTo(section.getSectionAttrs());
            }

            // Pushing the section and raising the opened flag lets the next convertSection call
            // build its section from this stack top.
            importer.getSectionStack().push(section);
            importer.setSectionOpened(true);
        }

        // 解析属性
        XmlReader indexReader = importer.getReader();
        while (indexReader.moveToNextAttribute())
        {
            String attrName = indexReader.getLocalName();
            switch (indexElementNames.indexOf(attrName))
            {
                case 7: // style-name
                    // The raw attribute value replaces the decoded name stored above.
                    importer.getFieldContext().setStyleName(indexReader.getValue());
                    break;

                // Positions 8-14 are name, protected, protection-key, display, condition, the
                // digest algorithm and id; each is reported as unsupported and not applied.
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    importer.reportUnsupported(256, false, importer.getFieldContext().getElementName());
                    break;

                default:
                    importer.reportUnknownAttribute(importer.getFieldContext().getElementName(), attrName);
                    break;
            }
        }

        // 转换索引源和 index-body
        convertIndexBody(importer, parent);

        // 在最后一个段落添加域结尾
        if (parent == null)
        {
            // With no parent, the last section's body receives the closing separator.
            parent = importer.getDocument().getLastSection().getBody();
        }
        NodeCollection2 body = parent.createIterator(8, false);
        // Takes the last node the iterator returns, or builds a new Paragraph2 when there is none.
        Paragraph2 styledPara = (body.getCount() == 0) ? new Paragraph2(importer.getDocument()) : (Paragraph2)body.getNode(body.getCount() - 1);
        styledPara.appendChild(new SeparatorNode(importer.getDocument(), new RunProperties2(), context.getFieldType(), true));

        // 如果创建了临时节属性，则恢复原始节
        if (StringHelper2.isNotEmpty(context.getStyleName()))
        {
            // Runs only when a style name is set: marks the section closed so the next
            // convertSection starts a new one, and pops the section pushed above.
            importer.setSectionClosed(true);
            importer.getSectionStack().pop();
        }
        return true;
    }

    /** 转换 ODF 索引正文 */
    private static void convertIndexBody(OdfImporter importer, CompositeNode parent) throws Exception
    {
        // Walks the index element's children. The source child supplies outline options,
        // index-body holds the content, and any other child is skipped.
        XmlReader indexBodyReader = importer.getReader();
        String indexType = importer.getFieldContext().getElementName();
        while (indexBodyReader.moveToNextChild(indexType))
        {
            String indexSourceName = indexBodyReader.getLocalName();
            if (StringHelper.equals(indexSourceName, importer.getFieldContext().getSourceName()))
            {
                if ("alphabetical-index".equals(indexType))
                {
                    // An alphabetical index source is reported as unsupported, but its attributes
                    // are still read.
                    importer.reportUnsupported(256, true, indexType);
                }

                // 解析索引源
                XmlReader indexSourceReader = importer.getReader();
                while (indexSourceReader.moveToNextAttribute())
                {
                    String attrName = indexSourceReader.getLocalName();
                    switch (indexElementNames.indexOf(attrName))
                    {
                        case 15: // outline-level
                            // Appends an outline switch; for command "TOC" and value 3 the result
                            // is TOC \o "1-3".
                            importer.getFieldContext().setFieldCommand(StringHelper.format("{0} \\o \"1-{1}\"",
                                    importer.getFieldContext().getFieldCommand(), indexSourceReader.getValue()));
                            break;

                        // Positions 16-20 are the other index-source attributes; they are reported
                        // and not applied.
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                            importer.reportUnsupported(256, false, importer.getFieldContext().getSourceName());
                            break;

                        default:
                            importer.reportUnknownAttribute(importer.getFieldContext().getSourceName(), attrName);
                            break;
                    }
                }

                // 跳过索引模板元素
                XmlReader indexTemplateReader = importer.getReader();
                while (indexTemplateReader.moveToNextChild(importer.getFieldContext().getSourceName()))
                {
                    String elemName = indexTemplateReader.getLocalName();
                    // The title template, the entry template and source-style children are
                    // reported, and the loop continues without calling skip; any other child is
                    // skipped.
                    if ("index-title-template".equals(elemName) || StringHelper.equals(elemName, importer.getFieldContext().getTemplateName()) || "index-source-styles".equals(elemName))
                    {
                        importer.reportUnsupported(256, true, importer.getFieldContext().getSourceName());
                        continue;
                    }
                    indexTemplateReader.skip();
                }
            }
            else if ("index-body".equals(indexBodyReader.getLocalName()))
            {
                // Children of the index body go through the regular block converter with
                // "index-body" as the context.
                SectionReader.convertChildren(importer, "index-body", parent);
            }
            else
            {
                indexBodyReader.skip();
            }
        }

        // 解析样式
        importer.setParagraphStyleName(OdfHelper.decodeEscapedChars(importer.getReader().getAttribute("style-name", "Standard")));
        // The paragraph style comes from the current element's style-name, defaulting to
        // "Standard", and convertSection picks the body that receives the separator.
        CompositeNode body = SectionReader.convertSection(importer, SectionReader.resolveStyleSection(importer), parent);
        SeparatorNode sep = new SeparatorNode(importer.getDocument(), new RunProperties2(), importer.getFieldContext().getFieldType(), true);
        // Reuses the body's last child when it is a paragraph; otherwise a new paragraph is
        // appended and takes the separator.
        Paragraph2 para = (Paragraph2)((body.getLastChild() instanceof Paragraph2) ? body.getLastChild() : body.appendChild(new Paragraph2(importer.getDocument())));
        para.appendChild(sep);
    }
}

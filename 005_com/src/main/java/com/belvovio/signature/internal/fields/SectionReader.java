/*
 * Maps ODF block-level elements onto document nodes and decides when a new document section must
 * start. convertChildren walks one element's children. For each child it sets the paragraph style,
 * lets convertSection choose or create the body to append to, and passes the element to
 * convertElement, skipping it if nothing handled it. convertSection weighs the paragraph style,
 * the master page and the section attributes against the importer's open and closed flags and its
 * section stack, then clears those flags. resolveStyleSection and findStyleSection map a paragraph
 * style to a page style, falling back to "Standard".
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

final class SectionReader
{
    // 常量定义

    /** ODF 块元素过滤 */
    private static final ElementNameTable blockElementNames = new ElementNameTable(
            "p", "h", "list", "table", "index-title", "section", "control",
            "tracked-changes", "change", "change-start", "change-end", "calculation-settings",
            "consolidation", "content-validations", "database-ranges", "data-pilot-tables", "dde-links", "label-ranges",
            "named-expressions", "alphabetical-index-auto-mark-file", "dde-connection-decls", "numbered-paragraph",
            "page-sequence", "sequence-decls", "soft-page-break", "user-field-decls", "variable-decls", "annotation",
            "cell-range-source", "detective", "dde-source", "section-source",
            "name", "protected", "protection-key", "protection-key-digest-algorithm", "style-name", "id",
            "a", "g", "line", "connector", "rect", "circle", "ellipse", "polyline", "polygon", "regular-polygon", "path",
            "page-thumbnail", "measure", "caption", "scene", "custom-shape"
    );

    /** 转换指定元素的所有子元素 */
    static void convertChildren(OdfImporter importer, String contextName, CompositeNode parent) throws Exception
    {
        XmlReader xmlReader = importer.getReader();
        while (xmlReader.moveToNextChild(contextName))
        {
            // Each child sets the importer's paragraph style from its own style-name, or
            // "Standard" when it has none.
            String styleName = xmlReader.getAttribute("style-name", "Standard");
            importer.setParagraphStyleName(OdfHelper.decodeEscapedChars(styleName));

            PageStyle section = resolveStyleSection(importer);
            // parent is reassigned, so the body chosen for one child becomes the parent for the
            // siblings that follow.
            parent = convertSection(importer, section, parent);

            if (!convertElement(importer, parent, section, contextName))
            {
                xmlReader.skip();
            }
        }
    }

    /** 转换当前元素，未处理时返回 false */
    static boolean convertElement(OdfImporter importer, CompositeNode body, PageStyle pageStyle, String parentContextName)
            throws Exception
    {
        String localName = importer.getReader().getLocalName();

        // Order matters: special elements come first, then known section names go to convertIndex,
        // and only then is the block table used.
        if (OdfImporter.tryImportSpecialElement(importer, body, null, null, parentContextName))
        {
            return true;
        }
        else if (OdfHelper.isKnownSectionName(localName))
        {
            return IndexElementReader.convertIndex(importer, body, pageStyle, parentContextName);
        }
        else
        {
            // Positions 0-31 are element names and 32-37 are index-title attribute names.
            // Positions 38-53 are drawing names that convertSection uses; here they fall through
            // to false.
            switch (blockElementNames.indexOf(localName))
            {
                case 0: // paragraph
                case 1: // heading
                    OdfTextImporter.importParagraph(importer, localName, body);
                    return true;

                case 2: // list
                    ListReader.readList(importer, body, null);
                    return true;

                case 3: // table
                    TableConverter.convertTable(importer, body);
                    return true;

                case 4: // index-title
                {
                    XmlReader titleReader = importer.getReader();
                    while (titleReader.moveToNextAttribute())
                    {
                        // Positions 32-37 (name, protected, protection-key, the digest algorithm,
                        // style-name, id) are reported as unsupported; any other attribute is
                        // reported as unknown.
                        switch (blockElementNames.indexOf(titleReader.getLocalName()))
                        {
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                                importer.reportUnsupported(256, false, "text:index-title");
                                break;

                            default:
                                importer.reportUnknownAttribute("text:index-title", titleReader.getLocalName());
                                break;
                        }
                    }
                    // Converts the title's children recursively into the same body.
                    convertChildren(importer, "index-title", body);
                    return true;
                }

                case 5: // section
                    SectionImporter.importSection(importer, pageStyle, body, parentContextName);
                    return true;

                case 6: // control
                    ControlParser.parseControl(importer, body, null, null);
                    return true;

                case 7: // tracked-changes
                    TrackedChangesReader.readTrackedChanges(importer);
                    return true;

                case 8: // change
                    // The change is read into a new paragraph that is already appended to the
                    // body.
                    Paragraph2 styledPara = new Paragraph2(importer.getDocument());
                    body.appendChild(styledPara);
                    ShapeUtils.readChange(importer, styledPara);
                    return true;

                case 9:	// change-start
                    ShapeUtils.readChangeStart(importer);
                    return true;

                case 10: // change-end
                    ShapeUtils.readChangeEnd(importer);
                    return true;

                // 未支持的块序列
                case 11: // calculation-settings
                case 12: // consolidation
                case 13: // content-validations
                case 14: // database-ranges
                case 15: // data-pilot-tables
                case 16: // dde-links
                case 17: // label-ranges
                case 18: // named-expressions
                case 19: // alphabetical-index-auto-mark-file
                case 20: // dde-connection-decls
                case 21: // numbered-paragraph
                case 22: // page-sequence
                case 23: // sequence-decls
                case 24: // soft-page-break
                case 25: // user-field-decls
                case 26: // variable-decls
                case 27: // annotation
                case 28: // cell-range-source
                case 29: // detective
                case 30: // dde-source
                case 31: // section-source
                    // Returning false after the report makes convertChildren skip the element.
                    importer.reportUnsupported(1, true, parentContextName);
                    return false;
            }
        }
        return false;
    }

    /**
     * Sets appropriate section properties
     * 设置适当的章节属性
     *
     * @param importer      OdfImporter
     * @param styleSection  当前页面样式
     * @param parent        父节点
     * @return              用于追加内容的节点
     */
    static CompositeNode convertSection(OdfImporter importer, PageStyle styleSection, CompositeNode parent)
    {
        XmlReader xmlReader = importer.getReader();
        // Only some elements may open a section: known section names, text blocks, change marks,
        // drawing shapes, and "a" only under the "draw" prefix.
        boolean createNew1 = OdfHelper.isKnownSectionName(xmlReader.getLocalName());
        if (!createNew1)
        {
            switch (blockElementNames.indexOf(xmlReader.getLocalName()))
            {
                case 0: // p
                case 1: // h
                case 2: // list
                case 3: // table
                case 8: // change
                case 9: // change-start
                case 10: // change-end
                case 39: // g
                case 40: // line
                case 41: // connector
                case 42: // rect
                case 43: // circle
                case 44: // ellipse
                case 45: // polyline
                case 46: // polygon
                case 47: // regular-polygon
                case 48: // path
                case 49: // page-thumbnail
                case 50: // measure
                case 51: // caption
                case 52: // scene
                case 53: // custom-shape
                    createNew1 = true;
                    break;

                case 38: // a
                    createNew1 = ("draw".equals(xmlReader.getPrefix()));
                    break;
            }
        }

        // Any other element, or one under a parent that is not a NodeContainer, returns parent
        // unchanged. For example, a "p" with a null parent goes on, while a "p" under a
        // non-container parent returns that parent.
        boolean elementCheck = createNew1 && (parent == null || parent instanceof NodeContainer) ? false : true;
        if (elementCheck)
        {
            return parent;
        }

        // 检查 section
        SectionNode2 section = importer.getDocument().getLastSection();
        PageStyle styleSection2 = null;

        String masterPageName = importer.getMasterPageName();
        NamedStyle rawParaStyle = importer.getStyles().resolveStyle(importer.getParagraphStyleName(), null, importer.getStyleContext(), true);
        if (!(rawParaStyle instanceof FrameState))
        {
            // For a frame style, styleSection2 stays null, so the attribute comparison below
            // cannot trigger.
            styleSection2 = findStyleSection(importer.getPageStyles(), masterPageName);
        }

        // 判断页面样式是否发生变化
        boolean styleChanged = false;
        // The change test runs only for a found, non-frame style whose master page exists. It is
        // true when the given page style's name differs from a non-null current master name, a
        // break is forced, the two page styles' section attributes differ, or a WriterState
        // carries its cell-start flag.
        if (rawParaStyle != null && !(rawParaStyle instanceof FrameState)
                && importer.getPageStyles().findPageStyle(((FamilyStyle) rawParaStyle).getMasterPageName()) != null)
        {
            DocumentSettings styleSectionAttrs = styleSection.getPageProperties().getSectionAttrs();
            DocumentSettings styleSectionAttrs2 = (styleSection2 != null) ? styleSection2.getPageProperties().getSectionAttrs() : null;
            boolean styleChanges = !StringHelper.equals(styleSection.getName(), masterPageName) && masterPageName != null;
            styleChanged = styleChanges
                    || importer.isForcedBreak()
                    || (styleSectionAttrs2 != null && !Adapters.isEqual(styleSectionAttrs, styleSectionAttrs2))
                    || (rawParaStyle instanceof WriterState && ((WriterState) rawParaStyle).hasCellStartFlag());
        }

        // createNew1 now means a flag, a style change or an empty section list asks for a section;
        // createNew2 covers top-level content while the section stack is empty.
        createNew1 = importer.isSectionClosed() || importer.isSectionOpened() || styleChanged
                || importer.getDocument().getSections().getCount() == 0;
        boolean createNew2 = parent == null && importer.getSectionStack().size() == 0;
        SectionNode2 stackTop = (importer.getSectionStack().size() == 0) ? null : (SectionNode2)importer.getSectionStack().peek();
        PageStyle masterStyle = findStyleSection(importer.getPageStyles(), importer.getMasterPageName());
        // Inside a pushed section, a last section that has columns also calls for a new section.
        boolean isOdfPageEndMarked = stackTop != null && (section != null)
                && (section.getSectionAttrs().getColumns().getCount() != 0);

        // A master style with an empty display name also counts as needing a section.
        boolean needsNewSection = styleChanged || section == null || !StringHelper2.isNotEmpty(masterStyle.getDisplayName2())
                || isOdfPageEndMarked;

        // 创建新的 SectionNode 属性
        if ((createNew1 || createNew2) && needsNewSection)
        {
            SectionNode2 section2;
            if (importer.getSectionStack().size() == 0)
            {
                // With an empty stack and only createNew2 set, the last section is reused.
                // Otherwise a copy of the page style's section, with an empty NodeContainer body,
                // is added.
                if (!createNew1)
                {
                    section2 = section;
                }
                else
                {
                    section2 = styleSection.getPageProperties().copySection();
                    section2.appendChild(new NodeContainer(importer.getDocument()));
                    importer.getDocument().getSections().add(section2);
                }
            }
            else
            {
                // Inside a pushed section, the new section copies the stack top and takes the page
                // style's attributes. If the outer section has columns, its column layout is then
                // restored.
                SectionNode2 outerSection = (SectionNode2) importer.getSectionStack().peek();
                section2 = outerSection.copySection();
                styleSection.getPageProperties().getSectionAttrs().copyTo(section2.getSectionAttrs());
                DocumentSettings currentAttrs = (DocumentSettings) outerSection.getSectionAttrs().deepClone();
                DocumentSettings futureAttrs = section2.getSectionAttrs();

                // 更新节列属性
                if (currentAttrs.getColumnsCount() != 0)
                {
                    futureAttrs.setColumnsCount(currentAttrs.getColumnsCount());
                    futureAttrs.setColumns(currentAttrs.getColumns());
                    futureAttrs.setEvenlySpaced(currentAttrs.isEvenlySpaced());
                    futureAttrs.setLineBetween(currentAttrs.hasLineBetween());
                    futureAttrs.setColumnSpacing(currentAttrs.getColumnSpacing());
                }

                // 将其添加到集合
                importer.getDocument().getSections().add(section2);
            }
            section = section2;

            // Section start becomes 2 only on a style change when there is no field context, the
            // force flag is set, or the first section's body already has children. A recognised
            // index over an empty first body therefore keeps 0.
            DocumentSettings documentSettings = section.getSectionAttrs();

            // 避免创建空的第一个节
            documentSettings.setSectionStart((styleChanged && (importer.getFieldContext() == null || importer.getFieldContext().isForceFlag() || importer.getDocument().getFirstSection().getBody().getChildren().getCount() != 0)) ? 2 : 0);

            // 将页眉和页脚距离设置为与页边距相同的值
            FrameState defaultFrameState = Adapters.cast(importer.getStyles().resolveStyle(styleSection.getLayoutStyleName(), null, importer.getStyleContext(), true), FrameState.class);
            SectionFormat hf = section.getHeadersFooters();
            hf.setHeaderDistance(hf.getTopMargin());
            hf.setFooterDistance(hf.getBottomMargin());

            // 根据页眉页脚框调整边距
            if (defaultFrameState != null)
            {
                FrameTransform fc = defaultFrameState.getPrimaryFrame();
                if (fc != null)
                {
                    // Attribute 0x8fc becomes the top margin plus the frame height (zero for auto
                    // height) plus spacing; margin 1440, height 720 and spacing 100 give 2260, or
                    // 1540 with auto height.
                    section.getSectionAttrs().setAttr(0x8fc, section.getSectionAttrs().getTopMargin() + (fc.isAutoHeight() ? 0 : fc.getHeight()) + fc.getSpacing());
                }
                fc = defaultFrameState.getSecondaryFrame();
                if (fc != null)
                {
                    // Attribute 0x906 is built the same way from the bottom margin and the
                    // secondary frame.
                    section.getSectionAttrs().setAttr(0x906, section.getSectionAttrs().getBottomMargin() + (fc.isAutoHeight() ? 0 : fc.getHeight()) + fc.getSpacing());
                }
            }
            // 获取主样式并规范名称
            NamedStyle rawParaStyle2 = importer.getStyles().resolveStyle(importer.getParagraphStyleName(), null, importer.getStyleContext(), true);
            // After a new section, the master page name follows the paragraph style, or becomes
            // "Standard" when the style is missing; a frame style leaves both the name and the
            // custom flag unchanged.
            if (!(rawParaStyle2 instanceof FrameState))
            {
                FamilyStyle paraStyle2 = (FamilyStyle)rawParaStyle2;
                importer.setMasterPageName((paraStyle2 != null) ? paraStyle2.getMasterPageName() : "Standard");
                // The custom flag is true only for a non-"Standard" WriterState whose master page
                // name is non-empty.
                importer.setCustomMasterPage(!"Standard".equals(importer.getParagraphStyleName()) && rawParaStyle2 instanceof WriterState && StringHelper2.isNotEmpty(paraStyle2.getMasterPageName()));
            }
        }

        // 连续节沿用前一节的页面尺寸和边距
        SectionFormat lastFormat = importer.getDocument().getLastSection().getHeadersFooters();
        // A last section with start 0 after another section takes its page size and all four
        // margins from the previous sibling section.
        if (lastFormat.getSectionStart() == 0 && importer.getDocument().getSections().getCount() > 1)
        {
            SectionFormat previousFormat = ((SectionNode2)importer.getDocument().getLastSection().getPreviousSiblingOfType(2)).getHeadersFooters();
            lastFormat.setPageWidth(previousFormat.getPageWidth());
            lastFormat.setPageHeight(previousFormat.getPageHeight());
            lastFormat.setTopMargin(previousFormat.getTopMargin());
            lastFormat.setBottomMargin(previousFormat.getBottomMargin());
            lastFormat.setLeftMargin(previousFormat.getLeftMargin());
            lastFormat.setRightMargin(previousFormat.getRightMargin());
        }

        // 重置章节标记
        importer.setSectionClosed(false);
        // Both flags are one-shot: after being read above they are cleared, so the next sibling
        // does not open another section on their account.
        importer.setSectionOpened(false);

        // Pending paragraphs that are not yet in the chosen section's body are appended to it.
        Iterator iterator = importer.getPendingParagraphs().iterator();
        while (iterator.hasNext())
        {
            Paragraph2 para = (Paragraph2) iterator.next();
            if (para.getParentNode() != section.getBody())
            {
                section.getBody().appendChild(para);
            }
        }
        // Returns the new section's body, or the last section's body when no section was created.
        return section.getBody();
    }

    /** 根据当前段落样式确定页面样式 */
    static PageStyle resolveStyleSection(OdfImporter importer)
    {
        // A frame style always maps to the "Standard" page style. Otherwise the paragraph style's
        // master page is used, or the importer's current master when the style is not found.
        NamedStyle rawParaStyle = importer.getStyles().resolveStyle(importer.getParagraphStyleName(), null, importer.getStyleContext(), true);
        if (!(rawParaStyle instanceof FrameState))
        {
            FamilyStyle paraStyle = (FamilyStyle)rawParaStyle;
            String masterName = paraStyle != null ? paraStyle.getMasterPageName() : importer.getMasterPageName();
            return findStyleSection(importer.getPageStyles(), masterName);
        }
        return importer.getPageStyles().findPageStyle("Standard");
    }

    /** 查找页面样式，找不到时使用 "Standard" */
    static PageStyle findStyleSection(PageStyleList pageStyles, String masterPageName)
    {
        // Returns null only when neither the given name nor "Standard" exists.
        PageStyle firstPageMaster = pageStyles.findPageStyle(masterPageName);
        if (firstPageMaster != null) return firstPageMaster;
        return pageStyles.findPageStyle("Standard");
    }
}

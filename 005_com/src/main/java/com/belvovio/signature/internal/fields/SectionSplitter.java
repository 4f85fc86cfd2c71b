package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.PathUtils;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

final class SectionSplitter extends NodeVisitor3 {
    private Document2 document;
    private String sourcePath;
    private HtmlFormatOptions options;
    private FieldHandler fieldTypeChecker;
    private int suppressDepth;
    private ArrayList sections;
    private SectionInfo2 currentSection;
    private int sectionIndex;
    private Options sectionsByName;
    private boolean hasSourcePath;
    private String title;
    private String baseName;
    private String extension;
    private boolean splitByNodeRange;
    private static RegexReplacer invalidCharPattern;

    SectionSplitter(Document2 u, String s, HtmlFormatOptions html, 
            FieldHandler ftc, boolean byNodeRange) throws Exception {
        document = u;
        sourcePath = s;
        options = html;
        fieldTypeChecker = ftc;
        splitByNodeRange = byNodeRange;
        sections = new ArrayList();

        sectionsByName = new Options(false);

        title = StringHelper.trim(document.getBuiltInProperties().getTitle());
        if (!StringHelper2.hasValue(title))
            title = "untitled";

        hasSourcePath = StringHelper2.hasValue(sourcePath);
        if (hasSourcePath) {
            baseName = PathUtils.getFileNameWithoutExtension(sourcePath);
            extension = PathUtils.getExtension(sourcePath);
        } else {
            baseName = invalidCharPattern.replace(title, "");
            if (!StringHelper2.hasValue(baseName))
                baseName = "untitled";
        }
        if (!StringHelper2.hasValue(extension))
            extension = ".html";

        suppress();
        document.addVisitor(this);

        sectionIndex = -1;
    }

    final SectionInfo2 nextSection() {
        if (sectionIndex + 1 < sections.size())
            return (SectionInfo2) sections.get(++sectionIndex);
        return null;
    }

    final boolean hasNextSection() {
        return (sectionIndex + 1 < sections.size()) ? true : false;
    }

    final SectionInfo2 getSection(String anchor) {
        return (SectionInfo2) sectionsByName.get(anchor);
    }

    // ******************************************************
    // * Visitor interface

    @Override
    public final int visitSectionNode(SectionNode2 s) {
        if (s.isFirstChild()) {
            currentSection = new SectionInfo2();
            currentSection.startNode = s;
            nameSection(currentSection);
            Adapters.addItem(sections, currentSection);
        } else if (!isLocked()) {
            int criteria, sectionStart;
            boolean mustStartNewSection = ((criteria = options
                    .getDocumentSplitCriteria()) & 4) != 0;
            if (!mustStartNewSection && (criteria & 3) != 0) {
                sectionStart = s.getHeadersFooters().getSectionStart();
                if (((criteria & 1) != 0 && (sectionStart == 2
                        || sectionStart == 4 || sectionStart == 3))
                        || ((criteria & 2) != 0 && sectionStart == 1))
                    mustStartNewSection = true;
            }
            if (mustStartNewSection)
                startSection(s, 0, (Node4) s, 0);
        }
        return 0;
    }

    @Override
    public final int visitParagraph(Paragraph2 p) {
        if (!isLocked() && !isSuppressed()) {
            int criteria;
            if (((criteria = options.getDocumentSplitCriteria()) & 9) != 0) {
                ParagraphFormat2 format = p.getTabs();
                int styleId;
                boolean shouldSplit = (((criteria & 1) != 0
                        && format
                                .getPageBreakBefore()) || ((criteria & 8) != 0
                            && (StyleIdMap.isHeadingLevel(styleId = format
                                    .getStyleIdentifier()) && styleId <= options
                                    .getDocumentSplitHeadingLevel()) && !isBlank(p)));

                if (shouldSplit) {
                    if (splitByNodeRange) {
                        Paragraph2 startPara = p;
                        ParagraphFormat startPf = CssValues.getFormat(p);
                        Paragraph2 prevPara;
                        ParagraphFormat prevPf = CssValues
                                .getFormat(prevPara = Adapters.safeCast(startPara
                                        .findPreviousNode(), Paragraph2.class));
                        while (prevPara != null && isBlank(prevPara)
                                && !CssValues.formatsMatch(prevPara,
                                        prevPf, startPara, startPf)) {
                            startPara = prevPara;
                            startPf = prevPf;
                            prevPf = CssValues
                                    .getFormat(prevPara = Adapters
                                            .safeCast(startPara
                                                    .findPreviousNode(), Paragraph2.class));
                        }
                        startSection(startPara, 0, startPara, 0);
                    } else {
                        startSection(p, 0, (Node4) p, 0);
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public final int visitTextNode(TextNode textNode) {
        splitText(textNode);
        return 0;
    }

    @Override
    public final int visitCharNode(CharNode charNode) {
        splitText(charNode);
        return 0;
    }

    @Override
    public final int visitAttributeNode(AttributeNode attribute) {
        if (!isLocked())
            sectionsByName.set(attribute.getName(), currentSection);
        return 0;
    }

    @Override
    public final int visitBodyStart(Body body) {
        unsuppress();
        return 0;
    }

    @Override
    public final int visitBodyEnd(Body body) {
        suppress();
        return 0;
    }

    @Override
    public final int visitTableStart(Table table) {
        suppress();
        return 0;
    }

    @Override
    public final int visitTableEnd(Table table) {
        unsuppress();
        return 0;
    }

    @Override
    public final int visitRowStart(DrawingShape row) {
        suppress();
        return 0;
    }

    @Override
    public final int visitRowEnd(DrawingShape row) {
        unsuppress();
        return 0;
    }

    @Override
    public final int visitFootnoteStart(Footnote footnote) {
        suppress();
        return 0;
    }

    @Override
    public final int visitFootnoteEnd(Footnote footnote) {
        unsuppress();
        return 0;
    }

    @Override
    public final int visitCommentStart(Comment comment) {
        suppress();
        return 0;
    }

    @Override
    public final int visitCommentEnd(Comment comment) {
        unsuppress();
        return 0;
    }

    @Override
    public final int visitBinaryData(BinaryDataNode binaryData) {
        lock();
        return 0;
    }

    @Override
    public final int visitFieldResult(FieldResultNode fieldResult) {
        if (!fieldTypeChecker.isSkippedField(fieldResult.getFieldType()))
            unlock();
        return 0;
    }

    @Override
    public final int visitSeparator(SeparatorNode separator) {
        if (!separator.hasSeparator()
                || fieldTypeChecker.isSkippedField(separator.getFieldType()))
            unlock();
        return 0;
    }

    // * Visitor interface
    // ******************************************************

    private void splitText(TextContent tt) {
        if (isLocked() || isSuppressed())
            return;

        int criteria;
        if (((criteria = options.getDocumentSplitCriteria()) & 3) == 0)
            return;

        String text = tt.getText();
        int len = text.length();

        for (int i = 0; i < len; ++i) {
            char ch = text.charAt(i);

            switch (ch) {
            case '\f': // Page break
                if ((criteria & 1) != 0)
                    splitAt((Node4) tt, i, len);
                break;
            case '\u000e': // Column break
                if ((criteria & 2) != 0)
                    splitAt((Node4) tt, i, len);
                break;
            default:
                break;
            }
        }
    }

    private void splitAt(Node4 node, int i, int size) {
        Node4 node2 = node;
        int next = i + 1;
        if (next >= size) {
            // we're at the end of text node, use the next node
            node2 = node.getNextSibling();
            next = 0;
            Node4 ancestor = node.getParentNode();
            while (node2 == null && ancestor != null) {
                node2 = ancestor.getNextSibling();
                ancestor = ancestor.getParentNode();
            }
        }
        startSection(node, i, node2, next);
    }

    private void startSection(Node4 startOfNewSection, int start,
            Node4 endOfNewSection, int end) {
        sections.size();
        sections.get(sections.size() - 1);
        boolean isNewSection = true;
        if (start == 0 && currentSection.startOffset == 0) {
            // Walk up the ancestors while no content node precedes the split
            // point; reaching the current section's start node means no new
            // section is needed.
            Node4 child = startOfNewSection;
            for (CompositeNode parent = startOfNewSection.getParentNode(); parent != null; parent = parent
                    .getParentNode()) {
                child.getParentNode();
                boolean onlyEmptyBefore = true;
                for (Node4 sibling = parent.getFirstChild(); sibling != child; sibling = sibling
                        .getNextSibling()) {
                    int nodeType = sibling.getNodeType();
                    if (nodeType == 5 || nodeType == 8 || nodeType == 17
                            || nodeType == 18 || nodeType == 21
                            || nodeType == 26) {
                        onlyEmptyBefore = false;
                        break;
                    }
                }
                if (!onlyEmptyBefore)
                    break;
                if (parent == currentSection.startNode) {
                    isNewSection = false;
                    break;
                }
                child = parent;
            }
        }
        if (isNewSection) {
            currentSection.endNode = startOfNewSection;
            currentSection.endOffset = start;
            if (endOfNewSection != null) {
                // create a new section
                SectionInfo2 si = new SectionInfo2();
                si.startNode = endOfNewSection;
                si.startOffset = end;
                nameSection(si);
                currentSection = si;
                Adapters.addItem(sections, currentSection);
            }
        }
    }

    private static boolean isBlank(Paragraph2 paragraph) {
        return (StringHelper.trim(paragraph.getInnerText()).length() == 0);
    }

    private void nameSection(SectionInfo2 section) {
        boolean isFirstSection = sections.size() == 0;
        String number = isFirstSection ? ""
                : StringHelper.format("-{0:D2}", sections.size());
        section.fileName = baseName + number + extension;
        section.title = title + number;
    }

    static {
        invalidCharPattern = new RegexReplacer("[^-_a-zA-Z0-9 ]*", 0);
    }

    private void suppress() {
        ++suppressDepth;
    }

    private void unsuppress() {
        --suppressDepth;
    }

    private boolean isSuppressed() {
        return (suppressDepth > 0) ? true : false;
    }
}

package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class LayoutSpanBuilder
{
    final ColorProperty2 createSpan(Node4 node) throws Exception
    {
        ColorProperty2 span;
        if (6 == node.getNodeType())
        {
            TableRow row = ((TableRow)(node));
            row.getLastCell().getPreviousCell();
            span = new ColorProperty2(row.isLastRow() ? 21595 : 21586, row.getLastCell().getPreviousCell());
            span.applyFormat(this.layoutState.getRenderer().convertTableRow(row));
            Positions pos = this.getExtent(row);
            span.getRowFormat().setTrailingColumns(pos.getFirst());
            span.getRowFormat().setFirstColumn(pos.getSecond());
            span.applyFormat(RowProperties.intern(span.getRowFormat()));
            if (row.isLastRow())
            {
                Table table = ((Table)(row.getRootParent()));
                FrameProperties frameProps = this.layoutState.getRenderer().convertTextFrame(table);
                RenderSettings settings = this.layoutState.getSettings();
                int showAnnotations = (settings != null && settings.isShowAnnotations()) ? 1 : 0;
                ColumnCollection columns = table.getAttributes().getColumns();
                boolean isFixed = ColumnCollection.isFinished(columns);
                if (isFixed)
                    frameProps.setColumnWidths(new int[0]);
                else if (showAnnotations != 0)
                    frameProps.setColumnWidths(new int[0]);
                else
                {
                    int[] widths = this.getExtent(row.getParentTable()).getValues();
                    frameProps.setColumnWidths(new int[widths.length]);
                    for (int col = 0;col < widths.length;col++)
                        frameProps.getColumnWidths()[col] = 50 * widths[col];
                }

                span.applyFormat(FrameProperties.intern(frameProps));
            }

        }
        else
        {
            Paragraph2 paragraph = ((Paragraph2)(node));
            if (paragraph.isLastChild() && (paragraph.isEndOfHeaderFooter() || paragraph.isFirstInFrame() || paragraph.isEndOfDocument()))
            {
                span = new ColorProperty2(21639, paragraph);
                if ((paragraph.getRootParent() instanceof Body))
                {
                    DocumentSettings2 documentSettings = this.layoutState.getRenderer().convertDocumentSettings(paragraph.getMainDocument());
                    if (documentSettings == null)
                        documentSettings = new DocumentSettings2(null);
                    span.applyFormat(documentSettings);
                    span.applyFormat(FrameSettings.intern(this.layoutState.getRenderer().convertSection(((SectionNode2)(paragraph.getRootParent().getParentNode())))));
                }

            }
            else if (paragraph.isLastChild() && (paragraph.isEndOfSection() || paragraph.isFirstInTable() || paragraph.isFirstInGroup()) || paragraph.isLastChild() && (paragraph.getRootParent() instanceof NoteReference) && paragraph == ShapeUtils.getLastParagraph(paragraph.getRootParent().getLastChild()))
            {
                span = new ColorProperty2(21857, paragraph);
                if (paragraph.getRootParent().getNodeType() == 3)
                    span.applyFormat(FrameSettings.intern(this.layoutState.getRenderer().convertSection(((SectionNode2)(paragraph.getRootParent().getParentNode())))));
            }
            else if (paragraph.isEndOfCell())
            {
                span = new ColorProperty2(21577, paragraph);
                span.applyFormat(this.layoutState.getRenderer().convertTable(paragraph));
                Table table = ((Table)(paragraph.getAncestorByType(5)));
                ColumnCollection columns = table.getAttributes().getColumns();
                boolean isFixed = ColumnCollection.isFinished(columns);
                if (!isFixed)
                {
                    Positions pos = null;
                    pos = this.getExtent(paragraph.getCell());
                    int n = pos.getColumnCount();
                    span.getTableData().setColumnSpan(Math.max(n, 1));
                }

                span.applyFormat(TableData.intern(span.getTableData()));
                span.getTableData().getColumnsCount();
            }
            else
                span = new ColorProperty2(21537, paragraph);
        }

        TextRunProperties runProps = this.layoutState.getRenderer().convertNode(node);
        span.applyFormat(FarEastOptions.intern(this.layoutState.getRenderer().convertFarEastOptions(node)));
        if (node.getNodeType() == 6)
            runProps.setHidden(span.getRowFormat().isHidden());
        else if (!((Paragraph2)(node)).isEndOfCell() && span.getParagraphFormat().getMarkFormat().isParagraphMarkHidden())
            runProps.setHidden(false);
        span.applyFormat(TextRunProperties.intern(runProps));
        span.setOwnerId(ShapeUtils.getOwnerId(node));
        this.notifyVisitor(node, span);
        this.layoutState.setClipped(false);
        return span;
    }

    final RevisionRunGroup createEndSpan(Node4 node) throws Exception
    {
        Paragraph2 paragraph = ((Paragraph2)(node));
        TextRunProperties runProps = this.layoutState.getRenderer().convertParagraph(paragraph);
        RevisionRunGroup span = new RevisionRunGroup(paragraph);
        span.applyFormat(TextRunProperties.intern(runProps));
        span.setOwnerId(ShapeUtils.getOwnerId(paragraph));
        return span;
    }

    final LayoutItem createTypedSpan(Node4 node) throws Exception
    {
        LayoutItem span;
        switch (node.getNodeType())
        {
            case 9:
            case 10:
            {
                span = new BookmarkProps(node);
                break;
            }

            case 17:
            case 18:
            case 33:
            {
                span = new LayoutItem2(node);
                span.applyFormat(this.layoutState.getRenderer().convertShape(node));
                break;
            }

            case 19:
            {
                span = new PlotAreaPart();
                Plot plot = this.getListOverride(((HierarchyNode)(node)).getIdInternal());
                plot.setInitials(((Comment)(node)).getInitial());
                plot.addPart(((PlotAreaPart)(span)), 1);
                break;
            }

            case 20:
            {
                span = new FootnoteSpan(((Footnote)(node)));
                break;
            }

            case 22:
            case 23:
            case 24:
            {
                span = new SpaceRun(((AbstractField)(node)));
                break;
            }

            case 25:
            {
                span = new CheckBoxSpan(((FormField)(node)));
                break;
            }

            case 27:
                return null;
            case 28:
            {
                span = new ContentControlItem(((StructuredDocumentTag)(node)));
                break;
            }

            case 31:
            {
                Plot plot = this.getListOverride(((HierarchyNode)(node)).getIdInternal());
                span = new PlotAreaPart();
                plot.addPart(((PlotAreaPart)(span)), 2);
                break;
            }

            case 32:
            {
                Plot plot = this.getListOverride(((HierarchyNode)(node)).getIdInternal());
                span = new PlotAreaPart();
                plot.addPart(((PlotAreaPart)(span)), 3);
                break;
            }

            default:
                throw new IllegalArgumentException("The node cannot be used to generate span.\r\nParameter name: node");
        }

        span.setOwnerId(ShapeUtils.getOwnerId(node));
        span.applyFormat(TextRunProperties.intern(this.layoutState.getRenderer().convertNode(node)));
        this.notifyVisitor(node, span);
        return span;
    }

    final ArrayList createTextSpans(Run node, String text, boolean endOfPara) throws Exception
    {
        if (!((node.getNodeType() == 21 && StringHelper2.isNotEmpty(text)) || (node.getNodeType() != 21 && node.getTextLength() > 0)))
            return null;

        if (text == null)
            text = node.getText();
        int ownerId = ShapeUtils.getOwnerId(node);
        RunProperties2 baseProps = this.layoutState.getRenderer().convertRunProperties(node);
        TextRunBuilder4 runBuilder = new TextRunBuilder4(node, baseProps, text, endOfPara, this.layoutState);
        this.spans.clear();
        this.styleCache.clear();
        while (runBuilder.moveNext())
        {
            int storyType = runBuilder.getStoryType() == 1 ? 2 : 0;
            LayoutItem span = LayoutSpanBuilder.createCharSpan(runBuilder.getSpanType(), runBuilder.getText(), storyType, node);
            span.setLocale(runBuilder.getLocaleFor(span.getCharCode()));
            RunProperties key = runBuilder.getRunFormat();
            key.setMatched(ShapeUtils.toMatchFlag(span.getMatchKind()));
            TextRunProperties props = ((TextRunProperties)(this.styleCache.get(key)));
            if (props == null)
            {
                props = TextRunProperties.intern(this.layoutState.getRenderer().convertRunFormat(node, baseProps, key));
                this.styleCache.put(key, props);
            }

            span.applyFormat(props);
            span.setOwnerId(ownerId);
            span.setEndOfParagraph(endOfPara);
            LayoutItem obj = span;
            Adapters.addToList(spans, obj);
        }
        this.layoutState.setClipped(this.layoutState.isClipped() | runBuilder.isHyphenated());
        return this.spans;
    }

    static LayoutItem createCharSpan(int charCode, String text, int storyType, Run node) throws Exception
    {
        if (charCode == 21514 && node.getCharacterFormat().getPositionKind() != 0)
            charCode = 21513;
        if (charCode == 21537)
            charCode = 21514;
        LayoutItem span;
        switch (charCode)
        {
            case 10754:
            {
                span = new SpacePortion(text.length());
                break;
            }

            case 9747:
            case 9752:
            case 9753:
            case 9238:
            case 10768:
            case 10769:
            case 10770:
            case 10782:
            case 10783:
            case 10784:
            case 11284:
            case 11285:
            case 11799:
            {
                span = new SymbolPortion(charCode);
                break;
            }

            case 12803:
            {
                span = TabPortion.create(node);
                break;
            }

            case 21779:
            case 21513:
            case 21788:
            case 21514:
            case 21515:
            {
                span = new ColorProperty2(charCode, null);
                break;
            }

            case 9244:
            {
                span = new FootnoteSeparatorItem();
                break;
            }

            case 9245:
            {
                span = new ContinuationSeparatorItem();
                break;
            }

            case 9754:
            {
                span = new TextItem(text);
                break;
            }

            case 9217:
            {
                switch (text.charAt(0))
                {
                    case '\u0002':
                    case '\u0005':
                        span = new FootnoteMarkItem(node);
                        break;
                    default:
                        span = new TextRun2(text, storyType);
                        break;
                }
                break;
            }

            default:
                throw new IllegalStateException("Unrecognized span type, " + Integer.toString(charCode));
        }

        return span;
    }

    private void notifyVisitor(Node4 node, LayoutItem layoutItem)
    {
        PageSetup visitor = this.layoutState.getSettings().getPageSetup();
        if (visitor != null)
            visitor.visit(node, layoutItem);
    }

    // Computes and caches the grid extents of the table, its rows and its cells on first use.
    private Positions getExtent(Node4 node)
    {
        Table table = ((Table)(node.getNodeType() == 5 ? node : ((Table)(node.findAncestorOfType(5)))));
        if (!this.extents.containsKey(table))
        {
            TableGridLayout grid = new TableGridLayout(table, !this.layoutState.getSettings().getSettingsBag().isCompatibilityMode());
            for (TableRow row = table.getFirstRow();row  != null;row  = ((TableRow)(row.findNextNode())))
            {
                grid.loadRow(row);
                this.extents.put(row, new Positions(grid.getTrailingColumns(), grid.getFirstColumn()));
                for (TableCell2 cell = row.getFirstCell();cell  != null;cell  = ((TableCell2)(cell.findNextNode())))
                    this.extents.put(cell, new Positions(grid.nextCellSpan()));
            }

            this.extents.put(table, new Positions(grid.getColumnWidths()));
        }

        return ((Positions)(this.extents.get(node)));
    }

    private Plot getListOverride(int id)
    {
        Plot result = ((Plot)(this.listOverrides.get(id)));
        if (result == null)
        {
            result = new Plot();
            this.listOverrides.add(id, result);
        }

        return result;
    }

    final RenderState getLayoutState()
    {
        return this.layoutState;
    }


    LayoutSpanBuilder(Document2 document, RenderSettings settings, ShapeLookupTables lookup)
    {
        this.styleCache = new HashMap();
        this.listOverrides = new GlyphList();
        this.spans = new ArrayList();
        this.layoutState = new RenderState(new DocumentNodeConverter(document, lookup, settings), document.getResolver(), settings);
        this.extents = new HashMap();
    }

    private HashMap styleCache;

    private GlyphList listOverrides;

    private ArrayList spans;

    private RenderState layoutState;

    private HashMap extents;
    static final class Positions
    {
        Positions(int num, int first)
        {
            this.values = (new int[] {num, first});
        }

        Positions(int num)
        {
            this.values = (new int[] {num});
        }

        Positions(int[] nums)
        {
            this.values = nums;
        }

        final int getFirst()
        {
            return this.values[0];
        }

        final int getSecond()
        {
            return this.values[1];
        }

        final int getColumnCount()
        {
            return this.values[0];
        }

        final int[] getValues()
        {
            return this.values;
        }

        private int[] values;

    }

}

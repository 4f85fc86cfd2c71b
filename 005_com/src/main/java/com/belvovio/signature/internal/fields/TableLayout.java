/*
 * Builds a grid of rows and cells, plus captions and column groups, from a table element tree.
 * build walks the tree with processElement, which applies each element's style rule through the
 * shared CssStyleApplier, sorts the element by tag name or, under a root not named table, also by
 * display mode, and resets the applier afterwards. When any stored cell spans rows, build then
 * spreads those cells down the rows below as vertically merged cells. Finally it fills rows up
 * with empty-bordered cells to the widest row. Each row takes at most 63 cells, and col elements
 * add column groups only while fewer than 63 exist.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Iterator;

final class TableLayout {
    private CssStyleApplier context;
    /**
     * TableRowList entries in document order; the last one is where new cells go.
     */
    private ArrayList rows;
    private ArrayList captions;
    private ArrayList columnGroups;
    /**
     * Section of the row being built, handed to each new TableRowList; cleared when the section
     * element ends, so later rows get null.
     */
    private TableSectionRow rowGroup;
    /**
     * Styles of the open colgroup, or an empty holder for a col met outside one; cleared when the
     * colgroup ends.
     */
    private StyleHolder columnGroup;
    /**
     * Widest row seen so far; grows when rows end and when the row-span pass inserts cells, and
     * rows shorter than it are filled up at the end of build.
     */
    private int columnCount;
    /**
     * Set by the first element with display mode 5 or 6 or named table; later such elements are
     * not descended into.
     */
    private boolean rootSeen;
    /**
     * Set when a stored cell has a rowspan above 1, which turns on the spreading pass in build.
     */
    private boolean hasRowSpan;
    private boolean borderCollapse;
    private BorderSet borderModel;
    private boolean nested;
    /**
     * True when the root element is not named table, so display modes as well as tag names decide
     * what an element is.
     */
    private boolean inTableScope;


    /**
     * Border model and border-collapse are read from the applier's styles at construction, before
     * the walk applies any element's rule; borderCollapse is true only when the property is
     * present and matches collapse.
     */
    private TableLayout(CssStyleApplier context) {
        this.context = context;
        rows = new ArrayList();
        captions = new ArrayList();
        columnGroups = new ArrayList();
        CssStyleDeclaration styles = context.getStyles();
        borderModel = BorderSet.fromStyle(styles);
        CssProperty collapse;
        borderCollapse = (collapse = styles.get("border-collapse")) != null && collapse.getValue().matchesValue(CssKeyword.collapse);
    }

    /**
     * Returns the finished layout; the given element is the root of the walk, and nested records
     * that it is not named table.
     */
    static TableLayout build(CellStyle element, CssStyleApplier applier) {
        if (!"table".equals(element.getName()) && applier.getDisplayMode() != 5) {
            applier.getDisplayMode();
        }

        TableLayout layout = new TableLayout(applier);
        TableLayout result = layout;
        CellStyle node = element;
        TableLayout current = layout;
        layout.nested = !"table".equals(node.getName());
        current.processElement(node);
        if (current.hasRowSpan) {
            // Spread each row-spanning cell over the rows below it as vertically merged cells.
            TableLayout table = current;
            int col = 0;

            while (true) {
                TableLayout snapshot = table;
                if (col >= table.columnCount) {
                    break;
                }

                for (int r = 0; r < table.rows.size(); ++r) {
                    TableRowList row;
                    if ((row = table.getRow(r)).size() > col) {
                        TableCellInfo cell;
                        int span;
                        // The span is clamped to the rows left: a rowspan of 3 on the
                        // second-to-last row gives min(3, 2) = 2, so one row below is covered, and
                        // a clamped span of 1 does nothing.
                        if ((span = Math.min((cell = row.getCell(col)).getRowSpan(), table.rows.size() - r)) > 1) {
                            cell.setVerticalMerge(1);

                            for (int k = 1; k < span; ++k) {
                                int other = r + k;
                                // A row below that is too short is extended with cells carrying
                                // the origin's border set; with 1 cell there and col 3, missing =
                                // 3 - 1 + 1 = 3 cells fill indexes 1 to 3.
                                if (col + 1 > table.getRow(other).size()) {
                                    int missing = col - table.getRow(other).size() + 1;
                                    BorderSet borderSet = cell.getElement();
                                    int count = missing;
                                    int index = other;
                                    TableLayout target = table;

                                    for (int j = 0; j < count; ++j) {
                                        Adapters.add(target.getRow(index), new TableCellInfo(borderSet));
                                    }
                                } else if (table.getRow(other).getCell(col).getHorizontalMerge() != 2) {
                                    TableCellInfo filler = new TableCellInfo(cell.getElement());
                                    int start = col;
                                    int index = other;
                                    TableRowList otherRow;
                                    Adapters.add((ArrayList) (otherRow = table.getRow(index)), (Object) null);
                                    int last;

                                    // Shift the cells right to free the slot, skipping vertically merged ones.
                                    for (int j = (last = otherRow.size() - 1) - 1; j >= start; --j) {
                                        while (otherRow.getCell(j).getVerticalMerge() != 0) {
                                            --j;
                                        }

                                        otherRow.setCell(last, otherRow.getCell(j));
                                        last = j;
                                    }

                                    // The filler takes the freed slot at col, so the covered cell
                                    // sits directly under its origin.
                                    otherRow.setCell(start, filler);
                                }

                                // Appended or inserted cells can make this row wider than the
                                // current columnCount.
                                table.columnCount = Math.max(table.columnCount, table.getRow(other).size());
                                TableCellInfo linked;
                                (linked = table.getRow(other).getCell(col)).setVerticalMerge(2);
                                linked.setNextCell(cell);
                                // A covered cell that is not itself a colspan continuation takes
                                // the origin's horizontal merge state and previous cell, so a
                                // merged block stays merged in the rows below.
                                if (linked.getHorizontalMerge() != 2) {
                                    linked.setHorizontalMerge(cell.getHorizontalMerge());
                                    linked.setPreviousCell(cell.getPreviousCell());
                                }
                            }
                        }
                    }
                }

                ++col;
            }
        }

        TableLayout table = current;
        int rowIndex = 0;

        while (true) {
            TableLayout snapshot = table;
            if (rowIndex >= table.rows.size()) {
                return result;
            }

            // Rows shorter than columnCount are filled with cells using BorderSet.empty().
            while (table.getRow(rowIndex).size() < table.columnCount) {
                Adapters.add(table.getRow(rowIndex), new TableCellInfo(BorderSet.empty()));
            }

            ++rowIndex;
        }
    }

    final TableCaptionInfo getCaption(int index) {
        return (TableCaptionInfo) captions.get(index);
    }

    final NestedStyleHolder getColumnGroup(int index) {
        return (NestedStyleHolder) columnGroups.get(index);
    }

    /**
     * Applies the element's rule, classifies the element only while the applier's nesting level is
     * 0, and walks child CellStyle nodes when the branch allows it; reset runs in every case so
     * each applyRule is undone before control returns to the parent.
     */
    private void processElement(CellStyle element) {
        context.applyRule(element, false);
        if (context.getNestingLevel() == 0) {
            CellStyle node = element;
            TableLayout self = this;
            boolean descend;
            // Mode 5, 6 or the name table marks a table element; anything else is classified as
            // row, cell, caption, section, colgroup or col, and an element matching none of these
            // is not descended into.
            if (context.getDisplayMode() != 5 && self.context.getDisplayMode() != 6 && !"table".equals(node.getName())) {
                if (self.inTableScope && self.context.getDisplayMode() == 12 || "tr".equals(node.getName())) {
                    if (!"tr".equals(node.getName())) {
                        self.startRowGroup(node);
                    }

                    // A row dropped by addRow is not descended into, so its cells are never
                    // collected.
                    descend = self.addRow(node);
                } else if (self.inTableScope && self.context.getDisplayMode() == 13 || "td".equals(node.getName()) || "th".equals(node.getName())) {
                    // Under a root not named table, a cell met before any row opens a section and
                    // a row for itself.
                    if (self.inTableScope && self.rows.size() == 0 && (!"td".equals(node.getName()) || !"th".equals(node.getName()))) {
                        self.startRowGroup(node);
                        self.addRow(node);
                    }

                    CellStyle cell = node;
                    TableLayout layout = self;
                    String styleAttr = cell.getAttributes().getAttributeValue("style", "");
                    RegexReplacer pattern = new RegexReplacer("width:0pt; height:\\d+(\\.\\d+)?pt; border:none");
                    // A cell is skipped when it has no text and its style attribute matches the
                    // placeholder pattern above, or when no row exists yet to hold it; its
                    // children are still visited.
                    if ((!StringHelper.equals(cell.getTextContent(), "") || !pattern.matches(styleAttr)) && layout.rows.size() != 0) {
                        // Both spans default to 1 when the attribute is absent.
                        int colSpan = cell.getAttributes().getIntAttribute("colspan", 1);
                        int rowSpan = cell.getAttributes().getIntAttribute("rowspan", 1);
                        TableCellInfo cellInfo;
                        (cellInfo = new TableCellInfo(cell, BorderSet.fromStyle(layout.context.getStyles()))).setColSpan(colSpan);
                        cellInfo.setRowSpan(rowSpan);
                        // addCell refuses a 64th cell, and then the spans of this cell are not
                        // handled.
                        if (layout.addCell(cellInfo)) {
                            if (rowSpan > 1) {
                                layout.hasRowSpan = true;
                            }

                            // A colspan cell is followed by colspan - 1 fillers marked as
                            // continuations (merge 2) that point back to it; colspan 3 gives
                            // fillers with colSpan 2 and then 1. Filling stops early when the row
                            // reaches 63 cells.
                            if (colSpan > 1) {
                                cellInfo.setHorizontalMerge(1);
                                int remaining = colSpan;

                                while (--remaining > 0) {
                                    TableCellInfo filler;
                                    (filler = new TableCellInfo(cellInfo.getElement())).setHorizontalMerge(2);
                                    filler.setPreviousCell(cellInfo);
                                    filler.setColSpan(remaining);
                                    filler.setRowSpan(rowSpan);
                                    if (!layout.addCell(filler)) {
                                        break;
                                    }
                                }
                            }

                            CssProperty heightProp;
                            double heightValue;
                            // Only single-row cells raise the row minimum, stored through
                            // setMinWidth, to the cell's numeric height; a value flagged by
                            // MathHelper.isNegativeMax is ignored.
                            if (rowSpan == 1 && (heightProp = layout.context.getStyles().get("height")) != null && !MathHelper.isNegativeMax(heightValue = CssLayoutHelper.getNumericValue(heightProp.getValue())) && heightValue > layout.getLastRow().getMinWidth()) {
                                layout.getLastRow().setMinWidth(heightValue);
                            }
                        }
                    }

                    descend = true;
                } else if (self.inTableScope && self.context.getDisplayMode() == 7 || "caption".equals(node.getName())) {
                    // Captions are stored with their styles, and their content is not walked.
                    Adapters.add(self.captions, new TableCaptionInfo(node, self.context.getStyles()));
                    descend = false;
                } else if (self.inTableScope && (self.context.getDisplayMode() == 8 || self.context.getDisplayMode() == 14 || self.context.getDisplayMode() == 11) || "thead".equals(node.getName()) || "tbody".equals(node.getName()) || "tfoot".equals(node.getName())) {
                    self.startRowGroup(node);
                    descend = true;
                } else if (self.inTableScope && self.context.getDisplayMode() == 9 || "colgroup".equals(node.getName())) {
                    // The colgroup's styles become the parent of each col entry made inside it.
                    self.columnGroup = new StyleHolder(self.context.getStyles());
                    descend = true;
                } else if (self.inTableScope && self.context.getDisplayMode() == 10 || "col".equals(node.getName())) {
                    if (self.columnGroup == null) {
                        self.columnGroup = new StyleHolder();
                    }

                    int span = node.getAttributes().getIntAttribute("span", 1);

                    // span repeats the col, but no entry is added once 63 column groups exist.
                    for (int n = 0; n < span && self.columnGroups.size() < 63; ++n) {
                        Adapters.add(self.columnGroups, new NestedStyleHolder(self.context.getStyles(), self.columnGroup));
                    }

                    descend = false;
                } else {
                    descend = false;
                }
            } else if (!self.rootSeen) {
                // The first table element becomes the root: it decides inTableScope and its
                // children are walked, while any later one is skipped with its content.
                self.rootSeen = true;
                self.inTableScope = !"table".equals(node.getName());
                descend = true;
            } else {
                descend = false;
            }

            if (descend) {
                Iterator children = element.getChildren().iterator();
                while (children.hasNext()) {
                    TreeNode child;
                    if ((child = (TreeNode) children.next()) instanceof CellStyle) {
                        processElement((CellStyle) child);
                    }
                }

                TableLayout current = this;
                // After the children: an ending row widens columnCount to its cell count, an
                // ending section clears rowGroup, and an ending colgroup is closed.
                if (rows.size() > 0 && (current.inTableScope && (current.context.getDisplayMode() == 12 || current.context.getDisplayMode() == 5) || "tr".equals(element.getName()))) {
                    current.columnCount = Math.max(current.columnCount, current.getLastRow().size());
                } else if (current.inTableScope && (current.context.getDisplayMode() == 8 || current.context.getDisplayMode() == 14 || current.context.getDisplayMode() == 11) || "thead".equals(element.getName()) || "tbody".equals(element.getName()) || "tfoot".equals(element.getName())) {
                    current.rowGroup = null;
                } else if (current.inTableScope && current.context.getDisplayMode() == 9 || "colgroup".equals(element.getName())) {
                    // A colgroup with no col inside it still adds one entry with its own styles,
                    // detected by the last entry's parent not being this colgroup.
                    if (current.columnGroups.size() == 0 && current.columnGroup != null || current.columnGroups.size() > 0 && ((NestedStyleHolder) current.columnGroups.get(current.columnGroups.size() - 1)).getParent() != current.columnGroup) {
                        Adapters.add(current.columnGroups, new NestedStyleHolder(current.columnGroup.getScope(), current.columnGroup));
                    }

                    current.columnGroup = null;
                }
            }
        }

        context.reset();
    }

    private void startRowGroup(CellStyle element) {
        rowGroup = new TableSectionRow(element, context.getStyles());
    }

    private boolean addRow(CellStyle element) {
        CssStyleDeclaration styles = context.getStyles();
        CellStyle node = element;
        boolean noRow;
        // A zero-height row made only of near-empty cells is left out.
        check:
        {
            if ("tr".equals(node.getName())) {
                CssProperty heightProp;
                if ((heightProp = styles.get("height")) == null || !MathHelper.isZero(heightProp.getValue().asCssValue().getNumber())) {
                    noRow = false;
                    break check;
                }

                // Dropping also needs the row to have no parent, or a parent that is an
                // EscapedTextNode, not isNoBreak, with no parent of its own.
                if (node.getParentNode() != null && (!(node.getParentNode() instanceof EscapedTextNode) || node.getParentNode().isNoBreak() || node.getParentNode().getParentNode() != null)) {
                    noRow = false;
                    break check;
                }

                int cellCount = 0;
                Iterator children = node.getChildren().iterator();

                while (children.hasNext()) {
                    TreeNode child;
                    // Non-element children are ignored unless isNoBreak, which keeps the row.
                    if (!((child = (TreeNode) children.next()) instanceof CellStyle)) {
                        if (!child.isNoBreak()) {
                            continue;
                        }
                        noRow = false;
                        break check;
                    }

                    CellStyle cell = (CellStyle) child;
                    // Each element child must be a td with at most one child, and that child, if
                    // present, must be an EscapedTextNode that is not isNoBreak.
                    if (!"td".equals(cell.getName()) || cell.getChildren().getCount() > 1) {
                        noRow = false;
                        break check;
                    }

                    if (cell.getChildren().getCount() == 1 && (!(cell.getChildren().getChild(0) instanceof EscapedTextNode) || cell.getChildren().getChild(0).isNoBreak())) {
                        noRow = false;
                        break check;
                    }

                    ++cellCount;
                }

                // A zero-height row with no td at all is kept.
                if (cellCount > 0) {
                    noRow = true;
                    break check;
                }
            }

            noRow = false;
        }

        if (noRow) {
            return false;
        } else {
            // New rows carry the current section, which may be null.
            Adapters.add(rows, (Object) (new TableRowList(element, context.getStyles(), rowGroup)));
            return true;
        }
    }

    private boolean addCell(TableCellInfo cell) {
        // A row holds at most 63 cells; callers stop adding span fillers when this returns false.
        if (getLastRow().size() >= 63) {
            return false;
        } else {
            Adapters.add(getLastRow(), cell);
            return true;
        }
    }

    public final TableRowList getRow(int index) {
        return (TableRowList) rows.get(index);
    }

    public final int getRowCount() {
        return rows.size();
    }

    final int getCaptionCount() {
        return captions.size();
    }

    final int getColumnCount() {
        return columnCount;
    }

    final int getColumnGroupCount() {
        return columnGroups.size();
    }

    final BorderSet getBorderModel() {
        return borderModel;
    }

    final boolean isBorderCollapse() {
        return borderCollapse;
    }

    final boolean isNested() {
        return nested;
    }

    /**
     * Callers check that rows is not empty before using this, since an empty list has no index -1.
     */
    private TableRowList getLastRow() {
        return (TableRowList) rows.get(rows.size() - 1);
    }
}

/*
 * Collects the paragraphs and tables reported during a visitor pass and, in finish, merges their
 * borders into a shared border frame. visitSpan gathers paragraph and paddings pairs until the
 * first table arrives; visitRun keeps the first table and notes whether later tables differ in
 * layout. finish then takes one of three paths. It copies row borders from a consistent full-width
 * table, or copies a lone paragraph's borders and forwards it to the next visitor. For several
 * adjacent paragraphs with matching list settings and padding widths, it rewrites each paragraph's
 * borders into one grouped frame.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;
import java.util.ArrayList;

final class BorderGroupCollector extends NodeVisitor {
    private NodeVisitor next;
    /**
     * Frame that finish fills and, for a single paragraph, hands on to the next visitor; the
     * constructor dereferences it, so it must not be null.
     */
    private CellPaddings borderFrame;
    /**
     * StylePair entries in visit order, with each paragraph held at most once.
     */
    private ArrayList entries;
    private Table lastElement;
    private CellPaddings lastBorderFrame;
    /**
     * Set once any later table's layout differs from the first table's, and never cleared.
     */
    private boolean inconsistent;

    BorderGroupCollector(NodeVisitor next, CellPaddings paddings) {
        super();
        paddings.hasAnyPadding();

        this.next = next;
        this.borderFrame = paddings;
        this.entries = new ArrayList();
    }

    @Override
    final void visitSpan(Paragraph2 paragraph, CellPaddings paddings) {
        // Paragraphs reported after the first table are ignored.
        if (this.lastElement == null) {
            StylePair pair = new StylePair(paragraph, paddings);

            int pairIndex;
            StylePair capturedPair;
            // An earlier entry for the same paragraph is removed so the new pair goes to the end;
            // for paragraphs A, B, A the list ends as B, A, with A's latest paddings.
            for (pairIndex = 0; pairIndex < this.entries.size(); ++pairIndex) {
                capturedPair = (StylePair)this.entries.get(pairIndex);
                if (capturedPair.font == pair.font) {
                    break;
                }
            }

            if (pairIndex < this.entries.size()) {
                this.entries.remove(pairIndex);
            }

            Adapters.addToList(this.entries, pair);
        }
    }

    @Override
    final void visitRun(Table table, CellPaddings paddings) {
        // Only the first table and its paddings are kept; later tables serve only the layout
        // comparison.
        if (this.lastElement == null) {
            this.lastElement = table;
            this.lastBorderFrame = paddings;
        } else if (!this.inconsistent && !table.hasSameLayout(this.lastElement)) {
            this.inconsistent = true;
        }
    }

    @Override
    final void finish() throws Exception {
        // Nothing was visited, so the frame is left as it is.
        if (this.lastElement == null && this.entries.size() == 0) {
            return;
        }
        else if (this.lastElement != null && !this.inconsistent) {
            // Row borders are copied only when the frame is visible, the table is 100 percent
            // wide, the first paragraph (if any) has no row end, and the table's own paddings are
            // invisible; setFrom is applied to each row in turn.
            if (this.borderFrame.isVisible() && this.lastElement.getPreferredWidth().equalsValue(PreferredWidth.ofPercent(100.0D)) && ((this.entries.size() <= 0 || this.getBorderItem(0).getRowEnd() == null) && !this.lastBorderFrame.isVisible())) {
                for(int rowIndex = 0; rowIndex < this.lastElement.getRows().getCount(); ++rowIndex) {
                    this.borderFrame.setFrom(this.lastElement.getRows().get(rowIndex).getRowFormat().getBorders());
                }
            }

        }
        else {
            // Reached when no table was seen or the tables differ; a single paragraph is handled
            // on its own.
            if (this.entries.size() == 1) {
                Paragraph2 paragraph = this.getBorderItem(0);
                CellPaddings cellPaddings = this.getBorderFrame(0);
                if (!cellPaddings.isVisible()) {
                    this.borderFrame.setFrom(paragraph.getTabs().getBorders());
                    // After the copy, each side of the frame is taken from another paragraph
                    // border: top from bottom, right from left, bottom from right and left from
                    // top.
                    BorderCollection borders = paragraph.getTabs().getBorders();
                    this.borderFrame.paddingTop.copyFrom(borders.getBottom());
                    this.borderFrame.paddingRight.copyFrom(borders.getLeft());
                    this.borderFrame.paddingBottom.copyFrom(borders.getRight());
                    this.borderFrame.paddingLeft.copyFrom(borders.getTop());
                }

                // Only this single-paragraph path forwards to the next visitor, and it passes the
                // updated frame.
                if (this.next != null) {
                    this.next.visitSpan(paragraph, this.borderFrame);
                }

            }
            else {
                // Grouping several paragraphs requires a visible frame.
                if (this.borderFrame.isVisible() && this.entries.size() > 0) {
                    Paragraph2 paragraph = this.getBorderItem(0);
                    CellPaddings cellPaddings = this.getBorderFrame(0);
                    CellPaddings lastCellPaddings = this.getBorderFrame(this.entries.size() - 1);
                    boolean paddingBottomVisible = cellPaddings.paddingBottom.isVisible();
                    double paddingTopWidth = cellPaddings.paddingTop.getWidth();
                    double lastBottomWidth = lastCellPaddings.paddingBottom.getWidth();
                    // Expected middle-entry width. With a visible first bottom of width 5 and a
                    // top of width 2, this is 3, and middle entries must then show a top of 2 and
                    // a bottom of 3 + 2 = 5. With an invisible first bottom, it is the plain
                    // bottom width.
                    double paddingWidth = paddingBottomVisible ? cellPaddings.paddingBottom.getWidth() - paddingTopWidth : cellPaddings.paddingBottom.getWidth();
                    BorderStyle paddingStyle = paddingBottomVisible ? cellPaddings.paddingBottom : null;
                    boolean paddingsConsistent = true;

                    for(int index = 0; index < this.entries.size(); ++index) {
                        // The entries must form an unbroken chain in which each paragraph's
                        // getNextSibling is the next entry; otherwise nothing is changed.
                        if (index != this.entries.size() - 1 && this.getBorderItem(index).getNextSibling() != this.getBorderItem(index + 1)) {
                            paddingsConsistent = false;
                            break;
                        }
                    }

                    if (paddingsConsistent) {
                        for(int index = 1; index < this.entries.size(); ++index) {
                            Paragraph2 nextParagraph = this.getBorderItem(index);
                            // Every paragraph must share the first one's list id and list level.
                            if (nextParagraph.getNumbering().getListId() != paragraph.getNumbering().getListId() || nextParagraph.getNumbering().getListLevelNumber() != paragraph.getNumbering().getListLevelNumber()) {
                                paddingsConsistent = false;
                                break;
                            }
                        }

                        for(int index = 0; index < this.entries.size(); ++index) {
                            CellPaddings cellPadding = this.getBorderFrame(index);
                            // No entry may show a visible top, right or left padding.
                            if (cellPadding.paddingTop.isVisible() || cellPadding.paddingRight.isVisible() || cellPadding.paddingLeft.isVisible()) {
                                paddingsConsistent = false;
                                break;
                            }

                            if (index != 0) {
                                // While the first bottom is visible, middle entries must also have
                                // a visible bottom in the same line style.
                                if (index != this.entries.size() - 1 && paddingBottomVisible && (!cellPadding.paddingBottom.isVisible() || paddingStyle.getLineStyle() != cellPadding.paddingBottom.getLineStyle())) {
                                    paddingsConsistent = false;
                                    break;
                                }

                                double topWidth = cellPadding.paddingTop.getWidth();
                                double bottomWidth = cellPadding.paddingBottom.getWidth();
                                // The last entry is checked against the first top width and the
                                // last bottom width rather than the middle pattern.
                                if (index == this.entries.size() - 1) {
                                    if (paddingBottomVisible && !MathHelper.equals(topWidth, paddingTopWidth)) {
                                        paddingsConsistent = false;
                                    }

                                    if (!MathHelper.equals(bottomWidth, lastBottomWidth)) {
                                        paddingsConsistent = false;
                                    }
                                } else if (!paddingBottomVisible) {
                                    if (!MathHelper.equals(bottomWidth, paddingWidth)) {
                                        paddingsConsistent = false;
                                    }
                                } else {
                                    if (!MathHelper.equals(topWidth, paddingTopWidth)) {
                                        paddingsConsistent = false;
                                    }

                                    if (!MathHelper.equals(bottomWidth, paddingWidth + paddingTopWidth)) {
                                        paddingsConsistent = false;
                                    }
                                }

                                if (!paddingsConsistent) {
                                    break;
                                }
                            }
                        }

                        // Any mismatch leaves all paragraphs untouched.
                        if (!paddingsConsistent) {
                            return;
                        }

                        ParagraphFormat2 format;
                        // For each paragraph, the first entry's bottom style becomes the inside
                        // horizontal border and the frame is filled from its borders. The bottom
                        // and right distances from text are then set from the top width and the
                        // last bottom width.
                        for(int index = 0; index < this.entries.size(); ++index) {
                            format = this.getBorderItem(index).getTabs();
                            if (paddingBottomVisible) {
                                paddingStyle.copyStyleTo(format.getBorders().getInsideHorizontal());
                                format.getBorders().getInsideHorizontal().setDistanceFromText(paddingTopWidth);
                            }

                            this.borderFrame.setFrom(format.getBorders());
                            format.getBorders().getBottom().setDistanceFromText(paddingTopWidth);
                            format.getBorders().getRight().setDistanceFromText(lastBottomWidth);
                        }
                    }

                }
            }
        }
    }

    private Paragraph2 getBorderItem(int index) {
        return ((StylePair)this.entries.get(index)).font;
    }

    private CellPaddings getBorderFrame(int index) {
        return ((StylePair)this.entries.get(index)).format;
    }
}

/*
 * For a list paragraph on a linked level, works out where the tab after the label falls and stores
 * it on the level. It then marks the level's first tab stop as updated, picks the trailing
 * character and may unlink the level. Through firstItem, the owning document refreshes its list
 * labels only before the first label this instance measures.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontMetrics2;

final class ListLabelFormatter {
    private boolean firstItem = true;

    final void applyListFormat(Paragraph2 paragraph) throws Exception {
        if (!paragraph.isListItem()) {
            return;
        }
        ListLevel le = paragraph.getNumbering().getListLevel();
        // The owner container must be a Document2 when a label is measured, because of the cast
        // below.
        if (!le.isLinked()) {
            return;
        }
        double absoluteLabelPosition = paragraph.getTabs().getLeftIndent() + paragraph.getTabs().getFirstLineIndent();
        double labelLeftPosition = 0.0;
        double tabPosition;
        if (le.getIndentY() == 0 && le.getIndentX() == 0) {
            tabPosition = paragraph.getTabs().getLeftIndent();
        } else {
            if (le.getIndentX() != 0) {
                // Label strings must be current before their width is measured.
                if (this.firstItem) {
                    ((Document2)paragraph.getOwnerContainer()).updateListLabels();
                }
                this.firstItem = false;
                ListLabel label = paragraph.getBorders();
                ListLevel le2 = paragraph.getNumbering().getListLevel();
                FontMetrics2 fontMetrics = paragraph.getOwnerContainer().getMacroHandler().getFontMetrics(label.getFont().getName(), (float)label.getFont().getSize(), 0);
                double labelWidth = fontMetrics.measure(label.getLabelString());
                // With an indentX of 100 (5 pt) and a label 12 pt wide, labelLeftPosition is 17.
                // An indentY of 200 (10 pt) loses to it, so the tab lands 17 pt past the label
                // position.
                labelLeftPosition = le2.getIndentX() / 20.0 + labelWidth;
            }
            // Indents are stored in twentieths of a point.
            tabPosition = absoluteLabelPosition + Math.max(le.getIndentY() / 20.0, labelLeftPosition);
        }
        le.setTabPosition(tabPosition);
        le.getTabs().getTabList().getCount();
        TabStop2 replacingTabStop = le.getTabs().getTabList().getTab(0);
        replacingTabStop.setUpdated(true);
        // Chooses 0 when the tab lies past the label position, else 2. With a left indent of 36, a
        // first-line indent of 0 and zero level indents, the tab is at 36, which is not past 36,
        // so 2 is chosen.
        le.setTrailingCharacter(tabPosition > absoluteLabelPosition ? 0 : 2);
        if (paragraph.isListParagraphIndented() || le.getIndentX() == 0) {
            le.setLinked(false);
        }
    }
}

/*
 * Collects navigation entries for heading paragraphs in the main story and for whole parts into
 * one list. addNavPoint needs setContext first, because it reads the locale and the style sheet
 * from that handler and writes each new entry's id as an attribute there. getNavPoints returns the
 * builder's own list field.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.ArrayList;

final class NavPointBuilder {
    final void setContext(DocumentEventHandler documentEventHandler) {
        this.context = documentEventHandler;
    }

    final void addNavPoint(GlyphRange glyphRange, ElementContext elementContext) {
        // A maxLevel of zero or less turns collection off. Headings outside the main story,
        // non-heading styles, levels above maxLevel and blank text are all skipped.
        if (this.maxLevel <= 0 || !glyphRange.isInMainStory()) {
            return;
        }
        int styleId = elementContext.getStyleIdentifier();
        if (!StyleIdMap.isHeadingLevel(styleId)) {
            return;
        }
        // The expression reduces to styleId itself, so with maxLevel 3 a style id of 4 is dropped.
        int i2 = (styleId - 1) + 1;
        if (i2 > this.maxLevel) {
            return;
        }
        String trim = StringHelper.trim(NodeTextExtractor.extractText(glyphRange, true, glyphRange, true, true));
        if (trim.length() == 0) {
            return;
        }
        NavPoint navPoint = new NavPoint();
        // Ids count up from 1 in each builder: navPoint_1, navPoint_2 and so on.
        navPoint.id = new StringBuilder("navPoint_").append(++this.nextPointId).toString();
        navPoint.level = i2;
        navPoint.label = trim;
        ListLabelInfo forParagraph = ListLabelInfo.forParagraph(glyphRange);
        if (forParagraph.isListItem()) {
            String labelString = forParagraph.getLabelString();
            // List headings get their list label as a prefix unless it is null or "*". For
            // example, label "2.1" and text "Scope" give "2.1 Scope".
            if (labelString != null && !"*".equals(labelString)) {
                navPoint.label = StringHelper.format("{0} {1}", labelString, navPoint.label);
            }
        }
        if (!StringHelper.equals(this.context.getLocale(), "")) {
            navPoint.src = this.context.getLocale();
        }
        Adapters.addItem(this.navPoints, navPoint);
        this.context.getStyleSheet().writeAttribute("id", navPoint.id);
    }

    final void addLevelEntry(String str, String str2) {
        // Adds a level-1 entry with no id for part str, labelled str2. It is skipped when the last
        // entry already has the same src, so consecutive calls for one part add it only once.
        if (this.navPoints.size() == 0 || !StringHelper.equals(((NavPoint) this.navPoints.get(this.navPoints.size() - 1)).src, str)) {
            NavPoint navPoint = new NavPoint();
            navPoint.level = 1;
            navPoint.label = str2;
            navPoint.src = str;
            Adapters.addItem(this.navPoints, navPoint);
        }
    }

    final ArrayList getNavPoints() {
        return this.navPoints;
    }

    NavPointBuilder(int maxLevel) {
        this.maxLevel = maxLevel;
        this.navPoints = new ArrayList();
    }

    private DocumentEventHandler context;

    private ArrayList navPoints;

    private int maxLevel;

    private int nextPointId;
}

/*
 * Fills a TextLevelStyles from binary master-style records. applyTabs sets tab stops, the default
 * tab size and the indents of five levels. applyLists builds level formats 1 to 5 from a child's
 * style slots, with applyLevel subscribing each new format so it reports changes to its owner.
 * readLists applies shadow settings to the same five levels. Slot 0 of the level array receives
 * the tab list, and slots 1 to 5 hold the indent levels.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.records.LevelIndent;
import com.belvovio.signature.internal.binary.records.MasterStyleLevel;
import com.belvovio.signature.internal.binary.records.ParagraphFormatExtension;
import com.belvovio.signature.internal.binary.records.SlideContainer;
import com.belvovio.signature.internal.binary.records.StyleLevelEntry;
import com.belvovio.signature.internal.binary.records.StyleLevelList;
import com.belvovio.signature.internal.chart.layout.impl.records.TabStopEntry;
import com.belvovio.signature.internal.chart.layout.impl.records.TabStopsAtom;
import com.belvovio.signature.internal.chart.layout.impl.records.TextPropertiesRecord;
import com.belvovio.signature.internal.binary.records.TextRunProperties;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;

import java.util.Iterator;

class ParagraphFormatApplier {
    /**
     * A null record does nothing. Every listed tab is added to slot 0, with its position divided
     * by 8 (576 gives 72.0) and its alignment passed through validateStyleIndex. The enumerator is
     * disposed in finally even if adding a tab throws.
     */
    static void applyTabs(TextLevelStyles levels, TabStopsAtom sourceItems) {
        if (sourceItems != null) {
            if (sourceItems.getTabList() != null) {
                Iterator tabsEnumerator = sourceItems.getTabList().getTypedEnumerator();

                try {
                    while (tabsEnumerator.hasNext()) {
                        TabStopEntry tabInfo = (TabStopEntry) tabsEnumerator.next();
                        double tabPos = tabInfo.getPosition() / 8.0D;
                        int tabAlign = ParagraphConverter.validateStyleIndex(tabInfo.getAlignment());
                        levels.getLevelArray()[0].getTabStops().add(tabPos, tabAlign);
                    }
                } finally {
                    if (TypeHelper.isOfType(tabsEnumerator, Disposable.class)) {
                        ((Disposable) tabsEnumerator).dispose();
                    }

                }
            }

            // When the record has no default tab size, NaN is stored and replaces any earlier
            // size.
            if (sourceItems.getDefaultTabSize().hasValue()) {
                levels.getLevelArray()[0].setDefaultTabSize(ParagraphConverter.shortTwipsToPoints((Short) sourceItems.getDefaultTabSize().getValue()));
            } else {
                levels.getLevelArray()[0].setDefaultTabSize(Float.NaN);
            }

            // Record level i goes to slot i+1. That slot is dereferenced below without a null
            // check, so setLevelIndex has to leave it filled.
            for (int i = 0; i < 5; ++i) {
                LevelIndent levelIndent = sourceItems.getLevel(i);
                if (levels.getLevelArray()[i + 1] == null) {
                    levels.setLevelIndex(i + 1);
                }

                ParagraphConverter.IndentValues indentValues = new ParagraphConverter.IndentValues();
                levelIndent.getStartPosition().copyTo(indentValues.startPosition);
                levelIndent.getEndPosition().copyTo(indentValues.endPosition);
                // missing positions are taken from the indents the level already has
                if (levels.getLevelArray()[i + 1] != null && (!indentValues.startPosition.hasValue() || !indentValues.endPosition.hasValue())) {
                    ParagraphConverter.IndentValues existing = new ParagraphConverter.IndentValues();
                    existing.leftIndent = levels.getLevelArray()[i + 1].getMarginLeft();
                    existing.firstLineIndent = levels.getLevelArray()[i + 1].getIndent();
                    ParagraphConverter.fillIndentValues(existing);
                    if (!levelIndent.getStartPosition().hasValue()) {
                        existing.startPosition.copyTo(indentValues.startPosition);
                    }

                    if (!levelIndent.getEndPosition().hasValue()) {
                        existing.endPosition.copyTo(indentValues.endPosition);
                    }
                }

                // computeIndents derives the margin and the first-line indent from the start and
                // end positions, and both are written even when the record gave neither position.
                ParagraphConverter.computeIndents(indentValues);
                levels.getLevelArray()[i + 1].setMarginLeft(indentValues.leftIndent);
                levels.getLevelArray()[i + 1].setIndent(indentValues.firstLineIndent);
                // Only a level whose record gave a position takes a copy of slot 0's tab stops and
                // default tab size; the other levels keep their own tabs.
                if (levelIndent.getStartPosition().hasValue() || levelIndent.getEndPosition().hasValue()) {
                    levels.getLevelArray()[i + 1].getTabStopsInternal().copyFrom((TabStopCollection) levels.getLevelArray()[0].getTabStops());
                    levels.getLevelArray()[i + 1].setDefaultTabSize(levels.getLevelArray()[0].getDefaultTabSize());
                }
            }

        }
    }

    /**
     * Replaces slot levelInd with a new format from createParagraph and subscribes it so its
     * changes reach levels.notifyLevelChanged. The handler id is the identity hash of levels plus
     * a fixed text, the same form TextStyle uses for its owner, so both give equal ids for the
     * same levels object.
     */
    static void applyLevel(int levelInd, TextPropertiesRecord source, ParagraphFormatExtension pfx, TextRunProperties charPr, ChildItem child) {
        TextLevelStyles levels = child.getHelper();
        levels.getLevelArray()[levelInd] = ParagraphConverter.createParagraph(levels, source, pfx, charPr, child.getList());
        levels.getLevelArray()[levelInd].changeListeners.add(new ObservableParagraphFormat.ChangeHandler() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(levels) + "Aspose.Slides.TextStyle.StyleChanged_OldMode(Aspose.Slides.ParagraphFormat)";
            }

            @Override
            public void onChange(ObservableParagraphFormat s) {
                levels.notifyLevelChanged(s);
            }
        });

    }

    /**
     * Needs at least one slot and a non-null helper. The child's index both tags the level indexes
     * and selects the style list in the table's SlideContainer; without a table or such a
     * container, pfx is null for every level.
     */
    static void applyLists(ChildItem child) {
        TextLevelStyles levels = child.getHelper();
        MasterStyleLevel[] sourceLevels = child.getSlots();
        if (sourceLevels.length >= 1 && levels != null) {
            levels.setLevelIndexes(new Nullable<Integer>(Integer.valueOf(child.getIndex())));
            SlideContainer m = child.getTable() != null ? TypeHelper.cast(child.getTable().getSource(), SlideContainer.class) : null;
            StyleLevelList list = m != null ? m.getShapeById(child.getIndex()) : null;

            for (int i = 0; i < 5; ++i) {
                MasterStyleLevel level = sourceLevels[i];
                ParagraphFormatExtension pfx = list != null && list.getItems().size() > i ? ((StyleLevelEntry) list.getItems().get_Item(i)).getStyleProps() : null;
                // Levels are applied in order, and the first null slot ends the loop: if slot 2 is
                // null, only levels 1 and 2 are built.
                if (level == null) {
                    break;
                }

                applyLevel(i + 1, level.getCharacterProps(), pfx, level.getParagraphProps(), child);
            }

        }
    }

    /**
     * Assumes a non-null helper and at least five slots, since both are used without checks. The
     * shadow settings of slot i go to level slot i+1.
     */
    static void readLists(ChildItem child) {
        TextLevelStyles levels = child.getHelper();
        MasterStyleLevel[] sourceLevels = child.getSlots();
        int i = 0;

        while (i < 5) {
            ParagraphConverter.applyShadowSettings(sourceLevels[i], levels.getLevelArray()[i + 1]);
            ++i;
        }

    }
}

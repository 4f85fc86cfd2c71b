/*
 * Holds paragraph formats for a base entry and nine list levels, along with a change counter. Slot
 * 0 is the base that getAllColors returns, and getColorAt(level) and the level helpers use slot
 * level+1, so level 0 is slot 1. Slots are created lazily or copied or merged from a
 * TextLevelStyles. Slots made that way get a listener that forwards their changes to the owning
 * TextLevelStyles. Structural changes bump the own counter, and getVersion adds in the levels'
 * versions.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class TextStyle implements Versioned, ColorCollection {
    /**
     * All slots share this one listener. Its id combines the owner's identity hash with a fixed
     * text, so it matches the handler that ParagraphFormatApplier.applyLevel makes for the same
     * owner.
     */
    private final ObservableParagraphFormat.ChangeHandler delegateListener = new ObservableParagraphFormat.ChangeHandler() {
        @Override
        public String getDelegateId() {
            return System.identityHashCode(TextStyle.this.owner) + "Aspose.Slides.TextStyle.StyleChanged_OldMode(Aspose.Slides.ParagraphFormat)";
        }

        @Override
        public void onChange(ObservableParagraphFormat ths) {
            TextStyle.this.owner.notifyLevelChanged(ths);
        }
    };
    private ObservableParagraphFormat[] levels;
    private Nullable<Integer> tabs = new Nullable<>();
    private IChartElement document;
    private TextLevelStyles owner;
    private long version;
    /**
     * Shared instance built with the private constructor; it has no document or owner, and its
     * base format is tied to this style.
     */
    static final TextStyle EMPTY = new TextStyle();

    TextStyle(IChartElement root, ObservableParagraphFormat base, TextLevelStyles textLevelStyles) {
        this.document = root;
        this.owner = textLevelStyles;
        this.tabs = new Nullable<>();
        this.levels = new ObservableParagraphFormat[10];
        // The base is stored as given and gets no delegateListener, unlike the slots made by
        // createLevel, createLevelFrom, assign or merge.
        this.levels[0] = base;
    }

    private TextStyle() {
        this.tabs = new Nullable<>();
        this.levels = new ObservableParagraphFormat[10];
        this.levels[0] = new ObservableParagraphFormat(this);
    }

    @Override
    public final IParagraphFormat getColorAt(int level) {
        return this.levels[level + 1];
    }

    @Override
    public final IParagraphFormat getAllColors() {
        return this.levels[0];
    }

    final ObservableParagraphFormat[] getLevels() {
        return this.levels;
    }

    final Nullable<Integer> getTabs() {
        return this.tabs;
    }

    final void copyTabs(Nullable<Integer> tabs) {
        tabs.copyTo(this.tabs);
    }

    /**
     * Takes a raw slot index, not a level: createLevel(1) fills slot 1, which getColorAt(0)
     * returns.
     */
    final void createLevel(int level) {
        this.levels[level] = new ObservableParagraphFormat(this.owner);
        this.levels[level].changeListeners.add(this.delegateListener);
        this.incrementVersion();
    }

    final void createLevelFrom(int level, ObservableParagraphFormat source) {
        this.levels[level] = new ObservableParagraphFormat(source, this.owner);
        this.levels[level].changeListeners.add(this.delegateListener);
        this.incrementVersion();
    }

    /**
     * Makes each slot mirror the source array: a non-null source slot is copied into an existing
     * or new format, and a null one clears this slot. Removing the listener before adding it means
     * a reused slot that already had it ends with one registration.
     */
    final void assign(TextLevelStyles levels) {
        for (int i = 0; i < levels.getLevelArray().length; ++i) {
            if (levels.getLevelArray()[i] != null) {
                if (this.levels[i] == null) {
                    this.levels[i] = new ObservableParagraphFormat(this.owner);
                }

                this.levels[i].copyFrom((IParagraphFormat) levels.getLevelArray()[i]);
                this.levels[i].changeListeners.remove(this.delegateListener);
                this.levels[i].changeListeners.add(this.delegateListener);
            } else {
                this.levels[i] = null;
            }
        }

        this.incrementVersion();
    }

    /**
     * Unlike assign, a null source slot leaves this slot alone, an existing slot gets removeChild
     * with the source format, and a missing slot wraps the source. The listener is added without
     * removing it first.
     */
    final void merge(TextLevelStyles levels) {
        for (int i = 0; i < levels.getLevelArray().length; ++i) {
            if (levels.getLevelArray()[i] != null) {
                if (this.levels[i] != null) {
                    this.levels[i].removeChild(levels.getLevelArray()[i]);
                } else {
                    this.levels[i] = new ObservableParagraphFormat(levels.getLevelArray()[i], this.owner);
                }

                this.levels[i].changeListeners.add(this.delegateListener);
            }
        }

        this.incrementVersion();
    }

    final IParagraphFormat getOrCreateLevel(int level) {
        if (this.levels[level + 1] == null) {
            this.createLevel(level + 1);
        }

        return this.levels[level + 1];
    }

    /**
     * A missing level is created from the base in slot 0 rather than left empty.
     */
    final ObservableParagraphFormat getOrCreateInherited(int level) {
        if (this.levels[level + 1] == null) {
            this.createLevelFrom(level + 1, this.levels[0]);
        }

        return this.levels[level + 1];
    }

    /**
     * Only levels 0 to 7 that already exist here are touched, so getOrCreateInherited never
     * creates a level in this loop and level 8 is left out. When only one source has a level, the
     * other source's root stands in: level 2 present only in levels1 is paired with
     * levels2.getAllColors(). The root is combined last, from the two roots.
     */
    final void combine(ColorCollection levels1, ColorCollection levels2) {
        for (int i = 0; i < 8; ++i) {
            if ((ObservableParagraphFormat) this.getColorAt(i) != null) {
                ObservableParagraphFormat l1ind = (ObservableParagraphFormat) levels1.getColorAt(i);
                ObservableParagraphFormat l2ind = (ObservableParagraphFormat) levels2.getColorAt(i);
                if (l1ind != null || l2ind != null) {
                    ObservableParagraphFormat destLevel = this.getOrCreateInherited(i);
                    l1ind = l1ind != null ? l1ind : (ObservableParagraphFormat) levels1.getAllColors();
                    l2ind = l2ind != null ? l2ind : (ObservableParagraphFormat) levels2.getAllColors();
                    destLevel.replaceChild(l1ind, l2ind);
                }
            }
        }

        ((ObservableParagraphFormat) this.getAllColors()).replaceChild(levels1.getAllColors(), levels2.getAllColors());
    }

    /**
     * copyLevel(-1) reads slot 0, so a null other yields a copy of the base; otherwise the result
     * is a child of the base over other.
     */
    final ObservableParagraphFormat applyBase(IParagraphFormat other) {
        return other == null ? this.copyLevel(-1) : this.levels[0].createChild(other);
    }

    /**
     * Without levelChild the result is a copy of the level, or null. With levelChild it is a child
     * of the level over it, or levelChild itself when the level is missing.
     */
    final IParagraphFormat resolveLevel(int levelInd, IParagraphFormat levelChild) {
        if (levelChild == null) {
            return this.copyLevel(levelInd);
        } else {
            return (IParagraphFormat) (this.levels[levelInd + 1] != null ? this.levels[levelInd + 1].createChild(levelChild) : levelChild);
        }
    }

    final ObservableParagraphFormat copyLevel(int levelInd) {
        return this.levels[levelInd + 1] != null ? new ObservableParagraphFormat(this.levels[levelInd + 1], this.owner) : null;
    }

    /**
     * Clears slots 1 to 9 but keeps the base and does not bump the own counter; getVersion then
     * differs only because the cleared levels no longer add their versions.
     */
    final void clearLevels() {
        for (int i = 0; i < 9; ++i) {
            this.levels[i + 1] = null;
        }

    }

    private void incrementVersion() {
        ++this.version;
    }

    @Override
    public final IChartElement getDocument() {
        return this.document;
    }

    @Override
    public final long getVersion() {
        long sum = this.version;

        // 32-bit wrapping sum of the own version and the versions of all levels
        for (ObservableParagraphFormat level : this.levels) {
            if (level != null) {
                // Example: an own version of 3 and levels at 0xFFFFFFFF and 2 give (3 +
                // 0xFFFFFFFF) masked to 2, then 2 + 2 = 4.
                sum = (sum & 0xffffffffL) + (level.getVersion() & 0xffffffffL) & 0xffffffffL;
            }
        }

        return sum;
    }

    /**
     * Equal only to a TextLevelStyles whose level array matches all ten slots entry by entry; any
     * other object gives false.
     */
    @Override
    public boolean equals(Object o) {
        TextLevelStyles other = TypeHelper.<TextLevelStyles>cast(o, TextLevelStyles.class);
        if (other == null) {
            return false;
        } else {
            for (int i = 0; i < this.levels.length; ++i) {
                if (!ObjectHelper.objectEquals(this.levels[i], other.getLevelArray()[i])) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Only the tab setting appears in the text.
     */
    @Override
    public String toString() {
        return StringUtils.concatAll("TextStyle: ", this.tabs.toString());
    }
}

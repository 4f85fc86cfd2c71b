package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.engine.common.imaging.collections.ObjectCollection;
import com.belvovio.signature.internal.barcode.engine.common.imaging.collections.ObjectList;
import com.belvovio.signature.internal.barcode.engine.common.imaging.generic.IntValue;
import com.belvovio.signature.internal.barcode.engine.common.imaging.system.ObjectHelper;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;

/**
 * Run list class
 */
public class TextRunList extends ObjectList<TextRun> {
    /**
     * Creates a new instance of TextRunList
     */
    public TextRunList() {
        // Starts with an empty snapshot list, so snapshots is never null for new lists.
        this.snapshots = new ObjectList<TextRunList.Snapshot>();
    }

    /**
     * Takes text snapshot and puts to snapshot list
     */
    public void takeSnapshot() {
        // Appends without clearing, so calling twice duplicates entries. Null runs must be removed
        // first, since Snapshot reads from each run. Runs without positions get an empty list
        // created.
        for (TextRun run : this) {
            this.snapshots.addItem(new TextRunList.Snapshot(run));
        }
    }

    public ObjectCollection<TextRun> shallowCopy() {
        TextRunList result = new TextRunList();
        // The copy holds the same runs and its own snapshot list with the same snapshot entries.
        result.addRange(this);
        if (this.snapshots == null) {
            result.snapshots = null;
        } else {
            result.snapshots.addRange(this.snapshots);
        }
        return result;
    }

    /**
     * Removes nulls from collection
     */
    public void removeNulls() {
        // Walking backwards means removeAt never shifts entries not yet checked.
        for (int i = this.size() - 1; i >= 0; i--) {
            if (this.getItem(i) == null)
                this.removeAt(i);
        }
    }

    public ObjectList<TextRunList.Snapshot> snapshots;

    /**
     * Text run snapshot.
     */
    public static class Snapshot {
        /**
         * Creates new instance of snapshot class
         */
        public Snapshot() {

        }

        /**
         * Creates new instance of snapshot class based on text run
         */
        public Snapshot(TextRun source) {
            // Values are captured now, except positions, which keeps the run's own object. Note
            // that x holds the spacing and spacing holds the font size.
            this.source = source;
            this.font = source.getFont();
            this.text = source.getDisplayText();
            this.x = source.getSpacing();
            this.positions = source.getPositions();
            this.spacing = source.getFontSize();
        }

        /**
         * Source text run
         */
        private TextRun source;

        /**
         * Copies this object fields to another one
         *
         * @param snapshot destination object
         */
        public void copyTo(TextRunList.Snapshot snapshot) {
            // source is not copied, so copies have no source run.
            snapshot.font = this.font;
            snapshot.text = this.text;
            snapshot.x = this.x;
            snapshot.positions = this.positions;
            snapshot.spacing = this.spacing;
        }

        /**
         * Returns snapshot instance copy
         */
        public TextRunList.Snapshot copy() {
            TextRunList.Snapshot snapshot = new TextRunList.Snapshot();
            this.copyTo(snapshot);
            return snapshot;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Font of the source run
         */
        public BarCodeTypeBase font;

        /**
         * Display text of the source run
         */
        public String text;

        /**
         * Spacing of the source run
         */
        public float x;

        /**
         * Positions of the source run
         */
        public IntValue positions;

        /**
         * Font size of the source run
         */
        public float spacing;

        /**
         * Verifies if snapshot matches current
         *
         * @param snapshot snapshot object to match
         */
        private boolean matches(TextRunList.Snapshot snapshot) {
            // Font is compared by reference, text and positions by their string form, and floats
            // exactly.
            return (snapshot.font == this.font) && ObjectHelper.toStringEquals(snapshot.text, this.text)
                && (snapshot.x == this.x) && ObjectHelper.toStringEquals(snapshot.positions, this.positions)
                && (snapshot.spacing == this.spacing);
        }

        @Override
        public boolean equals(Object obj) {
            // With assertions enabled, null fails here. Otherwise it falls through to return
            // false.
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof TextRunList.Snapshot))
                return false;
            return this.matches((TextRunList.Snapshot) obj);
        }
    }
}

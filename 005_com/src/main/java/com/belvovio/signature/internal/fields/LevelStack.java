/*
 * Builds a chain of paragraph properties: root, then nine levels. Each level inherits from its own
 * intermediate style object, and that object inherits from the previous level; level 0 inherits
 * directly from root. Run properties are merged down the same chain once, at construction. copy()
 * duplicates root and every level through ParagraphProperties.copy.
 */
package com.belvovio.signature.internal.fields;

// Root properties plus nine level properties; each level inherits from the previous one.
final class LevelStack implements Cloneable {
    private ParagraphProperties root;
    private ParagraphProperties[] levels;

    LevelStack() {
        // Nine levels, indices 0 to 8; getLevel with any other index throws
        // ArrayIndexOutOfBoundsException.
        this.levels = new ParagraphProperties[9];
        for (int i = 0; i < this.levels.length; ++i) {
            this.levels[i] = new ParagraphProperties();
            // This per-level object is reachable only through the inheritFrom link and carries the
            // level number i.
            final ParagraphProperties paragraphStyleProperties = new ParagraphProperties();
            this.levels[i].inheritFrom(paragraphStyleProperties);
            paragraphStyleProperties.setLevel(i);
            // Level 0 has no previous level here; it is linked to root after the loop.
            if (i > 0) {
                paragraphStyleProperties.inheritFrom(this.levels[i - 1]);
                // Merges the previous level's run properties into this level's, so the merge runs
                // from level 1 upward.
                this.levels[i].getRunProperties().mergeProperties(this.levels[i - 1].getRunProperties());
            }
        }
        // Root is created last, so level 0 gets its root inheritance and run merge only after all
        // levels exist.
        this.root = new ParagraphProperties();
        this.levels[0].inheritFrom(this.root);
        this.levels[0].getRunProperties().mergeProperties(this.root.getRunProperties());
    }

    final LevelStack copy() {
        // The clone starts as a shallow copy; root and the array are then replaced so the clone
        // shares neither with this instance.
        final LevelStack clone = (LevelStack) this.memberwiseClone();
        clone.root = this.root.copy();
        clone.levels = new ParagraphProperties[this.levels.length];
        for (int i = 0; i < this.levels.length; ++i) {
            clone.levels[i] = this.levels[i].copy();
        }
        return clone;
    }

    final ParagraphProperties getLevel(final int index) {
        return this.levels[index];
    }

    final ParagraphProperties getRoot() {
        return this.root;
    }

    final ParagraphProperties getLevel0() {
        return this.levels[0];
    }

    final ParagraphProperties getLevel1() {
        return this.levels[1];
    }

    final ParagraphProperties getLevel2() {
        return this.levels[2];
    }

    final ParagraphProperties getLevel3() {
        return this.levels[3];
    }

    final ParagraphProperties getLevel4() {
        return this.levels[4];
    }

    final ParagraphProperties getLevel5() {
        return this.levels[5];
    }

    final ParagraphProperties getLevel6() {
        return this.levels[6];
    }

    final ParagraphProperties getLevel7() {
        return this.levels[7];
    }

    final ParagraphProperties getLevel8() {
        return this.levels[8];
    }

    /**
     * The class implements Cloneable, so the catch branch is not expected to run.
     */
    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

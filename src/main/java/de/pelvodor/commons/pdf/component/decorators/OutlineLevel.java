/*
 * Immutable depth value in which ROOT is 0 and next() yields a new level one deeper. Equality
 * compares the level number.
 */
package de.pelvodor.commons.pdf.component.decorators;

import lombok.Data;

/**
 * Abstract outline level, independent of implementation.
 */
@Data
public final class OutlineLevel {

    public static final OutlineLevel ROOT = new OutlineLevel(0);

    private final int level;

    public OutlineLevel next() {
        return new OutlineLevel(this.level + 1);
    }

}

package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

/**
 * Stores information about text frame content.
 */
final class TextFormat implements Cloneable {
    /**
     * Explicit properties, when set, take precedence over the defaults, which always exist.
     */
    private ParagraphProperties explicitShapeProperties;
    private ParagraphProperties defaultShapeProperties;
    private LevelStack extraFormat;
    private ArrayList runs;
    private RecordLoaderBase firstRun;

    TextFormat() {
        runs = new ArrayList();
        defaultShapeProperties = new ParagraphProperties();
    }

    /**
     * Adds a new run to the text format.
     */
    final void addRun(RecordLoaderBase run) {
        Adapters.addItem(runs, run);
    }

    /**
     * Each run and property set is copied through its own copy(), so the copy gets its own run
     * list.
     */
    final TextFormat copy() {
        TextFormat copy = (TextFormat) memberwiseClone();
        if (explicitShapeProperties != null) {
            copy.explicitShapeProperties = explicitShapeProperties.copy();
        }
        copy.defaultShapeProperties = defaultShapeProperties.copy();
        if (extraFormat != null) {
            copy.extraFormat = extraFormat.copy();
        }
        copy.runs = new ArrayList();
        for (Object run1 : runs) {
            RecordLoaderBase run = (RecordLoaderBase) run1;
            Adapters.addItem(copy.runs, run.copy());
        }
        // A cached first run is kept only when there are no runs. Otherwise it is cleared, so
        // getFirstRun picks the copy's own first run.
        copy.firstRun = (runs.size() == 0) && (firstRun != null) ? firstRun.copy() : null;
        return copy;
    }

    /**
     * Gets shape properties of the text frame.
     */
    final ParagraphProperties getShapeProperties() {
        return explicitShapeProperties == null ? defaultShapeProperties : explicitShapeProperties;
    }

    /**
     * Sets shape properties of the text frame.
     */
    final void setShapeProperties(ParagraphProperties value) {
        this.explicitShapeProperties = value;
    }

    /**
     * Gets extra formatting, creating it when missing.
     */
    final LevelStack getExtraFormat() {
        // Created on first access, so this getter never returns null.
        return (extraFormat == null) ?
                extraFormat = new LevelStack() :
                extraFormat;
    }

    /**
     * Gets a body of a first run.
     */
    final RunProperties3 getFirstRunBody() {
        return getFirstRun().getParagraphProps().getDefaultRunProperties();
    }

    /**
     * Gets first text run.
     */
    final RecordLoaderBase getFirstRun() {
        // Cached on the first call: the first run, or a new empty RecordLoaderBase when there are
        // none. Runs added later do not replace it.
        return (firstRun == null) ? (firstRun = (runs.size() > 0) ? (RecordLoaderBase) runs.get(0) : new RecordLoaderBase()) : firstRun;
    }

    /**
     * Gets whether the text format is empty or not.
     */
    final boolean isEmpty() {
        // Defaults and extra format do not count: only explicit shape properties or runs make the
        // format non-empty.
        return (explicitShapeProperties == null) && (runs.size() == 0);
    }

    private Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;

/**
 * Word processor-related compatibility options.
 */
final class CompatibilityOptions implements Cloneable {
    /**
     * Examples: with no save options and no compatibility options the result is 0. With flattened
     * layers and a max depth of 3 the result is 3, whatever compliance is set. Unflattened, with
     * compliance 0 and strict alignment, the result is 1. Strict formulas never affects the
     * result.
     */
    static int resolveCompliance(final CompatibilityOptions compatibilityOptions, WordSaveOptions saveOptions) {
        if (saveOptions == null) {
            return (compatibilityOptions == null ? 0 : compatibilityOptions.compliance);
        } else {
            /*
            The depth from the save options is used if layers are flattened
            or no compatibility options are applied.
            Otherwise, the compatibility options' level is used.
            */
            int compliance = (saveOptions.isFlattenLayers() || compatibilityOptions == null ? saveOptions.getMaxDepth() : compatibilityOptions.compliance);

            /*
            With strict alignment or strict dimensions the level is at least 1.
            */
            if ((compatibilityOptions != null) && (compatibilityOptions.strictAlignment || compatibilityOptions.strictDimensions)) {
                // Only values at or below zero are raised. Positive levels, such as a max depth of
                // 3, are kept.
                if (compliance <= 0) {
                    compliance = 1;
                }
            }

            return compliance;
        }
    }

    private int compliance = 0;
    private boolean strictAlignment;
    private boolean strictDimensions;
    private boolean strictFormulas;

    /**
     * Gets the compliance level.
     *
     */
    final int getCompliance() {
        return compliance;
    }

    /**
     * Sets the compliance level.
     *
     */
    final void setCompliance(int value) {
        compliance = value;
    }

    /**
     * Indicates whether the strict level processing is set.
     */
    final boolean isStrictLevel() {
        // Only exactly 2 counts as strict. Levels 1 and 3 do not.
        return (compliance == 2);
    }

    /**
     * Enables strict alignment.
     */
    final void setStrictAlignment(boolean value) {
        strictAlignment = true;
        // Compliance is raised to 1 only when it is at or below zero. It is never lowered.
        if (strictAlignment) {
            ensureLevelAtLeastOne();
        }
    }

    /**
     * Enables strict dimensions.
     */
    final void setStrictDimensions(boolean value) {
        strictDimensions = true;
        if (strictDimensions) {
            ensureLevelAtLeastOne();
        }
    }

    /**
     * Gets a strict formulas applying flag.
     */
    final boolean isStrictFormulas() {
        return strictFormulas;
    }

    /**
     * Enables the strict formulas applying flag.
     */
    final void setStrictFormulas(boolean value) {
        this.strictFormulas = true;
    }

    private void ensureLevelAtLeastOne() {
        if (compliance <= 0) {
            compliance = 1;
        }
    }

    private void ensureLevelAtLeastTwo() {
        if (compliance < 2) {
            compliance = 2;
        }
    }

    static void applyStrictDimensions(Document2 document) {
        if (document.getCompatibilityOptions() == null) {
            // Options are created on demand, so afterwards the document always has non-null
            // options.
            document.setCompatibilityOptions(new CompatibilityOptions());
        }
        document.getCompatibilityOptions().setStrictDimensions(true);
    }

    static void applyStrictAlignment(Document2 document) {
        if (document.getCompatibilityOptions() == null) {
            document.setCompatibilityOptions(new CompatibilityOptions());
        }
        document.getCompatibilityOptions().setStrictAlignment(true);
    }

    static int parseCompliance(String complianceName) {
        // Only 11, 12, 14 and 15 are accepted. Any other result, including 13, maps to 0.
        int format = NumberFormatter.parseFormat(complianceName);
        switch (format) {
            case 11:
            case 12:
            case 14:
            case 15:
                return format;
            default:
                return 0;
        }
    }

    final CompatibilityOptions copy() {
        // A shallow clone, but all fields are primitives, so the copy is independent of this
        // instance.
        return memberwiseClone();
    }

    private CompatibilityOptions memberwiseClone() {
        try {
            // Cannot throw, because the class implements Cloneable.
            return (CompatibilityOptions)clone();
        } catch (CloneNotSupportedException ex) {
            // This should never happen
            throw new IllegalStateException(ex);
        }
    }

}

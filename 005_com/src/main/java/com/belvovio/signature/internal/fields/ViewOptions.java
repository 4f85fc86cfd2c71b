package com.belvovio.signature.internal.fields;

/**
 * Controls how document elements are displayed.
 */
public class ViewOptions implements Cloneable {
    private RevisionOptions revisionOptions;
    private boolean showHiddenText;
    private boolean showParagraphMarks;
    /**
     * Read, and optionally cleared, by consumeFlag. copy carries its current value over.
     */
    private boolean consumed;

    /**
     * Initializes a new instance of the ViewOptions class.
     */
    ViewOptions() {
        revisionOptions = new RevisionOptions();
    }

    final ViewOptions copy() {
        // The shallow clone would share revisionOptions, so it is replaced and the copy can change
        // revisions on its own.
        ViewOptions copy = (ViewOptions) memberwiseClone();
        copy.revisionOptions = revisionOptions.copy();
        return copy;
    }

    /**
     * Allows you to control how revision marks are displayed in the document.
     */
    public RevisionOptions getRevisionOptions() {
        return revisionOptions;
    }

    /**
     * Controls how hidden text is displayed in the document.
     */
    public boolean isShowHiddenText() {
        return showHiddenText;
    }

    /**
     * Boolean property which controls whether paragraph marks are displayed in the document.
     */
    public boolean isShowParagraphMarks() {
        return showParagraphMarks;
    }

    /**
     * Returns the internal flag and optionally resets it.
     */
    final boolean consumeFlag(boolean reset) {
        // Returns the value from before any reset, so with reset a caller sees a set flag once.
        boolean result = consumed;
        if (reset) {
            consumed = false;
        }
        return result;
    }

    /**
     * The class is Cloneable, so this only turns the checked exception into an unchecked one.
     */
    protected Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

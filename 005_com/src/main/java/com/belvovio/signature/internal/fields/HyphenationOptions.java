package com.belvovio.signature.internal.fields;

/**
 * Specifies various formatting options for the document such as hyphenation options.
 */
public class HyphenationOptions implements Cloneable {
    /**
     * All fields are primitives, so the cloned copy is fully independent of this instance.
     */
    final HyphenationOptions copy() {
        return (HyphenationOptions) memberwiseClone();
    }

    /**
     * Initializes a new instance of this type.
     */
    public HyphenationOptions() {
    }

    /**
     * Whether to break hyphens automatically, without user input.
     */
    private boolean autoHyphenation;

    /**
     * Package-private, like setHyphenationZone; the public API only reads these two values.
     */
    final void setConsecutiveHyphenLimit(int value) {
        consecutiveHyphenLimit = value;
    }

    /**
     * Hyphenation zone width.
     */
    final void setHyphenationZone(int value) {
        this.hyphenationZone = value;
    }

    public boolean getAutoHyphenation() {
        return this.autoHyphenation;
    }

    /**
     * Sets whether hyphenation is done automatically.
     */
    public void setAutoHyphenation(boolean value) {
        this.autoHyphenation = value;
    }

    /**
     * Limits the maximum number of consecutive hyphenated lines.
     */
    private int consecutiveHyphenLimit = 0;

    public int getConsecutiveHyphenLimit() {
        return this.consecutiveHyphenLimit;
    }

    /**
     * Hyphenation zone width.
     */
    private int hyphenationZone = 360;

    public int getHyphenationZone() {
        return this.hyphenationZone;
    }

    /**
     * Represents flag that means that words with an ALL-CAPS style are to be hyphenated as well.
     */
    private boolean hyphenateCaps = true;

    public boolean getHyphenateCaps() {
        return this.hyphenateCaps;
    }

    /**
     * Represents flag that means that words with an ALL-CAPS style are to be hyphenated as well.
     */
    public void setHyphenateCaps(boolean value) {
        this.hyphenateCaps = value;
    }

    protected Object memberwiseClone() {
        try {
            // This class implements Cloneable, so Object.clone does not throw here.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

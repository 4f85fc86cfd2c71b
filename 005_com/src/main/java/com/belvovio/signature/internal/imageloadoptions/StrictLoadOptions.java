package com.belvovio.signature.internal.imageloadoptions;

import com.belvovio.signature.internal.drawing.RenderState;

/**
 * Extend Image load options for strict load
 */
public class StrictLoadOptions extends RenderState {
    /**
     * Gets a value indicating whether image should be loaded in strict mode.
     */
    private boolean strictMode;

    public boolean getStrictMode() {
        return this.strictMode;
    }

    public void setStrictMode(boolean value) {
        this.strictMode = value;
    }

    /**
     * Initializes a new instance of the <see cref="StrictLoadOptions"/> class.
     */
    public StrictLoadOptions() {
        // Goes through the setter, so a subclass override of setStrictMode runs during
        // construction, before subclass fields are initialized.
        this.setStrictMode(false);
    }
}

package com.belvovio.signature.internal.visio.model;

/**
 * Pairs a value with a mode number.
 */
public class Context {
    private Graphics culture;
    private int mode;

    /**
     * ValidationPart builds its context with mode 0.
     */
    public Context(Graphics culture, int mode) {
        this.culture = culture;
        this.mode = mode;
    }
}

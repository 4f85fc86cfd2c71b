/*
 * Holds two independent strings, primary and secondary, with plain getters and setters.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Neither value is set by default, so both read as null until assigned.
 */
class LinkTarget extends ObjectBase2 {
    private String primary;
    private String secondary;

    public final String getPrimary() {
        return primary;
    }

    public final void setPrimary(String value) {
        primary = value;
    }

    public final String getSecondary() {
        return secondary;
    }

    public final void setSecondary(String value) {
        secondary = value;
    }
}

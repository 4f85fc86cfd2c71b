/*
 * Named set of six ColorStyle slots, from primary to senary, with a getter and setter for each and
 * no logic between them.
 */
package com.belvovio.signature.internal.fields;

class ThemeColorSet extends BaseElement {
    private String name;
    /**
     * Each slot, like name, stays null until its setter runs; no setter checks for null or fills
     * in a default, so callers must handle missing slots.
     */
    private ColorStyle primary;
    private ColorStyle secondary;
    private ColorStyle tertiary;
    private ColorStyle quaternary;
    private ColorStyle quinary;
    private ColorStyle senary;

    final String getName() {
        return this.name;
    }

    final void setName(String name) {
        this.name = name;
    }

    final ColorStyle getPrimary() {
        return this.primary;
    }

    final void setPrimary(ColorStyle primary) {
        this.primary = primary;
    }

    final ColorStyle getSecondary() {
        return this.secondary;
    }

    final void setSecondary(ColorStyle secondary) {
        this.secondary = secondary;
    }

    final ColorStyle getTertiary() {
        return this.tertiary;
    }

    final void setTertiary(ColorStyle tertiary) {
        this.tertiary = tertiary;
    }

    final ColorStyle getQuaternary() {
        return this.quaternary;
    }

    final void setQuaternary(ColorStyle quaternary) {
        this.quaternary = quaternary;
    }

    final ColorStyle getQuinary() {
        return this.quinary;
    }

    final void setQuinary(ColorStyle quinary) {
        this.quinary = quinary;
    }

    final ColorStyle getSenary() {
        return this.senary;
    }

    final void setSenary(ColorStyle senary) {
        this.senary = senary;
    }
}

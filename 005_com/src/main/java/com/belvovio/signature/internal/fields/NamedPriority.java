/*
 * Mutable pair of a label and an integer priority; the label stays null and the priority 0 until
 * set.
 */
package com.belvovio.signature.internal.fields;

class NamedPriority {
    private String label;
    private int priority;

    final String getLabel() {
        return this.label;
    }

    final void setLabel(String label) {
        this.label = label;
    }

    final int getPriority() {
        return this.priority;
    }

    final void setPriority(int priority) {
        this.priority = priority;
    }
}

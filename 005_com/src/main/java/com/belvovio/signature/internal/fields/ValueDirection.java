/*
 * Pairs a string value with an integer direction. copy uses Object.clone, so both fields are
 * copied as they stand and the clone shares the same String instance.
 */
package com.belvovio.signature.internal.fields;

final class ValueDirection implements Cloneable {
    private String value;
    private int direction;

    final ValueDirection copy() {
        return (ValueDirection) memberwiseClone();
    }

    final String getValue() {
        return value;
    }

    final void setValue(String value) {
        this.value = value;
    }

    final int getDirection() {
        return direction;
    }

    final void setDirection(int direction) {
        this.direction = direction;
    }

    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

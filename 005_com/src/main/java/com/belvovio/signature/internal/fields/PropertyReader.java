/*
 * Gives typed read access to six numbered properties of a chart text format, each read through
 * getProperty.
 */
package com.belvovio.signature.internal.fields;

final class PropertyReader extends PropertyReaderBase {
    public PropertyReader(ChartTextFormat format) {
        super(format);
    }

    final boolean getBoolProperty10() {
        // Each getter unboxes the stored value, so a null property throws a NullPointerException
        // and a value of another type throws a ClassCastException.
        return (Boolean) getProperty(10);
    }

    final int getIntProperty25() {
        return (Integer) getProperty(25);
    }

    final boolean getBoolProperty41() {
        return (Boolean) getProperty(41);
    }

    final boolean getBoolProperty51() {
        return (Boolean) getProperty(51);
    }

    final boolean getBoolProperty57() {
        return (Boolean) getProperty(57);
    }

    final boolean getBoolProperty64() {
        return (Boolean) getProperty(64);
    }
}

/*
 * Subclass of UriScheme whose String constructor stores its argument in the inherited scheme
 * field.
 */
package com.aspose.tasks.private_.decimal;

class TextBackedValue extends UriScheme {
    public TextBackedValue() {
        super();
    }

    public TextBackedValue(String value) {
        super();
        this.scheme = value;
    }

}

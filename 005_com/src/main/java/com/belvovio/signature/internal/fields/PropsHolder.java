/*
 * Holds one style set, created with the holder. copy clones the holder, gives the clone
 * props.deepCopy() instead of the shared reference, and copies the extensions.
 */
package com.belvovio.signature.internal.fields;

final class PropsHolder extends BaseElement implements Cloneable {
    private StyleSet2 props = new StyleSet2();

    final PropsHolder copy() {
        PropsHolder result = (PropsHolder) memberwiseClone();

        if (props != null) {
            result.props = props.deepCopy();
        }

        result.setExtensions(getExtensionsCopy());
        return result;
    }

    final StyleSet2 getProps() {
        return props;
    }

    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

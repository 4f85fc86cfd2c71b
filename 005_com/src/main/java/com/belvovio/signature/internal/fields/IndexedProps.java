/*
 * Holds a style set together with an integer index. copy clones the object, gives the clone the
 * result of props.deepCopy() instead of the shared reference, and copies the extensions.
 */
package com.belvovio.signature.internal.fields;

final class IndexedProps extends BaseElement implements Cloneable {
    private StyleSet2 props;
    private int index;

    final IndexedProps copy() {
        IndexedProps result = (IndexedProps) memberwiseClone();
        if (props != null) {
            result.props = props.deepCopy();
        }

        result.setExtensions(getExtensionsCopy());
        return result;
    }

    final StyleSet2 getProps() {
        return props;
    }

    final void setProps(StyleSet2 props) {
        this.props = props;
    }

    final int getIndex() {
        return index;
    }

    final void setIndex(int index) {
        this.index = index;
    }

    /**
     * The checked exception from Object.clone is rethrown unchecked, so copy declares none.
     */
    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

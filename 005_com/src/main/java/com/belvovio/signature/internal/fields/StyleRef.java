/*
 * A style reference that adds a list of modifier strings to the indexed base type; its deep copy
 * gives the copy its own array.
 */
package com.belvovio.signature.internal.fields;

/**
 * Style reference
 */
final class StyleRef extends IndexedResolver {
    /**
     * Modifiers
     */
    private String[] modifiers;

    /**
     * Deep copy
     */
    @Override
    final CloneableNode cloneDeep() {
        StyleRef copy = (StyleRef) super.cloneDeep();
        // A new array is made so that changing an entry in one instance's array leaves the other
        // unchanged. A null array stays null.
        if (modifiers != null) {
            copy.modifiers = new String[modifiers.length];
            for (int i = 0; i < modifiers.length; i++)
                copy.modifiers[i] = modifiers[i];
        }

        return copy;
    }

    /**
     * Modifiers
     *
     * @return Modifiers
     */
    final String[] getModifiers() {
        return modifiers;
    }

    /**
     * Modifiers
     *
     * @param value Modifiers
     */
    final void setModifiers(String[] value) {
        modifiers = value;

    }
}

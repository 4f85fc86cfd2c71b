/*
 * Pairs a name, first validated and then normalized by the string helpers, with a HierarchicalKey
 * built from a column and row. toString joins the name and key with a space.
 */
package com.belvovio.signature.internal.fields;

final class FilterEntry {
    private String name;
    private HierarchicalKey key;

    FilterEntry(String name, int column, int row) {
        com.belvovio.signature.internal.pdf.StringHelper2.validate(name);
        this.name = com.belvovio.signature.internal.pdf.StringHelper.normalize(name);
        this.key = new HierarchicalKey(column, row);
    }

    final String getName() {
        return name;
    }

    final HierarchicalKey getKey() {
        return key;
    }

    @Override
    public final String toString() {
        return name + " " + key;
    }
}

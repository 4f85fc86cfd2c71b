/*
 * Mutable holder for one parsed field entry: a prefix, a field name, an integer index, and start
 * and end ImageDimension nodes, each set and read through package-private accessors that do no
 * checks.
 */
package com.belvovio.signature.internal.fields;

final class FieldDescriptor {
    private String mPrefix;

    /**
     * Fields that are never set keep Java defaults: null for the strings and nodes, zero for the
     * index.
     */
    private String fieldName;
    private int index;
    private ImageDimension startNode;
    private ImageDimension endNode;

    final String getPrefix() {
        return mPrefix;
    }

    final void setPrefix(String value) {
        mPrefix = value;
    }

    final String getFieldName() {
        return fieldName;
    }

    final void setFieldName(String value) {
        fieldName = value;
    }

    final int getIndex() {
        return index;
    }

    final void setIndex(int index) {
        this.index = index;
    }

    final ImageDimension getStartNode() {
        return startNode;
    }

    final void setStartNode(ImageDimension startNode) {
        this.startNode = startNode;
    }

    final ImageDimension getEndNode() {
        return endNode;
    }

    final void setEndNode(ImageDimension endNode) {
        this.endNode = endNode;
    }
}

/*
 * Declares an indexed ShapeStyle list with shared lookup, removal, and root and leaf TreeItemList
 * accessors.
 */
package com.belvovio.signature.internal.biff.records;

interface ShapeStyleList {
    TreeItemList getRoots();

    TreeItemList getLeaves();

    int getCount();

    ShapeStyle get(int index);

    ShapeStyle getShared(int index);

    void removeAt(int index);
}

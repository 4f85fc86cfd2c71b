/*
 * Declares an indexed TreeItem list with lookup by value, insertion at an index, and removal.
 */
package com.belvovio.signature.internal.biff.records;

interface TreeItemList {
    TreeItem get(int index);

    int getCount();

    TreeItem find(Object value);

    void insert(int index, TreeItem item);

    void removeAt(int index);
}

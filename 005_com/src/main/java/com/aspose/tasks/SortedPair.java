/*
 * Plain holder of a long sort key and two objects, with no behavior of its own.
 */
package com.aspose.tasks;

class SortedPair {
    long sortKey;
    Object left;
    Object right;
}

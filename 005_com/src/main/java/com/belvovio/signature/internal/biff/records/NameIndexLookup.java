/*
 * Declares a single mapping from a name to an int index.
 */
package com.belvovio.signature.internal.biff.records;

interface NameIndexLookup {
    int indexOf(String name);
}

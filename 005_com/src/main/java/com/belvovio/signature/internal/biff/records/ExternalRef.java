/*
 * Holds a path, an embedded flag and a target cell style.
 */
package com.belvovio.signature.internal.biff.records;

class ExternalRef {
    String path;
    boolean isEmbedded;
    CellStyle target;
}

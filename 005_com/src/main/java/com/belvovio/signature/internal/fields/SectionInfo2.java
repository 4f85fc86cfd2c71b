/*
 * Holds one section's start and end nodes with their offsets, plus its title and file name.
 */
package com.belvovio.signature.internal.fields;

final class SectionInfo2 {
    Node4 startNode, endNode;
    int startOffset, endOffset;
    String title, fileName;
}

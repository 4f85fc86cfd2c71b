/*
 * Mutable MOBI header fields filled in by MobiDecoder.read; MobiReader reads codePage.
 */
package com.belvovio.signature.internal.fields;

final class MobiHeader
{
    int codePage;
    int headerLength;
    int fullNameOffset;
    int fullNameLength;
    int firstContentRecord;
    int extraFlags;

    boolean hasExtraData;
}

/*
 * One record: type code, total length including 8 header bytes, payload.
 */
package com.belvovio.signature.internal.fields;

final class ExthRecord {
    int Type;
    int length;
    byte[] data;
}

/*
 * Marker record of type 0xFC1, with all its reading and writing inherited from BinaryRecord.
 */
package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Represents the end of the Document container record.
/// </summary>
public class EndDocumentAtom extends BinaryRecord {
    EndDocumentAtom() {
        super(0xFC1);
    }
}

/*
 * A ProgBinaryTag subtype with no members; PptDocumentContainer creates it for named storages.
 */
package com.belvovio.signature.internal.binary.records;

public class NamedPptStorage extends ProgBinaryTag {
}

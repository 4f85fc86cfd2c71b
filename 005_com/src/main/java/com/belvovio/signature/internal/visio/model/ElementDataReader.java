/*
 * Reader type with no members; ElementLoader stores one when passed it.
 */
package com.belvovio.signature.internal.visio.model;

class ElementDataReader extends ElementReaderBase {
}

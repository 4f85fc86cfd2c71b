/*
 * Reader type that adds no members to ReaderBase.
 */
package com.belvovio.signature.internal.visio.model;

class EmptyReader extends ReaderBase {
}

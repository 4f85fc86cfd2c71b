/*
 * Empty abstract base class with no members of its own.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class ContentTypeBase {
}

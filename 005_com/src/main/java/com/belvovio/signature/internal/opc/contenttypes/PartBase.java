/*
 * Empty abstract root type with no state or behavior of its own.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public abstract class PartBase {
}

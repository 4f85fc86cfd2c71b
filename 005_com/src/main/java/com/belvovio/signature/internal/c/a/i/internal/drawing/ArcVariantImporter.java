/*
 * Reuses the arc import unchanged and adds no behaviour of its own.
 */
package com.belvovio.signature.internal.c.a.i.internal.drawing;

public class ArcVariantImporter extends ArcImporter {
}

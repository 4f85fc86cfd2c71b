/*
 * Empty abstract base class with no members; FontTypeEntry extends it.
 */
package com.belvovio.signature.internal.font2;

abstract class FontEntryBase {
}

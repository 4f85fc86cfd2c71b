/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.belvovio.signature.internal.biff.records;

public abstract class TextNode {
}

/*
 * Declares an empty package-private abstract class with no members.
 */
package com.belvovio.signature.internal.fields;

abstract class NodeVisitor5 {
}

/*
 * Abstract Selector2 subtype that declares no members of its own.
 */
package com.belvovio.signature.internal.fields;

abstract class AbstractStyleValue extends Selector2 {
}

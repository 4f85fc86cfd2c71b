/*
 * An empty subclass of Field2 that adds no members or behavior.
 */
package com.belvovio.signature.internal.fields;

final class FieldContext3 extends Field2 {
}

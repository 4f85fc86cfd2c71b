/*
 * Base for parsed stylesheet statements, holding the integer type code that callers switch on.
 */
package com.belvovio.signature.internal.fields;

abstract class CssStatement {
	private int type;
	protected CssStatement(int type) { this.type = type; }
	final int getType() { return this.type; }
}

/*
 * Abstract base for relations that decide through matches whether they match another relation,
 * given an extra int argument.
 */
package com.belvovio.signature.internal.fields;

abstract class Relation
{

	// Method section
	abstract boolean matches(Relation other, int doc);
}

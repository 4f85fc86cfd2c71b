/*
 * Evaluates, peeks at or executes a Field2; only evaluate returns a ValueNode.
 */
package com.belvovio.signature.internal.fields;

interface Evaluator
{
	ValueNode evaluate(Field2 function) throws Exception;

	Object peek(Field2 raw);

	void execute(Field2 function) throws Exception;
}

/*
 * Callback contract invoked for each visited DrawingShape.
 */
package com.belvovio.signature.internal.fields;

interface ExpressionHandler
{
	/**
	 * Visits drawing.
	 */
	void visit(DrawingShape drawing) throws Exception;

}

/*
 * Holds the base for passes that rewrite a field context's runs. Each subclass implements emit,
 * and the helpers insert characters through a writer built over the same run collection.
 */
package com.belvovio.signature.internal.fields;

abstract class FieldEmitter
{
	protected RunCollection sourceRun;
	protected RunWriter2 writer;

	protected FieldEmitter(FieldContext context)
	{
		sourceRun = context.getRuns();
		writer = new RunWriter2(sourceRun);
	}

	abstract void emit();

	protected final void appendCharSpan(char value, int insertionIndex, int count)
	{
		writer.insertChar(insertionIndex, value);
		writer.advance(count);
	}

	protected final void appendChar(char value, int insertionIndex)
	{
		appendCharSpan(value, insertionIndex, insertionIndex);
	}
}

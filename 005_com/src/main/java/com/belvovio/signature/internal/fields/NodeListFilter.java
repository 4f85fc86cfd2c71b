/*
 * Cleans up a list of parsed format tokens and decides whether a separator character belongs to a
 * number. transformList drops each non-column-break ordered item that has a string operand
 * directly before and after it, then removes every string operand, and finally may insert break
 * objects. For example [A, S, O, S, B], with S string operands and O an ordered item, becomes [A,
 * S, S, B], then [A, B], then [A, break, B] if A and B are numeric format values.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class NodeListFilter implements TokenTransformer
{
	@Override
	public final ArrayList transformList(ArrayList results, ContextHolder templateScope)
	{
		// An empty input list is returned as is; otherwise a new list is built.
		ArrayList filterResults = ((results.size() == 0) ? results : new ArrayList(results.size()));
		{
			ArrayList source = results;
			for (int index = 0; index < source.size(); index++)
			{
				Object result;
				OrderedItem field;
				// Drop items that sit between two separators
				if ((field = Adapters.safeCast((result = source.get(index)), OrderedItem.class)) != null && !field.isColumnBreak()
					&& (index != 0 && results.get(index - 1) instanceof StringOperand)
					&& (index != results.size() - 1 && results.get(index + 1) instanceof StringOperand))
				{
					continue;
				}
				Adapters.addItem(filterResults, result);
			}
		}
		return insertBreaks(removeSeparators(filterResults));
	}

	@Override
	public final RecordQueue transformItem(RecordQueue set, ContextHolder templateScope, String text)
	{
		return set;
	}

	@Override
	public final boolean matchChar(char ch, String text, int pos, StringBuilder s)
	{
		char decimalChar = NumberFormatter.getDecimalSeparator();
		char thousandsChar = NumberFormatter.getGroupSeparator();
		if ((ch != thousandsChar) && (ch != decimalChar))
		{
			return false;
		}
		if (!(!s.toString().contains(Character.toString(decimalChar))))
		{
			return true;
		}
		int groupSize;
		if (!((ch == thousandsChar) && ((groupSize = NumberFormatter.getGroupSize()) != 0)))
		{
			return false;
		}
		if (pos + groupSize >= text.length())
		{
			return true;
		}
		int i = 0;
		for (; i < groupSize; i++)
		{
			if (!Character.isDigit(text.charAt(pos + i + 1)))
			{
				return true;
			}
		}
		return false;
	}

	private static ArrayList removeSeparators(ArrayList results)
	{
		if (results.size() == 0)
		{
			return results;
		}
		ArrayList numericFormatResults = new ArrayList(results.size());
		{
			ArrayList source = results;
			for (Object item : source)
			{
				Object operation = item;
				if (!(operation instanceof StringOperand))
				{
					Adapters.addItem(numericFormatResults, operation);
				}
			}
		}
		return numericFormatResults;
	}

	@SuppressWarnings("unchecked")
	private static ArrayList insertBreaks(ArrayList results)
	{
		if (results.size() <= 1)
		{
			return results;
		}
		// Breaks are added only when every item is a numeric format value, numeric operation or
		// max-height combiner.
		boolean allNonBreak = true;
		{
			ArrayList source = results;
			for (Object item : source)
			{
				Object result = item;
				if (!((result instanceof NumericFormatValue || result instanceof NumericOperation) || result instanceof MaxHeightCombiner))
				{
					allNonBreak = false;
					break;
				}
			}
		}
		if (!(allNonBreak))
		{
			return results;
		}
		// Capacity 2n-1 fits one break between every pair, for example 5 for 3 items.
		ArrayList resultsWithBreaks = new ArrayList((results.size() << 1) - 1);
		Adapters.addItem(resultsWithBreaks, results.get(0));
		for (int i = 1; i < results.size(); i++)
		{
			Object last = resultsWithBreaks.get(resultsWithBreaks.size() - 1);
			Object next = results.get(i);
			if ((next instanceof NumericFormatValue) && ((last instanceof NumericFormatValue) || (last instanceof ScaleOperation)))
			{
				Adapters.addItem(resultsWithBreaks, new CustomShapeFactory());
			}
			Adapters.addItem(resultsWithBreaks, next);
		}
		return resultsWithBreaks;
	}
}

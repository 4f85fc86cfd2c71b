/*
 * Reports whether a node's name matches the single pattern "t", and writes the answer into one
 * shared result object.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.shared.text.lookup.PatternMatcher;

public class FlagEvaluator implements HandlerContext
{
	/**
	 * Every call reuses this object, so a result that was returned earlier changes on the next
	 * call.
	 */
	private EvaluationResult result = new EvaluationResult();

	private static final PatternMatcher tokenMatcher = new PatternMatcher("t");

	@Override
	public EvaluationResult evaluate(Node2 contextNode)
	{
		switch (tokenMatcher.match(contextNode.name))
		{
			case 0:
				result.matched = true;
				break;
			default:
				result.matched = false;
				break;
		}

		return result;
	}
}

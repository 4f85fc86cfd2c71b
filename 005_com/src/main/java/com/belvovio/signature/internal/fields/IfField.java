/*
 * Evaluates a conditional field and picks its true or false element as the result. Each call to
 * newCondition parses the field state again into an IfCondition. evaluate stores the evaluator's
 * value in result; findResultObject and applyFormat read it. findResultObject then clears result,
 * so evaluate must run before each use. The constructor of IfCondition decides whether the
 * arguments form a real comparison or collapse into a fixed empty comparison.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;

/// Supports conditional fields.
public class IfField extends Field2 implements MergeFieldProvider
{
	private ValueNode result;
	
	@Override
	final FieldAction findResultObject() throws Exception
	{
		evaluate();
		FieldAction action;
		if (!result.isError())
			action = new ValueFieldAction(this, pickResult());
		else
			action = new BoldTextAction(this, result.getValueString());
		// Clears the stored value so that a later call cannot reuse it; every reader calls
		// evaluate first.
		result = null;
		return action;
	}
	
	@Override
	final int applyFormat(Finishable finishable) throws Exception
	{
		evaluate();
		// Owner kind 0: the branch elements give 1 and others give 0. Kind 1: the chosen branch
		// gives 0 when there is no error, the other branch gives 3, and non-branch elements give
		// 1. Any other kind throws.
		switch (getOwner().getKind())
		{
			case 0:
				if (finishable == getTrueNode() || finishable == getFalseNode())
					return 1;
				return 0;
			case 1:
				if (finishable == getTrueNode() || finishable == getFalseNode())
				{
					if (!result.isError() && finishable == pickResult())
						return 0;
					return 3;
				}
				return 1;
		}
		throw new IllegalArgumentException();
	}
	
	@Override
	final void rebuildState()
	{
		// The separator is ensured before the superclass rebuilds its state.
		ensureSeparator(true);
		super.rebuildState();
	}
	
	private void evaluate() throws Exception
	{
		result = computeResult();
	}
	
	private ValueNode computeResult() throws Exception
	{
		return FieldEvaluator.evaluate(this, newCondition());
	}
	
	private IfCondition newCondition()
	{
		return new IfCondition(getState());
	}
	
	@Override
	@Deprecated
	public String getMergeFieldName()
	{
		String displayText = getTrueNode().getDisplayText();
		
		// The cleaned display text of the true element is wrapped in braces; for example, cleaned
		// text "Name" gives "{Name}".
		return StringHelper.appendChar(StringHelper.prependChar(FieldCleaner.clean(displayText), '{'), '}');
	}
	
	@Override
	@Deprecated
	public boolean canWorkAsMergeField() throws Exception
	{
		if (!getDocumentPart().getMainDocument().getMailMerge().getUseNonMergeFields())
			return false;
		ComparisonExpression expression = newCondition();
		// Acts as a merge field only when the mail-merge option is on and the condition is
		// literally "0 = 0".
		if (!"0".equals(expression.getLeftExpression()) || !"=".equals(expression.getComparisonOperator()) || !"0".equals(expression.getRightExpression()))
			return false;
		return true;
	}
	@Override
	@Deprecated
	public boolean isMergeValueRequired()
	{
		return false;
	}
	
	@Override
	final boolean isSeparatorOnly()
	{
		if (!hasHyperlink())
			return true;
		return false;
	}
	
	private TextElement2 pickResult()
	{
		if (result.getBooleanValue())
			return getTrueNode();
		else
			return getFalseNode();
	}
	
	private TextElement2 getTrueNode()
	{
		IfCondition condition;
		return (condition = newCondition()).getTrueNode();
	}
	
	private TextElement2 getFalseNode()
	{
		IfCondition condition;
		return (condition = newCondition()).getFalseNode();
	}
	
	static final class IfCondition implements ComparisonExpression
	{
		private ConditionParts parts;
		
		IfCondition(FieldState state)
		{
			ConditionParts condition = new ConditionParts(state.getArgument(0, false), state.getArgument(1, false), state.getArgument(2, false), state.getElement(3), state.getElement(4));
			ConditionParts condition1 = condition;
			FieldState state1 = state;
			// With at least two arguments and an operator that is not a special token, a
			// special-token left side collapses the condition to "" = "". Element 1 is then used
			// as both the true and the false element.
			parts = ((state.getArguments().size() < 2) ? null : (FieldEvaluator.isSpecialToken(condition1.getComparisonOperator()) ? null : (!FieldEvaluator.isSpecialToken(condition1.getLeftExpression()) ? null : new ConditionParts("", "=", "", state1.getElement(1), state1.getElement(1)))));
			if (parts == null)
			{
				ConditionParts condition2 = condition;
				FieldState state2 = state;
				// Same collapse when the left side is not all digits. So the parsed five-part form
				// is kept only with fewer than two arguments, a special-token operator, or an
				// all-digit left side that is not itself special.
				parts = ((state.getArguments().size() < 2) ? null : (FieldEvaluator.isSpecialToken(condition2.getComparisonOperator()) ? null : (numericPattern.matches(condition2.getLeftExpression()) ? null : new ConditionParts("", "=", "", state2.getElement(1), state2.getElement(1)))));
			}
			if (parts == null)
				parts = condition;
		}
		
		@Override
		public final String getLeftExpression()
		{
			return parts.getLeftExpression();
		}
		
		@Override
		public final String getComparisonOperator()
		{
			return parts.getComparisonOperator();
		}
		
		@Override
		public final String getRightExpression()
		{
			return parts.getRightExpression();
		}
		
		final TextElement2 getTrueNode()
		{
			return parts.getTrueNode();
		}
		
		final TextElement2 getFalseNode()
		{
			return parts.getFalseNode();
		}
		
		static final class ConditionParts
		{
			private String left;
			private String operator;
			private String right;
			private TextElement2 trueNode;
			private TextElement2 falseNode;
			
			ConditionParts(String left, String operator, String right, TextElement2 trueNode, TextElement2 falseNode)
			{
				this.left = left;
				this.operator = operator;
				this.right = right;
				this.trueNode = trueNode;
				this.falseNode = falseNode;
			}
			
			final String getLeftExpression()
			{
				return left;
			}
			
			final String getComparisonOperator()
			{
				return operator;
			}
			
			final String getRightExpression()
			{
				return right;
			}
			
			final TextElement2 getTrueNode()
			{
				return trueNode;
			}
			
			final TextElement2 getFalseNode()
			{
				return falseNode;
			}
		}
		
		/**
		 * Matches one or more ASCII digits, such as "42"; "4.2" does not match.
		 */
		private static RegexReplacer numericPattern = new RegexReplacer("^[0-9]+$", 0);
	}
}

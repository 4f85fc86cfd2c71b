/*
 * Recursive-descent parser that turns a NamedFormat's text into a flat token list and a rebuilt
 * text, pulling tokens one at a time from a FormulaTokenizer through a single lookahead slot.
 * expect moves lookahead into currentToken and fetches the next token. appendToken then records
 * currentToken in outputBuffer, and also in outputList or, while a function call is open, in the
 * ItemSequence on top of argumentStack. functionStack and argumentStack follow nested calls so
 * each argument's tokens land in the right FunctionToken. parse must run first; it resets this
 * state, and after a failure getOutput and getOutputList return null.
 */
package com.aspose.tasks;

abstract class ExpressionParser
{
	public static final String errorMessage = StringDecoder.decode(new byte[]{});
	private com.aspose.tasks.private_.collections2.SimpleStack<ItemSequence> argumentStack;
	private com.aspose.tasks.private_.collections2.SimpleStack<FunctionToken> functionStack;
	private Token lookahead;
	private com.aspose.tasks.private_.encoding.TextBuilder outputBuffer;
	private Token currentToken;
	private com.aspose.tasks.FormulaTokenizer tokenizer;
	private com.aspose.tasks.private_.collections2.IObjectCollection<Token> outputList;

	/**
	 * Returns null before any parse, after a failed one, and when nothing was written.
	 */
	public String getOutput()
	{
		if (outputBuffer == null || com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(outputBuffer.toString(), com.aspose.tasks.private_.decimal.StringHelper.empty))
		{
			return null;
		}
		return outputBuffer.toString();
	}

	public com.aspose.tasks.private_.collections2.IObjectCollection<Token> getOutputList()
	{
		return this.outputList;
	}

	protected char getArgumentSeparator()
	{
		return ',';
	}

	/**
	 * True only while a function call is open and an argument sequence is being filled;
	 * appendToken uses this to keep tokens out of outputList.
	 */
	private boolean hasFunctionContext()
	{
		return functionStack.size() > 0 && argumentStack.size() > 0;
	}

	public boolean isArgumentSeparator(char c)
	{
		return getArgumentSeparator() == c;
	}

	public void parse(com.aspose.tasks.NamedFormat node)
	{
		// initState comes first so stacks and outputs left by an earlier call are discarded; it
		// also precedes the tokenizer, which receives this parser.
		initState();
		try
		{
			tokenizer = new com.aspose.tasks.FormulaTokenizer(node.toString(), this);

			lookahead = tokenizer.nextToken();

			if (lookahead != null)
			{
				parseExpression(node);
			}

			// Trailing type-30 tokens are allowed; any other leftover token means the input was
			// not fully consumed, and parse throws.
			skipWhitespace();
			if (lookahead != null)
			{
				throw new com.aspose.tasks.private_.errors2.FormatException2(errorMessage);
			}
		}
		catch (com.aspose.tasks.private_.errors2.FormatException2 e)
		{
			outputBuffer = null;
			outputList = null;

			throw new com.aspose.tasks.private_.errors2.FormatException2(errorMessage);
		}
		catch (NullPointerException e)
		{
			// A NullPointerException, for example from reading the type of a missing lookahead, is
			// reported like any other format error once the partial output is dropped.
			outputBuffer = null;
			outputList = null;

			throw new com.aspose.tasks.private_.errors2.FormatException2(errorMessage);
		}
	}

	protected abstract com.aspose.tasks.ReferenceToken createNode(com.aspose.tasks.NamedFormat context, String name);

	/**
	 * Type-27 tokens reach the text output but never an argument's items, so each argument
	 * sequence holds only that argument's own tokens.
	 */
	private void appendToken()
	{
		outputBuffer.appendObject(currentToken);

		if (hasFunctionContext())
		{
			if (currentToken.getType() != 27)
			{
				argumentStack.peek().getItems().append(currentToken);
			}
		}
		else
		{
			outputList.append(currentToken);
		}
	}

	/**
	 * A type-5 lookahead means an empty argument list, so no ItemSequence is added to the
	 * function.
	 */
	private void parseArgument(com.aspose.tasks.NamedFormat context)
	{
		if (lookahead.getType() != 5)
		{

			argumentStack.push(new ItemSequence());
			parseExpression(context);
			functionStack.peek().getArguments().addItem(argumentStack.pop());

			parseArgumentList(context);
		}
	}

	/**
	 * Each type-27 token starts a new argument. Its ItemSequence is pushed before the separator is
	 * appended, which is why appendToken must skip type 27; otherwise the separator would land in
	 * the new argument. At end of input this returns quietly, and parseFunctionArguments then
	 * fails at expect(5).
	 */
	private void parseArgumentList(com.aspose.tasks.NamedFormat context)
	{
		if (lookahead == null)
		{
			return;
		}

		skipWhitespace();
		if (lookahead.getType() == 27)
		{
			expect(27);
			argumentStack.push(new ItemSequence());
			this.appendToken();
			parseExpression(context);
			functionStack.peek().getArguments().addItem(argumentStack.pop());

			parseArgumentList(context);
		}
	}

	private void consumeType7()
	{
		expect(7);
		appendToken();
	}

	private void consumeType6()
	{
		expect(6);
		appendToken();
	}

	private void consumeType9()
	{
		expect(9);
		appendToken();
	}

	private void parseFunctionCall(com.aspose.tasks.NamedFormat context)
	{
		expect(2);
		appendToken();
		expect(1);

		// When type-30 tokens follow the type-1 name, the name is rebuilt from alternating type-30
		// and type-1 token texts. A type-29 token in a name position is re-created as type 1 with
		// the same text so that expect(1) accepts it.
		if (lookahead.getType() == 30)
		{
			com.aspose.tasks.private_.encoding.TextBuilder builder = new com.aspose.tasks.private_.encoding.TextBuilder(currentToken.toString());
			while (lookahead.getType() == 30)
			{
				expect(30);
				builder.appendObject(currentToken);

				if (lookahead.getType() == 29)
				{
					lookahead = new com.aspose.tasks.Token(1, lookahead.getText());
				}

				expect(1);
				builder.appendObject(currentToken);
			}

			// The ReferenceToken is stored by hand, in the same place appendToken would choose,
			// because appendToken only handles currentToken.
			com.aspose.tasks.ReferenceToken node = createNode(context, builder.toString());

			if (hasFunctionContext())
			{
				argumentStack.peek().getItems().append(node);
			}
			else
			{
				outputList.append(node);
			}
			outputBuffer.appendObject(node);
		}
		else
		{
			currentToken = createNode(context, currentToken.toString());
			appendToken();
		}

		expect(4);
		appendToken();
	}

	private void parseExpression(com.aspose.tasks.NamedFormat context)
	{
		parseOperandWithOperator(context);
		parseOperatorChain(context);
	}

	private void parseFunctionArguments(com.aspose.tasks.NamedFormat context)
	{
		// The function token is pushed before appendToken runs. At top level argumentStack is
		// still empty, so the token goes to outputList; inside another call it joins the enclosing
		// argument.
		expect(29);
		functionStack.push((com.aspose.tasks.FunctionToken) currentToken);
		appendToken();

		skipWhitespace();
		expect(3);
		// Parentheses are written to the text output only, never to a token list.
		outputBuffer.appendObject(currentToken);
		skipWhitespace();

		parseArgument(context);
		skipWhitespace();
		expect(5);
		outputBuffer.appendObject(currentToken);

		com.aspose.tasks.FunctionToken function = functionStack.pop();
		function.setSeparator(getArgumentSeparator());

		// Fewer parsed arguments than getArgCount is a format error; extra arguments are not
		// checked here.
		if (function.getArgCount() > function.getArguments().size())
		{
			throw new com.aspose.tasks.private_.errors2.FormatException2(errorMessage);
		}
	}

	private void initState()
	{
		outputBuffer = new com.aspose.tasks.private_.encoding.TextBuilder();

		outputList = new com.aspose.tasks.private_.collections2.ObjectList<Token>();

		functionStack = new com.aspose.tasks.private_.collections2.SimpleStack<FunctionToken>();
		argumentStack = new com.aspose.tasks.private_.collections2.SimpleStack<ItemSequence>();
	}

	private void consumeType3()
	{
		expect(3);
		appendToken();
	}

	/**
	 * currentToken is set before the type check, so after a mismatch it holds the rejected token.
	 */
	private void expect(int tokenType)
	{
		if (lookahead == null)
		{
			throw new com.aspose.tasks.private_.errors2.FormatException2(errorMessage);
		}

		currentToken = lookahead;
		if (tokenType == lookahead.getType())
		{
			lookahead = tokenizer.nextToken();
		}
		else
		{
			throw new com.aspose.tasks.private_.errors2.FormatException2(errorMessage);
		}
	}

	/**
	 * Accepts whatever type the lookahead has, for operators without a dedicated branch.
	 */
	private void consumeCurrent()
	{
		expect(lookahead.getType());
		appendToken();
	}

	private void skipWhitespace()
	{
		while (lookahead != null && lookahead.getType() == 30)
		{
			expect(30);
			appendToken();
		}
	}

	private void consumeType11()
	{
		expect(11);
		appendToken();
	}

	private void consumeType8()
	{
		expect(8);
		appendToken();
	}

	private void consumeType12()
	{
		expect(12);
		appendToken();
	}

	private void parseOperand(com.aspose.tasks.NamedFormat context)
	{
		if (lookahead == null)
		{
			return;
		}

		if (lookahead.getType() == 30)
		{
			expect(30);
			appendToken();
			parseOperand(context);
		}
		else if (lookahead.getType() == 3)
		{
			consumeType3();
			parseExpression(context);
			consumeType5();
		}
		else if (StringDecoder.decode(new byte[]{}).equals(lookahead.toString()))
		{
			// When the lookahead text matches a decoded constant, it is replaced by a type-23
			// Operator with third argument 1 and consumed as a prefix before the operand it
			// precedes. The next branch does the same with type 24.
			lookahead = new com.aspose.tasks.Operator(23, StringDecoder.decode(new byte[]{}), 1);
			expect(23);
			appendToken();
			parseOperand(context);
		}
		else if (StringDecoder.decode(new byte[]{}).equals(lookahead.toString()))
		{
			lookahead = new com.aspose.tasks.Operator(24, StringDecoder.decode(new byte[]{}), 1);
			expect(24);
			appendToken();
			parseOperand(context);
		}
		else if (lookahead.getType() == 22)
		{
			// A type-22 token is re-created as an Operator that keeps its text, then handled as a
			// prefix like the two cases above.
			lookahead = new com.aspose.tasks.Operator(22, lookahead.getText(), 1);
			expect(22);
			appendToken();
			parseOperand(context);
		}
		else if (com.aspose.tasks.private_.NumericConverter.ArrayConverter.isInstanceOf(lookahead, ConstantToken.class))
		{
			// A ConstantToken must also carry type 25, otherwise expect throws.
			expect(25);
			appendToken();
		}
		else if (lookahead.getType() == 28)
		{
			// Two type-28 tokens are required, but only the first is appended, so the second
			// reaches neither output.
			expect(28);
			appendToken();
			expect(28);
		}
		else if (lookahead.getType() == 26)
		{
			expect(26);
			appendToken();
		}
		else if (lookahead.getType() == 31)
		{
			expect(31);
			appendToken();
		}
		else if (lookahead.getType() == 32)
		{
			expect(32);
			appendToken();
		}
		else if (lookahead.getType() == 2)
		{
			parseFunctionCall(context);
		}
		else if (lookahead.getType() == 29)
		{
			parseFunctionArguments(context);
		}
		else
		{
			throw new com.aspose.tasks.private_.errors2.FormatException2(errorMessage);
		}
	}

	private void consumeType13()
	{
		expect(13);
		appendToken();
	}

	private void parseOperatorChain(com.aspose.tasks.NamedFormat context)
	{
		if (lookahead == null)
		{
			return;
		}

		if (com.aspose.tasks.private_.NumericConverter.ArrayConverter.isInstanceOf(lookahead, Operator.class))
		{
			// A binary operator is taken only when the previous token is not an Operator, or is
			// type 5. A type-5 lookahead stops the chain so an enclosing call can close its
			// parenthesis. When the previous token is already an Operator, the lookahead goes to
			// parseOperand instead.
			if (!com.aspose.tasks.private_.NumericConverter.ArrayConverter.isInstanceOf(currentToken, Operator.class) || (currentToken.getType() == 5))
			{
				if (lookahead.getType() == 6)
				{
					consumeType6();
					parseOperandWithOperator(context);
					parseOperatorChain(context);
				}
				else if (lookahead.getType() == 7)
				{
					consumeType7();
					parseOperandWithOperator(context);
					parseOperatorChain(context);
				}
				else if (lookahead.getType() != 5)
				{
					consumeCurrent();
					parseOperandWithOperator(context);
					parseOperatorChain(context);
				}
			}
			else
			{
				parseOperand(context);
			}
		}
		else if (lookahead.getType() == 30)
		{
			// Type-30 tokens between operands are consumed and the chain continues; any other
			// non-operator token ends it and is left for the caller.
			expect(30);
			appendToken();
			parseOperatorChain(context);
		}
	}

	private void consumeType5()
	{
		expect(5);
		appendToken();
	}

	private void parseOperandWithOperator(com.aspose.tasks.NamedFormat context)
	{
		skipWhitespace();
		parseOperand(context);
		skipWhitespace();
		parseOperatorSuffix(context);
	}

	/**
	 * Types 9, 8, 12, 13 and 11 are followed by a single parseOperand call, with no whitespace
	 * skipping or chain of their own; the caller's parseOperatorChain continues afterwards.
	 */
	private void parseOperatorSuffix(com.aspose.tasks.NamedFormat context)
	{
		if (lookahead == null)
		{
			return;
		}

		if (lookahead.getType() == 9)
		{
			consumeType9();
			parseOperand(context);
		}
		else if (lookahead.getType() == 8)
		{
			consumeType8();
			parseOperand(context);
		}
		else if (lookahead.getType() == 12)
		{
			consumeType12();
			parseOperand(context);
		}
		else if (lookahead.getType() == 13)
		{
			consumeType13();
			parseOperand(context);
		}
		else if (lookahead.getType() == 11)
		{
			consumeType11();
			parseOperand(context);
		}
	}
}

package com.belvovio.signature.internal.fields;

/**
 * Maintains a stack of border-collapsing states for table cell contexts during document emission.
 * Each pushed context tracks paddings and handles collapse logic via an appropriate context visitor
 * depending on whether cell padding is present.
 */
final class StyleContextStack
{
	private com.belvovio.signature.internal.pdf.ObjectStack contexts = new com.belvovio.signature.internal.pdf.ObjectStack();

	/**
	 * Pushes a new border-collapsing context onto the stack for the specified style declaration.
	 * Creates either {@link BorderGroupCollector} (when padding exists) or {@link DelegatingBorderVisitor}.
	 */
	final void pushContext(CssStyleDeclaration styles)
	{
		NodeVisitor parentVisitor = null;
		// The new context chains to the current top, or to null for the outermost one, so nested
		// tables can hand border state outward.
		if (contexts.size() > 0) // Position in stack > 0
		{
			parentVisitor = (NodeVisitor)contexts.peek();
		}

		CellPaddings paddings = new CellPaddings(styles);

		// Cells with any padding need their own collector; otherwise every visit is simply passed
		// on to the parent context.
		NodeVisitor visitor = paddings.hasAnyPadding() ? new BorderGroupCollector(parentVisitor, paddings) :
            new DelegatingBorderVisitor(parentVisitor);

		contexts.push(visitor);
	}

	/**
	 * Pops the current border-collapsing context and finalizes its border state tracking.
	 */
	final void popContext() throws Exception
	{
		// Every pushContext must be matched by exactly one popContext, so finish runs once per
		// context, innermost first.
		NodeVisitor c = (NodeVisitor)contexts.pop();
		c.finish();
	}

	/// <summary>
	/// Processes a paragraph node with default (empty) style settings for border collapsing.
	/// </summary>
	final void processDefault(Paragraph2 node) throws Exception
	{
		process(node, CssStyleDeclaration.Empty);
	}

	/// <summary>
	/// Processes a paragraph node using the specified style declaration for border collapsing.
	/// </summary>
	final void process(Paragraph2 node, CssStyleDeclaration styles) throws Exception
	{
		// Outside any pushed context there is nothing to collapse against, so the node is ignored.
		if (contexts.size() == 0) // Stack is empty
		{
			return;
		}

		NodeVisitor visitor = (NodeVisitor)contexts.peek();
		// Paddings are rebuilt from the given styles on every call; nothing from earlier calls is
		// reused.
		visitor.visitSpan(node, new CellPaddings(styles));
	}

	/// <summary>
	/// Processes a table node using the specified style declaration for border collapsing.
	/// </summary>
	final void process(Table table, CssStyleDeclaration styles) throws Exception
	{
		// As for paragraphs, a table outside any context is ignored.
		if (contexts.size() == 0) // Stack is empty
		{
			return;
		}

		NodeVisitor visitor = (NodeVisitor)contexts.peek();
		visitor.visitRun(table, new CellPaddings(styles));
	}
}

/*
 * Walks a page tree and builds a simplified copy of it. Container events shallow-clone the node
 * onto a stack, and the end events pop it again. Leaf nodes are deep-cloned into the container on
 * top of the stack. Neighbouring text runs with equal styling are held in a pending element and
 * merged. Pending text is appended only when a non-mergeable event flushes it.
 */
package com.belvovio.signature.internal.pdf;

public final class TreeBuilder extends NodeVisitor
{
	/**
	 * The top of the stack is the container that receives new children.
	 */
	private NodeStack<PageState> stack = new NodeStack<>();
	/**
	 * Holds the first container pushed; parse returns it, or null if no container event occurs.
	 */
	private PageState root;
	/**
	 * Pending text run, not yet attached to any container.
	 */
	private TextElement current;

	private TreeBuilder()
	{
	}

	public static PageState parse( Page rootNode ) throws Exception
	{
		TreeBuilder visitor = new TreeBuilder();

		rootNode.accept( visitor );

		return visitor.root;
	}

	@Override
	public void visitStart( Page3 node )
	{
		pushNode( node );
	}

	@Override
	public void visitEnd()
	{
		popNode();
	}

	@Override
	public void visitPageStart( PageNode node )
	{
		pushNode( node );
	}

	@Override
	public void visitPageEnd( PageNode node )
	{
		popNode();
	}

	@Override
	public void visitBlockStart( BlockNode node )
	{
		pushNode( node );
	}

	@Override
	public void visitBlockEnd( BlockNode node )
	{
		popNode();
	}

	@Override
	public void visitClipGroupStart( ClipGroup node )
	{
		// Start and end use the same test on the same node, so pushes and pops stay balanced. The
		// children of a skipped group attach to the enclosing container.
		if (!isNoOp(node))
		{
			pushNode(node);
		}
	}

	@Override
	public void visitClipGroupEnd( ClipGroup node )
	{
		if (!isNoOp(node))
		{
			popNode();
		}
	}

	@Override
	public void visitAnnotation( AnnotationElement node )
	{
		handleNode( node );
	}

	@Override
	public void visitPathData( EmfPlusPathData node )
	{
		handleNode( node );
	}

	@Override
	public void visitBookmark( Bookmark node )
	{
		handleNode( node );
	}

	@Override
	public void visitHeading( Heading node )
	{
		handleNode( node );
	}

	@Override
	public void visitContent( ContentElement node )
	{
		handleNode( node );
	}

	@Override
	public void visitCheckBox( CheckBoxAnnotation node )
	{
		handleNode( node );
	}

	@Override
	public void visitShape( ShapeElement node )
	{
		handleNode( node );
	}

	@Override
	public void visitPath( PathElement node )
	{
		handleNode( node );
	}

	// ===============================================================
	//  Text Merging
	// ===============================================================

	@Override
	public void visitText( TextElement node )
	{
		boolean shouldMerge;

		if (current != null)
		{
			TextElement fa = current;
			TextElement fb = node;
			shouldMerge = fa.isRightToLeft() == fb.isRightToLeft()
				&& fa.getFont() == fb.getFont()
				&& Brush2.areEqual( fa.getFill(), fb.getFill() )
				&& MathHelper.equals( fa.getFontSize(), fb.getFontSize() )
				&& fa.getMask() == fb.getMask()
				&& fa.getClipPath() == fb.getClipPath()
				&& Matrix.areEqual( fa.getTransform(), fb.getTransform() );

			// In left-to-right text, fa's end must meet fb's start: x=10 with width 5 meets fb at
			// x=15. In right-to-left text, fb's end must meet fa's start.
			if (shouldMerge)
			{
				// positions and sizes are packed into longs; the low 32 bits hold a float
				boolean collides = fa.isRightToLeft()
					? MathHelper.equalsWithin( Float.intBitsToFloat( (int) fa.getPosition() ),
						Float.intBitsToFloat( (int) fb.getPosition() ) + Float.intBitsToFloat( (int) fb.getSize() ), 0.01 )
					: MathHelper.equalsWithin( Float.intBitsToFloat( (int) fa.getPosition() ) + Float.intBitsToFloat( (int) fa.getSize() ),
						Float.intBitsToFloat( (int) fb.getPosition() ), 0.01 );

				// The y coordinates must also agree within 0.01.
				shouldMerge = collides && MathHelper.equalsWithin( Metrics.getY( fa.getPosition() ), Metrics.getY( fb.getPosition() ), 0.01 );
			}
		}
		else
		{
			shouldMerge = false;
		}

		if (shouldMerge)
		{
			TextElement fa = current;
			TextElement fb = node;
			StringBuilder builder = new StringBuilder();
			CmapUtils.append( builder, fa.getText() );
			CmapUtils.append( builder, fb.getText() );
			String text = builder.toString();
			// In right-to-left text fb lies to the left, so the merged run starts at fb. Widths
			// add (5 and 7 give 12), and the height comes from fa.
			long position = fa.isRightToLeft() ? fb.getPosition() : fa.getPosition();
			long size = PageSizeUtil.pack( Float.intBitsToFloat( (int) fa.getSize() ) + Float.intBitsToFloat( (int) fb.getSize() ), PageSizeUtil.getHeight( fa.getSize() ) );
			// The merged run stays pending, so a following run can merge into it as well.
			current = new TextElement( fa.getFont(), fa.getFill(), fa.getStroke(), position, text, size, fa.getFontSize(), fa.isRightToLeft() );
			current.setClipPath( fa.getClipPath() != null ? fa.getClipPath().copy( true ) : null );
			current.setTransform( fa.getTransform() != null ? fa.getTransform().copy() : null );
			current.setMask( fa.getMask() );
		}
		else
		{
			setCurrent( node );
		}
	}

	/**
	 * Passing null only flushes. Callers flush before changing the stack, so the text lands in the
	 * container where it was visited.
	 */
	private void setCurrent( TextElement node )
	{
		if (current != null)
		{
			peekNode().appendChild( current );
		}

		current = node;
	}

	// ===============================================================
	//  Utils
	// ===============================================================

	private static boolean isNoOp( ClipGroup clipGroup )
	{
		// A group counts as a no-op when it is empty, or when it has no clip path or mask, no
		// non-identity transform and no clipping.
		if (clipGroup.getCount() == 0)
		{
			return true;
		}

		boolean mask = clipGroup.getClipPath() != null || clipGroup.getMask() != null;
		boolean transform = clipGroup.getTransform() != null && !clipGroup.getTransform().isIdentity();

		if (!mask && !transform && !clipGroup.isClipping())
		{
			return true;
		}

		return false;
	}

	private void handleNode( Page node )
	{
		// Flushing first keeps any pending text ahead of this node in document order.
		setCurrent( null );
		Page clone = node.deepClone();
		peekNode().appendChild( clone );
	}

	private void pushNode( PageState node )
	{
		setCurrent( null );

		// A shallow clone is used, so children are added only through later visitor events.
		PageState clone = node.cloneNode( false );

		if (root == null)
		{
			root = clone;
		}

		if (stack.size() > 0)
		{
			peekNode().appendChild( clone );
		}

		stack.push( clone );
	}

	private void popNode()
	{
		setCurrent( null );

		// Pending text was flushed above, so it counts toward the child count here. An empty
		// container is detached from its parent. The root has no parent and is kept.
		if (peekNode().getCount() == 0)
		{
			if (peekNode().getParent() != null)
			{
				peekNode().getParent().removeAt( peekNode().getParent().indexOf( (Page) peekNode() ) );
			}
		}

		stack.pop();
	}

	private PageState peekNode()
	{
		return stack.peek();
	}
}

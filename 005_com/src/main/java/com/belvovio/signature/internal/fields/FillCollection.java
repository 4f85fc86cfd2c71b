package com.belvovio.signature.internal.fields;

/// <summary>
/// Collection of <see cref="TableCell2"/> nodes.
/// </summary>
public class FillCollection extends NodeCollection2<TableCell2>
{
	/// <summary>
	/// Initializes a new instance of the <see cref="FillCollection"/> class.
	/// </summary>
	/// <param name="background">The parent node.</param>
	FillCollection(CompositeNode background)
	{
		super(background, 7, false);
	}

	/// <summary>
	/// Gets the item at the specified index.
	/// </summary>
	/// <param name="index">The index.</param>
	public TableCell2 itemAt(int index)
	{
		// The cast assumes every node held here is a TableCell2; any other node type would throw
		// ClassCastException.
		return (TableCell2) super.getNode(index);
	}

	/// <summary>
	/// Gets the items as an array.
	/// </summary>
	public TableCell2[] toTypedArray()
	{
		return (TableCell2[]) com.belvovio.signature.internal.pdf.Adapters.toArray(toList(), TableCell2.class);
	}

	@Override
	public Node4[] toArray()
	{
		// The base-typed accessors route through the typed ones, so both views return the same
		// nodes.
		return toTypedArray();
	}

	@Override
	public Node4 getNode(int index)
	{
		return itemAt(index);
	}
}

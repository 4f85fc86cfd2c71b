/*
 * A node with an integer id that can be read and changed, node type 32 and no parent: the parent
 * id always reads -1 and setting it has no effect. The deprecated internal id accessors forward to
 * getId and setId. accept passes this node to the visitor and turns the returned action into a
 * boolean.
 */
package com.belvovio.signature.internal.fields;

public final class ShapeGroupNode extends Node4 implements HierarchyNode
{
    private int id;


	public ShapeGroupNode(DrawingDocument document, int id)
	{
		super(document);
		this.id = id;
	}

    public final int getId()
    {
        return id;
    }

    public final void setId(int value)
    {
        id = value;
    }

    @Override
    @Deprecated
    public final int getIdInternal()
    {
        return getId();
    }

    @Override
    @Deprecated
    public final void setIdInternal(int value)
    {
        setId(value);
    }

    @Override
    @Deprecated
    public final int getParentIdInternal()
    {
        return -1;
    }

    @Override
    @Deprecated
    public final void setParentIdInternal(int value)
    {
    }

    @Override
    public final int getNodeType()
    {
        return 32;
    }

    @Override
    public final boolean accept(NodeVisitor3 visitor) throws Exception 
    {
        return visitorActionToBool(visitor.visit(this));
    }
}

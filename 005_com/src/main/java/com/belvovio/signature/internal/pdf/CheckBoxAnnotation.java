/*
 * Form check box annotation that adds a checked state and a flags value to the position, name, pen
 * and fill kept by its base class. Visitors reach it through accept.
 */
package com.belvovio.signature.internal.pdf;

public final class CheckBoxAnnotation extends HzTables
{
	private boolean checked;
	private long flags;
	
	public CheckBoxAnnotation(EmfPlusPoint pos, String name, Brush2 pen, Brush2 fill, long flags)
	{
		super(pos, name, pen, fill);
		
		this.flags = 0L;
		
		this.flags = flags;
	}

	@Override
	public final void accept(NodeVisitor visitor) throws Exception
	{
		visitor.visit(this);
	}
	
	public final boolean getValue()
	{
		return checked;
	}
	
	public final void setValue(boolean value)
	{
		checked = value;
	}
	
	public final long getFlags()
	{
		return flags;
	}
}

/*
 * A NodeCopier subtype that passes 3 and its parent group to the base constructor.
 */
package com.belvovio.signature.internal.biff.records;

public class PlaceholderShape extends NodeCopier
{
	PlaceholderShape(GroupReference parent)
	{
		super(parent, 3, parent);
	}
}

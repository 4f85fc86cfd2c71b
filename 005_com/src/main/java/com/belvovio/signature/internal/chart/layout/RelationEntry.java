/*
 * Immutable record of one relationship: a name, a PartDescriptor kept as shape, the relationship
 * type and the target, all fixed at construction.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PartDescriptor;

class RelationEntry
{
	private final String name;
	private final PartDescriptor shape;
	private final String relationshipType;
	private final String target;

	public RelationEntry(String name, PartDescriptor shape, String relationshipType, String target)
	{
		this.name = name;
		this.shape = shape;
		this.relationshipType = relationshipType;
		this.target = target;
	}

	public final String getName()
	{
		return name;
	}

	public final PartDescriptor getShape()
	{
		return shape;
	}

	public final String getRelationshipType()
	{
		return relationshipType;
	}

	public final String getTarget()
	{
		return target;
	}
}

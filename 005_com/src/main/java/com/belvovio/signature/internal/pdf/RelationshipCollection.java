package com.belvovio.signature.internal.pdf;

import java.util.Iterator;

/**
 A collection of all relationships of a {@link Part}.
 */
public final class RelationshipCollection implements Cloneable, Iterable
{
	/**
	 Initializes a new instance of the {@link RelationshipCollection} class.
	 @param partName Owner part name.
	 */
	public RelationshipCollection(String partName)
	{
		this.partName = partName;
		initMaps();
	}

	/**
	 * Keyed by id. getCount, iteration and getById use this map.
	 */
	private OrderedMap relationshipsById;
	/**
	 * Keyed by target and type, so adding the same target and type again reuses the existing
	 * relationship.
	 */
	private OrderedMap relationshipsByKey;

	private static String makeKey(String target, String type)
	{
		// Target first, then type, joined with no separator.
		return StringHelper.format("{0}{1}", target, type);
	}

	private String partName;

	private void initMaps()
	{
		this.relationshipsById = new OrderedMap(true);
		this.relationshipsByKey = new OrderedMap(false);
	}
	/**
	 Adds a new relationship to the part.
	 @param type The relationship type.
	 @param target The relationship target.
	 @param external Indicates whether the target is external.
	 @return The relationship ID.
	 */
	public final String addRelationship(String type, String target, boolean external)
	{
		if (external)
		{
			if (UriUtils.isLocalPath(target))
			{
				target = UriUtils.escapeUri("file:///" + target);
			}
		}
		else
		{
			target = OpcPackage.makeRelativeUri(this.partName, target);
		}

		Relationship relationship = (Relationship) this.relationshipsByKey.get(makeKey(target, type));
		if (relationship != null)
		{
			return relationship.getId();
		}

		// Ids continue from the current count. With two relationships present, the next id is
		// "rId3".
		String id = StringHelper.format("rId{0}", this.relationshipsByKey.getCount() + 1);

		this.addRelationship(id, type, target, external);

		return id;
	}
	/**
	 Adds a relationship to the part.
	 @param id Target resource ID.
	 @param type Target resource type.
	 @param target Target resource location.
	 @param external Indicates that target resource is in another document.
	 */
	public final void addRelationship(String id, String type, String target, boolean external)
	{
		if (!external)
		{
			// Internal targets are stored with forward slashes only.
			target = target.replace("\\", "/");
		}
		this.add(new Relationship(id, type, target, external));
	}

	private void add(Relationship relationship)
	{
		// Both maps must be updated together, because lookup by id and duplicate detection each
		// read only one of them.
		this.relationshipsById.set(relationship.getId(), relationship);

		this.relationshipsByKey.set(makeKey(relationship.getTarget(), relationship.getType()), relationship);
	}
	/**
	 Returns an enumerator that iterates through the collection.
	 @return An enumerator that can be used to iterate through the collection.
	 */
	@Override
	public final Iterator iterator()
	{
		return this.relationshipsById.getValues().iterator();
	}
	/**
	 Gets number of relationships in the collection.
	 */
	public final int getCount()
	{
		return this.relationshipsById.getCount();
	}
	/**
	 Gets a relationship by the specified id.
	 @param id Relationship id.
	 @return Returns a {@link Relationship} instance.
	 */
	public final Relationship getById(String id)
	{
		return (Relationship) this.relationshipsById.get(id);
	}
	/**
	 Retrieves first found relationship of the specified type.
	 @param type Relationship type.
	 @return Returns a {@link Relationship} object when present, otherwise null.
	 */
	public final Relationship getByType(String type)
	{
		// Returns the first match in the id map's order, or null.
		for (Iterator iterator = this.relationshipsById.getValues().iterator(); iterator.hasNext(); /**/)
		{
			Relationship relationship = (Relationship) iterator.next();
			if (StringHelper.equals(relationship.getType(), type))
			{
				return relationship;
			}
		}
		return null;
	}

	/**
	 Gets owning part name.
	 */
	public final String getPartName()
	{
		return this.partName;
	}

	private Object memberwiseClone()
	{
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException cnse)
		{
			throw new IllegalStateException(cnse);
		}
	}
	/**
	 * The clone shares the original's maps, so initMaps gives it new ones before the copies are
	 * added. Without this, the copies would go into the original's maps.
	 */
	final RelationshipCollection copy()
	{
		RelationshipCollection relationshipCollection = (RelationshipCollection) this.memberwiseClone();
		relationshipCollection.initMaps();
		for (Iterator iterator = this.relationshipsById.getValues().iterator(); iterator.hasNext(); /**/)
		{
			Relationship relationship = (Relationship) iterator.next();
			relationshipCollection.add(relationship.copy());
		}
		return relationshipCollection;
	}
}

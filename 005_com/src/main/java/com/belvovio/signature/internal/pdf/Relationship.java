package com.belvovio.signature.internal.pdf;

/**
 Represents a relationship between a package, a part in a package, or between parts in a package.
*/
public final class Relationship implements Cloneable
{
	/**
	 Initializes a new instance of the {@link Relationship} class.
	 @param id Unique relationship id in the owning part scope.
	 @param type Resource type definition.
	 @param target Target resource location.
	 @param external Specifies that target resource is in another document.
	 */
	public Relationship(String id, String type, String target, boolean external)
	{
		// id, type and target are checked with Adapters.checkNotNull. external takes any value.
		Adapters.checkNotNull(id, "id");
		Adapters.checkNotNull(type, "type");
		Adapters.checkNotNull(target, "target");

		this.id = id;
		this.target = target;
		this.type = type;
		this.external = external;
	}

	private String id;
	private String type;
	private String target;
	private boolean external;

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
	 * A shallow clone is enough, because the fields are strings and a boolean that are set only in
	 * the constructor.
	 */
	final Relationship copy()
	{
		return (Relationship) this.memberwiseClone();
	}
	/**
	 Gets a relationship id in owning part scope.
	 */
	public final String getId()
	{
		return this.id;
	}
	/**
	 Gets a resource type definition.
	 */
	public final String getType()
	{
		return this.type;
	}
	/**
	 Gets a target resource location.
	 */
	public final String getTarget()
	{
		return this.target;
	}
	/**
	 Gets a value indicating whether target resource is in another document.
	 */
	public final boolean isExternal()
	{
		return this.external;
	}
}

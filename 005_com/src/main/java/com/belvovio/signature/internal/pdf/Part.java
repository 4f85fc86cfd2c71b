package com.belvovio.signature.internal.pdf;

/**
 OPC package part.
 */
public final class Part implements Cloneable
{
	/**
	 Creates new {@link Part} instance.
	 * @throws Exception
	 */
	public Part(String partName, String contentType) throws Exception
	{
		Adapters.checkNotNull(partName, "partName");

		this.partName = partName;
		this.contentType = contentType;
		this.stream = new ByteSource();

		this.relationships = new RelationshipCollection(partName);
	}

	private String partName;
	private String contentType;
	private PageSource stream;
	private RelationshipCollection relationships;
	/**
	 * Guards the stream while copy reads it. Each copy gets its own lock.
	 */
	private Object lock = new Object();
	/**
	 Gets the target URI for specified relationship id.
	 @param relationship Relationship id to query.
	 @return Returns a target URI for specified relationship id.
	 */
	public final String getRelationshipTarget(String relationship)
	{
		// An empty or unknown id gives "" rather than null.
		if (!StringHelper2.isNotEmpty(relationship))
		{
			return "";
		}
		Relationship rel = this.relationships.getById(relationship);
		if (rel == null)
		{
			return "";
		}

		// External file URIs are turned back into unescaped local paths. This reverses the
		// conversion done when the relationship was added.
		if (rel.isExternal())
		{
			String target = rel.getTarget();
			if (UriUtils.isFileUri(target))
			{
				target = UriUtils.unescapeUri(UriUtils.fileUriToPath(target));
			}
			return target;
		}

		// An absolute internal target is returned as is. A relative one is resolved against this
		// part's name.
		if (UriUtils.isAbsoluteUri(rel.getTarget()))
		{
			return rel.getTarget();
		}
		else
		{
			return this.getTargetUri(rel);
		}
	}
	/**
	 Gets the target URI for specified relationship.
	 @param relationship Relationship to query.
	 @return Returns a target URI for specified relationship.
	 */
	public final String getTargetUri(Relationship relationship)
	{
		// Only internal relationships can be resolved. An external one throws.
		if (relationship.isExternal())
		{
			throw new IllegalStateException("An internal target is expected here.");
		}

		return OpcPackage.resolveUri(this.partName, relationship.getTarget());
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
	public final Part copy()
	{
		Part part;
		try
		{
			// The clone shares relationships, stream and lock with the original. Each is replaced
			// below so that changes to the copy do not reach the original.
			part = (Part) this.memberwiseClone();
			part.relationships = this.relationships.copy();

			synchronized (this.lock)
			{
				part.stream = new ByteSource();
				// Rewinds the original so its whole content is copied. This leaves the original's
				// position at its end.
				this.stream.setPosition(0L);
				Adapters.copyStream(this.stream, part.stream);
				part.lock = new Object();
			}

		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		return part;
	}
	/**
	 Gets a part name.
	 */
	public final String getName()
	{
		return this.partName;
	}
	/**
	 Gets an extension of the part.
	 */
	public final String getExtension() throws Exception
	{
		// For "/word/document.xml", this gives "xml".
		return StringHelper.trimStart(PathUtils.getExtension(this.partName), '.');
	}
	/**
	 Gets a content type info for the part.
	 */
	public final String getContentType()
	{
		return this.contentType;
	}

	public final void setContentType(String value)
	{
		this.contentType = value;
	}
	/**
	 Gets a part content stream.
	 */
	public final PageSource getStream()
	{
		return this.stream;
	}

	public final void setStream(PageSource value)
	{
		this.stream = value;
	}
	/**
	 Gets the part stream as a {@link ByteSource}, copying it when it is of another kind.
	 * @throws Exception
	 */
	public final ByteSource getBuffer() throws Exception
	{
		// A ByteSource is returned itself, not a copy, so writes to it change the part. Any other
		// stream is copied into a new buffer sized from its length.
		PageSource source = this.stream;
		ByteSource suggested = Adapters.tryCast(source, ByteSource.class);
		if (suggested != null)
		{
			return suggested;
		}
		ByteSource buffer = new ByteSource((int)source.getLength());
		source.setPosition(0L);
		Adapters.copyStream(source, buffer);
		return buffer;
	}
	/**
	 Gets related parts.
	 */
	public final RelationshipCollection getRelationships()
	{
		return this.relationships;
	}
}

package com.belvovio.signature.internal.pdf;

import java.util.Iterator;
import com.belvovio.signature.internal.fields.common.lang.ref.CharsetConstant;

/**
 Abstract OPC package.
 */
public abstract class OpcPackage
{
	/**
	 Creates new instance of the {@link OpcPackage} class.
	 */
	public OpcPackage()
	{
		this.rootRelationships = new RelationshipCollection("/");
		this.parts = new PartCollection();
	}

	/**
	 * These give ".rels", "/_rels" and "_rels/".
	 */
	private static String relsSuffix = StringHelper.format(".{0}", "rels");

	private static String relsFolder = StringHelper.format("{0}_{1}", "/", "rels");

	private static String relsPrefix = StringHelper.format("_{0}{1}", "rels", "/");

	private RelationshipCollection rootRelationships;
	private PartCollection parts;

	/**
	 * The order fixes the indexes 0 to 4 that parseRelationships switches on.
	 */
	private final static ElementNameTable relationshipNames = new ElementNameTable("Relationship",
			"Id",
			"Type",
			"Target",
			"TargetMode");
	/**
	 Loads all relationship resources.
	 * @throws Exception
	 */
	final void loadRelationships() throws Exception
	{
		// Only a rels part that reduces to "/" is read here: stripping "/_rels" and ".rels" from
		// "/_rels/.rels" leaves "/". Every other rels part is read through the part that owns it.
		for (Iterator iterator = this.parts.iterator(); iterator.hasNext(); /**/)
		{
			Part part = (Part) iterator.next();
			String partFileName = PathUtils.getFileName(part.getName());
			if ("rels".equals(part.getExtension()))
			{
				if ("/".equals(part.getName().replace(relsFolder, "").replace(relsSuffix, "")))
				{
					parseRelationships(part, this.rootRelationships);
				}
			}
			else if (StringHelper2.isNotEmpty(partFileName))
			{
				// For "/word/document.xml", this looks for "/word/_rels/document.xml.rels".
				String partRelationsFile = part.getName().replace(partFileName, relsPrefix + partFileName + relsSuffix);
				if (this.parts.contains(partRelationsFile))
				{
					Part partRels = this.getPart(partRelationsFile);
					parseRelationships(partRels, part.getRelationships());
				}
			}
		}
	}

	/**
	 * Elements without a Target are dropped. One with a Target but no Id or Type reaches the null
	 * checks in Relationship.
	 */
	private static void parseRelationships(Part part, RelationshipCollection relationships) throws Exception
	{
		boolean external;
		XmlReader reader = new XmlReader(part.getStream());
		while (reader.moveToNextChild("Relationships"))
		{
			switch (relationshipNames.indexOf(reader.getLocalName()))
			{
				case 0:
					String id = null;
					String type = null;
					String target = null;
					external = false;
					while (reader.moveToNextAttribute())
					{
						switch (relationshipNames.indexOf(reader.getLocalName()))
						{
							case 1:
								id = reader.getValue();
								break;
							case 2:
								type = reader.getValue();
								break;
							case 3:
								target = reader.getValue();
								break;
							case 4:
								// Only the exact value "External" marks the target as external.
								// Any other value, or none, means internal.
								external = "External".equals(reader.getValue());
								break;
						}
					}
					if (StringHelper2.isNotEmpty(target))
					{
						relationships.addRelationship(id, type, target, external);
					}
					break;
				default:
					// Child elements other than Relationship are skipped along with their content.
					reader.skip();
					break;
			}
		}
	}
	/**
	 Gets all parts in the package.
	 */
	public final PartCollection getParts()
	{
		return this.parts;
	}
	/**
	 Gets all root relationships.
	 */
	public final RelationshipCollection getRootRelationships()
	{
		return this.rootRelationships;
	}
	/**
	 Finds the part with the specified name.
	 @param name The part name.
	 @return The part found or null.
	 */
	public final Part findPart(String name)
	{
		return this.parts.getPart(name);
	}
	/**
	 Retrieves the part with the specified name.
	 @param name The part name.
	 @return The part found.
	 */
	public final Part getPart(String name)
	{
		Part part = this.findPart(name);
		if (part == null)
		{
			throw new IllegalStateException(StringHelper.format("Cannot find part '{0}'.", name));
		}
		return part;
	}
	/**
	 Finds the part linked with the specified part by the relationship type.
	 */
	public final Part findRelatedPart(Part owner, String relationship)
	{
		RelationshipCollection relationships;
		String ownerUri;
		// A null owner means the package root, with "/" as the origin for resolving targets.
		if (owner == null)
		{
			relationships = this.rootRelationships;
			ownerUri = "/";
		}
		else
		{
			relationships = owner.getRelationships();
			ownerUri = owner.getName();
		}

		// Uses the first relationship of this type in id order, even if its target part is
		// missing.
		Relationship rel = relationships.getByType(relationship);
		if (rel != null)
		{
			String uri = OpcPackage.resolveUri(ownerUri, rel.getTarget());
			return this.findPart(uri);
		}
		return null;
	}
	/**
	 Retrieves the part linked with the specified part by the relationship type.
	 */
	public final Part getRelatedPart(Part owner, String relationship)
	{
		Part part = this.findRelatedPart(owner, relationship);
		if (part == null)
		{
			throw new IllegalStateException(StringHelper.format("Cannot find target of relationship '{0}'", relationship));
		}
		return part;
	}
	/**
	 Checks document part existence by the specified relationship type.
	 @param relationship Relationship type.
	 */
	public final boolean exists(String relationship)
	{
		// Looks only at the root relationships, not at those of any part.
		return this.rootRelationships.getByType(relationship) != null;
	}
	/**
	 Adds relationship from the part to the specified resource.
	 @param owner Owner part (can be null for root relationships).
	 @param targetName Target resource name.
	 @param contentType Resource content type.
	 @param relationship Relationship type.
	 @return Returns a new part.
	 * @throws Exception
	 */
	public final Part addRelationship(Part owner, String targetName, String contentType, String relationship) throws Exception
	{
		CharsetConstant<String> id = new CharsetConstant<>(null);
		Part part = this.addRelationship(owner, targetName, contentType, relationship, id);
		id.get();
		return part;
	}
	/**
	 Adds relationship from the part to the specified resource.
	 @param owner Owner part (can be null for root relationships).
	 @param targetName Target resource name.
	 @param contentType Resource content type.
	 @param relationship Relationship type.
	 @return Returns a new part and sets relationshipId to the id of the relationship.
	 * @throws Exception
	 */
	public final Part addRelationship(Part owner, String targetName, String contentType, String relationship, CharsetConstant<String> relationshipId) throws Exception
	{
		// A target name is resolved against the owner's name; a root target is used as given, so
		// it must already be absolute. With owner "/word/document.xml" and "media/image1.png", the
		// part becomes "/word/media/image1.png" and the stored target "media/image1.png".
		if (owner != null)
		{
			targetName = OpcPackage.resolveUri(owner.getName(), targetName);
		}

		Part part = new Part(targetName, contentType);
		this.parts.add(part);

		RelationshipCollection relationships = owner != null ? owner.getRelationships() : this.rootRelationships;
		relationshipId.set(relationships.addRelationship(relationship, part.getName(), false));
		return part;
	}
	/**
	 Saves package to a stream.
	 */
	public void save(PageSource stream) throws Exception
	{
	}
	/**
	 Makes target URI as relative to source.
	 */
	public static String makeRelativeUri(String sourceUri, String targetUri)
	{
		// A target without a leading slash is treated as already relative and returned unchanged.
		if (!targetUri.startsWith("/"))
		{
			return targetUri;
		}

		int samePos = 0;
		int charsToCompare = Math.min(sourceUri.length(), targetUri.length());
		// samePos ends at the last slash within the shared prefix. For "/word/document.xml" and
		// "/customXml/item1.xml", it stays at 0.
		for (int i = 0; i < charsToCompare; ++i)
		{
			if (sourceUri.charAt(i) == '/')
			{
				samePos = i;
			}
			if (sourceUri.charAt(i) != targetUri.charAt(i))
			{
				break;
			}
		}

		int firstDiff = samePos + 1;
		StringBuilder relativeUri = new StringBuilder();
		// Adds one "../" for each slash left in the source after the shared directory. The example
		// above gives "../customXml/item1.xml", and source "/" with target "/word/a.xml" gives
		// "word/a.xml".
		for (int i = firstDiff; i < sourceUri.length(); i++)
		{
			if (sourceUri.charAt(i) == '/')
			{
				Adapters.append(relativeUri, "../");
			}
		}
		relativeUri.append(targetUri, firstDiff, firstDiff + targetUri.length() - firstDiff);
		return relativeUri.toString();
	}
	/**
	 Resolves relative resource URI to absolute URI.
	 @param origin Origin relative to which to resolve URI.
	 @param relative Resource relative URI.
	 @return Absolute URI.
	 */
	public static String resolveUri(String origin, String relative)
	{
		// Absolute targets are returned as they are, and "NULL" in any case gives "".
		if (relative.startsWith("/"))
		{
			return relative;
		}

		if (StringHelper2.equalsIgnoreCase(relative, "NULL"))
		{
			return "";
		}

		String resUri = OpcPackage.getParentDirectory(origin);

		int oldPos = 0;
		int newPos;
		// Each "../" climbs one directory, after first appending any text before it. Origin
		// "/word/document.xml" with "../customXml/item1.xml" resolves to "/customXml/item1.xml".
		while ((newPos = relative.indexOf("../", oldPos)) >= oldPos)
		{
			if (newPos > oldPos)
			{
				resUri = StringHelper.concat(resUri, relative.substring(oldPos, oldPos + newPos - oldPos));
			}

			resUri = OpcPackage.getParentDirectory(resUri);
			oldPos = newPos + 3;
		}

		return StringHelper.concat(resUri, relative.substring(oldPos, oldPos + relative.length() - oldPos));
	}

	/**
	 * For "/word/document.xml" this gives "/word/", and for "/word/" it gives "/". Empty input and
	 * "/" come back unchanged, and a name with no slash gives "".
	 */
	private static String getParentDirectory(String uri)
	{
		if (!StringHelper2.isNotEmpty(uri))
		{
			return uri;
		}
		if ("/".equals(uri))
		{
			return uri;
		}
		int startPos = 0;
		for (int i = uri.length() - 1; i >= startPos; --i)
		{
			if (uri.charAt(i) == '/')
			{
				// a trailing slash is skipped so the parent of a folder is returned
				if (i < uri.length() - 1)
				{
					return uri.substring(startPos, startPos + i + 1 - startPos);
				}
			}
		}
		return "";
	}
}

package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlSchemaSet;

/**
 * This class encapsulates the schema that describes the mark-up language used
 * for .rels parts. It does not have a corresponding relationship type.
 */
public class RelationshipsSchemaPart extends ContentTypeDescriptor {
	public static final String[] schemaNames = new String[] { "opc-relationships.xsd" };
	/**
	 * Loaded once at class initialization and shared by every instance through getSchema.
	 */
	public static final XmlSchemaSet schema = loadSchema(schemaNames);

	/**
	 * Content type for relationship parts.
	 * 
	 * @return MIME type
	 */
	@Override
	public String getMimeType() {
		return "application/vnd.openxmlformats-package.relationships+xml";
	}

	/**
	 * Not applicable. Relationship parts do not have a relationship type, so
	 * this always throws.
	 */
	@Override
	public RelationshipType getRelationshipType() {
		// Any caller that asks a descriptor for its relationship type, such as
		// RelationshipCollection.ensureRelationship, fails here for .rels parts.
		throw new InvalidOperationException2("not applicable");
	}

	@Override
	public XmlSchemaSet getSchema() {
		return schema;
	}
}

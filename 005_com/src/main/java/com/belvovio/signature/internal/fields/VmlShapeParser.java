/*
 * Parses VML shapes found in markup and inserts them through the host builder. collectNamespaces
 * records prefixes bound to three fixed namespace URIs, and each parseVmlShape call reads a tag's
 * outer XML through a new VmlTextboxContext that shares the namespace and shape-type maps, so
 * shape types stored by one parse can be looked up by later ones.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.HashMap;

final class VmlShapeParser {
	VmlShapeParser(DocumentBuilder3 host, ResourceCache resourceLoader) {
		this.host = host;
		this.resourceLoader = resourceLoader;
		this.namespaces = new HashMap();
		this.shapeTypes = new HashMap();
	}

	final void collectNamespaces(CellStyle block) {
		for (NameValuePair3 attribute : (Iterable<NameValuePair3>) block.getAttributes()) {
			if ((!"urn:schemas-microsoft-com:office:office".equals(
							attribute.getValue()) &&
						!"urn:schemas-microsoft-com:vml".equals(attribute.getValue()) &&
						!"urn:schemas-microsoft-com:office:word".equals(
								attribute.getValue())) ||
					!attribute.getName().startsWith("xmlns:")) {
				continue;
			}

			// Drops the six characters of "xmlns:", e.g. "xmlns:v" gives prefix "v".
			String prefix = attribute.getName().substring(6);

			// Empty prefixes and prefixes containing a colon are skipped.
			if (!StringHelper2.isNotEmpty(prefix) || prefix.indexOf(':') >= 0) {
				continue;
			}

			// A later declaration of the same prefix overwrites the earlier one.
			this.namespaces.put(prefix, attribute.getValue());
		}
	}

	final int parseVmlShape(CellStyle tag) throws Exception {
		ShapeBase shape;
		try {
			String vml = tag.getOuterXml();
			VmlTextboxContext context = new VmlTextboxContext(this.host,
					this.namespaces, this.shapeTypes, this.resourceLoader, vml);
			shape = VmlShapeImporter.readShape(context);
		} catch (Exception e) {
			// Malformed vml. Just ignore it.
			if (this.host.getDocument().getTemplate() != null) {
				// Any exception while reading becomes a warning when a template handler exists,
				// and the tag is skipped.
				this.host.getDocument().getTemplate().warning(
						new WarningSources(1, 16,
								"Malformed VML shape is ignored"));
			}
			// The method returns 2 on both the failure and the success path.
			return 2;
		}

		// Only a shape not already attached to a parent is inserted at the builder's position.
		if (shape != null && shape.getParentNode() == null) {
			this.host.insertNode(shape);
		}

		return 2;
	}

	private DocumentBuilder3 host;
	private ResourceCache resourceLoader;
	private HashMap namespaces;
	private HashMap shapeTypes;
}

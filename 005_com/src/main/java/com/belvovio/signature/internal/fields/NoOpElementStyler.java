/*
 * ElementStyler whose style hook does nothing, so the node and style builder stay unchanged.
 */
package com.belvovio.signature.internal.fields;

final class NoOpElementStyler extends ElementStyler {
	@Override
	protected final void applyElementStyle(XmlNode xmlNode, CssStyleBuilder2 cssSb) {
		
    }
}

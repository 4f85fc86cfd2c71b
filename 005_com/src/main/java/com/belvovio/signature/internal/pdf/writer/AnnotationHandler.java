/*
 * Declares one callback that receives a writer plus two string-keyed tables of destination
 * objects.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IDictionary;

public interface AnnotationHandler {
	void process(PdfWriter writer, IDictionary<String, DestinationObject> dictionary,
			IDictionary<String, DestinationObject> pages);
}

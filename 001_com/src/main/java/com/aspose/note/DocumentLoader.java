/*
 * Loads a document by reading the stream into a document model, using the options' password and
 * history flag. A loader resolved from an element factory then fills the given document from that
 * model.
 */
package com.aspose.note;

import com.aspose.note.internal.DocumentModel;
import com.aspose.note.internal.DocumentModelReader;
import com.aspose.note.internal.ProviderResolver;
import com.aspose.note.internal.io.Stream;

class DocumentLoader
{
	public static void load(Stream input, Document document, LoadOptions options)
	{
		DocumentModel documentModel = DocumentModelReader.read(input, options.getDocumentPassword(), options.getLoadHistory());
		ElementFactory elementFactory = new ElementFactory();
		ProviderResolver nodeFactory = new ProviderResolver();
		nodeFactory.resolve(elementFactory).createLoader(document, documentModel).run();
	}
}

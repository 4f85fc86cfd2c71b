/*
 * Builds a DocumentModel from a Document for writer subclasses. build fills the file header and
 * store header, gets styles and metadata from writers made by the shared factory, and then hands
 * the model to writeContent. provide delegates to build, so each Provider call builds a new model.
 */
package com.aspose.note;

import com.aspose.note.internal.DocumentModel;
import com.aspose.note.internal.MetadataModel;
import com.aspose.note.internal.StoreHeader;
import com.aspose.note.internal.StyleModel;
import com.aspose.note.internal.core.Guid;
import com.aspose.note.internal.format.FileHeader;
import com.aspose.note.internal.format.FormatGuids;
import com.aspose.note.internal.format.NodeId;

abstract class AbstractDocumentWriter implements Provider
{
	private final Document document;
	private final NodeWriterFactory context;
	
	public AbstractDocumentWriter(Document document, NodeWriterFactory context)
	{
		this.document = document;
		this.context = context;
	}
	
	protected final Document getDocument()
	{
		return document;
	}
	
	protected final NodeWriterFactory getContext()
	{
		return context;
	}
	
	public final DocumentModel build()
	{
		// The header carries the document's own guid, and its last guid slot starts as a copy of
		// the empty guid.
		FileHeader header = new FileHeader(FormatGuids.FILE_TYPE.copy(), FormatGuids.FILE_FORMAT.copy(), getDocument().getGuidInternal(), Guid.EMPTY.copy());
		header.setVersion(42L);
		
		DocumentModel documentModel = new DocumentModel();
		documentModel.setStoreHeader(new StoreHeader(NodeId.createNew(), 40, 40));
		documentModel.setHeader(header);
		
		Provider styleWriter = context.createStyleWriter(document);
		Provider metadataWriter = context.createMetadataWriter(document);
		documentModel.setStyles((StyleModel)styleWriter.provide());
		documentModel.setMetadata((MetadataModel)metadataWriter.provide());
		
		// This runs last, so subclasses can rely on the header, store header, styles and metadata
		// already being set.
		writeContent(documentModel);
		
		return documentModel;
	}
	
	protected abstract void writeContent(DocumentModel documentModel);
	
	@Override
	public Object provide()
	{
		return build();
	}
}

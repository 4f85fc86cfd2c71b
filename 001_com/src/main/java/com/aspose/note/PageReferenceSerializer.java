package com.aspose.note;

import com.aspose.note.internal.PageReferenceNode;
import com.aspose.note.internal.ids.NodeId;

// internal helper that converts a Page into a
// PageReferenceNode for binary serialization, linking it from a section
class PageReferenceSerializer implements Provider
{
	// the source page, the hierarchical context NodeId, and the node writer factory
	private final Page page;
	private final NodeId context;
    private final NodeWriterFactory serializerFactory;

	// stores the page, context and factory
	public PageReferenceSerializer(Page page, NodeId context, NodeWriterFactory factory)
    {
        this.page = page;
        this.context = context;
        this.serializerFactory = factory;
    }

	// builds a PageReferenceNode from the stored page: sets the context
	// NodeId and adds the page's own NodeId to the reference list
	public PageReferenceNode serializePageReference()
    {       
        // The node is keyed by the context id, not by the page. The page appears only in the id
        // list.
        PageReferenceNode pageReference = new PageReferenceNode(context);
        // Each reference carries exactly one page id.
        pageReference.getPageIds().addItem(page.getNodeId());

        return pageReference;
    }

	// returns the serialized page reference as an object
	@Override
    public Object getValue()
    {
        return this.serializePageReference();
    }
}

// Serializes user page reference

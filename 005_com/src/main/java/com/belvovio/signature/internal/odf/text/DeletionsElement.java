/*
 * Keeps an ordered, mixed list of cell-content-deletion and change-deletion children. Each child
 * is wrapped in a NamedChoice that pairs the element name with its parsed object. readXml builds a
 * CellContentDeletion or a TableReference for each matching child and skips all others. writeXml
 * casts each item back according to its name and writes it under that name. createItem, reached
 * through the delegate's createPosition, appends a new empty item of the kind named by its key.
 */
package com.belvovio.signature.internal.odf.text;

public class DeletionsElement extends ElementBase {
	
	/**
	 * The element name in each NamedChoice selects the cast in writeXml, so it must be one of the
	 * two names in childKeys.
	 */
	private com.belvovio.signature.internal.lib.core.slides.collections.Generic.GenericList<NamedChoice> items;
	private NamedChoice.CreatorDelegate addItemsDelegate;
	
	private void readAttributes(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		
	}
	
	@Override
	protected void readXml(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		// This element's own local name, used so the loop ends at its end tag.
		String expectEndElement = reader.getLocalName();
		boolean skipRead = false;
		
		readAttributes(reader);
		// An empty element has no children and no end tag to wait for.
		if (reader.isEmptyElement()) {
		    return;
		}
		
		// node type 1 is a start element, 15 an end element
		while ((skipRead && !reader.isEof() || reader.read())
		        && (reader.getNodeType() != 15 || !com.belvovio.signature.internal.lib.core.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), expectEndElement))) {
		    skipRead = false;
		    if (reader.getNodeType() == 1) {
		        // Index 0 is cell-content-deletion and index 1 is change-deletion, following the
		        // order in childKeys.
		        switch (childKeys.getIndex(reader.getLocalName())){
		            case 0:
		                CellContentDeletion cellContentDeletion = new CellContentDeletion(reader);
		                // The name is stored with the object so the mixed list can be written back
		                // in input order with the right element names.
		                items.addItem(new NamedChoice("cell-content-deletion", cellContentDeletion));
		                break;
		            case 1:
		                TableReference reference = new TableReference(reader);
		                items.addItem(new NamedChoice("change-deletion", reference));
		                break;
		            default:
		                // skip has already moved past the unknown subtree, so skipRead makes the
		                // next pass check the current node instead of reading again.
		                reader.skip();
		                skipRead = true;
		                break;
		        }
		    }
		}
	}
	
	public DeletionsElement(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		readFrom(reader);
	}

	public DeletionsElement() {
		resetState();
	}
	
	@Override
    protected void initDefaults() {
        items = new com.belvovio.signature.internal.lib.core.slides.collections.Generic.GenericList<NamedChoice>();
    }
	
	@Override
    protected void initDelegates() {
        addItemsDelegate = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData.AddItemsInternal(System.String)";
			}
			
			@Override
			public NamedChoice createPosition(java.lang.String key) {
	            // Forwards to createItem, which both creates the item and appends it to items.
	            return DeletionsElement.this.createItem(key);
            }
        };
    }
	
	@Override
    protected void initRequiredElements() {
    }
	
	@Override
	public void writeXml(java.lang.String defaultNamespace, com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlWriter writer, java.lang.String elementName) {
		writer.writeStartElement(defaultNamespace, elementName, null);
        
		java.util.Iterator enumerator = items.getEnumerator();
        try {
            while (enumerator.hasNext()) {
            	NamedChoice item = (NamedChoice) enumerator.next();
                // An item whose name is in neither slot of childKeys matches no case and is not
                // written.
                switch (childKeys.getIndex(item.getName())) {
                    case 0:
                        ((CellContentDeletion)item.getValue()).writeXml("table", writer, item.getName());
                        break;
                    case 1:
                        ((TableReference)item.getValue()).writeXml("table", writer, item.getName());
                        break;
                }
            }
        } finally {
            // The enumerator is disposed in finally when it supports Disposable, even if a child
            // write throws.
            if (com.belvovio.signature.internal.lib.core.slides.impl.util.TypeHelper.isInstanceOf(enumerator, com.belvovio.signature.internal.lib.core.slides.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.lib.core.slides.ms.System.Disposable) enumerator).dispose();
            }
        }
        
        writer.writeEndElement();
	}
	
	/**
	 * Example: the key change-deletion gives index 1, so a new TableReference is wrapped, appended
	 * to items and returned. Any other key throws before anything is appended.
	 */
	private NamedChoice createItem(java.lang.String key) {
		NamedChoice result;
		switch (childKeys.getIndex(key)) {
		    case 0: {
		    	result = new NamedChoice("cell-content-deletion", new CellContentDeletion());
		    	break;
		    }
		    case 1: {
		    	result = new NamedChoice("change-deletion", new TableReference());
		    	break;
		    }
		    default: {
		        throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.lib.core.slides.ms.System.StringUtils.concatAll("Wrong element: ", key));
		    }
		}
		
		items.addItem(result);
		return result;
	}
	
	private static final com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable childKeys = new com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable(
	    "cell-content-deletion",
	    "change-deletion"
	);
	
	public abstract static class AddItemDelegate extends com.belvovio.signature.internal.lib.core.slides.ms.System.Delegate { }
    public abstract static class SetItemDelegate extends com.belvovio.signature.internal.lib.core.slides.ms.System.Delegate { }
    
}

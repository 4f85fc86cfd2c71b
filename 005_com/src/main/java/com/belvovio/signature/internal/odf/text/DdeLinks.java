/*
 * Holds an ordered list of TableContent children that are read from and written back as dde-link
 * elements. readXml walks the child nodes of the current element, builds a TableContent for each
 * dde-link start element, appends it to items and skips any other child subtree. writeXml emits
 * the start element, then each item as table:dde-link in list order, then the end element. readXml
 * appends to the list that initDefaults creates, so that setup must run first.
 */
package com.belvovio.signature.internal.odf.text;

public class DdeLinks extends ElementBase {
	
	/**
	 * Children are kept in document order, and writeXml writes them in list order, so reading and
	 * then writing keeps their sequence.
	 */
	private com.belvovio.signature.internal.lib.core.slides.collections.Generic.GenericList<TableContent> items;
	
	private TableContent.TableContentWriter addDdeLinkDelegate;
	private TableContent.TableContentReader appendDdeLinkDelegate;
	
	private void readAttributes(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		
	}
	
	@Override
	protected void readXml(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		// The element's own local name is kept so the loop stops at its matching end element.
		// Inner end tags never reach the check, because each child subtree is consumed by a child
		// constructor or by skip, so the first end element with this name is this element's own.
		String expectEndElement = reader.getLocalName();
		// Set after skip, which already leaves the reader on the node after the skipped subtree.
		// The next pass must test that node instead of calling read, or the node would be passed
		// over.
		boolean skipRead = false;
		
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so entering the loop would read
		// on into the parent's content.
		if (reader.isEmptyElement()) {
		    return;
		}
		
		// node type 1 is a start element, 15 an end element
		while ((skipRead && !reader.isEof() || reader.read())
		        && (reader.getNodeType() != 15 || !com.belvovio.signature.internal.lib.core.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), expectEndElement))) {
		    skipRead = false;
		    if (reader.getNodeType() == 1) {
		        // ddeLinkKey holds only dde-link, so index 0 is the single known child and any
		        // other name falls to default.
		        switch (ddeLinkKey.getIndex(reader.getLocalName())){
		            case 0: {
		                // The child's own read loop stops on its end tag, so the next read here
		                // moves on to the following sibling.
		                TableContent tableContent = new TableContent(reader);
		                items.addItem(tableContent);
		                break;
		            }
		            default: {
		                reader.skip();
		                skipRead = true;
		                break;
		            }
		        }
		    }
		}
	}
	
	
	public DdeLinks(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		readFrom(reader);
	}
	
	public DdeLinks() {
		resetState();
    }
	
	@Override
	protected void initDefaults() {
        items = new com.belvovio.signature.internal.lib.core.slides.collections.Generic.GenericList<TableContent>();
    }
	
	@Override
	protected void initDelegates() {
        addDdeLinkDelegate = new TableContent.TableContentWriter() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData.AddDdeLinkInternal()";
			}
        };
        appendDdeLinkDelegate = new TableContent.TableContentReader() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinksElementData.AppendDdeLinkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DdeLinkElementData)";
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
            	TableContent item = (TableContent) enumerator.next();
                
                // Each item is written under the table prefix as dde-link, whatever element name
                // this list itself was given.
                item.writeXml("table", writer , "dde-link");
            }
        } finally {
            // The enumerator is released in finally when it implements Disposable, even if a
            // child's writeXml throws.
            if (com.belvovio.signature.internal.lib.core.slides.impl.util.TypeHelper.isInstanceOf(enumerator, com.belvovio.signature.internal.lib.core.slides.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.lib.core.slides.ms.System.Disposable) enumerator).dispose();
            }
        }
        writer.writeEndElement();
    }
	
	
	private static final com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable ddeLinkKey = new com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable("dde-link");
	
	public abstract static class AddDdeLinkDelegate extends com.belvovio.signature.internal.lib.core.slides.ms.System.Delegate { }
	
    public abstract static class AppendDdeLinkDelegate extends com.belvovio.signature.internal.lib.core.slides.ms.System.Delegate { }
    
}

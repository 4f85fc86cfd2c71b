/*
 * Holds an ordered list of DependencyElement children that are read from and written as dependency
 * elements. readXml collects each dependency child in document order through DependencyElement's
 * reader constructor and skips other children. writeXml writes the children back in that order as
 * table:dependency, inside one start element and one end element. The list comes from initDefaults
 * and must exist before readXml appends to it.
 */
package com.belvovio.signature.internal.odf.text;

public class DependenciesElement extends ElementBase {
	
	/**
	 * Order matches the input, and writeXml writes the items in list order.
	 */
	private com.belvovio.signature.internal.lib.core.slides.collections.Generic.GenericList<DependencyElement> dependencyItems;
	
	private DependencyElement.AddValueDelegate addDependencyDelegate;
	private DependencyElement.SetValueDelegate appendDependencyDelegate;
	
	private void readAttributes(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		
	}
	
	@Override
	protected void readXml(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		// Local name of this element. The loop stops on the first end element with this name,
		// which is its own, since child subtrees are consumed inside the loop.
		String expectEndElement = reader.getLocalName();
		// True right after skip, which already leaves the reader on the next node; reading again
		// would pass over that node.
		boolean skipRead = false;
		
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so the loop is not entered.
		if (reader.isEmptyElement()) {
		    return;
		}
		
		// node type 1 is a start element, 15 an end element
		while ((skipRead && !reader.isEof() || reader.read())
		        && (reader.getNodeType() != 15 || !com.belvovio.signature.internal.lib.core.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), expectEndElement))) {
		    skipRead = false;
		    if (reader.getNodeType() == 1) {
		        // dependencyKey holds only dependency, so index 0 is the single known child.
		        switch (dependencyKey.getIndex(reader.getLocalName())){
		            case 0:
		                // DependencyElement reads its own table:id attribute and stops on its own
		                // end tag, so the next read moves to the following sibling.
		                DependencyElement dependency = new DependencyElement(reader);
		                dependencyItems.addItem(dependency);
		                break;
		            default:
		                reader.skip();
		                skipRead = true;
		                break;
		        }
		    }
		}
	}
	
	public DependenciesElement(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		readFrom(reader);
	}
	
	public DependenciesElement() {
		resetState();
    }
	
	@Override
	protected void initDefaults() {
        dependencyItems = new com.belvovio.signature.internal.lib.core.slides.collections.Generic.GenericList<DependencyElement>();
    }
	
	@Override
	protected void initDelegates() {
        addDependencyDelegate = new DependencyElement.AddValueDelegate() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData.AddDependencyInternal()";
			}
        };
        appendDependencyDelegate = new DependencyElement.SetValueDelegate() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData.AppendDependencyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependencyElementData)";
			}
        };
    }
	
	@Override
	protected void initRequiredElements() {
		
    }
	
	@Override
	public void writeXml(java.lang.String defaultNamespace, com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlWriter writer, java.lang.String elementName) {
        writer.writeStartElement(defaultNamespace, elementName, null);
        
        java.util.Iterator enumerator = dependencyItems.getEnumerator();
        try {
            while (enumerator.hasNext()) {
            	DependencyElement item = (DependencyElement) enumerator.next();
                
                // Every item is written as table:dependency, regardless of the name this element
                // was written under.
                item.writeXml("table", writer , "dependency");
            }
        } finally {
            // Releases the enumerator when it implements Disposable, even if a write throws.
            if (com.belvovio.signature.internal.lib.core.slides.impl.util.TypeHelper.isInstanceOf(enumerator, com.belvovio.signature.internal.lib.core.slides.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.lib.core.slides.ms.System.Disposable) enumerator).dispose();
            }
        }
        writer.writeEndElement();
    }
	
	private static final com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable dependencyKey = new com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable("dependency");
	
	public abstract static class AppendDependencyDelegate extends com.belvovio.signature.internal.lib.core.slides.ms.System.Delegate { }
	
    public abstract static class AddDependencyDelegate extends com.belvovio.signature.internal.lib.core.slides.ms.System.Delegate { }
    
}

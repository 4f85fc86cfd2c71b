/*
 * Models one deletion record: seven scalar attributes plus up to four child elements, namely
 * change-info, dependencies, deletions and cut-offs. readAttributes fills the scalar fields from
 * the element's attributes, readXml builds each known child from the reader and skips anything
 * else, and writeXml emits the attributes and children in a fixed order. Attributes still at their
 * defaults (table 0, multi-deletion-spanned 0, acceptance state pending, no rejecting change id)
 * produce no output on write. changeInfo is the one child that writeXml always writes, so it must
 * be non-null before writing.
 */
package com.belvovio.signature.internal.odf.text;

public class DeletionElement extends ElementBase {
	
	/**
	 * Stored as the encoding from TableDimension.parse and written back with
	 * TableDimension.format; initDefaults sets it to 0.
	 */
	private int type;
	/**
	 * initDefaults does not touch this field, so it stays at Java's 0 unless table:position is
	 * read, and writeXml always writes it.
	 */
	private int position;
	private int table;
	private int multiDeletionSpanned;
	private String tableId;
	/**
	 * Compared against PENDING_STATE on write; when it holds the pending value, no
	 * acceptance-state attribute is written.
	 */
	private int acceptanceState;
	private String rejectingChangeId;
	/**
	 * These children are single-valued, so a repeated child element in the input replaces the
	 * earlier instance and the last one wins.
	 */
	private ChangeInfoElement changeInfo;
	private DependenciesElement dependencies;
	private DeletionsElement deletions;
	private CutOffsElementData cutOffs;
	
	private DependenciesElement.AddDependencyDelegate addDependenciesDelegate;
	private DependenciesElement.AppendDependencyDelegate setDependenciesDelegate;
	private DeletionsElement.AddItemDelegate addDeletionsDelegate;
	private DeletionsElement.SetItemDelegate setDeletionsDelegate;
	private CutOffsElementData.CutOffsDelegate addCutOffsDelegate;
	private CutOffsElementData.CutOffsHandler setCutOffsDelegate;
	
	private void readAttributes(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		// Each attribute is tried first under its name as written, for example table:type, and
		// then under the name that resolveQualifiedName gives. A name that neither lookup knows
		// changes no field.
		while (reader.moveToNextAttribute()) {
		    // Namespace declarations with the xmlns prefix carry no data for this element.
		    if ("xmlns".equals(reader.getPrefix())) {
		        continue;
		    }
		    boolean knownAttribute = true;
		    // Indexes 4 to 10 are the attribute names in knownElements. Indexes 0 to 3 are child
		    // element names, so they fall to default here.
		    switch (knownElements.getIndex(reader.getName())){
		        case 4: {
		            type = TableDimension.parse(reader.getValue());
		            break;
			    }
		        case 5: {
		            // XmlConvert.toInt32 turns the attribute text into an int; for example, "3"
		            // gives 3.
		            position = com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
		            break;
			    }
		        case 6: {
		            table = com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
		            break;
			    }
		        case 7: {
		            multiDeletionSpanned = com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
		            break;
			    }
		        case 8: {
		            tableId = reader.getValue();
		            break;
			    }
		        case 9: {
		            acceptanceState = ChangeStatus.parse(reader.getValue());
		            break;
			    }
		        case 10: {
		            rejectingChangeId = reader.getValue();
		            break;
			    }
		        default: {
		            knownAttribute = false;
		            break;
		        }
		    }
		    if (!knownAttribute) {
		        // The second lookup has no default branch, so an attribute unknown under both
		        // names is simply dropped.
		        in:
		        switch (knownElements.getIndex((this.resolveQualifiedName(reader)))){
		            case 4: {
		                type = TableDimension.parse(reader.getValue());
		                break in;
			        }
		            case 5: {
		                position = com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
		                break in;
			        }
		            case 6: {
		                table = com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
		                break in;
			        }
		            case 7: {
		                multiDeletionSpanned = com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
		                break in;
			        }
		            case 8: {
		                tableId = reader.getValue();
		                break in;
			        }
		            case 9: {
		                acceptanceState = ChangeStatus.parse(reader.getValue());
		                break in;
			        }
		            case 10: {
		                rejectingChangeId = reader.getValue();
		                break in;
			        }
		        }
		    } 
		}
		
		// Returns the reader from the last attribute to the element node, which isEmptyElement and
		// the child loop in readXml start from.
		reader.moveToElement();
	}
	
	@Override
	protected void readXml(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		// Kept so the loop stops at this element's own end tag. Child subtrees are consumed by
		// constructors or by skip, so inner end tags never reach the check.
		String expectEndElement = reader.getLocalName();
		boolean skipRead = false;
		
		readAttributes(reader);
		// A self-closing deletion has attributes only; without this return, the loop would read on
		// into the parent's content.
		if (reader.isEmptyElement()) {
		    return;
		}
		
		// node type 1 is a start element, 15 an end element
		while ((skipRead && !reader.isEof() || reader.read())
		        && (reader.getNodeType() != 15 || !com.belvovio.signature.internal.lib.core.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), expectEndElement))) {
		    skipRead = false;
		    if (reader.getNodeType() == 1) {
		        // Child names are matched by local name, so any prefix on a child element does not
		        // affect the match.
		        switch (knownElements.getIndex(reader.getLocalName())){
		            case 0:
		                changeInfo = new ChangeInfoElement(reader);
		                break;
		            case 1:
		                dependencies = new DependenciesElement(reader);
		                break;
		            case 2:
		                deletions = new DeletionsElement(reader);
		                break;
		            case 3:
		                cutOffs = new CutOffsElementData(reader);
		                break;
		            default:
		                // skip leaves the reader on the node after the unknown subtree, and
		                // skipRead stops the next pass from reading past that node.
		                reader.skip();
		                skipRead = true;
		                break;
		        }
		    }
		}
	}
	
	
	public DeletionElement(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		readFrom(reader);
	}

	public DeletionElement() {
		resetState();
	}
	
	@Override
    protected void initDefaults() {
        // Only these four fields are given values here; position, tableId and rejectingChangeId
        // are left as they are.
        type = 0;
        table = 0;
        multiDeletionSpanned = 0;
        // Uses the parsed pending value so that the default matches the check in writeXml, and a
        // fresh element writes no acceptance-state attribute.
        acceptanceState = PENDING_STATE;
    }
	
	@Override
    protected void initDelegates() {
        addDependenciesDelegate = new DependenciesElement.AddDependencyDelegate() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.AddDependenciesInternal()";
			}
        };
        setDependenciesDelegate = new DependenciesElement.AppendDependencyDelegate() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
			}
        };
        addDeletionsDelegate = new DeletionsElement.AddItemDelegate() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.AddDeletionsInternal()";
			}
        };
        setDeletionsDelegate = new DeletionsElement.SetItemDelegate() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
			}
        };
        addCutOffsDelegate = new CutOffsElementData.CutOffsDelegate() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.AddCutOffsInternal()";
			}
        };
        setCutOffsDelegate = new CutOffsElementData.CutOffsHandler() {
			@Override
			public String getDelegateId() {
			  return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionElementData.SetCutOffsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CutOffsElementData)";
			}
        };
    }
	
	@Override
    protected void initRequiredElements() {
        // writeXml calls changeInfo.writeXml with no null check, so this child is created as
        // required; a change-info read from the input replaces it.
        changeInfo = new ChangeInfoElement();
    }
	
	@Override
	public void writeXml(java.lang.String defaultNamespace, com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlWriter writer, java.lang.String elementName) {
		
		writer.writeStartElement(defaultNamespace, elementName, null);
        
		// type, position and table:id are written unconditionally; the other attributes are
		// written only when they differ from their defaults.
		writer.writeAttributeString("table:type", TableDimension.format(type));
		
        writer.writeAttributeString("table:position", com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlConvert.fromInt32(position));
        
        // Example: a deletion with table 0 writes no table:table attribute, while table 2 writes
        // table:table="2".
        if (table != 0) {
            writer.writeAttributeString("table:table", com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlConvert.fromInt32(table));
        }
        
        if (multiDeletionSpanned != 0) {
        	writer.writeAttributeString("table:multi-deletion-spanned", com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlConvert.fromInt32(multiDeletionSpanned));
        }
        
        writer.writeAttributeString("table:id", tableId);
        
        if (acceptanceState != PENDING_STATE) {
            writer.writeAttributeString("table:acceptance-state", ChangeStatus.format(acceptanceState));
        }
        
        if (rejectingChangeId != null) {
        	writer.writeAttributeString("table:rejecting-change-id", rejectingChangeId);
        }
        // Children are written in a fixed order with change-info first, whatever order they had in
        // the input.
        changeInfo.writeXml("office", writer, "change-info");
        if (dependencies != null) {
        	dependencies.writeXml("table", writer, "dependencies");
        }
        if (deletions != null) {
        	deletions.writeXml("table", writer, "deletions");
        }
        if (cutOffs != null) {
        	cutOffs.writeXml("table", writer, "cut-offs");
        }
        
        writer.writeEndElement();
	}
	
	/**
	 * Computed through ChangeStatus.parse at class load, so it equals what readAttributes stores
	 * for the text pending.
	 */
	public static final int PENDING_STATE = ChangeStatus.parse("pending");
	
	/**
	 * One table serves both lookups. Child elements are matched by local name against indexes 0 to
	 * 3, and attributes by prefixed name against indexes 4 to 10.
	 */
	private static final com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable knownElements = new com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable(
		"change-info", "dependencies", "deletions", "cut-offs", "table:type", "table:position", "table:table", "table:multi-deletion-spanned", "table:id", "table:acceptance-state", "table:rejecting-change-id"
    );
	
}

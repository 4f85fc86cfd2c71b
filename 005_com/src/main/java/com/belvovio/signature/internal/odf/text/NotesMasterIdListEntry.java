/*
 * Represents one notes-master reference: a relationship id from the r:id attribute plus an
 * optional extLst child. readXml reads the attribute through readAttributes, then walks the child
 * elements, builds extLst and skips anything else. writeXml writes r:id and then writes extLst
 * when it is present. The creator and setter delegates built in initDelegates route to addExtLst
 * and setExtLst, and getExtLstSetter returns the setter.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NotesMasterIdListEntry extends ShapeElementBase {
    private String relationshipId;
    private ExtensionList extLst;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;

    /**
     * Index 0 names the extLst child and index 1 the r:id attribute; the case labels below depend
     * on this order.
     */
    private static final NameTable ATTRIBUTE_NAMES =
        new NameTable("extLst", "r:id");

	@Override
	protected void readXml(XmlReader reader) {
        // The saved name marks the end tag that ends the child loop below.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // Node type 15 is an end element, 1 is an element.
        while (((skipped) && !reader.isEof() || reader.read())
            && ((reader.getNodeType() != 15)
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {

                skipped = false;
                if ((reader.getNodeType() == 1)) {

                    // Children are matched by local name, while r:id is matched by its full
                    // prefixed name in readAttributes.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {

                        case 0: {
                                extLst = new ExtensionList(reader);
                                continue;
                            }
                        default: {
                                reader.skip();
                                skipped = true;
                                break;
                            }
                    }
                }
        }
    }

    /**
     * The raw attribute name is tried first; when it does not match, the name from
     * resolveQualifiedName is tried as a second chance to reach r:id.
     */
    private void readAttributes(XmlReader reader) {
        do {
            while (reader.moveToNextAttribute()) {
                // Namespace declarations are not attributes of the element.
                if ("xmlns".equals(reader.getPrefix())) {
                    continue;
                }

                boolean handled = true;
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {

                    case 1: {
                        // The value is stored unchanged, with no check of its format.
                        relationshipId = reader.getValue();
                        break;
                    }
                    default: {
                        handled = false;
                        break;
                    }
                }

                if (!handled) {
                    switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {

                        case 1: {
                                relationshipId = reader.getValue();
                                break;
                            }
                        default: {
                                break;
                            }
                    }
                }
            }

            break;
        } while (true);
        // Returns the reader from the last attribute to the element, so readXml's isEmptyElement
        // test and child reading start from the element node.
        reader.moveToElement();
    }

	public NotesMasterIdListEntry(XmlReader reader) {
		readFrom(reader); 
	}

	public NotesMasterIdListEntry() {
		resetState(); 
	}

	@Override
	protected void initDefaults() {
        
    }

    @Override
    protected void initDelegates() {
        extLstFactory =
            new ExtensionListBase.Creator() {
                @Override
                public String getDelegateId() {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListEntryElementData.AddExtLstInternal()";
                }

                @Override
                public ExtensionListBase create() {
                    return addExtLst();
                }
            };
        extLstSetter =
            new ExtensionListBase.Setter() {
                @Override
                public String getDelegateId() {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
                }

                @Override
                public void apply(ExtensionListBase value) {
                    setExtLst(value);
                }
            };
    }

    @Override
    protected void initChildren() {
        
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // r:id is written on every call, before the extLst child, and is passed as a single
        // prefixed name string.
        writer.writeAttributeString("r:id", relationshipId);

        if (extLst != null) {
            extLst.writeXml("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Throws BaseException when extLst is already set, so the creator delegate can add it only
     * once.
     */
    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList();
        return extLst;
    }

    /**
     * The cast throws ClassCastException for any ExtensionListBase that is not an ExtensionList;
     * null clears the child.
     */
    private void setExtLst(ExtensionListBase value) {
        extLst = (ExtensionList)value;
    }

    public final String getRelationshipId() {
        return relationshipId;
    }

    /**
     * Sets the value that writeXml emits as r:id.
     */
    public final void setRelationshipId(String value) {
        this.relationshipId = value;
    }

    public final ExtensionListBase getExtLst() {
        return extLst;
    }


    public static abstract class NotesMasterIdListEntryBase extends
        Delegate {
    }

    public static abstract class NotesMasterIdListEntryFactory extends
        Delegate {
        public abstract NotesMasterIdListEntry
        createNotesMasterIdListEntry();
    }
}

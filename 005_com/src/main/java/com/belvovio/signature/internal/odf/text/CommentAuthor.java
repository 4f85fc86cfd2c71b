/*
 * Models one comment author and converts it to and from XML: numeric id, name, initials, lastIdx
 * and clrIdx, plus an optional extension list. readAttributes takes the five values from
 * attributes, and readXml then looks only for an extLst child, skipping every other one. writeXml
 * writes all five attributes on every call, followed by the extension list if one is set. The
 * creator delegate allows a single extension list, while the setter from getExtLstSetter replaces
 * it; both act on the same extLst field.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;

public class CommentAuthor extends ElementBase {

    private long authorId;
    private String name;
    private String initials;
    private long lastIdx;
    private long clrIdx;
    /**
     * Null until parsed, created or set; writeXml omits extLst while it is null.
     */
    private ExtensionList extLst;
    private BaseExtensionList.Creator extLstFactory;
    private BaseExtensionList.Setter extLstSetter;
    /**
     * Index 0 is the only child element handled. Indices 1 to 5 are the attribute names matched in
     * readAttributes.
     */
    private static final NameTable elementNames;
    /**
     * Nothing to set: the numbers start at 0, and the strings and the extension list start as
     * null.
     */
    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates()
    {
        extLstFactory = new BaseExtensionList.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData.AddExtLstInternal()";
            }

            @Override
            public BaseExtensionList create() {
                return createExtLst();
            }
        };
        extLstSetter = new BaseExtensionList.Setter() {

            @Override
            public void apply(BaseExtensionList value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentAuthorElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // All five attributes are written on every call, whether or not they were ever read or
        // set.
        writer.writeAttributeString("id", XmlConvert.toString(authorId));
        writer.writeAttributeString("name", name);
        writer.writeAttributeString("initials", initials);
        writer.writeAttributeString("lastIdx", XmlConvert.toString(lastIdx));
        writer.writeAttributeString("clrIdx", XmlConvert.toString(clrIdx));
        if (extLst != null)
            extLst.writeXml("p", writer, "extLst");
            writer.writeEndElement();
    }

    public final BaseExtensionList.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Refuses a second extension list, whether the first came from XML or from an earlier call.
     */
    private BaseExtensionList createExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
            extLst = new ExtensionList();
        return extLst;
    }

    private void setExtLst(BaseExtensionList value) {
        // Only an ExtensionList is accepted; another subtype fails this cast with a
        // ClassCastException.
        extLst = (ExtensionList)value;
    }

    public final long getAuthorId() {
        return authorId;
    }

    public final void setAuthorId(long value) {
        authorId = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getInitials() {
        return initials;
    }

    public final void setInitials(String value) {
        initials = value;
    }

    public final void setLastIdx(long value) {
        lastIdx = value;
    }

    public final long getClrIdx()
    {
        return clrIdx;
    }

    public final void setClrIdx(long value)
    {
        clrIdx = value;
    }

    public final BaseExtensionList getExtLst()
    {
        return extLst;
    }

    public static abstract class CommentAuthorVisitor extends Delegate {
    }

    public static abstract class CommentAuthorFactory extends Delegate {
        public abstract CommentAuthor create();
    }    static
    {
        elementNames = new NameTable("extLst", "id", "name", "initials", "lastIdx", "clrIdx");
    }

    @Override
    protected void readXml(XmlReader reader) {
        // The reader must sit on this author's start tag; its local name is the end tag the loop
        // stops at.
        String currItemName = reader.getLocalName();
        readAttributes(reader);
        // Attributes are already taken, so a self-closing author is complete here.
        if (reader.isEmptyElement())
            return;
        boolean shouldRead = false;
        // node type 15 is an end tag; stop at the end tag of this element
        while (((shouldRead != false && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), currItemName))) {
            shouldRead = false;
            // node type 1 is a start tag
            if (reader.getNodeType() == 1)
            {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        extLst = new ExtensionList(reader);
                        break;
                    default:
                        // Every child other than extLst is skipped. shouldRead keeps the loop from
                        // reading past the node that skip() lands on.
                        reader.skip();
                        shouldRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        boolean isHandled = false;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no author data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            isHandled = false;
            // Matches on the name as written first, and falls back to the resolved qualified name
            // below only when nothing matched here.
            switch (elementNames.indexOf(reader.getName())) {
                case 1:
                    // The mask keeps the low 32 bits as an unsigned value. If the parse yields the
                    // int -1 for "4294967295", the stored long is 4294967295 rather than -1; the
                    // same applies to lastIdx and clrIdx.
                    authorId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    isHandled = true;
                    break;
                case 2:
                    name = reader.getValue();
                    isHandled = true;
                    break;
                case 3:
                    initials = reader.getValue();
                    isHandled = true;
                    break;
                case 4:
                    lastIdx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    isHandled = true;
                    break;
                case 5:
                    clrIdx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    isHandled = true;
                    break;
            }
            if (!isHandled)
                switch (elementNames.indexOf(resolveQualifiedName(reader))) {
                    case 1:
                        authorId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 2:
                        name = reader.getValue();
                        break;
                    case 3:
                        initials = reader.getValue();
                        break;
                    case 4:
                        lastIdx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 5:
                        clrIdx = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
        }
        // Moves the reader from the last attribute back to the element node, so readXml's
        // isEmptyElement check looks at the element itself.
        reader.moveToElement();
    }

    /**
     * Builds the author from a reader positioned on its start tag.
     */
    public CommentAuthor(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty author through the reset path.
     */
    public CommentAuthor() {
        resetState();
    }
}

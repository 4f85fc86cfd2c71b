/*
 * Models one comment and converts it to and from XML: author id, timestamp, index, position, text
 * and an optional extension list. readAttributes fills the id, date and index from attributes, and
 * readXml then parses the pos, text and extLst children. writeXml emits the same values in that
 * order with prefix "p". The extension list can also be created through the creator delegate,
 * which allows only one, or replaced through the setter returned by getExtLstSetter. elementNames
 * serves both the children (indices 0 to 2) and the attributes (3 to 5).
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.DateTime;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;

public class Comment extends ElementBase {

    private long authorId;
    /**
     * Created once with the object. Afterwards it is only overwritten in place through copyTo and
     * never reassigned.
     */
    private DateTime date = new DateTime();
    private long index;
    private BaseStyle position;
    private String text;
    private ExtensionList2 extLst;
    private BaseExtensionList.Creator extLstFactory;
    private BaseExtensionList.Setter extLstSetter;
    /**
     * Sentinel meaning "no date": writeXml leaves out dt while date equals it.
     */
    public static final DateTime defaultDate = DateTime.MIN_VALUE.copy();
    private static final NameTable elementNames;
    @Override
    protected void initDefaults()
    {
        // Resets date to the no-date sentinel, so a fresh comment writes no dt attribute.
        defaultDate.copyTo(date);
    }

    @Override
    protected void initDelegates()
    {
        extLstFactory = new BaseExtensionList.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData.AddExtLstInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommentElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void initRequiredElements() {
        // writeXml always writes pos, so a position object exists from the start rather than being
        // null.
        position = new BaseStyle();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("authorId", XmlConvert.toString(authorId));
        if (DateTime.notEquals(date, defaultDate))
            writer.writeAttributeString("dt", XmlConvert.toString(date.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeAttributeString("idx", XmlConvert.toString(index));
        position.writeXml("p", writer, "pos");
        writeText("p", writer, "text", text, false);
        if (extLst != null)
            extLst.writeXml("p", writer, "extLst");
            writer.writeEndElement();
    }

    public final BaseExtensionList.Setter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Fails when an extension list already exists, whether it was parsed from XML or created
     * earlier, so a comment never holds two.
     */
    private BaseExtensionList createExtLst() {
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");
            extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(BaseExtensionList value) {
        // Only an ExtensionList2 is accepted; any other BaseExtensionList subtype fails this cast
        // with a ClassCastException.
        extLst = (ExtensionList2)value;
    }

    public final long getAuthorId() {
        return authorId;
    }

    public final void setAuthorId(long value) {
        authorId = value;
    }

    /**
     * Returns the held object itself, so changes made through it change this comment.
     */
    public final DateTime getDate()  {
        return date;
    }

    public final void setDate(DateTime value) {
        // Writes value into the held date object through copyTo instead of keeping a reference to
        // value.
        value.copyTo(date);
    }

    public final long getIndex()  {
        return index;
    }

    public final void setIndex(long value) {
        index = value;
    }

    public final BaseStyle getPosition() {
        return position;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    public final BaseExtensionList getExtLst() {
        return extLst;
    }

    public static abstract class CommentVisitor extends Delegate {
    }

    public static abstract class CommentFactory extends Delegate {
        public abstract Comment create();
    }    static
    {
        elementNames = new NameTable("pos", "text", "extLst", "authorId", "dt", "idx");
    }

    @Override
    protected void readXml(XmlReader reader) {
        // The reader must sit on this comment's start tag; its local name is the end tag the loop
        // stops at.
        String currItemName = reader.getLocalName();
        readAttributes(reader);
        // Attributes are read first because a self-closing comment still carries them.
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
                        position = new BaseStyle(reader);
                        break;
                    case 1:
                        // The first readString gives the start of the content. Unless the element
                        // was self-closing, the loop then keeps reading and appending until the
                        // reader reaches an end tag.
                        text = reader.readString();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15) {
                            reader.read();
                            text = StringUtils.concat(text, reader.readString());
                        }
                        break;
                    case 2:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        // Unknown children are skipped, and so are children named like the
                        // attributes at indices 3 to 5. shouldRead then stops the loop from
                        // reading past the node that skip() moved to.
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
            // Namespace declarations carry no comment data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            isHandled = false;
            // Matches on the name as written first. Only if nothing matched is the name resolved
            // through resolveQualifiedName and matched again, so both forms are accepted.
            switch (elementNames.indexOf(reader.getName())) {
                case 3:
                    // The mask keeps the low 32 bits as an unsigned value. If the parse yields the
                    // int -1 for "4294967295", the stored long is 4294967295, not -1.
                    authorId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    isHandled = true;
                    break;
                case 4:
                    DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(date);
                    isHandled = true;
                    break;
                case 5:
                    index = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    isHandled = true;
                    break;
            }
            if (!isHandled)  {
                switch (elementNames.indexOf(resolveQualifiedName(reader))) {
                    case 3:
                        authorId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 4:
                        DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(date);
                        break;
                    case 5:
                        index = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which readXml needs
        // for its isEmptyElement check.
        reader.moveToElement();
    }

    /**
     * Builds the comment from a reader positioned on its start tag.
     */
    public Comment(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty comment through the reset path, which supplies the default date and a
     * position.
     */
    public Comment() {
        resetState();
    }
}

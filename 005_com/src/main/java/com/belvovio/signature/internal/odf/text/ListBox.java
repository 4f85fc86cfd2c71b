/*
 * Reads and writes a list-box option element: four form attributes (current-selected, selected,
 * label, value) plus its text content. readXml takes the attributes through readAttributes, then
 * walks the element's children, skipping every child element and joining text and whitespace nodes
 * into text. writeXml emits a start element with the given prefix and tag, writes the two flags
 * only when true, label only when set, value always, and then the joined text. A read followed by
 * a write keeps the known attributes and the text but drops child elements and unknown attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.adapter.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.adapter.shared.ms.System.Xml.XmlWriter;

public class ListBox extends ShapeElementBase
{
    private boolean currentSelected;
    private boolean selected;
    private String label;
    private String value;
    private String text;

    /**
     * Both attribute switches use this table, and case numbers 0 to 3 follow its order, so
     * inserting or reordering a name shifts every case.
     */
    private static final NameTable attributeNames = new NameTable("form:current-selected", "form:selected", "form:label", "form:value");

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getName();

        readAttributes(reader);
        // An empty element has no children and no end tag, so reading further would consume the
        // nodes that follow it.
        if (reader.isEmptyElement()) return;

        // Set after skip(), which leaves the reader on the node after the skipped element; the
        // next loop test then looks at that node instead of calling read() and passing over it,
        // unless the reader is at end of file.
        boolean moveToContent = false;
        // Node type 15 is an end element; stop at the end of the start element.
        while (((moveToContent && !reader.isEof()) || reader.read()) &&
               ((reader.getNodeType() != 15) || !StringUtils.equalsNullSafe(reader.getName(), startName)))
        {
            moveToContent = false;
            // Node type 1 is an element.
            if (reader.getNodeType() == 1)
            {
                //noinspection SwitchStatementWithTooFewBranches
                switch (attributeNames.indexOf(reader.getName()))
                {
                    // This is the switch's only branch, so every child element is skipped along
                    // with its subtree.
                    default:
                        // Unknown element; skip.
                        reader.skip();
                        moveToContent = true;
                        // continue goes straight back to the loop test, so the text check below is
                        // not run on the node skip() landed on; the next pass examines that node
                        // in full.
                        continue;
                }
            }
            // Node types 3, 13 and 14 are text and whitespace.
            if (reader.getNodeType() == 3 || reader.getNodeType() == 13 ||
                reader.getNodeType() == 14)
            {
                // Pieces are appended in document order, so text "ab", whitespace " " and text "c"
                // give "ab c".
                text = StringUtils.concat(text, reader.getValue());
            }
        }
    }

    /**
     * Walks each attribute of the current element and stores the four known ones; the two flags go
     * through XmlConvert.toBoolean and the two strings are kept as they stand.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are passed over before any lookup.
            if ("xmlns".equals(reader.getAttributePrefix())) continue;

            boolean processed = true;
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    currentSelected = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 1:
                    selected = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 2:
                    label = reader.getValue();
                    break;
                case 3:
                    value = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }
            // Runs only when the local name matched no case; an attribute that also misses here is
            // dropped.
            if (!processed)
            {
                // Retry with the resolved qualified name.
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        currentSelected = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 1:
                        selected = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 2:
                        label = reader.getValue();
                        break;
                    case 3:
                        value = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, so that readXml's
        // isEmptyElement and read() act on the element.
        reader.moveToElement();
    }

    /**
     * Declares no members; it only names a Delegate subtype for this element.
     */
    public abstract static class AddDelegate extends com.belvovio.signature.internal.core.adapter.shared.ms.System.Delegate
    {
    }

    public abstract static class SetDelegate extends com.belvovio.signature.internal.core.adapter.shared.ms.System.Delegate
    {
    }

    /**
     * Builds the element from reader through the inherited readFrom.
     */
    public ListBox(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    /**
     * Starts from resetState rather than from any XML.
     */
    public ListBox()
    {
        super();
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // Only the two flags get defaults here; label, value and text are left as they are.
        currentSelected = false;
        selected = false;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName)
    {
        writer.writeStartElement(nsPrefix, tagName, null);

        // This branch runs only when the flag is true, so the literal written is always "true" and
        // a false flag is left out.
        if (currentSelected)
            writer.writeAttributeString("form:current-selected", currentSelected ? "true" : "false");
        if (selected)
            writer.writeAttributeString("form:selected", selected ? "true" : "false");
        if (label != null)
            writer.writeAttributeString("form:label", label);
        // Unlike label, value is written on every call.
        writer.writeAttributeString("form:value", value);

        // The text goes after all attributes, since the start tag must be complete before content
        // is written.
        if (text != null)
            writer.writeString(text);

        writer.writeEndElement();
    }
}

/*
 * Holds one enum-coded integer from the val attribute of an XML element and writes it back out.
 * readXml reads attributes first, then consumes any content up to the matching end tag, skipping
 * every child. Codes are decoded and encoded through LineGroupingEnum, and writeXml omits val when
 * the value equals the default code, so a default round-trips as an absent attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.internal.parsing.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class LayoutTarget extends ElementBase
{
    private int layoutTarget;
    /**
     * Default code: the LineGroupingEnum value for the name "standard", set by initDefaults and
     * compared against by writeXml.
     */
    public static final int standardId = LineGroupingEnum.fromString("standard");
    private static final NameTable valueKey = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader)
    {
        String key;
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so the content loop must not run.
        if (reader.isEmptyElement())
            return;

        // Set after skip(), which has already advanced the reader; the condition then reuses the
        // current node rather than calling read().
        boolean readNext = false;
        // node type 1 is an element start, 15 an element end
        while( (readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)) )
        {
            readNext = false;
            if( reader.getNodeType() == 1 )
            {
                key = reader.getLocalName();
                // valueKey names only the attribute, so every child element is skipped.
                switch(valueKey.indexOf(key)) {
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        String key;
        boolean b;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            b = true;
            k: switch (valueKey.indexOf(reader.getName())) {
                case 0:
                    // The attribute text is decoded to an integer code by
                    // LineGroupingEnum.fromString.
                    layoutTarget = LineGroupingEnum.fromString(reader.getValue());
                    break;

                default:
                    b = false;
                    break k;
            }
            if (!b)
            {
                // retry with the namespace-resolved name
                key = resolveQualifiedName(reader);
                // Second try, using the name resolved through the namespace.
                switch (valueKey.indexOf(key))
                {
                    case 0:
                        layoutTarget = LineGroupingEnum.fromString(reader.getValue());
                        break;

                }
            }
        }

        // Returns the reader to the element node after the attributes have been read.
        reader.moveToElement();
    }

    public LayoutTarget(XmlReader reader)
    {
        readFrom(reader);
    }

    public LayoutTarget()
    {
        resetState();
    }


    @Override
    protected void initDefaults() {
        layoutTarget = standardId;
    }


    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void afterInit()
    {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Example: the default standardId writes no attribute; any other code is written as its
        // LineGroupingEnum name.
        if(layoutTarget != standardId) writer.writeAttributeString("val", LineGroupingEnum.toName(layoutTarget));

        writer.writeEndElement();
    }

    public final int getLayoutTarget()
    {
        return layoutTarget;
    }

    public final void setLayoutTarget(int value)
    {
        layoutTarget = value;
    }



    public static abstract class LayoutTargetFactory extends Delegate
    {
        public abstract LayoutTarget create();
    }

    public static abstract class LayoutTargetBase extends Delegate
    {
    }

}

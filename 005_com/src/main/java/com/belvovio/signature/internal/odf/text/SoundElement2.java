/*
 * Reads and writes an element carrying an r:embed reference, an optional name and a builtIn flag,
 * each exposed through a plain getter and setter. readAttributes fills the three fields and
 * readXml skips every child. writeXml emits r:embed on every call, but writes name and builtIn
 * only when they differ from the setDefaults values. The two nested abstract Delegate subclasses
 * declare no members.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class SoundElement2 extends ShapeElementBase

{
    private String embedId;
    private String name;
    private boolean builtIn;

    /**
     * The first entry includes its r prefix, so the lookup by getName matches only when the
     * document uses that same prefix; otherwise only the retry in readAttributes can match it.
     */
    private static final NameTable attributeNames = new NameTable("r:embed", "name", "builtIn");

    @Override protected void readXml(XmlReader reader)

    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Node type 1 starts an element, 15 ends one; unknown children are skipped
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1)

            {
                // Every child goes to default because no child element is recognised, and the skip
                // flag keeps the loop from reading past the following node.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())

        {
            // Namespace declarations such as xmlns:r are skipped so they never reach the name
            // table.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean known = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    embedId = reader.getValue();
                    break;
                case 1:
                    name = reader.getValue();
                    break;
                case 2:
                    builtIn = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    known = false;
                    break;
            }
            if (!known)

            {
                // Retry with the prefix-qualified attribute name
                String attributeName = resolveQualifiedName(reader);
                switch (attributeNames.indexOf(attributeName)) {
                    case 0:
                        embedId = reader.getValue();
                        break;
                    case 1:
                        name = reader.getValue();
                        break;
                    case 2:
                        builtIn = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public SoundElement2(XmlReader reader)
    {
        readFrom(reader);
    }

    public SoundElement2()
    {
        resetState();
    }

    @Override protected void setDefaults()

    {
        // embedId has no default here, so unless parsing or setEmbedId assigns it, it keeps Java's
        // initial null.
        name = "";
        builtIn = false;
    }

    @Override protected void createDelegates()

    {
    }

    @Override protected void completeInitialization()

    {
    }

    @Override public void writeXml(String prefix, XmlWriter writer, String localName)

    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("r:embed", embedId);
        if (!"".equals(name))
            writer.writeAttributeString("name", name);
        if (builtIn)
            writer.writeAttributeString("builtIn", builtIn ? "1" : "0");
        writer.writeEndElement();
    }

    public final String getEmbedId()

    {
        return embedId;
    }

    public final void setEmbedId(String value)

    {
        embedId = value;
    }

    public final String getName()

    {
        return name;
    }

    /**
     * Setters store values as given, and writeXml decides omission from them; setName with the
     * default value therefore leaves name out of the output.
     */
    public final void setName(String value)

    {
        name = value;
    }

    public final boolean isBuiltIn()

    {
        return builtIn;
    }

    public final void setBuiltIn(boolean value)

    {
        builtIn = value;
    }


    public static abstract class SoundItemBase extends Delegate

    {
    }

    public static abstract class SoundItemFactory extends Delegate

    {
    }
}

/*
 * Parses and writes an animation command element: the "type" attribute becomes a byte code through
 * ActionCodes, "cmd" becomes a string, and a "cBhvr" child becomes a CommonBehaviorData. readXml
 * first reads the attributes through readAttributes, then reads child nodes up to the matching end
 * tag and skips children it does not know. The reader constructor hands off to readFrom and the
 * no-argument one to resetState. The init overrides give type the unset value -1 and behavior a
 * fresh instance. writeXml writes each attribute only when it is set and always writes the
 * behavior child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.chart.layout.StringIndex;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class AnimateCommand extends ElementBase
{
    /**
     * The value -1 means unset; writeXml leaves out the type attribute for it.
     */
    private byte type;
    private String command;
    private CommonBehaviorData behavior;

    /**
     * Lookups use positions: 0 matches the cBhvr child element, and 1 and 2 match the type and cmd
     * attributes, so the case numbers in readXml and readAttributes depend on this order.
     */
    private static final StringIndex ATTRIBUTE_NAMES = new StringIndex("cBhvr", "type", "cmd");


    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag, so reading on would consume nodes that
        // belong to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set after a skip so the loop condition tests the current node instead of calling read()
        // again; the isEof check ends the loop if the skip reached the end of input.
        boolean unknown = false;
        // Node type 15 is an end element, 1 a start element; after a skip the reader already stands on the next node.
        while (((unknown && !reader.isEof()) || reader.read()) &&
               (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            unknown = false;
            if (reader.getNodeType() == 1)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // A repeated cBhvr child replaces the one read earlier, so the last one
                        // wins.
                        behavior = new CommonBehaviorData(reader);
                        break;
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean recognized = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 1:
                    type = ActionCodes.parseAction(reader.getValue());
                    break;
                case 2:
                    command = reader.getValue();
                    break;
                default:
                    recognized = false;
                    break;
            }
            // If the raw name is not in the table, the lookup is tried again with the name from
            // resolveQualifiedName; an attribute that neither name matches is ignored.
            if (!recognized)
            {
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
                {
                    case 1:
                        type = ActionCodes.parseAction(reader.getValue());
                        break;
                    case 2:
                        command = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

        // Moves the reader back from the attribute nodes to the element, so readXml's
        // isEmptyElement check and child loop see the element itself.
        reader.moveToElement();
    }

    public AnimateCommand(XmlReader reader)
    {
        readFrom(reader);
    }

    public AnimateCommand()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
        type = -1;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initElements()
    {
        behavior = new CommonBehaviorData();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (type != -1)
        {
            writer.writeAttributeString("type", ActionCodes.formatAction(type));
        }
        if (command != null)
        {
            writer.writeAttributeString("cmd", command);
        }
        // behavior is written with no null check, so it must be set before writeXml runs.
        behavior.writeXml("p", writer, "cBhvr");
        writer.writeEndElement();
    }

    public final byte getType()
    {
        return type;
    }

    public final void setType(byte value)
    {
        type = value;
    }


    public final String getCommand()
    {
        return command;
    }

    public final void setCommand(String value)
    {
        command = value;
    }


    public final CommonBehaviorData getBehavior()
    {
        return behavior;
    }

}

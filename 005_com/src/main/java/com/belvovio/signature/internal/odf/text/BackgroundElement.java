/*
 * Models a background element that holds one of two alternative children, a properties block
 * ("bgPr") or a reference ("bgRef"), plus a black-and-white mode byte. An instance is built in one
 * of two ways. From an XmlReader it reads its attributes, then walks the child elements until the
 * matching end tag. Built empty, it takes its child later through the creator delegate returned by
 * getBgAdder. writeXml writes the mode only when it differs from WHITE, then writes whichever
 * child is present. The positions of names in NAMES are the case numbers that reading, adding and
 * writing all switch on.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.ex.InvalidOperationException;
import com.belvovio.signature.internal.core.api.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * Background: either background properties or a background reference, plus the black-and-white mode.
 */
public class BackgroundElement extends ShapeElementBase
{
    /**
     * Byte code produced by ColorTypeMapper. initAttributes sets it to WHITE, and writeXml leaves
     * the attribute out at that value, so a default mode round-trips without any attribute.
     */
    private byte bwMode;
    /**
     * The name is "bgPr" or "bgRef" and decides which cast writeXml applies to the value; null
     * means no child was read or added.
     */
    private NamedChoice background;
    private NamedChoice.CreatorDelegate bgAdder;

    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is captured before readAttributes moves among the attributes. The loop below
        // stops only on an end element with this same name, so end tags of nested children do not
        // end it.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so reading on would consume the parent's following
        // nodes.
        if (reader.isEmptyElement())
        {
            return;
        }

        // Node type 15 is an end element, 1 is an element; after skip() the reader already stands on the next node.
        boolean skipped = false;
        // After skip() the reader already stands on the next node, so read() is not called again
        // then; the isEof check stops the loop if skip ran to the end of input.
        while (((skipped && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            
            // Strips any prefix before the lookup. For "p:bgRef", indexOf(':') is 1, so
            // substring(2) gives "bgRef", which is case 1. For a name without a colon, indexOf
            // gives -1, and adding 1 keeps the whole name.
            switch (NAMES.indexOf(reader.getName().substring(reader.getName().indexOf(':') + 1)))
            {
                case 0:
                    {
                        // A later bgPr or bgRef child replaces an earlier one, so the last one
                        // read is kept; only addBackground refuses a second child.
                        background = new NamedChoice("bgPr", new BackgroundProperties(reader));
                        break;
                    }
                case 1:
                    {
                        background = new NamedChoice("bgRef", new ColorChoice(reader));
                        break;
                    }
                default:
                    {
                        // Unrecognised children are skipped with their whole subtree. "bwMode"
                        // also lands here, because it is listed in NAMES only as an attribute.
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
        	// Only an attribute named exactly "xmlns" is passed over; prefixed declarations still
        	// go through the lookups and are kept only if they match.
        	if ("xmlns".equals(reader.getAttributeName())) continue;
            boolean handled = true;
            switch (NAMES.indexOf(reader.getAttributeLocalName()))
            {
                case 2:
                    {
                        bwMode = ColorTypeMapper.parseValue(reader.getAttributeValue());
                        break;
                    }
                default:
                    {
                        handled = false;
                        break;
                    }
            }

            if (handled)
                continue;
            // Second attempt: if the local name did not match, the name form from the inherited
            // resolveQualifiedName is tried against the same table.
            switch (NAMES.indexOf(resolveQualifiedName(reader)))
            {
                case 2:
                    {
                        bwMode = ColorTypeMapper.parseValue(reader.getAttributeValue());
                        break;
                    }
            }
        }

        // Moves back from the last attribute to the element, so isEmptyElement and getName in
        // readXml refer to the element itself.
        reader.moveToElement();
    }

    public BackgroundElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public BackgroundElement()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
        bwMode = BackgroundElement.WHITE;
    }

    @Override
    protected void initDelegates()
    {
        // createPosition forwards to addBackground, so an outside builder can create the child
        // through this object; getDelegateId only returns a fixed identifier string.
        bgAdder = new NamedChoice.CreatorDelegate() 
            { 
                @Override
                public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundElementData.AddBackgroundInternal(System.String)"; }
                
                @Override
                public NamedChoice createPosition(String elementName) 
                {
                	return addBackground(elementName);
                }
            };
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
    	writer.writeStartElement(prefix, localName, null);
        if (bwMode != WHITE)
            writer.writeAttributeString("bwMode", ColorTypeMapper.formatValue(bwMode));

        if (background != null)
        {
            // "bgPr" maps to 0 and is written as BackgroundProperties; "bgRef" maps to 1 and is
            // written as ColorChoice. The casts match what readXml and addBackground store under
            // those names, and the child always gets the "p" prefix.
            switch (NAMES.indexOf(background.getName()))
            {
                case 0:
                    {
                        ((BackgroundProperties) background.getValue()).writeXml("p", writer, background.getName());
                        break;
                    }
                case 1:
                    {
                        ((ColorChoice) background.getValue()).writeXml("p", writer, background.getName());
                        break;
                    }
            }
        }
        writer.writeEndElement();
    }

    public final NamedChoice.CreatorDelegate getBgAdder()
    {
        return bgAdder;
    }

    /**
     * Accepts only the exact names "bgPr" and "bgRef", with no prefix stripping, and throws if a
     * child is already set. For example, a second call with "bgRef" throws even when the first
     * call used "bgPr".
     */
    private NamedChoice addBackground(String elementName)
    {
        if (background != null)
            throw new InvalidOperationException("Background already is initialized.");
        
        switch (NAMES.indexOf(elementName))
        {
            case 0:
                {
                    background = new NamedChoice("bgPr", new BackgroundProperties());
                    break;
                }
            case 1:
                {
                    background = new NamedChoice("bgRef", new ColorChoice());
                    break;
                }
            default:
                throw new InvalidOperationException(StringUtils.concatAll("Wrong element: ", elementName));
        }

        return background;
    }

    public final byte getBwMode()
    {
        return bwMode;
    }

    public final void setBwMode(byte value)
    {
        bwMode = value;
    }

    public final NamedChoice getBackground()
    {
        return background;
    }

    /**
     * The order fixes the case numbers: bgPr 0, bgRef 1, bwMode 2. Reordering these names changes
     * every switch in this class.
     */
    private static final NameTable NAMES = new NameTable("bgPr", "bgRef", "bwMode");

    /**
     * Default black-and-white mode.
     */
    public static final byte WHITE = ColorTypeMapper.parseValue("white");

    public abstract static class BgAdderBase extends Delegate
    {
        public abstract BackgroundElement createBackground();
    }

    public abstract static class BgSetterBase extends Delegate
    {
    }
}

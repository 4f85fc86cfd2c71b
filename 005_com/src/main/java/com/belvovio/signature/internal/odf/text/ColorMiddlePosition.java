/*
 * Holds one gradient middle position, which is either a number or a percent value, chosen by the
 * name of its single child element. readXml fills the position by matching child names against
 * CHOICES. createPosition fills it in code and is reached through positionDelegate. writeXml emits
 * whichever choice is held. Reading, creation and writing all rely on the same CHOICES index
 * order, with number at 0 and percent at 1, so reordering the table changes all three at once.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Middle color position that can be specified as number or percents
/// </summary>
public class ColorMiddlePosition extends ElementBase
{
    /// <summary>
    /// Position value that corresponds to color
    /// </summary>
    private NamedChoice position;
    /**
     * Built in initDelegates; forwards createPosition requests to this instance's private
     * createPosition, so the created value lands in this object's position field.
     */
    private NamedChoice.CreatorDelegate positionDelegate;
    /**
     * Any name other than these two falls to the default branches: skipped when reading, rejected
     * by createPosition.
     */
    private final static NameTable CHOICES = new NameTable(new String[] { "number",
                "percent" });
    
    /**
     * Reads nothing, so any attributes on this element are ignored and the reader stays on the
     * element itself.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    
    /// <summary>
    /// Read XML data
    /// </summary>
    @Override
    protected void readXml(XmlReader reader)
    {
        // The name is taken before the reader moves, so the loop below can recognise this
        // element's own closing tag and stop there.
        String elementName = reader.getName();
        readAttributes(reader);

        // An empty element has no closing tag, so looping would consume nodes that belong to the
        // parent.
        if (reader.isEmptyElement())
        {
            return;
        }
        // skipRead records that reader.skip() already advanced past a subtree. The next pass then
        // checks only for end of file instead of calling read(), which would step over one more
        // node.
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
               && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getName(), elementName)))
        {
            skipRead = false;
            if (reader.getNodeType() == 1)
                switch (CHOICES.indexOf(reader.getName()))
                {
                    case 0:
                        // For a child named number, indexOf gives 0 and a NumericValue is read
                        // from that child. If both number and percent appear, the later one
                        // replaces the earlier.
                        position = new NamedChoice("number", new NumericValue(reader));
                        break;
                    case 1:
                        position = new NamedChoice("percent", new DoubleValue(reader));
                        break;
                    default:
                        // Unknown children are skipped whole, with all their content.
                        reader.skip();
                        skipRead = true;
                        break;
                }
        }
    }
    
    /// <summary>
    /// Initializes a new instance of the ColorMiddlePosition class.
    /// </summary>
    /// <param name="reader">The reader.</param>
    public ColorMiddlePosition(XmlReader reader)
    {
        // Builds the object from the element the reader is currently on.
        readFrom(reader);
    }
    
    /// <summary>
    /// Initializes a new instance of the ColorMiddlePosition class.
    /// </summary>
    public ColorMiddlePosition()
    {
        // No XML source here; resetState gives the blank state instead.
        resetState();
    }
    
    /// <summary>
    /// Resets the state.
    /// </summary>
    @Override
    protected void initDefaults()
    {
    }
    
    /// <summary>
    /// Creates the delegates.
    /// </summary>
    @Override
    protected void initDelegates()
    {
        // The anonymous class captures this instance through ColorMiddlePosition.this, so calling
        // it on the delegate changes this object.
        positionDelegate = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                // The identifier is a constant string and is returned as is.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorMiddlePositionElementData.AddPositionInternal(System.String)";
            }
            
            @Override
            public NamedChoice createPosition(String namedChoice)
            {
                return ColorMiddlePosition.this.createPosition(namedChoice);
            }
        };
    }
    
    @Override
    protected void finishInit()
    {
    }
    
    /// <summary>
    /// Write XML data
    /// </summary>
    @Override
    public void writeXml(String prefix, XmlWriter writer, String nodeName)
    {
        // Children always get the cx prefix, whatever prefix this element gets. With no position
        // set, the element is written empty.
        writer.writeStartElement(prefix, nodeName, null);
        if (position != null)
            switch (CHOICES.indexOf(position.getName()))
            {
                // The cast must match the choice: when set by readXml or createPosition, number
                // holds a NumericValue and percent a DoubleValue. The choice name also becomes the
                // child element name.
                case 0:
                    ((NumericValue) position.getValue()).writeXml("cx", writer, position.getName());
                    break;
                case 1:
                    ((DoubleValue) position.getValue()).writeXml("cx", writer, position.getName());
                    break;
            }
        writer.writeEndElement();
    }
    
    ///<summary>
    /// Delegate that sets the middle position
    ///</summary>
    public static abstract class SetDelegate extends Delegate
    {
 
    }
    
    private NamedChoice createPosition(String positionType)
    {
        // Only one position may ever be created; a second call throws, even for the same kind.
        if (position != null)
            throw new BaseException("Position already is initialized.");
        switch (CHOICES.indexOf(positionType))
        {
            case 0:
                position = new NamedChoice("number", new NumericValue());
                break;
            case 1:
                position = new NamedChoice("percent", new DoubleValue());
                break;
            default:
                // Any other name is rejected, e.g. ratio gives the message "Wrong element: ratio".
                throw new BaseException(StringExtensions.concat("Wrong element: ", positionType));
        }
        // Returns the new choice with a default value wrapper, which is also stored in position,
        // so the caller fills the same object this element will write.
        return position;
    }
    
    ///<summary>
    /// Delegate that adds the middle position
    ///</summary>
    public static abstract class AddDelegate extends Delegate
    {
 
    }
}

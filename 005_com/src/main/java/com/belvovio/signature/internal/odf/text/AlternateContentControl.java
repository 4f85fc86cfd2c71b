/*
 * Holds up to two alternative forms of one control element, a choice and a fallback, each a
 * ControlElement2. readXml puts an incoming element into one of the two slots according to its
 * prefix. writeXml either wraps both slots in a markup-compatibility AlternateContent element or,
 * when there is no choice, writes the fallback alone. The adder objects built in initDelegates
 * create slot contents through addChoice and addFallback, which allow one element per slot.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IgnorableNamespaces;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AlternateContentControl extends ShapeElementBase
{
    /**
     * The element goes to the choice slot only when two tests pass: the namespace URI that
     * writeXml binds to v must be listed in the shared IgnorableNamespaces table, and the current
     * element's prefix must be v. If either test fails, the element becomes the fallback. Each
     * call replaces whatever that slot held before.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        if (IgnorableNamespaces.namespaceTable.contains("urn:schemas-microsoft-com:vml") && "v".equals(reader.getPrefix()))
            this.choice = new ControlElement2(reader);
        else
            this.fallback = new ControlElement2(reader);
    }
    /**
     * Fills the object directly from the reader through readFrom. The no-argument constructor
     * resets to defaults instead.
     */
    AlternateContentControl(XmlReader reader)
    {
        readFrom(reader);
    }
    AlternateContentControl()
    {
        resetState();
    }
    @Override
    protected void initDefaults()
    {
    }
    @Override
    protected void initDelegates()
    {
        // Each adder's newControlElement calls the private add method of the enclosing instance,
        // so elements created this way land in this object's slots.
        this.fallbackAdder =
            new ControlElement2.ControlElementFactory()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.AddFallbackInternal()";
                }
                @Override
                public ControlElement2 newControlElement()
                {
                    return AlternateContentControl.this.addFallback();
                }
            };
        this.fallbackSetter = new ControlElement2.ControlElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData)";
            }
        };
        this.choiceAdder =
            new ControlElement2.ControlElementFactory()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.AddChoice_vInternal()";
                }
                @Override
                public ControlElement2 newControlElement()
                {
                    return AlternateContentControl.this.addChoice();
                }
            };
        this.choiceSetter = new ControlElement2.ControlElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.SetChoice_vInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData)";
            }
        };
    }
    @Override
    protected void completeInit()
    {
    }
    /**
     * The localName argument is never used, and children are always written as control. With a
     * choice, the output is AlternateContent holding a Choice that declares the v namespace and
     * requires it, written with prefix p. A Fallback written with the caller's prefix follows when
     * one exists. Without a choice, only the fallback is written, with no wrapper. With neither,
     * nothing is written.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        if (this.choice != null)
        {
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            if (this.choice != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                writer.writeAttributeString("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
                writer.writeAttributeString("Requires", "v");
                this.choice.writeXml("p", writer, "control");
                writer.writeEndElement();
            }
            if (this.fallback != null)
            {
                writer.writeStartElement("mc", "Fallback", null);
                this.fallback.writeXml(prefix, writer, "control");
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }
        else if (this.fallback != null)
            this.fallback.writeXml(prefix, writer, "control");
    }
    public ControlElement2.ControlElementFactory fallbackAdder;
    public ControlElement2.ControlElementSetter fallbackSetter;
    public ControlElement2.ControlElementFactory choiceAdder;
    public ControlElement2.ControlElementSetter choiceSetter;
    private ControlElement2 fallback;
    private ControlElement2 choice;

    /**
     * Throws BaseException if a fallback already exists, so a second add cannot replace the first.
     * On success the new empty element is stored and returned; addChoice follows the same rule for
     * its slot.
     */
    private ControlElement2 addFallback()
    {
        if (this.fallback != null)
            throw new BaseException("Only one <control> element can be added.");

        this.fallback = new ControlElement2();
        return this.fallback;
    }

    private ControlElement2 addChoice()
    {
        if (this.choice != null)
            throw new BaseException("Only one <control> element can be added.");

        this.choice = new ControlElement2();
        return this.choice;
    }

    public final ControlElement2 getFallback()
    {
        return this.fallback;
    }

    public final ControlElement2 getChoice()
    {
        return this.choice;
    }

    public static abstract class ControlBase extends Delegate
    {
    }
    /**
     * A Delegate whose createControl supplies an AlternateContentControl instance.
     */
    public static abstract class ControlFactory extends Delegate
    {
        public abstract AlternateContentControl createControl();
    }
}

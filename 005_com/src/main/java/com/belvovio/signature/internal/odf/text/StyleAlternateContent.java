/*
 * Holds a style element that can come in two variants: a "c14"-prefixed choice parsed into
 * ChartValue and a fallback parsed into ShapePathCommand. Each readXml call handles the reader's
 * current element and fills just one of the two fields, so repeated calls can fill both. When a
 * choice exists, writeXml wraps both in mc:AlternateContent with mc:Choice and mc:Fallback;
 * otherwise it writes the fallback on its own. The public handler fields are delegates built in
 * initHandlers.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Delegate;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.office.slides.pptx.propertystorage.NamespaceRegistry;

public class StyleAlternateContent extends ElementBase
{
    /**
     * Public delegates assigned in initHandlers. The add handlers create the single fallback or
     * the single choice.
     */
    public ShapePathCommand.Factory addFallbackHandler;
    public ShapePathCommand.Base setFallbackHandler;
    public ChartValue.ChartValueFactory addChoiceHandler;
    public ChartValue.ChartValueBase setChoiceHandler;
    /**
     * Null until a non-c14 style element is read or addFallback is called.
     */
    private ShapePathCommand fallback;
    /**
     * Null until a c14 style is read or addChoice is called. Its presence decides whether writeXml
     * wraps the output in mc:AlternateContent.
     */
    private ChartValue choice;

    /**
     * Reads into the choice only when the c14 chart namespace is in
     * NamespaceRegistry.supportedNamespaces and the current element's prefix is "c14". Everything
     * else, including a c14 element when that namespace is not supported, is read as the fallback.
     * Each call replaces the field it fills.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        if (NamespaceRegistry.supportedNamespaces.contains("http://schemas.microsoft.com/office/drawing/2007/8/2/chart")
                && "c14".equals(reader.getPrefix()))
            // <c14:style> element
            choice = new ChartValue(reader);
        else
        // fallback style element
            fallback = new ShapePathCommand(reader);
    }

    /**
     * Package-private: only classes in this package can build an instance from a reader.
     */
    StyleAlternateContent(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Package-private default constructor that goes through the base resetState.
     */
    StyleAlternateContent()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
        // no default attributes
    }

    @Override
    protected void initHandlers()
    {
        // Forwards to addFallback, which creates the single fallback or throws if one exists.
        addFallbackHandler = new ShapePathCommand.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.AddFallbackInternal()";
            }

            @Override
            public ShapePathCommand create()
            {
                return addFallback();
            }
        };
        // Defines only getDelegateId. No other behaviour is written here.
        setFallbackHandler = new ShapePathCommand.Base()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StyleElementData)";
            }
        };
        // Forwards to addChoice, which creates the single choice or throws if one exists.
        addChoiceHandler = new ChartValue.ChartValueFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.AddChoice_c14Internal()";
            }

            @Override
            public ChartValue createValue()
            {
                return addChoice();
            }
        };
        setChoiceHandler = new ChartValue.ChartValueBase()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_cht_CT_StyleElementData.SetChoice_c14Internal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht14_CT_StyleElementData)";
            }
        };
    }

    @Override
    protected void initElements()
    {
        // nothing to initialize
    }

    /**
     * The localName argument is not used: both variants are written with the element name "style".
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        // write <mc:AlternateContent> element
        if (choice != null)
        {
            // Declares the markup-compatibility namespace on the wrapper, so the mc-prefixed
            // children below resolve against it.
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
            // write <mc:Choice> element
            if (choice != null)
            {
                writer.writeStartElement("mc", "Choice", null);
                // write attributes
                writer.writePrefixedAttributeString("xmlns", "c14", null, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
                // Requires="c14" names the prefix declared on this mc:Choice element just above.
                writer.writeAttributeString("Requires", "c14");
                // write child elements
                choice.writeXml("c14", writer, "style");

                writer.writeEndElement();
            }

            // write <mc:Fallback> element
            if (fallback != null)
            {
                // The fallback goes inside the same wrapper only when it exists. With a choice but
                // no fallback, just mc:Choice is written.
                writer.writeStartElement("mc", "Fallback", null);
                // The fallback keeps the caller's prefix, unlike the choice, which is written with
                // "c14".
                fallback.writeXml(prefix, writer, "style");

                writer.writeEndElement();
            }

            // Closes mc:AlternateContent.
            writer.writeEndElement();
        }
        else
        // write just the fallback style if alternate content not needed
        if (fallback != null)
            fallback.writeXml(prefix, writer, "style");
    }

    /**
     * Throws BaseException if a fallback already exists. Otherwise it stores a new empty
     * ShapePathCommand and returns it for the caller to fill.
     */
    private ShapePathCommand addFallback()
    {
        if (fallback != null)
            throw new BaseException("Only one <style> element can be added.");
        fallback = new ShapePathCommand();
        return fallback;
    }

    /**
     * Same rule as addFallback, for the c14 choice.
     */
    private ChartValue addChoice()
    {
        if (choice != null)
            throw new BaseException("Only one <style> element can be added.");
        choice = new ChartValue();
        return choice;
    }

    /**
     * Null when no fallback has been read or added.
     */
    public final ShapePathCommand getFallback()
    {
        return fallback;
    }

    public final ChartValue getChoice()
    {
        return choice;
    }

    /**
     * A delegate type whose newInstance produces a StyleAlternateContent. This class itself does
     * not use it.
     */
    abstract public static class ElementFactory extends Delegate
    {
        abstract public StyleAlternateContent newInstance();
    }

    abstract public static class ElementBuilder extends Delegate
    {
    }
}

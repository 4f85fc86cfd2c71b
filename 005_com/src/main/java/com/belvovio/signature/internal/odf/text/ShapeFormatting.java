/*
 * Holds the shape formatting children: optional line properties ("ln") and one effect child. The
 * effect child is either an "effectLst" EffectList or an "effectDag" EffectContainer, kept in an
 * ElementWrapper under its element name. readXml builds these children from the reader.
 * initHandlers creates delegates that let a builder add the line once, replace it, or add the
 * single effect child. writeXml writes "ln" first and then picks the effect type from the
 * wrapper's stored name. The element itself has no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Delegate;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.office.slides.pptx.parsing.NameTable;

public class ShapeFormatting extends ElementBase
{
    /**
     * Null until an "ln" child is read or added.
     */
    private LineProperties lineProperties;
    /**
     * The name stored in the wrapper decides the cast in writeXml, so the name and the value type
     * have to match: "effectLst" with EffectList, "effectDag" with EffectContainer.
     */
    private ElementWrapper effectProperties;
    /**
     * Each of these three delegates only forwards to a private method below, which gives outside
     * code controlled access to it.
     */
    private LineProperties.LinePropertiesFactory addLnHandler;
    private LineProperties.LinePropertiesVisitor setLnHandler;
    private ElementWrapper.ElementFactory addEffectHandler;

    // element name table
    private static final NameTable childNames = new NameTable( // name table for quick name lookup
                                                               "ln",//< [0]
                                                               "effectLst",//< [1]
                                                               "effectDag"//< [2]
    );

    @Override
    protected void readXml(XmlReader reader)
    {
        // read attributes
        final String startName = reader.getLocalName(); // element start tag name
        readAttributes(reader);

        // exit if empty element
        if (reader.isEmptyElement())
            return;

        // read child elements; after skipping an unknown child the reader already stands on the next node
        for (boolean unknownChild = false;
                (unknownChild && !reader.isEof() || reader.read())
                        && (reader.getNodeType() != 15 /* end element */
                                || !StringUtils.equalsNullSafe(reader.getLocalName(), startName));)
        {
            unknownChild = false;
            if (reader.getNodeType() != 1 /* element */)
            {
                // skip
            }
            else
                switch (childNames.getIndex(reader.getLocalName()))
                {
                    // A later "ln" child replaces an earlier one.
                    case 0:
                        lineProperties = new LineProperties(reader);
                        break;
                    // effectLst and effectDag fill the same field, so whichever of the two comes
                    // last in the XML is kept.
                    case 1:
                        effectProperties = new ElementWrapper("effectLst", new EffectList(reader));
                        break;
                    case 2:
                        effectProperties = new ElementWrapper("effectDag", new EffectContainer(reader));
                        break;
                    // The skipped subtree is consumed, and the flag keeps the following node from
                    // being passed over.
                    default:
                        reader.skip();
                        unknownChild = true;
                        break;
                }
        }
    }

    /**
     * Because nothing here moves the reader, readXml's isEmptyElement check still refers to the
     * element.
     */
    private void readAttributes(XmlReader reader)
    {
        // element has no attributes
    }

    public ShapeFormatting(XmlReader reader)
    {
        readFrom(reader);
    }

    public ShapeFormatting()
    {
        resetState();
    }

    @Override
    protected void initAttributes()
    {
        // no default attributes
    }

    /**
     * Builds the three delegates. Each getDelegateId returns a fixed identifier string, and each
     * factory or visitor method calls the matching private method.
     */
    @Override
    protected void initHandlers()
    {
        addLnHandler = new LineProperties.LinePropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData.AddLnInternal()";
            }

            @Override
            public LineProperties createLine()
            {
                return addLn();
            }
        };
        // Forwards to setLn, which replaces the line properties without the one-only check that
        // addLn makes.
        setLnHandler = new LineProperties.LinePropertiesVisitor()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }

            @Override
            public void visit(LineProperties lineProperties)
            {
                setLn(lineProperties);
            }
        };
        // Forwards the requested element name to addEffectProperties, which creates the empty
        // effect child.
        addEffectHandler = new ElementWrapper.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_WholeE2oFormattingElementData.AddEffectPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String effectListName)
            {
                return addEffectProperties(effectListName);
            }
        };
    }

    @Override
    protected void initElements()
    {
        // nothing to initialize
    }

    /**
     * Writes "ln" before the effect child whatever order they were read in. Both use the "a"
     * prefix and keep the name stored in the wrapper.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // no attributes to write

        // write child elements
        if (lineProperties != null)
            lineProperties.writeXml("a", writer, "ln");
        // For example, "effectLst" maps to index 1 and is written as an EffectList, and
        // "effectDag" maps to 2. Any other name writes nothing.
        if (effectProperties != null)
            switch (childNames.getIndex(effectProperties.getName()))
            {
                case 1:
                    ((EffectList) (effectProperties.getValue())).writeXml(
                            "a",
                            writer,
                            effectProperties.getName()
                    );
                    break;
                case 2:
                    ((EffectContainer) (effectProperties.getValue())).writeXml(
                            "a",
                            writer,
                            effectProperties.getName()
                    );
                    break;
            }

        writer.writeEndElement();
    }

    /**
     * Only the add-line delegate has a getter. The other two are reachable only inside this class.
     */
    public final LineProperties.LinePropertiesFactory getAddLnHandler()
    {
        return addLnHandler;
    }

    /**
     * Throws BaseException if a line already exists, whether it was parsed or added before.
     * Otherwise it stores a new empty LineProperties and returns it for the caller to fill.
     */
    private LineProperties addLn()
    {
        if (lineProperties != null)
            throw new BaseException("Only one <ln> element can be added.");
        lineProperties = new LineProperties();
        return lineProperties;
    }

    /**
     * Accepts any value, null included, which clears the line so it is not written.
     */
    private void setLn(LineProperties lineProperties)
    {
        this.lineProperties = lineProperties;
    }

    /**
     * Creates the single effect child from its element name. For example, "effectDag" gives index
     * 2 and an empty EffectContainer. A second call throws, and so does any other name, "ln"
     * included, since it maps to index 0.
     */
    private ElementWrapper addEffectProperties(String effectListName)
    {
        if (effectProperties != null)
            throw new BaseException("EffectProperties already is initialized.");

        switch (childNames.getIndex(effectListName))
        {
            case 1:
                effectProperties = new ElementWrapper("effectLst", new EffectList());
                break;
            case 2:
                effectProperties = new ElementWrapper("effectDag", new EffectContainer());
                break;
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", effectListName));
        }
        return effectProperties;
    }

    /**
     * Returns null when no "ln" child has been read or added.
     */
    public final LineProperties getLn()
    {
        return lineProperties;
    }

    /**
     * A delegate type whose newInstance produces a ShapeFormatting. This class itself does not use
     * it.
     */
    abstract public static class ElementFactory extends Delegate
    {
        abstract public ShapeFormatting newInstance();
    }

    /**
     * Adds no members beyond those of Delegate.
     */
    abstract public static class ElementBuilder extends Delegate
    {
    }
}

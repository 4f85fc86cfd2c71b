/*
 * Holds a picture shape and reads it from XML and writes it back. It has three required children
 * (non-visual properties, image fill and shape properties), an optional style, and the macro and
 * fPublished attributes. Parsing first reads the attributes and moves the reader back to the
 * element, then walks the children once, passing each known one to its type's constructor and
 * skipping the rest. One shared name table serves both children and attributes. On output, the
 * defaults of an empty macro and false published are left out, and the inherited getters expose
 * the four children under generic names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.office.slides.pptx.names.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

/**
 * Data about an image, variant of a shape.
 */
public class PictureElementData extends ShapeElementFactory
{
    /**
     * Indices 0 to 3 are child element names used by readXml, and indices 4 and 5 are attribute
     * names used by readAttributes. So a child element named macro, or an attribute named spPr,
     * matches nothing the switches act on.
     */
    private static final NameTable childNames = new NameTable("nvPicPr", "blipFill", "spPr", "style", "macro", "fPublished");

    /**
     * Reference to macro.
     */
    private String macro;

    /**
     * Picture File Saved to Be Published.
     */
    private boolean published;

    /**
     * Nonvisual picture properties wrapper.
     */
    private NonVisualPicProps nonVisualProps;

    /**
     * Binary information about image.
     */
    private BlipFillProperties blipFill;

    /**
     * Container for graphic properties.
     */
    private ShapeProperties2 shapeProps;

    /**
     * References style with its matrix to each attribute and its colors within the thematic shape.
     */
    private StyleReferences style;

    private StyleReferences.StyleReferencesFactory styleCreator;

    private StyleReferences.StyleReferencesSetter styleSetter;

    @Override
    protected void readXml(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipCurrent = false;
        // after a skipped child the reader already stands on the next node
        while (skipCurrent && !reader.isEof() || reader.read())
        {
            // node type 15 is an end element
            if (reader.getNodeType() == 15
                && StringUtils.equalsNullSafe(reader.getLocalName(), rootName))
            {
                return;
            }
            skipCurrent = false;

            // node type 1 is an element
            if (reader.getNodeType() != 1)
            {
                continue;
            }

            // Indices 4 and 5 fall to the default branch here, so macro and fPublished are only
            // honoured as attributes.
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    nonVisualProps = new NonVisualPicProps(reader);
                    break;
                case 1:
                    blipFill = new BlipFillProperties(reader);
                    break;
                case 2:
                    shapeProps = new ShapeProperties2(reader);
                    break;
                case 3:
                    style = new StyleReferences(reader);
                    break;
                default:
                    skipCurrent = true;
                    reader.skip();
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // The reader reports namespace declarations as attributes, so they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean used = true;
            // The raw attribute name is tried first. If it does not match, the name from
            // resolveQualifiedName is tried, and attributes matching neither are ignored.
            switch (childNames.indexOf(reader.getName()))
            {
                case 4:
                    macro = reader.getValue();
                    break;
                case 5:
                    published = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    used = false;
                    break;
            }

            if (!used)
            {
                switch (childNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 4:
                        macro = reader.getValue();
                        break;
                    case 5:
                        published = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, which readXml needs before it
        // checks isEmptyElement and reads children.
        reader.moveToElement();
    }

    public PictureElementData(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public PictureElementData()
    {
        this.resetState();
    }

    @Override
    protected void initDefaults()
    {
        // These defaults are the values writeXml treats as absent and does not write.
        macro = "";
        published = false;
    }

    @Override
    protected void initDelegates()
    {
        styleCreator = new StyleReferences.StyleReferencesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_PictureElementData.AddStyleInternal()";
            }

            @Override
            public StyleReferences create()
            {
                return addStyle();
            }
        };
        styleSetter = new StyleReferences.StyleReferencesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_PictureElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };
    }

    @Override
    protected void initChildren()
    {
        // The three required children are created here because writeXml writes them without a null
        // check; style stays null until it is added or read.
        nonVisualProps = new NonVisualPicProps();
        blipFill = new BlipFillProperties();
        shapeProps = new ShapeProperties2();
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String nodeName)
    {
        writer.writeStartElement(nsPrefix, nodeName, null);

        if (!"".equals(macro))
        {
            writer.writeAttributeString("macro", macro);
        }
        // This branch runs only when published is true, so fPublished is written as 1 and a false
        // value is never written.
        if (published)
        {
            writer.writeAttributeString("fPublished", published ? "1" : "0");
        }

        // Children use the fixed prefix cdr, whatever prefix the element itself was given.
        nonVisualProps.writeXml("cdr", writer, "nvPicPr");
        blipFill.writeXml("cdr", writer, "blipFill");
        shapeProps.writeXml("cdr", writer, "spPr");
        if (style != null)
        {
            style.writeXml("cdr", writer, "style");
        }

        writer.writeEndElement();
    }

    /**
     * Gets the factory that adds the {@link StyleReferences} element.
     */
    @Override
    public StyleReferences.StyleReferencesFactory getShapeSceneFactory()
    {
        return styleCreator;
    }

    /**
     * Creates the {@link StyleReferences} instance for the shape's style; only one may be added.
     */
    private StyleReferences addStyle()
    {
        if (style != null)
        {
            throw new BaseException("Only one <style> element can be added.");
        }
        style = new StyleReferences();
        return style;
    }

    /**
     * Nonvisual picture properties wrapper.
     */
    @Override
    public ShapeGeometryData getShapeProperties()
    {
        return nonVisualProps;
    }

    /**
     * Binary information about image.
     */
    @Override
    public BlipFillProperties getShapeText()
    {
        return blipFill;
    }

    /**
     * Container for graphic properties.
     */
    @Override
    public ShapeProperties2 getShapeStyleData()
    {
        return shapeProps;
    }

    /**
     * References style with its matrix to each attribute and its colors within the thematic shape.
     */
    @Override
    public StyleReferences getShapeScene()
    {
        return style;
    }
}

/*
 * Holds one embedded-font entry: a required font description plus up to four optional relationship
 * references for the regular, bold, italic and bold-italic faces. readXml fills these fields from
 * child elements by their index in fontNames. writeXml writes them back in a fixed order with the
 * font element first, leaving out any face that is null. Code that builds an entry without a
 * reader gets the faces through the factory getters, whose create methods call private methods
 * that refuse a second instance of the same face.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlWriter;

public class EmbeddedFont extends ShapeElementBase
{
    // Fields
    private FontElementData fontElement;
    /**
     * Optional face references; null means the element is absent, and it is then not written.
     */
    private RelationshipRefElement regular;
    private RelationshipRefElement bold;
    private RelationshipRefElement italic;
    private RelationshipRefElement boldItalic;

    /**
     * Each factory and appender is built in initDelegates; the factories route create() back into
     * this instance through EmbeddedFont.this.
     */
    private RelationshipRefElement.RelationshipRefElementFactory regularFactory;
    private RelationshipRefElement.RelationshipRefElementBase regularAppender;

    private RelationshipRefElement.RelationshipRefElementFactory boldFactory;
    private RelationshipRefElement.RelationshipRefElementBase boldAppender;

    private RelationshipRefElement.RelationshipRefElementFactory italicFactory;
    private RelationshipRefElement.RelationshipRefElementBase italicAppender;

    private RelationshipRefElement.RelationshipRefElementFactory boldItalicFactory;
    private RelationshipRefElement.RelationshipRefElementBase boldItalicAppender;

    /**
     * Position matters: readXml's case labels 0 to 4 match these entries, so inserting or
     * reordering a name changes which field a child element is stored in.
     */
    private static final NameTable fontNames = new NameTable(
            "font",
            "regular",
            "bold",
            "italic",
            "boldItalic");

    // Constructors
    public EmbeddedFont(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public EmbeddedFont()
    {
        super();
        resetState();
    }

    @Override
    protected void initCollections()
    {
    }

    /**
     * Builds the eight anonymous delegate objects. Each one overrides getDelegateId to return a
     * fixed identifier string, and the four factories also implement create by calling the
     * matching private create method on the enclosing instance.
     */
    @Override
    protected void initDelegates()
    {
        this.regularFactory = new RelationshipRefElement.RelationshipRefElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddRegularInternal()";
            }

            @Override
            public RelationshipRefElement create()
            {
                return EmbeddedFont.this.createRegular();
            }
        };

        this.regularAppender = new RelationshipRefElement.RelationshipRefElementBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetRegularInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
            }
        };

        this.boldFactory = new RelationshipRefElement.RelationshipRefElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldInternal()";
            }

            @Override
            public RelationshipRefElement create()
            {
                return EmbeddedFont.this.createBold();
            }
        };

        this.boldAppender = new RelationshipRefElement.RelationshipRefElementBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetBoldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
            }
        };

        this.italicFactory = new RelationshipRefElement.RelationshipRefElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddItalicInternal()";
            }

            @Override
            public RelationshipRefElement create()
            {
                return EmbeddedFont.this.createItalic();
            }
        };

        this.italicAppender = new RelationshipRefElement.RelationshipRefElementBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetItalicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
            }
        };

        this.boldItalicFactory = new RelationshipRefElement.RelationshipRefElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldItalicInternal()";
            }

            @Override
            public RelationshipRefElement create()
            {
                return EmbeddedFont.this.createBoldItalic();
            }
        };

        this.boldItalicAppender = new RelationshipRefElement.RelationshipRefElementBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetBoldItalicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
        // The font child is required: writeXml calls it without a null check, so this default
        // keeps an entry built without a reader writable, and nothing should set it to null.
        this.fontElement = new FontElementData();
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before reading on, so the loop can recognize this element's own end tag once
        // the children have been consumed.
        String closingTag = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Node type 15 is an end element, node type 1 an element.
        boolean skipped = false;
        // After a skip the reader already sits on the next node, so only EOF is tested; otherwise
        // read advances by one node.
        while (((skipped && !reader.isEOF()) || reader.read()) && !(reader.getNodeType() ==
                15 && StringUtils.equalsNullSafe(reader.getName(), closingTag)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (fontNames.indexOf(reader.getName()))
                {
                    // A repeated child of the same kind simply replaces the earlier one here,
                    // unlike the create methods, which throw on a duplicate.
                    case 0: // font
                        this.fontElement = new FontElementData(reader);
                        break;
                    case 1: // regular
                        this.regular = new RelationshipRefElement(reader);
                        break;
                    case 2: // bold
                        this.bold = new RelationshipRefElement(reader);
                        break;
                    case 3: // italic
                        this.italic = new RelationshipRefElement(reader);
                        break;
                    case 4: // boldItalic
                        this.boldItalic = new RelationshipRefElement(reader);
                        break;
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
    }

    @Override
    public void writeXml(String xmlns, XmlWriter writer, String tag)
    {
        // Children are always written as font, regular, bold, italic, boldItalic under the "p"
        // prefix, whatever order they were read in.
        writer.writeStartElement(xmlns, tag, null);

        this.fontElement.writeXml("p", writer, "font");

        // With no faces set, the entry is written with only its font child.
        if (this.regular != null)
            this.regular.writeXml("p", writer, "regular");

        if (this.bold != null)
            this.bold.writeXml("p", writer, "bold");

        if (this.italic != null)
            this.italic.writeXml("p", writer, "italic");

        if (this.boldItalic != null)
            this.boldItalic.writeXml("p", writer, "boldItalic");

        writer.writeEndElement();
    }

    /**
     * Exposes creation of the regular face; calling create on the returned factory a second time
     * throws, because regular is then already set.
     */
    public final RelationshipRefElement.RelationshipRefElementFactory getRegularFactory()
    {
        return this.regularFactory;
    }

    /**
     * Creates an empty reference, stores it as the regular face and returns that same object for
     * the caller to fill. It throws BaseException if the face already exists, whether it came from
     * parsing or from an earlier create.
     */
    private RelationshipRefElement createRegular()
    {
        if (this.regular != null)
            throw new BaseException("Only one <regular> element can be added.");

        this.regular = new RelationshipRefElement();
        return this.regular;
    }

    public final RelationshipRefElement.RelationshipRefElementFactory getBoldFactory()
    {
        return this.boldFactory;
    }

    /**
     * Same single-instance rule as createRegular, applied to the bold face.
     */
    private RelationshipRefElement createBold()
    {
        if (this.bold != null)
            throw new BaseException("Only one <bold> element can be added.");

        this.bold = new RelationshipRefElement();
        return this.bold;
    }

    public final RelationshipRefElement.RelationshipRefElementFactory getItalicFactory()
    {
        return this.italicFactory;
    }

    /**
     * Same single-instance rule, for the italic face.
     */
    private RelationshipRefElement createItalic()
    {
        if (this.italic != null)
            throw new BaseException("Only one <italic> element can be added.");

        this.italic = new RelationshipRefElement();
        return this.italic;
    }

    public final RelationshipRefElement.RelationshipRefElementFactory getBoldItalicFactory()
    {
        return this.boldItalicFactory;
    }

    /**
     * Same single-instance rule, for the bold-italic face.
     */
    private RelationshipRefElement createBoldItalic()
    {
        if (this.boldItalic != null)
            throw new BaseException("Only one <boldItalic> element can be added.");

        this.boldItalic = new RelationshipRefElement();
        return this.boldItalic;
    }

    // Properties
    public final FontElementData getFontElement()
    {
        return this.fontElement;
    }

    /**
     * Null when no regular element was read or created.
     */
    public final RelationshipRefElement getRegular()
    {
        return this.regular;
    }

    public final RelationshipRefElement getBold()
    {
        return this.bold;
    }

    public final RelationshipRefElement getItalic()
    {
        return this.italic;
    }

    public final RelationshipRefElement getBoldItalic()
    {
        return this.boldItalic;
    }

    // Abstract base classes.
    public static abstract class EmbeddedFontAppender extends Delegate
    {
    }

    /**
     * Delegate type whose create, as implemented in EmbeddedFontList, appends the new entry to the
     * owning list before returning it.
     */
    public static abstract class EmbeddedFontFactory extends Delegate
    {
        public abstract EmbeddedFont create();
    }
}

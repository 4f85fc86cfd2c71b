/*
 * Keeps an ordered list of embedded-font entries. readXml appends one EmbeddedFont per
 * embeddedFont child in document order and skips anything else. writeXml emits each entry as a
 * "p"-prefixed embeddedFont child in list order. getFontFactory lets callers add a new empty entry
 * at the end of the same list.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.engine.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.engine.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.engine.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.engine.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.office.slides.ms.System.Xml.XmlWriter;

public class EmbeddedFontList extends ShapeElementBase
{
    // Fields
    private GenericList<EmbeddedFont> fonts;

    /**
     * Returned by getFontFactory; its create adds to the same list that parsing fills and writing
     * walks.
     */
    private EmbeddedFont.EmbeddedFontFactory fontFactory;
    private EmbeddedFont.EmbeddedFontAppender fontAppender;

    /**
     * Only one name, so index 0 means embeddedFont and any other child name falls to the default
     * branch.
     */
    private static final NameTable elementNames = new NameTable(
            "embeddedFont");

    // Constructors
    public EmbeddedFontList(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public EmbeddedFontList()
    {
        super();
        resetState();
    }

    @Override
    protected void initCollections()
    {
        // Parsing, the factory and writing all share this list; this class only ever adds to it,
        // so its order is the order of reading and creation.
        this.fonts = new GenericList<EmbeddedFont>();
    }

    @Override
    protected void initDelegates()
    {
        // create calls createFont, so each call appends a new entry; unlike the per-face factories
        // in EmbeddedFont, there is no limit on how many may be added.
        this.fontFactory = new EmbeddedFont.EmbeddedFontFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData.AddEmbeddedFontInternal()";
            }

            @Override
            public EmbeddedFont create()
            {
                return EmbeddedFontList.this.createFont();
            }
        };

        this.fontAppender = new EmbeddedFont.EmbeddedFontAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListElementData.AppendEmbeddedFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData)";
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        String closingTag = reader.getName();

        readAttributes(reader);

        // A self-closing list has no entries and no end tag, so it returns with nothing added.
        if (reader.isEmptyElement())
            return;

        // Node type 15 is an end element, node type 1 an element.
        boolean skipped = false;
        while (((skipped && !reader.isEOF()) || reader.read()) && !(reader.getNodeType() ==
                15 && StringUtils.equalsNullSafe(reader.getName(), closingTag)))
        {
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (elementNames.indexOf(reader.getName()))
                {
                    case 0: // embeddedFont
                        // skipped stays false on this path, so the loop calls read after the entry
                        // has been parsed.
                        EmbeddedFont embeddedFont = new EmbeddedFont(reader);
                        this.fonts.addItem(embeddedFont);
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
        // An empty list still writes the start and end of the element, with no children.
        writer.writeStartElement(xmlns, tag, null);

        Iterator<EmbeddedFont> iter = this.fonts.getIterator();
        try
        {
            while (iter.hasNext())
            {
                EmbeddedFont fnt = iter.next();
                fnt.writeXml("p", writer, "embeddedFont");
            }
        }
        finally
        {
            // The iterator is disposed in finally only when it implements Disposable, so it is
            // released even if writing an entry throws.
            if (TypeHelper.isInstance(iter, Disposable.class))
                ((Disposable) iter).dispose();
        }

        writer.writeEndElement();
    }

    public final EmbeddedFont.EmbeddedFontFactory getFontFactory()
    {
        return this.fontFactory;
    }

    private EmbeddedFont createFont()
    {
        EmbeddedFont font = new EmbeddedFont();
        this.fonts.addItem(font);

        return font;
    }

    // Properties.
    public final EmbeddedFont[] getFonts()
    {
        // Returns the entries as an array in list order.
        return this.fonts.toArray(new EmbeddedFont[0]);
    }

    // Abstract base classes.
    public static abstract class EmbeddedFontListAppender extends Delegate
    {
    }

    /**
     * The same delegate pattern one level up: a create that produces an EmbeddedFontList.
     */
    public static abstract class EmbeddedFontListFactory extends Delegate
    {
        public abstract EmbeddedFontList create();
    }
}

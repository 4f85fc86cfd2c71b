/*
 * Models an element with an "r:id" attribute and an optional "autoUpdate" child parsed as an
 * InvertIfNegativeParser. readXml reads the attribute through readAttributes, then scans the
 * children, building autoUpdate from matching ones and skipping the rest. Two delegates built in
 * initDelegates let outside code create or replace autoUpdate: the factory refuses a second one,
 * the setter overwrites. writeXml always writes r:id and writes autoUpdate only when it is
 * present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

public class ExternalDataElementData extends ShapeElementBase
{
    /**
     * Raw attribute text from r:id; null until it is set or read.
     */
    private String id;
    /**
     * Null means no autoUpdate child is written.
     */
    private InvertIfNegativeParser autoUpdate;
    private InvertIfNegativeParser.InvertIfNegativeFactory autoUpdateFactory;
    private InvertIfNegativeParser.InvertIfNegativeSetter autoUpdateSetter;
    private static final NameTable ATTR_NAMES;

    @Override
    protected void readXml(XmlReader reader)
    {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean readNextChild = false;
        while ((readNextChild && !reader.isAtEnd()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
            {
                break;
            }
            readNextChild = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            String childName = reader.getLocalName();
            // One table serves both lookups: index 0 ("autoUpdate") for child elements and index 1
            // ("r:id") for attributes.
            switch (ExternalDataElementData.ATTR_NAMES.indexOf(childName))
            {
                case 0:
                {
                    // Each autoUpdate child replaces the previous one, so when several occur the
                    // last wins.
                    this.autoUpdate = new InvertIfNegativeParser(reader);
                    // readNextChild stays false here, so the loop calls read() before checking the
                    // next node.
                    break;
                }
                default:
                {
                    reader.skip();
                    readNextChild = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        boolean handled;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
            {
                continue;
            }
            handled = true;
            // Index 1 is the prefixed key "r:id"; when the local name does not equal it, the
            // attribute falls through to the prefixed lookup below.
            switch (ExternalDataElementData.ATTR_NAMES.indexOf(reader.getAttributeLocalName()))
            {
                case 1:
                {
                    this.id = reader.getAttributeValue();
                    break;
                }
                default:
                {
                    handled = false;
                    break;
                }
            }
            if (handled)
            {
                continue;
            }
            // Builds the prefixed name so the attribute can match "r:id"; attributes matching
            // neither lookup are ignored.
            String qualifiedAttributeName = resolveQualifiedName(reader);
            switch (ExternalDataElementData.ATTR_NAMES.indexOf(qualifiedAttributeName))
            {
                case 1:
                {
                    this.id = reader.getAttributeValue();
                    break;
                }
            }
        }
        reader.moveToElement();
    }

    public ExternalDataElementData(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public ExternalDataElementData()
    {
        this.resetState();
    }

    @Override
    protected void initFields()
    {
    }

    @Override
    protected void initDelegates()
    {
        this.autoUpdateFactory = new InvertIfNegativeParser.InvertIfNegativeFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExternalDataElementData.AddAutoUpdateInternal()";
            }

            @Override
            public InvertIfNegativeParser create()
            {
                return createAutoUpdate();
            }
        };
        this.autoUpdateSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ExternalDataElementData.SetAutoUpdateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
            }

            @Override
            public void apply(InvertIfNegativeParser value)
            {
                setAutoUpdate(value);
            }
        };
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String ns)
    {
        writer.writeStartElement(prefix, ns, null);
        // Written unconditionally, with the "r" prefix placed in the literal attribute name rather
        // than passed as a namespace argument.
        writer.writeAttributeString("r:id", this.id);
        if (this.autoUpdate != null)
        {
            this.autoUpdate.writeXml("c", writer, "autoUpdate");
        }
        writer.writeEndElement();
    }

    /**
     * Backs autoUpdateFactory: it creates and stores an empty autoUpdate, and throws BaseException
     * if one already exists, whether parsed or created.
     */
    private InvertIfNegativeParser createAutoUpdate()
    {
        if (this.autoUpdate != null)
        {
            throw new BaseException("Only one <autoUpdate> element can be added.");
        }
        return this.autoUpdate = new InvertIfNegativeParser();
    }

    /**
     * Backs autoUpdateSetter; unlike the factory it replaces any existing value and accepts null,
     * which drops the child from the output.
     */
    private void setAutoUpdate(InvertIfNegativeParser value)
    {
        this.autoUpdate = value;
    }

    public final String getId()
    {
        return this.id;
    }

    public final void setId(String id)
    {
        this.id = id;
    }

    public final InvertIfNegativeParser getAutoUpdate()
    {
        return this.autoUpdate;
    }

    static
    {
        ATTR_NAMES = new NameTable("autoUpdate", "r:id");
    }

    public abstract static class ExternalDataElementFactory extends Delegate
    {
        public abstract ExternalDataElementData create();
    }

    public abstract static class ExternalDataElementVisitor extends Delegate
    {
        public abstract void visit(ExternalDataElementData element);
    }
}

/*
 * Models an element with an optional formula child f and an optional text child v. readXml hands
 * an f child to a nested ColorDirectionElement, which parses it from the same reader, collects the
 * text of v and skips anything else. writeXml emits f and then v, each only when set. Two delegate
 * fields are built in initDelegates, and each only reports a fixed identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.serialization.support.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class TextDataElement extends ShapeElementBase
{
    /**
     * Null until an f child is read. A second f child replaces the first.
     */
    private ColorDirectionElement formula;
    private String value;
    private ColorDirectionElement.ColorDirectionTypeA addFormulaDelegate;
    private ColorDirectionElement.ColorDirectionTypeB setFormulaDelegate;
    /**
     * Reading data from reader.
     * 
     * @param baseReader
     */
    @Override
    protected void readXml(XmlReader baseReader)
    {
        String elementName = baseReader.getName();
        readStart(baseReader);
        if (baseReader.isEmptyElement())
            return;
        boolean skippedPrv = false;
        // after a skip the reader already stands on the next node
        while (skippedPrv && !baseReader.isEof() || baseReader.readNext())
        {
            skippedPrv = false;
            // 15: end element
            if (baseReader.getNodeType() == 15 && StringUtils.equalsNullSafe(baseReader.getName(), elementName))
                break;
            // 1: start element
            if (baseReader.getNodeType() != 1) // Iterate to next node
                continue;
            String qName = baseReader.getName();
            switch (NAMES.indexOf(qName))
            {
                case  0:
                    // The nested element parses from the same shared reader, so where it stops
                    // decides where this loop resumes.
                    formula = new ColorDirectionElement(baseReader);
                    break;
                case  1:
                    value = baseReader.readElementText();
                    // For an empty v element, the text read so far is kept and no further reading
                    // is done.
                    if (baseReader.isEmptyElement())
                        break;
                    // Text split across several nodes is appended until an end element is reached.
                    // A repeated v child replaces the earlier value.
                    while (baseReader.getNodeType() !=  15)
                    {
                        baseReader.readNext();
                        value = StringUtils.concat(value, baseReader.readElementText());
                    }
                    break;
                default:
                {
                    baseReader.skip();
                    skippedPrv = true;
                    break;
                }
            }
        }
    }
    private void readStart(XmlReader baseReader)
    {
    }
    public TextDataElement(XmlReader baseReader)
    {
        this.readFrom(baseReader);
    }
    public TextDataElement()
    {
        this.resetState();
    }
    /**
     * Init default value.
     */
    @Override
    protected void initDefaults()
    {
    }
    @Override
    protected void initDelegates()
    {
        // Each delegate returns a fixed identifier string from getDelegateId and has no other
        // behaviour here.
        addFormulaDelegate = new ColorDirectionElement.ColorDirectionTypeA()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextDataElementData.AddFInternal()";
            }
        };
        setFormulaDelegate = new ColorDirectionElement.ColorDirectionTypeB()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TextDataElementData.SetFInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormulaElementData)";
            }
        };
    }
    @Override
    protected void finishInit()
    {
    }
    /**
     * Write element to writer.
     * 
     * @param writer
     */
    @Override
    public void writeXml(String nsName, XmlWriter writer, String name)
    {
        writer.writeStartElement(nsName, name, null);
        // f is written before v whatever their order in the input, and both children use the cx
        // namespace argument.
        if (this.formula != null)
            this.formula.writeXml("cx", writer, "f");
        if (this.value != null)
            this.writeText("cx", writer, "v", this.value, false);
        writer.writeEndElement();
    }
    private static final NameTable NAMES = new NameTable("f", "v");
}

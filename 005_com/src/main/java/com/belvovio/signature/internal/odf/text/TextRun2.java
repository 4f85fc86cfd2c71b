/*
 * Represents a text run element holding optional character properties (rPr) and a text string (t),
 * and moves both between XML and fields. readXml parses an rPr child into a
 * TextCharacterProperties, gathers the text of a t child, and skips any other child; the element
 * has no attributes. initDelegates builds two delegate objects that let other code either create
 * the properties once through addRunProperties or replace them through setRunProperties. writeXml
 * writes rPr only when it is present, then the text, both under the "a" prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class TextRun2 extends ElementBase {
    /**
     * Holds the rPr child or the value set through a delegate; writeXml leaves rPr out while this
     * is null.
     */
    private TextCharacterProperties runProperties;
    private String text;
    private TextCharacterProperties.Creator addRPrDelegate;
    private TextCharacterProperties.Applier setRPrDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so that the loop stops at this element's own end tag rather than at a nested one.
        String sElementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean bElementFound = false;
        // bElementFound stops the node already reached by reader.skip() from being passed over by
        // another read().
        while ((bElementFound && reader.isEof() == false) || reader.read() == true) {
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), sElementName)) {
                break;
            }
            bElementFound = false;
            if (reader.getNodeType() == 1) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    // The rPr child is parsed by the reader constructor of
                    // TextCharacterProperties, and a later rPr replaces an earlier one.
                    this.runProperties = new TextCharacterProperties(reader);
                    break;
                case 1:
                    // The first text piece is kept, and the loop below appends any further pieces.
                    this.text = reader.readString();
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    // join the text pieces up to the end of the element
                    while (reader.getNodeType() != 15) {
                        reader.read();
                        this.text = StringUtils.concat(this.text, reader.readString());
                    }
                    break;
                default:
                    reader.skip();
                    bElementFound = true;
                    break;
                }
            }
        }
    }

    /**
     * Index 0 selects the rPr branch and index 1 the t branch in readXml.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("rPr", "t");


    /**
     * The run defines no attributes, so there is nothing to read here.
     */
    private void readAttributes(XmlReader reader) {
    }

    public TextRun2(XmlReader reader) {
        readFrom(reader);
    }

    public TextRun2() {
        resetState();
    }

    @Override
    protected void setDefaults() {
    }

    @Override
    protected void initDelegates() {
        // This creator attaches a new, empty TextCharacterProperties to the run through
        // addRunProperties.
        this.addRPrDelegate = new TextCharacterProperties.Creator() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RegularTextRunElementData.AddRPrInternal()";
            }

            @Override
            public TextCharacterProperties create() {
                return addRunProperties();
            }
        };
        // This applier replaces the run's properties with the value it is given, including null.
        this.setRPrDelegate = new TextCharacterProperties.Applier() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RegularTextRunElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }

            @Override
            public void apply(TextCharacterProperties value) {
                setRunProperties(value);
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String pfx, XmlWriter writer, String leaf) {
        writer.writeStartElement(pfx, leaf, null);
        if (this.runProperties != null) {
            // Properties are written before the text, as the rPr element followed by the t
            // element.
            this.runProperties.writeXml("a", writer, "rPr");
        }
        writeText("a", writer, "t", this.text, false);
        writer.writeEndElement();
    }

    

    public final TextCharacterProperties.Creator getAddRPrDelegate() {
        return addRPrDelegate;
    }

    /**
     * Throws BaseException when the run already has properties, so the creator delegate yields at
     * most one rPr; setRunProperties has no such check and simply overwrites.
     */
    private TextCharacterProperties addRunProperties() {
        if (this.runProperties != null) {
            throw new BaseException("Only one <rPr> element can be added.");
        }
        this.runProperties = new TextCharacterProperties();
        return this.runProperties;
    }

    private void setRunProperties(TextCharacterProperties value) {
        this.runProperties = value;
    }

    public final TextCharacterProperties getRunProperties() {
        return runProperties;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    
}

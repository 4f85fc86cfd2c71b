/*
 * Reads and writes a gridlines element with two optional children: spPr, held as ShapeProperties2,
 * and extLst, held as ExtensionListElementData. readXml builds each from the reader when its name
 * appears and skips anything else; writeXml writes spPr before extLst, each only if present. Apart
 * from reading, spPr can be filled through the factory handler, which calls createSpPr and refuses
 * a second object. It can also be filled through the setter handler, which calls setSpPr and
 * replaces it outright.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// Represents the &lt;gridlines&gt; element in PowerPoint charts.
/// It is an equivalent of the CT_GridlinesElementData class.
/// </summary>
public class GridlinesSerializer extends ElementBase {
    public abstract static class AddDelegate extends Delegate {

    }

    public abstract static class SetDelegate extends Delegate {

    }

    /**
     * Null until it is read or created; writeXml omits it while it is null.
     */
    private ShapeProperties2 spPr;
    private ExtensionListElementData extLst;
    private ShapeProperties2.ShapePropertiesFactory addSpPrDelegate;
    private ShapeProperties2.ShapePropertiesSetter setSpPrDelegate;
    private ExtensionListElementData.ExtensionListChildAddDelegate addExtLstDelegate;
    private ExtensionListElementData.ExtensionListChildSetDelegate setExtLstDelegate;
    /**
     * spPr maps to 0 and extLst to 1; any other child name takes the default branch.
     */
    private static final NameTable elementNames = new NameTable("spPr", "extLst");

    @Override
    protected void readXml(XmlReader xmlReader) {
        boolean isEmptyElement_1 = false;
        String endElement_1 = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Walks the child nodes up to this element's end tag; after a skip the reader already stands on the next node.
        while (((isEmptyElement_1 && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(),
                endElement_1))) {
            isEmptyElement_1 = false;
            if (xmlReader.getNodeType() == 1) {
                switch (elementNames.get(xmlReader.getName())) {
                    case 0:
                        // Reading assigns directly rather than through createSpPr, so a repeated
                        // spPr child replaces the earlier one instead of throwing.
                        spPr = new ShapeProperties2(xmlReader);
                        break;
                    case 1:
                        // As with spPr, a later extLst replaces an earlier one.
                        extLst = new ExtensionListElementData(xmlReader);
                        break;
                    default:
                        xmlReader.skipElement();
                        isEmptyElement_1 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
    }

    public GridlinesSerializer(XmlReader xmlReader)

    {
        readFrom(xmlReader);
    }

    public GridlinesSerializer()

    {
        resetState();
    }

    @Override
    protected void initFields()

    {
    }

    @Override
    protected void initDelegates()

    {
        // The factory handler's createSpPr forwards to this object's private createSpPr, so
        // callers holding only the handler still get the single-instance check.
        this.addSpPrDelegate = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.AddSpPrInternal()";
            }

            @Override
            public ShapeProperties2 createSpPr() {
                return GridlinesSerializer.this.createSpPr();
            }

        };
        // The setter handler forwards straight to setSpPr with no check, so it can replace an
        // existing spPr or clear it with null.
        this.setSpPrDelegate = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void setSpPr(ShapeProperties2 spPr) {
                GridlinesSerializer.this.setSpPr(spPr);
            }

        };
        // The two extLst handlers only report an identifier through getDelegateId; they carry no
        // create or set behaviour.
        this.addExtLstDelegate = new ExtensionListElementData.ExtensionListChildAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.AddExtLstInternal()";
            }
        };
        this.setExtLstDelegate = new ExtensionListElementData.ExtensionListChildSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void initCustom() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null /*ns*/);
        // spPr is written before extLst whatever order the input had.
        if (spPr != null) {
            spPr.writeXml("cx", writer, "spPr");
        }
        if (extLst != null) {
            extLst.writeXml("cx", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Guards the single spPr: the first call stores a fresh ShapeProperties2 and returns it, and
     * any later call throws BaseException while spPr is non-null. Example: createSpPr() followed
     * by createSpPr() throws, but a setSpPr(null) between them lets the second call succeed.
     */
    private ShapeProperties2 createSpPr() {
        if (spPr != null) {
            throw new BaseException("Only one <spPr> element can be added.");
        }
        return spPr = new ShapeProperties2();
    }

    /**
     * Unlike createSpPr there is no guard: any value, null included, replaces the current one.
     */
    private void setSpPr(ShapeProperties2 spPr) {
        this.spPr = spPr;
    }

}

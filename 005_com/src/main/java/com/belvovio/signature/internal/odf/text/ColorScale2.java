/*
 * Reads and writes an element whose content is a run of cfvo and color child elements, kept in two
 * separate lists. readXml, reached through the reading constructor, builds a CfvoElement or a
 * Color2 from the reader for each matching child and appends it, and skips any other child. The
 * element has no attributes of its own. writeXml emits all cfvo children and then all color
 * children under the fixed prefix ssml, so the relative order of the two kinds is not kept from
 * the input. initializeDelegates creates four handlers that only report an identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.office.engine.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.office.engine.core.ms.System.Delegate;
import com.belvovio.signature.internal.office.engine.core.ms.System.Disposable;
import com.belvovio.signature.internal.office.engine.core.ms.System.StringUtils;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.office.engine.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.office.engine.core.serialization.util.NameTable;
import com.belvovio.signature.internal.office.engine.core.serialization.util.TypeHelper;
import java.util.Iterator;

public class ColorScale2 extends XmlElementData {
    /**
     * Child element names. Index 0 selects cfvo and index 1 selects color in readXml's switch.
     */
    private static final NameTable CHILD_NAMES = new NameTable("cfvo", "color");
    /**
     * Holds the cfvo children in the order they are appended. Both lists are created in
     * initializeDefaults and must exist before readXml adds to them.
     */
    private GenericList<CfvoElement> cfvoList;
    private GenericList<Color2> colorList;
    private CfvoElement.AddHandler addCfvoHandler;
    private CfvoElement.SetHandler appendCfvoHandler;
    private Color2.AddColorCallback addColorCallback;
    private Color2.AppendColorCallback appendColorCallback;

    public ColorScale2(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    @Override
    protected void readXml(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // after a skip the reader already stands on the next node, so only EOF is checked instead of reading
        boolean skipped = false;
        // node type 15 is an end element, 1 a start element
        while (skipped && !reader.isEof() || reader.read())
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), localName))
                break;
            else {
                skipped = false;
                // The lookup uses the local name only, so a child matches whatever prefix it
                // carries.
                if (reader.getNodeType() == 1) switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The CfvoElement constructor takes over the reader at this start element,
                        // and the finished object is appended in reading order.
                        this.cfvoList.addItem(new CfvoElement(reader));
                        break;
                    case 1:
                        this.colorList.addItem(new Color2(reader));
                        break;
                    default:
                        // Unknown children are consumed with their subtrees. The flag keeps the
                        // next loop test from calling read and passing over the node that skip
                        // landed on.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
    }

    /**
     * This element defines no attributes, so nothing is read and the reader stays on the element
     * for the isEmptyElement check.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public ColorScale2() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // Fresh empty lists here mean that an element with no children writes back as an empty
        // element, not a failure.
        this.cfvoList = new GenericList<CfvoElement>();
        this.colorList = new GenericList<Color2>();
    }

    @Override
    protected void completeInitialization() {
    }

    @Override
    protected void initializeDelegates() {
        // Each anonymous handler only overrides getDelegateId to return a fixed identifier string.
        this.addCfvoHandler = new CfvoElement.AddHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AddCfvoInternal()";
            }
        };
        this.appendCfvoHandler = new CfvoElement.SetHandler() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AppendCfvoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData)";
            }
        };
        this.addColorCallback = new Color2.AddColorCallback() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AddColorInternal()";
            }
        };
        this.appendColorCallback = new Color2.AppendColorCallback() {
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AppendColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        // The caller's nsPrefix and localName name this element. Its children always use the ssml
        // prefix with the fixed names cfvo and color.
        writer.writeStartElement(nsPrefix, localName, null);
        {
            // The finally block disposes the enumerator if it implements Disposable, even when a
            // child's writeXml throws partway through.
            Iterator<CfvoElement> cri = cfvoList.getEnumerator();
            try {
                while (cri.hasNext()) {
                    CfvoElement cf = cri.next();
                    cf.writeXml("ssml", writer, "cfvo");
                }
            } finally {
                if (TypeHelper.isInstanceOf(cri, Disposable.class))
                    ((Disposable) cri).dispose();
            }
        }
        {
            // Colors are written only after every cfvo. For example, input cfvo, color, cfvo,
            // color comes out as cfvo, cfvo, color, color.
            Iterator<Color2> cri = colorList.getEnumerator();
            try {
                while (cri.hasNext()) {
                    Color2 cf = cri.next();
                    cf.writeXml("ssml", writer, "color");
                }
            } finally {
                if (TypeHelper.isInstanceOf(cri, Disposable.class))
                    ((Disposable) cri).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * These are Delegate subtypes with no members of their own.
     */
    public static abstract class ColorScaleItemAdder extends Delegate {
    }

    public static abstract class ColorScaleItemAppender extends Delegate {
    }
}

/*
 * Reads a list of child elements named color into Color2 objects and writes them back in the same
 * order; no attributes of the element are kept. readXml hands the reader to a new Color2 for each
 * color child, and skips any other child until it meets the closing node with its own name.
 * writeXml writes each item with the fixed arguments "ssml" and "color" between this element's
 * start and end tags.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class MruColors extends ElementBase {
    /**
     * Created in initDefaults; readXml and writeXml both call it without a null check.
     */
    private GenericList<Color2> colors;
    private Color2.AddColorCallback addColorCallback;
    private Color2.AppendColorCallback appendColorCallback;

    @Override
    protected void readXml(XmlReader reader) {
        // Keeps the start element's name so that only its own closing node ends the loop.
        String initDepth = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isEndElement = false;
        // After reader.skip(), isEndElement makes the loop look at the current node before
        // advancing again.
        while ((isEndElement && !reader.isAtEnd()) || reader.readNext()) {
            isEndElement = false;

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), initDepth)) {
                return;
            }

            if (reader.getNodeType() != 1) {
                continue;
            }

            // The table holds only color at index 0, so any other child name takes the default
            // branch and is skipped.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0: {
                    // Color2 reads its own element from the reader before the item is appended.
                    Color2 _color = new Color2(reader);
                    colors.addItem(_color);
                    break;
                }
                default:
                    reader.skip();
                    isEndElement = true;
            }
        }
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable("color");

    /**
     * Empty: no attribute is read, so every attribute on this element is dropped and the reader
     * stays on the element node for isEmptyElement.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public MruColors(XmlReader reader) {
        readFrom(reader);
    }

    public MruColors() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Assigns a new empty list, so previous colors are discarded whenever defaults are
        // applied.
        colors = new GenericList<Color2>();
    }

    @Override
    protected void initDelegates() {
        // Both callbacks only supply a fixed identifier string via getDelegateId and are not
        // invoked in this class.
        addColorCallback = new Color2.AddColorCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MRUColorsElementData.AddColorInternal()";
            }
        };
        appendColorCallback = new Color2.AppendColorCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MRUColorsElementData.AppendColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
    }

    @Override
    protected void postInit() {

    }

    @Override
    public void writeXml(String name, XmlWriter writer, String localNameWrapper) {
        writer.writeStartElement(name, localNameWrapper, null);

        Iterator<Color2> iteratee_obj = colors.iterator();
        try {
            while (iteratee_obj.hasNext()) {
                Color2 _color = iteratee_obj.next();
                _color.writeXml("ssml", writer, "color");
            }
        } finally {
            // Disposes of the iterator when it implements Disposable, even if writing a color
            // throws.
            if (TypeHelper.isInstance(iteratee_obj, Disposable.class)) {
                ((Disposable) iteratee_obj).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Empty Delegate subclasses with no members declared here.
     */
    public static abstract class SetMruColorsDelegate extends Delegate {
    }

    public static abstract class AddMruColorDelegate extends Delegate {
    }
}

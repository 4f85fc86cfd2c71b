/*
 * Models a draw:layer-set, a container for a list of DrawLayer children. readXml builds a
 * DrawLayer from the reader for each draw:layer child and appends it, and writeXml writes each one
 * back as draw:layer in list order. initDefaults creates the layers list, which must exist before
 * readXml adds to it. No attributes are read or written.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DrawLayerSet extends ElementBase {
    // Elements
    private GenericList<DrawLayer> layers;
    // Types
    private DrawLayer.LayerAddDelegate addLayerDelegate;
    /**
     * Both delegate fields are set in initDelegates, and each overrides only getDelegateId to
     * return a fixed identifier string.
     */
    private DrawLayer.LayerAppendDelegate appendLayerDelegate;
    // Names
    private static final NameTable layerNames = new NameTable(
            "layer");

    @Override
    protected void readXml(XmlReader reader) {
        String nodeName = reader.getLocalName(); // draw:layer-set
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipContent = false;
        // Stops at a type-15 node bearing this element's name. After reader.skip(), skipContent
        // makes the next pass test isEOF rather than read() again.
        while (skipContent && !reader.isEOF() || reader.read()) {
            if (reader.getNodeType() == 15 && (StringUtils.equalsNullSafe(reader.getLocalName(), nodeName)))
                return;
            skipContent = false;
            if (reader.getNodeType() == 1) // element
            {
                switch (layerNames.indexOf(reader.getLocalName())) {
                    case 0: // draw:layer
                    {
                        // Layers are stored directly, without an ElementWrapper, because
                        // draw:layer is the only child kind kept.
                        DrawLayer element = new DrawLayer(reader);
                        layers.addItem(element);
                        break;
                    }
                    default:
                        // Children other than draw:layer are skipped and lost on write.
                        reader.skip();
                        skipContent = true;
                        break;
                }

            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public DrawLayerSet(XmlReader reader) {
        readFrom(reader);
    }

    public DrawLayerSet() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // readXml adds to this list, so it must be created before any read.
        layers = new GenericList<DrawLayer>();
    }

    @Override
    protected void initDelegates() {
        addLayerDelegate = new DrawLayer.LayerAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerSetElementData.AddLayerInternal()";
            }

        };
        appendLayerDelegate = new DrawLayer.LayerAppendDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerSetElementData.AppendLayerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_LayerElementData)";
            }

        };
    }

    @Override
    protected void finishInit() {
    }

    // Methods
    @Override
    public void writeXml(String namespaceAlias, XmlWriter writer, String nodeName) {
        // The set uses the namespaceAlias and nodeName passed in, but every layer is written with
        // prefix draw and name layer.
        writer.writeStartElement(namespaceAlias, nodeName, null);

        // Elements
        // draw:layer
        Iterator iterator = layers.getIterator();
        try {
            while (iterator.hasNext()) {
                ((DrawLayer) iterator.next()).writeXml("draw", writer, "layer");
            }
        } finally {
            // A Disposable iterator is released here even if a layer write throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        writer.writeEndElement();
    }
}

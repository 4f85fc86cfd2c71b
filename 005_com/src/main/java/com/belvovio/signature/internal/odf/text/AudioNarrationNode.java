package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.model.lookup.NameIndex;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Strings;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

/**
 * Element with an isNarration flag attribute and one cMediaNode child, which is parsed into
 * AudioCommandData.
 */
public class AudioNarrationNode extends ElementBase {
    private boolean narration;
    private AudioCommandData mediaNode;
    /**
     * One index serves both lookups. Index 0 is matched only as a child element and index 1 only
     * as an attribute.
     */
    private static final NameIndex NAMES = new NameIndex("cMediaNode", "isNarration");

    @Override
    protected void readXml(XmlReader w) {
        String f = w.getLocalName();
        readAttributes(w);
        if (w.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
        while ((skipped && !w.isEof() || w.read()) && (w.getNodeType() != 15 || !Strings.areEqual(w.getLocalName(), f))) {
            skipped = false;
            if (w.getNodeType()!= 1) {
                continue;
            }
            switch (NAMES.indexOf(w.getLocalName()))
            {
                case 0:
                   // The child reads itself from the reader, and a repeated cMediaNode replaces
                   // the earlier one. skipped stays false, so the loop's next read moves on.
                   this.mediaNode = new AudioCommandData(w);
                   continue;
                default:
                   w.skip();
                   skipped = true;
                   continue;
            }
        }
    }

    private void readAttributes(XmlReader w) {
        while (w.moveToNextAttribute()) {
            if ("xmlns".equals(w.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (NAMES.indexOf(w.getName()))
            {
                case 1:
                    this.narration = XmlConvert.toBoolean(w.getValue());
                    break;
                default:
                   handled = false;
                   break;
            }

           // retry with the attribute name as resolved by the base class
           if (handled == false) {
               switch (NAMES.indexOf(this.resolveAttributeName(w)))
               {
                   case 1:
                       this.narration = XmlConvert.toBoolean(w.getValue());
                       continue;
                   default:
                      continue;
               }
           }
        }
        w.moveToElement();
       return;
    }

    public AudioNarrationNode(XmlReader w) {
        readFrom(w);
    }

    public AudioNarrationNode() {
        initialize();
    }

    @Override
    protected void initAttributeDefaults() {
        narration = false;
    }

    @Override
    protected void initContentDefaults() {
       return;
    }

    @Override
    protected void initChildElements() {
       // Created empty so that an instance built with the no-argument constructor has a media node
       // for writeXml.
       mediaNode = new AudioCommandData();
    }

    @Override
    public void writeXml(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // Written only when true, because false is the default. The ternary therefore only ever
        // yields "1".
        if (narration) {
            w.writeAttributeString("isNarration", narration? "1" : "0");
        }
        // cMediaNode is always written, under the "p" prefix, whatever namespace this element
        // uses.
        mediaNode.writeXml("p", w, "cMediaNode");
        w.writeEndElement();
    }

    public final boolean isNarration() {
        return narration;
    }

    public final void setNarration(boolean value) {
        narration = value;
    }

    public final AudioCommandData getMediaNode() {
       return mediaNode;
   }

}

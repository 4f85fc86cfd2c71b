/*
 * Reads and writes an element with a full-screen flag and one cMediaNode child held as
 * AudioCommandData. Parsing first reads the fullScrn attribute. It then hands a cMediaNode child
 * to AudioCommandData and skips any other child until the element's end tag. Writing emits
 * fullScrn only when the flag is set, then always writes the media child with prefix p.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.model.lookup.NameIndex;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Strings;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class VideoMediaNode extends ElementBase {
    private boolean fullScreen;
    private AudioCommandData mediaNode;
    /**
     * Index 0 is matched only in the child switch and index 1 only in the attribute switches.
     */
    private static final NameIndex NAMES = new NameIndex(	"cMediaNode", "fullScrn");

    @Override
    protected void readXml(XmlReader w) {
        // Captured before the loop so that the end tag with this local name stops reading.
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
                    // The child's constructor reads its subtree; afterwards the loop reads the
                    // next node as usual, with skipped left false. A second cMediaNode child would
                    // replace the first.
                    this.mediaNode = new AudioCommandData(w);
                    continue;
                default:
                    // Any other child, with all of its nested content, is discarded.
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
                    this.fullScreen = XmlConvert.toBoolean(w.getValue());
                    break;
                default:
                   handled = false;
                   break;
            }

            // retry with the attribute name as resolved by the base class
            if (handled == false) {
                // Second pass using the base class's resolved name; an attribute that matches
                // neither way, including one named cMediaNode, is ignored.
                switch (NAMES.indexOf(this.resolveAttributeName(w)))
                {
                    case 1:
                        this.fullScreen = XmlConvert.toBoolean(w.getValue());
                        continue;
                    default:
                       continue;
                }
            }
        }
        // Returns the reader to the element so that isEmptyElement refers to the element and not
        // to its last attribute.
        w.moveToElement();
        return;
    }

    public VideoMediaNode(XmlReader w) {
        readFrom(w);
    }

    public VideoMediaNode() {
        initialize();
    }

    @Override
    protected void initAttributeDefaults() {
        fullScreen = false;
    }

    @Override
    protected void initContentDefaults() {
        return;
    }

    @Override
    protected void initChildElements() {
        // Gives the media child an empty AudioCommandData by default; readXml replaces it when it
        // reads a cMediaNode child.
        mediaNode = new AudioCommandData();
    }

    @Override
    public void writeXml(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        if (fullScreen) {
            // Reached only when the flag is true, so the attribute value is always "1"; false is
            // the default and is left out.
            w.writeAttributeString("fullScrn", fullScreen? "1" : "0");
        }
        // The child always goes out with prefix p and local name cMediaNode, whatever ns was
        // passed in.
        mediaNode.writeXml("p", w, "cMediaNode");
        w.writeEndElement();
    }

    public final boolean isFullScreen() {
        return fullScreen;
    }

    public final void setFullScreen(boolean value) {
        fullScreen = value;
    }

    public final AudioCommandData getMediaNode() {
        return mediaNode;
    }

}

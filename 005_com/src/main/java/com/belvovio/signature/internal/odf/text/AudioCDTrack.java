/*
 * Holds one track position as a byte track number and an unsigned 32-bit time, both read from and
 * written to XML attributes. readAttributes parses "track" and "time", trying the raw attribute
 * name first and then the name given by resolveAttributeName. readXml then skips every child
 * element, since this element keeps none. writeXml always writes the track and writes the time
 * only when it is nonzero.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AudioCDTrack extends ElementBase {
    private byte trackNumber;
    private long time;
    /**
     * Index 0 is "track" and 1 is "time". readXml's switch has only a default branch, so every
     * child tag is skipped whatever the lookup returns.
     */
    private static final NameTable ATTR_NAMES = new NameTable("track", "time");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (!xmlReader.isEmptyElement()) {
            boolean needMoveNext = false;

            // After skip() the reader already stands on the next node, so read() is not called then.
            while ((needMoveNext && !xmlReader.isEof() || xmlReader.read())
                    && (xmlReader.getNodeType() != 15
                    || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
                needMoveNext = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (ATTR_NAMES.lookup(xmlReader.getLocalName())) {
                        default:
                            xmlReader.skip();
                            needMoveNext = true;
                            continue;
                    }
                }
            }

        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are passed over.
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean isProcessed = true;
                // The time is an unsigned 32-bit value kept in a long.
                switch (ATTR_NAMES.lookup(xmlReader.getName())) {
                    case 0:
                        this.trackNumber = XmlConvert.toByte(xmlReader.getValue());
                        break;
                    case 1:
                        // For example, "-1" parses to int -1, widens to long -1, and the mask
                        // leaves 4294967295. This maps the signed parse onto the unsigned range.
                        this.time = XmlConvert.toInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    default:
                        isProcessed = false;
                }

                // Fallback for attributes the first lookup missed, matched again by the name
                // resolveAttributeName gives. A name that is still unknown is ignored.
                if (!isProcessed) {
                    switch (ATTR_NAMES.lookup(this.resolveAttributeName(xmlReader))) {
                        case 0:
                            this.trackNumber = XmlConvert.toByte(xmlReader.getValue());
                            break;
                        case 1:
                            this.time = XmlConvert.toInt32(xmlReader.getValue()) & 4294967295L;
                    }
                }
            }
        }

        // Moves the reader back from the last attribute to the element, so that readXml's
        // isEmptyElement and read() act on the element itself.
        xmlReader.moveToElement();
    }

    public AudioCDTrack(XmlReader xmlReader) {
        super();
        this.readFrom(xmlReader);
    }

    public AudioCDTrack() {
        super();
        this.resetState();
    }

    @Override
    protected void initAttributes() {
        // Zero is also the value that writeXml treats as absent.
        this.time = 0L;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        xmlWriter.writeAttributeString("track", XmlConvert.byteToString(this.trackNumber));
        // A zero time is left out of the output. Any other value, up to 4294967295, is written as
        // unsigned text.
        if ((this.time & 4294967295L) != 0L) {
            xmlWriter.writeAttributeString("time", XmlConvert.uint32ToString(this.time));
        }

        xmlWriter.writeEndElement();
    }

    public final byte getTrackNumber() {
        return this.trackNumber;
    }

    public final void setTrackNumber(byte value) {
        this.trackNumber = value;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long value) {
        this.time = value;
    }
}

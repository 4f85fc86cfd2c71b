/*
 * Models an element with a start and an end track position, each an AudioCDTrack, plus an optional
 * extension list. readXml fills st, end and extLst from matching children and skips the rest.
 * writeXml emits st and end every time and extLst only when it is present. Two delegates from
 * initDelegates let outside code either create the extension list once or replace it with a given
 * value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AudioCDTimeRange extends ElementBase {
    /**
     * initChildElements sets start and end to empty tracks, so writeXml can call them without a
     * null check. getStart and getEnd return these same objects, not copies.
     */
    private AudioCDTrack start;
    private AudioCDTrack end;
    private ExtListElement extLst;
    private CameraStateBase.Setter extLstSetter;
    private CameraStateBase.Creator extLstFactory;
    /**
     * Index 0 is "st", 1 is "end" and 2 is "extLst". Only child tags are looked up here, because
     * readAttributes reads nothing.
     */
    private static final NameTable ATTR_NAMES = new NameTable("st", "end", "extLst");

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
                        case 0:
                            // Each st or end child replaces the track that initChildElements made.
                            // If a tag repeats, only the last one is kept.
                            this.start = new AudioCDTrack(xmlReader);
                            continue;
                        case 1:
                            this.end = new AudioCDTrack(xmlReader);
                            continue;
                        case 2:
                            // Reading does not go through createExtLst, so a second extLst child
                            // silently replaces the first.
                            this.extLst = new ExtListElement(xmlReader);
                            continue;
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
    }

    public AudioCDTimeRange(XmlReader xmlReader) {
        super();
        this.readFrom(xmlReader);
    }

    public AudioCDTimeRange() {
        super();
        this.resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // The creator goes through createExtLst and so throws if a list already exists. The setter
        // below replaces the list without that check and casts its argument to ExtListElement.
        this.extLstFactory = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioCDElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return AudioCDTimeRange.this.createExtLst();
            }
        };
        this.extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioCDElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                AudioCDTimeRange.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void initChildElements() {
        this.start = new AudioCDTrack();
        this.end = new AudioCDTrack();
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // The output order is fixed as st, then end, then the optional extLst, whatever order they
        // were read in.
        this.start.writeXml("a", xmlWriter, "st");
        this.end.writeXml("a", xmlWriter, "end");
        if (this.extLst != null) {
            this.extLst.writeXml("a", xmlWriter, "extLst");
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Adds an empty extension list and returns it for filling. A second call throws BaseException
     * until the list is cleared through setExtLst(null).
     */
    private CameraStateBase createExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        } else {
            this.extLst = new ExtListElement();
            return this.extLst;
        }
    }

    private void setExtLst(CameraStateBase value) {
        // A value that is not an ExtListElement throws ClassCastException here. Null clears the
        // list, and writeXml then omits it.
        this.extLst = (ExtListElement) value;
    }

    public final AudioCDTrack getStart() {
        return this.start;
    }

    public final AudioCDTrack getEnd() {
        return this.end;
    }
}

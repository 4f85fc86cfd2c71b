/*
 * Reads and writes an algorithm element with a type code, a rev number, param children and an
 * extLst child. readXml first takes the attributes through parseAttributes, then walks the child
 * elements. Param children become Attribute objects in paramItems, an extLst child becomes
 * extList, and any other child is skipped. writeXml writes type always and rev only when nonzero,
 * then the params under dgm:param and extList under dgm:extLst. The extLst delegates route
 * creation and replacement through createExtLst and setExtLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class AlgorithmElement extends ElementBase {
    /**
     * Layout code from parseLayoutKind, which stays 0 until an attribute sets it.
     */
    private int typeValue;
    /**
     * Held as a long so the full unsigned 32-bit range fits; 0 means absent, and writeXml then
     * leaves rev out.
     */
    private long revValue;
    private GenericList<Attribute> paramItems;
    /**
     * Null until a child element or createExtLst sets it, and writeXml writes nothing for it while
     * it is null.
     */
    private ExtListElement extList;

    @Override
    protected void readXml(XmlReader reader) {
        // Needed to stop the loop at the closing node with the same local name.
        String elementName = reader.getLocalName();
        // Attributes are read first, while the reader still sits on the start tag.
        this.parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;

        // After a skip the reader already stands on the next node, so it is not read again.
        while ((skipped && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // Element names are looked up in the same table as attribute names, so only param
                // (0) and extLst (1) are handled here; a child named type or rev gets index 2 or 3
                // and is skipped by default.
                switch (names.indexOf(reader.getLocalName())) {
                    case 0: {
                        this.paramItems.addItem(new Attribute(reader));
                        break;
                    }
                    case 1: {
                        // A second extLst child replaces the first here, whereas createExtLst
                        // throws when one already exists.
                        this.extList = new ExtListElement(reader);
                        break;
                    }
                    default: {
                        reader.skip();
                        skipped = true;
                    }
                }
            }
        }

    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and are left alone.
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean handled = true;
                // The name is first matched as written, prefix included, against indices 2 and 3.
                // An attribute called param or extLst gets 0 or 1 and lands in default.
                switch (names.indexOf(reader.getName())) {
                    case 2: {
                        this.typeValue = SmartArtLayoutKind.parseLayoutKind(reader.getValue());
                        break;
                    }
                    case 3: {
                        // The mask keeps the low 32 bits, so revValue stays between 0 and
                        // 4294967295 whatever sign the converted value carries.
                        this.revValue = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    }
                    default: {
                        handled = false;
                    }
                }

                // Fall back to the namespace-resolved name of the attribute.
                if (!handled) {
                    switch (names.indexOf(resolveQualifiedName(reader))) {
                        case 2: {
                            this.typeValue = SmartArtLayoutKind.parseLayoutKind(reader.getValue());
                            break;
                        }
                        case 3: {
                            this.revValue = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                            break;
                        }
                        default: {
                        }
                    }
                }
            }
        }

        // Moves the reader from the last attribute back to the element, so readXml's
        // isEmptyElement and read calls start from it.
        reader.moveToElement();
    }

    public AlgorithmElement(XmlReader reader) {
        this.readFrom(reader);
    }

    private Attribute.AddDelegate addParamDelegate;
    private Attribute.AppendDelegate appendParamDelegate;
    private CameraStateBase.Creator addExtLstDelegate;
    private CameraStateBase.Setter setExtLstDelegate;
    /**
     * Indices 0 and 1 name child elements and indices 2 and 3 name attributes, and the switches
     * depend on this order.
     */
    private static final NameTable names = new NameTable(new String[]{"param", "extLst", "type", "rev"});

    public AlgorithmElement() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.typeValue = 0;
        this.revValue = 0L;
        this.paramItems = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        this.addParamDelegate = new Attribute.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AddParamInternal()";
            }
        };
        this.appendParamDelegate = new Attribute.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ParameterElementData)";
            }
        };
        this.addExtLstDelegate = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                // Creation goes through createExtLst, so the single-extLst rule applies.
                return AlgorithmElement.this.createExtLst();
            }
        };
        this.setExtLstDelegate = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                // Replacement goes through setExtLst, which casts the value to ExtListElement.
                AlgorithmElement.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // type is written even at its default of 0, so it always appears in the output.
        writer.writeAttributeString("type", SmartArtLayoutKind.formatLayoutKind(this.typeValue));
        // Zero is the default from initDefaults, so leaving rev out reads back as the same value.
        if ((this.revValue & 4294967295L) != 0L) {
            writer.writeAttributeString("rev", XmlConvert.toString(this.revValue));
        }

        Iterator iterator = this.paramItems.iterator();

        try {
            while (iterator.hasNext()) {
                Attribute item = (Attribute) iterator.next();
                // Params are written before extLst, and each uses the fixed dgm prefix.
                item.writeXml("dgm", writer, "param");
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        if (this.extList != null) {
            this.extList.writeXml("dgm", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private CameraStateBase createExtLst() {
        if (this.extList != null) {
            // Throws rather than replace an extList that is already set.
            throw new BaseException("Only one <extLst> element can be added.");
        } else {
            this.extList = new ExtListElement();
            return this.extList;
        }
    }

    private void setExtLst(CameraStateBase value) {
        // Replaces any existing extList with no check. A null value clears it, and a value of
        // another type throws ClassCastException.
        extList = (ExtListElement) value;
    }

    public final int getType() {
        return this.typeValue;
    }

    public final Attribute[] getParams() {
        return this.paramItems.toArray(new Attribute[0]);
    }
}

/*
 * Collects the fmtOvr children of an element as FormatOverrideElementData objects in document
 * order. readXml creates one per fmtOvr child from the reader and appends it to formatOverrides,
 * skipping other children. writeXml emits each back as cx:fmtOvr inside the given element. The
 * element has no attributes, so readAttributes does nothing and the reader stays on the element
 * node.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.common.office.presentation.serialization.util.TypeHelper;

import java.util.Iterator;

public class FormatOverridesElementData extends ElementBase {
    /**
     * Created empty by initDefaults; this class only ever adds to it, and two fmtOvr children with
     * the same idx become two separate entries.
     */
    private GenericList<FormatOverrideElementData> formatOverrides;

    /**
     * Set in initDelegates to an object that only overrides getDelegateId.
     */
    private FormatOverrideElementData.AddFormatOverrideDelegate addFormatOverrideDelegate;

    private FormatOverrideElementData.AppendFormatOverrideDelegate appendFormatOverrideDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean flag = false;
        // after skip() the reader already stands on the next node
        while ((flag && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // Matching on the local name puts fmtOvr with any prefix into case 0.
                switch (NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // Each fmtOvr child becomes its own entry, built from the reader while it
                        // stands on that child's start node.
                        FormatOverrideElementData element = new FormatOverrideElementData(reader);
                        formatOverrides.addItem(element);
                        break;
                    default:
                        reader.skip();
                        // flag makes the loop test reuse the node skip() moved to instead of
                        // reading past it.
                        flag = true;
                }

            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public FormatOverridesElementData(XmlReader reader) {
        load(reader);

    }

    public FormatOverridesElementData() {
        resetState();

    }

    @Override
    protected void initDefaults() {
        this.formatOverrides = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        addFormatOverrideDelegate = new FormatOverrideElementData.AddFormatOverrideDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverridesElementData.AddFmtOvrInternal()";
            }
        };
        appendFormatOverrideDelegate = new FormatOverrideElementData.AppendFormatOverrideDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverridesElementData.AppendFmtOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String pr_XmlSerializerNamespacePrefix, XmlWriter xmlWriter,
            String pr_XmlSerializerElementName) {
        xmlWriter.writeStartElement(pr_XmlSerializerNamespacePrefix, pr_XmlSerializerElementName, null);

        // Declared before try so the finally block can dispose it.
        Iterator<FormatOverrideElementData> fmts = formatOverrides.iterator();
        try {
            while (fmts.hasNext()) {
                FormatOverrideElementData fmt = fmts.next();
                // Each entry writes its own idx, spPr and extLst under the fixed cx prefix,
                // whatever prefix the input used.
                fmt.writeXml("cx", xmlWriter, "fmtOvr");
            }
        } finally {
            // Disposal runs even when an entry's writeXml throws.
            if (TypeHelper.isInstance(fmts, Disposable.class)) {
                Disposable disposable = (Disposable) fmts;
                disposable.dispose();
            }
        }

        xmlWriter.writeEndElement();
    }

    /**
     * One name, fmtOvr, at index 0, the only case readXml handles.
     */
    private static final NameTable NAMES = new NameTable("fmtOvr");

    /** The delegate base class. */
    public abstract static class FormatOverridesChildAddDelegate extends Delegate {
    }

    /** The delegate base class. */
    public abstract static class FormatOverridesChildSetDelegate extends Delegate {
    }
}

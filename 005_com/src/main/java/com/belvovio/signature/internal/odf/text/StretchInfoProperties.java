/*
 * Holds an optional fillRect child, an Inset, for a stretch element. Reading builds the Inset from
 * each fillRect child and skips all other children. Writing emits fillRect with prefix "a" only
 * when one is present. The fillRectDelegate lets other code create the Inset through
 * createFillRect, which refuses a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class StretchInfoProperties extends ElementBase {
    /**
     * Null until a fillRect is read or created, and getFillRect returns it unchanged.
     */
    private Inset fillRect;
    private Inset.InsetFactory fillRectDelegate;
    private Inset.InsetHandler fillRectSetterDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // node type 1 is an element start, 15 an element end
            for (boolean skipNextRead = false; (skipNextRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)); ) {
                skipNextRead = false;
                if (reader.getNodeType() == 1)
                    switch (fillRectNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // A repeated fillRect child replaces the earlier one. The one-only
                            // check lives in createFillRect alone, not in the reading path.
                            fillRect = new Inset(reader);
                            break;
                        default:
                            reader.skip();
                            skipNextRead = true;
                            break;
                    }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public StretchInfoProperties(XmlReader reader) {
        readFrom(reader);
    }

    public StretchInfoProperties() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
    }

    @Override
    protected void initDelegates() {
        // The factory forwards to createFillRect, so creating through the delegate follows the
        // same one-only rule.
        fillRectDelegate = new Inset.InsetFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.AddFillRectInternal()";
            }

            @Override
            public Inset create() {
                return createFillRect();
            }
        };
        // This handler defines only getDelegateId, which returns a fixed identifier string.
        fillRectSetterDelegate = new Inset.InsetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StretchInfoPropertiesElementData.SetFillRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
            }
        };
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String xmlns) {
        writer.writeStartElement(prefix, xmlns, null);
        // With no fillRect, only the empty wrapper element is written.
        if (fillRect != null)
            fillRect.writeXml("a", writer, "fillRect");
        writer.writeEndElement();
    }

    public final Inset.InsetFactory getFillRectDelegate() {
        return fillRectDelegate;
    }

    /**
     * Throws if a fillRect already exists, whether it was read or created earlier. Otherwise it
     * stores a new empty Inset and returns that same instance, so the caller fills in the object
     * this element will write.
     */
    private Inset createFillRect() {
        if (fillRect != null)
            throw new BaseException("Only one <fillRect> element can be added.");
        this.fillRect = new Inset();
        return this.fillRect;
    }

    public final Inset getFillRect() {
        return fillRect;
    }

    /**
     * Index 0 is the only case readXml handles; every other child goes to skip.
     */
    private static final NameTable fillRectNames = new NameTable(new String[]{"fillRect"});
}

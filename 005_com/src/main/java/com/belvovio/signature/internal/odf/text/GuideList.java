/*
 * Holds an ordered list of GuideElement objects read from and written as "guide" child elements.
 * readXml creates a GuideElement for each child whose local name is "guide", in document order,
 * and skips any other child with its whole subtree. writeXml writes the wrapping element and then
 * each guide as "p:guide" in list order. The two delegates built in initDelegates only report an
 * identifying string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class GuideList extends ElementBase
{
    /**
     * Created in initDefaults; readXml adds to it directly, so it must exist before any child is
     * read.
     */
    private GenericList<GuideElement> guides;
    private GuideElement.GuideAddDelegate addGuideDelegate;
    private GuideElement.GuideAppendDelegate appendGuideDelegate;
    private static final NameTable elementNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
        	return;
        }
        boolean flag = false;
        // flag marks that skip already advanced the reader, so the next pass checks the current
        // node instead of reading past it; the loop ends at the type 15 node named like the
        // starting element.
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Matched by local name, so a "guide" child is taken whatever prefix it carries.
            switch (GuideList.elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // The new GuideElement is handed the reader while it sits on the child
                    // element.
                    this.guides.addItem(new GuideElement(reader));
                    break;
                }
                default: {
                    reader.skip();
                    flag = true;
                    break;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
    }
    
    public GuideList(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }
    
    public GuideList() {
        super();
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.guides = new GenericList<GuideElement>();
    }
    
    @Override
    protected void initDelegates() {
        this.addGuideDelegate = new GuideElement.GuideAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GuideListElementData.AddGuideInternal()";
            }
        };
        this.appendGuideDelegate = new GuideElement.GuideAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GuideListElementData.AppendGuideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GuideElementData)";
            }
        };
    }

    @Override
    protected void initChildren() {
    }
    
    @Override
    public void writeXml(final String s, final XmlWriter writer, final String s2) {
        writer.writeStartElement(s, s2, null);
        // The finally block disposes the iterator when it implements Disposable, even if writing a
        // guide throws.
        final Iterator<GuideElement> iterator = this.guides.iterator();
        try {
            while (iterator.hasNext()) {
                final GuideElement guide = iterator.next();
                guide.writeXml("p", writer, "guide");
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
    
    static {
        elementNames = new NameTable("guide");
    }
    
    public abstract static class GuideListAppendDelegate extends Delegate
    {
    }
    public abstract static class GuideListAddDelegate extends Delegate
    {
    }
}

/*
 * Represents a text body made of required body properties, an optional list style and an ordered
 * list of paragraphs. readXml fills these from the child elements bodyPr, lstStyle and p,
 * appending each paragraph in document order and skipping anything else. writeXml writes them back
 * in the fixed order bodyPr, lstStyle, then every paragraph, all under prefix "a". Builders reach
 * the private createListStyle and createParagraph through delegate fields; a second list style is
 * refused, but paragraphs can be added without limit.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.pptx.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.pptx.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class TextBody extends ElementBase {
    private TextBodyProperties bodyProperties;
    private TextListStyle listStyle;
    /**
     * Keeps paragraphs in the order they were read or added. readXml and createParagraph both
     * append to it, so the list must already exist from initAttributes before either runs.
     */
    private GenericList<TextParagraphElement> paragraphs;
    private TextListStyle.AddChildDelegate listStyleFactory;
    private TextListStyle.SetChildDelegate listStyleSetter;
    private TextParagraphElement.TextParagraphProvider paragraphFactory;
    private TextParagraphElement.TextParagraphDelegateBase paragraphAppender;
    private static final NameTable CHILD_NAMES = new NameTable("bodyPr",
                                                              "lstStyle",
                                                              "p");

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // A skip leaves the reader positioned on the next node, so the next pass examines that
        // node without another read().
        boolean processed = false;
        // Node type 1 is a start element, 15 the end element that closes this one.
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
        {
            processed = false;
            if (reader.getNodeType() == 1) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated bodyPr or lstStyle child replaces the earlier one; only p
                        // children accumulate.
                        bodyProperties = new TextBodyProperties(reader);
                        break;
                    case 1:
                        listStyle = new TextListStyle(reader);
                        break;
                    case 2:
                        TextParagraphElement paragraph = new TextParagraphElement(reader);
                        paragraphs.addItem(paragraph);
                        break;
                    default:
                        reader.skip();
                        processed = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {}

    public TextBody(XmlReader reader) {
        readFrom(reader);
    }

    public TextBody() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        // The paragraph list is created here rather than at its declaration, so every run of
        // initAttributes starts with no paragraphs.
        paragraphs = new GenericList<TextParagraphElement>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate carries a fixed identifier string. The two factories forward to
        // createListStyle and createParagraph.
        listStyleFactory = new TextListStyle.AddChildDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddLstStyleInternal()";
            }

            @Override
            public TextListStyle create() {
                return createListStyle();
            }
        };
        listStyleSetter = new TextListStyle.SetChildDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.SetLstStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }

        };
        paragraphFactory = new TextParagraphElement.TextParagraphProvider() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AddPInternal()";
            }

            @Override
            public TextParagraphElement getParentElement() {
                return createParagraph();
            }
        };
        paragraphAppender = new TextParagraphElement.TextParagraphDelegateBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData)";
            }

        };
    }

    @Override
    protected void initRequiredElements() {
        // writeXml calls bodyProperties.writeXml with no null check, so this default instance
        // keeps a new body writable even without a bodyPr.
        bodyProperties = new TextBodyProperties();
    }

    @Override
    public void writeXml(String namespace, XmlWriter writer, String localName) {
        writer.writeStartElement(namespace, localName, null);
        bodyProperties.writeXml("a", writer, "bodyPr");
        if (listStyle != null) {
            listStyle.writeXml("a", writer, "lstStyle");
        }
        // Iterates with the list's enumerator and, in the finally block, disposes it if it
        // implements Disposable, even when writing a paragraph throws.
        Iterator<TextParagraphElement> stl_it = paragraphs.getEnumerator();
        try {
            while (stl_it.hasNext()) {
                TextParagraphElement paragraph = stl_it.next();
                paragraph.writeXml("a", writer, "p");
            }
        } finally {
            if (TypeHelper.isInstanceOf(stl_it, Disposable.class)) {
                ((Disposable) stl_it).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final TextListStyle.AddChildDelegate getListStyleFactory() {
        return listStyleFactory;
    }

    private TextListStyle createListStyle() {
        if (listStyle != null) {
            // Refuses a second list style, whereas readXml simply overwrites an existing one.
            throw new BaseException("Only one <lstStyle> element can be added.");
        }
        listStyle = new TextListStyle();
        return listStyle;
    }

    public final TextParagraphElement.TextParagraphProvider getParagraphFactory() {
        return paragraphFactory;
    }

    private TextParagraphElement createParagraph() {
        TextParagraphElement paragraph = new TextParagraphElement();
        // The new paragraph is appended last and returned empty, so the caller fills it in place
        // and it is written after all earlier paragraphs.
        paragraphs.addItem(paragraph);
        return paragraph;
    }

    public final TextBodyProperties getBodyProperties() {
        return bodyProperties;
    }

    public final TextListStyle getListStyle() {
        return listStyle;
    }

    public final TextParagraphElement[] getParagraphs() {
        // Builds an array of the paragraphs in list order.
        return paragraphs.toArray(new TextParagraphElement[]{});
    }

    public abstract static class Handler extends Delegate {

        public abstract void apply(TextBody value);
    }

    /**
     * Abstract delegate for code that supplies TextBody instances on demand.
     */
    public abstract static class Creator extends Delegate {

        public abstract TextBody create();
    }
}

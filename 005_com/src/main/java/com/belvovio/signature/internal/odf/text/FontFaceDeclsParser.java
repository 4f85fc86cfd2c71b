/*
 * Reads a list of font-face child elements into FontFaceElement objects and writes them back in
 * the same order. readXml walks the children until its own end element, turns each font-face into
 * a FontFaceElement and skips every other element. writeXml wraps the list in the caller's element
 * and writes each entry as style:font-face. The list must be created by initCollections before
 * either method runs.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class FontFaceDeclsParser extends ElementBase {
    /**
     * Every font-face that was read, in document order; duplicates are kept as separate entries.
     */
    private GenericList<FontFaceElement> fontFaces;
    private FontFaceElement.FontFaceSrcHandlerBase addFontFaceDelegate;
    private FontFaceElement.DefinitionSrcHandlerBase appendFontFaceDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // The start element's local name marks where reading stops. A self-closing element returns
        // at once with nothing added.
        String endName = reader.getLocalName();
        this.beforeParse(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean within = false;
        // after skip() the reader already stands on the next node; stop at this element's end element (15)
        while (((within == true) && (reader.isEof() == false) || (reader.read()))
                && ((reader.getNodeType() != 15) || !StringUtils.areEqual(reader.getLocalName(), endName))) {
            within = false;
            // 1 is an element node
            if (reader.getNodeType() == 1) {
                // Matched by local name alone, so a font-face element under any prefix is
                // accepted. fontFaceNames holds a single name, so index 0 is the only case.
                switch (fontFaceNames.indexOf(reader.getLocalName())) {
                    case 0:
                        FontFaceElement fontFaceElement = new FontFaceElement(reader);
                        fontFaces.addItem(fontFaceElement);
                        break;
                    default:
                        // skip() already moves the reader on to the following node, so setting
                        // within keeps the loop header from reading past it.
                        reader.skip();
                        within = true;
                        break;
                }
            }
        }
    }

    private void beforeParse(XmlReader reader) {
    }

    /**
     * Reads through the inherited readFrom; the reader should stand on the declarations element's
     * start element.
     */
    public FontFaceDeclsParser(XmlReader reader) {
        this.readFrom(reader);
    }

    public FontFaceDeclsParser() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
        this.fontFaces = new GenericList<FontFaceElement>();
    }

    @Override
    protected void initDelegates() {
        // Both delegates only report fixed identifiers through getDelegateId. Neither defines
        // anything else here, so nothing in them adds to fontFaces.
        this.addFontFaceDelegate = new FontFaceElement.FontFaceSrcHandlerBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData.AddFontFaceInternal()";
            }
        };
        this.appendFontFaceDelegate = new FontFaceElement.DefinitionSrcHandlerBase() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FontFaceDeclsElementData.AppendFontFaceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    public abstract static class FontFaceSetDelegate extends Delegate {
    }

    public abstract static class FontFaceAddDelegate extends Delegate {
    }

    @Override
    public void writeXml(String prefix, XmlWriter w, String name) {
        // Writes the caller's element and then each font face as style:font-face in list order, so
        // an empty list gives an element with no children. A Disposable iterator is disposed in
        // the finally block even if a write throws.
        w.writeStartElement(prefix, name, null);
        Iterator<FontFaceElement> iterator = fontFaces.getEnumerator();
        try {
            while (iterator.hasNext()) {
                FontFaceElement _e = iterator.next();
                _e.writeXml("style", w, "font-face");
            }
        } finally {
            if ((TypeHelper.isInstanceOf(iterator, Disposable.class))) {
                ((Disposable) iterator).dispose();
            }
        }
        w.writeEndElement();
    }

    /**
     * Position 0 in this table is the single case in readXml.
     */
    private static final NameTable fontFaceNames = new NameTable("font-face");
}

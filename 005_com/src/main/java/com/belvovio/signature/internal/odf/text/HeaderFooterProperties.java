/*
 * Reads and writes a style properties element that carries margin, border, padding, size,
 * background and spacing settings. readXml first lets readAttributes copy each recognised
 * attribute into its String field or into the dynamicSpacing flag. It then walks the children,
 * turning a background-image element into a BackgroundImageStyle and every other child element
 * into a ShapeStyle2 kept in anyElements. writeXml emits the same data in a fixed order:
 * attributes first, then the background image, then the kept elements. The static styleAttributes
 * table gives every name its index, and the switch statements in both read methods depend on those
 * indices.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import java.util.Iterator;

public class HeaderFooterProperties extends ElementBase {
    /**
     * Each String field holds the attribute value text exactly as read, with no unit parsing; null
     * means the attribute was not present, and writeXml skips most of these when null.
     */
    private String svgHeight;
    private String minHeight;
    private String marginLeft;
    private String marginRight;
    private String marginTop;
    private String marginBottom;
    private String margin;
    private String border;
    private String borderTop;
    private String borderBottom;
    private String borderLeft;
    private String borderRight;
    private String borderLineWidth;
    private String borderLineWidthTop;
    private String borderLineWidthBottom;
    private String borderLineWidthLeft;
    private String borderLineWidthRight;
    private String padding;
    private String paddingTop;
    private String paddingBottom;
    private String paddingLeft;
    private String paddingRight;
    private String backgroundColor;
    private String shadow;
    /**
     * Tri-state flag: -1, set by initDefaults, means style:dynamic-spacing was not given and is
     * not written. Otherwise it holds the parseBooleanValue result, and writeXml writes "true"
     * only for 1 and "false" for any other value, such as 0.
     */
    private byte dynamicSpacing;
    /**
     * Set from a child element whose local name is background-image; a later such child replaces
     * an earlier one, and null means none was read.
     */
    private BackgroundImageStyle backgroundImage;
    /**
     * Every child element other than background-image, in document order; it is created in
     * initDefaults, and readXml appends to it and writeXml iterates it without null checks.
     */
    private GenericList<ShapeStyle2> anyElements;
    /**
     * The four delegate fields are filled by initDelegates with anonymous objects that override
     * only getDelegateId.
     */
    private BackgroundImageStyle.StyleChildA addBackgroundImageDelegate;
    private BackgroundImageStyle.StyleChildB setBackgroundImageDelegate;
    private RootNamespaces.Callback addAnyElementDelegate;
    private ShapeStyle2.Options appendAnyElementDelegate;

    /**
     * Fills the fields from the element the reader is positioned on and stops on that element's
     * own end tag; text and other nodes that are not type 1 are read past and dropped.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        // Taken before readAttributes walks the attributes, so the loop below can tell this
        // element's end tag apart from a nested one by its local name.
        String localName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading further would start
        // consuming the parent's following nodes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // When true, the next loop test does not call read(), because a skip has already moved to
        // the next node; no branch in this method sets it, so each pass reads one node.
        boolean readChildElement = false;
        // Reads child nodes until the end element (node type 15) of this element.
        while ((readChildElement && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            readChildElement = false;
            if (xmlReader.getNodeType() == 1) {
                // The lookup uses the unprefixed local name, so only index 0 (background-image)
                // can match here; the prefixed names at indices 1 to 25 never do, and every other
                // element takes the default branch.
                switch (styleAttributes.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        backgroundImage = new BackgroundImageStyle(xmlReader);
                        continue;
                    default:
                        // Any other child, whatever its name or namespace, is kept as a
                        // ShapeStyle2 so writeXml can emit it again after the background image.
                        ShapeStyle2 anyElementContent = new ShapeStyle2(xmlReader);
                        anyElements.addItem(anyElementContent);
                        continue;
                }
            }
        }
    }

    /**
     * Copies each recognised attribute into its field; an attribute met twice keeps the last
     * value, and unknown attributes are ignored.
     */
    private void readAttributes(XmlReader xmlReader) {
        boolean check = false;
        while (xmlReader.moveToNextAttribute()) {
            check = false;
            // Namespace declarations have the prefix xmlns and are not style settings, so they are
            // passed over.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            // The first lookup uses the name as written; for example fo:margin-left gives index 3
            // and sets marginLeft. check records a hit so the second lookup is not tried.
            switch (styleAttributes.indexOf(xmlReader.getName())) {
                case 1:
                    svgHeight = xmlReader.getValue();
                    check = true;
                    break;
                case 2:
                    minHeight = xmlReader.getValue();
                    check = true;
                    break;
                case 3:
                    marginLeft = xmlReader.getValue();
                    check = true;
                    break;
                case 4:
                    marginRight = xmlReader.getValue();
                    check = true;
                    break;
                case 5:
                    marginTop = xmlReader.getValue();
                    check = true;
                    break;
                case 6:
                    marginBottom = xmlReader.getValue();
                    check = true;
                    break;
                case 7:
                    margin = xmlReader.getValue();
                    check = true;
                    break;
                case 8:
                    border = xmlReader.getValue();
                    check = true;
                    break;
                case 9:
                    borderTop = xmlReader.getValue();
                    check = true;
                    break;
                case 10:
                    borderBottom = xmlReader.getValue();
                    check = true;
                    break;
                case 11:
                    borderLeft = xmlReader.getValue();
                    check = true;
                    break;
                case 12:
                    borderRight = xmlReader.getValue();
                    check = true;
                    break;
                case 13:
                    borderLineWidth = xmlReader.getValue();
                    check = true;
                    break;
                case 14:
                    borderLineWidthTop = xmlReader.getValue();
                    check = true;
                    break;
                case 15:
                    borderLineWidthBottom = xmlReader.getValue();
                    check = true;
                    break;
                case 16:
                    borderLineWidthLeft = xmlReader.getValue();
                    check = true;
                    break;
                case 17:
                    borderLineWidthRight = xmlReader.getValue();
                    check = true;
                    break;
                case 18:
                    padding = xmlReader.getValue();
                    check = true;
                    break;
                case 19:
                    paddingTop = xmlReader.getValue();
                    check = true;
                    break;
                case 20:
                    paddingBottom = xmlReader.getValue();
                    check = true;
                    break;
                case 21:
                    paddingLeft = xmlReader.getValue();
                    check = true;
                    break;
                case 22:
                    paddingRight = xmlReader.getValue();
                    check = true;
                    break;
                case 23:
                    backgroundColor = xmlReader.getValue();
                    check = true;
                    break;
                case 24:
                    shadow = xmlReader.getValue();
                    check = true;
                    break;
                case 25:
                    // parseBooleanValue turns the text into the byte flag that writeXml later maps
                    // back to true or false.
                    dynamicSpacing = parseBooleanValue(xmlReader.getValue());
                    check = true;
                    break;
            }
            if (check) {
                continue;
            }
            // Retries with the name returned by resolveQualifiedName, so an attribute whose
            // written name did not match can still reach the same field; the case numbers mirror
            // the first switch.
            switch (styleAttributes.indexOf(resolveQualifiedName(xmlReader))) {
                case 1:
                    svgHeight = xmlReader.getValue();
                    break;
                case 2:
                    minHeight = xmlReader.getValue();
                    break;
                case 3:
                    marginLeft = xmlReader.getValue();
                    break;
                case 4:
                    marginRight = xmlReader.getValue();
                    break;
                case 5:
                    marginTop = xmlReader.getValue();
                    break;
                case 6:
                    marginBottom = xmlReader.getValue();
                    break;
                case 7:
                    margin = xmlReader.getValue();
                    break;
                case 8:
                    border = xmlReader.getValue();
                    break;
                case 9:
                    borderTop = xmlReader.getValue();
                    break;
                case 10:
                    borderBottom = xmlReader.getValue();
                    break;
                case 11:
                    borderLeft = xmlReader.getValue();
                    break;
                case 12:
                    borderRight = xmlReader.getValue();
                    break;
                case 13:
                    borderLineWidth = xmlReader.getValue();
                    break;
                case 14:
                    borderLineWidthTop = xmlReader.getValue();
                    break;
                case 15:
                    borderLineWidthBottom = xmlReader.getValue();
                    break;
                case 16:
                    borderLineWidthLeft = xmlReader.getValue();
                    break;
                case 17:
                    borderLineWidthRight = xmlReader.getValue();
                    break;
                case 18:
                    padding = xmlReader.getValue();
                    break;
                case 19:
                    paddingTop = xmlReader.getValue();
                    break;
                case 20:
                    paddingBottom = xmlReader.getValue();
                    break;
                case 21:
                    paddingLeft = xmlReader.getValue();
                    break;
                case 22:
                    paddingRight = xmlReader.getValue();
                    break;
                case 23:
                    backgroundColor = xmlReader.getValue();
                    break;
                case 24:
                    shadow = xmlReader.getValue();
                    break;
                case 25:
                    dynamicSpacing = parseBooleanValue(xmlReader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, where readXml's
        // isEmptyElement check and its read loop expect it to be.
        xmlReader.moveToElement();
    }

    /**
     * Builds the object from the element the reader is positioned on, through the inherited
     * readFrom.
     */
    public HeaderFooterProperties(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    /**
     * Builds an instance without reading any XML, through the inherited resetState.
     */
    public HeaderFooterProperties() {
        resetState();
    }

    /**
     * Both values are what writeXml treats as nothing to write: -1 omits the dynamic-spacing
     * attribute, and an empty list writes no extra children.
     */
    @Override
    protected void initDefaults() {
        dynamicSpacing = -1;
        anyElements = new GenericList<ShapeStyle2>();
    }

    /**
     * Each delegate returns a fixed identifier string that names the operation it stands for.
     */
    @Override
    protected void initDelegates() {
        addBackgroundImageDelegate = new BackgroundImageStyle.StyleChildA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.AddBackgroundImageInternal()";
            }
        };
        setBackgroundImageDelegate = new BackgroundImageStyle.StyleChildB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.SetBackgroundImageInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_BackgroundImageElementData)";
            }
        };
        addAnyElementDelegate = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        appendAnyElementDelegate = new ShapeStyle2.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleHeaderFooterPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }

    /**
     * No child is written unconditionally, so nothing has to be created in advance.
     */
    @Override
    protected void initRequiredElements() {
    }

    /**
     * Writes one element under the namespace and local name the caller passes in. Every attribute
     * must be written before the first child element, which is why backgroundImage and anyElements
     * come last.
     */
    @Override
    public void writeXml(String xmlns, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(xmlns, localName, null);
        if (svgHeight != null) {
            xmlWriter.writeAttributeString("svg:height", svgHeight);
        }
        xmlWriter.writeAttributeString("fo:min-height", minHeight);
        if (marginLeft != null) {
            xmlWriter.writeAttributeString("fo:margin-left", marginLeft);
        }
        if (marginRight != null) {
            xmlWriter.writeAttributeString("fo:margin-right", marginRight);
        }
        if (marginTop != null) {
            xmlWriter.writeAttributeString("fo:margin-top", marginTop);
        }
        if (marginBottom != null) {
            xmlWriter.writeAttributeString("fo:margin-bottom", marginBottom);
        }
        if (margin != null) {
            xmlWriter.writeAttributeString("fo:margin", margin);
        }
        if (border != null) {
            xmlWriter.writeAttributeString("fo:border", border);
        }
        if (borderTop != null) {
            xmlWriter.writeAttributeString("fo:border-top", borderTop);
        }
        if (borderBottom != null) {
            xmlWriter.writeAttributeString("fo:border-bottom", borderBottom);
        }
        if (borderLeft != null) {
            xmlWriter.writeAttributeString("fo:border-left", borderLeft);
        }
        if (borderRight != null) {
            xmlWriter.writeAttributeString("fo:border-right", borderRight);
        }
        if (borderLineWidth != null) {
            xmlWriter.writeAttributeString("style:border-line-width", borderLineWidth);
        }
        if (borderLineWidthTop != null) {
            xmlWriter.writeAttributeString("style:border-line-width-top", borderLineWidthTop);
        }
        if (borderLineWidthBottom != null) {
            xmlWriter.writeAttributeString("style:border-line-width-bottom", borderLineWidthBottom);
        }
        if (borderLineWidthLeft != null) {
            xmlWriter.writeAttributeString("style:border-line-width-left", borderLineWidthLeft);
        }
        if (borderLineWidthRight != null) {
            xmlWriter.writeAttributeString("style:border-line-width-right", borderLineWidthRight);
        }
        if (padding != null) {
            xmlWriter.writeAttributeString("fo:padding", padding);
        }
        if (paddingTop != null) {
            xmlWriter.writeAttributeString("fo:padding-top", paddingTop);
        }
        if (paddingBottom != null) {
            xmlWriter.writeAttributeString("fo:padding-bottom", paddingBottom);
        }
        if (paddingLeft != null) {
            xmlWriter.writeAttributeString("fo:padding-left", paddingLeft);
        }
        if (paddingRight != null) {
            xmlWriter.writeAttributeString("fo:padding-right", paddingRight);
        }
        if (backgroundColor != null) {
            xmlWriter.writeAttributeString("fo:background-color", backgroundColor);
        }
        if (shadow != null) {
            xmlWriter.writeAttributeString("style:shadow", shadow);
        }
        // -1 means unset and is omitted; for example a parsed value of 1 writes true and 0 writes
        // false.
        if (dynamicSpacing != -1) {
            xmlWriter.writeAttributeString("style:dynamic-spacing", (dynamicSpacing == 1) ? "true" : "false");
        }
        // Written with the prefix style and the local name background-image, which is the name
        // readXml recognises.
        if (backgroundImage != null) {
            backgroundImage.writeXml("style", xmlWriter, "background-image");
        }
        // Each kept element is written in read order, with empty namespace and name arguments.
        Iterator<ShapeStyle2> anyElementsEnumerator = anyElements.getEnumerator();
        try {
            while (anyElementsEnumerator.hasNext()) {
                ShapeStyle2 anyElementsItem = anyElementsEnumerator.next();
                anyElementsItem.writeXml("", xmlWriter, "");
            }
        } finally {
            // Disposal sits in finally when the enumerator implements Disposable, so the release
            // still happens if writing an item throws.
            if (TypeHelper.isInstanceOf(anyElementsEnumerator, Disposable.class)) {
                ((Disposable) anyElementsEnumerator).dispose();
            }
        }
        // Closes the element opened at the top, keeping start and end calls paired.
        xmlWriter.writeEndElement();
    }

    public static abstract class ElementHandler extends Delegate {
    }

    public static abstract class ContentHandler extends Delegate {
    }

    /**
     * Index table shared by readXml and readAttributes: position 0 is the child element name and
     * positions 1 to 25 are attribute names. The case numbers in every switch depend on this exact
     * order, so inserting a name shifts every later case.
     */
    private static final NameTable styleAttributes;

    static {
        styleAttributes = new NameTable("background-image", "svg:height", "fo:min-height", "fo:margin-left", "fo:margin-right", "fo:margin-top", "fo:margin-bottom", "fo:margin", "fo:border", "fo:border-top", "fo:border-bottom", "fo:border-left", "fo:border-right", "style:border-line-width", "style:border-line-width-top", "style:border-line-width-bottom", "style:border-line-width-left", "style:border-line-width-right", "fo:padding", "fo:padding-top", "fo:padding-bottom", "fo:padding-left", "fo:padding-right", "fo:background-color", "style:shadow", "style:dynamic-spacing");
    }
}

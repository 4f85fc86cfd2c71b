/*
 * Holds the properties of one list level: ten attributes (text alignment, spacing, label width and
 * distance, font name, width, height, vertical anchoring, y offset) and a list of ShapeStyle2
 * children. readXml first reads the attributes through readAttributes, then turns every child
 * element into a ShapeStyle2 and appends it to items. writeXml writes the attributes that are set,
 * then each item in list order. Unset strings are null and unset enumeration codes are 0, and
 * writeXml leaves both out. items is created only in initDefaults, so that method must run before
 * any read or write touches the list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.vendor.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class ListLevelProperties extends ElementBase
{
    /**
     * Parsed text-align code; 0 means no attribute, and writeXml then omits fo:text-align.
     */
    private int foTextAlign;
    private String spaceBefore;
    private String minLabelWidth;
    private String minLabelDistance;
    private String fontName;
    private String width;
    private String height;
    /**
     * Codes from AnchorType.parseValue and VerticalAnchor2.parseValue; 0 means unset for both
     * fields, and writeXml skips that attribute.
     */
    private int verticalRel;
    private int verticalPos;
    private String svgY;
    /**
     * Child elements in document order; readXml appends to the list, and writeXml writes them
     * after all attributes.
     */
    private GenericList<ShapeStyle2> items;
    private ContentElementData.Callback addAnyDelegate;
    private ShapeStyle2.Options appendAnyDelegate;
    private static final NameTable attributeNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        // Kept so the loop below can stop at the end tag with this name.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so reading further would consume the parent's following
        // nodes.
        if (reader.isEmptyElement()) {
            return;
        }
        // true when the reader already stands on the next node and needs no read
        boolean readNextItem = false;
        // Uses the current node when readNextItem is set, otherwise advances; node type 15 is an
        // end element, so the loop ends at the end tag named like this element or when read finds
        // no more input.
        while ((readNextItem && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            readNextItem = false;
            // Type 1 is a start element; text and other node kinds are ignored.
            if (reader.getNodeType() == 1) {
                // No case matches here, so every child element goes to default and becomes a
                // ShapeStyle2 built from the reader at that position.
                switch (ListLevelProperties.attributeNames.indexOf(reader.getLocalName())) {
                    default: {
                        final ShapeStyle2 item = new ShapeStyle2(reader);
                        items.addItem(item);
                        continue;
                    }
                }
            }
        }
    }
    
    /**
     * Sets the field for each recognised attribute and skips namespace declarations (prefix
     * xmlns); an attribute that matches neither lookup is dropped, and a repeated attribute keeps
     * its last value.
     */
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // First lookup uses the name as written; for example, text:space-before gives index 1
            // and sets spaceBefore.
            switch (ListLevelProperties.attributeNames.indexOf(reader.getName())) {
                case 0: {
                    foTextAlign = TextAlignment.parse(reader.getValue());
                    break;
                }
                case 1: {
                    spaceBefore = reader.getValue();
                    break;
                }
                case 2: {
                    minLabelWidth = reader.getValue();
                    break;
                }
                case 3: {
                    minLabelDistance = reader.getValue();
                    break;
                }
                case 4: {
                    fontName = reader.getValue();
                    break;
                }
                case 5: {
                    width = reader.getValue();
                    break;
                }
                case 6: {
                    height = reader.getValue();
                    break;
                }
                case 7: {
                    verticalRel = AnchorType.parseValue(reader.getValue());
                    break;
                }
                case 8: {
                    verticalPos = VerticalAnchor2.parseValue(reader.getValue());
                    break;
                }
                case 9: {
                    svgY = reader.getValue();
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            // If the written name is not in the table, the lookup is repeated with the name
            // getQualifiedName returns, so the attribute is still set when that form matches.
            if (!handled) {
                switch (ListLevelProperties.attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0: {
                        foTextAlign = TextAlignment.parse(reader.getValue());
                        break;
                    }
                    case 1: {
                        spaceBefore = reader.getValue();
                        break;
                    }
                    case 2: {
                        minLabelWidth = reader.getValue();
                        break;
                    }
                    case 3: {
                        minLabelDistance = reader.getValue();
                        break;
                    }
                    case 4: {
                        fontName = reader.getValue();
                        break;
                    }
                    case 5: {
                        width = reader.getValue();
                        break;
                    }
                    case 6: {
                        height = reader.getValue();
                        break;
                    }
                    case 7: {
                        verticalRel = AnchorType.parseValue(reader.getValue());
                        break;
                    }
                    case 8: {
                        verticalPos = VerticalAnchor2.parseValue(reader.getValue());
                        break;
                    }
                    case 9: {
                        svgY = reader.getValue();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which isEmptyElement and
        // read in readXml depend on.
        reader.moveToElement();
    }
    
    /**
     * Fills the object from the element at the reader's position, through readFrom in ElementBase.
     */
    public ListLevelProperties(final XmlReader reader) {
        readFrom(reader);
    }
    
    /**
     * Builds an instance without XML input, through resetState.
     */
    public ListLevelProperties() {
        resetState();
    }
    
    @Override
    protected void initDefaults() {
        // A code of 0 means absent, so writeXml omits these three attributes while they stay 0.
        foTextAlign = 0;
        verticalRel = 0;
        verticalPos = 0;
        // items is assigned only here; readXml and writeXml use it without a null check.
        items = new GenericList<ShapeStyle2>();
    }
    
    /**
     * Both delegate objects carry only an identifier string, returned by getDelegateId.
     */
    @Override
    protected void initDelegates() {
        addAnyDelegate = new ContentElementData.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData.AddAnyElementInternal()";
            }
        };
        appendAnyDelegate = new ShapeStyle2.Options() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
        };
    }
    
    @Override
    protected void completeInit() {
    }
    
    @Override
    public void writeXml(final String elPrefixName, final XmlWriter writer, final String elLocalName) {
        // The start tag comes first, then attributes, then children; attributes must come before
        // any child so the writer can still add them to this start tag.
        writer.writeStartElement(elPrefixName, elLocalName, null);
        if (foTextAlign != 0) {
            // Enumeration codes are turned back into XML names; a code of 0 is never written.
            writer.writeAttributeString("fo:text-align", TextAlignment.nameOf(foTextAlign));
        }
        if (spaceBefore != null) {
            writer.writeAttributeString("text:space-before", spaceBefore);
        }
        if (minLabelWidth != null) {
            writer.writeAttributeString("text:min-label-width", minLabelWidth);
        }
        if (minLabelDistance != null) {
            writer.writeAttributeString("text:min-label-distance", minLabelDistance);
        }
        if (fontName != null) {
            writer.writeAttributeString("style:font-name", fontName);
        }
        if (width != null) {
            writer.writeAttributeString("fo:width", width);
        }
        if (height != null) {
            writer.writeAttributeString("fo:height", height);
        }
        if (verticalRel != 0) {
            writer.writeAttributeString("style:vertical-rel", AnchorType.toXmlName(verticalRel));
        }
        if (verticalPos != 0) {
            writer.writeAttributeString("style:vertical-pos", VerticalAnchor2.toXmlName(verticalPos));
        }
        if (svgY != null) {
            writer.writeAttributeString("svg:y", svgY);
        }
        // Each item writes itself, with empty strings for prefix and local name; ShapeStyle2
        // decides what element that produces.
        Iterator<ShapeStyle2> iterator = (Iterator<ShapeStyle2>)items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final ShapeStyle2 current = iterator.next();
                current.writeXml("", writer, "");
            }
        }
        finally {
            // The finally block disposes the enumerator only if it implements Disposable, and it
            // also runs when an item's write throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
    
    /**
     * The accessors do no validation; setting a string to null drops that attribute from the next
     * writeXml.
     */
    public final String getSpaceBefore() {
        return spaceBefore;
    }
    
    public final void setSpaceBefore(final String value) {
        spaceBefore = value;
    }
    
    public final String getMinLabelWidth() {
        return minLabelWidth;
    }
    
    public final void setMinLabelWidth(final String value) {
        minLabelWidth = value;
    }
    
    public final void setWidth(final String value) {
        width = value;
    }
    
    public final void setHeight(final String value) {
        height = value;
    }
    
    /**
     * Stores a raw code with no range check; 0 omits style:vertical-rel, and any other value goes
     * through AnchorType.toXmlName.
     */
    public final void setVerticalRel(final int value) {
        verticalRel = value;
    }
    
    public final void setVerticalPos(final int value) {
        verticalPos = value;
    }
    
    static {
        // The order sets the case numbers in readAttributes, from 0 for fo:text-align to 9 for
        // svg:y, so inserting or reordering an entry shifts every case.
        attributeNames = new NameTable("fo:text-align", "text:space-before", "text:min-label-width", "text:min-label-distance", "style:font-name", "fo:width", "fo:height", "style:vertical-rel", "style:vertical-pos", "svg:y");
    }
    
    public abstract static class ElementHandler extends Delegate
    {
    }
    
    public abstract static class Creator extends Delegate
    {
        /**
         * A concrete Creator implements this to supply a new ListLevelProperties.
         */
        public abstract ListLevelProperties create();
    }
}

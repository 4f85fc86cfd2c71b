/*
 * Holds a colour mapping: twelve byte-coded slots (bg1, tx1, bg2, tx2, accent1 to accent6, hlink,
 * folHlink) and an optional extLst child, read from an XmlReader and written with an XmlWriter.
 * readAttributes turns each attribute value into a byte with ThemeColorScheme.parse, and writeXml
 * turns each byte back with ThemeColorScheme.format, writing all twelve every time. readXml then
 * walks the children, building an OfficeArtExtensionList for extLst and skipping everything else.
 * extLst can also be created once through the adder delegate or replaced through the setter
 * delegate.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.presentation.serialization.utils.NameTable;

// The class represents a color mapping element.
public class ColorMappingElement extends ShapeElementBase {
    public ColorMappingElement(XmlReader reader) {
        readFrom(reader);
    }

    public ColorMappingElement() {
        resetState();
    }

    // Creates the element without initializing its state.
    protected ColorMappingElement(boolean skipInitialization) {
    }

    /**
     * Nothing is set here, so each byte slot keeps Java's default 0 until it is read or set, and
     * writeXml then writes whatever ThemeColorScheme.format gives for 0.
     */
    @Override
    protected void initializeAttributes() {
    }

    @Override
    protected void initializeDelegates() {
        // The adder delegate forwards create to addExtLst, so the caller gets a new empty
        // OfficeArtExtensionList, or a BaseException if extLst is already present; getDelegateId
        // returns a fixed identifier string.
        _extLstAdder = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return ColorMappingElement.this.addExtLst();
            }
        };
        // The setter delegate forwards apply to setExtLst, which replaces extLst with no one-only
        // check; the cast there makes any ExtensionListBase other than an OfficeArtExtensionList
        // throw ClassCastException.
        _extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase element) {
                ColorMappingElement.this.setExtLst(element);
            }
        };
    }

    @Override
    protected void initializeElements() {
    }

    //bg1
    private byte _bg1;
    //tx1
    private byte _tx1;
    //bg2
    private byte _bg2;
    //tx2
    private byte _tx2;
    //accent1
    private byte _accent1;
    //accent2
    private byte _accent2;
    //accent3
    private byte _accent3;
    //accent4
    private byte _accent4;
    //accent5
    private byte _accent5;
    //accent6
    private byte _accent6;
    //hlink
    private byte _hlink;
    //folHlink
    private byte _folHlink;
    //extLst
    private OfficeArtExtensionList extLst;
    private ExtensionListBase.Creator _extLstAdder;
    private ExtensionListBase.Setter _extLstSetter;

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // All twelve slots are written on every call in the fixed order bg1 to folHlink; unlike
        // optional attributes elsewhere, none is left out for holding a default.
        writer.writeStartElement(prefix, localName, null);

        //Write bg1
        writer.writeAttributeString("bg1", ThemeColorScheme.format(_bg1));
        //Write tx1
        writer.writeAttributeString("tx1", ThemeColorScheme.format(_tx1));
        //Write bg2
        writer.writeAttributeString("bg2", ThemeColorScheme.format(_bg2));
        //Write tx2
        writer.writeAttributeString("tx2", ThemeColorScheme.format(_tx2));
        //Write accent1
        writer.writeAttributeString("accent1", ThemeColorScheme.format(_accent1));
        //Write accent2
        writer.writeAttributeString("accent2", ThemeColorScheme.format(_accent2));
        //Write accent3
        writer.writeAttributeString("accent3", ThemeColorScheme.format(_accent3));
        //Write accent4
        writer.writeAttributeString("accent4", ThemeColorScheme.format(_accent4));
        //Write accent5
        writer.writeAttributeString("accent5", ThemeColorScheme.format(_accent5));
        //Write accent6
        writer.writeAttributeString("accent6", ThemeColorScheme.format(_accent6));
        //Write hlink
        writer.writeAttributeString("hlink", ThemeColorScheme.format(_hlink));
        //Write folHlink
        writer.writeAttributeString("folHlink", ThemeColorScheme.format(_folHlink));

        // extLst is the only child; it is written last, with prefix a, and only when set.
        if (extLst != null) {
            extLst.writeXml("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before readAttributes, so the end-tag test below matches this element's own
        // name.
        String elementName = reader.getName();
        readAttributes(reader);
        // An empty element has no children or end tag, so reading stops here with only the
        // attributes stored.
        if (reader.isEmptyElement()) {
            return;
        }
        for (boolean isNextRead = false; (isNextRead && !reader.isEof()) || reader.readNext(); ) {
            isNextRead = false;
            //If current node is end of current element, break.
            if ((reader.getNodeType() == 15) && (StringExtensions.equals(reader.getName(), elementName))) {
                break;
            }
            //Process only Element nodes.
            if (reader.getNodeType() != 1) {
                continue;
            }

            // Child names are matched with getName against the whole table, but only index 0,
            // extLst, is handled as an element; a child named like an attribute, such as bg1,
            // lands in default and is skipped.
            switch (schemeNames.indexOf(reader.getName())) {
                case 0:
                    // A repeated extLst replaces the earlier one, whereas addExtLst would throw.
                    // isNextRead stays false, so readNext moves on from where the
                    // OfficeArtExtensionList constructor leaves the reader.
                    extLst = new OfficeArtExtensionList(reader);
                    break;
                default:
                    reader.skipElement();
                    // skipElement has already moved past the skipped subtree, so the next pass
                    // examines the current node without another readNext.
                    isNextRead = true;
                    break;
            }
        }
    }

    //Reads attributes of current element.
    private void readAttributes(XmlReader reader) {
        //Read attributes
        while (reader.moveToNextAttribute()) {
            //Skip namespace attributes.
            if ("xmlns".equals(reader.getAttributeName())) {
                // Only an attribute named exactly xmlns is skipped; prefixed declarations reach
                // the lookups below and are ignored when nothing matches.
                continue;
            }

            // Indices follow the order in schemeNames, so accent3 has index 7 and sets _accent3.
            // Index 0, extLst, is a child name, so an attribute with that name falls to the inner
            // switch, finds no case and is ignored, like any unknown attribute.
            switch (schemeNames.indexOf(reader.getAttributeLocalName())) {
                case 1:
                    // Each slot keeps the byte from ThemeColorScheme.parse, and writeXml hands the
                    // same byte to ThemeColorScheme.format; an absent attribute leaves its slot
                    // unchanged.
                    _bg1 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 2:
                    _tx1 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 3:
                    _bg2 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 4:
                    _tx2 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 5:
                    _accent1 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 6:
                    _accent2 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 7:
                    _accent3 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 8:
                    _accent4 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 9:
                    _accent5 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 10:
                    _accent6 = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 11:
                    _hlink = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                case 12:
                    _folHlink = ThemeColorScheme.parse(reader.getAttributeValue());
                    break;
                default:
                    // Reached only when the local name matched no attribute; the name from
                    // resolveQualifiedName is tried against the same twelve cases, which must stay
                    // in step with the outer ones.
                    switch (schemeNames.indexOf(resolveQualifiedName(reader))) {
                        case 1:
                            _bg1 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 2:
                            _tx1 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 3:
                            _bg2 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 4:
                            _tx2 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 5:
                            _accent1 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 6:
                            _accent2 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 7:
                            _accent3 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 8:
                            _accent4 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 9:
                            _accent5 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 10:
                            _accent6 = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 11:
                            _hlink = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                        case 12:
                            _folHlink = ThemeColorScheme.parse(reader.getAttributeValue());
                            break;
                    }
                    break;
            }
        }
        // Moving back to the element lets readXml check isEmptyElement and read on from the
        // element node rather than from its last attribute.
        reader.moveToElement();
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        // Setting extLst through this delegate bypasses the one-only rule that addExtLst enforces.
        return _extLstSetter;
    }

    /**
     * Creates and stores an empty extLst for the adder delegate; it throws BaseException when
     * extLst is already set, whether by readXml, an earlier call or the setter.
     */
    private ExtensionListBase addExtLst() {
        //Can be only one <extLst> element
        if (extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }

        //Create an object of the element
        extLst = new OfficeArtExtensionList();

        //Return object of the element
        return extLst;
    }

    private void setExtLst(ExtensionListBase element) {
        // The cast accepts only an OfficeArtExtensionList or null; null removes extLst, so
        // writeXml then omits it.
        extLst = (OfficeArtExtensionList) element;
    }

    //Returns 'bg1' attribute.
    public final byte getBg1() {
        return _bg1;
    }

    //Sets 'bg1' attribute
    public final void setBg1(byte value) {
        // There is no range check; writeXml passes the byte to ThemeColorScheme.format as it is.
        _bg1 = value;
    }

    //Returns 'tx1' attribute.
    public final byte getTx1() {
        return _tx1;
    }

    //Sets 'tx1' attribute
    public final void setTx1(byte value) {
        _tx1 = value;
    }

    //Returns 'bg2' attribute.
    public final byte getBg2() {
        return _bg2;
    }

    //Sets 'bg2' attribute
    public final void setBg2(byte value) {
        _bg2 = value;
    }

    //Returns 'tx2' attribute.
    public final byte getTx2() {
        return _tx2;
    }

    //Sets 'tx2' attribute
    public final void setTx2(byte value) {
        _tx2 = value;
    }

    //Returns 'accent1' attribute.
    public final byte getAccent1() {
        return _accent1;
    }

    //Sets 'accent1' attribute
    public final void setAccent1(byte value) {
        _accent1 = value;
    }

    //Returns 'accent2' attribute.
    public final byte getAccent2() {
        return _accent2;
    }

    //Sets 'accent2' attribute
    public final void setAccent2(byte value) {
        _accent2 = value;
    }

    //Returns 'accent3' attribute.
    public final byte getAccent3() {
        return _accent3;
    }

    //Sets 'accent3' attribute
    public final void setAccent3(byte value) {
        _accent3 = value;
    }

    //Returns 'accent4' attribute.
    public final byte getAccent4() {
        return _accent4;
    }

    //Sets 'accent4' attribute
    public final void setAccent4(byte value) {
        _accent4 = value;
    }

    //Returns 'accent5' attribute.
    public final byte getAccent5() {
        return _accent5;
    }

    //Sets 'accent5' attribute
    public final void setAccent5(byte value) {
        _accent5 = value;
    }

    //Returns 'accent6' attribute.
    public final byte getAccent6() {
        return _accent6;
    }

    //Sets 'accent6' attribute
    public final void setAccent6(byte value) {
        _accent6 = value;
    }

    //Returns 'hlink' attribute.
    public final byte getHlink() {
        return _hlink;
    }

    //Sets 'hlink' attribute
    public final void setHlink(byte value) {
        _hlink = value;
    }

    //Returns 'folHlink' attribute.
    public final byte getFolHlink() {
        return _folHlink;
    }

    //Sets 'folHlink' attribute
    public final void setFolHlink(byte value) {
        _folHlink = value;
    }

    //Returns 'extLst' element.
    public final ExtensionListBase getExtLst() {
        // The result is typed as ExtensionListBase, but the stored object is an
        // OfficeArtExtensionList or null.
        return extLst;
    }

    //NameTable for fast string lookups in element or enum names table.
    private static final NameTable schemeNames = new NameTable("extLst", "bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink");

    //Delegate that creates the element.
    public abstract static class ColorMappingProvider extends Delegate {
        /**
         * Subclasses implement this to supply the ColorMappingElement.
         */
        public abstract ColorMappingElement create();
    }

    public abstract static class ColorMappingBase extends Delegate {
    }
}

/*
 * Models a table cell style with up to three optional children, written in this order: tcBdr
 * borders as TableCellBorders, a themeable fill stored as an ElementWrapper holding either fill
 * (FillPropertiesElementData) or fillRef (ColorChoice), and cell3D held as a ColorBase. readXml
 * dispatches each child by its local name, and writeXml reverses this, using the name stored in
 * the wrapper to decide how to cast and serialize the fill. Borders and fill are created through
 * factories that allow one instance each, while cell3D is supplied whole through an applier that
 * replaces any existing value.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.impl.util.NameIndex;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class TableCellStyle extends ElementBase  {

    /**
     * Null until read from a tcBdr child or created through createBorders.
     */
    private TableCellBorders borders;

    private ElementWrapper themeableFill;

    /**
     * Set from a parsed cell3D child or by the applier, which casts whatever RootNamespaces it
     * receives to ColorBase.
     */
    private ColorBase cell3D;

    private TableCellBorders.BordersFactory bordersFactory;

    private TableCellBorders.BordersSetter bordersSetter;

    private ElementWrapper.ElementFactory themeableFillFactory;

    /**
     * cell3DCallback carries only its delegate identifier; cell3DApplier is the one that changes
     * state, through setCell3D.
     */
    private RootNamespaces.Callback cell3DCallback;

    private RootNamespaces.Applier cell3DApplier;

    /**
     * The member cached list of all names, which are possible inside this xml
     * element.
     */
    private static final NameIndex names = new NameIndex("tcBdr", "fill", "fillRef", "cell3D");

    @Override
    protected void readXml(XmlReader reader) {
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // When set, the loop condition tests isAtEnd instead of calling hasNextNode, so the next
        // pass examines the reader's current node; the loop stops at the end element whose local
        // name equals rootName.
        boolean skipNextRead = false;
        // Node type 15 is an end element, 1 a start element.
        while (((skipNextRead && !reader.isAtEnd()) || reader.hasNextNode())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), rootName))) {
            skipNextRead = false;
            if (reader.getNodeType() == 1)
            {
                switch (names.indexOf(reader.getLocalName())) {

                    case 0:
                        // A later duplicate of any child overwrites the earlier value.
                        this.borders = new TableCellBorders(reader);
                        break;

                    case 1:
                        // fill and fillRef share the themeableFill slot, and the wrapper name
                        // records which form was read.
                        this.themeableFill = new ElementWrapper("fill", new FillPropertiesElementData(reader));
                        break;

                    case 2:
                        this.themeableFill = new ElementWrapper("fillRef", new ColorChoice(reader));
                        break;

                    case 3:
                        this.cell3D = new ColorBase(reader);
                        // Unlike the other known children, cell3D sets the flag, so the next loop
                        // check examines the node where ColorBase left the reader without calling
                        // hasNextNode first.
                        skipNextRead = true;
                        break;

                    default:
                        // Unknown children are skipped whole and kept nowhere, so writeXml does
                        // not reproduce them.
                        reader.skipElement();
                        skipNextRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // there are no attributes
    }

    public TableCellStyle(XmlReader reader) {
        super();

        readFrom(reader);
    }

    public TableCellStyle() {
        super();

        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // Each delegate exposes one private member of this instance to outside code, together with
        // a fixed identifier string from getDelegateId.
        this.bordersFactory = new TableCellBorders.BordersFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddTcBdrInternal()";
            }

            @Override
            public TableCellBorders createBorders() {
                return TableCellStyle.this.createBorders();
            }
        };

        this.bordersSetter = new TableCellBorders.BordersSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.SetTcBdrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellBorderStyleElementData)";
            }
        };

        this.themeableFillFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddThemeableFillStyleInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String __position) {
                return TableCellStyle.this.createThemeableFill(__position);
            }
        };

        this.cell3DCallback = new RootNamespaces.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.AddCell3DInternal()";
            }
        };

        this.cell3DApplier = new RootNamespaces.Applier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData.SetCell3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }

            // apply does no type check; setCell3D casts, so a RootNamespaces that is not a
            // ColorBase fails with ClassCastException.
            @Override
            public void apply(RootNamespaces root) {
                TableCellStyle.this.setCell3D(root);
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        if (this.borders != null) {
            this.borders.writeXml("a", writer, "tcBdr");
        }

        if (this.themeableFill != null) {
            // Index 1 means fill and 2 means fillRef; each cast matches what readXml and
            // createThemeableFill stored, and any other name writes nothing.
            switch (names.indexOf(this.themeableFill.getName())) {
                case 1:
                    ((FillPropertiesElementData) this.themeableFill.getValue()).writeXml("a", writer, this.themeableFill.getName());
                    break;

                case 2:
                    ((ColorChoice) this.themeableFill.getValue()).writeXml("a", writer, this.themeableFill.getName());
                    break;

                default:
                    break;
            }
        }

        if (this.cell3D != null) {
            // Every child is written with the "a" prefix, independent of the prefix passed for
            // this element.
            this.cell3D.writeXml("a", writer, "cell3D");
        }

        writer.writeEndElement();
    }

    /**
     * Factory method. Property getBordersFactory: Gets the "tcBdr" for BordersFactory.
     */
    public final TableCellBorders.BordersFactory getBordersFactory() {
        return bordersFactory;
    }

    /**
     * @see getBordersFactory()
     */
    private TableCellBorders createBorders()
    {
        // One tcBdr per cell style: once readXml or an earlier call has set borders, the factory
        // throws.
        if (this.borders != null)
            throw new BaseException("Only one <tcBdr> element can be added.");

        this.borders = new TableCellBorders();
        return this.borders;
    }

    /**
     * Property getCell3DApplier: Gets the applier that sets the "cell3D" element.
     */
    public final RootNamespaces.Applier getCell3DApplier() {
        return cell3DApplier;
    }

    /**
     * @see getCell3DApplier()
     */
    private void setCell3D(RootNamespaces root)
    {
        // Replaces any existing cell3D without the duplicate check the factories apply.
        this.cell3D = (ColorBase) root;
    }

    /**
     * Factory method. Property getThemeableFillFactory: Gets the "ElementWrapper" for ElementFactory.
     */
    public final ElementWrapper.ElementFactory getThemeableFillFactory() {
        return themeableFillFactory;
    }

    /**
     * @see getThemeableFillFactory()
     */
    private ElementWrapper createThemeableFill(String position)
    {
        if (this.themeableFill != null)
            throw new BaseException("ThemeableFillStyle already is initialized.");

        // Position must be fill (index 1) or fillRef (index 2); for example, tcBdr maps to index
        // 0, hits the default and throws "Wrong element: tcBdr".
        switch (names.indexOf(position)) {

            case 1:
                this.themeableFill = new ElementWrapper("fill", new FillPropertiesElementData());
                break;
            case 2:
                this.themeableFill = new ElementWrapper("fillRef", new ColorChoice());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", position));
        }

        return this.themeableFill;
    }

    /**
     * Property getBorders: Gets the "tcBdr" element.
     */
    public final TableCellBorders getBorders() {
        return borders;
    }

    /**
     * Gets the themeable (fill or fillRef) fill.
     */
    public final ElementWrapper getThemeableFill() {
        return themeableFill;
    }

    /**
     * Property getCell3D: Gets the "cell3D" element.
     */
    public final ColorBase getCell3D() {
        return cell3D;
    }

    public abstract static class Setter extends Delegate {
    }

    /**
     * Delegate type whose implementations hand out a new TableCellStyle through create.
     */
    public abstract static class Factory extends Delegate {
        /**
         * Factory method.
         */
        /**
         * @return Product TableCellStyle.
         */
        public abstract TableCellStyle create();
    }
}

/*
 * Holds a spreadsheet stylesheet made of up to eleven optional child parts: number formats, fonts,
 * fills, borders, cell style formats, cell formats, cell styles, differential formats, table
 * styles, colors and an extension list. Each part is kept in its own field. readXml walks the
 * element's children and hands the reader to the matching child type's constructor, chosen by the
 * child's position in the static name table. writeXml emits the non-null children back in one
 * fixed order. initDelegates builds per-instance delegate objects that callers obtain through
 * getters: the setter delegates store a given child into this instance, and the two creating
 * adders build a child only when none is present yet.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.thirdparty.office.slides.serialization.lookup.NameTable;

public class StyleSheet extends ElementBase {
    /**
     * Child parts, one per name in elementNames; writeXml omits any that is null, and readXml
     * replaces a field each time its element appears, so a repeated child keeps only the last one
     * read.
     */
    private NumFmts numFmts;
    private FontCollection fonts;
    private FillsElementData fills;
    private BordersElement borders;
    private CellStyleXfsElement cellStyleXfs;
    private CellXfsElement cellXfs;
    private CellStylesElement cellStyles;
    private DxfList dxfs;
    private TableStyles2 tableStyles;
    private Colors colors;
    private ExtensionList3 extLst;
    /**
     * Adder and setter delegates, two per child part, built in initDelegates; only some of them
     * are handed out through public getters.
     */
    private NumFmts.NumFmtsFactory numFmtsAdder;
    private NumFmts.NumFmtsBase numFmtsSetter;
    private FontCollection.AddFontDelegate fontsAdder;
    private FontCollection.FontsVisitor fontsSetter;
    private FillsElementData.AddFillDelegate fillsAdder;
    private FillsElementData.AppendFillDelegate fillsSetter;
    private BordersElement.BordersDelegate bordersAdder;
    private BordersElement.BordersVisitor bordersSetter;
    private CellStyleXfsElement.AddXfDelegate cellStyleXfsAdder;
    private CellStyleXfsElement.AppendXfDelegate cellStyleXfsSetter;
    private CellXfsElement.CellXfsElementFactory cellXfsAdder;
    private CellXfsElement.CellXfsElementBase cellXfsSetter;
    private CellStylesElement.AddCellStyleDelegate cellStylesAdder;
    private CellStylesElement.AppendCellStyleDelegate cellStylesSetter;
    private DxfList.DxfListAddHandler dxfsAdder;
    private DxfList.DxfListAppendHandler dxfsSetter;
    private TableStyles2.TableStyleAdder tableStylesAdder;
    private TableStyles2.TableStyleAppender tableStylesSetter;
    private Colors.ColorsCallback colorsAdder;
    private Colors.ColorsApplier colorsSetter;
    private ExtensionList3.ExtensionListAddHandler extLstAdder;
    private ExtensionList3.ExtensionListAppendHandler extLstSetter;
    /**
     * Maps each child local name to its position, and that position is the case number used in
     * readXml; it is filled in by the static block at the end of the class.
     */
    private static final NameTable elementNames;

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before anything else moves the reader, so the loop can recognise this element's
        // own end tag by name.
        String startName = reader.getLocalName();
        // readAttributes does nothing here, so any attributes on the stylesheet element are
        // ignored.
        this.readAttributes(reader);
        // A self-closing element has no children and no end tag, so the child loop is not entered
        // and every field keeps its current value.
        if (!reader.isEmptyElement()) {
            // Set after a child was skipped, so the next loop test checks for end of input instead
            // of reading one more node.
            boolean unknown = false;
            // After a skip the reader already stands on the next node; node type 15 is an end element, 1 an element
            while ((unknown && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
                unknown = false;
                // Only element nodes are matched; text, whitespace and other node types just
                // advance the reader on the next pass.
                if (reader.getNodeType() == 1) {
                    // Each constructor receives the reader positioned on the child's start tag and
                    // reads that child itself. A repeated child overwrites the earlier one: two
                    // fonts elements leave only the second in fonts, with no exception, unlike
                    // createNumFmts and createCellXfs.
                    switch (elementNames.indexOf(reader.getLocalName())) {
                        case 0:
                            this.numFmts = new NumFmts(reader);
                            break;
                        case 1:
                            this.fonts = new FontCollection(reader);
                            break;
                        case 2:
                            this.fills = new FillsElementData(reader);
                            break;
                        case 3:
                            this.borders = new BordersElement(reader);
                            break;
                        case 4:
                            this.cellStyleXfs = new CellStyleXfsElement(reader);
                            break;
                        case 5:
                            this.cellXfs = new CellXfsElement(reader);
                            break;
                        case 6:
                            this.cellStyles = new CellStylesElement(reader);
                            break;
                        case 7:
                            this.dxfs = new DxfList(reader);
                            break;
                        case 8:
                            this.tableStyles = new TableStyles2(reader);
                            break;
                        case 9:
                            this.colors = new Colors(reader);
                            break;
                        case 10:
                            this.extLst = new ExtensionList3(reader);
                            break;
                        default:
                            // Unrecognised children are skipped, and the loop continues without
                            // another read because skip has already moved the reader on.
                            reader.skip();
                            unknown = true;
                            continue;
                    }
                }
            }

        }
    }

    /**
     * No attributes are mapped for this element, so nothing is read.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Builds the stylesheet from the reader's current element through the inherited readFrom.
     */
    public StyleSheet(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Builds a stylesheet with no content read, through the inherited resetState.
     */
    public StyleSheet() {
        this.resetState();
    }

    /**
     * No field needs a value beyond Java's default null.
     */
    @Override
    protected void initDefaults() {
    }

    /**
     * Each anonymous delegate reports a fixed identifier string through getDelegateId. Those with
     * a body call back into this instance through StyleSheet.this, so every stylesheet needs its
     * own delegates, which read and write its fields.
     */
    @Override
    protected void initDelegates() {
        // Number-format adder: create goes through createNumFmts, which refuses to make a second
        // one.
        this.numFmtsAdder = new NumFmts.NumFmtsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddNumFmtsInternal()";
            }

            @Override
            public NumFmts create() {
                return StyleSheet.this.createNumFmts();
            }
        };
        this.numFmtsSetter = new NumFmts.NumFmtsBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetNumFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_NumFmtsElementData)";
            }
        };
        // Apart from the two creating adders, the adders only report their identifier.
        this.fontsAdder = new FontCollection.AddFontDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddFontsInternal()";
            }
        };
        // Setter delegates like this one replace the field outright with the given object, with no
        // check for an existing value.
        this.fontsSetter = new FontCollection.FontsVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetFontsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FontsElementData)";
            }

            @Override
            public void apply(FontCollection fonts) {
                StyleSheet.this.setFonts(fonts);
            }
        };
        this.fillsAdder = new FillsElementData.AddFillDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddFillsInternal()";
            }
        };
        this.fillsSetter = new FillsElementData.AppendFillDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetFillsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillsElementData)";
            }

            @Override
            public void handle(FillsElementData fills) {
                StyleSheet.this.setFills(fills);
            }
        };
        this.bordersAdder = new BordersElement.BordersDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddBordersInternal()";
            }
        };
        this.bordersSetter = new BordersElement.BordersVisitor() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetBordersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData)";
            }

            @Override
            public void apply(BordersElement borders) {
                StyleSheet.this.setBorders(borders);
            }
        };
        this.cellStyleXfsAdder = new CellStyleXfsElement.AddXfDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddCellStyleXfsInternal()";
            }
        };
        this.cellStyleXfsSetter = new CellStyleXfsElement.AppendXfDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetCellStyleXfsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleXfsElementData)";
            }

            @Override
            public void handle(CellStyleXfsElement cellStyleXfs) {
                StyleSheet.this.setCellStyleXfs(cellStyleXfs);
            }
        };
        // Cell-format adder: createSheet goes through createCellXfs, which applies the same
        // one-only rule as number formats.
        this.cellXfsAdder = new CellXfsElement.CellXfsElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddCellXfsInternal()";
            }

            @Override
            public CellXfsElement createSheet() {
                return StyleSheet.this.createCellXfs();
            }
        };
        this.cellXfsSetter = new CellXfsElement.CellXfsElementBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetCellXfsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellXfsElementData)";
            }
        };
        this.cellStylesAdder = new CellStylesElement.AddCellStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddCellStylesInternal()";
            }
        };
        this.cellStylesSetter = new CellStylesElement.AppendCellStyleDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetCellStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStylesElementData)";
            }

            @Override
            public void handle(CellStylesElement cellStyles) {
                StyleSheet.this.setCellStyles(cellStyles);
            }
        };
        this.dxfsAdder = new DxfList.DxfListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddDxfsInternal()";
            }
        };
        this.dxfsSetter = new DxfList.DxfListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetDxfsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DxfsElementData)";
            }

            @Override
            public void apply(DxfList dxfs) {
                StyleSheet.this.setDxfs(dxfs);
            }
        };
        this.tableStylesAdder = new TableStyles2.TableStyleAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddTableStylesInternal()";
            }
        };
        this.tableStylesSetter = new TableStyles2.TableStyleAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetTableStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStylesElementData)";
            }

            @Override
            public void apply(TableStyles2 tableStyles) {
                StyleSheet.this.setTableStyles(tableStyles);
            }
        };
        this.colorsAdder = new Colors.ColorsCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddColorsInternal()";
            }
        };
        this.colorsSetter = new Colors.ColorsApplier() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData)";
            }

            @Override
            public void apply(Colors colors) {
                StyleSheet.this.setColors(colors);
            }
        };
        this.extLstAdder = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_StylesheetElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionList3 extLst) {
                StyleSheet.this.setExtLst(extLst);
            }
        };
    }

    /**
     * Every child part is a single object, so there is no collection to allocate.
     */
    @Override
    protected void initCollections() {
    }

    /**
     * Writes the element in the SpreadsheetML main namespace with the fixed prefix ssml, whatever
     * prefix is passed in, then writes each non-null child with that same prefix under its
     * standard local name.
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement("ssml", localName, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Children are written in elementNames order, not in the order they were read: a
        // stylesheet whose fonts preceded numFmts in the input comes out with numFmts first.
        if (this.numFmts != null) {
            this.numFmts.writeXml("ssml", writer, "numFmts");
        }

        if (this.fonts != null) {
            this.fonts.writeXml("ssml", writer, "fonts");
        }

        if (this.fills != null) {
            this.fills.writeXml("ssml", writer, "fills");
        }

        if (this.borders != null) {
            this.borders.writeXml("ssml", writer, "borders");
        }

        if (this.cellStyleXfs != null) {
            this.cellStyleXfs.writeXml("ssml", writer, "cellStyleXfs");
        }

        if (this.cellXfs != null) {
            this.cellXfs.writeXml("ssml", writer, "cellXfs");
        }

        if (this.cellStyles != null) {
            this.cellStyles.writeXml("ssml", writer, "cellStyles");
        }

        if (this.dxfs != null) {
            this.dxfs.writeXml("ssml", writer, "dxfs");
        }

        if (this.tableStyles != null) {
            this.tableStyles.writeXml("ssml", writer, "tableStyles");
        }

        if (this.colors != null) {
            this.colors.writeXml("ssml", writer, "colors");
        }

        if (this.extLst != null) {
            this.extLst.writeXml("ssml", writer, "extLst");
        }

        // Closes the stylesheet element after its last child.
        writer.writeEndElement();
    }

    /**
     * Hands out the number-format adder; its create call throws once numFmts is set.
     */
    public final NumFmts.NumFmtsFactory getNumFmtsAdder() {
        return this.numFmtsAdder;
    }

    /**
     * Creates and stores the number formats only when none exist, and returns the new object so
     * the caller can fill it. If numFmts is already set, whether by an earlier call or by readXml,
     * it throws BaseException and leaves the existing one in place.
     */
    private NumFmts createNumFmts() {
        if (this.numFmts != null) {
            throw new BaseException("Only one <numFmts> element can be added.");
        } else {
            this.numFmts = new NumFmts();
            return this.numFmts;
        }
    }

    /**
     * The setter getters expose delegates that overwrite the matching field. Passing null through
     * one drops that child from later writeXml output.
     */
    public final FontCollection.FontsVisitor getFontsSetter() {
        return this.fontsSetter;
    }

    private void setFonts(FontCollection fonts) {
        this.fonts = fonts;
    }

    public final FillsElementData.AppendFillDelegate getFillsSetter() {
        return this.fillsSetter;
    }

    private void setFills(FillsElementData fills) {
        this.fills = fills;
    }

    public final BordersElement.BordersVisitor getBordersSetter() {
        return this.bordersSetter;
    }

    private void setBorders(BordersElement borders) {
        this.borders = borders;
    }

    public final CellStyleXfsElement.AppendXfDelegate getCellStyleXfsSetter() {
        return this.cellStyleXfsSetter;
    }

    private void setCellStyleXfs(CellStyleXfsElement cellStyleXfs) {
        this.cellStyleXfs = cellStyleXfs;
    }

    /**
     * Hands out the cell-format adder; its createSheet call throws once cellXfs is set.
     */
    public final CellXfsElement.CellXfsElementFactory getCellXfsAdder() {
        return this.cellXfsAdder;
    }

    /**
     * Same rule as createNumFmts: the first call creates and stores cellXfs, and any later call
     * throws while cellXfs is non-null.
     */
    private CellXfsElement createCellXfs() {
        if (this.cellXfs != null) {
            throw new BaseException("Only one <cellXfs> element can be added.");
        } else {
            this.cellXfs = new CellXfsElement();
            return this.cellXfs;
        }
    }

    public final CellStylesElement.AppendCellStyleDelegate getCellStylesSetter() {
        return this.cellStylesSetter;
    }

    private void setCellStyles(CellStylesElement cellStyles) {
        this.cellStyles = cellStyles;
    }

    public final DxfList.DxfListAppendHandler getDxfsSetter() {
        return this.dxfsSetter;
    }

    private void setDxfs(DxfList dxfs) {
        this.dxfs = dxfs;
    }

    public final TableStyles2.TableStyleAppender getTableStylesSetter() {
        return this.tableStylesSetter;
    }

    private void setTableStyles(TableStyles2 tableStyles) {
        this.tableStyles = tableStyles;
    }

    public final Colors.ColorsApplier getColorsSetter() {
        return this.colorsSetter;
    }

    private void setColors(Colors colors) {
        this.colors = colors;
    }

    public final ExtensionList3.ExtensionListAppendHandler getExtLstSetter() {
        return this.extLstSetter;
    }

    private void setExtLst(ExtensionList3 extLst) {
        this.extLst = extLst;
    }

    /**
     * The plain getters return the stored child itself, or null when it is absent, so changes made
     * to a returned object show up in later output.
     */
    public final NumFmts getNumFmts() {
        return this.numFmts;
    }

    public final FontCollection getFonts() {
        return this.fonts;
    }

    public final FillsElementData getFills() {
        return this.fills;
    }

    public final BordersElement getBorders() {
        return this.borders;
    }

    public final CellStyleXfsElement getCellStyleXfs() {
        return this.cellStyleXfs;
    }

    public final CellXfsElement getCellXfs() {
        return this.cellXfs;
    }

    public final CellStylesElement getCellStyles() {
        return this.cellStyles;
    }

    public final DxfList getDxfs() {
        return this.dxfs;
    }

    public final TableStyles2 getTableStyles() {
        return this.tableStyles;
    }

    public final Colors getColors() {
        return this.colors;
    }

    public final ExtensionList3 getExtLst() {
        return this.extLst;
    }

    static {
        // Order matters: positions 0 to 10 must match the case numbers in readXml and give the
        // write order in writeXml, so inserting a name shifts every later case.
        elementNames = new NameTable("numFmts", "fonts", "fills", "borders", "cellStyleXfs", "cellXfs", "cellStyles", "dxfs", "tableStyles", "colors", "extLst");
    }
}

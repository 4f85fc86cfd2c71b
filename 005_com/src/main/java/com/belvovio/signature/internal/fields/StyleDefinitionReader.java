/*
 * Reads a diagram styleDef element into a DiagramPart. read checks the current element name,
 * stores two attributes, and then walks the children. catLst, scene3d and extLst are set directly,
 * while title, desc and styleLbl entries are gathered into lists that become typed arrays at the
 * end. Each styleLbl goes through parseStyleLabel, which builds one label from its style, text,
 * 3-D and extension children. The parser instance only carries the reader, its XML cursor and the
 * compatibility options between these calls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import java.util.ArrayList;

final class StyleDefinitionReader extends ShapeTagMapper {
    private AbstractDocumentReader reader;
    private WmlElementReader xmlReader;
    private CompatibilityOptions context;

    /**
     * Switch case labels are indexes into this table, so the order of names must stay fixed;
     * scene3d (4), extLst (5) and sp3d (8) are matched in more than one switch.
     */
    private static final ElementNameTable STYLE_NAMES = new ElementNameTable("title", "desc", "catLst", "styleLbl", "scene3d", "extLst", "style", "txPr", "sp3d", "flatTx");

    /**
     * Private, so instances exist only inside read; the XML cursor is taken once here from the
     * reader's settings.
     */
    private StyleDefinitionReader(AbstractDocumentReader reader, CompatibilityOptions context) {
        this.reader = reader;
        xmlReader = reader.getSettings();
        this.context = context;
    }

    /// <summary>
    /// Reads styles definitions object.
    /// </summary>
    /// <param name="reader">The XML reader.</param>
    /// <param name="context">Compatibility settings.</param>
    /// <returns>Style definitions, or null if the current element is not a style definition.</returns>
    static DiagramPart read(AbstractDocumentReader reader, CompatibilityOptions context) throws Exception {
        StyleDefinitionReader parser = new StyleDefinitionReader(reader, context);

        // Returns null before reading anything when the cursor is not on a styleDef element.
        if (!"styleDef".equals(parser.xmlReader.getLocalName())) {
            return null;
        }

        DiagramPart defs = new DiagramPart();
        // uniqueId is stored as the data id and minVer as the layout id, each read with an
        // empty-string default argument.
        defs.setDataId(parser.xmlReader.readAttribute("uniqueId", ""));
        defs.setLayoutId(parser.xmlReader.readAttribute("minVer", ""));
        ArrayList styles = new ArrayList();
        ArrayList titles = new ArrayList();
        ArrayList descriptions = new ArrayList();

        // Unknown children go to skipUnknownTag so the loop resumes at the next sibling; a
        // repeated catLst, scene3d or extLst child calls its setter again.
        while (parser.xmlReader.moveToNextChild("styleDef")) {
            switch (STYLE_NAMES.indexOf(parser.xmlReader.getLocalName())) {
                case 5:
                    // extLst
                    defs.setExtLst(ExtLstReader.readExtLst(parser.reader));
                    break;

                case 2:
                    // catLst
                    defs.setCategories(LayoutPropertiesReader.readCategories(parser.xmlReader));
                    break;

                case 3:
                    // styleLbl
                    Adapters.addItem(styles, parser.parseStyleLabel());
                    break;

                case 4:
                    // scene3d
                    defs.setRelationship(Scene3DReader.readScene3D(parser.reader, parser.context));
                    break;

                case 0:
                    // title
                    Adapters.addItem(titles, LayoutPropertiesReader.readColor(parser.xmlReader));
                    break;

                case 1:
                    // desc
                    Adapters.addItem(descriptions, LayoutPropertiesReader.readColor(parser.xmlReader));
                    break;

                default:
                    skipUnknownTag(parser.xmlReader);
                    break;
            }
        }

        // The lists become typed arrays only after all children are read, keeping the order in
        // which the entries were added.
        defs.setStyleLabels((SeriesOptions2[])Adapters.toArray(styles, SeriesOptions2.class));
        defs.setTextItems((LocalizedText[])Adapters.toArray(titles, LocalizedText.class));
        defs.setDescriptionItems((LocalizedText[])Adapters.toArray(descriptions, LocalizedText.class));
        return defs;
    }

    /**
     * Builds one style label from the current styleLbl element, starting with its name attribute.
     */
    private SeriesOptions2 parseStyleLabel() throws Exception {
        SeriesOptions2 label = new SeriesOptions2();
        label.setName(xmlReader.readAttribute("name", ""));

        while (xmlReader.moveToNextChild("styleLbl")) {
            switch (STYLE_NAMES.indexOf(xmlReader.getLocalName())) {
                case 6:
                    // style
                    label.setStyle(StyleReader.readStyles(xmlReader, context));
                    break;

                case 7:
                    // txPr
                    TextBodyHolder holder = new TextBodyHolder();
                    // A new TextBodyHolder is filled from txPr's children and set on the label
                    // even when txPr holds none of the handled children.
                    while (xmlReader.moveToNextChild("txPr")) {
                        switch (STYLE_NAMES.indexOf(xmlReader.getLocalName())) {
                            case 8:
                                // sp3d
                                holder.setTextProps(Scene3DReader.readShape3D(reader, context));
                                break;

                            case 9:
                                // flatTx
                                ScalarValue2 bodyProps = new ScalarValue2();
                                // flatTx contributes only its z attribute, read with the
                                // compatibility options and 0 as the default.
                                bodyProps.setAmount(xmlReader.readDoubleValue("z", 0, context));
                                holder.setBodyProps(bodyProps);
                                break;

                            default:
                                skipUnknownTag(xmlReader);
                                break;
                        }
                    }
                    label.setLabels(holder);
                    break;

                case 8:
                    // sp3d
                    label.setMarker(Scene3DReader.readShape3D(reader, context));
                    break;

                case 4:
                    // scene3d
                    label.setFormat(Scene3DReader.readScene3D(reader, context));
                    break;

                case 5:
                    // extLst
                    label.setExtLst(ExtLstReader.readExtLst(reader));
                    break;

                default:
                    skipUnknownTag(xmlReader);
                    break;
            }
        }

        return label;
    }
}

/*
 * Fills a component's text body from a binary text record stored in a related part, then applies
 * wrapping, rotation and vertical anchoring taken from a style string. applyTextData finds the
 * "textdata" child, loads the part it references and reads one record. Only when that record's
 * palette has entries does it run the run-property conversion, with a freshly built render
 * context, and then applyTextStyle.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.odf.text.ElementContainer;
import com.belvovio.signature.internal.odf.text.IdElement;
import com.belvovio.signature.internal.c.a.s.i.opc.AttachedPart;
import com.belvovio.signature.internal.binary.records.ColorRecord;
import com.belvovio.signature.internal.binary.records.PowerPointDocument;
import com.belvovio.signature.internal.binary.records.TextMasterStyleAtom;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;

/**
 * Builds a text body from a text-box child record of a component entry.
 */
class TextBoxBuilder {
    /** Maps anchor name to <c>AnchoringType</c>. */
    private static final NameTable anchorMap = new NameTable("bottom", "middle");

    /** Builds the text body of <paramref name="component"/> from its text-box child. */
    public static void applyTextData(ComponentEntry component, ElementContainer element, ResourceCache resources) {
        IdElement textData = (IdElement) element.findChild("textdata");
        // A missing child, or a part id that resolves to nothing, ends the call without changes.
        if (textData == null) {
            return;
        }

        AttachedPart part = resources.getRelatedPart().findById(textData.getId());
        if (part != null) {
            MemoryStream buffer = new MemoryStream(part.getPart().getContent());
            try {
                BinaryReader reader = new BinaryReader(buffer);
                ColorRecord slideTextInfo = new ColorRecord();
                slideTextInfo.getHeader().setRecordType(4130);
                slideTextInfo.readRecord(reader);

                if (slideTextInfo.getPalette().hasEntries()) {
                    TextRunContext controllers = new TextRunContext(new TextBody(component), slideTextInfo);
                    // The override context is set before applyRunProperties so that the conversion
                    // runs with it; applyTo then writes the result into the component.
                    controllers.setOverrideContext(createRenderContext((Presentation2) component.getPresentation()));
                    ParagraphConverter2.applyRunProperties(controllers);
                    controllers.applyTo(component);
                    // Style settings are applied after the runs, to the component's shape body.
                    applyTextStyle(component.getShape2(), element);
                }
            } finally {
                // The buffer is disposed even when reading fails.
                if (buffer != null) {
                    buffer.dispose();
                }
            }
        }
    }

    private static void applyTextStyle(TextBody body, ElementContainer element) {
        // Keys absent from the style leave the matching frame settings unchanged.
        Dictionary2 style = ShapeStyleParser.parseStyleMap(element.getName());
        TextFrameFormat info = body.getFormat();

        if (style.containsKey("mso-wrap-style")) {
            // Only "none" turns wrapping off (0); any other value, such as "square", gives 1.
            info.setWrapText("none".equals(style.get_Item("mso-wrap-style")) ? (byte) 0 : (byte) 1);
        }

        if (style.containsKey("mso-rotate")) {
            info.setRotationAngle(Int32Helper.parse((String) style.get_Item("mso-rotate")));
        }

        if (style.containsKey("v-text-anchor")) {
            // "bottom" is index 0 and maps to 2, and "middle" is index 1 and maps to 1; any other
            // value, such as "top", falls to the default 0.
            switch (anchorMap.indexOf((String) style.get_Item("v-text-anchor"))) {
                case 0:
                    info.setAnchoringType((byte) 2);
                    break;

                case 1:
                    info.setAnchoringType((byte) 1);
                    break;

                default:
                    info.setAnchoringType((byte) 0);
                    break;
            }
        }
    }

    /**
     * Builds a new document root and context for the presentation, attaching a master style atom
     * whose helper is the presentation's object cast to TextLevelStyles.
     */
    private static PresentationContext2 createRenderContext(Presentation2 presentation) {
        PowerPointDocument root = new PowerPointDocument();
        PresentationContext2 context = new PresentationContext2(root, presentation);
        TextMasterStyleAtom atom = new TextMasterStyleAtom();

        TextLevelStyles styles = (TextLevelStyles) presentation.getVbaProject();
        (new ChildItem(atom, context)).setHelper(styles);
        return context;
    }
}

/*
 * Converts fills between a PictureFill and the named fill choice elements of an XML shape
 * description. readFillElement picks the fill type from the element name and passes the typed
 * element to a reader for that kind. writeFillElement does the reverse: it creates the element
 * named for the fill type and passes it to the matching writer. Both directions use the same type
 * codes: 0 none, 1 solid, 2 gradient, 3 pattern, 4 picture and 5 group.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.dotnet.System.StringUtils;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.BlipFillProperties;
import com.belvovio.signature.internal.odf.text.GradientFillProperties;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.chart.layout.shapes.impl.text.PatternFill2;
import com.belvovio.signature.internal.odf.text.SolidColorFillProperties;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.NameTable;

class ColorMapper {
    /**
     * readFillElement switches on the position in this array, so position and fill type code
     * differ: pattFill sits at index 4 but becomes type 3, and blipFill at index 3 becomes type 4.
     * Reordering the array changes how every element is read.
     */
    private static final NameTable fillElementNames = new NameTable(new String[]{"noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill"});

    public static void readFillElement(PictureFill fill, NamedChoice element, ResourceCache resourceCache) {
        // A missing element leaves the fill as it was, including its current type.
        if (element == null) {
            return;
        }
        // Any name not in the table reaches the default branch and aborts the read with an
        // exception that quotes the name.
        switch (fillElementNames.indexOf(element.getName())) {
            case 1:
                SolidColorFillProperties solidFill = (SolidColorFillProperties) element.asElement();
                fill.setFillType((byte) 1);
                ColorApplier.applyColorFromFill(fill.getPictureColor(), solidFill.getColor());
                break;
            case 2:
                GradientFillProperties gradFill = (GradientFillProperties) element.asElement();
                fill.setFillType((byte) 2);
                // Only gradient and picture fills carry the rotate-with-shape value; solid,
                // pattern and group reads leave it untouched.
                fill.setRotateWithShape(gradFill.getRotWithShape());
                GradientFillMapper.readFill(fill.getPictureTile(), gradFill);
                break;
            case 3:
                BlipFillProperties blipFill = (BlipFillProperties) element.asElement();
                fill.setFillType((byte) 4);
                fill.setRotateWithShape(blipFill.getRotWithShape());
                PictureFillSerializer.readPictureFill(fill.getPictureBlip(), blipFill, resourceCache);
                break;
            case 4:
                PatternFill2 pattFill = (PatternFill2) element.asElement();
                fill.setFillType((byte) 3);
                PatternFillConverter.readFrom(fill.getPatternStyle(), pattFill);
                break;
            case 5:
                // A group fill carries no data of its own, so only the type is set.
                fill.setFillType((byte) 5);
                break;
            case 0:
                fill.setFillType((byte) 0);
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Unknown element \"", element.getName(), "\""));
        }
    }

    public static void writeFillElement(PictureFill fill, NamedChoice.CreatorDelegate creator, PresentationExportContext exportContext) {
        // With writeDefault false, fill types outside 0..5 produce no element rather than noFill.
        writeFillElement(fill, creator, false, exportContext);
    }

    public static void writeFillElement(PictureFill fill, NamedChoice.CreatorDelegate creator, boolean writeDefault, PresentationExportContext exportContext) {
        // A null fill creates no element at all.
        if (fill == null) {
            return;
        }
        switch (fill.getFillType()) {
            case 0:
                creator.createPosition("noFill");
                break;
            case 1:
                SolidColorFillProperties solidFill = (SolidColorFillProperties) creator.createPosition("solidFill").asElement();
                ColorApplier.writeColorToElement(fill.getPictureColor(), solidFill.getColorDelegate());
                break;
            case 2:
                GradientFillProperties gradFill = (GradientFillProperties) creator.createPosition("gradFill").asElement();
                gradFill.setRotWithShape(fill.getRotateWithShape());
                GradientFillMapper.writeFill(fill.getPictureTile(), gradFill);
                break;
            case 3:
                PatternFill2 pattFill = (PatternFill2) creator.createPosition("pattFill").asElement();
                PatternFillConverter.writeTo(fill.getPatternStyle(), pattFill);
                break;
            case 4:
                BlipFillProperties blipFill = (BlipFillProperties) creator.createPosition("blipFill").asElement();
                blipFill.setRotWithShape(fill.getRotateWithShape());
                PictureFillSerializer.writePictureFill(fill.getPictureBlip(), blipFill, exportContext);
                break;
            case 5:
                creator.createPosition("grpFill");
                break;
            default:
                // With writeDefault set, a type outside 0..5, such as the unset value -1, still
                // produces an explicit noFill element; otherwise nothing is created.
                if (writeDefault) {
                    creator.createPosition("noFill");
                    break;
                }
                break;
        }
    }
}

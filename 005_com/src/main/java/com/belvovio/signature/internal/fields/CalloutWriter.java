/*
 * Collects callout settings keyed by integer ids, turns each into its attribute string as soon as
 * it is set, and later emits them all as one o:callout element. Every setAttr call must come
 * before write, because write reads only the stored strings and the running count of non-default
 * settings. When that count is zero, no element is written at all.
 */
package com.belvovio.signature.internal.fields;

final class CalloutWriter {
    private OoxmlWriter writer;
    private int attrCount = 0;
    private String type = null;
    private String gap = null;
    private String angle = null;
    private String drop = null;
    private String distance = null;
    private String length = null;
    private String on = null;
    private String accentBar = null;
    private String textBorder = null;
    private String minusX = null;
    private String minusY = null;
    private String dropAuto = null;
    private String lengthSpecified = null;

    CalloutWriter(OoxmlWriter ooxmlWriter) {
        writer = ooxmlWriter;
    }

    /**
     * Each call first decides whether the value counts as non-default. Non-boolean values always
     * count, keys 889 and 891 count only when false, and other booleans count only when true,
     * matching the defaults passed to booleanAttrIfChanged below. For example, setAttr(889, false)
     * raises the count to 1, while setAttr(890, false) leaves it unchanged.
     */
    final void setAttr(int key, Object value) {
        if (value instanceof Boolean) {
            switch (key) {
                case 889:
                case 891:
                    if (!(Boolean) value) {
                        attrCount++;
                    }
                    break;
                default:
                    if ((Boolean) value) {
                        attrCount++;
                    }
                    break;
            }
        } else {
            attrCount++;
        }

        // Keys 832 to 837 cast the value to Integer, so a value of another type throws
        // ClassCastException for them; keys outside the listed cases store nothing.
        switch (key) {
            case 832:
                type = AttributeValueMaps.connectorTypeName((Integer)(Object) value);
                break;
            case 833:
                gap = ShapeAttributeFormatter.emuToPointString((Integer)(Object) value);
                break;
            case 834:
                angle = AttributeValueMaps.rotationAngleName((Integer)(Object) value);
                break;
            case 835:
                drop = AttributeValueMaps.verticalAlignmentName((Integer)(Object) value);
                break;
            case 836:
                distance = ShapeAttributeFormatter.emuToPointString((Integer)(Object) value);
                break;
            case 837:
                length = ShapeAttributeFormatter.emuToMillimetres((Integer)(Object) value);
                break;
            case 889:
                on = ShapeAttributeFormatter.booleanAttrIfChanged(value, true);
                break;
            case 890:
                accentBar = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
                break;
            case 891:
                textBorder = ShapeAttributeFormatter.booleanAttrIfChanged(value, true);
                break;
            case 892:
                minusX = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
                break;
            case 893:
                minusY = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
                break;
            case 894:
                dropAuto = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
                break;
            case 895:
                lengthSpecified = ShapeAttributeFormatter.booleanAttrIfChanged(value, false);
                break;
        }
    }

    final void write() {
        // A callout that has no other setting and whose booleans all sit at their defaults
        // produces no element.
        if (attrCount <= 0) {
            return;
        }

        writer.startElement("o:callout");
        // When the element is written, v:ext comes first and the remaining attributes follow in a
        // fixed order from the stored strings.
        writer.writeAttribute("v:ext", "edit");
        writer.writeAttribute("type", type);
        writer.writeAttribute("gap", gap);
        writer.writeAttribute("angle", angle);
        writer.writeAttribute("drop", drop);
        writer.writeAttribute("distance", distance);
        writer.writeAttribute("length", length);
        writer.writeAttribute("on", on);
        writer.writeAttribute("accentbar", accentBar);
        writer.writeAttribute("textborder", textBorder);
        writer.writeAttribute("minusx", minusX);
        writer.writeAttribute("minusy", minusY);
        writer.writeAttribute("dropauto", dropAuto);
        writer.writeAttribute("lengthspecified", lengthSpecified);
        writer.endElement();
    }
}

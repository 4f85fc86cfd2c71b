/*
 * Models calculation settings stored as thirteen attributes. readAttributes parses each attribute
 * into a typed field, and writeXml writes back only the fields that differ from the values
 * initDefaults assigns, so a freshly reset object writes an element with no attributes. Unsigned
 * 32-bit values live in long fields masked to the range 0..4294967295, and forceFullCalc is a byte
 * in which -1 means not set. Child elements are read past and discarded.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.port.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.port.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.port.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlWriter;

public class CalcPr extends ElementBase {
    /**
     * Unsigned 32-bit value held in a long; its default 0xFFFFFFFF is the value writeXml leaves
     * out.
     */
    private long calcId;
    /**
     * Code from CalculationMode.parse; the code for auto is the default and is omitted on write.
     */
    private int calcMode;
    private boolean fullCalcOnLoad;
    private int refMode;
    private boolean iterate;
    private long iterateCount;
    private double iterateDelta;
    private boolean fullPrecision;
    private boolean calcCompleted;
    private boolean calcOnSave;
    private boolean concurrentCalc;
    private long concurrentManualCount;
    /**
     * Three states: -1 when absent, 1 written as "1", and any other value written as "0".
     */
    private byte forceFullCalc;
    /**
     * Computed once at class load from the enum parsers, so initDefaults and writeXml compare
     * against the same codes.
     */
    public static final int defaultCalcMode = CalculationMode.parse("auto");
    public static final int defaultRefMode = ReferenceStyle.parse("A1");
    /**
     * Array order fixes the case numbers used by both switches in readAttributes, for example
     * iterateCount is 5 and forceFullCalc is 12; reordering the names means renumbering both
     * switches.
     */
    private static final NameTable calcPrAttributeNames = new NameTable("calcId", "calcMode", "fullCalcOnLoad",
            "refMode", "iterate", "iterateCount", "iterateDelta", "fullPrecision", "calcCompleted", "calcOnSave",
            "concurrentCalc", "concurrentManualCount", "forceFullCalc");

    @Override
    protected void readXml(XmlReader reader) {
        String outerName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 1 starts an element, 15 ends one
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), outerName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // The switch has no case, so every child element is skipped together with its
                // content.
                switch (calcPrAttributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            if ("xmlns".equals(prefix)) {
                continue;
            }
            boolean flag = true;
            switch (calcPrAttributeNames.indexOf(reader.getName())) {
                case 0:
                    // Masking keeps the low 32 bits as a non-negative long, so the result lies in
                    // 0..4294967295 whatever sign the parsed 32-bit value carries in Java.
                    calcId = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 1:
                    calcMode = CalculationMode.parse(reader.getValue());
                    break;
                case 2:
                    fullCalcOnLoad = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    refMode = ReferenceStyle.parse(reader.getValue());
                    break;
                case 4:
                    iterate = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    iterateCount = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 6:
                    // Parsed by parseDoubleValue; writeXml compares the result exactly with 0.001,
                    // so only a value equal to that double counts as the default.
                    iterateDelta = parseDoubleValue(reader.getValue());
                    break;
                case 7:
                    fullPrecision = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    calcCompleted = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    calcOnSave = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    concurrentCalc = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    concurrentManualCount = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 12:
                    // parseBooleanValue yields the byte form, keeping the unset state -1 that the
                    // plain boolean fields read through XmlConvert.toBoolean cannot hold.
                    forceFullCalc = parseBooleanValue(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (flag) {
                continue;
            }
            // Fallback lookup through resolveQualifiedName for names not matched as written; its
            // cases mirror the first switch, and attributes still unmatched are dropped.
            switch (calcPrAttributeNames.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    calcId = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 1:
                    calcMode = CalculationMode.parse(reader.getValue());
                    break;
                case 2:
                    fullCalcOnLoad = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    refMode = ReferenceStyle.parse(reader.getValue());
                    break;
                case 4:
                    iterate = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    iterateCount = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 6:
                    iterateDelta = parseDoubleValue(reader.getValue());
                    break;
                case 7:
                    fullPrecision = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    calcCompleted = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    calcOnSave = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    concurrentCalc = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    concurrentManualCount = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                    break;
                case 12:
                    forceFullCalc = parseBooleanValue(reader.getValue());
                    break;
            }
        }
        // Moves back from the attributes to the element so readXml can test isEmptyElement on the
        // element itself.
        reader.moveToElement();
    }

    public CalcPr(XmlReader reader) {
        readFrom(reader);
    }

    public CalcPr() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // Each default here is the value writeXml treats as omitted; changing a default means
        // changing the matching check in writeXml, or reset objects will start writing that
        // attribute.
        calcId = 0xFFFFFFFFL;
        calcMode = defaultCalcMode;
        fullCalcOnLoad = false;
        refMode = defaultRefMode;
        iterate = false;
        // iterateCount 100 and iterateDelta 0.001 are the defaults; iterateCount="100" is read as
        // 100 and then not written back.
        iterateCount = 100L;
        iterateDelta = 0.001d;
        fullPrecision = true;
        calcCompleted = true;
        calcOnSave = true;
        concurrentCalc = true;
        concurrentManualCount = 0xFFFFFFFFL;
        forceFullCalc = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String defaultPrefix) {
        writer.writeStartElement(prefix, defaultPrefix, null);
        // The mask mirrors the read side, so calcId="4294967295" reads as 0xFFFFFFFF and is
        // dropped here just like an absent calcId.
        if ((0xFFFFFFFFL & calcId) != 0xFFFFFFFFL) {
            writer.writeAttributeString("calcId", XmlConvert.uint32ToString(calcId));
        }

        // Enum codes are turned back into names with nameOf, the reverse of the parse used when
        // reading.
        if (calcMode != defaultCalcMode) {
            writer.writeAttributeString("calcMode", CalculationMode.nameOf(calcMode));
        }

        // Booleans that default to false are written only when true, and then as "1".
        if (fullCalcOnLoad != false) {
            writer.writeAttributeString("fullCalcOnLoad", fullCalcOnLoad ? "1" : "0");
        }

        if (refMode != defaultRefMode) {
            writer.writeAttributeString("refMode", ReferenceStyle.toName(refMode));
        }

        if (iterate != false) {
            writer.writeAttributeString("iterate", iterate ? "1" : "0");
        }

        if ((0xFFFFFFFFL & iterateCount) != 100L) {
            writer.writeAttributeString("iterateCount", XmlConvert.uint32ToString(iterateCount));
        }

        if (iterateDelta != 1E-3d) {
            writer.writeAttributeString("iterateDelta", XmlConvert.doubleToString(iterateDelta));
        }

        // The four booleans that default to true are written only when false, and then always as
        // "0".
        if (fullPrecision != true) {
            writer.writeAttributeString("fullPrecision", fullPrecision ? "1" : "0");
        }

        if (calcCompleted != true) {
            writer.writeAttributeString("calcCompleted", calcCompleted ? "1" : "0");
        }

        if (calcOnSave != true) {
            writer.writeAttributeString("calcOnSave", calcOnSave ? "1" : "0");
        }

        if (concurrentCalc != true) {
            writer.writeAttributeString("concurrentCalc", concurrentCalc ? "1" : "0");
        }

        if ((0xFFFFFFFFL & concurrentManualCount) != 0xFFFFFFFFL) {
            writer.writeAttributeString("concurrentManualCount", XmlConvert.uint32ToString(concurrentManualCount));
        }

        // Any set value other than 1 is written as "0".
        if (forceFullCalc != -1) {
            writer.writeAttributeString("forceFullCalc", forceFullCalc == 1 ? "1" : "0");
        }

        writer.writeEndElement();
    }

    /**
     * Callback type whose apply receives a CalcPr; CalcPrTemplate below declares no members.
     */
    public abstract static class CalcPrVisitor extends Delegate {

        public abstract void apply(CalcPr calcPr);
    }

    public abstract static class CalcPrTemplate extends Delegate {
    }
}

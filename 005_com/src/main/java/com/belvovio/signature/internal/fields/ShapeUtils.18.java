package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DateValue;
import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.GuidFactory;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.Relationship;
import com.belvovio.signature.internal.pdf.SearchUtils;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.XmlDateFormatter;
import java.util.Iterator;

// Helpers for custom XML parts, obfuscated fonts, OOXML math objects and structured document tags.
class ShapeUtils implements ContentWriter2 {

    /**
     * Reads all custom XML parts related to the main document part into the document.
     *
     * @throws Exception The exception.
     */
    static void writeCustomXmlParts(DocumentBodyReader reader, ErrorHandler readErrors) throws Exception {
        // Iterate through main document part relations and find custom XML part reference.
        Part mainPart = reader.getMainPart();
        // Relationships are visited in the main part's own order, so custom XML parts are appended
        // to the document's list in that order. Only relationships whose type equals the style
        // cache's custom XML relationship type are followed.
        Iterator tempIterator = mainPart.getRelationships().iterator();
        while (tempIterator.hasNext()) {
            Relationship customXmlRel = (Relationship) tempIterator.next();

            if (StringHelper.equals(customXmlRel.getType(), reader.getStyleCache().getCustomXmlRelType())) {
                // The relationship target is resolved against the main part to get the part name
                // used for the lookup.
                String customXmlName = mainPart.getTargetUri(customXmlRel);

                Part customXmlPart = reader.getPartByName(customXmlName);

                // Only parts whose content type is exactly "application/xml" are read. Parts with
                // any other content type, ink markup included, are passed over and never reach the
                // document.
                if (!"application/inkml+xml".equals(customXmlPart.getContentType()) &&
                        "application/xml".equals(customXmlPart.getContentType())) {
                    // Read custom XML part content.
                    Entity customXml = new Entity();
                    // The whole part stream is read into the entity before its properties are
                    // looked up, so the data is kept even when the properties part is missing.
                    customXml.setData(Adapters.readAll(customXmlPart.getStream()));

                    // Read the part properties, if any.
                    Part partProps = reader.resolveRelatedPart(customXmlPart, reader.getStyleCache().getCustomXmlPartType());
                    // A custom XML part with no related properties part is still added to the
                    // document. The only effect is a warning, and only when an error handler was
                    // supplied, because readErrors may be null.
                    if (partProps == null) {
                        if (readErrors != null) {
                            readErrors.add(new WarningSources(
                                    1,
                                    9,
                                    StringHelper.format("Custom XML part properties are missed for {0}.", customXmlName)
                            ));
                        }
                    } else {
                        // The properties are read into the same entity that already holds the
                        // data, so both end up on one object.
                        DataStoreItemReader.readItem(partProps.getStream(), customXml, readErrors);
                    }

                    // One entity is added per matching relationship, with no check for duplicates.
                    // Two relationships that point at the same part therefore add two entities.
                    reader.getDocument().getCustomXmlParts().add(customXml);
                }
            }
        }
    }


    /**
     * Write an obfuscated font according to ECMA-376.
     *
     * @return The obfuscation key in braces format, upper case.
     */
    static String writeObfuscatedFont(FontEntry fontEntryReader, PageSource finalXorCrypt) throws Exception {
        // A null font buffer is rejected up front with a NullPointerException named "fontData",
        // before any bytes are written to the output.
        byte[] rgsXor;
        if ((rgsXor = fontEntryReader.getData()) == null) {
            throw new NullPointerException("fontData");
        }
        byte[] currentByte;

        currentByte = new byte[Math.min(rgsXor.length, 32)];
        System.arraycopy(rgsXor, 0, currentByte, 0, currentByte.length);

        Guid selectedGid = GuidFactory.create(new Object[]{rgsXor});

        // XOR the leading bytes with the key.
        xorFontData(currentByte, selectedGid);

        finalXorCrypt.write(currentByte, 0, currentByte.length);
        finalXorCrypt.write(rgsXor, currentByte.length, (fontEntryReader.getData().length - currentByte.length));
        // The key is returned in the Guid's "B" string form, upper-cased.
        return selectedGid.toString("B").toUpperCase();
    }


    /**
     * Applies the obfuscation key to the font data in place.
     */
    static void applyFontKey(byte[] fontData, String key) {
        if (fontData == null) {
            throw new NullPointerException("fontData");
        }

        // The key string is parsed into a Guid so that its bytes can be taken the same way as when
        // the font is written.
        Guid guid = new Guid(key);

        xorFontData(fontData, guid);
    }


    /**
     * XORs the leading bytes of the font data with the GUID bytes in reverse order, twice.
     */
    private static void xorFontData(byte[] fontData, Guid guid) {
        // rgsXorOffset is not reset between the two passes, so the second pass continues where the
        // first stopped. With a 16-byte key, pass one XORs bytes 0..15 and pass two bytes 16..31.
        // In each pass byte 0 of that pass pairs with key byte 15 and byte 15 pairs with key byte
        // 0.
        int rgsXorOffset = 0;

        byte[] guidBytes = SearchUtils.toBytes(guid);
        // The inner loop also stops at the end of the font data, so no index goes past the array.
        // A buffer shorter than two key lengths has only its existing bytes XORed, and an empty
        // buffer is left as it is. Running this again with the same key bytes restores the
        // original.
        for (int iter = 0; iter < 2; iter++) {
            for (int gidOffset = guidBytes.length - 1; gidOffset >= 0 &&
                    rgsXorOffset < fontData.length; gidOffset--, rgsXorOffset++) {
                fontData[rgsXorOffset] = (byte) (fontData[rgsXorOffset] ^ guidBytes[gidOffset]);
            }
        }
    }

    /**
     * Writes math object (m:oMath, m:oMathPara, etc.)
     *
     * @param mathProperties The math object.
     * @param controlStyle   The control properties.
     * @param writerContext  The writer context, XML-writer and compliance.
     * @throws Exception The exception.
     */
    static void writeMathObject(MathProperties mathProperties, Element2 controlStyle, ElementContext writerContext)
            throws Exception {
        // The scope entered here is not exited by this method. closeMathRun ends one element and
        // exits one scope, which matches the single element that each branch below leaves open.
        OoxmlWriter writer = writerContext.getDocumentInfo();

        writer.enterScope();

        // Each type code maps to one m: element. Codes 0, 1 and 20 start their element directly.
        // The argument codes 7, 8, 11, 12, 14, 16, 24 and 25 go through writeArgElement, and all
        // other codes through writeMathElement. Any code outside 0..29 throws.
        switch (mathProperties.getMathObjectType()) {
            case 0:
                writer.startElement("m:oMath");
                break;

            case 1:
                writer.startElement("m:oMathPara");
                // m:oMathParaPr is written only when the property set has entries, and this type
                // writes no control properties. m:oMath and m:mr get no properties child at all.
                if (mathProperties.getCount() > 0) {
                    writer.startElement("m:oMathParaPr");
                    writeMathProperties(mathProperties, writerContext);
                    writer.endElement();
                }
                break;

            case 2:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:acc");
                break;

            case 3:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:bar");
                break;

            case 4:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:borderBox");
                break;

            case 5:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:box");
                break;

            case 6:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:d");
                break;

            case 7:
                writeArgElement(mathProperties, controlStyle, writerContext, "m:deg");
                break;

            case 8:
                writeArgElement(mathProperties, controlStyle, writerContext, "m:e");
                break;

            case 9:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:eqArr");
                break;

            case 10:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:f");
                break;

            case 11:
                writeArgElement(mathProperties, controlStyle, writerContext, "m:den");
                break;

            case 12:
                writeArgElement(mathProperties, controlStyle, writerContext, "m:num");
                break;

            case 13:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:func");
                break;

            case 14:
                writeArgElement(mathProperties, controlStyle, writerContext, "m:fName");
                break;

            case 15:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:groupChr");
                break;

            case 16:
                writeArgElement(mathProperties, controlStyle, writerContext, "m:lim");
                break;

            case 17:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:limLow");
                break;

            case 18:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:limUpp");
                break;

            case 19:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:m");
                break;

            case 20:
                writer.startElement("m:mr");
                break;

            case 21:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:nary");
                break;

            case 22:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:phant");
                break;

            case 23:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:rad");
                break;

            case 24:
                writeArgElement(mathProperties, controlStyle, writerContext, "m:sub");
                break;

            case 25:
                writeArgElement(mathProperties, controlStyle, writerContext, "m:sup");
                break;

            case 26:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:sPre");
                break;

            case 27:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:sSub");
                break;

            case 28:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:sSubSup");
                break;

            case 29:
                writeMathElement(mathProperties, controlStyle, writerContext, "m:sSup");
                break;

            default:
                throw new IllegalStateException("Please report exception.");
        }
    }

    /**
     * Writes math element which can have mathPr and control properties.
     */
    private static void writeMathElement(MathProperties mathProperties, Element2 controlStyle,
                                         ElementContext writerContext, String elementName) throws Exception {
        OoxmlWriter writer = writerContext.getDocumentInfo();
        // This method closes only the properties child; the element opened here stays open for the
        // caller.
        writer.startElement(elementName);

        // Matrix column settings count as properties too. A matrix that has columns but no other
        // entries still gets its m:mPr.
        boolean hasMathProperties = mathProperties.getCount() > 0 || hasMatrixProperties(mathProperties);

        // The Pr child is written only when it has something to hold; with no properties, no
        // columns and no control elements, the element gets no Pr. Inside it the order is general
        // properties, then m:mcs, then m:ctrlPr.
        if (hasMathProperties || hasControlElements(controlStyle)) {
            writer.startElement(elementName + "Pr");

            if (hasMathProperties) {
                writeMathProperties(mathProperties, writerContext);
            }

            if (hasMatrixProperties(mathProperties)) {
                // This cast is reached only after hasMatrixProperties has confirmed type 19, so
                // objects that are not matrices are never cast.
                writeMatrixColumns(((MathMatrixNode) mathProperties).getSettings(), writer);
            }

            // writeControlProperties returns at once when the collection is empty. This call
            // therefore adds nothing when only math properties or columns caused the Pr element to
            // be written.
            writeControlProperties(controlStyle, writerContext);
            writer.endElement();
        }
    }

    /**
     * The && short-circuits, so the MathMatrixNode cast happens only for type 19. Any other type
     * returns false without a cast.
     */
    private static boolean hasMatrixProperties(MathProperties mathProperties) {
        // 19 is the matrix object type.
        return mathProperties.getMathObjectType() == 19
                && ((MathMatrixNode) mathProperties).getSettings().getCount() != 0;
    }

    /**
     * Writes the column properties of the matrix.
     */
    private static void writeMatrixColumns(MathColumnList properties, OoxmlWriter output) {
        // Consecutive columns with equal horizontal alignment are merged into one m:mc whose
        // m:count holds the run length. Take alignments A, A, B. At index 0 the next column
        // matches, so the counter becomes 2. At index 1 the next column differs, so one m:mc with
        // count 2 and A is written and the counter resets to 1. At index 2 there is no next
        // column, so m:mc with count 1 and B is written. An empty list writes only an empty m:mcs.
        output.startElement("m:mcs");

        int i = 0;
        int repeatCounter = 1;

        while (i < properties.getCount()) {
            MathColumn currentItem = properties.getColumn(i);
            MathColumn nextItem =
                    i + 1 < properties.getCount() ? properties.getColumn(i + 1) : null;

            // Check if this column is the same as the next column.
            boolean repeat =
                    nextItem != null
                            && currentItem.getHorizontalAlignment() == nextItem.getHorizontalAlignment()
                            && repeatCounter <= 64;

            // The last column always ends a run, because nextItem is null there. The repeatCounter
            // <= 64 test caps how far one run can grow before it is written.
            if (!repeat) {
                output.startElement("m:mc");
                    output.startElement("m:mcPr");
                        output.writeIntValElement("m:count", repeatCounter);
                        output.writeValElement(
                        "m:mcJc",
                        EnumParser.toAlignmentName(currentItem.getHorizontalAlignment()));
                    output.endElement();
                output.endElement();
                // The counter resets only after a run is written, so it counts the current column
                // plus every merged column before it.
                repeatCounter = 1;
            } else {
                repeatCounter++;
            }

            i++;
        }

        output.endElement();
    }

    /**
     * Writes common math properties collection. Collection may be empty or contain mpr:* properties.
     *
     * @param properties The math properties collection
     */
    private static void writeMathProperties(PropertySet properties, ElementContext writerContext) {
        // There may be m:alnAt attribute if properties mean break.

        for (int index = 0; index < properties.getCount(); index++) {
            // Entries are written in the collection's own order. An id with no case below falls to
            // the default and writes nothing.
            int id = properties.getKeyAt(index);
            Object value = properties.getValueAt(index);

            ElementContext ctx = writerContext;
            Object property = value;
            int propName = id;
            OoxmlWriter w = ctx.getDocumentInfo();

            switch (propName) {
                case 15140:
                    // Each cast assumes the value has the boxed type that matches its id (Boolean,
                    // Integer, Character, or StyleTarget for breaks). A mismatched value raises
                    // ClassCastException.
                    w.writeOptionalValElement("m:aln", ((Boolean) (property)).booleanValue());
                    break;

                case 15550:
                    w.writeOptionalValElement("m:alnScr", ((Boolean) (property)).booleanValue());
                    break;

                case 15230:
                    // Center justification is converted unless the context is upper-case and
                    // compliance is 0. Either a context that is not upper-case or any non-zero
                    // compliance turns the conversion on. The flag is passed to baseJcAttr
                    // together with the value.
                    boolean convertCenterJustification = !ctx.isUpperCase() || ctx.getCompliance() != 0;
                    w.writeValElement(
                            "m:baseJc",
                            Base64Encoder.baseJcAttr(((Integer) (property)).intValue(), convertCenterJustification));
                    break;

                case 15180:
                    writeMathChar(w, "m:begChr", ((Character) (property)).charValue());
                    break;

                case 15150:
                    // A break value is written as its own m:brk element through writeBreak, not as
                    // a val element.
                    writeBreak((StyleTarget) property, w);
                    break;

                case 15500:
                    w.writeOptionalValElement("m:cGp", ((Integer) (property)).intValue());
                    break;

                case 15490:
                    w.writeOptionalValElement("m:cGpRule", ((Integer) (property)).intValue());
                    break;

                case 15040:
                // Three different ids all produce m:chr and are handled identically.
                case 15045:
                case 15280:
                    writeMathChar(w, "m:chr", ((Character) (property)).charValue());
                    break;

                case 15480:
                    w.writeOptionalValElement("m:cSp", ((Integer) (property)).intValue());
                    break;

                case 15540:
                    w.writeOptionalValElement("m:degHide", ((Boolean) (property)).booleanValue());
                    break;

                case 15170:
                    w.writeOptionalValElement("m:diff", ((Boolean) (property)).booleanValue());
                    break;

                case 15190:
                    writeMathChar(w, "m:endChr", ((Character) (property)).charValue());
                    break;

                case 15210:
                    w.writeOptionalValElement("m:grow", ((Boolean) (property)).booleanValue());
                    break;

                case 15050:
                    w.writeOptionalValElement("m:hideBot", ((Boolean) (property)).booleanValue());
                    break;

                case 15070:
                    w.writeOptionalValElement("m:hideLeft", ((Boolean) (property)).booleanValue());
                    break;

                case 15080:
                    w.writeOptionalValElement("m:hideRight", ((Boolean) (property)).booleanValue());
                    break;

                case 15060:
                    w.writeOptionalValElement("m:hideTop", ((Boolean) (property)).booleanValue());
                    break;

                case 15010:
                    w.writeValElement("m:jc", Base64Encoder.jcAttr(((Integer) (property)).intValue()));
                    break;

                case 15510:
                    w.writeValElement("m:limLoc", Base64Encoder.limLocAttr(((Integer) (property)).intValue()));
                    break;

                case 15240:
                    w.writeOptionalValElement("m:maxDist", ((Boolean) (property)).booleanValue());
                    break;

                case 15160:
                    w.writeOptionalValElement("m:noBreak", ((Boolean) (property)).booleanValue());
                    break;

                case 15250:
                    w.writeOptionalValElement("m:objDist", ((Boolean) (property)).booleanValue());
                    break;

                case 15130:
                    w.writeOptionalValElement("m:opEmu", ((Boolean) (property)).booleanValue());
                    break;

                case 15470:
                    w.writeOptionalValElement("m:plcHide", ((Boolean) (property)).booleanValue());
                    break;

                case 15030:
                // Two ids likewise share the m:pos output.
                case 15290:
                    w.writeValElement("m:pos", Base64Encoder.posAttr(((Integer) (property)).intValue()));
                    break;

                case 15260:
                    w.writeOptionalValElement("m:rSp", ((Integer) (property)).intValue());
                    break;

                case 15270:
                    w.writeOptionalValElement("m:rSpRule", ((Integer) (property)).intValue());
                    break;

                case 15200:
                    writeMathChar(w, "m:sepChr", ((Character) (property)).charValue());
                    break;

                case 15220:
                    w.writeValElement("m:shp", Base64Encoder.shpAttr(((Integer) (property)).intValue()));
                    break;

                case 15310:
                    w.writeOptionalValElement("m:show", ((Boolean) (property)).booleanValue());
                    break;

                case 15090:
                    w.writeOptionalValElement("m:strikeBLTR", ((Boolean) (property)).booleanValue());
                    break;

                case 15100:
                    w.writeOptionalValElement("m:strikeH", ((Boolean) (property)).booleanValue());
                    break;

                case 15110:
                    w.writeOptionalValElement("m:strikeTLBR", ((Boolean) (property)).booleanValue());
                    break;

                case 15120:
                    w.writeOptionalValElement("m:strikeV", ((Boolean) (property)).booleanValue());
                    break;

                case 15520:
                    w.writeOptionalValElement("m:subHide", ((Boolean) (property)).booleanValue());
                    break;

                case 15530:
                    w.writeOptionalValElement("m:supHide", ((Boolean) (property)).booleanValue());
                    break;

                case 15320:
                    w.writeOptionalValElement("m:transp", ((Boolean) (property)).booleanValue());
                    break;

                case 15460:
                    w.writeValElement("m:type", Base64Encoder.typeAttr(((Integer) (property)).intValue()));
                    break;

                case 15300:
                    // The value 1 is written as an empty m:vertJc element; other values get an m:val.
                    int vertJcValue = ((Integer) (property)).intValue();
                    if (vertJcValue != 1) {
                        w.writeValElement("m:vertJc", Base64Encoder.vertJcAttr(vertJcValue));
                    } else {
                        w.writeEmptyElement("m:vertJc");
                    }
                    break;

                case 15330:
                    w.writeOptionalValElement("m:zeroAsc", ((Boolean) (property)).booleanValue());
                    break;

                case 15340:
                    w.writeOptionalValElement("m:zeroDesc", ((Boolean) (property)).booleanValue());
                    break;

                case 15450:
                    w.writeOptionalValElement("m:zeroWid", ((Boolean) (property)).booleanValue());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Writes a "m:brk" element.
     */
    static void writeBreak(StyleTarget breakProps, OoxmlWriter xmlWriter) {
        // Default alignment gives a bare m:brk. Any other alignment integer is written as the
        // m:alnAt attribute, so an alignment of 2 gives m:brk with m:alnAt="2".
        if (breakProps.isDefaultAlignment()) {
            // A simple break needs no other properties.
            xmlWriter.writeEmptyElement("m:brk");
        } else {
            // Break at a custom alignment position.
            xmlWriter.writeElementWithAttributes("m:brk", "m:alnAt", Integer.toString(breakProps.getAlignment()));
        }
    }

    /**
     * Writes arguments element (i.e. numerator, denominator, expression, etc.). These elements are written in the
     * following way:
     * <argument> <argumentPr> optional properties </argumentPr> math objects </argument>
     *
     * @param argument  An argument element to be written as math object.
     * @param arguments The control properties.
     * @param context   The writer context.
     * @param argName   The argument name, e.g. "m:deg", "m:num".
     */
    private static void writeArgElement(MathProperties argument, Element2 arguments,
                                        ElementContext context, String argName)
            throws Exception {
        // Here m:ctrlPr comes after m:argPr, as in writeMathElement, where control properties
        // close the Pr element.
        OoxmlWriter writer = context.getDocumentInfo();
        // As in writeMathElement, the argument element is opened here and left open for the
        // caller.
        writer.startElement(argName);

        // The argPr element is written only for the argSz property.
        MathOperatorNode mathOperator = (MathOperatorNode) argument;
        // Every type code routed here must be backed by a MathOperatorNode, or this cast fails.
        // Only the argument size is taken from the object; its general property entries play no
        // part here.
        int argSz = mathOperator.getArgumentSize();

        // An argument size of zero is the only case with no m:argPr. Any other value, negative
        // included, is written as m:argSz.
        if (argSz != 0) {
            writer.startElement("m:argPr");
            writer.writeIntValElement("m:argSz", argSz);
            writer.endElement();
        }

        // Control properties follow m:argPr directly inside the argument element, not inside
        // m:argPr.
        writeControlProperties(arguments, context);
    }

    /**
     * Returns 'true' if element styles/breaks should be written.
     *
     * @param collection The element collection to be checked.
     * @return 'true' if element styles/breaks should be written; otherwise 'false'.
     */
    private static boolean hasControlElements(Element2 collection) {
        // Any element counts, whether a style or a break. An empty collection means no m:ctrlPr is
        // written.
        return collection.getCount() != 0;
    }

    /**
     * Write control properties.
     */
    private static void writeControlProperties(Element2 controlStyle, ElementContext writerContext)
            throws Exception {
        // Check if we have control elements to be written.
        if (!hasControlElements(controlStyle)) {
            // Returning before anything is written keeps an empty m:ctrlPr out of the output.
            return;
        }

        OoxmlWriter writer = writerContext.getDocumentInfo();
        writer.startElement("m:ctrlPr");

        // Run-based control styles are written as "a:rPr" through writeRunProperties, which needs
        // the context as WriterContext2. All other styles are treated as RunProperties2 and go
        // through the shared style handler.
        if (controlStyle.isRunBased()) {
            writeRunProperties("a:rPr", (RunProperties3) controlStyle, (WriterContext2) writerContext);
        } else {
            RunProperties2 controlProps =
                    (RunProperties2) controlStyle;

            // When a first or last item exists, each one present is written as its own paragraph
            // child with the full style inside. With both present the style is therefore written
            // twice; with neither, it is written once with no wrapper.
            if (controlProps.hasFirstItem() || controlProps.hasLastItem()) {
                if (controlProps.hasFirstItem()) {
                    writer.writeParagraphChild(
                            controlProps.getFirstItem(), writerContext.getSize());
                    StyleHandlerSingleton.getInstance().writeStyle(
                            controlProps, null, false, writerContext);

                    writer.endParagraphChild();
                }

                if (controlProps.hasLastItem()) {
                    writer.writeParagraphChild(
                            controlProps.getLastItem(), writerContext.getSize());
                    StyleHandlerSingleton.getInstance().writeStyle(
                            controlProps, null, false, writerContext);

                    writer.endParagraphChild();
                }
            } else {
                StyleHandlerSingleton.getInstance().writeStyle(
                        controlProps, null, false, writerContext);
            }
        }

        // The element is closed by name, matching the m:ctrlPr opened above.
        writer.endElement("m:ctrlPr");
    }

    /**
     * Closes the current element and exits the scope.
     *
     * @param writer The XML-writer.
     */
    static void closeMathRun(OoxmlWriter writer) {
        // The order matters: the element is ended while still inside the scope, and then the scope
        // entered by writeMathObject is left.
        writer.endElement();
        writer.exitScope();
    }

    /**
     * Writes a math char property as OOXML element.
     */
    private static void writeMathChar(OoxmlWriter output, String elementName, char attributeValue) {
        // A NUL character stands for no character and is written as an empty m:val. For example,
        // '\0' gives m:val="" and '(' gives m:val="(". The element and its attribute are written
        // in both cases.
        String value = attributeValue != '\0'
                ? Character.toString(attributeValue)
                : "";
        output.startElement(elementName);
        output.writeValueAttribute("m:val", value);
        output.endElement(elementName);
    }


    /**
     * Write StructuredDocumentTag: its properties, end properties and the start of its content.
     *
     * @param sdt The StructuredDocumentTag object to be saved.
     * @param writerContext The writer context.
     * @throws Exception The exception.
     */
    static void writeStructuredDocumentTag(StructuredDocumentTag sdt, WriterContext2 writerContext)
            throws Exception {
        // The data binding is stored before any markup is written. Its index is then ready for
        // writeDataBinding at the very end, after w:sdtContent has been opened.
        XmlWriter2 writer = writerContext.getCurrentWriter();

        // Store the data binding and get its index.
        int dataBindingIndex = storeDataBinding(sdt, writerContext);

        // <w:sdt>
        writer.startElement("w:sdt");
        {
            // <w:sdtPr>
            XmlWriter2 propertiesWriter = writerContext.getCurrentWriter();
            // Compliance 0 drops the w15 elements and w14:entityPicker below and rejects extended
            // XML mappings. Any non-zero compliance allows them.
            boolean isExtendedCompliance = writerContext.getCompliance() != 0;
            propertiesWriter.startElement("w:sdtPr");
            // Run properties come first in w:sdtPr, and only when the collection has entries.
            if (sdt.getRunProperties().getCount() != 0) {
                StyleHandlerSingleton.getInstance().writeStyle(sdt.getRunProperties(), null, false, writerContext);
            }
            // Alias, tag and id are written for every tag, before the lock and placeholder
            // elements.
            propertiesWriter.writeValElement("w:alias", sdt.getTitle());
            propertiesWriter.writeValElement("w:tag", sdt.getTag());
            propertiesWriter.writeIntValElement("w:id", sdt.getId());

            boolean lockContentControl = sdt.getLockContentControl();
            boolean lockContents = sdt.getLockContents();
            int lockType;
            // The two lock flags fold into one lock code. Both set gives 2, only the control lock
            // gives 3, only the contents lock gives 1, and neither gives 0. Code 0 writes no
            // w:lock at all.
            if (lockContentControl && lockContents) {
                lockType = 2;
            } else if (lockContentControl) {
                lockType = 3;
            } else if (lockContents) {
                lockType = 1;
            } else {
                lockType = 0;
            }
            if (lockType != 0) {
                propertiesWriter.writeValElement("w:lock", Base64Encoder.lockAttr(lockType));
            }

            // w:placeholder needs both a placeholder object and a non-empty name. The name is what
            // goes into w:docPart.
            if (sdt.getPlaceholder() != null && StringHelper2.isNotEmpty(sdt.getPlaceholderName())) {
                propertiesWriter.startElement("w:placeholder");
                propertiesWriter.writeValElement("w:docPart", sdt.getPlaceholderName());
                propertiesWriter.endElement();
            }

            if (sdt.isShowingPlaceholderText()) {
                propertiesWriter.writeEmptyElement("w:showingPlcHdr");
            }

            // Data binding; the extended mapping can't be written in ECMA-376 compliance.
            int compliance = writerContext.getCompliance();
            // An empty mapping writes nothing. An extended mapping at compliance 0 adds a warning
            // and writes no binding; at any other compliance it becomes w15:dataBinding. An
            // ordinary mapping always becomes w:dataBinding. canWriteMapping makes sure the three
            // attributes and the closing endElement only follow a binding element that was
            // actually started.
            if (!sdt.getXmlMapping().isEmpty()) {
                boolean canWriteMapping = true;
                if (sdt.getXmlMapping().isExtendedMapping()) {
                    if (compliance == 0) {
                        propertiesWriter.addWarning(1, "The defined XML mapping is not supported by the ECMA-376 OOXML format.");
                        canWriteMapping = false;
                    } else {
                        propertiesWriter.startElement("w15:dataBinding");
                    }
                } else {
                    propertiesWriter.startElement("w:dataBinding");
                }
                if (canWriteMapping) {
                    propertiesWriter.writeAttribute("w:prefixMappings", sdt.getXmlMapping().getPrefixMappings());
                    propertiesWriter.writeAttribute("w:xpath", sdt.getXmlMapping().getXPath());
                    propertiesWriter.writeAttribute("w:storeItemID", sdt.getXmlMapping().getStoreItemId());
                    propertiesWriter.endElement();
                }
            }

            // Type-specific properties.
            SdtTypeProperties typeProperties = sdt.getTypeProperties();
            // Each type code writes at most one type element. Code 0 writes none, codes 14 and 15
            // write only at non-zero compliance, codes 11 and 12 are skipped for repeating section
            // items, and unknown codes throw.
            switch (typeProperties.getType()) {
                case 0:
                    break;
                case 1:
                    propertiesWriter.writeEmptyElement("w:bibliography");
                    break;
                case 2:
                    propertiesWriter.writeEmptyElement("w:citation");
                    break;
                case 3:
                    propertiesWriter.writeEmptyElement("w:equation");
                    break;
                case 4:
                case 5: {
                    // Codes 4 and 5 share this list writing and differ only in the element name.
                    // For w:lastValue the selected item's value wins; the stored last value is
                    // used only when nothing is selected and it is non-empty, and otherwise the
                    // attribute is omitted. w:lastValue is written before any w:listItem child,
                    // and items then follow in list order.
                    String listElementName = typeProperties.getType() == 4 ? "w:dropDownList" : "w:comboBox";
                    SdtListItems listItems = ((SdtListProperties) typeProperties).getListItems();
                    propertiesWriter.startElement(listElementName);
                    if (listItems.getSelectedItem() != null) {
                        propertiesWriter.writeAttribute("w:lastValue", listItems.getSelectedItem().getValue());
                    } else if (StringHelper2.isNotEmpty(listItems.getLastValue())) {
                        propertiesWriter.writeAttribute("w:lastValue", listItems.getLastValue());
                    }
                    for (int itemIndex = 0; itemIndex < listItems.getCount(); itemIndex++) {
                        propertiesWriter.startElement("w:listItem");
                        SdtListItem listItem = listItems.getItem(itemIndex);
                        propertiesWriter.writeAttribute("w:value", listItem.getValue());
                        propertiesWriter.writeAttribute("w:displayText", listItem.getDisplayText());
                        propertiesWriter.endElement();
                    }
                    propertiesWriter.endElement();
                    break;
                }
                case 6: {
                    SdtDateProperties dateProperties = (SdtDateProperties) typeProperties;
                    propertiesWriter.startElement("w:date");
                    // w:fullDate is left out when the date equals DateValue.DEFAULT_VALUE, and
                    // w:lid is left out when the locale id is -1. The format, storage mode and
                    // calendar are always written.
                    if (!DateValue.areEqual(dateProperties.getFullDate(), DateValue.DEFAULT_VALUE)) {
                        propertiesWriter.writeAttribute("w:fullDate", XmlDateFormatter.format(dateProperties.getFullDate()));
                    }
                    propertiesWriter.writeValElement("w:dateFormat", dateProperties.getDateFormat());
                    if (dateProperties.getLocaleId() != -1) {
                        propertiesWriter.writeValElement("w:lid", LocaleUtil.toLocaleName(dateProperties.getLocaleId(), true));
                    }
                    propertiesWriter.writeValElement("w:storeMappedDataAs",
                            Base64Encoder.storeMappedDataAsAttr(dateProperties.getStoreMappedDataAs()));
                    propertiesWriter.writeValElement("w:calendar", Base64Encoder.calendarAttr(dateProperties.getCalendarType()));
                    propertiesWriter.endElement();
                    break;
                }
                case 7:
                    writeDocPartElement("w:docPartList", (BuildingBlockProperties) typeProperties, propertiesWriter);
                    break;
                case 8:
                    writeDocPartElement("w:docPartObj", (BuildingBlockProperties) typeProperties, propertiesWriter);
                    break;
                case 9:
                    propertiesWriter.writeEmptyElement("w:group");
                    break;
                case 10:
                    propertiesWriter.writeEmptyElement("w:picture");
                    break;
                case 11:
                case 12:
                    if (!sdt.isRepeatingSectionItem()) {
                        SdtTextProperties textProperties = (SdtTextProperties) typeProperties;
                        // Code 11 gives w:richText and code 12 gives w:text, both with a
                        // w:multiLine on/off child.
                        boolean isRichText = textProperties.getType() == 11;
                        boolean isMultiline = textProperties.isMultiline();
                        propertiesWriter.startElement(isRichText ? "w:richText" : "w:text");
                        propertiesWriter.writeOnOffElement("w:multiLine", isMultiline);
                        propertiesWriter.endElement();
                    }
                    break;
                case 13: {
                    SdtCheckBoxProperties checkBoxProperties = (SdtCheckBoxProperties) typeProperties;
                    propertiesWriter.startElement("w14:checkbox");
                    // The checked flag is written as 1 or 0. Each state symbol is written as its
                    // character code, formatted through the {0:x4} pattern, together with its font
                    // name.
                    propertiesWriter.writeElementWithAttributes("w14:checked", "w14:val",
                            checkBoxProperties.getChecked() ? 1 : 0);
                    propertiesWriter.writeElementWithAttributes("w14:checkedState", "w14:val",
                            StringHelper.format("{0:x4}", checkBoxProperties.getCheckedState().getCharacterCode()),
                            "w14:font", checkBoxProperties.getCheckedState().getFontName());
                    propertiesWriter.writeElementWithAttributes("w14:uncheckedState", "w14:val",
                            StringHelper.format("{0:x4}", checkBoxProperties.getUncheckedState().getCharacterCode()),
                            "w14:font", checkBoxProperties.getUncheckedState().getFontName());
                    propertiesWriter.endElement();
                    break;
                }
                case 14:
                    // The repeating section element is written only at non-zero compliance.
                    // w15:doNotAllowInsertDeleteSection appears only when insertion and deletion
                    // are disallowed, and always with value 1.
                    if (sdt.getTypeProperties().getType() == 14 && isExtendedCompliance) {
                        SdtRepeatingSectionProperties sectionProperties =
                                (SdtRepeatingSectionProperties) sdt.getTypeProperties();
                        propertiesWriter.startElement("w15:repeatingSection");
                        propertiesWriter.writeElementWithAttributes("w15:sectionTitle", "w:val",
                                sectionProperties.getSectionTitle());
                        if (sectionProperties.isInsertDeleteSectionDisallowed()) {
                            propertiesWriter.writeElementWithAttributes("w15:doNotAllowInsertDeleteSection", "w:val", 1);
                        }
                        propertiesWriter.endElement();
                    }
                    break;
                case 15:
                    if (isExtendedCompliance) {
                        propertiesWriter.writeEmptyElement("w14:entityPicker");
                    }
                    break;
                default:
                    throw new IllegalStateException("Please report exception.");
            }

            // The label is written only when one is set, the tab index only when it is non-zero,
            // and w:temporary only when the flag is true.
            if (sdt.hasLabel()) {
                propertiesWriter.writeIntValElement("w:label", sdt.getLabel());
            }
            if (sdt.getTabIndex() != 0) {
                propertiesWriter.writeIntValElement("w:tabIndex", sdt.getTabIndex());
            }
            if (sdt.isTemporary()) {
                propertiesWriter.writeEmptyElement("w:temporary");
            }

            if (isExtendedCompliance) {
                if (sdt.isRepeatingSectionItem()) {
                    propertiesWriter.writeEmptyElement("w15:repeatingSectionItem");
                }
                if (sdt.getColor() != null || sdt.getThemeColor() != null) {
                    // Color and theme color share one w15:color element. An explicit color is
                    // converted to hex text, and null is passed instead when only a theme color
                    // exists.
                    propertiesWriter.writeElementWithAttributes("w15:color", "w:val",
                            sdt.getColor() != null ? ColorConverter.toHexString(sdt.getColor()) : null,
                            "w:themeColor", sdt.getThemeColor(),
                            "w:themeShade", sdt.getThemeShade(),
                            "w:themeTint", sdt.getThemeTint());
                }
                if (sdt.getAppearance() != 0) {
                    propertiesWriter.writeElementWithAttributes("w15:appearance", "w15:val",
                            Base64Encoder.appearanceAttr(sdt.getAppearance()));
                }
                // Web extension relationship codes 0 to 2 map to none, created or linked. Any
                // other value throws with the value in the message.
                switch (sdt.getWebExtensionRelationship()) {
                    case 0:
                        break;
                    case 1:
                        propertiesWriter.writeEmptyElement("w15:webExtensionCreated");
                        break;
                    case 2:
                        propertiesWriter.writeEmptyElement("w15:webExtensionLinked");
                        break;
                    default:
                        throw new IllegalStateException(StringHelper.format("Unexpected WebExtensionRelationship value {0}.",
                                Integer.valueOf(sdt.getWebExtensionRelationship())));
                }
            }
            // </w:sdtPr>
            propertiesWriter.endElement();

            // <w:sdtEndPr>
            if (sdt.getSiblingNodes().getCount() != 0) {
                // w:sdtEndPr is written only when the sibling node collection has entries. Its
                // content goes through the same style handler as the run properties.
                XmlWriter2 endPropertiesWriter = writerContext.getCurrentWriter();

                endPropertiesWriter.startElement("w:sdtEndPr");
                StyleHandlerSingleton.getInstance().writeStyle(
                        sdt.getSiblingNodes(), null, false, writerContext);
                endPropertiesWriter.endElement();
            }

            // w:sdtContent is opened and, like w:sdt, is still open when the method returns, so
            // content written afterwards lands inside it.
            writer.startElement("w:sdtContent");

            // The index stored at the start is passed here, once w:sdtContent is open.
            writeDataBinding(sdt, writer, dataBindingIndex);
        }
    }

}

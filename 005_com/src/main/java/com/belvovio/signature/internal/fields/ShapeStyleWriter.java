/*
 * Turns one shape's attribute table into an ODF style:graphic-properties element. applyShape
 * starts a fresh StyleState, seeds defaults from the kind of shape, then walks every non-null
 * attribute, mapping the keys it knows into StyleState fields, border sides and a gradient
 * BorderStyle, and reporting a fixed set of other keys to the exporter. After the loop it derives
 * the remaining values: borders, fill defaults, marker widths, dash-style registration, image
 * clip, position and wrap defaults, and the gradient name and colours. It then calls
 * writeGraphicProperties. The OdtExporter supplies unit formatting, name counters, style
 * registries and the XML writer. The alignment field works as a property counter: nothing is
 * written unless it ends above zero.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * One instance holds the state of one shape at a time, because each applyShape call replaces
 * styleState, so two shapes must not be handled through it at once.
 */
final class ShapeStyleWriter {
    /**
     * Replaced by every applyShape call and read by every helper and by writeGraphicProperties;
     * setStyleState can also inject it, and if it is still null when writing starts, the first
     * field access throws NullPointerException.
     */
    private StyleState styleState;
    /**
     * Exporter that formats units, hands out the dash and gradient name counters, holds the master
     * and automatic style registries, and owns the XML writer.
     */
    private OdtExporter docContext;

    ShapeStyleWriter(OdtExporter docContext) {
        this.docContext = docContext;
    }


    /**
     * Order matters: defaults are set before the loop so attributes can override them, the derived
     * values after the loop read what the loop gathered, and the element is written last. Within
     * the loop, when two keys write the same field, the later table entry wins.
     */
    final void applyShape(ShapeBase shape) throws Exception {
        // A fresh state per shape keeps values from the previous shape from leaking into this one.
        this.styleState = new StyleState(this.docContext);
        // Run-through starts as foreground; key 954 can switch it to background.
        this.styleState.textAlign = "foreground";
        // Image shapes start with their fill hidden; key 385 turns it on and key 443 sets it
        // explicitly.
        if (shape.isImage()) {
            this.styleState.visible = false;
        }

        ShapeDefaults defaults = shape.getAttributes();
        // The expression is true only when the shape has a text frame or is WordArt, and is not a
        // group; key 133 can later change the wrap option either way.
        if ((!shape.hasTextFrame() && !shape.isWordArt()
                || shape.isGroup()) ? false : true) {
            this.styleState.outline = "wrap";
        }

        DrawingShape drawingShape;
        // True only for a DrawingShape that is stroked and has no image data; any other shape,
        // including a stroked image, counts as unstroked here, and this flag is passed to
        // computeBorders after the loop.
        this.styleState.bold = (drawingShape = Adapters.safeCast(shape, DrawingShape.class)) != null && drawingShape.getStroked() && !drawingShape.hasImageData();
        // For an unstroked shape, stroke starts as "none" and all four sides get the border
        // "none"; keys 508, 462 and 448 can replace these.
        if (!this.styleState.bold) {
            this.styleState.letterSpacing = "none";
            this.setStrokeColor("none");
        }

        // Attribute 508 is read directly before the loop, so stroke becomes "solid" whatever
        // position 508 has in the table; inside the loop it is handled again.
        if (shape.supportsStroke() && (Boolean) defaults.fetchAttribute(508)) {
            this.styleState.letterSpacing = "solid";
        }

        // Walks the table by index; entries with a null value are skipped and change nothing.
        for (int index = 0; index < defaults.getCount(); index++) {
            Object value;
            if ((value = defaults.getValueAt(index)) != null) {
                int propertyKey = defaults.getKeyAt(index);
                // Any case that leaves this true adds one to alignment after the switch; cases
                // that must not count either clear it or subtract one first so the net change is
                // zero.
                boolean attrSet = true;
                Object attrValue = value;
                int key = propertyKey;
                // The same object as styleState.textProperties, so edits through currentBorders
                // land in the state that is written.
                CellBorders currentBorders = this.styleState.textProperties;
                ShapeDefaults defaults2 = shape.getAttributes();
                BorderStyle borderStyle = this.styleState.borderStyle;
                switch (key) {
                    // Every key in this list gets no conversion: each is reported to the exporter
                    // with reportFormattingModifier under "shape" and adds nothing to alignment.
                    case 118:
                    case 119:
                    case 120:
                    case 121:
                    case 122:
                    case 123:
                    case 124:
                    case 125:
                    case 126:
                    case 127:
                    case 128:
                    case 134:
                    case 135:
                    case 137:
                    case 138:
                    case 139:
                    case 140:
                    case 141:
                    case 142:
                    case 187:
                    case 188:
                    case 189:
                    case 191:
                    case 193:
                    case 194:
                    case 195:
                    case 196:
                    case 197:
                    case 198:
                    case 240:
                    case 242:
                    case 243:
                    case 244:
                    case 245:
                    case 246:
                    case 247:
                    case 248:
                    case 249:
                    case 250:
                    case 251:
                    case 252:
                    case 253:
                    case 254:
                    case 255:
                    case 260:
                    case 261:
                    case 263:
                    case 266:
                    case 267:
                    case 268:
                    case 269:
                    case 270:
                    case 277:
                    case 279:
                    case 282:
                    case 283:
                    case 284:
                    case 285:
                    case 286:
                    case 287:
                    case 313:
                    case 316:
                    case 319:
                    case 339:
                    case 340:
                    case 378:
                    case 379:
                    case 381:
                    case 382:
                    case 383:
                    case 389:
                    case 391:
                    case 392:
                    case 394:
                    case 400:
                    case 401:
                    case 402:
                    case 403:
                    case 404:
                    case 405:
                    case 406:
                    case 408:
                    case 409:
                    case 410:
                    case 411:
                    case 414:
                    case 415:
                    case 416:
                    case 417:
                    case 418:
                    case 419:
                    case 420:
                    case 421:
                    case 422:
                    case 423:
                    case 441:
                    case 444:
                    case 445:
                    case 446:
                    case 447:
                    case 450:
                    case 451:
                    case 452:
                    case 454:
                    case 455:
                    case 456:
                    case 457:
                    case 458:
                    case 460:
                    case 461:
                    case 463:
                    case 470:
                    case 473:
                    case 474:
                    case 475:
                    case 476:
                    case 477:
                    case 478:
                    case 479:
                    case 480:
                    case 481:
                    case 482:
                    case 503:
                    case 504:
                    case 505:
                    case 506:
                    case 507:
                    case 509:
                    case 510:
                    case 511:
                    case 512:
                    case 514:
                    case 515:
                    case 519:
                    case 520:
                    case 521:
                    case 522:
                    case 523:
                    case 524:
                    case 525:
                    case 526:
                    case 527:
                    case 528:
                    case 529:
                    case 530:
                    case 531:
                    case 532:
                    case 533:
                    case 534:
                    case 535:
                    case 536:
                    case 537:
                    case 538:
                    case 539:
                    case 575:
                    case 576:
                    case 577:
                    case 578:
                    case 579:
                    case 580:
                    case 581:
                    case 582:
                    case 583:
                    case 584:
                    case 585:
                    case 586:
                    case 587:
                    case 639:
                    case 643:
                    case 646:
                    case 648:
                    case 649:
                    case 650:
                    case 651:
                    case 652:
                    case 653:
                    case 702:
                    case 706:
                    case 707:
                    case 708:
                    case 709:
                    case 714:
                    case 763:
                    case 772:
                    case 773:
                    case 774:
                    case 777:
                    case 778:
                    case 779:
                    case 780:
                    case 822:
                    case 823:
                    case 824:
                    case 825:
                    case 826:
                    case 827:
                    case 828:
                    case 829:
                    case 830:
                    case 832:
                    case 833:
                    case 834:
                    case 835:
                    case 836:
                    case 837:
                    case 889:
                    case 890:
                    case 891:
                    case 892:
                    case 893:
                    case 894:
                    case 895:
                    case 896:
                    case 899:
                    case 904:
                    case 909:
                    case 915:
                    case 916:
                    case 917:
                    case 918:
                    case 920:
                    case 921:
                    case 922:
                    case 923:
                    case 924:
                    case 925:
                    case 926:
                    case 937:
                    case 938:
                    case 944:
                    case 945:
                    case 946:
                    case 947:
                    case 948:
                    case 949:
                    case 950:
                    case 951:
                    case 953:
                    case 955:
                    case 956:
                    case 957:
                    case 958:
                    case 959:
                    case 1087:
                    case 1280:
                    case 1281:
                    case 1282:
                    case 1283:
                    case 1284:
                    case 1285:
                    case 1286:
                    case 1287:
                    case 1288:
                    case 1289:
                    case 1340:
                    case 1341:
                    case 1342:
                    case 1343:
                    case 1728:
                    case 1729:
                    case 1730:
                    case 1790:
                    case 1791:
                    case 1792:
                    case 1855:
                    case 1921:
                    case 1922:
                    case 1923:
                    case 1924:
                    case 1925:
                    case 1926:
                    case 1927:
                    case 1928:
                    case 1980:
                    case 1981:
                    case 1982:
                    case 1983:
                    case 1984:
                    case 1985:
                    case 1986:
                    case 1987:
                    case 1988:
                    case 1989:
                    case 1990:
                    case 1991:
                    case 4099:
                    case 4103:
                    case 4110:
                    case 4111:
                    case 4115:
                    case 4116:
                    case 4117:
                    case 4118:
                    case 4119:
                    case 4121:
                    case 4122:
                    case 4124:
                    case 4131:
                    case 4140:
                    case 4141:
                    case 4142:
                    case 4143:
                    case 4144:
                    case 4145:
                    case 4146:
                    case 4147:
                    case 4148:
                    case 4149:

                        this.docContext.reportFormattingModifier(key, "shape", true, false);
                        attrSet = false;
                        break;
                    // Keys 129 to 132 set the padding of one side. A zero value leaves that
                    // padding unset but still counts, because attrSet stays true.
                    case 129:
                        if ((int) attrValue != 0) {
                            this.styleState.textProperties.leftSide.padding = this.docContext.formatEmus((int) attrValue);
                        }
                        break;
                    case 130:
                        if ((int) attrValue != 0) {
                            this.styleState.textProperties.topSide.padding = this.docContext.formatEmus((int) attrValue);
                        }
                        break;
                    case 131:
                        if ((int) attrValue != 0) {
                            this.styleState.textProperties.rightSide.padding = this.docContext.formatEmus((int) attrValue);
                        }
                        break;
                    case 132:
                        if ((int) attrValue != 0) {
                            this.styleState.textProperties.bottomSide.padding = this.docContext.formatEmus((int) attrValue);
                        }
                        break;
                    // Value 2 gives "no-wrap" and 0 gives "wrap"; any other value keeps the option
                    // chosen before the loop.
                    case 133:
                        int wrapMode;
                        if ((wrapMode = ((Integer) (Object) attrValue).intValue()) == 2) {
                            this.styleState.outline = "no-wrap";
                        }

                        if (wrapMode == 0) {
                            this.styleState.outline = "wrap";
                        }
                        break;
                    // One flag drives both draw:auto-grow-height and draw:auto-grow-width.
                    case 190:
                        this.styleState.defaultOutline = (Boolean) attrValue;
                        break;
                    // Keys 256 to 259 are divided by 65536, so 16384 becomes 0.25. These fractions
                    // are multiplied by the image size to build the clip rectangle after the loop.
                    case 256:
                        this.styleState.marginTop = (int) attrValue / 65536.0D;
                        break;
                    case 257:
                        this.styleState.marginBottom = (int) attrValue / 65536.0D;
                        break;
                    case 258:
                        this.styleState.marginLeft = (int) attrValue / 65536.0D;
                        break;
                    case 259:
                        this.styleState.marginRight = (int) attrValue / 65536.0D;
                        break;
                    // Despite the field names, fontName becomes draw:contrast and fontFamily
                    // becomes draw:luminance when written.
                    case 264:
                        this.styleState.fontName = OdfHelper.toSignedPercentString((int) attrValue);
                        break;
                    case 265:
                        this.styleState.fontFamily = OdfHelper.toDoublePercentString((int) attrValue);
                        break;
                    // A false flag leaves the colour mode unset and, through setColorMode, nets
                    // zero in alignment.
                    case 317:
                        this.setColorMode(attrValue, "greyscale");
                        break;
                    case 318:
                        this.setColorMode(attrValue, "mono");
                        break;
                    // The fill name is skipped only when the export phase is 0 and the type is 3.
                    // The gradient style's kind is set from the same type in every case and is
                    // read later through getFontColor.
                    case 384:
                        int fillType = ((Integer) (Object) attrValue).intValue();
                        if (this.docContext.getExportPhase() != 0 || fillType != 3) {
                            this.styleState.displayName = AlignmentParser.toFillType(fillType);
                        }

                        borderStyle.setFontColor(AlignmentParser.toGradientStyle(fillType));
                        break;
                    // One colour string feeds draw:fill-color, fo:background-color and the
                    // gradient's first colour, and it makes the fill visible even for an image
                    // shape.
                    case 385:
                        this.styleState.dropCap = OdfHelper.formatColorAllowEmpty((Brush2) attrValue);
                        this.styleState.breakBefore = this.styleState.dropCap;
                        borderStyle.setBackgroundColor(this.styleState.dropCap);
                        this.styleState.visible = true;
                        break;
                    // The same value yields both the opacity and the transparency percentage. The
                    // opacity is also kept on the gradient style through setUnderlineColor and may
                    // be swapped with the setStrikeColor value from key 388 after the loop.
                    case 386:
                        this.styleState.direction = OdfHelper.toOpacityPercent((int) attrValue);
                        this.styleState.writingMode = OdfHelper.toTransparencyPercent((int) attrValue);
                        borderStyle.setUnderlineColor(this.styleState.direction);
                        break;
                    // Keys 387 and 388 set the gradient's second colour and its paired opacity.
                    case 387:
                        borderStyle.setHighlightColor(OdfHelper.formatColorAllowEmpty((Brush2) attrValue));
                        break;
                    case 388:
                        borderStyle.setStrikeColor(OdfHelper.toOpacityPercent((int) attrValue));
                        break;
                    // The raw angle is kept in bottomMargin for the sign test after the loop, and
                    // it is also stored as a rotation string on the gradient style.
                    case 395:
                        this.styleState.bottomMargin = (int) attrValue;

                        borderStyle.setTopBorder(OdfHelper.toRotationString(this.styleState.bottomMargin));
                        break;
                    // The raw value goes to topMargin, and the underlined flag records that key
                    // 396 was present; both decide colour swapping and the axial switch after the
                    // loop.
                    case 396:
                        this.styleState.topMargin = (int) attrValue;

                        this.styleState.underlined = true;
                        break;
                    // Keys 397 and 398 are stored as percent strings on the gradient style's left
                    // and right border slots.
                    case 397:
                        borderStyle.setLeftBorder(OdfHelper.toPercentString((int) attrValue));
                        break;
                    case 398:
                        borderStyle.setRightBorder(OdfHelper.toPercentString((int) attrValue));
                        break;
                    // The first two entries are copied into the gradient colours only when there
                    // are at least three entries and the shape is not WordArt. The key is reported
                    // in every case and never counted.
                    case 407:
                        LinkedValueHolder[] stops = (LinkedValueHolder[]) attrValue;
                        if (!shape.isWordArt() && stops.length > 2) {
                            borderStyle.setBackgroundColor(OdfHelper.formatColorAllowEmpty(stops[0].rawValue));
                            borderStyle.setHighlightColor(OdfHelper.formatColorAllowEmpty(stops[1].rawValue));
                        }

                        this.docContext.reportFormattingModifier(key, "shape", true, false);
                        attrSet = false;
                        break;
                    // True only for this one exact value; it later decides which replacement
                    // remapHighlightColor picks.
                    case 412:
                        this.styleState.italic = (int) attrValue == 1073741835;
                        break;
                    // Sets visibility outright, overriding the image default and any earlier key
                    // 385, or being overridden by a later one.
                    case 443:
                        this.styleState.visible = (Boolean) attrValue;
                        break;
                    // An empty or automatic colour is replaced by the fallback colour. With a
                    // colour string C, all four sides get "C 0.088cm solid", or just "0.088cm
                    // solid" if C is empty. C is kept for svg:stroke-color and for the width-based
                    // border built after the loop.
                    case 448:
                        Brush2 brush2;
                        if ((brush2 = (Brush2) attrValue).isEmpty() || Brush2.areEqual(brush2, Brush2.AUTO_COLOR)) {
                            brush2 = Brush2.FALLBACK_COLOR;
                        }

                        String fontColor2;
                        this.setStrokeColor(StringHelper2.isNotEmpty(fontColor2 = OdfHelper.formatColorAllowEmpty(brush2)) ? StringHelper.format("{0} {1}", fontColor2, "0.088cm solid") : "0.088cm solid");

                        this.styleState.fontColor = fontColor2;
                        break;
                    // Stroke opacity is written as svg:stroke-opacity.
                    case 449:
                        this.styleState.hyperlink = OdfHelper.toOpacityPercent((int) attrValue);
                        break;
                    // Despite the name, backgroundColor holds the formatted stroke width, written
                    // as svg:stroke-width.
                    case 459:
                        this.styleState.backgroundColor = this.docContext.formatEmus((int) attrValue);
                        break;
                    // A nonzero value is discarded and replaced by a fresh index. Main-story
                    // shapes take it from the master style names; other shapes take the exporter's
                    // grid column counter, which is then advanced. createStrokeDash builds a dash
                    // style whose name goes to draw:stroke-dash, and stroke becomes "dash". A zero
                    // value clears listStyle.
                    case 462:
                        StyleState styleState;
                        int dashValue;
                        ExtendedStyle extendedStyle;
                        if ((dashValue = ((Integer) (Object) attrValue).intValue()) != 0 && dashValue != 0) {
                            if (OdtExporter.isMainStory(shape)) {
                                dashValue = this.docContext.getMasterNames().getNextIndex();
                            } else {
                                dashValue = this.docContext.getGridColumn();
                                this.docContext.setGridColumn(this.docContext.getGridColumn() + 1);
                            }

                            extendedStyle = AlignmentParser.createStrokeDash(shape, dashValue);
                            this.styleState.wordSpacing = extendedStyle.getName();

                            this.styleState.letterSpacing = "dash";
                        } else {
                            extendedStyle = null;
                        }

                        (styleState = this.styleState).listStyle = extendedStyle;
                        break;
                    // Keys 464 and 465 register start and end marker names with the exporter.
                    // Their widths are computed after the loop by markerSize, using the types from
                    // keys 466 and 468.
                    case 464:
                        this.styleState.textShadow = this.docContext.registerStyleName(defaults2, (int) attrValue, true);
                        break;
                    case 465:
                        this.styleState.textDecoration = this.docContext.registerStyleName(defaults2, (int) attrValue, false);
                        break;
                    case 466:
                        this.styleState.leftIndent = (int) attrValue;
                        break;
                    case 468:
                        this.styleState.rightIndent = (int) attrValue;
                        break;
                    // The value is read again from the attribute table. 0 gives "round" and any
                    // other value gives "rect"; this name is later set as the dash style's list
                    // style name.
                    case 471:
                        int joinStyle = (int) shape.getAttributes().getAttribute(471);
                        this.styleState.name = joinStyle == 0 ? "round" : "rect";
                        break;
                    // Once a dash style has set stroke to "dash", this key keeps it and the
                    // decrement cancels the count; otherwise the flag picks "solid" or "none".
                    case 508:
                        if (!"dash".equals(this.styleState.letterSpacing)) {
                            this.styleState.letterSpacing = ((Boolean) attrValue).booleanValue() ? "solid" : "none";
                            break;
                        }

                        this.styleState.alignment--;
                        break;
                    case 513:
                        this.styleState.language = OdfHelper.formatColorAllowEmpty((Brush2) attrValue);
                        break;
                    case 516:
                        this.styleState.script = OdfHelper.toOpacityPercent((int) attrValue);
                        break;
                    case 517:
                        this.styleState.pageNumber = this.docContext.formatEmus((int) attrValue);
                        break;
                    case 518:
                        this.styleState.pageLayout = this.docContext.formatEmus((int) attrValue);
                        break;
                    // Shadow visibility becomes "visible" or "hidden".
                    case 574:
                        this.styleState.country = ((Boolean) attrValue).booleanValue() ? "visible" : "hidden";
                        break;
                    case 647:
                        this.styleState.keepTogether = OdfHelper.formatColorAllowEmpty((Brush2) attrValue);
                        break;
                    // Keys 900 to 903 set the line width of one side through applyLineWidth, which
                    // does not count a zero width.
                    case 900:
                        this.applyLineWidth(currentBorders.leftSide, attrValue);
                        break;
                    case 901:
                        this.applyLineWidth(currentBorders.topSide, attrValue);
                        break;
                    case 902:
                        this.applyLineWidth(currentBorders.rightSide, attrValue);
                        break;
                    case 903:
                        this.applyLineWidth(currentBorders.bottomSide, attrValue);
                        break;
                    // Keys 911 to 914 convert position and relation codes; positions that stay
                    // unset get defaults after the loop.
                    case 911:
                        this.styleState.parentStyle = AlignmentParser.toHorizontalPos((int) attrValue);
                        break;
                    case 912:
                        this.styleState.defaultFamily = AlignmentParser.toHorizontalRel((int) attrValue);
                        break;
                    case 913:
                        int verticalPos = (int) attrValue;
                        this.styleState.fontWeight = AlignmentParser.toVerticalPos(verticalPos);

                        break;
                    case 914:
                        this.styleState.styleFamily = AlignmentParser.toVerticalRel((int) attrValue);
                        break;
                    // True places the shape behind text ("background"), and false places it in
                    // front ("foreground").
                    case 954:
                        this.styleState.textAlign = ((Boolean) attrValue).booleanValue() ? "background" : "foreground";
                        break;
                    // Column count and gap are not written directly; they only feed toWrapMode
                    // after the loop.
                    case 4097:
                        this.styleState.columnCount = (int) attrValue;
                        break;
                    case 4098:
                        this.styleState.columnGap = (int) attrValue;
                        break;
                    // Keys 4106 to 4109 set a side's line. The decrement cancels the increment
                    // after the switch, so a border line alone never causes the element to be
                    // written.
                    case 4106:
                        currentBorders.topSide.setLine((BorderAttribute) attrValue);

                        this.styleState.alignment--;
                        break;
                    case 4107:
                        currentBorders.leftSide.setLine((BorderAttribute) attrValue);

                        this.styleState.alignment--;
                        break;
                    case 4108:
                        currentBorders.bottomSide.setLine((BorderAttribute) attrValue);

                        this.styleState.alignment--;
                        break;
                    case 4109:
                        currentBorders.rightSide.setLine((BorderAttribute) attrValue);

                        this.styleState.alignment--;
                        break;
                    // Keys not listed are ignored silently: no report and no count.
                    default:
                        attrSet = false;
                }

                if (attrSet) {
                    this.styleState.alignment++;
                }
            }
        }

        StyleState styleState;
        // computeBorders receives the stroked flag from before the loop, and a true result counts
        // one more property.
        if ((styleState = this.styleState).textProperties.computeBorders(this.styleState.bold, false)) {
            styleState.alignment++;
        }

        // When there is a stroke width, it differs from the exporter's zero measure, and a stroke
        // colour exists, all four sides become "colour width solid". This replaces the fixed
        // 0.088cm border from key 448.
        if ((this.styleState.backgroundColor != null && !StringHelper.equals(this.styleState.backgroundColor, this.docContext.getZeroMeasure()) && StringHelper2.isNotEmpty(this.styleState.fontColor)) == true) {
            this.setStrokeColor(StringHelper.format("{0} {1} solid", this.styleState.fontColor, this.styleState.backgroundColor));
        }

        // A visible fill with no colour gets white for both fill-colour fields.
        if (this.styleState.visible) {
            if (!StringHelper2.isNotEmpty(this.styleState.breakBefore)) {
                this.styleState.breakBefore = "#ffffff";
            }

            if (!StringHelper2.isNotEmpty(this.styleState.dropCap)) {
                this.styleState.dropCap = "#ffffff";
            }
        }

        // With a solid stroke, any side still null or "none" gets a black border whose width is
        // formatTwips(10); sides that already have a border keep it.
        if ("solid".equals(this.styleState.letterSpacing)) {
            CellBorders borders2;
            this.applyDefaultStroke((borders2 = this.styleState.textProperties).topSide);

            this.applyDefaultStroke(borders2.bottomSide);

            this.applyDefaultStroke(borders2.leftSide);

            this.applyDefaultStroke(borders2.rightSide);
        }

        // Marker widths are computed only when a marker name was registered.
        if (StringHelper2.isNotEmpty(this.styleState.textShadow)) {
            this.styleState.verticalAlign = this.markerSize(defaults, this.styleState.leftIndent, true);
        }

        if (StringHelper2.isNotEmpty(this.styleState.textDecoration)) {
            this.styleState.textTransform = this.markerSize(defaults, this.styleState.rightIndent, false);
        }

        ExtendedStyle listStyle2;
        // A dash style is added to the master names only for main-story shapes, and only if no
        // style with its name already exists there.
        if ((listStyle2 = this.styleState.listStyle) != null && OdtExporter.isMainStory(shape)) {
            listStyle2.setListStyleName(this.styleState.name);

            if (this.docContext.getMasterNames().findStyle(listStyle2.getName(), null, false, false) == null) {
                this.docContext.getMasterNames().addStyle(listStyle2, false, false);
            }
        }

        // A clip is built only for a top-level DrawingShape with valid image data and at least one
        // nonzero crop fraction. For example, marginTop 0.1 on an image 200 points high gives a
        // 20-point top edge; the rect order is top, right, bottom, left.
        if (shape.isTopLevel() && shape instanceof DrawingShape) {
            boolean allZero = MathHelper.isZero(this.styleState.marginLeft) && MathHelper.isZero(this.styleState.marginRight) && MathHelper.isZero(this.styleState.marginTop) && MathHelper.isZero(this.styleState.marginBottom);

            if (!allZero) {
                DrawingShape drawing;
                if ((drawing = (DrawingShape) shape).hasImageData()) {
                    ImageSize imageSize;
                    if ((imageSize = drawing.getImageData().getImageSize()).isValid()) {
                        this.styleState.lineSpacing = StringHelper.format("rect({0} {1} {2} {3})", this.docContext.formatPoints(this.styleState.marginTop * imageSize.getHeightPoints()), this.docContext.formatPoints(this.styleState.marginRight * imageSize.getWidthPoints()), this.docContext.formatPoints(this.styleState.marginBottom * imageSize.getHeightPoints()), this.docContext.formatPoints(this.styleState.marginLeft * imageSize.getWidthPoints()));

                        this.styleState.alignment++;
                    }
                }
            }
        }

        // Vertical position falls back to "from-top" when unset, and it is also forced to
        // "from-top" when the relation is "line", overriding key 913.
        if (this.styleState.fontWeight == null || "line".equals(this.styleState.styleFamily)) {
            this.styleState.fontWeight = "from-top";
            if (this.styleState.fontWeight == null) {
                this.styleState.alignment++;
            }
        }

        // "from-top" with no relation gets the relation "paragraph".
        if ("from-top".equals(this.styleState.fontWeight) && !StringHelper2.isNotEmpty(this.styleState.styleFamily)) {
            this.styleState.styleFamily = "paragraph";
        }

        // A missing horizontal position defaults to "from-left" and counts as a property.
        if (this.styleState.parentStyle == null) {
            this.styleState.parentStyle = "from-left";
            this.styleState.alignment++;
        }

        // toWrapMode combines column count, gap and shape; a null result writes no style:wrap and
        // adds no count.
        this.styleState.breakAfter = AlignmentParser.toWrapMode(this.styleState.columnCount, this.styleState.columnGap, shape);
        if (this.styleState.breakAfter != null) {
            this.styleState.alignment++;
        }

        // When flow-with-text is still unset, it is written as "false" and counted.
        if (this.styleState.tabStops == null) {
            this.styleState.tabStops = "false";
            this.styleState.alignment++;
        }

        BorderStyle tmStyle = this.styleState.borderStyle;
        // Each gradient fill takes a new name, "G" followed by the formatted counter, and the
        // counter is advanced, so a counter of 3 gives "G3" and leaves 4. The name goes to
        // draw:fill-gradient-name and the style joins the automatic styles.
        if ("gradient".equals(this.styleState.displayName)) {
            tmStyle.setName(StringHelper.format("G{0}", NumberFormatter.format(this.docContext.getColumnSpan())));

            this.docContext.setColumnSpan(this.docContext.getColumnSpan() + 1);
            this.styleState.hyphenation = tmStyle.getName();

            this.docContext.getAutomaticStyleNames().addStyle(tmStyle, false, false);

            BorderStyle tm = tmStyle;
            String fontColor = tm.getFontColor();
            int angle = this.styleState.topMargin;
            // The two gradient colours are swapped when the kind is "square" with a positive
            // focus, or when the focus is exactly -100.
            if (("square".equals(fontColor) && angle > 0 || angle == -100) == true) {
                fontColor = tm.getBackgroundColor();

                tm.setBackgroundColor(tm.getHighlightColor());
                tm.setHighlightColor(fontColor);
            }

            // A linear gradient whose focus is not a multiple of 100 becomes axial: 50 gives
            // axial, while 100 or 0 stays linear.
            if ("linear".equals(tm.getFontColor())) {
                if (this.styleState.topMargin % 100 != 0) {
                    tm.setFontColor("axial");
                }

                int focusValue;
                // When the focus is 0 to 99 and either the angle is non-negative or no focus key
                // was seen, both the colours and their paired opacities are swapped.
                if (((focusValue = this.styleState.topMargin) >= 0 && focusValue < 100 && (this.styleState.bottomMargin >= 0 || !this.styleState.underlined)) == true) {
                    fontColor = tm.getBackgroundColor();

                    tm.setBackgroundColor(tm.getHighlightColor());
                    tm.setHighlightColor(fontColor);
                    fontColor = tm.getUnderlineColor();

                    tm.setUnderlineColor(tm.getStrikeColor());
                    tm.setStrikeColor(fontColor);
                }
            }

            // Both gradient colours pass through the same remap, chosen by the flag from key 412.
            tmStyle.setBackgroundColor(remapHighlightColor(tmStyle.getBackgroundColor(), this.styleState.italic));

            tmStyle.setHighlightColor(remapHighlightColor(tmStyle.getHighlightColor(), this.styleState.italic));
        }

        // Inline shapes are written without the four position attributes.
        this.writeGraphicProperties(shape.isInline());
    }

    /**
     * Emits attributes in a fixed order from the fields collected by applyShape or supplied
     * through setStyleState. Several attributes read fields whose names do not match their
     * meaning, so each write shows which field carries which attribute.
     */
    final void writeGraphicProperties(boolean isInline) {
        // Nothing is written unless at least one property was collected.
        if (this.styleState.alignment <= 0) {
            return;
        }
        XmlWriter sw = this.docContext.getXmlWriter();

        sw.startElement("style:graphic-properties");
        ShapeStyleWriter strokingStyleHandler = this;

        sw = this.docContext.getXmlWriter();
        // Marker widths and names from keys 464 to 468.
        sw.writeAttribute("draw:marker-start-width", strokingStyleHandler.styleState.verticalAlign);
        sw.writeAttribute("draw:marker-end-width", strokingStyleHandler.styleState.textTransform);
        sw.writeAttribute("draw:marker-start", strokingStyleHandler.styleState.textShadow);
        sw.writeAttribute("draw:marker-end", strokingStyleHandler.styleState.textDecoration);
        sw = this.docContext.getXmlWriter();

        // The stroke colour is left out only when the stroke is exactly "none".
        sw.writeAttribute("draw:stroke", this.styleState.letterSpacing);
        sw.writeAttribute("draw:stroke-dash", this.styleState.wordSpacing);
        sw.writeAttribute("svg:stroke-width", this.styleState.backgroundColor);
        if (!"none".equals(this.styleState.letterSpacing)) {
            sw.writeAttribute("svg:stroke-color", this.styleState.fontColor);
        }

        sw.writeAttribute("svg:stroke-opacity", this.styleState.hyperlink);
        sw = this.docContext.getXmlWriter();

        // A hidden fill is written as "none", whatever fill type key 384 gave.
        sw.writeAttribute("draw:fill", this.styleState.visible ? this.styleState.displayName : "none");
        sw.writeAttribute("draw:fill-gradient-name", this.styleState.hyphenation);
        sw = this.docContext.getXmlWriter();

        sw.writeAttribute("draw:shadow-color", this.styleState.language);
        sw.writeAttribute("draw:shadow", this.styleState.country);
        sw.writeAttribute("draw:shadow-opacity", this.styleState.script);
        sw.writeAttribute("draw:shadow-offset-x", this.styleState.pageNumber);
        sw.writeAttribute("draw:shadow-offset-y", this.styleState.pageLayout);
        // Gradient fills skip opacity, transparency and the solid fill colours, because the
        // gradient style already carries its colours and opacities.
        if (!"gradient".equals(this.styleState.displayName)) {
            sw.writeAttribute("draw:opacity", this.styleState.direction);
            // style:background-transparency is written only when the save options do not ask for
            // the strict 1.1 schema.
            if (!this.docContext.getSaveOptions().isStrictSchema11()) {
                sw.writeAttribute("style:background-transparency", this.styleState.writingMode);
            }

            if (this.styleState.visible) {
                sw.writeAttribute("draw:fill-color", this.styleState.breakBefore);
                sw.writeAttribute("fo:background-color", this.styleState.dropCap);
            }
        }

        sw.writeAttribute("draw:secondary-fill-color", this.styleState.keepTogether);

        // Luminance comes from key 265, contrast from key 264 and colour mode from keys 317 and
        // 318.
        sw.writeAttribute("draw:luminance", this.styleState.fontFamily);
        sw.writeAttribute("draw:contrast", this.styleState.fontName);
        sw.writeAttribute("draw:color-mode", this.styleState.fontSize);
        // The per-side borders, padding and line widths are written by CellBorders itself.
        this.styleState.textProperties.writeSides(sw);
        if (!isInline) {
            sw = this.docContext.getXmlWriter();
            sw.writeAttribute("style:horizontal-pos", this.styleState.parentStyle);
            sw.writeAttribute("style:horizontal-rel", this.styleState.defaultFamily);
            sw.writeAttribute("style:vertical-pos", this.styleState.fontWeight);
            sw.writeAttribute("style:vertical-rel", this.styleState.styleFamily);
        }

        sw.writeAttribute("fo:clip", this.styleState.lineSpacing);
        sw.writeAttribute("style:flow-with-text", this.styleState.tabStops);
        sw.writeAttribute("style:wrap", this.styleState.breakAfter);
        sw.writeAttribute("style:run-through", this.styleState.textAlign);
        sw.writeAttribute("fo:wrap-option", this.styleState.outline);
        // One flag from key 190 drives both auto-grow attributes, and a missing key writes "false"
        // for both.
        sw.writeAttribute("draw:auto-grow-height", this.styleState.defaultOutline ? "true" : "false");
        sw.writeAttribute("draw:auto-grow-width", this.styleState.defaultOutline ? "true" : "false");
        sw.endElement("style:graphic-properties");
    }

    /**
     * For a false flag, the decrement cancels the increment in applyShape, so no colour mode is
     * written and nothing is counted.
     */
    private void setColorMode(Object value, String mode) {
        if ((Boolean) value) {
            this.styleState.fontSize = mode;
        } else {
            this.styleState.alignment--;
        }
    }

    /**
     * Fills a side only when its border is null or "none", so a colour or width set earlier is
     * kept.
     */
    private void applyDefaultStroke(CellBorderSide side) {
        String defaultBorder = StringHelper.format("#000000 {0} solid", this.docContext.formatTwips(10));
        if (side.border == null || "none".equals(side.border)) {
            side.border = defaultBorder;
        }

    }

    /**
     * Writes the same border string to all four sides of textProperties.
     */
    private void setStrokeColor(String border) {
        CellBorders borders;
        (borders = this.styleState.textProperties).topSide.border = border;
        borders.bottomSide.border = border;
        borders.leftSide.border = border;
        borders.rightSide.border = border;
    }

    /**
     * Only this one exact string is replaced, and the flag picks which of the two replacements is
     * used; any other value is returned unchanged.
     */
    private static String remapHighlightColor(String color, boolean switchColors) {
        if ("#eff00266".equals(color)) {
            if (switchColors) {
                color = "#ff9999";
            } else {
                color = "#fbd8bb";
            }
        }

        return color;
    }


    /**
     * A nonzero width is divided by 12700 and formatted as points, so 25400 becomes
     * formatPoints(2.0). A zero width leaves the side's margin untouched and nets zero in
     * alignment.
     */
    private void applyLineWidth(CellBorderSide side, Object value) {
        int width;
        if ((width = ((Integer) value).intValue()) == 0) {
            this.styleState.alignment--;
        } else {
            value = width / 12700.0D;
            side.margin = this.docContext.formatPoints((Double) value);
        }
    }


    /**
     * Reads the marker attribute again as a preset and picks a twip width by type: 2 gives 420 or
     * 350, 1 gives 315 or 210, and anything else 245 or 140. For example, type 1 with preset 5
     * returns formatTwips(315). Null is returned when the attribute is absent.
     */
    private String markerSize(ShapeDefaults attrs, int type, boolean secondSlot) {
        int code = secondSlot ? 464 : 465;
        if (!attrs.contains(code)) {
            return null;
        }

        int size = (Integer) attrs.getAttribute(code);
        if (type == 2) {
            return pickSize(size, 420, 350);
        } else if (type == 1) {
            return pickSize(size, 315, 210);
        } else {
            return pickSize(size, 245, 140);
        }
    }

    /**
     * Preset 5 selects the base size; every other preset selects the fallback.
     */
    private String pickSize(int preset, int baseSize, int fallback) {
        int width = preset == 5 ? baseSize : fallback;
        return this.docContext.formatTwips(width);
    }

    /**
     * Lets a caller supply the state so writeGraphicProperties can run without applyShape; the
     * next applyShape call replaces it.
     */
    final void setStyleState(StyleState styleState) {
        this.styleState = styleState;
    }
}

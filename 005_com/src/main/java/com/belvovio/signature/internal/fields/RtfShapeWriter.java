/*
 * Writes one drawing shape as RTF shape markup on the context's writer. writeShapeProperties
 * drives the output: it writes the anchor control words, then walks the shape's property table and
 * maps each numeric key it recognises to a named \sp property, then appends the shape type, group
 * and relative coordinates, background and pseudo-inline flags, picture data and any hyperlink.
 * Scalar values pass through writeIntProperty or writeBooleanProperty, which both end in
 * writeStringProperty. Array values are framed by beginProperty and endProperty around a header
 * and a list of elements. The fields inBackground, inPseudoInline and fillEnabled carry per-shape
 * state between the dispatcher and its helpers, so one instance handles one shape at a time.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

/**
 * Holds no output of its own: every write goes to the writer returned by the shared context, so
 * the order of calls here is the order of the emitted markup.
 */
final class RtfShapeWriter {
    /**
     * Supplies both the writer and the reader used for the z-order lookup; assigned once in the
     * constructor.
     */
    private RtfContext context;
    /**
     * True only while writeBackground is running. It forces the full positioned anchor block in
     * writeShapeAnchor and adds fBackground=1 after the property loop.
     */
    private boolean inBackground;
    /**
     * Copied from the shape before the property loop so that writeLockFlag, called from inside the
     * loop, sees the current shape's value. Also adds fPseudoInline=1 at the end of the shape.
     */
    private boolean inPseudoInline;
    /**
     * Reset to true for each shape. It is cleared when a fill colour whose ARGB value is 0 is
     * written, after which a later fFilled entry (key 443) is skipped so only the forced fFilled=0
     * remains.
     */
    private boolean fillEnabled;
    private static boolean defaultFlag = false;

    /**
     * Keeps the context; the flag fields start false and are set per call.
     */
    RtfShapeWriter(RtfContext context){
        this.context = context;
    }

    final void writeBackground(ShapeBase shape) throws Exception {
        // Must be set before writeShapeProperties so that writeShapeAnchor writes positioned
        // bounds even for an inline shape. It is cleared afterwards so later writeShape calls on
        // this instance are not marked as background.
        this.inBackground = true;
        writeShapeProperties(shape, false);
        this.inBackground = false;
    }

    final void writeShape(ShapeBase shape) throws Exception {
        // Passes false for Off, so \shpfhdr is written as 0 whenever the positioned anchor block
        // is written.
        writeShapeProperties(shape, false);
    }

    /**
     * Off only chooses the \shpfhdr value (1 when true, 0 otherwise) inside the anchor block.
     * Output order is fixed: anchor control words, then one property per recognised table entry in
     * index order, then shapeType, coordinates, trailing flags, picture and hyperlink.
     */
    final void writeShapeProperties(ShapeBase shape, boolean Off) throws Exception
    {
        // Reset before the loop so that a zero fill colour seen for the previous shape cannot
        // suppress fFilled for this one.
        this.fillEnabled = true;
        // Anchor control words come first, ahead of every \sp group for this shape.
        writeShapeAnchor(shape, Off);

        // Read before the loop because the lock cases call writeLockFlag, which depends on it.
        this.inPseudoInline = shape.isPseudoInline();
        ShapeDefaults defaults = shape.getProperties();
        // Entries are visited by position from zero to getCount minus one, so properties appear in
        // the table's index order, not sorted by key.
        for (int dm = 0; dm < defaults.getCount(); dm++) {
            int key = defaults.getKeyAt(dm);
            Object Value = defaults.getValueAt(dm);
            // Keys not listed are silently skipped. Cases that cast with (Integer) or (Boolean)
            // need a value of exactly that boxed type: any other type throws ClassCastException,
            // and null throws NullPointerException on unboxing.
            switch (key)
            {
                // The lock cases below, and key 828 later, go through writeLockFlag rather than
                // writeBooleanProperty.
                case 4:
                    writeIntProperty("rotation", (Integer)Value); break;
                case 119:
                    writeLockFlag("fLockRotation", (Boolean)Value); break;
                case 120:
                    writeLockFlag("fLockAspectRatio", (Boolean)Value); break;
                case 121:
                    writeLockFlag("fLockPosition", (Boolean)Value); break;
                case 122:
                    writeLockFlag("fLockAgainstSelect", (Boolean)Value); break;
                case 123:
                    writeLockFlag("fLockCropping", (Boolean)Value); break;
                case 124:
                    writeLockFlag("fLockVerticies", (Boolean)Value); break;
                case 125:
                    writeLockFlag("fLockText", (Boolean)Value); break;
                case 126:
                    writeLockFlag("fLockAdjustHandles", (Boolean)Value); break;
                case 127:
                    writeLockFlag("fLockAgainstGrouping", (Boolean)Value); break;
                case 128:
                    writeIntProperty("lTxid", (Integer)Value); break;
                case 129:
                    writeIntProperty("dxTextLeft", (Integer)Value); break;
                case 130:
                    writeIntProperty("dyTextTop", (Integer)Value); break;
                case 131:
                    writeIntProperty("dxTextRight", (Integer)Value); break;
                case 132:
                    writeIntProperty("dyTextBottom", (Integer)Value); break;
                // Values in the Adapters.toInt32 cases are converted rather than unboxed, so they
                // need not be Integer instances.
                case 133:
                    writeIntProperty("WrapText", Adapters.toInt32(Value)); break;
                case 134:
                    writeIntProperty("scaleText", (Integer)Value); break;
                case 135:
                    writeIntProperty("anchorText", Adapters.toInt32(Value)); break;
                case 136:
                    writeIntProperty("txflTextFlow", Adapters.toInt32(Value)); break;
                case 137:
                    writeIntProperty("cdirFont", Adapters.toInt32(Value)); break;
                case 138:
                    writeIntProperty("hspNext", (Integer)Value); break;
                case 187:
                    writeBooleanProperty("fSelectText", (Boolean)Value); break;
                case 188:
                    writeBooleanProperty("fAutoTextMargin", (Boolean)Value); break;
                case 189:
                    writeBooleanProperty("fRotateText", (Boolean)Value); break;
                case 190:
                    writeBooleanProperty("fFitShapeToText", (Boolean)Value); break;
                case 191:
                    writeBooleanProperty("fFitTextToShape", (Boolean)Value); break;
                // CRLF pairs become a single LF before writing, so "a\r\nb" is written as "a\nb";
                // a lone CR is kept. A non-String value fails the cast.
                case 192:
                    writeStringProperty("gtextUNICODE", ((String)Value).replace("\r\n", "\n")); break;
                case 193:
                    writeBooleanProperty("gtextRTF", (Boolean)Value); break;
                case 195:
                    writeIntProperty("gtextSize", (Integer)Value); break;
                case 196:
                    writeIntProperty("gtextSpacing", (Integer)Value); break;
                case 197:
                    writeStringProperty("gtextFont", (String)Value); break;
                case 240:
                    writeBooleanProperty("gtextFReverseRows", (Boolean)Value); break;
                case 241:
                    writeBooleanProperty("fGtext", (Boolean)Value); break;
                case 242:
                    writeBooleanProperty("gtextFVertical", (Boolean)Value); break;
                case 243:
                    writeBooleanProperty("gtextFKern", (Boolean)Value); break;
                case 244:
                    writeBooleanProperty("gtextFTight", (Boolean)Value); break;
                case 245:
                    writeBooleanProperty("gtextFStretch", (Boolean)Value); break;
                case 246:
                    writeBooleanProperty("gtextFShrinkFit", (Boolean)Value); break;
                case 247:
                    writeBooleanProperty("gtextFBestFit", (Boolean)Value); break;
                case 248:
                    writeBooleanProperty("gtextFNormalize", (Boolean)Value); break;
                case 249:
                    writeBooleanProperty("gtextFDxMeasure", (Boolean)Value); break;
                case 250:
                    writeBooleanProperty("gtextFBold", (Boolean)Value); break;
                case 251:
                    writeBooleanProperty("gtextFItalic", (Boolean)Value); break;
                case 252:
                    writeBooleanProperty("gtextFUnderline", (Boolean)Value); break;
                case 253:
                    writeBooleanProperty("gtextFShadow", (Boolean)Value); break;
                case 254:
                    writeBooleanProperty("gtextFSmallcaps", (Boolean)Value); break;
                case 255:
                    writeBooleanProperty("gtextFStrikethrough", (Boolean)Value); break;
                case 256:
                    writeIntProperty("cropFromTop", (Integer)Value); break;
                case 257:
                    writeIntProperty("cropFromBottom", (Integer)Value); break;
                case 258:
                    writeIntProperty("cropFromLeft", (Integer)Value); break;
                case 259:
                    writeIntProperty("cropFromRight", (Integer)Value); break;
                // Colour-valued keys must hold a Brush2. They are written as the integer produced
                // by ColorUtil.packArgb.
                case 263:
                    writeColorProperty("pictureTransparent", (Brush2)Value); break;
                case 264:
                    writeIntProperty("pictureContrast", (Integer)Value); break;
                case 265:
                    writeIntProperty("pictureBrightness", (Integer)Value); break;
                case 266:
                    writeIntProperty("pictureGamma", (Integer)Value); break;
                case 267:
                    writeIntProperty("pictureId", (Integer)Value); break;
                case 268:
                    writeColorProperty("pictureDblCrMod", (Brush2)Value); break;
                case 269:
                    writeColorProperty("pictureFillCrMod", (Brush2)Value); break;
                case 270:
                    writeColorProperty("pictureLineCrMod", (Brush2)Value); break;
                case 317:
                    writeBooleanProperty("pictureGray", (Boolean)Value); break;
                case 318:
                    writeBooleanProperty("pictureBiLevel", (Boolean)Value); break;
                case 319:
                    writeBooleanProperty("pictureActive", (Boolean)Value); break;
                // shapePath is written with the constant 4 directly before the vertex list, so
                // every shape carrying key 325 gets both properties in that order.
                case 325:
                    writeIntProperty("shapePath", 4);
                    writeVertices("pVerticies", (Point2[])Value);
                    break;
                // Each command is encoded separately through SegmentInfoEncoder into one element
                // of a plain numeric array.
                case 326:
                    writeSegmentInfo((PathCommand[])Value); break;
                case 327:
                    writeIntProperty("adjustValue", (Integer)Value); break;
                case 328:
                    writeIntProperty("adjust2Value", (Integer)Value); break;
                case 329:
                    writeIntProperty("adjust3Value", (Integer)Value); break;
                case 330:
                    writeIntProperty("adjust4Value", (Integer)Value); break;
                case 331:
                    writeIntProperty("adjust5Value", (Integer)Value); break;
                case 332:
                    writeIntProperty("adjust6Value", (Integer)Value); break;
                case 333:
                    writeIntProperty("adjust7Value", (Integer)Value); break;
                case 334:
                    writeIntProperty("adjust8Value", (Integer)Value); break;
                case 335:
                    writeIntProperty("adjust9Value", (Integer)Value); break;
                case 336:
                    writeIntProperty("adjust10Value", (Integer)Value); break;
                case 337:
                    writeVertices("pConnectionSites", (Point2[])Value); break;
                case 339:
                    writeIntProperty("xLimo", (Integer)Value); break;
                case 340:
                    writeIntProperty("yLimo", (Integer)Value); break;
                // Adjust handles, guides and inscribe rectangles have their own writers below;
                // writeInscribe may write nothing at all.
                case 341:
                    writeAdjustHandles((CellFormat[])Value); break;
                case 342:
                    writeGuides((FormulaEquation[])Value); break;
                case 343:
                    writeInscribe((Bounds2[])Value); break;
                case 344:
                    writeIntProperty("cxk", Adapters.toInt32(Value)); break;
                case 378:
                    writeBooleanProperty("fShadowOK", (Boolean)Value); break;
                case 379:
                    writeBooleanProperty("f3DOK", (Boolean)Value); break;
                case 380:
                    writeBooleanProperty("fLineOK", (Boolean)Value); break;
                case 381:
                    writeBooleanProperty("fGtextOK", (Boolean)Value); break;
                case 382:
                    writeBooleanProperty("fFillShadeShapeOK", (Boolean)Value); break;
                case 383:
                    writeBooleanProperty("fFillOK", (Boolean)Value); break;
                case 384:
                    writeIntProperty("fillType", Adapters.toInt32(Value)); break;
                // fillColor is written even when its ARGB value is 0. In that case fFilled=0
                // follows at once and fillEnabled is cleared, so a later key 443 holding true adds
                // nothing.
                case 385:
                    Brush2 Color = (Brush2)Value;
                    writeColorProperty("fillColor", Color);
                    if (Color.toArgb() == 0)
                    {
                        writeBooleanProperty("fFilled", false);
                        this.fillEnabled = false;
                    }
                    break;
                case 386:
                    writeIntProperty("fillOpacity", (Integer)Value); break;
                case 387:
                    writeColorProperty("fillBackColor", (Brush2)Value); break;
                case 388:
                    writeIntProperty("fillBackOpacity", (Integer)Value); break;
                case 389:
                    writeIntProperty("fillCrMod", (Integer)Value); break;
                case 391:
                    writeStringProperty("fillBlipName", (String)Value); break;
                case 395:
                    writeIntProperty("fillAngle", (Integer)Value); break;
                case 396:
                    writeIntProperty("fillFocus", (Integer)Value); break;
                case 397:
                    writeIntProperty("fillToLeft", (Integer)Value); break;
                case 398:
                    writeIntProperty("fillToTop", (Integer)Value); break;
                case 399:
                    writeIntProperty("fillToRight", (Integer)Value); break;
                case 400:
                    writeIntProperty("fillToBottom", (Integer)Value); break;
                case 405:
                    writeIntProperty("fillDztype", Adapters.toInt32(Value)); break;
                case 407:
                    writeFillShadeColors((LinkedValueHolder[])Value); break;
                case 408:
                    writeIntProperty("fillOriginX", (Integer)Value); break;
                case 409:
                    writeIntProperty("fillOriginY", (Integer)Value); break;
                case 410:
                    writeIntProperty("fillShapeOriginX", (Integer)Value); break;
                case 411:
                    writeIntProperty("fillShapeOriginY", (Integer)Value); break;
                case 412:
                    writeIntProperty("fillShadeType", Adapters.toInt32(Value)); break;
                case 441:
                    writeBooleanProperty("fRecolorFillAsPicture", (Boolean)Value); break;
                case 442:
                    writeBooleanProperty("fUseShapeAnchor", (Boolean)Value); break;
                // Skipped once fillEnabled is false, which only happens if key 385 with a zero
                // colour came earlier in the table's index order. If 443 comes before 385, both
                // fFilled properties are written.
                case 443:
                    if (this.fillEnabled)
                        writeBooleanProperty("fFilled", (Boolean)Value);
                    break;
                case 444:
                    writeBooleanProperty("fHitTestFill", (Boolean)Value); break;
                case 445:
                    writeBooleanProperty("fillShape", (Boolean)Value); break;
                case 446:
                    writeBooleanProperty("fillUseRect", (Boolean)Value); break;
                case 447:
                    writeBooleanProperty("fNoFillHitTest", (Boolean)Value); break;
                case 448:
                    writeColorProperty("lineColor", (Brush2)Value); break;
                case 449:
                    writeIntProperty("lineOpacity", (Integer)Value); break;
                case 450:
                    writeColorProperty("lineBackColor", (Brush2)Value); break;
                case 452:
                    writeIntProperty("lineType", Adapters.toInt32(Value)); break;
                case 454:
                    writeStringProperty("lineFillBlipName", (String)Value); break;
                case 456:
                    writeIntProperty("lineFillWidth", (Integer)Value); break;
                case 457:
                    writeIntProperty("lineFillHeight", (Integer)Value); break;
                case 458:
                    writeIntProperty("lineFillDztype", Adapters.toInt32(Value)); break;
                case 459:
                    writeIntProperty("lineWidth", (Integer)Value); break;
                case 460:
                    writeIntProperty("lineMiterLimit", (Integer)Value); break;
                case 461:
                    writeIntProperty("lineStyle", Adapters.toInt32(Value)); break;
                case 462:
                    writeIntProperty("lineDashing", Adapters.toInt32(Value)); break;
                case 464:
                    writeIntProperty("lineStartArrowhead", Adapters.toInt32(Value)); break;
                case 465:
                    writeIntProperty("lineEndArrowhead", Adapters.toInt32(Value)); break;
                case 466:
                    writeIntProperty("lineStartArrowWidth", Adapters.toInt32(Value)); break;
                case 467:
                    writeIntProperty("lineStartArrowLength", Adapters.toInt32(Value)); break;
                case 468:
                    writeIntProperty("lineEndArrowWidth", Adapters.toInt32(Value)); break;
                case 469:
                    writeIntProperty("lineEndArrowLength", Adapters.toInt32(Value)); break;
                case 470:
                    writeIntProperty("lineJoinStyle", Adapters.toInt32(Value)); break;
                case 471:
                    writeIntProperty("lineEndCapStyle", Adapters.toInt32(Value)); break;
                case 507:
                    writeBooleanProperty("fArrowheadsOK", (Boolean)Value); break;
                case 508:
                    writeBooleanProperty("fLine", (Boolean)Value); break;
                case 509:
                    writeBooleanProperty("fHitTestLine", (Boolean)Value); break;
                case 511:
                    writeBooleanProperty("fNoLineDrawDash", (Boolean)Value); break;
                case 512:
                    writeIntProperty("shadowType", Adapters.toInt32(Value)); break;
                case 513:
                    writeColorProperty("shadowColor", (Brush2)Value); break;
                case 514:
                    writeColorProperty("shadowHighlight", (Brush2)Value); break;
                case 515:
                    writeIntProperty("shadowCrMod", (Integer)Value); break;
                case 516:
                    writeIntProperty("shadowOpacity", (Integer)Value); break;
                case 517:
                    writeIntProperty("shadowOffsetX", (Integer)Value); break;
                case 518:
                    writeIntProperty("shadowOffsetY", (Integer)Value); break;
                case 519:
                    writeIntProperty("shadowSecondOffsetX", (Integer)Value); break;
                case 520:
                    writeIntProperty("shadowSecondOffsetY", (Integer)Value); break;
                case 521:
                    writeIntProperty("shadowScaleXToX", (Integer)Value); break;
                case 522:
                    writeIntProperty("shadowScaleYToX", (Integer)Value); break;
                case 523:
                    writeIntProperty("shadowScaleXToY", (Integer)Value); break;
                case 524:
                    writeIntProperty("shadowScaleYToY", (Integer)Value); break;
                case 525:
                    writeIntProperty("shadowPerspectiveX", (Integer)Value); break;
                case 526:
                    writeIntProperty("shadowPerspectiveY", (Integer)Value); break;
                case 527:
                    writeIntProperty("shadowWeight", (Integer)Value); break;
                case 528:
                    writeIntProperty("shadowOriginX", (Integer)Value); break;
                case 529:
                    writeIntProperty("shadowOriginY", (Integer)Value); break;
                case 574:
                    writeBooleanProperty("fShadow", (Boolean)Value); break;
                case 575:
                    writeBooleanProperty("fShadowObscured", (Boolean)Value); break;
                case 576:
                    writeIntProperty("perspectiveType", Adapters.toInt32(Value)); break;
                case 577:
                    writeIntProperty("perspectiveOffsetX", (Integer)Value); break;
                case 578:
                    writeIntProperty("perspectiveOffsetY", (Integer)Value); break;
                case 579:
                    writeIntProperty("perspectiveScaleXToX", (Integer)Value); break;
                case 580:
                    writeIntProperty("perspectiveScaleYToX", (Integer)Value); break;
                case 581:
                    writeIntProperty("perspectiveScaleXToY", (Integer)Value); break;
                case 582:
                    writeIntProperty("perspectiveScaleYToY", (Integer)Value); break;
                case 583:
                    writeIntProperty("perspectivePerspectiveX", (Integer)Value); break;
                case 584:
                    writeIntProperty("perspectivePerspectiveY", (Integer)Value); break;
                case 585:
                    writeIntProperty("perspectiveWeight", (Integer)Value); break;
                case 586:
                    writeIntProperty("perspectiveOriginX", (Integer)Value); break;
                case 587:
                    writeIntProperty("perspectiveOriginY", (Integer)Value); break;
                case 639:
                    writeBooleanProperty("fPerspective", (Boolean)Value); break;
                case 640:
                    writeIntProperty("c3DSpecularAmt", (Integer)Value); break;
                case 641:
                    writeIntProperty("c3DDiffuseAmt", (Integer)Value); break;
                case 642:
                    writeIntProperty("c3DShininess", (Integer)Value); break;
                case 643:
                    writeIntProperty("c3DEdgeThickness", (Integer)Value); break;
                case 644:
                    writeIntProperty("c3DExtrudeForward", (Integer)Value); break;
                case 645:
                    writeIntProperty("c3DExtrudeBackward", (Integer)Value); break;
                case 646:
                    writeIntProperty("c3DExtrudePlane", Adapters.toInt32(Value)); break;
                case 647:
                    writeColorProperty("c3DExtrusionColor", (Brush2)Value); break;
                case 648:
                    writeIntProperty("c3DCrMod", (Integer)Value); break;
                case 700:
                    writeBooleanProperty("f3D", (Boolean)Value); break;
                case 701:
                    writeBooleanProperty("fc3DMetallic", (Boolean)Value); break;
                case 702:
                    writeBooleanProperty("fc3DUseExtrusionColor", (Boolean)Value); break;
                case 703:
                    writeBooleanProperty("fc3DLightFace", (Boolean)Value); break;
                case 704:
                    writeIntProperty("c3DYRotationAngle", (Integer)Value); break;
                case 705:
                    writeIntProperty("c3DXRotationAngle", (Integer)Value); break;
                case 706:
                    writeIntProperty("c3DRotationAxisX", (Integer)Value); break;
                case 707:
                    writeIntProperty("c3DRotationAxisY", (Integer)Value); break;
                case 708:
                    writeIntProperty("c3DRotationAxisZ", (Integer)Value); break;
                case 709:
                    writeIntProperty("c3DRotationAngle", (Integer)Value); break;
                case 710:
                    writeIntProperty("c3DRotationCenterX", (Integer)Value); break;
                case 711:
                    writeIntProperty("c3DRotationCenterY", (Integer)Value); break;
                case 712:
                    writeIntProperty("c3DRotationCenterZ", (Integer)Value); break;
                case 713:
                    writeIntProperty("c3DRenderMode", Adapters.toInt32(Value)); break;
                case 714:
                    writeIntProperty("c3DTolerance", (Integer)Value); break;
                case 715:
                    writeIntProperty("c3DXViewpoint", (Integer)Value); break;
                case 716:
                    writeIntProperty("c3DYViewpoint", (Integer)Value); break;
                case 717:
                    writeIntProperty("c3DZViewpoint", (Integer)Value); break;
                case 718:
                    writeIntProperty("c3DOriginX", (Integer)Value); break;
                case 719:
                    writeIntProperty("c3DOriginY", (Integer)Value); break;
                case 720:
                    writeIntProperty("c3DSkewAngle", (Integer)Value); break;
                case 721:
                    writeIntProperty("c3DSkewAmount", (Integer)Value); break;
                case 722:
                    writeIntProperty("c3DAmbientIntensity", (Integer)Value); break;
                case 723:
                    writeIntProperty("c3DKeyX", (Integer)Value); break;
                case 724:
                    writeIntProperty("c3DKeyY", (Integer)Value); break;
                case 725:
                    writeIntProperty("c3DKeyZ", (Integer)Value); break;
                case 726:
                    writeIntProperty("c3DKeyIntensity", (Integer)Value); break;
                case 727:
                    writeIntProperty("c3DFillX", (Integer)Value); break;
                case 728:
                    writeIntProperty("c3DFillY", (Integer)Value); break;
                case 729:
                    writeIntProperty("c3DFillZ", (Integer)Value); break;
                case 730:
                    writeIntProperty("c3DFillIntensity", (Integer)Value); break;
                case 763:
                    writeBooleanProperty("fc3DConstrainRotation", (Boolean)Value); break;
                case 764:
                    writeBooleanProperty("fC3DRotationCenterAuto", (Boolean)Value); break;
                case 765:
                    writeBooleanProperty("fc3DParallel", (Boolean)Value); break;
                case 766:
                    writeBooleanProperty("fc3DKeyHarsh", (Boolean)Value); break;
                case 767:
                    writeBooleanProperty("fc3DFillHarsh", (Boolean)Value); break;
                case 771:
                    writeIntProperty("cxstyle", Adapters.toInt32(Value)); break;
                case 772:
                    writeIntProperty("bWMode", Adapters.toInt32(Value)); break;
                case 773:
                    writeIntProperty("bWModePureBW", Adapters.toInt32(Value)); break;
                case 774:
                    writeIntProperty("bWModeBW", Adapters.toInt32(Value)); break;
                case 777:
                    writeIntProperty("dgmLayout", Adapters.toInt32(Value)); break;
                case 778:
                    writeIntProperty("dgmNodeKind", Adapters.toInt32(Value)); break;
                case 826:
                    writeBooleanProperty("fOleIcon", (Boolean)Value); break;
                case 827:
                    writeBooleanProperty("fPreferRelativeResize", (Boolean)Value); break;
                case 828:
                    writeLockFlag("fLockShapeType", (Boolean)Value); break;
                case 830:
                    writeBooleanProperty("fDeleteAttachedObject", (Boolean)Value); break;
                case 832:
                    writeIntProperty("spcot", Adapters.toInt32(Value)); break;
                case 833:
                    writeIntProperty("dxyCalloutGap", (Integer)Value); break;
                case 834:
                    writeIntProperty("spcoa", Adapters.toInt32(Value)); break;
                case 835:
                    writeIntProperty("spcod", Adapters.toInt32(Value)); break;
                case 836:
                    writeIntProperty("dxyCalloutDropSpecified", (Integer)Value); break;
                case 837:
                    writeIntProperty("dxyCalloutLengthSpecified", (Integer)Value); break;
                case 889:
                    writeBooleanProperty("fCallout", (Boolean)Value); break;
                case 890:
                    writeBooleanProperty("fCalloutAccentBar", (Boolean)Value); break;
                case 891:
                    writeBooleanProperty("fCalloutTextBorder", (Boolean)Value); break;
                case 892:
                    writeBooleanProperty("fCalloutMinusX", (Boolean)Value); break;
                case 893:
                    writeBooleanProperty("fCalloutMinusY", (Boolean)Value); break;
                case 894:
                    writeBooleanProperty("fCalloutDropAuto", (Boolean)Value); break;
                case 895:
                    writeBooleanProperty("fCalloutLengthSpecified", (Boolean)Value); break;
                case 896:
                    writeStringProperty("wzName", (String)Value); break;
                // Combines the shape's title with the entry's text through
                // ShapeBase.buildDescription, title first. Nothing is written if the combined text
                // fails writeStringProperty's check.
                case 897:
                    writeStringProperty("wzDescription", ShapeBase.buildDescription(shape.getTitle(), (String)Value)); break;
                case 899:
                    writeVertices("pWrapPolygonVertices", (Point2[])Value); break;
                // The four wrap distances, the posh, posrelh, posv and posrelv entries,
                // fAllowOverlap and fBehindDocument are written only for top-level shapes; for
                // nested shapes these entries are dropped.
                case 900:
                    if (shape.isTopLevel())
                        writeIntProperty("dxWrapDistLeft", (Integer)Value);
                    break;
                case 901:
                    if (shape.isTopLevel()) writeIntProperty("dyWrapDistTop", (Integer)Value); break;
                case 902:
                    if (shape.isTopLevel()) writeIntProperty("dxWrapDistRight", (Integer)Value); break;
                case 903:
                    if (shape.isTopLevel()) writeIntProperty("dyWrapDistBottom", (Integer)Value); break;
                case 909:
                    writeStringProperty("wzTooltip", (String)Value); break;
                case 910:
                    writeStringProperty("wzScript", (String)Value); break;
                case 911:
                    if (shape.isTopLevel()) writeIntProperty("posh", Adapters.toInt32(Value)); break;
                case 912:
                    if (shape.isTopLevel()) writeIntProperty("posrelh", Adapters.toInt32(Value)); break;
                case 913:
                    if (shape.isTopLevel()) writeIntProperty("posv", Adapters.toInt32(Value)); break;
                case 914:
                    if (shape.isTopLevel()) writeIntProperty("posrelv", Adapters.toInt32(Value)); break;
                case 915:
                    writeIntProperty("pctHR", (Integer)Value); break;
                case 916:
                    writeIntProperty("alignHR", Adapters.toInt32(Value)); break;
                case 919:
                    writeStringProperty("wzScriptExtAttr", (String)Value); break;
                case 920:
                    writeIntProperty("scriptLang", (Integer)Value); break;
                case 922:
                    writeStringProperty("wzScriptLangAttr", (String)Value); break;
                case 923:
                    writeColorProperty("borderTopColor", (Brush2)Value); break;
                case 924:
                    writeColorProperty("borderLeftColor", (Brush2)Value); break;
                case 925:
                    writeColorProperty("borderBottomColor", (Brush2)Value); break;
                case 926:
                    writeColorProperty("borderRightColor", (Brush2)Value); break;
                case 945:
                    writeBooleanProperty("fIsBullet", (Boolean)Value); break;
                case 946:
                    writeBooleanProperty("fStandardHR", (Boolean)Value); break;
                case 947:
                    writeBooleanProperty("fNoshadeHR", (Boolean)Value); break;
                // When true, the rule also gets dxHeightHR and dxWidthHR from the shape's own
                // height and width, converted with Adapters.convertToInt. When false, only
                // fHorizRule=0 is written.
                case 948:
                    boolean Rule = (Boolean)Value;
                    writeBooleanProperty("fHorizRule", Rule);
                    if (Rule)
                    {
                        writeIntProperty("dxHeightHR", Adapters.convertToInt(shape.getHeight()));
                        writeIntProperty("dxWidthHR", Adapters.convertToInt(shape.getWidth()));
                    }
                    break;
                case 950:
                    if (shape.isTopLevel())
                        writeBooleanProperty("fAllowOverlap", (Boolean)Value);
                    break;
                case 952:
                    writeBooleanProperty("fScriptAnchor", (Boolean)Value); break;
                case 953:
                    writeBooleanProperty("fEditedWrap", (Boolean)Value); break;
                case 954:
                    if (shape.isTopLevel())
                        writeBooleanProperty("fBehindDocument", (Boolean)Value);
                    break;
                case 955:
                    writeBooleanProperty("fOnDblClickNotify", (Boolean)Value); break;
                case 956:
                    writeBooleanProperty("fIsButton", (Boolean)Value); break;
                case 957:
                    writeBooleanProperty("fOneD", (Boolean)Value); break;
                case 958:
                    writeBooleanProperty("fHidden", (Boolean)Value); break;
                case 959:
                    writeBooleanProperty("fPrint", (Boolean)Value); break;
                // Negative values are skipped, so -1 writes nothing while 0 writes dgmt 0. The
                // value must be an Integer for the comparison to unbox.
                case 1280:
                    if ((Integer)Value >= 0) writeIntProperty("dgmt", Adapters.toInt32(Value)); break;
                case 1281:
                    writeIntProperty("dgmtStyle", (Integer)Value); break;
                case 1284:
                    writeRelationTable((RelationEntry[])Value); break;
                case 1285:
                    writeIntProperty("dgmScaleX", (Integer)Value); break;
                case 1286:
                    writeIntProperty("dgmScaleY", (Integer)Value); break;
                case 1287:
                    writeIntProperty("dgmDefaultFontSize", (Integer)Value); break;
                // int arrays are written with element size 4 and one element per value.
                case 1288:
                    writeIntArray("dgmConstrainBounds", (int[])Value); break;
                case 1340:
                    writeBooleanProperty("fDoFormat", (Boolean)Value); break;
                case 1341:
                    writeBooleanProperty("fReverse", (Boolean)Value); break;
                case 1342:
                    writeBooleanProperty("fDoLayout", (Boolean)Value); break;
                // Ink data is written as raw bytes inside a \*\svb group nested in the property
                // value. fInkAnnotation, taken from the shape, and fRenderInk=1 are always added
                // after it.
                case 1792:
                    beginProperty("pInkData");
                    getWriter().openControlGroup("\\*\\svb");
                    getWriter().writeRawBytes((byte[])Value);
                    getWriter().endGroup();
                    endProperty();
                    writeBooleanProperty("fInkAnnotation", shape.isInkAnnotation());
                    writeBooleanProperty("fRenderInk", true);
                    break;
                // Each signature-setup string is written or dropped on its own by
                // writeStringProperty's check, so a partly filled setup writes only the fields
                // that pass.
                case 1921:
                    writeStringProperty("wzSigSetupId", (String)Value); break;
                case 1922:
                    writeStringProperty("wzSigSetupProvId", (String)Value); break;
                case 1923:
                    writeStringProperty("wzSigSetupSuggSigner", (String)Value); break;
                case 1924:
                    writeStringProperty("wzSigSetupSuggSigner2", (String)Value); break;
                case 1925:
                    writeStringProperty("wzSigSetupSuggSignerEmail", (String)Value); break;
                case 1926:
                    writeStringProperty("wzSigSetupSignInst", (String)Value); break;
                case 1927:
                    writeStringProperty("wzSigSetupAddlXml", (String)Value); break;
                case 1928:
                    writeStringProperty("wzSigSetupProvUrl", (String)Value); break;
                case 1980:
                    writeBooleanProperty("fSigSetupShowSignDate", (Boolean)Value); break;
                case 1981:
                    writeBooleanProperty("fSigSetupAllowComments", (Boolean)Value); break;
                case 1982:
                    writeBooleanProperty("fSigSetupSignInstSet", (Boolean)Value); break;
                case 1983:
                    writeBooleanProperty("fIsSignatureLine", (Boolean)Value); break;
                case 1984:
                    writeIntProperty("pctHoriz", (Integer)Value); break;
                case 1985:
                    writeIntProperty("pctVert", (Integer)Value); break;
                case 1986:
                    writeIntProperty("pctHorizPos", (Integer)Value); break;
                case 1987:
                    writeIntProperty("pctVertPos", (Integer)Value); break;
                case 1988:
                    writeIntProperty("sizerelh", Adapters.toInt32(Value)); break;
                case 1989:
                    writeIntProperty("sizerelv", Adapters.toInt32(Value)); break;
                // The flip value goes to fFlipH and fFlipV for top-level shapes and to fRelFlipH
                // and fRelFlipV for nested ones.
                case 4096:
                    writeFlips((Integer) Value, shape.isTopLevel()); break;
                // The last PictureWriter argument comes from companion key 4121 (4122 for
                // fillBlip). If defaults.get yields null for it, unboxing to int throws
                // NullPointerException before anything is written.
                case 4110:
                    writeBlipProperty("lineFillBlip", (byte[])Value, (Integer)defaults.get(4121)); break;
                case 4111:
                    writeBlipProperty("fillBlip", (byte[])Value, (Integer)defaults.get(4122)); break;
                // The four geo bounds are not written for group shapes.
                case 4125:
                    if (!shape.isGroup()) writeIntProperty("geoLeft", (Integer)Value); break;
                case 4126:
                    if (!shape.isGroup()) writeIntProperty("geoTop", (Integer)Value); break;
                // Right and bottom add the shape's stored offsets to the table value; for example,
                // an offset of 100 and a value of 21600 write geoRight 21700.
                case 4127:
                    if (!shape.isGroup()) writeIntProperty("geoRight", shape.getGeoRightOffset() + (Integer)Value); break;
                case 4128:
                    if (!shape.isGroup()) writeIntProperty("geoBottom", shape.getGeoBottomOffset() + (Integer)Value); break;
                // Writes wzDescription from this entry only when key 897 is absent, so the two
                // cases do not both produce it. Here the entry's value is passed first and the
                // alternative text second.
                case 4157:
                    if (!defaults.containsKey(897))
                        writeStringProperty("wzDescription", ShapeBase.buildDescription((String)Value, shape.getAlternativeText()));
                    break;
            }
        }

        // Written after the loop, so shapeType always follows the table properties; a type of -1
        // produces nothing here.
        writeShapeType(shape.getShapeType());
        // Writes nothing for a top-level shape that is not a group.
        writeShapePosition(shape);

        // Both flags come from instance fields rather than the table, and are added after the
        // coordinates.
        if (this.inBackground) writeBooleanProperty("fBackground", true);
        if (this.inPseudoInline) writeBooleanProperty("fPseudoInline", true);

        // Picture and hyperlink are always the last properties of the shape.
        writePictureData(shape);
        if (shape.hasHyperlink()) writeHyperlink(shape);
    }

    /**
     * Writes the fixed default-shape preamble: \defshp, the shape id, then a constant set of
     * properties. The lock flags here use writeBooleanProperty directly, so they stay 1 even
     * though fPseudoInline is also written as 1. The instance fields are neither read nor changed.
     */
    final void writeDefaultShape(ShapeBase shape) throws Exception
    {
        context.getWriter().writeControlWord("\\defshp");
        context.getWriter().writeControlWord("\\shplid", shape.getId());
        // -2 and 201 map to this same constant in writeShapeType.
        writeShapeType(75);
        writeBooleanProperty("fFlipH", false);
        writeBooleanProperty("fFlipV", false);
        writeBooleanProperty("fLockRotation", true);
        writeBooleanProperty("fLockPosition", true);
        writeBooleanProperty("fLayoutInCell", true);
        writeBooleanProperty("fPseudoInline", true);
    }

    // Lock flags are always written as off for pseudo-inline shapes.
    private void writeLockFlag(String Name, boolean Value) throws Exception {
        // A false value always yields 0. A true value yields 1 only for a shape that is not
        // pseudo-inline.
        writeBooleanProperty(Name, !this.inPseudoInline && Value);
    }

    /**
     * Only shapes whose canHaveImage is true are cast to DrawingShape; others return before any
     * output.
     */
    private void writePictureData(ShapeBase shape) throws Exception {
        if (!shape.canHaveImage()) return;
        DrawingShape drawing = (DrawingShape)shape;

        ImageWrapper image = drawing.getImageData();
        // Linked images name the full source path and set pibFlags to 14 for link-only or 10
        // otherwise. Embedded images name only the title. Either way pibName is subject to
        // writeStringProperty's emptiness check.
        if (image.isLink())
        {
            writeStringProperty("pibName", image.getSourceFullName());
            writeIntProperty("pibFlags", image.isLinkOnly() ? 14 : 10);
        }
        else
        {
            writeStringProperty("pibName", image.getTitle());
        }

        // Without image bytes, or for an inline shape, only pibName and possibly pibFlags are
        // written and the pib payload is left out.
        if (!image.hasImageBytes()) return;
        if (shape.isInline()) return;

        beginProperty("pib");
        // The drawing-based PictureWriter writes the image inside the open pib value group, with
        // the arguments false, false and 255.
        PictureWriter pictureWriter = new PictureWriter(context, drawing);
        pictureWriter.write(false, false, 255);
        endProperty();

        return;
    }

    /**
     * Used for fill and line blips given as raw bytes. Unlike writePictureData, it passes true as
     * the first flag and the companion table value as the last argument.
     */
    private void writeBlipProperty(String Name, byte[] bytes, int fbWnd) throws Exception
    {
        beginProperty(Name);
        PictureWriter pictureWriter = new PictureWriter(context, bytes);
        pictureWriter.write(true, false, fbWnd);
        endProperty();
    }

    /**
     * Writes a pihlShape property whose value is a \*\hl group holding the address and sub-address
     * parts that UriUtils extracts, followed by the full href unchanged.
     */
    private void writeHyperlink(ShapeBase shape) throws Exception {
        String href = shape.getHRef();
        beginProperty("pihlShape");
        context.getWriter().openControlGroup("\\*\\hl");
        context.getWriter().writeGroup("\\hlsrc", UriUtils.getAddress(href));
        context.getWriter().writeGroup("\\hlloc", UriUtils.getSubAddress(href));
        context.getWriter().writeGroup("\\hlfr", href);
        context.getWriter().endGroup();
        endProperty();
    }

    /**
     * Only the values 1, 2 and 3 set anything: 1 gives horizontal only, 2 vertical only, 3 both. 0
     * or any other value writes both as 0. Absolute picks the plain names over the relative ones.
     */
    private void writeFlips(int flip, boolean Absolute) throws Exception {
        writeBooleanProperty(Absolute ? "fFlipH" : "fRelFlipH", (flip == 1 || flip == 3));
        writeBooleanProperty(Absolute ? "fFlipV" : "fRelFlipV", (flip == 2 || flip == 3));
    }

    /**
     * -2 and 201 are both written as shapeType 75, -1 writes no shapeType, and any other value is
     * written unchanged; for example, 201 writes 75 and 32 writes 32.
     */
    private void writeShapeType(int type) throws Exception {
        switch (type) {
            case -2:
            case 201: writeIntProperty("shapeType", 75); break;
            case -1: break;
            default: writeIntProperty("shapeType", type);
        }
    }

    /**
     * Top-level groups get only group bounds taken from the packed coordinate system. Nested
     * shapes get relLeft, relRight, relTop and relBottom from their bounds. Nested groups get both
     * sets.
     */
    private void writeShapePosition(ShapeBase shape) throws Exception {
        if (!shape.isTopLevel() || shape.isGroup()){
            int x1;
            int y1;
            int x2;
            int y2;
            // Packed values keep X (or width) in the low 32 bits and Y (or height) in the high 32 bits.
            if (shape.isTopLevel()){
                // Example: an origin packed as (5L<<32)|10 and a size packed as (200L<<32)|300
                // give x1 10, x2 310, y1 5, y2 205.
                x1 = (int) shape.getPackedCoordOrigin();
                x2 = (int) shape.getPackedCoordOrigin() + (int) shape.getPackedCoordSize();
                y1 = (int) (shape.getPackedCoordOrigin() >> 32);
                y2 = (int) (shape.getPackedCoordOrigin() >> 32) + (int) (shape.getPackedCoordSize() >>> 32);
            }else{
                // Nested shapes take their rectangle from ShapeBounds.fromShape, with right and
                // bottom computed as left plus width and top plus height before the int casts.
                ShapeBounds bounds  = ShapeBounds.fromShape(shape);
                x1 = (int) bounds.left;
                x2 = (int) (bounds.left + bounds.width);
                y1 = (int) bounds.top;
                y2 = (int) (bounds.top + bounds.height);
            }

            // Group bounds use the same packed decoding, so the example above gives groupLeft 10,
            // groupRight 310, groupTop 5, groupBottom 205.
            if (shape.isGroup()){
                writeIntProperty("groupLeft", (int) shape.getPackedCoordOrigin());
                writeIntProperty("groupRight", (int) shape.getPackedCoordOrigin() + (int) shape.getPackedCoordSize());
                writeIntProperty("groupTop", (int) (shape.getPackedCoordOrigin() >> 32));
                writeIntProperty("groupBottom", (int) (shape.getPackedCoordOrigin() >> 32) + (int) (shape.getPackedCoordSize() >>> 32));
            }

            // Top-level groups skip these four relative bounds.
            if (!shape.isTopLevel()){
                writeIntProperty("relLeft", x1);
                writeIntProperty("relRight", x2);
                writeIntProperty("relTop", y1);
                writeIntProperty("relBottom", y2);
            }
        }
    }

    /**
     * \shplid is written for every shape. The positioned block follows only for background shapes,
     * or for top-level shapes that are not inline or have an explicit position. A top-level inline
     * shape without an explicit position therefore gets just the id and fLayoutInCell, and a
     * nested shape only the id.
     */
    private void writeShapeAnchor(ShapeBase shape, boolean Off) throws Exception {
        context.getWriter().writeControlWord("\\shplid", shape.getId());

        boolean topLevelOrInlineNotPseudo = this.inBackground || (shape.isTopLevel() && (!shape.isInline() || shape.hasExplicitPosition()));

        if (topLevelOrInlineNotPseudo){
            ShapeBounds bounds = ShapeBounds.fromShape(shape);
            // Bounds are converted with Adapters.convertToInt; right and bottom are left plus
            // width and top plus height.
            context.getWriter().writeControlWord("\\shpleft", Adapters.convertToInt(bounds.left));
            context.getWriter().writeControlWord("\\shpright", Adapters.convertToInt(bounds.left + bounds.width));
            context.getWriter().writeControlWord("\\shptop", Adapters.convertToInt(bounds.top));
            context.getWriter().writeControlWord("\\shpbottom", Adapters.convertToInt(bounds.top + bounds.height));

            context.getWriter().writeControlWordText("\\shpfhdr", Off ? "1" : "0");
            // The z-order comes from the context's reader, not from the shape itself.
            context.getWriter().writeControlWord("\\shpz", context.getReader().getZOrder(shape));
            context.getWriter().writeControlWordText("\\shpfblwtxt", shape.getBehindText() ? "1" : "0");
            // Each relative-position name from ShapePositionTables is followed by its ignore word,
            // horizontal first and then vertical.
            context.getWriter().writeControlWord(ShapePositionTables.horizontalRelativeName(shape.getRelativeHorizontalPosition()));
            context.getWriter().writeControlWord("\\shpbxignore");
            context.getWriter().writeControlWord(ShapePositionTables.verticalRelativeName(shape.getRelativeVerticalPosition()));
            context.getWriter().writeControlWord("\\shpbyignore");
            // A wrap type of 0 is written as 3; any other value, such as 2, is written as is.
            context.getWriter().writeControlWord("\\shpwr", (shape.getWrapType() == 0) ? 3 : shape.getWrapType());
            context.getWriter().writeControlWord("\\shpwrk", shape.getWrapSide());
            context.getWriter().writeFlag("\\shplockanchor", shape.getAnchorLocked());
        }

        // Written as a \sp property rather than a control word, for top-level shapes only, even
        // when the positioned block was skipped.
        if (shape.isTopLevel()){
            writeBooleanProperty("fLayoutInCell", shape.isLayoutInCell());
        }
    }

    /**
     * Each colour becomes a point holding its packed ARGB value and its index, with element size
     * 8.
     */
    private void writeFillShadeColors(LinkedValueHolder[] holders) throws Exception {
        beginProperty("fillShadeColors");
        writeArrayHeader(holders.length, 8);
        for (int dm = 0; dm < holders.length; dm++){
            LinkedValueHolder linkedValueHolder = holders[dm];
            // The last point is written without a trailing semicolon.
            writePoint(ColorUtil.packArgb(linkedValueHolder.rawValue), linkedValueHolder.index, dm == holders.length - 1);
        }

        endProperty();
    }

    /**
     * Vertex coordinates pass through VertexArrayRecord.toInt and are written as points with
     * element size 8; two vertices give the header followed by two points separated by one
     * semicolon.
     */
    private void writeVertices(String name, Point2[] vertices) throws Exception {
        beginProperty(name);
        writeArrayHeader(vertices.length, 8);
        for (int dm = 0; dm < vertices.length; dm++){
            Point2 vertice = vertices[dm];
            writePoint(VertexArrayRecord.toInt(vertice.getX()), VertexArrayRecord.toInt(vertice.getY()), dm == vertices.length - 1);
        }

        endProperty();
    }

    /**
     * Each handle contributes nine ints in a fixed order: flags, the two packed indent values,
     * then the six getValue results. Uses the short header variant with element size 36.
     */
    private void writeAdjustHandles(CellFormat[] handles) throws Exception {
        beginProperty("pAdjustHandles");
            writeArrayHeaderShort(handles.length, 36);
        for (int dm = 0; dm < handles.length; dm++){
            CellFormat handle = handles[dm];
            context.getWriter().writeInt(handle.getFlags());
            context.getWriter().writeInt(handle.leftIndent.getPackedValue());
            context.getWriter().writeInt(handle.rightIndent.getPackedValue());
            context.getWriter().writeInt(handle.topBorder.getValue());
            context.getWriter().writeInt(handle.bottomBorder.getValue());
            context.getWriter().writeInt(handle.leftBorder.getValue());
            context.getWriter().writeInt(handle.rightBorder.getValue());
            context.getWriter().writeInt(handle.insideHorizontal.getValue());
            context.getWriter().writeInt(handle.insideVertical.getValue());
        }

        endProperty();
    }

    /**
     * Packs each equation into two ints. The first holds flags in bits 0 to 7, operation from bit
     * 8 and firstParam from bit 16; the second holds secondParam low and thirdParam from bit 16.
     */
    private void writeGuides(FormulaEquation[] equations) throws Exception {
        beginProperty("pGuides");
            writeArrayHeader(equations.length, 8);
        for (int dm = 0; dm < equations.length; dm++){
            FormulaEquation equation = equations[dm];
            // Example: flags 0x21, operation 3 and firstParam 5 give 0x50321 (328481), and
            // secondParam 2 with thirdParam 1 give 65538. Only flags is masked, so the fields stay
            // apart only while operation is below 256 and secondParam below 65536.
            writePoint(0 | (equation.flags & 255) | (equation.operation << 8) | (equation.firstParam << 16), 0 | equation.secondParam | (equation.thirdParam << 16), dm == equations.length - 1);
        }

        endProperty();
    }

    /**
     * Writes nothing for an empty array or for a single rectangle equal to Bounds2.DEFAULT. A
     * longer array is written in full, even if it holds default rectangles.
     */
    private void writeInscribe(Bounds2[] boundses) throws Exception {
        if (boundses.length == 0) return;

        // A single rectangle equal to the default one is not written.
        if (boundses.length == 1){
            Bounds2 bounds = boundses[0];
            Bounds2 defaultBounds = Bounds2.DEFAULT;
            boolean isDefault;
            // When Bounds2.DEFAULT is null, a single rectangle is never treated as default and is
            // written.
            if (!Adapters.referenceEquals(null, defaultBounds)) {
                if (Adapters.referenceEquals(bounds, defaultBounds)) {
                    isDefault = true;
                } else {
                    // Compared coordinate by coordinate with equalsTo, so a distinct object with
                    // the same four values still counts as default.
                    isDefault = bounds.minX.equalsTo(defaultBounds.minX) && bounds.minY.equalsTo(defaultBounds.minY)
                            && bounds.maxX.equalsTo(defaultBounds.maxX) && bounds.maxY.equalsTo(defaultBounds.maxY);
                }
            } else {
                isDefault = false;
            }
            if (isDefault) return;
        }

        beginProperty("pInscribe");
        // Short header with element size 16, then four ints per rectangle in the order minX, minY,
        // maxX, maxY, each converted like vertex coordinates.
        writeArrayHeaderShort(boundses.length, 16);
        for (int dm = 0; dm < boundses.length; dm++){
            Bounds2 bounds = boundses[dm];
            context.getWriter().writeInt(VertexArrayRecord.toInt(bounds.minX));
            context.getWriter().writeInt(VertexArrayRecord.toInt(bounds.minY));
            context.getWriter().writeInt(VertexArrayRecord.toInt(bounds.maxX));
            context.getWriter().writeInt(VertexArrayRecord.toInt(bounds.maxY));
        }

        endProperty();
    }

    /**
     * Three ints per entry, element size 12, with the short header.
     */
    private void writeRelationTable(RelationEntry[] entries) throws Exception {
        beginProperty("pRelationTbl");
            writeArrayHeaderShort(entries.length, 12);
        for (int dm = 0; dm < entries.length; dm++){
            RelationEntry entry = entries[dm];
            context.getWriter().writeInt(entry.first);
            context.getWriter().writeInt(entry.second);
            context.getWriter().writeInt(entry.third);
        }

        endProperty();
    }

    /**
     * Booleans become "1" or "0", which are never empty, so they are always written.
     */
    private void writeBooleanProperty(String Name, boolean Value) throws Exception {
        writeStringProperty(Name, Value ? "1" : "0");
    }

    /**
     * Decimal text from Integer.toString, for example "-5" for -5. It is never empty, so the
     * property is always written.
     */
    private void writeIntProperty(String Name, int Value) throws Exception {
        writeStringProperty(Name, Integer.toString(Value));
    }

    /**
     * Element size 2, with one encoded value per command and semicolons only between elements.
     */
    private void writeSegmentInfo(PathCommand[] commands) throws Exception {
        beginProperty("pSegmentInfo");
        writeArrayHeader(commands.length, 2);
        for (int dm = 0; dm < commands.length; dm++){
            writeArrayElement(SegmentInfoEncoder.encode(commands[dm]), dm == commands.length - 1);
        }

        endProperty();
    }

    private void writeIntArray(String name, int[] values) throws Exception {
        beginProperty(name);
        writeArrayHeader(values.length, 4);
        for (int dm = 0; dm < values.length; dm++){
            writeArrayElement(values[dm], dm == values.length - 1);
        }

        endProperty();
    }

    /**
     * The colour is reduced to ColorUtil.packArgb before writing, so it shares the integer path
     * and is never skipped.
     */
    private void writeColorProperty(String name, Brush2 color) throws Exception {
        writeIntProperty(name, ColorUtil.packArgb(color));
    }

    /**
     * Returns with no output when StringHelper2.isNotNullOrEmpty is false, dropping the whole
     * property including its name. Otherwise writes \sn and \sv inside a \sp group and closes it.
     */
    private void writeStringProperty(String Name, String Value) throws Exception {
        if (!StringHelper2.isNotNullOrEmpty(Value)) return;

        context.getWriter().openControlGroup("\\sp");
        context.getWriter().writeGroup("\\sn", Name);
        context.getWriter().writeGroup("\\sv", Value);
        context.getWriter().endGroup();
    }

    /**
     * Leaves two groups open, \sp and then \sv. Callers write the value content directly and must
     * call endProperty exactly once to close both.
     */
    private void beginProperty(String Name) throws Exception {
        context.getWriter().openControlGroup("\\sp");
        context.getWriter().writeGroup("\\sn", Name);
        context.getWriter().openControlGroup("\\sv");
    }

    /**
     * Closes \sv and then \sp; a call without a matching beginProperty would close the enclosing
     * groups instead.
     */
    private void endProperty() throws Exception {
        context.getWriter().endGroup();
        context.getWriter().endGroup();
    }

    /**
     * Writes a space, the element size f, a semicolon, the count and another semicolon. For three
     * points with f 8, the header carries 8 then 3, and the elements follow with no trailing
     * separator.
     */
    private void writeArrayHeader(int count, int f) throws Exception {
        context.getWriter().writeSpace();
        context.getWriter().write(f);
        context.getWriter().writeSemicolon();
        context.getWriter().write(count);
        context.getWriter().writeSemicolon();
    }

    /**
     * After the text header, writes the count twice and f once through writeShort. The casts keep
     * only the low 16 bits, so counts must stay within -32768 to 32767 to match the text header.
     */
    private void writeArrayHeaderShort(int count, int f) throws Exception {
        writeArrayHeader(count, f);

        context.getWriter().writeShort((short)count);
        context.getWriter().writeShort((short)count);
        context.getWriter().writeShort((short)f);
    }

    /**
     * A separator follows every element except the last, so n elements get n-1 semicolons.
     */
    private void writeArrayElement(int Value, boolean Last) throws Exception {
        context.getWriter().write(Value);
        if (!Last) context.getWriter().writeSemicolon();
    }

    /**
     * Writes x and y as a parenthesised, comma-separated pair, followed by a semicolon unless it
     * is the last point.
     */
    private void writePoint(int x, int y, boolean Last) throws Exception {
        context.getWriter().write("(");
        context.getWriter().write(x);
        context.getWriter().write(",");
        context.getWriter().write(y);
        context.getWriter().write(")");
        if (!Last) context.getWriter().writeSemicolon();
    }

    /**
     * Shortcut used by the ink-data case; it returns the same writer as context.getWriter().
     */
    private RtfWriter getWriter(){
        return context.getWriter();
    }

}

/*
 * Collects state for rendering: a size snapshot, three boolean flags, a shared result holder, a
 * byte payload and one reference for each of many record types. The constructor creates the size
 * buffer and the result holder, so applyTo and getResultList work straight away. Every record
 * field and the payload keep the Java default of null, and the flags keep false, until a setter
 * runs. Setters store the given reference as is, with no validation, so passing null clears a
 * field and a later call replaces the earlier value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.BoundingBox;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.CapRecord;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.ClipRecord;
import com.belvovio.signature.internal.binary.records.ChartFormatRecord;
import com.belvovio.signature.internal.binary.records.ColorSchemeContainer;
import com.belvovio.signature.internal.binary.records.ColorSchemeRecord;
import com.belvovio.signature.internal.binary.records.ControlContainer;
import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.DashRecord;
import com.belvovio.signature.internal.binary.records.DocumentInfoAtom;
import com.belvovio.signature.internal.binary.records.DrawingRecord;
import com.belvovio.signature.internal.binary.records.EndRecord;
import com.belvovio.signature.internal.binary.records.ExObjListContainer;
import com.belvovio.signature.internal.binary.records.FontTableRecord;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.ImageRecord;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.LayerRecord;
import com.belvovio.signature.internal.binary.records.ListOverrideRecord;
import com.belvovio.signature.internal.binary.records.NamedStringRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.OutlineTextProps11;
import com.belvovio.signature.internal.binary.records.OutlineViewInfo;
import com.belvovio.signature.internal.binary.records.ParagraphGroupRecord;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.PatternRecord;
import com.belvovio.signature.internal.binary.records.PlaceholderRecord;
import com.belvovio.signature.internal.binary.records.PresentationAdvisorFlags9Atom;
import com.belvovio.signature.internal.binary.records.PrintOptionsAtom;
import com.belvovio.signature.internal.binary.records.Record6021;
import com.belvovio.signature.internal.binary.records.SaveStateRecord;
import com.belvovio.signature.internal.binary.records.SignedByteRecord;
import com.belvovio.signature.internal.binary.records.SlideListRecord;
import com.belvovio.signature.internal.binary.records.SlideShowRecord;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.StyleRecord;
import com.belvovio.signature.internal.binary.records.StyleSheetRecord;
import com.belvovio.signature.internal.binary.records.SubstituteRecord;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.SymbolRecord;
import com.belvovio.signature.internal.binary.records.TextRecord;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.binary.records.ViewContainer;
import com.belvovio.signature.internal.binary.records.ViewportRecord;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;

class RenderContext extends AttributeBase {

    /**
     * Never reassigned after construction, so a reference to this buffer stays valid; applyTo only
     * hands it to Size.copyTo.
     */
    private Size snapshotBuffer;

    /**
     * Written by setVisibleFlag, as activeFlag is by setActiveFlag; this class offers no getter
     * for either, unlike dirty.
     */
    private boolean visibleFlag;

    private boolean activeFlag;

    /**
     * False until setDirty(true); nothing in this class sets or clears it on its own, so resetting
     * it after use falls to the caller.
     */
    private boolean dirty;

    private ControlContainer primaryStyle;

    private ExObjListContainer secondaryStyle;

    /**
     * Array fields such as this one start null, which is not the same as an empty array; their
     * setters accept either.
     */
    private StyleRecord[] styleArray;

    private OfficeArtPropertyTable borderStyle;

    private UserDefinedProperties fillStyle;

    private SaveStateRecord lineStyle;

    private BoundingBox textStyle;

    private StyleSheetRecord markerStyle;

    private EndRecord gridStyle;

    private PresentationAdvisorFlags9Atom shapeStyle;

    private Record6021 arrowStyle;

    private SymbolRecord symbolStyle;

    private SlideListRecord pointStyle;

    private SlideShowRecord layerStyle;

    private LayerRecord[] layerArray;

    private ParagraphGroupRecord labelStyle;

    private FontTableRecord[] labelArray;

    private ListOverrideRecord legendStyle;

    private ViewportRecord axisStyle;

    private DrawingRecord titleStyle;

    private CStringRecord frameStyle;

    /**
     * Same record type as frameStyle but a separate slot; setFrameStyle and setBackStyle never
     * touch each other's field.
     */
    private CStringRecord backStyle;

    private ColorSchemeRecord hatchStyle;

    private PatternRecord patternStyle;

    private ChartFormatRecord gradientStyle;

    private PlaceholderRecord imageStyle;

    private ImageRecord[] imageArray;

    private SubstituteRecord tickStyle;

    private ClipRecord clipStyle;

    private OutlineTextProps11 maskStyle;

    private SignedByteRecord shadowStyle;

    private ViewContainer glowStyle;

    private ColorSchemeContainer reflectStyle;

    private OutlineViewInfo bevelStyle;

    private CapRecord startCap;

    /**
     * Same CapRecord type as startCap; each end has its own field and setter, so swapping the two
     * calls swaps the caps.
     */
    private CapRecord endCap;

    private DashRecord dashStyle;

    private NamedStringRecord effectStyle;

    private DocumentInfoAtom outlineStyle;

    private TextRecord spacingStyle;

    private PrintOptionsAtom scaleStyle;

    /**
     * Final and created once in the constructor, so every getResultList call returns the same
     * object and all callers see each other's changes to it.
     */
    private final CachedSignatureHolder resultList;

    /**
     * Null until setPayload runs; no default array is created.
     */
    private byte[] payload;

    public RenderContext() {
        // Created here so the first applyTo call already has a target and needs no null check.
        this.snapshotBuffer = new Size();
        this.resultList = new CachedSignatureHolder();
    }

    final void applyTo(final Size size) {
        // A null size throws NullPointerException here; the stored buffer object is passed along
        // rather than replaced.
        size.copyTo(this.snapshotBuffer);
    }

    final void setVisibleFlag(final boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    final void setActiveFlag(final boolean activeFlag) {
        this.activeFlag = activeFlag;
    }

    final boolean isDirty() {
        // Reports the flag last set through setDirty, or false for a new context.
        return this.dirty;
    }

    final void setDirty(final boolean dirty) {
        this.dirty = dirty;
    }

    final void setPrimaryStyle(
            final ControlContainer primaryStyle) {
        // Replaces any earlier value; null is stored as given, leaving the field as it was after
        // construction.
        this.primaryStyle = primaryStyle;
    }

    final void setSecondaryStyle(
            final ExObjListContainer secondaryStyle) {
        this.secondaryStyle = secondaryStyle;
    }

    /**
     * Keeps the caller's array reference, not a copy, so later writes to its elements show up
     * here; null and empty arrays are accepted without checks.
     */
    final void setStyleArray(
            final StyleRecord[] styleArray) {
        this.styleArray = styleArray;
    }

    final void setBorderStyle(
            final OfficeArtPropertyTable borderStyle) {
        this.borderStyle = borderStyle;
    }

    final void setFillStyle(
            final UserDefinedProperties fillStyle) {
        this.fillStyle = fillStyle;
    }

    final void setLineStyle(
            final SaveStateRecord lineStyle) {
        this.lineStyle = lineStyle;
    }

    final void setTextStyle(
            final BoundingBox textStyle) {
        this.textStyle = textStyle;
    }

    final void setMarkerStyle(
            final StyleSheetRecord markerStyle) {
        this.markerStyle = markerStyle;
    }

    final void setGridStyle(
            final EndRecord gridStyle) {
        this.gridStyle = gridStyle;
    }

    final void setShapeStyle(
            final PresentationAdvisorFlags9Atom shapeStyle) {
        this.shapeStyle = shapeStyle;
    }

    final void setArrowStyle(
            final Record6021 arrowStyle) {
        this.arrowStyle = arrowStyle;
    }

    final void setSymbolStyle(
            final SymbolRecord symbolStyle) {
        this.symbolStyle = symbolStyle;
    }

    final void setPointStyle(
            final SlideListRecord pointStyle) {
        this.pointStyle = pointStyle;
    }

    final void setLayerStyle(
            final SlideShowRecord layerStyle) {
        this.layerStyle = layerStyle;
    }

    final void setLayerArray(
            final LayerRecord[] layerArray) {
        // Same reference semantics as setStyleArray: the array is shared with the caller, not
        // copied.
        this.layerArray = layerArray;
    }

    final void setLabelStyle(
            final ParagraphGroupRecord labelStyle) {
        this.labelStyle = labelStyle;
    }

    final void setLabelArray(
            final FontTableRecord[] labelArray) {
        // Shares the caller's array as setStyleArray does.
        this.labelArray = labelArray;
    }

    final void setLegendStyle(
            final ListOverrideRecord legendStyle) {
        this.legendStyle = legendStyle;
    }

    final void setAxisStyle(
            final ViewportRecord axisStyle) {
        this.axisStyle = axisStyle;
    }

    final void setTitleStyle(
            final DrawingRecord titleStyle) {
        this.titleStyle = titleStyle;
    }

    final void setFrameStyle(
            final CStringRecord frameStyle) {
        this.frameStyle = frameStyle;
    }

    final void setBackStyle(
            final CStringRecord backStyle) {
        this.backStyle = backStyle;
    }

    final void setHatchStyle(
            final ColorSchemeRecord hatchStyle) {
        this.hatchStyle = hatchStyle;
    }

    final void setPatternStyle(
            final PatternRecord patternStyle) {
        this.patternStyle = patternStyle;
    }

    final void setGradientStyle(
            final ChartFormatRecord gradientStyle) {
        this.gradientStyle = gradientStyle;
    }

    final void setImageStyle(
            final PlaceholderRecord imageStyle) {
        this.imageStyle = imageStyle;
    }

    final void setImageArray(
            final ImageRecord[] imageArray) {
        // Shares the caller's array as setStyleArray does.
        this.imageArray = imageArray;
    }

    final void setTickStyle(
            final SubstituteRecord tickStyle) {
        this.tickStyle = tickStyle;
    }

    final void setClipStyle(
            final ClipRecord clipStyle) {
        this.clipStyle = clipStyle;
    }

    final void setMaskStyle(
            final OutlineTextProps11 maskStyle) {
        this.maskStyle = maskStyle;
    }

    final void setShadowStyle(
            final SignedByteRecord shadowStyle) {
        this.shadowStyle = shadowStyle;
    }

    final void setGlowStyle(
            final ViewContainer glowStyle) {
        this.glowStyle = glowStyle;
    }

    final void setReflectStyle(
            final ColorSchemeContainer reflectStyle) {
        this.reflectStyle = reflectStyle;
    }

    final void setBevelStyle(
            final OutlineViewInfo bevelStyle) {
        this.bevelStyle = bevelStyle;
    }

    final void setStartCap(
            final CapRecord startCap) {
        this.startCap = startCap;
    }

    final void setEndCap(
            final CapRecord endCap) {
        this.endCap = endCap;
    }

    final void setDashStyle(
            final DashRecord dashStyle) {
        this.dashStyle = dashStyle;
    }

    final void setEffectStyle(
            final NamedStringRecord effectStyle) {
        this.effectStyle = effectStyle;
    }

    final void setOutlineStyle(
            final DocumentInfoAtom outlineStyle) {
        this.outlineStyle = outlineStyle;
    }

    final void setSpacingStyle(
            final TextRecord spacingStyle) {
        this.spacingStyle = spacingStyle;
    }

    final void setScaleStyle(
            final PrintOptionsAtom scaleStyle) {
        // Like the other record setters, stores the reference directly with no check.
        this.scaleStyle = scaleStyle;
    }

    final CachedSignatureHolder getResultList() {
        // Returns the holder itself, so changes made through the result are changes to this
        // context's state.
        return this.resultList;
    }

    public final byte[] getPayload() {
        // Returns the stored array itself; writing into it changes this context's payload, and
        // null means setPayload was never called or was given null.
        return this.payload;
    }

    public final void setPayload(final byte[] value) {
        // Keeps the caller's array without copying, so caller and context share it; null clears
        // the payload.
        this.payload = value;
    }
}

/*
 * Reads and writes a presentation slide part. readSlides scans the XML stream for sld elements,
 * parses each into SlideData, and applies shapes, the colour-map override, the transition,
 * visibility flags, comments, the default theme and timing to the slide. writeSlide goes the other
 * way: it builds a fresh SlideData from the slide's shapes, timeline and shape tree, may add an
 * extra centred text-box shape to the background tree, and serializes the result as sld. Both
 * directions are bracketed by the base class's start and finish calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PresentationCommentsPart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.License2;
import com.belvovio.signature.internal.odf.text.EffectList;
import com.belvovio.signature.internal.odf.text.PresetColor;
import com.belvovio.signature.internal.odf.text.PresetGeometry2D;
import com.belvovio.signature.internal.odf.text.ScalarValue;
import com.belvovio.signature.internal.odf.text.ShapeElement2;
import com.belvovio.signature.internal.odf.text.ShapeStyleBase;
import com.belvovio.signature.internal.odf.text.SlideData;
import com.belvovio.signature.internal.odf.text.SolidColorFillProperties;
import com.belvovio.signature.internal.odf.text.SpacingPct;
import com.belvovio.signature.internal.odf.text.TextRun2;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class SlideSerializer extends SlideTreeBuilder {

    /**
     * Only nodes whose type is 1 and whose local name is sld are handled, and every such element
     * is applied to the same slide.
     */
    final void readSlides(PresentationSlide presentationSlide) {
        startReading();
        while (getXmlReader().read()) {
            if (getXmlReader().getNodeType() == 1) {
                if ("sld".equals(getXmlReader().getLocalName())) {
                    SlideData slideData = new SlideData(getXmlReader());
                    SlideShapeWriter.synchronizeShapes(presentationSlide, slideData.getCSld(), getSlideContext());
                    ClrMapSerializer.readClrMap(presentationSlide.getThemeOverride(), slideData.getClrMapOvr());
                    SlideTransitions.applyTransition(presentationSlide.getParagraphFormat(), slideData.getTransition(), getExportContext());
                    presentationSlide.setHidden(!slideData.getShow());
                    presentationSlide.setShowMasterShapes(slideData.getShowMasterSp());
                    // Comments are read after the visibility flags and before the default theme
                    // and the timing data are applied.
                    readMasterSlide(presentationSlide);
                    ThemeHelper.loadDefaultTheme(presentationSlide.getThemeOverride(), getExportContext());
                    readTextBody(presentationSlide, slideData);
                }
            }
        }
        // Runs only after the reader is exhausted.
        markComplete();
    }

    private void readMasterSlide(PresentationSlide presentationSlide) {
        // Only the first comments relationship is followed; with none, no comments are loaded.
        Relationship[] relationshipsByType = getExportContext().getRelatedPart().getRelationshipsByType(PresentationCommentsPart.RELATIONSHIP_TYPE);
        if (relationshipsByType.length > 0) {
            new CommentListSerializer(relationshipsByType[0].getPart(), getExportContext()).readComments(presentationSlide);
        }
    }

    private void readTextBody(Slide2 slide, SlideData slideData) {
        ShapeTree shapeTree = ((PresentationSlide) slide).getShapeTree();
        // Shares the slide context's resource cache and string cache with the timeline loader.
        TextContext textContext = new TextContext(getSlideContext().getContext(), getSlideContext().getStringCache());
        // Creates timing when the slide XML has none, so the getTiming calls below do not see
        // null.
        if (slideData.getTiming() == null) {
            slideData.getTimingFactory().createTiming();
        }
        shapeTree.setTiming(slideData.getTiming());
        TimeLineLoader.loadTimeLine(slide.getEffectFormat(), slideData.getTiming(), textContext);
        // The sequences are read only after loadTimeLine has run on the same timing object.
        shapeTree.setMainSequence(slideData.getTiming().getMainSequence());
        shapeTree.setInteractiveSequence(slideData.getTiming().getInteractiveSequence());
        shapeTree.setExtLst(slideData.getExtLst());
        shapeTree.setShowMasterPhAnim(slideData.getShowMasterPhAnim());
    }

    final void writeSlide(Slide2 slide) {
        startWriting();
        SlideData slideData = new SlideData();
        ShapeTree shapeTree = ((PresentationSlide) slide).getShapeTree();
        // Registers the slide against its package part before any shapes are written.
        getWriteContext().getImageParts().addItem(slide, getPackagePart());
        addShapesTo(slide.getFillFormat2(), getLayoutContext());
        SlideShapeWriter.writeSlideShapes(slide, slideData.getCSld(), getLayoutContext());
        // As on the read path, this makes sure timing exists before saveTimeLine and the sequence
        // builders use it.
        if (slideData.getTiming() == null) {
            slideData.getTimingFactory().createTiming();
        }
        // Uses the same id generator and positions that the shape writer above received.
        BuildContext buildContext = new BuildContext(getLayoutContext().getIdGenerator(), getLayoutContext().getPositions());
        TimeLineLoader.saveTimeLine(slide.getEffectFormat(), slide.getFillFormat2(), slideData.getTiming(), buildContext);
        // The shape tree's sequences are appended after saveTimeLine has filled the timing.
        slideData.getTiming().getMainSequenceBuilder().add(shapeTree.getMainSequence());
        slideData.getTiming().getInteractiveSequenceBuilder().add(shapeTree.getInteractiveSequence());
        ClrMapSerializer.storeClrMap(((NodeBase) slide.getThemeOverride()).getState(), slideData.getClrMapOvrFactory().createOverride());
        SlideTransitions.applyTransition(slide.getParagraphFormat(), slideData.getTransitionFactory(), getWriteContext());
        slideData.setShow(!slide.getHidden());
        slideData.setShowMasterSp(slide.getShowMasterShapes());
        slideData.getExtLstSetter().add(shapeTree.getExtLst());
        slideData.setShowMasterPhAnim(shapeTree.getShowMasterPhAnim());
        // Only the width and height of a copy of the slide size are used, to centre the optional
        // text box.
        SizeF copy = ((SlideSize) slide.getPresentation().getSlideSize()).getSizeValue().copy();
        writeTextBox(slideData.getCSld().getBackground(), copy.getWidth(), copy.getHeight(), "TextBox", getLayoutContext());
        // writeTextBox runs before this, so any shape it adds to the background tree is included
        // in the output.
        slideData.writeXml(null, getXmlWriter(), "sld");
        finishWriting();
    }

    public SlideSerializer(PackagePart packagePart, ResourceCache resourceCache) {
        super(packagePart, resourceCache);
    }

    public SlideSerializer(PackagePart packagePart, PresentationExportContext presentationExportContext, ISlide slide) {
        super(packagePart, presentationExportContext, slide);
    }

    /**
     * Adds to the given tree one sp shape of fixed size, centred in width by height, with one
     * paragraph per text line. The lines come from License2.getProductNames, unless readSecretBlob
     * reports KIND_ONE with a non-empty blob; then the decoded blob is split on CR, LF and their
     * combinations. Nothing is added unless the library is unlicensed, the status is not KIND_TWO
     * and the billing mode is not 1.
     */
    private static void writeTextBox(ShapeStyleBase shapeStyleBase, float width, float height, String name, PartContext partContext) {
        String[] productNames = null;
        // Both casts throw if the id generator's owner is not a Presentation2 or its tag is not a
        // TimedPair.
        Presentation2 presentation = (Presentation2) partContext.getIdGenerator().getOwner();
        // Single-element arrays act as output parameters for readSecretBlob.
        String[][] namesHolder = {productNames};
        int[] status = {0};
        byte[][] blobHolder = {null};
        status[0] = Presentation2.readSecretBlob((TimedPair) presentation.getTag(), blobHolder);
        byte[] blob = blobHolder[0];
        namesHolder[0] = License2.getProductNames();
        if (status[0] == StateFlags.KIND_ONE && blob != null && blob.length > 0) {
            namesHolder[0] = StringUtils.splitLimited(Presentation2.decodeString(blob), new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
        }
        // The text box is only written when running unlicensed
        int skip = License2.isNotLicensed() && status[0] != StateFlags.KIND_TWO && MeteredBillingChecker.getBillingMode() != 1 ? 0 : 1;
        int i = status[0];
        String[] lines = namesHolder[0];
        // skip is 0 only when all three conditions hold; any other combination returns before a
        // shape is created.
        if (skip != 0) {
            return;
        }
        // Centring offsets. For a 720 by 540 slide, d = (720 - 504.8) / 2 = 107.6 and d2 = (540 -
        // 123.6) / 2 = 208.2. A slide smaller than the box gives negative offsets.
        double d = (width - 504.8F) / 2.0d;
        double d2 = (height - 123.6F) / 2.0d;
        ShapeElement2 shapeElement2 = (ShapeElement2) shapeStyleBase.getChildren().getChildFactory("sp").create();
        // The shape id is the next value from the part context, the same source the slide's other
        // ids are drawn from.
        shapeElement2.getFill().getFillProps().setId(partContext.nextId());
        shapeElement2.getFill().getFillProps().setName(name);
        shapeElement2.getFill().getTextBody().setEnabled(true);
        shapeElement2.getFill().getTextBody().getBodyProperties().reset();
        shapeElement2.getFill().getTextBody().getParagraphProperties().setWrap(true);
        shapeElement2.getFill().getTextBody().getParagraphProperties().setRtlCol(true);
        shapeElement2.getFill().getTextBody().getParagraphProperties().setAnchorCenter(true);
        shapeElement2.getFill().getTextBody().getParagraphProperties().setVertical(true);
        shapeElement2.getPattern().getTransformA().reset();
        // The offset and extent elements are added before their values are set, and the extent
        // matches the size used for centring.
        shapeElement2.getPattern().getTransform().getOffsetAdder().add();
        shapeElement2.getPattern().getTransform().getOffset().setX(d);
        shapeElement2.getPattern().getTransform().getOffset().setY(d2);
        shapeElement2.getPattern().getTransform().getExtentAdder().add();
        shapeElement2.getPattern().getTransform().getExtent().setWidth(504.8324409448819d);
        shapeElement2.getPattern().getTransform().getExtent().setHeight(123.59527559055118d);
        PresetGeometry2D presetGeometry2D = (PresetGeometry2D) shapeElement2.getPattern().getGeometryList().getChildFactory("prstGeom").create();
        presetGeometry2D.setShapeType(5);
        presetGeometry2D.getAddAvListDelegate().getAvList();
        shapeElement2.getPattern().getFillChoice().getChildFactory("noFill");
        shapeElement2.getBlipBuilder().getBlipFill();
        shapeElement2.getBlip().getEffects().setDefaultValue(1);
        shapeElement2.getBlip().getEffects().setAlign((byte) 0);
        shapeElement2.getBlip().getEffects().setVertOverflow((byte) 1);
        shapeElement2.getBlip().getEffects().setHorzOverflow((byte) 1);
        shapeElement2.getBlip().getEffects().getChildren().getChildFactory("spAutoFit");
        shapeElement2.getBlip().getFillStyle().getFillStyleBase();
        shapeElement2.getBlip().getTextFormat().getParagraphs().getParagraphProperties();
        // The percentage spacings below are set as 150 on the first holder and 0 on the next two.
        shapeElement2.getBlip().getTextFormat().getLineSpacing().setAutoFit(1);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getSpacingBefore().getSpacing();
        ((SpacingPct) shapeElement2.getBlip().getTextFormat().getLineSpacing().getSpacingPctHolder().getColorDelegate().getChildFactory("spcPct").create()).setValue(150.0f);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getSpacingAfter().getSpacing();
        ((SpacingPct) shapeElement2.getBlip().getTextFormat().getLineSpacing().getSpacingAfterPct().getColorDelegate().getChildFactory("spcPct").create()).setValue(0.0f);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getSpacingLead().getSpacing();
        ((SpacingPct) shapeElement2.getBlip().getTextFormat().getLineSpacing().getSpacingLeadPct().getColorDelegate().getChildFactory("spcPct").create()).setValue(0.0f);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getSpacingNone().apply();
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().setLanguage("en-US");
        // Runs are set to 32 point, Latin typeface Calibri, not bold or italic.
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().setFontSize(32.0f);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().setKerning((byte) 1);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().setBold(false);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().setItalic(false);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().setUnderline((byte) 1);
        PresetColor presetColor = (PresetColor) ((SolidColorFillProperties) shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().getFillChoice().getChildFactory("solidFill").create()).getColorDelegate().getChildFactory("prstClr").create();
        // The text colour is a preset colour with lumOff 30 and alpha 40 children, passed as
        // given.
        presetColor.setPreset(113);
        ((ScalarValue) presetColor.getColorDelegate().getChildFactory("lumOff").create()).setValue(30.0f);
        ((ScalarValue) presetColor.getColorDelegate().getChildFactory("alpha").create()).setValue(40.0f);
        EffectList effectList = (EffectList) shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().getEffectContainer().getChildFactory("effectLst").create();
        effectList.getOuterShadowAdder().getOuterShadowBuilder();
        // The text gets an outer shadow with blur 4 and distance 3, coloured by a preset colour
        // with alpha 80.
        effectList.getOuterShadow().setBlurRadius(4.0d);
        effectList.getOuterShadow().setDistance(3.0d);
        effectList.getOuterShadow().setAlignment((byte) 2);
        effectList.getOuterShadow().setRotateWithShape(false);
        PresetColor presetColor2 = (PresetColor) effectList.getOuterShadow().getColorDelegate().getChildFactory("prstClr").create();
        presetColor2.setPreset(7);
        ((ScalarValue) presetColor2.getColorDelegate().getChildFactory("alpha").create()).setValue(80.0f);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().getHighlight().getFont();
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().getLatinFont().setTypeface("Calibri");
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().getLatinFont().setCharset((byte) 34);
        shapeElement2.getBlip().getTextFormat().getLineSpacing().getRunProperties().getLatinFont().setPitchFamily((byte) 0);
        // Each pass adds a paragraph and then addresses it by the loop index, which assumes the
        // new shape starts with no paragraphs. An empty line array leaves the shape with no
        // paragraphs.
        for (int index = 0; index < lines.length; index++) {
            String line = lines[index];
            shapeElement2.getBlip().getParagraphList().addParagraph();
            shapeElement2.getBlip().getParagraphArray()[index].getPropertiesHolder().getParagraphProperties().setAlignment(2);
            ((TextRun2) shapeElement2.getBlip().getParagraphArray()[index].getChildren().getChildFactory("r").create()).setText(line);
        }
    }
}

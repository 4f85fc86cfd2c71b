/*
 * Maps text-body properties between the document's TextBody element and the TextFrame model in
 * both directions. readBodyProperties copies scene, 3D text and extension data into the frame's
 * TextStyleState, decodes the autofit choice into a byte code, and copies the other body
 * attributes and margins. It then hands the list style and paragraphs to StyleApplier3 and
 * ParagraphBuilder. writeBodyProperties reverses this from the same objects: it adds the autofit
 * child first and writes columns and wrap only when they hold a set value. Both directions cast
 * the frame to TextFrameImpl and its format to TextFrameFormat2, and fail with ClassCastException
 * for anything else.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.odf.collections.NameTable;
import com.belvovio.signature.internal.odf.text.NormAutofit;
import com.belvovio.signature.internal.chart.layout.odf.text.TextBody;
import com.belvovio.signature.internal.chart.layout.odf.text.TextBodyProperties;

class BodyPropertiesSerializer {
    /**
     * Positions give the autofit codes: noAutofit 0, normAutofit 1, spAutoFit 2. These match the
     * bytes passed to setHorizontalOverflow on read and the getAutofitType cases on write.
     */
    private static final NameTable autofitChoices = new NameTable("noAutofit", "normAutofit", "spAutoFit");

    public static void readBodyProperties(TextFrame2 destinationSurrogate, TextBody source, ResourceCache options) {
        if (source != null) {
            TextBodyProperties bodySource = source.getBodyProperties();
            // The TextStyleState reached through textFrame.getLineFormat() holds scene3d, text3d
            // and extLst, which writeBodyProperties copies back out at its end.
            TextStyleState style = ((TextFrameImpl) destinationSurrogate).textFrame.getLineFormat();
            style.setFrameData(bodySource.getScene3d());
            style.setTextElement(bodySource.getText3d());
            style.setStyleData(bodySource.getExtLst());
            // The overflow byte is reset to -1 first, so a body with no autofit child ends with
            // code -1, which the write switch treats as nothing to add.
            TextFrameFormat destinationProperties = destinationSurrogate.getFormat();
            ((TextFrameFormat2) destinationProperties).setHorizontalOverflow((byte) -1);
            if (bodySource.getTextAutofit() != null) {
                switch (autofitChoices.indexOf(bodySource.getTextAutofit().getName())) {
                    case 0:
                        ((TextFrameFormat2) destinationProperties).setHorizontalOverflow((byte) 0);
                        break;
                    case 1:
                        // Values are scaled down by 100 on read: a fontScale of 62500 becomes
                        // 625.0 and an lnSpcReduction of 20000 becomes 200.0. The write side
                        // multiplies by 100 to restore them.
                        NormAutofit bodyPropertiesSource = (NormAutofit) bodySource.getTextAutofit().getElement();
                        ((TextFrameFormat2) destinationProperties).setHorizontalOverflow((byte) 1);
                        ((TextFrameFormat2) destinationProperties).setInsetSpacing(bodyPropertiesSource.getFontScale() / 100.0f);
                        ((TextFrameFormat2) destinationProperties).setLineSpacing(bodyPropertiesSource.getLnSpcReduction() / 100.0f);
                        break;
                    case 2:
                        ((TextFrameFormat2) destinationProperties).setHorizontalOverflow((byte) 2);
                        break;
                    default:
                        throw new BaseException(StringUtils.concatAll("Unknown element \"", bodySource.getTextAutofit().getName(), "\""));
                }
            }
            ((TextFrameFormat2) destinationProperties).setColumnCount(bodySource.getNumColumns());
            ((TextFrameFormat2) destinationProperties).setColumnSpacing(bodySource.getSpaceColumns());
            ((TextFrameFormat2) destinationProperties).setVerticalOverflow(bodySource.getRtlCol());
            ((TextFrameFormat2) destinationProperties).setRotationAngle(bodySource.getRotation());
            ((TextFrameFormat2) destinationProperties).setAnchorMode(bodySource.getHorzOverflow());
            // The preset text warp is loaded into the format's shadow-format object, which
            // saveTransitions later reads through the same getter.
            TransitionSerializer2.loadTransitions(((TextFrameFormat2) destinationProperties).getShadowFormat(), bodySource.getPresetTextWarp());
            ((TextFrameFormat2) destinationProperties).setTextDirection(bodySource.getFirstLastParaSpacing());
            ((TextFrameFormat2) destinationProperties).setTextAlignment(bodySource.getVertOverflow());
            ((TextFrameFormat2) destinationProperties).setHeightMode(bodySource.getFromWordArt());
            ((TextFrameFormat2) destinationProperties).setBulletMode(bodySource.getForceAA());
            ((TextFrameFormat2) destinationProperties).setAutoSizeEnabled(bodySource.getUpright());
            ((TextFrameFormat2) destinationProperties).setOrientation(bodySource.getCompatLnSpc());
            destinationProperties.setTextVerticalType(bodySource.getVert());
            destinationProperties.setMarginLeft(bodySource.getLeftInset());
            destinationProperties.setMarginTop(bodySource.getTopInset());
            destinationProperties.setMarginRight(bodySource.getRightInset());
            destinationProperties.setMarginBottom(bodySource.getBottomInset());
            // Wrap 0 leaves the frame's wrap setting unchanged; 2 stores 1 and any other value
            // stores 0. So wrap 2 and 1 become 1 and 0, the codes that writeBodyProperties maps
            // back.
            if (bodySource.getWrap() != 0) {
                destinationSurrogate.getFormat().setWrapText(bodySource.getWrap() == 2 ? (byte) 1 : (byte) 0);
            }
            destinationProperties.setAnchoringType(bodySource.getAnchor());
            destinationProperties.setCenterText(bodySource.getAnchorCtr());
            // Both calls receive options, so the nested readers share the same ResourceCache.
            StyleApplier3.applyStyle(destinationProperties.getTextFrameColumns(), source.getListStyle(), options);
            ParagraphBuilder.buildParagraphs(destinationSurrogate.getParagraphs(), source.getParagraphs(), options);
        }
    }

    /**
     * A TextBody is created only for a non-null frame, so a null source adds nothing to
     * destinationBuilder.
     */
    public static void writeBodyPropertiesToBuilder(TextFrame2 source, TextBody.Creator destinationBuilder, SerializationContext2 options) {
        if (source != null) {
            writeBodyProperties(source, destinationBuilder.create(), options);
        }
    }

    /**
     * destination must be non-null because its body properties are used at once, and source must
     * be a TextFrameImpl for the casts below.
     */
    public static void writeBodyProperties(TextFrame2 source, TextBody destination, SerializationContext2 options) {
        if (source != null) {
            TextBodyProperties bodyDestination = destination.getBodyProperties();
            TextStyleState textStyle = ((TextFrameImpl) source).textFrame.getLineFormat();
            switch (source.getFormat().getAutofitType()) {
                // Code -1 means no autofit was set, so no autofit child is added.
                case -1:
                    break;
                case 0:
                    bodyDestination.getTextAutofitAdder().addChild("noAutofit");
                    break;
                case 1:
                    NormAutofit destinationAutofit = (NormAutofit) bodyDestination.getTextAutofitAdder().addChild("normAutofit").getElement();
                    // NaN marks an unset ratio, and the attribute then keeps the NormAutofit
                    // default; a set value such as 0.9 is written as 90.0.
                    if (!DoubleUtils.isNaN(((TextFrameImpl) source).textFrame.getInsetSpacing())) {
                        destinationAutofit.setFontScale(((TextFrameImpl) source).textFrame.getInsetSpacing() * 100.0f);
                    }
                    if (!DoubleUtils.isNaN(((TextFrameImpl) source).textFrame.getLineSpacing())) {
                        destinationAutofit.setLnSpcReduction(((TextFrameImpl) source).textFrame.getLineSpacing() * 100.0f);
                    }
                    break;
                case 2:
                    bodyDestination.getTextAutofitAdder().addChild("spAutoFit");
                    break;
                // Codes outside -1 to 2 are rejected.
                default:
                    throw new BaseException();
            }
            TextFrameFormat sourceProperties = source.getFormat();
            bodyDestination.setVert(sourceProperties.getTextVerticalType());
            bodyDestination.setLeftInset(sourceProperties.getMarginLeft());
            bodyDestination.setTopInset(sourceProperties.getMarginTop());
            bodyDestination.setRightInset(sourceProperties.getMarginRight());
            bodyDestination.setBottomInset(sourceProperties.getMarginBottom());
            // Wrap -1 means unset, and nothing is written; 1 becomes 2 and any other value becomes
            // 1, which reverses the mapping in readBodyProperties.
            if (source.getFormat().getWrapText() != -1) {
                bodyDestination.setWrap(source.getFormat().getWrapText() == 1 ? 2 : 1);
            }
            bodyDestination.setAnchor(sourceProperties.getAnchoringType());
            bodyDestination.setAnchorCtr(sourceProperties.getCenterText());
            StyleApplier3.applyStyleAttributes(sourceProperties.getTextFrameColumns(), destination.getListStyleFactory(), options);
            ParagraphBuilder.writeParagraphs(source.getParagraphs(), destination.getParagraphFactory(), options);
            // Columns are written only for a positive count, so a count of 0 leaves both
            // numColumns and spaceColumns unset; the read side copies them unconditionally.
            if (((TextFrameFormat2) sourceProperties).getColumnCount() > 0) {
                bodyDestination.setNumColumns(((TextFrameFormat2) sourceProperties).getColumnCount());
                bodyDestination.setSpaceColumns(((TextFrameFormat2) sourceProperties).getColumnSpacing());
            }
            bodyDestination.setRtlCol(((TextFrameFormat2) sourceProperties).getVerticalOverflow());
            bodyDestination.setRotation(((TextFrameFormat2) sourceProperties).getRotationAngle());
            bodyDestination.setHorzOverflow(((TextFrameFormat2) sourceProperties).getAnchorMode());
            TransitionSerializer2.saveTransitions(((TextFrameFormat2) sourceProperties).getShadowFormat(), bodyDestination.getPresetTextWarpAdder(), options);
            bodyDestination.setFirstLastParaSpacing(((TextFrameFormat2) sourceProperties).getTextDirection());
            bodyDestination.setVertOverflow(((TextFrameFormat2) sourceProperties).getTextAlignment());
            bodyDestination.setFromWordArt(((TextFrameFormat2) sourceProperties).getHeightMode());
            bodyDestination.setForceAA(((TextFrameFormat2) sourceProperties).getBulletMode());
            bodyDestination.setUpright(((TextFrameFormat2) sourceProperties).isAutoSizeEnabled());
            bodyDestination.setCompatLnSpc(((TextFrameFormat2) sourceProperties).getOrientation());
            // The three values that readBodyProperties copied into the TextStyleState are written
            // back here, which completes the round trip.
            bodyDestination.getScene3dSetter().setScene3d(textStyle.getFrameData());
            bodyDestination.setText3d(textStyle.getTextElement());
            bodyDestination.getExtLstSetter().setValue(textStyle.getStyleData());
        }
    }
}

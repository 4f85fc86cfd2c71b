/*
 * Copies a slide-style background between the document element tree and the ShapeStyle model, in
 * both directions. readBackground picks a branch from the name of the background's child, bgPr or
 * bgRef, and records that choice as a type byte on the destination. writeBackground reads the byte
 * back and adds the matching child. Both directions move bwMode through the ShapeFormat5
 * attributes object, which also holds the extra values for each branch.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.odf.collections.NameTable;
import com.belvovio.signature.internal.odf.text.BackgroundElement;
import com.belvovio.signature.internal.odf.text.BackgroundProperties;
import com.belvovio.signature.internal.odf.text.ColorChoice;

class BackgroundSerializer {
    /**
     * Index order matters: bgPr is 0 and bgRef is 1, and the switch cases in readBackground rely
     * on exactly that order.
     */
    private static final NameTable fillChoices = new NameTable("bgPr", "bgRef");

    /**
     * A null source leaves destination untouched; destination must be a ShapeStyle, or the cast
     * below throws ClassCastException.
     */
    public static void readBackground(ThreeDFormat destination, BackgroundElement source, ResourceCache options) {
        if (source != null) {
            ShapeFormat5 destinationBackground = ((ShapeStyle) destination).getAttributes();
            destinationBackground.setCode(source.getBwMode());
            switch (fillChoices.indexOf(source.getBackground().getName())) {
                case 0:
                    BackgroundProperties selectedSource = (BackgroundProperties) source.getBackground().getElement();
                    // Type 1 marks a property background (fill, effects, shadeToTitle, extLst),
                    // and writeBackground turns type 1 back into a bgPr child.
                    destination.setType((byte) 1);
                    ColorMapper.applyColorMap(destination.getFillColors(), selectedSource.getFill(), options);
                    EffectListLoader.applyEffects(destination.getEffectList(), selectedSource.getEffect(), options);
                    destinationBackground.setLocked(selectedSource.isShadeToTitle());
                    destinationBackground.setFillInfo(selectedSource.getExtLst());
                    return;
                case 1:
                    ColorChoice selectedSource2 = (ColorChoice) source.getBackground().getElement();
                    // Type 0 marks a reference background; its index is kept through setTimestamp
                    // and read back with getTimestamp when writing.
                    destination.setType((byte) 0);
                    destinationBackground.setTimestamp(selectedSource2.getIndex());
                    ColorApplier.applyColorElement(destination.getColorTarget(), selectedSource2.getColor());
                    return;
                // Any name outside the table fails here, with that name in the message.
                default:
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", source.getBackground().getName(), "\""));
            }
        }
    }

    public static void writeBackground(ThreeDFormat source, BackgroundElement.BgAdderBase destinationAdder, SerializationContext2 options) {
        // Type -1 means no background has been chosen, so nothing is added to destinationAdder.
        if (source != null && source.getType() != -1) {
            ShapeFormat5 sourceBackground = ((ShapeStyle) source).getAttributes();
            BackgroundElement destination = destinationAdder.getBackgroundElement();
            destination.setBwMode(sourceBackground.getCode());
            switch (source.getType()) {
                case 0:
                    ColorChoice destinationColorChoice = (ColorChoice) destination.getBgAdder().addChild("bgRef").getElement();
                    ColorApplier.applyColorFromWrapper(source.getColorTarget(), destinationColorChoice.getColorFactory());
                    destinationColorChoice.setIndex(sourceBackground.getTimestamp());
                    return;
                case 1:
                    BackgroundProperties destinationProps = (BackgroundProperties) destination.getBgAdder().addChild("bgPr").getElement();
                    ColorMapper.applyColorMap(source.getFillColors(), destinationProps.getFillAdder(), options);
                    EffectListLoader.applyEffectElement(source.getEffectList(), destinationProps.getEffectAdder(), options);
                    destinationProps.setShadeToTitle(sourceBackground.isLocked());
                    destinationProps.getExtLstSetter().setValue(sourceBackground.getFillInfo());
                    return;
                default:
                    // Type bytes other than -1, 0 and 1 are rejected.
                    throw new BaseException();
            }
        }
    }
}

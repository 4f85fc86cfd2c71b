/*
 * Stamps one watermark text box behind the text on selected pages of a Words document. sign first
 * resolves font, colour, opacity and rotation by passing option values to chooseChangedValue or
 * selectValue along with fixed alternatives such as Arial, Times New Roman, 14, 0.5 and 45. It
 * then builds a single shape of type 136 that carries the text. Next it walks the nodes from
 * aC(21, true); for the first visible node on each page still in the page set, it lays the box out
 * from that page's size and inserts it through the builder. The same shape object is repositioned
 * and inserted for every served page.
 */
package com.belvovio.signature.words;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.extensions.TextShadow;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.ab;
import com.belvovio.signature.internal.fields.dj;
import com.belvovio.signature.internal.fields.eo;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;
import com.belvovio.signature.options.textsignature.WordsSignTextOptions;

import java.awt.geom.Point2D;
import java.util.Iterator;

import static com.belvovio.signature.internal.c.a.ms.c.c.as;
import static com.belvovio.signature.internal.c.a.ms.c.c.castToInt32;
import static com.belvovio.signature.internal.c.a.ms.c.c.is;

/**
 * Watermark text signing helper for Microsoft Word documents.
 */
public class TextWatermarkSigner extends ResourceHolder<TextWatermarkSigner> implements Signer {
    /**
     * defaultColor is the first candidate handed to chooseChangedValue when the fore colour is
     * resolved.
     */
    static final e defaultColor = e.fjD();
    static final e transparentColor = e.ay(0, 0, 0, 0);
    @Override
    public void sign(SignHandler handlerSign, SignOptions opt) throws Exception {
        WordsSignTextOptions signOptions = as(opt, WordsSignTextOptions.class);
        Z wordsDocument = as(handlerSign.getDocument(), Z.class);

        ab builder = new ab(wordsDocument);
        dj indexer = new dj(wordsDocument);

        if (wordsDocument != null && signOptions != null) {
            n pagePositions = signOptions.getPagePositions(wordsDocument.getPageCount());
            e foreColor = signOptions.chooseChangedValue(defaultColor,
                    signOptions.getForeColorValue(), SignTextOptions.DEFAULT_FORE_COLOR);
            String fontName = signOptions.chooseChangedValue("Arial",
                    signOptions.getFont().getFontFamily(), "Times New Roman");
            // The font size is converted with castToInt32 before the choice, so fontSize is always
            // an int.
            int fontSize = signOptions.chooseChangedValue(14,
                    castToInt32(signOptions.getFont().getFontSize(), 13),
                    castToInt32(14.0F, 13)).intValue();
            boolean strikeout = signOptions.selectValue(false,
                    Boolean.valueOf(signOptions.getFont().getStrikeout()), Boolean.valueOf(false)).booleanValue();
            boolean underLine = signOptions.selectValue(false,
                    Boolean.valueOf(signOptions.getFont().getUnderline()), Boolean.valueOf(false)).booleanValue();
            boolean bold = signOptions.selectValue(false, Boolean.valueOf(signOptions.getFont().getBold()),
                    Boolean.valueOf(false)).booleanValue();
            boolean italic = signOptions.selectValue(false, Boolean.valueOf(signOptions.getFont().getItalic()),
                    Boolean.valueOf(false)).booleanValue();
            double fillOpacity = signOptions.chooseChangedValue(0.5D, signOptions.getOpacity(), 1.0D)
                    .doubleValue();
            // The angle is chosen by selectValue, keyed on isValidated(), between 45 degrees and
            // the options' own angle, and the result is converted to int.
            int rotationAngle = castToInt32(signOptions.selectValue(signOptions.isValidated(),
                    Double.valueOf(45.0D), Double.valueOf(signOptions.getRotationAngle())), 14);
            // This box is built once, before the page loop, and reused for every page; each page
            // changes only its position and size.
            ex textBox = new ex(wordsDocument, 136);
            // Text and font go to the shape's ijq() object. ShapeTextSigner instead puts a
            // separate text node inside its shape.
            textBox.ijq().setText(signOptions.getText());
            textBox.ijq().setSize(fontSize);
            textBox.ijq().setFontFamily(fontName);
            textBox.ijq().setBold(bold);
            textBox.ijq().setItalic(italic);
            textBox.ijq().setUnderline(underLine);
            textBox.ijq().setStrikeThrough(strikeout);

            //Appliance of the shadow
            Iterator clItT = (Iterator)signOptions.getExtensions().fiM();
            try {
                // The first TextShadow found switches the shadow on; its own settings are not
                // read.
                while(clItT.hasNext()){
                    Object obj = (Object)clItT.next();
                    TextShadow localShadow = as(obj, TextShadow.class);
                    if(localShadow != null){
                        textBox.ijq().setShadow(true);
                        break;
                    }
                }
            }finally {
                // Since this runs in finally, disposal also happens when the scan breaks early or
                // throws.
                if(is(clItT, U.class))((U)clItT).dispose();
            }

            // Fill and stroke both take the resolved foreColor, but only the fill gets
            // fillOpacity.
            textBox.ijm().setColor(e.l(foreColor));
            textBox.ijm().setOpacity(fillOpacity);
            textBox.setStrokeColor(e.l(foreColor));
            textBox.setRelativeHorizontalPosition(1);
            textBox.setRelativeVerticalPosition(1);
            textBox.setWrapType(3);
            textBox.setVerticalAlignment(2);
            textBox.setHorizontalAlignment(2);
            textBox.setZOrder(0);
            // BehindText is true here, while the other signers set it to false.
            textBox.setBehindText(true);

            for (Iterator iterator = wordsDocument.aC(21, true).iterator();
                 iterator.hasNext(); ) {
                eo anchor = (eo) iterator.next();
                // Progress is reported for every visited node, not only for pages that receive the
                // watermark.
                handlerSign.notifyProgress();
                int nodePageNumber = indexer.p(anchor);

                if (pagePositions.containsItem(nodePageNumber) && SignatureUtils.isVisible(anchor)) {
                    Point2D.Float sizeInPoints = wordsDocument.Xv(nodePageNumber - 1).getSizeInPoints();
                    v pageSize = new v((float) sizeInPoints.getX(), (float) sizeInPoints.getY());

                    final PlacementSettings dimensions = new PlacementSettings(signOptions, SignatureUtils.getDefaultWidth(),
                            SignatureUtils.getDefaultHeight());
                    // Bottom-up mode is turned off before getDefaultLayout, which takes the
                    // rotation angle as well as the page size.
                    dimensions.setBottomUp(false);

                    s targetOnPage = dimensions.getDefaultLayout(pageSize, rotationAngle);
                    textBox.setTop(targetOnPage.getTop());
                    textBox.setLeft(targetOnPage.getLeft());
                    textBox.setWidth(targetOnPage.getWidth());
                    textBox.setHeight(targetOnPage.getHeight());

                    // Whole turns such as 360 or -720 leave the rotation unset, as 0 does, because
                    // their remainder modulo 360 is 0.
                    if (rotationAngle != 0 && rotationAngle % 360 != 0) {
                        textBox.setRotation(rotationAngle);
                    }

                    builder.g(anchor);
                    builder.h(textBox);

                    // don't process node anymore
                    pagePositions.removeItem(nodePageNumber);

                    // The empty-set check sits inside the match branch, so it runs only after a
                    // page is served. If the page set is empty from the start, the loop visits
                    // every node.
                    if (pagePositions.size() == 0) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected Class<TextWatermarkSigner> getClazz() {
        return TextWatermarkSigner.class;
    }

    public static TextWatermarkSigner createTextWatermarkSigner() {
        return getOrCreate(TextWatermarkSigner.class);
    }
}

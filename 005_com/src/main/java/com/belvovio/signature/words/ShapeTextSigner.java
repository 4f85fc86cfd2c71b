/*
 * Draws the signature text inside a bordered, filled shape on selected pages of a Words document.
 * sign walks the nodes from document.aC(21, true). For the first visible node on each page still
 * in the options' page set, it builds a shape whose type is mapped by BackgroundFillApplier and
 * puts a dT holding the styled text inside it. It then applies colour, border, background, shadow
 * and rotation from the options, lays the shape out from the page size and the default signature
 * size, and inserts it through the builder at that node. Served pages leave the set, so each page
 * gets at most one shape, and the walk ends once the set is empty.
 */
package com.belvovio.signature.words;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BackgroundFillApplier;
import com.belvovio.signature.domain.extensions.TextShadow;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.ab;
import com.belvovio.signature.internal.fields.dB;
import com.belvovio.signature.internal.fields.dT;
import com.belvovio.signature.internal.fields.dj;
import com.belvovio.signature.internal.fields.eo;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.WordsSignTextOptions;

import java.awt.geom.Point2D;
import java.util.Iterator;

import static com.belvovio.signature.internal.c.a.ms.c.c.as;
import static com.belvovio.signature.internal.c.a.ms.c.c.is;

/**
 * ShapeText signing helper for Microsoft Word documents - allow add text inside the shapes
 */
public class ShapeTextSigner extends ResourceHolder<ShapeTextSigner> implements Signer {
    @Override
    public void sign(SignHandler handler, SignOptions options) throws Exception {
        WordsSignTextOptions signOptions = as(options, WordsSignTextOptions.class);
        Z document = as(handler.getDocument(), Z.class);
        ab builder = new ab(document);
        dj indexer = new dj(document);

        if (document != null) {

            n pagePositions = signOptions.getPagePositions(document.getPageCount());
            dB nodeIterator = (dB) document.aC(21, true);
            Iterator it = nodeIterator.iterator();
            while (it.hasNext()) {
                eo node = (eo) it.next();
                // Page numbers are 1-based; the same number minus one indexes the page for Xv
                // below.
                int nodePageNumber = indexer.p(node);
                if (pagePositions.containsItem(nodePageNumber) && SignatureUtils.isVisible(node)) {
                    // don't process node anymore
                    pagePositions.removeItem(nodePageNumber);

                    //Creating new ShapeTextBox
                    int shapeType = BackgroundFillApplier.toWordsShapeValue(signOptions.getShapeType());
                    // The shape type comes from the options' shape type, translated by
                    // BackgroundFillApplier.toWordsShapeValue rather than fixed.
                    ex shape = new ex(document, shapeType);

                    //Container for the text run
                    dT getGlyphRange = new dT(document);

                    // The font is set on the text node after it has been added to the dT. Every
                    // font property comes from the options' font.
                    eo textNode = new eo(document, signOptions.getText());
                    getGlyphRange.b(textNode);

                    textNode.ibh().setName(signOptions.getFont().getFontFamily());
                    textNode.ibh().setSize(signOptions.getFont().getFontSize());
                    textNode.ibh().setBold(signOptions.getFont().getBold());
                    textNode.ibh().setItalic(signOptions.getFont().getItalic());
                    // Underline is passed as an int here, so true becomes 1 and false becomes 0.
                    textNode.ibh().setUnderline(signOptions.getFont().getUnderline() ? 1 : 0);
                    // The text colour and, further down, the shape's own colour both come from
                    // getForeColorValue passed through e.l.
                    textNode.ibh().setColor(e.l(signOptions.getForeColorValue()));

                    //Appliance of the shadow
                    Iterator clItT = (Iterator)signOptions.getExtensions().fiM();
                    try {
                        // Only the presence of a TextShadow matters. The first one found turns the
                        // shadow on and ends the scan, and none of its own settings are read here.
                        while(clItT.hasNext()){
                            Object obj = clItT.next();
                            TextShadow localShadow = as(obj, TextShadow.class);
                            if(localShadow != null){
                                textNode.ibh().setShadow(true);
                                break;
                            }
                        }
                    }finally {
                        // Because it sits in finally, this dispose step also runs when the scan
                        // breaks early or throws.
                        if(is(clItT, U.class))((U)clItT).dispose();
                    }

                    // Put the text into the shape
                    shape.b(getGlyphRange);

                    shape.setRelativeHorizontalPosition(1);
                    shape.setRelativeVerticalPosition(1);
                    shape.setWrapType(3);
                    shape.setBehindText(false);

                    //ForeColor
                    shape.ibh().setColor(e.l(signOptions.getForeColorValue()));

                    //Default stroke color
                    shape.setStrokeColor(e.l(e.fjz()));

                    //Custom border
                    shape.ijl().setColor(e.l(signOptions.getBorderColorValue()));
                    shape.ijl().setColor2(e.l(signOptions.getBorderColorValue()));
                    shape.ijl().setDashStyle(signOptions.getBorderDashStyle());
                    shape.ijl().setOpacity(signOptions.getBorderOpacity());
                    shape.ijl().setWeight(signOptions.getBorderWeight());
                    // Whether the border is on depends on e.a applied to the border colour and
                    // e.fjz(), the same value that sets the default stroke colour above.
                    shape.ijl().setOn(e.a(signOptions.getBorderColorValue(),
                            e.fjz()));

                    //Creation of the background
                    BackgroundFillApplier.applyWordsBackground(shape.ijm(), signOptions);
                    //Apply transparency for the background
                    shape.ijm().setOpacity(signOptions.getBackgroundOpacity());

                    // The int casts truncate the page size to whole points before layout; for
                    // example, 595.3 by 841.9 becomes 595 by 841. ImageSigner keeps the fractions.
                    Point2D.Float sizeInPoints = (Point2D.Float)document.Xv(nodePageNumber - 1).getSizeInPoints().clone();
                    v pageSize = new v((int) sizeInPoints.getX(), (int) sizeInPoints.getY());

                    // Layout starts from SignatureUtils' default width and height rather than from
                    // any measured size of the text.
                    PlacementSettings tempDimensOptions = new
                            PlacementSettings(signOptions, SignatureUtils.getDefaultWidth(),
                            SignatureUtils.getDefaultHeight());
                    s targeOnPage = tempDimensOptions.computeLayout(pageSize);

                    shape.setLeft(targeOnPage.getLeft());
                    shape.setTop(targeOnPage.getTop());
                    shape.setWidth(targeOnPage.getWidth());
                    shape.setHeight(targeOnPage.getHeight());

                    // With an angle of 0 the shape's rotation is left unchanged.
                    if(signOptions.getRotationAngle() != 0 ){
                        shape.setRotation(signOptions.getRotationAngle());
                    }

                    builder.g(node);
                    builder.h(shape);

                    // Progress is reported only when a shape has been added.
                    handler.notifyProgress();
                }

                // This check runs after every node, so the loop ends right after the last wanted
                // page is served. If the set is empty from the start, the loop stops after one
                // node.
                if (pagePositions.size() == 0) {
                    break;
                }
            }
        }
    }

    @Override
    protected Class<ShapeTextSigner> getClazz() {
        return ShapeTextSigner.class;
    }

    public static ShapeTextSigner createShapeTextSigner() {
        return getOrCreate(ShapeTextSigner.class);
    }
}

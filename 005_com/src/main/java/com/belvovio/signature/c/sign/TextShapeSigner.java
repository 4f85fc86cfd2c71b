/*
 * Signs text by adding an auto shape that carries the text: sign iterates the selected pages, and
 * placeTextShape builds one shape per page. The shape is anchored with CellPositions and sized
 * from the options' height and width. It then gets its shape type, text, placement, font settings,
 * optional shadow, optional border, background fill and rotation. Progress is notified after each
 * page, and the page and extension iterators are disposed in finally blocks.
 */
package com.belvovio.signature.c.sign;

import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BackgroundFillApplier;
import com.belvovio.signature.domain.extensions.SignatureExtension;
import com.belvovio.signature.domain.extensions.TextShadow;
import com.belvovio.signature.internal.biff.records.R;
import com.belvovio.signature.internal.biff.records.bZ;
import com.belvovio.signature.internal.biff.records.bc;
import com.belvovio.signature.internal.biff.records.dB;
import com.belvovio.signature.internal.biff.records.es;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.CellsSignTextOptions;

import java.util.Iterator;

/**
 * Text signing implementation based on automatic shape creation
 * 
 */
public class TextShapeSigner extends ResourceHolder<TextShapeSigner> implements Signer {
    
    /**
     * Method to perform signing process
     * 
     * @param handler Signing handler
     * @param options Signing options
     */
    @Override
    public void sign(SignHandler handler, SignOptions options) {
        CellsSignTextOptions textOptions = (CellsSignTextOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsSignTextOptions.class);
        // A result that is not an fb skips signing entirely, with no progress reported.
        fb result = (fb) com.belvovio.signature.internal.c.a.ms.c.c.as(handler.getResult(), fb.class);
        if (result != null) {
            Iterator pageNumbers = ((SignOptions) options).getPagePositions(result.dxw().getCount()).fiM();
            try {
                // iterate page numbers
                while (pageNumbers.hasNext()) {
                    int pageNumber = com.belvovio.signature.internal.c.a.ms.c.c.unboxing(pageNumbers.next(), int.class).intValue();
                    // place signature to appropriate page
                    placeTextShape(result.dxw().Cj(pageNumber - 1), textOptions);
                    handler.notifyProgress();
                }

            } finally {
                if (com.belvovio.signature.internal.c.a.ms.c.c.is(pageNumbers, U.class)) {
                    ((U) pageNumbers).dispose();
                }
            }

        }

    }
    
    /**
     * Method to generate signing result and store its data into specified collection
     * 
     * @param collection Collection to be signed
     * @param options Signing options
     */
    private void placeTextShape(fe collection, CellsSignTextOptions options) {
        // calculate page row and column positions
        int rowPosition = CellPositions.getRowPosition(collection, options);
        int colPosition = CellPositions.getColumnPosition(collection, options);
        // add shape
        int index = collection.dys().add(rowPosition, colPosition, options.getHeight(), options.getWidth());
        es shapeWithText = collection.dys().Ca(index);
        // The options' shape type is converted by BackgroundFillApplier before it is set on the
        // shape.
        shapeWithText.setAutoShapeType((BackgroundFillApplier.toCellsShapeValue(options.getShapeType())));
        shapeWithText.setText(options.getText());
        shapeWithText.setPlacement(0);
        // A null or empty font family falls back to Times New Roman.
        shapeWithText.dmh().setName(ay.isNullOrEmpty(options.getFont().getFontFamily()) ? "Times New Roman" : options.getFont().getFontFamily());
        // set color and size of font 
        shapeWithText.dmh().b(R.Au(options.getForeColorValue().toArgb()));
        // Any negative font size becomes 14; other sizes are converted to int by castToInt32.
        shapeWithText.dmh().setSize(options.getFont().getFontSize() < 0 ? 14 : com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(options.getFont().getFontSize(), 13));
        shapeWithText.dmh().setBold(options.getFont().getBold());
        shapeWithText.dmh().setItalic(options.getFont().getItalic());
        // The boolean underline flag is stored as 1 or 0.
        shapeWithText.dmh().setUnderline(options.getFont().getUnderline() ? 1 : 0);
        shapeWithText.dmh().setStrikeout(options.getFont().getStrikeout());
        // apply shadow
        Iterator all = options.getExtensions().fiM();
        try {
            while (all.hasNext()) {
                // Non-TextShadow extensions are skipped, and each shadow found overwrites the same
                // shadow format, so the last one wins. Unlike TextBoxSigner, the shadow color
                // comes from the shadow's own fill.
                TextShadow shadow = (TextShadow) com.belvovio.signature.internal.c.a.ms.c.c.as((SignatureExtension) all.next(), TextShadow.class);
                if (shadow != null) {
                    dB shadowFormat = shapeWithText.dqK().dwW();
                    shadowFormat.setDistance(shadow.getDistance());
                    shadowFormat.setAngle(shadow.getAngle());
                    shadowFormat.dvi().b(R.Au(shadow.getFill().toArgb()));
                    shadowFormat.setTransparency(shadow.getTransparency());
                }

            }
        } catch (Exception ex) {
            // Any exception while applying shadows is rethrown as a RuntimeException; the finally
            // block still disposes the extension iterator.
            throw new RuntimeException(ex);   
        } finally {
            if (com.belvovio.signature.internal.c.a.ms.c.c.is(all, U.class)) {
                ((U) all).dispose();
            }

        }

        // apply border
        if (options.getBorderVisiblity() && options.getBorderWeight() > 0.0d) {
            bZ border = shapeWithText.dvn();
            border.setDashStyle(options.getBorderDashStyle());
            border.setTransparency(options.getBorderTransparency());
            border.setWeight(options.getBorderWeight());
            border.setFillType(2);
            border.dqA().b(R.Au(options.getBorderColorValue().toArgb()));
            // Border transparency is set on both the line and its color object.
            border.dqA().setTransparency(options.getBorderTransparency());
        }

        // apply fill
        bc fill = shapeWithText.dvo();
        BackgroundFillApplier.applyCellsBackground(fill, options);
        // Set after applyCellsBackground, so the fill ends with the options' background
        // transparency whatever that call set.
        fill.setTransparency(options.getBackgroundTransparency());
        if (options.getRotationAngle() != 0) {
            // A zero angle leaves the shape's rotation as add created it.
            shapeWithText.setRotationAngle(options.getRotationAngle());
        }

    }

    @Override
    protected Class<TextShapeSigner> getClazz() {
        return TextShapeSigner.class;
    }

    public static TextShapeSigner getInstance() {
        return getOrCreate(TextShapeSigner.class);
    }
}

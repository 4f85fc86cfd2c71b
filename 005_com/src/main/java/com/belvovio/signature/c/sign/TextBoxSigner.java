/*
 * Places a text signature as a text box shape on each selected page. sign resolves pages the same
 * way the other text signers do, calls placeTextBox per page and notifies progress after each
 * success. Any failure is wrapped in a RuntimeException. placeTextBox chooses a top row from the
 * row heights of the first range returned by collection.b, resolves colors, font and angle from
 * the options, and creates the shape. It then applies strikeout, shadow, fill, line color,
 * transparency, rotation and z-order. Unlike the picture and shape signers, it does not use
 * CellPositions.
 */
package com.belvovio.signature.c.sign;

import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.extensions.SignatureExtension;
import com.belvovio.signature.domain.extensions.TextShadow;
import com.belvovio.signature.internal.biff.records.R;
import com.belvovio.signature.internal.biff.records.bN;
import com.belvovio.signature.internal.biff.records.bZ;
import com.belvovio.signature.internal.biff.records.bc;
import com.belvovio.signature.internal.biff.records.dB;
import com.belvovio.signature.internal.biff.records.dC;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.internal.biff.records.x;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.CellsSignTextOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;

import java.util.Iterator;

/**
 * Text signer that draws the text into a text box shape; TextSignDispatcher selects it when the
 * signature implementation value is 2.
 */
public class TextBoxSigner extends ResourceHolder<TextBoxSigner> implements Signer {
    /**
     * Passed as the first argument of chooseChangedValue when the fore color is resolved in
     * placeTextBox.
     */
    final static com.belvovio.signature.internal.c.a.ms.a.d.e defaultForeColor = com.belvovio.signature.internal.c.a.ms.a.d.e.fjD();

    /**
     * Passed as the first argument of chooseChangedValue when the back color is resolved in
     * placeTextBox.
     */
    final static com.belvovio.signature.internal.c.a.ms.a.d.e defaultBackColor = com.belvovio.signature.internal.c.a.ms.a.d.e.ay(0, 0, 0, 0);

    @Override
    public void sign(SignHandler handler, SignOptions options) {
        CellsSignTextOptions textOptions = (CellsSignTextOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsSignTextOptions.class);
        fb result = (fb) com.belvovio.signature.internal.c.a.ms.c.c.as(handler.getResult(), fb.class);
        if (result != null) {
            Iterator pageNumbers = ((SignOptions) options).getPagePositions(result.dxw().getCount()).fiM();
            try {
                while (pageNumbers.hasNext()) {
                    int pageNumber = com.belvovio.signature.internal.c.a.ms.c.c.unboxing(pageNumbers.next(), int.class).intValue();

                    fe collection = result.dxw().Cj(pageNumber - 1);
                    // An exception while placing the box stops signing and is passed on to the
                    // caller, so no progress is notified for the page that failed.
                    try {
                        placeTextBox(collection, textOptions);
                    } catch (Exception e) {
                        throw new RuntimeException(e.getMessage(), e);
                    }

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
     * Places one text box on the worksheet. It may throw, and the caller then stops signing and
     * passes the error on.
     */
    private void placeTextBox(fe collection, CellsSignTextOptions options) throws Exception {
        // left stays 0 and is passed unchanged to the shape call; top stays 0 when no range is
        // found.
        int left = 0;
        int top = 0;

        double WidthWorksheetPt = ((collection.dok().getPaperWidth() - collection.dok().getBottomMarginInch() - collection.dok().getTopMarginInch()) * 72d)  ;
        // Only the first returned range is used; a null or empty result leaves top at 0.
        x[] autodem = collection.b(new bN());
        if (autodem != null && autodem.length > 0) {
            x cellRange = autodem[0];

            // total height of the rows up to the end row of the first range
            double maxHeightRow = 0;
            // Sums the heights of rows 0 through EndRow inclusive.
            for (int rowId = 0; rowId <= cellRange.EndRow; rowId++) {
                double heightRow = collection.dya().dnt().BH(rowId).getHeight(); // height of row
                maxHeightRow += heightRow;
            }
            double pageMiddlePt = maxHeightRow / 2;
            maxHeightRow = 0;

            // top is the first row that passes the middle height
            for (int rowId = 0; rowId <= cellRange.EndRow; rowId++) {
                double heightRow = collection.dya().dnt().BH(rowId).getHeight(); // height of row
                maxHeightRow += heightRow;
                if (maxHeightRow > pageMiddlePt) {
                    top = rowId;
                    break;
                }
            }
        }

        // Colors, font family, size, style flags, angle and transparency are resolved through the
        // options' chooseChangedValue and selectValue helpers. Each call is given the option's
        // current value together with literal alternatives.
        com.belvovio.signature.internal.c.a.ms.a.d.e foreColor = options.chooseChangedValue(defaultForeColor, options.getForeColorValue(), SignTextOptions.DEFAULT_FORE_COLOR);
        com.belvovio.signature.internal.c.a.ms.a.d.e backColor = options.chooseChangedValue(defaultBackColor, options.getBackgroundColorValue(), SignTextOptions.DEFAULT_BACKGROUND_COLOR);
        String family =  options.chooseChangedValue("Arial",options.getFont().getFontFamily(),"Times New Roman");
        int fontSize = (options.chooseChangedValue(14, com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(options.getFont().getFontSize(), 13), com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(14.0F, 13)));
        boolean isStrikeout = (options.selectValue(false, options.getFont().getStrikeout(), false));
        boolean isBold = options.selectValue(false, options.getFont().getBold(), false);
        boolean isItalic = options.selectValue(false, options.getFont().getItalic(), false);
        // The angle is converted to int here, before the rotation check near the end.
        int angle = com.belvovio.signature.internal.c.a.ms.c.c.castToInt32(options.selectValue(options.isValidated(), Double.valueOf(45.0), Double.valueOf(options.getRotationAngle())), 14);
        double transparency = options.chooseChangedValue(0.5, (options.getBackgroundTransparency()), 0.0);

        // The computed top and left go in among fixed numeric arguments, together with the text,
        // font family, size, bold and italic; strikeout is set afterwards on the returned shape.
        dC shapeText = collection.dnD().a(
                0,
                options.getText(),
                family,
                fontSize,
                isBold,
                isItalic,
                top,
                8,
                left,
                1,
                130,
                800);

        shapeText.dqK().setStrikeout(isStrikeout);
        Iterator all = options.getExtensions().fiM();
        try {
            while (all.hasNext()) {
                // Extensions that are not TextShadow are skipped; with several shadows, each
                // overwrites the same shadow format, so the last one wins.
                TextShadow shadow = (TextShadow) com.belvovio.signature.internal.c.a.ms.c.c.as((SignatureExtension) all.next(), TextShadow.class);
                if (shadow != null) {
                    dB shadowFormat = shapeText.dvp();
                    shadowFormat.setDistance(shadow.getDistance());
                    shadowFormat.setAngle(shadow.getAngle());

                    // The shadow color is taken from the options' border color, not from the
                    // shadow extension; distance, angle and transparency come from the extension.
                    shadowFormat.dvi().b(R.Au(options.getBorderColorValue().toArgb()));
                    shadowFormat.setTransparency(shadow.getTransparency());
                }
            }
        } finally {
            if (com.belvovio.signature.internal.c.a.ms.c.c.is(all, U.class)) {
                ((U) all).dispose();
            }
        }

        bc fillText = shapeText.dvo();
        // The fill type is set before dqA() is read, and the back color is applied only when dqA()
        // returns non-null.
        fillText.setFillType(2);
        if (fillText.dqA() != null) {
            fillText.dqA().b(R.Au(backColor.getNativeObject().getRGB()));
        }

        bZ line = shapeText.dvn();
        line.setFillType(2);
        // The line gets the resolved fore color, while the fill above gets the back color.
        line.dqA().b(R.Au(foreColor.getNativeObject().getRGB())); // Set the color

        fillText.setTransparency(transparency);
        // angle % 360 skips whole turns: 0, 360 and -720 leave rotation unset, while 405 is passed
        // on as 405 without being reduced.
        if (angle != 0 && angle % 360 != 0) {
            shapeText.setRotationAngle(angle);
        }

        shapeText.setZOrderPosition(0);
    }

    @Override
    protected Class<TextBoxSigner> getClazz() {
        return TextBoxSigner.class;
    }

    public static TextBoxSigner getInstance() {
        return getOrCreate(TextBoxSigner.class);
    }
}

/*
 * Converts digital-signature options into image-signature options for the matching document kind,
 * and chooses the password used when saving. toImageOptions picks the image options subtype from
 * the runtime type of its input, then copies the shared page, size, placement, alignment and
 * appearance settings onto it. resolvePassword prefers an explicit save password, falling back to
 * the load password only when the save options ask for the original one. resolvePasswordFor reads
 * both option sets from a SignHandler and delegates to resolvePassword.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.options.digitalsignature.CellsSignDigitalOptions;
import com.belvovio.signature.options.digitalsignature.PdfSignDigitalOptions;
import com.belvovio.signature.options.digitalsignature.SignDigitalOptions;
import com.belvovio.signature.options.digitalsignature.SlidesSignDigitalOptions;
import com.belvovio.signature.options.digitalsignature.WordsSignDigitalOptions;
import com.belvovio.signature.options.imagesignature.CellsSignImageOptions;
import com.belvovio.signature.options.imagesignature.PdfSignImageOptions;
import com.belvovio.signature.options.imagesignature.SignImageOptions;
import com.belvovio.signature.options.imagesignature.SlidesSignImageOptions;
import com.belvovio.signature.options.imagesignature.WordsSignImageOptions;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;

public class SignOptionsConverter {

    public static SignImageOptions toImageOptions(SignDigitalOptions options) {
        SignImageOptions signOptions = null;

        // The type checks run in sequence without else. Input matching more than one check gets
        // the subtype of the last match, and any earlier instance, including the cells copy, is
        // discarded.
        if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, CellsSignDigitalOptions.class)) {
            // create cell image options
            CellsSignImageOptions copy = new CellsSignImageOptions();
            CellsSignDigitalOptions cellsOptions = com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsSignDigitalOptions.class);
            // Column, row and page number are copied only for cells. The page number is set again
            // below from the same source.
            if (cellsOptions != null) {
                copy.setColumnNumber(cellsOptions.getColumnNumber());
                copy.setRowNumber(cellsOptions.getRowNumber());
                copy.setDocumentPageNumber(cellsOptions.getDocumentPageNumber());
            }
            signOptions = copy;
        }

        if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, PdfSignDigitalOptions.class)) {
            // create pdf image options
            signOptions = new PdfSignImageOptions();
        }

        if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, SlidesSignDigitalOptions.class)) {
            // create slide image options
            signOptions = new SlidesSignImageOptions();
        }

        if (com.belvovio.signature.internal.c.a.ms.c.c.is(options, WordsSignDigitalOptions.class)) {
            signOptions = new WordsSignImageOptions();
        }

        // Input matching none of the four types returns null, and none of the shared properties
        // are read.
        if (signOptions != null)
        {
            // assign on digital option properties
            signOptions.setDocumentPageNumber(options.getDocumentPageNumber());
            signOptions.setAppearance(options.getAppearance());
            signOptions.setPagesSetup(options.getPagesSetup());
            signOptions.applySignatureConfig(options.getSignatureConfig());
            signOptions.setWidth(options.getWidth());
            signOptions.setHeight(options.getHeight());
            signOptions.setLeft(options.getLeft());
            signOptions.setTop(options.getTop());
            signOptions.setLocationMeasureType(options.getLocationMeasureType());
            signOptions.setSizeMeasureType(options.getSizeMeasureType());
            signOptions.setMarginMeasureType(options.getMarginMeasureType());
            signOptions.setRotationAngle(options.getRotationAngle());
            signOptions.setImageGuid(options.getImageGuid());
            signOptions.applyImageBytes(options.getImageBytes());
            signOptions.setHorizontalAlignment(options.getHorizontalAlignment());
            signOptions.setVerticalAlignment(options.getVerticalAlignment());
            // getMargin must return a non-null value here, or the deepClone call throws a
            // NullPointerException. The result is cast to Padding.
            signOptions.setMargin((Padding) options.getMargin().deepClone());
            signOptions.setOpacity(options.getOpacity());
            signOptions.setSignAllPages(options.getSignAllPages());
        }
        return signOptions;
    }

    public static String resolvePassword(LoadOptions loadOptions, SaveOptions saveOptions) {
        // Order: a save password that ay.isNullOrEmpty rejects as empty is skipped; then the load
        // password is used if useOriginalPassword is set; otherwise ay.Empty. Example: save ""
        // with the flag set and load "abc" gives "abc"; save "xyz" gives "xyz" whatever the flag.
        String password = ay.Empty;
        // saveOptions is dereferenced unconditionally and must be non-null. loadOptions is read
        // only when the save password is empty and the flag is set.
        if (!ay.isNullOrEmpty(saveOptions.getPassword()))
            password = saveOptions.getPassword();
        else if (saveOptions.getUseOriginalPassword())
            password = loadOptions.getPassword();
        return password;
    }

    /**
     * Both option sets come straight from the handler, so the same non-null rules for saveOptions
     * and loadOptions apply to what it returns.
     */
    public static String resolvePasswordFor(SignHandler handler) {
        LoadOptions loadOptions = handler.getLoadOptions();
        SaveOptions saveOptions = handler.getSaveOptions();
        return resolvePassword(loadOptions, saveOptions);
    }
}

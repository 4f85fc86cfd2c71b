/*
 * Checks whether a required text appears in the document held by the handler's result, and records
 * the outcome on the given WordsVerifyTextOptions through setValid. When a form field title or
 * type is set, it scans the collection from result.aC(28, true), keeping only items of SdtType 11
 * or 12 that fit the requested type and title, and compares the text of each of their runs.
 * Otherwise it scans the shape collection and compares run texts for shapes on requested pages,
 * removing each page from the pending set once it matches. handler.notifyProgress is called once
 * at the start and again as items are scanned.
 */
package com.belvovio.signature.wordsverification;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.dB;
import com.belvovio.signature.internal.fields.dj;
import com.belvovio.signature.internal.fields.eI;
import com.belvovio.signature.internal.fields.eo;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.WordsVerifyTextOptions;

public class TextVerificationHelper extends ResourceHolder<TextVerificationHelper>
{
    public TextVerificationHelper()
    {
    }

    /**
     * Returns false and leaves the options untouched when the handler result is not a Z or the
     * options are not WordsVerifyTextOptions; otherwise returns the validity it has just stored on
     * the options.
     */
    public boolean verifyText(VerifyHandler handler, VerifyOptions options) throws java.lang.Exception
    {
        Z result = com.belvovio.signature.internal.c.a.ms.c.c.as(handler.getResult(), Z.class);
        WordsVerifyTextOptions textOptions = com.belvovio.signature.internal.c.a.ms.c.c.as(options,
                WordsVerifyTextOptions.class);

        if (result != null && textOptions != null)
        {
            // a form field title or type means the text is looked up in form fields instead of pages
            boolean isAdditionalSearchRequired = (ay.isNullOrEmpty(textOptions.getFormTextFieldTitle()) && textOptions.getFormTextFieldType() == null) ? false : true;
            boolean isSignatureTextFound = false;
            handler.notifyProgress();

            if (isAdditionalSearchRequired)
            {
                dB<eI> sdtInputCollection = (dB<eI>) result.aC(28, true);
                for (eI sdtInput : (dB<eI>) sdtInputCollection)
                {
                    // isTextFound starts true for each item and is cleared by whichever filter
                    // below rejects it; after the first match, later items are passed over but
                    // still counted for progress.
                    boolean isTextFound = true;

                    if (!isSignatureTextFound)
                    {
                        // Items of any other SdtType are skipped through continue, so no progress
                        // notification is sent for them.
                        if (sdtInput.getSdtType() != 12 && sdtInput.getSdtType() != 11)
                        {
                            continue;
                        }

                        // A field type of null or 0 accepts both kinds, 1 requires SdtType 12 and
                        // 2 requires SdtType 11; for example, type 2 rejects an item of SdtType
                        // 12.
                        if (isTextFound && textOptions.getFormTextFieldType() != null && textOptions.getFormTextFieldType() != 0)
                        {
                            if (textOptions.getFormTextFieldType() == 1 && sdtInput.getSdtType() != 12)
                                isTextFound = false;
                            if (textOptions.getFormTextFieldType() == 2 && sdtInput.getSdtType() != 11)
                                isTextFound = false;
                        }

                        // The title filter applies only when a title is given, and the item's
                        // title must equal it exactly, case included.
                        if (isTextFound && !ay.isNullOrEmpty(textOptions.getFormTextFieldTitle()) && !sdtInput.getTitle().equals(textOptions.getFormTextFieldTitle()))
                        {
                            isTextFound = false;
                        }

                        if (isTextFound)
                        {
                            dB runs = sdtInput.aC(21, true);
                            for (eo run : (dB<eo>) runs)
                            {
                                String text = run.getText();
                                // Equality is exact, so a run that only contains the text, or
                                // differs from it in case or whitespace, does not count.
                                if (text.equals(textOptions.getText()))
                                {
                                    isSignatureTextFound = true;
                                }
                            }
                        }
                    }

                    handler.notifyProgress();
                }

                // If no item matched, including when the collection is empty, the options end up
                // invalid.
                textOptions.setValid(isSignatureTextFound);
            }
            else
            {
                // Set to false first so that an empty page selection leaves the result false.
                textOptions.setValid(false);

                n pages = textOptions.getSpecifiedPages(result.getPageCount());
                // The starting size is kept so that, after matched pages are removed, the code can
                // tell whether any page matched.
                int countSpecifiedPages = pages.size();

                if (pages != null && pages.size() > 0)
                {
                    dj mapper = new dj(result);
                    dB<ex> shapes = (dB<ex>) result.aC(18, true);

                    for (ex shape : (dB<ex>) shapes)
                    {
                        int pageIndex = mapper.p(shape);
                        if (pages.containsItem(pageIndex))
                        {
                            dB items = shape.aC(21, true);
                            for (eo item : (dB<eo>) items)
                            {
                                String text = item.getText();
                                if (text.equals(textOptions.getText()))
                                {
                                    // Once a page is removed, later shapes on it fail the
                                    // containsItem check; break ends only the run loop for this
                                    // shape.
                                    pages.removeItem(pageIndex);
                                    break;
                                }
                            }
                        }

                        handler.notifyProgress();
                    }

                    // When isAnyPageTargeted() is true, every requested page must have matched;
                    // otherwise a single match is enough. For example, with pages 1 and 3
                    // requested and a match only on page 1, the size drops from 2 to 1, which
                    // gives false in the first mode and true in the second.
                    textOptions.setValid(textOptions.isAnyPageTargeted() ? pages.size() == 0 : pages.size() < countSpecifiedPages);
                }

                return textOptions.isValid();
            }

            return textOptions.isValid();
        }

        return false;
    }

    @Override
    protected Class<TextVerificationHelper> getClazz()
    {
        return TextVerificationHelper.class;
    }

    public static TextVerificationHelper getInstance()
    {
        return getOrCreate(TextVerificationHelper.class);
    }
}

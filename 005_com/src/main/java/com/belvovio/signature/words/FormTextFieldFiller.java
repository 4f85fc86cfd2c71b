/*
 * Fills matching text form fields in a Words document with the signature text. sign walks every
 * node returned by document.aC(28, true), skips fields whose title, SDT type or requested field
 * type do not match the options, and replaces the children of each remaining field with a new eo
 * holding the text. SDT type 11 fields receive that node directly, while type 12 fields first get
 * a dT container that then holds it. Progress is reported once for each visited field, whether it
 * is filled or skipped.
 */
package com.belvovio.signature.words;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.dB;
import com.belvovio.signature.internal.fields.dT;
import com.belvovio.signature.internal.fields.eI;
import com.belvovio.signature.internal.fields.eo;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.WordsSignTextOptions;

import java.util.Iterator;

import static com.belvovio.signature.internal.c.a.ms.c.c.as;

/**
 * <p>
 * Text form field filling helper for Microsoft Word documents.
 * </p>
 */

public class FormTextFieldFiller extends ResourceHolder<FormTextFieldFiller> implements Signer {
    @Override
    public void sign(SignHandler handler, SignOptions options) {
        WordsSignTextOptions signOptions = as(options, WordsSignTextOptions.class);
        Z document = as(handler.getDocument(), Z.class);
        // If either signOptions or document is null, the method returns without touching any
        // field.
        if (document != null && signOptions != null) {
            dB nodeIterator = (dB) document.aC(28, true);
            Iterator it = nodeIterator.iterator();

            while (it.hasNext()) {
                eI field = (eI) it.next();
                handler.notifyProgress();
                // A field is skipped in three cases: a non-empty title is given and differs from
                // the field's title, the field's SDT type is neither 11 nor 12, or
                // FormTextFieldType rules it out. FormTextFieldType 1 keeps only type 12 and 2
                // keeps only type 11; 0 and any other value accept both. Example: type 1 with a
                // field of SDT type 11 is skipped, while type 3 with the same field fills it.
                if ((!ay.isNullOrEmpty(signOptions.getFormTextFieldTitle())
                        && !field.getTitle().equals(signOptions.getFormTextFieldTitle()))
                        || (field.getSdtType() != 12 && field.getSdtType() != 11)
                        || signOptions.getFormTextFieldType() != 0
                        && (signOptions.getFormTextFieldType() == 1 && field.getSdtType() != 12
                        || signOptions.getFormTextFieldType() == 2 && field.getSdtType() != 11)) {
                    continue;
                }

                // Both cases remove the existing children first, so the field ends up holding only
                // the signature text rather than the text appended to its old content.
                switch (field.getSdtType()) {
                    case 11: {
                        field.removeAllChildren();
                        field.b(new eo(document, signOptions.getText()));
                        break;
                    }

                    case 12: {
                        field.removeAllChildren();
                        // For type 12 the text node is added to the dT returned by field.b, not to
                        // the field itself.
                        dT gr = as(field.b(new dT(document)), dT.class);
                        gr.b(new eo(document, signOptions.getText()));
                        break;
                    }

                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected Class<FormTextFieldFiller> getClazz() {
        return FormTextFieldFiller.class;
    }

    public static FormTextFieldFiller createFormTextFieldFiller() {
        return getOrCreate(FormTextFieldFiller.class);
    }
}

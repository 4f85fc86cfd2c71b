package com.belvovio.signature.saving;

import com.aspose.pdf.Document;
import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.SignOptionsConverter;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.bundled.ported.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.bundled.ported.ms.system.io.DataStream;
import com.belvovio.signature.options.saveoptions.PdfSaveOptions;

/**
 * A signature processor that is responsible for saving the signed Pdf document
 *
 *
 */
public class PdfSaver extends ResourceHolder<PdfSaver> implements SignatureProcessor
{
    /**
     * Order of the current processor
     */
    private int pageCount;

    /**
     * Get the order of the processor
     *
     * @return The order of the processor
     */
    @Override
    public int getOrder()
    {
        return pageCount;
    }

    @Override
    public Object execute(SignatureProcess process)
    {
        Object result = null;
        if (TypeConverter.is(process, SigningContext.class))
        {
            SigningContext context = TypeConverter.as(process, SigningContext.class);

            String extension =  PdfSaveOptions.getFormatName(SigningContext.getSaveFlags(context.getSaveOptions()));

            result = saveDocument(context.getOutput().createStream(extension), process,  TypeConverter.boxing(false));
        }

        return result;
    }

    /**
     * Save the signed Pdf document
     *
     * @param documentStream
     * @param process
     * @param sign
     * @return The result of the saving process
     */
    public Object saveDocument(DataStream  documentStream, SignatureProcess process, Object  sign)
    {
        SigningContext context = TypeConverter.as(process, SigningContext.class);

        Document document = context.getPdfDocument();

        // Only a Boolean counts as the sign flag; null or any other type means unsigned. execute
        // always passes false.
        boolean signed = sign != null && TypeConverter.is(sign, Boolean.class) ?
                TypeConverter.unboxing(sign, boolean.class) :  false;

        // A signed save skips the password lookup and so takes the decrypt branch below.
        String password = signed ? Strings.Empty : SignOptionsConverter.resolvePasswordFor(context);

        // A signed save uses flag 0 instead of the format mapped from the save options.
        int saveFlag = signed ? 0 : SigningContext.getSaveFlags(context.getSaveOptions());

        // With no password, an encrypted document is decrypted, so the output is unprotected.
        if (Strings.isNullOrEmpty(password))
        {
            if (document.isEncrypted())
            {
                document.decrypt();
            }
        }
        else
        {
            // Encrypts when the document is not yet encrypted, or when it is encrypted and the
            // password differs from the load password. The same password serves as both user and
            // owner password.
            if (!document.isEncrypted() ||
                    (document.isEncrypted() && !Strings.equals(password, context.getLoadOptions().getPassword())))
            {
                document.encrypt(password, password, 1024, 3);
            }
        }

        document.save(documentStream.toOutputStream(), saveFlag);

        // Only unsigned saves record the output size.
        if (!signed)
        {
            context.writeOutput(documentStream);
        }

        // The document is disposed after saving, so this context's document cannot be reused
        // afterwards.
        document.dispose();

        // Returns the context, not the document.
        return context;
    }

    /**
     * Gets the class
     *
     * @return The class of the Pdf saver
     */
    @Override
    protected Class<PdfSaver> getClazz()
    {
        return PdfSaver.class;
    }

    /**
     * Create a default instance of the Pdf saver
     *
     * @return The default instance of the Pdf saver
     */
    public static PdfSaver createDefault()
    {
        return getOrCreate(PdfSaver.class);
    }
}

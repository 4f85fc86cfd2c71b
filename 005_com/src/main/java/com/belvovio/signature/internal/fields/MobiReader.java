/*
 * Imports a MOBI file into the context document. read() decodes the file with MobiDecoder and
 * passes the resulting HTML, with the header's code page, to HtmlDocumentConverter. It then
 * applies the EXTH records: cover images first, then the author and the subject. The reader also
 * maps resources for the converter through the ResourceCache it is handed. URIs starting with
 * "kindle:" return 1, numeric URIs are loaded from the decoder's records and return 2, and any
 * other URI throws. decoder is assigned before the converter is built, so resource lookups during
 * conversion can reach it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class MobiReader implements EncryptableReader, ResultMapper
{
    private PageSource source;
    private Document2 context;
    private MobiDecoder decoder;

    MobiReader(PageSource source, Document2 context)
    {
        this.source = source;
        this.context = context;
    }

    @Override
    public final boolean isEncrypted()
    {
        return false;
    }

    @Override
    public final PageSource getStream()
    {
        return null;
    }

    @Override
    public final void read() throws Exception
    {
        this.decoder = new MobiDecoder(this.source);
        this.decoder.read();
        // Rewinds the decoded output so the converter reads it from the start.
        this.decoder.getOutput().setPosition(0);

        HtmlDocumentConverter converter = new HtmlDocumentConverter(new ImageOptionsBase(), 50, new ResourceCache(this, this.context.getResourceLoadingCallback()));
        converter.convertHtml(
            this.decoder.getOutput(),
            TextEncoding.getEncoding((int)this.decoder.getMobiHeader().codePage),
            this.context);

        // The EXTH header is optional.
        ExthHeader extraData = this.decoder.getExtraData();
        // No EXTH block means no cover, author or subject is set.
        if (extraData == null)
        {
            return;
        }

        // Records are scanned twice, once for cover images and once for text properties.
        for (ExthRecord record : extraData.records)
        {
            switch (record.Type)
            {
                case 201:
                {
                    DocumentBuilder3 nested = new DocumentBuilder3(this.context);
                    int coverIndex = (record.data[0] & 0xFF) | ((record.data[1] & 0xFF) << 8) | ((record.data[2] & 0xFF) << 16) | ((record.data[3] & 0xFF) << 32);
                    // getRecordData is 1-based, so coverIndex 0 reads firstContentRecord itself.
                    nested.insertImage(this.decoder.getRecordData(coverIndex + 1));
                    nested.insertBreak(1);
                    break;
                }
            }
        }

        // Every 105 record adds one line; records "A" and "B" give "A\nB".
        StringBuilder subject = null;

        for (ExthRecord record : extraData.records)
        {
            switch (record.Type)
            {
                case 100:
                    // EXTH text is decoded with the default encoding rather than the code page,
                    // and a later 100 record overwrites an earlier author.
                    this.context.getBuiltInProperties().setAuthor(TextEncoding.getDefault().getString(record.data));
                    break;

                case 105:
                    if (subject == null)
                    {
                        subject = new StringBuilder();
                    }

                    if (subject.length() > 0)
                    {
                        Adapters.append(subject, ControlChars.LF);
                    }

                    Adapters.append(subject, TextEncoding.getDefault().getString(record.data));
                    break;
            }
        }

        // The subject is left unset when every 105 record is empty.
        if (subject != null && subject.length() > 0)
        {
            this.context.getBuiltInProperties().setSubject(subject.toString());
        }
    }

    @Override
    public final int resolveResource(ResourceData data) throws Exception
    {
        if (data.getOriginalUri().startsWith("kindle:"))
        {
            return 1;
        }

        // Integer.MIN_VALUE is taken to mean the URI is not a number.
        int recordIndex = NumberFormatter.parseInteger(data.getOriginalUri());
        if (recordIndex != Integer.MIN_VALUE)
        {
            data.setData(this.decoder.getRecordData(recordIndex));
            return 2;
        }

        throw new IllegalStateException(StringHelper.format("Unknown resource in MOBI '{0}'.", data.getOriginalUri()));
    }
}

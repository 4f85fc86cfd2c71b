/*
 * Emits mail merge settings as WordML elements. writeMailMerge takes the document info writer from
 * the exporter and then hands the options to writeBase in the base class, while each overridden
 * hook below writes its element through that stored writer. Recipient relations become one
 * w:recipientData element each, with values equal to their defaults left out.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Base64Codec;

/**
 * Writes mail merge settings.
 */
final class MailMergeWriter extends BaseElementWriter
{
    /**
     * Set by writeMailMerge and read by every hook; it stays null until that call, so a hook run
     * before it would throw NullPointerException.
     */
    private OoxmlWriter xmlWriter;

    /** 
     * Writes mail merge settings. 
     * @param options Mail merge options.
     * @param mswv The exporter to use.
     */ 
    final void writeMailMerge(MailMergeOptions2 options, WordMlExporter mswv) throws Exception 
    {
        // Must be assigned before writeBase runs, since the hooks it may reach write through this
        // field.
        xmlWriter = mswv.getDocumentInfo();
        writeBase(options, (ElementContext)mswv);
    }

    @Override
    protected final void writeDataSource(String source)
    {
        xmlWriter.writeStringElement("w:dataSource", source);
    }

    @Override
    protected final void writeHeaderSource(String source)
    {
        xmlWriter.writeStringElement("w:headerSource", source);
    }

    @Override
    protected final void writeSource(String source)
    {
        xmlWriter.writeStringElement("w:src", source);
    }

    @Override
    protected final void writeDataSourceType(MailMergeSource source)
    {
        xmlWriter.writeStringElement("w:jdsoType", MailMergeTypeConverter.toJdsoType(source.getDataSourceType(), false));

        // The header flag is written only when the first row holds column names; otherwise the
        // element is omitted rather than written as 0.
        if (source.getFirstRowContainsColumnNames())
            xmlWriter.writeIntElement("w:fHdr", 1);
    }

    @Override
    protected final void writeRecipients(MailMergeSource source)
    {
        // An empty relation list writes nothing; each relation opens and closes its own element.
        for (MergeRelation relation : source.getRelations())
        {
            xmlWriter.startElement("w:recipientData");
            // Active is written only as 0 for inactive relations; active ones omit the element.
            if (!relation.getActive()) xmlWriter.writeIntElement("w:active", 0);
            xmlWriter.writeIntElementIfChanged("w:column", relation.getColumn(), 0);
            xmlWriter.writeIntElementIfChanged("w:hash", relation.getHash(), 0);
            byte[] tag = relation.getUniqueTag();
            if (tag != null)
            {
                // The tag bytes are stored as Base64 text; a null tag omits the element entirely.
                xmlWriter.writeStringElement("w:uniqueTag", Base64Codec.getInstance().encode(tag));
            }

            xmlWriter.endElement();
        }
    }
}

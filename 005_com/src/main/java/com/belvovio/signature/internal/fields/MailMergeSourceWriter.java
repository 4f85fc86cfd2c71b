/*
 * Writes a document's mail-merge data source settings into WordprocessingML, adding package
 * relationships for source files and a separate recipient data part. attach must run before any of
 * the write overrides. Each override reads the names, the current writer and part creation from
 * the stored export context.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

final class MailMergeSourceWriter extends BaseElementWriter
{
    private DocxExporter mergeContext;
    
    final void attach(final WriterTarget writerTarget, final DocxExporter mergeContext) throws Exception {
        this.mergeContext = mergeContext;
        this.initialize(writerTarget, (ElementContext)mergeContext);
    }
    
    @Override
    protected final void writeDataSource(final String s) {
        this.writeAttributeIfPresent("w:dataSource", this.mergeContext.getNames().getDataSourceRelationType(), s);
    }
    
    @Override
    protected final void writeHeaderSource(final String s) {
        this.writeAttributeIfPresent("w:headerSource", this.mergeContext.getNames().getHeaderSourceRelationType(), s);
    }
    
    @Override
    protected final void writeSource(final String s) {
        // Unlike the other two, the source arrives as a file path and is converted to a URI first;
        // it uses the same data source relationship type.
        this.writeAttributeIfPresent("w:src", this.mergeContext.getNames().getDataSourceRelationType(), UriUtils.pathToUri(s));
    }
    
    /**
     * An empty or absent target writes nothing. Otherwise a relationship of type s2 is added to
     * the current part's relationships, and its id is written under the name s.
     */
    private void writeAttributeIfPresent(final String s, final String s2, final String target) {
        if (StringHelper2.isNotEmpty(target)) {
            final WordmlWriter currentWriter = this.mergeContext.getCurrentWriter();
            currentWriter.writeRelationship(s, currentWriter.getSource().getPartRelationships().addRelationship(s2, target, true));
        }
    }
    
    @Override
    protected final void writeRecipients(final MailMergeSource mailMergeSource) throws Exception {
        String recipientDataId;
        // With no merge relations, no recipient part is created and no reference is written.
        if (mailMergeSource.getRelations().getCount() == 0) {
            recipientDataId = null;
        }
        else {
            // createPart stores the new relationship id in this holder, so the holder is read only
            // after that call.
            final CharsetConstant charsetConstant = new CharsetConstant((Object)null);
            final WordmlWriter recipientsWriter = this.mergeContext.createPart(this.mergeContext.getCurrentWriter().getSource(), "recipientData.xml", "application/vnd.openxmlformats-officedocument.wordprocessingml.mailMergeRecipientData+xml", this.mergeContext.getNames().getRecipientDataRelationType(), charsetConstant);
            recipientDataId = (String)charsetConstant.get();
            recipientsWriter.writeDocumentRoot("w:recipients");
            for (final MergeRelation mergeRelation : mailMergeSource.getRelations()) {
                recipientsWriter.startElement("w:recipientData");
                recipientsWriter.writeBoolElementOrEmpty("w:active", mergeRelation.getActive());
                recipientsWriter.writeIntElement("w:column", mergeRelation.getColumn());
                final byte[] uniqueTag = mergeRelation.getUniqueTag();
                final String s = "w:uniqueTag";
                final OoxmlWriter writer = recipientsWriter;
                // uniqueTag is written only when it has at least one byte, and ValueConverter
                // turns those bytes into text lines.
                if (uniqueTag != null && uniqueTag.length > 0) {
                    writer.writeStringElement(s, ValueConverter.bytesToLines(uniqueTag));
                }
                recipientsWriter.endElement();
            }
            recipientsWriter.endDocument();
        }
        // The reference to the recipient part is written on the current writer after the part has
        // been ended.
        if (StringHelper2.isNotEmpty(recipientDataId)) {
            this.mergeContext.getCurrentWriter().writeRelationship("w:recipientData", recipientDataId);
        }
    }
    
    @Override
    protected final void writeSourceSettings(final MailMergeSource mailMergeSource) {
        this.mergeContext.getCurrentWriter().writeStringElement("w:type", MailMergeTypeConverter.toXmlValue(mailMergeSource.getDataSourceType(), true));
        // fHdr is written as an empty element only when the first row holds column names.
        this.mergeContext.getCurrentWriter().writeEmptyElementIfTrue("w:fHdr", mailMergeSource.getFirstRowContainsColumnNames());
    }
}

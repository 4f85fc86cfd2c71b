/*
 * Writes a PDF file in one forward pass. The constructor writes the header, each startPage/endPage
 * pair writes one page dictionary, and finish writes the info and catalog dictionaries, the
 * cross-reference table and the trailer. Pages must alternate start and end, and finish returns at
 * once if called again. With security enabled, the encryption dictionary is written when the first
 * page starts and referenced from the trailer, and both use one cached document id.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.core.engine.drawing.internal.crypto.DigestEngine;
import com.belvovio.signature.internal.core.engine.drawing.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.core.engine.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.engine.drawing.internal.rendering.RenderContext;
import com.belvovio.signature.internal.core.engine.drawing.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.core.engine.drawing.internal.support.BigDecimal2;
import com.belvovio.signature.internal.core.engine.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.support.foundation.DocumentProperties;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.system.io.ByteStream;

public class PdfDocumentWriter {

    private boolean finished;
    private PdfStreamWriter stream;
    /**
     * Always false from the public constructor, so finish leaves the caller's stream open.
     */
    private boolean closeStreamOnEnd;
    /**
     * Callers fill this through getDocumentInfo. It must be complete before the first page of an
     * encrypted document starts, because computeDocumentId caches its digest on first use.
     */
    private DocumentProperties documentInfo = new DocumentProperties();
    private byte[] documentId;
    private PdfInfoDictionary infoDict;
    private PdfCatalog catalog;
    private PdfPage currentPage;
    private PdfWriterContext context;
    private CrossReferenceTable crossReference;
    private StandardSecurityHandler encryption;
    
    public PdfDocumentWriter(ByteStream output, PdfSaveOptions2 options) {
        initialize(output, options, false);
    }
    
    public void finish() {
        if (finished) return;
        
        infoDict.writeDictionary(stream);
        catalog.writeDictionary(stream);
        // The table's byte offset is captured before writing it so the trailer's startxref can
        // point at it.
        int xrefOffset = stream.getPosition();
        crossReference.write(stream);
        writeTrailer(xrefOffset);
        
        stream.writeLine("%%EOF");
        if (closeStreamOnEnd)
            stream.close();
        finished = true;
    }
	
    /**
     * Only one page can be open at a time. The new page joins the page tree before
     * createEncryption runs, so the count check there sees 1 for the first page.
     */
    public void startPage(float width, float height) {
        if (currentPage != null)
            throw new ArgumentException3("Cannot start a new page while another page is not finished.");
        
        currentPage = new PdfPage(context, width, height);
        catalog.getPages().addPage(currentPage.getReference());
        
        createEncryption();
        afterPageStart();
    }
	
    public void startPage(RenderContext renderContext) {
        startPage(renderContext.getWidth(), renderContext.getHeight());
    }
	
    public void endPage() {
        if (currentPage == null)
            throw new ArgumentException3("No page to end.");
        
        currentPage.finish();
        currentPage.writeDictionary(stream);
        // Clearing the current page is what allows the next startPage.
        currentPage = null;
    }
    
    // The encryption dictionary is written once, when the first page starts.
    private void createEncryption() {
        if (!context.getSecurity().isEncrypted()) return;
        
        PdfPageTree pages = catalog.getPages();
        // Later pages see a higher count and return here, so the handler is built during the first
        // startPage only.
        if (pages.getPageCount() != 1) return;
        
        encryption = new StandardSecurityHandler(context, computeDocumentId());
        encryption.writeDictionary(stream);
    }
    
    private void afterPageStart() {}

    private void initialize(ByteStream output, PdfSaveOptions2 options, boolean closeStream) {
        if (output == null)
            throw new ArgumentNullException2("stream");
        if (options == null)
            throw new ArgumentNullException2("options");
        
        // Options are validated before any object is created or any byte is written.
        options.validate();
        
        closeStreamOnEnd = closeStream;
        context = new PdfWriterContext(this, options);
        stream = new PdfStreamWriter(output);
        crossReference = new CrossReferenceTable();
        infoDict = new PdfInfoDictionary(context);
        catalog = new PdfCatalog(context);
        
        // PDF/A output declares version 1.4 followed by a second header line, and other output
        // declares 1.5.
        if (context.isPdfA()) {
            stream.writeLine("%PDF-1.4");
            // comment line with high-bit bytes marking the file as binary
            stream.writeByte((byte) 0x25);
            stream.writeByte((byte) 0xc8);
            stream.writeByte((byte) 0xc9);
            stream.writeByte((byte) 0xca);
            stream.writeByte((byte) 0xcb);
            stream.writeLine(StringHelper.BINARY_HEADER);
        } else
            stream.writeLine("%PDF-1.5");
    }
    
    private void writeTrailer(int offset) {
        stream.writeLine("trailer");
        stream.beginDictionary();
        // /Size takes the writer's object count at finish time, after every object has been
        // written.
        stream.writeIntEntry("/Size", stream.getObjectCount());
        stream.writeEntry("/Info", infoDict.getReference());
        stream.writeEntry("/Root", catalog.getReference());
        
        if (context.getSecurity().isEncrypted())
            stream.writeEntry("/Encrypt", encryption.getReference());
        
        // The /ID array holds the same hex digest twice. Because the id is cached, it matches the
        // one the security handler was built with.
        if (context.isPdfA() || context.getSecurity().isEncrypted())
            stream.writeEntry("/ID", StringHelper.format("[<{0}><{0}>]",
                    new Object[] { StreamUtils.toHexString(computeDocumentId()) }));
        stream.endDictionary();
        stream.writeNewLine();
        
        stream.writeLine("startxref");
        stream.writeLine(BigDecimal2.toText(offset));
    }

    // Digest of the document properties, computed once and cached.
    private byte[] computeDocumentId() {
        if (documentId != null) 
        	return documentId;
        
        // Fields are joined with slashes, with the modified and printed times as tick counts. Any
        // change to these properties before the first call changes the resulting id.
        String text = StringHelper.format(
            "{0}/{1}/{2}/{3}/{4}/{5}/{6}/{7}",
            new Object[] {
                documentInfo.getCompany(), documentInfo.getManager(), documentInfo.getCategory(),
                documentInfo.getTitle(), documentInfo.getAuthor(), 
                documentInfo.getSubject(), 
                BigDecimal2.toText(documentInfo.getModifiedTime().getTicks()), 
                BigDecimal2.toText(documentInfo.getPrintedTime().getTicks())
            });
        
        DigestEngine digestEngine = new DigestEngine();
        byte[] bytes = AsciiEncoding.getInstance().getBytes(text);
        documentId = digestEngine.computeDigest(bytes);
        
        return documentId;
    }

    public DocumentProperties getDocumentInfo() {
        return documentInfo;
    }
    
    public StandardSecurityHandler getEncryption() {
        return encryption;
    }
    
    PdfWriterContext getContext() {
        return context;
    }
    
    public PdfPage getCurrentPage() {
        return currentPage;
    }
    
    /**
     * Returns the resources of the page tree rather than those of the current page.
     */
    PatternResources getActiveFont() {
        return getPageTree().getResources();
    }
    
    CrossReferenceTable getCrossReference() {
        return crossReference;
    }

    PdfPageTree getPageTree() {
        return catalog.getPages();
    }
}

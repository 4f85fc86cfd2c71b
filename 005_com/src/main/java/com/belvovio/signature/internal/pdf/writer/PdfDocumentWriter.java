/*
 * Writes a PDF file to a stream in one pass. The header is written when the writer is constructed.
 * Pages are then written one at a time between startPage and endPage, and close writes the shared
 * objects, info, catalog, cross-reference table and trailer. When the first page starts, an
 * encryption object is created if the settings ask for one, and a signature field is created if
 * signing parameters are given. In that case close signs the finished stream at the recorded
 * contents offset. Only one page may be open at a time, and repeated close calls do nothing.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.crypto.transform.HashFunction;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.pdf.forms.AcroForm;
import com.belvovio.signature.internal.c.a.s.i.pdfcrypto.StandardEncryption;
import com.belvovio.signature.internal.c.a.s.i.pdfsignature.PdfSigner;
import com.belvovio.signature.internal.c.a.s.i.pdfsignature.SignatureField;
import com.belvovio.signature.internal.c.a.s.i.pdfsignature.SignatureParameters;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.common.FontInfo;

public class PdfDocumentWriter {
    private boolean closed;
    private PdfWriter writer;
    /**
     * False from the only constructor, so close leaves the stream open.
     */
    private boolean finalizeOnClose;
    /**
     * The eight values read from here are hashed into the document ID.
     */
    private FontInfo documentIds = new FontInfo();
    /**
     * Cached on first use so that the encryption object and the trailer /ID use the same bytes.
     */
    private byte[] documentIdBytes;
    private InfoObject infoObject;
    private CatalogObject catalog;
    private PdfPage currentPage;
    private PdfContext context;
    private PageCollection sharedObjects;
    private StandardEncryption encryption;
    private SignatureField signature;

    public PdfDocumentWriter(RandomAccessStream stream, PdfSaveOptions2 options) {
        initialize(stream, options, false);
    }

    public final void close() {
        if (closed) {
            return;
        }
        // Shared objects, info and catalog must be written before writeXref, whose returned offset
        // becomes the trailer's startxref value.
        sharedObjects.writeTo(writer);
        infoObject.writeTo(writer);
        catalog.writeTo(writer);
        writeTrailer(writer.writeXref());
        writer.writeLine("%%EOF");
        if (signature != null) {
            // Signing runs only after %%EOF, once the whole file is in the stream, and it uses the
            // contents offset recorded in the signature dictionary.
            PdfSigner.sign(getStream(), signature.getDictionary().getContentsOffset(),
                          context.getSettings().getContext().getStream(), context.getSettings().getContext().getSize());
        }
        if (finalizeOnClose) {
            writer.close();
        }
        closed = true;
    }

    public final void startPage(float width, float height) {
        if (currentPage != null) {
            throw new InvalidOperationException2("Cannot start a new page while another page is not finished.");
        }
        currentPage = new PdfPage(context, width, height);
        // The kid is added before the checks below, so the page count is 1 exactly while the first
        // page starts; encryption and signature are therefore set up only then.
        catalog.getPages().addKid(currentPage.getReference());
        addEncryption();
        addSignature();
    }

    public final void startPage(SizeF size) {
        startPage(size.getWidth(), size.getHeight());
    }

    public final void endPage() {
        if (currentPage == null) {
            throw new InvalidOperationException2("No page to end.");
        }
        // Closes any open text block before the page and its content stream are written and the
        // slot is cleared.
        currentPage.finishPath();
        currentPage.writeTo(writer);
        currentPage = null;
    }

    private void addEncryption() {
        if (!context.getSettings().hasEncryption()) {
            return;
        }
        if (catalog.getPages().getPageCount() != 1) {
            return;
        }
        encryption = new StandardEncryption(context, getDocumentId());
        // Written straight away, so the encryption object comes right after the first page begins.
        encryption.writeTo(writer);
    }

    private void addSignature() {
        SignatureParameters contextParams = context.getSettings().getContext();
        if (contextParams == null || contextParams.getStream() == null) {
            return;
        }
        if (catalog.getPages().getPageCount() != 1) {
            return;
        }
        signature = new SignatureField(getContext(), FloatRectangle.EMPTY.copy(), currentPage);
        currentPage.addSignatureField(signature);
        // 32000 '0' characters reserve a fixed amount of space for the signature contents, and
        // close passes the contents offset to PdfSigner.
        signature.getDictionary().setContentsPlaceholder(StringUtils.repeat('0', 32000));
        signature.getDictionary().setFilter("Adobe.PPKMS");
        signature.getDictionary().setSubFilter("adbe.pkcs7.detached");
        // The byte range starts as a placeholder of four zeros.
        signature.getDictionary().setByteRange("[0 0 0 0]");
        signature.getDictionary().setByteRangeStart(contextParams.getStream().getByteRangePart(0, false));
        signature.getDictionary().setByteRangeLength(contextParams.getStream().getByteRangePart(1, false));
        signature.getDictionary().setLocation(contextParams.getLocation());
        signature.getDictionary().setReason(contextParams.getReason());
        signature.getDictionary().setHashAlgorithm(contextParams.getHashAlgorithm().getName());
        // Registered with the shared objects, which close writes, and with the catalog's AcroForm.
        sharedObjects.addSignatureField(signature);
        getCatalog().addSignatureField(signature);
    }

    private void initialize(RandomAccessStream stream, PdfSaveOptions2 options, boolean disposeStream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        if (options == null) {
            throw new ArgumentNullException2("options");
        }
        // Options are validated before any state is built or any byte is written.
        options.validate();
        finalizeOnClose = disposeStream;
        context = new PdfContext(this, options);
        writer = new PdfWriter(stream);
        sharedObjects = new PageCollection();
        infoObject = new InfoObject(context);
        catalog = new CatalogObject(context);
        if (context.hasCompliance()) {
            // Compliance output is declared as version 1.4 and gets the binary marker line;
            // otherwise the header is version 1.5.
            writer.writeLine("%PDF-1.4");
            // comment line of high bytes that marks the file as binary
            writer.writeByte((byte) 37);
            writer.writeByte((byte) 200);
            writer.writeByte((byte) 201);
            writer.writeByte((byte) 202);
            writer.writeByte((byte) 203);
            writer.writeLine(StringUtils.Empty);
        } else {
            writer.writeLine("%PDF-1.5");
        }
    }

    private void writeTrailer(int startXref) {
        writer.writeLine("trailer");
        writer.beginDictionary();
        // /Size is the writer's entry count at the moment the trailer is written.
        writer.writeIntEntry("/Size", writer.getEntryCount());
        writer.writeEntry("/Info", infoObject.getReference());
        writer.writeEntry("/Root", catalog.getReference());
        if (context.getSettings().hasEncryption()) {
            writer.writeEntry("/Encrypt", encryption.getReference());
        }
        if (context.hasCompliance() || context.getSettings().hasEncryption()) {
            // The ID array holds the same hashed document ID twice as hex strings, and it is
            // written only for compliance or encryption.
            writer.writeEntry("/ID", StringUtils.format("[<{0}><{0}>]", CodecUtils.toHex(getDocumentId())));
        }
        writer.endDictionary();
        writer.writeNewline();
        writer.writeLine("startxref");
        writer.writeLine(FormatHelper.formatInt(startXref));
    }

    /**
     * Joins the eight document fields with "/" separators, with the two dates in ISO form, then
     * hashes the UTF-8 bytes.
     */
    private byte[] getDocumentId() {
        if (documentIdBytes != null) {
            return documentIdBytes;
        }
        String stringId = StringUtils.format(
                "{0}/{1}/{2}/{3}/{4}/{5}/{6}/{7}",
                documentIds.getSubject(),
                documentIds.getCreator(),
                documentIds.getProducer(),
                documentIds.getName(),
                documentIds.getKeywords(),
                documentIds.getAlternateName(),
                FormatHelper.formatIsoDateTime(documentIds.getSecondary().toDateTime()),
                FormatHelper.formatIsoDateTime(documentIds.getTertiary().toDateTime()));
        documentIdBytes = HashFunction.getInstance().computeHash(Encoding.getUTF8().getBytes(stringId));
        return documentIdBytes;
    }

    public final RandomAccessStream getStream() {
        return writer.getStream();
    }

    public final FontInfo getDocumentIds() {
        return documentIds;
    }

    public final StandardEncryption getEncryption() {
        return encryption;
    }

    public final PdfContext getContext() {
        return context;
    }

    /**
     * Returns the catalog's AcroForm, not the catalog object.
     */
    public final AcroForm getCatalog() {
        return catalog.getAcroForm();
    }

    public final PdfPage getCurrentPage() {
        return currentPage;
    }

    public final PageResources getResources() {
        // Resources come from the page tree node, not from the current page.
        return getPageTree().getResources();
    }

    public final PageCollection getSharedObjects() {
        return sharedObjects;
    }

    public final PageTreeNode getPageTree() {
        return catalog.getPages();
    }
}

/*
 * Writes a PDF file in one forward pass to a caller's stream. The constructor writes the version
 * header; each startPage and endPage pair then builds and writes one page, and only one page may
 * be open at a time. The first page also creates the encryption dictionary and a signature field
 * when the options ask for them. endDocument writes the annotations, resources, page tree,
 * destinations, the cross-reference section and trailer, and then applies the signature to the
 * finished stream. The options object owns one xref table, which the stream writer fills with
 * object offsets and which the trailer and xref output read back.
 */
package com.belvovio.signature.internal.pdf;

/**
 * Represents a PDF document writer.
 *
 */
public final class PdfDocumentWriter
{

    /**
     * Represents a file stream.
     */
    private PdfStreamWriter writer;

    /**
     * Represents a document info dictionary.
     */
    private DocumentInfo documentInfo;

    /**
     * Represents an XMP metadatas.
     */
    private XmpMetadata xmpMetadata;

    /**
     * Represent a file id bytes cache.
     */
    private byte[] idBytesCache;

    /**
     * Represents a list of destinations.
     */
    private DestinationList destinations;

    /**
     * Represents an options, which can be applied to writer.
     */
    private WriterOptions options;

    /**
     * Represents a page tree dictionary.
     */
    private PageTree pageTree;

    /**
     * Represents an annotation list.
     */
    private AnnotationList annotations;

    /**
     * Represents resource list.
     */
    private PdfResources resources;

    /**
     * Represents current page.
     */
    private PdfPage currentPage;

    /**
     * Represents a signature field.
     */
    private SignatureField signatureField;

    /**
     * Represents an encryption.
     */
    private PdfEncryption encryption;

    /**
     * The end document method is called.
     */
    private boolean endCalled;

    /**
     * Indicates that writer should close a stream, then ending document.
     */
    private boolean closeWriterOnEnd;

    public PdfDocumentWriter(PageSource stream, BookmarkIndexRefElement optionsIn)
            throws Exception {
        this.documentInfo = new DocumentInfo();
        {
            PageSource source = (PageSource) stream;
            BookmarkIndexRefElement opts = (BookmarkIndexRefElement) optionsIn;
            // Both arguments are checked before any output is written, so a failed call leaves the
            // stream untouched.
            if (source == null) {
                throw new NullPointerException("stream");
            }
            if (opts == null) {
                throw new NullPointerException("options");
            }
            // Options are validated before WriterOptions wraps them, so every helper below is
            // built from checked settings.
            opts.validate();
            this.closeWriterOnEnd = false;
            this.options = new WriterOptions(this, opts);
            this.destinations = new DestinationList(this.options);
            // The stream writer and the trailer share the options' xref table, so each object the
            // writer emits gets an entry that endDocument later lists.
            this.writer = new PdfStreamWriter(source, this.options.getXrefTable());
            this.annotations = new AnnotationList();
            this.resources = new PdfResources(this.options);
            this.pageTree = new PageTree(this.options);
            // The version chosen here also decides the xref format in endDocument: 1.4 gets a
            // plain xref table, any other setting gets a cross-reference stream.
            if (this.options.isPdf14()) {
                this.writer.writeLine("%PDF-1.4");
                // The 1.4 header is followed by a second line of fixed bytes before any object is
                // written.
                this.writer.writeByte((byte) 37);
                this.writer.writeByte((byte) -56);
                this.writer.writeByte((byte) -55);
                this.writer.writeByte((byte) -54);
                this.writer.writeByte((byte) -53);
                this.writer.writeLine("");
            } else {
                this.writer.writeLine("%PDF-1.5");
            }
            // The display-title preference is copied into the page tree's viewer preferences here,
            // so it is written with the page tree in endDocument.
            if (this.options.getPdfOptions().getDisplayDocTitle()) {
                this.pageTree.getViewerPreferences().setDisplayDocTitle(true);
            }

        }
    }

    /**
     * Ends document.
     *
     * @throws Exception
     */
    public final void endDocument()
            throws Exception {
        // A second call returns at once, so the trailer and %%EOF are never written twice;
        // endCalled is only set at the end, so a call that threw midway can be repeated.
        if (this.endCalled)
            return;
        //write missing parts
        if (this.options.hasXmpMetadata()) {
            XmpStreamBuilder builder = new XmpStreamBuilder(options);
            this.pageTree.setMetadata(builder.build(this.xmpMetadata));
        }
        // These objects must be written before the xref section so their offsets are already in
        // the shared xref table.
        this.annotations.writeTo(this.writer);
        this.resources.writeTo(this.writer);
        this.pageTree.writeTo(this.writer);
        this.destinations.writeTo(this.writer);

        //write xref table and trailer dictionary
        {
            PdfResources res = this.resources;
            PageTree tree = this.pageTree;
            // The trailer gets the encryption only when the options say the document is encrypted;
            // otherwise it is passed null.
            PdfEncryption enc = this.options.getPdfOptions().isEncrypted() ? this.encryption : null;
            // Returns the cached id when startPage already built it for encryption, so the trailer
            // id and the encryption key use the same bytes.
            byte[] bs = buildIdBytes();
            PdfTrailer trailer = new PdfTrailer(res, tree, enc, bs, this.options.getXrefTable());
            // The position is taken before the xref section is written, because startxref must
            // point at its first byte.
            int offset = (int) this.writer.getStream().getPosition();
            if (!this.options.isPdf14()) {
                Request request = new XrefStreamWriter(this.options, this.options.getXrefTable(), trailer);
                request.writeTo(this.writer);
                PdfTrailer.writeStartXref(this.writer, offset);
            } else {
                // For used entries the table keeps the byte offset in the objectNumber field, so
                // the loop prints offsets; with 3 entries it writes "0 3", the free entry line,
                // then two offset lines.
                XrefTable xrefTable = this.options.getXrefTable();
                {
                    Output s = (Output) this.writer;
                    s.writeLine("xref");
                    s.writeFormatted("0 {0}", NumberFormatter.formatInt(xrefTable.getEntries().getCount()));
                    s.writeLine("0000000000 65535 f");
                    // Starts at 1 because entry 0 is the free head already written as a fixed line
                    // above.
                    for (int i1 = 1; i1 < xrefTable.getEntries().getCount(); i1++) {
                        XrefEntry entry = (XrefEntry) xrefTable.getEntries().getItem(i1);
                        s.writeFormatted("{0} 00000 n", NumberFormatter.formatOffset(entry.getObjectNumber()));
                    }
                }
                {
                    Output out = (Output) this.writer;
                    out.writeLine("trailer");
                    out.beginDictionary();
                    trailer.writeTrailer(out);
                    out.endDictionary();
                    out.writeNewLine();
                    PdfTrailer.writeStartXref(out, offset);
                }
            }
            this.writer.writeLine("%%EOF");
        }

        //apply signature
        {
            // The signature is applied only after %%EOF, because it works on the complete written
            // stream and finds its dictionary by id.
            if (this.signatureField != null) {
                Adapters.applySignature(this.writer.getStream(), signatureField.getSignatureDictionary().getId(),
                        this.options.getPdfOptions().getSignatureInfo().getKeyStore(),
                        this.options.getPdfOptions().getSignatureInfo().getHashAlgorithm(),
                        this.options.getPdfOptions().getSignatureInfo().getServerOptions());

            }
        }

        //close writer
        if (this.closeWriterOnEnd) {
            this.writer.close();
        }

        endCalled = true;
    }

    /**
     * Starts a new page.
     *
     * @param sizeIn The size of page.
     */
    public final void startPage(long sizeIn) throws Exception {
        {
            // the low 32 bits of the packed size hold the width as float bits
            int id = (int) sizeIn;
            float width = Float.intBitsToFloat(id);
            // The height comes from the same packed long as the width, through PageSizeUtil.
            float height = PageSizeUtil.getPageHeight(sizeIn);
            // Pages cannot nest; endPage must clear currentPage before the next page can start.
            if (this.currentPage != null) {
                throw new IllegalStateException("Cannot start a new page while another page is not finished.");
            } else {
                this.currentPage = new PdfPage(this.options, width, height);
                // The page is registered in the page tree when it starts, so page counts below
                // already include it.
                this.pageTree.getPages().addPage(this.currentPage.getPageRef());
                // The count check makes the encryption dictionary be built and written once, at
                // the first page, before any page object reaches the stream.
                if (this.options.getPdfOptions().isEncrypted()
                        && this.pageTree.getPages().getCount() == 1) {
                    this.encryption = new PdfEncryption(this.options, buildIdBytes());
                    this.encryption.writeTo(this.writer);
                }
                PdfSignatureInfo info;
                // A signature field is set up only on the first page and only when signature info
                // with a key store is given; later pages get none.
                if ((info = this.options.getPdfOptions().getSignatureInfo()) != null
                        && info.getKeyStore() != null
                        && this.pageTree.getPages().getCount() == 1) {
                    this.signatureField = new SignatureField(this.options,
                            RectangleF.EMPTY, this.currentPage.getPageRef());
                    this.currentPage.addSignatureField(this.signatureField);
                    {
                        // 32000 zero characters and a zeroed byte range reserve space in the
                        // written dictionary so the real values can be filled in by applySignature
                        // at the end.
                        this.signatureField.getSignatureDictionary().setContents(
                                StringHelper.repeat('0', 32000));
                        this.signatureField.getSignatureDictionary().setFilter("Adobe.PPKMS");
                        this.signatureField.getSignatureDictionary().setSubFilter("adbe.pkcs7.detached");
                        this.signatureField.getSignatureDictionary().setByteRange("[0 0 0 0]");
                        this.signatureField.getSignatureDictionary().setSignerName(
                                info.getKeyStore().getValue(SignatureKeys.NAME));
                        this.signatureField.getSignatureDictionary().setSignTime(
                                info.getKeyStore().getValue(SignatureKeys.SIGN_TIME));
                        this.signatureField.getSignatureDictionary().setReason(
                                info.getReason());
                        this.signatureField.getSignatureDictionary().setLocation(
                                info.getLocation());
                        this.signatureField.getSignatureDictionary().setDigestType(
                                info.getDigestType());
                    }
                    // The field is both a page annotation and the AcroForm's signature, so it is
                    // written with the annotations and linked from the form.
                    this.annotations.add(this.signatureField);
                    this.pageTree.getAcroForm().setSignature(this.signatureField);
                }
                // The current height is replaced only while it still equals -Float.MAX_VALUE, so
                // the first page that reaches here sets it and later pages leave it.
                if (this.options.getCurrentHeight() == -3.4028235E38F) {
                    this.options.setCurrentHeight(height);
                }
            }

        }
    }

    /**
     * Ends current page.
     *
     * @throws Exception
     */
    public final void endPage()
            throws Exception {
        if (this.currentPage == null) {
            throw new IllegalStateException("No page to end.");
        }
        // The page is finished and then written immediately, so its content is on the stream
        // before the next page starts.
        this.currentPage.endPage();
        this.currentPage.writeTo(this.writer);
        // Clearing the page is what lets startPage run again.
        this.currentPage = null;
    }

    /**
     * Gets file id bytes.
     *
     * @return File id bytes.
     */
    private byte[] buildIdBytes() {
        // After the first call the id is fixed; changes to the document info made later, even
        // through setDocumentInfo, do not alter it.
        if (this.idBytesCache != null) {
            return this.idBytesCache;
        } else {
            final Object[] arg = new Object[]{
                    this.documentInfo.getAuthor(),
                    this.documentInfo.getCreator(),
                    this.documentInfo.getKeywords(),
                    this.documentInfo.getProducer(),
                    this.documentInfo.getSubject(),
                    this.documentInfo.getTitle(),
                    NumberFormatter.formatDate(this.documentInfo.getCreationDate()),
                    NumberFormatter.formatDate(this.documentInfo.getModifiedDate())
            };
            // Joins the six text fields and the two formatted dates with slashes in a fixed order,
            // so equal info always yields the same input string.
            String str = StringHelper.format("{0}/{1}/{2}/{3}/{4}/{5}/{6}/{7}", arg);
            this.idBytesCache = Adapters.encodeIdBytes(8, BookmarkStart.getEncoding().getBytes(str));
            return this.idBytesCache;
        }
    }

    /**
     * Gets document info.
     *
     * @return Document info dictionary.
     */
    public final DocumentInfo getDocumentInfo() {
        return this.documentInfo;
    }

    /**
     * Sets the document info dictionary.
     *
     * @param docInfo Document info to set.
     */
    public final void setDocumentInfo(DocumentInfo docInfo) {
        // The new info is used by a later buildIdBytes only if no id has been built yet.
        this.documentInfo = docInfo;
    }

    /**
     * Gets document encryption.
     *
     * @return Encryption dictionary.
     */
    final PdfEncryption getEncryption() {
        return this.encryption;
    }

    /**
     * Gets writer options.
     *
     * @return Writer options.
     */
    public final WriterOptions getOptions() {
        return this.options;
    }

    /**
     * Gets language of document.
     *
     * @return Language string.
     */
    public final String getLanguage() {
        return this.pageTree.getLanguage();
    }

    /**
     * Sets document language.
     *
     * @param language Language to set.
     */
    public final void setLanguage(String language) {
        this.pageTree.setLanguage(language);
    }

    /**
     * Sets XMP metadata.
     *
     * @param metadata the new XMP metadata.
     */
    public final void setXmpMetadata(XmpMetadata metadata) {
        // Stored only; it is read when endDocument builds the XMP stream, and only if the options
        // report XMP metadata.
        this.xmpMetadata = metadata;
    }

    /**
     * Gets the interactive form of the page tree.
     */
    final AcroForm getAnnotationList() {
        // Returns the page tree's AcroForm, not the annotations field.
        return this.pageTree.getAcroForm();
    }

    /**
     * Gets the current page.
     *
     * @return The page.
     */
    public final PdfPage getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Gets the annotations list.
     *
     * @return Annotation list.
     */
    final AnnotationList getAnnotations() {
        return this.annotations;
    }

    /**
     * Gets list of document resources.
     *
     * @return Resource list.
     */
    final IndexSourceTitleElement getResources() {
        // Returns the page tree's resources, not the resources field that endDocument writes.
        return this.pageTree.getResources();
    }

    /**
     * Gets page collection of document.
     */
    public final PageCollection getPages() {
        return this.pageTree.getPages();
    }

    /**
     * Gets a destination list.
     */
    final DestinationList getDestinations() {
        return this.destinations;
    }
}

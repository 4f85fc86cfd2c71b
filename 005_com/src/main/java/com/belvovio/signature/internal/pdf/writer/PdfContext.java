package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.brush.ContentStreamWriter;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.common.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.pdfcrypto.StandardEncryption;
import com.belvovio.signature.internal.util.TypeHelper;

/**
 * Central shared-state holder for a single PDF document writing operation. Provides access to the
 * document writer, resource tables, object-number counter, PDF save settings, a
 * {@link CompoundArrayValidator}, and the encryption structure.
 * All PDF object subclasses hold a reference to the context they belong to.
 */
public class PdfContext {

    /** The document writer that orchestrates page and resource writing. */
    private final PdfDocumentWriter owner;

    /** The resource manager created for this context. */
    private final ContentStreamWriter resourceManager;

    /** Validator created with this context. */
    private CompoundArrayValidator state;

    /** Counter incremented each time a new PDF object is created. */
    private int counter;

    /** The PDF save options controlling features such as compliance, encryption, and optimisation. */
    private final PdfSaveOptions2 settings;

    /**
     * Constructs a new PDF context for the given document writer and options.
     * Initialises the resource manager and the validator.
     *
     * @param owner the document writer that owns this context.
     * @param settings the save options for the document.
     */
    public PdfContext(PdfDocumentWriter owner, PdfSaveOptions2 settings) {
        this.owner = owner;
        // this is passed to ContentStreamWriter before settings and state are assigned, so that
        // constructor must not read them through this context.
        resourceManager = new ContentStreamWriter(this);
        this.settings = settings;
        state = new CompoundArrayValidator();
    }

    /**
     * Returns the next unique object number and increments the internal counter. Each PDF object
     * constructed with this context claims a number through this method.
     *
     * @return the next available object number.
     */
    public final int nextNumber() {
        // Pre-increment: the first object gets 1 and the second 2, leaving 0 for the free xref
        // entry.
        return ++counter;
    }

    /**
     * Returns the save options associated with this context.
     *
     * @return the {@link PdfSaveOptions2} for the document.
     */
    public final PdfSaveOptions2 getSettings() {
        return settings;
    }

    /**
     * Returns the page resource table from the owning document writer. The resource table holds
     * counts per resource type used for generating resource names.
     *
     * @return the {@link PageResources} for the document.
     */
    public final PageResources getObjectTable() {
        // These accessors read through to the owner on every call, so owner must not be null.
        return owner.getResources();
    }

    /**
     * Returns the page tree node from the owning document writer.
     *
     * @return the {@link PageTreeNode} of the document writer.
     */
    public final PageTreeNode getWriterInfo() {
        return owner.getPageTree();
    }

    /**
     * Returns the shared objects managed by the owning document writer.
     *
     * @return the {@link PageCollection} of the document writer.
     */
    public final PageCollection getTrailer() {
        return owner.getSharedObjects();
    }

    /**
     * Returns the document information held by the owning document writer.
     *
     * @return the {@link FontInfo} for the document.
     */
    public final FontInfo getDocumentInfo() {
        return owner.getDocumentIds();
    }

    /**
     * Returns the encryption structure for the document, used to compute per-object keys.
     *
     * @return the {@link StandardEncryption} for the document.
     */
    public final StandardEncryption getStructure() {
        return owner.getEncryption();
    }

    /**
     * Returns the resource manager created for this context.
     *
     * @return the {@link ContentStreamWriter} for this document.
     */
    public final ContentStreamWriter getFonts() {
        return resourceManager;
    }

    /**
     * Returns the document writer that owns this context.
     *
     * @return the owning {@link PdfDocumentWriter}.
     */
    public final PdfDocumentWriter getOwner() {
        return owner;
    }

    /**
     * Returns the validator created for this context.
     *
     * @return the {@link CompoundArrayValidator} for this context.
     */
    public final CompoundArrayValidator getState() {
        return state;
    }

    /**
     * Returns {@code true} if PDF/A compliance mode is active in the current save options,
     * indicating that compliance-specific constraints must be enforced during writing.
     *
     * @return {@code true} when PDF/A mode is enabled; {@code false} otherwise.
     */
    public final boolean hasCompliance() {
        // Read from the settings on every call, not cached.
        return settings.isPdfACompliant();
    }

    /**
     * Looks up the given key in the save options' attribute map. When an entry is found and it
     * has a stream that is a {@link RasterBitmap}, that bitmap is returned via the {@code out}
     * parameter.
     *
     * @param key the raw key bytes identifying the entry.
     * @param out single-element output array; receives the {@link RasterBitmap} on success.
     * @return {@code true} if a bitmap was found; {@code false} otherwise.
     */
    public final boolean tryDecode(byte[] key, RasterBitmap[] out) {
        // Cleared first so every false return leaves out[0] null; out needs at least one element.
        out[0] = null;

        if (getSettings().getAttributes() == null) {
            return false;
        } else {
            HashKey li = HashKey.fromBytes(key);

            SourceKey[] ktmp = new SourceKey[] { null };
            // kflag is true when the key is absent.
            boolean kflag = !getSettings().getAttributes().tryGet(li, ktmp);

            SourceKey b = ktmp[0];

            if (kflag) {
                return false;
            }

            // An entry without a stream yields false.
            if (!b.hasStream()) {
                return false;
            }

            // If the cast yields null, the check below returns false.
            out[0] = TypeHelper.cast(b.getStream(), RasterBitmap.class);
        }

        if (out[0] == null) {
            return false;
        }

        return true;
    }
}

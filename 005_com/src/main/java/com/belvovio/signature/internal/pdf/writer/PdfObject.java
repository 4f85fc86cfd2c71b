package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.pdfcrypto.PayloadEncryptor;
import com.belvovio.signature.internal.exceptions.InvalidOperationException;

/**
 * Abstract base for every object that participates in the PDF object graph. Instances are tied to a
 * {@link PdfContext} and are assigned a unique object number that is used for cross-reference-table
 * generation and object references in serialized output.
 *
 * <p>Subclasses implement {@link #writeTo(PdfWriter)} to serialise themselves as indirect objects,
 * and may override {@link #getResourceCount()} to declare that they are resources.</p>
 */
public abstract class PdfObject {

    /** Shared document-level state: object-number counter, settings, encryption context, etc. */
    protected PdfContext context;

    /**
     * Claimed once in the constructor and never changed; the xref table and every "N 0 R"
     * reference depend on it staying the same.
     */
    private final int objectNumber;

    /**
     * Cached resource name, computed on first access and then reused.
     */
    private String resourceName;

    /**
     * Constructs a new PDF object registered with the given context. Obtains the next unique
     * object number from the context.
     *
     * @param context the owning document context.
     */
    protected PdfObject(PdfContext context) {
        this.context = context;
        // Numbers are handed out in construction order, so an object that is built but never
        // written still uses up a number. The context must not be null.
        this.objectNumber = context.nextNumber();
    }

    /**
     * Returns the document context to which this object belongs.
     *
     * @return the owning {@link PdfContext}.
     */
    public final PdfContext getContext() {
        return context;
    }

    /**
     * Returns the unique object number assigned to this object by its context.
     *
     * @return a positive integer object number.
     */
    public final int getObjectNumber() {
        return objectNumber;
    }

    /**
     * Returns the indirect-reference string for this object in the form "objectNumber 0 R".
     *
     * @return the reference string, e.g. {@code "12 0 R"}.
     */
    public final String getReference() {
        // The generation is always 0, matching the "N 0 obj" header and the key computed in
        // getParentRef. Object 12 gives "12 0 R".
        return StringUtils.format("{0} 0 R", objectNumber);
    }

    /**
     * Returns {@code true} when this object has a non-zero resource type, indicating it
     * is referenced by a generated resource name.
     *
     * @return {@code true} if this object is a resource; {@code false} otherwise.
     */
    public final boolean isResource() {
        return getResourceCount() != 0;
    }

    /**
     * Returns the resource name that should be used to reference this resource. The name is
     * generated on first call and memoised. Returns {@code null} when this object is not a resource.
     *
     * @return the resource name string, or {@code null}.
     */
    public final String getResourceName() {
        // The name is fixed at the first call, using the resource table's count at that moment, so
        // getResourceCount must return the same value on every call.
        if (resourceName == null && isResource()) {
            resourceName = createResourceName();
        }
        return resourceName;
    }

    /**
     * Returns the resource type of this object. A zero value means this object is not a
     * resource. The default implementation returns {@code 0}.
     *
     * @return the resource type constant, or zero if not a resource.
     */
    public int getResourceCount() {
        return 0;
    }

    /**
     * Serialises this object as a PDF indirect object into the given writer.
     *
     * @param writer the writer to emit the object into.
     */
    public abstract void writeTo(PdfWriter writer);

    /**
     * Generates a new resource name by combining the resource-type abbreviation with the
     * resource table's count for that type plus one.
     *
     * @return the newly generated resource name string.
     * @throws InvalidOperationException when this object is not a resource.
     */
    protected String createResourceName() {
        if (!isResource()) {
            throw new InvalidOperationException("Tried to generate a resource name not being a resource.");
        }

        // The table count is only read here, not incremented. With two resources of this type
        // already counted, the name ends in 3.
        return StringUtils.format(
                "{0}{1}",
                PageResources.getResourceAbbreviation(getResourceCount()),
                context.getObjectTable().getResourceCount(getResourceCount()) + 1);
    }

    /**
     * Returns the encryptor to use for this object's content. Returns a non-null encryptor only
     * when the document uses encryption; otherwise returns {@code null}.
     *
     * @return a {@link PayloadEncryptor} for this object, or {@code null} when encryption is off.
     */
    protected final PayloadEncryptor getParentRef() {
        // Generation 0 is passed to match the references this class writes. The key depends on the
        // object number, so each object needs its own encryptor.
        return context.getSettings().hasEncryption()
                ? context.getStructure().computeObjectKey(getObjectNumber(), 0)
                : null;
    }
}

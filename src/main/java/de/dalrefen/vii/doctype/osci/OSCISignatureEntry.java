package de.dalrefen.vii.doctype.osci;

import de.dalrefen.ci.asn1.DumpWriter;
import de.dalrefen.vii.doctype.VIISignatureEntry;

import java.io.IOException;

/**
 * A Signature Entry for OSCI Content Signing.
 * 
 */
public class OSCISignatureEntry extends VIISignatureEntry
{
    /** the key of this signature's integrity check */
    public final static String INTEGRITY_CHECK = "integrityCheck";

    /** the key registering this signature's inspection extension */
    public final static String INSPECTION = "inspection";

    /**
     * Sets the integrity check information for this signature
     * @param check
     *      the new Integrity check
     */
    public void setIntegrityCheck(SignatureChecks check)
    {
        // Stored in the entry's attribute map under INTEGRITY_CHECK, so getIntegrityCheck reads
        // back exactly this object.
        put(INTEGRITY_CHECK, check);
    }

    /**
     * Obtain the integrity check for this signature.
     * @return the signature check
     */
    private SignatureChecks getIntegrityCheck()
    {
        return (SignatureChecks) get(INTEGRITY_CHECK);
    }

    /**
     * Checks if a digest was not found on a signature check.
     * @return
     *      true if not found
     */
    public boolean isDigestNotFound()
    {
        // With no integrity check recorded, this and the other flag getters report false, meaning
        // "no failure known".
        return getIntegrityCheck() != null ? getIntegrityCheck().digestNotFound : false;
    }

    /**
     * Checks if the content was corrupted on a signature check.
     * @return
     *      true if corrupted
     */
    public boolean isCorruptedContent()
    {
        return getIntegrityCheck() != null ? getIntegrityCheck().corruptedContent : false;
    }

    /**
     * Checks if content not signed by the author was found on a signature check.
     * @return
     *      true if unsigned content was found
     */
    public boolean isCorruptedContentCount()
    {
        return getIntegrityCheck() != null ? getIntegrityCheck().corruptedContentCount : false;
    }

    /**
     * Checks if the signature was corrupted on a signature check.
     * @return
     *      true if corrupted
     */
    public boolean isCorruptedSignature()
    {
        return getIntegrityCheck() != null ? getIntegrityCheck().corruptedSignature : false;
    }

    /**
     * Checks if this signature's author certificate has a key usage inappropriate to sign
     * @return
     *      true if certificate has bad usage
     */
    public boolean isWrongKeyUsage()
    {
        return getIntegrityCheck() != null ? getIntegrityCheck().wrongKeyUsage : false;
    }

    /**
     * Gets the InspectionExtension assigned to this signature
     * @return
     *      this entry's author's inspection extension
     */
    public InspectionExtension getInspection()
    {
        return (InspectionExtension) get(INSPECTION);
    }

    /**
     * Registers the supplied inspection-entry to this signature
     * @param inspection
     *      the InspectionExtension of this signature's author
     */
    public void setInspection(InspectionExtension inspection)
    {
        put(INSPECTION, inspection);
    }

    /**
     * Dump additional attributes to a dump writer.
     * 
     * @param w
     *                the dump writer
     * @throws IOException
     *                 as specified for {@link java.io.Writer}
     */
    @Override
    protected void dumpAttributes(DumpWriter w) throws IOException
    {
        super.dumpAttributes(w);
        // Nothing is written when no integrity check was recorded.
        SignatureChecks signatureChecks = getIntegrityCheck();
        if (signatureChecks != null)
        {
            w.newLine();
            w.write("OSCI signature check {");
            w.indent();
            w.newLine();
            // Only the first matching case is written, so a check with several flags set shows
            // just the one highest in this chain. A failed check with no flag set gives an empty
            // block.
            if (signatureChecks.isResult())
            {
                w.write("all OK");
            }
            else if (signatureChecks.isCorruptedContent())
            {
                w.write("content \"" + signatureChecks.getRefID() + "\" was corrupted");
            }
            else if (signatureChecks.isCorruptedContentCount())
            {
                w.write("content \"" + signatureChecks.getRefID() + "\" is not signed by the author");
            }
            else if (signatureChecks.isCorruptedSignature())
            {
                w.write("content \"" + signatureChecks.getRefID() + "\" was manipulated after application of the signature");
            }
            else if (signatureChecks.isDigestNotFound())
            {
                w.write("no hash value for content \"" + signatureChecks.getRefID() + "\"");
            }
            else if (signatureChecks.isWrongKeyUsage())
            {
                w.write("the key usage of the author certificate is inappropriate to sign (coco \""
                        + signatureChecks.getRefID() + "\")");
            }
            else if (signatureChecks.isNoSuchAlgorithm())
            {
                w.write("the cipher/hash algorithm used for this signature is unknown to the security provider (coco \""
                        + signatureChecks.getRefID() + "\")");
            }
            w.outdent();
            w.newLine();
            w.write('}');
        }
    }
}

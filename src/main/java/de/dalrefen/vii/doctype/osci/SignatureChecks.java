/*
 * Records the outcome of one OSCI signature check: an overall result, six failure flags and the
 * referenced ID. The fields are package-private, so code in this package sets them directly. The
 * defaults describe a passing check with no reference. OSCISignatureEntry reads these flags and
 * dumps a message for the first one set.
 */
package de.dalrefen.vii.doctype.osci;

class SignatureChecks
{

    /**
     * Independent of the flags below: setting a flag does not clear this.
     */
    boolean result = true;

    boolean digestNotFound = false;

    boolean corruptedContent = false;

    boolean corruptedContentCount = false;

    boolean corruptedSignature = false;

    boolean wrongKeyUsage = false;

    boolean noSuchAlgorithm = false;

    /**
     * While null, toString leaves out the id part.
     */
    String refID = null;

    public String getRefID()
    {
        return refID;
    }

    public boolean isResult()
    {
        return result;
    }

    public boolean isCorruptedContent()
    {
        return corruptedContent;
    }

    public boolean isCorruptedContentCount()
    {
        return corruptedContentCount;
    }

    public boolean isCorruptedSignature()
    {
        return corruptedSignature;
    }

    public boolean isDigestNotFound()
    {
        return digestNotFound;
    }

    public boolean isWrongKeyUsage()
    {
        return wrongKeyUsage;
    }

    public boolean isNoSuchAlgorithm()
    {
        return noSuchAlgorithm;
    }

    /**
     * Display the signature checks.
     * 
     * @return {@link String}
     */
    @Override
    public String toString()
    {
        // Example: refID "a", result false, corruptedContent true gives "SignatureChecks[id=a,
        // result=false, content hash corrupted]".
        StringBuffer sb = new StringBuffer("SignatureChecks[");
        if (refID != null)
        {
            sb.append("id=");
            sb.append(refID);
            sb.append(", ");
        }
        sb.append("result=");
        sb.append(result);
        // Each flag is tested separately in a fixed order, so several failures can appear in one
        // string.
        if (digestNotFound)
            sb.append(", digest not found");
        if (corruptedContent)
            sb.append(", content hash corrupted");
        if (corruptedContentCount)
            sb.append(", unsigned content found");
        if (corruptedSignature)
            sb.append(", signature can't be verified");
        if (wrongKeyUsage)
            sb.append(", wrong key usage");
        if (noSuchAlgorithm)
            sb.append(", no such algorithm");
        sb.append(']');
        return sb.toString();
    }
}

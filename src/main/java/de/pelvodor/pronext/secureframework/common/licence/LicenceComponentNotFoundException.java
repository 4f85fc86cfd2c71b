/*
 * Checked exception signalling that a licence has no matching product or component for the
 * requested feature.
 */
package de.pelvodor.pronext.secureframework.common.licence;

public class LicenceComponentNotFoundException extends Exception
{
    private static final long serialVersionUID = -628360692279297248L;

    public LicenceComponentNotFoundException(String message)
    {
        super(message);
    }
}

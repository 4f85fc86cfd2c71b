/*
 * Checked exception signalling that a licence lacks validity data or that today lies outside its
 * validity period.
 */
package de.pelvodor.pronext.secureframework.common.licence;

public class InvalidLicenceException extends Exception
{
    private static final long serialVersionUID = -6736491090344418206L;

    public InvalidLicenceException(String message)
    {
        super(message);
    }
}

package de.drariren.bea.beaToolkit.oidc.model;

import java.security.cert.X509Certificate;

/**
 * A session the server authenticated: its id and the certificate the user signed with.
 */
public record CramSessionData(String id, X509Certificate certificate)
{
}

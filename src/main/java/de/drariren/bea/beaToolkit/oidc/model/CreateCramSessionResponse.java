package de.drariren.bea.beaToolkit.oidc.model;

/**
 * A challenge-response session the server opened: its id and the challenge to sign.
 */
public record CreateCramSessionResponse(String id, byte[] challenge)
{
}

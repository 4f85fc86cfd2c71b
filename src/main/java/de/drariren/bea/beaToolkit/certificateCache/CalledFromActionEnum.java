package de.drariren.bea.beaToolkit.certificateCache;

/**
 * The action that asks for a key.
 */
public enum CalledFromActionEnum
{
  LOGIN_USER, SIGN_MESSAGE
}

package de.drariren.bea.beaToolkit.crypto.worker;

/**
 * The worker of a software token, a PKCS#12 key store opened with its password.
 */
public class SoftTokenWorker extends CipherWorker
{
}

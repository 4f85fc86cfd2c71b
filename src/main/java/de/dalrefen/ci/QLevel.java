package de.dalrefen.ci;

/**
 * Quality of a certificate: none known, not recognised, advanced (NCP), seal, qualified (German
 * law, also for seals) and qualified from an accredited provider.
 */
public enum QLevel {
    NONE, UNKNOWN, NCP, SEAL, QCPPLUS_DE, QCPPLUSSEAL_DE, QCPPLUS_DE_ACCREDITED
}

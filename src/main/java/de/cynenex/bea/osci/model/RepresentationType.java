package de.cynenex.bea.osci.model;

/**
 * How a representative sends for a postbox owner.
 */
public enum RepresentationType {
    /** a person entitled to the VHN of the owner */
    VHN_BERECHTIGTER,
    /** a deputy */
    VERTRETER_SB,
    /** a person authorised to receive deliveries */
    ZUSTELLUNGSBEVOLLMAECHTIGTER_SB
}

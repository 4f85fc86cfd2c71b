package de.dalrefen.vii.util.ades;

/**
 * The baseline level an AdES signature meets (ETSI): none, B (basic), T (with time-stamp), LT (with
 * validation data) or LTV (long-term).
 */
public enum AdESComplianceLevel {
    NONE, B, T, LT, LTV
}

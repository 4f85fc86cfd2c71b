package com.belvovio.signature.internal.cad;

/**
 * Enum for types of license.
 */
enum LicenseType {
    Professional, Enterprise;

    /**
     * Returns an array the caller may modify without affecting anyone else.
     */
    public static LicenseType[] copyValues() {
        return (LicenseType[]) LicenseType.values().clone();
    }
}

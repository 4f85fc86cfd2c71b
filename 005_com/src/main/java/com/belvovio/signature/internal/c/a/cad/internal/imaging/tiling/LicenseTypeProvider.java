package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

class LicenseTypeProvider extends LicenseTypeProviderBase {
    /**
     * Always reports Licensed, whatever the input or state.
     */
    @Override
    public LicenseType getLicenseType() {
        return LicenseType.Licensed;
    }
}

/*
 * Public entry point for loading a license from a file path or a stream and for checking validity;
 * every method forwards to static LicenseManager, so the state is process-wide rather than per
 * instance.
 */
package com.belvovio.signature.licensing;

import com.belvovio.signature.internal.core.platform.ms.system.io.DataStream;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

public class License {
    @Public
    public License() {
    }

    @Public
    public void setLicense(final String licensePath) {
        LicenseManager.setLicense(licensePath);
    }

    @Public
    public void setLicense(final InputStream licenseStream) {
        this.loadLicense(DataStream.fromJava(licenseStream));
    }

    void loadLicense(final DataStream licenseStream) {
        LicenseManager.loadLicenseStream(licenseStream);
    }

    @Public
    public boolean getValid() {
        return LicenseManager.isLicensed();
    }
}

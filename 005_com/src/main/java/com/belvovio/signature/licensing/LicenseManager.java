/*
 * Keeps process-wide license state in one static FoundationHandler and decides whether trial
 * limits apply. A license comes from a file path or a stream. Trial status combines the handler's
 * licensed flag with the state number from MeteredConfig.verifyBlockSize. enforceTrialLimits goes
 * through isTrialMode, which may apply the product license as a side effect.
 */
package com.belvovio.signature.licensing;

import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.handler.FoundationHandler;
import com.belvovio.signature.internal.core.modules.security.license.aspose.metered.MeteredConfig;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.core.platform.ms.system.io.Assignment;
import com.belvovio.signature.internal.core.platform.ms.system.io.DataStream;
import com.belvovio.signature.utils.stream.license.LicenseStream;

public class LicenseManager {

    static final Color2 sharedSettings = Color2.getKnownColor141();

    private static final FoundationHandler licenseStore = new FoundationHandler();

    /**
     * Returns whether trial restrictions apply; applies the product license
     * when the metered state is 1 and no license is set yet.
     */
    public static boolean isTrialMode() throws Exception {
        int state = MeteredConfig.verifyBlockSize();

        // Trial applies only when nothing is licensed and the state is 0; with state 1 and no
        // license, the product license is applied below and false is returned.
        boolean uncounted = !licenseStore.getLicensed() && state == 0;

        if (!uncounted) {
            if (state == 1) {
                if (!licenseStore.getLicensed()) {
                    licenseStore.setLicense(ProductInfo.getInstance());
                }
            }
        }

        return uncounted;

    }

    static boolean isLicensed() {
        // Unlike isTrialMode, this only reads state and never applies a license.
        boolean state = licenseStore.getLicensed() || MeteredConfig.verifyBlockSize() != 0;
        return state;
    }

    public static void setLicense(final String fileName) {
        // A missing file raises the LICENSENOTFOUND error by its resource key instead of
        // attempting a load.
        if (Assignment.exists(fileName)) {
            licenseStore.loadLicense(fileName, ProductInfo.getInstance());
        } else {
            ErrorRaiser.raise("BELVOVIO.SIGNATURE.COMMON.LICENSENOTFOUND");
        }
    }

    public static void loadLicenseStream(final DataStream stream) {
        if (stream == null){
            throw new ArgumentNullException2("licenseStream");
        }
        // The wrapper is disposed in the finally block whether applying the license succeeds or
        // throws.
        LicenseStream lStream = new LicenseStream(stream);
        try {
            licenseStore.applyLicense(lStream, ProductInfo.getInstance());
        } finally {
            if (lStream != null)
                lStream.dispose();
        }
    }

    static void throwLicenseError(final String resourceString) {
        ErrorRaiser.raise(resourceString);
    }

    public static void enforceTrialLimits(final int pages, final Integer pageNumber) throws Exception {
        if (isTrialMode()){
            // Example in trial mode: 3 pages raise MAXPAGESCOUNT and a page number of 3 raises
            // MAXPAGENUMBER, while 2 pages and a null page number pass.
            if (pages > 2){
                throwLicenseError("BELVOVIO.SIGNATURE.TRIALRULE.MAXPAGESCOUNT");
            }
            if (pageNumber != null && pageNumber.intValue() > 2){
                throwLicenseError("BELVOVIO.SIGNATURE.TRIALRULE.MAXPAGENUMBER");
            }
        }
    }
}

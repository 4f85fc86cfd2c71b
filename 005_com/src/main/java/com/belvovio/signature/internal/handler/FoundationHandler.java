/*
 * Tracks whether a license was accepted for this handler. loadLicense wraps license text in a
 * stream under a lock shared by all instances and passes it to applyLicense, which validates it
 * through ProductLicense and stores the outcome. setLicense applies the given License2 without
 * validation and marks the handler licensed once that returns.
 */
package com.belvovio.signature.internal.handler;

import com.belvovio.signature.internal.core.common.foundation.license.License2;
import com.belvovio.signature.internal.core.common.foundation.license.ProductLicense;
import com.belvovio.signature.internal.core.vendor.ms.system.io.StringStream;
import com.belvovio.signature.utils.Logger2;
import com.belvovio.signature.utils.io.streams.LicenseStream;

import java.util.logging.Logger;

public class FoundationHandler {
	
	/**
	 * Static, so loadLicense calls on every instance are serialized; applyLicense and setLicense
	 * do not take it.
	 */
	private static final Object lock = new Object();
	
	private boolean licensed;
	public boolean getLicensed() {
		return licensed;
	}
	private void setLicensed(boolean value) {
		licensed = value;
	}
	
	public void loadLicense(String text, License2 license) {
		synchronized (lock) {
			StringStream l = new StringStream(text, 3);
			try {
				applyLicense(new LicenseStream(l.toInputStream()), license);
			} finally {
				if (l != null) {
					l.dispose();
				}
			}
		}
	}
	
	public void applyLicense(LicenseStream licenseStream, License2 license) {
		ProductLicense productLicense = new ProductLicense();
	    try
        {
	    	// Turns on debug and verbose logging defaults for the process before validating.
	    	Logger2.setDebugDefault(true);
	    	Logger2.setVerboseDefault(true);
		    setLicensed(productLicense.validateLicense(licenseStream, license));
        }
        catch(RuntimeException e)
        {
            System.out.println(e.getMessage());
        	Logger2.getLogger(FoundationHandler.class).debug("FoundationHandler#setLicense", e);
			Logger.getAnonymousLogger().warning(e.getMessage());
			setLicensed(false);
        }
	}
	
 	public void setLicense(License2 license) throws Exception {
		ProductLicense productLicense = new ProductLicense();
	    productLicense.setLicense(license);
	    setLicensed(true);
	}

}

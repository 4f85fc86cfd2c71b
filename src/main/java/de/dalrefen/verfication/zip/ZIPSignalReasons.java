/*
 * Declares the ZIP plug-in's signal reasons, each tied to the ZIP message bundle through
 * newSignalReason.
 */
package de.dalrefen.verfication.zip;

import de.dalrefen.vii.common.Signal;
import de.dalrefen.vii.common.SignalReason;

public class ZIPSignalReasons {

	
		
		/**
		 * Signal NONE with order value 100 and the content-missing message key.
		 */
		public static final SignalReason CMS_ZIPENTRY_WITHOUT_CONTENT = newSignalReason(
				Signal.NONE,
				100,
				ZIPConstants.ZIPENTRY_WITHOUTCONTENT); 
		
 
	

		private static SignalReason newSignalReason(Signal sg, int ord,
				String key) {
			return SignalReason.newInstance(sg, ord, key,
					ZIPConstants.RESOURCE_BUNDLE_BASENAME);
		}
	
}

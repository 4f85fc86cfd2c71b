/*
 * Loads localized strings from the given resource base path through ResourceStringsBase.
 */
package com.belvovio.signature.localization;

class SignatureResources extends com.belvovio.signature.internal.lib.common.text.localization.ResourceStringsBase {
	SignatureResources() {
		super("com/belvovio/signature/localization/resources", com.belvovio.signature.internal.reflection2.MsAssembly.getInstance());
	}
}

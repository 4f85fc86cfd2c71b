/*
 * Groups a path, MIME type and encoding, each null until set, with a raw property map.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.HashMap;

class ResourceInfo {
	String path = null;
	String mimeType = null;
	String encoding = null;
	HashMap properties = new HashMap(29);
}

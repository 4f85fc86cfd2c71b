/*
 * Holds a string-to-string KeyValueMap together with a private lock object.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.KeyValueMap;

public class ThreadSafeMap {
	private final KeyValueMap<String, String> entries = new KeyValueMap<String, String>();
	private final Object lock = new Object();
}

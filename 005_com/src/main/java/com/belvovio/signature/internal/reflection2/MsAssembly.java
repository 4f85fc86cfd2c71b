/*
 * Single shared assembly object that reads classpath resources through the current thread's
 * context class loader and reports a fixed name and no custom attributes.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.common.base.ms.core.diagnostics.DebugLog;
import com.belvovio.signature.internal.common.base.ms.interop.TypeConverter;
import com.belvovio.signature.internal.common.base.ms.convert.io.DataStream;
import com.belvovio.signature.internal.common.base.ms.convert.io.DisposableStream;

import java.io.IOException;

public class MsAssembly implements ICustomAttributeProvider {
	private static MsAssembly instance = new MsAssembly();

	private MsAssembly() {
	}

	public static MsAssembly getInstance() {
		return instance;
	}

	/**
	 * An IOException while wrapping the stream is logged at debug level and turned into a null
	 * result.
	 */
	public DataStream getResource(String resourceName) {
		try {
			return DisposableStream.fromInputStream(Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceName));
		} catch (IOException exception) {
			DebugLog.debug(exception.toString());
			return null;
		}
	}

	public String getFullName() {
		return "MS";
	}

	/**
	 * Always empty, since AttributeHelper.getAssemblyAttributes ignores its arguments.
	 */
	@Override
	public Object[] getCustomAttributes(boolean banInheritedAttrs) {
		return AttributeHelper.getAssemblyAttributes(this, TypeConverter.typeOf(Object.class));
	}
}

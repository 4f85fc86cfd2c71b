package com.aspose.note;

import com.aspose.note.internal.ContextFactory;
import com.aspose.note.internal.ExportSettings;

/**
 Represents factory to create serializer context for sultable settings.
 */
class SerializerContextFactory implements ContextFactory {
	/**
	 Creates new context of serializer for export settings.
	 @param value
	 @return
	 */
	public SerializerContext createContext(ExportSettings value) {
		// The export writer factory is returned typed as a SerializerContext.
		return new ExportWriterFactory(value);
	}

	/**
	 Create instance with default implementation of serialization.
	 @return
	 */
	public SerializerContext createDefaultContext() {
		return new SerializerContext();
	}

	@Override
	public Object createDefault() {
		// Untyped entry point that delegates to createDefaultContext.
		return createDefaultContext();
	}

	@Override
	public Object create(ExportSettings value) {
		// Untyped entry point that delegates to createContext.
		return createContext(value);
	}
}

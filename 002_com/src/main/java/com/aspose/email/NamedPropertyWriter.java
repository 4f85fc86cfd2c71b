/*
 * Builds one object property for objectId from an attachment's entries, sets it on the container,
 * and records its document name as a string property. Each entry goes to the writer found for its
 * name unless tryHandle already handled it. A renderer from MessageClassRegistry, when one exists,
 * then supplies the object data, format and document name.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.ObjectConverter;

class NamedPropertyWriter extends AttachmentHandlerMatcher {
	private final long objectId;

	public NamedPropertyWriter(long objectId) {
		this.objectId = objectId;
	}

	@Override
	protected void handle(MapiPropertyContainer container, AttachmentEntry entry, AttachmentList data, PropertyStorage storage) {
		// Null or empty data returns early, so the container gets no object property at all.
		if (data == null || data.size() <= 0) {
			return;
		}

		MapiObjectProperty namedProperty = new MapiObjectProperty(objectId);
		for (AttachmentEntry item : data) {
			MapiPropertyWriter propertyWriter = namedProperty.lookupNamedProperty(item.getName());
			if (!this.tryHandle(propertyWriter, namedProperty.getPropertyContainer(), item, storage)) {
				// A mapping writer writes straight onto the container when that container is an
				// attachment; every other writer fills the named property's own container.
				if (ObjectConverter
						.isInstance(propertyWriter, MappingWriter.class)
						&& ObjectConverter.isInstance(container, MapiAttachment.class)) {
					propertyWriter.writeProperties(container, item, storage);
				} else {
					propertyWriter.writeProperties(namedProperty.getPropertyContainer(), item, storage);
				}
			}
		}
		
		MapiPropertyReader renderer = MessageClassRegistry.getInstance().createRenderer(container, entry, data, storage);
		if (renderer != null) {
			OleMessageWriter oleRenderer = (OleMessageWriter) ((renderer instanceof OleMessageWriter) ? renderer : null);
			if (oleRenderer != null) {
				oleRenderer.setOptions(options);
			}
			
			namedProperty.setObjectData(renderer.readProperties(entry, data, storage));
			namedProperty.setOleDocumentFormat(renderer.getFormat());
			namedProperty.setDocumentName(renderer.getName());
		}
		
		container.setProperty(namedProperty);
		// The name goes to the 001F-typed tag in Unicode when the container accepts Unicode,
		// otherwise to the 001E-typed tag in the container's string encoding.
		if (!StringHelper.isNullOrEmpty(namedProperty.getDocumentName())) {
			if (container.isStoreUnicodeOk()) {
				container.setPropertyString(0x3707001FL, TextEncoding.getUnicode().encode(namedProperty.getDocumentName()));
			} else {
				container.setPropertyString(0x3707001EL, container.getStringEncoding().encode(namedProperty.getDocumentName()));
			}
		}
	}

	@Override
	public long getObjectId() {
		return this.objectId;
	}
}

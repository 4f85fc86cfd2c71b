/*
 * Converts attachments to and from JSON-style property bags, in both directions. Going out, a
 * MapiAttachment or an Attachment/LinkedResource becomes a PropertyBag with its content encoded by
 * BinaryEncoder, and the string overloads just call toString on that bag. Coming in, each bag in a
 * PropertyList becomes a MapiAttachment or an AttachmentBase. Each one gets an ItemIdentifier
 * built from the parent item's id and the caller's change key. For AttachmentBase, the
 * ContentLoader callback fetches the bytes when the bag has a certain key; otherwise a
 * PlaceholderStream stands in for the content.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.json.PropertyList;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;

class AttachmentConverter2 {

	static String toPropertyString(MapiAttachment mapiAttachment) {
		return toPropertyBag(mapiAttachment).toString();
	}

	static PropertyBag toPropertyBag(MapiAttachment mapiAttachment) {

		PropertyBag bag = new PropertyBag();

		// The first entry is a fixed constant and is not read from the attachment.
		bag.put(zbnx.a(new byte[]{}), (Object) zbnx.a(new byte[]{}));

		bag.put(zbnx.a(new byte[]{}), (Object) mapiAttachment.getDisplayName());

		// Add the binary attachment data to the property bag
		byte[] binData = null;

		// If the data property is missing or converts to null, an empty array is used, so
		// BinaryEncoder.encode always receives a non-null array.
		MapiProperty binaryProp = mapiAttachment.getProperty(KnownPropertyList.ATTACH_DATA_BINARY);

		if (binaryProp != null)
			binData = ObjectConverter.convert(binaryProp.getValue(), byte[].class);

		if (binData == null)
			binData = new byte[0];

		bag.put(zbnx.a(new byte[]{}), (Object) BinaryEncoder.encode(binData));

		MapiProperty propDN = mapiAttachment.getProperty(KnownPropertyList.DISPLAY_NAME);
		MapiProperty propFN = mapiAttachment.getProperty(KnownPropertyList.ATTACH_FILENAME);

		// The display name wins over the file name. If neither exists, fixed fallback text is
		// written. The value is cast to String, so a non-string property value throws
		// ClassCastException.
		MapiProperty prop = propDN != null ? propDN : propFN;

		bag.put(zbnx.a(new byte[]{}), ((prop != null) ? (Object) ((String) prop.getValue()) : "Attachment name hasn't been defined"));

		// Add the MIME tag if present
		prop = mapiAttachment.getProperty(KnownPropertyList.ATTACH_MIME_TAG);
		// This entry is written only when the MIME tag property exists; otherwise the bag has no
		// such key at all.
		if (prop != null)
			bag.put(zbnx.a(new byte[]{}), (Object) ((String) prop.getValue()));

		return bag;
	}

	static String toPropertyString(AttachmentBase attachment) {
		return toPropertyBag(attachment).toString();
	}

	static PropertyBag toPropertyBag(AttachmentBase attachment) {
		PropertyBag bag = new PropertyBag();

		String name = "";
		boolean isInline = false;

		// An Attachment uses its own name. A LinkedResource uses its disposition file name, or the
		// content type's name when that file name is null or empty. Any other subclass throws
		// InvalidOperationException naming its runtime class.
		if (attachment instanceof Attachment) {
			Attachment att = ((Attachment) attachment);
			name = att.getName();
		} else if (attachment instanceof LinkedResource) {
			LinkedResource lr = (LinkedResource) attachment;
			name = !StringHelper.isNullOrEmpty(((LinkedResource) lr).getContentDisposition().getFileName()) ? ((LinkedResource) lr).getContentDisposition().getFileName() : null;
			if (StringHelper.isNullOrEmpty(name) && (((LinkedResource) lr).getContentType() != null)) {
				name = ((LinkedResource) lr).getContentType().getName();
			}

			isInline = true;
		} else {
			throw new InvalidOperationException(
					StringHelper.format(zbnx.a(new byte[]{}), new Object[] { attachment.getClass().getName() }));
		}

		bag.put(zbnx.a(new byte[]{}), (Object) zbnx.a(new byte[]{}));
		bag.put(zbnx.a(new byte[]{}), (Object) name);
		bag.putBoolean(zbnx.a(new byte[]{}), isInline);

		// Add the attachment content to the property bag
		MemoryStream stream = (MemoryStream) attachment.getStream();
		// The stream must be a MemoryStream or the cast above throws ClassCastException; toArray
		// encodes its whole contents.
		bag.put(zbnx.a(new byte[]{}), (Object) BinaryEncoder.encode(stream.toArray()));

		bag.put(zbnx.a(new byte[]{}), (Object) attachment.getContentId());

		// The media type is written only when both the content type and its media type are
		// non-null.
		if (attachment.getContentType() != null) {
			if (attachment.getContentType().getMediaType() != null) {
				bag.put(zbnx.a(new byte[]{}), (Object) attachment.getContentType().getMediaType());
			}
		}

		return bag;
	}

	/**
	 * Bags are converted in list order. The raw cast means any element that is not a PropertyBag
	 * fails with ClassCastException during iteration.
	 */
	static MapiAttachmentCollection toMapiAttachmentCollection(PropertyList attachmentDate, ItemIdentifier id,
			String changeKey) {

		MapiAttachmentCollection attachments = new MapiAttachmentCollection();

		for (PropertyBag o : (Iterable<PropertyBag>) (Iterable) attachmentDate) {
			PropertyBag pb = o;
			attachments.addMapiAttachment(toMapiAttachment(pb, id, changeKey));
		}
		return attachments;
	}

	static MapiAttachment toMapiAttachment(PropertyBag bag, ItemIdentifier id, String changeKey) {
		MapiAttachment attachment = fromPropertyBag(bag);

		// The attachment id reuses the parent id's type, index and suffix but carries the given
		// change key.
		ItemIdentifier attachmentId = new ItemIdentifier(id.getType(), bag.getString(""), null, changeKey, id.getIndex(),
				id.getSuffix());

		// The same encoded id is stored as the item id and as OBJECT_URI, so the two always match.
		attachment.setItemId(attachmentId.toEncodedString());
		attachment.setProperty(KnownPropertyList.OBJECT_URI, attachment.getItemId());

		return attachment;
	}

	/**
	 * Builds a bare MapiAttachment from a bag. Each optional property is set only when its key is
	 * present, and string values are set only when they are non-blank after trimming.
	 */
	private static MapiAttachment fromPropertyBag(PropertyBag pb) {

		MapiAttachment att = new MapiAttachment();
		String value = "";

		if (pb.containsKey(zbnx.a(new byte[]{})))
			value = pb.getString(zbnx.a(new byte[]{}));

		if (StringHelper.trim(value).length() != 0) {
			// The display name and the file name are both filled from the same bag value.
			att.setProperty(KnownPropertyList.DISPLAY_NAME, pb.getString(zbnx.a(new byte[]{})));
			att.setProperty(KnownPropertyList.ATTACH_FILENAME, pb.getString(zbnx.a(new byte[]{})));
		}

		value = "";

		if (pb.containsKey(zbnx.a(new byte[]{})))
			value = pb.getString(zbnx.a(new byte[]{}));

		if ((StringHelper.trim(value).length() != 0)) {
			att.setProperty(KnownPropertyList.ATTACH_MIME_TAG, pb.getString(zbnx.a(new byte[]{})));
		}

		// The stored integer is cast to int before it is set as the size.
		if (pb.containsKey(zbnx.a(new byte[]{})))
			att.setProperty(KnownPropertyList.ATTACH_SIZE, (int) pb.getInt(zbnx.a(new byte[]{})));

		if (pb.containsKey(zbnx.a(new byte[]{}))) {
			// DateTime.parse throws on an unparsable string, which aborts the whole conversion.
			DateTime d = DateTime.parse(pb.getString(zbnx.a(new byte[]{})));
			att.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, d.Clone());
		}

		if (pb.containsKey(zbnx.a(new byte[]{}))) {
			byte[] array = BinaryEncoder.decode(pb.getString(zbnx.a(new byte[]{})));
			att.setProperty(KnownPropertyList.ATTACH_DATA_BINARY, array);
		}

		// Set Default properties
		att.setProperty(KnownPropertyList.RENDERING_POSITION, -1);
		att.setProperty(KnownPropertyList.ACCESS, 3);
		att.setProperty(KnownPropertyList.ACCESS_LEVEL, 1);
		boolean isInline = false;
		if (pb.containsKey(zbnx.a(new byte[]{}))) {
			isInline = pb.getBoolean(zbnx.a(new byte[]{}));
		}
		// The flags are 4 when the bag marks the attachment inline and 0 otherwise, including when
		// the key is absent; for example, an inline true entry gives ATTACH_FLAGS 4.
		long flags = isInline ? (long) 4 : (long) 0;
		att.setProperty(KnownPropertyList.ATTACH_FLAGS, flags);
		att.setProperty(KnownPropertyList.OBJECT_TYPE, (long) 7);
		return att;
	}

	static List<AttachmentBase> toAttachmentList(PropertyList properties, ItemIdentifier id, String changeKey,
			ContentLoader cl) {

		List<AttachmentBase> list = new List<AttachmentBase>();

		for (PropertyBag pb : (Iterable<PropertyBag>) (Iterable) properties)

			list.add(toAttachment(pb, id, changeKey, cl));

		return list;
	}

	/**
	 * When the checked key is present, the content is loaded eagerly through the ContentLoader
	 * using the encoded attachment id. Otherwise createAttachment returns a placeholder. Either
	 * way the content location is that encoded id.
	 */
	static AttachmentBase toAttachment(PropertyBag bag, ItemIdentifier id, String changeKey, ContentLoader cl) {

		ItemIdentifier attachmentId = new ItemIdentifier(id.getType(), bag.getString(""), null, changeKey, id.getIndex(),
				id.getSuffix());

		if (bag.containsKey(zbnx.a(new byte[]{}))) {

			byte[] array = cl.load(attachmentId.toEncodedString());
			ContentType ct = readContentType(bag);
			Attachment temp = new Attachment(new MemoryStream(array), ct);
			temp.setContentLocation(attachmentId.toEncodedString());
			return temp;
		}

		AttachmentBase attachment = createAttachment(bag);
		attachment.setContentLocation(attachmentId.toEncodedString());

		return attachment;
	}

	/**
	 * A blank or missing content-type string yields a default ContentType. The name is applied
	 * only when it is non-blank after trimming.
	 */
	private static ContentType readContentType(PropertyBag bag) {

		ContentType ct = null;
		String ctString = "";

		if (bag.containsKey(zbnx.a(new byte[]{}))) {
			ctString = bag.getString(zbnx.a(new byte[]{}));
		}

		if (!ctString.trim().isEmpty())
			ct = new ContentType(ctString);
		else
			ct = new ContentType();

		String name = "";

		if (bag.containsKey(zbnx.a(new byte[]{}))) {

			name = bag.getString(zbnx.a(new byte[]{}));
		}

		if (!name.trim().isEmpty())
			ct.setName(name);

		return ct;
	}

	private static AttachmentBase createAttachment(PropertyBag bag) {

		AttachmentBase attachment = null;

		// A LinkedResource is created only when the key exists and its boolean is true; every
		// other case gives a plain Attachment.
		if (bag.containsKey(zbnx.a(new byte[]{})) && bag.getBoolean(zbnx.a(new byte[]{})))
			attachment = new LinkedResource(new PlaceholderStream());
		else
			attachment = new Attachment(new PlaceholderStream());

		attachment.setContentType(readContentType(bag));

		return attachment;
	}

	/**
	 * Callback that turns an encoded attachment item id into the attachment's raw bytes.
	 */
	interface ContentLoader {
		byte[] load(String itemId);
	}
}

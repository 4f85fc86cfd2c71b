/*
 * Resolves a file id to its bytes and extension through two maps. File data references, keyed by
 * file id, point by data id at stored data blocks. DocumentBuilder fills both maps, and check
 * reads them later, decrypting the block when the reference is the encrypted kind.
 */
package com.aspose.note.internal.builder;

import com.aspose.note.internal.CryptoUtils;
import com.aspose.note.internal.ExceptionFactory;
import com.aspose.note.internal.FileData;
import com.aspose.note.internal.filedata.EncryptedFileDataReference;
import com.aspose.note.internal.filedata.FileDataBlock;
import com.aspose.note.internal.filedata.FileDataReference;
import com.aspose.note.internal.revisions.NodeChecker;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.io.DataStream;
import com.aspose.note.internal.runtime.TypeHelper;
import com.aspose.note.system.collections.Generic.Dictionary;

public class FileDataStore implements NodeChecker {
	private final Dictionary<NodeId, FileDataReference> fileDataObjects = new Dictionary<NodeId, FileDataReference>();
	private final Dictionary<NodeId, FileDataBlock> objectSpaces = new Dictionary<NodeId, FileDataBlock>();

	@Override
	public final boolean check(NodeId file, FileData[] file_data) {
		// Cleared first, so a false result always leaves the slot null.
		file_data[0] = null;
		FileDataReference[] fileDataObjectRef = { null };
		boolean fileDataObjectMissing = !fileDataObjects.tryGetValue(file, fileDataObjectRef);
		FileDataReference fileDataObject = fileDataObjectRef[0];
		if (fileDataObjectMissing) {
			return false;
		}
		FileDataBlock[] objectSpaceRef = { null };
		boolean objectSpaceMissing = !objectSpaces.tryGetValue(fileDataObject.getDataId(), objectSpaceRef);
		FileDataBlock objectSpace = objectSpaceRef[0];
		if (objectSpaceMissing) {
			return false;
		}
		byte[] payload;
		EncryptedFileDataReference fileDataObjectCipher = TypeHelper.as(fileDataObject,
				EncryptedFileDataReference.class);
		if (fileDataObjectCipher != null) {
			// encrypted payloads start with their decrypted length
			DataStream dataStream = fileDataObjectCipher.getEncryption().decrypt(objectSpace.getData(),
					objectSpace.getData().length);
			try {
				long size = CryptoUtils.readLong(dataStream);
				// The length must fit in the block: for a 100-byte block a stored 120 throws, and
				// this bound also keeps the int casts below from overflowing.
				if (size < 0 || size > objectSpace.getData().length) {
					throw ExceptionFactory.create("Invalid length of File Data Object");
				}
				payload = new byte[(int) size];
				dataStream.read(payload, 0, (int) size);
			} finally {
				if (dataStream != null) {
					dataStream.dispose();
				}
			}
		} else {
			payload = objectSpace.getData();
		}
		file_data[0] = new FileData();
		file_data[0].setId(file);
		file_data[0].setExtension(fileDataObject.getExtension());
		file_data[0].setData(payload);

		return true;
	}

	public final void addObjectSpace(FileDataBlock space) {
		objectSpaces.addItem(space.getId(), space);
	}

	/**
	 * The first reference for an id is kept; a repeat pointing at the same data id is ignored, and
	 * one pointing at another data id throws.
	 */
	public final void addFileDataObject(FileDataReference obj) {
		FileDataReference[] existingRef = { null };
		boolean found = fileDataObjects.tryGetValue(obj.getId(), existingRef);
		FileDataReference existing = existingRef[0];
		if (found) {
			if (!obj.getDataId().isEqual(existing.getDataId())) {
				throw ExceptionFactory.create("Inconsistent reference to File Data Object");
			}
		} else {
			fileDataObjects.addItem(obj.getId(), obj);
		}
	}
}

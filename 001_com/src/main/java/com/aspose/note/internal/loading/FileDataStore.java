/*
 * Keeps file data objects by node id and data blocks by guid key, and resolves a node to its bytes
 * on request. check looks up the object for the node, then the block named by that object's block
 * key; if either is missing it returns false with a null result. For an external object, the bytes
 * are read through the object's source from a stream over the block that starts with a length.
 * Otherwise the whole block array is returned.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.CryptoUtils;
import com.aspose.note.internal.ExceptionFactory;
import com.aspose.note.internal.FileData;
import com.aspose.note.internal.common.GuidValue;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.ExternalFileDataObject;
import com.aspose.note.internal.records.FileDataBlock;
import com.aspose.note.internal.records.FileDataObject;
import com.aspose.note.internal.revisions.NodeChecker;
import com.aspose.note.internal.streams.DataStream;
import com.aspose.note.internal.util.TypeHelper;
import com.aspose.note.system.collections.Generic.Dictionary;

class FileDataStore implements NodeChecker {
	private final Dictionary<NodeId, FileDataObject> fileObjects = new Dictionary<NodeId, FileDataObject>();
	private final Dictionary<GuidValue, FileDataBlock> fileBlocks = new Dictionary<GuidValue, FileDataBlock>();


	public FileDataStore() {
	}


	@Override
	public final boolean check(NodeId node, FileData[] data) {
		// Cleared first so callers see null in data[0] on every false return.
		data[0] = null;

		FileDataObject[] tempVar = new FileDataObject[] { null };
		FileDataObject fileDataObject = fileObjects.tryGetValue(node, tempVar) ? tempVar[0] : null;
		if (fileDataObject == null)
			return false;

		FileDataBlock[] tempVar2 = new FileDataBlock[] { null };
		FileDataBlock fileDataBlock = fileBlocks.tryGetValue(fileDataObject.getBlockKey().copy(), tempVar2) ? tempVar2[0] : null;
		if (fileDataBlock == null)
			return false;

		byte[] fileData = null;
		ExternalFileDataObject externalFileDataObject = TypeHelper.safeCast(fileDataObject, ExternalFileDataObject.class);
		if (externalFileDataObject != null) {
			// external data is stored length-prefixed inside the block
			DataStream istream = externalFileDataObject.getSource().openStream(fileDataBlock.getData(), fileDataBlock.getData().length);
			try {
				long length = CryptoUtils.readLong(istream);
				// The stored length must lie between zero and the block's byte count, or the data
				// is rejected as invalid; for example, a 100-byte block claiming a length of 120
				// throws.
				if (length < 0 || length > fileDataBlock.getData().length) {
					throw ExceptionFactory.invalidData("Invalid length of External File Data");
				}
				fileData = new byte[(int) length];

				istream.read(fileData, 0, (int) length);
			} finally {
				if (istream != null) {
					istream.dispose();
				}
			}
		} else {
			fileData = fileDataBlock.getData();
		}

		data[0] = new FileData();

		data[0].setNodeId(node);
		data[0].setFileName(fileDataObject.getFileName().getValue());
		data[0].setBytes(fileData);

		return true;
	}


	public final void addBlock(FileDataBlock block) {
		fileBlocks.addItem(block.getKey().copy(), block);
	}

	public final void addObject(FileDataObject object) {
		FileDataObject existingObject;
		FileDataObject[] tempVar = new FileDataObject[] { null };
		if (fileObjects.tryGetValue(object.getId(), tempVar)) {
			existingObject = tempVar[0];
		} else {
			existingObject = null;
		}
		// A second object with the same id is accepted only if it names the same block key; the
		// first object is kept either way and the duplicate is dropped.
		if (existingObject != null) {
			if (!object.getBlockKey().equals(existingObject.getBlockKey().copy())) {
				throw ExceptionFactory.invalidData("Inconsistent reference to File Data Object");
			}
		} else {
			fileObjects.addItem(object.getId(), object);
		}
	}
}

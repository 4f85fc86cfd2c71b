/*
 * Reads a Transform as three ints assigned to X, Y and Z in stream order; it uses the same layout
 * as MatrixReader but yields a Transform.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.model.Transform;

/**
 * Reads the {@link Transform}.
 */
public class TransformReader {

	/**
	 * Reads the {@link Transform}.
	 * 
	 * @param reader
	 *            the stream reader.
	 * @return the transform.
	 */
	public static Transform readTransform(BinaryReader reader) {
		Transform transform = new Transform();
		transform.setX(reader.readInt32());
		transform.setY(reader.readInt32());
		transform.setZ(reader.readInt32());
		return transform;
	}

}

/*
 * Declares a visitor over drawing content. transformShape maps path data using a coordinate,
 * bounds and a point and returns new path data. visitNode and visitStyle receive a candidate and
 * image info in turn, and each method may throw.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Bounds;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.Coordinate;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;

interface ElementVisitor2
{
	EmfPlusPathData transformShape(
			EmfPlusPathData shape,
			Coordinate coordinate,
			Bounds bounds,
			EmfPlusPoint points) throws Exception;

	void visitNode(Candidate candidate) throws Exception;

	void visitStyle(EmfPlusImageInfo style) throws Exception;
}

package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;

/// 
/// Represents single path segment.
/// 
abstract class PathSegment2
{
	/// 
	/// Apply itself to specified EMF+ image info object.
	/// 
	/// Metafile information.
	abstract void apply(EmfPlusImageInfo graphInfo);

	/// 
	/// Returns segment type identifier.
	/// 
	abstract int getSegmentType();

	/// 
	/// Returns deep clone of segment.
	/// 
	/// Segment copy.
	abstract PathSegment2 copy();
}

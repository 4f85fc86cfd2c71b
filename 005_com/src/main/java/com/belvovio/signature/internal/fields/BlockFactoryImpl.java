package com.belvovio.signature.internal.fields;

/// <summary>
/// Implementation of <see cref="FkpPage"/> for <see cref="BlockFactory"/>.
/// </summary>
final class BlockFactoryImpl extends FkpPage {
	/// <summary>
	/// Initializes a new instance of the <see cref="BlockFactoryImpl"/> class.
	/// </summary>
	BlockFactoryImpl() {
		// The page is set up with the fixed value 13.
		super(13);
	}

	/// <summary>
	/// Allocates a new <see cref="ByteField"/> for the given index.
	/// </summary>
	@Override
	protected final Object allocateItem(int index) {
		// Each item is a ByteField built from its own index.
		return new ByteField(index);
	}
}

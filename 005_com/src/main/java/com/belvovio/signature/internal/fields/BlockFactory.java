/*
 * Overrides the builder's page factory so every page it creates is a BlockFactoryImpl.
 */
package com.belvovio.signature.internal.fields;

final class BlockFactory extends FkpBuilder {
	@Override
	protected final FkpPage createPage() {
		return new BlockFactoryImpl();
    }
}

package de.pelvodor.commons.ers.generate;

/**
 * Provides an {@link java.util.Iterator} for the hashtrees of documents. These hashtrees
 * are represented by a chain of {@link ReducedHashtreeProvider}s. These are
 * iterated from the "most external" tree to the "most internal" tree.
 *
 */
public interface ReducedHashtreeChainProvider extends Iterable<ReducedHashtreeProvider> {

}

/*
 * Holds the state of one update run for a document: a task queue that NodeUpdater fills per pass,
 * evaluator filters, two caches, a building block finder and a node cache, all created together.
 * NodeUpdater reuses a layout source's context when one exists, so both work against the same
 * queue and caches.
 */
package com.belvovio.signature.internal.fields;

final class UpdateContext {

	// Fields
	private TaskQueue taskQueue;
	private UpdateFilterList filters;

	private NodeCache nodeCache;

	private FlagCache flagCache;
	private KeyedCache keyedCache;
	private BuildingBlockFinder blockFinder;
	
	// Constructors
	UpdateContext(Document2 document) {
		this.taskQueue = new TaskQueue();
		this.filters = new UpdateFilterList();
		this.flagCache = new FlagCache();
		this.keyedCache = new KeyedCache();
		this.blockFinder = new BuildingBlockFinder(document);
		this.nodeCache = new NodeCache();
	}

	// Property Accessor Methods
	final TaskQueue getListenerSet() {
		return this.taskQueue;
	}

	final UpdateFilterList getFilters() {
		return this.filters;
	}

	final FlagCache getMetrics() {
		return this.flagCache;
	}

	final KeyedCache getLayoutMetrics() {
		return this.keyedCache;
	}

	final BuildingBlockFinder getDocumentStoreRef() {
		return this.blockFinder;
	}

	final NodeCache getResultSet() {
		return this.nodeCache;
	}

}

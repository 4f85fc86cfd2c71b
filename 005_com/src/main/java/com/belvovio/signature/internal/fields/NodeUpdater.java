/*
 * Updates fields by building a tree of LayoutNode2 nodes under this updater, which is itself the
 * root TreeNode2, and then running passes 0 to 3 over that tree. Each pass notifies the listeners,
 * runs the tasks queued for that pass in the shared UpdateContext, and then walks the children.
 * processNode gives each node a code: 0 finishes the node, 1 and 3 leave it as it is, and 2 leaves
 * it to be visited again in a later pass. After the passes, finishUpdate removes moved nodes,
 * converts deferred fields to ranges, clears the cache if this updater owns it, and invalidates
 * the page layout when changes are pending. Callers either use one of the static entry points or
 * call updateNodes followed by completeStages.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CultureContext;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Iterator;

final class NodeUpdater extends TreeNode2 {

	// Nested Types
	static final class RefreshNodeTask extends RevisionWalker {
		// Fields
		private LayoutNode2 node;

		// Constructors
		RefreshNodeTask(LayoutNode2 node) {
			this.node = node;
		}

		/**
		 * Unless the match is pending, inserts a sibling built from the matched field.
		 * isApplyingUpdate stays true only while that insertion runs, because afterBuild clears
		 * it. A created node takes over the old node's flags and becomes the anchor for the next
		 * insertion, so successive matches are chained in order.
		 */
		@Override
		protected final void processMatch() throws Exception {
			if (hasPending())
				return;

			NodeUpdater container = this.node.getContainer();
			container.isApplyingUpdate = true;

			LayoutNode2 layoutNode = this.node.insertSibling(this.getResult3());
			container.afterBuild(layoutNode);

			if (layoutNode != null) {
				layoutNode.addFlags(this.node.getFlags());
				this.node = layoutNode;
			}
		}
	}

	// Fields
	private int currentPass = 0;

	/**
	 * True only while buildNode or RefreshNodeTask is creating a layout node.
	 */
	private boolean isApplyingUpdate;

	/**
	 * Either passed in, or created lazily in processNode case 0 when none exists yet.
	 */
	private BookmarkIndexRefElement layoutSource;

	/**
	 * Taken from the layout source's target when there is one, so its queue, filters and caches
	 * are the same objects that source uses; otherwise it is new.
	 */
	private UpdateContext updateContext;

	private DocumentEventBridge treeWalker;

	/**
	 * performChange reaches this tracker through field.getDocument(), which returns the owning
	 * updater.
	 */
	private TocFieldUpdater changeTracker = new TocFieldUpdater();

	/**
	 * Serves lookupFont; finishUpdate clears it only when ownsCache is true.
	 */
	private DestinationIndex resourceCache;

	private Document2 document;
	private boolean ownsCache;

	private RemovalTracker options;

	/**
	 * Set once at construction, so it stays false even after processNode creates layoutSource
	 * lazily.
	 */
	private boolean hasLayoutSource;
	private UpdateListenerList listeners;

	/**
	 * Null until deferNode adds the first field; flushDeferred empties it.
	 */
	private ArrayList deferredNodes;

	/**
	 * preserveStyles is set by applyPreserving; skipUnchanged is set by applyForced and makes
	 * processNode return 1 for any element that is not dirty.
	 */
	private boolean preserveStyles;
	private boolean skipUnchanged;
	/**
	 * Set by markChanged only when no layout source was given; it triggers page layout
	 * invalidation in finishUpdate.
	 */
	private boolean hasPendingChanges;
	
	// Constructors
	private NodeUpdater(Document2 owner) {
		this(owner, (BookmarkIndexRefElement) null, (RemovalTracker) null);
	}

	private NodeUpdater(Document2 owner, BookmarkIndexRefElement nail) {
		this(owner, nail, null);
	}

	/**
	 * Replaces the cache made by the delegated constructor with the caller's index, and marks it
	 * not owned so finishUpdate leaves it intact.
	 */
	NodeUpdater(Document2 owner, DestinationIndex index, RemovalTracker collector) {
		this(owner, (BookmarkIndexRefElement) null, collector);

		this.resourceCache = index;
		this.ownsCache = false;
	}

	private NodeUpdater(Document2 owner, boolean keepContent, boolean forceUpdate) {
		this(owner);

		this.preserveStyles = keepContent;
		this.skipUnchanged = forceUpdate;
	}

	private NodeUpdater(Document2 owner, BookmarkIndexRefElement nail, RemovalTracker collector) {
		this.document = owner;

		this.resourceCache = new DestinationIndex(this.document);

		this.options = (collector != null) ? collector : new RemovalTracker();
		this.ownsCache = true;

		this.layoutSource = nail;
		this.hasLayoutSource = (nail != null);

		this.listeners = new UpdateListenerList();

		BookmarkIndexRefElement layout; 
		// Uses the layout source's target as the context when both exist; otherwise it builds a
		// fresh context for the owner document.
		this.updateContext = (layout = nail) == null || layout.getTarget() == null ? new UpdateContext(owner) : ((BookmarkIndexRefElement) nail).getTarget();
		this.treeWalker = new DocumentEventBridge(this, this.updateContext.getFilters());
	}

	// Static Methods
	static void applyUpdate(Field2 field) throws Exception {
		applyNode(field, (BookmarkIndexRefElement) null);
	}

	/**
	 * Builds one field's node in a fresh updater over the main document, then runs all four passes
	 * and the cleanup. It returns the node's area flags, or 0 when no node was created;
	 * resolveNode tests bit 2 of that value.
	 */
	private static int applyNode(Field2 field, BookmarkIndexRefElement layoutSource) throws Exception {
		NodeUpdater fieldContext;
		LayoutNode2 fieldNode = (fieldContext = new NodeUpdater(field.getDocument12().getMainDocument(), layoutSource)).buildNode(field);
		if (fieldNode == null)
			return 0;

		fieldContext.runStages(0, 3);
		fieldContext.finishUpdate();
		return fieldNode.getAreaFlags();
	}

	static void applyPreserving(Node3 node) throws Exception {
		runUpdate(node, new NodeUpdater(node.getMainDocument(), true, false));
	}

	static void applyForced(Node3 node) throws Exception {
		runUpdate(node, new NodeUpdater(node.getMainDocument(), false, true));
	}

	private static void runUpdate(Node3 owner, NodeUpdater updater) throws Exception {
		updater.initNodes(owner);
		updater.runStages(0, 3);
		updater.finishUpdate();
	}

	// Methods
	final void updateNodes(ArrayList nodes) throws Exception {
		// First half of a split update: it builds nodes for the fields, runs passes 0 and 1, and
		// flushes deferred fields. completeStages must follow to run passes 2 and 3 and the
		// cleanup.
		UpdateNodeTask task = new UpdateNodeTask(this);
		task.processFields(nodes);
		this.runStages(0, 1);
		this.flushDeferred();
	}

	final void completeStages() throws Exception {
		this.runStages(2, 3);
		this.finishUpdate();
	}

	/**
	 * Collects the fields' documents, then detaches each top-level node whose element's document
	 * is still in that list. The matched entry is removed each time, so each entry detaches at
	 * most one node, and the walk stops once the list is empty.
	 */
	final void detachNodes(ArrayList fields) {
		CollectNodesTask matcher = new CollectNodesTask();
		matcher.processFields(fields);

		Iterator enumerator = this.iterator();
		while (matcher.getNodes().size() != 0 && enumerator.hasNext()) {
			LayoutNode2 node = ((LayoutNode2) enumerator.next());
			
			int index = matcher.getNodes().indexOf(node.getElement().getDocument12());
			if (index == -1)
				continue;

			detachNode(node);

			matcher.getNodes().remove(index);
		}
	}

	private void initNodes(Node3 owner) {
		UpdateNodeTask task = new UpdateNodeTask(this);
		task.processTree(owner);
	}

	private LayoutNode2 buildNode(Field2 field) throws Exception {
		this.isApplyingUpdate = true;
		LayoutNode2 layoutNode = LayoutNode2.create(field, this);
		this.afterBuild(layoutNode);
		return layoutNode;
	}

	/**
	 * Clears the building flag even when node is null. An auto-sized node queues a PageLayoutTask
	 * for pass 3, created with the inverse of preserveStyles.
	 */
	private void afterBuild(LayoutNode2 node) throws Exception {
		this.isApplyingUpdate = false;
		
		if (node == null)
			return;

		if (node.isAutoSized())
			this.performActionAt(new PageLayoutTask(this.document, !this.preserveStyles), 3);
	}

	private void runStages(int first, int last) throws Exception {
		for (int i = first; i <= last; i++) {
			// Pass 1 only runs when listeners are registered.
			switch (i) {
			case 1:
				if (this.listeners.isEmpty())
					continue;
				break;
			}

			// For example, runStages(0, 3) with no listeners runs passes 0, 2 and 3. currentPass
			// is set first, so that performAction and processNode see the pass now running.
			this.currentPass = i;
			this.listeners.notifyPass(this.currentPass);
			this.updateContext.getListenerSet().runPending(this.currentPass);

			this.processChildren(this);
		}
	}
	
	/**
	 * Returns false if processNode returned false for any visited child. Detached and arranged
	 * children are skipped. For a non-root parent, the round repeats until its element's state is
	 * ready, with rebuildState called between rounds; the root (this) is walked once.
	 */
	private boolean processChildren(TreeNode2 parent) throws Exception {
		if (!parent.hasChildren())
			return true;

		boolean result;
		boolean done;
		do {
			result = true;

			Iterator enumerator = parent.iterator();
			while (enumerator.hasNext()) {
				LayoutNode2 node = (LayoutNode2) enumerator.next();
				if (node.isDetached() || node.isArranged())
					continue;
				
				if (!node.isMeasured()) {
					boolean hasBranch = NodeUpdater.getAncestorResult(node) != 0;
					if (!hasBranch
					 && node.getElement().isSeparatorOnly()) {
						// A separator-only node with no ancestor result has its children walked
						// twice: first with order 0, and again at the next call after order is set
						// to 1.
						node.setOrder(0);
						this.processChildren(node);
						node.setOrder(1);
					}

					// A node is measured only when all its children finished and no ancestor
					// produced a result.
					if (this.processChildren(node) && !hasBranch)
						node.measure();
				}

				if (!this.processNode(node))
					result = false;
			}

			if (parent == this) {
				done = true;
			} else {
				LayoutNode2 owner2;
				done = (owner2 = (LayoutNode2) parent).getElement().isStateReady();
				if (!done) {
					owner2.getElement().rebuildState();
				}
			}
		} while (!done);
		
		return result;
	}
	
	/**
	 * Walks outward from the node. Each separator-only ancestor ensures its state and applies its
	 * format to the tag of the child on the path, and the first nonzero result is returned.
	 */
	private static int getAncestorResult(LayoutNode2 branch) throws Exception {
		for (LayoutNode2 separator = branch, parent = branch.getOuterParent();
			parent != null;
			parent = (separator = parent).getOuterParent()) {
			
			if (parent.getElement().isSeparatorOnly()) {
				parent.getElement().ensureState();

				int flags;
				if ((flags = parent.getElement().applyFormat(separator.getTag())) != 0)
					return flags;
			}
		}

		return 0;
	}

	private boolean processNode(LayoutNode2 node) throws Exception {
		NodeUpdater container = node.getContainer();

		LayoutNode2 owner = node;
		int num5 = NodeUpdater.getAncestorResult(owner);
		// Codes are checked in this order: 1 when skipping a clean element; an ancestor result of
		// 3 or 2; 2 when the area kind exceeds the pass, or the node is auto-sized, has a child
		// still at 2, or is unmeasured, with an ancestor result of 1 tested just before the
		// unmeasured check. For example, a measured node of area kind 1 gets 2 in pass 0.
		int result = this.skipUnchanged && !owner.getElement().isDirty() ? 1
				   : (num5 == 3 || num5 == 2) ? num5
				   : owner.getAreaKind() > this.currentPass ? 2
				   : owner.isAutoSized() ? 2
				   : NodeUpdater.hasDirtyDescendant(owner) ? 2
				   : num5 == 1 ? 1
				   : !owner.isMeasured() ? 2 : 0;

		// Stored on the node so that hasDirtyDescendant can find children still at 2.
		node.setExtraSize(result);

		try  {
			switch (result) {
					case 0:
						// A layout source is created lazily only when none was given or made, the
						// element has no hyperlink, and page layout applies to the document or the
						// type.
						if (!this.hasLayoutSource
						 && this.layoutSource == null
						 && !owner.getElement().hasHyperlink()
						 &&	(this.document.hasPageLayout() || NodeTypes.needsPageLayout(owner.getElement().getType())))
							this.layoutSource = this.document.getPageLayout().createLayoutSource(this.updateContext);
						
						// If the layout source updates the field, finishNode is skipped.
						if (this.layoutSource != null
						&& (!this.hasLayoutSource || owner.hasGrandparent() || owner.isFixed() || NodeTypes.isRefreshedAfterUpdate(owner.getElement().getType()))
						&& this.layoutSource.updateField(owner.getElement(), !owner.hasGrandparent()))
							return true;

						finishNode(owner);
						return true;

					case 1:
					case 3:
						return true;

					case 2:
						break;

					default:
						throw new IllegalArgumentException();
			}
		} finally {
			// Runs in finally, so listeners get the code even when finishing throws.
			container.listeners.notifyResult(node, result);
		}

		// Only case 2 gets here, so false means the node needs another visit.
		return false;
	}

	/**
	 * Recursion stops at measured nodes, so children below a measured child are never checked.
	 */
	private static boolean hasDirtyDescendant(LayoutNode2 node) {
		if (node.isMeasured()) {
			return false;
		}

		Iterator enumerator = node.iterator();
		while (enumerator.hasNext()) {
			LayoutNode2 child = ((LayoutNode2) enumerator.next());
			if (child.getExtraSize() == 2)
				return true;
			
			if (NodeUpdater.hasDirtyDescendant(child))
				return true;
		}

		return false;
	}

	/**
	 * Returns 0 for a removed element, and otherwise the node's area flags. The result update is
	 * skipped when the field is linked without a given layout source and its type is not always
	 * updated, when a layout source was given but no node in the subtree is font-dependent, or
	 * when styles are preserved and the type is not updated in that mode.
	 */
	private static int finishNode(LayoutNode2 node) throws Exception {
		if (node.getElement().isRemoved())
			return 0;

		NodeUpdater owner = node.getContainer();

		boolean noHeaders = (node.getElement().hasHyperlink() && !owner.hasLayoutSource && !NodeTypes.isAlwaysUpdated(node.getElement().getType()))
							|| (owner.hasLayoutSource && !owner.hasFontDescendant(node));

		if (!noHeaders) {
			if (owner.preserveStyles
			&& (node.getElement().hasHyperlink()
			? !NodeTypes.isUpdatedWhenPreservingLinked(node.getElement().getType())
			: !NodeTypes.isUpdatedWhenPreserving(node.getElement().getType()))) {
				noHeaders = true;
			}
		}

		if (!noHeaders) {
			node.getElement().storeOldResults();

			if (NodeUpdater.shouldUpdateCulture(node.getElement())) {
				owner.markChanged(node);
			}

			node.getElement().clearOldResults();
		}

		// Refreshed types walk the result range with RefreshNodeTask and are marked changed
		// whatever happened above.
		if (NodeTypes.isRefreshedAfterUpdate(node.getElement().getType())) {
			RefreshNodeTask task = new RefreshNodeTask(node);
			task.processBody(node.getElement().getRangeFor(1));
			owner.markChanged(node);
		}

		NodeUpdater.finalizeNode(node, owner);
		return node.getAreaFlags();
	}

	private boolean hasFontDescendant(LayoutNode2 node) {
		if (NodeTypes.isFontDependent(node.getElement().getType()))
			return true;

		if (node.hasChildren()) {
			Iterator enumerator = node.iterator();
			while (enumerator.hasNext()) {
				if (this.hasFontDescendant((LayoutNode2) enumerator.next()))
					return true;
			}
		}

		return false;
	}

	/**
	 * A culture is chosen only when the document's culture source setting is nonzero and the field
	 * has a \@ switch, a culture-using type or one of four format codes; a locale id of 1024 gives
	 * none. The current culture is switched only when it differs, and it is restored in finally.
	 */
	private static boolean shouldUpdateCulture(Field2 field) throws Exception {
		String oldCulture = null;

		if (field.getDocument12().getMainDocument().getFontDefaults().getFieldUpdateCultureSource() == 0) {
			oldCulture = null;
		} else {
			int ch = field.getOptions().getFormatInfo().getFormatCode();
			int localeId;
			oldCulture = (field.getState().hasSwitch("\\@") || NodeTypes.usesCulture(field.getType()) || ch == 9 || ch == 38 || ch == 37 || ch == 20)
						 ? ((localeId = field.getLocaleId()) == 1024) ? null : LocaleHelper.getCultureName(localeId, true)
						 : null;
		}

		String source = oldCulture;
		boolean shouldUpdate;
		if (source == null) {
			shouldUpdate = NodeUpdater.performChange(field);
			return shouldUpdate;
		}

		String oldCulture2;
		if (StringHelper.equals(oldCulture2 = CultureContext.getCurrentCulture(), source)) {
			shouldUpdate = NodeUpdater.performChange(field);
			return shouldUpdate;
		}

		try {
			CultureContext.setCurrentCulture(source);
			shouldUpdate = NodeUpdater.performChange(field);
		} finally {
			CultureContext.setCurrentCulture(oldCulture2);
		}
		return shouldUpdate;
	}

	/**
	 * Unique nodes inside the old result are collected before the action rebuilds it. With owner
	 * flag 2, no action runs: a non-empty result is removed and true returned. Otherwise the
	 * action runs, the collected nodes are put back, the tracker applies the update and the field
	 * is marked clean; false means no action was found.
	 */
	private static boolean performChange(Field2 field) throws Exception {

		ArrayList list = !field.hasSeparator() ? new ArrayList()
				: UniqueNameFilter.collectUnique(new GlyphRange(field.getSeparate(), field.getFieldRange()));

		TocFieldUpdater changeTracker = field.getDocument().changeTracker;

		changeTracker.prepareUpdate(field);
		FieldAction actioin = !field.getState().hasTextFormatting() ? field.findResultObject()
				: new BoldTextAction(field, field.getState().isTextFormattingForced());

		boolean shouldUpdate = false;
		if ((field.getOwner().getFlags() & 2) != 0) {
			if (field.hasSeparator() && field.getSeparate().getNextSibling() != field.getFieldRange()) {
				field.remove(1);
				shouldUpdate = true;
			}
			return shouldUpdate;
		}

		if (actioin != null) {
			actioin.perform();
			NodeUpdater.notifyDependents(field, list);
			changeTracker.applyUpdate(field);
			field.isDirty(false);
			shouldUpdate = true;
		}
		return shouldUpdate;
	}

	/**
	 * Inserting each node in turn before the field end keeps them in list order.
	 */
	private static void notifyDependents(Field2 field, ArrayList anchors) {
		Iterator enumerator = anchors.iterator();
		while (enumerator.hasNext()) {
			Node3 nail = (Node3) enumerator.next();

			field.getFieldRange().getParentNode().insertBefore(nail, field.getFieldRange());
		}
	}

	/**
	 * Nested nodes whose result is not suppressed also finish their tag.
	 */
	private void markChanged(LayoutNode2 node) {
		if (!this.hasLayoutSource) {
			this.hasPendingChanges = true;
		}

		node.addAreaFlags(1);

		if (node.hasGrandparent() && !NodeTypes.isResultSuppressed(node.getElement())
		) {
			node.getTag().finish();
		}
	}

	/**
	 * Marks the node arranged. A node with child updates clears the results of flagged nodes in
	 * its subtree and counts as done; otherwise only an empty-result node with flag 1 is done.
	 * When the document's chain link equals the field end's link, flag 8 is set and the link is
	 * unlocked and removable, the link is removed through options and the children are flushed. A
	 * node without a grandparent ends updates for its subtree and is detached.
	 */
	private static void finalizeNode(LayoutNode2 node, NodeUpdater updater) throws Exception {
		node.markArranged();

		NodeChainLink nextSibling = null;
		if (node.getElement().getDocument12().getChainLink() == node.getElement().getFieldRange().getChainLink()) {
			nextSibling = node.getElement().getDocument12().getChainLink();
		}

		boolean done;
		if (node.hasChildUpdates()) {
			NodeUpdater.applyUpdateTree(node);
			done = true;
		} else {
			done = StringHelper.equals(node.getElement().getResult(), "") && NodeUpdater.consumeFlagNode(node);
		}

		if (nextSibling != null) {
			if ((node.getFlags() & 8) != 0 && !nextSibling.isLocked()) {
				if (FieldCleaner.isRemovable(nextSibling) && updater.options.tryRemove(nextSibling)) {
					node.flushChildren();
				}
			}
		}

		if (done) {
			node.resetFlags();
		}

		if (!node.hasGrandparent()) {
			NodeUpdater.endUpdateTree(node);
			detachNode(node);
		}
	}

	/**
	 * Post-order: children end before their parent; a detached node is skipped, but its children
	 * are still visited.
	 */
	private static void endUpdateTree(LayoutNode2 owner) throws Exception {
		if (owner.hasChildren()) {
			Iterator enumerator = owner.iterator();
			while (enumerator.hasNext()) {
				LayoutNode2 node = ((LayoutNode2) enumerator.next());
				NodeUpdater.endUpdateTree(node);
			}
		}
		
		if (!owner.isDetached())
			owner.getElement().endUpdate();
	}

	/**
	 * Pre-order: a node with flag 1 has its result cleared, and its subtree is not entered.
	 */
	private static void applyUpdateTree(LayoutNode2 owner) throws Exception {
		if (NodeUpdater.consumeFlagNode(owner))
			return;

		if (owner.hasChildren()) {
			Iterator enumerator = owner.iterator();
			while (enumerator.hasNext()) {
				LayoutNode2 node = ((LayoutNode2) enumerator.next());
				NodeUpdater.applyUpdateTree(node);
			}			
		}
	}

	private static boolean consumeFlagNode(LayoutNode2 node) throws Exception {
		if ((node.getFlags() & 1) != 0) {
			ShapeUtils.clearResult(node.getElement());
			return true;
		}
		
		return false;
	}

	/**
	 * For a nested node that is not dirty, this also clears the outer parent element's state.
	 */
	final void markNode(Field2 field, boolean changed) {
		LayoutNode2 node;
		(node = field.getOwner()).addAreaFlags(0);
		
		if (changed)
			this.markChanged(node);
		
		if (node.hasGrandparent() && !node.isDirty()) {
			node.getOuterParent().getElement().clearState();
		}
	}

	/**
	 * An existing result range is wrapped with kind 2, and a field without a separator gives null.
	 * Otherwise the field is updated: a fresh applyNode when it is not mid-update, or finishNode
	 * on its owner when it is. A result of 0 or a suppressed result gives null; a removed field or
	 * bit 2 wraps the whole field with kind 1, and anything else wraps the result with kind 0.
	 */
	static IndexSourceTitleElement resolveNode(Field2 field2, BookmarkIndexRefElement layoutSource) throws Exception {
		int num5;
		IndexSourceTitleElement resolvedField;

		GlyphRange result = null;
		if ((result = field2.getResultRange()) != null) {
			resolvedField = new IndexSourceTitleElement(result, 2);
		} else if (!field2.hasSeparator()) {
			resolvedField = null;
		} else {
			if (!field2.isUpdating()) {
				field2.hasHyperlink();
			}
			num5 = (!field2.isUpdating()) ? (NodeUpdater.applyNode((Field2) field2, layoutSource)) : (NodeUpdater.finishNode(field2.getOwner()));
			if (num5 == 0) {
				resolvedField = null;
			} else {
				if (NodeTypes.isResultSuppressed((Field2) field2)) {
					resolvedField = null;
				} else {
					resolvedField = (field2.isRemoved() || (num5 & 2) != 0)
						       ? (new IndexSourceTitleElement(field2.getRange(), 1))
						       : (new IndexSourceTitleElement(field2.getRangeFor(1), 0));
				}
			}
		}
		
		// A field mid-update is finalized on its owning updater, which getDocument() returns.
		if (field2.isUpdating()) {
			NodeUpdater.finalizeNode(field2.getOwner(), field2.getDocument());
		}
		return resolvedField;
	}

	/**
	 * Moved nodes go first, then deferred fields are converted to ranges; an injected cache is
	 * left alone.
	 */
	private void finishUpdate() throws Exception {
		this.changeTracker.removeMovedNodes();

		this.flushDeferred();

		if (this.ownsCache)
			this.resourceCache.clear();

		if (this.hasPendingChanges && this.document.hasPageLayout()) {
			this.document.getPageLayout().invalidate();
		}
	}

	private void flushDeferred() throws Exception {
		if (this.deferredNodes == null || this.deferredNodes.size() == 0)
			return;
		
		Iterator enumerator = this.deferredNodes.iterator();
		while (enumerator.hasNext()) {
			((Field2) enumerator.next()).toRange();
		}

		this.deferredNodes.clear();
	}

	final void performAction(DeferredAction action) throws Exception {
		int pass = this.currentPass;

		this.performActionAt(action, pass);
	}

	/**
	 * The action always goes to the queue; it runs now only when enqueue returns true and the pass
	 * is the current one.
	 */
	final void performActionAt(DeferredAction action, int pass) throws Exception {
		boolean shouldRun = this.updateContext.getListenerSet().enqueue(pass, action);

		if (shouldRun && pass == this.currentPass)
			action.perform();
	}

	final void deferNode(Field2 field) {
		NodeTypes.isResultSuppressed(field);

		if (this.deferredNodes == null)
			this.deferredNodes = new ArrayList();

		Adapters.addItem(this.deferredNodes, field);
	}

	final Assignment lookupFont(String s) throws Exception {
		return this.resourceCache.lookup(s);
	}

	// Property Accessor Methods
	final boolean usesLayoutSource() {
		// Reflects only a layout source given at construction, not one created lazily.
		return this.hasLayoutSource;
	}

	final BookmarkIndexRefElement getLayoutSource() {
		return this.layoutSource;
	}

	final int getCurrentPass() {
		return this.currentPass;
	}

	final boolean isApplyingUpdate() {
		return this.isApplyingUpdate;
	}

	final UpdateListenerList getListeners() {
		return this.listeners;
	}

	final DocumentEventBridge getTreeWalker() {
		return this.treeWalker;
	}

	final FlagCache getMetricsCache() {
		return this.updateContext.getMetrics();
	}

	final KeyedCache getLayoutCache() {
		return this.updateContext.getLayoutMetrics();
	}

	final BuildingBlockFinder getDocumentStore() {
		return this.updateContext.getDocumentStoreRef();
	}

	final void setLocaleName(String value) {
		this.changeTracker.addStyleName(value);
	}
	
	// Nested Types
	static final class UpdateNodeTask extends RevisionWalker {
		// Fields
		private NodeUpdater updater;

		// Constructors
		UpdateNodeTask(NodeUpdater updater) {
			this.updater = updater;
		}

		/**
		 * Builds a node through buildNode for each match that is not pending.
		 */
		@Override
		protected final void processMatch() throws Exception {
			if (!this.hasPending())
				this.updater.buildNode(this.getResult3());
		}
	}

	/**
	 * Gathers the document of each matched field, in match order, for detachNodes.
	 */
	static final class CollectNodesTask extends RevisionWalker {
		// Fields
		private ArrayList collected = new ArrayList();

		// Constructors
		private CollectNodesTask() {
		}

		// Methods
		@Override
		protected final void processMatch() {
			if (!this.hasPending())
				Adapters.addItem(this.collected, this.getResult3().getDocument12());
		}

		// Property Accessor Methods
		public final ArrayList getNodes() {
			return this.collected;
		}

	}
	
}

/*
 * Turns the reader context's sections and data blocks into a HistoryImpl. Sections are bucketed by
 * root key. For each bucket, buildObjectGroups links the sections on the shared nodeIds cursor,
 * records every object's context per section, sets revision settings, feeds file data references
 * to the store and builds a revision list, which linkOrphans and pruneSupersededNodes then clean.
 * storeObjectSpaces then adds the data blocks, and build passes every field on.
 */
package com.aspose.note.internal.builder;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.CollectionHelper.UnaryFunction;
import com.aspose.note.internal.Cursor2;
import com.aspose.note.internal.DefaultDictionary;
import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.PropertyValues;
import com.aspose.note.internal.common.DateValue;
import com.aspose.note.internal.common.Disposable;
import com.aspose.note.internal.common.Predicate;
import com.aspose.note.internal.common.StringHelper;
import com.aspose.note.internal.context.ReaderContext;
import com.aspose.note.internal.loading.SortedCursor;
import com.aspose.note.internal.builders.ElementBase;
import com.aspose.note.internal.builders.SortedItemList;
import com.aspose.note.internal.filedata.FileDataBlock;
import com.aspose.note.internal.filedata.FileDataReference;
import com.aspose.note.internal.revisions.HistoryImpl;
import com.aspose.note.internal.revisions.Ordering;
import com.aspose.note.internal.revisions.RevisionNode;
import com.aspose.note.internal.revisions.RevisionSettings;
import com.aspose.note.internal.ids.KnownIds;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.properties.ObjectTypes;
import com.aspose.note.internal.properties.Property;
import com.aspose.note.internal.runtime.TypeHelper;
import com.aspose.note.internal.objects.DataBlock;
import com.aspose.note.internal.objects.ObjectCollection;
import com.aspose.note.internal.objects.ObjectDescriptor;
import com.aspose.note.internal.objects.ObjectLink;
import com.aspose.note.internal.objects.SectionNode;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericDictionary;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.KeyValuePair;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.collections.ObjectModel.ReadOnlyCollection;

import java.util.HashSet;
import java.util.Iterator;

public class DocumentBuilder extends ElementBase {
	/**
	 * Linked head-to-tail for every section, and shared by objectIndex and each group's
	 * SortedItemList.
	 */
	private final Cursor2<NodeId> nodeIds = new Cursor2<NodeId>(NodeId.EMPTY);
	/**
	 * Maps object key, then section head key, to that object's DocumentContext in that section;
	 * the first entry for a root id decides whether its group is cleaned.
	 */
	private final DefaultDictionary<NodeId, Dictionary<NodeId, DocumentContext>> revisionsByNode = new DefaultDictionary<NodeId, Dictionary<NodeId, DocumentContext>>(
			DocumentBuilder.revisionLookup.getClass());
	private final HashSet<NodeId> referencedIds = new HashSet<NodeId>();
	/**
	 * Revision list per root id; only the first list built for a root is kept.
	 */
	private final Dictionary<NodeId, Ordering> objectGroups = new Dictionary<NodeId, Ordering>();
	private final Ordering objectIndex = new SortedCursor(this.nodeIds);
	private final FileDataStore fileDataStore = new FileDataStore();
	// only their runtime classes are used, as value types for the default dictionaries
	private static final Dictionary<NodeId, DocumentContext> revisionLookup = new Dictionary<NodeId, DocumentContext>();
	private static final List<SectionNode> pendingRevisions = new List<SectionNode>();

	public DocumentBuilder(ReaderContext context) {
		super(context);
	}

	/**
	 * buildObjectGroups fills the fields passed below; the root id comes from the sections whose
	 * root key equals KnownIds.ROOT's value, regrouped afresh from the context.
	 */
	public HistoryImpl build() {
		buildObjectGroups();
		storeObjectSpaces();

		return new HistoryImpl(findRootId(groupRevisionsByNode().get_Item(KnownIds.ROOT.getValue())), this.referencedIds,
				this.revisionsByNode, this.objectGroups, this.objectIndex, this.fileDataStore);
	}

	private void buildObjectGroups() {

		for (List<SectionNode> revisions : groupRevisionsByNode().getValues()) {
			SortedItemList group = new SortedItemList(this.nodeIds);
			RevisionNode root = null;

			for (SectionNode section : revisions) {
				this.nodeIds.link(section.getHeadKey(), section.getTailKey());

				RevisionNode revision = new RevisionNode(section.getHeadKey());
				this.objectIndex.add(revision);

				// Set when any object in the section is a revision type or has offset 393223; only
				// flagged revisions join the group, while objectIndex gets every revision.
				boolean fileDataStoredObject = false;
				for (ObjectCollection collection : section.getEntries()) {
					for (ObjectDescriptor object : collection.getDescriptors()) {
						// One context per object per section, so an object seen in several
						// sections keeps each version.
						this.revisionsByNode.get_Item(object.getKey()).addItem(section.getHeadKey(),
								new DocumentContext(object.getKey(), object.getTarget(), object.getOffset(),
										object.getParentKey(), object.getChildren(), object.getReferences(),
										object.getAttributes()));

						fileDataStoredObject = fileDataStoredObject || ObjectTypes.isRevisionType(object.getOffset())
								|| object.getOffset() == 393223L;

						if (object.getOffset() == 131140L) {
							revision.setSettings(new RevisionSettings(object.getTarget()));
						} else if (object.getOffset() == 393224L) {
							// Property number 7546 wins and 7269 is the fallback; with neither,
							// the revision keeps its current settings.
							Property settingsProperty = CollectionHelper
									.firstOrDefault(object.getTarget().getProperties(), new Predicate<Property>() {
										@Override
										public boolean matches(Property setting) {
											return setting.getPropertyId().getNumber() == 7546;
										}
									});

							if (settingsProperty == null) {
								settingsProperty = CollectionHelper
										.firstOrDefault(object.getTarget().getProperties(), new Predicate<Property>() {
											@Override
											public boolean matches(Property setting) {
												return setting.getPropertyId().getNumber() == 7269;
											}
										});
							}

							if (settingsProperty != null) {
								revision.setSettings(
										new RevisionSettings(PropertyValues.getDateValue(settingsProperty).toTicks()));
							}
						} else if (object.getOffset() == 393223L && KnownIds.NIL.isEqual(section.getParentKey())
								&& DateValue.areEqual(revision.getSettings().getDate(), DateValue.MIN_VALUE)) {
							// Moves this NIL-parented revision off MIN_VALUE, so
							// pruneSupersededNodes treats it as dated: it never borrows earlier
							// settings, and a later undated revision may take its settings and
							// remove it.
							revision.setSettings(new RevisionSettings(DateValue.MIN_VALUE.addDays(1.0).toTicks()));
						}
					}

					// File data references are collected even when the section does not join the
					// group.
					addObjectSpaceEntries(collection.getLinks());
				}

				if (fileDataStoredObject) {
					group.add(revision);
				}

				trackRevision(section);
			}

			// EMPTY means no reachable section holds a root-type object; the group is then neither
			// stored nor cleaned.
			NodeId rootId = findRootId(revisions);
			if (!NodeId.EMPTY.isEqual(rootId)) {
				// For a root id already stored, this group is still cleaned and given a root
				// below, but the earlier list stays stored.
				if (!this.objectGroups.containsKey(rootId)) {
					this.objectGroups.addItem(rootId, group);
				}
				// Cleaning runs only when the root id's first recorded context has offset 393227;
				// orphans are removed before pruning.
				if (CollectionHelper.first(this.revisionsByNode.get_Item(rootId).getValues())
						.getOffset() == 393227L) {
					linkOrphans(rootId, revisions, group);
				}
				if (CollectionHelper.first(this.revisionsByNode.get_Item(rootId).getValues())
						.getOffset() == 393227L) {
					pruneSupersededNodes(group);
				}
			}

			// The root is set whether or not a root id was found above.
			SectionNode revisionRoot = CollectionHelper.firstOrDefault(revisions, new Predicate<SectionNode>() {
				@Override
				public boolean matches(SectionNode section) {
					return KnownIds.NIL.isEqual(section.getParentKey());
				}
			});
			if (revisionRoot != null) {
				group.setRoot(revisionRoot.getHeadKey());
			}
		}
	}

	/**
	 * Buckets sections by root key, relying on the DefaultDictionary to supply a list for a key
	 * seen for the first time.
	 */
	private IGenericDictionary<NodeId, List<SectionNode>> groupRevisionsByNode() {
		DefaultDictionary<NodeId, List<SectionNode>> map = new DefaultDictionary<NodeId, List<SectionNode>>(
				DocumentBuilder.pendingRevisions.getClass());

		for (SectionNode section : getContext().getSections().getValues()) {
			map.get_Item(section.getRootKey()).addItem(section);
		}

		return map;
	}

	/**
	 * Walks from the NIL-parented section along tail-to-head links and returns the key of the
	 * first object with offset 393227 or 393223. For example, if section A (parent NIL, tail B)
	 * has none and B holds one with key K, the result is K; if no section has a NIL parent or the
	 * chain ends first, EMPTY is returned.
	 */
	private static NodeId findRootId(IGenericEnumerable<SectionNode> revisions) {
		SectionNode currentRevision = CollectionHelper.firstOrDefault(revisions, new Predicate<SectionNode>() {
			@Override
			public boolean matches(SectionNode revision) {
				return KnownIds.NIL.isEqual(revision.getParentKey());
			}
		});
		while (true) {
			if (currentRevision == null) {
				return NodeId.EMPTY;
			}

			List<ObjectDescriptor> objects = CollectionHelper
					.selectMany(currentRevision.getEntries(), new UnaryFunction<ObjectCollection, Iterable<ObjectDescriptor>>() {
				@Override
				public IGenericEnumerable<ObjectDescriptor> invoke(ObjectCollection objects) {
					return CollectionHelper.where(objects.getDescriptors(), new ObjectTypeFilter(this));
				}
			});

			if (objects.size() > 0) {
				ObjectDescriptor root = CollectionHelper.first(objects);
				return root.getKey();
			}

			final SectionNode previousRevision = currentRevision;
			currentRevision = CollectionHelper.firstOrDefault(revisions, new Predicate<SectionNode>() {
				@Override
				public boolean matches(SectionNode revision) {
					return revision.getHeadKey().isEqual(previousRevision.getTailKey());
				}
			});
		}
	}

	/**
	 * For each section whose first offset-393227 object is not the root id, removes that section
	 * from the group, then every section reached through tail keys, until EMPTY.
	 */
	private void linkOrphans(NodeId rootId, IGenericEnumerable<SectionNode> revisions, SortedItemList group) {
		Iterator<SectionNode> iterator = revisions.iterator();
		try {
			while (iterator.hasNext()) {
				SectionNode section = iterator.next();
				ObjectDescriptor source = CollectionHelper
						.firstOrNull(CollectionHelper.<ObjectCollection, ObjectDescriptor>selectMany(section.getEntries(),
								new UnaryFunction<ObjectCollection, Iterable<ObjectDescriptor>>() {
							@Override
							public IGenericEnumerable<ObjectDescriptor> invoke(ObjectCollection collection) {
								return CollectionHelper.where(collection.getDescriptors(), new RevisionTypeFilter(this));
							}
						}));

				if (source == null) {
					continue;
				}

				if (source.getKey().isEqual(rootId)) {
					continue;
				}

				NodeId orphan = section.getHeadKey();
				while (!NodeId.EMPTY.isEqual(orphan)) {
					// Any RuntimeException from remove is ignored, so the walk goes on.
					try {
						group.remove(orphan);
					} catch (RuntimeException e) {
					}

					// Tail keys resolve against all of the context's sections, not only this
					// root's.
					orphan = getContext().getSections().get_Item(orphan).getTailKey();
				}
			}
		} finally {
			if (TypeHelper.is(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Each block is stored under its own id, where file data references later look up their bytes.
	 */
	private void storeObjectSpaces() {
		for (KeyValuePair<NodeId, DataBlock> kvp : getContext().getDataBlocks()) {
			FileDataBlock object = new FileDataBlock();
			object.setId(kvp.getKey());
			object.setData(kvp.getValue().getData());

			this.fileDataStore.addObjectSpace(object);
		}
	}

	private void addObjectSpaceEntries(IGenericEnumerable<ObjectLink> links) {
		Iterator<ObjectLink> iterator = links.iterator();
		try {
			while (iterator.hasNext()) {
				ObjectLink link = iterator.next();
				this.fileDataStore
						.addFileDataObject(new FileDataReference(link.getKey(), link.getLength(), link.getParentKey(), link
								.getPayload() != null ? PropertyValues.getString(link.getPayload()) : StringHelper.EMPTY));
			}
		} finally {
			if (TypeHelper.is(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	private void trackRevision(SectionNode section) {
		for (NodeId child : section.getChildren()) {
			this.referencedIds.add(child);
		}
	}

	/**
	 * Each revision dated MIN_VALUE takes the settings of its nearest earlier dated revision,
	 * which is then removed. For example, R1 is dated D and comes before undated R2 and R3, and
	 * they are visited in that order. R2 takes D and marks R1. R3 finds R2 already holding D,
	 * takes it and marks R2, so only R3 remains, dated D. An undated revision with no dated
	 * predecessor is left as it is.
	 */
	private static void pruneSupersededNodes(SortedItemList group) {
		ReadOnlyCollection<NodeId> nodeIds = (ReadOnlyCollection<NodeId>) group.getIds();
		HashSet<NodeId> supersededNodeIds = new HashSet<NodeId>();
		for (NodeId nodeId : nodeIds) {
			RevisionNode node = (RevisionNode) group.get(nodeId);

			if (DateValue.areEqual(node.getSettings().getDate(), DateValue.MIN_VALUE)) {
				NodeId supersededId = group.getPrevious(nodeId);
				while (!NodeId.EMPTY.isEqual(supersededId)) {
					RevisionNode supersededNode = (RevisionNode) group.get(supersededId);
					if (DateValue.areNotEqual(supersededNode.getSettings().getDate(), DateValue.MIN_VALUE)) {
						supersededNodeIds.add(supersededId);
						node.setSettings(supersededNode.getSettings());
						break;
					}
					supersededId = group.getPrevious(supersededId);
				}
			}
		}
		// Removal waits until every id is visited, so the iterated ids stay unchanged and later
		// nodes can still walk back through marked ones.
		for (NodeId nodeId : supersededNodeIds) {
			group.remove(nodeId);
		}
	}

	/**
	 * Runs a full build on each call.
	 */
	@Override
	public Object getResult() {
		return build();
	}
}

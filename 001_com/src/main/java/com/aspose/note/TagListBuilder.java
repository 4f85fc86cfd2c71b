package com.aspose.note;

import com.aspose.note.internal.ActionItem;
import com.aspose.note.internal.ActionItemDefinition;
import com.aspose.note.internal.ActionItemFlags;
import com.aspose.note.internal.ActionItemStatus;
import com.aspose.note.internal.conversion.TypeHelper;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericCollection;
import com.aspose.note.system.collections.Generic.IGenericDictionary;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;

// Builds an internal tag list from NoteTag and NoteTask elements
// internal factory that converts a collection of public-API NoteTagCore
// items (NoteTag and NoteTask) into a List of internal ActionItem models
class TagListBuilder implements TagListFactory
{
	// the NodeWriterFactory used to delegate action item building
	private final NodeWriterFactory serializerFactory;

    // maps a tag icon to the action item type assigned to it
    private final IGenericDictionary<Integer, Integer> actionItemIndexes = new Dictionary<Integer, Integer>();

	// stores the serializer factory reference
	public TagListBuilder(NodeWriterFactory serializerFactory)
    {
        this.serializerFactory = serializerFactory;
    }

	// returns null if tags is null or empty; otherwise iterates over each
	// NoteTagCore in the collection, builds the corresponding ActionItem
	// via buildTag(), and returns the resulting List
	@Override
	public IGenericList<ActionItem> createTags(NodeId elementId, IGenericCollection<NoteTagCore> tags)
	{
		// A null collection and an empty collection both return null, never an empty list.
		if (tags != null && tags.size() > 0)
		{
			var list = new List<ActionItem>();
			for (NoteTagCore tag : tags)
			{
				// The element index is the list size before this add, so the first tag gets 0, the
				// second 1, and so on.
				list.addItem(buildTag(elementId, list.size(), tag));
			}
			return list;
		}

		return null;
	}

	// dispatches to buildNoteTag() if the NoteTagCore is a NoteTag,
	// or buildTask() otherwise
	private ActionItem buildTag(NodeId elementId, int elementIndex, NoteTagCore tag)
	{
		// Any tag that is not a NoteTag is handled as a NoteTask.
		var noteTag = TypeHelper.tryCast(tag, NoteTag.class);
		if (noteTag != null)
			return buildNoteTag(elementId, elementIndex, noteTag);
		else
			return buildTask(TypeHelper.tryCast(tag, NoteTask.class));
	}

	// builds an ActionItemStatus from the tag's Status field
	// (completed = Status==1, pinned = Status==2), creates a new
	// ActionItem, sets creation, completion, status and definition,
	// and returns it
	private ActionItem buildNoteTag(NodeId elementId, int elementIndex, NoteTag tag)
	{
		var status = new ActionItemStatus();
		// Status 1 means completed and status 2 means pinned. Any other value leaves both false.
		status.setCompleted(tag.getStatus() == 1);
		status.setPinned(tag.getStatus() == 2);

		var actionItem = new ActionItem();
		actionItem.setCreationTime(tag.getCreationTimeInternal().cloneTime());
		// Completion time is optional and cloned only when present. Creation time is cloned
		// without a check, so it must be non-null.
		actionItem.setCompletionTime(tag.getCompletedTimeInternal() == null ? null : tag.getCompletedTimeInternal().cloneTime());
		actionItem.setStatus(status);
		actionItem.setDefinition(buildActionItem(elementId, elementIndex, tag));

		return actionItem;
	}

	// builds an ActionItemStatus (completed = Status==1,
	// pinned = Status==2, archived = true), creates flags with the icon,
	// label, font colour and highlight bits set, a new ActionItem with
	// task type, icon, flags and due date, and then enables the due flag
	// that matches the task type
	private ActionItem buildTask(NoteTask task)
	{
		var status = new ActionItemStatus();
		status.setCompleted(task.getStatus() == 1);
		status.setPinned(task.getStatus() == 2);
		// Tasks are always marked archived. Note tags never set this flag.
		status.setArchived(true);

		var flags = new ActionItemFlags();
		flags.setHasIcon(true);
		flags.setHasLabel(true);
		flags.setHasFontColor(true);
		flags.setHasHighlight(true);

		var actionItemTask = new ActionItem();
		// Creation and completion times are passed without cloning here. The due date is cloned,
		// so it must be non-null.
		actionItemTask.setCreationTime(task.getCreationTimeInternal());
		actionItemTask.setCompletionTime(task.getCompletedTimeInternal());
		actionItemTask.setStatus(status);
		actionItemTask.setTaskType(task.getTaskType());
		actionItemTask.setIcon(task.getIcon());
		actionItemTask.setFlags(flags);
		actionItemTask.setDueDate(task.getDueDateInternal().cloneTime());

		// Task types 100 to 105 each set exactly one due flag. Any other type leaves every due
		// flag unset.
		switch (task.getTaskType())
		{
			case 100: actionItemTask.getFlags().setDueToday(true); break;
			case 101: actionItemTask.getFlags().setDueTomorrow(true); break;
			case 102: actionItemTask.getFlags().setDueThisWeek(true); break;
			case 103: actionItemTask.getFlags().setDueNextWeek(true); break;
			case 104: actionItemTask.getFlags().setNoDueDate(true); break;
			case 105: actionItemTask.getFlags().setDueCustom(true); break;
		}

		return actionItemTask;
	}

	// when the tag has no action item type and its icon has not been seen
	// before, assigns the next sequential action item type to that icon;
	// creates a new ActionItemDefinition with the tag's id, icon, label,
	// font colour and highlight, and sets flags with the icon, label, font
	// colour and highlight bits set and all due flags cleared, then returns it
	private ActionItemDefinition buildActionItem(NodeId elementId, int elementIndex, NoteTag tag)
	{
		Integer icon = TagIconMapper.toInternalIcon(tag.getIcon());
		Integer actionItemType = tag.getActionItemType();

		Integer[] result = new Integer[]{ actionItemType};
		// A nonzero type on the tag is kept as is. Otherwise tryGetValue writes the type already
		// assigned to this icon into result[0]. Only an icon not seen before reaches the else
		// branch.
		if (result[0] != 0 || actionItemIndexes.tryGetValue(icon, result))
		{
		}
		else
		{
			// A new type is the map size before insertion, so icons get 0, 1, 2 in first-seen
			// order. For example, the third distinct icon gets 2. The map lives as long as this
			// builder, so numbering carries across createTags calls.
			actionItemType = actionItemIndexes.size();
			result[0] = actionItemType;
			actionItemIndexes.addItem(icon, result[0]);
		}
		actionItemType = result[0];

		var flags = new ActionItemFlags();
		flags.setHasIcon(true);
		flags.setHasLabel(true);
		flags.setHasFontColor(true);
		flags.setHasHighlight(true);
		flags.setDueCustom(false);
		flags.setNoDueDate(false);
		flags.setDueNextWeek(false);
		flags.setDueThisWeek(false);
		flags.setDueToday(false);
		flags.setDueTomorrow(false);

		// addTag runs once per NoteTag and receives the owning element id and the tag's index
		// within that element.
		var item = new ActionItemDefinition(serializerFactory.getTagSink().addTag(elementId, elementIndex, tag));

		item.setIcon(TagIconMapper.toInternalIcon(tag.getIcon()));
		item.setLabel(tag.getLabel());
		item.setFontColor(tag.getFontColorInternal().cloneColor());
		item.setHighlightColor(tag.getHighlightInternal().cloneColor());

		item.setActionItemType(actionItemType);
		item.setFlags(flags);

		return item;
	}
}

/*
 * Static helpers for loading a project: they find tasks, resources, calendars, work-time records
 * and XML nodes by name or number, turn keyword strings into numeric settings through the shared
 * codeMap, and adjust task dates and durations. Each finder walks its list in order and returns
 * the first match or null. The date and duration helpers act on a task together with the list that
 * ProjectTask.cloneTasksForMerge returns for it. updateHierarchy drives syncStart and
 * syncOutlineLevel, which rest on minStart, minOutlineLevel and findFirstValue. The only shared
 * state is codeMap, which is built once and afterwards only read.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.converters.ArrayConverter;
import com.aspose.tasks.private_.converters.KeywordIndex;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.system.xml.Node;
import com.aspose.tasks.private_.ms.system.xml.NodeBase;
import com.aspose.tasks.private_.ms.system.xml.NodeList;
import java.util.Iterator;

class TaskHelper
{

	// Fills in zero durations from the calendar's working time between start and finish.
	static void assignOutlineIds(ProjectTask task, Project project)
	{
		// When the project has no calendar, durations are measured against
		// ProjectCalendar.createDefault(), and that default is not stored on the project.
		ProjectCalendar workingCalendar = project.get(ContextKeys.calendar);
		if (workingCalendar == null)
		{
			workingCalendar = ProjectCalendar.createDefault();
		}

		// One Duration is reused for every task: copyInto overwrites it, and its raw value is read
		// out before the next iteration overwrites it again.
		Duration duration = new Duration ();
		ObjectList  tasks = com.aspose.tasks.ProjectTask.cloneTasksForMerge(task);
		// Inserting task at index 0 makes the loop visit task itself first, then each entry of the
		// cloneTasksForMerge list.
		tasks.insertAt(0, task);
		Iterator  iterator = tasks.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectTask current = (ProjectTask)iterator.next();
			EstimatedDuration est = current.get(TaskKeys.duration);
			// Only durations of exactly 0.0 are filled, so any non-zero duration is kept; tasks
			// built by createTask start at zero and are therefore filled here.
			if (est.toDouble() == 0.0)
			{
				// Working time is measured by the project or default calendar between the task's
				// start and finish, with the task's own calendar passed as the third argument.
				workingCalendar.getWorkingDurationBetween(current.get(TaskKeys.start).toDateValue(), current.get(TaskKeys.finish).toDateValue(), current.get(TaskKeys.calendar)).copyInto(duration);
				// The second constructor argument 2 is the same one createTask uses for its zero
				// duration.
				current.set(TaskKeys.duration, new EstimatedDuration (project, duration.toRawValue(), 2));
			}

		}

	}

	static void syncOutlineLevel(ProjectTask task)
	{
		ObjectList  tasks = com.aspose.tasks.ProjectTask.cloneTasksForMerge(task);
		// Unlike updateHierarchy, this does not insert task into the list before minOutlineLevel
		// picks the date.
		task.set(TaskKeys.finish, minOutlineLevel(tasks).toDateValue());
	}

	static void updateHierarchy(ProjectTask task)
	{
		ObjectList  tasks = com.aspose.tasks.ProjectTask.cloneTasksForMerge(task);
		// task goes first, so its own dates are synced before those of the listed tasks.
		tasks.insertAt(0, task);
		Iterator  iterator = tasks.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectTask current = (ProjectTask)iterator.next();
			// Each sync call fetches the merge list again for the current task rather than reusing
			// this one.
			if (DateValue.isGreaterOrEqual(current.get(TaskKeys.start), DateValue.EMPTY))
			{
				syncStart(current);
			} 
			if (DateValue.isGreaterOrEqual(current.get(TaskKeys.finish), DateValue.EMPTY))
			{
				syncOutlineLevel(current);
			} 
		}

	}

	static void syncStart(ProjectTask task)
	{
		ObjectList  tasks = com.aspose.tasks.ProjectTask.cloneTasksForMerge(task);
		// minStart may already have rewritten the starts of the listed tasks before its result is
		// stored on task.
		task.set(TaskKeys.start, minStart(tasks).toDateValue());
	}

	static DateValue minOutlineLevel(ObjectList<ProjectTask> tasks)
	{
		DateValue minDate = findFirstValue(tasks, TaskKeys.finish).toDateValue();
		Iterator  iterator = tasks.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectTask current = (ProjectTask)iterator.next();
			if (DateValue.isEqual(current.get(TaskKeys.finish), minDate))
			{
				current.get(TaskKeys.finish).assign(minDate);
			} 
		}

		return minDate;
	}

	static DateValue minStart(ObjectList<ProjectTask> tasks)
	{
		DateValue minDate = findFirstValue(tasks, TaskKeys.start).toDateValue();
		Iterator  iterator = tasks.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectTask current = (ProjectTask)iterator.next();
			// Starts later than the chosen date are overwritten in place through assign, so the
			// listed tasks change as well; EMPTY starts are skipped. Example: with a chosen date
			// of day 3, a task starting on day 5 is moved to day 3, while one with an EMPTY start
			// keeps it.
			if (DateValue.isGreater(current.get(TaskKeys.start), minDate) && DateValue.isNotEqual(current.get(TaskKeys.start), DateValue.EMPTY))
			{
				current.get(TaskKeys.start).assign(minDate);
			} 
		}

		return minDate;
	}

	static ProjectTask createTask(Project project)
	{
		ProjectTask task = new ProjectTask (project);
		// The project calendar is copied onto the task as it is, null included.
		task.set(TaskKeys.calendar, project.get(ContextKeys.calendar));
		// A zero duration marks the task for assignOutlineIds, which replaces only durations equal
		// to 0.0.
		task.set(TaskKeys.duration, new EstimatedDuration (project, (Duration.ZERO).toRawValue(), 2));
		return task;
	}

	static ProjectTask findByName(ObjectList<ProjectTask> tasks, String name)
	{
		Iterator  iterator = tasks.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectTask current = (ProjectTask)iterator.next();
			// Names are compared ordinally, so case matters and the first exactly equal name wins.
			if (StringHelper.equalsOrdinal(current.readString(TaskKeys.name), name))
			{
				return current;
			} 
		}

		return null;
	}

	static  ProjectCalendar findByUid(ObjectList<ProjectCalendar> calendars, int uid)
	{
		Iterator  iterator = calendars.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectCalendar calendar = (ProjectCalendar)iterator.next();
			if (calendar.getUid() == uid)
			{
				return calendar;
			} 
		}

		return null;
	}

	static DateValue findFirstValue(IObjectCollection<ProjectTask> tasks, TypedValueKey<DateValue, Integer> key)
	{
		// Unlike the other loops this one uses getGenericEnumerator, and each get receives its own
		// key.copy(); if no task matches, DateValue.EMPTY converted by toDateValue is returned.
		Iterator  iterator = tasks.getGenericEnumerator();
		while (iterator.hasNext())
		{
			ProjectTask current = (ProjectTask)iterator.next();
			if (DateValue.isEqual(current.get(key.copy()), DateValue.EMPTY))
			{
				return current.get(key.copy());
			} 
		}

		return DateValue.EMPTY.toDateValue();
	}

	static String secondToken(String value)
	{
		// Null and empty input both give StringHelper.empty, and text without a space comes back
		// unchanged. Example: "ab cd ef" gives "cd", and "ab" gives "ab".
		if (!StringHelper.isNullOrEmpty(value))
		{
			int tokenIndex = StringHelper.indexOfChar(value, ' ');
			return tokenIndex != -1 ? StringHelper.splitOn(value, ' ')[1] : value;
		}
		else
		{
			return StringHelper.empty;
		}

	}

	static int parseConstraintType(String value)
	{
		// Codes 16 to 19 map to 0, 2, 3 and 1; code 17 and any other code both give 2, so the
		// result cannot tell an unknown string apart from code 17.
		int declarationType = codeMap.lookup(value);
		switch (declarationType)
		{
			case 16:
				return 0;
			case 17:
				return 2;
			case 18:
				return 3;
			case 19:
				return 1;
			default:
				return 2;
		}

	}

	static int parsePercentage(String value)
	{
		// Codes 0 to 4 give 0 to 800 in steps of 200 (code 3 gives 600); an unknown code gives 0,
		// the same as code 0.
		int declarationType = codeMap.lookup(value);
		switch (declarationType)
		{
			case 0:
				return 0;
			case 1:
				return 200;
			case 2:
				return 400;
			case 3:
				return 600;
			case 4:
				return 800;
			default:
				return 0;
		}

	}

	static Node findBlockById(NodeList nodeList, int id)
	{
		// An id of -1 returns null at once without scanning; any other id returns the first node
		// whose child text parses to it.
		if (id == -1)
		{
			return null;
		}

		Iterator  iterator = nodeList.iterator();
		while (iterator.hasNext())
		{
			Node current = (Node)iterator.next();
			if (matchesId(current, id))
			{
				return current;
			} 
		}

		return null;
	}

	static int parseDirection(String input)
	{
		// Codes 20, 21 and 22 give 1, 2 and 0; any other code falls back to 1, the same as code
		// 20.
		int directionCategory = codeMap.lookup(input);
		switch (directionCategory)
		{
			case 20:
				return 1;
			case 21:
				return 2;
			case 22:
				return 0;
			default:
				return 1;
		}

	}

	static Resource findAssignmentById(ObjectList<Resource> resources, int targetId)
	{
		Iterator  iterator = resources.getEnumerator();
		while (iterator.hasNext())
		{
			Resource resource = (Resource)iterator.next();
			// Matches on the resource's id rather than its uid.
			if (resource.get(ResourceKeys.id).intValue() == targetId)
			{
				return resource;
			} 
		}

		return null;
	}

	static ProjectTask getFirst(ObjectList<ProjectTask> tasks)
	{
		// An empty list gives null instead of reaching getAt(0).
		return tasks.size() > 0 ? tasks.getAt(0) : null;
	}

	static ProjectTask findTaskById(ObjectList<ProjectTask> tasks, int id)
	{
		Iterator  iterator = tasks.getEnumerator();
		while (iterator.hasNext())
		{
			ProjectTask current = (ProjectTask)iterator.next();
			// linkDependencies uses this scan to resolve both ends of each link.
			if (current.get(TaskKeys.id).intValue() == id)
			{
				return current;
			} 
		}

		return null;
	}

	static  WorkTimeRecord findItemByKey(int key, ObjectList<WorkTimeRecord> items)
	{
		Iterator  iterator = items.getEnumerator();
		while (iterator.hasNext())
		{
			WorkTimeRecord item = (WorkTimeRecord)iterator.next();
			if (item.getUid() == key)
			{
				return item;
			} 
		}

		return null;
	}

	static int parseUnitCode(String code)
	{
		// Codes 9 to 15 map to 1, 6, 7, 2, 3, 4, 5, so each result from 1 to 7 is reached once.
		// Unlike the other parse methods, an unknown code gives -1, which lets callers detect it.
		int unitCode = codeMap.lookup(code);
		switch (unitCode)
		{
			case 9:
				return 1;
			case 10:
				return 6;
			case 11:
				return 7;
			case 12:
				return 2;
			case 13:
				return 3;
			case 14:
				return 4;
			case 15:
				return 5;
			default:
				return -1;
		}

	}

	static boolean matchesKeyword(String value)
	{
		// Compares with StringHelper.equalsOrdinal, with value as the first argument.
		return StringHelper.equalsOrdinal(value, StringDecoder.decode(new byte[]{}));
	}

	static boolean equalsKeyword(String value)
	{
		// The decoded keyword is the receiver of equals, so a null value gives false.
		return StringDecoder.decode(new byte[]{}).equals(value);
	}

	static void relinkParent(ProjectCalendar calendar, Project project)
	{
		// A calendar without a parent is left untouched.
		if (calendar.getParent() != null)
		{
			// The uid is read before setParent replaces the parent, because the replacement may be
			// null and the uid is still needed to build a new calendar.
			int target = calendar.getParent().getUid();
			calendar.setParent(project.getIndexer().getByUid(target));
			// When no calendar has that uid and the project has none either, a new calendar with
			// that uid and defaults applied becomes both the project calendar and the parent.
			// Example: parent uid 3 missing and project calendar null, so calendar 3 is created
			// and linked. If the project already has a calendar, the parent stays null.
			if (calendar.getParent() == null && project.get(ContextKeys.calendar) == null)
			{
				ProjectCalendar temp = new ProjectCalendar (target);
				project.set(ContextKeys.calendar, ProjectCalendar.applyDefaults(temp));
				calendar.setParent(project.get(ContextKeys.calendar));
			} 
		} 
	}

	static void applyMode(String mode, Project project)
	{
		int categoryValue = codeMap.lookup(mode);
		// Codes 5 and 6 both set mode 1 and differ only in modeFlag (true or false). Codes 7 and 8
		// set mode 2 and 0 and leave modeFlag as it was, and any other code sets mode -1.
		switch (categoryValue)
		{
			case 5:
			{
				project.set(ContextKeys.mode, Integer.valueOf(1));
				BoolFlag t = new BoolFlag (true);
				project.set(ContextKeys.modeFlag, t.copy());
				break;
			}
			case 6:
			{
				project.set(ContextKeys.mode, Integer.valueOf(1));
				BoolFlag t = new BoolFlag (false);
				project.set(ContextKeys.modeFlag, t.copy());
				break;
			}
			case 7:
			{
				project.set(ContextKeys.mode, Integer.valueOf(2));
				break;
			}
			case 8:
			{
				project.set(ContextKeys.mode, Integer.valueOf(0));
				break;
			}
			default:
			{
				project.set(ContextKeys.mode, Integer.valueOf(-1));
				break;
			}
		}

	}

	static void applyFlag(String value, Project project)
	{
		// Only modeFlag is set; the mode stored by applyMode is left unchanged.
		boolean flag = ValueParser.parseBoolean(value);
		BoolFlag t = new BoolFlag (flag);
		project.set(ContextKeys.modeFlag, t.copy());
	}

	static void linkDependencies(ObjectList<ProjectTask> tasks, ProjectTask task, NodeList items)
	{
		ProjectTask linkTask = null;
		ProjectTask subTarget = null;
		Iterator  iterator = items.iterator();
		while (iterator.hasNext())
		{
			NodeBase item = (NodeBase)iterator.next();
			Node childNode = ArrayConverter.convert(item, Node.class);
			// Items whose conversion to Node gives null are skipped.
			if (childNode == null)
			{
				continue;
			} 
			// Both are reset for each item, so a task found for an earlier item cannot be linked
			// again for this one.
			linkTask = null;
			subTarget = null;
			String linkIdNode = ValueParser.findChildText(childNode, StringDecoder.decode(new byte[]{}));
			if (!StringHelper.isNullOrEmpty(linkIdNode))
			{
				subTarget = findTaskById(tasks, ValueParser.parseInt(linkIdNode));
			} 
			// The item is dropped when its first child text is missing or names no existing task
			// id; that task is the one to be attached.
			if (subTarget == null)
			{
				continue;
			} 
			String taskIdNode = ValueParser.findChildText(childNode, StringDecoder.decode(new byte[]{}));
			if (!StringHelper.isNullOrEmpty(taskIdNode))
			{
				linkTask = findTaskById(tasks, ValueParser.parseInt(taskIdNode));
			} 
			// Without a second id, or with one that matches no task, the link goes under the task
			// passed in.
			if (linkTask == null)
			{
				linkTask = task;
			} 
			// A task is never added as its own child. Example: an item naming task 4 as both ends
			// is skipped.
			if (linkTask != null && subTarget != linkTask)
			{
				linkTask.getChildTasks().addItem(subTarget);
			} 
		}

	}

	static void applyTypeFlag(String typeValue, Project project)
	{
		// Status is 1 only on an exact match with the decoded keyword; anything else, null
		// included, gives 0.
		int status = StringDecoder.decode(new byte[]{}).equals(typeValue) ? 1 : 0;
		project.set(ContextKeys.typeFlag, Integer.valueOf(status));
	}

	static void applyModeToTask(String mode, ProjectTask task)
	{
		// Handles the same codes as applyMode but on the task: an unknown code gives mode 0
		// instead of -1, and the BoolFlag is stored directly, without copy().
		int categoryValue = codeMap.lookup(mode);
		switch (categoryValue)
		{
			case 5:
			{
				task.set(TaskKeys.mode, Integer.valueOf(1));
				task.set(TaskKeys.modeFlag, new BoolFlag (true));
				break;
			}
			case 6:
			{
				task.set(TaskKeys.mode, Integer.valueOf(1));
				task.set(TaskKeys.modeFlag, new BoolFlag (false));
				break;
			}
			case 7:
			{
				task.set(TaskKeys.mode, Integer.valueOf(2));
				break;
			}
			case 8:
			{
				task.set(TaskKeys.mode, Integer.valueOf(0));
				break;
			}
			default:
			{
				task.set(TaskKeys.mode, Integer.valueOf(0));
				break;
			}
		}

	}

	/**
	 * Built once when the class loads and shared by every parse and apply method. The codes they
	 * switch on sit in separate ranges (0–4, 5–8, 9–15, 16–19, 20–22), and codes outside a
	 * method's range fall to its default.
	 */
	private static final KeywordIndex codeMap = new KeywordIndex (StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
			StringDecoder.decode(new byte[]{}));

	private static boolean matchesId(Node node, int id)
	{
		// Reads one named child's text, parses it with ValueParser.parseInt and compares the
		// result with id; findBlockById runs this for each node.
		return ValueParser.parseInt(ValueParser.findChildText(node, StringDecoder.decode(new byte[]{}))) == id;
	}


}

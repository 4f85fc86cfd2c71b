/*
 * Builds a Project from a delimited text export held in a stream. The reader takes the list
 * separator from the stream's first four bytes, decodes the whole stream to text and walks it line
 * by line. Each row is routed by its record index to a reader that fills project settings,
 * calendars, resources, tasks or assignments. The current calendar, base calendar, resource and
 * task fields carry context between rows, so child rows affect only the parent row read most
 * recently, and field-type rows must come before the resource and task rows they describe. Once
 * every row is read, the calendars and resources are installed on the project, the tasks are
 * passed on, and task links are resolved last.
 */
package com.aspose.tasks;

import java.util.Iterator;

class TextBlock
	extends OrderTreeBuilder
	implements com.aspose.tasks.private_.decimal.DisposableIterator, RecordVisitor
{
	/**
	 * Id given to each ProjectCalendar created while reading. It starts at 1 in initializeReader
	 * and is bumped after each calendar is appended; readResourceInfo pre-increments it for a
	 * default calendar that it does not append.
	 */
	private int nextId;
	/**
	 * Calendars in file order, from record 20 and 55 rows and from default parents made in
	 * readCalendarLink. Name lookups search it, and it is installed on the project after reading.
	 */
	private com.aspose.tasks.private_.collections2.ObjectList<ProjectCalendar> calendars;
	/**
	 * Holds the entire stream decoded as text, not a single name; the line reader is built over
	 * it.
	 */
	private String projectName;
	/**
	 * Set by the first record 40 or 41 row, so any later row of either kind is ignored and the
	 * resource column layout is fixed once.
	 */
	private boolean defaultFieldsLoaded;
	/**
	 * Same one-shot guard for record 60 and 61 rows, which fix the task column layout.
	 */
	private boolean customFieldsLoaded;
	/**
	 * Calendar from the latest record 20 row. Record 25 rows add working times to it.
	 */
	private ProjectCalendar currentCalendar;
	/**
	 * Calendar created by the latest record 55 row for the current resource. Rows 26, 56 and 57
	 * are honoured only while it is non-null.
	 */
	private ProjectCalendar currentBaseCalendar;
	/**
	 * Last resource that passed the acceptance check in record 50. It stays on the previous
	 * resource when a row is rejected, so later 51 and 55 rows attach to that earlier one.
	 */
	private Resource currentResource;
	/**
	 * Assignment created for the latest record 75 row; each such row replaces it.
	 */
	private ProjectValueContext currentAssignment;
	/**
	 * Task from the latest record 70 row. Rows 71, 72 and 75 apply to it.
	 */
	private ProjectTask currentTask;
	/**
	 * Task name (the stringCode2 value) mapped to the ids read from field type 70. Only the first
	 * list per name is kept.
	 */
	private com.aspose.tasks.private_.collections2.HashIntMap<String, com.aspose.tasks.private_.collections2.ObjectList<Integer>>
		predecessorIdsByName;
	/**
	 * Project being filled. It is set by visit before any reading starts.
	 */
	private Project projectContext;
	/**
	 * Line source over projectName. It is created in initializeReader and released by dispose.
	 */
	private com.aspose.tasks.private_.io.LineReader lineReader;
	/**
	 * Column layout from record 40 or 41. Its order array gives the field type of each cell in a
	 * record 50 resource row.
	 */
	private TextMeasurer2 taskFieldTypes;
	/**
	 * Accepted resources in file order. Both resource lookups search it, and it is installed on
	 * the project after reading.
	 */
	private com.aspose.tasks.private_.collections2.ObjectList<Resource> resourceList;
	/**
	 * Cell separator used to split every row and to split quoted id lists.
	 */
	private char listSeparator;
	/**
	 * Format settings shared by all typed cell reads. Records 10 and 12 configure it, so those
	 * rows must come before any cells that depend on its format.
	 */
	private ScanIterator stringTable;
	/**
	 * Input stream kept so dispose can release it.
	 */
	private com.aspose.tasks.private_.io.Stream dataStream;
	/**
	 * Task name mapped to the ids read from field type 71, filled the same way as
	 * predecessorIdsByName.
	 */
	private com.aspose.tasks.private_.collections2.HashIntMap<String, com.aspose.tasks.private_.collections2.ObjectList<Integer>>
		successorIdsByName;
	/**
	 * Column layout from record 60 or 61. Its codes array gives the field type of each cell in a
	 * record 70 task row.
	 */
	private CharCodeMapper resourceFieldTypes;
	/**
	 * Tasks in file order. Id and uid lookups and link resolution walk it.
	 */
	private com.aspose.tasks.private_.collections2.ObjectList<ProjectTask> taskList;

	/**
	 * Three-keyword matcher used by applyDayConstraint. The position of the matched keyword picks
	 * how a day entry is set.
	 */
	private static final com.aspose.tasks.private_.NumericConverter.KeywordIndex flagMatcher = new com.aspose.tasks.private_.NumericConverter.KeywordIndex(
			ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}));

	/**
	 * Releases the line reader and the input stream. The null checks cover a dispose made before
	 * visit created them.
	 */
	@Override
	public void dispose()
	{
		if (this.lineReader != null)
		{
			this.lineReader.dispose();
		}
		if (this.dataStream != null)
		{
			this.dataStream.dispose();
		}
	}

	/**
	 * Entry point. The whole read runs synchronously inside initializeReader, so the project is
	 * fully populated once this returns.
	 */
	@Override
	public void visit(Project project, com.aspose.tasks.private_.io.Stream stream)
	{
		this.dataStream = stream;
		this.projectContext = project;
		this.initializeReader();
	}

	/**
	 * Resolves task links from only one of the two id maps: successors when that map is strictly
	 * larger, otherwise predecessors when it has any entries. The other map is ignored, and a tie
	 * goes to predecessors. For example, with three successor entries and two predecessor entries,
	 * only the successor lists are used. For each task whose name is a key, each listed id is
	 * looked up as a uid. Ids with no matching task are dropped, as are matches equal to the task
	 * itself. Each link is added to the collection returned by getCalendarSettings.
	 */
	private void linkPredecessors()
	{
		if (this.successorIdsByName.size() > this.predecessorIdsByName.size())
		{
			// Successor direction: the named task becomes the first argument of TaskLink and the
			// found task the second.
			Iterator enumerator = this.taskList.getEnumerator();
			while (enumerator.hasNext())
			{
				ProjectTask task = (ProjectTask) enumerator.next();
				if (this.successorIdsByName.containsKey(task.readString(TypeCodeTable2.stringCode2)))
				{
					com.aspose.tasks.private_.collections2.ObjectList<Integer> list = this.successorIdsByName.get(task
							.readString(TypeCodeTable2.stringCode2));
					ProjectTask current = task;
					for (int i = 0; i < list.size(); i++)
					{
						ProjectTask other = this.findTaskByUid(list.getAt(i));
						// Skips a match whose intCode1 value equals the current task's, which
						// keeps a task from being linked to itself.
						if (other != null && other.get(TypeCodeTable2.intCode1) != task.get(TypeCodeTable2.intCode1))
						{
							this.projectContext.getCalendarSettings().add(new TaskLink(current, other));
						}
					}
				}
			}
		}
		else if (this.predecessorIdsByName.size() > 0)
		{
			// Predecessor direction: the argument order is reversed, so the found task comes first
			// and the named task second.
			Iterator enumerator = this.taskList.getEnumerator();
			while (enumerator.hasNext())
			{
				ProjectTask task = (ProjectTask) enumerator.next();
				if (this.predecessorIdsByName.containsKey(task.readString(TypeCodeTable2.stringCode2)))
				{
					com.aspose.tasks.private_.collections2.ObjectList<Integer> list = this.predecessorIdsByName.get(task
							.readString(TypeCodeTable2.stringCode2));
					ProjectTask current = task;
					for (int i = 0; i < list.size(); i++)
					{
						ProjectTask other = this.findTaskByUid(list.getAt(i));
						if (other != null && other.get(TypeCodeTable2.intCode1) != task.get(TypeCodeTable2.intCode1))
						{
							this.projectContext.getCalendarSettings().add(new TaskLink(other, current));
						}
					}
				}
			}
		}
	}

	/**
	 * Sets the day entry's flag before adding it, so the collection receives the entry already
	 * configured.
	 */
	private void appendFlagged(CalendarCollection2 workingDays, Calendar2 calendar, boolean baseCalendar)
	{
		calendar.setBaseCalendar(baseCalendar);
		workingDays.addCalendar(calendar);
	}

	/**
	 * Runs only when the task's objectCode14 value has the default duration unit. It asks the
	 * solver for a date computed from the task and that duration and stores the result in
	 * objectCode13, replacing any value read from the row.
	 */
	private void computeEarlyStart(CalendarSolver calendarDateSolver, ProjectTask task)
	{
		// With a non-default unit nothing is computed, and objectCode13 keeps whatever column 51
		// supplied.
		if (com.aspose.tasks.private_.decimal.Duration.hasSameUnit(task.get(TypeCodeTable2.objectCode14).computeValue(),
				com.aspose.tasks.private_.decimal.Duration.DEFAULT_UNIT))
		{
			com.aspose.tasks.private_.decimal.DateValue dateTime = calendarDateSolver.computeFloat(task,
					task.get(TypeCodeTable2.objectCode14).computeValue().toDuration()).toDateValue();
			task.set(TypeCodeTable2.objectCode13, dateTime.toDateValue());
		}
	}

	/**
	 * Same unit check as computeEarlyStart. It steps back from objectCode13 by the task's duration
	 * and stores the result in objectCode12. It depends on computeEarlyStart having run first,
	 * because it reads the objectCode13 value that method writes.
	 */
	private void computeLateFinish(CalendarSolver calendarDateSolver, ProjectTask task)
	{
		if (com.aspose.tasks.private_.decimal.Duration.hasSameUnit(task.get(TypeCodeTable2.objectCode14).computeValue(),
				com.aspose.tasks.private_.decimal.Duration.DEFAULT_UNIT))
		{
			com.aspose.tasks.private_.decimal.DateValue dateTime = calendarDateSolver.retreatByDuration(
					task.get(TypeCodeTable2.objectCode13).toDateValue(),
					task.get(TypeCodeTable2.objectCode14).computeValue().toDuration()).toDateValue();
			task.set(TypeCodeTable2.objectCode12, dateTime.toDateValue());
		}
	}

	/**
	 * Returns the first calendar whose name matches exactly by ordinal comparison, or null.
	 * Duplicate names resolve to the earliest calendar in file order.
	 */
	private ProjectCalendar findCalendarByName(
			com.aspose.tasks.private_.collections2.ObjectList<ProjectCalendar> enumerable, String nameCandidate)
	{
		ProjectCalendar found = null;
		Iterator enumerator = enumerable.getEnumerator();
		while (enumerator.hasNext())
		{
			ProjectCalendar calendar = (ProjectCalendar) enumerator.next();
			if (com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(calendar.getName(), nameCandidate))
			{
				found = calendar;
				break;
			}
		}
		return found;
	}

	/**
	 * Matches ResourceUidKey, which field type 40 fills. Returns the first match or null.
	 */
	private Resource findResourceByUid(int uid)
	{
		Resource resource = null;
		Iterator enumerator = this.resourceList.getEnumerator();
		while (enumerator.hasNext())
		{
			Resource candidate = (Resource) enumerator.next();
			if (candidate.get(PropertyKeys.ResourceUidKey).intValue() == uid)
			{
				resource = candidate;
				break;
			}
		}
		return resource;
	}

	/**
	 * Matches ResourceCalendarKey, which field type 49 fills. readAssignmentFields tries this
	 * lookup before the uid lookup. Returns the first match or null.
	 */
	private Resource findResourceByFormulaId(int candidateId)
	{
		Resource resource = null;
		Iterator enumerator = this.resourceList.getEnumerator();
		while (enumerator.hasNext())
		{
			Resource candidate = (Resource) enumerator.next();
			if (candidate.get(PropertyKeys.ResourceCalendarKey).intValue() == candidateId)
			{
				resource = candidate;
				break;
			}
		}
		return resource;
	}

	// The list separator is the fourth character decoded from the first four bytes of the stream.
	private char readChar(com.aspose.tasks.private_.io.Stream stream)
	{
		// Rewinds and rereads from the start whenever a read returns fewer than four bytes. The
		// fourth decoded character is taken only from a complete four-byte read.
		byte[] array = new byte[4];
		stream.seek(0L, 0);
		while (stream.read(array, 0, array.length) != array.length)
		{
			stream.seek(0L, 0);
		}
		return com.aspose.tasks.private_.encoding.EncodingProvider.getInstance().decodeChars(array)[3];
	}

	/**
	 * Reads the stream from position 0 in chunks until the whole length has arrived or a read
	 * returns 0. It then decodes the bytes it has collected as one string.
	 */
	private String readString(com.aspose.tasks.private_.io.Stream stream)
	{
		byte[] array = new byte[(int) stream.length()];
		int remaining = (int) stream.length();
		int offset = 0;
		stream.seek(0L, 0);
		while (remaining > 0)
		{
			int read = stream.read(array, offset, remaining);
			if (read == 0)
			{
				break;
			}
			offset += read;
			remaining -= read;
		}
		return this.decodeText(array);
	}

	private String decodeText(byte[] bytes)
	{
		return com.aspose.tasks.private_.encoding.EncodingProvider.getInstance().decodeString(bytes);
	}

	/**
	 * Uid lookup on intCode1, which field type 90 fills. Link resolution uses it, and the first
	 * match wins.
	 */
	private ProjectTask findTaskByUid(int uid)
	{
		ProjectTask found = null;
		Iterator enumerator = this.taskList.getEnumerator();
		while (enumerator.hasNext())
		{
			ProjectTask task = (ProjectTask) enumerator.next();
			if (task.get(TypeCodeTable2.intCode1).intValue() == uid)
			{
				found = task;
				break;
			}
		}
		return found;
	}

	/**
	 * Id lookup on intCode0, which field type 98 fills. readTaskDetails uses it to set the report
	 * owner.
	 */
	private ProjectTask findTaskByIdField(int idField)
	{
		ProjectTask found = null;
		Iterator enumerator = this.taskList.getEnumerator();
		while (enumerator.hasNext())
		{
			ProjectTask task = (ProjectTask) enumerator.next();
			if (task.get(TypeCodeTable2.intCode0).intValue() == idField)
			{
				found = task;
				break;
			}
		}
		return found;
	}

	/**
	 * Trims the text, keeps the run of digits at its start and parses only those. For example, "
	 * 12FS+2d" gives "12" and so 12, so any link-type or lag suffix is dropped.
	 */
	private int parseLeadingDigits(String text)
	{
		String trimmed = com.aspose.tasks.private_.decimal.StringHelper.trimWhitespace(text);
		com.aspose.tasks.private_.encoding.TextBuilder stringBuilder = new com.aspose.tasks.private_.encoding.TextBuilder();
		for (int i = 0; i < trimmed.length()
				&& com.aspose.tasks.private_.decimal.CharClassifier.isDigit(trimmed.charAt(i)); i++)
		{
			stringBuilder.appendChar(trimmed.charAt(i));
		}
		return com.aspose.tasks.private_.decimal.IntParser.parse(stringBuilder.toString());
	}

	/**
	 * Returns the flag of the first day entry with the given uid, or false when the collection has
	 * no such entry.
	 */
	private boolean isFlagSet(CalendarCollection2 workingDays, int i)
	{
		Iterable<Calendar2> enumerable = workingDays;
		Iterator<Calendar2> enumerator = enumerable.iterator();
		while (enumerator.hasNext())
		{
			Calendar2 day = enumerator.next();
			if (day.getCalendarUid() == i)
			{
				return day.isBaseCalendar();
			}
		}
		return false;
	}

	private void readRecords()
	{
		// The first line is skipped; records follow until an empty line.
		this.lineReader.readLine();
		for (String text = this.lineReader.readLine(); !com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(text); text = this.lineReader
				.readLine())
		{
			// Each line becomes a row split on the separator read from the stream's header bytes.
			this.dispatchRecord(new DelimitedRow(text, this.listSeparator));
		}
	}

	private void dispatchRecord(DelimitedRow delimitedRow)
	{
		// Cell 0 is the record index. Indexes with no case are skipped silently.
		switch (delimitedRow.getIndex())
		{
		case 10:
			this.readProjectInfo(delimitedRow);
			break;
		case 11:
			this.readProjectSettings(delimitedRow);
			break;
		case 12:
			this.readStringTableEntries(delimitedRow);
			break;
		case 20:
			// Record 20 opens a calendar. It takes the current nextId, becomes currentCalendar for
			// the following 25 rows and is appended before nextId advances.
			this.currentCalendar = new ProjectCalendar(this.nextId);
			this.readCalendarFields(this.currentCalendar, delimitedRow);
			this.calendars.append(this.currentCalendar);
			this.nextId++;
			break;
		case 25:
			// Record 25 adds working times to the latest record 20 calendar. It is dropped when no
			// calendar has been read yet.
			if (this.currentCalendar != null)
			{
				this.applyCalendarDayFlag(this.currentCalendar, delimitedRow);
			}
			break;
		case 26:
			// Record 26 is tied to the resource calendar from record 55, not to currentCalendar.
			if (this.currentBaseCalendar != null)
			{
				this.readCalendarException(delimitedRow);
			}
			break;
		case 30:
			this.readResourceInfo(delimitedRow);
			break;
		case 40:
			// Records 40 and 41 both build the resource column layout and differ only in the
			// boolean passed. Whichever comes first wins.
			if (!this.defaultFieldsLoaded)
			{
				this.taskFieldTypes.build(delimitedRow, true);
				this.defaultFieldsLoaded = true;
			}
			break;
		case 41:
			if (!this.defaultFieldsLoaded)
			{
				this.taskFieldTypes.build(delimitedRow, false);
				this.defaultFieldsLoaded = true;
			}
			break;
		case 50:
		{
			// Record 50 builds a resource from the layout set by 40 or 41. It is kept only if its
			// name passes the check and its uid is non-zero; a rejected resource is discarded
			// without changing currentResource.
			Resource resource = new Resource();
			this.readResourceAttributes(resource, delimitedRow);
			if (!ByteUtil.decode(new byte[] {}).equals(resource.get(PropertyKeys.NameKey.toKey()))
					&& resource.get(PropertyKeys.ResourceUidKey.toKey()).intValue() != 0)
			{
				this.currentResource = resource;
				this.resourceList.append(this.currentResource);
			}
			break;
		}
		case 51:
			if (this.currentResource != null)
			{
				this.readResourceName(this.currentResource, delimitedRow);
			}
			break;
		case 55:
			if (this.currentResource != null)
			{
				// Record 55 gives the current resource its own calendar, which then becomes the
				// target for rows 26, 56 and 57.
				this.currentBaseCalendar = new ProjectCalendar(this.nextId);
				this.readCalendarLink(this.currentBaseCalendar, this.currentResource, delimitedRow);
				this.calendars.append(this.currentBaseCalendar);
				this.nextId++;
			}
			break;
		case 56:
			if (this.currentBaseCalendar != null)
			{
				this.readCalendarExtension(this.currentBaseCalendar, delimitedRow);
			}
			break;
		case 57:
			if (this.currentBaseCalendar != null)
			{
				this.readOptionalCalendarException(delimitedRow);
			}
			break;
		case 60:
			// Records 60 and 61 build the task column layout under the same first-one-wins rule as
			// 40 and 41.
			if (!this.customFieldsLoaded)
			{
				this.resourceFieldTypes.collectCodes(delimitedRow, true);
				this.customFieldsLoaded = true;
			}
			break;
		case 61:
			if (!this.customFieldsLoaded)
			{
				this.resourceFieldTypes.collectCodes(delimitedRow, false);
				this.customFieldsLoaded = true;
			}
			break;
		case 70:
			// Record 70 reads a task, fills its computed dates and appends it. The task is linked
			// to other tasks only after every row is read.
			this.currentTask = new ProjectTask(this.projectContext);
			this.readTaskAttributes(this.currentTask, delimitedRow);
			this.computeSchedule(this.currentTask);
			this.taskList.append(this.currentTask);
			break;
		case 71:
			if (this.currentTask != null)
			{
				this.readTaskNotes(this.currentTask, delimitedRow);
			}
			break;
		case 72:
			if (this.currentTask != null)
			{
				this.readTaskDetails(this.currentTask, delimitedRow);
			}
			break;
		case 75:
			if (this.currentTask != null)
			{
				// Record 75 creates an assignment for the current task through the layout manager,
				// passing null as the second argument, and then fills its fields.
				this.currentAssignment = this.projectContext.getLayoutManager().createAssignment(this.currentTask, null);
				this.readAssignmentFields(this.currentAssignment, delimitedRow);
			}
			break;
		default:
			break;
		}
	}

	private void initializeReader()
	{
		// The format settings object must exist before reading, because rows 10 and 12 configure
		// it and later typed cells are read through it.
		this.stringTable = new ScanIterator();
		// The separator is needed before any row is split. Both reads rewind the stream, so the
		// order of these two calls does not change what each reads.
		this.listSeparator = this.readChar(this.dataStream);
		this.projectName = this.readString(this.dataStream);
		this.lineReader = new com.aspose.tasks.private_.io.LineReader(this.projectName);
		this.calendars = new com.aspose.tasks.private_.collections2.ObjectList<ProjectCalendar>();
		this.resourceList = new com.aspose.tasks.private_.collections2.ObjectList<Resource>();
		this.taskList = new com.aspose.tasks.private_.collections2.ObjectList<ProjectTask>();
		this.taskFieldTypes = new TextMeasurer2();
		this.resourceFieldTypes = new CharCodeMapper();
		this.predecessorIdsByName = new com.aspose.tasks.private_.collections2.HashIntMap<String, com.aspose.tasks.private_.collections2.ObjectList<Integer>>();
		this.successorIdsByName = new com.aspose.tasks.private_.collections2.HashIntMap<String, com.aspose.tasks.private_.collections2.ObjectList<Integer>>();
		// Ids restart at 1 and both layout guards are cleared, so each visit starts from fresh
		// state.
		this.nextId = 1;
		this.defaultFieldsLoaded = false;
		this.customFieldsLoaded = false;
		this.readRecords();
		// The collections are installed only after every row is read, so whatever reading added to
		// them appears on the project.
		this.projectContext.setCalendars(new ResourceCollection(this.calendars, this.projectContext));
		this.projectContext.setResources(new AttributeLinker(this.resourceList, this.projectContext));
		this.visit(this.projectContext, this.taskList);
		// Link resolution runs last because an id may refer to a task that appears later in the
		// file. For example, a task listing predecessor 7 before the row for uid 7 still resolves.
		this.linkPredecessors();
	}

	/**
	 * Column 1 is the name, and the decoded constant is used when it is empty. Columns 2 to 8 set
	 * the flags of day entries with uids 1 to 7, in that order.
	 */
	private void readCalendarFields(ProjectCalendar calendar, DelimitedRow delimitedRow)
	{
		String text = delimitedRow.getString(1);
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(text))
		{
			calendar.setName(text);
		}
		else
		{
			calendar.setName(ByteUtil.decode(new byte[] {}));
		}
		CalendarCollection2 workingDays = calendar.getWorkingDays();
		this.appendFlagged(workingDays, new Calendar2(1), delimitedRow.hasBoolean(2));
		this.appendFlagged(workingDays, new Calendar2(2), delimitedRow.hasBoolean(3));
		this.appendFlagged(workingDays, new Calendar2(3), delimitedRow.hasBoolean(4));
		this.appendFlagged(workingDays, new Calendar2(4), delimitedRow.hasBoolean(5));
		this.appendFlagged(workingDays, new Calendar2(5), delimitedRow.hasBoolean(6));
		this.appendFlagged(workingDays, new Calendar2(6), delimitedRow.hasBoolean(7));
		this.appendFlagged(workingDays, new Calendar2(7), delimitedRow.hasBoolean(8));
	}

	/**
	 * Column 1 is the start, column 2 the finish and column 3 the confirmed flag. Columns 4 to 9
	 * form a list of times. The time list is examined only when the row is confirmed and the list
	 * is non-null.
	 */
	private void readCalendarException(DelimitedRow delimitedRow)
	{
		Recurrence recurrence = new Recurrence();
		com.aspose.tasks.private_.collections2.ObjectList<com.aspose.tasks.private_.decimal.DateValue> enumerable = delimitedRow
				.readList(this.stringTable, 4, 9);
		int count = 0;
		int leftIndex = 0;
		int rightIndex = 1;
		if (enumerable != null)
		{
			count = enumerable.size();
		}
		recurrence.setStart(delimitedRow.readCell(this.stringTable, 1).toDateValue());
		recurrence.setFinish(delimitedRow.readCell(this.stringTable, 2).toDateValue());
		recurrence.setConfirmed(delimitedRow.hasBoolean(3));
		if (recurrence.isConfirmed() && enumerable != null)
		{
			// An even, non-zero count is read as start and end pairs. For example, four entries
			// give pairs (0,1) and (2,3).
			if (count > 0 && count % 2 == 0)
			{
				for (int i = 0; i < count / 2; i++)
				{
					VectorPair vectorPair = new VectorPair();
					vectorPair.addToLeft((enumerable.getAt(leftIndex)).toDateValue());
					vectorPair.addToRight((enumerable.getAt(rightIndex)).toDateValue());
					leftIndex += 2;
					rightIndex += 2;
				}
			}
			else
			{
				// With an odd or zero count, two fixed ranges are built instead: 8:00 to 12:00 and
				// 13:00 to 17:00 on a placeholder date.
				VectorPair morning = new VectorPair();
				morning.addToLeft(
						new com.aspose.tasks.private_.decimal.DateValue(1, 1, 1, 8, 0, 0));
				morning
						.addToRight(
								new com.aspose.tasks.private_.decimal.DateValue(1, 1, 1, 12, 0, 0));
				VectorPair afternoon = new VectorPair();
				afternoon.addToLeft(
						new com.aspose.tasks.private_.decimal.DateValue(1, 1, 1, 13, 0, 0));
				afternoon
						.addToRight(
								new com.aspose.tasks.private_.decimal.DateValue(1, 1, 1, 17, 0, 0));
			}
		}
	}

	/**
	 * Column 1 is the uid of the day entry to update, and columns 2 to 7 hold the times. When the
	 * list reads as null nothing changes. Only the first day entry with that uid receives the
	 * ranges, and a uid with no entry is ignored.
	 */
	private void applyCalendarDayFlag(ProjectCalendar calendar, DelimitedRow delimitedRow)
	{
		com.aspose.tasks.private_.collections2.ObjectList<com.aspose.tasks.private_.decimal.DateValue> enumerable = delimitedRow
				.readList(this.stringTable, 2, 7);
		Iterable<Calendar2> workingDays = calendar.getWorkingDays();
		int dayType = delimitedRow.getInt(1);
		if (enumerable == null)
		{
			return;
		}
		Iterator<Calendar2> enumerator = workingDays.iterator();
		while (enumerator.hasNext())
		{
			Calendar2 day = enumerator.next();
			if (day.getCalendarUid() == dayType)
			{
				this.addTimeRanges(enumerable, day);
				break;
			}
		}
	}

	/**
	 * Record 10 sets project fields and also the prefix and precision of the shared format
	 * settings. Columns 4 and 5 are optional characters and change the separator and right quote
	 * only when present.
	 */
	private void readProjectInfo(DelimitedRow delimitedRow)
	{
		this.projectContext.set(ContextKeys.fieldKey18, delimitedRow.getString(1));
		this.stringTable.setPrefix(delimitedRow.getString(1));
		this.projectContext.set(ContextKeys.fieldKey20,
				Integer.valueOf(ValueParser2.swapPairIndex(delimitedRow.getString(2))));
		this.stringTable.setPrecision(delimitedRow.getInt(2));
		this.projectContext.set(ContextKeys.fieldKey17, Integer.valueOf(delimitedRow.getInt(3)));
		Object object = delimitedRow.getObject(4);
		if (object != null)
		{
			this.stringTable.setSeparator(
					com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(object, char.class)
							.charValue());
		}
		object = delimitedRow.getObject(5);
		if (object != null)
		{
			this.stringTable.setRightQuote(
					com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(object, char.class)
							.charValue());
		}
	}

	/**
	 * Record 12 sets further format fields: width, flags, optional left quote and decimal
	 * separator from columns 4 and 5, then name and suffix.
	 */
	private void readStringTableEntries(DelimitedRow delimitedRow)
	{
		this.stringTable.setWidth(delimitedRow.getInt(1));
		this.stringTable.setFlags(delimitedRow.getInt(2));
		Object object = delimitedRow.getObject(4);
		if (object != null)
		{
			this.stringTable.setLeftQuote(
					com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(object, char.class)
							.charValue());
		}
		object = delimitedRow.getObject(5);
		if (object != null)
		{
			this.stringTable.setDecimalSeparator(
					com.aspose.tasks.private_.NumericConverter.ArrayConverter.convert(object, char.class)
							.charValue());
		}
		this.stringTable.setName(delimitedRow.getString(6));
		this.stringTable.setSuffix(delimitedRow.getString(7));
	}

	/**
	 * Record 11 holds project settings. Columns 1 and 3 are mapped to offsets, columns 4 and 5 are
	 * multiplied by 60 before storing, columns 6 and 7 are doubles read through the format
	 * settings, and columns 8 and 9 are tokens.
	 */
	private void readProjectSettings(DelimitedRow delimitedRow)
	{
		this.projectContext.set(ContextKeys.fieldKey32,
				Integer.valueOf(ValueParser2.mapIndexToOffset(delimitedRow.getString(1))));
		this.projectContext.set(ContextKeys.fieldKey33,
				Integer.valueOf(ValueParser2.mapIndexToOffset(delimitedRow.getString(3))));
		// Example of the scaling: a cell holding 480 is stored as 28800.
		this.projectContext.set(ContextKeys.fieldKey25, Integer.valueOf(delimitedRow.getLong(4) * 60));
		this.projectContext.set(ContextKeys.fieldKey26, Integer.valueOf(delimitedRow.getLong(5) * 60));
		this.projectContext.set(ContextKeys.fieldKey30, Double.valueOf(delimitedRow.readDouble(this.stringTable, 6)));
		this.projectContext.set(ContextKeys.fieldKey31, Double.valueOf(delimitedRow.readDouble(this.stringTable, 7)));
		this.projectContext.set(ContextKeys.fieldKey44, delimitedRow.getToken(8));
		this.projectContext.set(ContextKeys.fieldKey41, delimitedRow.getToken(9));
	}

	/**
	 * Parses a field type 70 cell into ids and files them under the task's current name. An
	 * unquoted cell yields a single id; for example, "12FS" gives [12]. A quoted cell is split on
	 * the separator, and each part contributes its leading digits.
	 */
	private void readPredecessorNames(ProjectTask task, String text)
	{
		com.aspose.tasks.private_.collections2.ObjectList<Integer> list = new com.aspose.tasks.private_.collections2.ObjectList<Integer>();
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(text))
		{
			// A quoted value holds several ids joined by the list separator.
			if (text.charAt(0) == 34 && text.charAt(text.length() - 1) == 34)
			{
				String inner = com.aspose.tasks.private_.decimal.StringHelper.substring(text, 1, text.length() - 2);
				String[] parts = com.aspose.tasks.private_.decimal.StringHelper.splitOn(inner,
						this.listSeparator);
				for (String part : parts)
				{
					list.append(Integer.valueOf(this.parseLeadingDigits(part)));
				}
			}
			else
			{
				list.append(Integer.valueOf(this.parseLeadingDigits(text)));
			}
			// The key is the name the task has when this column is reached. If the name column
			// comes later in the row, the name is still empty and the list is dropped. A second
			// task with the same name keeps the first task's list.
			if (!this.predecessorIdsByName.containsKey(task.readString(TypeCodeTable2.stringCode2))
					&& !com.aspose.tasks.private_.decimal.StringHelper
							.isNullOrEmpty(task.readString(TypeCodeTable2.stringCode2)))
			{
				this.predecessorIdsByName.put(task.readString(TypeCodeTable2.stringCode2), list);
			}
		}
	}

	/**
	 * Record 30 sets project-wide fields, including the project calendar. The calendar is looked
	 * up by the name in column 4, so the matching record 20 row must come earlier.
	 */
	private void readResourceInfo(DelimitedRow delimitedRow)
	{
		this.projectContext.set(ContextKeys.fieldKey3, delimitedRow.getString(1));
		this.projectContext.set(ContextKeys.fieldKey6, delimitedRow.getString(2));
		this.projectContext.set(ContextKeys.fieldKey7, delimitedRow.getString(3));
		if (this.findCalendarByName(this.calendars, delimitedRow.getString(4)) != null)
		{
			this.projectContext.set(ContextKeys.fieldKey21,
					this.findCalendarByName(this.calendars, delimitedRow.getString(4)));
		}
		else
		{
			// An unknown calendar name gets a new default calendar. It takes the pre-incremented
			// nextId but is not appended to calendars.
			this.projectContext.set(ContextKeys.fieldKey21,
					ProjectCalendar.applyDefaults(new ProjectCalendar(++this.nextId)));
		}
		this.projectContext.set(ContextKeys.fieldKey13, delimitedRow.readCell(this.stringTable, 5));
		this.projectContext.set(ContextKeys.fieldKey14, delimitedRow.readCell(this.stringTable, 6));
		this.projectContext.set(ContextKeys.fieldKey12,
				ValueParser2.intToFlag(delimitedRow.getInt(7)));
		this.projectContext.set(ContextKeys.fieldKey54, delimitedRow.readCell(this.stringTable, 8));
		this.projectContext.set(ContextKeys.fieldKey67, delimitedRow.getString(9));
		this.projectContext.set(ContextKeys.fieldKey4, delimitedRow.getString(27));
		this.projectContext.set(ContextKeys.fieldKey8, delimitedRow.getString(28));
		this.projectContext.set(ContextKeys.fieldKey68, delimitedRow.getString(29));
	}

	/**
	 * Record 72 marks the task through objectCode22. When the row has more than two cells it
	 * builds a ReportOptions from columns 1 to 24. The last child captured at the start is removed
	 * at the end whatever the cell count.
	 */
	private void readTaskDetails(ProjectTask task, DelimitedRow delimitedRow)
	{
		task.set(TypeCodeTable2.objectCode22, new BoolFlag(true));
		ProjectTask lastChild = task.getChildTasks().getLast();
		if (delimitedRow.size3() > 2)
		{
			task.setCalendar(new ReportOptions());
			// Column 1 is matched against task ids (intCode0), so the owner is null when no
			// earlier task has that id.
			task.getCalendarIfSet().setOwner(this.findTaskByIdField(delimitedRow.getInt(1)));
			task.getCalendarIfSet().copyEndDateTo(delimitedRow.readCell(this.stringTable, 2).toDateValue());
			task.getCalendarIfSet().copyStartDateTo(delimitedRow.readCell(this.stringTable, 3).toDateValue());
			task.getCalendarIfSet().copyLayoutTo(
					delimitedRow.readLayout(this.projectContext, delimitedRow.getInt(5), 4).toLayout());
			task.getCalendarIfSet().setCopies(delimitedRow.getInt(6));
			task.getCalendarIfSet().setOrientation(delimitedRow.getInt(7));
			task.getCalendarIfSet().setAutoFit(delimitedRow.hasBoolean(9));
			task.getCalendarIfSet().setShowHeader(delimitedRow.hasBoolean(10));
			task.getCalendarIfSet().setPageNumber(ValueParser2.parseBinary(delimitedRow.getString(11)));
			task.getCalendarIfSet().setPrintBorders(delimitedRow.hasBoolean(12));
			// Column 13 is inverted: a true cell turns bold off.
			task.getCalendarIfSet().setBold(!delimitedRow.hasBoolean(13));
			task.getCalendarIfSet().setMarginTop(delimitedRow.getInt(14));
			task.getCalendarIfSet().setColumnCount(delimitedRow.getInt(15));
			task.getCalendarIfSet().setLineHeight(delimitedRow.getInt(16));
			task.getCalendarIfSet().setFontSize(delimitedRow.getInt(17));
			task.getCalendarIfSet().setIndent(delimitedRow.getInt(18));
			task.getCalendarIfSet().setSpacing(delimitedRow.getInt(19));
			task.getCalendarIfSet().setTabStop(delimitedRow.getInt(20));
			task.getCalendarIfSet().setCellPadding(delimitedRow.getInt(21));
			task.getCalendarIfSet().setRowSpacing(delimitedRow.getInt(22));
			// Column 23 is stored one lower; for example, 5 becomes 4.
			task.getCalendarIfSet().setRowHeight(delimitedRow.getInt(23) - 1);
			task.getCalendarIfSet().copyDueDateTo(delimitedRow.readCell(this.stringTable, 24).toDateValue());
		}
		task.getChildTasks().remove(lastChild);
	}

	/**
	 * Cell i takes the field type at order[i-1], because cell 0 is the record index. For example,
	 * with order [1, 40, ...] the row "50;Bob;7" sets Name to Bob and uid to 7. Empty cells and
	 * cells equal to the decoded constant are skipped, and unknown field types are ignored.
	 */
	private void readResourceAttributes(Resource resource, DelimitedRow delimitedRow)
	{
		int count = delimitedRow.size3();
		int[] order = this.taskFieldTypes.getOrder();
		for (int i = 1; i < count; i++)
		{
			int fieldType = order[i - 1];
			// A field type of -1 ends the declared columns.
			if (fieldType == -1)
			{
				break;
			}
			String text = delimitedRow.getString(i);
			if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(text)
					&& !ByteUtil.decode(new byte[] {}).equals(text))
			{
				switch (fieldType)
				{
				// Field types 1 and 40 feed the acceptance check in dispatchRecord, so a layout
				// without them leaves every resource rejected.
				case 1:
					resource.set(PropertyKeys.NameKey, text);
					break;
				case 2:
					resource.set(PropertyKeys.NotesKey, text);
					break;
				case 3:
					resource.set(PropertyKeys.DepartmentKey, text);
					break;
				case 4:
					resource.set(PropertyKeys.WbsCodeKey, text);
					break;
				case 5:
					ValueParser2.ensureField(resource, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 6:
					ValueParser2.ensureField(resource, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 7:
					ValueParser2.ensureField(resource, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 8:
					ValueParser2.ensureField(resource, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 9:
					ValueParser2.ensureField(resource, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 11:
					resource.set(PropertyKeys.LabelKey, text);
					break;
				case 20:
					resource.set(PropertyKeys.PeriodStartKey, delimitedRow.readRef(this.projectContext, i));
					break;
				case 22:
					resource.set(PropertyKeys.CurrentAmountKey, delimitedRow.readRef(this.projectContext, i));
					break;
				case 23:
					resource.set(PropertyKeys.NextAmountKey, delimitedRow.readRef(this.projectContext, i));
					break;
				case 24:
					resource.set(PropertyKeys.PeriodDurationKey, delimitedRow.readRef(this.projectContext, i));
					break;
				case 25:
					resource.set(PropertyKeys.ElapsedMillisKey, Double.valueOf(delimitedRow.getDouble(i)));
					break;
				case 26:
					resource.set(PropertyKeys.PercentCompleteKey,
							Integer.valueOf(ValueParser2.parsePercentPrefix(delimitedRow.getString(i))));
					break;
				case 30:
					resource.set(PropertyKeys.TotalAmountKey, delimitedRow.readTypedCell(this.stringTable, i));
					break;
				case 32:
					resource.set(PropertyKeys.ActualAccumKey, delimitedRow.readTypedCell(this.stringTable, i));
					break;
				case 33:
					resource.set(PropertyKeys.ForecastAccumKey,
							delimitedRow.readTypedCell(this.stringTable, i));
					break;
				case 34:
					resource.set(PropertyKeys.RateKey,
							Double.valueOf(delimitedRow.readDoubleCell(this.stringTable, i)));
					break;
				case 40:
					resource.set(PropertyKeys.ResourceUidKey, Integer.valueOf(delimitedRow.getInt(i)));
					break;
				case 41:
					resource.set(PropertyKeys.RemainingWorkKey, Double.valueOf(delimitedRow.getDouble(i)));
					break;
				case 42:
					resource.set(PropertyKeys.StartAmountKey, delimitedRow.readDate(this.stringTable, i));
					break;
				case 43:
					resource.set(PropertyKeys.EndAmountKey, delimitedRow.readDate(this.stringTable, i));
					break;
				case 44:
					resource.set(PropertyKeys.IncrementKey, delimitedRow.readTypedCell(this.stringTable, i));
					break;
				case 45:
					resource.set(PropertyKeys.ItemIndexKey,
							Integer.valueOf(ValueParser2.lookupSecondCode(delimitedRow.getString(i))));
					break;
				case 46:
					resource.set(PropertyKeys.TextLabelKey, delimitedRow.getToken(i));
					break;
				case 47:
					resource.set(PropertyKeys.OvertimeKey, Double.valueOf(delimitedRow.getDouble(i)));
					break;
				case 49:
					// Field type 49 is the key readAssignmentFields tries first when matching a
					// resource.
					resource.set(PropertyKeys.ResourceCalendarKey, Integer.valueOf(delimitedRow.getInt(i)));
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * The resource is found by column 13 against ResourceCalendarKey, and otherwise by column 1
	 * against the resource uid. It stays unset when neither matches. The remaining columns fill
	 * the assignment's numeric, reference, typed and date fields.
	 */
	private void readAssignmentFields(ProjectValueContext value, DelimitedRow delimitedRow)
	{
		Resource resource = this.findResourceByFormulaId(delimitedRow.getInt(13));
		if (resource != null)
		{
			value.set(TypeTokens.resourceType3, resource);
		}
		else
		{
			Resource fallback = this.findResourceByUid(delimitedRow.getInt(1));
			if (fallback != null)
			{
				value.set(TypeTokens.resourceType3, fallback);
			}
		}
		value.set(TypeTokens.doubleType47, Double.valueOf(delimitedRow.getDouble(2)));
		value.set(TypeTokens.refType50, delimitedRow.readRef(this.projectContext, 3));
		value.set(TypeTokens.refType9, delimitedRow.readRef(this.projectContext, 4));
		value.set(TypeTokens.refType33, delimitedRow.readRef(this.projectContext, 6));
		value.set(TypeTokens.cellType13, delimitedRow.readTypedCell(this.stringTable, 7));
		value.set(TypeTokens.cellType5, delimitedRow.readTypedCell(this.stringTable, 8));
		value.set(TypeTokens.dateType41, delimitedRow.readCell(this.stringTable, 10));
		value.set(TypeTokens.dateType18, delimitedRow.readCell(this.stringTable, 11));
		value.set(TypeTokens.refType17, delimitedRow.readRef(this.projectContext, 12));
	}

	/**
	 * Parent lookup runs by the name in column 1, then by the decoded constant. If both fail, a
	 * default calendar is created and appended as the parent. With more than two cells, columns 2
	 * to 8 set day entries 1 to 7 against that parent. Both branches link the calendar and the
	 * resource to each other.
	 */
	private void readCalendarLink(ProjectCalendar calendar, Resource resource, DelimitedRow delimitedRow)
	{
		String text = delimitedRow.getString(1);
		ProjectCalendar parent = this.findCalendarByName(this.calendars, text);
		if (parent == null)
		{
			parent = this.findCalendarByName(this.calendars, ByteUtil.decode(new byte[] {}));
		}
		calendar.setParent(parent);
		if (calendar.getParent() == null)
		{
			calendar.setParent(ProjectCalendar.applyDefaults(new ProjectCalendar(this.nextId)));
			this.calendars.append(calendar.getParent());
			this.nextId++;
		}
		if (delimitedRow.size3() > 2)
		{
			CalendarCollection2 workingDays = calendar.getWorkingDays();
			this.applyDayConstraint(calendar.getParent(), workingDays, new Calendar2(1), delimitedRow.getString(2));
			this.applyDayConstraint(calendar.getParent(), workingDays, new Calendar2(2), delimitedRow.getString(3));
			this.applyDayConstraint(calendar.getParent(), workingDays, new Calendar2(3), delimitedRow.getString(4));
			this.applyDayConstraint(calendar.getParent(), workingDays, new Calendar2(4), delimitedRow.getString(5));
			this.applyDayConstraint(calendar.getParent(), workingDays, new Calendar2(5), delimitedRow.getString(6));
			this.applyDayConstraint(calendar.getParent(), workingDays, new Calendar2(6), delimitedRow.getString(7));
			this.applyDayConstraint(calendar.getParent(), workingDays, new Calendar2(7), delimitedRow.getString(8));
			calendar.setTimeline(resource);
			resource.set(PropertyKeys.ScopeKey, calendar);
		}
		else
		{
			calendar.setTimeline(resource);
			resource.set(PropertyKeys.ScopeKey, calendar);
		}
	}

	/**
	 * Record 56 uses the same column layout as record 25, but only when the row has more than two
	 * cells.
	 */
	private void readCalendarExtension(ProjectCalendar calendar, DelimitedRow delimitedRow)
	{
		if (delimitedRow.size3() > 2)
		{
			this.applyCalendarDayFlag(calendar, delimitedRow);
		}
	}

	/**
	 * Record 57 uses the same column layout as record 26, under the same cell-count condition.
	 */
	private void readOptionalCalendarException(DelimitedRow delimitedRow)
	{
		if (delimitedRow.size3() > 2)
		{
			this.readCalendarException(delimitedRow);
		}
	}

	/**
	 * Record 51 stores column 1 as the alias of the current resource.
	 */
	private void readResourceName(Resource resource, DelimitedRow delimitedRow)
	{
		resource.set(PropertyKeys.AliasKey, delimitedRow.getString(1));
	}

	/**
	 * Parses a field type 71 cell the same way readPredecessorNames parses field type 70, filing
	 * the ids under the task's current name. It has the same column-order and duplicate-name
	 * behaviour.
	 */
	private void readSuccessorNames(ProjectTask task, String text)
	{
		com.aspose.tasks.private_.collections2.ObjectList<Integer> list = new com.aspose.tasks.private_.collections2.ObjectList<Integer>();
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(text))
		{
			// A quoted value holds several ids joined by the list separator.
			if (text.charAt(0) == 34 && text.charAt(text.length() - 1) == 34)
			{
				String inner = com.aspose.tasks.private_.decimal.StringHelper.substring(text, 1, text.length() - 2);
				String[] parts = com.aspose.tasks.private_.decimal.StringHelper.splitOn(inner,
						this.listSeparator);
				for (String part : parts)
				{
					list.append(Integer.valueOf(this.parseLeadingDigits(part)));
				}
			}
			else
			{
				list.append(Integer.valueOf(this.parseLeadingDigits(text)));
			}
			if (!this.successorIdsByName.containsKey(task.readString(TypeCodeTable2.stringCode2))
					&& !com.aspose.tasks.private_.decimal.StringHelper
							.isNullOrEmpty(task.readString(TypeCodeTable2.stringCode2)))
			{
				this.successorIdsByName.put(task.readString(TypeCodeTable2.stringCode2), list);
			}
		}
	}

	/**
	 * Cell i takes the field type at codes[i-1] from the record 60 or 61 layout. It follows the
	 * same skip rules and -1 stop as readResourceAttributes. Several field types feed other
	 * methods: 1 gives the link key, 90 the uid used when resolving links, 98 the id used for
	 * report owners, and 40 the duration used by computeSchedule.
	 */
	private void readTaskAttributes(ProjectTask task, DelimitedRow delimitedRow)
	{
		int count = delimitedRow.size3();
		int[] codes = this.resourceFieldTypes.getCodes();
		for (int i = 1; i < count; i++)
		{
			int fieldType = codes[i - 1];
			// A field type of -1 ends the declared columns.
			if (fieldType == -1)
			{
				break;
			}
			String text = delimitedRow.getString(i);
			if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(text)
					&& !ByteUtil.decode(new byte[] {}).equals(text))
			{
				switch (fieldType)
				{
				case 1:
					task.set(TypeCodeTable2.stringCode2, text);
					break;
				case 2:
					task.set(TypeCodeTable2.stringCode7, text);
					break;
				case 3:
					task.set(TypeCodeTable2.intCode10, Integer.valueOf(delimitedRow.getInt(i)));
					break;
				case 4:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 5:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 6:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 7:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 8:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 9:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 10:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 11:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 12:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 13:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.passThroughText(text, this.stringTable));
					break;
				case 15:
					task.set(TypeCodeTable2.stringCode6, text);
					break;
				case 20:
					task.set(TypeCodeTable2.objectCode17, delimitedRow.readRef(this.projectContext, i));
					break;
				case 22:
					task.set(TypeCodeTable2.objectCode60, delimitedRow.readRef(this.projectContext, i));
					break;
				case 23:
					task.set(TypeCodeTable2.objectCode66, delimitedRow.readRef(this.projectContext, i));
					break;
				case 24:
					task.set(TypeCodeTable2.objectCode43, delimitedRow.readRef(this.projectContext, i));
					break;
				case 25:
					task.set(TypeCodeTable2.intCode52,
							Integer.valueOf(ValueParser2.parsePercentPrefix(delimitedRow.getString(i))));
					break;
				case 30:
					task.set(TypeCodeTable2.objectCode53, delimitedRow.readTypedCell(this.stringTable, i));
					break;
				case 32:
					task.set(TypeCodeTable2.objectCode58, delimitedRow.readTypedCell(this.stringTable, i));
					break;
				case 33:
					task.set(TypeCodeTable2.objectCode65, delimitedRow.readTypedCell(this.stringTable, i));
					break;
				case 34:
					task.set(TypeCodeTable2.doubleCode44,
							Double.valueOf(delimitedRow.readDoubleCell(this.stringTable, i)));
					break;
				case 35:
					task.set(TypeCodeTable2.doubleCode49,
							Double.valueOf(delimitedRow.readDoubleCell(this.stringTable, i)));
					break;
				case 36:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.stripPrefixFor(text, this.stringTable));
					break;
				case 37:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.stripPrefixFor(text, this.stringTable));
					break;
				case 38:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.stripPrefixFor(text, this.stringTable));
					break;
				case 40:
					task.set(TypeCodeTable2.objectCode14, delimitedRow.readRef(this.projectContext, i));
					break;
				case 42:
					task.set(TypeCodeTable2.objectCode57, delimitedRow.readRef(this.projectContext, i));
					break;
				case 43:
					task.set(TypeCodeTable2.objectCode64, delimitedRow.readRef(this.projectContext, i));
					break;
				case 44:
					task.set(TypeCodeTable2.intCode51,
							Integer.valueOf(ValueParser2.parsePercentPrefix(delimitedRow.getString(i))));
					break;
				case 45:
					task.set(TypeCodeTable2.objectCode15, delimitedRow.readRef(this.projectContext, i));
					break;
				case 46:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatDuration(text, this.stringTable));
					break;
				case 47:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatDuration(text, this.stringTable));
					break;
				case 48:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatDuration(text, this.stringTable));
					break;
				case 50:
					// Columns 50 and 51 can be overwritten afterwards by computeSchedule when the
					// duration has the default unit.
					task.set(TypeCodeTable2.objectCode12, delimitedRow.readCell(this.stringTable, i));
					break;
				case 51:
					task.set(TypeCodeTable2.objectCode13, delimitedRow.readCell(this.stringTable, i));
					break;
				case 52:
					// Field types 52 and 53 write the same key, so the later column in the row
					// wins.
					task.set(TypeCodeTable2.objectCode38, delimitedRow.readCell(this.stringTable, i));
					break;
				case 53:
					task.set(TypeCodeTable2.objectCode38, delimitedRow.readCell(this.stringTable, i));
					break;
				case 54:
					task.set(TypeCodeTable2.objectCode39, delimitedRow.readCell(this.stringTable, i));
					break;
				case 55:
					task.set(TypeCodeTable2.objectCode40, delimitedRow.readCell(this.stringTable, i));
					break;
				case 58:
					task.set(TypeCodeTable2.objectCode55, delimitedRow.readLongCell(this.stringTable, i));
					break;
				case 59:
					task.set(TypeCodeTable2.objectCode56, delimitedRow.readLongCell(this.stringTable, i));
					break;
				case 60:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 61:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 62:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 63:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 64:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 65:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 66:
					task.set(TypeCodeTable2.objectCode41, delimitedRow.readRef(this.projectContext, i));
					break;
				case 67:
					task.set(TypeCodeTable2.objectCode42, delimitedRow.readRef(this.projectContext, i));
					break;
				case 68:
					task.set(TypeCodeTable2.objectCode73, delimitedRow.readCell(this.stringTable, i));
					break;
				case 70:
					// Field type 70 must come after field type 1 in the layout, or the task has no
					// name yet and the ids are dropped.
					this.readPredecessorNames(task, text);
					break;
				case 71:
					this.readSuccessorNames(task, text);
					break;
				case 81:
					task.set(TypeCodeTable2.objectCode25, delimitedRow.getToken(i));
					break;
				case 82:
					task.set(TypeCodeTable2.objectCode26, delimitedRow.getToken(i));
					break;
				case 83:
					task.set(TypeCodeTable2.booleanCode29,
							Boolean.valueOf(delimitedRow.getToken(i).getValue()));
					break;
				case 84:
					task.set(TypeCodeTable2.objectCode86, delimitedRow.getToken(i));
					break;
				case 85:
					task.set(TypeCodeTable2.doubleCode87, Double.valueOf(delimitedRow.getDouble(i)));
					break;
				case 86:
					task.set(TypeCodeTable2.doubleCode88, Double.valueOf(delimitedRow.getDouble(i)));
					break;
				case 88:
					task.set(TypeCodeTable2.doubleCode70, Double.valueOf(delimitedRow.getDouble(i)));
					break;
				case 90:
					task.set(TypeCodeTable2.intCode1, Integer.valueOf(delimitedRow.getInt(i)));
					break;
				case 91:
					task.set(TypeCodeTable2.intCode71,
							Integer.valueOf(ValueParser2.lookupCode(delimitedRow.getString(i))));
					break;
				case 93:
					task.set(TypeCodeTable2.intCode45, Integer.valueOf(delimitedRow.getShort(i)));
					break;
				case 94:
					task.set(TypeCodeTable2.intCode46, Integer.valueOf(delimitedRow.getShort(i)));
					break;
				case 95:
					task.set(TypeCodeTable2.intCode11, Integer.valueOf(delimitedRow.getInt(i)));
					break;
				case 96:
					task.set(TypeCodeTable2.stringCode31, text);
					break;
				case 97:
					// Field type 97 writes to the project, not the task, so each task row
					// overwrites it and the last task row read wins.
					this.projectContext.set(ContextKeys.fieldKey64, text);
					break;
				case 98:
					task.set(TypeCodeTable2.intCode0, Integer.valueOf(delimitedRow.getInt(i)));
					break;
				case 99:
					task.set(TypeCodeTable2.stringCode9, text);
					break;
				case 110:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 111:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 112:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 113:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 114:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 115:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 116:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 117:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 118:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 119:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeText(text, this.stringTable));
					break;
				case 120:
					task.set(TypeCodeTable2.booleanCode33Flagged, Boolean.valueOf(delimitedRow.hasBoolean(i)));
					break;
				case 123:
					task.set(TypeCodeTable2.objectCode85, delimitedRow.getToken(i));
					break;
				case 125:
					task.set(TypeCodeTable2.objectCode5, delimitedRow.readCell(this.stringTable, i));
					break;
				case 126:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 127:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 128:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 129:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.formatParts(text, this.stringTable));
					break;
				case 140:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeInput(text, this.stringTable));
					break;
				case 141:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeInput(text, this.stringTable));
					break;
				case 142:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeInput(text, this.stringTable));
					break;
				case 143:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeInput(text, this.stringTable));
					break;
				case 144:
					ValueParser2.ensureField(task, ByteUtil.decode(new byte[] {}),
							ValueParser2.normalizeInput(text, this.stringTable));
					break;
				case 150:
					task.set(TypeCodeTable2.objectCode18, delimitedRow.readCell(this.stringTable, i));
					break;
				case 151:
					task.set(TypeCodeTable2.objectCode19, delimitedRow.readCell(this.stringTable, i));
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Record 71 stores column 1 as the current task's notes text.
	 */
	private void readTaskNotes(ProjectTask task, DelimitedRow delimitedRow)
	{
		task.set(TypeCodeTable2.stringCode102, delimitedRow.getString(1));
	}

	/**
	 * An empty reference copies only the parent's flag for this day, not its times. Otherwise the
	 * index of the keyword matched in flagMatcher decides: 0 clears the flag, 1 sets it, 2
	 * inherits flag and times from the parent, and any other result sets the flag. Every path adds
	 * the day entry exactly once.
	 */
	private void applyDayConstraint(ProjectCalendar parent, CalendarCollection2 workingDays, Calendar2 currentCalendar,
			String reference)
	{
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(reference))
		{
			switch (flagMatcher.indexOf(reference))
			{
			case 0:
				currentCalendar.setBaseCalendar(false);
				workingDays.addCalendar(currentCalendar);
				break;
			case 1:
				currentCalendar.setBaseCalendar(true);
				workingDays.addCalendar(currentCalendar);
				break;
			case 2:
				// Inherit the day's setting and working times from the parent calendar.
				currentCalendar.setBaseCalendar(
						this.isFlagSet(parent.getWorkingDays(), currentCalendar.getCalendarUid()));
				// Times are copied only when the inherited flag is set; an unset day gets no
				// ranges.
				if (currentCalendar.isBaseCalendar())
				{
					this.copyTimeRanges(parent.getWorkingDays(), currentCalendar);
				}
				workingDays.addCalendar(currentCalendar);
				break;
			default:
				currentCalendar.setBaseCalendar(true);
				workingDays.addCalendar(currentCalendar);
				break;
			}
		}
		else
		{
			currentCalendar.setBaseCalendar(this.isFlagSet(parent.getWorkingDays(), currentCalendar.getCalendarUid()));
			workingDays.addCalendar(currentCalendar);
		}
	}

	/**
	 * Pairs consecutive entries as start and end; for example, six entries give three ranges. With
	 * an odd count no range is added at all.
	 */
	private void addTimeRanges(com.aspose.tasks.private_.collections2.ObjectList<com.aspose.tasks.private_.decimal.DateValue> entries, Calendar2 calendar)
	{
		int count = entries.size();
		int leftIndex = 0;
		int rightIndex = 1;
		if (count % 2 == 0)
		{
			for (int i = 0; i < count / 2; i++)
			{
				VectorPair vectorPair = new VectorPair();
				vectorPair.addToLeft(entries.getAt(leftIndex).toDateValue());
				vectorPair.addToRight(entries.getAt(rightIndex).toDateValue());
				calendar.getExceptions().add(vectorPair);
				leftIndex += 2;
				rightIndex += 2;
			}
		}
	}

	/**
	 * Each task gets a solver over the project's typeCode21 calendar context, and objectCode99 is
	 * cleared. The two date steps must run in this order, because the second reads the
	 * objectCode13 value written by the first.
	 */
	private void computeSchedule(ProjectTask task)
	{
		CalendarSolver calendarDateSolver = new CalendarSolver(
				this.projectContext.getCalendarContext(DataTypeCodes.typeCode21.getCode()));
		task.set(TypeCodeTable2.objectCode99.toKey(), new BoolFlag(false));
		this.computeEarlyStart(calendarDateSolver, task);
		this.computeLateFinish(calendarDateSolver, task);
	}

	/**
	 * Adds to the destination every range of every parent day entry with the same uid, so
	 * duplicate parent entries contribute all their ranges.
	 */
	private void copyTimeRanges(CalendarCollection2 workingDays, Calendar2 destination)
	{
		Iterable<Calendar2> enumerable = workingDays;
		Iterator<Calendar2> enumerator = enumerable.iterator();
		while (enumerator.hasNext())
		{
			Calendar2 day = enumerator.next();
			if (day.getCalendarUid() == destination.getCalendarUid())
			{
				Iterable<VectorPair> ranges = day.getExceptions();
				Iterator<VectorPair> rangeEnumerator = ranges.iterator();
				while (rangeEnumerator.hasNext())
				{
					VectorPair range = rangeEnumerator.next();
					destination.getExceptions().add(range);
				}
			}
		}
	}
}

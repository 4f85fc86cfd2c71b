/*
 * Builds a Project from a text stream laid out as sections of rows. The whole stream is decoded to
 * one string, read row by row, and each section is handed to a reader chosen by its header's
 * subtype. Readers fill lists kept by the loader, and later sections and the final linking steps
 * read those lists, so a section sees only data from sections earlier in the input. visit is the
 * entry point, setting the project and stream that initialize needs.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.io.LineReader;
import com.aspose.tasks.private_.io.Stream;

class ProjectDataLoader implements RecordVisitor {

	private ObjectList<ProjectValueContext> relations;

	private ObjectList<ProjectCalendar> tasks;
	/**
	 * Column labels of the current section, taken from the row right after its header and replaced
	 * at each new header.
	 */
	private ObjectList<String> labels;
	private String data;
	private Project project;
	private ObjectList<Resource> calendars;
	private ObjectList<Resource> pendingCalendars;
	private ObjectList<ItemRecord> resources;
	private Stream input;
	/**
	 * The loader never adds to this map itself: it is passed to TaskRowReader for section 4 and
	 * read back by linkOutlineChildren, keyed by parent task id with the ids of that parent's
	 * children.
	 */
	private HashIntMap<Integer, ObjectList<Integer>> outlineChildren;

	private ObjectList<ProjectTask> outlineItems;

	@Override
	public void visit(Project target, Stream stream) {
		project = target;
		input = stream;
		this.initialize();
	}

	void initialize() {
		// The linking steps below run only after every section has been parsed, in this order:
		// resource collection and base calendars, attribute linker and pending items, outline
		// phases, then assignments.
		this.data = this.readText(this.input);
		this.tasks = new ObjectList<ProjectCalendar>();
		this.outlineItems = new ObjectList<ProjectTask>();
		this.calendars = new ObjectList<Resource>();
		this.pendingCalendars = new ObjectList<Resource>();
		this.resources = new ObjectList<ItemRecord>();
		this.relations = new ObjectList<ProjectValueContext>();
		this.outlineChildren = new HashIntMap<Integer, ObjectList<Integer>>();
		this.labels = new ObjectList<String>();
		this.parseRecords();
		this.linkTasks();
		this.attachCalendars();
		this.finishOutline();
		this.attachRelations();
	}

	private void linkTasks() {
		// Sorted by uid before the collection is built, so the collection receives tasks in uid
		// order rather than file order.
		this.tasks.sort(new UidComparator());
		this.project.setResourceCollection(new ResourceCollection(this.tasks, this.project));
		this.assignBaseCalendars();
	}

	private void attachRelations() {
		this.project.setAssignmentCollection(new AssignmentCollection(this.relations, this.project));
	}

	private void attachCalendars() {
		this.project.setAttributeLinker(new AttributeLinker(this.calendars, this.project));
		// Resources that section 11 handed back beside an assignment are added to the task list
		// only after the linker is in place.
		Iterator<Resource> enumerator = this.pendingCalendars.getEnumerator();

		while (enumerator.hasNext()) {
			Resource attributeItem = enumerator.next();
			this.project.getTaskList().add(attributeItem);
		}
	}

	private void finishOutline() {
		// Sorted again although section 4 already sorts. Phases four and five run only when at
		// least one outline item exists.
		this.outlineItems.sort(new IndexComparator());
		if (this.outlineItems.size() > 0) {
			this.project.runPhaseFour();
			this.project.runPhaseFive();
		}
	}

	private String readText(Stream innerStream) {
		// The buffer is sized from the stream length, so that length must fit in an int. The loop
		// keeps reading until the count is met or a read returns 0.
		byte[] bytes = new byte[(int) innerStream.length()];
		int byteCount = (int) innerStream.length();
		int index = 0;
		// Rewinds the stream, so it is read from the start wherever it was positioned.
		innerStream.seek(0L, 0);
		while (byteCount > 0) {
			int read = innerStream.read(bytes, index, byteCount);
			if (read == 0)
				break;
			else {
				index += read;
				byteCount -= read;
			}
		}

		// Decoded with whatever encoding EncodingProvider supplies, not one detected from the
		// bytes.
		return com.aspose.tasks.private_.encoding.EncodingProvider.getEncoding().decode(bytes);
	}

	private void parseRecords() {

		// A row of type 1 opens a section, a row of type 4 ends the input.
		LineReader reader = new LineReader(this.data);
		String line = reader.readLine();
		RowParser parser = new RowParser(line);

		// Each case leaves parser on the next header or end row, so the loop re-checks that row
		// without reading again. The else branch skips other rows one at a time.
		while (parser.getType() != 4) {
			if (parser.getType() == 1) {
				RowParser oldParser = parser;
				line = reader.readLine();
				parser = new RowParser(line);
				// The row after a header holds the section's column labels, and every reader below
				// is given them.
				this.labels = parser.getItems();

				// For an unlisted subtype, parser stays on the labels row and the outer loop
				// handles it like any other row.
				switch (oldParser.getSubtype()) {
				// Sections 1, 12 and 13 are read past without using their rows.
				case 1:
				case 12:
				case 13:
					line = reader.readLine();
					parser = new RowParser(line);
					for (;;) {
						if (parser.getType() != 1 && parser.getType() != 4) {
							line = reader.readLine();
							parser = new RowParser(line);
						} else {
							break;
						}
					}
					break;
				case 0:
					line = reader.readLine();
					parser = new RowParser(line);

					SimplePropertyApplier propertyApplier = new SimplePropertyApplier(this.project, this.labels);

					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						}
						propertyApplier.applyProperties(parser);
						line = reader.readLine();
						parser = new RowParser(line);
					}
					break;
				case 2:
					line = reader.readLine();
					parser = new RowParser(line);
					PropertyApplier2 applier2 = new PropertyApplier2(this.project, this.labels);
					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						} else {
							applier2.applyValues(parser);
							line = reader.readLine();
							parser = new RowParser(line);
						}
					}
					break;
				case 3:
					line = reader.readLine();
					parser = new RowParser(line);
					FormulaParser formulaParser = new FormulaParser(this.project, this.labels);
					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						} else {
							// Each row of section 3 yields one ProjectCalendar appended to tasks,
							// which sections 5 and 9 and linkTasks later read.
							this.tasks.append(formulaParser.readProperties(parser));
							line = reader.readLine();
							parser = new RowParser(line);
						}
					}
					break;
				case 4:

					line = reader.readLine();
					parser = new RowParser(line);
					TaskRowReader taskReader = new TaskRowReader(this.project, this.outlineChildren, this.labels);
					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						} else {
							this.outlineItems.append(taskReader.readTask(parser));
							line = reader.readLine();
							parser = new RowParser(line);
						}
					}
					// Sorting before setRootItem makes the item that IndexComparator puts first
					// the root task, or null when the section had no rows. Child links are then
					// made from outlineChildren.
					this.outlineItems.sort(new IndexComparator());
					this.setRootItem(this.project, this.outlineItems);
					this.linkOutlineChildren(this.outlineItems, this.outlineChildren);
					break;
				case 5:
					line = reader.readLine();
					parser = new RowParser(line);
					// ObjectReader is given the tasks list, so only calendars from a section 3
					// earlier in the input are visible to it.
					ObjectReader objectReader = new ObjectReader(this.project, this.tasks, this.labels);
					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						} else {
							this.calendars.append(objectReader.read(parser));
							line = reader.readLine();
							parser = new RowParser(line);
						}
					}
					break;
				case 6:
					line = reader.readLine();
					parser = new RowParser(line);
					// The rows are applied against the calendars list filled by section 5; the
					// loader appends nothing here.
					ColorFormatReader colorFormatReader2 = new ColorFormatReader(this.project, this.calendars,
							this.labels);
					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						} else {
							colorFormatReader2.apply(parser);
							line = reader.readLine();
							parser = new RowParser(line);
						}
					}
					break;
				case 7:
					line = reader.readLine();
					parser = new RowParser(line);
					ItemReader itemReader = new ItemReader(this.project, this.labels);
					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						} else {
							this.resources.append(itemReader.read(parser));
							line = reader.readLine();
							parser = new RowParser(line);
						}
					}
					break;
				case 8:
					line = reader.readLine();
					parser = new RowParser(line);
					ItemListReader itemListReader = new ItemListReader(this.project, this.resources, this.labels);
					for (;;) {
						// Unlike the other sections, this one continues only while rows have type
						// 3. Any other row, not just a header or end row, ends it and is left for
						// the outer loop.
						if (parser.getType() != 3) {
							break;
						}

						else {
							itemListReader.apply(parser);
							line = reader.readLine();
							parser = new RowParser(line);
						}
					}
					break;
				case 9:
					line = reader.readLine();
					parser = new RowParser(line);
					// The outline item count is captured once, when the reader is built.
					RowPropertyReader rowReader = new RowPropertyReader(this.project, this.outlineItems, this.tasks,
							this.outlineItems.size(), this.labels);
					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						}
						rowReader.applyRow(parser);
						line = reader.readLine();
						parser = new RowParser(line);
					}
					break;
				case 10:
					line = reader.readLine();
					parser = new RowParser(line);
					RangeFormatReader rangeFormatReader = new RangeFormatReader(this.project, this.outlineItems,
							this.labels);
					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						} else {
							rangeFormatReader.load(parser);
							line = reader.readLine();
							parser = new RowParser(line);
						}
					}
					break;
				case 11:
					line = reader.readLine();
					parser = new RowParser(line);
					// Reads outline items, calendars and resources, so only sections 4, 5 and 7
					// that come earlier in the input are visible to it.
					AttributeBuilder builder = new AttributeBuilder(this.project, this.outlineItems, this.calendars,
							this.resources, this.labels);
					for (;;) {
						if (parser.getType() == 1 || parser.getType() == 4) {
							break;
						} else {
							// The builder hands back an optional resource through the one-element array.
							Resource[] attributeItem = { null };
							ProjectValueContext attributeValue = builder.build(parser, attributeItem);
							if (attributeItem[0] != null) {
								this.pendingCalendars.append(attributeItem[0]);
							}
							// The assignment value is appended for every row, whether or not a
							// resource came back.
							this.relations.append(attributeValue);
							line = reader.readLine();
							parser = new RowParser(line);
						}
					}
					break;
				}
			} else {
				line = reader.readLine();
				parser = new RowParser(line);
			}
		}
	}

	private void assignBaseCalendar(ProjectCalendar calendar) {
		// A parent read from the file is replaced by the indexed calendar with the same uid. Only
		// when that lookup fails and fieldKey21 is still unset is a default calendar with that uid
		// created, stored and used as the parent.
		if (calendar.getParent() != null) {
			int parentUid = calendar.getParent().getUid();
			calendar.setParent(this.project.getIndexer().findByUid(parentUid));
			if (calendar.getParent() == null && this.project.get(ContextKeys.fieldKey21) == null) {
				ProjectCalendar calendar1 = new ProjectCalendar(parentUid);
				this.project.set(ContextKeys.fieldKey21, ProjectCalendar.applyDefaults(calendar1));
				calendar.setParent(this.project.get(ContextKeys.fieldKey21));
			}
		}

	}

	private void assignBaseCalendars() {
		for (ProjectCalendar current : this.project.getIndexer()) {
			this.assignBaseCalendar(current);
		}
	}

	private void linkOutlineChildren(ObjectList<ProjectTask> items,
			HashIntMap<Integer, ObjectList<Integer>> outlineChildren2) {
		// An entry is skipped when its parent id matches no item, and a child id that matches no
		// item is skipped too.
		for (Iterator<Pair<Integer, ObjectList<Integer>>> enumerator = outlineChildren2.entries(); enumerator
				.hasNext();) {
			Pair<Integer, ObjectList<Integer>> entry = enumerator.next();
			ProjectTask task = ValueParser3.findTaskById(entry.getKey(), items);
			if ((task != null) && (entry.getValue() != null)) {
				Iterator<Integer> enumerator2 = entry.getValue().getEnumerator();
				while (enumerator2.hasNext()) {
					Integer current2 = enumerator2.next();
					ProjectTask task2 = ValueParser3.findTaskById(current2, items);
					if (task2 != null) {
						task.getChildTasks().add(task2);
					}
				}
			}
		}
	}

	private void setRootItem(Project project2, ObjectList<ProjectTask> outlineItems2) {

		// Expects the list already sorted, as section 4 does, so the first item is the root.
		project2.setRootTask(outlineItems2.size() > 0 ? outlineItems2.getAt(0) : null);
	}
}

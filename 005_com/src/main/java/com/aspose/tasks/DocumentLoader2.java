/*
 * Reads a project document from an XML stream and fills the given Project through a fixed sequence
 * of passes over the children of the root element. Calendars, resources and field records are
 * parsed into lists first. Later passes link them into the project, then write the chosen project
 * block and the optional header, and finally handle the work records. The root and the lists are
 * kept in fields so each pass can use what earlier passes built, which makes the order in loadAll
 * binding.
 */
package com.aspose.tasks;

class DocumentLoader2 implements RecordHandler
{

	private com.aspose.tasks.private_.ms.xml.text.Document document;
	private com.aspose.tasks.private_.ms.xml.text.Element root;
	private com.aspose.tasks.private_.ms.xml.text.Element target;
	private Project context;
	private com.aspose.tasks.private_.collections2.ObjectList<ProjectCalendar> items;
	private com.aspose.tasks.private_.collections2.ObjectList<Resource> attributes;
	private com.aspose.tasks.private_.collections2.ObjectList<ItemRecord> fields;
	private ErrorHandler options;
	private IndexHolder settings;
	@Override
	public void process(Project owner, com.aspose.tasks.private_.io.Stream stream, IndexHolder indexHolder)
	{
		// A null holder is replaced with a fresh one, so on this path loadTargets has an index to
		// ask for.
		settings = (indexHolder == null) ? new IndexHolder() : indexHolder;
		init(owner, stream, options);
	}

	@Override
	public void visit(Project owner, com.aspose.tasks.private_.io.Stream stream)
	{
		init(owner, stream, options);
	}

	public void init(Project owner, com.aspose.tasks.private_.io.Stream stream, ErrorHandler options)
	{
		this.context = owner;
		this.options = options;
		document = new com.aspose.tasks.private_.ms.xml.text.Document();
		document.load(stream);
		// The root is the first node the selection returns, and every later pass selects its
		// children from it.
		root = 	(com.aspose.tasks.private_.ms.xml.text.Element)document.selectNodes(yp.a(new byte[]{})).item(0);
		loadAll();
	}

	private void linkChildren()
	{
		context.setResourceCollection(new ResourceCollection(items, context));
		bindItems();
		context.setAttributeLinker(new AttributeLinker(attributes, context));
		collectLinks();
	}

	/**
	 * Order matters here: resources need the calendar list to resolve their calendar by uid, link
	 * building needs the field records, and the project loader in loadTargets takes all three
	 * lists.
	 */
	private void loadAll()
	{
		loadItems();
		loadAttributes();
		loadFields();
		buildLinks();
		linkChildren();
		loadTargets();
		applyHandler();
	}

	private void loadItems()
	{
	    String[] errorType = new String[]{yp.a(new byte[]{})};
		RecurrenceRuleReader propertyWriter = new RecurrenceRuleReader(context, options);
		com.aspose.tasks.private_.ms.xml.text.NodeList sequence = root.selectChildNodes(yp.a(new byte[]{}));
		items = ValueParser.collectNodes(sequence, propertyWriter, new ProjectCalendar.CalendarFactory(), yp.a(new byte[]{}), yp.a(new byte[]{}), errorType);
		errorType[0] = errorType[0];		
		// Sorting puts the calendar list in uid order before the resources and the project loader
		// use it.
		items.sort(new UidComparator());
	}

	private void loadTargets()
	{
    	String[] errorType = new String[]{yp.a(new byte[]{})};
		// Picks the block whose id matches the holder's index; when none matches, the first block
		// is used instead.
		target = TaskHelper.findBlockById(root.selectChildNodes(yp.a(new byte[]{})), settings.getIndex());
		if (target == null)
		{
			target =(com.aspose.tasks.private_.ms.xml.text.Element) root.selectChildNodes(yp.a(new byte[]{})).item(0);
		}

		ProjectLoader oneTask = new ProjectLoader(context, items, attributes, fields, options);
		oneTask.write(target, context, errorType);
		errorType[0] = errorType[0];

    	errorType = new String[]{yp.a(new byte[]{})};
		// The header element is optional; without it the header writer does not run.
		com.aspose.tasks.private_.ms.xml.text.Element projectHeader =(com.aspose.tasks.private_.ms.xml.text.Element) root.selectChildNodes(yp.a(new byte[]{})).item(0);
		if (projectHeader != null)
		{
			ProjectInfoWriter entity = new ProjectInfoWriter(context, options);
			entity.write(projectHeader, context, errorType);
			errorType[0] = errorType[0];
		}
	}

	private void applyHandler()
	{
		String[] errorType  	= new String[]{yp.a(new byte[]{})};
		com.aspose.tasks.private_.ms.xml.text.NodeList sequence = root.selectChildNodes(yp.a(new byte[]{}));
		WorkRecordParser manager = new WorkRecordParser(context, options, sequence);
		// Null entry and origin are passed because the parser works from the node list given to
		// its constructor.
		manager.write(null, null, errorType);
		errorType[0] = errorType[0];
	}

	private void collectLinks()
	{
		String[] errorType  	= new String[]{yp.a(new byte[]{})};
		com.aspose.tasks.private_.ms.xml.text.NodeList sequence = root.selectChildNodes(yp.a(new byte[]{}));
		if (sequence != null)
		{
			LinkCollector propertyWriter = new LinkCollector(context, sequence, options);
			propertyWriter.write(null, null, errorType);
			errorType[0] = errorType[0];
		}
	}

	private void loadAttributes()
	{
		String[] errorType  	= new String[]{yp.a(new byte[]{})};
		AttributeWriter2 valueExtractor = new AttributeWriter2(context, items, options);
		com.aspose.tasks.private_.ms.xml.text.NodeList sequence = root.selectChildNodes(yp.a(new byte[]{}));
		
		attributes = ValueParser.collectNodes(sequence, valueExtractor, new Resource.Factory(), yp.a(new byte[]{}), yp.a(new byte[]{}), errorType);
		errorType[0] = errorType[0];
	}

	private void loadFields()
	{
		String[] errorType  	= new String[]{yp.a(new byte[]{})};
		FieldReader collectionHandler = new FieldReader(context, options);
		com.aspose.tasks.private_.ms.xml.text.NodeList sequence = root.selectChildNodes(yp.a(new byte[]{}));
		fields = ValueParser.collectNodes(sequence, collectionHandler, new ItemRecord.RecordFactory(), yp.a(new byte[]{}), yp.a(new byte[]{}), errorType);
		errorType[0] = errorType[0];
	}

	private void buildLinks()
	{
		String[] errorType  	= new String[]{yp.a(new byte[]{})};
		com.aspose.tasks.private_.ms.xml.text.NodeList sequence = root.selectChildNodes(yp.a(new byte[]{}));
		if (sequence != null)
		{
			LinkBuilder propertyWriter = new LinkBuilder(context, fields, sequence, options);
			propertyWriter.write(null, null, errorType);
			errorType[0] = errorType[0];
		}
	}

	private void bindItems()
	{
		// After the resource collection has been set, each calendar the project exposes through
		// its indexer is relinked to the project.
		for (ProjectCalendar item : context.getIndexer())
		{
			TaskHelper.relinkParent(item, context);
		}
	}
}

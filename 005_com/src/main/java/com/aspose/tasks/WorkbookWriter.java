/*
 * Loads a Project from a stream by opening it as a text tree and reading its sections in a fixed
 * order: calendars, document values, field definitions, outline code, cells with formula
 * compilation, ordered entries, resources and value contexts, and finally views. Each stage is
 * logged as a frame in an IndentedLog. The local ae tracks the element being read so that a
 * failure can name it. Two holder fields, created during field initialization, install
 * writeListener and callbackDispatcher to fan events out to registered handlers.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.FormatException2;
import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.helpers.ArrayConverter;
import com.aspose.tasks.private_.helpers.Holder;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.text.dom.TextNode;
import com.aspose.tasks.private_.ms.text.dom.TextWriter;

class WorkbookWriter extends OrderTreeBuilder implements SortedRecordHandler
{
	StreamHandler writeListener;
	
	/**
	 * Constructing this holder sets writeListener as a side effect; the field exists only to hold
	 * it.
	 */
	@SuppressWarnings("unused")
	private final Holder writeListenerHolder = new WorkbookWriter$1(this);
	
	OrderAction callbackDispatcher;
	
	@SuppressWarnings("unused")
	private final Holder callbackHolder = new WorkbookWriter$2(this);

	/**
	 * Entries collected from the x5 section with the callback dispatcher and passed to
	 * arrangeOrders. It stays null until a load finds that section.
	 */
	private ObjectList<ProjectTask> cellFormats;

	/**
	 * Parses each cell's non-empty formula into a FormulaExpression and attaches it, leaving the
	 * cell unchanged when the result is null. On a FormatException2 it stores the text back
	 * instead, so one bad formula does not abort the load.
	 */
	private static void compileFormulas(Project document)
	{
		for (Iterator iterator = document.getPaginator().iterator(); iterator.hasNext();)
		{
			Cell z = (Cell) iterator.next();
			String y = z.getFormula();
			if (StringHelper.isNullOrEmpty(y))
				continue;
			
			try 
			{ 
				FormulaExpression u = FormulaExpression.create(document,
					z.getHash(), y); 
				if (u != null)
					z.setFormulaNode(u); 
			}
			catch (FormatException2 ex) 
			{
				z.setFormula(y); 
			}
		} 
	}

	@Override
	public void visit(Project document, Stream stream)
	{
		// Delegates to process with no warning callback.
		this.process(document, stream, null);
	}

	@Override
	public void process(Project document, Stream stream, ErrorHandler warningCallback)
	{
		IndentedLog y = new IndentedLog();
		y.addFormattedLine(Strings.versionFormat, new Object[]{VersionInfo.ASSEMBLY_VERSION});
		y.pushFrameWithArgs(12, ArrayConverter.convert(Integer.valueOf(document.getDuration().getMajor())),
			ArrayConverter.convert(Integer.valueOf(document.getDuration().getMinor())));
		// Some sections reset ae to empty when they finish, so the error message carries an
		// element name only for failures that happen mid-section.
		String ae = StringHelper.empty;
		try
		{
			y.pushFrame(3);
			TextWriter ad = new TextWriter();
			ad.open(stream);
			// The listener is copied to a local before the null check; with no listener, parsing
			// proceeds without extra handling.
			StreamHandler ac = writeListener;
			if (ac != null)
				ac.handle(ad, document);
			TextNode root = (TextNode) ad.query(StringDecoder.decode(new byte[]{})).get(0);

			y.startFrame(8, new Object[0]);
			TextObjectSchema z = new TextObjectSchema(document, warningCallback);
			TextNode x0 = ValueParser.findFirstChild(root, StringDecoder.decode(new byte[]{}));
			ObjectList calendars = new ObjectList<>();
			if (x0 != null)
			{
				ae = StringDecoder.decode(new byte[]{});
				// The one-element array lets collectNodes update the current element name, which
				// is copied back into ae for error reporting.
				String[] x = {ae};
				calendars = ValueParser.collectNodes(x0.selectNodes(StringDecoder.decode(new byte[]{})), z,
					new ProjectCalendar.CalendarFactory(), x[0], StringDecoder.decode(new byte[]{}), x);
				ae = x[0];
			}
			// Calendars are sorted by Uid before registration; when the section is absent, an
			// empty list is registered.
			calendars.sort(new UidComparator());
			document.registerResourceCollection(new ResourceCollection(calendars, document));
			// Parents are resolved only after registration, because resolveRowUid looks them up in
			// the document's indexer.
			for (ProjectCalendar w : document.getIndexer())
				this.resolveRowUid(document, w);

			y.startFrame(16, new Object[0]);
			ValueBinder t = new ValueBinder(document, warningCallback);
			ae = StringDecoder.decode(new byte[]{});
			String[] x = {ae};
			t.write(root, document, x);
			ae = x[0];

			y.startFrame(15, new Object[0]);
			FieldDefReader r = new FieldDefReader(document, warningCallback);
			TextNode x2 = ValueParser.findFirstChild(root, StringDecoder.decode(new byte[]{}));
			if (x2 != null)
			{
				ae = StringDecoder.decode(new byte[]{});
				x[0] = ae;
				document.registerFieldDefList(new FieldDefList(ValueParser.collectNodesOf(FieldDef.class,
					x2.selectNodes(StringDecoder.decode(new byte[]{})), r, x[0], StringDecoder.decode(new byte[]{}), x)));
				ae = x[0];
				ae = StringHelper.empty;
			}

			y.startFrame(29, new Object[0]);
			TextNode x3 = ValueParser.findFirstChild(root, StringDecoder.decode(new byte[]{}));
			if (x3 != null && !x3.isEmpty())
			{
				ae = StringDecoder.decode(new byte[]{});
				OutlineCode e = new OutlineCode();
				x[0] = ae;
				new ParagraphElementHandler(document, warningCallback).write(x3, e, x);
				ae = x[0];
				document.registerOutlineCode(e);
			}

			y.startFrame(21, new Object[0]);
			CellReader v = new CellReader(document, warningCallback);
			TextNode x4 = ValueParser.findFirstChild(root, StringDecoder.decode(new byte[]{}));
			if (x4 != null)
			{
				ae = StringDecoder.decode(new byte[]{});
				x[0] = ae;
				document.registerCompositeGlyph(new CompositeGlyph(document, ValueParser.collectNodesOf(Cell.class,
					x4.selectNodes(StringDecoder.decode(new byte[]{})), v, x[0], StringDecoder.decode(new byte[]{}), x)));
				ae = x[0];
				// Formulas compile only after the cell collection is registered with the document.
				WorkbookWriter.compileFormulas(document);
				ae = StringHelper.empty;
			}
			// Both passes run even when the cell section is absent.
			this.finalizeCells(document);
			this.applyArrays(document);

			y.startFrame(22, new Object[0]);
			ExportHandler s = new ExportHandler(document, warningCallback);
			TaskNodeApplier ai = new TaskNodeApplier(document, warningCallback);
			TextNode x5 = ValueParser.findFirstChild(root, StringDecoder.decode(new byte[]{}));
			if (x5 != null)
			{
				ae = StringDecoder.decode(new byte[]{});
				x[0] = ae;
				// Passing callbackDispatcher lets every registered OrderAction see each collected
				// entry.
				this.cellFormats = ValueParser.collectNodesWithListener(x5.selectNodes(StringDecoder.decode(new byte[]{})),
					s, x[0], StringDecoder.decode(new byte[]{}), this.callbackDispatcher, x);
				ae = x[0];
				y.startFrame(1, new Object[0]);
				// Orders are arranged from the collected entries before TaskNodeApplier makes a
				// second pass over the same nodes.
				this.arrangeOrders(document, this.cellFormats);
				y.startFrame(24, new Object[0]);
				ae = StringDecoder.decode(new byte[]{});
				x[0] = ae;
				ValueParser.applyToAll(x5.selectNodes(StringDecoder.decode(new byte[]{})), ai, document, x[0],
					StringDecoder.decode(new byte[]{}), x);
				ae = x[0];
				ae = StringHelper.empty;
			}

			y.startFrame(19, new Object[0]);
			TaskRecordMapper mapper = new TaskRecordMapper(document, warningCallback);
			TextNode x6 = ValueParser.findFirstChild(root, StringDecoder.decode(new byte[]{}));
			if (x6 != null)
			{
				ae = StringDecoder.decode(new byte[]{});
				x[0] = ae;
				ObjectList u = ValueParser.collectNodes(x6.selectNodes(StringDecoder.decode(new byte[]{})), mapper,
					new Resource.ResourceFactory(), x[0], StringDecoder.decode(new byte[]{}), x);
				ae = x[0];
				ae = StringHelper.empty;
				document.registerAttributeLinker(new AttributeLinker(u, document));
				// Each registered resource gets a back reference to the document.
				for (Resource dm : document.getTaskList())
					dm.setDocument(document);
			}

			y.startFrame(7, new Object[0]);
			ValueContextReader n = new ValueContextReader(document, warningCallback);
			TextNode x7 = ValueParser.findFirstChild(root, StringDecoder.decode(new byte[]{}));
			if (x7 != null)
			{
				ae = StringDecoder.decode(new byte[]{});
				x[0] = ae;
				ObjectList contexts = ValueParser.collectNodes(x7.selectNodes(StringDecoder.decode(new byte[]{})), n,
					new ProjectValueContext.ContextFactory(), x[0], StringDecoder.decode(new byte[]{}), x);
				ae = x[0];
				document.registerAssignmentCollection(new AssignmentCollection(contexts, document));
				ae = StringHelper.empty;
			}
			// Views are applied last, after every collection is registered. The two closeFrame
			// calls match the two frames pushed before the sections.
			y.startFrame(4, new Object[0]);
			document.applyViews();
			document.applyTaskViews();
			y.closeFrame();
			y.closeFrame();
		}
		catch (RuntimeException ex)
		{
			String message = Strings.loadError;
			if (!StringHelper.isNullOrEmpty(ae))
				message = StringHelper.concat(message, StringHelper.format(Strings.elementFormat, new Object[]{ae}));
			throw new ProjectValidationException(message,
				new ManagedException(ex), y);
		}
	}

	/**
	 * Calls FieldDef.copyMetadata for every cell in the document's paginator.
	 */
	private void finalizeCells(Project document)
	{
		for (Iterator iterator = document.getPaginator().iterator(); iterator.hasNext();)
		{
			Cell t = (Cell) iterator.next();
			FieldDef.copyMetadata(document, t);
		}
	}

	private void applyArrays(Project document)
	{
		for (Iterator iterator = document.getPaginator().iterator(); iterator.hasNext();)
		{
			Cell t = (Cell) iterator.next();
			// Only cells whose index is 1 get their values normalized.
			if (t.getIndex() != 1)
				continue;
			FieldDef.normalizeValues(document, t);
		}
	}

	/**
	 * Replaces a calendar's parent with the registered calendar of the same Uid. If none exists
	 * and no default parent is stored yet, it creates one with that Uid, applies defaults, stores
	 * it and uses it. Once a default exists, later unmatched calendars keep a null parent.
	 */
	private void resolveRowUid(Project document, ProjectCalendar y)
	{
		if (y.getParent() == null)
			return;
		int z = y.getParent().getUid();
		y.setParent(document.getIndexer().findResourceByUid(z));
		if (y.getParent() == null && document.get(ContextKeys.defaultParentCalendar) == null)
		{
			ProjectCalendar z0 = new ProjectCalendar(z);
			document.set(ContextKeys.defaultParentCalendar, ProjectCalendar.applyDefaults(z0));
			y.setParent(document.get(ContextKeys.defaultParentCalendar));
		}
	}

}

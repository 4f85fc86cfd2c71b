/*
 * Holds an ordered list of animation time nodes and moves that list to and from XML. Each node is
 * stored as a NamedChoice that pairs its tag name with the node object. readXml builds a node of
 * the matching class for each recognized child element and appends it in document order. writeXml
 * walks the list and uses each stored name both to choose the cast and as the tag to write. Nodes
 * can also be appended by the creator delegate, which builds an empty node by name, or by
 * addChild. The index order of CHILD_NAMES is shared by readXml, writeXml and createChild, so the
 * table and all three switches must stay aligned.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.components.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * 
 * List of time nodes: par, seq and excl containers and the animation, command,
 * set and media behaviors.
 * 
 */
public class ParallelTimeList extends ElementBase
{
	/**
	 * Child Node Name Table
	 * 
	 */
	private static final NameTable CHILD_NAMES = new NameTable("par", "seq", "excl", "anim", "animClr", "animEffect", "animMotion", "animRot", "animScale", "cmd", "set", "audio", "video");

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which already leaves the reader on the next node. The flag
		// makes the loop test that node rather than advance again with hasNextNode.
		boolean move = false;

		while ((move && !reader.isEof()) || reader.hasNextNode())
		{
			move = false;

			// 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
			{
				break;
			}

			// 1: element
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// Child names are looked up with getName rather than the local name. A name with no
			// table entry reaches the default branch, which skips the element together with its
			// content.
			switch (ParallelTimeList.CHILD_NAMES.indexOf(reader.getName()))
			{

				case 0: {
					// Each constructor reads its whole child element from the reader before the
					// entry is appended, so list order matches document order.
					ParallelTimeNode par = new ParallelTimeNode(reader);
						children.addItem(new NamedChoice("par", par));

					break;
				}

				case 1: {
					SequenceTimeNode seq = new SequenceTimeNode(reader);
						children.addItem(new NamedChoice("seq", seq));

					break;
				}

				case 2: {
					ExclusiveTimeNode excl = new ExclusiveTimeNode(reader);
						children.addItem(new NamedChoice("excl", excl));

					break;
				}

				case 3: {
					AnimateBehaviorElement anim = new AnimateBehaviorElement(reader);
						children.addItem(new NamedChoice("anim", anim));

					break;
				}

				case 4: {
					AnimateColorBehaviorElement animClr = new AnimateColorBehaviorElement(reader);
						children.addItem(new NamedChoice("animClr", animClr));

					break;
				}

				case 5: {
					AnimateEffectBehaviorElement animEffect = new AnimateEffectBehaviorElement(reader);
						children.addItem(new NamedChoice("animEffect", animEffect));

					break;
				}

				case 6: {
					AnimateMotionBehavior animMotion = new AnimateMotionBehavior(reader);
						children.addItem(new NamedChoice("animMotion", animMotion));

					break;
				}

				case 7: {
					AnimateRotationBehavior animRot = new AnimateRotationBehavior(reader);
						children.addItem(new NamedChoice("animRot", animRot));

					break;
				}

				case 8: {
					AnimateScaleBehavior animScale = new AnimateScaleBehavior(reader);
						children.addItem(new NamedChoice("animScale", animScale));

					break;
				}

				case 9: {
					AnimateCommand cmd = new AnimateCommand(reader);
						children.addItem(new NamedChoice("cmd", cmd));

					break;
				}

				case 10: {
					SetBehavior set = new SetBehavior(reader);
						children.addItem(new NamedChoice("set", set));

					break;
				}

				case 11: {
					AudioNarrationNode audio = new AudioNarrationNode(reader);
						children.addItem(new NamedChoice("audio", audio));

					break;
				}

				case 12: {
					VideoMediaNode video = new VideoMediaNode(reader);
						children.addItem(new NamedChoice("video", video));

					break;
				}

				default:
					reader.skip();
					move = true;
					break;
			}
		}
	}

	/**
	 * No attributes are read for this element, and writeXml writes none either.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	/**
	 * Deserialization constructor
	 * 
	 * @param reader
	 *            - XML reader
	 * 
	 */
	public ParallelTimeList(XmlReader reader)
	{
		this.readFrom(reader);
	}

	/**
	 * Default Constructor
	 * 
	 */
	public ParallelTimeList()
	{
		this.resetState();
	}

	@Override
	protected void initDefaults()
	{

		// The child list is the only state. A new empty list still makes writeXml emit a start and
		// end tag with nothing between them.
		this.children = new GenericList<NamedChoice>();
	}

	@Override
	protected void initDelegates()
	{

		// The delegate exposes createChild to outside callers. Its id string is a fixed identifier
		// that plays no part in building the node.
		this.delegate = new NamedChoice.CreatorDelegate()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TimeNodeListElementData.AddNodeInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String creatorType)
			{
				return ParallelTimeList.this.createChild(creatorType);
			}
		};
	}

	@Override
	protected void initContent()
	{

	}

	/**
	 * Represents a choice of time node types that make up this time container
	 * element.
	 * 
	 */
	private GenericList<NamedChoice> children;

	@Override
	public void writeXml(String nsPrefix, XmlWriter writer, String nodeName)
	{

		writer.writeStartElement(nsPrefix, nodeName, null);

		Iterator iterator = this.children.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice child = (NamedChoice) iterator.next();
				// An entry whose name is not in CHILD_NAMES, which addChild allows, reaches the
				// default branch and produces no output. The stored value must be of the class its
				// name selects, or the cast throws ClassCastException.
				switch (ParallelTimeList.CHILD_NAMES.indexOf(child.getName()))
				{

					// Nested nodes get prefix p and their stored name as tag, not the nsPrefix
					// given to this element.
					case 0:
						((ParallelTimeNode)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 1:
						((SequenceTimeNode)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 2:
						((ExclusiveTimeNode)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 3:
						((AnimateBehaviorElement)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 4:
						((AnimateColorBehaviorElement)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 5:
						((AnimateEffectBehaviorElement)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 6:
						((AnimateMotionBehavior)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 7:
						((AnimateRotationBehavior)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 8:
						((AnimateScaleBehavior)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 9:
						((AnimateCommand)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 10:
						((SetBehavior)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 11:
						((AudioNarrationNode)child.getValue()).writeXml("p", writer,child.getName());
						break;

					case 12:
						((VideoMediaNode)child.getValue()).writeXml("p", writer,child.getName());
						break;

					default:
						break;
				}
			}
		}
		finally
		{
			// Runs in finally so the enumerator is released even when a child's writeXml throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	private NamedChoice.CreatorDelegate delegate;

	public final NamedChoice.CreatorDelegate getDelegate()
	{
		return delegate;
	}

	/**
	 * Builds an empty node of the named type, appends it and returns it. For example,
	 * createChild("seq") adds NamedChoice("seq", new SequenceTimeNode()) at the end.
	 * createChild("foo") throws BaseException with "Wrong element: foo" and adds nothing. Repeated
	 * names are allowed.
	 */
	private NamedChoice createChild(String creatorType)
	{
		NamedChoice node = null;

		switch (ParallelTimeList.CHILD_NAMES.indexOf(creatorType))
		{

			case 0: {
				node = new NamedChoice("par", new ParallelTimeNode());
				break;
			}

			case 1: {
				node = new NamedChoice("seq", new SequenceTimeNode());
				break;
			}

			case 2: {
				node = new NamedChoice("excl", new ExclusiveTimeNode());
				break;
			}

			case 3: {
				node = new NamedChoice("anim", new AnimateBehaviorElement());
				break;
			}

			case 4: {
				node = new NamedChoice("animClr", new AnimateColorBehaviorElement());
				break;
			}

			case 5: {
				node = new NamedChoice("animEffect", new AnimateEffectBehaviorElement());
				break;
			}

			case 6: {
				node = new NamedChoice("animMotion", new AnimateMotionBehavior());
				break;
			}

			case 7: {
				node = new NamedChoice("animRot", new AnimateRotationBehavior());
				break;
			}

			case 8: {
				node = new NamedChoice("animScale", new AnimateScaleBehavior());
				break;
			}

			case 9: {
				node = new NamedChoice("cmd", new AnimateCommand());
				break;
			}

			case 10: {
				node = new NamedChoice("set", new SetBehavior());
				break;
			}

			case 11: {
				node = new NamedChoice("audio", new AudioNarrationNode());
				break;
			}

			case 12: {
				node = new NamedChoice("video", new VideoMediaNode());
				break;
			}

			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", creatorType));
		}

		this.children.addItem(node);
		return node;
	}

	/**
	 * Appends without checking the name. writeXml only writes entries whose name appears in
	 * CHILD_NAMES.
	 */
	public final void addChild(NamedChoice child)
	{
		this.children.addItem(child);
	}

	public final NamedChoice[] getChildren()
	{
		// Returns the entries in list order, the same order writeXml uses.
		return this.children.toArray(new NamedChoice[0]);
	}

	public abstract static class ParallelTimeListBase extends Delegate
	{
		public abstract void apply(ParallelTimeList element);
	}

	public abstract static class ParallelTimeListFactory extends Delegate
	{
		public abstract ParallelTimeList createElement();
	}
}

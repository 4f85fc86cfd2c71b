/*
 * Tracks the child records of one document container by type. registerChild stores each child in a
 * typed field or list and sets a bit in flags; the has methods and getChildren read those bits
 * back. addChild is the entry point: it registers the child, points the child's owner at this tree
 * through visit, and reparents it to the container's stream record. getChildren fixes the order in
 * which writeChildren serializes the children and getSerializedSize measures them. clearAll undoes
 * all of this and calls visit(null) on every child.
 */
package com.belvovio.signature.internal.binary.records;

import java.util.Iterator;

import com.belvovio.signature.internal.core.format.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class RecordTree
{
	private RecordListContainer document;
	private final RecordBase documentStream;

	/**
	 * Bit set of the record kinds present: 1 user edit, 2 persist dir, 4 text atom, 8 text body,
	 * 16 style text, 32 color scheme, 64 animation, 128 header footer, 256 pictures, 512 extra
	 * records, 1024 shapes. Bit 2048 is set just before an unsupported tag is rejected.
	 */
	private int flags;
	/**
	 * Holds one bit per shape tag, from 1 for 4056 up to 32 for 4117, as mapped by getShapeBit.
	 */
	private int extFlags;

	private ShapeFlagsAtom userEdit;
	private IntegerPropertyRecord persistDir;
	/**
	 * Shared by tag 3998 (flag 8) and by tags 4000 and 4008 (flag 4); the flag tells which kind it
	 * holds.
	 */
	private OwnedRecord textBody;
	private StyleTextPropAtom styleText;
	private RecordList colorScheme;
	private TextInfoContainer animation;
	private HeaderFooter headerFooter;

	/**
	 * Pictures, shapes and extra records can repeat, so they are lists kept in insertion order.
	 */
	private final GenericList<FixedSizeAtom> pictures = new GenericList<FixedSizeAtom>();
	private final GenericList<IndexedRecord> shapes = new GenericList<IndexedRecord>();
	private final GenericList<Visitor> extraRecords = new GenericList<Visitor>();

	public RecordTree(RecordListContainer document)
	{
		this.document = document;
		this.documentStream = this.document.getContainer();
	}

	public RecordListContainer getDocument()
	{
		return document;
	}

	public boolean isEmpty()
	{
		// Only the low 16 bits count, and a tree whose only bit is 2048 after a rejected child is
		// not empty.
		return (flags & 0xFFFF) == 0;
	}

	/**
	 * Does nothing when clear is false.
	 */
	public void reset(boolean clear)
	{
		if (clear)
			clearAll();
	}

	private void clearAll()
	{
		// Returns early when no flag is set, so an empty tree never iterates.
		if ((flags & 0xFFFF) == 0)
			return;

		// Detaches the children while the flags still say which ones exist; getChildren reads the
		// flags, so clearing them first would skip this step.
		Iterator iterator = getChildren().iterator();
		while (iterator.hasNext())
		{
			((Visitor)iterator.next()).visit(null);
		}
		userEdit = null;
		persistDir = null;
		textBody = null;
		styleText = null;
		colorScheme = null;
		animation = null;
		headerFooter = null;
		pictures.clear();
		shapes.clear();
		extraRecords.clear();

		flags = 0;
		extFlags = 0;
	}

	/**
	 * Answers whether a child with this tag may be added now. Tag 1011 is accepted only into a
	 * tree with no flags. Tags 3998, 4000 and 4008 need neither bit 4 nor bit 8 set, and 3999 also
	 * needs no persist dir. Any other tag is accepted. For example, after a 4000 text atom, a 3998
	 * is refused.
	 */
	boolean canAccept(int tag)
	{
		boolean res = true;
		switch (tag)
		{
			case 1011:
				if ((flags & 0xFFFF) != 0)
					res = false;
				break;
			case 3998:
			case 4000:
			case 4008:
				// 12 = text body or text atom already present
				if (hasFlag(12))
					res = false;
				break;
			case 3999:
				if (hasPersistDir() ||
					(hasFlag(12)))
					res = false;
				break;
		}
		return res;
	}

	private void registerChild(RecordBase child)
	{
		// Casts to the class expected for the tag before setting any flag, so a mismatched record
		// throws ClassCastException with flags unchanged. A repeated tag overwrites a single field
		// but appends to a list.
		switch (child.getHeader().getType())
		{
			case 1011:
				userEdit = (ShapeFlagsAtom)child;
				setFlag(1, true);
				break;
			case 3998:
				textBody = (OwnedRecord)child;
				setFlag(8, true);
				break;
			case 3999:
				persistDir = (IntegerPropertyRecord)child;
				setFlag(2, true);
				break;
			case 4000:
			case 4008:
				textBody = (OwnedRecord)child;
				setFlag(4, true);
				break;
			case 4001:
				styleText = (StyleTextPropAtom)child;
				setFlag(16, true);
				break;
			case 4002:
				animation = (TextInfoContainer)child;
				setFlag(64, true);
				break;
			case 4006:
				headerFooter = (HeaderFooter)child;
				setFlag(128, true);
				break;
			case 4007:
				pictures.addItem((FixedSizeAtom)child);
				setFlag(256, true);
				break;
			case 4010:
				colorScheme = (RecordList)child;
				setFlag(32, true);
				break;
			case 4056:
			case 4087:
			case 4088:
			case 4089:
			case 4090:
			case 4117:
				shapes.addItem((IndexedRecord)child);
				setFlag(1024, true);
				// Also records which shape tag it was; for example, 4088 sets extended bit 4.
				setExtFlag(getShapeBit(child.getHeader().getType()), true);
				break;
			case 4063:
			case 4082:
				extraRecords.addItem((Visitor)child);
				setFlag(512, true);
				break;
			default:
				// mark the unsupported record before failing
				setFlag(2048, true);
				throw new NotImplementedException();
		}
	}

	/**
	 * Maps each shape tag to a distinct power of two; any other tag gives 0.
	 */
	private int getShapeBit(int type)
	{
		switch (type)
		{
			case 4056:
				return 1;
			case 4087:
				return 2;
			case 4088:
				return 4;
			case 4089:
				return 8;
			case 4090:
				return 16;
			case 4117:
				return 32;
		}
		return 0;
	}

	public void addChild(Visitor child)
	{
		// Registration comes first, so an unsupported tag throws before the child's owner or
		// parent changes.
		registerChild((RecordBase)child);
		child.visit(this);
		((RecordBase)child).setParent(documentStream);
	}

	public boolean hasUserEdit()
	{
		return hasFlag(1);
	}

	public boolean hasTextBody()
	{
		return hasFlag(8);
	}

	public boolean hasPersistDir()
	{
		return hasFlag(2);
	}

	public boolean hasTextAtom()
	{
		return hasFlag(4);
	}

	public boolean hasStyleText()
	{
		return hasFlag(16);
	}

	public boolean hasShapes()
	{
		return hasFlag(1024);
	}

	public boolean hasPictures()
	{
		return hasFlag(256);
	}

	public boolean hasColorScheme()
	{
		return hasFlag(32);
	}

	public boolean hasExtraRecords()
	{
		return hasFlag(512);
	}

	public boolean hasHeaderFooter()
	{
		return hasFlag(128);
	}

	public boolean hasAnimation()
	{
		return hasFlag(64);
	}

	/**
	 * Tests the bit for tag 4056.
	 */
	public boolean hasExtFlagA()
	{
		return hasExtFlag(1);
	}

	/**
	 * Tests the bit for tag 4088.
	 */
	public boolean hasExtFlagB()
	{
		return hasExtFlag(4);
	}

	/**
	 * Tests the bit for tag 4089.
	 */
	public boolean hasExtFlagC()
	{
		return hasExtFlag(8);
	}

	public ShapeFlagsAtom getUserEdit()
	{
		return userEdit;
	}

	public IntegerPropertyRecord getPersistDir()
	{
		return persistDir;
	}

	public HeaderFooter getHeaderFooter()
	{
		return headerFooter;
	}

	/**
	 * Requires bit 4. textBody is used as a StringRecord when it is one and is otherwise cast to
	 * ByteStringAtom, so a tree holding only a 3998 text body returns null.
	 */
	public String getText()
	{
		if (hasTextAtom())
		{
			StringRecord sr = textBody instanceof StringRecord ? (StringRecord)textBody : null;
			return (sr != null)
				? sr.getText()
				: ((ByteStringAtom)textBody).getText();
		}
		return null;
	}

	/**
	 * Uses the same dispatch as getText and returns 0 without a text atom; StyleTextPropAtom
	 * checks its runs against this length.
	 */
	public int getTextLength()
	{
		if (hasTextAtom())
		{
			StringRecord sr = textBody instanceof StringRecord ? (StringRecord)textBody : null;
			return (sr != null)
				? sr.getText().length()
				: ((ByteStringAtom)textBody).getText().length();
		}
		return 0;
	}

	public final OutlineTextRefAtom getTextBody()
	{
		// Checks flag 8 only, so a textBody stored under 4000 or 4008 is not returned here.
		return hasTextBody() ? (OutlineTextRefAtom)textBody : null;
	}

	public StyleTextPropAtom getStyleText()
	{
		return styleText;
	}

	public RecordList getColorScheme()
	{
		return colorScheme;
	}

	public GenericList<FixedSizeAtom> getPictures()
	{
		return pictures;
	}

	public GenericList<IndexedRecord> getShapes()
	{
		return shapes;
	}

	public GenericList<Visitor> getExtraRecords()
	{
		return extraRecords;
	}

	public TextInfoContainer getAnimation()
	{
		return animation;
	}

	/**
	 * Compares the low 16 bits of each shape's type and returns null, not an empty list, when
	 * nothing matches.
	 */
	public final GenericList<IndexedRecord> findShapesByType(int type)
	{
		GenericList<IndexedRecord> res = new GenericList<IndexedRecord>();
		for (int i = 0; i < shapes.size(); i++)
			if ((shapes.get_Item(i).getHeader().getType() & 0xFFFF) == type)
				res.addItem(shapes.get_Item(i));
		return (res.size() > 0) ? res : null;
	}

	/**
	 * Builds a new list on every call, in a fixed order that sets the serialization order of the
	 * children.
	 */
	public GenericList<RecordBase> getChildren()
	{
		GenericList<RecordBase> res = new GenericList<RecordBase>();
		if (hasUserEdit())
			res.addItem(userEdit);
		if (hasTextBody())
			res.addItem(textBody);
		if (hasPersistDir())
			res.addItem(persistDir);
		if (hasTextAtom())
			res.addItem(textBody);
		if (hasStyleText())
			res.addItem(styleText);
		if (hasShapes())
		{
			for (int i = 0; i < shapes.size(); i++)
				res.addItem(shapes.get_Item(i));
		}
		if (hasPictures())
		{
			for (int i = 0; i < pictures.size(); i++)
				res.addItem(pictures.get_Item(i));
		}
		if (hasColorScheme())
			res.addItem(colorScheme);
		if (hasExtraRecords())
		{
			for (int i = 0; i < extraRecords.size(); i++)
			{
				res.addItem((RecordBase)extraRecords.get_Item(i));
			}
		}
		if (hasHeaderFooter())
			res.addItem(headerFooter);
		if (hasAnimation())
			res.addItem(animation);

		return res;
	}

	void writeChildren(BinaryWriter writer)
	{
		GenericList<RecordBase> children = getChildren();
		for (int i = 0; i < children.size(); i++)
			((RecordBase) children.get_Item(i)).writeRecord(writer);
	}

	/**
	 * Adds 8 bytes per child on top of its body size; for example, bodies of 10 and 20 give 18 +
	 * 28 = 46.
	 */
	int getSerializedSize()
	{
		int size = 0;
		GenericList<RecordBase> children = getChildren();
		for (int i = 0; i < children.size(); i++)
			size += (8 + ((RecordBase) children.get_Item(i)).getBodySize());
		return size;
	}

	/**
	 * True when any bit of the mask is set, so mask 12 matches bit 4 or bit 8.
	 */
	private boolean hasFlag(int flag)
	{
		return ((flags & 0xFFFF) & (flag & 0xFFFFFFFFL)) != 0;
	}

	/**
	 * Clears the mask's bits within the low 16 bits, which also drops any higher bits, then sets
	 * them when value is true. For example, flags 0x5 with setFlag(4, false) become 0x1.
	 */
	private void setFlag(int flag, boolean value)
	{
		flags &= 0xFFFF ^ (flag & 0xFFFF);
		if (value)
			flags |= flag;
	}

	private boolean hasExtFlag(int flag)
	{
		return ((extFlags & 0xFFFF) & (flag & 0xFFFFFFFFL)) != 0;
	}

	/**
	 * Uses the same clear-then-set scheme as setFlag, applied to extFlags.
	 */
	private void setExtFlag(int flag, boolean value)
	{
		extFlags &= 0xFFFF ^ (flag & 0xFFFF);
		if (value)
			extFlags |= flag;
	}
}

/*
 * Holds the comment tables of a binary Word document: author names, comment references each with a
 * TableShape descriptor, placeholder text entries, and two position lists written as comment
 * bookmark starts and ends. Each start item also has a coded index. The reading constructor loads
 * every table and indexes start items by their key, while the owner constructor starts empty and
 * is filled through the add methods. write emits the tables back to back, first setting each start
 * item's key to the end item that addTextItem recorded for the same comment id.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.BinaryWriter;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.common.IntToIntMap;
import com.belvovio.signature.internal.common.ListUtil;
import com.belvovio.signature.internal.common.PositionedList;
import java.util.ArrayList;

/**
 * Implements the list of comments. 
 */
final class CommentTable
{
	private RecordTable comments = new RecordTable();

	private ZeroRecordTable commentEntries = new ZeroRecordTable();

	/**
	 * A comment descriptor stores its author's position in this list in fontFamily.
	 */
	private ArrayList<String> authors = new ArrayList<String>();


	private IcRecordList authorItems = new IcRecordList();

	private PlcfBase textItems = new PlcfBase(0);

	private IntTableCodec authorIndexList = new IntTableCodec();

	/**
	 * Ids in the order comments were added, used to turn a parent id into a relative offset.
	 */
	private FontRunList commentIds = new FontRunList();

	private ShapeLayoutContext owner;

	/**
	 * Maps a start item key to the start item's index; only the reading constructor creates it.
	 */
	private IntToIntMap authorIndexMap;

	/**
	 * Maps a comment id to its end item index; only the owner constructor creates it, and
	 * addTextItem fills it.
	 */
	private IntToIntMap idMap;


	/**
     * Ctor.
     *
     */
	CommentTable(ShapeLayoutContext owner)
	{
		idMap = new IntToIntMap();
		this.owner = owner;
	}

	/*
     * Ctor
     */
	CommentTable(BinaryDocument doc, BinaryReader reader)
		throws Exception
	{
		authorIndexMap = new IntToIntMap();
		// Author strings are read one at a time until the stream reaches the end of the range.
		reader.getBaseStream().setPosition(doc.mainTables.commentAuthors.offset);
		int endpos = doc.mainTables.commentAuthors.offset + doc.mainTables.commentAuthors.length;
		while (reader.getBaseStream().getPosition() < endpos)
			ListUtil.add(authors, ShapeUtils.readString(reader, true, false));

		comments.readFrom(reader, doc.mainTables.commentRefs);
		comments.readExtraInfo(reader, doc.extendedTables.commentRefsExtra.offset,
			doc.extendedTables.commentRefsExtra.length);

		commentEntries.readFrom(reader, doc.mainTables.commentTexts);

		authorItems.readFrom(reader, doc.mainTables.commentBookmarkStarts);
		textItems.readFrom(reader, doc.mainTables.commentBookmarkEnds);
		authorIndexList.read(reader, doc.mainTables.commentBookmarkIds.offset,
			doc.mainTables.commentBookmarkIds.length);

		clampEnd(authorItems);
		clampEnd(textItems);

		buildAuthorIndex();
	}

	/**
	 * An empty list is left as it is; otherwise its last position becomes Integer.MAX_VALUE.
	 */
	private static void clampEnd(PositionedList rec)
	{
		if (rec.getPositionCount() > 0)
			rec.setLastPosition(Integer.MAX_VALUE);
	}

	private void buildAuthorIndex()
	{
		for (int i = 0; i < authorItems.getItemCount(); i++)
		{
			OfficeArtKeyParamPair record = (OfficeArtKeyParamPair)(authorItems.getItem(i));
			authorIndexMap.set(record.key, i);
		}
	}


	/*
     * Methods
     */
	final void write(BinaryDocument doc, BinaryWriter writer)
		throws Exception
	{
		doc.mainTables.commentAuthors.offset = (int)writer.getBaseStream().getPosition();
		for (String author : authors)
		{
			ShapeUtils.writeString(author, 55, writer, true, false);
		}
		doc.mainTables.commentAuthors.length = (int)writer.getBaseStream().getPosition()
			- doc.mainTables.commentAuthors.offset;

		doc.mainTables.commentRefs.offset = (int)writer.getBaseStream().getPosition();
		doc.mainTables.commentRefs.length = comments.write(writer);
		doc.extendedTables.commentRefsExtra.offset = (int)writer.getBaseStream().getPosition();
		DataRange extraRange = doc.extendedTables.commentRefsExtra;
		// Writes one extra record per comment: the color, a zero 16-bit word, the reply flag, the
		// relative parent offset, and a zero 32-bit word.
		int extraStart = (int)writer.getBaseStream().getPosition();
		for (int i = 0; i < comments.getItemCount(); i++)
		{
			TableShape descriptor = comments.getDescriptor(i);
			ShapeUtils.writeColor(descriptor.pitchAndFamily, writer);
			writer.writeUInt16((short)0);
			writer.writeInt32(descriptor.flags);
			writer.writeInt32(descriptor.weight);
			writer.writeInt32(0);
		}
		extraRange.length = (int)writer.getBaseStream().getPosition() - extraStart;

		doc.mainTables.commentTexts.offset = (int)writer.getBaseStream().getPosition();
		doc.mainTables.commentTexts.length = commentEntries.write(writer);

		// The coded index at each start position is looked up in idMap. A comment with no
		// addTextItem call makes write throw IllegalStateException after the earlier tables are
		// already written.
		for (int i = 0; i < authorItems.getItemCount(); i++)
		{
			OfficeArtKeyParamPair record = (OfficeArtKeyParamPair)(authorItems.getItem(i));
			int id = getAuthorIndex(i);
			id = idMap.get(id);
			if (IntToIntMap.isMissing(id)) throw new IllegalStateException();
			record.key = id;
		}
		doc.mainTables.commentBookmarkStarts.offset = (int)writer.getBaseStream().getPosition();
		doc.mainTables.commentBookmarkStarts.length = authorItems.write(writer);

		doc.mainTables.commentBookmarkEnds.offset = (int)writer.getBaseStream().getPosition();
		doc.mainTables.commentBookmarkEnds.length = textItems.write(writer);

		doc.mainTables.commentBookmarkIds.offset = (int)writer.getBaseStream().getPosition();
		doc.mainTables.commentBookmarkIds.length = authorIndexList.write(writer);
	}


	/*
     * Interface
     */
	final String getAuthor(int index)
	{
		// An index out of range, including a negative one, gives an empty string.
		if (index >= 0 && index < authors.size())
			return authors.get(index);
		else
			return "";
	}


	final void addComment(int cp, Comment comment)
	{
		TableShape descriptor = new TableShape();

		descriptor.fontName = comment.getInitial();
		descriptor.pitchAndFamily = comment.getColor();

		// Each author is stored once, and a new name's position is the list size before it is
		// appended.
		descriptor.fontFamily = authors.indexOf(comment.getAuthor());
		if (descriptor.fontFamily < 0)
		{
			descriptor.fontFamily = authors.size();
			ListUtil.add(authors, comment.getAuthor());
		}

		// The id is kept only when the owner reports the comment as visited; otherwise the value
		// is -1.
		descriptor.codePage = owner.isVisited(comment) ? comment.getId() : -1;

		// The id is added before the parent lookup, so the offset is measured from this comment.
		// For example, ids 5, 7, 9 with parent 5 give weight 0 - 2 = -2.
		commentIds.add(comment.getId());
		if (comment.getParentId() != -1)
		{
			descriptor.weight = commentIds.indexOf(comment.getParentId()) -
				(commentIds.getCount() - 1);
			descriptor.flags = 1;
		}

		comments.addItem(cp, descriptor);
	}

	final void addEntryPlaceholder(int cp)
	{
		commentEntries.addItem(cp, null);
	}

	final void addAuthorItem(int fc, int authorCodedIndex)
	{
		// The key is left at its default until write fills it, and the coded index goes to
		// authorIndexList at the same position.
		authorItems.addItem(fc, new OfficeArtKeyParamPair());
		authorIndexList.add(authorCodedIndex);
	}

	final void addTextItem(int cp, int commentId)
	{
		// write needs one such entry for the comment of every start item.
		int index = textItems.addItem(cp, null);
		idMap.set(commentId, index);
	}


	/*
     * Indirectly-accessed properties
     */
	final RecordTable getComments()
	{
		return comments;
	}

	final ZeroRecordTable getCommentEntries()
	{
		return commentEntries;
	}

	final IcRecordList getAuthorItems()
	{
		return authorItems;
	}

	final PlcfBase getTextItems()
	{
		return textItems;
	}

	final int getAuthorIndex(int index)
	{
		return authorIndexList.get(index);
	}

	/**
	 * Finds the start item whose key is startIndex and returns its coded index. A missing key
	 * throws IllegalArgumentException.
	 */
	final int getEndAuthorIndex(int startIndex)
	{
		int index = authorIndexMap.get(startIndex);
		if (IntToIntMap.isMissing(index))
			throw new IllegalArgumentException("Parameter name: endIndex");
		return getAuthorIndex(index);
	}
}

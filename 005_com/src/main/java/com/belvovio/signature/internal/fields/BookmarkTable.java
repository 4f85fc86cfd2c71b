/*
 * Keeps the protected ranges of a binary Word document in two position lists: comment items, each
 * a ProtectedRange with flags and an editor, and bookmark items, each an IdentifiedNode. Alongside
 * them it keeps one coded user index per comment item and a list of user names. The reading
 * constructor loads the user data, then plcfBklProt, then plcfBkfProt, and readComment turns one
 * plcfBkfProt record into a comment item. write emits user indexes, plcfBkfProt, plcfBklProt and
 * names, in that order. merge appends another table with its ids and positions shifted.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.BinaryWriter;
import com.belvovio.signature.internal.common.IntToIntMap;
import com.belvovio.signature.internal.common.StringUtil;

/**
 * Maintains the protection bookmarks of a Word document and the
 * users they belong to.
 *
 */
final class BookmarkTable
{
	/**
     * Coded user index of each protected range.
     */
	private IntRecordList authorIndexes = new IntRecordList();

	/**
	 * A coded user index that names a person stores that name's list position plus one, so index 1
	 * means the first name.
	 */
	private StringListProperty authorStrings = new StringListProperty();

	private PlcfBase commentItems = new PlcfBase(0);

	private PlcfBase bookmarkItems = new PlcfBase(0);

	/**
     * Maps a bookmark id to its plcf item index.
     */
	private IntToIntMap idMap = new IntToIntMap();


	BookmarkTable()
	{
	}


	/*
     * Ctor
     */
	BookmarkTable(BinaryDocument doc, BinaryReader reader)
		throws Exception
	{
		DataRange userRange = doc.protectionTables.protectionUserIndexes;
		if (userRange.length != 0)
		{
			reader.getBaseStream().setPosition(userRange.offset);
			authorIndexes.read(reader);
		}
		authorStrings.read(reader, doc.protectionTables.protectionUserNames.offset,
			doc.protectionTables.protectionUserNames.length);
		// plcfBklProt is read before plcfBkfProt because readComment stamps an id on the bookmark
		// item that its record points to.
		reader.getBaseStream().seek(doc.protectionTables.plcfBklProt.offset, 0);

		PlcReader.read(reader, doc.protectionTables.plcfBklProt.length, 0, new IndexListener2(this), "Plcfbklprot");
		reader.getBaseStream().seek(doc.protectionTables.plcfBkfProt.offset, 0);

		// Each plcfBkfProt item carries 6 bytes: a 32-bit bookmark item index and 16-bit flags,
		// the fields readComment reads.
		PlcReader.read(reader, doc.protectionTables.plcfBkfProt.length, 6, new ForwardingListener(this), "Plcfbkfprot");
		int dummy = commentItems.getItemCount();
		dummy = bookmarkItems.getItemCount();

		commentItems.add(Integer.MAX_VALUE);
		bookmarkItems.add(Integer.MAX_VALUE);
	}


	/*
     * Methods
     */
	final void write(BinaryDocument doc, BinaryWriter writer, int endOfText)
		throws Exception
	{
		// With no user indexes nothing is written, and the protection ranges keep their previous
		// values.
		if (authorIndexes.getCount() == 0)
			return;

		int dummy = commentItems.getItemCount();
		dummy = bookmarkItems.getItemCount();
		doc.protectionTables.protectionUserIndexes.offset = (int)writer.getBaseStream().getPosition();
		doc.protectionTables.protectionUserIndexes.length = authorIndexes.write(writer, true);


		doc.protectionTables.plcfBkfProt.offset = (int)writer.getBaseStream().getPosition();
		DataRange range = doc.protectionTables.plcfBkfProt;
		int length = 0;
		// Layout is one 32-bit position per item, then endOfText, then a 6-byte record per item.
		// For two items that is 3*4 + 2*6 = 24 bytes, the stored length. With no items the length
		// is 0.
		if (commentItems.getItemCount() != 0)
		{
			long offset = writer.getBaseStream().getPosition();
			int i = 0;
			while (i < commentItems.getItemCount())
			{
				writer.writeInt32(getCommentPosition(i));
				i++;
			}
			writer.writeInt32(endOfText);

			for (int i1 = 0; i1 < commentItems.getItemCount(); i1++)
			{
				ProtectedRange entry = getCommentItem(i1);
				int id = entry.getId();
				// The id becomes the bookmark item index that addBookmark recorded for it, and an
				// unregistered id is written as -1.
				id = idMap.get(id);
				writer.writeInt32(IntToIntMap.isMissing(id) ? -1 : id);
            	writer.writeInt16((short)entry.getFlags());
			}

			length = (int)(writer.getBaseStream().getPosition() - offset);
		}
		range.length = length;

		doc.protectionTables.plcfBklProt.offset = (int)writer.getBaseStream().getPosition();
		range = doc.protectionTables.plcfBklProt;
		length = 0;
		if (bookmarkItems.getItemCount() != 0)
		{
			long offset = writer.getBaseStream().getPosition();
			int i = 0;
			while (i < bookmarkItems.getItemCount())
			{
				writer.writeInt32(getBookmarkPosition(i));
				i++;
			}
			writer.writeInt32(endOfText);

			length = (int)(writer.getBaseStream().getPosition() - offset);
		}
		range.length = length;


		doc.protectionTables.protectionUserNames.offset = (int)writer.getBaseStream().getPosition();
		doc.protectionTables.protectionUserNames.length = authorStrings.write(writer);
	}


	final void addComment(int cp, ProtectedRange comment)
	{
		int bookmarkAuthorIndex;
		// A named single user is appended to the names and coded as the returned position plus
		// one. Otherwise the editor group is coded by mapCharsetCode, and readComment reverses
		// both cases.
		if (StringUtil.hasText(comment.getSingleUser()))
		{
			bookmarkAuthorIndex = authorStrings.getList()
				.add(comment.getSingleUser()) + 1;
		}
		else
		{
			bookmarkAuthorIndex = LanguageIdMapper.mapCharsetCode(comment.getEditorGroup());
		}
		// authorIndexes grows in step with commentItems, so entry i belongs to comment item i.
		authorIndexes.add(bookmarkAuthorIndex);

		commentItems.addItem(cp, comment);
	}

	final void addBookmark(int cp, IdentifiedNode bookmark)
	{
		int index = bookmarkItems.addItem(cp, bookmark);
		idMap.add(bookmark.getId(), index);
	}

	final void addEmptyBookmark(int cp)
	{
		bookmarkItems.addItem(cp, new IdentifiedNode(null));
	}

	final void readComment(BinaryReader reader, int cp)
		throws Exception
	{
		// The current count becomes both the new item's id and the position of its coded user
		// index.
		int index = commentItems.getItemCount();
		int fc = reader.readInt32();
		int bookmarkFlags = (int)(reader.readInt16() & 65535);
		int authorBookmarkIndex = authorIndexes.get(index);
		String author = "";
		int charSet = 0;
		charSet = LanguageIdMapper.mapCharset(authorBookmarkIndex);
		// Integer.MIN_VALUE means the code is not a group, so it is read as a one-based name index
		// and the group becomes 0.
		if (charSet == Integer.MIN_VALUE)
		{
			author = authorStrings.getList().get(authorBookmarkIndex - 1);
			charSet = 0;
		}

		ProtectedRange entry = new ProtectedRange(null, index, author, charSet, bookmarkFlags);

		commentItems.addItem(cp, entry);
		// Stamping the new id on bookmark item fc lets write map this comment back to that item
		// through idMap.
		IdentifiedNode bookmarkDescriptor = getBookmarkItem(fc);
		bookmarkDescriptor.setId(index);
	}

	/**
	 * Returns one more than the larger of count and the largest shifted id, so an empty other
	 * gives count + 1. For example, count 10 and ids 0..2 give ids 10..12 and a result of 13. Ids
	 * are changed on other's own item objects.
	 */
	final int merge(BookmarkTable other, int offset, int count)
	{
		int lastId = count;
		for (int i = 0; i < other.commentItems.getItemCount(); i++)
		{
			int cp = other.getCommentPosition(i);
			ProtectedRange entry = other.getCommentItem(i);
			entry.setId(entry.getId() + count);
			lastId = Math.max(lastId, entry.getId());
			addComment(offset + cp, entry);
		}

		for (int i1 = 0; i1 < other.bookmarkItems.getItemCount(); i1++)
		{
			int cp = other.getBookmarkPosition(i1);
			IdentifiedNode bookmarkDescriptor = other.getBookmarkItem(i1);
			bookmarkDescriptor.setId(bookmarkDescriptor.getId() + count);
			lastId = Math.max(lastId, bookmarkDescriptor.getId());
			addBookmark(offset + cp, bookmarkDescriptor);
		}

		return lastId + 1;
	}


	/*
     * Indirect access
     */
	private int getCommentPosition(int index)
	{
		return commentItems.getPosition(index);
	}

	private int getBookmarkPosition(int index)
	{
		return bookmarkItems.getPosition(index);
	}

	private ProtectedRange getCommentItem(int index)
	{
		return (ProtectedRange)(commentItems.getItem(index));
	}

	private IdentifiedNode getBookmarkItem(int index)
	{
		return (IdentifiedNode)(bookmarkItems.getItem(index));
	}

	final PlcfBase getCommentItems()
	{
		return commentItems;
	}

	final PlcfBase getBookmarkItems()
	{
		return bookmarkItems;
	}
}

/*
 * Walks a document and hands each run property set it reaches to the abstract processProperty, so
 * a subclass sees formatting from styles, lists and content nodes through one method. Visiting a
 * document or a structured tag covers the default paragraph properties, each style (plus the
 * conditional formats of type 3 styles), every list style level, and the list definition levels
 * marked noRestart. Each content visit passes the node's run properties through unchanged and
 * returns 0. processProperty receives whatever the getters return, without a null check here.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

abstract class SprmVisitor extends NodeVisitor3
	{
		@Override
		public int visitDocument(Document2 document)
		{
			traverseDocument(document);
			return 0;
		}

		@Override
		public int visitStructuredTag(StructuredTag structuredTag)
		{
			// A structured tag goes through the same traversal as a whole document.
			traverseDocument(structuredTag);
			return 0;
		}

		private void traverseDocument(DrawingDocument document)
		{
			IndexBody lists = document.getLists();
			// The defaults are processed before any individual style.
			processProperty(lists.getDefaultParaProps());
			for (ElementAttributes builtinStyle : lists)
			{
				processProperty(builtinStyle.getRunProperties());
				switch (builtinStyle.getType())
				{
					// Type 3 styles also carry conditional formats.
					case 3:
						// The cast depends on type 3 styles being SheetData.
						SheetData sheet = (SheetData) builtinStyle;
						for (ConditionalFormat format : (Iterable<ConditionalFormat>) sheet.getConditionalFormats())
						{
							processProperty(format.getRunProperties());
						}
						break;
				}
			}

			ListCollection fields = document.getFields();
			for (int i = 0; i < fields.getListStyleCount(); i++)
			{
				ListStyle listStyle;
				// Each level of every list style is processed, with no filter.
				for (ListLevel level : (listStyle = fields.getListStyle(i)).getLevels())
				{
					processProperty(level.getRunProperties());
				}
			}

			for (ListDefinition tableStyle : fields)
			{
				Iterator iterator = tableStyle.getLevelInfos().iterator();
				while (iterator.hasNext())
				{
					ListLevelInfo levelInfo = (ListLevelInfo) iterator.next();
					// Levels whose noRestart is false are skipped, so their run properties never
					// reach processProperty.
					if (levelInfo.noRestart == true)
					{
						processProperty(levelInfo.getLevelProps().getRunProperties());
					}
				}
			}
		}

		@Override
		public int visitGlyphRange(GlyphRange glyphRange)
		{
			processProperty(glyphRange.getRunAttrs());
			return 0;
		}

		@Override
		public int visitComment(Comment comment)
		{
			processProperty(comment.getRunProperties());
			return 0;
		}

		@Override
		public int visitFootnote(Footnote footnote)
		{
			processProperty(footnote.getRunProperties());
			return 0;
		}

		@Override
		public int visitDrawingShape(DrawingShape shape)
		{
			processProperty(shape.getRunProperties());
			return 0;
		}

		@Override
		public int visitParagraph(Paragraph paragraph)
		{
			processProperty(paragraph.getRunProperties());
			return 0;
		}

		@Override
		public int visitFormField(FormField fieldChar)
		{
			processProperty(fieldChar.getRunProperties());
			return 0;
		}

		@Override
		public int visitTextRun(TextRun8 textRun)
		{
			processProperty(textRun.getRunProperties());
			return 0;
		}

		@Override
		public int visitBinaryData(BinaryDataNode node)
		{
			processProperty(node.getRunProperties());
			return 0;
		}

		@Override
		public int visitFieldResult(FieldResultNode node)
		{
			processProperty(node.getRunProperties());
			return 0;
		}

		@Override
		public int visitSeparator(SeparatorNode node)
		{
			processProperty(node.getRunProperties());
			return 0;
		}

		@Override
		public int visitChar(CharNode nodeChar)
		{
			processProperty(nodeChar.getRunProperties());
			return 0;
		}

		protected abstract void processProperty(RunProperties2 attrs);
	}

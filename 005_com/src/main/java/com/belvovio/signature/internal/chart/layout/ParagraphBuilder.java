package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.TextCharacterProperties;
import com.belvovio.signature.internal.odf.text.TextFieldElementData;
import com.belvovio.signature.internal.odf.text.TextLineBreakElementData;
import com.belvovio.signature.internal.odf.text.TextParagraphElement;
import com.belvovio.signature.internal.odf.text.TextRun2;
import com.belvovio.signature.internal.chart.layout.support.util.NameTable;
import com.belvovio.signature.internal.chart.layout.support.util.TypeHelper;

import java.util.Iterator;

class ParagraphBuilder
{
	static final char[] newLineChars = new char[] { 0x000D };

	private static final NameTable elementKinds = new NameTable("fld", "r", "br");

	public static void buildParagraphs(LineCollection result, TextParagraphElement[] paragraphs, ResourceCache cache)
	{
		if (paragraphs == null)
			return;
		result.clear();
		for (int i = 0; i < paragraphs.length; i++)
		{
			TextParagraphElement paragraphElement = paragraphs[i];
			TextParagraph newParagraph = ((ParagraphList) result).createParagraph();
			BulletAndSpacingMapper.applyParagraphProperties(newParagraph.getContent(),
					paragraphElement.getParagraphProperties(), cache);
			TextFrame lastPortion = null;
			ParagraphItemCollection portions = (ParagraphItemCollection) newParagraph.getPortions();
			for (int j = 0; j < paragraphElement.getRuns().length; j++)
			{
				NamedChoice run = paragraphElement.getRuns()[j];
				TextFrame newPortion = portions.addNewPortion();
				switch (elementKinds.indexOf(run.getName()))
					{
					case 0: // fld
					case 1: // r
					{
						TextCharacterProperties rPr;
						String runText;
						if ("fld".equals(run.getName()))
						{
							TextFieldElementData field = (TextFieldElementData) run
									.asElement();
							newPortion.addField(field.getType());
							BulletAndSpacingMapper.applyParagraphProperties(((ShapeTextFormat) newPortion
									.getField()).getColorList().getParagraphFormat(), field.getPPr(), cache);
							((ShapeTextFormat) newPortion.getField()).getColorList()
									.appendColors(field.getGuid().asString());
							rPr = field.getRPr();
							String textAux = field.getText();
							runText = textAux != null ? textAux : "";
						}
						else
						{
							TextRun2 textRun = (TextRun2) run
									.asElement();
							rPr = textRun.getRunProperties();
							runText = textRun.getText();
						}
						RunPropsWriter.read(newPortion.getParagraphFormat(), rPr, cache);
						int start = 0;
						int[] ptr = new int[] { start };
						String line;
						// Every line break in the run text starts a new paragraph.
						while ((line = nextLine(runText, ptr)) != null)
						{
							start = ptr[0];
							newPortion.setText(line);
							((ShapeRun) newParagraph).setNew(true);
							lastPortion = null;
							newParagraph = ((ParagraphList) result).createParagraph();
							BulletAndSpacingMapper
									.applyParagraphProperties(newParagraph.getContent(),
											paragraphElement.getParagraphProperties(), cache);
							portions = (ParagraphItemCollection) newParagraph.getPortions();
							newPortion = portions.addNewPortion();
							RunPropsWriter.read(newPortion.getParagraphFormat(), rPr, cache);
						}
						newPortion.setText(start > 0 ? StringUtils.substringFrom(runText, start
								) : runText);
						break;
					}
					case 2: // br
					{
						TextLineBreakElementData br = (TextLineBreakElementData) run
								.asElement();
						newPortion.setText("\u000B");
						newPortion.getParagraphFormat().setHyperlink(resolveFont(portions, lastPortion));
						RunPropsWriter.read(newPortion.getParagraphFormat(), br.getRunProperties(), cache);
						break;
					}
					default:
						throw new BaseException(StringUtils.concatAll("Unknown element \"",
								run.getName(), "\""));
					}
				if (lastPortion != null
						&& lastPortion.getParagraphFormat().equals(newPortion.getParagraphFormat())
						&& lastPortion.getField() == null && newPortion.getField() == null)
				{
					lastPortion.setText(StringUtils.concatAll(((Accumulator) lastPortion).getFieldText(),
							((Accumulator) newPortion).getFieldText()));
					portions.removeLast();
				}
				else
				{
					lastPortion = newPortion;
				}
			}
			TextCharacterProperties pPr = paragraphElement.getEndParaRunProperties();
			ShapeRun shapeRun = (ShapeRun) newParagraph;
			if (pPr != null)
			{
				Accumulator run = new Accumulator();
				run.setRun((ParagraphItemCollection) shapeRun.getPortions());
				StyledPortion portion = new StyledPortion(run);
				shapeRun.notifyParagraph(portion);
				RunPropsWriter.read(portion, pPr, cache);
				((StyledPortion) portion).attachTo((Accumulator) null);
				run.setRun((ParagraphItemCollection) null);
				BookmarkField[] bookmarkField = new BookmarkField[] { portion };
				cache.getContext().getPresentation().getFields().registerAll(bookmarkField);
				shapeRun.setParagraph(bookmarkField[0]);
			}
			else if ("".equals(shapeRun.getPlainText()) && result.getCount() >= 2)
			{
				TextParagraph nextToLastParagraph = result.getParagraphAt(result.getCount() - 2);
				if (nextToLastParagraph.getPortions().getCount() > 0)
				{
					StyledPortion prevpr = (StyledPortion) portions.addNewPortion().getParagraphFormat();
					((StyledPortion) prevpr)
							.assignFrom((StyledPortion) nextToLastParagraph.getPortions()
									.getItem(nextToLastParagraph.getPortions().getCount() - 1)
									.getParagraphFormat());
				}
			}
		}
	}

	public static void writeParagraphs(LineCollection lines, TextParagraphElement.TextParagraphProvider provider, PresentationExportContext context)
	{
		if (lines.getCount() == 0)
		{
			provider.getParentElement();
		}
		else
		{
			ShapeRun prevLine = null;
			TextParagraphElement newParagraph = null;
			Iterator lineIterator = lines.iterator();
			try
			{
				while (lineIterator.hasNext())
				{
					ShapeRun line = (ShapeRun) lineIterator.next();
					line.normalizeHyperlinks();
					if (prevLine != null && prevLine.isNew()
							&& prevLine.getState().isSameAs((ParagraphFormat4) line.getState()))
					{
						newParagraph.getTrailer().attach(null);
						Accumulator pf = (Accumulator) prevLine.getPortions()
								.getItem(prevLine.getPortions().getCount() - 1);
						TextRun2 fld = (TextRun2) newParagraph
								.getAddTextRunDelegate().addTextRun("r").asElement();
						RunPropsWriter.write(pf.getParagraphFormat(), fld.getAddRPrDelegate(), context);
						fld.setText("\r\n");
					}
					else
					{
						newParagraph = provider.getParentElement();
						BulletAndSpacingMapper.extractParagraphProperties(line.getContent(),
								newParagraph.getAddPPrDelegate(), context);
					}
					Iterator portionIterator = line.getPortions().iterator();
					try
					{
						while (portionIterator.hasNext())
						{
							TextFrame accum = (TextFrame) portionIterator.next();
							if (accum.getField() != null || !"".equals(((Accumulator) accum).getFieldText()))
							{
								String[] lines2 = StringUtils.split(((Accumulator) accum).getFieldText(), (char) 0x000B
										);
								for (int i = 0; i < lines2.length; i++)
								{
									if (!"".equals(lines2[i]) || accum.getField() != null)
									{
										if (accum.getField() != null)
										{
											TextFieldElementData fld = (TextFieldElementData) newParagraph
													.getAddTextRunDelegate().addTextRun("fld").asElement();
											fld.copyGuidTo(((ShapeTextFormat) accum.getField())
													.getColorList().getGuidHolder().asString());
											if (accum.getField().getTextEffectFont() != null
													&& accum.getField().getTextEffectFont().getInternalString() != null
													&& accum.getField().getTextEffectFont().getInternalString().length() != 0)
											{
												fld.setType(accum.getField().getTextEffectFont().getInternalString());
											}
											BulletAndSpacingMapper.extractParagraphProperties(((ShapeTextFormat) accum
													.getField()).getColorList().getParagraphFormat(), fld
													.getPPrAdder(), context);
											RunPropsWriter.write(accum.getParagraphFormat(), fld
													.getAddRPrDelegate(), context);
											fld.setText(lines2[i]);
										}
										else
										{
											TextRun2 tr = (TextRun2) newParagraph
													.getAddTextRunDelegate().addTextRun("r").asElement();
											RunPropsWriter.write(accum.getParagraphFormat(), tr
													.getAddRPrDelegate(), context);
											tr.setText(lines2[i]);
										}
									}
									if (i < lines2.length - 1)
									{
										TextLineBreakElementData br = (TextLineBreakElementData) newParagraph
												.getAddTextRunDelegate().addTextRun("br").asElement();
										RunPropsWriter.write(accum.getParagraphFormat(), br
												.getAddRPrDelegate(), context);
									}
								}
							}
						}
					}
					finally
					{
						if (TypeHelper.isInstanceOf(portionIterator, Disposable.class))
						{
							((Disposable) portionIterator).dispose();
						}
					}
					if (line.getLinkedParagraph() != null)
					{
						RunPropsWriter.write(line.getLinkedParagraph(), newParagraph
								.getAddEndParaRPrDelegate(), context);
					}
					else if (line.getPortions().getCount() > 0)
					{
						TextFrame lastAccum = line.getPortions().getItem(line.getPortions().getCount() - 1);
						if ("".equals(((Accumulator) lastAccum).getFieldText()))
						{
							RunPropsWriter.write(lastAccum.getParagraphFormat(), newParagraph
									.getAddEndParaRPrDelegate(), context);
						}
					}
					prevLine = line;
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(lineIterator, Disposable.class))
				{
					((Disposable) lineIterator).dispose();
				}
			}
		}
	}

	private static HyperlinkAction resolveFont(PortionCollection portionCollection, TextFrame textFrame)
	{
		if (textFrame != null && textFrame.getParagraphFormat() != null)
		{
			if (textFrame.getParagraphFormat().getClickHyperlink() != null)
			{
				return textFrame.getParagraphFormat().getClickHyperlink();
			}
			int index = portionCollection.indexOf(textFrame);
			if (index < 1)
				return null;
			return portionCollection.getItem(index - 1).getParagraphFormat().getClickHyperlink(
					);
		}
		return null;
	}

	/**
	 * @return String line or null if there are no more lines.
	 */
	static String nextLine(String text, int[] control)
	{
		int newLine = StringUtils.indexOfAnyFrom(text, newLineChars, control[0]);
		if (newLine < 0)
			return null;
		String line = StringUtils.substring(text, control[0], (newLine - control[0]));
		if (newLine < text.length() - 1)
		{
			if ((text.charAt(newLine) == 0x000D && text.charAt(newLine + 1) == 0x000A)
					|| (text.charAt(newLine) == 0x000A && text.charAt(newLine + 1) == 0x000D))
			{
				newLine++;
			}
		}
		control[0] = newLine + 1;
		return line;
	}
}

/*
 * Builds font definitions from every file in a directory, choosing a parser by file extension.
 * TrueType and OpenType files go through FontNameTableParser. Collections go through
 * TtcFontLoader. PFA and PFB files go through ErrorValues. A null result from a parser is dropped.
 * A failure in one file is ignored when the error mode is 1 and rethrown otherwise. The outer
 * handler wraps any other runtime failure in a FontException2.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.io.file.Directory;

public class Border implements RangeProvider
{
	private String path;
	
	
	public Border(String path)
	{
		this.path = path;
	}
	
	@Override
	public final FontDefinition[] getRanges()
	{
		try
		{
			String[] filePaths = Directory.getFiles(path);
			// An empty directory returns an empty array straight away, without building a list.
			if (filePaths.length < 1)
			{
				return new FontDefinition[0];
			}
			
			ObjectList tempFonts = new ObjectList(filePaths.length);
			for (int i = 0; i < filePaths.length; i++)
			{
				try
				{
					String ext = StringUtils.Empty;
					int dot;
					// The extension stays empty unless the last dot comes before the final
					// character, so a name that ends in "." matches no branch.
					if ((dot = StringUtils.lastIndexOfChar(filePaths[i], '.')) < filePaths[i].length() - 1)
					{
						ext = StringUtils.substring(filePaths[i], dot + 1, filePaths[i].length() - dot - 1);
					}
					// The comparisons ignore case, so "TTF" and "ttf" both go to the name table
					// parser.
					if (StringUtils.compareCurrent(ext, FontExtensions.ttfExtension(), true) == 0 || StringUtils.compareCurrent(ext, FontExtensions.otfExtension(), true) == 0)
					{
						FontDefinition font = new FontNameTableParser().parseNameTable(new FileSource(filePaths[i]));
						if (font != null)
						{
							tempFonts.addItem(font);
						}
					}
					else if (StringUtils.compareCurrent(ext, FontExtensions.ttcExtension(), true) == 0)
					{
						// A collection file can produce several definitions, and each one is added
						// to the list on its own.
						FontDefinition[] fonts = new TtcFontLoader(filePaths[i]).getRanges();
						for (FontDefinition aFont : fonts)
						{
							tempFonts.addItem(aFont);
						}
					}
					else if (StringUtils.compareCurrent(ext, NumberOperand.pfaExtension(), true) == 0 || StringUtils.compareCurrent(ext, NumberOperand.pfbExtension(), true) == 0)
					{
						FontDefinition font = new ErrorValues().parse(new FileSource(filePaths[i]));
						if (font != null)
						{
							tempFonts.addItem(font);
						}
					}
				}
				catch (RuntimeException ex)
				{
					// In error mode 1 the failing file is skipped and the loop moves on to the
					// next path; in any other mode the failure ends the whole scan.
					if (CameraSource.getSettings().getErrorMode() == 1)
					{
					}
					else
						throw ex;
				}
			}
			
			return TypeHelper.convertArray(tempFonts.toArray(TypeHelper.toType(FontDefinition.class)), FontDefinition[].class);
		}
		catch (FontException2 ex)
		{
			// A FontException2 is passed on unchanged, so it is never wrapped a second time by the
			// handler below.
			throw ex;
		}
		catch (RuntimeException ex)
		{
			throw new FontException2("Unexpected font parsing exception", ex);
		}
	}
	
}

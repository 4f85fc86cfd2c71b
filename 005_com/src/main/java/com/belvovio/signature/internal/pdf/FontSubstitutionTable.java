/*
 * Maps a requested font family name to an ordered list of substitute names and resolves the first
 * substitute that a caller-supplied FontLookup can find. The constructor fills the table through
 * addSubstitution, with one set of entries when PlatformInfo reports Linux and another otherwise.
 * Later addSubstitution calls for a name already present merge into its list. findAvailableFont
 * only reads the table and keeps no lookup results.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

public final class FontSubstitutionTable
{
	/**
	 * Array order is the try order in findAvailableFont; the same array is registered under
	 * several names, so changing its contents changes every entry that uses it.
	 */
	private static String[] serifFallbacks = { "FreeSerif", "Liberation Serif", "DejaVu Serif" };
	private static String[] sansFallbacks = { "Garuda", "FreeSans", "Liberation Sans", "DejaVu Sans" };
	private static String[] monospaceFallbacks = { "FreeMono", "Liberation Mono", "DejaVu Sans Mono" };

	private Options substitutions = new Options(false);

	public FontSubstitutionTable()
	{
		if (PlatformInfo.isLinux())
		{
			addSubstitution("Arial", sansFallbacks);
			addSubstitution("Charcoal", "FreeSerif");
			addSubstitution("Comic Sans MS", "DejaVu Sans");
			addSubstitution("Courier New", monospaceFallbacks);
			addSubstitution("Georgia", "Norasi");
			addSubstitution("Helvetica", "FreeSans");
			addSubstitution("Lucida Grande", "Garuda");
			addSubstitution("Lucida Sans Unicode", "Garuda");
			addSubstitution("Lucida Console", "Garuda");
			addSubstitution("New York", "DejaVu Serif");
			addSubstitution("Tahoma", "Kalimati");
			addSubstitution("Times New Roman", serifFallbacks);
			addSubstitution("Palatino Linotype", "FreeSerif");
			addSubstitution("Verdana", "DejaVu Sans");
			addSubstitution("Trebuchet MS", "Garuda");
			addSubstitution("Impact", "Rekha");

			addSubstitution("Arabic Transparent", "KacstArt");
			addSubstitution("Arial Baltic", sansFallbacks);
			addSubstitution("Arial CE", sansFallbacks);
			addSubstitution("Arial Cyr", sansFallbacks);
			addSubstitution("Arial Greek", sansFallbacks);
			addSubstitution("Arial TUR", sansFallbacks);

			addSubstitution("Courier New Baltic", monospaceFallbacks);
			addSubstitution("Courier New CE", monospaceFallbacks);
			addSubstitution("Courier New Cyr", monospaceFallbacks);
			addSubstitution("Courier New Greek", monospaceFallbacks);
			addSubstitution("Courier New TUR", monospaceFallbacks);
			addSubstitution("Courier", monospaceFallbacks);
			addSubstitution("Tahoma Armenian", "Garuda");
			addSubstitution("Times", serifFallbacks);
			addSubstitution("Times New Roman Baltic", serifFallbacks);
			addSubstitution("Times New Roman CE", serifFallbacks);
			addSubstitution("Times New Roman Cyr", serifFallbacks);
			addSubstitution("Times New Roman Greek", serifFallbacks);
			addSubstitution("Times New Roman TUR", serifFallbacks);

			addSubstitution("Microsoft Sans Serif", "DejaVu Sans");
			addSubstitution("MS UI Gothic", "TakaoPGothic");
			addSubstitution("PMingLiU-ExtB", "FreeSerif");
			addSubstitution("Cambria Math", "FreeSerif Italic");

			addSubstitution("Calibri", "Liberation Sans");
			addSubstitution("MS PGothic", "TakaoPGothic");
			addSubstitution("Arial Unicode MS", "TakaoPGothic");
			addSubstitution("Microsoft YaHei", "MSungGB18030C-Medium");
		}
		else
		{
			// Each entry in this branch has a single substitute, folding a variant name onto one
			// other family.
			addSubstitution("Arabic Transparent", "Arial");
			addSubstitution("Arial Baltic", "Arial");
			addSubstitution("Arial CE", "Arial");
			addSubstitution("Arial Cyr", "Arial");
			addSubstitution("Arial Greek", "Arial");
			addSubstitution("Arial TUR", "Arial");
			addSubstitution("TakaoPGothic", "Arial");

			addSubstitution("Courier New Baltic", "Courier New");
			addSubstitution("Courier New CE", "Courier New");
			addSubstitution("Courier New Cyr", "Courier New");
			addSubstitution("Courier New Greek", "Courier New");
			addSubstitution("Courier New TUR", "Courier New");
			addSubstitution("Courier", "Courier New");
			addSubstitution("David Transparent", "David");
			addSubstitution("FangSong_GB2312", "FangSong");
			addSubstitution("Fixed Miriam Transparent", "Miriam Fixed");
			addSubstitution("Helvetica", "Arial");
			addSubstitution("KaiTi_GB2312", "KaiTi");
			addSubstitution("Miriam Transparent", "Miriam");
			addSubstitution("MS Shell Dlg", "Microsoft Sans Serif");
			addSubstitution("MS Shell Dlg 2", "Tahoma");
			addSubstitution("Rod Transparent", "Rod");
			addSubstitution("Tahoma Armenian", "Tahoma");
			addSubstitution("Times", "Times New Roman");
			addSubstitution("Times New Roman Baltic", "Times New Roman");
			addSubstitution("Times New Roman CE", "Times New Roman");
			addSubstitution("Times New Roman Cyr", "Times New Roman");
			addSubstitution("Times New Roman Greek", "Times New Roman");
			addSubstitution("Times New Roman TUR", "Times New Roman");
		}
	}

	public final FontInfo findAvailableFont(String fontFamilyName, int pfbLoadFlag , FontLookup lookupMethod )
	{
		// Only the substitutes are tried, in stored order; the requested name itself is never
		// passed to lookupMethod here, and a name with no entry returns null at once.
		String[] substitutes;
		if ((substitutes = (String[]) substitutions.get(fontFamilyName)) != null)
		{
			for (String substitute : substitutes)
			{
				FontInfo fontInfo;
				// Example: on Linux, a name registered with serifFallbacks tries its three names
				// in order and returns the first one found, flagged as substituted.
				if ((fontInfo = lookupMethod.findFont( substitute,pfbLoadFlag)) != null)
				{
					// Mark the font as a substitute.
					fontInfo.setSubstituted(true);
					return fontInfo;
				}
			}
		}
		// Null means either no entry or no substitute that lookupMethod found; the result does not
		// tell these apart.
		return null;
	}

	public final void addSubstitution(String realFont, String... substitutes)
	{
		// Null or empty substitutes leave the table unchanged, so an existing list cannot be
		// cleared through this method.
		if (substitutes == null || substitutes.length == 0)
		{
			return;
		}
		String[] currentSubstitution;
		// An existing empty array is treated like no entry and is simply replaced.
		if ((currentSubstitution = (String[])this.substitutions.get(realFont)) != null && currentSubstitution.length != 0)
		{
			Options localSubstitutions = this.substitutions;
			String[] newSubstitutes = substitutes;
			// Existing names keep their order and come first, new names follow, and any name
			// already in the list is skipped: adding B, C to an entry of A, B gives A, B, C.
			ArrayList<String> mergedSubstitutes = new ArrayList<String>(currentSubstitution.length + newSubstitutes.length);
			for (String existingName : currentSubstitution)
			{
				if (!mergedSubstitutes.contains(existingName))
				{
					Adapters.addItem(mergedSubstitutes, existingName);
				}
			}

			for (String newName : newSubstitutes)
			{
				if (!mergedSubstitutes.contains(newName))
				{
					Adapters.addItem(mergedSubstitutes, newName);
				}
			}

			// The merged array replaces the stored one, so a shared static array registered
			// earlier is not written into.
			localSubstitutions.set(realFont, (String[]) Adapters.toArray(mergedSubstitutes, String.class));
		}
		else
		{
			// The given array is stored as is, without removing duplicates: adding X with A, A
			// stores both A entries.
			this.substitutions.set(realFont, substitutes);
		}
	}
}

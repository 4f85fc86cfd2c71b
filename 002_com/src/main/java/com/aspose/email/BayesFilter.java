/*
 * Scores text for spam from word counts. It turns ham and spam counts into a spam probability per
 * word and then combines the most decisive known words of a text. rebuildProbabilities must run
 * after the counters change, or classify keeps using the old table. save writes the probability
 * table, ham counts and spam counts with a marker line after each of the first two. load reads
 * them back in that order, splitting each line at a comma.
 */
package com.aspose.email;

import com.aspose.email.internal.regex.RegexPattern;
import com.aspose.email.internal.regex.RegexMatch;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.MathUtil;
import com.aspose.email.internal.lang.DoubleFormatter;
import com.aspose.email.internal.lang.IntegerFormatter;
import com.aspose.email.internal.lang.ValueParser;
import com.aspose.email.internal.globalization.CultureInfo;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.SortedDictionary;
import com.aspose.email.system.collections.generic.SortedList;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;
import com.aspose.email.system.io.StreamWriter;

import java.util.Comparator;

class BayesFilter
{
	private WordFrequencyCounter hamCounts;
	private WordFrequencyCounter spamCounts;
	/**
	 * Spam probability per word, filled only by rebuildProbabilities or load.
	 */
	private SortedDictionary<String, Double> probabilities;

	public BayesFilter()
	{
		hamCounts = new WordFrequencyCounter();
		spamCounts = new WordFrequencyCounter();
		probabilities = new SortedDictionary<String, Double>();
	}

	public final WordFrequencyCounter getSpamCounts()
	{
		return spamCounts;
	}

	public final WordFrequencyCounter getHamCounts()
	{
		return hamCounts;
	}

	public final void reset()
	{
		hamCounts = new WordFrequencyCounter();
		spamCounts = new WordFrequencyCounter();
		probabilities = new SortedDictionary<String, Double>();
	}

	/**
	 * Ham words first, then words seen only in spam; a word in both is computed once.
	 */
	public final void rebuildProbabilities()
	{
		probabilities = new SortedDictionary<String, Double>();
		for (String key : hamCounts.getCounts().getKeys())
		{
			updateProbability(key);
		}

		for (String key : spamCounts.getCounts().getKeys())
		{
			if (probabilities.containsKey(key))
			{
				continue;
			}

			updateProbability(key);
		}
	}

	private void updateProbability(String key)
	{
		// Ham occurrences count double.
		int hamMetric = hamCounts.getCounts().containsKey(key)
				? ((Integer) hamCounts.getCounts().get_Item(key)).intValue() * 2
				: 0;
		int spamMetric = spamCounts.getCounts().containsKey(key)
				? ((Integer) spamCounts.getCounts().get_Item(key)).intValue()
				: 0;

		// words seen fewer times than this are not cached
		final int weightingFactor = 5;

		// lower bound of a word's spam probability, also used for words
		// never seen in spam
		final double assumedProbabilities = 0.011;

		// Words whose weighted total is below 5 get no entry, so classify ignores them.
		if (hamMetric + spamMetric >= weightingFactor)
		{
			// Each ratio divides by the number of distinct words in that counter, not by total
			// occurrences.
			double hamPPlus = (double)hamMetric / hamCounts.getCounts().size();
			hamPPlus = MathUtil.min(1.0, hamPPlus);

			double spamPPlus = (double)spamMetric / spamCounts.getCounts().size();
			spamPPlus = MathUtil.min(1.0, spamPPlus);

			// Example: ham count 3 over 100 words gives 6 / 100 = 0.06; spam count 9 over 50 gives
			// 0.18; so 0.18 / 0.24 = 0.75, inside the 0.011 to 0.99 clamp.
			double prSpamGivenWPlus = spamPPlus / (hamPPlus + spamPPlus);
			prSpamGivenWPlus = MathUtil.min(.99, prSpamGivenWPlus);
			prSpamGivenWPlus = MathUtil.max(assumedProbabilities, prSpamGivenWPlus);

			// words seen only in spam get a fixed high probability
			if (hamMetric == 0)
			{
				prSpamGivenWPlus = spamMetric > 10 ? 0.9999 : 0.9998;
			}

			// words never seen in spam get the lowest probability
			if (spamMetric == 0)
			{
				prSpamGivenWPlus = assumedProbabilities;
			}

			// only cache words seen often enough
			probabilities.set_Item(key, prSpamGivenWPlus);
		}
	}

	public final void save(Stream stream)
	{
		StreamWriter writer = new StreamWriter(stream);

		for (String key : probabilities.getKeys())
		{
			writer.writeLine(StringHelper.format(StringDecoder.decode(new byte[] {}),
					new Object[] { key, DoubleFormatter.toText(probabilities.get_Item(key).doubleValue(),
							CultureInfo.getInvariantCulture()) }));
		}

		// Marker line that load uses to find the end of this table.
		writer.writeLine(probabilitiesEnd);

		for (String key : hamCounts.getCounts().getKeys())
		{
			writer.writeLine(StringHelper.format(StringDecoder.decode(new byte[] {}),
					new Object[] { key,
							IntegerFormatter.format(((Integer) hamCounts.getCounts().get_Item(key)).intValue()) }));
		}

		writer.writeLine(hamCountsEnd);

		for (String key : spamCounts.getCounts().getKeys())
		{
			writer.writeLine(StringHelper.format(StringDecoder.decode(new byte[] {}),
					new Object[] { key,
							IntegerFormatter.format(((Integer) spamCounts.getCounts().get_Item(key)).intValue()) }));
		}

		// The writer is flushed but not closed.
		writer.flush();
	}

	public final void load(Stream stream)
	{
		final int WordsLimit = 3000;

		// When checkLicense returns 0, reading of each table stops at 3000 entries.
		boolean isFree = LicenseVerifier.checkLicense() == 0;

		// Loading replaces all three tables; nothing from before is kept.
		probabilities = new SortedDictionary<String, Double>();
		hamCounts = new WordFrequencyCounter();
		spamCounts = new WordFrequencyCounter();
		StreamReader reader = new StreamReader(stream);

		try
		{
			String line;
			// The sections must come in save's order: probabilities and ham counts each end at
			// their marker, and spam counts run to the end of the stream.
			while (!probabilitiesEnd.equals((line = reader.readLine())))
			{
				parseProbability(line);
				if (isFree && probabilities.size() >= WordsLimit) break;
			}

			while (!hamCountsEnd.equals((line = reader.readLine())))
			{
				parseCount(line, hamCounts);
				if (isFree && hamCounts.getCounts().size() >= WordsLimit) break;
			}

			while (!reader.getEndOfStream())
			{
				line = reader.readLine();
				parseCount(line, spamCounts);
				if (isFree && spamCounts.getCounts().size() >= WordsLimit) break;
			}

			reader.close();
		}
		finally
		{
			reader.dispose();
		}
	}

	private static final String probabilitiesEnd = StringDecoder.decode(new byte[] {});
	private static final String hamCountsEnd = StringDecoder.decode(new byte[] {});

	private void parseProbability(String line)
	{
		// Lines without a comma are skipped; only the first two fields are used, and the value is
		// parsed with the invariant culture.
		String[] parts = StringHelper.split(line, ',');
		if (parts.length > 1)
		{
			probabilities.addItem(parts[0], ValueParser.parseDouble(parts[1],
					CultureInfo.getInvariantCulture()));
		}
	}

	private void parseCount(String line, WordFrequencyCounter target)
	{
		String[] parts = StringHelper.split(line, ',');
		if (parts.length > 1)
		{
			target.getCounts().addItem(parts[0], ValueParser.parseInt(parts[1]));
		}
	}

	public final double classify(String text)
	{
		double fSpamSize = 1.0;
		double fHamSize = 1.0;

		// only take the most relevant words
		final int MostRelevantWordLimit = 15;

		SortedList keys = new SortedList<String, Double>(new TokenComparator());
		// Group 1 of each match is the token; only tokens with a stored probability take part.
		RegexPattern tokenizer = new RegexPattern(WordFrequencyCounter.PREFIX, 0);
		RegexMatch tokenNode = tokenizer.match(text);

		for (int index = 0; tokenNode.isSuccess();
			tokenNode = tokenizer.matchFrom(text, tokenNode.getIndex() + tokenNode.getLength()))
		{
			String token = tokenNode.getGroups().get(1).getValue();
			if (probabilities.containsKey(token))
			{
				double weight = probabilities.get_Item(token).doubleValue();
				// The key starts with 0.5 - |0.5 - weight|, which is 0.01 for weight 0.99 and 0.4
				// for 0.4, so ascending order puts the most decisive tokens first; the running
				// index keeps repeated tokens apart.
				keys.addItem(StringHelper.concat(new Object[] { DoubleFormatter.format((0.5) - MathUtil.abs(0.5 - weight),
						StringDecoder.decode(new byte[] {})), token,
						index++ }), weight);
			}
		}

		int counted = 0;
		// counted is tested after each product, so up to 16 probabilities are multiplied before
		// the break.
		for (Double entry : (IGenericList<Double>) keys.getValues())
		{
			double value = entry;
			fSpamSize *= value;
			fHamSize *= (1.0 - value);
			if (++counted > MostRelevantWordLimit)
			{
				break;
			}
		}

		// Example: probabilities 0.9 and 0.2 give 0.18 / (0.18 + 0.08) ≈ 0.69; with no known
		// tokens both products stay 1, which gives 0.5.
		return fSpamSize / (fSpamSize + fHamSize);
	}

	/**
	 * Orders keys by an integer parsed from their leading part, then by the text after it.
	 */
	private static class TokenComparator implements Comparator
	{
		@Override
		public int compare(Object x, Object y)
		{
			return compareKeys((String) x, (String) y);
		}

		// compares the numeric part at the start of the keys first, then the rest
		public int compareKeys(String x, String y)
		{
			Integer xSpamMetric = ValueParser.parseInt(StringHelper.substring(x, 1, 5));
			Integer ySpamMetric = ValueParser.parseInt(StringHelper.substring(y, 1, 5));
			if (!xSpamMetric.equals(ySpamMetric))
			{
				// Equal numbers fall through to text comparison, so ties are broken by token and
				// index.
				return xSpamMetric.intValue() > ySpamMetric.intValue() ? 1 : -1;
			}

			String xWord = StringHelper.substringFrom(x, 6);
			String yWord = StringHelper.substringFrom(y, 6);
			return StringHelper.compare(xWord, yWord);
		}
	}
}

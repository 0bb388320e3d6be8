/*
 * Static text-preparation steps over char arrays that carry an explicit count of valid characters.
 * Each treatment method reads the first inputLen characters, writes its result into a
 * caller-supplied output array and returns how many characters it wrote. This lets one step's
 * output and count feed the next. The two dispatchers pick a variant by integer code and have
 * fallbacks for unknown codes. splitIntoStrings breaks text into word strings and one-character
 * separator strings.
 */
package ibex4.xml;

import ibex4.bidi.BidiTypeResolver;
import ibex4.collections.GenericList;
import ibex4.creation.CharacterProcessor;
import ibex4.renderer.RenderingContext;
import ibex4.utils.helpers.CharHelper;
import ibex4.utils.helpers.StringHelper;

/**
 * Removes ASCII control codes, and applies linefeed treatment
 */
public class ControlCodeUtils
{
	/**
	 * Once the buffer holds more than 256 characters, the next ordinary character starts a new
	 * word, so a forced split leaves 257 characters. Surrogates skip this check and can push a
	 * word past that length.
	 */
	public static final int LONGEST_PERMITTED_WORD = 256;
	private static byte[] NEWLINE = {10};

	/**
	 * Splits the input into strings.
	 * @param rc The rc.
	 * @param buffer The buffer.
	 * @param input The input.
	 * @param inputLen The number of valid characters in the input.
	 * @param results The results.
	 */
	public static void splitIntoStrings(RenderingContext rc, ibex4.utils.StringBuilder buffer,
		char[] input, int inputLen, GenericList results)
	{

		BidiTypeResolver resolver = rc.getBidiTypeResolver();
		// Both buffer and results are cleared first, so callers can reuse them across calls.
		buffer.setLength(0);
		results.clear();
		for (int i = 0; i < inputLen; i++)
		{
			char ch = input[i];
			boolean flush_and_output = false;
			// Line separators, space, zero-width space, word joiner, the controls 0x202A to
			// 0x202E, tab and carriage return each end the current word. Each is then emitted as a
			// one-character string of its own.
			if ((ch == '\n') || (ch == (char)0x2028))
			{
				flush_and_output = true;
			}
			else if (ch == ' ')
			{
				flush_and_output = true;
			}
			else if ((ch == (char)0x200b))
			{
				flush_and_output = true;
			}
			else if ((ch == (char)0x2060))
			{
				flush_and_output = true;
			}
			else if (CharacterProcessor.getIsHighSurrogate(ch))
			{
				// Surrogate halves bypass the length and Arabic checks, so those checks never
				// split a pair.
				buffer.append(ch);
				continue;
			}
			else if (CharacterProcessor.getIsLowSurrogate(ch))
			{
				buffer.append(ch);
				continue;
			}
			else if (ch >= (char)0x202a && ch <= (char)0x202e)
			{
				flush_and_output = true;
			}
			else if (ch == '\t')
			{
				flush_and_output = true;
				// A tab is emitted as a space: a, tab, b gives "a", " ", "b".
				ch = ' ';
			}
			else if (ch == '\r')
			{
				flush_and_output = true;
			}
			else if (buffer.length() > LONGEST_PERMITTED_WORD)
			{
				results.push_back(buffer.toString());
				buffer.setLength(0);
				buffer.append(ch);
				continue;
			}
			else if (getPreviousIsArabic(resolver, input, i) && !resolver.getIsArabic(ch))
			{
				results.push_back(buffer.toString());
				buffer.setLength(0);
				buffer.append(ch);
				continue;
			}
			else if (!getPreviousIsArabic(resolver, input, i) && resolver.getIsArabic(ch))
			{
				if (buffer.length() > 0)
				{
					results.push_back(buffer.toString());
				}
				buffer.setLength(0);
				buffer.append(ch);
				continue;
			}
			if (flush_and_output)
			{
				if (buffer.length() > 0)
				{
					results.push_back(buffer.toString());
					buffer.setLength(0);
				}
				results.push_back(StringHelper.make(ch));
				continue;
			}
			buffer.append(ch);
		}
		if (buffer.length() > 0)
		{
			results.push_back(buffer.toString());
		}
	}

	/**
	 * Tests the raw previous input character, not the buffer; position 0 has no predecessor and
	 * counts as non-Arabic.
	 */
	private static boolean getPreviousIsArabic(BidiTypeResolver resolver, char[] input, int pos)
	{
		if (pos == 0)
		{
			return false;
		}
		char prev = input[pos - 1];
		return resolver.getIsArabic(prev);
	}

	/**
	 * Output needs room for inputLen characters. Carriage returns are dropped like other control
	 * codes. Writes never run ahead of reads, so input and output may be one array.
	 */
	public static int removeControlCodes(char[] input, int inputLen, char[] output)
	{
		int accepted = 0;
		for (int i = 0; i < inputLen; i++)
		{
			char ch = input[i];
			if (ch < 32)
			{
				// Tabs become spaces, linefeeds are kept, other control codes are dropped.
				if (ch == '\t')
				{
					output[accepted++] = ' ';
					continue;
				}
				if (ch == '\n')
				{
					output[accepted++] = ch;
					continue;
				}
				continue;
			}
			output[accepted++] = ch;
		}
		return accepted;
	}

	/**
	 * Drops each character that CharHelper.IsWhiteSpace accepts, wherever it occurs.
	 */
	public static int applyWhitespaceTreatment_ignore(
		char[] input, int inputLen, char[] output)
	{

		int accepted = 0;
		for (int i = 0; i < inputLen; i++)
		{
			char ch = input[i];
			if (CharHelper.IsWhiteSpace(ch))
			{
				continue;
			}
			output[accepted++] = ch;
		}
		return accepted;
	}

	/**
	 * After a linefeed, whitespace is skipped until the next linefeed or non-whitespace character.
	 * Example: a, linefeed, two spaces, b gives a, linefeed, b.
	 */
	public static int applyWhitespaceTreatment_ignore_if_after_linefeed(
		char[] input, int inputLen, char[] output)
	{

		boolean afterLinefeed = false;
		int accepted = 0;
		for (int i = 0; i < inputLen; i++)
		{
			char ch = input[i];
			if (afterLinefeed == false)
			{
				output[accepted++] = ch;
				if ('\n' == ch)
				{
					afterLinefeed = true;
					continue;
				}
				afterLinefeed = false;
				continue;
			}
			if (ch == '\n')
			{
				output[accepted++] = ch;
				afterLinefeed = true;
				continue;
			}
			if (!CharHelper.IsWhiteSpace(ch))
			{
				output[accepted++] = ch;
				afterLinefeed = false;
				continue;
			}
		}
		return accepted;
	}
	
	/**
	 * Walks backwards and drops whitespace just before a linefeed. Because writing starts at
	 * output.length - 1, the output array must hold every kept character; the result is then moved
	 * to the front. Example: a, two spaces, linefeed, b gives a, linefeed, b.
	 */
	public static int applyWhitespaceTreatment_ignore_if_before_linefeed(
		char[] input, int inputLen, char[] output)
	{

		boolean beforeLinefeed = false;
		int accepted = 0;
		// Fills the output from its end while walking the input backwards.
		int outputPos = output.length - 1;
		for (int i = inputLen - 1; i >= 0; i--)
		{
			char ch = input[i];
			if (beforeLinefeed == false)
			{
				output[outputPos--] = ch;
				accepted++;
				if ('\n' == ch)
				{
					beforeLinefeed = true;
					continue;
				}
				beforeLinefeed = false;
				continue;
			}
			if (ch == '\n' || !CharHelper.IsWhiteSpace(ch))
			{
				output[outputPos--] = ch;
				accepted++;
				beforeLinefeed = (ch == '\n');
				continue;
			}
		}
		
		if (accepted > 0)
		{
			System.arraycopy(output, output.length - accepted,
				output, 0, accepted);
		}
		return accepted;
	}

	public static int applyWhitespaceTreatment_preserve(
		char[] input, int inputLen, char[] output)
	{

		System.arraycopy(input, 0, output, 0, inputLen);
		return inputLen;
	}
	/**
	 * Applies whitespace treatment.
	 * @param input The input.
	 * @param inputLen The number of valid characters.
	 * @param output The output.
	 * @param whitespaceTreatment The whitespace treatment.
	 * @return The number of valid characters in the output.
	 */
	public static int applyWhitespaceTreatment(
		char[] input, int inputLen, char[] output, int whitespaceTreatment)
	{

		// 0 = ignore
		// 1 = preserve
		// 2 = ignore-if-before-linefeed
		// 3 = ignore-if-after-linefeed

		int accepted = 0;
		// Any code outside 0 to 3 falls back to the ignore-if-after-linefeed treatment.
		switch (whitespaceTreatment)
		{
			case 0:
				return applyWhitespaceTreatment_ignore(input, inputLen, output);
			case 1:
				return applyWhitespaceTreatment_preserve(input, inputLen, output);
			case 2:
				return applyWhitespaceTreatment_ignore_if_before_linefeed(input, inputLen, output);
			case 3:
				return applyWhitespaceTreatment_ignore_if_after_linefeed(input, inputLen, output);
			default:
				char[] save = new char[inputLen];
				System.arraycopy(input, 0, save, 0, inputLen);
				accepted = applyWhitespaceTreatment_ignore_if_after_linefeed(input, inputLen, output);
				if (accepted != 0)
				{
					return accepted;
				}
				return 0;
		}
	}

	public static int applyLinefeedTreatment_ignore(final char[] input, int inputLen, final char[] newchars)
	{
		int accepted = 0;
		for (int i = 0; i < inputLen; i++)
		{
			char ch = input[i];
			if (ch != '\n')
			{
				newchars[accepted++] = ch;
			}
		}
		return accepted;
	}

	public static int applyLinefeedTreatment_treat_as_space(
		char[] input, int inputLen, char[] newchars)
	{

		int accepted = 0;
		for (int i = 0; i < inputLen; i++)
		{
			char ch = input[i];
			if (ch == '\n')
			{
				newchars[accepted++] = ' ';
			}
			else
			{
				newchars[accepted++] = ch;
			}
		}
		return accepted;
	}

	public static int applyLinefeedTreatment_preserve(
		char[] input, int inputLen, char[] newchars)
	{

		System.arraycopy(input, 0, newchars, 0, inputLen);
		return inputLen;
	}

	public static int applyLinefeedTreatment(char[] input, int inputLen,
		char[] output, int treatment)
	{

		// 0 = ignore
		// 1 = preserve

		// XSL FO default is treat-as-space.

		switch (treatment)
		{
			case 0:
				return applyLinefeedTreatment_ignore(input, inputLen, output);
			case 1:
				return applyLinefeedTreatment_preserve(input, inputLen, output);
			// Any code other than 0 or 1 turns each linefeed into one space, so the output length
			// equals the input length.
			default:
				return applyLinefeedTreatment_treat_as_space(input, inputLen, output);
		}
	}

	/**
	 * Applies whitespace collapse to a piece of text.
	 * Collapses everything except linefeed characters.
	 * If collapse is false, copies the input unchanged.
	 * @param input The characters to be collapsed.
	 * @param inputLen The number of valid characters.
	 * @param output The output.
	 * @param collapse If whitespace is to be collapsed.
	 * @return The number of valid characters in the output.
	 */
	public static int applyWhitespaceCollapse(char[] input, int inputLen,
		char[] output, boolean collapse)
	{
		int accepted = 0;

		if (!collapse)
		{
			accepted = inputLen;
			System.arraycopy(input, 0, output, 0, accepted);
			return accepted;
		}
		// Only the first character of a whitespace run is kept, unchanged, so a space then a tab
		// keeps the space. A linefeed is not treated as whitespace here; it is always copied and
		// ends the run. Example: space, linefeed, space stays three characters.
		boolean previousIsWhitespace = false;
		for (int i = 0; i < inputLen; i++)
		{
			char ch = input[i];
			if (previousIsWhitespace == false)
			{
				output[accepted++] = ch;
				previousIsWhitespace = CharHelper.IsWhiteSpace(ch) && ch != '\n';
				continue;
			}
			boolean whitespace = CharHelper.IsWhiteSpace(ch);
			whitespace = whitespace && ch != '\n';
			if (whitespace)
			{
				continue;
			}
			output[accepted++] = ch;
			previousIsWhitespace = whitespace;
		}
		return accepted;
	}
}

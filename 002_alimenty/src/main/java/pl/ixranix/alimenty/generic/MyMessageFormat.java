/*
 * Fills placeholders of the form {key} or {key|format} in a text with values from a map. Integers
 * go through DecimalFormat and Dates through SimpleDateFormat (default yyyy-MM-dd); other values
 * use toString, a missing or null value becomes "?" and an invalid format "!".
 */
package pl.ixranix.alimenty.generic;

import com.google.common.base.Strings;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyMessageFormat {

	public static final String DEFAULT_INTEGER_FORMAT = "";
	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

	public static String format(String pattern, Map<String, Object> map) {
		// A null or empty pattern returns empty text before the map is touched.
		if (Strings.isNullOrEmpty(pattern))
			return "";
		Pattern p = Pattern.compile("\\{(.+?)\\}");
		Matcher m = p.matcher(pattern);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// Only the first | separates key from format: {n|000} with n = 7 gives key n, format
			// 000 and text 007.
			String[] a = m.group(1).split("\\|", 2);
			Object obj = map.get(a[0]);
			String pat = a.length == 2 ? a[1] : null;
			String repl = formatujElement(pat, obj);
			// quoteReplacement keeps $ and \ in values literal instead of being read as group
			// references.
			m.appendReplacement(sb, Matcher.quoteReplacement(repl));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	private static String formatujElement(String pattern, Object obj) {
		if (obj == null)
			return "?";
		try {
			if (obj instanceof Integer) {
				if ((pattern == null) || (pattern.equals("")))
					pattern = DEFAULT_INTEGER_FORMAT;
				return new DecimalFormat(pattern).format((Integer) obj);
			} else if (obj instanceof Date) {
				if ((pattern == null) || (pattern.equals("")))
					pattern = DEFAULT_DATE_FORMAT;
				return new SimpleDateFormat(pattern).format((Date) obj);
			} else {
				return obj.toString();
			}
		}
		catch (IllegalArgumentException e) {
			return "!";
		}
	}

}

/*
 * Static helpers that round doubles and BigDecimals half-up or by a given mode, format amounts as
 * text, and turn nullable amounts into two-place BigDecimals. One shared DecimalFormat, set up
 * once in the static block, serves getProperPolishDouble and is locked during use because
 * DecimalFormat is not thread-safe.
 */
package pl.ixranix.alimenty.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

  private static DecimalFormat df;
  private static String pattern = "###,###,##0.00";
  private static DecimalFormatSymbols dfs;

  static {
    dfs = new DecimalFormatSymbols();
    dfs.setDecimalSeparator(',');
    dfs.setGroupingSeparator(' ');
    df = new DecimalFormat(pattern, dfs);
    // Grouping size 9 overrides the pattern's 3, so a space appears only every nine integer
    // digits: 1234567890.5 prints as "1 234567890,50".
    df.setGroupingSize(9);
  }

  public static double round(double d, int roundingMode) {
    // new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below that
    // number, rounds to 2.67 here, unlike kwota, which gives 2.68.
    return new BigDecimal(d).setScale(2, roundingMode).doubleValue();
  }

  public static double round(double d, int roundingMode, int precision) {
      return new BigDecimal(d).setScale(precision, roundingMode).doubleValue();
  }

  public static double round(Double d) {
    return new BigDecimal(d.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  public static double round(BigDecimal d) {
    return d.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  public static double round(double d) {
    return new BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  public static double round10(Double d) {
    return NumberUtils.round10(d.doubleValue());
  }

  public static double round10(double d) {
    return new BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
  }


  public static String getProperDouble(Double d) {
    double dob = new BigDecimal(d.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    // Uses the US locale, no grouping, and drops trailing zeros: 1234.50 gives "1234.5" and 3.00
    // gives "3".
    String pattern = "#########.##";
    NumberFormat nf = NumberFormat.getInstance(Locale.US);
    nf.setMaximumFractionDigits(2);
    ((DecimalFormat) nf).applyPattern(pattern);
    return nf.format(dob);
  }

  public static String getProperPolishDouble(Double d) {
    if (d == null) {
      // Null returns the literal text "null", while round, round10 and getProperDouble throw on a
      // null Double.
      return "null";
    }
    double dob = new BigDecimal(d.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    synchronized (df) {
      return df.format(dob);
    }
  }

  public final static double b[] = {200.0, 100.0, 50.0, 20.0, 10.0, 5.0, 2.0, 1.0, 0.50, 0.20, 0.10, 0.05, 0.02, 0.01};

  public static double dodaj(double skladnik1, double skladnik2) {
    return new BigDecimal(skladnik1).add(new BigDecimal(skladnik2)).doubleValue();
  }

  public static double zaokraglijDoPelnychZlotych(double liczba) {
    // Goes through String.valueOf, so the decimal text is rounded: 2.5 becomes 3.0 and -2.5
    // becomes -3.0.
    BigDecimal bd = new BigDecimal(String.valueOf(liczba)).setScale(0, BigDecimal.ROUND_HALF_UP);
    return bd.doubleValue();
  }

  public static BigDecimal kwota(Double kwota) {
    // Null gives BigDecimal.ZERO with scale 0, so equals against 0.00 is false; compare such
    // amounts with compareTo.
    return kwota == null ? BigDecimal.ZERO : BigDecimal.valueOf(kwota).setScale(2, RoundingMode.HALF_UP);
  }

  public static BigDecimal kwota(BigDecimal kwota) {
    return kwota == null ? BigDecimal.ZERO : kwota.setScale(2, RoundingMode.HALF_UP);
  }
}

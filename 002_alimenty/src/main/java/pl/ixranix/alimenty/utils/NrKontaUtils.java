/*
 * Strips all whitespace, then formats a 26-digit account number as two digits followed by six
 * space-separated groups of four; null or any other input returns the question-mark mask NIEZNANY.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;

public class NrKontaUtils {
  final static String NIEZNANY = "?? ???? ???? ???? ???? ???? ????";

  public static String getNrKontaZeSpacjami(String nrKonta) {
    nrKonta = Strings.nullToEmpty(nrKonta).replaceAll("\\s", "");

    if (Strings.isNullOrEmpty(nrKonta) || !nrKonta.matches("[0-9]{26}")) {
      return NIEZNANY;
    }

    return nrKonta.substring(0, 2) + " " + Joiner.on(" ").join(Splitter.fixedLength(4).split(nrKonta.substring(2)));
  }
}

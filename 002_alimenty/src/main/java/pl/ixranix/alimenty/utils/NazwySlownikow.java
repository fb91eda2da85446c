/*
 * Holds a central set of string key constants whose values are spelled exactly like their
 * constants' names, so a key can be referenced through the constant instead of a repeated literal.
 * The class is final and holds nothing but public static final String fields.
 */
package pl.ixranix.alimenty.utils;

public final class NazwySlownikow {

  /**
   * These are compile-time constants, so their values are inlined into every class that uses them,
   * and a changed value takes effect there only after that class is recompiled. Because each value
   * equals its name and Java forbids duplicate field names, no two keys share a value.
   */
  public static final String KOD_RODZ_UM_MIEDZ = "KOD_RODZ_UM_MIEDZ";
  /**
   * Split over two lines for length only; the value still equals the name.
   */
  public static final String KOD_INFORMACJA_O_STANIE_MAJATKOWYM
                             = "KOD_INFORMACJA_O_STANIE_MAJATKOWYM";
  public static final String KOD_INFORMACJI_O_AKTUALNYM_ZATRUDNIENIU
                             = "KOD_INFORMACJI_O_AKTUALNYM_ZATRUDNIENIU";
  public static final String KOD_LOKALIZACJI = "KOD_LOKALIZACJI";
  public static final String KOD_OBYWATELSTWA = "KOD_OBYWATELSTWA";
  public static final String KOD_POWODU_ODMOWNEJ_DECYZJI = "KOD_POWODU_ODMOWNEJ_DECYZJI";
  public static final String KOD_POWODU_WYGASZENIA_DECYZJI = "KOD_POWODU_WYGASZENIA_DECYZJI";
  public static final String KOD_POWODU_UTRATY_DOCHODU = "KOD_POWODU_UTRATY_DOCHODU";
  public static final String KOD_POWODU_UZYSKANIA_DOCHODU = "KOD_POWODU_UZYSKANIA_DOCHODU";
  public static final String KOD_POW_NIEPRZYSL_SW_Z_FA = "KOD_POW_NIEPRZYSL_SW_Z_FA";
  public static final String KOD_POW_NIEZREAL_WYPL = "KOD_POW_NIEZREAL_WYPL";
  public static final String KOD_POW_PRZYSL_SW_Z_FA = "KOD_POW_PRZYSL_SW_Z_FA";
  public static final String KOD_RODZAJU_BENEFICJENTA = "KOD_RODZAJU_BENEFICJENTA";
  public static final String KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA
                             = "KOD_RODZAJU_POSTANOWIENIA_WS_DLUZNIKA";
  public static final String KOD_RODZAJU_SZKOLY = "KOD_RODZAJU_SZKOLY";
  public static final String KOD_RODZAJU_WNIOSKODAWCY = "KOD_RODZAJU_WNIOSKODAWCY";
  public static final String KOD_RODZ_WN_SWIAD = "KOD_RODZ_WN_SWIAD";
  public static final String KOD_RODZAJU_WNIOSKU_POZOSTALE = "KOD_RODZAJU_WNIOSKU_POZOSTALE";
  public static final String KOD_ZR_DOCH = "KOD_ZR_DOCH";
  public static final String KOD_RODZ_INFO_I_INNEGO_DOKUMENTU = "KOD_RODZ_INFO_I_INNEGO_DOKUMENTU";
  public static final String KOD_RODZ_DOCHODU_BEZ_PODATKU = "KOD_RODZ_DOCHODU_BEZ_PODATKU";
  public static final String KOD_RODZAJU_RYCZALTU = "KOD_RODZAJU_RYCZALTU";
  public static final String KOD_RODZ_INSTYTUCJI = "KOD_RODZ_INSTYTUCJI";
  public static final String KOD_SPOSOBU_WYPLATY = "KOD_SPOSOBU_WYPLATY";
  public static final String KOD_STANU_CYWILNEGO = "KOD_STANU_CYWILNEGO";
  public static final String KOD_STATUSU_DECYZJI = "KOD_STATUSU_DECYZJI";
  public static final String KOD_STATUSU_ODWOLANIA = "KOD_STATUSU_ODWOLANIA";
  public static final String KOD_STATUSU_WNIOSKU = "KOD_STATUSU_WNIOSKU";
  public static final String KOD_STOPNIA_NIEPELNOSPRAWNOSCI = "KOD_STOPNIA_NIEPELNOSPRAWNOSCI";
  public static final String KOD_ST_POKR = "KOD_ST_POKR";
  public static final String KOD_TYPU_BENEFICJENTA = "KOD_TYPU_BENEFICJENTA";
  public static final String KOD_TYPU_RODZIN = "KOD_TYPU_RODZIN";
  public static final String KOD_TYPU_WNIOSKU = "KOD_TYPU_WNIOSKU";
  public static final String KOD_WYKSZTALCENIA = "KOD_WYKSZTALCENIA";
  public static final String KOD_ZRODEL_DOCHODU = "KOD_ZRODEL_DOCHODU";
  /**
   * From here on several keys lack the KOD_ prefix, so code must not pick keys out by a common
   * prefix; each value still matches its own constant name.
   */
  public static final String NAZWY_BANKOW = "NAZWY_BANKOW";
  public static final String RODZAJ_KORESPONDENCJI = "RODZAJ_KORESPONDENCJI";
  public static final String RODZAJ_SWIADCZENIA_DLUZNIK = "RODZAJ_SWIADCZENIA_DLUZNIK";
  /**
   * The extra spaces before the equals sign in this group have no effect.
   */
  public static final String TERMIN_WYPLATY  = "TERMIN_WYPLATY";
  public static final String KOD_NUTS  = "KOD_NUTS";
  public static final String REJONY  = "REJONY";
  public static final String ORGANY_EGZEKUCYJNE  = "ORGANY_EGZEKUCYJNE";
  public static final String WLASNY_RODZAJ_WIADOMOSCI  = "WLASNY_RODZAJ_WIADOMOSCI";
  public static final String KOD_POWODU_NIE_PRZYSLUGIWANIA  = "KOD_POWODU_NIE_PRZYSLUGIWANIA";
  public static final String SYMBOL_NIEPELNOSPRAWNOSCI  = "SYMBOL_NIEPELNOSPRAWNOSCI";
  public static final String SPOSOB_ZALATWIENIA_SPRAWY_WS_DLUZNIKA
                             = "SPOSOB_ZALATWIENIA_SPRAWY_WS_DLUZNIKA";
}

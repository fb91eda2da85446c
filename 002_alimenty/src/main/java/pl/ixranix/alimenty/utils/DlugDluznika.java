package pl.ixranix.alimenty.utils;

import static pl.ixranix.alimenty.utils.NumberUtils.getProperDouble;
import static pl.ixranix.alimenty.utils.NumberUtils.getProperPolishDouble;
import static pl.ixranix.alimenty.utils.NumberUtils.round;
import static pl.ixranix.alimenty.utils.NumberUtils.zaokraglijDoPelnychZlotych;

import com.google.common.base.MoreObjects;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import lombok.Generated;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.DecyzjaWsNaleznosciDAO;
import pl.ixranix.alimenty.dao.KorespondencjaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.StanDluguNaDzienDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.mapper.DluznikZwrotMapper;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Korespondencja;
import pl.ixranix.alimenty.model.NaleznoscZaOkres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.StanDluguNaDzien;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;

/**
 * Obiekt służący do liczenia długu dłużnika wobec Funduszu Alimentacyjnego. Obiekt umożliwia
 * liczenie długu tylko dla wybranego wierzyciela lub dla dłużnika. Ponadto istnieje
 * możliwość ograniczenia liczenia długu tylko do wybranego okresu świadczeniowego. TRACE umożliwia zapisanie
 * kolejnych kroków jakie wykonywał obiekt przy liczeniu długu.
 */
public class DlugDluznika implements Serializable {

    private static final long serialVersionUID = 1L;
    protected OkresSwiadczeniowy okresSwiadczeniowy;
    protected boolean czyOdejmowacDzienOdZwrotu;
    private static final int ALGORYTM = 1;

    private StringBuilder sb = new StringBuilder();
    private StringBuilder zwrotyOstrzezenia = new StringBuilder();
    public boolean TRACE = false;
    private int TRACE_STEP = 1;
    private int ZWROTY_STEP = 1;
    private double dlugReszta;
    private double dlugFA;
    private double dlugUmorzenie;
    private double dlugWplaty;
    private double naleznosci;
    private double naleznosciZZaliczki;
    private double kwotaZaliczek;
    private double kwotaNaleznosciWierzyciela;
    private double kwotaPrzed2004;
    private double wyegzekwowano12Mies;
    private double kwotaBudzet; // kwota należna budżetowi państwa wraz z odsetkami
    private double kwotaGminaWierz; // kwota należna gminie wierzyciela
    private double kwotaGminaDluz; // kwota należna gminie dłużnika
    private double kwotaGminaDluzObca; // kwota należna obcej gminie dłużnika
    private double umorzoneOdsetki;
    private double korektaOdsetki;
    private double korektaNaleznoscGlowna;
    private double dlugUpomnienie;
    private List<OkresLiczeniaOdsetek> okresyLiczeniaOdsetek = new ArrayList<>();
    private Date pierwszyMiesiacBadanychPozycji;
    private Date ostatniMiesiacBadanychPozycji;
    private double kwotaOdsetek;
    private double zdjeteOdsetki; // odsetki już zdjęte zwrotami, nieuwzględniane ponownie przy liczeniu odsetek
    private double resztaZeZwrotu;
    private double kwotaWyplaconychSwiadczen;
    protected double pozostalyKapitalDoSplacenia;
    private double pozostaleOdsetkiDoSplacenia;
    private double odsetki;
    private double zwrotyNaZaliczke;
    private double kosztyUpomnienia;
    private Date dataOdZwrotowNaZaliczke;
    // odsetki zdjęte według stanu długu na dzień
    private double zdjeteOdsetkiZeStanDluguNaDzien = 0;
    protected transient OsobaDAO osobaDAO = Beans.getReference(OsobaDAO.class);
    protected transient PozycjaListyDAO pozycjaDAO = Beans.getReference(PozycjaListyDAO.class);
    protected transient ZaswiadczenieBezskutecznoscMapper zasBezskDAO = Beans.getReference(ZaswiadczenieBezskutecznoscMapper.class);
    protected transient DecyzjaWsNaleznosciDAO decWsNaleznosciDAO = Beans.getReference(DecyzjaWsNaleznosciDAO.class);
    protected transient StanDluguNaDzienDAO stanDluguNaDzienDAO = Beans.getReference(StanDluguNaDzienDAO.class);
    protected transient DluznikZwrotMapper dluznikZwrotDAO = Beans.getReference(DluznikZwrotMapper.class);
    protected transient DaneUzytkownikaMapper daneUzytkownikaMapper = Beans.getReference(DaneUzytkownikaMapper.class);
    protected transient OsobaInstytucjaDAO osobaInstytucjaDAO = Beans.getReference(OsobaInstytucjaDAO.class);
    protected transient DaneUzytkownika ops;
    private transient ZaswiadczenieBezskutecznosc zaswBezsk;

    /**
     * czy podczas liczenia długu uwzględniać kwoty z zaświadczenia o bezskuteczności egzekucji.
     * Wyłączane, aby to samo zaświadczenie nie zostało policzone w kilku długach.
     */
    private boolean czySumowacZaswiadczenieBezsk = true;
    /**
     * czy sumować kwotę wypłaconych świadczeń z pozycji listy. Wyłączane, gdy kwota pochodzi ze stanu długu.
     */
    private boolean czySumowacKwoteWyplaconychSwiadczen = true;
    private Date pierwszaDataRealizacji;
    private double kwotaZwrotow; // kwota wpłat od dłużnika (bez umorzeń)
    /**
     * mapa przetrzymywana podczas liczenia długu dla danego dłużnika.
     * Kluczem jest id upomnienia. Mapa przeznaczona do
     * tego aby podczas kolejnej sumy długu nie pobierać już raz uwzględnionych
     * kosztów.
     */
    protected Map<Integer, Boolean> czyUwzglednionoUpomnienie = new HashMap<Integer, Boolean>();
    private double odsetkiDoZdjeciaZeZwrotu4060; // odsetki ze zwrotów 40/60 do zdjęcia, używane tylko przez algorytm B

    public void policzDlug(Integer idDluznika, Integer idWierzyciela, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy) throws DAOException, ZlyOkresSwiadczeniowyException {
        if (idDluznika == null || idWierzyciela == null || dataDo == null) {
            throw new IllegalArgumentException("idDluznika LUB idWierzyciela LUB dataDo nie mog\u0105 by\u0107 null");
        }
        ustawDaneUzytkownika();
        ustawParametryZdejmowaniaZwrotow();
        sprawdzOkresSwiadczeniowy(okresSwiadczeniowy);
        Date dataDoOdsetki = null; // ustawiane, gdy data do przekracza koniec okresu świadczeniowego

        if (okresSwiadczeniowy != null) {
            // gdy data do przekracza okres świadczeniowy, odsetki liczone są do pierwotnej daty
            if (dataDo.compareTo(okresSwiadczeniowy.getDataDo()) > 0) {
                dataDoOdsetki = dataDo;
                dataDo = okresSwiadczeniowy.getDataDo();
            } else if (dataDo.compareTo(okresSwiadczeniowy.getDataOd()) < 0) {
                throw new ZlyOkresSwiadczeniowyException("Data stan d\u0142ugu na dzie\u0144 jest wcze\u015bniejsza ni\u017c pocz\u0105tek okresu \u015bwiadczeniowego kt\u00f3ry badamy");
            }
            if (dataOd != null && dataOd.compareTo(okresSwiadczeniowy.getDataOd()) < 0) {
                throw new ZlyOkresSwiadczeniowyException("Data od kt\u00f3rej badamy d\u0142ug jest wcze\u015bniejsza ni\u017c pocz\u0105tek okresu \u015bwiadczeniowego.");
            }
            if (dataOd != null && dataOd.compareTo(okresSwiadczeniowy.getDataDo()) > 0) {
                throw new ZlyOkresSwiadczeniowyException("Data od kt\u00f3rej badamy d\u0142ug jest p\u00f3\u017aniejsza ni\u017c koniec okresu \u015bwiadczeniowego.");
            }
            // domyślnie data od to początek okresu świadczeniowego
            if (dataOd == null) {
                dataOd = okresSwiadczeniowy.getDataOd();
            }
        }
        List<Map<String, Object>> listaPozycji = new ArrayList<Map<String, Object>>();
        Osoba dluznik = osobaDAO.znajdzPoId(idDluznika);
        if ((dluznik.getDataZgonu() != null)
                && (dataDo == null || dataDo.compareTo(DateUtils.ostatniDzienMiesiaca(dluznik.getDataZgonu())) >= 0)) {
            dataDo = DateUtils.ostatniDzienMiesiaca(dluznik.getDataZgonu());
            if (TRACE) {
                sb.append(TRACE_STEP).append(". D\u0142u\u017cnik ma dat\u0119 zgonu: ").append(DateUtils.format(dluznik.getDataZgonu()))
                        .append(" ustawiam dat\u0119 do liczenia d\u0142ugu na ostatni dzie\u0144 miesi\u0105ca w kt\u00f3rym zmar\u0142 d\u0142u\u017cnik.<br/>");
                TRACE_STEP++;
            }
        }
        if (zaswBezsk == null) {
            List<Integer> idWierzycieli = new ArrayList<Integer>();
            idWierzycieli.add(idWierzyciela);
            zaswBezsk = zasBezskDAO.znajdzDlugPoIdDluznika(idDluznika, okresSwiadczeniowy != null ? okresSwiadczeniowy.getDataOdKiedyMoznaSkladacWnioski() : dataOd,
                    dataDo, idWierzycieli, okresSwiadczeniowy == null && ops.isDzielicDlugOkresami()
                    ? OkresSwiadczeniowy.valuesReverse().get(OkresSwiadczeniowy.valuesReverse().size() - 1) : okresSwiadczeniowy);
            zaswBezsk = MoreObjects.firstNonNull(zaswBezsk, new ZaswiadczenieBezskutecznosc());
        }
        Date dataDoDoStanuDluguNaDzienIZwrotow = dataDoOdsetki != null ? dataDoOdsetki : dataDo;
        List<StanDluguNaDzien> listaStanowDluguDoPrzefiltrowania = stanDluguNaDzienDAO.znajdzStanDluguDoRozliczeniaWDluguDluznika(idDluznika, idWierzyciela,
                dataDoDoStanuDluguNaDzienIZwrotow);

        StanDluguNaDzien stanDluguNaDzien = pobierzStanDlugu(listaStanowDluguDoPrzefiltrowania, dataOd, okresSwiadczeniowy, true, false);
        Date dataPierwszyStanDluguNaDzien = null;
        if (stanDluguNaDzien != null) {
            dataPierwszyStanDluguNaDzien = stanDluguNaDzien.getStanNaDzien();
            czySumowacKwoteWyplaconychSwiadczen = false;
            if (stanDluguNaDzien.getKwotaWyplaconychSwiadczen() == null) {
                kwotaWyplaconychSwiadczen = pozycjaDAO.kwotaWyplaconychSwiadczen(idWierzyciela, idDluznika, dataOd, dataDo);
            } else {
                kwotaWyplaconychSwiadczen = stanDluguNaDzien.getKwotaWyplaconychSwiadczen();
            }
            ustawParametryZeStanuDlugu(stanDluguNaDzien);
            dataOd = stanDluguNaDzien.getStanNaDzien();
            Map<String, Object> tmp = new HashMap<String, Object>();
            if (stanDluguNaDzien.getCzyDoliczacDoOdsetek() == 1) {
                tmp.put("DATA_REALIZACJI", DateUtils.dodajDni(dataOd, -1));
            } else {
                tmp.put("DATA_REALIZACJI", dataOd);
            }
            tmp.put("KWOTA", new BigDecimal(stanDluguNaDzien.getKwota().toString()));
            listaPozycji.add(tmp);
            pozostaleOdsetkiDoSplacenia = stanDluguNaDzien.getOdsetki();

            if (TRACE) {
                sb.append("<br/>").append(TRACE_STEP).append(". Znalaz\u0142em stan d\u0142ugu na dzie\u0144: ").append(DateUtils.format(stanDluguNaDzien.getStanNaDzien()))
                        .append(". Ustawiam d\u0142ug pocz\u0105tkowy na warto\u015bci: KWOTA FA: ").append(getProperPolishDouble(stanDluguNaDzien.getKwota()))
                        .append(" ODSETKI FA: ").append(getProperPolishDouble(stanDluguNaDzien.getOdsetki())).append("<br/>");
                TRACE_STEP++;
            }
        }
        stanDluguNaDzien = pobierzStanDlugu(listaStanowDluguDoPrzefiltrowania, dataOd, okresSwiadczeniowy, false, true);
        if ((stanDluguNaDzien != null && dataPierwszyStanDluguNaDzien != null) && stanDluguNaDzien.getStanNaDzien().after(dataPierwszyStanDluguNaDzien)
                || (dataPierwszyStanDluguNaDzien == null && stanDluguNaDzien != null)) {
            ustawParametryZeStanuDlugu(stanDluguNaDzien);
        }

        if (stanDluguNaDzien != null && (zaswBezsk != null && zaswBezsk.getDataWplyniecia() != null)
                && stanDluguNaDzien.getStanNaDzien().after(zaswBezsk.getDataWplyniecia())) {
            if (czySumowacZaswiadczenieBezsk) {
                kwotaZaliczek = stanDluguNaDzien.getZaliczka();
                if (stanDluguNaDzien.getNaleznosciWierzycielaAlim() != null) {
                    kwotaNaleznosciWierzyciela = stanDluguNaDzien.getNaleznosciWierzycielaAlim();
                } else {
                    kwotaNaleznosciWierzyciela = zaswBezsk.getKwotaNaleznosciWierzyciela();
                }
                if (stanDluguNaDzien.getPozostaleSprzed2004() != null) {
                    kwotaPrzed2004 = stanDluguNaDzien.getPozostaleSprzed2004();
                } else {
                    kwotaPrzed2004 = zaswBezsk.getKwotaPrzed2004();
                }

            }
            dataOdZwrotowNaZaliczke = stanDluguNaDzien.getStanNaDzien();

        } else if (stanDluguNaDzien != null && (zaswBezsk != null && zaswBezsk.getId() == null)) {
            if (czySumowacZaswiadczenieBezsk) {
                kwotaZaliczek = stanDluguNaDzien.getZaliczka();
                if (stanDluguNaDzien.getNaleznosciWierzycielaAlim() != null) {
                    kwotaNaleznosciWierzyciela = stanDluguNaDzien.getNaleznosciWierzycielaAlim();
                } else {
                    kwotaNaleznosciWierzyciela = zaswBezsk.getKwotaNaleznosciWierzyciela();
                }
                if (stanDluguNaDzien.getPozostaleSprzed2004() != null) {
                    kwotaPrzed2004 = stanDluguNaDzien.getPozostaleSprzed2004();
                } else {
                    kwotaPrzed2004 = zaswBezsk.getKwotaPrzed2004();
                }
            }
            dataOdZwrotowNaZaliczke = stanDluguNaDzien.getStanNaDzien();
        } else {
            if (czySumowacZaswiadczenieBezsk) {
                kwotaZaliczek = zaswBezsk.getKwotaZaliczek();
                kwotaNaleznosciWierzyciela = zaswBezsk.getKwotaNaleznosciWierzyciela();
                kwotaPrzed2004 = zaswBezsk.getKwotaPrzed2004();
            }
            dataOdZwrotowNaZaliczke = zaswBezsk.getDataWplyniecia();
        }
        if (czySumowacZaswiadczenieBezsk) {
            wyegzekwowano12Mies = zaswBezsk.getWyegzekwowane1Mies() + zaswBezsk.getWyegzekwowane2Mies();
        }
        listaPozycji.addAll(pozycjaDAO.listaPozycjiWyplatWgDluznika(idDluznika, idWierzyciela, dataOd, dataDo, null));

        if (listaPozycji.size() > 0) {
            Map<String, Object> pierwszaPozycja = listaPozycji.get(0);
            Map<String, Object> ostatniaPozycja = listaPozycji.get(listaPozycji.size() - 1);
            Date pierwszaData = (Date) pierwszaPozycja.get("DATA_REALIZACJI");
            pierwszaDataRealizacji = pierwszaData;
            Date ostatniaData = (Date) ostatniaPozycja.get("DATA_REALIZACJI");
            Calendar tmpCal = Calendar.getInstance();
            tmpCal.setTime(pierwszaData);
            pierwszyMiesiacBadanychPozycji = DateUtils.pierwszyDzienMiesiaca(tmpCal.get(Calendar.YEAR),
                    tmpCal.get(Calendar.MONTH) + 1);
            tmpCal.setTime(ostatniaData);
            ostatniMiesiacBadanychPozycji = DateUtils.ostatniDzienMiesiaca(tmpCal.get(Calendar.YEAR),
                    tmpCal.get(Calendar.MONTH) + 1);
        }
        if (ops.getZaliczkaZeStanuDlugu() == 1 && czySumowacZaswiadczenieBezsk) {
            StanDluguNaDzien tmpS = pobierzStanDlugu(listaStanowDluguDoPrzefiltrowania, null, null, false, true);
            if (tmpS != null && tmpS.getZaliczka() != null) {
                kwotaZaliczek = tmpS.getZaliczka();
                dataOdZwrotowNaZaliczke = tmpS.getStanNaDzien();
            }
        }

        List<DluznikZwrot> zwrotyDluznika = dluznikZwrotDAO.znajdzZwrotyDluznika(idDluznika, idWierzyciela, dataOdZwrotowNaZaliczke,
                dataDoDoStanuDluguNaDzienIZwrotow, new TypZwrotuDluznika[]{TypZwrotuDluznika.WPLATA_ZALICZKA}, null);

        for (DluznikZwrot tmpZwrot : zwrotyDluznika) {
            zwrotyNaZaliczke += tmpZwrot.getKwota();
            if (tmpZwrot.getKwota() > kwotaZaliczek) {
                kwotaZaliczek = 0;
            } else {
                kwotaZaliczek = kwotaZaliczek - tmpZwrot.getKwota();
            }
            if (TRACE) {
                sb.append("<br/>").append(TRACE_STEP).append(". Znalaz\u0142em zwrot na zaliczk\u0119 alimentacyjn\u0105, pomniejszam d\u0142ug z zaliczki. ")
                        .append("Data zwrotu: ").append(DateUtils.format(tmpZwrot.getDataWplaty()))
                        .append(" kwota zwrotu: ").append(getProperPolishDouble(tmpZwrot.getKwota()))
                        .append("<br/>");
                TRACE_STEP++;
            }
        }
        double kwotaNaleznosciZaliczka = decWsNaleznosciDAO.znajdzKwoteNaleznosciZDecyzjiZaliczka(dataOdZwrotowNaZaliczke != null
                ? dataOdZwrotowNaZaliczke
                : dataOd,
                dataDo, idWierzyciela, idDluznika);
        if (kwotaNaleznosciZaliczka > 0) {
            naleznosciZZaliczki += kwotaNaleznosciZaliczka;
            kwotaZaliczek -= kwotaNaleznosciZaliczka;
            if (TRACE) {
                sb.append("<br/>").append(TRACE_STEP).append(". Znalaz\u0142em nale\u017cno\u015bci z zaliczki alimentacyjnej w kwocie: ").append(getProperPolishDouble(kwotaNaleznosciZaliczka)).append("<br/>");
                TRACE_STEP++;
            }
        }
        if (czyAlgorytmA()) {
            policzDlugAlgorytmA(idDluznika, idWierzyciela, dataOd, dataDo, dataDoOdsetki, listaPozycji, okresSwiadczeniowy);
        } else {

            policzDlugAlgorytmB(idDluznika, idWierzyciela, dataOd, dataDo, dataDoOdsetki, listaPozycji, okresSwiadczeniowy);
        }
        kwotaZaliczek = round(kwotaZaliczek);
        ustawKwoteOdsetek();
        dlugFA = round(pozostalyKapitalDoSplacenia);
        dlugReszta = dlugFA + kwotaZaliczek + kwotaNaleznosciWierzyciela + kwotaOdsetek + kwotaPrzed2004 - wyegzekwowano12Mies;
        if (ops.getCzyWliczacKosztUpomnienia() == 1) {
            UpomnienieDAO upomnienieDAO = Beans.getReference(UpomnienieDAO.class);
            dlugUpomnienie += upomnienieDAO.znajdzKosztUpomnieniaDoDlugu(idWierzyciela, idDluznika, dataDoDoStanuDluguNaDzienIZwrotow,
                    okresSwiadczeniowy, czyUwzglednionoUpomnienie);
            dlugUpomnienie -= kosztyUpomnienia;
            dlugReszta += dlugUpomnienie;
        }
        zdjeteOdsetki += zdjeteOdsetkiZeStanDluguNaDzien;
    }

    private StanDluguNaDzien pobierzStanDlugu(List<StanDluguNaDzien> listaDoPrzefiltrowania,
                                              Date dataOd, OkresSwiadczeniowy okresSwiadczeniowy, boolean czyFundusz, boolean czyZaliczka) {
        for (StanDluguNaDzien pozycja : listaDoPrzefiltrowania) {
            boolean warunekNaDate = true;
            if (dataOd != null) {
                if (pozycja.getStanNaDzien().compareTo(dataOd) < 0) {
                    warunekNaDate = false;
                }
            }
            boolean warunekNaOkresSwiadczeniowy = true;
            if (ops.isDzielicDlugOkresami() && okresSwiadczeniowy != null && pozycja.getOkresSwiadczeniowy() != null) {
                if (!okresSwiadczeniowy.equals(pozycja.getOkresSwiadczeniowy())) {
                    warunekNaOkresSwiadczeniowy = false;
                }
            }
            boolean warunekNaKwoteDluguFa = true;
            if (czyFundusz) {
                if (pozycja.getKwota() == null) {
                    warunekNaKwoteDluguFa = false;
                }
            }
            boolean warunekNaKwoteDluguZZaliczki = true;
            if (czyZaliczka) {
                if (pozycja.getZaliczka() == null) {
                    warunekNaKwoteDluguZZaliczki = false;
                }
            }
            if (warunekNaDate && warunekNaOkresSwiadczeniowy && warunekNaKwoteDluguFa && warunekNaKwoteDluguZZaliczki) {
                return pozycja;
            }
        }
        return null;
    }

    private void ustawParametryZdejmowaniaZwrotow() {
        if (ops.getJakZdejmowacZwrot() == null || ops.getJakZdejmowacZwrot() == 1) {
            czyOdejmowacDzienOdZwrotu = false;
        } else {
            czyOdejmowacDzienOdZwrotu = true;
        }
    }

    private void sprawdzOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        if (ops.isDzielicDlugOkresami() && okresSwiadczeniowy == null) {
            throw new IllegalArgumentException("pomimo tego \u017ce w danych u\u017cytkownika zaznaczono dzielenie d\u0142ugu na okresy, do metody policz d\u0142ug nie przekazano "
                    + "oczekiwanego okresu \u015bwiadczeniowego");
        }
    }

    private void ustawDaneUzytkownika() {
        if (ops == null) {
            ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
        }
    }

    private boolean czyAlgorytmA() {
        return ops.getAlgorytmLiczeniaDlugu().equals(ALGORYTM);
    }

    private void ustawKwoteOdsetek() {
        kwotaOdsetek = przeliczOdsetki() - umorzoneOdsetki - korektaOdsetki * -1;
        // odejmowane są odsetki umorzone oraz odsetki już zdjęte
        if (czyAlgorytmA()) {
            kwotaOdsetek -= zdjeteOdsetki;
        } else {
            kwotaOdsetek -= odsetkiDoZdjeciaZeZwrotu4060;
        }
        if (czyZaokraglacOdsetkiDoGroszy()) {
            kwotaOdsetek = round(kwotaOdsetek);
        } else {
            kwotaOdsetek = zaokraglijDoPelnychZlotych(kwotaOdsetek);
        }
        if (kwotaOdsetek < 0) {
            kwotaOdsetek = 0;
        }
    }

    private boolean czyZaokraglacOdsetkiDoGroszy() {
        return ops.getJakZaokraglacOdsetki() == null || 1 == ops.getJakZaokraglacOdsetki();
    }

    private void policzDlugAlgorytmA(Integer idDluznika, Integer idWierzyciela, Date dataOd, Date dataDo, Date dataDoOdsetki,
                                     List<Map<String, Object>> listaPozycji, OkresSwiadczeniowy okresSwiadczeniowy) throws DAOException {
        Map<Integer, Boolean> idDecyzjiNalDoWykluczenia = new HashMap<Integer, Boolean>();
        List<NaleznoscZaOkres> naleznosci = decWsNaleznosciDAO.znajdzNaleznosciDoRozliczeniaWDlugu(idWierzyciela, idDluznika);
        List<DluznikZwrot> zwrotyDoUwzglednienia = dluznikZwrotDAO
                .pobierzZwrotyDoRozliczeniaWAlgorytmieDluguDluznika(idDluznika, idWierzyciela, okresSwiadczeniowy);
        for (int idx = 0; idx < listaPozycji.size(); idx++) {
            DluznikZwrot poprzedniZwrot = null;
            Map<String, Object> pozycja = listaPozycji.get(idx);
            Date dataPozycji = (Date) pozycja.get("DATA_REALIZACJI");
            double kwotaPozycji = ((BigDecimal) pozycja.get("KWOTA")).doubleValue();
            sprawdzNaleznosci(dataOd, dataPozycji, naleznosci, idDecyzjiNalDoWykluczenia);
            Date dataRealizacji = dataPozycji;
            Date nastepnyDzienOdDatyRealizacji = DateUtils.dodajDni(dataRealizacji, 1);
            if (czySumowacKwoteWyplaconychSwiadczen) {
                kwotaWyplaconychSwiadczen += kwotaPozycji;
            }
            if (TRACE) {
                sb.append("<br/>").append(TRACE_STEP).append(". Analizuj\u0119 pozycj\u0119 wyp\u0142at z dnia: ").append(DateUtils.format(dataPozycji)).append(" w kwocie: ")
                        .append(getProperPolishDouble(kwotaPozycji)).append("<br/>");
                TRACE_STEP++;
            }
            if (idx == listaPozycji.size() - 1) {
                pozostalyKapitalDoSplacenia += kwotaPozycji;
                sprawdzNaleznosci(dataPozycji, dataDo, naleznosci, idDecyzjiNalDoWykluczenia);
                sprawdzReszteZeZwrotu();
                List<DluznikZwrot> zwroty = pobierzZwrotyZListy(zwrotyDoUwzglednienia, dataRealizacji,
                        dataDoOdsetki != null ? dataDoOdsetki : dataDo, czyOdejmowacDzienOdZwrotu);
                if (zwroty.isEmpty()) {
                    dodajOkres(nastepnyDzienOdDatyRealizacji, dataDoOdsetki != null ? dataDoOdsetki : dataDo, pozostalyKapitalDoSplacenia);
                } else {
                    for (int idxZwrot = 0; idxZwrot < zwroty.size(); idxZwrot++) {
                        DluznikZwrot zwrot = zwroty.get(idxZwrot);
                        // przesunięcie daty zwrotu o dzień wstecz
                        if (czyOdejmowacDzienOdZwrotu && zwrot.getDataWplaty().compareTo(dataPozycji) > 0) {
                            zwrot.setDataWplaty(DateUtils.dodajDni(zwrot.getDataWplaty(), -1));
                        }
                        if (idxZwrot == zwroty.size() - 1 && zwroty.size() == 1) { // ostatni i jedyny
                            dodajOkres(nastepnyDzienOdDatyRealizacji, zwrot.getDataWplaty(), pozostalyKapitalDoSplacenia);
                            zdejmijZwrot(zwrot);
                            dodajOkres(DateUtils.dodajDni(zwrot.getDataWplaty(), 1), dataDoOdsetki != null ? dataDoOdsetki : dataDo,
                                    pozostalyKapitalDoSplacenia);
                        } else if (idxZwrot == zwroty.size() - 1) { // ostatni z listy zwrotow
                            zdejmijZwrot(poprzedniZwrot);
                            dodajOkres(DateUtils.dodajDni(poprzedniZwrot.getDataWplaty(), 1), zwrot.getDataWplaty(), pozostalyKapitalDoSplacenia);
                            zdejmijZwrot(zwrot);
                            dodajOkres(DateUtils.dodajDni(zwrot.getDataWplaty(), 1), dataDoOdsetki != null ? dataDoOdsetki : dataDo, pozostalyKapitalDoSplacenia);
                        } else if (poprzedniZwrot == null) { // pierwszy
                            dodajOkres(nastepnyDzienOdDatyRealizacji, zwrot.getDataWplaty(), pozostalyKapitalDoSplacenia);
                        } else {
                            zdejmijZwrot(poprzedniZwrot);
                            dodajOkres(DateUtils.dodajDni(poprzedniZwrot.getDataWplaty(), 1), zwrot.getDataWplaty(), pozostalyKapitalDoSplacenia);
                        }
                        poprzedniZwrot = zwrot;
                    }
                }
            } else {
                Map<String, Object> nastepnaPozycja = listaPozycji.get(idx + 1);
                pozostalyKapitalDoSplacenia += kwotaPozycji;
                sprawdzReszteZeZwrotu();
                List<DluznikZwrot> zwroty = pobierzZwrotyZListy(zwrotyDoUwzglednienia, dataRealizacji,
                        (Date) nastepnaPozycja.get("DATA_REALIZACJI"), czyOdejmowacDzienOdZwrotu);
                if (zwroty.isEmpty()) {
                    dodajOkres(nastepnyDzienOdDatyRealizacji, (Date) nastepnaPozycja.get("DATA_REALIZACJI"), pozostalyKapitalDoSplacenia);
                } else {
                    for (int idxZwrot = 0; idxZwrot < zwroty.size(); idxZwrot++) {
                        DluznikZwrot zwrot = zwroty.get(idxZwrot);
                        if (czyOdejmowacDzienOdZwrotu && zwrot.getDataWplaty().compareTo(dataPozycji) > 0) {
                            zwrot.setDataWplaty(DateUtils.dodajDni(zwrot.getDataWplaty(), -1));
                        }
                        if (idxZwrot == zwroty.size() - 1 && zwroty.size() == 1) { // ostatni i jedyny
                            dodajOkres(nastepnyDzienOdDatyRealizacji, zwrot.getDataWplaty(), pozostalyKapitalDoSplacenia);

                            zdejmijZwrot(zwrot);
                            dodajOkres(DateUtils.dodajDni(zwrot.getDataWplaty(), 1),
                                    (Date) nastepnaPozycja.get("DATA_REALIZACJI"), pozostalyKapitalDoSplacenia);
                        } else if (idxZwrot == zwroty.size() - 1) { // ostatni z listy zwrotow
                            zdejmijZwrot(poprzedniZwrot);
                            dodajOkres(DateUtils.dodajDni(poprzedniZwrot.getDataWplaty(), 1), zwrot.getDataWplaty(), pozostalyKapitalDoSplacenia);
                            zdejmijZwrot(zwrot);
                            dodajOkres(DateUtils.dodajDni(zwrot.getDataWplaty(), 1), (Date) nastepnaPozycja.get("DATA_REALIZACJI"), pozostalyKapitalDoSplacenia);
                        } else if (poprzedniZwrot == null) { // pierwszy
                            dodajOkres(nastepnyDzienOdDatyRealizacji, zwrot.getDataWplaty(), pozostalyKapitalDoSplacenia);
                        } else {
                            zdejmijZwrot(poprzedniZwrot);
                            dodajOkres(DateUtils.dodajDni(poprzedniZwrot.getDataWplaty(), 1), zwrot.getDataWplaty(), pozostalyKapitalDoSplacenia);
                        }
                        poprzedniZwrot = zwrot;
                    }
                }
            }
        }
        sprawdzReszteZeZwrotu();
        if (TRACE && resztaZeZwrotu > 0) {
            zwrotyOstrzezenia.append(ZWROTY_STEP).append(". Uwaga pozosta\u0142a kwota nierozliczona ze zwrot\u00f3w na Fundusz Alimentacyjny w wysoko\u015bci: ").append(resztaZeZwrotu)
                    .append("<br/><br/>");
            ZWROTY_STEP++;
        }
    }

    private List<DluznikZwrot> pobierzZwrotyZListy(List<DluznikZwrot> listaZwrotowDoOdfiltrowania, Date dataOd, Date dataDo, boolean czyOdejmowacDzienOdZwrotu) {
        if (listaZwrotowDoOdfiltrowania.isEmpty()) {
            return Lists.newArrayList();
        }
        List<DluznikZwrot> listaPoPrzefiltrowaniu = new ArrayList<DluznikZwrot>();
        for (ListIterator<DluznikZwrot> iterator = listaZwrotowDoOdfiltrowania.listIterator(); iterator.hasNext(); ) {
            DluznikZwrot zwrot = iterator.next();
            boolean warunekNaDateOd = (zwrot.getDataWplaty().compareTo(dataOd) >= 0);
            boolean warunekNaDateDo = false;
            if (czyOdejmowacDzienOdZwrotu) {
                warunekNaDateDo = (zwrot.getDataWplaty().compareTo(dataDo) <= 0);
            } else {
                warunekNaDateDo = (zwrot.getDataWplaty().compareTo(dataDo) < 0);
            }
            if (warunekNaDateOd && warunekNaDateDo) {
                listaPoPrzefiltrowaniu.add(zwrot);
                iterator.remove();
            }
        }
        return listaPoPrzefiltrowaniu;
    }

    /**
     * Liczy dług algorytmem B.
     */
    protected void policzDlugAlgorytmB(Integer idDluznika, Integer idWierzyciela, Date dataOd, Date dataDo, Date dataDoOdsetki,
                                       List<Map<String, Object>> listaPozycji, OkresSwiadczeniowy okresSwiadczeniowy) throws DAOException {
        List<Integer> idNalDoWykluczenia = new ArrayList<Integer>();
        double resztaZNaleznosci = 0;
        for (Map<String, Object> pozycja : listaPozycji) {
            Date dataPozycji = (Date) pozycja.get("DATA_REALIZACJI");
            double kwotaPozycji = ((BigDecimal) pozycja.get("KWOTA")).doubleValue();
            if (resztaZNaleznosci > 0) {
                if (kwotaPozycji >= resztaZNaleznosci) {
                    kwotaPozycji -= resztaZNaleznosci;
                    resztaZNaleznosci = 0.0;
                } else {
                    resztaZNaleznosci -= kwotaPozycji;
                    kwotaPozycji = 0;
                }
            }
            for (Map<String, Object> tmp : decWsNaleznosciDAO.znajdzKwoteNaleznosciZDecyzjiFA(dataOd, dataPozycji, idWierzyciela, idDluznika, idNalDoWykluczenia)) {
                idNalDoWykluczenia.add((Integer) tmp.get("id"));
                double kwota = ((BigDecimal) tmp.get("kwota_naleznosci")).doubleValue();
                naleznosci += kwota;
                if (kwotaPozycji >= kwota) {
                    kwotaPozycji -= kwota;
                } else {
                    kwota -= kwotaPozycji;
                    kwotaPozycji = 0;
                    resztaZNaleznosci += kwota;
                }
            }
            pozycja.put("KWOTA", new BigDecimal(round(kwotaPozycji)));
        }
        List<DluznikZwrot> zwroty = dluznikZwrotDAO.znajdzNajblizszeWplatyOdDatyDoDaty(idDluznika, idWierzyciela, dataOd,
                dataDoOdsetki != null ? dataDoOdsetki : dataDo, null, czyOdejmowacDzienOdZwrotu, okresSwiadczeniowy, TypZwrotuDluznika.WPLATA,
                TypZwrotuDluznika.UMORZENIE, TypZwrotuDluznika.WPLATA_US);
        Date dataKiedyZwrotWyzerowalOdsetki = null;
        List<DluznikZwrot> zwroty4060 = new ArrayList<>();
        for (DluznikZwrot tmp : zwroty) {
            if (tmp.isZwrot4060() && tmp.czySplaconoCaleOdsetki()) {
                dataKiedyZwrotWyzerowalOdsetki = tmp.getDataWplaty();
            } else if (tmp.isZwrot4060()) {
                zwroty4060.add(tmp);
            }
            double nalGlowna;

            if (TypZwrotuDluznika.UMORZENIE.equals(tmp.getTypZwrotu())) {
                nalGlowna = tmp.getKwota();
                dlugUmorzenie += tmp.getKwota();
                if (tmp.getOdsetki() != null) {
                    umorzoneOdsetki += tmp.getOdsetki();
                }
            } else {
                nalGlowna = tmp.getKwotaNaNaleznoscGlowna() - tmp.getKosztUpomnienia();
                zdjeteOdsetki += tmp.getKwotaOdsetekSplaconaTymZwrotem();
                sumujKwotyZeZwrotow(tmp);
            }

            for (Map<String, Object> pozycja : listaPozycji) {
                double kwotaPozycji = ((BigDecimal) pozycja.get("KWOTA")).doubleValue();
                if (kwotaPozycji >= nalGlowna) {
                    kwotaPozycji -= nalGlowna;
                    nalGlowna = 0;
                } else {
                    nalGlowna -= kwotaPozycji;
                    kwotaPozycji = 0;
                }
                pozycja.put("KWOTA", new BigDecimal(round(kwotaPozycji)));
            }
            if (nalGlowna > 0) {
                zwrotyOstrzezenia.append("Uwaga powsta\u0142a nadp\u0142ata w kwocie: ").append(nalGlowna).append(" ze zwrotu z dnia: ")
                        .append(DateUtils.format(tmp.getDataWplaty())).append("<br/>");
            }

        }
        for (DluznikZwrot zwrot4060 : zwroty4060) {
            if (dataKiedyZwrotWyzerowalOdsetki == null
                    || (dataKiedyZwrotWyzerowalOdsetki != null && zwrot4060.getDataWplaty().after(dataKiedyZwrotWyzerowalOdsetki))) {
                odsetkiDoZdjeciaZeZwrotu4060 += zwrot4060.getOdsetki();
            }
        }

        for (Map<String, Object> pozycja : listaPozycji) {
            double kwotaPozycji = ((BigDecimal) pozycja.get("KWOTA")).doubleValue();
            Date odKiedyLiczycOdsetki = null;
            Date dataPozycji = DateUtils.dodajDni((Date) pozycja.get("DATA_REALIZACJI"), 1);
            if (dataKiedyZwrotWyzerowalOdsetki != null && (dataPozycji.compareTo(dataKiedyZwrotWyzerowalOdsetki) <= 0)) {
                odKiedyLiczycOdsetki = DateUtils.dodajDni(dataKiedyZwrotWyzerowalOdsetki, 1);
            } else {
                odKiedyLiczycOdsetki = dataPozycji;
            }
            if (kwotaPozycji > 0) {
                dodajOkres(odKiedyLiczycOdsetki, dataDoOdsetki != null ? dataDoOdsetki : dataDo, kwotaPozycji);
                pozostalyKapitalDoSplacenia += kwotaPozycji;
            }
        }
    }

    protected void sprawdzReszteZeZwrotu() {
        if (resztaZeZwrotu > 0) {
            if (TRACE) {
                sb.append("<br/>").append(TRACE_STEP).append(". Na wst\u0119pie zdejmuj\u0119 kwot\u0119 pozosta\u0142\u0105 (z nale\u017cno\u015bci lub z nadp\u0142aty) w wysoko\u015bci: ");
                TRACE_STEP++;
            }

            if (resztaZeZwrotu >= pozostalyKapitalDoSplacenia) {
                resztaZeZwrotu -= pozostalyKapitalDoSplacenia;
                if (TRACE) {
                    sb.append(getProperPolishDouble(pozostalyKapitalDoSplacenia));
                }
                pozostalyKapitalDoSplacenia = 0;
            } else if (resztaZeZwrotu < pozostalyKapitalDoSplacenia) {
                pozostalyKapitalDoSplacenia -= resztaZeZwrotu;
                if (TRACE) {
                    sb.append(getProperPolishDouble(resztaZeZwrotu));
                }
                resztaZeZwrotu = 0;
            }
            if (TRACE) {
                sb.append("<br/> Odsetki b\u0119d\u0105 liczone od pomniejszonej kwoty.<br/>");
            }
        }
    }

    /**
     * Dolicza do reszty ze zwrotu należności z FA, których data do długu mieści się w podanym zakresie.
     * Metoda wykorzystana w policzDlugAlgorytmA(...)
     */
    private void sprawdzNaleznosci(Date dataOd, Date dataDo, List<NaleznoscZaOkres> naleznosciZaOkres, final Map<Integer, Boolean> idDecyzjiNalDoWykluczenia) {
        if (naleznosciZaOkres.isEmpty()) {
            return;
        }
        Iterable<NaleznoscZaOkres> listaOdfiltrowana = Iterables.filter(naleznosciZaOkres, new Predicate<NaleznoscZaOkres>() {
            @Override
            public boolean apply(NaleznoscZaOkres input) {
                Date dataDoDlugu = UtilDate.from(input.getDataDoDlugu());
                boolean warunekNaDateOd = true;
                boolean warunekNaDateDo = true;
                if (dataOd != null) {
                    warunekNaDateOd = dataDoDlugu.compareTo(dataOd) >= 0;
                }
                if (dataDo != null) {
                    warunekNaDateDo = dataDoDlugu.compareTo(dataDo) <= 0;
                }
                return (warunekNaDateOd && warunekNaDateDo && !idDecyzjiNalDoWykluczenia.containsKey(input.getId()));
            }
        });
        for (NaleznoscZaOkres naleznoscZaOkres : listaOdfiltrowana) {
            idDecyzjiNalDoWykluczenia.put(naleznoscZaOkres.getId(), true);
            double kwota = naleznoscZaOkres.getKwotaNienalezniePobrana().doubleValue();
            naleznosci += kwota;
            resztaZeZwrotu += kwota;
            if (TRACE) {
                sb.append("<br/>").append(TRACE_STEP).append(". Znalaz\u0142em nale\u017cno\u015bci z FA w kwocie: ").append(getProperPolishDouble(kwota)).append("<br/>");
                TRACE_STEP++;
            }
        }
    }

    /**
     * Zdejmuje zwrot dłużnika z długu, rozliczając odsetki i należność główną.
     */
    private void zdejmijZwrot(DluznikZwrot zwrot) throws DAOException {

        if (TypZwrotuDluznika.WPLATA_US.equals(zwrot.getTypZwrotu())) {
            zdejmijWplateUS(zwrot);
            return;
        }
        if (TypZwrotuDluznika.UMORZENIE.equals(zwrot.getTypZwrotu())) {
            zdejmijUmorzenie(zwrot);
            return;
        }
        if (TypZwrotuDluznika.KOREKTA == zwrot.getTypZwrotu()) {
            zdejmijKorekte(zwrot);
            return;
        }
        if (TRACE) {
            sb.append("<br/>").append(TRACE_STEP).append(". Znalaz\u0142em zwrot d\u0142ugu d\u0142u\u017cnika. Data zwrotu: ")
                    .append(czyOdejmowacDzienOdZwrotu ? DateUtils.format(DateUtils.dodajDni(zwrot.getDataWplaty(), 1))
                                    : DateUtils.format(zwrot.getDataWplaty())).append(" kwota zwrotu: ")
                    .append(getProperPolishDouble(zwrot.getKwota())).append(" kwota odsetek do zdj\u0119cia zwrotem: ")
                    .append(getProperPolishDouble(zwrot.getKwotaOdsetekSplaconaTymZwrotem()))
                    .append("<br/>");
            TRACE_STEP++;
        }
        sumujKwotyZeZwrotow(zwrot);

        odsetki = round(przeliczOdsetki() - zdjeteOdsetki);
        Double doZdjeciaZeZwrotu = zwrot.getKwotaOdsetekSplaconaTymZwrotem();
        if (doZdjeciaZeZwrotu == null && odsetki > zwrot.getKwota()) {
            doZdjeciaZeZwrotu = zwrot.getKwota();
        } else if (doZdjeciaZeZwrotu == null && odsetki <= zwrot.getKwota()) {
            doZdjeciaZeZwrotu = odsetki;
        }
        zdjeteOdsetki += doZdjeciaZeZwrotu;
        if (odsetki >= zwrot.getKwota()) {
            if (TRACE) {
                sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Odsetki od d\u0142ugu d\u0142uznika s\u0105 wi\u0119ksze ni\u017c kwota zwrotu.<br/>")
                        .append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Tym zwrotem zdejm\u0119 kwot\u0119 odsetek w wysoko\u015bci: ").append(getProperPolishDouble(doZdjeciaZeZwrotu))
                        .append(" oraz kwot\u0119 nale\u017cno\u015bci g\u0142\u00f3wnej w wysoko\u015bci: ").append(getProperPolishDouble(zwrot.getKwota() - doZdjeciaZeZwrotu - zwrot.getKosztUpomnienia())).append("<br/>");
            }
            pozostalyKapitalDoSplacenia -= (zwrot.getKwota() - doZdjeciaZeZwrotu - zwrot.getKosztUpomnienia());
            zwrot.setKwota(0.0);

        } else if (zwrot.getKwota() - zwrot.getKosztUpomnienia() > (odsetki + pozostalyKapitalDoSplacenia)) { // zwrot przewyższa odsetki i kapitał do spłacenia
            zwrot.setKwota(round(zwrot.getKwota() - doZdjeciaZeZwrotu));

            if (pozostalyKapitalDoSplacenia > 0) {
                if(pozostalyKapitalDoSplacenia > round(zwrot.getKwota() - zwrot.getKosztUpomnienia())){
                    pozostalyKapitalDoSplacenia -= (zwrot.getKwota()
                            - zwrot.getKosztUpomnienia());
                    zwrot.setKwota(0.0);
                }else {
                    if (TRACE
                            && (round(pozostalyKapitalDoSplacenia) != round(zwrot.getKwota() - zwrot.getKosztUpomnienia()))) {
                        zwrotyOstrzezenia.append(ZWROTY_STEP).append(". Kwota zwrotu z dnia: ").append(DateUtils.format(zwrot.getDataWplaty()))
                                .append(" przekracza kwot\u0119 zad\u0142u\u017cenia z FA na dzie\u0144 zwrotu.<br/><br/>");
                        ZWROTY_STEP++;
                        sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Kwota zwrotu przewy\u017csza ca\u0142kowite zad\u0142u\u017cenie z FA na dzie\u0144 zwrotu!<br/>");

                        sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Tym zwrotem zdejm\u0119 kwot\u0119 odsetek w wysoko\u015bci: ").append(getProperPolishDouble(doZdjeciaZeZwrotu)).append("<br/>");
                        sb.append(" oraz kwot\u0119 nale\u017cno\u015bci g\u0142\u00f3wnej w wysoko\u015bci: ").append(getProperPolishDouble(zwrot.getKwota())).append("<br/>");
                    }
                    zwrot.setKwota(round(zwrot.getKwota() - pozostalyKapitalDoSplacenia));
                    pozostalyKapitalDoSplacenia = 0;
                }
            }

            if (ops.getDataZwrotowNadwyzka() != null && zwrot.getDataWplaty().compareTo(ops.getDataZwrotowNadwyzka()) >= 0) {
                if (TRACE && (zwrot.getKwota() - zwrot.getKosztUpomnienia()) > 0) {
                    zwrotyOstrzezenia.append(ZWROTY_STEP).append(". Kwota zwrotu w wysoko\u015bci: ").append(zwrot.getKwota())
                            .append(" zostanie w pierwszej kolejno\u015bci przeznaczony na najbli\u017csz\u0105 wyp\u0142at\u0119 z Funduszu Alimentacyjnego.").append("<br/><br/>");
                    ZWROTY_STEP++;
                }
                resztaZeZwrotu += (zwrot.getKwota() - zwrot.getKosztUpomnienia());
            } else {
                if ((zwrot.getKwota() - zwrot.getKosztUpomnienia()) > 0) {
                    if (TRACE) {
                        zwrotyOstrzezenia.append(ZWROTY_STEP).append(". Zwrot z dnia ").append(DateUtils.format(zwrot.getDataWplaty()))
                                .append(" zostanie przeznaczony r\u00f3wnie\u017c na zad\u0142u\u017cenie z zaliczki")
                                .append(" pomimo tego \u017ce zosta\u0142 zarejestrowany tylko na Fundusz Alimentacyjny.<br/><br/>");
                        ZWROTY_STEP++;
                    }
                    zdejmijZZaliczki(zwrot);
                }
            }
        } else {
            if (TRACE) {
                sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Tym zwrotem zdejm\u0119 kwot\u0119 odsetek w wysoko\u015bci: ").append(getProperDouble(doZdjeciaZeZwrotu))
                        .append(" oraz kwot\u0119 nale\u017cno\u015bci g\u0142\u00f3wnej w wysoko\u015bci: ").append(getProperPolishDouble(zwrot.getKwota() - doZdjeciaZeZwrotu)).append("<br/>");
            }
            pozostalyKapitalDoSplacenia -= (zwrot.getKwota() - doZdjeciaZeZwrotu - zwrot.getKosztUpomnienia());
            zwrot.setKwota(0.0);
        }
        pozostalyKapitalDoSplacenia = round(pozostalyKapitalDoSplacenia);
    }

    private void zdejmijKorekte(DluznikZwrot zwrot) {
        korektaNaleznoscGlowna += zwrot.getKwota() ;
        pozostalyKapitalDoSplacenia -= zwrot.getKwota() * -1;
        if (TRACE) {
            sb.append("<br/>").append(TRACE_STEP).append("Znalaz\u0142em korekte d\u0142ugu d\u0142u\u017cnika. Kwota korekty: ")
                    .append(getProperPolishDouble(zwrot.getKwota()));
            TRACE_STEP++;
        }
        if (zwrot.getOdsetki() != null) {
            if (TRACE) {
                sb.append(" kwota korekty odsetek: ").append(getProperPolishDouble(zwrot.getOdsetki()));
            }
            korektaOdsetki += zwrot.getOdsetki();
        }
        if (TRACE) {
            sb.append("<br/>");
        }

    }

    private void zdejmijWplateUS(DluznikZwrot zwrot) throws DAOException {
        sumujKwotyZeZwrotow(zwrot);
        zdjeteOdsetki += zwrot.getOdsetki();
        pozostalyKapitalDoSplacenia -= zwrot.getNaleznoscGlowna();
    }

    /**
     * Sumuje kwoty ze zwrotu dłużnika w podziale na budżet państwa oraz organy właściwe wierzyciela i dłużnika.
     */
    private void sumujKwotyZeZwrotow(DluznikZwrot zwrot) throws DAOException {
        kwotaZwrotow += zwrot.getKwota();
        if (zwrot.getKosztUpomnienia() != null) {
            kosztyUpomnienia += zwrot.getKosztUpomnienia();
        }
        InstytucjaDluznika instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(zwrot.getIdDluznika(), zwrot.getDataWplaty());

        if (zwrot.getKwota() != null) {
            dlugWplaty += zwrot.getKwota();
        }
        if (zwrot.getKwotaBudzet() != null) {
            kwotaBudzet += zwrot.getKwotaBudzet();
            if (TRACE) {
                sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Kwota przeznaczona do Bud\u017cetu Pa\u0144stwa: ").append(getProperPolishDouble(zwrot.getKwotaBudzet()))
                        .append("<br/>");
            }
        }
        if (zwrot.getKosztKomBudzet() != null) {
            kwotaBudzet += zwrot.getKosztKomBudzet();
        }
        if (zwrot.getKosztKomGminaWierzyciel() != null) {
            kwotaGminaWierz += zwrot.getKosztKomGminaWierzyciel();
        }
        if (zwrot.getKwotaGminaWierzyciel() != null) {
            if (TRACE) {
                sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Kwota przeznaczona do organu w\u0142a\u015bciwego wierzyciela: ").append(getProperPolishDouble(zwrot.getKwotaGminaWierzyciel()))
                        .append("<br/>");
            }
            kwotaGminaWierz += zwrot.getKwotaGminaWierzyciel();
        }
        if (zwrot.getKwotaGminaDluznik() != null) {
            switch (instytucjaDluznika) {
                case INNY_ORGAN_DLUZNIKA:
                    if (TRACE) {
                        sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Kwota przeznaczona do obcego organu w\u0142a\u015bciwego d\u0142u\u017cnika: ").append(getProperPolishDouble(zwrot.getKwotaGminaDluznik()))
                                .append("<br/>");
                    }
                    kwotaGminaDluzObca += zwrot.getKwotaGminaDluznik();
                    if (zwrot.getKosztKomGminaDluznik() != null) {
                        kwotaGminaDluzObca += zwrot.getKosztKomGminaDluznik();
                    }
                    break;
                case ORGAN_DOMYSLNY: // organ domyślny
                    kwotaGminaDluz += zwrot.getKwotaGminaDluznik();
                    if (zwrot.getKosztKomGminaDluznik() != null) {
                        kwotaGminaDluz += zwrot.getKosztKomGminaDluznik();
                    }
                    if (TRACE) {
                        sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Kwota przeznaczona do organu w\u0142a\u015bciwego d\u0142u\u017cnika: ").append(getProperPolishDouble(zwrot.getKwotaGminaDluznik()))
                                .append("<br/>");
                    }
                    break;
                case ADRES_NIEZNANY: // adres nieznany - do budżetu państwa
                    if (zwrot.getKosztKomGminaDluznik() != null) {
                        kwotaBudzet += zwrot.getKosztKomGminaDluznik();
                    }
                    kwotaBudzet += zwrot.getKwotaGminaDluznik();
                    if (TRACE) {
                        sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Kwota przeznaczona do organu w\u0142a\u015bciwego d\u0142u\u017cnika: ").append(getProperPolishDouble(zwrot.getKwotaGminaDluznik()))
                                .append(", zostanie dodana do bud\u017cetu pa\u0144stwa poniewa\u017c nie uda\u0142o si\u0119 ustali\u0107 adresu d\u0142u\u017cnika na czas zwrotu.")
                                .append("<br/>");
                    }
                    break;
                case POBYT_ZA_GRANICA: // pobyt za granicą - do budżetu państwa
                    if (zwrot.getKosztKomGminaDluznik() != null) {
                        kwotaBudzet += zwrot.getKosztKomGminaDluznik();
                    }
                    kwotaBudzet += zwrot.getKwotaGminaDluznik();
                    if (TRACE) {
                        sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Kwota przeznaczona do organu w\u0142a\u015bciwego d\u0142u\u017cnika: ").append(getProperPolishDouble(zwrot.getKwotaGminaDluznik()))
                                .append(", zostanie dodana do bud\u017cetu pa\u0144stwa poniewa\u017c d\u0142u\u017cnik na czas zwrotu przebywa za granic\u0105.")
                                .append("<br/>");
                    }
                    break;
                case ZAKLAD_KARNY: // zakład karny - do budżetu państwa
                    if (zwrot.getKosztKomGminaDluznik() != null) {
                        kwotaBudzet += zwrot.getKosztKomGminaDluznik();
                    }
                    kwotaBudzet += zwrot.getKwotaGminaDluznik();
                    if (TRACE) {
                        sb.append("<br/>&nbsp;&nbsp;&nbsp;&nbsp;Kwota przeznaczona do organu w\u0142a\u015bciwego d\u0142u\u017cnika: ").append(getProperPolishDouble(zwrot.getKwotaGminaDluznik()))
                                .append(", zostanie dodana do bud\u017cetu pa\u0144stwa poniewa\u017c d\u0142u\u017cnik na czas zwrotu przebywa w zak\u0142adzie karnym.")
                                .append("<br/>");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Metoda zdejmuje kwoty umorzenia i odsetki umorzone od długu dla danego wierzyciela.
     */
    private void zdejmijUmorzenie(DluznikZwrot zwrot) {
        dlugUmorzenie += zwrot.getKwota();
        pozostalyKapitalDoSplacenia -= zwrot.getKwota();
        if (TRACE) {
            sb.append("<br/>").append(TRACE_STEP).append("Znalaz\u0142em umorzenie d\u0142ugu d\u0142u\u017cnika. Kwota umorzenia: ")
                    .append(getProperPolishDouble(zwrot.getKwota()));
            TRACE_STEP++;
        }
        if (zwrot.getOdsetki() != null) {
            if (TRACE) {
                sb.append(" kwota umorzonych odsetek: ").append(getProperPolishDouble(zwrot.getOdsetki()));
            }
            umorzoneOdsetki += zwrot.getOdsetki();
        }
        if (TRACE) {
            sb.append("<br/>");
        }
    }

    private void zdejmijZZaliczki(DluznikZwrot zwrot) {
        boolean czyOdejmowacOdZaliczki = true;
        if (dataOdZwrotowNaZaliczke != null && zwrot.getDataWplaty().before(dataOdZwrotowNaZaliczke)) {
            czyOdejmowacOdZaliczki = false;
        }
        boolean kwotaPrzewyzsza = false;
        double kwotaDoZdjecia = round(zwrot.getKwota());
        if (kwotaDoZdjecia > kwotaZaliczek) {
            double roznica = kwotaDoZdjecia - kwotaZaliczek;
            if (TRACE && kwotaZaliczek > 0 && czyOdejmowacOdZaliczki) {
                sb.append("<br/>").append(TRACE_STEP).append(". Zdejmuj\u0119 zad\u0142u\u017cenie z zaliczki alimentacyjnej zwrotem z dnia: ")
                        .append(DateUtils.format(zwrot.getDataWplaty())).append("w wysoko\u015bci: ")
                        .append(getProperPolishDouble(kwotaZaliczek)).append("<br/>");
                TRACE_STEP++;
            } else if (TRACE && kwotaZaliczek <= 0 && czyOdejmowacOdZaliczki) {
                sb.append("<br/>").append(TRACE_STEP).append(". Pr\u00f3bowa\u0142em zdj\u0105\u0107 zad\u0142u\u017cenie z zaliczki alimentacyjnej zwrotem z dnia: ")
                        .append(DateUtils.format(zwrot.getDataWplaty()))
                        .append(" jednak kwota zad\u0142u\u017cenia z zaliczki: ").append(0)
                        .append("<br/><br/>");
                TRACE_STEP++;
                kwotaPrzewyzsza = true;
            }

            if (TRACE && !czyOdejmowacOdZaliczki) {
                sb.append("<br/>").append(TRACE_STEP).append(". Pr\u00f3bowa\u0142em zdj\u0105\u0107 zad\u0142u\u017cenie z zaliczki alimentacyjnej ")
                        .append("zwrotem z dnia: ").append(DateUtils.format(zwrot.getDataWplaty()))
                        .append(", jednak zdefiniowano stan d\u0142ugu z zaliczki na dzie\u0144: ").append(DateUtils.format(dataOdZwrotowNaZaliczke))
                        .append(", data zwrotu jest wcze\u015bniejsza ni\u017c data ze stanu na dzie\u0144, wi\u0119c nie uwzgl\u0119dniam tego zwrotu.<br/>");
                TRACE_STEP++;
            }
            if (czyOdejmowacOdZaliczki && !kwotaPrzewyzsza) {
                kwotaZaliczek = 0;
            }
            resztaZeZwrotu += roznica;
            if (TRACE) {
                sb.append("<br/>").append(TRACE_STEP++).append(". Ze zwrotu z dnia: ").append(DateUtils.format(zwrot.getDataWplaty()))
                        .append(" powsta\u0142a nadp\u0142ata w wysoko\u015bci: ").append(getProperPolishDouble(roznica))
                        .append(" o t\u0105 kwot\u0119 zostanie w pierwszej kolejno\u015bci pomniejszony d\u0142ug powsta\u0142y z kolejnych wyp\u0142at \u015bwiadczenia.");
                zwrotyOstrzezenia.append("<br/>").append(ZWROTY_STEP++).append(". Ze zwrotu z dnia: ").append(DateUtils.format(zwrot.getDataWplaty()))
                        .append(" powsta\u0142a nadp\u0142ata w wysoko\u015bci: ").append(getProperPolishDouble(roznica))
                        .append(" o t\u0105 kwot\u0119 zostanie w pierwszej kolejno\u015bci pomniejszony d\u0142ug powsta\u0142y z kolejnych wyp\u0142at \u015bwiadczenia.<br/>");
            }

        } else {
            if (TRACE && czyOdejmowacOdZaliczki) {
                sb.append("<br/>").append(TRACE_STEP).append(". Zdejmuj\u0119 zad\u0142u\u017cenie z zaliczki alimentacyjnej w wysoko\u015bci: ")
                        .append(getProperPolishDouble(kwotaDoZdjecia)).append("<br/>");
                TRACE_STEP++;
            } else if (TRACE && !czyOdejmowacOdZaliczki) {
                sb.append("<br/>").append(TRACE_STEP).append(". Pr\u00f3bowa\u0142em zdj\u0105\u0107 zad\u0142u\u017cenie z zaliczki alimentacyjnej zwrotem z dnia: ")
                        .append(DateUtils.format(zwrot.getDataWplaty())).append(", jednak zdefiniowano stan d\u0142ugu z zaliczki na dzie\u0144: ")
                        .append(DateUtils.format(dataOdZwrotowNaZaliczke))
                        .append(", data zwrotu jest wcze\u015bniejsza ni\u017c data ze stanu na dzie\u0144, wi\u0119c nie uwzgl\u0119dniam tego zwrotu.<br/>");
                TRACE_STEP++;
            }

            if (czyOdejmowacOdZaliczki) {
                kwotaZaliczek -= kwotaDoZdjecia;
            }
        }
    }

    protected double przeliczOdsetki() {
        double retVal = pozostaleOdsetkiDoSplacenia;
        for (OkresLiczeniaOdsetek tmp : okresyLiczeniaOdsetek) {
            retVal += tmp.getOdsetkiUstawowe();
        }
        if (czyZaokraglacOdsetkiDoGroszy()) {
            return round(retVal);
        } else {
            return zaokraglijDoPelnychZlotych(retVal);
        }
    }

    private void dodajOkres(Date dataOd, Date dataDo, double kwota) {
        if (dataDo.compareTo(dataOd) < 0) {
            return;
        }
        OkresLiczeniaOdsetek tmp = new OkresLiczeniaOdsetek(dataOd, dataDo, kwota, ops.getOdsetkiDni());
        tmp.setTrace(TRACE);
        okresyLiczeniaOdsetek.add(tmp);
        if (TRACE) {
            sb.append("<br/>").append(TRACE_STEP).append(". Dodaj\u0119 nowy okres liczenia odsetek. \n\tData od: ").append(DateUtils.format(dataOd))
                    .append(" data do: ").append(DateUtils.format(dataDo)).append(" \n\tkwota od kt\u00f3rej liczymy odsetki: ")
                    .append(getProperPolishDouble(kwota)).append(" wysoko\u015b\u0107 policzonych odsetek: ").append(getProperPolishDouble(tmp.getOdsetkiUstawowe()))
                    .append(" <br/>&nbsp;&nbsp;&nbsp;&nbsp;ilo\u015b\u0107 dni za kt\u00f3re liczymy odsetki: ").append(tmp.getIloscDni()).append(" <br/> ");
            TRACE_STEP++;
        }
    }

    public static DlugDluznika policzDlugDlaDluznika(Integer idDluznika, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy, boolean debug,
                                                     Integer... zwrotyDoPominiecia) throws DAOException, ZlyOkresSwiadczeniowyException {
        OsobaDAO osobaDAO = Beans.getReference(OsobaDAO.class);
        ZaswiadczenieBezskutecznoscMapper zasBezkDAO = Beans.getReference(ZaswiadczenieBezskutecznoscMapper.class);

        List<Map<String, Integer>> wierzyciele = osobaDAO.listaWierzycieliDluznikaTylkoId(idDluznika);
        for (Map<String, Integer> wTmp : osobaDAO.listaWierzycieliDluznikaTylkoIdZRodziny(idDluznika)) {
            Integer tmpIdW = wTmp.get("idOsoby");
            boolean jest = false;
            for (Map<String, Integer> wTmp2 : wierzyciele) {
                Integer tmpIdW2 = wTmp2.get("idOsoby");
                if (tmpIdW.equals(tmpIdW2)) {
                    jest = true;
                    break;
                }
            }
            if (!jest) {
                wierzyciele.add(wTmp);
            }
        }
        if (wierzyciele == null || wierzyciele.size() == 0) { // brak wierzycieli - dług na podstawie korespondencji
            return policzDlugDlaDluznikaBezWierzycieli(idDluznika, dataDo);
        }
        List<DlugDluznika> poszczegolneDlugi = new ArrayList<DlugDluznika>();
        DaneUzytkownika ops = Beans.<DaneUzytkownikaMapper>getReference(DaneUzytkownikaMapper.class).pobierzDaneUzytkownika();
        final boolean CZY_PRZENIESC = !ops.getCzyOdejmowacPomiedzyOkresami().equals(0);
        boolean czySumowacOPS = false; // czy sumować zaświadczenie o bezskuteczności dla każdego wierzyciela w rodzinie
        if (ops.getCzySumowacZaswiadczenie() != null && ops.getCzySumowacZaswiadczenie() == 1) {
            czySumowacOPS = true;
        }

        Map<Integer, Boolean> idUpomnienDoPominiecia = new HashMap<Integer, Boolean>();
        // grupowanie wierzycieli według rodziny
        Map<Integer, List<Integer>> mapWierzycieleWRodzinie = new HashMap<Integer, List<Integer>>();
        for (Map<String, Integer> tmp : wierzyciele) {
            Integer idOsoby = tmp.get("idOsoby");
            Integer idRodziny = tmp.get("idRodziny");
            List<Integer> osobyWRodzinie = mapWierzycieleWRodzinie.get(idRodziny);
            if (osobyWRodzinie == null) {
                osobyWRodzinie = new ArrayList<Integer>();
                osobyWRodzinie.add(idOsoby);
                mapWierzycieleWRodzinie.put(idRodziny, osobyWRodzinie);
            } else {
                osobyWRodzinie.add(idOsoby);
            }
        }

        for (Integer idRodziny : mapWierzycieleWRodzinie.keySet()) {
            List<Integer> osobyWRodzinie = mapWierzycieleWRodzinie.get(idRodziny);
            if (osobyWRodzinie.size() == 1) {
                if (ops.isDzielicDlugOkresami() && okresSwiadczeniowy == null) {
                    OkresSwiadczeniowy biezacy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(dataDo);
                    int counter = 0; // licznik okresów świadczeniowych

                    double resztaZeZwrotu = 0;
                    for (OkresSwiadczeniowy tmpOkres : OkresSwiadczeniowy.valuesReverse()) {
                        if (dataDo.compareTo(tmpOkres.getDataOd()) < 0) {
                            break;
                        }
                        counter++;
                        DlugDluznika tmp = new DlugDluznika();
                        tmp.czyUwzglednionoUpomnienie = idUpomnienDoPominiecia;
                        if (resztaZeZwrotu > 0 && CZY_PRZENIESC) {
                            tmp.resztaZeZwrotu = resztaZeZwrotu;
                        }
                        tmp.TRACE = debug;

                        if (counter != OkresSwiadczeniowy.values().length && !tmpOkres.equals(biezacy)) {
                            tmp.czySumowacZaswiadczenieBezsk = false;
                        } else {
                            tmp.czySumowacZaswiadczenieBezsk = true;
                        }
                        tmp.policzDlug(idDluznika, osobyWRodzinie.get(0), dataOd, dataDo, tmpOkres);
                        if (tmp.resztaZeZwrotu > 0) {
                            resztaZeZwrotu = tmp.resztaZeZwrotu;
                        } else {
                            resztaZeZwrotu = 0;
                        }
                        idUpomnienDoPominiecia.putAll(tmp.czyUwzglednionoUpomnienie);
                        poszczegolneDlugi.add(tmp);
                    }
                } else if (okresSwiadczeniowy != null && !ops.isDzielicDlugOkresami()) {
                    poszczegolneDlugi.add(policzDlugDlaWybranegoOkresu(osobyWRodzinie.get(0), idDluznika, dataDo, okresSwiadczeniowy));
                } else {
                    DlugDluznika tmp = new DlugDluznika();
                    tmp.czyUwzglednionoUpomnienie = idUpomnienDoPominiecia;
                    tmp.TRACE = debug;
                    tmp.policzDlug(idDluznika, osobyWRodzinie.get(0), dataOd, dataDo, okresSwiadczeniowy);
                    idUpomnienDoPominiecia.putAll(tmp.czyUwzglednionoUpomnienie);
                    poszczegolneDlugi.add(tmp);
                }
            } else if (osobyWRodzinie.size() > 1) {
                ZaswiadczenieBezskutecznosc zasBezsk = zasBezkDAO.znajdzDlugPoIdDluznika(idDluznika, dataOd,
                        okresSwiadczeniowy != null ? okresSwiadczeniowy.getDataDo() : dataDo, osobyWRodzinie, okresSwiadczeniowy == null && ops.isDzielicDlugOkresami()
                        ? OkresSwiadczeniowy.valuesReverse().get(OkresSwiadczeniowy.valuesReverse().size() - 1) : okresSwiadczeniowy);
                zasBezsk = MoreObjects.firstNonNull(zasBezsk, new ZaswiadczenieBezskutecznosc());
                boolean czySumowacZaswiadczenie = true;
                for (Integer idOsoby : osobyWRodzinie) {
                    if (ops.isDzielicDlugOkresami() && okresSwiadczeniowy == null) {
                        OkresSwiadczeniowy biezacy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(dataDo);
                        int counter = 0; // licznik okresów świadczeniowych

                        double resztaZeZwrotu = 0;
                        for (OkresSwiadczeniowy tmpOkres : OkresSwiadczeniowy.valuesReverse()) {
                            if (dataDo.compareTo(tmpOkres.getDataOd()) < 0) {
                                break;
                            }
                            counter++;
                            DlugDluznika tmp = new DlugDluznika();
                            tmp.czyUwzglednionoUpomnienie = idUpomnienDoPominiecia;
                            if (resztaZeZwrotu > 0 && CZY_PRZENIESC) {
                                tmp.resztaZeZwrotu = resztaZeZwrotu;
                            }
                            tmp.TRACE = debug;

                            if (counter != OkresSwiadczeniowy.values().length && !tmpOkres.equals(biezacy)) {
                                tmp.czySumowacZaswiadczenieBezsk = false;
                            } else if (!czySumowacOPS) {
                                if (czySumowacZaswiadczenie) {
                                    tmp.zaswBezsk = zasBezsk;
                                    czySumowacZaswiadczenie = false;
                                } else {
                                    tmp.czySumowacZaswiadczenieBezsk = false;
                                }
                            } else {
                                tmp.czySumowacZaswiadczenieBezsk = true;
                            }
                            tmp.policzDlug(idDluznika, idOsoby, dataOd, dataDo, tmpOkres);
                            if (tmp.resztaZeZwrotu > 0) {
                                resztaZeZwrotu = tmp.resztaZeZwrotu;
                            } else {
                                resztaZeZwrotu = 0;
                            }
                            idUpomnienDoPominiecia.putAll(tmp.czyUwzglednionoUpomnienie);
                            poszczegolneDlugi.add(tmp);
                        }
                    } else if (okresSwiadczeniowy != null && !ops.isDzielicDlugOkresami()) {
                        poszczegolneDlugi.add(policzDlugDlaWybranegoOkresu(idOsoby, idDluznika, dataDo, okresSwiadczeniowy));
                    } else {
                        DlugDluznika tmp = new DlugDluznika();
                        tmp.czyUwzglednionoUpomnienie = idUpomnienDoPominiecia;
                        tmp.TRACE = debug;
                        if (!czySumowacOPS) {
                            if (czySumowacZaswiadczenie) {
                                tmp.zaswBezsk = zasBezsk;
                                czySumowacZaswiadczenie = false;
                            } else {
                                tmp.czySumowacZaswiadczenieBezsk = false;
                            }
                        } else {
                            tmp.czySumowacZaswiadczenieBezsk = true;
                        }
                        tmp.policzDlug(idDluznika, idOsoby, dataOd, dataDo, okresSwiadczeniowy);
                        idUpomnienDoPominiecia.putAll(tmp.czyUwzglednionoUpomnienie);
                        poszczegolneDlugi.add(tmp);
                    }
                }
            }
        }
        return sumuj(poszczegolneDlugi);
    }

    public static DlugDluznika policzDlugDlaDluznikaIWierzyciela(Integer idDluznika, Integer idWierzyciela, Date dataOd, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy,
                                                                 boolean debug, Integer... zwrotyDoPominiecia) throws DAOException, ZlyOkresSwiadczeniowyException {
        if (idWierzyciela == null) {
            return policzDlugDlaDluznika(idDluznika, dataOd, dataDo, okresSwiadczeniowy, debug, zwrotyDoPominiecia);
        }
        int counter = 0; // licznik okresów świadczeniowych
        DaneUzytkownika ops = Beans.<DaneUzytkownikaMapper>getReference(DaneUzytkownikaMapper.class).pobierzDaneUzytkownika();
        final boolean CZY_PRZENIESC = !ops.getCzyOdejmowacPomiedzyOkresami().equals(0);
        List<DlugDluznika> poszczegolneDlugi = new ArrayList<DlugDluznika>();
        if (ops.isDzielicDlugOkresami() && okresSwiadczeniowy == null) {
            OkresSwiadczeniowy biezacy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(dataDo);
            double resztaZeZwrotu = 0;
            for (OkresSwiadczeniowy tmpOkres : OkresSwiadczeniowy.valuesReverse()) {
                if (dataDo.compareTo(tmpOkres.getDataOd()) < 0) {
                    break;
                }
                DlugDluznika tmp = new DlugDluznika();
                if (resztaZeZwrotu > 0 && CZY_PRZENIESC) {
                    tmp.resztaZeZwrotu = resztaZeZwrotu;
                }
                tmp.TRACE = debug;

                counter++;
                if (counter != OkresSwiadczeniowy.values().length && !tmpOkres.equals(biezacy)) {
                    tmp.czySumowacZaswiadczenieBezsk = false;
                } else {
                    tmp.czySumowacZaswiadczenieBezsk = true;
                }

                tmp.policzDlug(idDluznika, idWierzyciela, dataOd, dataDo, tmpOkres);
                if (tmp.resztaZeZwrotu > 0) {
                    resztaZeZwrotu = tmp.resztaZeZwrotu;
                } else {
                    resztaZeZwrotu = 0;
                }
                poszczegolneDlugi.add(tmp);
            }
        } else if (okresSwiadczeniowy != null && !ops.isDzielicDlugOkresami()) {
            poszczegolneDlugi.add(policzDlugDlaWybranegoOkresu(idWierzyciela, idDluznika, dataDo, okresSwiadczeniowy));
        } else {
            DlugDluznika tmp = new DlugDluznika();
            tmp.TRACE = debug;
            tmp.policzDlug(idDluznika, idWierzyciela, dataOd, dataDo, okresSwiadczeniowy);
            poszczegolneDlugi.add(tmp);
        }
        return sumuj(poszczegolneDlugi);
    }

    public static DlugDluznika policzDlugDlaDluznikaIIdWierzycieli(Integer idDluznika, Collection<Integer> idWierzycieli, Date dataOd, Date dataDo,
                                                                   OkresSwiadczeniowy okresSwiadczeniowy, boolean debug, Integer... zwrotyDoPominiecia) throws DAOException, ZlyOkresSwiadczeniowyException {
        if (idWierzycieli == null || idWierzycieli.size() <= 0) {
            return policzDlugDlaDluznika(idDluznika, dataOd, dataDo, okresSwiadczeniowy, debug);
        }
        List<DlugDluznika> poszczegolneDlugiDlaWierzycieli = new ArrayList<DlugDluznika>();
        for (Integer tmpIdWierzyciela : idWierzycieli) {
            poszczegolneDlugiDlaWierzycieli
                    .add(policzDlugDlaDluznikaIWierzyciela(idDluznika, tmpIdWierzyciela, dataOd, dataDo, okresSwiadczeniowy, debug, zwrotyDoPominiecia));
        }
        return sumuj(poszczegolneDlugiDlaWierzycieli);
    }

    public static DlugDluznika policzDlugDlaDluznikaIOsWierzycieli(Integer idDluznika, Collection<Osoba> listaWierzycieli, Date dataOd, Date dataDo,
                                                                   OkresSwiadczeniowy okresSwiadczeniowy, boolean debug, Integer... zwrotyDoPominiecia) throws DAOException, ZlyOkresSwiadczeniowyException {
        if (listaWierzycieli == null || listaWierzycieli.size() <= 0) {
            return policzDlugDlaDluznika(idDluznika, dataOd, dataDo, okresSwiadczeniowy, debug);
        }
        List<DlugDluznika> poszczegolneDlugiDlaWierzycieli = new ArrayList<DlugDluznika>();
        for (Osoba tmpWierzyciel : listaWierzycieli) {
            poszczegolneDlugiDlaWierzycieli.add(policzDlugDlaDluznikaIWierzyciela(idDluznika, tmpWierzyciel.getId(), dataOd, dataDo, okresSwiadczeniowy, debug, zwrotyDoPominiecia));
        }
        return sumuj(poszczegolneDlugiDlaWierzycieli);
    }

    public static Double kwotaWyplaconaDlaDluznikaNaWybranychUprawnionych(Integer idDluznika, Date dataOd, Date dataDo, Collection<Integer> uprawnieni,
                                                                          OkresSwiadczeniowy okresSwiadczeniowy) throws DAOException {
        DaneUzytkownikaMapper daneUzytkownikaMapper = Beans.getReference(DaneUzytkownikaMapper.class);
        PozycjaListyDAO pozycjaDAO = Beans.getReference(PozycjaListyDAO.class);
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();

        if (daneUzytkownika.isDzielicDlugOkresami()) {
            if (dataOd == null || !OkresSwiadczeniowy.czyDataPoprawnaWzgledemOkresu(okresSwiadczeniowy, dataOd)) {
                // data spoza okresu zastępowana jest jego początkiem
                dataOd = okresSwiadczeniowy.getDataOd();
            }
            if (dataDo == null || dataDo.compareTo(okresSwiadczeniowy.getDataDo()) > 0) {
                dataDo = okresSwiadczeniowy.getDataDo();
            }
        }

        List<Map<String, Object>> listaPozycji = pozycjaDAO.listaPozycjiWyplatWgDluznika(idDluznika, null, dataOd,
                dataDo, uprawnieni);
        double kwotaPozycji = 0;
        for (Map<String, Object> pozycja : listaPozycji) {
            kwotaPozycji += ((BigDecimal) pozycja.get("KWOTA")).doubleValue();
            kwotaPozycji -= pozycja.get("KWOTA_NALEZNOSCI") != null ? (((BigDecimal) pozycja.get("KWOTA_NALEZNOSCI")).doubleValue()) : 0;
        }
        return kwotaPozycji;
    }

    public static DlugDluznika sumuj(List<DlugDluznika> dlugDluznika) throws DAOException {
        DlugDluznika nowy = new DlugDluznika();
        for (DlugDluznika tmp : dlugDluznika) {
            nowy.dlugReszta += tmp.dlugReszta;
            nowy.dlugFA += tmp.dlugFA;
            nowy.dlugUmorzenie += tmp.dlugUmorzenie;
            nowy.umorzoneOdsetki += tmp.umorzoneOdsetki;
            nowy.dlugWplaty += tmp.dlugWplaty;
            nowy.kwotaBudzet += tmp.kwotaBudzet;
            nowy.kwotaGminaDluz += tmp.kwotaGminaDluz;
            nowy.kwotaGminaDluzObca += tmp.kwotaGminaDluzObca;
            nowy.kwotaGminaWierz += tmp.kwotaGminaWierz;
            nowy.kwotaNaleznosciWierzyciela += tmp.kwotaNaleznosciWierzyciela;
            nowy.kwotaOdsetek += tmp.kwotaOdsetek;
            nowy.odsetkiDoZdjeciaZeZwrotu4060 += tmp.odsetkiDoZdjeciaZeZwrotu4060;
            nowy.kwotaPrzed2004 += tmp.kwotaPrzed2004;
            nowy.kwotaWyplaconychSwiadczen += tmp.kwotaWyplaconychSwiadczen;
            nowy.kwotaZaliczek += tmp.kwotaZaliczek;
            nowy.naleznosci += tmp.naleznosci;
            nowy.naleznosciZZaliczki += tmp.naleznosciZZaliczki;
            nowy.zdjeteOdsetki += tmp.zdjeteOdsetki;
            nowy.zwrotyNaZaliczke += tmp.zwrotyNaZaliczke;
            nowy.kosztyUpomnienia += tmp.kosztyUpomnienia;
            nowy.dlugUpomnienie += tmp.getDlugUpomnienie();
            nowy.kwotaZwrotow += tmp.getKwotaZwrotow();
            nowy.korektaOdsetki += tmp.getKorektaOdsetki();
            nowy.korektaNaleznoscGlowna += tmp.getKorektaNaleznoscGlowna();
            if (tmp.TRACE) {
                nowy.sb.append(tmp.sb.toString());
                nowy.zwrotyOstrzezenia.append(tmp.zwrotyOstrzezenia.toString());
                nowy.okresyLiczeniaOdsetek.addAll(tmp.okresyLiczeniaOdsetek);
            }
            if (nowy.pierwszaDataRealizacji == null) {
                nowy.pierwszaDataRealizacji = tmp.pierwszaDataRealizacji;
            } else if (tmp.pierwszaDataRealizacji != null && nowy.pierwszaDataRealizacji.compareTo(tmp.pierwszaDataRealizacji) > 0) {
                nowy.pierwszaDataRealizacji = tmp.pierwszaDataRealizacji;
            }
        }
        return nowy;
    }

    public double getNaleznosciZZaliczki() {
        return naleznosciZZaliczki;
    }

    public Boolean getCzyOdejmowacDzienOdZwrotu() {
        return czyOdejmowacDzienOdZwrotu;
    }

    public StringBuilder getZwrotyOstrzezenia() {
        return zwrotyOstrzezenia;
    }

    public double getZdjeteOdsetki() {
        return zdjeteOdsetki;
    }

    public double getBudzetPanstwaBezOdsetek() {
        return round(kwotaBudzet - zdjeteOdsetki);
    }

    public double getDlugReszta() {
        return dlugReszta;
    }

    public double getDlugFA() {
        return round(dlugFA);
    }

    public double getDlugUmorzenie() {
        return dlugUmorzenie;
    }

    public double getDlugWplaty() {
        return dlugWplaty;
    }

    public double getNaleznosci() {
        return round(naleznosci);
    }

    public double getKwotaZaliczek() {
        return kwotaZaliczek;
    }

    public void setKwotaZaliczek(double kwotaZaliczek) {
        this.kwotaZaliczek = kwotaZaliczek;
    }

    public double getKwotaNaleznosciWierzyciela() {
        return kwotaNaleznosciWierzyciela;
    }

    public double getKwotaPrzed2004() {
        return kwotaPrzed2004;
    }

    public double getKwotaBudzet() {
        return kwotaBudzet;
    }

    public double getKwotaGminaWierz() {
        return kwotaGminaWierz;
    }

    public double getKwotaGminaDluz() {
        return kwotaGminaDluz;
    }

    public double getKwotaGminaDluzObca() {
        return kwotaGminaDluzObca;
    }

    public double getWyegzekwowano12Mies() {
        return wyegzekwowano12Mies;
    }

    public double getKwotaOdsetek() {
        return kwotaOdsetek;
    }

    public List<OkresLiczeniaOdsetek> getOkresyLiczeniaOdsetek() {
        return okresyLiczeniaOdsetek;
    }

    public Date getPierwszyMiesiacBadanychPozycji() {
        return pierwszyMiesiacBadanychPozycji;
    }

    public Date getOstatniMiesiacBadanychPozycji() {
        return ostatniMiesiacBadanychPozycji;
    }

    public double getKwotaWyplaconychSwiadczen() {
        return kwotaWyplaconychSwiadczen;
    }

    @Override
    public String toString() {
        return sb.toString();
    }

    protected static DlugDluznika policzDlugDlaWybranegoOkresu(Integer idWierzyciela, Integer idDluznika, Date dataDo, OkresSwiadczeniowy okresSwiadczeniowy) throws DAOException, ZlyOkresSwiadczeniowyException {
        // dług ogólny, z którego przejmowane są kwoty zaliczek i należności
        DlugDluznika dlug = policzDlugDlaDluznikaIIdWierzycieli(idDluznika, Arrays.asList(new Integer[]{idWierzyciela}), null, dataDo, null, false);
        Date dataDoOdsetki = null;
        if (dataDo.compareTo(okresSwiadczeniowy.getDataDo()) > 0) {
            dataDoOdsetki = dataDo;
            dataDo = okresSwiadczeniowy.getDataDo();
        } else if (dataDo.compareTo(okresSwiadczeniowy.getDataOd()) < 0) {
            throw new ZlyOkresSwiadczeniowyException("Data stan d\u0142ugu na dzie\u0144 jest wcze\u015bniejsza ni\u017c pocz\u0105tek okresu \u015bwiadczeniowego kt\u00f3ry badamy");
        }
        if (dataDoOdsetki == null) {
            dataDoOdsetki = dataDo;
        }
        Date dataOd = OkresSwiadczeniowy.O_2008_2009.getDataOd();
        PozycjaListyDAO pozycjaDAO = Beans.getReference(PozycjaListyDAO.class);
        DluznikZwrotMapper dluznikZwrotDAO = Beans.getReference(DluznikZwrotMapper.class);
        List<Map<String, Object>> zwroty = dluznikZwrotDAO.znajdzZwrotyDoDluguBezPodzialu(idWierzyciela, idDluznika, dataOd, dataDoOdsetki != null ? dataDoOdsetki : dataDo, null);
        List<OkresSwiadczeniowy> okresy = okresSwiadczeniowy.pobierzWczesniejsze();
        List<DlugDluznika> dlugi = new ArrayList<>();
        for (OkresSwiadczeniowy tmp : okresy) {
            DlugDluznika d = new DlugDluznika();
            dlugi.add(d);
            d.okresSwiadczeniowy = tmp;
            Date koniec = dataDo.before(tmp.getDataDo()) ? dataDo : tmp.getDataDo();
            List<PomocnikTytuluUpomnienia> pozycje = pozycjaDAO.pozycjeListyDoTytuluUpomnienia(idDluznika, idWierzyciela, tmp.getDataOd(), koniec);
            Double naleznosci = pozycjaDAO.naleznosciZaOkresDoSwiadczenia(idDluznika, idWierzyciela, tmp.getDataOd(), koniec);
            for (PomocnikTytuluUpomnienia tmpPomocnik : pozycje) {
                if (naleznosci != null && naleznosci != 0) {
                    if (tmpPomocnik.getKwota() > naleznosci) {
                        d.naleznosci += naleznosci;
                        tmpPomocnik.setKwota(tmpPomocnik.getKwota() - naleznosci);
                        naleznosci = 0d;
                    } else if (tmpPomocnik.getKwota() < naleznosci) {
                        naleznosci = naleznosci - tmpPomocnik.getKwota();
                        d.naleznosci += tmpPomocnik.getKwota();
                        tmpPomocnik.setKwota(0d);
                    } else if (tmpPomocnik.getKwota().equals(naleznosci)) {
                        d.naleznosci += naleznosci;
                        tmpPomocnik.setKwota(0d);
                        naleznosci = 0d;
                    }
                }
                ListIterator<Map<String, Object>> li = zwroty.listIterator();
                while (li.hasNext() && tmpPomocnik.getKwota() != 0) {
                    Map<String, Object> mapa = li.next();
                    Double kwotaZwrotu = ((BigDecimal) mapa.get("KWOTA")).doubleValue();
                    d.dlugWplaty += Math.min(kwotaZwrotu, tmpPomocnik.getKwota());
                    if (tmpPomocnik.getKwota() >= kwotaZwrotu) {
                        tmpPomocnik.setKwota(tmpPomocnik.getKwota() - kwotaZwrotu);
                        li.remove();
                    } else if (tmpPomocnik.getKwota() < kwotaZwrotu) {
                        mapa.put("KWOTA", new BigDecimal(kwotaZwrotu - tmpPomocnik.getKwota()));
                        li.set(mapa);
                        tmpPomocnik.setKwota(0d);
                    }
                }
            }
            for (PomocnikTytuluUpomnienia p : pozycje) {
                d.dlugFA += p.getKwota();
                d.kwotaOdsetek += new OkresLiczeniaOdsetek(p.getOdKiedyLiczycOdsetki(), dataDoOdsetki, p.getKwota(), 1)
                        .getOdsetkiUstawowe();
            }
        }
        DlugDluznika r = null;
        double sumaOdsetek = 0;
        for (DlugDluznika d : dlugi) {
            sumaOdsetek += d.kwotaOdsetek;
            if (okresSwiadczeniowy.equals(d.okresSwiadczeniowy)) {
                r = d;
            }
        }
        sumaOdsetek = round(sumaOdsetek);

        r.dlugFA = round(r.dlugFA);
        r.kwotaOdsetek = round(r.kwotaOdsetek);
        r.kwotaZaliczek = round(dlug.kwotaZaliczek);
        r.naleznosciZZaliczki = round(dlug.naleznosciZZaliczki);
        r.kwotaPrzed2004 = round(dlug.kwotaPrzed2004);
        r.kwotaNaleznosciWierzyciela = round(dlug.kwotaNaleznosciWierzyciela);
        r.dlugReszta = round(r.kwotaZaliczek + r.kwotaPrzed2004 + r.kwotaNaleznosciWierzyciela + r.kwotaOdsetek + r.dlugFA);
        r.kwotaWyplaconychSwiadczen = round(pozycjaDAO.kwotaWyplaconychSwiadczen(idWierzyciela, idDluznika, okresSwiadczeniowy.getDataOd(), dataDo));
        return r;
    }

    public Date getPierwszaDataRealizacji() {
        return pierwszaDataRealizacji;
    }

    public double getZwrotyNaZaliczke() {
        return zwrotyNaZaliczke;
    }

    public void setZwrotyNaZaliczke(double zwrotyNaZaliczke) {
        this.zwrotyNaZaliczke = zwrotyNaZaliczke;
    }

    /**
     * ustawia parametry podane ze stanu długu na dzień.
     */
    private void ustawParametryZeStanuDlugu(StanDluguNaDzien stanDlugu) {
        if (stanDlugu.getKwotaSplaconychKosztow() != null) {
            kosztyUpomnienia = stanDlugu.getKwotaSplaconychKosztow();
        }
        if (stanDlugu.getKwotaKosztowUpomnienia() != null) {
            dlugUpomnienie = stanDlugu.getKwotaKosztowUpomnienia();
        }
        if (stanDlugu.getGminaDluznika() != null) {
            kwotaGminaDluz = stanDlugu.getGminaDluznika();
        }
        if (stanDlugu.getGminaDluznikaObca() != null) {
            kwotaGminaDluzObca = stanDlugu.getGminaDluznikaObca();
        }
        if (stanDlugu.getGminaWierzyciela() != null) {
            kwotaGminaWierz = stanDlugu.getGminaWierzyciela();
        }
        if (stanDlugu.getBudzetPanstwaZOdsetkami() != null) {
            kwotaBudzet = stanDlugu.getBudzetPanstwaZOdsetkami();
        }
        if (stanDlugu.getKwotaZwrotow() != null) {
            dlugWplaty = stanDlugu.getKwotaZwrotow();
        }
        if (stanDlugu.getKwotaZdjetychOdsetek() != null) {
            zdjeteOdsetkiZeStanDluguNaDzien = stanDlugu.getKwotaZdjetychOdsetek();
        }
    }

    public double getUmorzoneOdsetki() {
        return umorzoneOdsetki;
    }

    public double getKosztyUpomnienia() {
        return kosztyUpomnienia;
    }

    public double getDlugUpomnienie() {
        if (dlugUpomnienie < 0) {
            return 0;
        } else {
            return round(dlugUpomnienie);
        }
    }

    public void setKwotaNaleznosciWierzyciela(double kwotaNaleznosciWierzyciela) {
        this.kwotaNaleznosciWierzyciela = kwotaNaleznosciWierzyciela;
    }

    public void setKwotaPrzed2004(double kwotaPrzed2004) {
        this.kwotaPrzed2004 = kwotaPrzed2004;
    }

    public static DlugDluznika policzDlugDlaDluznikaBezWierzycieli(Integer idDluznika, Date data) throws DAOException {
        KorespondencjaDAO korespondencjaDAO = Beans.getReference(KorespondencjaDAO.class);
        DluznikZwrotMapper dzDAO = Beans.getReference(DluznikZwrotMapper.class);

        Korespondencja k = korespondencjaDAO.doDluguDluznika(idDluznika, data);
        DlugDluznika d = new DlugDluznika();
        if (k != null) {
            if (k.getFundusz() != null) {
                d.dlugFA = k.getFundusz();
            }
            if (k.getFunduszOdsetki() != null) {
                d.kwotaOdsetek = k.getFunduszOdsetki();
            }
            if (k.getZaliczka() != null) {
                d.kwotaZaliczek = k.getZaliczka();
            }
            if (k.getNaleznosciWierzycielaAlim() != null) {
                d.kwotaNaleznosciWierzyciela = k.getNaleznosciWierzycielaAlim();
            }
            if (k.getPozostaleSprzed2004() != null) {
                d.kwotaPrzed2004 = k.getPozostaleSprzed2004();
            }

            List<DluznikZwrot> zwroty = dzDAO.znajdzZwrotyDluznikaDoDecyzjiWsZwrotu(new ArrayList<>(), idDluznika, null, TypZwrotuDluznika.UMORZENIE, null, data);
            for (DluznikZwrot tmpZwrot : zwroty) {
                if (tmpZwrot.getKwotaUmZFA() != null) {
                    if (tmpZwrot.getKwotaUmZFA() > d.dlugFA) {
                        d.dlugFA = 0;
                    } else {
                        d.dlugFA -= tmpZwrot.getKwotaUmZFA();
                    }
                    d.dlugFA = round(d.dlugFA);
                }
                if (tmpZwrot.getKwotaUmOdsetek() != null) {
                    if (tmpZwrot.getKwotaUmOdsetek() > d.kwotaOdsetek) {
                        d.kwotaOdsetek = 0;
                    } else {
                        d.kwotaOdsetek -= tmpZwrot.getKwotaUmOdsetek();
                    }
                    d.kwotaOdsetek = round(d.kwotaOdsetek);
                }
                if (tmpZwrot.getKwotaUmPrzed2004() != null) {
                    if (tmpZwrot.getKwotaUmPrzed2004() > d.kwotaPrzed2004) {
                        d.kwotaPrzed2004 = 0;
                    } else {
                        d.kwotaPrzed2004 -= tmpZwrot.getKwotaUmPrzed2004();
                    }
                    d.kwotaPrzed2004 = round(d.kwotaPrzed2004);
                }
                if (tmpZwrot.getKwotaUmZaliczek() != null) {
                    if (tmpZwrot.getKwotaUmZaliczek() > d.kwotaZaliczek) {
                        d.kwotaZaliczek = 0;
                    } else {
                        d.kwotaZaliczek -= tmpZwrot.getKwotaUmZaliczek();
                    }
                    d.kwotaZaliczek = round(d.kwotaZaliczek);
                }
            }
            d.dlugReszta = d.dlugFA + d.kwotaOdsetek + d.kwotaZaliczek + d.kwotaNaleznosciWierzyciela + d.kwotaPrzed2004;
        }
        return d;
    }

    public double getKwotaZwrotow() {
        return round(kwotaZwrotow);
    }

    public OkresSwiadczeniowy getOkresSwiadczeniowy() {
        return okresSwiadczeniowy;
    }

    public void setOkresSwiadczeniowy(OkresSwiadczeniowy okresSwiadczeniowy) {
        this.okresSwiadczeniowy = okresSwiadczeniowy;
    }

    @Generated
    public double getKorektaOdsetki() {
        return korektaOdsetki;
    }
    @Generated
    public double getKorektaNaleznoscGlowna() {
        return korektaNaleznoscGlowna;
    }
}

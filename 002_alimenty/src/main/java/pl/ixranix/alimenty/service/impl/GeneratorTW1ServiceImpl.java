/*
 * Builds the schema object of an enforcement title from a domain title record and an optional
 * reminder. It fills the basic data, section A with the debtor, section E with the receivable
 * items and section F with the creditor. generuj stores the title, the reminder, a new
 * ObjectFactory and the user settings in instance fields, and every section builder reads those
 * fields, so the builders only work inside a generuj call. Section E items come from the debt
 * positions of each creditor on the debtor's decision. After building, generuj writes the
 * receivable kind, total and period back onto the input title.
 */
package pl.ixranix.alimenty.service.impl;

import com.google.common.base.Strings;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import lombok.NonNull;

import org.joda.time.LocalDate;

import pl.ixranix.alimenty.action.windykacja.enums.DzialaniaKwotyNaTytule;
import pl.ixranix.alimenty.action.windykacja.predicates.PomocnikTytUpomnieniaKwotaNieZeroGuava;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.service.GeneratorTW1Service;
import pl.ixranix.alimenty.service.PozycjeTytuluUpomnienia;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;
import pl.ixranix.alimenty.utils.StawkaOdsetekUstawowychUtil;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;
import pl.ixranix.alimenty.utils.windykacja.PomocnikTytuluUpomnienia;
import pl.ixranix.alimenty.utils.windykacja.TW1Utils;
import pl.ixranix.tytulwykonawczy.schema.t20140520.DanePodstawowe;
import pl.ixranix.tytulwykonawczy.schema.t20140520.DzialA;
import pl.ixranix.tytulwykonawczy.schema.t20140520.DzialE;
import pl.ixranix.tytulwykonawczy.schema.t20140520.DzialF;
import pl.ixranix.tytulwykonawczy.schema.t20140520.ElementE;
import pl.ixranix.tytulwykonawczy.schema.t20140520.ObjectFactory;
import pl.ixranix.tytulwykonawczy.schema.t20140520.PodstawaPrawnaType;
import pl.ixranix.tytulwykonawczy.schema.t20140520.RodzajDokumentuType;
import pl.ixranix.tytulwykonawczy.schema.t20140520.RodzajOdpowiedzialnosciType;
import pl.ixranix.tytulwykonawczy.schema.t20140520.RodzajOdsetekType;
import pl.ixranix.tytulwykonawczy.schema.t20140520.RodzajZobowiazanegoType;

public class GeneratorTW1ServiceImpl implements GeneratorTW1Service {

    @Inject private OsobaDAO osobaDAO;
    @Inject private SlownikUtils slownikUtils;
    @Inject private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject private DecyzjaWsDluznikaDAO decyzjaWsDluznikaDAO;
    @Inject private TytulWykonawczyDAO tytulWykonawczyDAO;

    @Inject private TW1Utils tw1Utils;
    @Inject private PozycjeTytuluUpomnienia pozycjeTytuluUpomnienia;

    /**
     * Per-call state, overwritten at the start of every generuj call; two overlapping calls on one
     * instance would share these fields.
     */
    private TytulWykonawczy tytul;
    private Upomnienie upomnienie;
    private ObjectFactory objectFactory;
    private DaneUzytkownika daneUzytkownika;

    @Override
    public pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy generuj(@NonNull TytulWykonawczy tytul, Upomnienie upomnienie) throws DAOException, ZlyOkresSwiadczeniowyException {
        objectFactory = new ObjectFactory();
        this.tytul = tytul;
        this.upomnienie = upomnienie; //moze byc null

        daneUzytkownika = getDaneUzytkownika();

        pl.ixranix.tytulwykonawczy.schema.t20140520.TytulWykonawczy nowy = objectFactory.createTytulWykonawczy();
        nowy.setDanePodstawowe(generujDanePodstawowe());
        nowy.setDzialA(generujDzialA());
        DzialE dzialE = generujDzialE();
        nowy.setDzialE(dzialE);
        nowy.setDzialF(generujDzialF());
        //ustalenia potrzebne do innych czesci programu
        tytul.setRodzajNaleznosci(dzialE.getRodzajNaleznosciPienieznej());
        // The total comes from the section E items after any 10 gr rounding, so it matches the
        // printed amounts rather than the raw debt.
        tytul.setKwotaNaleznosci(tw1Utils.sumaPozycjiDzialuE(dzialE).doubleValue());
        tytul.setOkresNaleznosci(tw1Utils
                .pobierzOkresNaleznosciZDzialuE(dzialE));

        return nowy;
    }

    private DanePodstawowe generujDanePodstawowe() {
        DanePodstawowe danePodstawowe = objectFactory.createDanePodstawowe();
        danePodstawowe.setDataWystawienia(LocalDate.fromDateFields(tytul.getDataWystawienia()));
        danePodstawowe.setNumerTytulu(tytul.getNrTytulu());

        // For a further title the sequence number is the count reported by the DAO plus one; for
        // example, two existing further titles give "3".
        if (czyDalszyTytulWykonawczy(tytul)) {
            danePodstawowe.setRodzajDokumentu(RodzajDokumentuType.ZMIENIONY_TYTUŁ_WYKONAWCZY);
            //Numer porządkowy dalszego tytułu = ilość dalszych tytułów + 1
            danePodstawowe.setNumerPorzadkowyDalszegoTytulu(Integer.toString(tytulWykonawczyDAO.liczbaDalszychTytulowWykonawczyDlaTytulu(tytul.getIdAktualizowanegoTyt()) + 1));
        } else {
            danePodstawowe.setRodzajDokumentu(RodzajDokumentuType.TYTUŁ_WYKONAWCZY);
        }

        return danePodstawowe;
    }

    /**
     * The debtor is loaded by the title's debtor id, and is always recorded as a natural person
     * liable in their own right. Address fields are filled only when the debtor has a title
     * address. The birth date is converted only when one is stored.
     */
    private DzialA generujDzialA() {
        Map<String, String> mapa = slownikUtils.mapaSlow("KOD_OBYWATELSTWA");
        DzialA dzialA = objectFactory.createDzialA();

        Osoba dluznik = osobaDAO.znajdzPoId(tytul.getIdDluznika());
        dzialA.setRodzajZobowiazanego(RodzajZobowiazanegoType.OSOBA_FIZYCZNA);
        dzialA.setRodzajOdpowiedzialnosci(RodzajOdpowiedzialnosciType.PODMIOT_U_KTÓREGO_POWSTAŁ_OBOWIĄZEK);

        dzialA.setImie(dluznik.getImie());
        dzialA.setNazwisko(dluznik.getNazwisko());
        Adres adresTytuly = dluznik.getAdresTytuly();
        if (adresTytuly != null) {
            dzialA.setKraj(mapa.get(adresTytuly.getPanstwo()));
            // When an address is present, its voivodeship name is set only if it has a voivodeship.
            // The country is looked up in the citizenship dictionary and is left null when the
            // code is missing.
            if (adresTytuly.getWojewodztwo() != null) {
                dzialA.setWojewodztwo(adresTytuly.getWojewodztwo().getNazwa());
            }
            dzialA.setPowiat(adresTytuly.getPowiat());
            dzialA.setGmina(adresTytuly.getGmina());
            dzialA.setUlica(adresTytuly.getUlica());
            dzialA.setNumerDomu(adresTytuly.getNrDomu());
            dzialA.setNumerLokalu(adresTytuly.getNrLokalu());
            dzialA.setMiejscowosc(adresTytuly.getMiejscowosc());
            dzialA.setKodPocztowy(adresTytuly.getKodPocztowy());
            dzialA.setPoczta(adresTytuly.getPoczta());
        }
        dzialA.setNIP(dluznik.getNipZMyslnikami());
        dzialA.setPESEL(dluznik.getPesel());
        if (dluznik.getDataUrodzenia() != null) {
            dzialA.setDataUrodzenia(LocalDate.fromDateFields(dluznik.getDataUrodzenia()));
        }
        dzialA.setImieOjca(dluznik.getImieOjca());
        dzialA.setImieMatki(dluznik.getImieMatki());
        dzialA.setNumerTelefonu(dluznik.getTelefonKom());
        return dzialA;
    }

    /**
     * Section E combines fixed values, user settings and the debtor's decision, which supplies the
     * ruling number and date. Then it adds the interest rate and the item list.
     */
    private DzialE generujDzialE() throws DAOException, ZlyOkresSwiadczeniowyException {
        DzialE dzialE = objectFactory.createDzialE();


        dzialE.setAktNormatywny(daneUzytkownika.getTytWykPkt29AktNorm());
        dzialE.setRodzajNaleznosciPienieznej(daneUzytkownika.getTytWykPktRodzajNaleznosci());
        dzialE.setPodstawaPrawna(PodstawaPrawnaType.ORZECZENIE);
        DecyzjaWsDluznika decyzjaWsDluznika = getDecyzjaWsDluznika(tytul);
        dzialE.setIdentyfikacjaPodstawyPrawnej(decyzjaWsDluznika.getNr());
        dzialE.setDataWydaniaOrzeczenia(LocalDate.fromDateFields(decyzjaWsDluznika.getDataPodjecia()));
        dzialE.setRodzajOdsetek(RodzajOdsetekType.ODSETKI_USTAWOWE);
        dzialE.setInnaPodstawaPrawna(daneUzytkownika.getTytWykPkt42_72InnaPodst());


        // The three cases give different results. If the reminder was delivered and has a cost,
        // the delivery date's text and the cost are written. If it was delivered without a cost,
        // the legal-basis field stays unset. If it was not delivered, or there is no reminder, the
        // default basis from the user settings is used.
        if (czyJestKosztUpomnienia() && czyDoreczonoUpomnienie()) {
            dzialE.setPodstawaPrawnaBrakuObowiazkuDoreczenia(upomnienie.getDataDoreczenia().toString());
            dzialE.setKwotaKosztowUpomnienia(upomnienie.getKoszt());
        }
        //kwota kosztow upomnienia nie jest przekazywana jesli upomnienie nie zostalo doreczone
        if (!czyDoreczonoUpomnienie()) {
            // jeśli nie dostarczono upomnienia to standardowa podstawa prawna braku obowiązku doreczenia
            dzialE.setPodstawaPrawnaBrakuObowiazkuDoreczenia(daneUzytkownika.getTytWykD80());
        }

        ustawProcentOdsetekUstawowych(dzialE, decyzjaWsDluznika);
        generujPozycjeDoDzialuE(dzialE, decyzjaWsDluznika);
        return dzialE;
    }

    /**
     * Both predicates return false when generuj was given no reminder.
     */
    private boolean czyJestKosztUpomnienia() {
        return upomnienie != null && upomnienie.getKoszt() != null;
    }

    private boolean czyDoreczonoUpomnienie() {
        return upomnienie != null && upomnienie.getDataDoreczenia() != null;
    }

    /**
     * The rate text covers the period from the start of the decision's benefit period to the
     * title's issue date.
     */
    private void ustawProcentOdsetekUstawowych(DzialE dzialE, DecyzjaWsDluznika decyzjaWsDluznika) {
        dzialE.setStawkaOdsetek(StawkaOdsetekUstawowychUtil
                .getProcentyOdsetekSformatowane(
                        decyzjaWsDluznika.getOkresSwiadczeniowy().getDataOd(),
                        tytul.getDataWystawienia()));
    }

    /**
     * Items are numbered from 1 in list order. Each item's period is the whole calendar month of
     * its realisation date; for example, a realisation on the 15th of a 30-day month gives day 1
     * to day 30. Both the amount and the interest pass through the same rounding setting.
     */
    private void generujPozycjeDoDzialuE(DzialE dzialE, DecyzjaWsDluznika decyzjaWsDluznika) throws ZlyOkresSwiadczeniowyException {
        List<PomocnikTytuluUpomnienia> listaPozycji = pobierzPozycjeDoTytuluNaPodstawieDluguDluznika(tytul, decyzjaWsDluznika);
        for (int i = 0; i < listaPozycji.size(); i++) {
            PomocnikTytuluUpomnienia pozycja = listaPozycji.get(i);
            ElementE elementE = objectFactory.createElementE();
            elementE.setID(i + 1);
            elementE.setKwotaNaleznosciPienieznej(pobierzKwoteDoTytulu(pozycja.getKwota()));
            elementE.setKwotaOdsetekNaDzienWystawieniaTytulu(pobierzKwoteDoTytulu(pozycja.getOdsetkiUstawowe()));
            elementE.setDataOdKtorejNaliczaSieOdsetki(LocalDate.fromDateFields(pozycja.getOdKiedyLiczycOdsetki()));
            LocalDate dataRealizacji = LocalDate.fromDateFields(pozycja.getDataRealizacji());
            elementE.setDataOkresNaleznosciOdDnia(dataRealizacji.withDayOfMonth(1));
            elementE.setDataOkresNaleznosciDoDnia(dataRealizacji.dayOfMonth().withMaximumValue());
            elementE.setPodstawaPrawnaPierwszenstwaZaspokojenia(daneUzytkownika.getTytWykE7());
            dzialE.getElementE().add(elementE);
        }
    }

    /**
     * Rounding applies only when the setting equals ZAOKRAGLENIE_DO_10_GR. A null setting or any
     * other value returns the amount unchanged.
     */
    private Double pobierzKwoteDoTytulu(double kwota) {
        if (daneUzytkownika.getTytWykZAokrKwot() != null && daneUzytkownika.getTytWykZAokrKwot() == DzialaniaKwotyNaTytule.ZAOKRAGLENIE_DO_10_GR) {
            return NumberUtils.round10(kwota);
        } else {
            return kwota;
        }
    }

    /**
     * Creditors are taken in the order tw1Utils lists them for the title. For each one, debt
     * positions are requested with no reminder id, as of the title's issue date. They are passed
     * through the PomocnikTytUpomnieniaKwotaNieZeroGuava predicate and copied into one list, so
     * positions are grouped by creditor.
     */
    private List<PomocnikTytuluUpomnienia> pobierzPozycjeDoTytuluNaPodstawieDluguDluznika(TytulWykonawczy tytul, DecyzjaWsDluznika decyzjaWsDluznika) throws ZlyOkresSwiadczeniowyException {
        List<PomocnikTytuluUpomnienia> listaPozycji = new ArrayList<>();
        for (Integer wierzycielId : tw1Utils.getListaIdWierzycieliNaDecyzji(tytul)) {
            listaPozycji.addAll(Collections2.filter(
                    pozycjeTytuluUpomnienia.pobierzKwotyZadluzeniaDoTytuluUpomnienia(wierzycielId,
                            decyzjaWsDluznika.getIdDluznika(),
                            /* bez Id upomnienia */null,
                            tytul.getDataWystawienia(),
                            tytul.getOkresSwiadczeniowy(),
                            /* sprawdzam zadluzenie na dzien wystawienia tytulu */tytul.getDataWystawienia()),
                    new PomocnikTytUpomnieniaKwotaNieZeroGuava()));
        }
        return listaPozycji;
    }

    /**
     * The creditor NIP is formatted only when the setting is non-empty. The combined
     * name-and-address field takes the full name, then, if an address exists, its first two
     * printed lines joined as ", first,second".
     */
    private DzialF generujDzialF() {
        DzialF dzialF = objectFactory.createDzialF();

        if (!Strings.isNullOrEmpty(daneUzytkownika.getTytWykPkt1Nip())) {
            String nip = daneUzytkownika.getTytWykPkt1Nip();
            dzialF.setNIPWierzyciela(formatujNIP(nip));
        }
        dzialF.setNumerRachunkuBankowego(daneUzytkownika.getTytWykPkt44_74NrKontaZeSpacjami());
        ustawNazweWierzycielaWDzialeF(dzialF);
        ustawAdresWierzycielaWDzialeF(dzialF);
        dzialF.setREGONWierzyciela(daneUzytkownika.getEwidTytRegon());
        Adres adres = daneUzytkownika.getEwidTytAdrWierzyciela();
        StringBuilder nazwaIAdres = new StringBuilder();
        nazwaIAdres.append(daneUzytkownika.getEwidTytNazwaPelna());
        if (adres != null) {
            String[] adresDoDruku = adres.getPostacDoDruku();
            nazwaIAdres.append(", ").append(adresDoDruku[0]).append(",").append(adresDoDruku[1]);
        }
        dzialF.setNazwaAdresSiedzibyPodmiotu(nazwaIAdres.toString());
        dzialF.setImieNazwiskoStanowisko(daneUzytkownika.getTytWykF7());

        return dzialF;
    }

    /**
     * A non-empty F2 setting takes precedence over the registry address. Otherwise the first two
     * printed address lines are joined with a space. If neither exists, the field stays unset.
     */
    private void ustawAdresWierzycielaWDzialeF(DzialF dzialF) {
        Adres adres = daneUzytkownika.getEwidTytAdrWierzyciela();
        if (!Strings.isNullOrEmpty(daneUzytkownika.getTytTW1F2())) {
            dzialF.setAdresSiedzibyWierzyciela(daneUzytkownika.getTytTW1F2());
        } else if (adres != null) {
            String[] postacDoDruku = adres.getPostacDoDruku();
            dzialF.setAdresSiedzibyWierzyciela(postacDoDruku[0] + " " + postacDoDruku[1]);
        }
    }

    /**
     * A non-empty F1 setting takes precedence over the registry full name.
     */
    private void ustawNazweWierzycielaWDzialeF(DzialF dzialF) {
        if (!Strings.isNullOrEmpty(daneUzytkownika.getTytTW1F1())) {
            dzialF.setNazwaWierzyciela(daneUzytkownika.getTytTW1F1());
        } else {
            dzialF.setNazwaWierzyciela(daneUzytkownika.getEwidTytNazwaPelna());
        }
    }

    /**
     * A dash after the first character means the NIP is already formatted, and it is returned as
     * is. Otherwise at least ten characters are required, or substring throws. They are split
     * 3-2-2-3; for example, "1234567890" becomes "123-45-67-890".
     */
    private String formatujNIP(String nip) {
        if (nip.indexOf('-') > 0) {
            return nip;
        }
        nip = nip.substring(0, 3) + "-" + nip.substring(3, 5) + "-" + nip.substring(5, 7) + "-" + nip.substring(7, 10);
        return nip;
    }

    /**
     * Tytuł jest dalszym tytułem wykonawczym, gdy wskazuje na aktualizowany tytuł.
     */
    private boolean czyDalszyTytulWykonawczy(TytulWykonawczy tytul) {
        return tytul.getIdAktualizowanegoTyt() != null;
    }

    private DaneUzytkownika getDaneUzytkownika() {
        return daneUzytkownikaMapper.pobierzDaneUzytkownika();
    }

    /**
     * The decision is looked up by the id stored on the title. Section E reads its number, date,
     * debtor id and benefit period.
     */
    private DecyzjaWsDluznika getDecyzjaWsDluznika(TytulWykonawczy tytulWykonawczy) {
        return decyzjaWsDluznikaDAO.znajdzPoId(tytulWykonawczy.getIdDecyzjiWsDluznika());
    }
}

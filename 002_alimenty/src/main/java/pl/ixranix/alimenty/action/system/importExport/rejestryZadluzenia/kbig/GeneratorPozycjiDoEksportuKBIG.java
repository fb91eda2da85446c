/*
 * Builds, for each debtor, the debt entries to offer for KBIG export, along with warning texts and
 * the allowed operation types. generujPozycjeDoEksportu reads the user settings once. For each
 * debtor it checks for an active decision on the given date, computes the debt with DlugDluznika,
 * and adds an FA entry and then an advance entry, each only if its setting flag is on. Each entry
 * is marked for export only when its amount is positive, a decision exists or unticking is off,
 * and no death date is set. komunikaty repeats the decision check to explain the unticked debtors.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.kbig;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DluznikInfoODluguDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.RodzajKwotyEksport;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@Service("prototype")
public class GeneratorPozycjiDoEksportuKBIG {
    
    /**
     * A fixed start date set as dataOd on every advance entry that is marked for export.
     */
    private final static Date DATA_POWSTANIA_NALEZNOSCI_ZALICZKI_ALIMENTACYJNEJ = DateUtils.parse("2008-10-01");
    
    @Autowired
    private DaneUzytkownikaDAO daneUzytkownikaDAO;
    
    @Autowired
    private PozycjaListyDAO pozycjaListyDAO;
    
    @Autowired
    private DluznikInfoODluguDAO dluznikInfoODluguDAO;
    
    public List<DluznikInfoODlugu> generujPozycjeDoEksportu(@NonNull List<Osoba> listaDluznikow, boolean czyOdznaczacBrakDecyzji, @NonNull Date stanDluguNaDzien) {
        List<DluznikInfoODlugu> listaWynikowa = new ArrayList<>();
        final DaneUzytkownika daneUzytkownika = pobierzDaneUzytkownika();
        DlugDluznika dlug = null;
        for (Osoba dluznik : listaDluznikow) {
            boolean czyMaAktywnaDecyzje = pozycjaListyDAO.czyDluznikPosiadaAktywnaDecyzjeWOkresie(dluznik.getId(), stanDluguNaDzien);
            try {
                dlug = DlugDluznika.policzDlugDlaDluznika(dluznik.getId(), null, stanDluguNaDzien, null, false);
            } catch (ZlyOkresSwiadczeniowyException e) {
                // The checked exception is wrapped, so one bad benefit period stops the whole list
                // instead of skipping that debtor.
                throw new RuntimeException(e);
            }
            // This order puts the FA entry before the advance entry in the result, and the caller
            // depends on that when it keeps only the first entry per debtor.
            ustawKwoteFA(czyOdznaczacBrakDecyzji, listaWynikowa, dluznik, czyMaAktywnaDecyzje, dlug, daneUzytkownika);
            ustawKwoteZaliczki(czyOdznaczacBrakDecyzji, listaWynikowa, dluznik, czyMaAktywnaDecyzje, dlug, daneUzytkownika);
        }
        return listaWynikowa;
    }
    
    /**
     * An entry is added whenever the advance setting is on, even for a zero amount; only
     * czyEksportowac tells whether it is preselected. For example, 150 with no decision gives
     * false when czyOdznaczacBrakDecyzji is true and true when it is false.
     */
    private void ustawKwoteZaliczki(boolean czyOdznaczacBrakDecyzji, List<DluznikInfoODlugu> listaWynikowa, Osoba dluznik, boolean czyMaAktywnaDecyzje, DlugDluznika dlug, DaneUzytkownika daneUzytkownika) {
        if (czyEksportowacKwoteZaliczek(daneUzytkownika)) {
            DluznikInfoODlugu infoODlugu = new DluznikInfoODlugu();
            infoODlugu.setRodzajKwoty(RodzajKwotyEksport.KWOTA_ZALICZKA);
            final double kwotaDlugu = dlug.getKwotaZaliczek();
            infoODlugu.setKwota(kwotaDlugu);
            infoODlugu.setIdDluznika(dluznik.getId());
            if (kwotaDlugu > 0 && (czyMaAktywnaDecyzje || (!czyOdznaczacBrakDecyzji))) {
                infoODlugu.setCzyEksportowac(true);
                infoODlugu.setDataOd(DATA_POWSTANIA_NALEZNOSCI_ZALICZKI_ALIMENTACYJNEJ);
            } else {
                infoODlugu.setCzyEksportowac(false);
            }
            // A death date always clears the flag, whatever the amount or decision.
            if (dluznik.getDataZgonu() != null) {
                infoODlugu.setCzyEksportowac(false);
            }
            listaWynikowa.add(infoODlugu);
        }
    }
    
    private void ustawKwoteFA(boolean czyOdznaczacBrakDecyzji, List<DluznikInfoODlugu> listaWynikowa, Osoba dluznik, boolean czyMaAktywnaDecyzje, DlugDluznika dlug, DaneUzytkownika daneUzytkownika) {
        if (czyEksportowacDlugFA(daneUzytkownika)) {
            DluznikInfoODlugu infoODlugu = new DluznikInfoODlugu();
            infoODlugu.setRodzajKwoty(RodzajKwotyEksport.KWOTA_FA);
            // With the interest setting on, the amount includes interest, so an FA debt of 1000
            // with 50 in interest gives 1050.
            double kwotaDlugu = dlug.getDlugFA();
            if (czyEksportowacOdsetkiFAO(daneUzytkownika)) {
                kwotaDlugu += dlug.getKwotaOdsetek();
            }
            infoODlugu.setKwota(kwotaDlugu);
            infoODlugu.setIdDluznika(dluznik.getId());
            if (kwotaDlugu > 0 && (czyMaAktywnaDecyzje || (!czyOdznaczacBrakDecyzji))) {
                infoODlugu.setCzyEksportowac(true);
                // The start date is looked up only for entries marked for export; entries left
                // unticked have no dataOd.
                infoODlugu.setDataOd(pozycjaListyDAO.najstarszaWyplataDoRejestruDlaDluznika(dluznik.getId()));
            } else {
                infoODlugu.setCzyEksportowac(false);
            }
            if (dluznik.getDataZgonu() != null) {
                infoODlugu.setCzyEksportowac(false);
            }
            listaWynikowa.add(infoODlugu);
        }
    }
    
    /**
     * Only debtors with at least one warning get a key, so for all others the map returns null.
     */
    public Map<Integer, List<String>> komunikaty(@NonNull List<Osoba> listaDluznikow, boolean czyOdznaczacBrakDecyzji, @NonNull Date stanDluguNaDzien) {
        Map<Integer, List<String>> komunikaty = new HashMap();
        for (Osoba dluznik : listaDluznikow) {
            List<String> komuniaty = new ArrayList<>();
            boolean czyMaAktywnaDecyzje = pozycjaListyDAO.czyDluznikPosiadaAktywnaDecyzjeWOkresie(dluznik.getId(), stanDluguNaDzien);
            if (!czyMaAktywnaDecyzje && czyOdznaczacBrakDecyzji) {
                komuniaty.add("Uwaga ten dłużnik na czas eksportu danych, nie ma żadnej decyzji z której mogą być wypłacone świadczenia. Dlatego został domyślnie odznaczony.");
                komunikaty.put(dluznik.getId(), komuniaty);
            }
            if (dluznik.getDataZgonu() != null) {
                // If the no-decision warning was already stored, the death warning is added to the
                // same list, so a debtor can get both texts.
                if (komunikaty.get(dluznik.getId()) != null) {
                    komunikaty.get(dluznik.getId()).add("Uwaga dłużnik ma wpisaną datę zgonu. Dlatego został domyślnie odznaczony");
                } else {
                    komuniaty.add("Uwaga dłużnik ma wpisaną datę zgonu. Dlatego został domyślnie odznaczony");
                    komunikaty.put(dluznik.getId(), komuniaty);
                }
            }
        }
        return komunikaty;
    }
    
    private boolean czyEksportowacKwoteZaliczek(DaneUzytkownika daneUzytkownika) {
        // A null setting counts as off, so an unset flag never turns the export on.
        return (daneUzytkownika.getEksportKwotaZaliczek() != null && daneUzytkownika.getEksportKwotaZaliczek().equals(true));
    }
    
    private boolean czyEksportowacOdsetkiFAO(DaneUzytkownika daneUzytkownika) {
        return (daneUzytkownika.getEksportKwotaOdsetek() != null && daneUzytkownika.getEksportKwotaOdsetek().equals(true));
    }
    
    private boolean czyEksportowacDlugFA(DaneUzytkownika daneUzytkownika) {
        return (daneUzytkownika.getEksportKwotaFA() != null && daneUzytkownika.getEksportKwotaFA().equals(true));
    }
    
    private DaneUzytkownika pobierzDaneUzytkownika() {
        return daneUzytkownikaDAO.pobierzDaneUzytkownika();
    }
    
    /**
     * Every debtor gets the full list of operation types, whatever their debt or status.
     */
    public Map<Integer, List<TypInformacjiODluguKBIG>> statusy(List<Osoba> listaDluznikow) {
        Map<Integer, List<TypInformacjiODluguKBIG>> statusy = new HashMap();
        for (Osoba dluznik : listaDluznikow) {
            statusy.put(dluznik.getId(), Lists.newArrayList(TypInformacjiODluguKBIG.values()));
        }
        return statusy;
    }
    
}

/*
 * Copies dictionaries from the injected Slowniki web service into the local database and reads
 * dictionary entries, optionally as of a given date. listaSlownikowEmpatii fetches the list of
 * dictionaries; importujSlowniki walks such a list and, for each one, deletes the stored copy by
 * its remote id and reloads it with wczytajSlownik, each inside its own MybatisTransaction.
 * wczytajSlownik inserts a Slownik row, fetches its entries through elementySlownika and saves
 * each as a Slowo tied to the new row id. idNastepnegoSlownikaDlaSlownikaTeryt chains the TERYT
 * dictionary ids so a caller can move from one level to the next.
 */
package pl.ixranix.alimenty.empatia.service;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.NonNull;
import lombok.extern.log4j.Log4j2;

import org.joda.time.LocalDateTime;

import pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.BrakObiektuFault;
import pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.Slowniki;
import pl.gov.mpips.wsdl.csizs.pi.slowniki.v2.ZaDuzoWynikowFault;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.DanePodstawoweSlownikaTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.ElementSlownikaTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KzadUdostepnijListeSlownikowTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KzadUdostepnijPozycjePowiazaneTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.KzadUdostepnijPozycjeSlownikaTyp;
import pl.gov.mpips.xsd.csizs.pi.slowniki.v2.ObjectFactory;
import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.generic.integracja.cdi.MybatisTransaction;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypSlownika;

@Log4j2
@ApplicationScoped
public class SlownikiEmpatiiService {

    @Inject
    private SlownikDAO slownikDAO;

    @Inject
    private Slowniki slownikiService;

    @Inject
    private SlowoDAO slowoDAO;

    @Inject
    private MybatisTransaction mybatisTransaction;

    /**
     * Maps TERYT_WOJEWODZTWA to TERYT_POWIATY, TERYT_POWIATY to TERYT_GMINY, TERYT_GMINY to
     * TERYT_MIEJSCOWOSCI and TERYT_MIEJSCOWOSCI to TERYT_ULICE. Any other id, TERYT_ULICE
     * included, gives null, which ends the chain.
     */
    public Long idNastepnegoSlownikaDlaSlownikaTeryt(Long idSlownikaTeryt) {
        if (idSlownikaTeryt == SlownikiEmpatii.TERYT_WOJEWODZTWA) {
            return SlownikiEmpatii.TERYT_POWIATY;
        }
        if (idSlownikaTeryt == SlownikiEmpatii.TERYT_POWIATY) {
            return SlownikiEmpatii.TERYT_GMINY;
        }
        if (idSlownikaTeryt == SlownikiEmpatii.TERYT_GMINY) {
            return SlownikiEmpatii.TERYT_MIEJSCOWOSCI;
        }
        if (idSlownikaTeryt == SlownikiEmpatii.TERYT_MIEJSCOWOSCI) {
            return SlownikiEmpatii.TERYT_ULICE;
        }
        return null;
    }

    /**
     * Asks the service for the entries of dictionary idSlownikaEmpatii that are linked to entry
     * idElementuNadrzednego. A null date is not copied into the request, so its date field stays
     * unset.
     */
    public List<ElementSlownikaTyp> elementySlownikaDlaPozycjiNadrzednej(
            LocalDateTime slowaNaDzien, Long idSlownikaEmpatii, Long idElementuNadrzednego)
            throws ZaDuzoWynikowFault, BrakObiektuFault {
        ObjectFactory of = new ObjectFactory();
        KzadUdostepnijPozycjePowiazaneTyp in = of.createKzadUdostepnijPozycjePowiazaneTyp();
        in.setIdElementu(idElementuNadrzednego);
        in.setIdSlownikaPowiazanego(idSlownikaEmpatii);
        if (slowaNaDzien != null) {
            in.setData(slowaNaDzien);
        }
        return
                slownikiService.udostepnijPozycjePowiazane(in).getElementySlownika();
    }

    /**
     * Returns every entry of one dictionary, with the same handling of a null date.
     * ZaDuzoWynikowFault and BrakObiektuFault from the service reach the caller unchanged.
     */
    public List<ElementSlownikaTyp> elementySlownika(LocalDateTime slowaNaDzien, Long idSlownikaEmpatii)
            throws ZaDuzoWynikowFault, BrakObiektuFault {
        ObjectFactory of = new ObjectFactory();
        KzadUdostepnijPozycjeSlownikaTyp inPar = of.createKzadUdostepnijPozycjeSlownikaTyp();
        if (slowaNaDzien != null) {
            inPar.setData(slowaNaDzien);
        }
        inPar.setIdSlownika(idSlownikaEmpatii);
        return slownikiService.udostepnijSlownik(inPar).getElementySlownika();
    }

    public void importujSlowniki(List<DanePodstawoweSlownikaTyp> slowniki, LocalDateTime dataSlownika)
            throws Exception {

        // Delete and reload of one dictionary are committed together. On any exception the error
        // is logged, that transaction is rolled back and the loop goes on with the next
        // dictionary. Nothing is rethrown, so one failing dictionary does not stop the others, and
        // the caller is not told.
        for (DanePodstawoweSlownikaTyp slownik : slowniki) {
            try {
                mybatisTransaction.start();
                // Deletion comes before the load so that the reload replaces the stored copy of
                // this remote id instead of adding a second one beside it.
                usunSlownikEmpatii(slownik.getId());
                wczytajSlownik(slownik, dataSlownika);
                mybatisTransaction.commit();
            } catch (Exception e) {
                log.error(e, e);
                mybatisTransaction.rollback();
            }
        }
    }

    /**
     * Usuwamy slownik Empatii o podanym identyfikatorze.
     */
    public void usunSlownikEmpatii(long id) {
        slownikDAO.usunSlownikEmpatia(id);
    }

    /**
     * Pobieranie listy wszystkich dostępnych słowników.
     */
    public List<DanePodstawoweSlownikaTyp> listaSlownikowEmpatii(LocalDateTime dataSlownika) {

        // With a null date the request is sent without one.
        KzadUdostepnijListeSlownikowTyp in = new KzadUdostepnijListeSlownikowTyp();
        if (dataSlownika != null) {
            in.setData(dataSlownika);
        }
        return slownikiService.udostepnijListeSlownikow(in).getSlowniki();
    }

    public void wczytajSlownik(@NonNull DanePodstawoweSlownikaTyp st, LocalDateTime slowaNaDzien)
            throws ZaDuzoWynikowFault, BrakObiektuFault {
        Slownik slownik = new Slownik();
        slownik.setIdEmpatia(st.getId());
        slownik.setPelnaNazwa(st.getNazwa());
        slownik.setNazwa(st.getKodMpips());
        slownik.setTypSlownika(TypSlownika.EMPATIA);
        Integer noweId = slownikDAO.wstaw(slownik);
        for (ElementSlownikaTyp element : elementySlownika(slowaNaDzien, st.getId())) {
            utworzSlowoNaPodstawiePozycjiSlownikaEmpatii(noweId, element);
        }
    }

    /**
     * Tworzymy slowo na podstawie pozycji slownika i zapisujemy je do bazy danych.
     */
    private void utworzSlowoNaPodstawiePozycjiSlownikaEmpatii(Integer idSlownikaZBazyDanych,
                                                              ElementSlownikaTyp pozycjaSlownika) {
        Slowo slowo = new Slowo();
        slowo.setIdEmpatia(pozycjaSlownika.getId());
        slowo.setTekst(pozycjaSlownika.getNazwa());
        slowo.setKod(pozycjaSlownika.getKodMpips());
        slowo.setKodSprawozd(pozycjaSlownika.getKodSprMpips());
        slowo.setKodEmpatia(pozycjaSlownika.getKod());
        // Validity dates are optional: a null DataOd or DataDo leaves that field unset, and a
        // present one is converted with toDate.
        if (pozycjaSlownika.getDataOd() != null) {
            slowo.setWaznoscOd(pozycjaSlownika.getDataOd().toDate());
        }
        if (pozycjaSlownika.getDataDo() != null) {
            slowo.setWaznoscDo(pozycjaSlownika.getDataDo().toDate());
        }
        slowo.setIdSlownika(idSlownikaZBazyDanych);
        slowoDAO.wstaw(slowo);
    }
}

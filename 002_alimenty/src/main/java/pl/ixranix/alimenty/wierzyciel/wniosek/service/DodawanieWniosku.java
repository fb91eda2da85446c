/*
 * Saves a new request (Wniosek) and all its dependent rows in a single @Transactional call to
 * zapisz. The request row is inserted first because every later step reads wniosek.getId() to link
 * its rows. Income certificates and their sub-rows, the optional ineffectiveness certificate and
 * its persons, disability rulings with their symbols, and document codes follow. Income is then
 * calculated from the stored data, and a case with an opening activity is created last. All
 * user-attributed fields come from the injected logged-in Pracownik.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek.service;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.validation.constraints.NotNull;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.AutonumerDAO;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.SprawaDAO;
import pl.ixranix.alimenty.dao.SymbolNiepelnosprawnosciDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekDochodDAO;
import pl.ixranix.alimenty.dao.WniosekDokumentDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodInnyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUzyskanyDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieBezskutecznoscDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieDochodoweDAO;
import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.CzynnoscMapper;
import pl.ixranix.alimenty.mapper.OkreslenieCzynnosciMapper;
import pl.ixranix.alimenty.mapper.ZasDochodoweRyczaltMapper;
import pl.ixranix.alimenty.model.Autonumer;
import pl.ixranix.alimenty.model.Czynnosc;
import pl.ixranix.alimenty.model.OkreslenieCzynnosci;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Sprawa;
import pl.ixranix.alimenty.model.SymbolNiepelnosprawnosci;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekDokument;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUzyskany;
import pl.ixranix.alimenty.model.ZasDochodoweRyczalt;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.service.KalkulatorDochodowy;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class DodawanieWniosku {

    @Inject
    private AutonumerDAO autonumerDAO;
    @Inject
    private WniosekDAO wniosekDAO;
    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;
    @Inject
    private ZaswiadczenieDochodoweDAO zaswiadczenieDochodoweDAO;
    @Inject
    private ZasDochodoweRyczaltMapper zasDochodoweRyczaltMapper;
    @Inject
    private ZasDochodoweDochodInnyDAO zasDochodoweDochodInnyDAO;
    @Inject
    private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtraconyDAO;
    @Inject
    private ZasDochodoweDochodUzyskanyDAO zasDochodoweDochodUzyskanyDAO;
    @Inject
    private ZaswiadczenieBezskutecznoscDAO zaswiadczenieBezskutecznoscDAO;
    @Inject
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;
    @Inject
    private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
    @Inject
    private SymbolNiepelnosprawnosciDAO symbolNiepelnosprawnosciDAO;
    @Inject
    private WniosekDokumentDAO wniosekDokDAO;
    @Inject
    private SprawaDAO sprawaDAO;
    @Inject
    private OkreslenieCzynnosciMapper okreslenieCzynnosciMapper;
    @Inject
    private CzynnoscMapper czynnoscMapper;
    @Inject
    private DziennikDAO dziennikDAO;
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik pracownik;
    @Inject
    private KalkulatorDochodowy kalkulatorDochodowy;
    @Inject
    private WniosekDochodDAO wniosekDochodDAO;

    /**
     * Null is accepted only for zaswiadczenie, osobyZaswiadczenia and kodyDokumentow. Any
     * exception thrown by a step propagates out of this call, so later steps do not run.
     */
    @Transactional
    public void zapisz(@NotNull Wniosek wniosek, @NotNull List<WniosekOsoba> osobyNaWniosku,
            @NotNull List<ZaswiadczenieDochodowe> dochody, @Nullable ZaswiadczenieBezskutecznosc zaswiadczenie,
            @Nullable List<ZaswiadczenieOsoba> osobyZaswiadczenia, @NotNull List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci,
            @NotNull Map<Integer, List<Integer>> symboleNiepelnosprawnosciWgOsob, @Nullable List<String> kodyDokumentow) {

        wstawWniosek(wniosek, zaswiadczenie);
        wstawOsobyNaWniosku(osobyNaWniosku, wniosek);
        wstawDochody(dochody, wniosek);
        if (zaswiadczenie != null) {
            wstawZaswiadczenie(zaswiadczenie, wniosek);
            wstawOsobyZaswiadczenia(osobyZaswiadczenia, zaswiadczenie);
        }
        wstawOrzeczeniaISymbole(orzeczeniaONiepelnosprawnosci, symboleNiepelnosprawnosciWgOsob, wniosek);
        if (kodyDokumentow != null) {
            wstawDokumenty(wniosek, kodyDokumentow);
        }
        // The calculator is given only the request id, so it runs after every income, ruling and
        // document row has been inserted. Its results are saved against the same request.
        wniosekDochodDAO.zapiszDochody(kalkulatorDochodowy.wylicz(wniosek.getId()), wniosek);
        zalozMetryke(wniosek);
    }

    /**
     * Fills in the request's own fields before the insert and writes a DODAWANIE journal entry.
     * The journal entry uses the final number, which may be the generated one.
     */
    private void wstawWniosek(Wniosek wniosek, ZaswiadczenieBezskutecznosc zaswiadczenie) {
        wniosek.setPracownikId(pracownik.getId());

        // The placeholder match ignores case and surrounding spaces, so " $AUTO " also triggers
        // numbering. pobierzIZwieksz advances the counter, and its value is formatted against the
        // current time.
        if (wniosek.getNr().trim().toLowerCase().equals("$auto")) {
            Autonumer autonumer = autonumerDAO.pobierzIZwieksz(Autonumer.Nazwa.WNIOSEK);
            Date now = new Date(System.currentTimeMillis());
            wniosek.setNr(autonumer.getWartoscF(now));
        }

        // A request marked ZLOZONY without an ineffectiveness certificate is saved as
        // ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH instead. Calling equals on the constant keeps a
        // null status from throwing.
        if (StatusWniosku.ZLOZONY.getValue().equals(wniosek.getStatus()) && zaswiadczenie == null) {
            wniosek.setStatus(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue());
        }
        // The status-change date and author are set on every insert, even when the status was left
        // as given.
        wniosek.setDataZmianyStatusu(DateUtils.dzis());
        wniosek.setKtoZmienilStatus(pracownik.getId());

        wniosekDAO.wstaw(wniosek);
        dziennikDAO.dodajWpis(pracownik.getId(), wniosek.getId(), TypObiektu.WNIOSEK, wniosek.getNr(), TypOperacji.DODAWANIE);
    }

    private void wstawOsobyNaWniosku(List<WniosekOsoba> osobyNaWniosku, Wniosek wniosek) {
        for (WniosekOsoba osobaNaWniosku : osobyNaWniosku) {
            osobaNaWniosku.setIdWniosku(wniosek.getId());
            wniosekOsobaDAO.wstaw(osobaNaWniosku);
        }
    }

    private void wstawDochody(List<ZaswiadczenieDochodowe> dochody, Wniosek wniosek) {
        for (ZaswiadczenieDochodowe dochod : dochody) {
            // The tax year is the benefit period minus one, kept as text. For example, "2015"
            // becomes "2014". A non-numeric period throws NumberFormatException.
            dochod.setRokPodatkowy(new Integer(wniosek.getOkresZasilkowy()) - 1 + "");
            dochod.setIdWniosku(wniosek.getId());
            zaswiadczenieDochodoweDAO.wstaw(dochod);
            // The child rows need dochod.getId(), so the parent certificate is inserted first. The
            // other, gained and lost income rows also copy the person id from their parent.
            // Lump-sum rows get only the certificate id.
            for (ZasDochodoweRyczalt ryczalt : dochod.getRyczalty()) {
                ryczalt.setIdZaswiadczenia(dochod.getId());
                zasDochodoweRyczaltMapper.wstaw(ryczalt);
            }
            for (ZasDochodoweDochodInny dochodInny : dochod.getDochodyInne()) {
                dochodInny.setIdOsoby(dochod.getIdOsoby());
                dochodInny.setIdZasDochodowego(dochod.getId());
                zasDochodoweDochodInnyDAO.wstaw(dochodInny);
            }
            for (ZasDochodoweDochodUzyskany dochodUzyskany : dochod.getDochodyUzyskane()) {
                dochodUzyskany.setIdOsoby(dochod.getIdOsoby());
                dochodUzyskany.setIdZasDochodowego(dochod.getId());
                zasDochodoweDochodUzyskanyDAO.wstaw(dochodUzyskany);
            }
            for (ZasDochodoweDochodUtracony dochodUtracony : dochod.getDochodyUtracone()) {
                dochodUtracony.setIdOsoby(dochod.getIdOsoby());
                dochodUtracony.setIdZasDochodowego(dochod.getId());
                zasDochodoweDochodUtraconyDAO.wstaw(dochodUtracony);
            }
        }
    }

    private void wstawZaswiadczenie(ZaswiadczenieBezskutecznosc zaswiadczenie, Wniosek wniosek) {
        zaswiadczenie.setIdWniosku(wniosek.getId());
        zaswiadczenieBezskutecznoscDAO.wstaw(zaswiadczenie);
    }

    /**
     * Each person row takes both the certificate id and the debtor id from the certificate, so
     * they always match the inserted certificate.
     */
    private void wstawOsobyZaswiadczenia(List<ZaswiadczenieOsoba> osobyZaswiadczenia, ZaswiadczenieBezskutecznosc zaswiadczenie) {
        for (ZaswiadczenieOsoba osobaZaswiadczenia : osobyZaswiadczenia) {
            osobaZaswiadczenia.setIdZaswiadczenia(zaswiadczenie.getId());
            osobaZaswiadczenia.setIdDluznika(zaswiadczenie.getIdDluznika());
            zaswiadczenieOsobaDAO.wstaw(osobaZaswiadczenia);
        }
    }

    private void wstawOrzeczeniaISymbole(List<OrzeczenieNiepelnosprawnosc> orzeczeniaONiepelnosprawnosci, Map<Integer, List<Integer>> symboleNiepelnosprawnosciWgOsob,
            Wniosek wniosek) {
        for (OrzeczenieNiepelnosprawnosc orzeczenie : orzeczeniaONiepelnosprawnosci) {
            orzeczenie.setIdWniosku(wniosek.getId());
            orzeczenieNiepelnosprawnoscDAO.wstaw(orzeczenie);
            // Symbols are keyed by person id, not by ruling. Two rulings for the same person would
            // therefore each receive the same symbols. A person with no map entry gets none.
            List<Integer> symboleNiepelnosprawnosciOsoby = symboleNiepelnosprawnosciWgOsob.get(orzeczenie.getIdOsoby());
            if (symboleNiepelnosprawnosciOsoby != null) {
                for (Integer idSymbolu : symboleNiepelnosprawnosciOsoby) {
                    SymbolNiepelnosprawnosci symbol = new SymbolNiepelnosprawnosci();
                    symbol.setIdOrzeczenia(orzeczenie.getId());
                    symbol.setIdSymbolu(idSymbolu);
                    symbolNiepelnosprawnosciDAO.wstaw(symbol);
                }
            }
        }
    }

    /**
     * Each code becomes its own document row, dated today. A repeated code produces a repeated
     * row.
     */
    private void wstawDokumenty(Wniosek wniosek, List<String> kodyDokumentow) {
        for (String kodDokumentu : kodyDokumentow) {
            WniosekDokument dokument = new WniosekDokument();
            dokument.setIdWniosku(wniosek.getId());
            dokument.setKodDokumentu(kodDokumentu);
            dokument.setDataWplyniecia(DateUtils.dzis());
            wniosekDokDAO.wstaw(dokument);
        }
    }

    private void zalozMetryke(Wniosek wniosek) {
        // A case and its activity are created only when the WNIOSEK_NOWY activity definition
        // exists (count above zero). Otherwise no case is recorded for the request.
        if (okreslenieCzynnosciMapper.sprawdzCzyIstniejeId(OkreslenieCzynnosci.WNIOSEK_NOWY) > 0) {
            Sprawa sprawa = new Sprawa();
            sprawa.setData(wniosek.getDataWniosku());
            sprawa.setOznaczenieSprawy(wniosek.getNr());
            sprawa.setIdOsoby(wniosek.getIdWierzyciela());
            // The title date reads as yyyy-MM-dd.
            sprawa.setTytulSprawy("Sprawa z dnia: " + DateUtils.format(wniosek.getDataWniosku()) + " nr: " + wniosek.getNr());
            sprawaDAO.wstaw(sprawa);

            // The activity links the case id, which is set by the case insert above, with the
            // request id. That is why the case must be inserted first.
            Czynnosc czynnosc = new Czynnosc();
            czynnosc.setIdSprawy(sprawa.getId());
            czynnosc.setData(wniosek.getDataWniosku());
            czynnosc.setIdWniosku(wniosek.getId());
            czynnosc.setOkreslenieCzynnosci(OkreslenieCzynnosci.WNIOSEK_NOWY);
            czynnosc.setIdPracownika(pracownik.getId());
            czynnoscMapper.wstaw(czynnosc);
        }
    }

}

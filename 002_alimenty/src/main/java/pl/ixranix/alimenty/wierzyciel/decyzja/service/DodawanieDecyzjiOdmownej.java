/*
 * Records a refusal decision and builds the benefit rows it is prepared from. zapisz runs under a
 * lock on this class. It numbers and validates the decision, updates the application and sets the
 * status the state machine derives from the delivery date. It then inserts and logs the decision,
 * stores the benefits flagged for granting as ZAMKNIETE_NIE_ZREALIZOWANE, and adds a case activity
 * and correspondence. Beforehand, pobierzSwiadczenia builds one candidate row per entitled person
 * on the application, with a debtor, an age-based code and, for applications in one status, a
 * preset grant flag that dodajSwiadczenia later checks.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.ZaswiadczenieOsobaDAO;
import pl.ixranix.alimenty.generic.stateMachines.DecyzjaStatusSM;
import pl.ixranix.alimenty.mapper.ZaswiadczenieBezskutecznoscMapper;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.ZaswiadczenieBezskutecznosc;
import pl.ixranix.alimenty.model.ZaswiadczenieOsoba;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.model.enums.StatusWniosku;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;
import pl.ixranix.alimenty.utils.DateUtils;

@ApplicationScoped
public class DodawanieDecyzjiOdmownej extends DodawanieDecyzji {

    /**
     * Supplies the ZaswiadczenieBezskutecznosc records of an application, which pobierzSwiadczenia
     * scans for each entitled person's debtor.
     */
    @Inject
    private ZaswiadczenieBezskutecznoscMapper zaswiadczenieBezskutecznoscDAO;
    /**
     * Resolves, for one record and one person, the ZaswiadczenieOsoba link that carries the debtor
     * id.
     */
    @Inject
    private ZaswiadczenieOsobaDAO zaswiadczenieOsobaDAO;

    @Transactional
    public void zapisz(ParametryDodawaniaDecyzji parametry) {
        // The lock is the class object, so refusal saves queue behind one another in this JVM.
        // Other decision kinds lock their own classes and can run alongside.
        synchronized (DodawanieDecyzjiOdmownej.class) {
            Decyzja decyzja = parametry.getDecyzja();
            List<Swiadczenie> swiadczenia = parametry.getSwiadczenia();
            // Numbering comes before validation, so walidatorNumeruDecyzjiWierzyciela checks the
            // number just filled in.
            uzupelnijNrDecyzji(decyzja);
            waliduj(decyzja, swiadczenia);
            aktualizujWniosek(decyzja);
            decyzja.setStatus(DecyzjaStatusSM.dajStatusPoDacieDoreczenia(decyzja));
            decyzja.setIdPracownika(pracownik.getId());
            // Every step after the insert reads decyzja.getId(), so the log entry, benefits and
            // correspondence rely on the insert leaving the id on the object.
            decyzjaDAO.wstaw(decyzja);
            dziennikDAO.dodajWpis(pracownik.getId(), decyzja.getId(), TypObiektu.DECYZJA_ODMOWNA, decyzja.getNrDecyzji(), TypOperacji.DODAWANIE);
            dodajSwiadczenia(decyzja, swiadczenia);
            wstawCzynnoscDoSprawy(decyzja);
            dodajKorepondencje(decyzja, parametry.getSzablonyKorespondencji());
        }
    }

    private void waliduj(Decyzja decyzja, List<Swiadczenie> swiadczenia) {
        // Rejects the save if any of these entitled persons already received benefits from this
        // application on another decision.
        if (decyzjaUtils.czyUprawZWnioskuNaDecyzjach(swiadczenia, decyzja.getIdWniosku())) {
            throw new RuntimeException("Wykryto zapis decyzji dla uprawnionych, którym przydzielono już świadczenia z tego wniosku");
        }
        walidatorNumeruDecyzjiWierzyciela.waliduj(decyzja);
    }

    private void dodajSwiadczenia(Decyzja decyzja, List<Swiadczenie> swiadczenia) {
        for (Swiadczenie swiadczenie : swiadczenia) {
            // A null grant flag counts as not granted, so only rows explicitly marked true are
            // stored.
            if (swiadczenie.getCzyPrzyznac() != null && swiadczenie.getCzyPrzyznac()) {
                swiadczenie.setIdDecyzji(decyzja.getId());
                swiadczenie.setStatus(StatusSwiadczenia.ZAMKNIETE_NIE_ZREALIZOWANE);
                swiadczenieDAO.wstaw(swiadczenie);
            }
        }
    }

    public List<Swiadczenie> pobierzSwiadczenia(Decyzja decyzja) {
        List<Swiadczenie> listaSwiadczen = new ArrayList<>();
        Wniosek wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
        List<WniosekOsoba> listaUprawnionych = wniosek.getOsobyUprawnioneWniosek();
        List<ZaswiadczenieBezskutecznosc> zaswiadczenia = zaswiadczenieBezskutecznoscDAO.znajdzDlaWniosku(wniosek.getId());
       
        // Each entitled person yields exactly one row, even when no debtor is found for them.
        for(WniosekOsoba uprawniony:listaUprawnionych){
            Swiadczenie swiadczenie = new Swiadczenie();
            Osoba osobaUp = osobaDAO.znajdzPoId(uprawniony.getIdOsoby());
            
            // Takes the debtor from the first record that links this person; with no records or no
            // link, idDluznika stays unset.
            for (ZaswiadczenieBezskutecznosc zaswiadczenie : zaswiadczenia) {
                ZaswiadczenieOsoba zaswiadczenieOsoba = zaswiadczenieOsobaDAO.znajdzOsobeZaswiadczenie(zaswiadczenie.getId(), osobaUp.getId());
                if (zaswiadczenieOsoba != null && zaswiadczenieOsoba.getId() != null) {
                    swiadczenie.setIdDluznika(zaswiadczenieOsoba.getIdDluznika());
                    break;
                }
            }
            Date dataKonczy18lat = DateUtils.dodajLata(osobaUp.getDataUrodzenia(), 18);
            Date dataKonczy25lat = DateUtils.dodajLata(osobaUp.getDataUrodzenia(), 25);
            swiadczenie.setIdUprawnionego(uprawniony.getIdOsoby());
            swiadczenie.setUprawniony(osobaUp);

            // Equality is not "before", so a person whose 18th birthday falls on the decision date
            // still gets 701100. A person past 18 but not past 25 gets 701200, and anyone older
            // gets 701300.
            if (!dataKonczy18lat.before(decyzja.getDataPodjecia())) {
                swiadczenie.setKodSwiadczenia("701100");
            } else if (!dataKonczy25lat.before(decyzja.getDataPodjecia())) {
                swiadczenie.setKodSwiadczenia("701200");
            } else {
                swiadczenie.setKodSwiadczenia("701300");
            }
            // The grant flag is preset only for applications in this status; otherwise it keeps
            // whatever a new Swiadczenie holds.
            if (wniosek.getStatus().equals(StatusWniosku.ZAREJESTEROWANY_DO_UZUPELNIENIA_DANYCH.getValue())) {
                swiadczenie.setCzyPrzyznac(true);
            }
            listaSwiadczen.add(swiadczenie);
        }
        return listaSwiadczen;
    }

  
}

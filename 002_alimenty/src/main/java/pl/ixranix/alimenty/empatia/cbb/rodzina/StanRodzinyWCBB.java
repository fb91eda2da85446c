/*
 * Base for the family synchronisation states and the place where they build CBB data. Each
 * subclass decides, per operation, what to prepare or which state to switch to. The package-level
 * helpers here turn the synchronizer's family head, application and OsobaRodzina members into
 * identifiers, family data and membership entries, and they find the reported problem that
 * concerns this family. Kinship for ordinary members is looked up through WniosekOsobaDAO, while
 * fixed dictionary entries cover creditors, debtors and unknown kinship.
 */
package pl.ixranix.alimenty.empatia.cbb.rodzina;

import static pl.gov.mpips.xsd.csizs.cbb.typy.v4.RodzajObiektuType.OSOBA;
import static pl.gov.mpips.xsd.csizs.cbb.typy.v4.RodzajObiektuType.RODZINA;

import com.google.common.base.Strings;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.joda.time.LocalDate;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.RodzinaTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.CzlonekRodzinySDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obsd.v4.RodzinaSDType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.ProblemAktualizacjiDanychType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDOsobyType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDRodzinyType;
import pl.gov.mpips.xsd.csizs.typy.v4.PozSlownikowaType;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.empatia.cbb.CBBUtils;
import pl.ixranix.alimenty.empatia.cbb.Stanowy;
import pl.ixranix.alimenty.empatia.util.SlownikiEmpatii;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.enums.TypOsoby;

public abstract class StanRodzinyWCBB implements Stanowy {
    /**
     * Fixed dictionary entries (a code and a label) assigned as role or kinship in
     * utworzCzlonekRodzinySDType; INNY also serves as the fallback kinship.
     */
    private static final PozSlownikowaType INNE_BRAK_POKREWIENSTWA = CBBUtils.utworzPozycjeSlownika("7399", "inne osoby – brak pokrewieństwa");
    private static final PozSlownikowaType INNY = CBBUtils.utworzPozycjeSlownika("7299", "INNY");

    private static final PozSlownikowaType WNIOSKODAWCA = CBBUtils.utworzPozycjeSlownika("701", "WNIOSKODAWCA");
    private static final PozSlownikowaType CZLONEK_RODZINY = CBBUtils.utworzPozycjeSlownika("702", "CZŁONEK RODZINY");
    private static final PozSlownikowaType DLUZNIK = CBBUtils.utworzPozycjeSlownika("703", "DŁUŻNIK ALIMENTACYJNY");

    /**
     * Key of the kinship code in the row map returned by the DAO.
     */
    private static final String KOD_SPRAWOZD = "KOD_SPRAWOZD";

    @Inject
    private WniosekOsobaDAO wniosekOsobaDAO;


    public abstract void przygotujObiektDoWyslania(SynchronizatorRodzinyCBB synchronizator);

    public abstract void przygotujObiektDoUsuniecia(SynchronizatorRodzinyCBB synchronizator);

    public abstract void obsluzBladAktualizacjiDanych(List<ProblemAktualizacjiDanychType> listaBledow,
                                                      SynchronizatorRodzinyCBB synchronizator);

    public abstract void oznaczJakoPrzetwarzana(SynchronizatorRodzinyCBB synchronizator);

    public abstract void oznaczJakoPrzekazana(SynchronizatorRodzinyCBB synchronizator);

    public abstract void oznaczJakoUsuniety(SynchronizatorRodzinyCBB synchronizator);


    WyroznikSDRodzinyType utworzWyroznikRodziny(SynchronizatorRodzinyCBB synchronizator) {
        WyroznikSDRodzinyType wyroznikSDRodziny = new WyroznikSDRodzinyType();
        // The family id is the head's idRodziny as a string, and pobierzBladAktualizacji compares
        // problems against this same string.
        wyroznikSDRodziny.setIdRodziny(synchronizator.getGlowaRodziny().getIdRodziny().toString());
        wyroznikSDRodziny.setRodzajObiektu(RODZINA);
        return wyroznikSDRodziny;
    }

    protected WyroznikSDOsobyType utworzWyroznikOsoby(SynchronizatorRodzinyCBB synchronizator) {
        WyroznikSDOsobyType wyroznikSDOsoby = new WyroznikSDOsobyType();
        wyroznikSDOsoby.setIdOsobySD(synchronizator.getGlowaRodziny().getIdOsoby().intValue());
        wyroznikSDOsoby.setRodzajObiektu(OSOBA);
        return wyroznikSDOsoby;
    }

    RodzinaTType utworzDaneRodziny(SynchronizatorRodzinyCBB synchronizator) {
        RodzinaTType rodzinaTtyp = new RodzinaTType();
        rodzinaTtyp.setNazwaRodziny(CBBUtils.stringDoCBB(synchronizator.getGlowaRodziny().getOsoba().getNazwisko()));
        Date dataRejestracji = synchronizator.getGlowaRodziny().getDataOd();
        // A head without a start date gets the fixed date below as its registration date;
        // otherwise the Date is converted to a Joda LocalDate from its date fields.
        if(dataRejestracji == null) {
            rodzinaTtyp.setDataRejestracji(LocalDate.parse("2008-10-01"));
        } else {
            rodzinaTtyp.setDataRejestracji(LocalDate.fromDateFields(dataRejestracji));
        }
        return rodzinaTtyp;
    }

    void utworzSkladRodziny(RodzinaSDType rodzinaSDTyp,
                            SynchronizatorRodzinyCBB synchronizator) {
        // Adds one entry per member, in the synchronizer's order, to the list already on the
        // object, so calling this twice on one object adds every member twice.
        for (OsobaRodzina czlonekRodziny : synchronizator.getCzlonkowieRodziny()) {
            rodzinaSDTyp.getCzlonekRodziny().add(utworzCzlonekRodzinySDType(czlonekRodziny, synchronizator));
        }
    }

    private CzlonekRodzinySDType utworzCzlonekRodzinySDType(OsobaRodzina czlonekRodziny, SynchronizatorRodzinyCBB synchronizator) {
        Osoba osoba = czlonekRodziny.getOsoba();
        CzlonekRodzinySDType czlonekSDTyp = new CzlonekRodzinySDType();

        WyroznikSDOsobyType wyroznikSDOsoby = new WyroznikSDOsobyType();
        wyroznikSDOsoby.setIdOsobySD(osoba.getId().intValue());
        wyroznikSDOsoby.setRodzajObiektu(OSOBA);
        czlonekSDTyp.setOsoba(wyroznikSDOsoby);

        // Role and kinship depend on the member's type: WIERZYCIEL becomes the applicant with
        // INNY, DLUZNIK_U_WIERZYCIELA becomes the debtor with no kinship, and anyone else is a
        // family member whose kinship to the head is looked up.
        if (czlonekRodziny.getTypOsoby() == TypOsoby.WIERZYCIEL) {
            czlonekSDTyp.setRolaRodzajOsobyWRodzinie(WNIOSKODAWCA);
            czlonekSDTyp.setPokrewienstwoOsobyZCzlonkiemRodziny(INNY);
        } else if (czlonekRodziny.getTypOsoby() == TypOsoby.DLUZNIK_U_WIERZYCIELA) {
            czlonekSDTyp.setRolaRodzajOsobyWRodzinie(DLUZNIK);
            czlonekSDTyp.setPokrewienstwoOsobyZCzlonkiemRodziny(INNE_BRAK_POKREWIENSTWA);
        } else {
            czlonekSDTyp.setRolaRodzajOsobyWRodzinie(CZLONEK_RODZINY);
            czlonekSDTyp.setPokrewienstwoOsobyZCzlonkiemRodziny(poobierzPokrewienstwoZGlowaRodziny(synchronizator, osoba));
        }
        return czlonekSDTyp;
    }

    private PozSlownikowaType poobierzPokrewienstwoZGlowaRodziny(SynchronizatorRodzinyCBB synchronizator, Osoba czlonekRodziny) {
        // Asks the DAO for this member's kinship to the head within the synchronizer's
        // application, by application id, head person id and member id.
        Map<String, Object> pokrewienstwoTmp = wniosekOsobaDAO.znajdzPokrewienstwoOsobyDlaWniosku(synchronizator.getWniosek().getId(),
                synchronizator.getGlowaRodziny().getIdOsoby(),
                czlonekRodziny.getId());

        // The code is used only when the DAO returned a row and the code maps to a non-empty label
        // in POKREWIENSTWO_WIERZYCIEL; the entry then carries that code and the label converted by
        // stringDoCBB.
        if (pokrewienstwoTmp != null && !Strings.isNullOrEmpty(SlownikiEmpatii.POKREWIENSTWO_WIERZYCIEL.get(pokrewienstwoTmp.get(KOD_SPRAWOZD)))) {
            return CBBUtils.utworzPozycjeSlownika((String) pokrewienstwoTmp.get(KOD_SPRAWOZD),
                    CBBUtils.stringDoCBB(SlownikiEmpatii.POKREWIENSTWO_WIERZYCIEL.get(pokrewienstwoTmp.get(KOD_SPRAWOZD))));

        }
        // A missing row, an unknown code or an empty label falls back to INNY.
        return INNY;
    }

    /**
     * Returns the first problem, in list order, whose identifier is a family identifier with the
     * same idRodziny as this family, or null when none matches, including when the list is empty.
     */
    ProblemAktualizacjiDanychType pobierzBladAktualizacji(List<ProblemAktualizacjiDanychType> listaBledow,
                                                           SynchronizatorRodzinyCBB synchronizatorRodzinyCBB) {
        for (ProblemAktualizacjiDanychType problem : listaBledowDotyczacychRodziny(listaBledow)) {
            WyroznikSDRodzinyType wyroznikBlednejRodziny = (WyroznikSDRodzinyType) problem.getWyroznikSDBase().getValue();
            WyroznikSDRodzinyType wyroznikTejRodziny = utworzWyroznikRodziny(synchronizatorRodzinyCBB);
            if (wyroznikBlednejRodziny.getIdRodziny().equals(wyroznikTejRodziny.getIdRodziny())) {
                return problem;
            }
        }
        return null;
    }

    private Iterable<ProblemAktualizacjiDanychType> listaBledowDotyczacychRodziny(List<ProblemAktualizacjiDanychType> listaBledow) {
        // Keeps only problems whose identifier value is a WyroznikSDRodzinyType, which makes the
        // cast in pobierzBladAktualizacji hold; other identifier types are dropped.
        return listaBledow.stream().filter(input ->
                input.getWyroznikSDBase().getValue() instanceof WyroznikSDRodzinyType).collect(Collectors.toList());
    }
}

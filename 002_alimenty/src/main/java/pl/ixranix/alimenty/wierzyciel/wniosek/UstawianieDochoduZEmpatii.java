/*
 * Fills each person's income certificate (ZaswiadczenieDochodowe) with amounts taken from
 * DochodySkladkiOsoby results. ustaw is the entry point. For each person it sums the included PIT
 * entries and health contributions, builds ryczalt entries through the injected Ryczalt component,
 * and collects untaxed incomes into ZasDochodoweDochodInny entries via the two pobierz methods and
 * utworzDochodInny. PITs flagged as another person's income are held by pesel and applied last by
 * uwzglednijDochodWspolny, which overwrites what the loop wrote for that person. A refund total
 * summed over all persons is written to the Wniosek as ulgaNaDzieci.
 */
package pl.ixranix.alimenty.wierzyciel.wniosek;

import java.math.BigDecimal;
import java.time.Year;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.empatia.service.PodpowiadanieDochodowISkladek.WynikWywolaniaUslugiEpodatki;
import pl.ixranix.alimenty.empatia.service.dochody.DochodySkladkiOsoby;
import pl.ixranix.alimenty.empatia.service.dochody.SkladkaZdrowotna;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZasDochodoweDochodInny;
import pl.ixranix.alimenty.model.ZasDochodoweRyczalt;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.alimenty.service.Ryczalt;

@ApplicationScoped
class UstawianieDochoduZEmpatii {

    /**
     * Income type code given to every entry built by utworzDochodInny.
     */
    private static final String INNY_NIEOPODATKOWANY = "799";

    /**
     * Computes each ryczalt entry's income amount for the application's income year in
     * pobierzDochodyZryczaltowane.
     */
    @Inject
    private Ryczalt ryczaltKomponent;

    /**
     * Mutates the certificates in dochody in place. A person with no certificate matching osoba id
     * gets no amounts written, but their refund and other-person PITs still count. Persons are
     * matched by id here but by pesel in uwzglednijDochodWspolny.
     */
    public void ustaw(List<ZaswiadczenieDochodowe> dochody, List<DochodySkladkiOsoby> dochodyZEmpatii, Wniosek wniosek) {
        // Accumulates across all persons, not per person; for example, refunds of 300 and 200 give
        // ulgaNaDzieci 500.
        BigDecimal ulga = BigDecimal.ZERO;
        //pesel - PIT
        Map<String, WynikWywolaniaUslugiEpodatki.PIT> dochodyDrugiejOsoby = new HashMap<>();
        // Collectors.toMap throws IllegalStateException if two certificates share one person id.
        Map<Integer, ZaswiadczenieDochodowe> zaswiadczeniePoIdOsoby = dochody.stream().collect(Collectors.toMap(ZaswiadczenieDochodowe::getIdOsoby, Function.identity()));
        for (DochodySkladkiOsoby pozycja : dochodyZEmpatii) {
            Osoba osoba = pozycja.getOsoba();
            // Per-person totals restart at zero for each entry, so a person with no epodatki data
            // or no included items gets zeros written over the certificate amounts.
            BigDecimal dochodNaZasadachOgolnych = BigDecimal.ZERO;
            BigDecimal skladkiSpoleczne = BigDecimal.ZERO;
            BigDecimal naleznyPodatek = BigDecimal.ZERO;
            BigDecimal skladkiZdrowotne = BigDecimal.ZERO;
            BigDecimal dochodyOsiaganeZaGranica = BigDecimal.ZERO;

            WynikWywolaniaUslugiEpodatki epodatki = pozycja.getWynikWywolaniaUslugiEpodatki();
            if (epodatki != null) {
                if (epodatki.isUwzglednicZwrotWDochodzie()) {
                    ulga = ulga.add(epodatki.getKwotaZwrotu());
                }
                for (WynikWywolaniaUslugiEpodatki.PIT pit : epodatki.getPity()) {
                    if (!pit.isUwzglednicWDochodzie()) {
                        continue;
                    }
                    // A later PIT for the same pesel replaces an earlier one in the map, so only
                    // the last one is applied.
                    if (pit.isDochodDrugiejOsoby()) {
                        dochodyDrugiejOsoby.put(pit.getPesel(), pit);
                    } else {
                        // Children's income is added to the general-rules income; for example,
                        // dochod 40000 plus dochodDzieci 2000 adds 42000.
                        dochodNaZasadachOgolnych = dochodNaZasadachOgolnych.add(pit.getDochod()).add(pit.getDochodDzieci());
                        skladkiSpoleczne = skladkiSpoleczne.add(pit.getSkladkaUbezpSpol());
                        naleznyPodatek = naleznyPodatek.add(pit.getNaleznyPodatek());
                        // Foreign income is not part of kwotaZasOgolne; it becomes a separate
                        // other-income entry below, but only when positive.
                        dochodyOsiaganeZaGranica = dochodyOsiaganeZaGranica.add(pit.getDochodyOsiagnieteZaGranica());
                    }
                }
            }
            for (SkladkaZdrowotna skladkaZdrowotna : pozycja.getSkladkiZdrowotne()) {
                if (!skladkaZdrowotna.isUwzglednicWDochodzie()) {
                    continue;
                }
                // Only the base-year amount of each included contribution is summed.
                skladkiZdrowotne = skladkiZdrowotne.add(skladkaZdrowotna.getKwotaSkladkiRokBazowy());
            }
            ZaswiadczenieDochodowe zaswiadczenieDochodowe = zaswiadczeniePoIdOsoby.get(osoba.getId());
            if (zaswiadczenieDochodowe != null) {
                zaswiadczenieDochodowe.setKwotaZasOgolne(dochodNaZasadachOgolnych);
                zaswiadczenieDochodowe.setKwotaPodatku(naleznyPodatek);
                zaswiadczenieDochodowe.setKwotaSklZdrOplacone(skladkiZdrowotne);
                zaswiadczenieDochodowe.setKwotaSklSpoleczne(skladkiSpoleczne);

                List<ZasDochodoweRyczalt> dochodyRyczalt = pobierzDochodyZryczaltowane(wniosek, pozycja);
                zaswiadczenieDochodowe.setRyczalty(dochodyRyczalt);

                // Null amounts are skipped and an empty list gives zero; for example, amounts 1000
                // and null sum to 1000.
                BigDecimal sumaRyczalt = dochodyRyczalt.stream()
                                .map(ZasDochodoweRyczalt::getKwotaDochodu)
                                .filter(Objects::nonNull)
                                .reduce(BigDecimal::add)
                                .orElse(BigDecimal.ZERO);
                zaswiadczenieDochodowe.setKwotaRyczalt(sumaRyczalt);
                
                // The first list is a fresh ArrayList, so entries from payer information and
                // foreign income can be appended to it.
                List<ZasDochodoweDochodInny> dochodyInne = pobierzDochodyInneInformacjaPodatkowa(pozycja);
                dochodyInne.addAll(pobierzDochodyInneInformacjaPlatnikow(pozycja));

                if (dochodyOsiaganeZaGranica.signum() > 0) {
                    dochodyInne.add(utworzDochodInny(dochodyOsiaganeZaGranica));
                }

                // With no other incomes, dochodyInne and kwotaInne keep whatever the certificate
                // already held.
                if (!dochodyInne.isEmpty()) {
                    zaswiadczenieDochodowe.setDochodyInne(dochodyInne);

                    // Every amount here is non-null, because utworzDochodInny returns null for
                    // null amounts and those nulls were removed.
                    BigDecimal sumaInne = dochodyInne.stream()
                            .map(ZasDochodoweDochodInny::getKwota)
                            .reduce(BigDecimal::add)
                            .orElse(BigDecimal.ZERO);
                    zaswiadczenieDochodowe.setKwotaInne(sumaInne);
                }
            }
        }
        // Only a positive total is written, so a zero sum leaves any existing ulgaNaDzieci
        // unchanged.
        if (ulga.compareTo(BigDecimal.ZERO) > 0) {
            wniosek.setUlgaNaDzieci(ulga);
        }
        // Must run after the loop so that another person's PIT overwrites the values the loop set
        // for that person.
        uwzglednijDochodWspolny(dochodyDrugiejOsoby, dochody);
    }

    /**
     * Sets general income, tax and social contributions on the certificate whose person's pesel
     * matches. Health contributions and other fields are left untouched, pesels without a
     * certificate are ignored, and toMap throws if two certificates share a pesel.
     */
    private void uwzglednijDochodWspolny(Map<String, WynikWywolaniaUslugiEpodatki.PIT> dochodyDrugiejOsoby, List<ZaswiadczenieDochodowe> dochody) {
        Map<String, ZaswiadczenieDochodowe> zaswiadczeniePoPeseluOsoby = dochody.stream().collect(Collectors.toMap(k -> k.getOsoba().getPesel(), Function.identity()));
        for (Map.Entry<String, WynikWywolaniaUslugiEpodatki.PIT> entry : dochodyDrugiejOsoby.entrySet()) {
            String pesel = entry.getKey();
            WynikWywolaniaUslugiEpodatki.PIT pit = entry.getValue();
            ZaswiadczenieDochodowe zaswiadczenie = zaswiadczeniePoPeseluOsoby.get(pesel);
            if (zaswiadczenie != null) {
                zaswiadczenie.setKwotaZasOgolne(pit.getDochod().add(pit.getDochodDzieci()));
                zaswiadczenie.setKwotaPodatku(pit.getNaleznyPodatek());
                zaswiadczenie.setKwotaSklSpoleczne(pit.getSkladkaUbezpSpol());
            }
        }
    }

    private List<ZasDochodoweRyczalt> pobierzDochodyZryczaltowane(Wniosek wniosek, DochodySkladkiOsoby pozycja) {
        List<pl.ixranix.alimenty.empatia.service.dochody.Ryczalt> ryczalty = pozycja.getRyczalt().stream()
                .filter(pl.ixranix.alimenty.empatia.service.dochody.Ryczalt::isUwzglednicWDochodzie)
                .collect(Collectors.toList());
        List<ZasDochodoweRyczalt> dochodyZRyczaltu = new ArrayList<>();
        // The year string must parse as an integer; otherwise Integer.parseInt throws
        // NumberFormatException before any entry is built.
        Year rokDochodu = Year.of(Integer.parseInt(wniosek.getDochodRokZaswiadczenia()));
        for (pl.ixranix.alimenty.empatia.service.dochody.Ryczalt ryczalt : ryczalty) {
            ZasDochodoweRyczalt dochodRyczalt = new ZasDochodoweRyczalt();
            dochodRyczalt.setRodzaj(ryczalt.getRodzajRyczaltu());
            dochodRyczalt.setStawkaPodatku(ryczalt.getStawka());
            dochodRyczalt.setPodatek(ryczalt.getPodatek());
            dochodRyczalt.setPrzychod(ryczalt.getWysokoscWykazana());
            // The amount is computed after rodzaj, stawka, podatek and przychod are set, because
            // the component receives the filled entry.
            dochodRyczalt.setKwotaDochodu(ryczaltKomponent.przeliczKwoteRyczaltu(dochodRyczalt, rokDochodu));
            dochodyZRyczaltu.add(dochodRyczalt);
        }
        return dochodyZRyczaltu;
    }

    /**
     * Builds up to five entries per declaration record, one per non-zero amount. Returns an empty
     * mutable list when there is no epodatki result.
     */
    public List<ZasDochodoweDochodInny> pobierzDochodyInneInformacjaPodatkowa(DochodySkladkiOsoby pozycja) {
        WynikWywolaniaUslugiEpodatki wynikWywolaniaUslugiEpodatki = pozycja.getWynikWywolaniaUslugiEpodatki();
        List<ZasDochodoweDochodInny> dochodyInne = new ArrayList<>();
        if (wynikWywolaniaUslugiEpodatki == null) return dochodyInne;
        List<WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyDeklaracjaPodatkowa> dochody = wynikWywolaniaUslugiEpodatki.getDochodyNieopodatkowaneDeklaracjaPodatkowa();
        for (WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyDeklaracjaPodatkowa dochod : dochody) {
            dochodyInne.add(utworzDochodInny(dochod.getPrzychodZPraktyk()));
            dochodyInne.add(utworzDochodInny(dochod.getPrzychodZwolnionyZeStosunkuSluzbowego()));
            dochodyInne.add(utworzDochodInny(dochod.getPrzychodZwolnionyZUmowZlecenia()));
            dochodyInne.add(utworzDochodInny(dochod.getPrzychodZwolnionyZZasilkuMacierzynskiego()));
            dochodyInne.add(utworzDochodInny(dochod.getPrzychodZwolnionyZPozarolniczejDzialalnosciGospodarczej()));
        }
        // Drops the nulls that utworzDochodInny returns for missing or zero amounts.
        dochodyInne.removeAll(Collections.singleton(null));
        return dochodyInne;
    }

    /**
     * Same pattern as the tax-declaration variant, with up to ten amounts per payer-information
     * record.
     */
    public List<ZasDochodoweDochodInny> pobierzDochodyInneInformacjaPlatnikow(DochodySkladkiOsoby pozycja) {
        WynikWywolaniaUslugiEpodatki wynikWywolaniaUslugiEpodatki = pozycja.getWynikWywolaniaUslugiEpodatki();
        List<ZasDochodoweDochodInny> dochodyInne = new ArrayList<>();
        if (wynikWywolaniaUslugiEpodatki == null) return dochodyInne;
        List<WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyInformacjaPlatnikow> dochody = wynikWywolaniaUslugiEpodatki.getDochodyNieopodatkowaneInformacjaPlatnikow();
        for (WynikWywolaniaUslugiEpodatki.DochodNieopodatkowanyInformacjaPlatnikow dochod : dochody) {
            dochodyInne.add(utworzDochodInny(dochod.getDochodMlodychZeStosunkuPracy()));
            dochodyInne.add(utworzDochodInny(dochod.getDochodMlodychZUmowZlecenia()));
            dochodyInne.add(utworzDochodInny(dochod.getDochodMlodychZPraktyk()));
            dochodyInne.add(utworzDochodInny(dochod.getDochodMlodychZZasilkuMacierzynskiego()));
            dochodyInne.add(utworzDochodInny(dochod.getPrzychodMlodychDoLimituZwolnienia()));

            dochodyInne.add(utworzDochodInny(dochod.getDochodZeStosunkuPracyOdUkonczeniaWiekuEmerytalnego()));
            dochodyInne.add(utworzDochodInny(dochod.getDochodZUmowZleceniaOdUkonczeniaWiekuEmerytalnego()));
            dochodyInne.add(utworzDochodInny(dochod.getDochodzZasilkuMacierzynskiegoOdUkonczeniaWiekuEmerytalnego()));
            dochodyInne.add(utworzDochodInny(dochod.getPrzychodyZZasilkowMacierzynskichZOrganowEmerytalnorentowych()));

            dochodyInne.add(utworzDochodInny(dochod.getPrzychodyZwolnione()));
        }
        dochodyInne.removeAll(Collections.singleton(null));
        return dochodyInne;
    }

    /**
     * Returns null for null or zero, so callers must filter out nulls; negative amounts still
     * produce an entry. Each entry spans 12 months.
     */
    private ZasDochodoweDochodInny utworzDochodInny(BigDecimal dochod) {
        if (dochod == null || dochod.signum() == 0) {
            return null;
        }
        ZasDochodoweDochodInny dochodInny = new ZasDochodoweDochodInny();
        dochodInny.setKwota(dochod);
        dochodInny.setLiczbaMiesiecy(12);
        dochodInny.setRodzajDochodu(INNY_NIEOPODATKOWANY);
        return dochodInny;
    }
}

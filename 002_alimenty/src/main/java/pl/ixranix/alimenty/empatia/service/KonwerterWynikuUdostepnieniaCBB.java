/*
 * Turns the flat CBB data-sharing reply into a tree of nested sorted sets. Each person holds their
 * applications, each application holds the decisions that name its official number, and each
 * decision holds the benefits that name its number. Matching is done during construction: Osoba
 * scans the person's decisions for every application, and Decyzja scans the person's benefits.
 * Every level sorts by one key, nulls first, and then by position among its siblings, which keeps
 * the order stable and stops TreeSet from treating items with equal keys as duplicates.
 */
package pl.ixranix.alimenty.empatia.service;

import java.util.Comparator;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.enterprise.context.ApplicationScoped;

import lombok.Getter;

import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.DecyzjaTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.base.v4.WniosekTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.DecyzjaCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.OsobaCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.SwiadczenieCBBTType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.SwiadczenieCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.obcbb.v4.WniosekCBBType;
import pl.gov.mpips.xsd.csizs.cbb.rb.v4.KodpUdostepnijDaneType;
import pl.gov.mpips.xsd.csizs.cbb.rb.wyrsd.v4.WyroznikSDDecyzjiType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v4.WyroznikSDType;

/**
 * Układa płaską odpowiedź CBB (osoba z listami wniosków, decyzji i świadczeń) w drzewo: osoba, jej wnioski,
 * decyzje wydane na wniosek (wg numeru urzędowego wniosku) i świadczenia z decyzji (wg numeru decyzji).
 */
@ApplicationScoped
public class KonwerterWynikuUdostepnieniaCBB {

    public SortedSet<Osoba> konwertuj(KodpUdostepnijDaneType odpowiedz) {
        SortedSet<Osoba> osoby = new TreeSet<>();
        // Any missing level of the reply yields an empty set rather than null.
        if (odpowiedz == null || odpowiedz.getWynikPobraniaTozsamosciSzczeg() == null
                || odpowiedz.getWynikPobraniaTozsamosciSzczeg().getTozsamosc() == null
                || odpowiedz.getWynikPobraniaTozsamosciSzczeg().getTozsamosc().getOsoby() == null) {
            return osoby;
        }
        // Persons are numbered in reply order, and that number only breaks ties when sorting.
        int kolejnosc = 0;
        for (OsobaCBBType osobaCBB : odpowiedz.getWynikPobraniaTozsamosciSzczeg().getTozsamosc().getOsoby().getOsoba()) {
            osoby.add(new Osoba(osobaCBB, kolejnosc++));
        }
        return osoby;
    }

    @Getter
    public static class Osoba implements Comparable<Osoba> {
        /**
         * Persons sort by the territorial unit code of their distinction, nulls first, then by
         * reply order; for example, two persons without that code keep their reply order 0 and 1.
         */
        private static final Comparator<Osoba> PORZADEK = Comparator
                .comparing((Osoba o) -> o.getWyroznikSDType() == null ? null : o.getWyroznikSDType().getJednostkaTerenowaKod(), Comparator.nullsFirst(Comparator.<String>naturalOrder()))
                .thenComparingInt(o -> o.kolejnosc);

        private final OsobaCBBType osobaCBBType;
        private final SortedSet<Wniosek> wnioski = new TreeSet<>();
        private final int kolejnosc;

        Osoba(OsobaCBBType osobaCBBType, int kolejnosc) {
            this.osobaCBBType = osobaCBBType;
            this.kolejnosc = kolejnosc;
            int nr = 0;
            for (WniosekCBBType wniosekCBB : osobaCBBType.getWniosek()) {
                Wniosek wniosek = new Wniosek(wniosekCBB, nr++);
                // A missing distinction gives a null number, and Objects.equals then matches it
                // with every decision whose request number is also null.
                String nrWniosku = wniosekCBB.getWyroznik() == null ? null : wniosekCBB.getWyroznik().getNrUrzedowy();
                // Decision numbering restarts for each application, which is enough because it
                // only has to be unique within that application's set.
                int nrDecyzji = 0;
                for (DecyzjaCBBType decyzjaCBB : osobaCBBType.getDecyzja()) {
                    // A decision is placed under every application whose number it names; a
                    // decision that names no listed application, or has no request, appears
                    // nowhere in the tree.
                    if (decyzjaCBB.getWniosek() != null && Objects.equals(decyzjaCBB.getWniosek().getNrUrzedowy(), nrWniosku)) {
                        wniosek.decyzje.add(new Decyzja(decyzjaCBB, osobaCBBType, nrDecyzji++));
                    }
                }
                wnioski.add(wniosek);
            }
        }

        public WyroznikSDType getWyroznikSDType() {
            return osobaCBBType.getWyroznikSD();
        }

        @Override
        public int compareTo(Osoba inna) {
            return PORZADEK.compare(this, inna);
        }
    }

    @Getter
    public static class Wniosek implements Comparable<Wniosek> {
        /**
         * Applications sort by receipt date, nulls first, then by position; without the position,
         * two applications received on the same day would compare equal and the TreeSet would drop
         * the second.
         */
        private static final Comparator<Wniosek> PORZADEK = Comparator
                .comparing((Wniosek w) -> w.getDane() == null ? null : w.getDane().getDataWplynieciaWniosku(), Comparator.nullsFirst(Comparator.naturalOrder()))
                .thenComparingInt(w -> w.kolejnosc);

        private final WniosekCBBType wniosekCBBType;
        private final SortedSet<Decyzja> decyzje = new TreeSet<>();
        private final int kolejnosc;

        Wniosek(WniosekCBBType wniosekCBBType, int kolejnosc) {
            this.wniosekCBBType = wniosekCBBType;
            this.kolejnosc = kolejnosc;
        }

        public WniosekTType getDane() {
            return wniosekCBBType.getDane();
        }

        @Override
        public int compareTo(Wniosek inny) {
            return PORZADEK.compare(this, inny);
        }
    }

    @Getter
    public static class Decyzja implements Comparable<Decyzja> {
        /**
         * Decisions sort by the date they were taken, nulls first, then by their order within the
         * application.
         */
        private static final Comparator<Decyzja> PORZADEK = Comparator
                .comparing((Decyzja d) -> d.getDane() == null ? null : d.getDane().getDataPodjeciaDecyzji(), Comparator.nullsFirst(Comparator.naturalOrder()))
                .thenComparingInt(d -> d.kolejnosc);

        private final DecyzjaCBBType decyzjaCBBType;
        private final SortedSet<Swiadczenie> swiadczenia = new TreeSet<>();
        private final int kolejnosc;

        Decyzja(DecyzjaCBBType decyzjaCBBType, OsobaCBBType osoba, int kolejnosc) {
            this.decyzjaCBBType = decyzjaCBBType;
            this.kolejnosc = kolejnosc;
            // Benefits are matched on the decision's official number the same way decisions are
            // matched on the application's, with null matching null. A decision placed under
            // several applications builds its own benefit set each time.
            String nrDecyzji = decyzjaCBBType.getWyroznik() == null ? null : decyzjaCBBType.getWyroznik().getNrUrzedowy();
            int nr = 0;
            for (SwiadczenieCBBType swiadczenieCBB : osoba.getSwiadczenie()) {
                if (swiadczenieCBB.getDecyzja() != null && Objects.equals(swiadczenieCBB.getDecyzja().getNrUrzedowy(), nrDecyzji)) {
                    swiadczenia.add(new Swiadczenie(swiadczenieCBB, nr++));
                }
            }
        }

        public DecyzjaTType getDane() {
            return decyzjaCBBType.getDane();
        }

        public WyroznikSDDecyzjiType getWyroznik() {
            return decyzjaCBBType.getWyroznik();
        }

        @Override
        public int compareTo(Decyzja inna) {
            return PORZADEK.compare(this, inna);
        }
    }

    @Getter
    public static class Swiadczenie implements Comparable<Swiadczenie> {
        /**
         * Benefits sort by start date, nulls first, then by position among this decision's
         * benefits.
         */
        private static final Comparator<Swiadczenie> PORZADEK = Comparator
                .comparing((Swiadczenie s) -> s.getDane() == null ? null : s.getDane().getDataPoczatku(), Comparator.nullsFirst(Comparator.naturalOrder()))
                .thenComparingInt(s -> s.kolejnosc);

        private final SwiadczenieCBBType swiadczenieCBBType;
        private final int kolejnosc;

        Swiadczenie(SwiadczenieCBBType swiadczenieCBBType, int kolejnosc) {
            this.swiadczenieCBBType = swiadczenieCBBType;
            this.kolejnosc = kolejnosc;
        }

        public SwiadczenieCBBTType getDane() {
            return swiadczenieCBBType.getDane();
        }

        @Override
        public int compareTo(Swiadczenie inne) {
            return PORZADEK.compare(this, inne);
        }
    }
}

package pl.ixranix.alimenty.utils;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.NavigableMap;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Statutory interest on an amount for the days from dataOd to dataDo: amount x yearly rate x
 * days / 365, the period being split where the rate changes (StawkaOdsetekUstawowychUtil, whose
 * rates are read once for each working out). The
 * day count is the number of days between the two dates plus odsetkiDni (the office's setting: 1
 * counts the end day too, 0 does not). The interest is worked out anew at each read, so a period
 * bound from a form counts with the values set last. It is not rounded.
 */
@Getter
@Setter
@NoArgsConstructor
public class OkresLiczeniaOdsetek implements Serializable {

    private static final long serialVersionUID = 1L;

    static final int DNI_W_ROKU = 365;

    private Date dataOd;
    private Date dataDo;
    private Double kwota;
    private Integer odsetkiDni;
    private boolean trace;

    public OkresLiczeniaOdsetek(Date dataOd, Date dataDo, Double kwota, Integer odsetkiDni) {
        this.dataOd = dataOd;
        this.dataDo = dataDo;
        this.kwota = kwota;
        this.odsetkiDni = odsetkiDni;
    }

    /**
     * Counts the end day too (odsetkiDni 1).
     */
    public OkresLiczeniaOdsetek(Date dataOd, Date dataDo, Double kwota) {
        this(dataOd, dataDo, kwota, 1);
    }

    public OkresLiczeniaOdsetek(LocalDate dataOd, LocalDate dataDo, Number kwota) {
        this(dataOd != null ? doDate(dataOd) : null, dataDo != null ? doDate(dataDo) : null, kwota != null ? kwota.doubleValue() : null, 1);
    }

    /**
     * The days interest is due for; 0 when a date is missing or the period is reversed.
     */
    public int getIloscDni() {
        if (dataOd == null || dataDo == null) {
            return 0;
        }
        long dni = ChronoUnit.DAYS.between(doLocalDate(dataOd), doLocalDate(dataDo)) + dodatkoweDni();
        return dni > 0 ? (int) dni : 0;
    }

    public double getOdsetkiUstawowe() {
        double odsetki = 0.0;
        for (OkresOdsetkowy okres : getOkresyOdsetkowe()) {
            odsetki += okres.getOdsetki();
        }
        return odsetki;
    }

    /**
     * The parts of the period with one rate each, in order.
     */
    public List<OkresOdsetkowy> getOkresyOdsetkowe() {
        List<OkresOdsetkowy> okresy = new ArrayList<>();
        if (getIloscDni() == 0 || kwota == null) {
            return okresy;
        }
        NavigableMap<LocalDate, Double> stawki = StawkaOdsetekUstawowychUtil.stawki();
        LocalDate koniec = doLocalDate(dataDo).plusDays(dodatkoweDni());
        LocalDate poczatek = doLocalDate(dataOd);
        while (poczatek.isBefore(koniec)) {
            double stawka = StawkaOdsetekUstawowychUtil.stawkaNaDzien(stawki, poczatek);
            // the part ends where the next rate starts, or at the end of the period
            LocalDate nastepnaZmiana = stawki.higherKey(poczatek);
            LocalDate koniecCzesci = nastepnaZmiana != null && nastepnaZmiana.isBefore(koniec) ? nastepnaZmiana : koniec;
            okresy.add(new OkresOdsetkowy(doDate(poczatek), doDate(koniecCzesci.minusDays(1)), stawka,
                    (int) ChronoUnit.DAYS.between(poczatek, koniecCzesci), kwota));
            poczatek = koniecCzesci;
        }
        return okresy;
    }

    private int dodatkoweDni() {
        return odsetkiDni != null ? odsetkiDni : 0;
    }

    private static LocalDate doLocalDate(Date data) {
        if (data instanceof java.sql.Date) {
            return ((java.sql.Date) data).toLocalDate();
        }
        return data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static Date doDate(LocalDate data) {
        return Date.from(data.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * A part of the period with one rate: its first and last day, the yearly rate, the days and
     * the interest for them.
     */
    @Getter
    public static class OkresOdsetkowy implements Serializable {

        private static final long serialVersionUID = 1L;

        private final Date dataOd;
        private final Date dataDo;
        private final double stawka;
        private final int iloscDni;
        private final double kwota;
        private final double odsetki;

        OkresOdsetkowy(Date dataOd, Date dataDo, double stawka, int iloscDni, double kwota) {
            this.dataOd = dataOd;
            this.dataDo = dataDo;
            this.stawka = stawka;
            this.iloscDni = iloscDni;
            this.kwota = kwota;
            this.odsetki = kwota * stawka * iloscDni / DNI_W_ROKU;
        }
    }
}

package pl.ixranix.alimenty.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.omnifaces.util.Beans;

import pl.ixranix.alimenty.dao.ParametryObliczDAO;
import pl.ixranix.alimenty.model.ParametryObliczDTO;
import pl.ixranix.alimenty.model.enums.ParametryObliczeniowe;

/**
 * Statutory interest rates (odsetki ustawowe), kept as calculation parameters of the type
 * ODSETKI_USTAWOWE: each row holds a yearly rate in percent (wartosc, e.g. 13.0) and the day it
 * applies from (dataOd). The rates are given as yearly fractions (0.13 = 13%). A rate applies until
 * the next row starts; a day before every row has rate 0.
 */
public final class StawkaOdsetekUstawowychUtil {

    private StawkaOdsetekUstawowychUtil() {
    }

    /**
     * The rates by the day they apply from, read from the parameters.
     */
    static NavigableMap<LocalDate, Double> stawki() {
        NavigableMap<LocalDate, Double> stawki = new TreeMap<>();
        ParametryObliczDAO parametryObliczDAO = Beans.getReference(ParametryObliczDAO.class);
        for (ParametryObliczDTO parametr : parametryObliczDAO.znajdzPoTypie(ParametryObliczeniowe.ODSETKI_USTAWOWE)) {
            if (parametr.getDataOd() != null && parametr.getWartosc() != null) {
                stawki.put(doLocalDate(parametr.getDataOd()), parametr.getWartosc() / 100.0);
            }
        }
        return stawki;
    }

    static double stawkaNaDzien(NavigableMap<LocalDate, Double> stawki, LocalDate data) {
        Map.Entry<LocalDate, Double> wpis = stawki.floorEntry(data);
        return wpis != null ? wpis.getValue() : 0.0;
    }

    /**
     * The rate in force on the day.
     */
    public static double getProcentOdsetekUstawowych(Date data) {
        return getProcentOdsetekUstawowych(doLocalDate(data));
    }

    public static double getProcentOdsetekUstawowych(LocalDate data) {
        return stawkaNaDzien(stawki(), data);
    }

    /**
     * The rates in force between the two days (both included), in order, as percents, e.g.
     * "13,00%; 8,00%". A null end means today.
     */
    public static String getProcentyOdsetekSformatowane(Date dataOd, Date dataDo) {
        NavigableMap<LocalDate, Double> stawki = stawki();
        LocalDate od = doLocalDate(dataOd);
        LocalDate doDnia = dataDo != null ? doLocalDate(dataDo) : LocalDate.now();
        List<Double> wybrane = new ArrayList<>();
        wybrane.add(stawkaNaDzien(stawki, od));
        if (!doDnia.isBefore(od)) {
            for (Double stawka : stawki.subMap(od, false, doDnia, true).values()) {
                if (!stawka.equals(wybrane.get(wybrane.size() - 1))) {
                    wybrane.add(stawka);
                }
            }
        }
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(new Locale("pl", "PL")));
        StringBuilder sb = new StringBuilder();
        for (Double stawka : wybrane) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(format.format(BigDecimal.valueOf(stawka).multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP))).append('%');
        }
        return sb.toString();
    }

    private static LocalDate doLocalDate(Date data) {
        if (data instanceof java.sql.Date) {
            return ((java.sql.Date) data).toLocalDate();
        }
        return data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}

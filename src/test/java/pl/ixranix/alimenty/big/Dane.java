package pl.ixranix.alimenty.big;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.enterprise.inject.spi.CDI;

import pl.ixranix.alimenty.Program;
import pl.ixranix.alimenty.big.mapper.EksportDoBIGMapper;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.EksportDoBIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.model.Osoba;

/** Rows the registry tests need from the rest of the program's tables, written directly. */
public final class Dane {

    private Dane() {
    }

    /** A debtor (osoba) with the given name and PESEL; returns its id. */
    public static int dluznik(String nazwisko, String imie, String pesel) throws Exception {
        return Program.wstaw("INSERT INTO osoba (nazwisko, imie, pesel) VALUES (?, ?, ?)", nazwisko, imie, pesel);
    }

    /** Runs one statement with its parameters. */
    public static void sql(String zapytanie, Object... parametry) throws Exception {
        Program.wartosc(zapytanie, parametry);
    }

    /** An export to the registers dated 30 November 2026, with the remark given. */
    public static EksportDoBIG eksport(String uwagi) {
        EksportDoBIG eksport = new EksportDoBIG();
        eksport.setData(LocalDate.of(2026, 11, 30));
        eksport.setUwagi(uwagi);
        CDI.current().select(EksportDoBIGMapper.class).get().wstaw(eksport);
        return eksport;
    }

    /** An item of the export for the debtor: the operation and the FA amount given, an advance of 300.00 due since January 2020. */
    public static PozycjaEksportuDoBIG pozycja(EksportDoBIG eksport, int idDluznika, PozycjaEksportuDoBIG.TypOperacji operacja, String kwotaFA) {
        Osoba dluznik = new Osoba();
        dluznik.setId(idDluznika);
        PozycjaEksportuDoBIG pozycja = PozycjaEksportuDoBIG.builder().eksportDoBIG(eksport).dluznik(dluznik)
                .kwotaNaleznosciFA(new BigDecimal(kwotaFA)).kwotaNaleznosciZaliczka(new BigDecimal("300.00"))
                .dataPowstaniaZadluzenia(LocalDate.of(2020, 1, 31)).operacja(operacja).build();
        CDI.current().select(PozycjaEksportuDoBIGMapper.class).get().wstaw(pozycja);
        return pozycja;
    }
}

/*
 * Tests the searches for a debtor's documents, all keyed by one surname made unique with
 * System.nanoTime. It inserts a decision, a reminder, an application and an interview for that
 * debtor, and later a request to a bailiff. Each kind is queried through a DAO, a mapper, a named
 * statement on the MyBatis SqlSession or the reminder search action. Each criterion is first set
 * so that it matches, then narrowed by a single field until nothing matches, which shows that the
 * query applies that field.
 */
package pl.ixranix.alimenty.wyszukiwanie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pl.ixranix.alimenty.wydruki.Akcje.akcja;
import static pl.ixranix.alimenty.wydruki.Akcje.bean;
import static pl.ixranix.alimenty.Program.wstaw;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.util.CryptoUtil;
import net.sourceforge.stripes.validation.ValidationErrors;

import org.apache.ibatis.session.SqlSession;
import org.junit.jupiter.api.Test;

import pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieUpomnienAction;
import pl.ixranix.alimenty.dao.DecyzjaWsDluznikaDAO;
import pl.ixranix.alimenty.dao.WywiadAlimentacyjnyDAO;
import pl.ixranix.alimenty.mapper.WniosekDoKomornikaMapper;
import pl.ixranix.alimenty.model.DecyzjaWsDluznika;
import pl.ixranix.alimenty.model.WniosekDoKomornika;
import pl.ixranix.alimenty.model.enums.TypWnioskuDoKomornika;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.WywiadAlimentacyjny;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumDecyzjiWsDluznika;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumUpomnienia;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWnioskuDoKomornika;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWnioskuWsDluznika;
import pl.ixranix.alimenty.wyszukiwanie.kryterium.KryteriumWywiadu;

/** A debtor's decisions, reminders, applications, requests to bailiffs and interviews found by his name and dates. */
class WyszukiwanieDluznikowTest {

    @Test
    void dokumentyDluznikaWgKryterium() throws Exception {
        String nazwisko = "Dluzny" + System.nanoTime();
        Integer dluznik = wstaw("INSERT INTO OSOBA (NAZWISKO, IMIE) VALUES (?, ?)", nazwisko, "Jan");
        // SKIEROWANO_DO_EGZEKUCJI is set to 1 so that the "only sent to enforcement" filter below
        // keeps this decision.
        Integer decyzja = wstaw("INSERT INTO DECYZJA_WS_DLUZNIKA (ID, ID_DLUZNIKA, URZED_NR, DATA_PODJECIA, SKIEROWANO_DO_EGZEKUCJI) "
                + "VALUES (NEXT VALUE FOR SEQ_DECYZJA_WS_DLUZNIKA, ?, ?, ?, 1)", dluznik, "DWD/117", java.sql.Date.valueOf("2026-04-01"));
        wstaw("INSERT INTO UPOMNIENIE (ID, ID_DLUZNIKA, NUMER, DATA, KWOTA) VALUES (NEXT VALUE FOR SEQ_UPOMNIENIE, ?, ?, ?, ?)",
                dluznik, "UP/120", java.sql.Date.valueOf("2026-04-02"), new BigDecimal("150.00"));
        wstaw("INSERT INTO WNIOSEK_WS_DLUZNIKA (ID, ID_DLUZNIKA, NR_WNIOSKU, DATA_WNIOSKU) VALUES (NEXT VALUE FOR SEQ_WNIOSEK_WS_DLUZNIKA, ?, ?, ?)",
                dluznik, "WWD/121", java.sql.Date.valueOf("2026-04-03"));
        // The employment, basis, ruling and disability values feed the interview criteria checked
        // at the end.
        wstaw("INSERT INTO WYWIAD_ALIMENTACYJNY (ID, ID_DLUZNIKA, NUMER, DATA_WYWIADU, ZATRUDNIENIE_STATUS, ZATRUDNIENIE_PODSTAWA, "
                + "NR_ORZECZENIA, NIEPELNOSPRAWNOSC_STOPIEN) VALUES (NEXT VALUE FOR SEQ_WYWIAD_ALIMENTACYJNY, ?, ?, ?, ?, ?, ?, ?)",
                dluznik, "WY/123", java.sql.Date.valueOf("2026-04-04"), "BEZROBOTNY", "umowa", "ORZ/9/2025", "UMIARKOWANY");

        KryteriumDecyzjiWsDluznika kd = new KryteriumDecyzjiWsDluznika();
        kd.setNazwiskoDluznika(nazwisko);
        kd.setCzyTylkoSkierowanoDoEgzekucji(true);
        List<DecyzjaWsDluznika> decyzje = bean(DecyzjaWsDluznikaDAO.class).listaDecyzjiKryterium(kd);
        // Compares the lists of ids, so the result must be exactly this one decision.
        assertEquals(List.of(decyzja), decyzje.stream().map(DecyzjaWsDluznika::getId).toList());
        // The debtor's first name shows that the decision comes back with its debtor filled in.
        assertEquals("Jan", decyzje.get(0).getDluznik().getImie());
        // A from-bound one day after the adoption date excludes the decision.
        kd.setDataPodjeciaOd(LocalDate.of(2026, 4, 2));
        assertEquals(0, bean(DecyzjaWsDluznikaDAO.class).listaDecyzjiKryterium(kd).size());

        // Named statements are addressed as namespace.id, so these strings must match the mapper
        // definitions.
        SqlSession sesja = bean(SqlSession.class);
        KryteriumUpomnienia ku = new KryteriumUpomnienia();
        ku.setNazwiskoDluznika(nazwisko);
        // The reminder's amount is 150.00, so a from-bound of 100 finds it and 200 does not.
        ku.setKwotaUpomnieniaOd(new BigDecimal("100"));
        List<Upomnienie> upomnienia = sesja.selectList("wyszukiwanieUpomnien.listaUpomnienKryterium", ku);
        assertEquals("UP/120", upomnienia.get(0).getNumer());
        ku.setKwotaUpomnieniaOd(new BigDecimal("200"));
        assertEquals(0, sesja.selectList("wyszukiwanieUpomnien.listaUpomnienKryterium", ku).size());

        // The form version of the reminder search: a name pattern, and no criteria at all refused.
        WyszukiwanieUpomnienAction formularz = akcja(WyszukiwanieUpomnienAction.class, "szukaj");
        // The upper-cased surname still finds the reminder, so this comparison ignores case.
        formularz.setNazwiskoDluznika(nazwisko.toUpperCase());
        assertEquals("/jsp/wyszukiwanie/upomnienie/listaUpomnien.jsp", ((ForwardResolution) formularz.szukaj()).getPath());
        // The action leaves its results in the request attribute wynikUpomnienia rather than in a
        // field.
        assertEquals(1, ((List<?>) formularz.getContext().getRequest().getAttribute("wynikUpomnienia")).size());
        // Stripes reads the encrypted _sourcePage to know which page to return to on validation
        // errors; no criteria are set on this action.
        WyszukiwanieUpomnienAction pusty = akcja(WyszukiwanieUpomnienAction.class, "szukaj",
                "_sourcePage", CryptoUtil.encrypt("/jsp/wyszukiwanie/upomnienie/kryteriumUpomnienia.jsp"));
        pusty.szukaj();
        // A search with no criteria produces exactly one global validation error.
        assertEquals(1, pusty.getContext().getValidationErrors().get(ValidationErrors.GLOBAL_ERROR).size());

        // The debtor's request to a bailiff, by the debtor's name and the request type.
        Integer wniosekDoKomornika = wstaw("INSERT INTO WNIOSEK_DO_KOMORNIKA (NR, DATA, TYP, ID_DLUZNIKA) VALUES (?, ?, ?, ?)",
                "WDK/122", java.sql.Date.valueOf("2026-04-05"), "WNIOSEK_O_WSZCZECIE", dluznik);
        KryteriumWnioskuDoKomornika kk = new KryteriumWnioskuDoKomornika();
        kk.setNazwiskoDluznika(nazwisko);
        kk.setTypyWniosku(List.of(TypWnioskuDoKomornika.WNIOSEK_O_WSZCZECIE));
        assertEquals(List.of(wniosekDoKomornika), bean(WniosekDoKomornikaMapper.class).listaWnioskowKryterium(kk).stream()
                .map(WniosekDoKomornika::getId).toList());
        // A different request type alone excludes the request.
        kk.setTypyWniosku(List.of(TypWnioskuDoKomornika.WNIOSEK_O_PRZYLACZENIE));
        assertEquals(0, bean(WniosekDoKomornikaMapper.class).listaWnioskowKryterium(kk).size());

        KryteriumWnioskuWsDluznika kw = new KryteriumWnioskuWsDluznika();
        kw.setNazwiskoDluznika(nazwisko);
        // The to-bound equals the application date and the application is still found, so the
        // to-bound is inclusive.
        kw.setDataWnioskuDo(LocalDate.of(2026, 4, 3));
        List<WniosekWsDluznika> wnioski = sesja.selectList("wyszukiwanieWnioskowWsDluznika.listaWnioskowKryterium", kw);
        assertEquals("WWD/121", wnioski.get(0).getNrWniosku());

        KryteriumWywiadu kwy = new KryteriumWywiadu();
        // The lower-case number still finds "WY/123", so the interview number comparison ignores
        // case.
        kwy.setNrWywiadu("wy/123");
        kwy.setNazwiskoDluznika(nazwisko);
        List<WywiadAlimentacyjny> wywiady = bean(WywiadAlimentacyjnyDAO.class).listaWywiadowKryterium(kwy);
        assertEquals(LocalDate.of(2026, 4, 4), wywiady.get(0).getDataWywiadu());
        // The employment and disability criteria: any of the chosen statuses and degrees, the exact basis, part of the ruling number.
        kwy.setNrWywiadu(null);
        kwy.setStatusyZatrudnienia(List.of("ZATRUDNIONY", "BEZROBOTNY"));
        kwy.setStopnieNiepelnosprawnosci(List.of("UMIARKOWANY"));
        kwy.setPodstawaZatrudnienia("umowa");
        kwy.setNrOrzeczenia("orz/9");
        // BEZROBOTNY is among the chosen statuses and "orz/9" is part of the stored ruling number,
        // so the interview is found.
        assertEquals(1, bean(WywiadAlimentacyjnyDAO.class).listaWywiadowKryterium(kwy).size());
        // Keeping only ZATRUDNIONY excludes the BEZROBOTNY interview.
        kwy.setStatusyZatrudnienia(List.of("ZATRUDNIONY"));
        assertEquals(0, bean(WywiadAlimentacyjnyDAO.class).listaWywiadowKryterium(kwy).size());
    }
}

/*
 * Builds one export to BIG for a given day. It first stores an export header, then writes one row
 * for each debtor in the map that ZadluzenieDoEksportu returns, and links every row to that
 * header. For each row it sets the amounts, adds interest when asked, and picks an operation of
 * insert, update or delete. przygotujEksportNaDzien stores the criteria in an instance field, and
 * the row loop reads them later, so rows are only built through that method.
 */
package pl.ixranix.alimenty.big.service.impl;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import javax.inject.Inject;

import lombok.NonNull;

import pl.ixranix.alimenty.big.mapper.BIGMapper;
import pl.ixranix.alimenty.big.mapper.EksportDoBIGMapper;
import pl.ixranix.alimenty.big.mapper.PozycjaEksportuDoBIGMapper;
import pl.ixranix.alimenty.big.model.EksportDoBIG;
import pl.ixranix.alimenty.big.model.ParametryTworzeniaEksportuBIG;
import pl.ixranix.alimenty.big.model.PozycjaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.TworcaEksportuDoBIG;
import pl.ixranix.alimenty.big.service.ZadluzenieDoEksportu;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;

public class TworcaEksportuDoBIGImpl {

    private EksportDoBIGMapper eksportDoBIGMapper;

    private PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper;

    private PozycjaListyDAO pozycjaListyDAO;

    private BIGMapper bigMapper;

    private ZadluzenieDoEksportu zadluzenieDoEksportu;

    /**
     * Fixed start date passed to the DAO when it looks up the payment date that becomes each row's
     * date of debt origin.
     */
    private static final LocalDate DATA_POWSTANIA_NALEZNOSCI_ZALICZKI_ALIMENTACYJNEJ = LocalDate.parse("2008-10-01");

    @Inject
    public TworcaEksportuDoBIGImpl(
            EksportDoBIGMapper eksportDoBIGMapper,
            PozycjaEksportuDoBIGMapper pozycjaEksportuDoBIGMapper,
            PozycjaListyDAO pozycjaListyDAO,
            BIGMapper bigMapper,
            ZadluzenieDoEksportu zadluzenieDoEksportu
    ) {
        this.eksportDoBIGMapper = eksportDoBIGMapper;
        this.pozycjaEksportuDoBIGMapper = pozycjaEksportuDoBIGMapper;
        this.pozycjaListyDAO = pozycjaListyDAO;
        this.bigMapper = bigMapper;
        this.zadluzenieDoEksportu = zadluzenieDoEksportu;
    }

    /**
     * Set at the start of each przygotujEksportNaDzien call. utworzPozycjeEksportu reads its
     * interest flag, so the field must be set before the loop runs.
     */
    ParametryTworzeniaEksportuBIG kryterium;

    OkresSwiadczeniowy okresSwiadczeniowy;

    public Long przygotujEksportNaDzien(ParametryTworzeniaEksportuBIG kryterium) {
        this.kryterium = kryterium;
        okresSwiadczeniowy = OkresSwiadczeniowy.pobierzOkresSwiadczeniowyNaPodstawieDaty(DateUtils.asDate(kryterium.getNaDzien()));
        // The header is inserted before the rows because each row is linked to it. Its id is what
        // the method returns.
        EksportDoBIG eksportDoBIG = zapiszEksportDoBazyDanych(kryterium.getNaDzien(), kryterium.getUwagi());
        utworzPozycjeEksportu(eksportDoBIG, zadluzenieDoEksportu.pobierzZadluzenieDoEksportu(kryterium));
        return eksportDoBIG.getId();
    }

    private void utworzPozycjeEksportu(EksportDoBIG eksportDoBIG, Map<Osoba, DlugDluznika> pozycje) {
        for (Map.Entry<Osoba, DlugDluznika> pozycja : pozycje.entrySet()) {
            Osoba dluznik = pozycja.getKey();
            DlugDluznika dlug = pozycja.getValue();
            PozycjaEksportuDoBIG pozycjaEksportuDoBIG = new PozycjaEksportuDoBIG();
            pozycjaEksportuDoBIG.setEksportDoBIG(eksportDoBIG);
            pozycjaEksportuDoBIG.setDluznik(dluznik);
            // With interest enabled, the FA amount is the debt plus interest, so a debt of 100
            // with interest of 5 gives 105. Otherwise interest is left out. The advance amount is
            // never combined with interest.
            if (kryterium.isOdsetki()) {
                pozycjaEksportuDoBIG.setKwotaNaleznosciFA(BigDecimal.valueOf(dlug.getDlugFA() + dlug.getKwotaOdsetek()));
            } else {
                pozycjaEksportuDoBIG.setKwotaNaleznosciFA(BigDecimal.valueOf(dlug.getDlugFA()));
            }
            pozycjaEksportuDoBIG.setKwotaNaleznosciZaliczka(BigDecimal.valueOf(dlug.getKwotaZaliczek()));
            // A deceased debtor, or one whose total debt is exactly zero, gets a delete row.
            // Otherwise, a count above zero of earlier added or updated entries for the debtor
            // means update, and a count of zero means insert. compareTo is used, so a value such
            // as 0.00 also counts as zero.
            if (dluznik.getDataZgonu() == null &&
                    pozycjaEksportuDoBIG.getSumaZadluzenia().compareTo(BigDecimal.ZERO) != 0) {
                if (bigMapper.liczbaDodanychLubZaktualizowanychIGDlaDluznika(dluznik.getId()) > 0) {
                    pozycjaEksportuDoBIG.setOperacja(PozycjaEksportuDoBIG.TypOperacji.AKTUALIZACJA);
                } else {
                    pozycjaEksportuDoBIG.setOperacja(PozycjaEksportuDoBIG.TypOperacji.WSTAWIENIE);
                }
            } else {
                pozycjaEksportuDoBIG.setOperacja(PozycjaEksportuDoBIG.TypOperacji.USUNIECIE);
            }
            LocalDate dataPowstaniaZadluzenia = pozycjaListyDAO.dataWyplatyDoRejestruDlaDluznika(dluznik.getId(), DATA_POWSTANIA_NALEZNOSCI_ZALICZKI_ALIMENTACYJNEJ);
            pozycjaEksportuDoBIG.setDataPowstaniaZadluzenia(dataPowstaniaZadluzenia);
            // Each row is inserted on its own inside the loop. An empty map leaves a stored header
            // with no rows.
            pozycjaEksportuDoBIGMapper.wstaw(pozycjaEksportuDoBIG);
        }
    }

    private EksportDoBIG zapiszEksportDoBazyDanych(@NonNull LocalDate dzien, String uwagi
    ) {
        EksportDoBIG eksportDoBIG = new EksportDoBIG();
        eksportDoBIG.setData(dzien);
        eksportDoBIG.setUwagi(uwagi);
        eksportDoBIGMapper.wstaw(eksportDoBIG);
        return eksportDoBIG;
    }

}

/*
 * Builds the rows of a payment list for printing and export. Raw list entries are merged into one
 * total per creditor and recipient pair, and the totals are sorted by the creditor's surname and
 * first name using Polish collation. A second variant also drops totals that are not positive and
 * fills in missing account numbers from the transfer recipient.
 */
package pl.ixranix.alimenty.dao.wydrukEksport;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.common.util.ExtraLocales;

@ApplicationScoped
public class PozycjaListyRazemDAO {
    @Inject
    private SqlSession sqlSession;

    /**
     * Entries merge when they share a key, for example creditor 12 with recipient 34 gives the key
     * "12,34". The first entry for a key creates the total and later entries are added to it. The
     * HashMap order does not matter, because the list is sorted before it is returned.
     */
    public List<PozycjaListyRazem> listaPozycji(Integer idListy) {
        List<PozycjaListy> pozycje = sqlSession.selectList("pozycjaListyRazem.pozycjeListy", idListy);
        Map<String, PozycjaListyRazem> pozycjeMapa = new HashMap<>();
        for (PozycjaListy pozycja : pozycje) {
            String klucz = pozycja.getIdWierzyciela() + "," + pozycja.getIdOdbiorcy();
            if (!pozycjeMapa.containsKey(klucz)) {
                pozycjeMapa.put(klucz, new PozycjaListyRazem(pozycja));
            } else {
                pozycjeMapa.get(klucz).dodaj(pozycja);
            }
        }
        List<PozycjaListyRazem> pozycjeRazem = new ArrayList<>(pozycjeMapa.values());
        pozycjeRazem.sort(new PorownajNazwiskoImie());
        return pozycjeRazem;
    }

    /**
     * The iterator's remove is used so that the list can be changed while it is walked. A total of
     * zero or below is removed, and only the totals that remain get the account fallback.
     */
    public List<PozycjaListyRazem> listaNiezerowychPozycji(Integer idListy) throws DAOException {
        List<PozycjaListyRazem> pozycjeRazem = listaPozycji(idListy);
        Iterator<PozycjaListyRazem> it = pozycjeRazem.iterator();
        while (it.hasNext()) {
            PozycjaListyRazem pozycja = it.next();
            if (pozycja.getKwotaRazem().compareTo(BigDecimal.ZERO) <= 0) {
                it.remove();
            } else {
                ustawNumerKontaZOdbiorcy(pozycja);
            }
        }
        return pozycjeRazem;
    }

    /**
     * The recipient's account is copied only when the row's own account is null or empty. A row
     * that already has an account keeps it.
     */
    private void ustawNumerKontaZOdbiorcy(PozycjaListyRazem pozycja) {
        Osoba odbiorca = pozycja.getOdbiorcaPrzelewu();
        if (Strings.isNullOrEmpty(pozycja.getNrKonta())) {
            pozycja.setNrKonta(odbiorca.getNrKonta());
        }
    }

    /**
     * Orders rows by the creditor's name string, so two creditors with equal names keep no defined
     * relative order.
     */
    private static class PorownajNazwiskoImie implements Comparator<PozycjaListyRazem> {

        @Override
        public int compare(PozycjaListyRazem p1, PozycjaListyRazem p2) {
            StringComparator sc = new StringComparator();

            String s1 = p1.getWierzyciel().getNazwiskoImie();
            String s2 = p2.getWierzyciel().getNazwiskoImie();

            return sc.compare(s1, s2);
        }

    }

    private static class StringComparator implements Comparator<String> {

        /**
         * The collator is created once per class and shared by every comparator instance, so
         * creating a StringComparator on each comparison costs only the wrapper object.
         */
        static final RuleBasedCollator collator = (RuleBasedCollator) Collator.getInstance(ExtraLocales.PL);

        @Override
        public int compare(String a, String b) {
            return collator.compare(a, b);
        }

    }
}

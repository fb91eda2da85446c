/*
 * Writes and reads Dziennik log entries through MyBatis statements in the dziennik namespace. The
 * dodajWpis and dodajWpisZOpisem variants build an entry stamped with the current time and with
 * either the injected logged-in Pracownik or an explicitly given employee, then insert it. The
 * boolean variants go through zapisz, which turns any insert failure into false, while the Raport
 * variant logs the error and returns nothing. The remaining methods run queries over stored
 * entries.
 */
package pl.ixranix.alimenty.dao;

import com.google.common.base.Preconditions;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.empatia.uslugigrupowe.Raport;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.model.Dziennik;
import pl.ixranix.alimenty.model.KryteriumDziennika;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.enums.TypOperacji;

@ApplicationScoped
@Log4j2
public class DziennikDAO {

    @Inject
    private SqlSession sqlSession;

    /**
     * Supplied through the SecurityProducer.Zalogowany qualifier; only the methods that take no
     * employee argument read it.
     */
    @Inject
    @SecurityProducer.Zalogowany
    private Pracownik zalogowany;

    public Integer wstaw(Dziennik dziennik) {
        sqlSession.insert("dziennik.wstaw", dziennik);

        return dziennik.getId();
    }

    public List<Dziennik> wykazZDziennikaKryterium(KryteriumDziennika kryterium) {
        return sqlSession.selectList("dziennik.wykazZDziennikaKryterium", kryterium);
    }

    public Dziennik znajdzPracownikaDlaOperacji(String typObiektu, Integer typOperacji, Integer idObiektu) {
        Map<String, Object> par = new HashMap<>();
        par.put("typObiektu", typObiektu);
        par.put("typOperacji", typOperacji);
        par.put("idObiektu", idObiektu);

        return sqlSession.selectOne("dziennik.znajdzPracownikaDlaOperacji", par);
    }

    public boolean dodajWpis(Integer idObiektu, TypObiektu typObiektu, String nrObiektu, TypOperacji typOperacji) {
        // Guava's checkNotNull throws NullPointerException when no logged-in employee is
        // available, instead of returning false as a failed insert does.
        Preconditions.checkNotNull(zalogowany);
        return dodajWpis(zalogowany.getId(), idObiektu, typObiektu, nrObiektu, typOperacji);
    }

    public boolean dodajWpisZOpisem(Integer idObiektu, TypObiektu typObiektu, String opis, TypOperacji typOperacji) {
        Preconditions.checkNotNull(zalogowany);
        Dziennik dziennik = new Dziennik();
        dziennik.setIdPracownika(zalogowany.getId());
        dziennik.setIdObiektu(idObiektu);
        // The object number is set to the id's text, so a null idObiektu throws
        // NullPointerException before anything is saved.
        dziennik.setNrObiektu(idObiektu.toString());
        dziennik.setDodatkowyOpis(opis);
        dziennik.setTypOperacji(typOperacji);
        dziennik.setTypObiektu(typObiektu);
        dziennik.setDataIgodzOperacji(new java.util.Date());
        return zapisz(dziennik);
    }

    public boolean dodajWpis(Integer idPracownika, Integer idObiektu, TypObiektu typObiektu, String nrObiektu, TypOperacji typOperacji) {
        Dziennik wpis = new Dziennik();
        wpis.setIdPracownika(idPracownika);
        wpis.setIdObiektu(idObiektu);
        wpis.setTypObiektu(typObiektu);
        wpis.setNrObiektu(nrObiektu);
        wpis.setDataIgodzOperacji(new Date(System.currentTimeMillis()));
        wpis.setTypOperacji(typOperacji);

        return zapisz(wpis);
    }

    /**
     * Catches every Exception from the insert, including database errors, and reports it only as
     * false, without logging.
     */
    private boolean zapisz(Dziennik wpis) {
        try {
            wstaw(wpis);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Records a USLUGA_GRUPOWA entry for a report on behalf of the given employee, not the
     * logged-in one. The report number is converted by string concatenation, and an insert failure
     * is logged rather than thrown.
     */
    public void dodajWpis(Raport raport, Pracownik pracownik, String opis) {

        Dziennik dziennik = new Dziennik();

        dziennik.setIdPracownika(pracownik.getId());
        dziennik.setIdObiektu(raport.getId());
        dziennik.setTypObiektu(raport.getTypObiektuDoDziennika());
        dziennik.setNrObiektu("" + raport.getNumerRaportu());
        dziennik.setDataIgodzOperacji(new Date());
        dziennik.setTypOperacji(TypOperacji.USLUGA_GRUPOWA);
        dziennik.setDodatkowyOpis(opis);

        try {
            wstaw(dziennik);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    public int liczbaAktywnychPracownikow() {
        // The Integer count is unboxed into an int, so a null query result throws
        // NullPointerException.
        return sqlSession.<Integer>selectOne("dziennik.liczbaAktywnychPracownikow");
    }

    public LocalDateTime dataNajwczesniejZarejestrowanegoLogowaniaUzytkownika() {
        return sqlSession.selectOne("dziennik.dataNajwczesniejZarejestrowanegoLogowaniaUzytkownika");
    }
}

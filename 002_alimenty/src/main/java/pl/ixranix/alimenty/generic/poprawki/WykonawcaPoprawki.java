/*
 * Base class for one-time data corrections, each identified by a KodPoprawki. uruchom asks
 * PoprawkaDAO whether the code is already recorded, and if it is, it returns without doing
 * anything. Otherwise it runs the subclass's przeprowadz and then records the code with today's
 * date, so a correction that has completed is skipped on later runs. If przeprowadz throws, no
 * record is written and the next uruchom tries again.
 */
package pl.ixranix.alimenty.generic.poprawki;

import com.google.common.base.Preconditions;

import java.time.LocalDate;

import javax.sql.DataSource;

import lombok.extern.log4j.Log4j2;

import pl.ixranix.alimenty.dao.PoprawkaDAO;
import pl.ixranix.alimenty.model.Poprawka;
import pl.ixranix.alimenty.model.enums.KodPoprawki;

/**
 * Wykonuje poprawkę, jeśli nie została jeszcze odnotowana jako wykonana
 */
@Log4j2
abstract class WykonawcaPoprawki {
    protected PoprawkaDAO poprawkaDAO;
    protected DataSource dataSource;
    protected KodPoprawki kodPoprawki;

    public WykonawcaPoprawki(PoprawkaDAO poprawkaDAO, DataSource dataSource, KodPoprawki kodPoprawki) {
        this.poprawkaDAO = poprawkaDAO;
        this.dataSource = dataSource;
        this.kodPoprawki = kodPoprawki;
    }

    public void uruchom() {
        Preconditions.checkNotNull(kodPoprawki);
        if (poprawkaDAO.znajdzPoKodzie(kodPoprawki) != null ) {
            return;
        }
        log.info("wykonuję poprawkę: " + kodPoprawki);
        przeprowadz();
        // The record is written only after przeprowadz returns normally.
        poprawkaDAO.wstaw(new Poprawka(LocalDate.now(), kodPoprawki));
        log.info("poprawka: " + kodPoprawki + " została wykonana");
    }

    abstract void przeprowadz();
}

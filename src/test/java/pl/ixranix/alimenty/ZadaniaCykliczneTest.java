/*
 * Puts rows on both sides of each time limit into the database, starts the jobs through
 * QuartzListener, waits until both allowed jobs have run once, then reads the rows back. The steps
 * run in a set order: rows first, then listeners, then start, then stop, then checks.
 */
package pl.ixranix.alimenty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pl.ixranix.alimenty.Program.wartosc;
import static pl.ixranix.alimenty.Program.wstaw;

import java.sql.Timestamp;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.listeners.JobListenerSupport;
import org.quartz.listeners.TriggerListenerSupport;

import pl.ixranix.alimenty.generic.integracja.cdi.QuartzListener;
import pl.ixranix.alimenty.utils.jobs.AktualizatorLogowan;
import pl.ixranix.alimenty.utils.jobs.StatusAktualizatorServlet;

/**
 * The jobs QuartzListener schedules with their DAOs: failed logins older than 20 minutes are
 * forgotten, applications waiting for data over 14 days without a certificate of
 * ineffectiveness are closed and decisions delivered over 14 days ago become final.
 * Only these two jobs run; the scheduler vetoes the registry jobs.
 */
class ZadaniaCykliczneTest {

    /**
     * The veto below compares trigger job key names against these class names.
     */
    private static final Set<String> ZADANIA = Set.of(AktualizatorLogowan.class.getName(), StatusAktualizatorServlet.class.getName());

    @Test
    void logowaniaZwolnioneWnioskiZamknieteDecyzjePrawomocne() throws Exception {
        Program.zaloguj("admin", "admin123");
        long teraz = System.currentTimeMillis();
        // This account's last login was 25 minutes ago (25 * 60,000 ms), which is past the
        // 20-minute limit. The nanoTime suffix keeps the two logins distinct.
        int dawnaBlokada = wstaw("insert into pracownik (login, czy_pracuje, ilosc_logowan, data_logowania) values (?, 1, 3, ?)",
                "a" + System.nanoTime(), new Timestamp(teraz - 25 * 60_000));
        // This one was 5 minutes ago, inside the limit, so its count of 3 must remain.
        int swiezaBlokada = wstaw("insert into pracownik (login, czy_pracuje, ilosc_logowan, data_logowania) values (?, 1, 3, ?)",
                "b" + System.nanoTime(), new Timestamp(teraz - 5 * 60_000));
        // 20 * 24 * 3,600,000 ms is 20 days, which is past the 14-day limit used for both
        // applications and the decision.
        Timestamp dawno = new Timestamp(teraz - 20L * 24 * 3600_000);
        String wniosek = "insert into wniosek (id, status, data_wyslania) values (next value for seq_wniosek, '02', ?)";
        int bezZaswiadczenia = wstaw(wniosek, dawno);
        // These two applications differ only in the certificate row added next, so only that row
        // can explain their different outcomes.
        int zZaswiadczeniem = wstaw(wniosek, dawno);
        wstaw("insert into zaswiadczenie_bezskutecznosc (id_wniosku) values (?)", zZaswiadczeniem);
        int decyzja = wstaw("insert into decyzja (id, status, data_doreczenia) values (next value for seq_decyzja, '03', ?)", dawno);

        Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
        // Both the veto and this listener are registered before QuartzListener starts. That way
        // they are already in place when any job first fires.
        CountDownLatch wykonane = new CountDownLatch(2);
        scheduler.getListenerManager().addTriggerListener(new TriggerListenerSupport() {
            @Override
            public String getName() {
                return "tylkoZadaniaZDAO";
            }

            @Override
            public boolean vetoJobExecution(Trigger trigger, JobExecutionContext context) {
                // A vetoed execution never reaches jobWasExecuted, so only the two allowed jobs
                // count down the latch.
                return !ZADANIA.contains(trigger.getJobKey().getName());
            }
        });
        scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
            @Override
            public String getName() {
                return "wykonane";
            }

            @Override
            public void jobWasExecuted(JobExecutionContext context, JobExecutionException blad) {
                // This runs even when a job throws, so the latch waits for the runs to finish, not
                // for them to succeed.
                wykonane.countDown();
            }
        });
        QuartzListener quartz = new QuartzListener();
        quartz.contextInitialized(null);
        try {
            // await returns false after 60 seconds without two runs, which fails the test.
            assertTrue(wykonane.await(60, TimeUnit.SECONDS));
        } finally {
            // Runs even when the wait fails, so the jobs stop before the checks.
            quartz.contextDestroyed(null);
        }

        // The old lock is cleared to null, and the fresh one keeps 3.
        assertNull(wartosc("select ilosc_logowan from pracownik where id = ?", dawnaBlokada));
        assertEquals(3, wartosc("select ilosc_logowan from pracownik where id = ?", swiezaBlokada));
        // Only the application without a certificate changes status, from 02 to 07.
        assertEquals("07", wartosc("select status from wniosek where id = ?", bezZaswiadczenia));
        assertEquals("02", wartosc("select status from wniosek where id = ?", zZaswiadczeniem));
        assertEquals("12", wartosc("select status from decyzja where id = ?", decyzja));
    }
}

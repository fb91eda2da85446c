/*
 * Starts a Quartz scheduler when the web application starts and stops it when the application
 * stops. Unless the system property TT_FA_EMPATIA_OFFLINE is "true", contextInitialized schedules
 * each nested job and then starts the scheduler. Most jobs run on a fixed interval in minutes; one
 * runs on a cron expression. Each nested job class is a thin Quartz Job: it fetches a CDI bean
 * through OmniFaces Beans.getReference and calls one or two of its methods. Each of them is marked
 * so that runs of the same job never overlap. Two jobs from another package instead receive DAO
 * references through the job data map.
 */
package pl.ixranix.alimenty.generic.integracja.cdi;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import lombok.extern.log4j.Log4j2;

import org.omnifaces.util.Beans;
import org.quartz.CronScheduleBuilder;
import org.quartz.DisallowConcurrentExecution;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

import pl.ixranix.alimenty.big.service.ZadanieWysylkiDanychBIG;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.PracownikDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.empatia.cbb.OznaczenieCBBDoWyslania;
import pl.ixranix.alimenty.empatia.cbb.WczytanieOdpowiedziCBB;
import pl.ixranix.alimenty.empatia.cbb.WysylkaDoCBBService;
import pl.ixranix.alimenty.empatia.poczta.PocztaService;
import pl.ixranix.alimenty.empatia.service.PobranieNiezgodnosciService;
import pl.ixranix.alimenty.empatia.service.PobranieWynikuEpodatki;
import pl.ixranix.alimenty.empatia.service.WczytanieOdpowiedziEpodatki;
import pl.ixranix.alimenty.empatia.service.WczytanieOdpowiedziZUSService;
import pl.ixranix.alimenty.empatia.service.WeryfikatorDochoduUtraconego;
import pl.ixranix.alimenty.empatia.uslugigrupowe.PotwierdzenieOdebraniaRaportu;
import pl.ixranix.alimenty.empatia.uslugigrupowe.zgon.WeryfikacjaZgonowNaPodstawiePESEL;
import pl.ixranix.alimenty.utils.jobs.AktualizatorLogowan;
import pl.ixranix.alimenty.utils.jobs.StatusAktualizatorServlet;

@Log4j2
public class QuartzListener implements ServletContextListener {

    /**
     * Stays null when the offline property skipped startup, which is why contextDestroyed checks
     * it.
     */
    private Scheduler scheduler;

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {

        // The match is exact and case-sensitive. When it succeeds, no scheduler is created and no
        // job ever runs.
        if ("true".equals(System.getProperty("TT_FA_EMPATIA_OFFLINE"))) {
            return;
        }


        try {
            // All jobs are registered before start(), so none of them fires while registration is
            // still under way.
            scheduler = StdSchedulerFactory.getDefaultScheduler();
            // The number is an interval in minutes that repeats forever, e.g. 5 means every five
            // minutes starting from the scheduler start.
            zlecWykonanieZadania(SynchronizacjaBIGJOB.class, 5);
            zlecWykonanieZadania(OznaczenieCBBDoWyslaniaJOB.class, 1);
            zlecWykonanieZadania(WysylkaDoCBBJOB.class, 2);
            zlecWykonanieZadania(SprawdzenieWynikuCBBJOB.class, 3);
            zlecWykonanieZadania(PobranieNiezgodnosciCBBJOB.class, 60);
            zlecWykonanieZadania(PotwierdzeniaOdebraniaPocztyJOB.class, 5);
            zlecWykonanieZadania(WeryfikacjaDochoduUtraconegoJOB.class, 20);
            zlecWykonanieZadania(PotwierdzenieOdebraniaRaportuJOB.class, 2);
            zlecWykonanieZadania(WczytanieOdpowiedziEpodatkiJob.class, 1);
            zlecWykonanieZadania(PobranieWynikuEpodatkiJob.class, 5);
            zlecWykonanieZadania(WczytanieOdpowiedziPESELZgonJOB.class, 1);
            // The cron fields run at second 0 of every minute, in hours 0 to 23, Monday to Friday,
            // with no day-of-month (?). This job therefore never runs at weekends.
            zlecWykonanieZadania(WczytanieOdpowiedziZUSJOB.class,"0 0/1 0-23 ? * MON-FRI");
            // The jobs of utils.jobs read their DAOs from the job data map: logins blocked after failed
            // attempts are released after 20-30 minutes (as AutoryzacjaErrorAction tells the user), and
            // the statuses of applications and decisions are updated daily.
            zlecWykonanieZadania(AktualizatorLogowan.class, 10, "pracownikDAO", Beans.getReference(PracownikDAO.class));
            // 24 * 60 = 1440 minutes, so the job runs once a day, counted from scheduler start
            // rather than at a fixed time of day.
            zlecWykonanieZadania(StatusAktualizatorServlet.class, 24 * 60, "wnDAO", Beans.getReference(WniosekDAO.class),
                    "decDAO", Beans.getReference(DecyzjaDAO.class));
            scheduler.start();
        } catch (Exception e) {
            log.error(e, e);
            throw new RuntimeException(e);
        }

    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        // shutdown(true) waits for running jobs to finish before it returns.
        if (scheduler != null) {
            try {
                if (!scheduler.isShutdown()) {
                    scheduler.shutdown(true);
                }
            } catch (SchedulerException e) {
                log.error(e, e);
            }
        }
    }

    /**
     * The job and its trigger both take the class name as their identity, so each job class can be
     * scheduled only once per scheduler.
     */
    private void zlecWykonanieZadania(Class<? extends Job> jobClass, String cronExpression) throws SchedulerException {
        scheduler.scheduleJob(getJob(JobBuilder.newJob(jobClass), jobClass.getName()),
                TriggerBuilder
                        .newTrigger()
                        .withIdentity(jobClass.getName())
                        .withSchedule(CronScheduleBuilder.cronSchedule(cronExpression))
                        .build()
        );
    }

    /**
     * daneZadania is read as alternating key-value pairs, and each key must be a String. Example:
     * ("wnDAO", w, "decDAO", d) gives a map with two entries. An odd count throws
     * ArrayIndexOutOfBoundsException at the last key. No extra arguments give an empty map.
     */
    private void zlecWykonanieZadania(Class<? extends Job> jobClass, int intervalInMinutes, Object... daneZadania) throws SchedulerException {
        JobDataMap dane = new JobDataMap();
        for (int i = 0; i < daneZadania.length; i += 2) {
            dane.put((String) daneZadania[i], daneZadania[i + 1]);
        }
        scheduler.scheduleJob(
                getJob(JobBuilder.newJob(jobClass).usingJobData(dane), jobClass.getName()),
                TriggerBuilder
                        .newTrigger()
                        .withIdentity(jobClass.getName())
                        .withSchedule(
                                SimpleScheduleBuilder.simpleSchedule()
                                        .withIntervalInMinutes(intervalInMinutes)
                                        .repeatForever())
                        .build()
        );
    }

    /**
     * Shared by both overloads, so a job's identity is always its class name.
     */
    private JobDetail getJob(JobBuilder jobBuilder, String name) {
        return jobBuilder
                .withIdentity(name)
                .build();
    }



    @DisallowConcurrentExecution
    public static class OznaczenieCBBDoWyslaniaJOB implements Job {

        @Override
        public void execute(JobExecutionContext jobExecutionContext) {
            // The bean is fetched fresh through CDI on every run, because Quartz creates job
            // instances itself and does not inject them.
            Beans.<OznaczenieCBBDoWyslania>getReference(OznaczenieCBBDoWyslania.class).oznacz();
        }

    }

    @DisallowConcurrentExecution
    public static class WysylkaDoCBBJOB implements Job {

        @Override
        public void execute(JobExecutionContext jobExecutionContext) {
            // Sends the records marked by the previous job; the two jobs are separate and are not
            // chained.
            Beans.<WysylkaDoCBBService>getReference(WysylkaDoCBBService.class).aktualizujCBB();
        }

    }

    @DisallowConcurrentExecution
    public static class SprawdzenieWynikuCBBJOB implements Job {

        @Override
        public void execute(JobExecutionContext jobExecutionContext) {
            // Reads the responses to what the send job delivered, on its own three-minute cycle.
            Beans.<WczytanieOdpowiedziCBB>getReference(WczytanieOdpowiedziCBB.class).wczytajOdpowiedz();
        }

    }
    @DisallowConcurrentExecution
    public static class PobranieNiezgodnosciCBBJOB implements Job {

        @Override
        public void execute(JobExecutionContext jobExecutionContext) {
            // The slowest-running interval schedule here, every 60 minutes.
            Beans.<PobranieNiezgodnosciService>getReference(PobranieNiezgodnosciService.class).pobierzNiezgodnosci();
        }

    }

    @DisallowConcurrentExecution
    public static class WczytanieOdpowiedziZUSJOB implements Job {
        public void execute(JobExecutionContext jobExecutionContext) {
            // The only job driven by the cron trigger; it uses no job data.
            Beans.<WczytanieOdpowiedziZUSService>getReference(WczytanieOdpowiedziZUSService.class).wczytajOdpowiedz();
        }

    }
    @DisallowConcurrentExecution
    public static class WczytanieOdpowiedziPESELZgonJOB implements Job {
        public void execute(JobExecutionContext jobExecutionContext) {
            // Runs every minute, on the same simple interval as the other one-minute jobs.
            Beans.<WeryfikacjaZgonowNaPodstawiePESEL>getReference(WeryfikacjaZgonowNaPodstawiePESEL.class).wczytaj();
        }

    }
    @DisallowConcurrentExecution
    public static class PotwierdzeniaOdebraniaPocztyJOB implements Job {
        @Override
        public void execute(JobExecutionContext jobExecutionContext) {
            // Runs every five minutes.
            Beans.<PocztaService>getReference(PocztaService.class).wyslijPotwierdzenie();
        }
    }


    @DisallowConcurrentExecution
    public static class WeryfikacjaDochoduUtraconegoJOB implements Job {
        @Override
        public void execute(JobExecutionContext jobExecutionContext) {
            // Runs every twenty minutes.
            Beans.<WeryfikatorDochoduUtraconego>getReference(WeryfikatorDochoduUtraconego.class).weryfikuj();
        }
    }

    @DisallowConcurrentExecution
    public static class SynchronizacjaBIGJOB implements Job {

        @Override
        public void execute(JobExecutionContext jobExecutionContext) {
            // Both steps run in order on the same bean. If wyslijDane throws,
            // przetworzOdpowiedzKRD is skipped for that run.
            ZadanieWysylkiDanychBIG zadanieWysylkiDanychBIG = Beans.getReference(ZadanieWysylkiDanychBIG.class);
            zadanieWysylkiDanychBIG.wyslijDane();
            zadanieWysylkiDanychBIG.przetworzOdpowiedzKRD();
        }

    }

    @DisallowConcurrentExecution
    public static class PotwierdzenieOdebraniaRaportuJOB implements Job {

        @Override
        public void execute(JobExecutionContext context) {
            // Runs every two minutes.
            Beans.<PotwierdzenieOdebraniaRaportu>getReference(PotwierdzenieOdebraniaRaportu.class).potwierdz();
        }
    }

    /** Repeats the e-Podatki calls refused for the call limit (the "to repeat" list), one per run. */
    @DisallowConcurrentExecution
    public static class PobranieWynikuEpodatkiJob implements Job {

        @Override
        public void execute(JobExecutionContext context) {
            // Runs every five minutes, each run fetching its own bean reference.
            Beans.<PobranieWynikuEpodatki>getReference(PobranieWynikuEpodatki.class).wczytaj();
        }
    }

    @DisallowConcurrentExecution
    public static class WczytanieOdpowiedziEpodatkiJob implements Job {

        @Override
        public void execute(JobExecutionContext context) {
            // Runs every minute.
            Beans.<WczytanieOdpowiedziEpodatki>getReference(WczytanieOdpowiedziEpodatki.class).wczytaj();
        }
    }


}

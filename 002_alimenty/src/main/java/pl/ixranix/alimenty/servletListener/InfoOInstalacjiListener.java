/*
 * At servlet context start, reads the user's license number, login and password and, if all three
 * are filled, posts the installed version and then usage statistics through LicencjeService and
 * StatystykiService. The version data comes from a "manifest" map kept as a context attribute.
 * Statistics are sent only once the earliest recorded login is at least 28 legal days old. Any
 * failure is logged and swallowed so startup continues.
 */
package pl.ixranix.alimenty.servletListener;

import com.google.common.base.Strings;

import java.time.LocalDateTime;
import java.time.Year;
import java.util.Map;
import java.util.UUID;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.omnifaces.util.Beans;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.ixranix.aktywacje2_rs_klient.LicencjeService;
import pl.ixranix.aktywacje2_rs_klient.StatystykiService;
import pl.ixranix.aktywacje2_rs_klient.model.Statystyki;
import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.common.temporal.ExtraChronoUnit;

public class InfoOInstalacjiListener implements ServletContextListener {

    private static final Logger log = LoggerFactory.getLogger(InfoOInstalacjiListener.class);
    private static final String MANIFEST_CHANNEL_KEY = "Implementation-Channel";
    private static final String MANIFEST_VERSION_KEY = "Implementation-Version";

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        try {
            DaneUzytkownikaMapper daneUzytkownikaMapper = Beans.getInstance(DaneUzytkownikaMapper.class);
            DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
            // Both posts need all three license fields, so a missing one skips both reports.
            if (Strings.isNullOrEmpty(ops.getLicencjaNr()) || Strings.isNullOrEmpty(ops.getLicencjaLogin()) || Strings.isNullOrEmpty(ops.getLicencjaHaslo())) {
                log.info("brak danych licencji");
                return;
            }
            wyslijInfoOWersji(sce, ops);
            wyslijStatystyki(ops);
        } catch (Throwable t) {
            log.info("Nie udało przesłać informacji o instalacji na serwer ACME", t);
        }
    }

    private void wyslijStatystyki(final DaneUzytkownika ops) throws Exception {
        final DziennikDAO dziennikDAO = Beans.getReference(DziennikDAO.class);
        final WniosekDAO wniosekDAO = Beans.getReference(WniosekDAO.class);
        LocalDateTime dataCzas = dziennikDAO.dataNajwczesniejZarejestrowanegoLogowaniaUzytkownika();
        // A null date means no login is recorded and nothing is sent. For example, a first login
        // 30 legal days ago sends statistics, while one 27 days ago does not.
        if (dataCzas != null && ExtraChronoUnit.LEGAL_DAYS.between(dataCzas, LocalDateTime.now()) >= 28L) {
            final Statystyki statystyki = Statystyki.builder()
                    .setGeneracja(UUID.fromString("00000000-0000-0000-0000-000000000000"))
                    .setPracownicy(dziennikDAO.liczbaAktywnychPracownikow())
                    .setWnioski(wniosekDAO.liczbaWnioskowWRoku(Year.now().minusYears(1L).getValue()))
                    .build();
            StatystykiService.post(ops.getLicencjaLogin(), ops.getLicencjaHaslo(), ops.getLicencjaNr(), statystyki);
        }
    }

    @SuppressWarnings("unchecked")
    private void wyslijInfoOWersji(ServletContextEvent sce, final DaneUzytkownika ops) throws Exception {
        // Only the cast to Map is checked at runtime, so a non-Map attribute throws
        // ClassCastException, which contextInitialized catches. A missing attribute only logs an
        // error, and statistics are still sent afterwards.
        Map<String, String> manifest = (Map<String, String>) sce.getServletContext().getAttribute("manifest");
        if (manifest != null) {
            LicencjeService.post(ops.getLicencjaLogin(), ops.getLicencjaHaslo(), ops.getLicencjaNr(), manifest.get(MANIFEST_CHANNEL_KEY), manifest.get(MANIFEST_VERSION_KEY));
        } else {
            log.error("Nie udało się wczytać manifestu w ContextListenerze");
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }

}

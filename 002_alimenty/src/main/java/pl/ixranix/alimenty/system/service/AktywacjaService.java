/*
 * Activates a licence for the user data and keeps the database and servlet context in step with
 * it. Both public entry points produce a licence text, one through LicencjaUtils for given user
 * data and one from signed XML bytes, and pass it to one shared private routine. That routine
 * stores the text on the user data and builds a Licencja against the manifest held in the servlet
 * context. It checks that licence, writes both to the database and then publishes the user data
 * and the licence as context attributes.
 */
package pl.ixranix.alimenty.system.service;

import com.google.common.base.Strings;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.servlet.ServletContext;

import org.mybatis.cdi.Transactional;

import pl.ixranix.aktywacje2_core.SignedProperties;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.utils.Licencja;
import pl.ixranix.alimenty.utils.LicencjaUtils;

@ApplicationScoped
public class AktywacjaService {

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Inject
    private ServletContext servletContext;

    @Transactional
    public void aktywuj(DaneUzytkownika daneUzytkownika) throws Exception {
        String licencjaStr = LicencjaUtils.pobierzLicencje(daneUzytkownika);
        zapiszLicencje(daneUzytkownika, licencjaStr);
    }

    @Transactional
    public void aktywuj(byte[] bytes) throws Exception {
        // The signed bytes carry only the licence; the user data it is built and checked against
        // is read from the database.
        DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();

        SignedProperties properties = new SignedProperties();
        // The bytes are loaded and serialised again as XML, then decoded as UTF-8, so the stored
        // licence is a string like the one from the other entry point.
        properties.loadFromXML(bytes);
        String licencjaStr = new String(properties.storeToXML(null), StandardCharsets.UTF_8);
        zapiszLicencje(daneUzytkownika, licencjaStr);
    }

    private void zapiszLicencje(DaneUzytkownika daneUzytkownika, String licencjaStr) throws Exception {
        // Null or empty text stops activation before the user data object is touched.
        if (Strings.isNullOrEmpty(licencjaStr)) {
            throw new RuntimeException("PUSTA TREŚĆ");
        }
        // zbudujLicencje takes no licence string, so the text has to be on the user data before
        // the licence is built.
        daneUzytkownika.setLicencja(licencjaStr);

        Licencja licencja = LicencjaUtils.zbudujLicencje(daneUzytkownika, manifest());

        // Validation runs before both updates and both attributes, so a rejected licence leaves
        // the database and the context unchanged, although the user data object already holds the
        // new text.
        walidujLicencje(licencja);

        daneUzytkownikaMapper.aktualizuj(daneUzytkownika);
        daneUzytkownikaMapper.aktualizujLicencje(daneUzytkownika.getLicencja());

        servletContext.setAttribute("daneUzytkownika", daneUzytkownika);
        servletContext.setAttribute("licencja", licencja);
    }


    private Map<String, String> manifest() {
        // The cast is unchecked; the result is null if no manifest attribute was stored under that
        // name.
        return (Map<String, String>) servletContext.getAttribute("manifest");
    }

    /**
     * Checks NIP, NTS, date and programme name in that order and throws on the first failure, so
     * only one message is reported even when several checks fail.
     */
    private void walidujLicencje(Licencja licencja) {
        if(!licencja.isNipPoprawny()) {
            throw new RuntimeException("NIP z licencji " + licencja.getNip() + " jest niezgodny z podanym na formularzu " + licencja.getAktualnyNip());
        }
        if(!licencja.isNtsPoprawny()) {
            throw new RuntimeException("NTS z licencji " + licencja.getNts() + " jest niezgodny z podanym na formularzu " + licencja.getAktualnyNts());
        }
        if(!licencja.isDataPoprawna()) {
            throw new RuntimeException("Data licencji jest niepoprawna");
        }
        if(!licencja.isProgramPoprawny()) {
            throw new RuntimeException("Nazwa programu jest niepoprawna");
        }
    }
}

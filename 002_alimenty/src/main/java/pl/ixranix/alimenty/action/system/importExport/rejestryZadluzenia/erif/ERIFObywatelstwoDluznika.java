/*
 * Exposes a FreeMarker template function that turns a citizenship dictionary code into an ERIF
 * country code. exec takes the first template argument as the code. checkObywatelstwo looks that
 * code up in the KOD_OBYWATELSTWA dictionary through the injected SlowoDAO. It then matches the
 * entry's text against the country names in ERIFPanstwoKodMiedzynarodowy.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.erif;

import freemarker.template.SimpleScalar;
import freemarker.template.TemplateMethodModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Slowo;

@Service
public class ERIFObywatelstwoDluznika implements TemplateMethodModel {

    private static Logger log = Logger.getLogger(ERIFObywatelstwoDluznika.class);
    private SlowoDAO slowoDAO;

    @Autowired
    public void setSlowoDAO(SlowoDAO slowoDAO) {
        this.slowoDAO = slowoDAO;
    }

    @Override
    public TemplateModel exec(List args) throws TemplateModelException {
        try {
            String kodPanstwa = args.get(0).toString();
            return new SimpleScalar(checkObywatelstwo(kodPanstwa));
        } catch (Exception e) {
            // Any failure, such as a missing argument or a DAOException, is logged and replaced by
            // a generic TemplateModelException that does not carry the original cause.
            log.error(e);
            throw new TemplateModelException("Incorrect argument");
        }
    }

    public String checkObywatelstwo(String kodPanstwa) throws DAOException {
        Slowo panstwo = slowoDAO.znajdzSlowoPoKodzieDlaSlownika("KOD_OBYWATELSTWA", kodPanstwa);

        // No dictionary entry, or a name missing from the enum, leaves the result empty; for
        // example, entry text 'Niemcy' yields '176'.
        String kod = ""; //domyślnie brak obywatelstwa
        if (panstwo !=null){
            kod = ERIFPanstwoKodMiedzynarodowy.getKodERIFByNazwaPanstwa(panstwo.getTekst());
            if (kod == null){
                kod = "";
            }
        }

        return kod;
    }
}

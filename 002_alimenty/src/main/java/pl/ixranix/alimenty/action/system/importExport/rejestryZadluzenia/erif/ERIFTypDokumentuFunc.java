/*
 * FreeMarker template function that converts a document type value, passed as the first argument,
 * into an ERIF document code through ERIFTypDokumentu.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.erif;

import freemarker.template.SimpleScalar;
import freemarker.template.TemplateMethodModel;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;

import org.apache.log4j.Logger;

public class ERIFTypDokumentuFunc implements TemplateMethodModel {

    private static Logger log = Logger.getLogger(ERIFTypDokumentuFunc.class);

    public TemplateModel exec(List args) throws TemplateModelException {
        try {
            String typDokumentu = "";
            String kodTT = args.get(0).toString();
            typDokumentu = ERIFTypDokumentu.getErifDokumentTypByTTDokumentTyp(kodTT);
            // An empty argument gives null, which becomes an empty string so the template always
            // gets a scalar.
            if (typDokumentu==null) typDokumentu="";
            return new SimpleScalar(typDokumentu);
        } catch (Exception e) {
            // Errors such as a missing argument are logged, then reported only with a generic
            // message.
            log.error(e);
            throw new TemplateModelException("Incorrect argument");
        }
    }
}

/*
 * Streams an OpenDocument text built from a template file, filling it with the variables map
 * through JOOReports and FreeMarker. The constructors keep the template, the variables and the
 * file helper, and set the download name. stream reads the template from the templates directory,
 * configures FreeMarker, renders the whole document into memory and then writes it to the
 * response.
 */
package pl.ixranix.alimenty.generic;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.Configuration;
import freemarker.template.TemplateDateModel;

import java.io.FileInputStream;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import net.sf.jooreports.templates.DocumentTemplate;
import net.sf.jooreports.templates.DocumentTemplateFactory;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.exception.StripesRuntimeException;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.utils.FileUtils;

public class SzablonWydrukuOOResolution extends StreamingResolution {

    private static final Log log = LogFactory.getLog(SzablonWydrukuOOResolution.class);

   
    private SzablonWydruku szablonWydruku;
  
    private Map<String, Object> zmienne;
    
    
    private ServletContext context; 
    
    
    private FileUtils fileUtils;

    /**
     * The download name defaults to the template's file name. A null template is accepted here,
     * but stream later throws for it.
     */
    public SzablonWydrukuOOResolution(SzablonWydruku szablonWydruku, Map<String, Object> zmienne, ServletContext context, FileUtils fileUtils) {
        super("application/vnd.oasis.opendocument.text");
        this.szablonWydruku = szablonWydruku;
        this.context = context;
        
        this.zmienne = zmienne;
        this.fileUtils = fileUtils;
        if (szablonWydruku != null) {
            setFilename(szablonWydruku.getNazwaPliku());
        }
    }
    
    /**
     * A non-empty nazwaPliku replaces the download name; null or an empty string keeps the
     * template's own name.
     */
    public SzablonWydrukuOOResolution(SzablonWydruku szablonWydruku, Map<String, Object> zmienne, ServletContext context, String nazwaPliku, FileUtils fileUtils) {
        this(szablonWydruku, zmienne, context, fileUtils);
        if (StringUtils.isNotEmpty(nazwaPliku)) {
            setFilename(nazwaPliku);
        }
    }

    @Override
    protected void stream(HttpServletResponse res) throws Exception {
        // The template and its file name must both be set, or the else branch throws before any
        // file is opened.
        if (szablonWydruku != null && szablonWydruku.getNazwaPliku() != null) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(fileUtils.getSzablonyWydrukuOODirPath() + szablonWydruku.getNazwaPliku());
                
                DocumentTemplateFactory documentTemplateFactory = new DocumentTemplateFactory();
                
                // This configuration belongs to this factory, so the settings below apply to the
                // template it loads next.
                Configuration cfg = documentTemplateFactory.getFreemarkerConfiguration();
                
                BeansWrapper wrapper = new BeansWrapper();
                // Date values are formatted as dates only, without time. The simple map wrapper
                // exposes the variables map to the template as a plain hash.
                wrapper.setDefaultDateType(TemplateDateModel.DATE);
                wrapper.setSimpleMapWrapper(true);
                cfg.setObjectWrapper(wrapper);
                
                // The Polish locale supplies the symbols used by the number format below. For
                // example, 1234.5 with "0.00" renders as "1234,50", and dates render as
                // yyyy-MM-dd.
                Locale locale = new Locale("pl", "PL");
                cfg.setLocale(locale);
                
                cfg.setNumberFormat("0.00");
                
                cfg.setDateFormat("yyyy-MM-dd");

                DocumentTemplate template = documentTemplateFactory.getTemplate(is);
                // Rendering into memory first means an error in createDocument leaves the response
                // output untouched.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                template.createDocument(zmienne, baos);
                ServletOutputStream out = res.getOutputStream();
                out.write(baos.toByteArray());
            } catch (Exception e) {
                // The exception is rethrown unchanged; the finally block still closes the file.
                throw e;
            } finally {
                // A failure on close is only logged, so it cannot replace an exception already
                // thrown from the try block.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    log.error(e);
                }
            }
        } else {
            throw new StripesRuntimeException("szablonWydruku przekazany w konstruktorze == null lub szablonWydruku.getNazwaPliku() == null.");
        }
    }
}

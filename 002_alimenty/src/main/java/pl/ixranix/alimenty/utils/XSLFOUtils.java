/*
 * Renders rich-text HTML to PDF in three stages: tinymce2html passes the input through a template
 * file, html2fo applies an XSLT stylesheet from the web application to produce XSL-FO, and fo2pdf
 * feeds that FO to Apache FOP. tinymce2fo chains the first two stages, so a full run is tinymce2fo
 * followed by fo2pdf. The stylesheet, the FOP configuration and the factories are loaded again on
 * every call, and the bean keeps no state between calls beyond its two injected collaborators.
 */
package pl.ixranix.alimenty.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.servlet.ServletContext;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopConfParser;
import org.apache.fop.apps.FopFactoryBuilder;
import org.apache.fop.apps.MimeConstants;

import pl.ixranix.alimenty.generic.WydrukZSzablonuException;

@ApplicationScoped
@AllArgsConstructor(onConstructor=@__(@Inject))
@NoArgsConstructor
public class XSLFOUtils {
    
    private ParseWydruk parseWydruk;
    private ServletContext servletContext;
    
    /**
     * The template sees the input under the key html, and template errors surface as
     * WydrukZSzablonuException.
     */
    public String tinymce2html(String html) throws WydrukZSzablonuException {
        Map<String,Object> map = new HashMap<>();
        map.put("html", html);
        return parseWydruk.parseFromFile("lib/tinymce2html.ftl", map);
    }
    
    @SneakyThrows
    public String html2fo(String html) {
        
        TransformerFactory fFactory = TransformerFactory.newInstance();
        Transformer transformer;
        // The stream can be closed here because newTransformer has already compiled the stylesheet
        // into the Transformer.
        try (InputStream xslStream = servletContext.getResourceAsStream("/fop/html2fo.xsl")) {
            Source xsl = new StreamSource(xslStream);
            transformer = fFactory.newTransformer(xsl);
        }
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

        // The input is encoded as UTF-8 bytes and the output is decoded the same way, matching the
        // ENCODING property set above.
        Source src = new StreamSource(new ByteArrayInputStream(html.getBytes("UTF-8")));
        
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Result res = new StreamResult(out);
        
        transformer.transform(src, res);
        
        return out.toString("UTF-8");
    }
    
    @SneakyThrows
    public String tinymce2fo(String html) {
        return html2fo(tinymce2html(html));
    }
    
    @SneakyThrows
    public ByteArrayOutputStream fo2pdf(String fo) {
        // The FOP configuration is parsed from the deployed file on each call.
        FopConfParser fopConfParser = new FopConfParser(new File(servletContext.getRealPath("fop/fopConfig.xml")));
        FopFactoryBuilder fopFactoryBuilder = fopConfParser.getFopFactoryBuilder();
        // ścieżki względne (np. grafik) rozwiązywane względem katalogu aplikacji
        fopFactoryBuilder.setBaseURI(new File(servletContext.getRealPath("/")).toURI());
        
        // Step 3: Construct fop with desired output format
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        Fop fop;
        fop = fopFactoryBuilder.build().newFop(MimeConstants.MIME_PDF, out);
        
        // Step 4: Setup JAXP using identity transformer
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer(); // identity transformer
        
        InputStream input = new ByteArrayInputStream(fo.getBytes(StandardCharsets.UTF_8));

        // Step 5: Setup input and output for XSLT transformation
        // Setup input stream
        Source src = new StreamSource(input);

        // Resulting SAX events (the generated FO) must be piped through to
        // FOP
        Result res = new SAXResult(fop.getDefaultHandler());

        // Step 6: Start XSLT transformation and FOP processing
        transformer.transform(src, res);
        // The stream holds the complete PDF once transform returns, because FOP writes to it
        // through the SAX handler during the transformation.
        return out;
    }
    
}

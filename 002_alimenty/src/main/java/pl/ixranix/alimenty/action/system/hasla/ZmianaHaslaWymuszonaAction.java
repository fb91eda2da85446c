/*
 * Serves a password change form (zmianaWymuszona.jsp) and an AJAX check of a proposed password.
 * doFormatki forwards to the form. sprawdzHaslo rates the bound pc001 with PasswordChecker and
 * writes a small HTML fragment, marked with an Ajax-Success header. The fragment holds the escaped
 * password, its strength and the bound timestamp.
 */
package pl.ixranix.alimenty.action.system.hasla;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.UrlBinding;

import org.apache.commons.lang.StringEscapeUtils;

import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.security.password.PasswordChecker;

@UrlBinding("/ZmianaHaslaWymuszona.action")
public class ZmianaHaslaWymuszonaAction extends GenericAction {

    public static final String SES_WYMUS_HASLO_PARAM = "PRACOWNIK_MUSI_ZMIENIC_HASLO";    //NOI18N    
    
    private String pc001;
    private Long timestamp;
    
    @DefaultHandler    
    public Resolution doFormatki()
    {
        return new ForwardResolution("/jsp/system/haslo/zmianaWymuszona.jsp");
    }    
       
    public Resolution sprawdzHaslo()
    {
        //Siła hasła
        final Integer mocHasla = PasswordChecker.evalPwdStrength(this.pc001).getMoc();
        // The strength is computed once, before the Resolution is built, so execute only prints
        // the captured value.
        return new Resolution(){

            @Override
            public void execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
                response.setContentType("text/html; charset=utf-8"); //NOI18N
                response.setHeader("Ajax-Success", "true"); //NOI18N
                // Writes one outer div holding three child divs, whose ids haslo, mocHasla and
                // timestamp name the value each carries.
                response.getOutputStream().print("<div>");
                // The password is HTML-escaped so characters such as < or & print as text rather
                // than markup.
                response.getOutputStream().print("<div id='haslo'>" + StringEscapeUtils.escapeHtml(pc001));
                response.getOutputStream().print("</div>");
                response.getOutputStream().print("<div id='mocHasla'>" + mocHasla);
                response.getOutputStream().print("</div>");
                // timestamp is echoed back as bound, and prints as "null" when the parameter is
                // absent.
                response.getOutputStream().print("<div id='timestamp'>" + timestamp);
                response.getOutputStream().print("</div>");
                response.getOutputStream().print("</div>");
            }
        };
    }

    public String getPc001() {
        return pc001;
    }

    public void setPc001(String pc001) {
        this.pc001 = pc001;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}

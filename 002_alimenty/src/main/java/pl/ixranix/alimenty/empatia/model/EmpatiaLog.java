/*
 * Serializable record of one logged CXF message; Lombok @Data generates accessors, equals,
 * hashCode and toString for the eight fields.
 */
package pl.ixranix.alimenty.empatia.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class EmpatiaLog implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
    private Date czas;
    private String adres;
    private String usluga;
    private String operacja;
    private String typ;
    private String tresc;
    private String xml;

    /**
     * The regex "}" matches a literal brace, so "{ns}op" becomes "{ns}<br/>op"; null stays null.
     */
    public String getOperacjaDoTabeli() {
        if (operacja != null) {
            return operacja.replaceAll("}", "}<br/>");
        }

        return null;
    }

    public String getUslugaDoTabeli() {
        if (usluga != null) {
            return usluga.replaceAll("}", "}<br/>");
        }

        return null;
    }

}

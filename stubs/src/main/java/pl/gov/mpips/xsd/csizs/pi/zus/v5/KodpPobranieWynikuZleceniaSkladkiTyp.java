// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v5.
package pl.gov.mpips.xsd.csizs.pi.zus.v5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpPobranieWynikuZleceniaSkladkiTyp", propOrder = {"skladkiUbezpZdrowotne", "statusZlecenia", "skladkiUbezpSpoleczne"})
@XmlRootElement(name = "KodpPobranieWynikuZleceniaSkladkiTyp")
public class KodpPobranieWynikuZleceniaSkladkiTyp implements Serializable {

    @XmlElement(name = "SkladkiUbezpZdrowotne")
    protected List<SkladkiUbezpZdrowotneTyp> skladkiUbezpZdrowotne;
    @XmlElement(name = "StatusZlecenia")
    protected Integer statusZlecenia;
    @XmlElement(name = "SkladkiUbezpSpoleczne")
    protected List<SkladkiUbezpSpoleczneTyp> skladkiUbezpSpoleczne;

    public List<SkladkiUbezpZdrowotneTyp> getSkladkiUbezpZdrowotne() {
        if (skladkiUbezpZdrowotne == null) {
            skladkiUbezpZdrowotne = new ArrayList<>();
        }
        return this.skladkiUbezpZdrowotne;
    }

    public Integer getStatusZlecenia() {
        return statusZlecenia;
    }

    public void setStatusZlecenia(Integer value) {
        this.statusZlecenia = value;
    }

    public List<SkladkiUbezpSpoleczneTyp> getSkladkiUbezpSpoleczne() {
        if (skladkiUbezpSpoleczne == null) {
            skladkiUbezpSpoleczne = new ArrayList<>();
        }
        return this.skladkiUbezpSpoleczne;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service krus.v1.
package pl.gov.mpips.xsd.csizs.pi.krus.v1;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KodpPobierzSkladkiZdrowotneTyp", propOrder = {"wynikZleceniaUdostepnieniaSkladekZdrowotnychIZ"})
@XmlRootElement(name = "KodpPobierzSkladkiZdrowotneTyp")
public class KodpPobierzSkladkiZdrowotneTyp implements Serializable {

    @XmlElement(name = "WynikZleceniaUdostepnieniaSkladekZdrowotnychIZ")
    protected pl.gov.krus.iz.mrpips.obiekty.WynikZleceniaUdostepnieniaSkladekZdrowotnychIZ wynikZleceniaUdostepnieniaSkladekZdrowotnychIZ;

    public pl.gov.krus.iz.mrpips.obiekty.WynikZleceniaUdostepnieniaSkladekZdrowotnychIZ getWynikZleceniaUdostepnieniaSkladekZdrowotnychIZ() {
        return wynikZleceniaUdostepnieniaSkladekZdrowotnychIZ;
    }

    public void setWynikZleceniaUdostepnieniaSkladekZdrowotnychIZ(pl.gov.krus.iz.mrpips.obiekty.WynikZleceniaUdostepnieniaSkladekZdrowotnychIZ value) {
        this.wynikZleceniaUdostepnieniaSkladekZdrowotnychIZ = value;
    }
}

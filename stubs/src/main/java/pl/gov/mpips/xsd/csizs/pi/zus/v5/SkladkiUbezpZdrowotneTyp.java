// Stand-in written from the callers for the generated JAX-WS/JAXB client (XML types) of the public CSIZS/Empatia "pi" service zus.v5.
package pl.gov.mpips.xsd.csizs.pi.zus.v5;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SkladkiUbezpZdrowotneTyp", propOrder = {"listaKwotSkladek", "dataUzyskaniaUprawnien", "dataUtratyUprawnien", "daneOUbezpieczeniu"})
public class SkladkiUbezpZdrowotneTyp implements Serializable {

    @XmlElement(name = "ListaKwotSkladek")
    protected ListaKwotSkladekTyp listaKwotSkladek;
    @XmlElement(name = "DataUzyskaniaUprawnien")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUzyskaniaUprawnien;
    @XmlElement(name = "DataUtratyUprawnien")
    @XmlJavaTypeAdapter(pl.gov.mpips.xsd.csizs.pi.JodaLocalDateAdapter.class)
    protected org.joda.time.LocalDate dataUtratyUprawnien;
    @XmlElement(name = "DaneOUbezpieczeniu")
    protected DaneOUbezpieczeniuTyp daneOUbezpieczeniu;

    public ListaKwotSkladekTyp getListaKwotSkladek() {
        return listaKwotSkladek;
    }

    public void setListaKwotSkladek(ListaKwotSkladekTyp value) {
        this.listaKwotSkladek = value;
    }

    public org.joda.time.LocalDate getDataUzyskaniaUprawnien() {
        return dataUzyskaniaUprawnien;
    }

    public void setDataUzyskaniaUprawnien(org.joda.time.LocalDate value) {
        this.dataUzyskaniaUprawnien = value;
    }

    public org.joda.time.LocalDate getDataUtratyUprawnien() {
        return dataUtratyUprawnien;
    }

    public void setDataUtratyUprawnien(org.joda.time.LocalDate value) {
        this.dataUtratyUprawnien = value;
    }

    public DaneOUbezpieczeniuTyp getDaneOUbezpieczeniu() {
        return daneOUbezpieczeniu;
    }

    public void setDaneOUbezpieczeniu(DaneOUbezpieczeniuTyp value) {
        this.daneOUbezpieczeniu = value;
    }
}

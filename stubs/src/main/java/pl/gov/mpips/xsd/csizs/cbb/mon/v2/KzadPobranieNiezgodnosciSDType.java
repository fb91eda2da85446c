// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaNiezgodnosciSerwis.
package pl.gov.mpips.xsd.csizs.cbb.mon.v2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import pl.gov.mpips.xsd.csizs.cbb.typy.v2.WyroznikSDType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KzadPobranieNiezgodnosciSDType", propOrder = {"naglowek", "idKomunikatu", "wyroznikSD", "nrStrony"})
@XmlRootElement(name = "kzadPobranieNiezgodnosciSDType")
public class KzadPobranieNiezgodnosciSDType {

    protected NaglowekONType naglowek;
    protected String idKomunikatu;
    protected WyroznikSDType wyroznikSD;
    protected Short nrStrony;

    public NaglowekONType getNaglowek() {
        return naglowek;
    }

    public void setNaglowek(NaglowekONType value) {
        this.naglowek = value;
    }

    public String getIdKomunikatu() {
        return idKomunikatu;
    }

    public void setIdKomunikatu(String value) {
        this.idKomunikatu = value;
    }

    public WyroznikSDType getWyroznikSD() {
        return wyroznikSD;
    }

    public void setWyroznikSD(WyroznikSDType value) {
        this.wyroznikSD = value;
    }

    public Short getNrStrony() {
        return nrStrony;
    }

    public void setNrStrony(Short value) {
        this.nrStrony = value;
    }
}

// Stand-in written from the callers for the generated JAX-WS/JAXB client of the public CSIZS/Empatia CBB service ObslugaNiezgodnosciSerwis.
package pl.gov.mpips.xsd.csizs.cbb.mon.nzg.v2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneNiezgodnosciSDType", propOrder = {"idNiezgodnosci", "idTozsamoscCBB", "rodzajNiezgodnosciKod", "rodzajNiezgodnosciNazwa", "opis", "dataWykryciaNiezgodnosci", "stronyNiezgodnosci", "uczestnicyAnomalii"})
@XmlRootElement(name = "daneNiezgodnosciSDType")
public class DaneNiezgodnosciSDType {

    protected long idNiezgodnosci;
    protected Long idTozsamoscCBB;
    protected String rodzajNiezgodnosciKod;
    protected String rodzajNiezgodnosciNazwa;
    protected String opis;
    protected Calendar dataWykryciaNiezgodnosci;
    protected List<OsobaNiezgodnoscType> stronyNiezgodnosci;
    protected List<UczestnicyAnomaliiType> uczestnicyAnomalii;

    public long getIdNiezgodnosci() {
        return idNiezgodnosci;
    }

    public void setIdNiezgodnosci(long value) {
        this.idNiezgodnosci = value;
    }

    public Long getIdTozsamoscCBB() {
        return idTozsamoscCBB;
    }

    public void setIdTozsamoscCBB(Long value) {
        this.idTozsamoscCBB = value;
    }

    public String getRodzajNiezgodnosciKod() {
        return rodzajNiezgodnosciKod;
    }

    public void setRodzajNiezgodnosciKod(String value) {
        this.rodzajNiezgodnosciKod = value;
    }

    public String getRodzajNiezgodnosciNazwa() {
        return rodzajNiezgodnosciNazwa;
    }

    public void setRodzajNiezgodnosciNazwa(String value) {
        this.rodzajNiezgodnosciNazwa = value;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String value) {
        this.opis = value;
    }

    public Calendar getDataWykryciaNiezgodnosci() {
        return dataWykryciaNiezgodnosci;
    }

    public void setDataWykryciaNiezgodnosci(Calendar value) {
        this.dataWykryciaNiezgodnosci = value;
    }

    public List<OsobaNiezgodnoscType> getStronyNiezgodnosci() {
        if (stronyNiezgodnosci == null) {
            stronyNiezgodnosci = new ArrayList<OsobaNiezgodnoscType>();
        }
        return this.stronyNiezgodnosci;
    }

    public List<UczestnicyAnomaliiType> getUczestnicyAnomalii() {
        if (uczestnicyAnomalii == null) {
            uczestnicyAnomalii = new ArrayList<UczestnicyAnomaliiType>();
        }
        return this.uczestnicyAnomalii;
    }
}

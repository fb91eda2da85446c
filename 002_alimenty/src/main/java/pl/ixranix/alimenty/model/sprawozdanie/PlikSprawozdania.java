/*
 * Serializable holder for one generated report file: its name, path and date, plus the report
 * year, quarter and run number it belongs to. The accessors store and return values as given, with
 * no checks, so any field may be null.
 */
package pl.ixranix.alimenty.model.sprawozdanie;

import java.io.Serializable;
import java.util.Date;

public class PlikSprawozdania implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances still load after changes to the fields
     * that Java serialization treats as compatible.
     */
    private static final long serialVersionUID = 1L;
    private String nazwa;
    private String sciezka;
    private Date data;
    private Integer rokSprawozdania;
    private Integer kwartalSprawozdania;
    private Integer numerWykonania;

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public String getSciezka() {
        return sciezka;
    }

    public void setSciezka(String sciezka) {
        this.sciezka = sciezka;
    }

    /**
     * Returns the stored mutable Date itself, so changing the returned object also changes this
     * holder.
     */
    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public Integer getNumerWykonania() {
        return numerWykonania;
    }

    public void setNumerWykonania(Integer numerWykonania) {
        this.numerWykonania = numerWykonania;
    }

    public Integer getRokSprawozdania() {
        return rokSprawozdania;
    }

    public void setRokSprawozdania(Integer rokSprawozdania) {
        this.rokSprawozdania = rokSprawozdania;
    }

    public void setKwartalSprawozdania(Integer kwartalSprawozdania) {
        this.kwartalSprawozdania = kwartalSprawozdania;
    }

    public Integer getKwartalSprawozdania() {
        return kwartalSprawozdania;
    }

}

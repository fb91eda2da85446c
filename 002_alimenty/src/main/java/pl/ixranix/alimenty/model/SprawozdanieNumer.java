/*
 * Plain bean for one report-number counter, where type, year and quarter form the key that
 * SprawozdanieNumerDAO sets before inserting a new row.
 */
package pl.ixranix.alimenty.model;

public class SprawozdanieNumer {
    private Integer id;
    private String typSprawozdania;
    private Integer rok;
    private Integer kwartal;
    /**
     * The last number issued for this key, set to 1 on insert; later increments go through an
     * update statement, not this object.
     */
    private Integer numer;

    public Integer getKwartal() {
        return kwartal;
    }

    public void setKwartal(Integer kwartal) {
        this.kwartal = kwartal;
    }

    public Integer getNumer() {
        return numer;
    }

    public void setNumer(Integer numer) {
        this.numer = numer;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTypSprawozdania() {
        return typSprawozdania;
    }

    public void setTypSprawozdania(String typSprawozdania) {
        this.typSprawozdania = typSprawozdania;
    }

    public Integer getRok() {
        return rok;
    }

    public void setRok(Integer rok) {
        this.rok = rok;
    }

}

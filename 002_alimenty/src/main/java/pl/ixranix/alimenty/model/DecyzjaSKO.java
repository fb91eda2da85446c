/*
 * Holds a decision issued on an appeal, with hand-written getters and setters and no logic of its
 * own. The class neither overrides equals or hashCode nor implements Serializable. As a result,
 * instances compare by identity.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import pl.ixranix.alimenty.model.enums.RodzajDecyzjiSKO;

public class DecyzjaSKO {

    private Integer id;
    private Integer idWierzyciela;
    /**
     * Holds the appeal's id, while the odwolanie field holds the appeal object. The setters keep
     * these two fields apart, so callers must keep them in step.
     */
    private Integer idOdwolania;
    private String nrDecyzjiSKO;
    private Date dataPodjecia;
    private Date dataDoreczenia;
    /**
     * Kind of appeal decision, taken from the RodzajDecyzjiSKO enum; it is kept apart from the
     * RodzajDecyzji used by Decyzja.
     */
    private RodzajDecyzjiSKO rodzajDecyzjiSKO;
    private String tresc;
    private String uwagi;
    private OdwolanieOdDecyzji odwolanie;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdWierzyciela() {
        return idWierzyciela;
    }

    public void setIdWierzyciela(Integer idWierzyciela) {
        this.idWierzyciela = idWierzyciela;
    }

    public Integer getIdOdwolania() {
        return idOdwolania;
    }

    public void setIdOdwolania(Integer idOdwolania) {
        this.idOdwolania = idOdwolania;
    }

    public String getNrDecyzjiSKO() {
        return nrDecyzjiSKO;
    }

    public void setNrDecyzjiSKO(String nrDecyzjiSKO) {
        this.nrDecyzjiSKO = nrDecyzjiSKO;
    }

    public Date getDataPodjecia() {
        return dataPodjecia;
    }

    public void setDataPodjecia(Date dataPodjecia) {
        this.dataPodjecia = dataPodjecia;
    }

    public Date getDataDoreczenia() {
        return dataDoreczenia;
    }

    public void setDataDoreczenia(Date dataDoreczenia) {
        this.dataDoreczenia = dataDoreczenia;
    }

    public RodzajDecyzjiSKO getRodzajDecyzjiSKO() {
        return rodzajDecyzjiSKO;
    }

    public void setRodzajDecyzjiSKO(RodzajDecyzjiSKO rodzajDecyzjiSKO) {
        this.rodzajDecyzjiSKO = rodzajDecyzjiSKO;
    }

    public String getTresc() {
        return tresc;
    }

    public void setTresc(String tresc) {
        this.tresc = tresc;
    }

    public String getUwagi() {
        return uwagi;
    }

    public void setUwagi(String uwagi) {
        this.uwagi = uwagi;
    }

    public OdwolanieOdDecyzji getOdwolanie() {
        return odwolanie;
    }

    public void setOdwolanie(OdwolanieOdDecyzji odwolanie) {
        this.odwolanie = odwolanie;
    }
}

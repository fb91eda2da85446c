/*
 * Links one decision, by idDecyzji, to one person by idUprawnionego and to a wierzyciel by
 * wierzycielId. It can also carry the matching loaded Osoba objects. Every accessor only reads or
 * stores its own field, with no validation.
 */
package pl.ixranix.alimenty.model;

public class DecyzjaWsDluznikaUprawniony {

    private Integer id;

    private Integer idDecyzji;

    private Integer idUprawnionego;

    /**
     * Each id is stored apart from its matching Osoba field (uprawniony, wierzyciel). Setting one
     * does not update the other, so callers keep each pair in step.
     */
    private Integer wierzycielId;

    private Osoba uprawniony;

    private Osoba wierzyciel;

    public Integer getId() {
        return id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public Integer getIdDecyzji() {
        return idDecyzji;
    }

    public void setIdDecyzji(final Integer idDecyzji) {
        this.idDecyzji = idDecyzji;
    }

    public Integer getIdUprawnionego() {
        return idUprawnionego;
    }

    public void setIdUprawnionego(final Integer idUprawnionego) {
        this.idUprawnionego = idUprawnionego;
    }

    public Osoba getUprawniony() {
        return uprawniony;
    }

    public void setUprawniony(final Osoba uprawniony) {
        this.uprawniony = uprawniony;
    }

    public Integer getWierzycielId() {
        return wierzycielId;
    }

    public void setWierzycielId(Integer wierzycielId) {
        this.wierzycielId = wierzycielId;
    }

    public Osoba getWierzyciel() {
        return wierzyciel;
    }

    public void setWierzyciel(Osoba wierzyciel) {
        this.wierzyciel = wierzyciel;
    }

}

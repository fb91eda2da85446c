/*
 * Carries the settings and record of a single archive operation: source and target server
 * addresses and database file paths, compression, page size, operation kind, a linked id, when it
 * was carried out, and whether to overwrite. It is a plain data holder whose only logic is
 * trimming the two path setters, so any checks on these values belong to its callers.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import pl.ixranix.alimenty.model.enums.ArchiwizacjaDataBaseFilePageSize;
import pl.ixranix.alimenty.model.enums.ArchiwizacjaRodzajOperacji;

public class ArchiwizacjaDaneOperacji {
    private Integer id;
    private String ipv4SerweraBdZ;
    private String sciezkaZPlikBazy;
    private String ipv4SerweraBdDo;
    private String sciezkaDoPlikBazy;
    /**
     * Boxed, so null means "not set"; unboxing a null here into a boolean throws
     * NullPointerException.
     */
    private Boolean kompresja;
    private ArchiwizacjaDataBaseFilePageSize rozmiarStrony;
    private ArchiwizacjaRodzajOperacji rodzajOperacji;
    /**
     * Kept as a bare id rather than an object, so nothing is loaded or checked when it is set.
     */
    private Integer daneGbakId;
    private Date dataPrzeprowadzenia;
    private Boolean nadpisanie;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSciezkaZPlikBazy() {
        return sciezkaZPlikBazy;
    }

    public void setSciezkaZPlikBazy(String sciezkaZPlikBazy) {
        // Paths are trimmed, but the two server address setters below store their values exactly
        // as given, spaces included.
        this.sciezkaZPlikBazy = sciezkaZPlikBazy == null ? null : sciezkaZPlikBazy.trim();
    }

    public String getSciezkaDoPlikBazy() {
        return sciezkaDoPlikBazy;
    }

    public void setSciezkaDoPlikBazy(String sciezkaDoPlikBazy) {
        this.sciezkaDoPlikBazy = sciezkaDoPlikBazy == null ? null : sciezkaDoPlikBazy.trim();
    }

    public Boolean getKompresja() {
        return kompresja;
    }

    public void setKompresja(Boolean kompresja) {
        this.kompresja = kompresja;
    }

    public ArchiwizacjaDataBaseFilePageSize getRozmiarStrony() {
        return rozmiarStrony;
    }

    public void setRozmiarStrony(ArchiwizacjaDataBaseFilePageSize rozmiarStrony) {
        this.rozmiarStrony = rozmiarStrony;
    }

    public ArchiwizacjaRodzajOperacji getRodzajOperacji() {
        return rodzajOperacji;
    }

    public void setRodzajOperacji(ArchiwizacjaRodzajOperacji rodzajOperacji) {
        this.rodzajOperacji = rodzajOperacji;
    }

    public Integer getDaneGbakId() {
        return daneGbakId;
    }

    public void setDaneGbakId(Integer daneGbakId) {
        this.daneGbakId = daneGbakId;
    }

    public String getIpv4SerweraBdZ() {
        return ipv4SerweraBdZ;
    }

    public void setIpv4SerweraBdZ(String ipv4SerweraBdZ) {
        this.ipv4SerweraBdZ = ipv4SerweraBdZ;
    }

    public String getIpv4SerweraBdDo() {
        return ipv4SerweraBdDo;
    }

    public void setIpv4SerweraBdDo(String ipv4SerweraBdDo) {
        this.ipv4SerweraBdDo = ipv4SerweraBdDo;
    }

    /**
     * Returns the same Date object that was stored, not a copy, so changes made to it through
     * either side are visible to both.
     */
    public Date getDataPrzeprowadzenia() {
        return dataPrzeprowadzenia;
    }

    public void setDataPrzeprowadzenia(Date dataPrzeprowadzenia) {
        this.dataPrzeprowadzenia = dataPrzeprowadzenia;
    }

    public Boolean getNadpisanie() {
        return nadpisanie;
    }

    public void setNadpisanie(Boolean nadpisanie) {
        this.nadpisanie = nadpisanie;
    }
}

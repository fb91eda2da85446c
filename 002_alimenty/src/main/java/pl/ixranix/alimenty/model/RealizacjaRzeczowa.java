/*
 * Mutable bean for a RealizacjaRzeczowa record. It holds an id, a Double amount, pickup places
 * text and a description. It also holds the id of a list position, the PozycjaListy object itself,
 * and lists of PodmiotRealizacjiRzeczowej and DokumentRealizacjiRzeczowej entries. Accessors only
 * read and write fields, with no validation.
 */
package pl.ixranix.alimenty.model;

import java.util.ArrayList;
import java.util.List;

public class RealizacjaRzeczowa {

    private Integer id;
    private Double kwota;
    private String miejscaOdbioru;
    private String opis;
    /**
     * idPozycji and pozycja are set independently, so setting one never updates the other.
     */
    private Integer idPozycji;
    /**
     * Both lists start as empty ArrayLists, so a fresh object returns a non-null list that callers
     * can add to at once. A setter can still replace the list, with null included.
     */
    private List<PodmiotRealizacjiRzeczowej> podmioty = new ArrayList<>();
    private List<DokumentRealizacjiRzeczowej> dokumenty = new ArrayList<>();
    private PozycjaListy pozycja;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getKwota() {
        return kwota;
    }

    public void setKwota(Double kwota) {
        this.kwota = kwota;
    }

    public String getMiejscaOdbioru() {
        return miejscaOdbioru;
    }

    public void setMiejscaOdbioru(String miejscaOdbioru) {
        this.miejscaOdbioru = miejscaOdbioru;
    }

    public String getOpis() {
        return opis;
    }

    public void setOpis(String opis) {
        this.opis = opis;
    }

    public Integer getIdPozycji() {
        return idPozycji;
    }

    public void setIdPozycji(Integer idPozycji) {
        this.idPozycji = idPozycji;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's state.
     */
    public List<PodmiotRealizacjiRzeczowej> getPodmioty() {
        return podmioty;
    }

    public void setPodmioty(List<PodmiotRealizacjiRzeczowej> podmioty) {
        this.podmioty = podmioty;
    }

    public List<DokumentRealizacjiRzeczowej> getDokumenty() {
        return dokumenty;
    }

    public void setDokumenty(List<DokumentRealizacjiRzeczowej> dokumenty) {
        this.dokumenty = dokumenty;
    }

    public PozycjaListy getPozycja() {
        return pozycja;
    }

    public void setPozycja(PozycjaListy pozycja) {
        this.pozycja = pozycja;
    }

}

/*
 * Data holder whose string fields get Lombok-generated accessors. getLabelDoSelect joins nazwa and
 * miejscowosc with " - ".
 */
package pl.ixranix.alimenty.model;

import lombok.Data;

@Data
public class UrzadSkarbowy {
    private String nrSekw;
    private String rodzaj;
    private String kod1;
    private String kod2;
    private String nazwa;
    private String miejscowosc;
    private String jsNrSekwGminy;
    private String ulica;
    private String nrDomu;
    private String kodPocztowy;
    private String poczta;
    private String telefon;
    private String faks;

    /**
     * A null field appears as the text "null" in the label.
     */
    public String getLabelDoSelect(){
        return nazwa + " - " + miejscowosc;
    }
}

/*
 * Maps the application's TypDokumentu values to ERIF document codes and descriptions. INNY has no
 * TypDokumentu and stands in for any other non-empty type.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.erif;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.model.enums.TypDokumentu;

public enum ERIFTypDokumentu {

    DOWOD_OSOBISTY(TypDokumentu.DOWOD, "Dowód osobisty", "601"),
    PASZPORT(TypDokumentu.PASZPORT, "Paszport", "602"),
    INNY(null, "Inny", "");

    
    private TypDokumentu ttTypDokumentu;
    private String erifOpis;
    private String erifKod;
    
    ERIFTypDokumentu(TypDokumentu ttTypDokumentu, String erifOpis, String erifKod) {
        this.erifKod=erifKod;
        this.erifOpis = erifOpis;
        this.ttTypDokumentu = ttTypDokumentu;
    }
    
    public TypDokumentu getTTTypDokumentu() {
        return ttTypDokumentu;
    }

    public String getErifOpis() {
        return erifOpis;
    }

    public String getErifKod(){
        return erifKod;
    }
    
    /**
     * Compares the string form of each constant's TypDokumentu.getValue() with the argument,
     * ignoring case, and the first match returns its ERIF code. INNY is skipped in the loop
     * because its type is null. Any other non-empty argument returns INNY's code, and a null or
     * empty argument returns null.
     */
    public static String getErifDokumentTypByTTDokumentTyp(String ttDokumentTyp) {
        for (ERIFTypDokumentu erifTypDokumentu : ERIFTypDokumentu.values()){
            if (erifTypDokumentu.getTTTypDokumentu()!=null && StringUtils.equalsIgnoreCase(""+erifTypDokumentu.getTTTypDokumentu().getValue(), ttDokumentTyp)){
                return erifTypDokumentu.getErifKod();
            }
        }
        if (StringUtils.isNotEmpty(ttDokumentTyp)){
            return ERIFTypDokumentu.INNY.getErifKod();
        }
        return null;
    }

    public String toString() {
        return erifOpis;
    }

}

/*
 * Holds a single reason, ZGON_DLUZNIKA. Its description comes back from both getOpis and toString,
 * and getValue returns the letter code "zg", not a numeric one.
 */
package pl.ixranix.alimenty.model.enums;

public enum PowodWydaniaDecWsDluznika implements StringHasValue {
	
    ZGON_DLUZNIKA("zgon dłużnika","zg");

    private String opis;
    private String value;
    
    private PowodWydaniaDecWsDluznika(String opis,String value) {
        this.opis = opis;
        this.value = value;
    }
    
    public String getOpis(){
        return opis;
    }
    
    @Override
    public String getValue(){
        return value;
    }
    
    @Override
    public String toString(){
        return opis;
    }
}

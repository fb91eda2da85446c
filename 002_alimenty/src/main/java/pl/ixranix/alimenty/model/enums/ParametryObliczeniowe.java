/*
 * Names the calculation parameters, each with an Integer id (getValue, from HasValue) and a
 * descriptive label (getNazwa). The constants hold only these two things and no parameter amounts.
 * There are eighteen constants with ids up to 19, so ordinal and id drift apart from
 * MAX_KWOTA_SWIAD_W_OKRESIE onward: it has id 7 but ordinal 5, and ILOSC_DNI_NA_OBSLUGE_INFORMACJI
 * has id 19 but ordinal 17.
 */
package pl.ixranix.alimenty.model.enums;

/**
 * Numeric ids are not contiguous (6 is unused), so look constants up by getValue, never
 * by ordinal.
 */
public enum ParametryObliczeniowe implements HasValue {
	
	HEKTARY (1, "Miesięczny dochód z 1 ha"),
	OPLATA_ZA_PRZEKAZ (2, "Opłata za przekaz pocztowy"),
	SKLADKA_ZDR (3, "Procent składki zdrowotnej"),
	ODSETKI_USTAWOWE (4,"Odsetki ustawowe"),
	KRYTERIUM_DOCHODOWE (5,"Kryterium dochodowe"),
	MAX_KWOTA_SWIAD_W_OKRESIE (7,"Maksymalna wysokość świadczenia (w zł) z funduszu alimentacyjnego"),
	KOSZT_UPOMNIENIA (8,"Koszt upomnienia"),
	CZAS_TRWANIA_HASLA (9, "Czas trwania hasła (w dniach)"),
	DLUGOSC_HISTORII_HASEL (10, "Długość historii haseł"),
	MAKSYMALNY_WIEK_W_LATACH (11,"Maksymalny wiek (w latach) osoby uprawnionej do świadczenia z funduszu alimentacyjnego"),
	MAKSYMALNY_WIEK_W_LATACH_UCZACEJ_SIE (12,"Maksymalny wiek (w latach) osoby uprawnionej do świadczenia z funduszu alimentacyjnego uczącej się w szkole lub w szkole wyższej"),
	PROCENT_BUDZETU (13,"Procent dochodu budżetu państwa (w %)"),
	PROCENT_GMINY_DLUZNIKA (14, "Procent dochodu gminy dłużnika (w %)"),
	PROCENT_GMINY_WIERZYCIELA (15, "Procent dochodu gminy wierzyciela (w %)"),
	MAKSYMALNY_PROCENT_UMORZENIA_3_LATA (16, "Maksymalny procent umorzenia należności przez organ właściwy dłużnika, jeżeli egzekucja wobec dłużnika alimentacyjnego jest skuteczna przez okres 3 lat (w %)"),
	MAKSYMALNY_PROCENT_UMORZENIA_5_LAT (17, "Maksymalny procent umorzenia należności przez organ właściwy dłużnika, jeżeli egzekucja wobec dłużnika alimentacyjnego jest skuteczna przez okres 5 lat (w %)"),
	MAKSYMALNY_PROCENT_UMORZENIA_7_LAT (18, "Maksymalny procent umorzenia należności przez organ właściwy dłużnika, jeżeli egzekucja wobec dłużnika alimentacyjnego jest skuteczna przez okres 7 lat (w %)"),
        ILOSC_DNI_NA_OBSLUGE_INFORMACJI (19, "Ilość dni na obsługę informacji z usługi grupowej");
	
	private Integer value;
    private String nazwa;
    
    private ParametryObliczeniowe(Integer value , String nazwa) {
    	this.value = value;
        this.nazwa = nazwa;
    }
    
    public String getNazwa() {
        return nazwa;
    }
    
    /**
     * Returns the label rather than the constant name, so string concatenation and anything that
     * renders through toString shows the label. Use name() or getName for the identifier.
     */
    @Override
    public String toString() {
        return nazwa;
    }
    
    @Override
    public Integer getValue() {
        return value;
    }
    
    /**
     * Exposes name() under a getter-style name, so HEKTARY gives "HEKTARY", for callers that read
     * values through getters.
     */
    public String getName(){
        return name();
    }
}

// Stand-in written from the callers for the maker's e-Doreczenia client library (search-engine API model).
package pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model;

import lombok.Data;

/**
 * recipientType is PERSON or INSTITUTION. A query names an e-delivery address, a PESEL with the
 * name, or a name with a postal address.
 */
@Data
public class SearchQuery {

    public static final String PERSON = "PERSON";
    public static final String INSTITUTION = "INSTITUTION";

    private String recipientType;
    private String eDeliveryAddress;
    private String pesel;
    private String firstName;
    private String lastName;
    private String city;
    private String postalCode;
    private String street;
    private String building;
    private String apartment;
}

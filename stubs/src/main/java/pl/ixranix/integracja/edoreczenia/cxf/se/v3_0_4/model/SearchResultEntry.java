// Stand-in written from the callers for the maker's e-Doreczenia client library (search-engine API model).
package pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model;

import lombok.Data;

@Data
public class SearchResultEntry {

    private String eDeliveryAddress;
    private String firstName;
    private String lastName;
    private String pesel;
    private String euId;
    private String companyName;
    private String city;
    private String postalCode;
    private String street;
    private String building;
    private String apartment;
}

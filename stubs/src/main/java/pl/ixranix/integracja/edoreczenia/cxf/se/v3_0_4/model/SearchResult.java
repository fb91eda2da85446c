// Stand-in written from the callers for the maker's e-Doreczenia client library (search-engine API model).
package pl.ixranix.integracja.edoreczenia.cxf.se.v3_0_4.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SearchResult {

    private List<SearchResultEntry> results = new ArrayList<>();
}

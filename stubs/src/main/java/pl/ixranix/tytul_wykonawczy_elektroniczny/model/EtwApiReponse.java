// Stand-in written from the callers: body (JSON) of the eTW answer to a submission or a status query.
package pl.ixranix.tytul_wykonawczy_elektroniczny.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EtwApiReponse {

    private String referenceNumber;
    private Integer etwDocStatus;
    private String description;
    private String details;
    /** The official acknowledgement of receipt (UPO) as XML text, once eTW has issued it. */
    private String upo;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public Integer getEtwDocStatus() {
        return etwDocStatus;
    }

    public void setEtwDocStatus(Integer etwDocStatus) {
        this.etwDocStatus = etwDocStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getUpo() {
        return upo;
    }

    public void setUpo(String upo) {
        this.upo = upo;
    }
}

// Stand-in written from the callers for the KRD SIDDIN service client (generated JAXB type).
package pl.krd.servicecontracts.siddin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import pl.krd.datatypes.siddin.Job;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfJob", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
public class ArrayOfJob implements Serializable {

    @XmlElement(name = "Job", namespace = "http://krd.pl/ServiceContracts/SIDDIN")
    protected List<Job> job;

    public List<Job> getJob() {
        if (job == null) {
            job = new ArrayList<>();
        }
        return job;
    }
}

// Stand-in written from the callers for the generated JAXB classes of the e-application form ZFA-02 version 1.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/ZFA-02/1/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.zfa_02._1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

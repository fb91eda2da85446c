// Stand-in written from the callers for the generated JAXB classes of the e-application form ZFA-05 version 2.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/ZFA-05/2/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.zfa_05._2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

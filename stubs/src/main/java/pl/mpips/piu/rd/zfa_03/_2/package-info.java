// Stand-in written from the callers for the generated JAXB classes of the e-application form ZFA-03 version 2.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/ZFA-03/2/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.zfa_03._2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-2 version 1.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/FA-2/1/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.fa_2._1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1 version 3.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/FA-1/3/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.fa_1._3;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

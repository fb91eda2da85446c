// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1 version 6.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/FA-1/6/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.fa_1._6;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1 version 5.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/FA-1/5/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.fa_1._5;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

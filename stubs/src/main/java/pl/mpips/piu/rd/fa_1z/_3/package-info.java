// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1Z version 3.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/FA-1Z/3/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.fa_1z._3;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

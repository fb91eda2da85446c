// Stand-in written from the callers for the generated JAXB classes of the e-application form FA-1Z version 2.
@XmlSchema(namespace = "http://rd.piu.mpips.pl/FA-1Z/2/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.mpips.piu.rd.fa_1z._2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

// Stand-in written from the callers for the generated JAX-WS/JAXB client (port interfaces) of the public CSIZS/Empatia "pi" service men.uczniowie.v1.
package pl.gov.mpips.wsdl.csizs.pi.men.uczniowie.v1;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://mpips.gov.pl/wsdl/csizs/pi/men/uczniowie/v1", name = "MenUczniowieSerwis")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MenUczniowieSerwis {
}

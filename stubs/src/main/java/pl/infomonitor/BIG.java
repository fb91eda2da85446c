// Stand-in written from the callers for the BIG InfoMonitor legacy service client (JAX-WS port).
package pl.infomonitor;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "BIG", targetNamespace = "http://infomonitor.pl")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface BIG {

    @WebMethod
    void zmianaHasla(@WebParam(name = "ZmianaHasla", targetNamespace = "http://infomonitor.pl", partName = "parameters") ZmianaHasla zmianaHasla)
            throws BrakOdpOdIm, BladWymiany;
}

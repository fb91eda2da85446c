<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>CEIDG - działalność gospodarcza wg numeru NIP</title></head>
<body>
<h1>CEIDG - działalność gospodarcza wg numeru NIP</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_NIP_Action">
    <table>
        <tr><td>NIP</td><td><stripes:text name="zadanie.kryteriaWymDaneNip.kryteriaNip"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="zadanie.kryteriaWymDaneNip.PESEL"/></td></tr>
        <tr><td>REGON</td><td><stripes:text name="zadanie.kryteriaWymDaneNip.kryteriaRegon"/></td></tr>
        <tr><td>Nazwa firmy</td><td><stripes:text name="zadanie.kryteriaWymDaneNip.kryteriaNazwaFirmy"/></td></tr>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
</stripes:form>
<%@ include file="../dzialalnosci.jspf" %>
</body>
</html>

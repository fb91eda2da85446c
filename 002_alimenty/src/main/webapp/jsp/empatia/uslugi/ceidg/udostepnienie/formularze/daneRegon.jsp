<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>CEIDG - działalność gospodarcza wg numeru REGON</title></head>
<body>
<h1>CEIDG - działalność gospodarcza wg numeru REGON</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_Regon_Action">
    <table>
        <tr><td>REGON</td><td><stripes:text name="zadanie.kryteriaWymDaneRegon.kryteriaRegon"/></td></tr>
        <tr><td>NIP</td><td><stripes:text name="zadanie.kryteriaWymDaneRegon.kryteriaNip"/></td></tr>
        <tr><td>PESEL</td><td><stripes:text name="zadanie.kryteriaWymDaneRegon.PESEL"/></td></tr>
        <tr><td>Nazwa firmy</td><td><stripes:text name="zadanie.kryteriaWymDaneRegon.kryteriaNazwaFirmy"/></td></tr>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
</stripes:form>
<%@ include file="../dzialalnosci.jspf" %>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>CEPiK - dane pojazdów</title></head>
<body>
<h1>CEPiK - dane pojazdów wg numeru REGON</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DanePojazdow_Regon_Action">
    <table>
        <tr><td>REGON</td><td><stripes:text name="zadanie.kryteriaWymRegon.regon"/></td></tr>
        <tr><td>Nazwa pełna</td><td><stripes:text name="zadanie.kryteriaWymRegon.nazwaPelna"/></td></tr>
        <tr><td>Kod pocztowy</td><td><stripes:text name="zadanie.kryteriaWymRegon.daneAdresowe.kodPocztowy"/></td></tr>
        <tr><td>Miejscowość</td><td><stripes:text name="zadanie.kryteriaWymRegon.daneAdresowe.miejscowosc"/></td></tr>
        <tr><td>Ulica</td><td><stripes:text name="zadanie.kryteriaWymRegon.daneAdresowe.ulica"/></td></tr>
        <tr><td>Nr domu</td><td><stripes:text name="zadanie.kryteriaWymRegon.daneAdresowe.nrDomu"/></td></tr>
        <tr><td>Nr lokalu</td><td><stripes:text name="zadanie.kryteriaWymRegon.daneAdresowe.nrLokalu"/></td></tr>
    </table>
    <stripes:submit name="danePojazdow" value="Udostępnij dane pojazdów"/>
</stripes:form>
<%@ include file="../pojazdy.jspf" %>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>KRS - dane podmiotu</title></head>
<body>
<h1>KRS - dane podmiotu wg nazwy, numerów i siedziby</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.krs.EmpatiaKRS_Udostepnienie_Adres_Action">
    <c:set var="k" value="zadanie.zadanie.kryteria.kryteria"/>
    <table>
        <tr><td>Nazwa</td><td><stripes:text name="${k}.nazwa"/></td></tr>
        <tr><td>NIP</td><td><stripes:text name="${k}.nip"/></td></tr>
        <tr><td>REGON</td><td><stripes:text name="${k}.regon"/></td></tr>
        <tr><td>Miejscowość</td><td><stripes:text name="${k}.miejscowosc"/></td></tr>
        <tr><td>Gmina</td><td><stripes:text name="${k}.gmina"/></td></tr>
        <tr><td>Województwo</td><td><stripes:text name="${k}.wojewodztwo"/></td></tr>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <table border="1">
        <tr><th>KRS</th><th>Nazwa</th><th>Forma prawna</th><th>NIP</th><th>REGON</th><th>Adres</th><th>Data rejestracji</th></tr>
        <c:forEach items="${actionBean.odpowiedz.podmiot}" var="p">
            <tr><td>${p.numerKRS}</td><td>${p.nazwa}</td><td>${p.formaPrawna}</td><td>${p.nip}</td><td>${p.regon}</td><td>${p.adres}</td><td>${p.dataRejestracji}</td></tr>
        </c:forEach>
    </table>
</c:if>
</body>
</html>

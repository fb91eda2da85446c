<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>AC - dane osoby bezrobotnej</title></head>
<body>
<h1>AC (urzędy pracy) - dane osoby wg numeru PESEL</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.ac.EmpatiaAC_Udostepnienie_Pesel_Action">
    <table>
        <tr><td>PESEL</td><td><stripes:text name="zadanie.KWymPes.pesel"/></td></tr>
        <tr><td>Zasiłek</td><td><stripes:checkbox name="zadanie.zakresDanych.pobieranyZasilek"/></td></tr>
        <tr><td>Ubezpieczenie zdrowotne</td><td><stripes:checkbox name="zadanie.zakresDanych.ubezpieczenieZdrowotne"/></td></tr>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <table border="1">
        <tr><th>PESEL</th><th>Nazwisko i imię</th><th>Status</th><th>Zarejestrowany od</th><th>Zasiłek</th><th>Ubezpieczenie</th><th>Urząd pracy</th></tr>
        <c:forEach items="${actionBean.odpowiedz.osoba}" var="o">
            <tr><td>${o.pesel}</td><td>${o.nazwisko} ${o.imie}</td><td>${o.status}</td><td>${o.dataRejestracji}</td>
                <td>${o.pobieranyZasilek}</td><td>${o.ubezpieczenieZdrowotne}</td><td>${o.urzadPracy}</td></tr>
        </c:forEach>
    </table>
</c:if>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>EKSMOoN - weryfikacja orzeczenia</title></head>
<body>
<h1>EKSMOoN - weryfikacja orzeczenia o niepełnosprawności (wg danych osoby)</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.eksmoon.EmpatiaEksmoon_Weryfikacja_DaneOsoby_Action">
    <c:set var="k" value="zadanie.kryteriaOsoba.kryteriaWymDaneOsoby"/>
    <table>
        <tr><td>Imię</td><td><stripes:text name="${k}.imie1"/></td></tr>
        <tr><td>Drugie imię</td><td><stripes:text name="${k}.imie2"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="${k}.nazwisko"/></td></tr>
        <tr><td>Data urodzenia (rrrr-mm-dd)</td><td><stripes:text name="${k}.dataUrodzenia"/></td></tr>
        <tr><td>Kod świadczenia (kontekst)</td><td><stripes:text name="zadanie.kontekstSwiadczenia.swiadczenie"/></td></tr>
        <tr><td>Data weryfikacji (rrrr-mm-dd)</td><td><stripes:text name="zadanie.dataWeryfikacji"/></td></tr>
    </table>
    <stripes:submit name="weryfikujOrzeczenie" value="Weryfikuj"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <p>Orzeczenie w rejestrze: ${actionBean.odpowiedz.czyZgodne ? 'tak' : 'nie'}</p>
    <%@ include file="../../orzeczenia.jspf" %>
</c:if>
</body>
</html>

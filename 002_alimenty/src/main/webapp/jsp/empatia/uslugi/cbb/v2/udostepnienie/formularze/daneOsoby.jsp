<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>CBB - udostępnienie danych osoby</title></head>
<body>
<h1>CBB v2 - udostępnienie danych osoby (zestaw danych osobowych)</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_UdostepnienieV2_ZestawDaneOsobowe_Action">
    <table>
        <tr><td>Imię</td><td><stripes:text name="zestaw.imie"/></td></tr>
        <tr><td>Drugie imię</td><td><stripes:text name="zestaw.imieDrugie"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="zestaw.nazwisko"/></td></tr>
        <tr><td>Data urodzenia (rrrr-mm-dd)</td><td><stripes:text name="zestaw.dataUrodzenia"/></td></tr>
        <tr><td>Seria i numer dokumentu</td><td><stripes:text name="zestaw.seriaNumerDokumentu"/></td></tr>
        <tr><td>Adres: miejscowość</td><td><stripes:text name="zestaw.adresMiejscowosc"/></td></tr>
        <tr><td>ulica i nr domu</td><td><stripes:text name="zestaw.adresUlica"/> <stripes:text name="zestaw.adresNrDomu"/></td></tr>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}"><p>CBB udostępniło dane osoby; odpowiedź jest zapisana w wywołaniach usług osoby.</p></c:if>
</body>
</html>

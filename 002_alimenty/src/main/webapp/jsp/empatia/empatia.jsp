<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Konfiguracja Empatii</title></head>
<body>
<h1>Konfiguracja Empatii</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaAction">
    <table>
        <tr><td>Użytkownik</td><td><stripes:text name="empatia.uzytkownik"/></td></tr>
        <tr><td>Hasło</td><td><stripes:password name="empatia.haslo" repopulate="true"/></td></tr>
        <tr><td>Identyfikator systemu</td><td>${actionBean.empatia.systemId}</td></tr>
        <tr><td>Certyfikat ważny do</td><td>${actionBean.empatia.certyfikatWygasa}</td></tr>
        <tr><td>Jednostka</td><td>${actionBean.empatia.joNazwa} (${actionBean.empatia.joKod})</td></tr>
        <tr><td>Kod powiatu do usługi AC</td><td>
            <stripes:select name="empatia.acKodPowiatu">
                <stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.powiaty}" value="kod" label="tekst"/>
            </stripes:select></td></tr>
    </table>
    <stripes:submit name="zarejestruj" value="Zarejestruj"/>
    <stripes:submit name="aktualizuj" value="Aktualizuj"/>
    <stripes:submit name="odnowCertyfikat" value="Odnów certyfikat"/>
    <stripes:submit name="zapiszKodPowiatu" value="Zapisz kod powiatu"/>
</stripes:form>
</body>
</html>

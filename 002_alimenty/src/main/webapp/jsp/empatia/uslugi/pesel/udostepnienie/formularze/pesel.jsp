<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>PESEL - udostępnienie danych osoby</title></head>
<body>
<h1>PESEL - udostępnienie danych osoby wg numeru PESEL</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Pesel_Action">
    <c:set var="k" value="zadanie.kryteriaWymPesel"/>
    <table>
        <tr><td>PESEL</td><td><stripes:text name="${k}.pesel.pesel"/>
            <stripes:hidden name="${k}.pesel.zakresWyszukiwania" value="Z_HISTORIA"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="${k}.nazwisko1.nazwisko"/>
            <stripes:hidden name="${k}.nazwisko1.zakresWyszukiwania" value="Z_HISTORIA"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="${k}.imie1"/></td></tr>
        <tr><td>Data urodzenia</td><td><stripes:text name="${k}.dataUrodzenia"/></td></tr>
        <tr><td>Seria i numer dokumentu</td><td><stripes:text name="${k}.seriaNrDokumentu"/></td></tr>
    </table>
    <stripes:submit name="udostepnij" value="Udostępnij dane"/>
</stripes:form>
<%@ include file="../../odpowiedz.jspf" %>
</body>
</html>

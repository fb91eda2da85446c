<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>PESEL - weryfikacja osoby</title></head>
<body>
<h1>PESEL - weryfikacja osoby wg numeru PESEL</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_Pesel_Action">
    <c:set var="k" value="zadanie.kryteriaWeryfikacjaOsobyWPesel.kryteriaWymPeselZPorow"/>
    <table>
        <tr><td>PESEL</td><td><stripes:text name="${k}.pesel.pesel"/>
            <stripes:hidden name="${k}.pesel.zakresWyszukiwania" value="Z_HISTORIA"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="${k}.nazwisko1.nazwisko"/>
            <stripes:hidden name="${k}.nazwisko1.operacja" value="POROWNYWANIE"/>
            <stripes:hidden name="${k}.nazwisko1.zakresWyszukiwania" value="Z_HISTORIA"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="${k}.imie1.imie"/>
            <stripes:hidden name="${k}.imie1.operacja" value="POROWNYWANIE"/></td></tr>
    </table>
    <stripes:submit name="weryfikuj" value="Weryfikuj"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}"><p>Dane zgodne z rejestrem: ${actionBean.odpowiedz.czyZgodne ? 'tak' : 'nie'}</p></c:if>
<%@ include file="../../odpowiedz.jspf" %>
</body>
</html>

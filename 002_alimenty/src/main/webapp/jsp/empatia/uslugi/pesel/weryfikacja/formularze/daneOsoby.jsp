<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>PESEL - weryfikacja osoby</title></head>
<body>
<h1>PESEL - weryfikacja osoby wg danych osobowych</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_DaneOsoby_Action">
    <c:set var="k" value="zadanie.kryteriaWeryfikacjaOsobyWPesel.kryteriaWymDaneOsobyZPorow"/>
    <table>
        <tr><td>Pierwsze imię</td><td><stripes:text name="${k}.imie1"/></td></tr>
        <tr><td>Nazwisko (pierwszy człon)</td><td><stripes:text name="${k}.nazwisko1.nazwisko"/>
            <stripes:hidden name="${k}.nazwisko1.zakresWyszukiwania" value="Z_HISTORIA"/></td></tr>
        <tr><td>Data urodzenia (rrrr-mm-dd)</td><td><stripes:text name="${k}.dataUrodzenia"/></td></tr>
        <tr><td>Drugie imię</td><td><stripes:text name="${k}.imie2.imie"/>
            <stripes:select name="${k}.imie2.operacja"><stripes:option value=""/>
                <stripes:options-enumeration enum="pl.gov.mpips.xsd.csizs.pi.pesel.v2.RodzajOperacjiEnumTyp"/></stripes:select></td></tr>
        <tr><td>Seria i numer dokumentu</td><td><stripes:text name="${k}.seriaNrDokumentu.seriaNrDokumnetu"/>
            <stripes:select name="${k}.seriaNrDokumentu.operacja"><stripes:option value=""/>
                <stripes:options-enumeration enum="pl.gov.mpips.xsd.csizs.pi.pesel.v2.RodzajOperacjiEnumTyp"/></stripes:select></td></tr>
        <%@ include file="../porownanie.jspf" %>
    </table>
    <stripes:submit name="weryfikuj" value="Weryfikuj"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}"><p>Dane zgodne z rejestrem: ${actionBean.odpowiedz.czyZgodne ? 'tak' : 'nie'}</p></c:if>
<%@ include file="../../odpowiedz.jspf" %>
</body>
</html>

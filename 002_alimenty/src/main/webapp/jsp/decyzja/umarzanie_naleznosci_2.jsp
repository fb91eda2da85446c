<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja o umorzeniu należności - krok 2</title></head>
<body>
<h1>Decyzja o umorzeniu należności ${osoba.imie} ${osoba.nazwisko} - krok 2: umarzane pozycje</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaWsUmNaleznosciAction">
    <stripes:wizard-fields/>
    <stripes:hidden name="osoba.id" value="${osoba.id}"/>
    <table border="1">
        <tr><th>Termin spłaty</th><th>Kwota</th><th>Odsetki</th><th>Umorzenie kwoty</th><th>Umorzenie odsetek</th></tr>
        <c:forEach items="${actionBean.naleznoscPozycja}" var="p" varStatus="i">
            <tr>
                <td><stripes:hidden name="naleznoscPozycja[${i.index}].id"/>${p.terminSplaty}</td>
                <td>${p.kwotaRaty}<stripes:hidden name="naleznoscPozycja[${i.index}].kwotaRaty"/></td>
                <td>${p.kwotaOdsetek}<stripes:hidden name="naleznoscPozycja[${i.index}].kwotaOdsetek"/></td>
                <td><stripes:text name="naleznoscPozycja[${i.index}].umorzenieKwota" value="0"/></td>
                <td><stripes:text name="naleznoscPozycja[${i.index}].umorzenieOdsetki" value="0"/></td>
            </tr>
        </c:forEach>
    </table>
    <p><stripes:label for="idWzorca">Wzorzec decyzji</stripes:label>
        <stripes:select name="idWzorca"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.listaWzorcow}" value="id" label="nazwa"/></stripes:select></p>
    <stripes:submit name="powrotPierwszyKrok" value="Wstecz"/>
    <stripes:submit name="trzeciKrok" value="Dalej"/>
</stripes:form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja wstrzymująca / wznawiająca: krok 1</title></head>
<body>
<c:set var="wstrzymanie" value="${actionBean.decyzja.typDecyzji == 'WSTRZYMUJACA'}"/>
<h1>Decyzja ${wstrzymanie ? 'wstrzymująca' : 'wznawiająca'} wypłatę świadczeń: krok 1</h1>
<p>Wierzyciel: ${actionBean.osoba.nazwisko} ${actionBean.osoba.imie}; decyzja ${wstrzymanie ? 'wstrzymywana' : 'wznawiana'}: ${decyzjaWstrzWzn.nrDecyzji}
    (okres zasiłkowy ${decyzjaWstrzWzn.okresZasilkowy})</p>
<p>${info}</p>
<c:if test="${not empty swiadczeniaWstrzWzn}">
    <table border="1">
        <tr><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th><th>Kwota</th></tr>
        <c:forEach items="${swiadczeniaWstrzWzn}" var="s">
            <tr><td>${s.uprawniony.nazwisko} ${s.uprawniony.imie}</td><td>${s.kodSwiadczenia}</td>
                <td><fmt:formatDate value="${s.dataPoczatku}" pattern="yyyy-MM-dd"/></td><td><fmt:formatDate value="${s.dataKonca}" pattern="yyyy-MM-dd"/></td><td>${s.kwota}</td></tr>
        </c:forEach>
    </table>
</c:if>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.WznowieniaWstrzymaniaAction">
    <stripes:hidden name="osoba.id"/>
    <input type="hidden" name="decyzja.idWierzyciela" value="${actionBean.osoba.id}"/>
    <stripes:hidden name="decyzja.idDecyzjiZmienianej"/>
    <stripes:hidden name="decyzja.typDecyzji"/>
    <stripes:hidden name="decyzja.okresZasilkowy"/>
    <table>
        <tr><td>Nr decyzji</td><td><stripes:text name="decyzja.nrDecyzji"/> proponowany: ${actionBean.propAutoNrDecyzji} ($auto nadaje go przy zapisie)</td></tr>
        <tr><td>Data podjęcia</td><td><stripes:text name="decyzja.dataPodjecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data doręczenia</td><td><stripes:text name="decyzja.dataDoreczenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Status</td><td><stripes:select name="decyzja.status">
            <c:forEach items="${listaStatusow}" var="s"><stripes:option value="${s.name()}">${s.name()}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Wniosek</td><td><stripes:select name="decyzja.idWniosku">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaWnioskow}" var="w"><stripes:option value="${w.id}">${w.nr} (${w.okresZasilkowy})</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <c:choose>
            <c:when test="${wstrzymanie}">
                <tr><td>Powód wstrzymania</td><td><stripes:select name="decyzja.powodWstrzymania">
                    <stripes:option value="">-</stripes:option>
                    <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.PowodWstrzymaniaWyplaty" label="nazwa"/>
                </stripes:select></td></tr>
            </c:when>
            <c:otherwise>
                <tr><td>Powód wznowienia</td><td><stripes:select name="decyzja.powodWznowienia">
                    <stripes:option value="">-</stripes:option>
                    <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.PowodWznowieniaWyplaty" label="nazwa"/>
                </stripes:select></td></tr>
            </c:otherwise>
        </c:choose>
        <tr><td>Uwagi</td><td><stripes:textarea name="decyzja.uwagi"/></td></tr>
    </table>
    <c:choose>
        <c:when test="${wstrzymanie}"><stripes:submit name="przygotujDrugiKrokWstrzymujaca" value="Dalej: świadczenia do wstrzymania"/></c:when>
        <c:otherwise><stripes:submit name="przygotujDrugiKrokWznawiajaca" value="Dalej: wstrzymania do wznowienia"/></c:otherwise>
    </c:choose>
</stripes:form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja wstrzymująca: krok 2</title></head>
<body>
<h1>Decyzja wstrzymująca ${actionBean.decyzja.nrDecyzji}: świadczenia do wstrzymania</h1>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.WznowieniaWstrzymaniaAction">
    <table border="1">
        <tr><th>Wybierz</th><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th><th>Kwota</th><th>Wstrzymanie od</th></tr>
        <c:forEach items="${actionBean.listaSwiadczen}" var="s" varStatus="i">
            <tr>
                <td><c:if test="${s.dataWstrzymaniaPrzyWyrow == null}"><stripes:radio name="idSwiadczenia" value="${s.id}"/></c:if>
                    <stripes:hidden name="listaSwiadczen[${i.index}].id"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].kodSwiadczenia"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].dataPoczatku" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].dataKonca" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].kwota"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].dataWstrzymaniaPrzyWyrow" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].uprawniony.nazwisko"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].uprawniony.imie"/></td>
                <td>${s.uprawniony.nazwisko} ${s.uprawniony.imie}</td>
                <td>${s.kodSwiadczenia}</td>
                <td><fmt:formatDate value="${s.dataPoczatku}" pattern="yyyy-MM-dd"/></td>
                <td><fmt:formatDate value="${s.dataKonca}" pattern="yyyy-MM-dd"/></td>
                <td>${s.kwota}</td>
                <td><c:choose>
                    <c:when test="${s.dataWstrzymaniaPrzyWyrow == null}"><stripes:text name="mapaDataZmiany[${s.id}]" formatPattern="yyyy-MM-dd" size="10"/></c:when>
                    <c:otherwise><fmt:formatDate value="${s.dataWstrzymaniaPrzyWyrow}" pattern="yyyy-MM-dd"/></c:otherwise>
                </c:choose></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="przygotujSwiadczeniaWstrzymane" value="Wstrzymaj wybrane świadczenie od podanej daty"/>
    <h2>Wstrzymania w decyzji</h2>
    <table border="1">
        <tr><th>Typ</th><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th></tr>
        <c:forEach items="${actionBean.swiadczeniaWstrzymaneWznowione}" var="w" varStatus="i">
            <tr>
                <td>${w.typ}
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].typ"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].idSwiadczenia"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].idWstrzymania"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].dataOd" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].dataDo" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].swiadczenie.kodSwiadczenia"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].swiadczenie.dataPoczatku" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].swiadczenie.dataKonca" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].swiadczenie.dataWstrzymania" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].swiadczenie.uprawniony.nazwisko"/>
                    <stripes:hidden name="swiadczeniaWstrzymaneWznowione[${i.index}].swiadczenie.uprawniony.imie"/></td>
                <td>${w.swiadczenie.uprawniony.nazwisko} ${w.swiadczenie.uprawniony.imie}</td>
                <td>${w.swiadczenie.kodSwiadczenia}</td>
                <td><fmt:formatDate value="${w.dataOd}" pattern="yyyy-MM-dd"/></td>
                <td><fmt:formatDate value="${w.dataDo}" pattern="yyyy-MM-dd"/></td>
            </tr>
        </c:forEach>
    </table>
    <table>
        <tr><td>Szablon decyzji</td><td><stripes:select name="decyzja.idSzablonu">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaSzablonow}" var="s"><stripes:option value="${s.id}">${s.nazwa}</stripes:option></c:forEach>
        </stripes:select></td></tr>
    </table>
    <stripes:submit name="powrotDoPierwszegoKroku" value="Wstecz"/>
    <stripes:submit name="zapiszWstrzymujaca" value="Zapisz decyzję wstrzymującą"/>
</stripes:form>
</body>
</html>

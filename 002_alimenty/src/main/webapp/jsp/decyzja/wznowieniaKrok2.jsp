<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja wznawiająca: krok 2</title></head>
<body>
<h1>Decyzja wznawiająca ${actionBean.decyzja.nrDecyzji}: wstrzymania do wznowienia</h1>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.WznowieniaWstrzymaniaAction">
    <table border="1">
        <tr><th>Wybierz</th><th>Uprawniony</th><th>Kod</th><th>Wstrzymane od</th><th>Wstrzymane do</th><th>Wznowienie od</th></tr>
        <c:forEach items="${actionBean.listaWstrzyman}" var="w" varStatus="i">
            <tr>
                <td><c:if test="${w.dataOdUstawiona == null}"><stripes:radio name="idWstrzymania" value="${w.id}"/></c:if>
                    <stripes:hidden name="listaWstrzyman[${i.index}].id"/>
                    <stripes:hidden name="listaWstrzyman[${i.index}].idSwiadczenia"/>
                    <stripes:hidden name="listaWstrzyman[${i.index}].dataOd" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="listaWstrzyman[${i.index}].dataDo" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="listaWstrzyman[${i.index}].dataOdUstawiona" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="listaWstrzyman[${i.index}].swiadczenie.kodSwiadczenia"/>
                    <stripes:hidden name="listaWstrzyman[${i.index}].swiadczenie.uprawniony.nazwisko"/>
                    <stripes:hidden name="listaWstrzyman[${i.index}].swiadczenie.uprawniony.imie"/></td>
                <td>${w.swiadczenie.uprawniony.nazwisko} ${w.swiadczenie.uprawniony.imie}</td>
                <td>${w.swiadczenie.kodSwiadczenia}</td>
                <td><fmt:formatDate value="${w.dataOd}" pattern="yyyy-MM-dd"/></td>
                <td><fmt:formatDate value="${w.dataDo}" pattern="yyyy-MM-dd"/></td>
                <td><c:if test="${w.dataOdUstawiona == null}"><stripes:text name="mapaDataZmiany[${w.id}]" formatPattern="yyyy-MM-dd" size="10"/></c:if></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="przygotujWznowienie" value="Wznów wybrane wstrzymanie od podanej daty"/>
    <h2>Wznowienia w decyzji</h2>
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
    <stripes:submit name="zapiszWznawiajaca" value="Zapisz decyzję wznawiającą"/>
</stripes:form>
</body>
</html>

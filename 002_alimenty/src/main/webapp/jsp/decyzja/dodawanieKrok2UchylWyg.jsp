<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja uchylająca / wygaszająca: krok 2</title></head>
<body>
<h1>Decyzja ${actionBean.decyzja.rodzajDecyzji} ${actionBean.decyzja.nrDecyzji}: krok 2</h1>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DodawanieDecyzjiAction">
    <stripes:hidden name="decyzja.okresZasilkowy"/>
    <p>Podaj datę uchylenia / wygaszenia przy świadczeniach, których dotyczy decyzja.</p>
    <table border="1">
        <tr><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th><th>Kwota</th><th>Status</th><th>Data uchylenia / wygaszenia</th></tr>
        <c:forEach items="${actionBean.listaSwiadczen}" var="s">
            <tr>
                <td>${s.uprawniony.nazwisko} ${s.uprawniony.imie}</td>
                <td>${s.kodSwiadczenia}</td>
                <td><fmt:formatDate value="${s.dataPoczatku}" pattern="yyyy-MM-dd"/></td>
                <td><fmt:formatDate value="${s.dataKonca}" pattern="yyyy-MM-dd"/></td>
                <td>${s.kwota}</td>
                <td>${s.status.nazwa}</td>
                <td><stripes:text name="mapaDataZmiany[${s.id}]" size="10"/></td>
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
    <stripes:submit name="zapiszUchylenieWygaszenie" value="Zapisz decyzję"/>
</stripes:form>
</body>
</html>

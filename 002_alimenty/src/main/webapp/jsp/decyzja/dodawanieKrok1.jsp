<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Nowa decyzja: krok 1</title></head>
<body>
<h1>Nowa decyzja: krok 1</h1>
<p>Wierzyciel: ${actionBean.osoba.nazwisko} ${actionBean.osoba.imie}</p>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DodawanieDecyzjiAction">
    <stripes:hidden name="osoba.id"/>
    <input type="hidden" name="decyzja.idWierzyciela" value="${actionBean.osoba.id}"/>
    <table>
        <tr><td>Rodzaj decyzji</td><td><stripes:select name="decyzja.rodzajDecyzji">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.RodzajDecyzji" label="nazwa"/>
        </stripes:select></td></tr>
        <tr><td>Nr decyzji</td><td><stripes:text name="decyzja.nrDecyzji"/> proponowany: ${actionBean.propAutoNrDecyzji} ($auto nadaje go przy zapisie)</td></tr>
        <tr><td>Data podjęcia</td><td><stripes:text name="decyzja.dataPodjecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data doręczenia</td><td><stripes:text name="decyzja.dataDoreczenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Status</td><td><stripes:select name="decyzja.status">
            <c:forEach items="${listaStatusow}" var="s"><stripes:option value="${s.name()}">${s.name()}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Wniosek (przyznająca, odmowna, bez rozpatrzenia)</td><td><stripes:select name="decyzja.idWniosku">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaWnioskow}" var="w"><stripes:option value="${w.id}">${w.nr} (${w.okresZasilkowy})</stripes:option></c:forEach>
            <optgroup label="wszystkie wnioski (bez rozpatrzenia)">
                <c:forEach items="${listaWnioskowRozp}" var="w"><stripes:option value="${w.id}">${w.nr} (${w.okresZasilkowy})</stripes:option></c:forEach>
            </optgroup>
        </stripes:select></td></tr>
        <tr><td>Decyzja zmieniana</td><td><stripes:select name="decyzja.idDecyzjiZmienianej">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaDecyzji}" var="d"><stripes:option value="${d.id}">${d.nrDecyzji} (${d.okresZasilkowy})</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Decyzja uchylana / wygaszana</td><td><stripes:select name="decyzja.idDecyzjiUchylanej">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaDecyzji}" var="d"><stripes:option value="${d.id}">${d.nrDecyzji} (${d.okresZasilkowy})</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Powód odmowy / wygaszenia</td><td><stripes:text name="decyzja.powodOdmowy" value="${kodPowoduOdmowy}"/></td></tr>
        <tr><td>Uwagi</td><td><stripes:textarea name="decyzja.uwagi"/></td></tr>
    </table>
    <c:choose>
        <c:when test="${actionBean.wniosek != null}"><jsp:include page="/jsp/decyzja/dodawanieKrok1PokazWniosek.jsp"/></c:when>
        <c:otherwise><stripes:messages/></c:otherwise>
    </c:choose>
    <stripes:submit name="powrotDoPierwszegoKroku" value="Pokaż wniosek"/>
    <stripes:submit name="przygotujDrugiKrokPrzyznajaca" value="Dalej: przyznająca"/>
    <stripes:submit name="przygotujDrugiKrokZmieniajaca" value="Dalej: zmieniająca"/>
    <stripes:submit name="przygotujDrugiKrokOdmownaIBezRozpatrzenia" value="Dalej: odmowna / bez rozpatrzenia"/>
    <stripes:submit name="przygotujDrugiKrokUchylajacaWygaszajaca" value="Dalej: uchylająca / wygaszająca"/>
</stripes:form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie wniosku - krok 5</title></head>
<body>
<h1>Wniosek wierzyciela ${osoba.imie} ${osoba.nazwisko}: krok 5 z 6 - orzeczenia o niepełnosprawności</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekAction">
    <c:forEach items="${sessionScope.listaNiepelnospr}" var="n">
        <h2>${n.nazwisko} ${n.imie}</h2>
        <table>
            <tr><td>Stopień niepełnosprawności</td><td><stripes:select name="orzeczNiepelnospr[${n.id}].stopienNiepelnospr">
                <stripes:option value="">-</stripes:option>
                <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.StopienNiepelnosprawnosci" label="tekst"/>
            </stripes:select></td></tr>
            <tr><td>Numer orzeczenia</td><td><stripes:text name="orzeczNiepelnospr[${n.id}].numer"/></td></tr>
            <tr><td>Data orzeczenia</td><td><stripes:text name="orzeczNiepelnospr[${n.id}].dataOrzeczenia"/></td></tr>
            <tr><td>Ważne do</td><td><stripes:text name="orzeczNiepelnospr[${n.id}].wazneDo"/></td></tr>
            <tr><td>Symbole</td><td><c:forEach items="${symbole}" var="s">
                <stripes:checkbox name="symboleNiepelnosprawnosci[${n.id}][${s.id}]"/> ${s.kod} </c:forEach></td></tr>
        </table>
    </c:forEach>
    <c:if test="${empty sessionScope.listaNiepelnospr}"><p>Brak dzieci we wniosku.</p></c:if>
    <stripes:wizard-fields/>
    <stripes:submit name="szostyKrok" value="Dalej"/>
</stripes:form>
</body>
</html>

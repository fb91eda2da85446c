<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie wniosku - krok 6</title></head>
<body>
<h1>Wniosek wierzyciela ${osoba.imie} ${osoba.nazwisko}: krok 6 z 6 - dokumenty</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekAction">
    <table border="1">
        <c:forEach items="${actionBean.dokumentyWniosekForm}" var="d">
            <tr><td><stripes:checkbox name="dokumentyWniosek[${d.kod}].aktywny" checked="${d.aktywny}"/></td><td>${d.tekst}</td></tr>
        </c:forEach>
    </table>
    <c:if test="${empty actionBean.dokumentyWniosekForm}"><p>Sprawdź wymagane dokumenty, aby je zaznaczyć.</p></c:if>
    <stripes:wizard-fields/>
    <stripes:submit name="sprawdzSzostyKrok" value="Sprawdź wymagane dokumenty"/> <stripes:submit name="zapisz" value="Zapisz wniosek"/>
</stripes:form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie wniosku - krok 2</title></head>
<body>
<h1>Wniosek wierzyciela ${osoba.imie} ${osoba.nazwisko}: krok 2 z 6 - osoby we wniosku</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekAction">
    <table border="1">
        <tr><th>Osoba</th><th>PESEL</th><th>Stopień pokrewieństwa z uprawnionym</th></tr>
        <c:forEach items="${sessionScope.listaCzlonkow}" var="c">
            <tr><td>${c.nazwisko} ${c.imie}</td><td>${c.pesel}</td>
                <td><stripes:select name="osobyWniosek[${c.id}].stopienPokrewienstwa">
                    <stripes:option value="">- nie jest we wniosku -</stripes:option>
                    <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym" label="opis"/>
                </stripes:select></td></tr>
        </c:forEach>
    </table>
    <stripes:wizard-fields/>
    <stripes:submit name="pierwszyKrok" value="Wstecz"/> <stripes:submit name="trzeciKrok" value="Dalej"/>
</stripes:form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Dodawanie wierzyciela - krok 2</title></head>
<body>
<h1>Dodawanie wierzyciela ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}: członkowie rodziny</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.osoba.DodawanieWierzycielaAction">
    <stripes:wizard-fields/>
    <table border="1">
        <tr><th></th><th>Imię</th><th>Nazwisko</th><th>Data urodzenia</th><th>PESEL</th></tr>
        <c:forEach begin="0" end="5" var="i">
            <tr><td>${i + 1}</td>
                <td><stripes:text name="czlonkowieRodziny[${i}].imie"/></td>
                <td><stripes:text name="czlonkowieRodziny[${i}].nazwisko"/></td>
                <td><stripes:text name="czlonkowieRodziny[${i}].dataUrodzenia" formatPattern="yyyy-MM-dd"/></td>
                <td><stripes:text name="czlonkowieRodziny[${i}].pesel"/></td></tr>
        </c:forEach>
    </table>
    <stripes:submit name="powrotDoPierwszegoKroku" value="Wstecz"/>
    <stripes:submit name="zapisz" value="Zapisz wierzyciela"/>
</stripes:form>
</body>
</html>

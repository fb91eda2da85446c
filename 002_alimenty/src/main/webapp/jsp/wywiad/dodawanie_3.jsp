<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wywiad alimentacyjny</title></head>
<body>
<h1>Wywiad alimentacyjny (krok 3 z 5): ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wywiad.DodawanieWywiaduAction">
    <stripes:hidden name="idDluznika" value="${actionBean.osoba.id}"/>
    <table>
        <tr><th colspan="3">Źródła dochodu</th></tr>
        <c:forEach begin="0" end="2" var="i">
            <tr><td><stripes:text name="zrodlaDochodu[${i}].zrodlo"/></td><td><stripes:text name="zrodlaDochodu[${i}].kwota"/></td>
                <td><stripes:text name="zrodlaDochodu[${i}].dodatkoweInformacje"/></td></tr>
        </c:forEach>
        <tr><th colspan="3">Świadczenia dłużnika</th></tr>
        <c:forEach begin="0" end="2" var="i">
            <tr><td><stripes:text name="swiadczeniaDluznika[${i}].rodzaj"/></td><td><stripes:text name="swiadczeniaDluznika[${i}].kwota"/></td>
                <td><stripes:text name="swiadczeniaDluznika[${i}].swiadczenieOd" formatPattern="yyyy-MM-dd"/> - <stripes:text name="swiadczeniaDluznika[${i}].swiadczenieDo" formatPattern="yyyy-MM-dd"/></td></tr>
        </c:forEach>
        <tr><th colspan="3">Alimenty zasądzone (imię, nazwisko, kwota)</th></tr>
        <c:forEach begin="0" end="2" var="i">
            <tr><td><stripes:text name="alimenty[${i}].imie"/></td><td><stripes:text name="alimenty[${i}].nazwisko"/></td><td><stripes:text name="alimenty[${i}].kwotaAlim"/></td></tr>
        </c:forEach>
    </table>
    <stripes:submit name="czwartyKrok" value="Dalej"/>
</stripes:form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wywiad alimentacyjny</title></head>
<body>
<h1>Wywiad alimentacyjny (krok 2 z 5): ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wywiad.DodawanieWywiaduAction">
    <stripes:hidden name="idDluznika" value="${actionBean.osoba.id}"/>
    <table>
        <tr><th>Uwzględnić</th><th>Osoba</th><th>Stan cywilny</th><th>Stopień pokrewieństwa</th></tr>
        <c:forEach items="${czlonkowieRodziny}" var="o" varStatus="s">
            <tr><td><stripes:checkbox name="uwzglednic[${s.index}]" value="true"/><stripes:hidden name="osobyWywiad[${s.index}].idOsoby" value="${o.id}"/></td>
                <td>${o.nazwiskoImie}</td><td><stripes:text name="osobyWywiad[${s.index}].stanCywilny"/></td>
                <td><stripes:text name="osobyWywiad[${s.index}].stopienPokrewienstwa"/></td></tr>
        </c:forEach>
    </table>
    <stripes:submit name="trzeciKrok" value="Dalej"/>
</stripes:form>
</body>
</html>

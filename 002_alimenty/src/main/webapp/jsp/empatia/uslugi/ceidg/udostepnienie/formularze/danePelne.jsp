<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>CEIDG - pełne dane wpisu</title></head>
<body>
<h1>CEIDG - pełne dane wpisu</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_DanePelne_Action">
    <table>
        <tr><td>Identyfikator wpisu</td><td><stripes:text name="zadanie.kryteriaWymPelneDane.identyfikator"/></td></tr>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
</stripes:form>
<%@ include file="../dzialalnosci.jspf" %>
</body>
</html>

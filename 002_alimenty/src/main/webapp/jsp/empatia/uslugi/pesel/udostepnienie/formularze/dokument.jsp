<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>PESEL - udostępnienie danych osoby</title></head>
<body>
<h1>PESEL - udostępnienie danych osoby wg dokumentu tożsamości</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Udostepnienie_Dokument_Action">
    <c:set var="k" value="zadanie.kryteriaWymDokument"/>
    <table>
        <tr><td>Seria i numer dokumentu</td><td><stripes:text name="${k}.seriaNrDokumentu"/></td></tr>
        <%@ include file="../kryteria.jspf" %>
    </table>
    <stripes:submit name="udostepnij" value="Udostępnij dane"/>
</stripes:form>
<%@ include file="../../odpowiedz.jspf" %>
</body>
</html>

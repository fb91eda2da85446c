<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - sprawozdanie</title>
</head>
<body>
<h1>Sprawozdanie ${actionBean.filename} (wersja formularza ${actionBean.wersjaFormularza})</h1>
<stripes:messages/>
<stripes:errors/>
${requestScope.sprawozdanie_html}
<stripes:form beanclass="pl.ixranix.alimenty.action.sprawozdanie.SprawozdanieAction">
    <stripes:hidden name="filename"/>
    <stripes:hidden name="rok"/>
    <table>
        <c:forEach items="${actionBean.sciezkiWgPozycji}" var="pozycja">
            <tr>
                <td>${pozycja.key}</td>
                <td><stripes:text name="sprawozdanie.${pozycja.value}"/></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
    <stripes:submit name="zapiszIZamknij" value="Zapisz i zamknij"/>
</stripes:form>
<a href="${pageContext.request.contextPath}/jsf/system/sprawozdania/listaSprawozdan.xhtml">Lista sprawozdań</a>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Ewidencja upomnień</title></head>
<body>
<h1>Ewidencja upomnień</h1>
<stripes:messages/>
<stripes:errors/>
<c:if test="${param.otworzWynik == 'true'}"><p><a href="${pageContext.request.contextPath}/jsp/upomnienie/ewidencjaWydruk.jsp" target="_blank">Ewidencja</a></p></c:if>
<stripes:form beanclass="pl.ixranix.alimenty.action.windykacja.EwidencjaUpomnienAction">
    <table>
        <tr><td>Data upomnienia od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td>
            <td>do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data zwrotki od</td><td><stripes:text name="dataZwrotkiOd" formatPattern="yyyy-MM-dd"/></td>
            <td>do</td><td><stripes:text name="dataZwrotkiDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Pokazać rozbicie kwot</td><td><stripes:checkbox name="pokazacRozbicie"/></td></tr>
    </table>
    <stripes:submit name="ewidencja" value="Pokaż ewidencję"/>
</stripes:form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wydruk seryjny upomnień</title></head>
<body>
<h1>Wydruk seryjny upomnień</h1>
<stripes:errors/>
<c:if test="${param.otworzWynik == 'true'}"><p><a href="${pageContext.request.contextPath}/jsp/upomnienie/wydrukSeryjnyWynik.jsp" target="_blank">Upomnienia do wydruku</a></p></c:if>
<stripes:form beanclass="pl.ixranix.alimenty.action.windykacja.WydrukSeryjnyUpomnienAction">
    Data upomnienia od <stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/>
    do <stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/>
    <stripes:submit name="drukuj" value="Drukuj"/>
</stripes:form>
</body>
</html>

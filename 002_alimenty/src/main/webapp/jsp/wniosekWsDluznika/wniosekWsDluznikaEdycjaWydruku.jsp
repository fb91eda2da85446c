<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><title>Edycja wydruku wniosku</title></head>
<body>
<h1>Edycja wydruku wniosku</h1>
<stripes:form beanclass="pl.ixranix.alimenty.action.wniosek.WniosekWsDluznikaWydrukAction">
    <input type="hidden" name="wydrukWniosku.id" value="${idWniosku}"/>
    <input type="hidden" name="wydrukWniosku.idWniosku" value="${idWniosku}"/>
    <stripes:textarea name="wydrukWniosku.tresc" value="${wydruk}" rows="30" cols="100"/>
    <stripes:submit name="zapiszTresc" value="Zapisz treść"/>
</stripes:form>
</body>
</html>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - stan długu z zaliczki</title></head>
<body>
<h1>Wstawienie stanu długu z zaliczki dłużnikom bez wniosków</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.utils.custom.BartkowiakStanDluguAction">
    <stripes:label for="z">Dług z okresu</stripes:label>
    <stripes:select name="z" id="z">
        <stripes:option value=""/>
        <stripes:options-collection collection="${actionBean.listaZ}" label="nazwa"/>
    </stripes:select>
    <stripes:submit name="przeladujOkresSwiadczeniowy" value="Pokaż okresy"/>
    <c:if test="${not empty actionBean.listaNa}">
        <stripes:label for="na">na okres</stripes:label>
        <stripes:select name="na" id="na">
            <stripes:options-collection collection="${actionBean.listaNa}" label="nazwa"/>
        </stripes:select>
        <stripes:submit name="wykonaj" value="Wstaw stan długu"/>
    </c:if>
</stripes:form>
<c:if test="${counter != null}">
    <p>Wstawiono stan długu u ${counter} dłużników(-a).</p>
    ${log}
</c:if>
</body>
</html>

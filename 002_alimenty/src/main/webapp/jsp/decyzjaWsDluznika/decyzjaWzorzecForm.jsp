<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" partial="true">
<table>
    <tr><td>Szablon wydruku</td><td><stripes:select name="decyzja.idSzablonu"><stripes:option value=""/>
        <stripes:options-collection collection="${listaSzablonow}" value="id" label="nazwa"/></stripes:select></td></tr>
    <tr><td>Wzorzec treści</td><td>
        <select name="idWzorca" onchange="var f = this.form, z = new XMLHttpRequest();
                z.open('GET', '${pageContext.request.contextPath}/AjaxUtils.action?pobierzWzorzecDecyzji=&amp;idWzorca=' + this.value);
                z.onload = function () { var w = JSON.parse(z.responseText);
                    f['decyzja.podstawaPrawna'].value = w.podstawaPrawna || '';
                    f['decyzja.uzasadnienie'].value = w.uzasadnienie || '';
                    f['decyzja.pouczenie'].value = w.pouczenie || ''; };
                z.send();">
            <option value=""></option>
            <c:forEach items="${listaWzorcow}" var="w">
                <option value="${w.id}"<c:if test="${w.id == actionBean.idWzorca}"> selected</c:if>>${fn:escapeXml(w.nazwa)}</option>
            </c:forEach>
        </select></td></tr>
    <tr><td>Podstawa prawna</td><td><stripes:textarea name="decyzja.podstawaPrawna" cols="80" rows="4"/></td></tr>
    <tr><td>Uzasadnienie</td><td><stripes:textarea name="decyzja.uzasadnienie" cols="80" rows="6"/></td></tr>
    <tr><td>Pouczenie</td><td><stripes:textarea name="decyzja.pouczenie" cols="80" rows="4"/></td></tr>
</table>
</stripes:form>

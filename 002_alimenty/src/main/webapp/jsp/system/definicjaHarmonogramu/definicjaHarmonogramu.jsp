<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - definicja harmonogramu</title></head>
<body>
<h1>Definicja harmonogramu wypłat</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.definicjaHarmonogramu.DefinicjaHarmonogramuAction">
    <stripes:hidden name="definicjaHarmonogramu.id"/>
    <stripes:label for="definicjaHarmonogramu.terminRealizacji">Termin wypłaty</stripes:label>
    <stripes:select name="definicjaHarmonogramu.terminRealizacji" id="definicjaHarmonogramu.terminRealizacji">
        <stripes:option value="">--</stripes:option>
        <stripes:options-collection collection="${actionBean.terminyRealizacji}" value="kod" label="tekst"/>
    </stripes:select>
    <stripes:label for="definicjaHarmonogramu.okresSwiadczeniowy">Okres świadczeniowy</stripes:label>
    <stripes:select name="definicjaHarmonogramu.okresSwiadczeniowy" id="definicjaHarmonogramu.okresSwiadczeniowy">
        <stripes:option value="">--</stripes:option>
        <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy" label="nazwa"/>
    </stripes:select>
    <stripes:submit name="zmienOkresSwiadczeniowy" value="Ustaw miesiące okresu"/>
    <table>
        <tr><th>Za miesiąc</th><th>Dzień wypłaty (rrrr-mm-dd)</th></tr>
        <c:forEach items="${actionBean.pozycje}" var="p" varStatus="i">
            <tr>
                <td><fmt:formatDate value="${p.zaMiesiac}" pattern="yyyy-MM"/>
                    <stripes:hidden name="pozycje[${i.index}].zaMiesiac" formatPattern="yyyy-MM-dd"/></td>
                <td><stripes:text name="pozycje[${i.index}].data" formatPattern="yyyy-MM-dd"/></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.definicjaHarmonogramu.ListaDefinicjiAction">Lista definicji</stripes:link>
</body>
</html>

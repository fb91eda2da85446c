<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaNaleznosciAction" partial="true">
<table border="1">
    <tr><th>Rodzaj należności</th><th>Świadczenie</th><th>Dłużnik</th><th>Od</th><th>Do</th><th>Kwota</th><th>Data do długu</th></tr>
    <c:forEach items="${actionBean.okresy}" varStatus="i">
        <tr>
            <td><stripes:hidden name="okresy[${i.index}].id"/>
                <stripes:select name="okresy[${i.index}].rodzajNaleznosci"><stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.RodzajNaleznosci"/></stripes:select></td>
            <td><stripes:select name="okresy[${i.index}].idSwiadczenia">
                <stripes:options-collection collection="${actionBean.swiadczeniaNienaleznie}" value="id" label="nazwaSwiadczenia"/></stripes:select></td>
            <td><stripes:select name="okresy[${i.index}].idDluznika"><stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.dluznicy}" value="id" label="nazwisko"/></stripes:select></td>
            <td><stripes:text name="okresy[${i.index}].nienalezneOd"/></td>
            <td><stripes:text name="okresy[${i.index}].nienalezneDo"/></td>
            <td><stripes:text name="okresy[${i.index}].kwotaNienalezniePobrana"/></td>
            <td><stripes:text name="okresy[${i.index}].dataDoDlugu"/></td>
        </tr>
    </c:forEach>
</table>
</stripes:form>

<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- The register print of the JSF page: the list, the total and the authority come in the session. --%>
<jsp:include page="ewidencja.jsp"/>

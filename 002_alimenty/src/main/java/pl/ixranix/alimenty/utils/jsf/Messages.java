/*
 * Injectable application-scoped facade that forwards each call unchanged to OmniFaces' static
 * Messages utility. It adds global error, info or warning messages, either for the current request
 * or through the flash scope, where they survive a redirect. It also reports whether any messages
 * are queued. The params fill placeholders in the message text.
 */
package pl.ixranix.alimenty.utils.jsf;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class Messages {

    public void addGlobalError(String message, Object... params) {
        org.omnifaces.util.Messages.addGlobalError(message, params);
    }

    public void addFlashGlobalError(String message, Object... params) {
        org.omnifaces.util.Messages.addFlashGlobalError(message, params);
    }

    public boolean isEmpty() {
        return org.omnifaces.util.Messages.isEmpty();
    }

    public void addFlashGlobalInfo(String message, Object... params) {
        org.omnifaces.util.Messages.addFlashGlobalInfo(message, params);
    }

    public void addGlobalInfo(String message, Object... params) {
        org.omnifaces.util.Messages.addGlobalInfo(message, params);
    }

    public void addGlobalWarn(String message, Object... params) {
        org.omnifaces.util.Messages.addGlobalWarn(message, params);
    }

    public void addFlashGlobalWarn(String message, Object... params) {
        org.omnifaces.util.Messages.addFlashGlobalWarn(message, params);
    }
}

/*
 * Supplies the handler for a given RTask and may throw any Throwable.
 */
package io.onetap.kit.realm;

import io.onetap.kit.realm.handler.AbstractHandler;

public interface HandlerFactory {
    AbstractHandler getHandler(RTask task) throws Throwable;
}

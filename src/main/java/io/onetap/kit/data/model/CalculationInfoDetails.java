/*
 * Queryable explanation entry: a title plus a body as an HTML string.
 */
package io.onetap.kit.data.model;

import io.onetap.kit.data.store.Queryable;

public interface CalculationInfoDetails extends Queryable {

    String getTitle();

    String getDetailsHtml();
}
